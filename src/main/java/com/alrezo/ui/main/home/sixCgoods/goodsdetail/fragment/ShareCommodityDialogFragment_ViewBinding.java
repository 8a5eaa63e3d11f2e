/*
 * Connects the view fields of a ShareCommodityDialogFragment to views in an inflated layout and
 * later releases them. The constructor looks up each view by resource id under the given root view
 * and stores it, cast to the field's type, directly into the fragment's fields. unbind reverses
 * this by nulling every one of those fields. The order of calls is: construct once after the
 * layout exists, then call unbind once; a second unbind throws.
 */
package com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.view.TriangleLeft;
import com.alrezo.view.TriangleRight;

public class ShareCommodityDialogFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null means the bindings were already cleared, which unbind's
   * guard checks.
   */
  private ShareCommodityDialogFragment target;

  /**
   * Must run on the UI thread, and source must be a root view that contains every id below. Each
   * lookup throws if its view is missing or has the wrong type, and the message names the field.
   * For example, if the layout lacks image_view_qr, binding stops at the first lookup and no field
   * is set.
   */
  @UiThread
  public ShareCommodityDialogFragment_ViewBinding(ShareCommodityDialogFragment target,
      View source) {
    this.target = target;

    target.mImageViewQr = Utils.findRequiredViewAsType(source, R.id.image_view_qr, "field 'mImageViewQr'", ImageView.class);
    target.mTextViewCommodityName = Utils.findRequiredViewAsType(source, R.id.text_view_commodity_name, "field 'mTextViewCommodityName'", TextView.class);
    target.mTextViewPrice = Utils.findRequiredViewAsType(source, R.id.text_view_price, "field 'mTextViewPrice'", TextView.class);
    target.mRelativeLayoutInfo = Utils.findRequiredViewAsType(source, R.id.relative_layout_info, "field 'mRelativeLayoutInfo'", RelativeLayout.class);
    target.mTextViewShareFromNjf = Utils.findRequiredViewAsType(source, R.id.text_view_share_from_njf, "field 'mTextViewShareFromNjf'", TextView.class);
    target.mRelativeLayoutShareView = Utils.findRequiredViewAsType(source, R.id.relative_layout_share_view, "field 'mRelativeLayoutShareView'", RelativeLayout.class);
    // The two triangle views are the app's own view types, so the layout elements with these ids
    // must be those exact classes or the cast check fails.
    target.mTriangleRight = Utils.findRequiredViewAsType(source, R.id.triangle_right, "field 'mTriangleRight'", TriangleRight.class);
    target.mTriangleLeft = Utils.findRequiredViewAsType(source, R.id.triangle_left, "field 'mTriangleLeft'", TriangleLeft.class);
    target.mTextViewClose = Utils.findRequiredViewAsType(source, R.id.text_view_close, "field 'mTextViewClose'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mLinearLayoutWeChat = Utils.findRequiredViewAsType(source, R.id.linear_layout_we_chat, "field 'mLinearLayoutWeChat'", LinearLayout.class);
    target.mLinearLayoutWeChatMoments = Utils.findRequiredViewAsType(source, R.id.linear_layout_we_chat_moments, "field 'mLinearLayoutWeChatMoments'", LinearLayout.class);
    target.mLinearLayoutQq = Utils.findRequiredViewAsType(source, R.id.linear_layout_qq, "field 'mLinearLayoutQq'", LinearLayout.class);
    target.mLinearLayoutSaveQr = Utils.findRequiredViewAsType(source, R.id.linear_layout_save_qr, "field 'mLinearLayoutSaveQr'", LinearLayout.class);
    target.mTextViewTip = Utils.findRequiredViewAsType(source, R.id.text_view_tip, "field 'mTextViewTip'", TextView.class);
    target.mRelativeLayoutContent = Utils.findRequiredViewAsType(source, R.id.relative_layout_content, "field 'mRelativeLayoutContent'", RelativeLayout.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
    target.mRelativeLayoutQr = Utils.findRequiredViewAsType(source, R.id.relative_layout_qr, "field 'mRelativeLayoutQr'", RelativeLayout.class);
    target.mImageViewNjf = Utils.findRequiredViewAsType(source, R.id.image_view_njf, "field 'mImageViewNjf'", ImageView.class);
    target.mTextViewNjf = Utils.findRequiredViewAsType(source, R.id.text_view_njf, "field 'mTextViewNjf'", TextView.class);
    target.mRelativeLayoutBottomNjf = Utils.findRequiredViewAsType(source, R.id.relative_layout_bottom_njf, "field 'mRelativeLayoutBottomNjf'", RelativeLayout.class);
    target.mRelativeLayoutControl = Utils.findRequiredViewAsType(source, R.id.relative_layout_control, "field 'mRelativeLayoutControl'", RelativeLayout.class);
  }

  /**
   * Subclasses that override this must call it, or the fragment keeps its view references.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShareCommodityDialogFragment target = this.target;
    // Calling unbind twice reaches this throw instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call fails at the guard above.
    this.target = null;

    // Dropping each view reference lets the destroyed view tree be freed; fragment code that
    // touches these fields after unbind will see null.
    target.mImageViewQr = null;
    target.mTextViewCommodityName = null;
    target.mTextViewPrice = null;
    target.mRelativeLayoutInfo = null;
    target.mTextViewShareFromNjf = null;
    target.mRelativeLayoutShareView = null;
    target.mTriangleRight = null;
    target.mTriangleLeft = null;
    target.mTextViewClose = null;
    target.mViewPager = null;
    target.mLinearLayoutWeChat = null;
    target.mLinearLayoutWeChatMoments = null;
    target.mLinearLayoutQq = null;
    target.mLinearLayoutSaveQr = null;
    target.mTextViewTip = null;
    target.mRelativeLayoutContent = null;
    target.mCardView = null;
    target.mRelativeLayoutQr = null;
    target.mImageViewNjf = null;
    target.mTextViewNjf = null;
    target.mRelativeLayoutBottomNjf = null;
    target.mRelativeLayoutControl = null;
  }
}
