/*
 * Looks up the views of CommodityDetailsMergeActivity's layout and assigns them to the activity's
 * fields using ButterKnife's Utils helpers. Only the back and right title areas get click
 * listeners, which call clickback and clickright. The single-argument constructor searches the
 * activity window's decor view, while the two-argument form accepts any root. unbind reverses the
 * work by nulling each bound field and detaching both listeners; a second call throws.
 */
package com.alrezo.ui.main.home.sixCgoods.goodsdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.gxz.PagerSlidingTabStrip;
import com.alrezo.tornado.R;
import com.alrezo.view.NoScrollViewPager;

public class CommodityDetailsMergeActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind tests it for null.
   */
  private CommodityDetailsMergeActivity target;

  /**
   * Kept so unbind can remove the listener after the activity's titleBack field has already been
   * cleared.
   */
  private View titleBackView;

  private View titleRightView;

  @UiThread
  public CommodityDetailsMergeActivity_ViewBinding(CommodityDetailsMergeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id or wrong view type throws IllegalStateException during
   * construction, before later fields are assigned, which leaves the activity partly bound.
   */
  @UiThread
  public CommodityDetailsMergeActivity_ViewBinding(final CommodityDetailsMergeActivity target,
      View source) {
    this.target = target;

    View view;
    // Found as a plain View first, so the same reference can be cast into titleBack, remembered in
    // titleBackView and given the listener.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // The debounce stops two fast taps from calling clickback twice before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickback();
      }
    });
    // Field names need not match ids: psts_tabs fills mPagerSlidingTabStrip and vp_content fills
    // mViewPagerContent.
    target.mPagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.psts_tabs, "field 'mPagerSlidingTabStrip'", PagerSlidingTabStrip.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'clickright'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickright();
      }
    });
    target.llTitleRoot = Utils.findRequiredViewAsType(source, R.id.ll_title_root, "field 'llTitleRoot'", LinearLayout.class);
    target.mViewPagerContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mViewPagerContent'", NoScrollViewPager.class);
    target.rlayoutBottomContent = Utils.findRequiredViewAsType(source, R.id.rlayout_bottom_content, "field 'rlayoutBottomContent'", RelativeLayout.class);
    target.rlayoutRoot = Utils.findRequiredViewAsType(source, R.id.rlayout_root, "field 'rlayoutRoot'", RelativeLayout.class);
    target.mRelativeLayoutInitBack = Utils.findRequiredViewAsType(source, R.id.relative_layout_init_back, "field 'mRelativeLayoutInitBack'", RelativeLayout.class);
    target.mImageViewInitGoodsImage = Utils.findRequiredViewAsType(source, R.id.image_view_init_goods_image, "field 'mImageViewInitGoodsImage'", ImageView.class);
    target.mTextViewInitCommodityPrice = Utils.findRequiredViewAsType(source, R.id.text_view_init_commodity_price, "field 'mTextViewInitCommodityPrice'", TextView.class);
    target.mTextViewInitCommodityName = Utils.findRequiredViewAsType(source, R.id.text_view_init_commodity_name, "field 'mTextViewInitCommodityName'", TextView.class);
    target.mLinearLayoutInit = Utils.findRequiredViewAsType(source, R.id.linear_layout_init, "field 'mLinearLayoutInit'", LinearLayout.class);
    target.mLinearLayoutMainContainer = Utils.findRequiredViewAsType(source, R.id.linear_layout_main_container, "field 'mLinearLayoutMainContainer'", LinearLayout.class);
    target.mBottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_layout, "field 'mBottomSheetLayout'", BottomSheetLayout.class);
    target.mRelativeLayoutShareDialog = Utils.findRequiredViewAsType(source, R.id.rlayout_share_dialog, "field 'mRelativeLayoutShareDialog'", RelativeLayout.class);
    target.mRelativeLayoutInit = Utils.findRequiredViewAsType(source, R.id.relative_layout_init, "field 'mRelativeLayoutInit'", RelativeLayout.class);
    // The type check casts to the support-library CardView, so the layout must use that class or a
    // subclass of it.
    target.mCardViewProcess = Utils.findRequiredViewAsType(source, R.id.card_view_process, "field 'mCardViewProcess'", CardView.class);
    target.mLinearLayoutInitTitle = Utils.findRequiredViewAsType(source, R.id.linear_layout_init_title, "field 'mLinearLayoutInitTitle'", LinearLayout.class);
  }

  /**
   * The target is copied to a local and the field nulled first, so any later unbind call fails
   * fast with IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommodityDetailsMergeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the activity from keeping the view tree reachable through
    // them.
    target.titleBack = null;
    target.mPagerSlidingTabStrip = null;
    target.tvTitle = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.llTitleRoot = null;
    target.mViewPagerContent = null;
    target.rlayoutBottomContent = null;
    target.rlayoutRoot = null;
    target.mRelativeLayoutInitBack = null;
    target.mImageViewInitGoodsImage = null;
    target.mTextViewInitCommodityPrice = null;
    target.mTextViewInitCommodityName = null;
    target.mLinearLayoutInit = null;
    target.mLinearLayoutMainContainer = null;
    target.mBottomSheetLayout = null;
    target.mRelativeLayoutShareDialog = null;
    target.mRelativeLayoutInit = null;
    target.mCardViewProcess = null;
    target.mLinearLayoutInitTitle = null;

    // Detaching the listeners removes the anonymous handlers' hold on the activity; the stored
    // view references are then dropped as well.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
