/*
 * Binds the EvaluateEditDialogFragment layout to the fragment's view fields with ButterKnife:
 * title and close image, goods image and name, review text box, photo grid, three rating bars,
 * anonymous toggle, button, and the areas showing an existing review and its addition. The
 * constructor takes the root view to search explicitly rather than finding it itself. Every lookup
 * is required and typed, so any absent id or wrong widget class throws while the binding is built.
 * No click listeners are attached here, so unbind only nulls the bound fields and marks itself
 * cleared; calling it twice throws.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.evaluate;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alrezo.tornado.R;
import com.willy.ratingbar.ScaleRatingBar;

public class EvaluateEditDialogFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value tells unbind the fields were already cleared.
   */
  private EvaluateEditDialogFragment target;

  /**
   * Only this two-argument constructor exists; the caller supplies the view to search.
   */
  public EvaluateEditDialogFragment_ViewBinding(EvaluateEditDialogFragment target, View source) {
    this.target = target;

    // Each lookup searches under source by id, throws if the id is not found, and casts to the
    // given class, throwing again on a type mismatch; the quoted text names the field in the
    // error.
    target.mRelativeLayoutOutside = Utils.findRequiredViewAsType(source, R.id.relative_layout_outside, "field 'mRelativeLayoutOutside'", RelativeLayout.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
    target.mImageViewClose = Utils.findRequiredViewAsType(source, R.id.image_view_close, "field 'mImageViewClose'", ImageView.class);
    target.mImageViewGoodsImage = Utils.findRequiredViewAsType(source, R.id.image_view_goods_image, "field 'mImageViewGoodsImage'", ImageView.class);
    target.mTextViewGoodsName = Utils.findRequiredViewAsType(source, R.id.text_view_goods_name, "field 'mTextViewGoodsName'", TextView.class);
    target.mEditTextContent = Utils.findRequiredViewAsType(source, R.id.edit_text_content, "field 'mEditTextContent'", EditText.class);
    // The photo grid is a BGASortableNinePhotoLayout, so the view with this id must be of that
    // library class or the cast fails.
    target.mSelectPhotoLayout = Utils.findRequiredViewAsType(source, R.id.select_photo_layout, "field 'mSelectPhotoLayout'", BGASortableNinePhotoLayout.class);
    target.mImageViewScore = Utils.findRequiredViewAsType(source, R.id.image_view_score, "field 'mImageViewScore'", ImageView.class);
    target.mLinearLayoutRating = Utils.findRequiredViewAsType(source, R.id.linear_layout_rating, "field 'mLinearLayoutRating'", LinearLayout.class);
    target.mImageViewAnonymous = Utils.findRequiredViewAsType(source, R.id.image_view_anonymous, "field 'mImageViewAnonymous'", ImageView.class);
    target.mLinearLayoutAnonymous = Utils.findRequiredViewAsType(source, R.id.linear_layout_anonymous, "field 'mLinearLayoutAnonymous'", LinearLayout.class);
    // Bound only as a Button; this binding attaches no click handler to it or to the close image.
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    target.mFrameLayoutBottom = Utils.findRequiredViewAsType(source, R.id.frame_layout_bottom, "field 'mFrameLayoutBottom'", FrameLayout.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mTextViewScoreDesc = Utils.findRequiredViewAsType(source, R.id.text_view_score_desc, "field 'mTextViewScoreDesc'", TextView.class);
    target.mTextViewUserReview = Utils.findRequiredViewAsType(source, R.id.text_view_user_review, "field 'mTextViewUserReview'", TextView.class);
    // The three ScaleRatingBar fields, for describe, express and service, are bound the same way,
    // each requiring its own id.
    target.mRatingBarViewDescribe = Utils.findRequiredViewAsType(source, R.id.rating_bar_view_describe, "field 'mRatingBarViewDescribe'", ScaleRatingBar.class);
    target.mRatingBarViewExpress = Utils.findRequiredViewAsType(source, R.id.rating_bar_view_express, "field 'mRatingBarViewExpress'", ScaleRatingBar.class);
    target.mRatingBarViewService = Utils.findRequiredViewAsType(source, R.id.rating_bar_view_service, "field 'mRatingBarViewService'", ScaleRatingBar.class);
    target.mTextViewUserReviewAdd = Utils.findRequiredViewAsType(source, R.id.text_view_user_review_add, "field 'mTextViewUserReviewAdd'", TextView.class);
    target.mTextViewReviewTime = Utils.findRequiredViewAsType(source, R.id.text_view_review_time, "field 'mTextViewReviewTime'", TextView.class);
    // This review container, and the review-add container bound after it, are plain LinearLayouts.
    target.mLinearLayoutReview = Utils.findRequiredViewAsType(source, R.id.linear_layout_review, "field 'mLinearLayoutReview'", LinearLayout.class);
    target.mTextViewAddTip = Utils.findRequiredViewAsType(source, R.id.text_view_add_tip, "field 'mTextViewAddTip'", TextView.class);
    target.mTextViewAddTime = Utils.findRequiredViewAsType(source, R.id.text_view_add_time, "field 'mTextViewAddTime'", TextView.class);
    target.mLinearLayoutReviewAdd = Utils.findRequiredViewAsType(source, R.id.linear_layout_review_add, "field 'mLinearLayoutReviewAdd'", LinearLayout.class);
    target.mTextViewSpecificationName = Utils.findRequiredViewAsType(source, R.id.text_view_specification_name, "field 'mTextViewSpecificationName'", TextView.class);
    target.mLinearLayoutTitle = Utils.findRequiredViewAsType(source, R.id.linear_layout_title, "field 'mLinearLayoutTitle'", LinearLayout.class);
    target.mImageViewQuotation = Utils.findRequiredViewAsType(source, R.id.image_view_quotation, "field 'mImageViewQuotation'", ImageView.class);
    target.mImageViewQuotationAdd = Utils.findRequiredViewAsType(source, R.id.image_view_quotation_add, "field 'mImageViewQuotationAdd'", ImageView.class);
  }

  @Override
  public void unbind() {
    EvaluateEditDialogFragment target = this.target;
    // Reading target into a local and then nulling the field makes a second unbind throw here
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to these views.
    target.mRelativeLayoutOutside = null;
    target.mTextViewTitle = null;
    target.mImageViewClose = null;
    target.mImageViewGoodsImage = null;
    target.mTextViewGoodsName = null;
    target.mEditTextContent = null;
    target.mSelectPhotoLayout = null;
    target.mImageViewScore = null;
    target.mLinearLayoutRating = null;
    target.mImageViewAnonymous = null;
    target.mLinearLayoutAnonymous = null;
    target.mBtnLogin = null;
    target.mFrameLayoutBottom = null;
    target.mCoordinatorLayout = null;
    target.mTextViewScoreDesc = null;
    target.mTextViewUserReview = null;
    target.mRatingBarViewDescribe = null;
    target.mRatingBarViewExpress = null;
    target.mRatingBarViewService = null;
    target.mTextViewUserReviewAdd = null;
    target.mTextViewReviewTime = null;
    target.mLinearLayoutReview = null;
    target.mTextViewAddTip = null;
    target.mTextViewAddTime = null;
    target.mLinearLayoutReviewAdd = null;
    target.mTextViewSpecificationName = null;
    target.mLinearLayoutTitle = null;
    target.mImageViewQuotation = null;
    // No listeners were attached in the constructor, so no cached views need resetting after this
    // last field.
    target.mImageViewQuotationAdd = null;
  }
}
