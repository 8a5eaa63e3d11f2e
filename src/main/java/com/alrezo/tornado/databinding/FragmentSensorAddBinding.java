/*
 * Wraps an inflated fragment_sensor_add view tree in an object whose final fields point straight
 * at 19 child views and at the ConstraintLayout root. Both inflate overloads end in bind, and bind
 * can also be called alone on a tree that already exists. bind looks up every id in a fixed order
 * and builds the object only when all of them are found. Otherwise it throws an exception naming
 * the first id it could not find, so a returned binding never holds a null view.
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

import carbon.widget.EditText;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.alrezo.tornado.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Instances exist only after every lookup in bind has succeeded. The fields are set once in the
 * constructor and never reassigned, so callers can read them without null checks.
 */
public final class FragmentSensorAddBinding implements ViewBinding {
  /**
   * Private. getRoot hands it out with the ConstraintLayout type that comes from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The EditText, ImageView, LinearLayout and TextView fields here are the carbon.widget classes,
   * not the android.widget ones, so the views in the layout must be of those carbon classes.
   */
  @NonNull
  public final EditText editTextAddress;

  @NonNull
  public final EditText editTextConcentratorNo;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final ImageView imageViewAddressEditTip;

  @NonNull
  public final ImageView imageViewBG;

  @NonNull
  public final ImageView imageViewMap;

  @NonNull
  public final ImageView imageViewScan;

  @NonNull
  public final ImageView imageViewStatus;

  @NonNull
  public final LinearLayout linearLayoutAddress;

  @NonNull
  public final LinearLayout linearLayoutID;

  @NonNull
  public final MaterialProgressBar progressView;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewAddressTitle;

  @NonNull
  public final TextView textViewIDTitle;

  @NonNull
  public final TextView textViewOk;

  @NonNull
  public final TextView textViewStatus;

  @NonNull
  public final TextView textViewWindow;

  @NonNull
  public final MaterialToolbar topAppbar;

  /**
   * Private, so bind is the only way to build one. It only stores references and makes no checks
   * of its own, relying on bind to have rejected every null.
   */
  private FragmentSensorAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull EditText editTextAddress,
      @NonNull EditText editTextConcentratorNo, @NonNull EditText editTextName,
      @NonNull ImageView imageViewAddressEditTip, @NonNull ImageView imageViewBG,
      @NonNull ImageView imageViewMap, @NonNull ImageView imageViewScan,
      @NonNull ImageView imageViewStatus, @NonNull LinearLayout linearLayoutAddress,
      @NonNull LinearLayout linearLayoutID, @NonNull MaterialProgressBar progressView,
      @NonNull TextView textViewAddress, @NonNull TextView textViewAddressTitle,
      @NonNull TextView textViewIDTitle, @NonNull TextView textViewOk,
      @NonNull TextView textViewStatus, @NonNull TextView textViewWindow,
      @NonNull MaterialToolbar topAppbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.editTextAddress = editTextAddress;
    this.editTextConcentratorNo = editTextConcentratorNo;
    this.editTextName = editTextName;
    this.imageViewAddressEditTip = imageViewAddressEditTip;
    this.imageViewBG = imageViewBG;
    this.imageViewMap = imageViewMap;
    this.imageViewScan = imageViewScan;
    this.imageViewStatus = imageViewStatus;
    this.linearLayoutAddress = linearLayoutAddress;
    this.linearLayoutID = linearLayoutID;
    this.progressView = progressView;
    this.textViewAddress = textViewAddress;
    this.textViewAddressTitle = textViewAddressTitle;
    this.textViewIDTitle = textViewIDTitle;
    this.textViewOk = textViewOk;
    this.textViewStatus = textViewStatus;
    this.textViewWindow = textViewWindow;
    this.topAppbar = topAppbar;
  }

  /**
   * Returns the top of the tree, the same object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For a view with no container yet: passes a null parent and attachToParent false, so the
   * inflater builds no layout params from a parent.
   */
  @NonNull
  public static FragmentSensorAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent only so that parent can supply layout params, and always with
   * attachToRoot false, then adds the root by hand when asked. With attachToRoot false the
   * inflater returns the layout's own root instead of parent, and that root is the view bind
   * needs.
   */
  @NonNull
  public static FragmentSensorAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sensor_add, parent, false);
    // attachToParent true requires a non-null parent, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as its root is a ConstraintLayout and every
   * id below is somewhere under it.
   */
  @NonNull
  public static FragmentSensorAddBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported after the block.
    int id;
    // Each step sets id first and leaves the block on null. The block ends in a return, so the
    // code after it runs only when a view is missing. Example: if imageViewMap is absent, id is
    // R.id.imageViewMap when the break fires, and the views after it are never looked up.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById returns a generic type inferred from the variable, so the cast to
      // AppBarLayout happens at this assignment. A view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.editTextAddress;
      EditText editTextAddress = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddress == null) {
        break missingId;
      }

      id = R.id.editTextConcentratorNo;
      EditText editTextConcentratorNo = ViewBindings.findChildViewById(rootView, id);
      if (editTextConcentratorNo == null) {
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

      id = R.id.imageViewBG;
      ImageView imageViewBG = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBG == null) {
        break missingId;
      }

      id = R.id.imageViewMap;
      ImageView imageViewMap = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMap == null) {
        break missingId;
      }

      id = R.id.imageViewScan;
      ImageView imageViewScan = ViewBindings.findChildViewById(rootView, id);
      if (imageViewScan == null) {
        break missingId;
      }

      id = R.id.imageViewStatus;
      ImageView imageViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStatus == null) {
        break missingId;
      }

      id = R.id.linearLayoutAddress;
      LinearLayout linearLayoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAddress == null) {
        break missingId;
      }

      id = R.id.linearLayoutID;
      LinearLayout linearLayoutID = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutID == null) {
        break missingId;
      }

      id = R.id.progressView;
      MaterialProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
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

      id = R.id.textViewIDTitle;
      TextView textViewIDTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewIDTitle == null) {
        break missingId;
      }

      id = R.id.textViewOk;
      TextView textViewOk = ViewBindings.findChildViewById(rootView, id);
      if (textViewOk == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      TextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = R.id.textViewWindow;
      TextView textViewWindow = ViewBindings.findChildViewById(rootView, id);
      if (textViewWindow == null) {
        break missingId;
      }

      id = R.id.topAppbar;
      MaterialToolbar topAppbar = ViewBindings.findChildViewById(rootView, id);
      if (topAppbar == null) {
        break missingId;
      }

      // The root's class is not checked by the lookups above. A root of any other class throws
      // ClassCastException here, even when every id was found.
      return new FragmentSensorAddBinding((ConstraintLayout) rootView, appBarLayout, editTextAddress,
          editTextConcentratorNo, editTextName, imageViewAddressEditTip, imageViewBG, imageViewMap,
          imageViewScan, imageViewStatus, linearLayoutAddress, linearLayoutID, progressView,
          textViewAddress, textViewAddressTitle, textViewIDTitle, textViewOk, textViewStatus,
          textViewWindow, topAppbar);
    }
    // getResourceName turns the int id back into its resource name, so the message ends in
    // something like id/editTextName rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException. Nothing in bind catches it, so it
    // reaches whoever called inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
