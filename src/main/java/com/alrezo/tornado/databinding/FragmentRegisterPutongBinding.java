/*
 * Holds direct references to the views of the fragment_register_putong layout, whose root is a
 * CoordinatorLayout. The inflate overloads build the tree from that layout and pass its root to
 * bind. bind looks up 27 required children by id, in the same order as the constructor's
 * parameters, and builds the binding only when all of them are present. No public field names the
 * root, so it is reached only through getRoot. Once an instance exists, each public field is final
 * and non-null; a missing view makes bind throw instead of returning.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.EditText;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.alrezo.tornado.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class FragmentRegisterPutongBinding implements ViewBinding {
  /**
   * Root of the tree. Its type is CoordinatorLayout because bind casts the incoming view to that
   * class before construction; getRoot hands it out.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final EditText editTextAddress;

  @NonNull
  public final EditText editTextContact;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final ImageView imageViewAddressEditTip;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final ImageView imageViewCover;

  @NonNull
  public final ImageView imageViewDelete;

  @NonNull
  public final ImageView imageViewMap;

  @NonNull
  public final ImageView imageViewPickCover;

  @NonNull
  public final LinearLayout linearLayoutAddress;

  @NonNull
  public final LinearLayout linearLayoutCover;

  @NonNull
  public final LinearLayout linearLayoutNote;

  @NonNull
  public final MaterialProgressBar processBar;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewAddressTitle;

  @NonNull
  public final TextView textViewAgreement;

  @NonNull
  public final TextView textViewContact;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewNote;

  @NonNull
  public final TextView textViewNoteOne;

  @NonNull
  public final TextView textViewNoteReadme;

  @NonNull
  public final TextView textViewOk;

  @NonNull
  public final TextView textViewPickClass;

  @NonNull
  public final TextView textViewSelectTitle;

  @NonNull
  public final MaterialToolbar topAppbar;

  /**
   * Called only from bind, with every argument already known to be non-null. Eleven parameters are
   * TextView, six are ImageView, and three each are EditText and LinearLayout, so a reordering
   * would compile yet bind fields to the wrong views. The parameter order must track the argument
   * list in bind.
   */
  private FragmentRegisterPutongBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatCheckBox checkBox,
      @NonNull EditText editTextAddress, @NonNull EditText editTextContact,
      @NonNull EditText editTextName, @NonNull ImageView imageViewAddressEditTip,
      @NonNull ImageView imageViewBg, @NonNull ImageView imageViewCover,
      @NonNull ImageView imageViewDelete, @NonNull ImageView imageViewMap,
      @NonNull ImageView imageViewPickCover, @NonNull LinearLayout linearLayoutAddress,
      @NonNull LinearLayout linearLayoutCover, @NonNull LinearLayout linearLayoutNote,
      @NonNull MaterialProgressBar processBar, @NonNull TextView textViewAddress,
      @NonNull TextView textViewAddressTitle, @NonNull TextView textViewAgreement,
      @NonNull TextView textViewContact, @NonNull TextView textViewName,
      @NonNull TextView textViewNote, @NonNull TextView textViewNoteOne,
      @NonNull TextView textViewNoteReadme, @NonNull TextView textViewOk,
      @NonNull TextView textViewPickClass, @NonNull TextView textViewSelectTitle,
      @NonNull MaterialToolbar topAppbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.checkBox = checkBox;
    this.editTextAddress = editTextAddress;
    this.editTextContact = editTextContact;
    this.editTextName = editTextName;
    this.imageViewAddressEditTip = imageViewAddressEditTip;
    this.imageViewBg = imageViewBg;
    this.imageViewCover = imageViewCover;
    this.imageViewDelete = imageViewDelete;
    this.imageViewMap = imageViewMap;
    this.imageViewPickCover = imageViewPickCover;
    this.linearLayoutAddress = linearLayoutAddress;
    this.linearLayoutCover = linearLayoutCover;
    this.linearLayoutNote = linearLayoutNote;
    this.processBar = processBar;
    this.textViewAddress = textViewAddress;
    this.textViewAddressTitle = textViewAddressTitle;
    this.textViewAgreement = textViewAgreement;
    this.textViewContact = textViewContact;
    this.textViewName = textViewName;
    this.textViewNote = textViewNote;
    this.textViewNoteOne = textViewNoteOne;
    this.textViewNoteReadme = textViewNoteReadme;
    this.textViewOk = textViewOk;
    this.textViewPickClass = textViewPickClass;
    this.textViewSelectTitle = textViewSelectTitle;
    this.topAppbar = topAppbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterPutongBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment yields a detached root that the caller places into a
    // hierarchy, for example as a fragment's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterPutongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed for attachment so that inflate returns this layout's root rather than
    // parent; attaching, when requested, is done separately on the next lines.
    View root = inflater.inflate(R.layout.fragment_register_putong, parent, false);
    // When this is true, parent must not be null, because addView is invoked on it without a check
    // and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added, so a failed lookup throws with the root already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterPutongBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes its id to id before searching. A break therefore leaves id at the first id
    // whose view was not found, and the code after the block turns it into an error. A full
    // success returns inside the block, so that code runs only on failure.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches under rootView for a view with this id and yields null if none
      // exists; each check below stops at the first such null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.editTextAddress;
      EditText editTextAddress = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddress == null) {
        break missingId;
      }

      id = R.id.editTextContact;
      EditText editTextContact = ViewBindings.findChildViewById(rootView, id);
      if (editTextContact == null) {
        break missingId;
      }

      id = R.id.editTextName;
      EditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.imageViewAddressEditTip;
      ImageView imageViewAddressEditTip = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddressEditTip == null) {
        break missingId;
      }

      id = R.id.imageViewBg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.imageViewCover;
      ImageView imageViewCover = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCover == null) {
        break missingId;
      }

      id = R.id.imageViewDelete;
      ImageView imageViewDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDelete == null) {
        break missingId;
      }

      id = R.id.imageViewMap;
      ImageView imageViewMap = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMap == null) {
        break missingId;
      }

      id = R.id.imageViewPickCover;
      ImageView imageViewPickCover = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPickCover == null) {
        break missingId;
      }

      id = R.id.linearLayoutAddress;
      LinearLayout linearLayoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAddress == null) {
        break missingId;
      }

      id = R.id.linearLayoutCover;
      LinearLayout linearLayoutCover = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCover == null) {
        break missingId;
      }

      id = R.id.linearLayoutNote;
      LinearLayout linearLayoutNote = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNote == null) {
        break missingId;
      }

      id = R.id.processBar;
      MaterialProgressBar processBar = ViewBindings.findChildViewById(rootView, id);
      if (processBar == null) {
        break missingId;
      }

      id = R.id.textViewAddress;
      TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.textViewAddressTitle;
      TextView textViewAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddressTitle == null) {
        break missingId;
      }

      id = R.id.textViewAgreement;
      TextView textViewAgreement = ViewBindings.findChildViewById(rootView, id);
      if (textViewAgreement == null) {
        break missingId;
      }

      id = R.id.textViewContact;
      TextView textViewContact = ViewBindings.findChildViewById(rootView, id);
      if (textViewContact == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewNote;
      TextView textViewNote = ViewBindings.findChildViewById(rootView, id);
      if (textViewNote == null) {
        break missingId;
      }

      id = R.id.textViewNoteOne;
      TextView textViewNoteOne = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoteOne == null) {
        break missingId;
      }

      id = R.id.textViewNoteReadme;
      TextView textViewNoteReadme = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoteReadme == null) {
        break missingId;
      }

      id = R.id.textViewOk;
      TextView textViewOk = ViewBindings.findChildViewById(rootView, id);
      if (textViewOk == null) {
        break missingId;
      }

      id = R.id.textViewPickClass;
      TextView textViewPickClass = ViewBindings.findChildViewById(rootView, id);
      if (textViewPickClass == null) {
        break missingId;
      }

      id = R.id.textViewSelectTitle;
      TextView textViewSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectTitle == null) {
        break missingId;
      }

      id = R.id.topAppbar;
      MaterialToolbar topAppbar = ViewBindings.findChildViewById(rootView, id);
      if (topAppbar == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. The cast to CoordinatorLayout throws
      // ClassCastException if the given root is some other kind of view, even though each child
      // was found.
      return new FragmentRegisterPutongBinding((CoordinatorLayout) rootView, appBarLayout, checkBox,
          editTextAddress, editTextContact, editTextName, imageViewAddressEditTip, imageViewBg,
          imageViewCover, imageViewDelete, imageViewMap, imageViewPickCover, linearLayoutAddress,
          linearLayoutCover, linearLayoutNote, processBar, textViewAddress, textViewAddressTitle,
          textViewAgreement, textViewContact, textViewName, textViewNote, textViewNoteOne,
          textViewNoteReadme, textViewOk, textViewPickClass, textViewSelectTitle, topAppbar);
    }
    // Example: if only topAppbar is absent, the 26 earlier checks all pass, id ends as
    // R.id.topAppbar, and its resource name in package:type/entry form is read for the message. A
    // view missing earlier in the order is reported first instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the view's resource name, so no
    // binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
