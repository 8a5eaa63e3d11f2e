/*
 * Connects the views of the fragment_setting layout to typed final fields, so callers reach each
 * view without repeated id lookups. Both inflate overloads inflate the layout and pass the
 * inflated root to bind. bind finds every required child by id, in a fixed order, and hands them
 * all to the private constructor, which only stores the references. If any lookup comes back null,
 * bind throws a NullPointerException naming that id, so a binding object exists only when every
 * listed view was found. getRoot returns the outer LinearLayout for the caller to use as the
 * fragment's view.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.TemplateTitleBar;

/**
 * Immutable holder: every field is final and assigned once in the constructor, and no other code
 * in the class changes them after construction.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it receives to LinearLayout, so
   * the layout's root element must be a LinearLayout or that cast throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridLayout gridLayout;

  /**
   * Declared with the imported carbon.widget.ImageView, not android.widget.ImageView, so callers
   * get that library's API.
   */
  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutDebug;

  @NonNull
  public final LinearLayout linearLayoutDebugList;

  /**
   * Written with the fully qualified carbon.widget name because the unqualified LinearLayout
   * already refers to the imported android.widget class; the two types are not interchangeable.
   */
  @NonNull
  public final carbon.widget.LinearLayout linearLayoutDebugTitle;

  @NonNull
  public final carbon.widget.LinearLayout linearLayoutIpc;

  @NonNull
  public final carbon.widget.LinearLayout linearLayoutNewNotify;

  @NonNull
  public final carbon.widget.LinearLayout linearLayoutPrivacy;

  @NonNull
  public final carbon.widget.LinearLayout linearLayoutThirdParty;

  /**
   * Declared as carbon.widget.LinearLayout, so code using this field must work with that type's
   * API whatever the field name suggests.
   */
  @NonNull
  public final carbon.widget.LinearLayout relativeLayoutBuildBaseUrl;

  @NonNull
  public final carbon.widget.LinearLayout relativeLayoutMini;

  @NonNull
  public final carbon.widget.LinearLayout relativeLayoutPopZoom;

  @NonNull
  public final SwitchCompat switchDebugMode;

  @NonNull
  public final SwitchCompat switchLeakCanary;

  @NonNull
  public final SwitchCompat switchPopwindow;

  @NonNull
  public final SwitchCompat switchStartDemo;

  /**
   * Project view type; the binding only holds the reference and does no setup of it.
   */
  @NonNull
  public final TemplateTitleBar templateTitleBar;

  @NonNull
  public final TextView textViewAgencyId;

  @NonNull
  public final TextView textViewBuildBaseUrl;

  @NonNull
  public final TextView textViewBuildBaseUrlTip;

  @NonNull
  public final TextView textViewChannel;

  @NonNull
  public final TextView textViewDebugTitle;

  @NonNull
  public final TextView textViewDeviceId;

  @NonNull
  public final TextView textViewDeviceVersion;

  @NonNull
  public final TextView textViewGitCommit;

  @NonNull
  public final TextView textViewMini;

  @NonNull
  public final TextView textViewMiniTip;

  @NonNull
  public final TextView textViewPopZoom;

  @NonNull
  public final TextView textViewPopZoomTip;

  @NonNull
  public final TextView textViewReleaseTime;

  @NonNull
  public final TextView textViewUserId;

  /**
   * Private, so instances come only from bind. Many neighbouring parameters share a type (fourteen
   * TextViews in a row, for example), so swapping two of them in the call from bind would still
   * compile and silently wire the wrong view to a field.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull GridLayout gridLayout,
      @NonNull ImageView imageViewArrow, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayoutDebug, @NonNull LinearLayout linearLayoutDebugList,
      @NonNull carbon.widget.LinearLayout linearLayoutDebugTitle,
      @NonNull carbon.widget.LinearLayout linearLayoutIpc,
      @NonNull carbon.widget.LinearLayout linearLayoutNewNotify,
      @NonNull carbon.widget.LinearLayout linearLayoutPrivacy,
      @NonNull carbon.widget.LinearLayout linearLayoutThirdParty,
      @NonNull carbon.widget.LinearLayout relativeLayoutBuildBaseUrl,
      @NonNull carbon.widget.LinearLayout relativeLayoutMini,
      @NonNull carbon.widget.LinearLayout relativeLayoutPopZoom, @NonNull SwitchCompat switchDebugMode,
      @NonNull SwitchCompat switchLeakCanary, @NonNull SwitchCompat switchPopwindow,
      @NonNull SwitchCompat switchStartDemo, @NonNull TemplateTitleBar templateTitleBar,
      @NonNull TextView textViewAgencyId, @NonNull TextView textViewBuildBaseUrl,
      @NonNull TextView textViewBuildBaseUrlTip, @NonNull TextView textViewChannel,
      @NonNull TextView textViewDebugTitle, @NonNull TextView textViewDeviceId,
      @NonNull TextView textViewDeviceVersion, @NonNull TextView textViewGitCommit,
      @NonNull TextView textViewMini, @NonNull TextView textViewMiniTip,
      @NonNull TextView textViewPopZoom, @NonNull TextView textViewPopZoomTip,
      @NonNull TextView textViewReleaseTime, @NonNull TextView textViewUserId) {
    // Plain stores with no null checks; non-null values are guaranteed only because bind returns
    // early with an exception on any missing view.
    this.rootView = rootView;
    this.gridLayout = gridLayout;
    this.imageViewArrow = imageViewArrow;
    this.linearLayout = linearLayout;
    this.linearLayoutDebug = linearLayoutDebug;
    this.linearLayoutDebugList = linearLayoutDebugList;
    this.linearLayoutDebugTitle = linearLayoutDebugTitle;
    this.linearLayoutIpc = linearLayoutIpc;
    this.linearLayoutNewNotify = linearLayoutNewNotify;
    this.linearLayoutPrivacy = linearLayoutPrivacy;
    this.linearLayoutThirdParty = linearLayoutThirdParty;
    this.relativeLayoutBuildBaseUrl = relativeLayoutBuildBaseUrl;
    this.relativeLayoutMini = relativeLayoutMini;
    this.relativeLayoutPopZoom = relativeLayoutPopZoom;
    this.switchDebugMode = switchDebugMode;
    this.switchLeakCanary = switchLeakCanary;
    this.switchPopwindow = switchPopwindow;
    this.switchStartDemo = switchStartDemo;
    this.templateTitleBar = templateTitleBar;
    this.textViewAgencyId = textViewAgencyId;
    this.textViewBuildBaseUrl = textViewBuildBaseUrl;
    this.textViewBuildBaseUrlTip = textViewBuildBaseUrlTip;
    this.textViewChannel = textViewChannel;
    this.textViewDebugTitle = textViewDebugTitle;
    this.textViewDeviceId = textViewDeviceId;
    this.textViewDeviceVersion = textViewDeviceVersion;
    this.textViewGitCommit = textViewGitCommit;
    this.textViewMini = textViewMini;
    this.textViewMiniTip = textViewMiniTip;
    this.textViewPopZoom = textViewPopZoom;
    this.textViewPopZoomTip = textViewPopZoomTip;
    this.textViewReleaseTime = textViewReleaseTime;
    this.textViewUserId = textViewUserId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance on every call, with the return type narrowed from View to
    // LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment. With a null parent, LayoutInflater cannot apply the
    // root element's layout_ attributes, so the caller must set layout params when adding the view
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards, because with true
    // LayoutInflater returns the parent rather than the inflated layout, and bind needs the
    // layout's own root to find the children and to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // The parent is used only to resolve layout params during inflation; adding happens here, so
    // calling with attachToParent true and a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Labeled block: each break skips the return at the end of the block and falls through to the
    // exception below, so the code after the block runs only when some lookup failed.
    missingId: {
      // The lookup order sets which id is reported: if several views are missing, only the first
      // in this sequence appears in the exception message.
      id = R.id.grid_layout;
      // findChildViewById searches rootView's descendants and returns null when the id is absent;
      // its generic result is checked against the variable's type on assignment, so a view of
      // another class under this id raises ClassCastException here rather than a missing-view
      // error.
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.image_view_arrow;
      ImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linear_layout_debug;
      LinearLayout linearLayoutDebug = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDebug == null) {
        break missingId;
      }

      id = R.id.linear_layout_debug_list;
      LinearLayout linearLayoutDebugList = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDebugList == null) {
        break missingId;
      }

      id = R.id.linear_layout_debug_title;
      carbon.widget.LinearLayout linearLayoutDebugTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDebugTitle == null) {
        break missingId;
      }

      id = R.id.linear_layout_ipc;
      carbon.widget.LinearLayout linearLayoutIpc = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutIpc == null) {
        break missingId;
      }

      id = R.id.linear_layout_new_notify;
      carbon.widget.LinearLayout linearLayoutNewNotify = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNewNotify == null) {
        break missingId;
      }

      id = R.id.linear_layout_privacy;
      carbon.widget.LinearLayout linearLayoutPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPrivacy == null) {
        break missingId;
      }

      id = R.id.linear_layout_third_party;
      carbon.widget.LinearLayout linearLayoutThirdParty = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutThirdParty == null) {
        break missingId;
      }

      id = R.id.relative_layout_build_base_url;
      carbon.widget.LinearLayout relativeLayoutBuildBaseUrl = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutBuildBaseUrl == null) {
        break missingId;
      }

      id = R.id.relative_layout_mini;
      carbon.widget.LinearLayout relativeLayoutMini = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMini == null) {
        break missingId;
      }

      id = R.id.relative_layout_pop_zoom;
      carbon.widget.LinearLayout relativeLayoutPopZoom = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPopZoom == null) {
        break missingId;
      }

      // The resource id name is used exactly as declared in the layout, including its camelCase
      // form, so renaming it there requires updating this constant.
      id = R.id.switchDebugMode;
      SwitchCompat switchDebugMode = ViewBindings.findChildViewById(rootView, id);
      if (switchDebugMode == null) {
        break missingId;
      }

      id = R.id.switch_leak_canary;
      SwitchCompat switchLeakCanary = ViewBindings.findChildViewById(rootView, id);
      if (switchLeakCanary == null) {
        break missingId;
      }

      id = R.id.switch_popwindow;
      SwitchCompat switchPopwindow = ViewBindings.findChildViewById(rootView, id);
      if (switchPopwindow == null) {
        break missingId;
      }

      id = R.id.switchStartDemo;
      SwitchCompat switchStartDemo = ViewBindings.findChildViewById(rootView, id);
      if (switchStartDemo == null) {
        break missingId;
      }

      // TemplateTitleBar must be the actual class (or a subclass) of the view with this id in the
      // layout, or the assignment's type check fails.
      id = R.id.template_title_bar;
      TemplateTitleBar templateTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (templateTitleBar == null) {
        break missingId;
      }

      id = R.id.text_view_agency_id;
      TextView textViewAgencyId = ViewBindings.findChildViewById(rootView, id);
      if (textViewAgencyId == null) {
        break missingId;
      }

      id = R.id.text_view_build_base_url;
      TextView textViewBuildBaseUrl = ViewBindings.findChildViewById(rootView, id);
      if (textViewBuildBaseUrl == null) {
        break missingId;
      }

      id = R.id.text_view_build_base_url_tip;
      TextView textViewBuildBaseUrlTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewBuildBaseUrlTip == null) {
        break missingId;
      }

      id = R.id.text_view_channel;
      TextView textViewChannel = ViewBindings.findChildViewById(rootView, id);
      if (textViewChannel == null) {
        break missingId;
      }

      id = R.id.text_view_debug_title;
      TextView textViewDebugTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDebugTitle == null) {
        break missingId;
      }

      id = R.id.text_view_device_id;
      TextView textViewDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeviceId == null) {
        break missingId;
      }

      id = R.id.text_view_device_version;
      TextView textViewDeviceVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeviceVersion == null) {
        break missingId;
      }

      id = R.id.text_view_git_commit;
      TextView textViewGitCommit = ViewBindings.findChildViewById(rootView, id);
      if (textViewGitCommit == null) {
        break missingId;
      }

      id = R.id.text_view_mini;
      TextView textViewMini = ViewBindings.findChildViewById(rootView, id);
      if (textViewMini == null) {
        break missingId;
      }

      id = R.id.text_view_mini_tip;
      TextView textViewMiniTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewMiniTip == null) {
        break missingId;
      }

      id = R.id.text_view_pop_zoom;
      TextView textViewPopZoom = ViewBindings.findChildViewById(rootView, id);
      if (textViewPopZoom == null) {
        break missingId;
      }

      id = R.id.text_view_pop_zoom_tip;
      TextView textViewPopZoomTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewPopZoomTip == null) {
        break missingId;
      }

      id = R.id.text_view_release_time;
      TextView textViewReleaseTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewReleaseTime == null) {
        break missingId;
      }

      // Last lookup; reaching the next statement means all thirty-two child views were found.
      id = R.id.text_view_user_id;
      TextView textViewUserId = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserId == null) {
        break missingId;
      }

      // The root cast happens only after every child lookup succeeds, so a missing child is
      // reported before a wrong root type would be. The argument order must match the
      // constructor's parameter order one for one.
      return new FragmentSettingBinding((LinearLayout) rootView, gridLayout, imageViewArrow,
          linearLayout, linearLayoutDebug, linearLayoutDebugList, linearLayoutDebugTitle,
          linearLayoutIpc, linearLayoutNewNotify, linearLayoutPrivacy, linearLayoutThirdParty,
          relativeLayoutBuildBaseUrl, relativeLayoutMini, relativeLayoutPopZoom, switchDebugMode,
          switchLeakCanary, switchPopwindow, switchStartDemo, templateTitleBar, textViewAgencyId,
          textViewBuildBaseUrl, textViewBuildBaseUrlTip, textViewChannel, textViewDebugTitle,
          textViewDeviceId, textViewDeviceVersion, textViewGitCommit, textViewMini, textViewMiniTip,
          textViewPopZoom, textViewPopZoomTip, textViewReleaseTime, textViewUserId);
    }
    // Reached only through a break, with id still holding the failing lookup's value;
    // getResourceName turns it into package:type/entry form, for example ending in
    // id/text_view_user_id when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound object;
    // the message is the fixed prefix followed by the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
