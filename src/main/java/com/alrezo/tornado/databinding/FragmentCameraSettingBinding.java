/*
 * Holds typed references to the views of the fragment_camera_setting layout, so callers can reach
 * them without doing their own lookups. Both inflate overloads build the view tree and hand its
 * root to bind. bind looks up every required child by id in a fixed order and stops at the first
 * one that is absent; otherwise it passes the root and all the found views to the private
 * constructor. A missing child ends in a NullPointerException that names its resource, so an
 * instance exists only when every field has been filled. All fields are final and set once, so the
 * binding holds no changing state after construction.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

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
import com.google.android.material.divider.MaterialDivider;
import com.alrezo.tornado.R;

/**
 * The ViewBinding contract is met by getRoot returning the inflated layout root. The widget fields
 * mix carbon, Material and platform view classes. Each field's declared type must fit the class
 * that the layout actually creates for that id, or bind fails with a cast error.
 */
public final class FragmentCameraSettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. It is cast from the
   * view passed to bind, so that view must be an androidx ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as the carbon ConstraintLayout, which is a different class from the androidx one used
   * for the root, so the two cannot be swapped when the layout is edited.
   */
  @NonNull
  public final carbon.widget.ConstraintLayout constraintLayoutLink;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final MaterialDivider divider1;

  @NonNull
  public final MaterialDivider divider2;

  @NonNull
  public final TextView editTextLink;

  @NonNull
  public final TextView editTextLinkRtmp;

  @NonNull
  public final ImageView imageViewLinkEdit;

  @NonNull
  public final ImageView imageViewRtmpEdit;

  @NonNull
  public final ImageView imageViewWindowAdd;

  @NonNull
  public final ImageView imageViewWindowDelete;

  @NonNull
  public final ImageView imageViewWindowEnter;

  @NonNull
  public final LinearLayout linearLayoutChannelNo;

  @NonNull
  public final LinearLayout linearLayoutFeature;

  @NonNull
  public final LinearLayout linearLayoutInfoTitle;

  @NonNull
  public final LinearLayout linearLayoutModel;

  @NonNull
  public final LinearLayout linearLayoutName;

  @NonNull
  public final LinearLayout linearLayoutNewVersion;

  @NonNull
  public final LinearLayout linearLayoutReboot;

  @NonNull
  public final LinearLayout linearLayoutSerial;

  @NonNull
  public final LinearLayout linearLayoutStorage;

  @NonNull
  public final LinearLayout linearLayoutVersion;

  @NonNull
  public final LinearLayout linearLayoutWindow;

  @NonNull
  public final ProgressBar processBar;

  @NonNull
  public final TextView textViewChannelNo;

  @NonNull
  public final TextView textViewCreateTime;

  @NonNull
  public final TextView textViewFeature;

  @NonNull
  public final TextView textViewLinkRtmpTitle;

  @NonNull
  public final TextView textViewLinkTitle;

  @NonNull
  public final TextView textViewModel;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewNewVersion;

  @NonNull
  public final TextView textViewReboot;

  @NonNull
  public final TextView textViewRemove;

  @NonNull
  public final TextView textViewSerial;

  @NonNull
  public final TextView textViewSerialNvr;

  @NonNull
  public final TextView textViewStorage;

  /**
   * Declared as the platform android.widget.TextView, while the other text fields use the carbon
   * TextView, so the layout element for this id only has to be a platform TextView.
   */
  @NonNull
  public final android.widget.TextView textViewStorageTip;

  @NonNull
  public final TextView textViewVersion;

  @NonNull
  public final TextView textViewWindow;

  @NonNull
  public final MaterialToolbar topAppbar;

  /**
   * Private, so instances come only from bind. Many neighbouring parameters share a type, so a
   * swapped argument in the call from bind would still compile; keep that call in the same order
   * as this parameter list.
   */
  private FragmentCameraSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull carbon.widget.ConstraintLayout constraintLayoutLink,
      @NonNull MaterialDivider divider, @NonNull MaterialDivider divider1,
      @NonNull MaterialDivider divider2, @NonNull TextView editTextLink,
      @NonNull TextView editTextLinkRtmp, @NonNull ImageView imageViewLinkEdit,
      @NonNull ImageView imageViewRtmpEdit, @NonNull ImageView imageViewWindowAdd,
      @NonNull ImageView imageViewWindowDelete, @NonNull ImageView imageViewWindowEnter,
      @NonNull LinearLayout linearLayoutChannelNo, @NonNull LinearLayout linearLayoutFeature,
      @NonNull LinearLayout linearLayoutInfoTitle, @NonNull LinearLayout linearLayoutModel,
      @NonNull LinearLayout linearLayoutName, @NonNull LinearLayout linearLayoutNewVersion,
      @NonNull LinearLayout linearLayoutReboot, @NonNull LinearLayout linearLayoutSerial,
      @NonNull LinearLayout linearLayoutStorage, @NonNull LinearLayout linearLayoutVersion,
      @NonNull LinearLayout linearLayoutWindow, @NonNull ProgressBar processBar,
      @NonNull TextView textViewChannelNo, @NonNull TextView textViewCreateTime,
      @NonNull TextView textViewFeature, @NonNull TextView textViewLinkRtmpTitle,
      @NonNull TextView textViewLinkTitle, @NonNull TextView textViewModel,
      @NonNull TextView textViewName, @NonNull TextView textViewNewVersion,
      @NonNull TextView textViewReboot, @NonNull TextView textViewRemove,
      @NonNull TextView textViewSerial, @NonNull TextView textViewSerialNvr,
      @NonNull TextView textViewStorage, @NonNull android.widget.TextView textViewStorageTip,
      @NonNull TextView textViewVersion, @NonNull TextView textViewWindow,
      @NonNull MaterialToolbar topAppbar) {
    // Plain assignments with no null checks: the non-null guarantee comes from bind rejecting any
    // missing view before it calls here.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.constraintLayoutLink = constraintLayoutLink;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.editTextLink = editTextLink;
    this.editTextLinkRtmp = editTextLinkRtmp;
    this.imageViewLinkEdit = imageViewLinkEdit;
    this.imageViewRtmpEdit = imageViewRtmpEdit;
    this.imageViewWindowAdd = imageViewWindowAdd;
    this.imageViewWindowDelete = imageViewWindowDelete;
    this.imageViewWindowEnter = imageViewWindowEnter;
    this.linearLayoutChannelNo = linearLayoutChannelNo;
    this.linearLayoutFeature = linearLayoutFeature;
    this.linearLayoutInfoTitle = linearLayoutInfoTitle;
    this.linearLayoutModel = linearLayoutModel;
    this.linearLayoutName = linearLayoutName;
    this.linearLayoutNewVersion = linearLayoutNewVersion;
    this.linearLayoutReboot = linearLayoutReboot;
    this.linearLayoutSerial = linearLayoutSerial;
    this.linearLayoutStorage = linearLayoutStorage;
    this.linearLayoutVersion = linearLayoutVersion;
    this.linearLayoutWindow = linearLayoutWindow;
    this.processBar = processBar;
    this.textViewChannelNo = textViewChannelNo;
    this.textViewCreateTime = textViewCreateTime;
    this.textViewFeature = textViewFeature;
    this.textViewLinkRtmpTitle = textViewLinkRtmpTitle;
    this.textViewLinkTitle = textViewLinkTitle;
    this.textViewModel = textViewModel;
    this.textViewName = textViewName;
    this.textViewNewVersion = textViewNewVersion;
    this.textViewReboot = textViewReboot;
    this.textViewRemove = textViewRemove;
    this.textViewSerial = textViewSerial;
    this.textViewSerialNvr = textViewSerialNvr;
    this.textViewStorage = textViewStorage;
    this.textViewStorageTip = textViewStorageTip;
    this.textViewVersion = textViewVersion;
    this.textViewWindow = textViewWindow;
    this.topAppbar = topAppbar;
  }

  /**
   * Returns the very view that was passed to bind, not a new container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not derived from any container, and
   * the caller must add the root to a parent itself.
   */
  @NonNull
  public static FragmentCameraSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; when
   * false, parent may be null.
   */
  @NonNull
  public static FragmentCameraSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when a parent is given. The parent still supplies layout
    // params for the new root, and the call returns the layout's own root rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_camera_setting, parent, false);
    // Attaching by hand after inflation gives the same tree as letting the inflater attach, while
    // keeping root pointed at the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as its root is the root of this layout; the
   * view passed in becomes the binding's root.
   */
  @NonNull
  public static FragmentCameraSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A labeled block serves as a forward jump: any break leaves it with id still holding the
    // failed lookup, and only a complete run reaches the return inside. For example, if divider1
    // is absent, the checks for appBarLayout, constraintLayoutLink and divider pass, id is set to
    // R.id.divider1, the lookup returns null, and control jumps straight to the error after the
    // block, skipping every later lookup.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id. Its generic result is cast to the declared type on assignment, so a view of an
      // incompatible class throws ClassCastException instead of reaching the null check.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayoutLink;
      carbon.widget.ConstraintLayout constraintLayoutLink = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutLink == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      MaterialDivider divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      MaterialDivider divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.editTextLink;
      TextView editTextLink = ViewBindings.findChildViewById(rootView, id);
      if (editTextLink == null) {
        break missingId;
      }

      id = R.id.editTextLinkRtmp;
      TextView editTextLinkRtmp = ViewBindings.findChildViewById(rootView, id);
      if (editTextLinkRtmp == null) {
        break missingId;
      }

      id = R.id.imageViewLinkEdit;
      ImageView imageViewLinkEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLinkEdit == null) {
        break missingId;
      }

      id = R.id.imageViewRtmpEdit;
      ImageView imageViewRtmpEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRtmpEdit == null) {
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

      id = R.id.linearLayoutChannelNo;
      LinearLayout linearLayoutChannelNo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutChannelNo == null) {
        break missingId;
      }

      id = R.id.linearLayoutFeature;
      LinearLayout linearLayoutFeature = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFeature == null) {
        break missingId;
      }

      id = R.id.linearLayoutInfoTitle;
      LinearLayout linearLayoutInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutInfoTitle == null) {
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

      id = R.id.linearLayoutNewVersion;
      LinearLayout linearLayoutNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNewVersion == null) {
        break missingId;
      }

      id = R.id.linearLayoutReboot;
      LinearLayout linearLayoutReboot = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutReboot == null) {
        break missingId;
      }

      id = R.id.linearLayoutSerial;
      LinearLayout linearLayoutSerial = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSerial == null) {
        break missingId;
      }

      id = R.id.linearLayoutStorage;
      LinearLayout linearLayoutStorage = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutStorage == null) {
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

      id = R.id.processBar;
      ProgressBar processBar = ViewBindings.findChildViewById(rootView, id);
      if (processBar == null) {
        break missingId;
      }

      id = R.id.textViewChannelNo;
      TextView textViewChannelNo = ViewBindings.findChildViewById(rootView, id);
      if (textViewChannelNo == null) {
        break missingId;
      }

      id = R.id.textViewCreateTime;
      TextView textViewCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreateTime == null) {
        break missingId;
      }

      id = R.id.textViewFeature;
      TextView textViewFeature = ViewBindings.findChildViewById(rootView, id);
      if (textViewFeature == null) {
        break missingId;
      }

      id = R.id.textViewLinkRtmpTitle;
      TextView textViewLinkRtmpTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewLinkRtmpTitle == null) {
        break missingId;
      }

      id = R.id.textViewLinkTitle;
      TextView textViewLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewLinkTitle == null) {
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

      id = R.id.textViewNewVersion;
      TextView textViewNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewVersion == null) {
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

      id = R.id.textViewSerial;
      TextView textViewSerial = ViewBindings.findChildViewById(rootView, id);
      if (textViewSerial == null) {
        break missingId;
      }

      id = R.id.textViewSerialNvr;
      TextView textViewSerialNvr = ViewBindings.findChildViewById(rootView, id);
      if (textViewSerialNvr == null) {
        break missingId;
      }

      id = R.id.textViewStorage;
      TextView textViewStorage = ViewBindings.findChildViewById(rootView, id);
      if (textViewStorage == null) {
        break missingId;
      }

      id = R.id.textViewStorageTip;
      // The target type here is android.widget.TextView, so this lookup accepts a platform
      // TextView, unlike the carbon TextView lookups around it.
      android.widget.TextView textViewStorageTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewStorageTip == null) {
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

      id = R.id.topAppbar;
      MaterialToolbar topAppbar = ViewBindings.findChildViewById(rootView, id);
      if (topAppbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView throws ClassCastException
      // if the layout root is not an androidx ConstraintLayout.
      return new FragmentCameraSettingBinding((ConstraintLayout) rootView, appBarLayout,
          constraintLayoutLink, divider, divider1, divider2, editTextLink, editTextLinkRtmp,
          imageViewLinkEdit, imageViewRtmpEdit, imageViewWindowAdd, imageViewWindowDelete,
          imageViewWindowEnter, linearLayoutChannelNo, linearLayoutFeature, linearLayoutInfoTitle,
          linearLayoutModel, linearLayoutName, linearLayoutNewVersion, linearLayoutReboot,
          linearLayoutSerial, linearLayoutStorage, linearLayoutVersion, linearLayoutWindow,
          processBar, textViewChannelNo, textViewCreateTime, textViewFeature, textViewLinkRtmpTitle,
          textViewLinkTitle, textViewModel, textViewName, textViewNewVersion, textViewReboot,
          textViewRemove, textViewSerial, textViewSerialNvr, textViewStorage, textViewStorageTip,
          textViewVersion, textViewWindow, topAppbar);
    }
    // Reached only through a break. getResourceName turns the failing id into its full resource
    // name, of the form package:type/entry, and throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound instance; the
    // message names the first missing view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
