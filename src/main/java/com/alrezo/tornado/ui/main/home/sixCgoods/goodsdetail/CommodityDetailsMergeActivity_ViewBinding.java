/*
 * Binds the views of the commodity details activity's layout to that activity's fields and
 * connects two title-bar click handlers. Either constructor looks up every required id under a
 * root view, casts it to the field's declared type and stores it on the target. It also attaches
 * debounced listeners to the back and right title containers that call the activity's clickback
 * and clickright. unbind reverses this: it nulls every field it set, then detaches both listeners,
 * and it may run only once.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gcssloop.widget.RCRelativeLayout;
import com.alrezo.tornado.R;
import com.alrezo.tornado.view.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Keeps the target and the two clickable views so that unbind can undo exactly what the
 * constructor set up.
 */
public class CommodityDetailsMergeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its sign that bindings were
   * already cleared.
   */
  private CommodityDetailsMergeActivity target;

  /**
   * The same view as target.titleBack, held here because unbind nulls the activity's field before
   * it removes this view's listener.
   */
  private View titleBackView;

  private View titleRightView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window; the content view must already be set, or the first lookup fails.
   */
  @UiThread
  public CommodityDetailsMergeActivity_ViewBinding(CommodityDetailsMergeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup under source must succeed; a missing id or a view of the wrong class makes the
   * library's Utils throw, with the quoted field text in the message, and leaves the remaining
   * fields unbound.
   */
  @UiThread
  public CommodityDetailsMergeActivity_ViewBinding(final CommodityDetailsMergeActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener: the raw view is cast for the field and
    // kept uncast for the click wiring.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // The debouncing listener drops a click that arrives before the main thread has finished with
    // the previous one, so a fast double tap calls clickback once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickback();
      }
    });
    // Lookup and cast happen in one call; the class argument decides the type the field receives.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    // Wired like title_back: the found view is cast for the field, kept in titleRightView and
    // given a debounced listener that calls clickright.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'clickright'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickright();
      }
    });
    target.llTitleRoot = Utils.findRequiredViewAsType(source, R.id.ll_title_root, "field 'llTitleRoot'", LinearLayout.class);
    target.mViewPagerContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mViewPagerContent'", NoScrollViewPager.class);
    target.rlayoutBottomContent = Utils.findRequiredViewAsType(source, R.id.rlayout_bottom_content, "field 'rlayoutBottomContent'", RelativeLayout.class);
    target.rlayoutRoot = Utils.findRequiredViewAsType(source, R.id.rlayout_root, "field 'rlayoutRoot'", RelativeLayout.class);
    target.mImageViewInitGoodsImage = Utils.findRequiredViewAsType(source, R.id.image_view_init_goods_image, "field 'mImageViewInitGoodsImage'", ImageView.class);
    target.mTextViewInitCommodityPrice = Utils.findRequiredViewAsType(source, R.id.text_view_init_commodity_price, "field 'mTextViewInitCommodityPrice'", TextView.class);
    target.mTextViewInitCommodityName = Utils.findRequiredViewAsType(source, R.id.text_view_init_commodity_name, "field 'mTextViewInitCommodityName'", TextView.class);
    target.mImageViewGroupBuyUser = Utils.findRequiredViewAsType(source, R.id.image_view_group_buy_user, "field 'mImageViewGroupBuyUser'", ImageView.class);
    target.mTextViewGroupBuyMessage = Utils.findRequiredViewAsType(source, R.id.text_view_group_buy_message, "field 'mTextViewGroupBuyMessage'", TextView.class);
    target.mRelativeLayoutGroupBuyBroadcast = Utils.findRequiredViewAsType(source, R.id.relative_layout_group_buy_broadcast, "field 'mRelativeLayoutGroupBuyBroadcast'", RCRelativeLayout.class);
    target.mTitleBackOutside = Utils.findRequiredViewAsType(source, R.id.title_back_outside, "field 'mTitleBackOutside'", RelativeLayout.class);
    target.mRelativeLayoutTitleShareOutside = Utils.findRequiredViewAsType(source, R.id.relative_layout_title_share_outside, "field 'mRelativeLayoutTitleShareOutside'", RelativeLayout.class);
    target.mTitleRightOutside = Utils.findRequiredViewAsType(source, R.id.title_right_outside, "field 'mTitleRightOutside'", RelativeLayout.class);
    target.mRelativeLayoutTitleShare = Utils.findRequiredViewAsType(source, R.id.relative_layout_title_share, "field 'mRelativeLayoutTitleShare'", RelativeLayout.class);
    target.mRelativeLayoutToolBarContainer = Utils.findRequiredViewAsType(source, R.id.relative_layout_tool_bar_container, "field 'mRelativeLayoutToolBarContainer'", RelativeLayout.class);
    target.mFrameLayoutTitle = Utils.findRequiredViewAsType(source, R.id.frame_layout_title, "field 'mFrameLayoutTitle'", FrameLayout.class);
    // Bound as a plain View with no cast, so any widget class with this id is accepted.
    target.mViewTopTitleBg = Utils.findRequiredView(source, R.id.view_top_title_bg, "field 'mViewTopTitleBg'");
    target.mImageViewCloseLoginTip = Utils.findRequiredViewAsType(source, R.id.image_view_close_login_tip, "field 'mImageViewCloseLoginTip'", ImageView.class);
    target.mTextViewLoginTip = Utils.findRequiredViewAsType(source, R.id.text_view_login_tip, "field 'mTextViewLoginTip'", TextView.class);
    target.mLinearLayoutLoginTip = Utils.findRequiredViewAsType(source, R.id.linear_layout_login_tip, "field 'mLinearLayoutLoginTip'", LinearLayout.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mTextViewAgainInit = Utils.findRequiredViewAsType(source, R.id.text_view_again_init, "field 'mTextViewAgainInit'", TextView.class);
    // Bound as a plain View, the same as view_top_title_bg and view_init_status_bar_mask.
    target.mViewMerchantNotice = Utils.findRequiredView(source, R.id.view_merchant_notice, "field 'mViewMerchantNotice'");
    target.mLinearLayoutHint = Utils.findRequiredViewAsType(source, R.id.linear_layout_hint, "field 'mLinearLayoutHint'", LinearLayout.class);
    target.mRelativeLayoutIndexTitle = Utils.findRequiredViewAsType(source, R.id.relative_layout_index_title, "field 'mRelativeLayoutIndexTitle'", RelativeLayout.class);
    target.mViewInitStatusBarMask = Utils.findRequiredView(source, R.id.view_init_status_bar_mask, "field 'mViewInitStatusBarMask'");
  }

  /**
   * Call it once, on the UI thread. A second call finds target null and throws instead of clearing
   * anything twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommodityDetailsMergeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields are nulled means that even a partly finished unbind
    // counts as done.
    this.target = null;

    // Nulling each field drops the activity's references to the view tree, so nothing the activity
    // still reaches through them keeps those views alive.
    target.titleBack = null;
    target.tvTitle = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.llTitleRoot = null;
    target.mViewPagerContent = null;
    target.rlayoutBottomContent = null;
    target.rlayoutRoot = null;
    target.mImageViewInitGoodsImage = null;
    target.mTextViewInitCommodityPrice = null;
    target.mTextViewInitCommodityName = null;
    target.mImageViewGroupBuyUser = null;
    target.mTextViewGroupBuyMessage = null;
    target.mRelativeLayoutGroupBuyBroadcast = null;
    target.mTitleBackOutside = null;
    target.mRelativeLayoutTitleShareOutside = null;
    target.mTitleRightOutside = null;
    target.mRelativeLayoutTitleShare = null;
    target.mRelativeLayoutToolBarContainer = null;
    target.mFrameLayoutTitle = null;
    target.mViewTopTitleBg = null;
    target.mImageViewCloseLoginTip = null;
    target.mTextViewLoginTip = null;
    target.mLinearLayoutLoginTip = null;
    target.mMagicIndicator = null;
    target.mTextViewAgainInit = null;
    target.mViewMerchantNotice = null;
    target.mLinearLayoutHint = null;
    target.mRelativeLayoutIndexTitle = null;
    target.mViewInitStatusBarMask = null;

    // Listeners go last because titleBackView and titleRightView are the only references still
    // left; removing them drops the anonymous listeners, which hold the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
