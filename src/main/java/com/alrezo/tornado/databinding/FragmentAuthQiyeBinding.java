/*
 * Holds typed references to the views of the fragment_auth_qiye layout, so callers need not look
 * them up by ID. Either inflate overload builds the view tree and hands it to bind. bind looks up
 * each required child by ID in a fixed order and fails on the first one that is absent. Only when
 * every lookup succeeds does it call the private constructor, which stores the views in final
 * fields. The view with ID pickLayout is wrapped in its own ItemPickFileBinding, so its children
 * are reached through that object rather than through fields here.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.EditText;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.nioleaf.lib.FlowLayout;
import com.alrezo.tornado.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Every field is final and set once, and none is null, because bind checks each view before the
 * constructor runs.
 */
public final class FragmentAuthQiyeBinding implements ViewBinding {
  /**
   * Private, unlike the view fields, and read only through getRoot; bind casts the view it is
   * given to CoordinatorLayout before storing it here.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final EditText editTextCardId;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final FlowLayout flowLayout;

  /**
   * Group is a ConstraintLayout helper that draws nothing itself; changing its visibility or
   * elevation applies to the views it references, so each of the three Group fields acts on a set
   * of views rather than a single one.
   */
  @NonNull
  public final Group groupAddFront;

  @NonNull
  public final Group groupName;

  @NonNull
  public final Group groupOther;

  @NonNull
  public final ImageView imageViewAddFront;

  @NonNull
  public final ImageView imageViewCardFront;

  @NonNull
  public final ImageView imageViewCardFrontEditTip;

  @NonNull
  public final ImageView imageViewFrontMask;

  @NonNull
  public final ImageView imageViewSuccess;

  @NonNull
  public final LinearLayout linearLayoutNote;

  /**
   * Unlike the other fields this is a nested binding, not a view; its root is the view with ID
   * pickLayout, and that view's own children are reached through it.
   */
  @NonNull
  public final ItemPickFileBinding pickLayout;

  @NonNull
  public final MaterialProgressBar processBarFront;

  @NonNull
  public final TextView textViewAddFront;

  @NonNull
  public final TextView textViewAdded;

  @NonNull
  public final TextView textViewAddedOther;

  @NonNull
  public final TextView textViewCardId;

  @NonNull
  public final TextView textViewErrorTip;

  @NonNull
  public final TextView textViewFrontRetry;

  @NonNull
  public final TextView textViewInfoTip;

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
  public final TextView textViewOtherTip;

  @NonNull
  public final TextView textViewOtherTitle;

  @NonNull
  public final TextView textViewPay;

  @NonNull
  public final TextView textViewTermOfValidity;

  @NonNull
  public final TextView textViewTip;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final MaterialToolbar topAppbar;

  /**
   * Private, so the only route to an instance is bind. The argument order there must match this
   * list exactly, because many parameters share a type and a swapped pair would still compile
   * while wiring the wrong view to a field.
   */
  private FragmentAuthQiyeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull EditText editTextCardId,
      @NonNull EditText editTextName, @NonNull FlowLayout flowLayout,
      @NonNull Group groupAddFront, @NonNull Group groupName, @NonNull Group groupOther,
      @NonNull ImageView imageViewAddFront, @NonNull ImageView imageViewCardFront,
      @NonNull ImageView imageViewCardFrontEditTip, @NonNull ImageView imageViewFrontMask,
      @NonNull ImageView imageViewSuccess, @NonNull LinearLayout linearLayoutNote,
      @NonNull ItemPickFileBinding pickLayout, @NonNull MaterialProgressBar processBarFront,
      @NonNull TextView textViewAddFront, @NonNull TextView textViewAdded,
      @NonNull TextView textViewAddedOther, @NonNull TextView textViewCardId,
      @NonNull TextView textViewErrorTip, @NonNull TextView textViewFrontRetry,
      @NonNull TextView textViewInfoTip, @NonNull TextView textViewName,
      @NonNull TextView textViewNote, @NonNull TextView textViewNoteOne,
      @NonNull TextView textViewNoteReadme, @NonNull TextView textViewOk,
      @NonNull TextView textViewOtherTip, @NonNull TextView textViewOtherTitle,
      @NonNull TextView textViewPay, @NonNull TextView textViewTermOfValidity,
      @NonNull TextView textViewTip, @NonNull TextView textViewTitle,
      @NonNull MaterialToolbar topAppbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.editTextCardId = editTextCardId;
    this.editTextName = editTextName;
    this.flowLayout = flowLayout;
    this.groupAddFront = groupAddFront;
    this.groupName = groupName;
    this.groupOther = groupOther;
    this.imageViewAddFront = imageViewAddFront;
    this.imageViewCardFront = imageViewCardFront;
    this.imageViewCardFrontEditTip = imageViewCardFrontEditTip;
    this.imageViewFrontMask = imageViewFrontMask;
    this.imageViewSuccess = imageViewSuccess;
    this.linearLayoutNote = linearLayoutNote;
    this.pickLayout = pickLayout;
    this.processBarFront = processBarFront;
    this.textViewAddFront = textViewAddFront;
    this.textViewAdded = textViewAdded;
    this.textViewAddedOther = textViewAddedOther;
    this.textViewCardId = textViewCardId;
    this.textViewErrorTip = textViewErrorTip;
    this.textViewFrontRetry = textViewFrontRetry;
    this.textViewInfoTip = textViewInfoTip;
    this.textViewName = textViewName;
    this.textViewNote = textViewNote;
    this.textViewNoteOne = textViewNoteOne;
    this.textViewNoteReadme = textViewNoteReadme;
    this.textViewOk = textViewOk;
    this.textViewOtherTip = textViewOtherTip;
    this.textViewOtherTitle = textViewOtherTitle;
    this.textViewPay = textViewPay;
    this.textViewTermOfValidity = textViewTermOfValidity;
    this.textViewTip = textViewTip;
    this.textViewTitle = textViewTitle;
    this.topAppbar = topAppbar;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers get the coordinator
   * without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthQiyeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthQiyeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards, so the returned View is
    // the layout's own root rather than parent. A non-null parent still lets the inflater build
    // layout parameters that fit that parent's type.
    View root = inflater.inflate(R.layout.fragment_auth_qiye, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthQiyeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that when a lookup returns null and control breaks out of the
    // labeled block, id still holds the ID that failed and can be named in the exception.
    int id;
    // Views are checked in a fixed order, and the first absent one ends the search. If both
    // editTextName and topAppbar are missing, only editTextName is reported.
    missingId: {
      id = R.id.appBarLayout;
      // The target type comes from the variable, so a view with the right ID but a different class
      // fails with ClassCastException at this assignment instead of yielding null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.editTextCardId;
      EditText editTextCardId = ViewBindings.findChildViewById(rootView, id);
      if (editTextCardId == null) {
        break missingId;
      }

      id = R.id.editTextName;
      EditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.groupAddFront;
      Group groupAddFront = ViewBindings.findChildViewById(rootView, id);
      if (groupAddFront == null) {
        break missingId;
      }

      id = R.id.groupName;
      Group groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.groupOther;
      Group groupOther = ViewBindings.findChildViewById(rootView, id);
      if (groupOther == null) {
        break missingId;
      }

      id = R.id.imageViewAddFront;
      ImageView imageViewAddFront = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddFront == null) {
        break missingId;
      }

      id = R.id.imageViewCardFront;
      ImageView imageViewCardFront = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCardFront == null) {
        break missingId;
      }

      id = R.id.imageViewCardFrontEditTip;
      ImageView imageViewCardFrontEditTip = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCardFrontEditTip == null) {
        break missingId;
      }

      id = R.id.imageViewFrontMask;
      ImageView imageViewFrontMask = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFrontMask == null) {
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

      id = R.id.pickLayout;
      // Kept as a plain View because it is handed to ItemPickFileBinding.bind rather than stored
      // directly.
      View pickLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickLayout == null) {
        break missingId;
      }
      // The nested layout is bound partway through the lookups, so if ItemPickFileBinding.bind
      // throws for its own children, the remaining views of this layout are never checked.
      ItemPickFileBinding binding_pickLayout = ItemPickFileBinding.bind(pickLayout);

      id = R.id.processBarFront;
      MaterialProgressBar processBarFront = ViewBindings.findChildViewById(rootView, id);
      if (processBarFront == null) {
        break missingId;
      }

      id = R.id.textViewAddFront;
      TextView textViewAddFront = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddFront == null) {
        break missingId;
      }

      id = R.id.textViewAdded;
      TextView textViewAdded = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdded == null) {
        break missingId;
      }

      id = R.id.textViewAddedOther;
      TextView textViewAddedOther = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddedOther == null) {
        break missingId;
      }

      id = R.id.textViewCardId;
      TextView textViewCardId = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardId == null) {
        break missingId;
      }

      id = R.id.textViewErrorTip;
      TextView textViewErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewErrorTip == null) {
        break missingId;
      }

      id = R.id.textViewFrontRetry;
      TextView textViewFrontRetry = ViewBindings.findChildViewById(rootView, id);
      if (textViewFrontRetry == null) {
        break missingId;
      }

      id = R.id.textViewInfoTip;
      TextView textViewInfoTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoTip == null) {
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

      id = R.id.textViewOtherTip;
      TextView textViewOtherTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewOtherTip == null) {
        break missingId;
      }

      id = R.id.textViewOtherTitle;
      TextView textViewOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewOtherTitle == null) {
        break missingId;
      }

      id = R.id.textViewPay;
      TextView textViewPay = ViewBindings.findChildViewById(rootView, id);
      if (textViewPay == null) {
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

      // Reached only when every lookup above found its view. The cast assumes the given root is a
      // CoordinatorLayout; any other root type throws ClassCastException here, even after all
      // lookups have succeeded.
      return new FragmentAuthQiyeBinding((CoordinatorLayout) rootView, appBarLayout, editTextCardId,
          editTextName, flowLayout, groupAddFront, groupName, groupOther, imageViewAddFront,
          imageViewCardFront, imageViewCardFrontEditTip, imageViewFrontMask, imageViewSuccess,
          linearLayoutNote, binding_pickLayout, processBarFront, textViewAddFront, textViewAdded,
          textViewAddedOther, textViewCardId, textViewErrorTip, textViewFrontRetry, textViewInfoTip,
          textViewName, textViewNote, textViewNoteOne, textViewNoteReadme, textViewOk,
          textViewOtherTip, textViewOtherTitle, textViewPay, textViewTermOfValidity, textViewTip,
          textViewTitle, topAppbar);
    }
    // getResourceName turns the integer ID into its package:type/entry form, and it throws
    // Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view shows up as NullPointerException with the resource name, for example "Missing
    // required view with ID: com.alrezo.tornado:id/topAppbar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
