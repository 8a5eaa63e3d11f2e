/*
 * Binds activity_shdtkfail to typed fields: a RelativeLayout root, the rlayout_commom_content
 * container, a title wrapped in TitileLeftImgRightImgBinding, and a contact TextView. inflate
 * builds the tree and delegates to bind, which checks the three required children in a fixed
 * order. bind returns a binding with all fields non-null, or throws a NullPointerException naming
 * the first child it could not find.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrezo.tornado.R;

public final class ActivityShdtkfailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same instance as rootView, because the root is passed for both.
   */
  @NonNull
  public final RelativeLayout activityShouHouDetailProcessing;

  @NonNull
  public final RelativeLayout rlayoutCommomContent;

  /**
   * A nested binding, not the raw title view.
   */
  @NonNull
  public final TitileLeftImgRightImgBinding title;

  @NonNull
  public final TextView txtContactPlatform;

  private ActivityShdtkfailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityShouHouDetailProcessing,
      @NonNull RelativeLayout rlayoutCommomContent, @NonNull TitileLeftImgRightImgBinding title,
      @NonNull TextView txtContactPlatform) {
    this.rootView = rootView;
    this.activityShouHouDetailProcessing = activityShouHouDetailProcessing;
    this.rlayoutCommomContent = rlayoutCommomContent;
    this.title = title;
    this.txtContactPlatform = txtContactPlatform;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShdtkfailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShdtkfailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout root, and attaching is handled
    // separately below.
    View root = inflater.inflate(R.layout.activity_shdtkfail, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShdtkfailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Throws ClassCastException unless the root view is a RelativeLayout.
      RelativeLayout activityShouHouDetailProcessing = (RelativeLayout) rootView;

      id = R.id.rlayout_commom_content;
      RelativeLayout rlayoutCommomContent = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutCommomContent == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Only runs once title is known to be non-null.
      TitileLeftImgRightImgBinding binding_title = TitileLeftImgRightImgBinding.bind(title);

      id = R.id.txt_contact_platform;
      TextView txtContactPlatform = ViewBindings.findChildViewById(rootView, id);
      if (txtContactPlatform == null) {
        break missingId;
      }

      // The root is handed over twice, as rootView and as activityShouHouDetailProcessing.
      return new ActivityShdtkfailBinding((RelativeLayout) rootView, activityShouHouDetailProcessing,
          rlayoutCommomContent, binding_title, txtContactPlatform);
    }
    // For example, with title missing, rlayout_commom_content has already been found and id equals
    // R.id.title when the break fires. txt_contact_platform is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
