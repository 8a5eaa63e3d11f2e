/*
 * Wraps one inflated layout tree, whose root must be a CoordinatorLayout, and exposes 35 of its
 * descendant views as public final fields. Both inflate overloads end by handing the inflated root
 * to bind. bind looks up every required view by id and then either builds the binding through the
 * private constructor or throws, naming the first view it could not find. Because the constructor
 * is private and bind returns only after all lookups succeed, a returned binding never holds a
 * null field. Apart from these references the binding keeps no state, so a caller inflates or
 * binds once and then reads the fields and getRoot.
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
import carbon.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.alrezo.tornado.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * The ViewBinding contract asks only for getRoot; the public fields are extra and are read
 * directly by callers.
 */
public final class FragmentAuthShimingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view object passed to bind, only cast
   * to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below holds the view found under the id of the same name; re-inflating the
   * layout creates new views and needs a new binding, since these fields are final.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final EditText editTextCardId;

  @NonNull
  public final EditText editTextName;

  /**
   * The three Group fields are views in the hierarchy like the rest, so bind looks them up and
   * null-checks them the same way.
   */
  @NonNull
  public final Group groupAddBack;

  @NonNull
  public final Group groupAddFront;

  @NonNull
  public final Group groupName;

  /**
   * ImageView, TextView and EditText here are the carbon.widget classes imported above, not the
   * android.widget ones, so the layout's views must be of those classes or their subclasses for
   * the assignments in bind to succeed.
   */
  @NonNull
  public final ImageView imageViewAddBack;

  @NonNull
  public final ImageView imageViewAddFront;

  @NonNull
  public final ImageView imageViewBackMask;

  @NonNull
  public final ImageView imageViewCardBack;

  @NonNull
  public final ImageView imageViewCardBackEditTip;

  @NonNull
  public final ImageView imageViewCardFront;

  @NonNull
  public final ImageView imageViewCardFrontEditTip;

  @NonNull
  public final ImageView imageViewFace;

  @NonNull
  public final ImageView imageViewFaceCheck;

  @NonNull
  public final ImageView imageViewFrontMask;

  @NonNull
  public final ImageView imageViewSuccess;

  /**
   * A view of a mismatched class under one of these ids fails in bind with a ClassCastException,
   * not with the missing-view exception.
   */
  @NonNull
  public final MaterialProgressBar processBarBack;

  @NonNull
  public final MaterialProgressBar processBarFace;

  @NonNull
  public final MaterialProgressBar processBarFront;

  @NonNull
  public final TextView textViewAddBack;

  @NonNull
  public final TextView textViewAddFace;

  @NonNull
  public final TextView textViewAddFaceIcon;

  @NonNull
  public final TextView textViewAddFront;

  @NonNull
  public final TextView textViewBackRetry;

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
  public final TextView textViewOk;

  @NonNull
  public final TextView textViewTermOfValidity;

  @NonNull
  public final TextView textViewTip;

  @NonNull
  public final TextView textViewTitle;

  /**
   * topAppbar is the last lookup in bind, so it is reported missing only when all 34 earlier views
   * were found.
   */
  @NonNull
  public final MaterialToolbar topAppbar;

  /**
   * Private, so instances come only from bind. The argument list in bind must follow this
   * parameter order exactly, because many parameters share a type and a swap would still compile
   * but wire the wrong view to a field.
   */
  private FragmentAuthShimingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull EditText editTextCardId,
      @NonNull EditText editTextName, @NonNull Group groupAddBack, @NonNull Group groupAddFront,
      @NonNull Group groupName, @NonNull ImageView imageViewAddBack,
      @NonNull ImageView imageViewAddFront, @NonNull ImageView imageViewBackMask,
      @NonNull ImageView imageViewCardBack, @NonNull ImageView imageViewCardBackEditTip,
      @NonNull ImageView imageViewCardFront, @NonNull ImageView imageViewCardFrontEditTip,
      @NonNull ImageView imageViewFace, @NonNull ImageView imageViewFaceCheck,
      @NonNull ImageView imageViewFrontMask, @NonNull ImageView imageViewSuccess,
      @NonNull MaterialProgressBar processBarBack, @NonNull MaterialProgressBar processBarFace,
      @NonNull MaterialProgressBar processBarFront, @NonNull TextView textViewAddBack,
      @NonNull TextView textViewAddFace, @NonNull TextView textViewAddFaceIcon,
      @NonNull TextView textViewAddFront, @NonNull TextView textViewBackRetry,
      @NonNull TextView textViewCardId, @NonNull TextView textViewErrorTip,
      @NonNull TextView textViewFrontRetry, @NonNull TextView textViewInfoTip,
      @NonNull TextView textViewName, @NonNull TextView textViewOk,
      @NonNull TextView textViewTermOfValidity, @NonNull TextView textViewTip,
      @NonNull TextView textViewTitle, @NonNull MaterialToolbar topAppbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.editTextCardId = editTextCardId;
    this.editTextName = editTextName;
    this.groupAddBack = groupAddBack;
    this.groupAddFront = groupAddFront;
    this.groupName = groupName;
    this.imageViewAddBack = imageViewAddBack;
    this.imageViewAddFront = imageViewAddFront;
    this.imageViewBackMask = imageViewBackMask;
    this.imageViewCardBack = imageViewCardBack;
    this.imageViewCardBackEditTip = imageViewCardBackEditTip;
    this.imageViewCardFront = imageViewCardFront;
    this.imageViewCardFrontEditTip = imageViewCardFrontEditTip;
    this.imageViewFace = imageViewFace;
    this.imageViewFaceCheck = imageViewFaceCheck;
    this.imageViewFrontMask = imageViewFrontMask;
    this.imageViewSuccess = imageViewSuccess;
    this.processBarBack = processBarBack;
    this.processBarFace = processBarFace;
    this.processBarFront = processBarFront;
    this.textViewAddBack = textViewAddBack;
    this.textViewAddFace = textViewAddFace;
    this.textViewAddFaceIcon = textViewAddFaceIcon;
    this.textViewAddFront = textViewAddFront;
    this.textViewBackRetry = textViewBackRetry;
    this.textViewCardId = textViewCardId;
    this.textViewErrorTip = textViewErrorTip;
    this.textViewFrontRetry = textViewFrontRetry;
    this.textViewInfoTip = textViewInfoTip;
    this.textViewName = textViewName;
    this.textViewOk = textViewOk;
    this.textViewTermOfValidity = textViewTermOfValidity;
    this.textViewTip = textViewTip;
    this.textViewTitle = textViewTitle;
    this.topAppbar = topAppbar;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, so callers can use
   * coordinator-specific methods without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentAuthShimingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false, because the true branch calls
   * addView on parent.
   */
  @NonNull
  public static FragmentAuthShimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching is requested. The parent is still
    // used to build the root's layout params, and addView below does the attaching, so the
    // inflater returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_auth_shiming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, including one inflated elsewhere. rootView must
   * be a CoordinatorLayout, or the cast at the constructor call throws ClassCastException after
   * all lookups have succeeded.
   */
  @NonNull
  public static FragmentAuthShimingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A lookup that finds null breaks out of this labeled block, skipping the return and falling
    // through to the throw while id still holds that lookup's id; the block is otherwise left only
    // through the return.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches rootView's descendants for the id and returns the match typed
      // as the receiving variable, so a view of another class under that id fails on this
      // assignment.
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

      id = R.id.groupAddBack;
      Group groupAddBack = ViewBindings.findChildViewById(rootView, id);
      if (groupAddBack == null) {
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

      id = R.id.imageViewAddBack;
      ImageView imageViewAddBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddBack == null) {
        break missingId;
      }

      id = R.id.imageViewAddFront;
      ImageView imageViewAddFront = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddFront == null) {
        break missingId;
      }

      id = R.id.imageViewBackMask;
      ImageView imageViewBackMask = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackMask == null) {
        break missingId;
      }

      id = R.id.imageViewCardBack;
      ImageView imageViewCardBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCardBack == null) {
        break missingId;
      }

      id = R.id.imageViewCardBackEditTip;
      ImageView imageViewCardBackEditTip = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCardBackEditTip == null) {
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

      id = R.id.imageViewFace;
      ImageView imageViewFace = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFace == null) {
        break missingId;
      }

      id = R.id.imageViewFaceCheck;
      ImageView imageViewFaceCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFaceCheck == null) {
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

      id = R.id.processBarBack;
      MaterialProgressBar processBarBack = ViewBindings.findChildViewById(rootView, id);
      if (processBarBack == null) {
        break missingId;
      }

      id = R.id.processBarFace;
      MaterialProgressBar processBarFace = ViewBindings.findChildViewById(rootView, id);
      if (processBarFace == null) {
        break missingId;
      }

      id = R.id.processBarFront;
      MaterialProgressBar processBarFront = ViewBindings.findChildViewById(rootView, id);
      if (processBarFront == null) {
        break missingId;
      }

      id = R.id.textViewAddBack;
      TextView textViewAddBack = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddBack == null) {
        break missingId;
      }

      id = R.id.textViewAddFace;
      TextView textViewAddFace = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddFace == null) {
        break missingId;
      }

      id = R.id.textViewAddFaceIcon;
      TextView textViewAddFaceIcon = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddFaceIcon == null) {
        break missingId;
      }

      id = R.id.textViewAddFront;
      TextView textViewAddFront = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddFront == null) {
        break missingId;
      }

      id = R.id.textViewBackRetry;
      TextView textViewBackRetry = ViewBindings.findChildViewById(rootView, id);
      if (textViewBackRetry == null) {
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

      // Example: if the layout lacks textViewOk, the 30 lookups before it succeed, id is set to
      // its id here, and the null check breaks out, so the 4 lookups after it never run.
      id = R.id.textViewOk;
      TextView textViewOk = ViewBindings.findChildViewById(rootView, id);
      if (textViewOk == null) {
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

      // Reached only when all 35 lookups returned non-null views; the argument order mirrors the
      // constructor's parameter list.
      return new FragmentAuthShimingBinding((CoordinatorLayout) rootView, appBarLayout,
          editTextCardId, editTextName, groupAddBack, groupAddFront, groupName, imageViewAddBack,
          imageViewAddFront, imageViewBackMask, imageViewCardBack, imageViewCardBackEditTip,
          imageViewCardFront, imageViewCardFrontEditTip, imageViewFace, imageViewFaceCheck,
          imageViewFrontMask, imageViewSuccess, processBarBack, processBarFace, processBarFront,
          textViewAddBack, textViewAddFace, textViewAddFaceIcon, textViewAddFront, textViewBackRetry,
          textViewCardId, textViewErrorTip, textViewFrontRetry, textViewInfoTip, textViewName,
          textViewOk, textViewTermOfValidity, textViewTip, textViewTitle, topAppbar);
    }
    // getResourceName turns the int id into its package-qualified name, so the message names the
    // view instead of printing a number; it throws Resources.NotFoundException if the id is not a
    // known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull return true; in the example above
    // the message ends in id/textViewOk.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
