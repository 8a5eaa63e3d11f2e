/*
 * Binds the fields of a share-commodity dialog fragment to views looked up by id in a given root
 * view, and later clears them. The constructor finds eighteen views, checks each exists and has
 * the expected type, and stores it in the matching field of the target; unbind drops the target
 * reference and nulls those same fields. Unbind may run only once after construction, since a
 * second call throws.
 */
package com.alrezo.tornado.uiv2.home.commodity.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class ShareCommodityDialogFragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null here marks the bindings as already cleared.
   */
  private ShareCommodityDialogFragment target;

  /**
   * The source must be the root of the inflated layout, so this runs after inflation and before
   * the fragment reads any of these fields.
   */
  public ShareCommodityDialogFragment_ViewBinding(ShareCommodityDialogFragment target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field in its message, when the id is
    // missing from the layout or the view is not of the given class, so layout mistakes fail at
    // bind time.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTextViewPrice = Utils.findRequiredViewAsType(source, R.id.text_view_price, "field 'mTextViewPrice'", TextView.class);
    target.mTextViewCommodityName = Utils.findRequiredViewAsType(source, R.id.text_view_commodity_name, "field 'mTextViewCommodityName'", TextView.class);
    target.mImageViewQr = Utils.findRequiredViewAsType(source, R.id.image_view_qr, "field 'mImageViewQr'", ImageView.class);
    target.mProcessBar = Utils.findRequiredViewAsType(source, R.id.process_bar, "field 'mProcessBar'", ProgressBar.class);
    target.mTextViewSweepCodeTip = Utils.findRequiredViewAsType(source, R.id.text_view_sweep_code_tip, "field 'mTextViewSweepCodeTip'", TextView.class);
    target.mImageViewWhoShare = Utils.findRequiredViewAsType(source, R.id.image_view_who_share, "field 'mImageViewWhoShare'", ImageView.class);
    target.mTextViewWhoShare = Utils.findRequiredViewAsType(source, R.id.text_view_who_share, "field 'mTextViewWhoShare'", TextView.class);
    target.mTextViewActivitySaleTime = Utils.findRequiredViewAsType(source, R.id.text_view_activity_sale_time, "field 'mTextViewActivitySaleTime'", TextView.class);
    // The cast type is LinearLayout, so the view at this id must be a LinearLayout or subclass;
    // changing it in the layout also means changing the field type and this line.
    target.mRelativeLayoutContent = Utils.findRequiredViewAsType(source, R.id.relative_layout_content, "field 'mRelativeLayoutContent'", LinearLayout.class);
    target.mRelativeLayoutCenter = Utils.findRequiredViewAsType(source, R.id.relative_layout_center, "field 'mRelativeLayoutCenter'", RelativeLayout.class);
    target.mRelativeLayoutWelcome1 = Utils.findRequiredViewAsType(source, R.id.relative_layout_welcome_1, "field 'mRelativeLayoutWelcome1'", RelativeLayout.class);
    target.mTextViewWelcome2 = Utils.findRequiredViewAsType(source, R.id.text_view_welcome_2, "field 'mTextViewWelcome2'", TextView.class);
    target.mRelativeLayoutWelcome2 = Utils.findRequiredViewAsType(source, R.id.relative_layout_welcome_2, "field 'mRelativeLayoutWelcome2'", RelativeLayout.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
    target.mRecyclerViewOne = Utils.findRequiredViewAsType(source, R.id.recycler_view_one, "field 'mRecyclerViewOne'", RecyclerView.class);
    target.mRelativeLayoutBottom = Utils.findRequiredViewAsType(source, R.id.relative_layout_bottom, "field 'mRelativeLayoutBottom'", RelativeLayout.class);
    target.mRelativeLayoutClose = Utils.findRequiredViewAsType(source, R.id.relative_layout_close, "field 'mRelativeLayoutClose'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the method null this.target first and still reach the fragment to clear
    // its fields.
    ShareCommodityDialogFragment target = this.target;
    // A repeated unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the fragment stop referencing its views; fragment code that
    // reads them after this sees null.
    target.mViewPager = null;
    target.mTextViewPrice = null;
    target.mTextViewCommodityName = null;
    target.mImageViewQr = null;
    target.mProcessBar = null;
    target.mTextViewSweepCodeTip = null;
    target.mImageViewWhoShare = null;
    target.mTextViewWhoShare = null;
    target.mTextViewActivitySaleTime = null;
    target.mRelativeLayoutContent = null;
    target.mRelativeLayoutCenter = null;
    target.mRelativeLayoutWelcome1 = null;
    target.mTextViewWelcome2 = null;
    target.mRelativeLayoutWelcome2 = null;
    target.mTextViewTitle = null;
    target.mRecyclerViewOne = null;
    target.mRelativeLayoutBottom = null;
    target.mRelativeLayoutClose = null;
  }
}
