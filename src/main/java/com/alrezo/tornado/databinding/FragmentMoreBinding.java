/*
 * Gives typed access to the fragment_more layout: a title bar, a version row with its label, an
 * exit button and many LinearLayout rows. bind looks up twenty children by id under the root in a
 * fixed order. It stops at the first one that is absent and throws with that view's resource name;
 * only when all are found does it build the binding. The root is a LinearLayout exposed through
 * getRoot and again as the linearLayout field. inflate creates the layout, optionally attaches it
 * to a parent, then calls bind.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.Button;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.TemplateTitleBar;

public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutLayout;

  @NonNull
  public final LinearLayout aboutXcLayout;

  @NonNull
  public final LinearLayout cacheLayout;

  @NonNull
  public final LinearLayout contactLayout;

  /**
   * This is a Button from the carbon widget library rather than android.widget.Button, so the
   * layout's exit view must be of that type.
   */
  @NonNull
  public final Button exit;

  @NonNull
  public final LinearLayout feedBackLayout;

  @NonNull
  public final LinearLayout instructionLayout;

  /**
   * Not looked up by id; it is the root view itself.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2fa;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final LinearLayout personalInfoList;

  @NonNull
  public final LinearLayout privacyPermission;

  @NonNull
  public final LinearLayout privacyPolicy;

  @NonNull
  public final LinearLayout privacySetting;

  /**
   * The only RelativeLayout here; versionTag is a separate lookup and is not reached through this
   * field.
   */
  @NonNull
  public final RelativeLayout relativeLayoutVersion;

  @NonNull
  public final TemplateTitleBar templateTitleBar;

  @NonNull
  public final LinearLayout thirdInfoList;

  @NonNull
  public final LinearLayout uploadLayout;

  @NonNull
  public final TextView versionTag;

  @NonNull
  public final LinearLayout xcAnnounceLayout;

  @NonNull
  public final LinearLayout xcReleaseLayout;

  /**
   * Argument order must match the field list; every argument is a view from the same inflated
   * tree.
   */
  private FragmentMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutLayout,
      @NonNull LinearLayout aboutXcLayout, @NonNull LinearLayout cacheLayout,
      @NonNull LinearLayout contactLayout, @NonNull Button exit,
      @NonNull LinearLayout feedBackLayout, @NonNull LinearLayout instructionLayout,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2fa,
      @NonNull LinearLayout noticeLayout, @NonNull LinearLayout personalInfoList,
      @NonNull LinearLayout privacyPermission, @NonNull LinearLayout privacyPolicy,
      @NonNull LinearLayout privacySetting, @NonNull RelativeLayout relativeLayoutVersion,
      @NonNull TemplateTitleBar templateTitleBar, @NonNull LinearLayout thirdInfoList,
      @NonNull LinearLayout uploadLayout, @NonNull TextView versionTag,
      @NonNull LinearLayout xcAnnounceLayout, @NonNull LinearLayout xcReleaseLayout) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.aboutXcLayout = aboutXcLayout;
    this.cacheLayout = cacheLayout;
    this.contactLayout = contactLayout;
    this.exit = exit;
    this.feedBackLayout = feedBackLayout;
    this.instructionLayout = instructionLayout;
    this.linearLayout = linearLayout;
    this.linearLayout2fa = linearLayout2fa;
    this.noticeLayout = noticeLayout;
    this.personalInfoList = personalInfoList;
    this.privacyPermission = privacyPermission;
    this.privacyPolicy = privacyPolicy;
    this.privacySetting = privacySetting;
    this.relativeLayoutVersion = relativeLayoutVersion;
    this.templateTitleBar = templateTitleBar;
    this.thirdInfoList = thirdInfoList;
    this.uploadLayout = uploadLayout;
    this.versionTag = versionTag;
    this.xcAnnounceLayout = xcAnnounceLayout;
    this.xcReleaseLayout = xcReleaseLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that adding to the parent is controlled by the flag below, while
    // the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets any failed lookup skip the constructor and go straight to the throw.
    // id is assigned before each search, so after a break it still holds the missing id. For
    // example, if notice_layout is absent, id equals R.id.notice_layout and the children after it
    // are never searched.
    missingId: {
      id = R.id.about_layout;
      LinearLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.about_xc_layout;
      LinearLayout aboutXcLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutXcLayout == null) {
        break missingId;
      }

      id = R.id.cache_layout;
      LinearLayout cacheLayout = ViewBindings.findChildViewById(rootView, id);
      if (cacheLayout == null) {
        break missingId;
      }

      id = R.id.contact_layout;
      LinearLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.exit;
      // The assignment casts the found view to Button, so a view of another class under this id
      // throws ClassCastException rather than breaking.
      Button exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.feed_back_layout;
      LinearLayout feedBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedBackLayout == null) {
        break missingId;
      }

      id = R.id.instruction_layout;
      LinearLayout instructionLayout = ViewBindings.findChildViewById(rootView, id);
      if (instructionLayout == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so this step can never break; the root must be a
      // LinearLayout, or the cast throws ClassCastException.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.linearLayout2fa;
      LinearLayout linearLayout2fa = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2fa == null) {
        break missingId;
      }

      id = R.id.notice_layout;
      LinearLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.personal_info_list;
      LinearLayout personalInfoList = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoList == null) {
        break missingId;
      }

      id = R.id.privacy_permission;
      LinearLayout privacyPermission = ViewBindings.findChildViewById(rootView, id);
      if (privacyPermission == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      LinearLayout privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.privacy_setting;
      LinearLayout privacySetting = ViewBindings.findChildViewById(rootView, id);
      if (privacySetting == null) {
        break missingId;
      }

      id = R.id.relative_layout_version;
      RelativeLayout relativeLayoutVersion = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutVersion == null) {
        break missingId;
      }

      id = R.id.template_title_bar;
      TemplateTitleBar templateTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (templateTitleBar == null) {
        break missingId;
      }

      id = R.id.third_info_list;
      LinearLayout thirdInfoList = ViewBindings.findChildViewById(rootView, id);
      if (thirdInfoList == null) {
        break missingId;
      }

      id = R.id.upload_layout;
      LinearLayout uploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadLayout == null) {
        break missingId;
      }

      id = R.id.version_tag;
      TextView versionTag = ViewBindings.findChildViewById(rootView, id);
      if (versionTag == null) {
        break missingId;
      }

      id = R.id.xc_announce_layout;
      LinearLayout xcAnnounceLayout = ViewBindings.findChildViewById(rootView, id);
      if (xcAnnounceLayout == null) {
        break missingId;
      }

      id = R.id.xc_release_layout;
      LinearLayout xcReleaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (xcReleaseLayout == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; it is the same object as linearLayout.
      return new FragmentMoreBinding((LinearLayout) rootView, aboutLayout, aboutXcLayout,
          cacheLayout, contactLayout, exit, feedBackLayout, instructionLayout, linearLayout,
          linearLayout2fa, noticeLayout, personalInfoList, privacyPermission, privacyPolicy,
          privacySetting, relativeLayoutVersion, templateTitleBar, thirdInfoList, uploadLayout,
          versionTag, xcAnnounceLayout, xcReleaseLayout);
    }
    // Reached only by a break; getResourceName turns the saved id into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException naming the missing view instead of a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
