/*
 * Binds the views of the fragment_concentrator_setting layout to typed fields, so callers need no
 * id lookups of their own. inflate builds the view tree from that layout and hands its root to
 * bind. bind looks up thirty views by id in a fixed order and, only when every one is present,
 * passes them to the private constructor. An instance keeps no other state: each view is a public
 * final field, and the ConstraintLayout root comes from getRoot. If any id is absent, bind throws
 * rather than returning a partly filled binding.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.alrezo.tornado.R;

public final class FragmentConcentratorSettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind casts the
   * view it receives to ConstraintLayout, so the layout's root element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is set once by the constructor from a lookup in bind that
   * found a view with the matching id, so callers can use it without a null check.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView imageViewAddressEdit;

  @NonNull
  public final ImageView imageViewLiveStatus;

  @NonNull
  public final ImageView imageViewMap;

  @NonNull
  public final ImageView imageViewPeriodEdit;

  @NonNull
  public final ImageView imageViewRefresh;

  @NonNull
  public final ImageView imageViewWindowAdd;

  @NonNull
  public final ImageView imageViewWindowDelete;

  @NonNull
  public final ImageView imageViewWindowEnter;

  @NonNull
  public final LinearLayout linearLayoutAddress;

  @NonNull
  public final LinearLayout linearLayoutBaud;

  @NonNull
  public final LinearLayout linearLayoutBaudList;

  @NonNull
  public final LinearLayout linearLayoutModel;

  @NonNull
  public final LinearLayout linearLayoutName;

  @NonNull
  public final LinearLayout linearLayoutPeriod;

  @NonNull
  public final LinearLayout linearLayoutSerial;

  @NonNull
  public final LinearLayout linearLayoutVersion;

  @NonNull
  public final LinearLayout linearLayoutWindow;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewBaud;

  @NonNull
  public final TextView textViewCreateTime;

  @NonNull
  public final TextView textViewModel;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewPeriod;

  @NonNull
  public final TextView textViewReboot;

  @NonNull
  public final TextView textViewRemove;

  @NonNull
  public final TextView textViewStatus;

  @NonNull
  public final TextView textViewVersion;

  @NonNull
  public final TextView textViewWindow;

  @NonNull
  public final MaterialToolbar topAppbar;

  /**
   * Private, so only bind can create a binding, and only after all thirty lookups have succeeded;
   * it just stores each argument in the field of the same name.
   */
  private FragmentConcentratorSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView imageViewAddressEdit,
      @NonNull ImageView imageViewLiveStatus, @NonNull ImageView imageViewMap,
      @NonNull ImageView imageViewPeriodEdit, @NonNull ImageView imageViewRefresh,
      @NonNull ImageView imageViewWindowAdd, @NonNull ImageView imageViewWindowDelete,
      @NonNull ImageView imageViewWindowEnter, @NonNull LinearLayout linearLayoutAddress,
      @NonNull LinearLayout linearLayoutBaud, @NonNull LinearLayout linearLayoutBaudList,
      @NonNull LinearLayout linearLayoutModel, @NonNull LinearLayout linearLayoutName,
      @NonNull LinearLayout linearLayoutPeriod, @NonNull LinearLayout linearLayoutSerial,
      @NonNull LinearLayout linearLayoutVersion, @NonNull LinearLayout linearLayoutWindow,
      @NonNull TextView textViewAddress, @NonNull TextView textViewBaud,
      @NonNull TextView textViewCreateTime, @NonNull TextView textViewModel,
      @NonNull TextView textViewName, @NonNull TextView textViewPeriod,
      @NonNull TextView textViewReboot, @NonNull TextView textViewRemove,
      @NonNull TextView textViewStatus, @NonNull TextView textViewVersion,
      @NonNull TextView textViewWindow, @NonNull MaterialToolbar topAppbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.imageViewAddressEdit = imageViewAddressEdit;
    this.imageViewLiveStatus = imageViewLiveStatus;
    this.imageViewMap = imageViewMap;
    this.imageViewPeriodEdit = imageViewPeriodEdit;
    this.imageViewRefresh = imageViewRefresh;
    this.imageViewWindowAdd = imageViewWindowAdd;
    this.imageViewWindowDelete = imageViewWindowDelete;
    this.imageViewWindowEnter = imageViewWindowEnter;
    this.linearLayoutAddress = linearLayoutAddress;
    this.linearLayoutBaud = linearLayoutBaud;
    this.linearLayoutBaudList = linearLayoutBaudList;
    this.linearLayoutModel = linearLayoutModel;
    this.linearLayoutName = linearLayoutName;
    this.linearLayoutPeriod = linearLayoutPeriod;
    this.linearLayoutSerial = linearLayoutSerial;
    this.linearLayoutVersion = linearLayoutVersion;
    this.linearLayoutWindow = linearLayoutWindow;
    this.textViewAddress = textViewAddress;
    this.textViewBaud = textViewBaud;
    this.textViewCreateTime = textViewCreateTime;
    this.textViewModel = textViewModel;
    this.textViewName = textViewName;
    this.textViewPeriod = textViewPeriod;
    this.textViewReboot = textViewReboot;
    this.textViewRemove = textViewRemove;
    this.textViewStatus = textViewStatus;
    this.textViewVersion = textViewVersion;
    this.textViewWindow = textViewWindow;
    this.topAppbar = topAppbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind; all bound views are found inside it, so adding this root to
    // a container shows them all.
    return rootView;
  }

  @NonNull
  public static FragmentConcentratorSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; without a parent, the layout's root gets no
    // LayoutParams built from its attributes, so whoever adds it to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConcentratorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false: with true, LayoutInflater would return parent
    // instead of the layout's root, and bind needs the layout root. parent is still passed so the
    // root's layout parameters are built for that container.
    View root = inflater.inflate(R.layout.fragment_concentrator_setting, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it;
    // attaching here gives the same visible result as attachToRoot true while keeping the layout
    // root in hand.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attaching, so a layout missing an id throws here even though its root
    // may already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout; rootView must be the layout's own
   * root, not a container around it, since it is cast to ConstraintLayout.
   */
  @NonNull
  public static FragmentConcentratorSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return at its end, so the
    // throw below runs only on failure; id is assigned before each search, so it always holds the
    // id that failed.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the children of rootView and their descendants and returns null
      // when none has the id; a view of another class with this id fails with ClassCastException
      // on assignment, not with the missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: if both imageViewMap and textViewName are
      // absent, the search stops at imageViewMap and the message names only that id.
      id = R.id.imageViewAddressEdit;
      ImageView imageViewAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddressEdit == null) {
        break missingId;
      }

      id = R.id.imageViewLiveStatus;
      ImageView imageViewLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLiveStatus == null) {
        break missingId;
      }

      id = R.id.imageViewMap;
      ImageView imageViewMap = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMap == null) {
        break missingId;
      }

      id = R.id.imageViewPeriodEdit;
      ImageView imageViewPeriodEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPeriodEdit == null) {
        break missingId;
      }

      id = R.id.imageViewRefresh;
      ImageView imageViewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRefresh == null) {
        break missingId;
      }

      id = R.id.imageViewWindowAdd;
      ImageView imageViewWindowAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWindowAdd == null) {
        break missingId;
      }

      id = R.id.imageViewWindowDelete;
      ImageView imageViewWindowDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWindowDelete == null) {
        break missingId;
      }

      id = R.id.imageViewWindowEnter;
      ImageView imageViewWindowEnter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWindowEnter == null) {
        break missingId;
      }

      id = R.id.linearLayoutAddress;
      LinearLayout linearLayoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAddress == null) {
        break missingId;
      }

      id = R.id.linearLayoutBaud;
      LinearLayout linearLayoutBaud = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBaud == null) {
        break missingId;
      }

      id = R.id.linearLayoutBaudList;
      LinearLayout linearLayoutBaudList = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBaudList == null) {
        break missingId;
      }

      id = R.id.linearLayoutModel;
      LinearLayout linearLayoutModel = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutModel == null) {
        break missingId;
      }

      id = R.id.linearLayoutName;
      LinearLayout linearLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutName == null) {
        break missingId;
      }

      id = R.id.linearLayoutPeriod;
      LinearLayout linearLayoutPeriod = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPeriod == null) {
        break missingId;
      }

      id = R.id.linearLayoutSerial;
      LinearLayout linearLayoutSerial = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSerial == null) {
        break missingId;
      }

      id = R.id.linearLayoutVersion;
      LinearLayout linearLayoutVersion = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutVersion == null) {
        break missingId;
      }

      id = R.id.linearLayoutWindow;
      LinearLayout linearLayoutWindow = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutWindow == null) {
        break missingId;
      }

      id = R.id.textViewAddress;
      TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.textViewBaud;
      TextView textViewBaud = ViewBindings.findChildViewById(rootView, id);
      if (textViewBaud == null) {
        break missingId;
      }

      id = R.id.textViewCreateTime;
      TextView textViewCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreateTime == null) {
        break missingId;
      }

      id = R.id.textViewModel;
      TextView textViewModel = ViewBindings.findChildViewById(rootView, id);
      if (textViewModel == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewPeriod;
      TextView textViewPeriod = ViewBindings.findChildViewById(rootView, id);
      if (textViewPeriod == null) {
        break missingId;
      }

      id = R.id.textViewReboot;
      TextView textViewReboot = ViewBindings.findChildViewById(rootView, id);
      if (textViewReboot == null) {
        break missingId;
      }

      id = R.id.textViewRemove;
      TextView textViewRemove = ViewBindings.findChildViewById(rootView, id);
      if (textViewRemove == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      TextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = R.id.textViewVersion;
      TextView textViewVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewVersion == null) {
        break missingId;
      }

      id = R.id.textViewWindow;
      TextView textViewWindow = ViewBindings.findChildViewById(rootView, id);
      if (textViewWindow == null) {
        break missingId;
      }

      // Last of the thirty lookups; reaching the statement after it means every view was found.
      id = R.id.topAppbar;
      MaterialToolbar topAppbar = ViewBindings.findChildViewById(rootView, id);
      if (topAppbar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all lookups
      // passed. Arguments must keep the constructor's parameter order, since many neighbours share
      // a type and a swap would still compile.
      return new FragmentConcentratorSettingBinding((ConstraintLayout) rootView, appBarLayout,
          imageViewAddressEdit, imageViewLiveStatus, imageViewMap, imageViewPeriodEdit,
          imageViewRefresh, imageViewWindowAdd, imageViewWindowDelete, imageViewWindowEnter,
          linearLayoutAddress, linearLayoutBaud, linearLayoutBaudList, linearLayoutModel,
          linearLayoutName, linearLayoutPeriod, linearLayoutSerial, linearLayoutVersion,
          linearLayoutWindow, textViewAddress, textViewBaud, textViewCreateTime, textViewModel,
          textViewName, textViewPeriod, textViewReboot, textViewRemove, textViewStatus,
          textViewVersion, textViewWindow, topAppbar);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:type/entry, so the message names the view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, when imageViewMap is the first view absent, the message is this prefix followed
    // by the resource name of R.id.imageViewMap.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
