/*
 * Gives typed access to the views of the activity_sdhpprocessing_seller layout. Both inflate
 * overloads create the view tree and pass it to bind. bind looks up each required child by ID,
 * wraps the title child in a TitileLeftImgRightImgBinding, and builds the binding through the
 * private constructor. If any required view is absent, bind throws a NullPointerException naming
 * the first missing ID, so every field of a returned binding is non-null. The binding holds no
 * other state, and its fields are final and set once.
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

import com.alrezo.tornado.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivitySdhpprocessingSellerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityShouHouDetailProcessing;

  @NonNull
  public final LinearLayout llayoutHuanhuo;

  @NonNull
  public final LinearLayout llayoutJintuikuan;

  @NonNull
  public final LinearLayout llayoutTuiohuotuikuan;

  @NonNull
  public final RelativeLayout rlayoutCommomContent;

  /**
   * A nested binding over the included title view, stored instead of the view itself, so the
   * title's children are reached through it.
   */
  @NonNull
  public final TitileLeftImgRightImgBinding title;

  @NonNull
  public final TextView txtAgree;

  @NonNull
  public final TextView txtApplyPlatform;

  @NonNull
  public final TextView txtReject;

  @NonNull
  public final TextView txtUphandleTimeTuihuotuikuan;

  @NonNull
  public final TextView txtUphandleTimeTuikuan;

  /**
   * Stores the views as given without checks. bind is the only caller and has already rejected
   * nulls.
   */
  private ActivitySdhpprocessingSellerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityShouHouDetailProcessing, @NonNull LinearLayout llayoutHuanhuo,
      @NonNull LinearLayout llayoutJintuikuan, @NonNull LinearLayout llayoutTuiohuotuikuan,
      @NonNull RelativeLayout rlayoutCommomContent, @NonNull TitileLeftImgRightImgBinding title,
      @NonNull TextView txtAgree, @NonNull TextView txtApplyPlatform, @NonNull TextView txtReject,
      @NonNull TextView txtUphandleTimeTuihuotuikuan, @NonNull TextView txtUphandleTimeTuikuan) {
    this.rootView = rootView;
    this.activityShouHouDetailProcessing = activityShouHouDetailProcessing;
    this.llayoutHuanhuo = llayoutHuanhuo;
    this.llayoutJintuikuan = llayoutJintuikuan;
    this.llayoutTuiohuotuikuan = llayoutTuiohuotuikuan;
    this.rlayoutCommomContent = rlayoutCommomContent;
    this.title = title;
    this.txtAgree = txtAgree;
    this.txtApplyPlatform = txtApplyPlatform;
    this.txtReject = txtReject;
    this.txtUphandleTimeTuihuotuikuan = txtUphandleTimeTuihuotuikuan;
    this.txtUphandleTimeTuikuan = txtUphandleTimeTuikuan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySdhpprocessingSellerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySdhpprocessingSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than
    // parent. A non-null parent only supplies layout params, and attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.activity_sdhpprocessing_seller, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, because with a null parent
      // this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySdhpprocessingSellerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The cast throws ClassCastException if the root view is not a RelativeLayout, before any
      // child lookup runs.
      RelativeLayout rlayoutShdetailSeller = (RelativeLayout) rootView;

      // Lookups run in this fixed order and stop at the first null, so when several views are
      // missing only the earliest is reported. For example, if txt_agree and txt_reject are both
      // absent, the message names txt_agree.
      id = R.id.llayout_huanhuo;
      LinearLayout llayoutHuanhuo = ViewBindings.findChildViewById(rootView, id);
      if (llayoutHuanhuo == null) {
        break missingId;
      }

      id = R.id.llayout_jintuikuan;
      LinearLayout llayoutJintuikuan = ViewBindings.findChildViewById(rootView, id);
      if (llayoutJintuikuan == null) {
        break missingId;
      }

      id = R.id.llayout_tuiohuotuikuan;
      LinearLayout llayoutTuiohuotuikuan = ViewBindings.findChildViewById(rootView, id);
      if (llayoutTuiohuotuikuan == null) {
        break missingId;
      }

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
      // Runs only after title was found, so it never receives null.
      TitileLeftImgRightImgBinding binding_title = TitileLeftImgRightImgBinding.bind(title);

      id = R.id.txt_agree;
      TextView txtAgree = ViewBindings.findChildViewById(rootView, id);
      if (txtAgree == null) {
        break missingId;
      }

      id = R.id.txt_apply_platform;
      TextView txtApplyPlatform = ViewBindings.findChildViewById(rootView, id);
      if (txtApplyPlatform == null) {
        break missingId;
      }

      id = R.id.txt_reject;
      TextView txtReject = ViewBindings.findChildViewById(rootView, id);
      if (txtReject == null) {
        break missingId;
      }

      id = R.id.txt_uphandle_time_tuihuotuikuan;
      TextView txtUphandleTimeTuihuotuikuan = ViewBindings.findChildViewById(rootView, id);
      if (txtUphandleTimeTuihuotuikuan == null) {
        break missingId;
      }

      id = R.id.txt_uphandle_time_tuikuan;
      TextView txtUphandleTimeTuikuan = ViewBindings.findChildViewById(rootView, id);
      if (txtUphandleTimeTuikuan == null) {
        break missingId;
      }

      // The root is passed twice: once as the private root and once as the public
      // activityShouHouDetailProcessing field.
      return new ActivitySdhpprocessingSellerBinding((RelativeLayout) rootView, rlayoutShdetailSeller,
          llayoutHuanhuo, llayoutJintuikuan, llayoutTuiohuotuikuan, rlayoutCommomContent,
          binding_title, txtAgree, txtApplyPlatform, txtReject, txtUphandleTimeTuihuotuikuan,
          txtUphandleTimeTuikuan);
    }
    // Reached only through break, with id still holding the ID whose lookup returned null.
    // getResourceName expands it into the package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
