/*
 * Binds the activity_sdhunhandle_seller layout to typed fields. These are a RelativeLayout root,
 * the rlayout_commom_content container, and the title wrapped in its own
 * TitileLeftImgRightImgBinding. inflate builds the tree and delegates to bind, which checks the
 * two required children in order. bind throws a NullPointerException naming the first one missing;
 * otherwise every field is non-null.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrezo.tornado.R;

public final class ActivitySdhunhandleSellerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout activityShouHouDetailProcessing;

  @NonNull
  public final RelativeLayout rlayoutCommomContent;

  @NonNull
  public final TitileLeftImgRightImgBinding title;

  private ActivitySdhunhandleSellerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityShouHouDetailProcessing,
      @NonNull RelativeLayout rlayoutCommomContent, @NonNull TitileLeftImgRightImgBinding title) {
    this.rootView = rootView;
    this.activityShouHouDetailProcessing = activityShouHouDetailProcessing;
    this.rlayoutCommomContent = rlayoutCommomContent;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySdhunhandleSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySdhunhandleSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root. parent, when given,
    // only shapes layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_sdhunhandle_seller, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySdhunhandleSellerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Throws ClassCastException unless the root is a RelativeLayout.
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
      // Only reached with a non-null title, because the null check breaks out first.
      TitileLeftImgRightImgBinding binding_title = TitileLeftImgRightImgBinding.bind(title);

      return new ActivitySdhunhandleSellerBinding((RelativeLayout) rootView,
          activityShouHouDetailProcessing, rlayoutCommomContent, binding_title);
    }
    // id holds the ID of the failed lookup. For example, it names rlayout_commom_content when that
    // view is absent, because title is only checked afterward.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
