/*
 * Binds the views of the fragment_create_room layout to typed fields, so callers can reach each
 * widget without calling findViewById themselves. Callers either inflate the layout with one of
 * the two inflate methods or pass an already inflated tree to bind. Both routes end in bind, which
 * looks up each required child by its resource ID in a fixed order and passes them all to the
 * private constructor. If any lookup returns null, no binding is built and a NullPointerException
 * naming that ID's resource is thrown instead. Once built, the object keeps only final references
 * and does no further lookups.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;
import carbon.widget.CoordinatorLayout;
import carbon.widget.EditText;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.alrezo.tornado.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Holds one final reference for each bound view, plus the layout's root. Every field is non-null
 * because bind is the only caller of the private constructor, and it never builds an instance
 * after a failed lookup.
 */
public final class FragmentCreateRoomBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * the Carbon CoordinatorLayout so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView divider1;

  @NonNull
  public final ImageView divider2;

  @NonNull
  public final EditText editTextAddress;

  @NonNull
  public final EditText editTextName;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies changes such as visibility to the
   * views it references. It is still looked up and held like any other child.
   */
  @NonNull
  public final Group groupPick;

  @NonNull
  public final Group groupPickTop;

  @NonNull
  public final ImageView imageViewAddressEditTip;

  @NonNull
  public final ImageView imageViewCover;

  @NonNull
  public final ImageView imageViewDCBG;

  @NonNull
  public final ImageView imageViewDelete;

  @NonNull
  public final ImageView imageViewMap;

  @NonNull
  public final ImageView imageViewPickCamera;

  @NonNull
  public final ImageView imageViewPickCameraBg;

  @NonNull
  public final ImageView imageViewPickConcentrator;

  @NonNull
  public final ImageView imageViewPickConcentratorBg;

  @NonNull
  public final ImageView imageViewPickCover;

  @NonNull
  public final LinearLayout linearLayoutAddress;

  @NonNull
  public final LinearLayout linearLayoutDataMask;

  @NonNull
  public final LinearLayout linearLayoutPickCamera;

  @NonNull
  public final LinearLayout linearLayoutPickConcentrator;

  @NonNull
  public final LinearLayout linearLayoutRemove;

  @NonNull
  public final MaterialProgressBar processBar;

  @NonNull
  public final RecyclerView recyclerViewCameras;

  @NonNull
  public final RecyclerView recyclerViewConcentrators;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewAddressTitle;

  @NonNull
  public final TextView textViewBaseTitle;

  @NonNull
  public final TextView textViewCameraListTitle;

  @NonNull
  public final TextView textViewCameraText;

  @NonNull
  public final TextView textViewConcentratorListTitle;

  @NonNull
  public final TextView textViewConcentratorTitle;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewOk;

  @NonNull
  public final TextView textViewPickClass;

  @NonNull
  public final TextView textViewPickConcentratorText;

  @NonNull
  public final TextView textViewRemove;

  @NonNull
  public final TextView textViewSortCamera;

  @NonNull
  public final TextView textViewSortConcentrator;

  @NonNull
  public final MaterialToolbar topAppbar;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null. It only stores each reference and does no checking of its own.
   */
  private FragmentCreateRoomBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView divider1, @NonNull ImageView divider2, @NonNull EditText editTextAddress,
      @NonNull EditText editTextName, @NonNull Group groupPick, @NonNull Group groupPickTop,
      @NonNull ImageView imageViewAddressEditTip, @NonNull ImageView imageViewCover,
      @NonNull ImageView imageViewDCBG, @NonNull ImageView imageViewDelete,
      @NonNull ImageView imageViewMap, @NonNull ImageView imageViewPickCamera,
      @NonNull ImageView imageViewPickCameraBg, @NonNull ImageView imageViewPickConcentrator,
      @NonNull ImageView imageViewPickConcentratorBg, @NonNull ImageView imageViewPickCover,
      @NonNull LinearLayout linearLayoutAddress, @NonNull LinearLayout linearLayoutDataMask,
      @NonNull LinearLayout linearLayoutPickCamera,
      @NonNull LinearLayout linearLayoutPickConcentrator,
      @NonNull LinearLayout linearLayoutRemove, @NonNull MaterialProgressBar processBar,
      @NonNull RecyclerView recyclerViewCameras,
      @NonNull RecyclerView recyclerViewConcentrators, @NonNull TextView textViewAddress,
      @NonNull TextView textViewAddressTitle, @NonNull TextView textViewBaseTitle,
      @NonNull TextView textViewCameraListTitle, @NonNull TextView textViewCameraText,
      @NonNull TextView textViewConcentratorListTitle,
      @NonNull TextView textViewConcentratorTitle, @NonNull TextView textViewName,
      @NonNull TextView textViewOk, @NonNull TextView textViewPickClass,
      @NonNull TextView textViewPickConcentratorText, @NonNull TextView textViewRemove,
      @NonNull TextView textViewSortCamera, @NonNull TextView textViewSortConcentrator,
      @NonNull MaterialToolbar topAppbar) {
    // Every final field is assigned here, which keeps the object unchanged after construction.
    // Adding a layout view means adding a parameter, a field and an assignment, and keeping the
    // argument order in bind's call the same as the parameter order.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.constraintLayout = constraintLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.editTextAddress = editTextAddress;
    this.editTextName = editTextName;
    this.groupPick = groupPick;
    this.groupPickTop = groupPickTop;
    this.imageViewAddressEditTip = imageViewAddressEditTip;
    this.imageViewCover = imageViewCover;
    this.imageViewDCBG = imageViewDCBG;
    this.imageViewDelete = imageViewDelete;
    this.imageViewMap = imageViewMap;
    this.imageViewPickCamera = imageViewPickCamera;
    this.imageViewPickCameraBg = imageViewPickCameraBg;
    this.imageViewPickConcentrator = imageViewPickConcentrator;
    this.imageViewPickConcentratorBg = imageViewPickConcentratorBg;
    this.imageViewPickCover = imageViewPickCover;
    this.linearLayoutAddress = linearLayoutAddress;
    this.linearLayoutDataMask = linearLayoutDataMask;
    this.linearLayoutPickCamera = linearLayoutPickCamera;
    this.linearLayoutPickConcentrator = linearLayoutPickConcentrator;
    this.linearLayoutRemove = linearLayoutRemove;
    this.processBar = processBar;
    this.recyclerViewCameras = recyclerViewCameras;
    this.recyclerViewConcentrators = recyclerViewConcentrators;
    this.textViewAddress = textViewAddress;
    this.textViewAddressTitle = textViewAddressTitle;
    this.textViewBaseTitle = textViewBaseTitle;
    this.textViewCameraListTitle = textViewCameraListTitle;
    this.textViewCameraText = textViewCameraText;
    this.textViewConcentratorListTitle = textViewConcentratorListTitle;
    this.textViewConcentratorTitle = textViewConcentratorTitle;
    this.textViewName = textViewName;
    this.textViewOk = textViewOk;
    this.textViewPickClass = textViewPickClass;
    this.textViewPickConcentratorText = textViewPickConcentratorText;
    this.textViewRemove = textViewRemove;
    this.textViewSortCamera = textViewSortCamera;
    this.textViewSortConcentrator = textViewSortConcentrator;
    this.topAppbar = topAppbar;
  }

  /**
   * Returns the same view that was passed to bind. For inflate callers, this is the newly inflated
   * layout root.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment. The inflater then has no parent to
   * take layout parameters from, and the root is left unattached.
   */
  @NonNull
  public static FragmentCreateRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_create_room and binds it in one step. A true attachToParent needs a non-null
   * parent, because parent.addView is called directly and would throw a NullPointerException on
   * null.
   */
  @NonNull
  public static FragmentCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root. Passing false
    // stops inflate from attaching the root, because attaching would make inflate return the
    // parent instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_create_room, parent, false);
    // Attaching is done by hand after inflation, so the view handed to bind is still the layout
    // root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView. If a view is missing, the exception is thrown only after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up the required views under rootView one after another. The first missing view stops the
   * search, so the exception names only that first absent ID even if several are missing. rootView
   * must itself be a Carbon CoordinatorLayout, or the cast before construction fails with a
   * ClassCastException.
   */
  @NonNull
  public static FragmentCreateRoomBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it still holds the ID of the failed lookup when
    // control breaks out to build the error message.
    int id;
    // Breaking out of this labeled block skips the return at its end and falls through to the
    // throw below. The block can only be left by a break or by that return.
    missingId: {
      id = R.id.appBarLayout;
      // ViewBindings.findChildViewById searches the views beneath rootView and returns null when
      // none has the ID. Its generic return type lets the result be assigned straight to the
      // widget type, so a view of the wrong class fails with a ClassCastException rather than
      // coming back as null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        // Each break leaves id set to the ID just tried. For example, if divider_1 is absent, id
        // equals R.id.divider_1 when the throw runs, and none of the later lookups are tried.
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.divider_1;
      ImageView divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      ImageView divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.editTextAddress;
      EditText editTextAddress = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddress == null) {
        break missingId;
      }

      id = R.id.editTextName;
      EditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.groupPick;
      Group groupPick = ViewBindings.findChildViewById(rootView, id);
      if (groupPick == null) {
        break missingId;
      }

      id = R.id.groupPickTop;
      Group groupPickTop = ViewBindings.findChildViewById(rootView, id);
      if (groupPickTop == null) {
        break missingId;
      }

      id = R.id.imageViewAddressEditTip;
      ImageView imageViewAddressEditTip = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddressEditTip == null) {
        break missingId;
      }

      id = R.id.imageViewCover;
      ImageView imageViewCover = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCover == null) {
        break missingId;
      }

      id = R.id.imageViewDCBG;
      ImageView imageViewDCBG = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDCBG == null) {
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

      id = R.id.imageViewPickCamera;
      ImageView imageViewPickCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPickCamera == null) {
        break missingId;
      }

      id = R.id.imageViewPickCameraBg;
      ImageView imageViewPickCameraBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPickCameraBg == null) {
        break missingId;
      }

      id = R.id.imageViewPickConcentrator;
      ImageView imageViewPickConcentrator = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPickConcentrator == null) {
        break missingId;
      }

      id = R.id.imageViewPickConcentratorBg;
      ImageView imageViewPickConcentratorBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPickConcentratorBg == null) {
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

      id = R.id.linearLayoutDataMask;
      LinearLayout linearLayoutDataMask = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDataMask == null) {
        break missingId;
      }

      id = R.id.linearLayoutPickCamera;
      LinearLayout linearLayoutPickCamera = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPickCamera == null) {
        break missingId;
      }

      id = R.id.linearLayoutPickConcentrator;
      LinearLayout linearLayoutPickConcentrator = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPickConcentrator == null) {
        break missingId;
      }

      id = R.id.linearLayoutRemove;
      LinearLayout linearLayoutRemove = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRemove == null) {
        break missingId;
      }

      id = R.id.processBar;
      MaterialProgressBar processBar = ViewBindings.findChildViewById(rootView, id);
      if (processBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewCameras;
      RecyclerView recyclerViewCameras = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCameras == null) {
        break missingId;
      }

      id = R.id.recyclerViewConcentrators;
      RecyclerView recyclerViewConcentrators = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewConcentrators == null) {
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

      id = R.id.textViewBaseTitle;
      TextView textViewBaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBaseTitle == null) {
        break missingId;
      }

      id = R.id.textViewCameraListTitle;
      TextView textViewCameraListTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCameraListTitle == null) {
        break missingId;
      }

      id = R.id.textViewCameraText;
      TextView textViewCameraText = ViewBindings.findChildViewById(rootView, id);
      if (textViewCameraText == null) {
        break missingId;
      }

      id = R.id.textViewConcentratorListTitle;
      TextView textViewConcentratorListTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewConcentratorListTitle == null) {
        break missingId;
      }

      id = R.id.textViewConcentratorTitle;
      TextView textViewConcentratorTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewConcentratorTitle == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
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

      id = R.id.textViewPickConcentratorText;
      TextView textViewPickConcentratorText = ViewBindings.findChildViewById(rootView, id);
      if (textViewPickConcentratorText == null) {
        break missingId;
      }

      id = R.id.textViewRemove;
      TextView textViewRemove = ViewBindings.findChildViewById(rootView, id);
      if (textViewRemove == null) {
        break missingId;
      }

      id = R.id.textViewSortCamera;
      TextView textViewSortCamera = ViewBindings.findChildViewById(rootView, id);
      if (textViewSortCamera == null) {
        break missingId;
      }

      id = R.id.textViewSortConcentrator;
      TextView textViewSortConcentrator = ViewBindings.findChildViewById(rootView, id);
      if (textViewSortConcentrator == null) {
        break missingId;
      }

      // Last required lookup. Getting past it means all forty-one child views were found.
      id = R.id.topAppbar;
      MaterialToolbar topAppbar = ViewBindings.findChildViewById(rootView, id);
      if (topAppbar == null) {
        break missingId;
      }

      // The root is cast here without a check. The arguments must follow the constructor's
      // parameter order exactly, because many share a type and a swap would still compile.
      return new FragmentCreateRoomBinding((CoordinatorLayout) rootView, appBarLayout,
          constraintLayout, divider1, divider2, editTextAddress, editTextName, groupPick,
          groupPickTop, imageViewAddressEditTip, imageViewCover, imageViewDCBG, imageViewDelete,
          imageViewMap, imageViewPickCamera, imageViewPickCameraBg, imageViewPickConcentrator,
          imageViewPickConcentratorBg, imageViewPickCover, linearLayoutAddress, linearLayoutDataMask,
          linearLayoutPickCamera, linearLayoutPickConcentrator, linearLayoutRemove, processBar,
          recyclerViewCameras, recyclerViewConcentrators, textViewAddress, textViewAddressTitle,
          textViewBaseTitle, textViewCameraListTitle, textViewCameraText, textViewConcentratorListTitle,
          textViewConcentratorTitle, textViewName, textViewOk, textViewPickClass,
          textViewPickConcentratorText, textViewRemove, textViewSortCamera, textViewSortConcentrator,
          topAppbar);
    }
    // Only reached through a break. getResourceName turns the numeric ID into its resource name,
    // so the message names the missing view rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here, at bind time, instead of leaving a null
    // field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
