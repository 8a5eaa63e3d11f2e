/*
 * Gives typed, non-null access to the views of the fragment_auth_shidi layout: four EditText
 * fields, an ImageView, a LinearLayout, several TextViews, an app bar and a toolbar. The inflate
 * overloads create the view tree and pass it to bind. bind looks up each required view by ID in
 * order and throws on the first one that is absent. The private constructor runs only after all
 * lookups succeed, and every field holds a direct view with no nested binding.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

/**
 * All fields are final and filled once in the constructor, so an instance always refers to the
 * view tree it was bound to.
 */
public final class FragmentAuthShidiBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the incoming root to this type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final EditText editTextAddress;

  @NonNull
  public final EditText editTextCompanyName;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final EditText editTextPhone;

  @NonNull
  public final ImageView imageViewSuccess;

  @NonNull
  public final LinearLayout linearLayoutNote;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewCompanyName;

  @NonNull
  public final TextView textViewErrorTip;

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
  public final TextView textViewPay;

  @NonNull
  public final TextView textViewPhone;

  @NonNull
  public final TextView textViewTermOfValidity;

  @NonNull
  public final TextView textViewTip;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final MaterialToolbar topAppbar;

  /**
   * Private, so instances come only from bind. Many parameters share a type, so the argument order
   * in the bind call alone decides which view lands in which field.
   */
  private FragmentAuthShidiBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull EditText editTextAddress,
      @NonNull EditText editTextCompanyName, @NonNull EditText editTextName,
      @NonNull EditText editTextPhone, @NonNull ImageView imageViewSuccess,
      @NonNull LinearLayout linearLayoutNote, @NonNull TextView textViewAddress,
      @NonNull TextView textViewCompanyName, @NonNull TextView textViewErrorTip,
      @NonNull TextView textViewName, @NonNull TextView textViewNote,
      @NonNull TextView textViewNoteOne, @NonNull TextView textViewNoteReadme,
      @NonNull TextView textViewOk, @NonNull TextView textViewPay, @NonNull TextView textViewPhone,
      @NonNull TextView textViewTermOfValidity, @NonNull TextView textViewTip,
      @NonNull TextView textViewTitle, @NonNull MaterialToolbar topAppbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.editTextAddress = editTextAddress;
    this.editTextCompanyName = editTextCompanyName;
    this.editTextName = editTextName;
    this.editTextPhone = editTextPhone;
    this.imageViewSuccess = imageViewSuccess;
    this.linearLayoutNote = linearLayoutNote;
    this.textViewAddress = textViewAddress;
    this.textViewCompanyName = textViewCompanyName;
    this.textViewErrorTip = textViewErrorTip;
    this.textViewName = textViewName;
    this.textViewNote = textViewNote;
    this.textViewNoteOne = textViewNoteOne;
    this.textViewNoteReadme = textViewNoteReadme;
    this.textViewOk = textViewOk;
    this.textViewPay = textViewPay;
    this.textViewPhone = textViewPhone;
    this.textViewTermOfValidity = textViewTermOfValidity;
    this.textViewTip = textViewTip;
    this.textViewTitle = textViewTitle;
    this.topAppbar = topAppbar;
  }

  /**
   * A covariant override of ViewBinding.getRoot that returns the coordinator type directly.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthShidiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root's layout parameters are built without a container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthShidiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the layout's root; when attachment is
    // asked for, the addView call below does it instead.
    View root = inflater.inflate(R.layout.fragment_auth_shidi, parent, false);
    // parent must not be null when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthShidiBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the value left here after a break is the ID whose view was
    // missing.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // A view found with this ID but of a different class than the declared variable fails with
      // ClassCastException at this assignment.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.editTextAddress;
      EditText editTextAddress = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddress == null) {
        break missingId;
      }

      id = R.id.editTextCompanyName;
      EditText editTextCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (editTextCompanyName == null) {
        break missingId;
      }

      id = R.id.editTextName;
      EditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.editTextPhone;
      EditText editTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhone == null) {
        break missingId;
      }

      id = R.id.imageViewSuccess;
      ImageView imageViewSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSuccess == null) {
        break missingId;
      }

      id = R.id.linearLayoutNote;
      LinearLayout linearLayoutNote = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNote == null) {
        break missingId;
      }

      id = R.id.textViewAddress;
      TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.textViewCompanyName;
      TextView textViewCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompanyName == null) {
        break missingId;
      }

      id = R.id.textViewErrorTip;
      TextView textViewErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewErrorTip == null) {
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

      id = R.id.textViewPay;
      TextView textViewPay = ViewBindings.findChildViewById(rootView, id);
      if (textViewPay == null) {
        break missingId;
      }

      id = R.id.textViewPhone;
      TextView textViewPhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhone == null) {
        break missingId;
      }

      id = R.id.textViewTermOfValidity;
      TextView textViewTermOfValidity = ViewBindings.findChildViewById(rootView, id);
      if (textViewTermOfValidity == null) {
        break missingId;
      }

      id = R.id.textViewTip;
      TextView textViewTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewTip == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.topAppbar;
      MaterialToolbar topAppbar = ViewBindings.findChildViewById(rootView, id);
      if (topAppbar == null) {
        break missingId;
      }

      // Only reached once all twenty-one lookups succeed; the root must also be a
      // CoordinatorLayout, or this cast throws.
      return new FragmentAuthShidiBinding((CoordinatorLayout) rootView, appBarLayout,
          editTextAddress, editTextCompanyName, editTextName, editTextPhone, imageViewSuccess,
          linearLayoutNote, textViewAddress, textViewCompanyName, textViewErrorTip, textViewName,
          textViewNote, textViewNoteOne, textViewNoteReadme, textViewOk, textViewPay, textViewPhone,
          textViewTermOfValidity, textViewTip, textViewTitle, topAppbar);
    }
    // Resolves the failing integer ID to its full resource name for the message, for example
    // com.alrezo.tornado:id/editTextPhone when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
