/*
 * Connects a CommodityMInfosMergeFragment to the views of its inflated layout. The constructor
 * looks up each required view in the source view and stores it in the matching target field. For
 * eight of these views it also installs a click listener that calls target.click with the tapped
 * view. The private view fields keep those eight views so unbind can later detach their listeners
 * and clear every target field.
 */
package com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class CommodityMInfosMergeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private CommodityMInfosMergeFragment target;

  /**
   * Each of these eight fields keeps one view that got a click listener, so unbind can remove
   * exactly those listeners.
   */
  private View view2131298336;

  private View view2131297425;

  private View view2131298341;

  private View view2131297462;

  private View view2131298257;

  private View view2131298212;

  private View view2131296624;

  private View view2131297607;

  /**
   * Must run on the UI thread. Every lookup is required, so if the layout lacks any of these ids
   * or holds a view of another type, the constructor throws, with the quoted field description in
   * the message.
   */
  @UiThread
  public CommodityMInfosMergeFragment_ViewBinding(final CommodityMInfosMergeFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is first found untyped so the listener can be attached,
    // then cast to the field's type for the target.
    View view;
    target.txtCommodityPrice = Utils.findRequiredViewAsType(source, R.id.txt_commodity_price, "field 'txtCommodityPrice'", TextView.class);
    target.txtCommodityName = Utils.findRequiredViewAsType(source, R.id.txt_commodity_name, "field 'txtCommodityName'", TextView.class);
    target.iviewSalenow = Utils.findRequiredViewAsType(source, R.id.iview_salenow, "field 'iviewSalenow'", ImageView.class);
    target.iviewSalepre = Utils.findRequiredViewAsType(source, R.id.iview_salepre, "field 'iviewSalepre'", ImageView.class);
    target.iviewSalegroup = Utils.findRequiredViewAsType(source, R.id.iview_salegroup, "field 'iviewSalegroup'", ImageView.class);
    target.txtCheckMoreGroup = Utils.findRequiredViewAsType(source, R.id.txt_check_more_group, "field 'txtCheckMoreGroup'", TextView.class);
    target.rlayoutMoreGroup = Utils.findRequiredViewAsType(source, R.id.rlayout_more_group, "field 'rlayoutMoreGroup'", RelativeLayout.class);
    target.mRecyclerViewGroupContent = Utils.findRequiredViewAsType(source, R.id.rcview_group_content, "field 'mRecyclerViewGroupContent'", RecyclerView.class);
    target.llayoutGroupInfos = Utils.findRequiredViewAsType(source, R.id.llayout_group_infos, "field 'llayoutGroupInfos'", LinearLayout.class);
    // Uses findRequiredView plus castView, not findRequiredViewAsType, because this view serves
    // both a field and the click method named in the description string.
    view = Utils.findRequiredView(source, R.id.rlayout_saletype_infos, "field 'rlayoutSaletypeInfos' and method 'click'");
    target.rlayoutSaletypeInfos = Utils.castView(view, R.id.rlayout_saletype_infos, "field 'rlayoutSaletypeInfos'", RelativeLayout.class);
    view2131298336 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished
    // dispatching, so a fast double tap runs target.click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same target.click and pass the tapped view, so the target
        // has to tell the views apart by that argument.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iview_monitor, "field 'iviewMonitor' and method 'click'");
    target.iviewMonitor = Utils.castView(view, R.id.iview_monitor, "field 'iviewMonitor'", ImageView.class);
    view2131297425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.imgShopLogo = Utils.findRequiredViewAsType(source, R.id.img_shop_logo, "field 'imgShopLogo'", ImageView.class);
    target.txtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'txtShopName'", TextView.class);
    target.llayoutAuthGrade = Utils.findRequiredViewAsType(source, R.id.llayout_auth_grade, "field 'llayoutAuthGrade'", LinearLayout.class);
    target.txtScoreGrade = Utils.findRequiredViewAsType(source, R.id.txt_score_grade, "field 'txtScoreGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_shop_infos, "field 'rlayoutShopInfos' and method 'click'");
    // The field is cast to LinearLayout, so the layout element with this id must be a LinearLayout
    // or a subclass of it.
    target.rlayoutShopInfos = Utils.castView(view, R.id.rlayout_shop_infos, "field 'rlayoutShopInfos'", LinearLayout.class);
    view2131298341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iview_shop_qr, "field 'iviewShopQr' and method 'click'");
    target.iviewShopQr = Utils.castView(view, R.id.iview_shop_qr, "field 'iviewShopQr'", ImageView.class);
    view2131297462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.txtYushouliang = Utils.findRequiredViewAsType(source, R.id.txt_yushouliang, "field 'txtYushouliang'", TextView.class);
    target.textViewDistance = Utils.findRequiredViewAsType(source, R.id.text_view_distance, "field 'textViewDistance'", TextView.class);
    target.txtDistance = Utils.findRequiredViewAsType(source, R.id.txt_distance, "field 'txtDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_address, "field 'rlayoutAddress' and method 'click'");
    // As with the shop row, this element must be a LinearLayout for the cast to succeed.
    target.rlayoutAddress = Utils.castView(view, R.id.rlayout_address, "field 'rlayoutAddress'", LinearLayout.class);
    view2131298257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.iviewMapIcon = Utils.findRequiredViewAsType(source, R.id.iview_map_icon, "field 'iviewMapIcon'", ImageView.class);
    target.mLinearLayoutPriceNameCat = Utils.findRequiredViewAsType(source, R.id.linear_layout_price_name_cat, "field 'mLinearLayoutPriceNameCat'", LinearLayout.class);
    target.mTextViewTagSaleMode = Utils.findRequiredViewAsType(source, R.id.text_view_tag_sale_mode, "field 'mTextViewTagSaleMode'", TextView.class);
    target.mTextViewJoinGroupNumber = Utils.findRequiredViewAsType(source, R.id.text_view_join_group_number, "field 'mTextViewJoinGroupNumber'", TextView.class);
    target.mTextViewTagProductionStandard = Utils.findRequiredViewAsType(source, R.id.text_view_tag_production_standard, "field 'mTextViewTagProductionStandard'", TextView.class);
    target.mTextViewProductionStandard = Utils.findRequiredViewAsType(source, R.id.text_view_production_standard, "field 'mTextViewProductionStandard'", TextView.class);
    target.mImageViewProductionStandard = Utils.findRequiredViewAsType(source, R.id.image_view_production_standard, "field 'mImageViewProductionStandard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relative_layout_production_standard, "field 'mRelativeLayoutProductionStandard' and method 'click'");
    target.mRelativeLayoutProductionStandard = Utils.castView(view, R.id.relative_layout_production_standard, "field 'mRelativeLayoutProductionStandard'", RelativeLayout.class);
    view2131298212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mLinearLayoutMoreJoinGroupInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_more_join_group_info, "field 'mLinearLayoutMoreJoinGroupInfo'", LinearLayout.class);
    // The cast to TextView also succeeds when the layout element is a Button, since Button extends
    // TextView.
    view = Utils.findRequiredView(source, R.id.btn_contact_seller, "field 'mTextViewContactSeller' and method 'click'");
    target.mTextViewContactSeller = Utils.castView(view, R.id.btn_contact_seller, "field 'mTextViewContactSeller'", TextView.class);
    view2131296624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_layout_share, "field 'mLinearLayoutShare' and method 'click'");
    target.mLinearLayoutShare = Utils.castView(view, R.id.linear_layout_share, "field 'mLinearLayoutShare'", LinearLayout.class);
    view2131297607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These last two views have no listener, so no private field keeps them.
    target.mLinearLayoutSaleVolume = Utils.findRequiredViewAsType(source, R.id.linear_layout_sale_volume, "field 'mLinearLayoutSaleVolume'", LinearLayout.class);
    target.mIviewSaleactivity = Utils.findRequiredViewAsType(source, R.id.iview_saleactivity, "field 'mIviewSaleactivity'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityMInfosMergeFragment target = this.target;
    // A second call throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else arms the guard above for every later call.
    this.target = null;

    // Nulling every bound field drops the fragment's references to the view hierarchy, so the
    // fragment can outlive its view without keeping it alive.
    target.txtCommodityPrice = null;
    target.txtCommodityName = null;
    target.iviewSalenow = null;
    target.iviewSalepre = null;
    target.iviewSalegroup = null;
    target.txtCheckMoreGroup = null;
    target.rlayoutMoreGroup = null;
    target.mRecyclerViewGroupContent = null;
    target.llayoutGroupInfos = null;
    target.rlayoutSaletypeInfos = null;
    target.iviewMonitor = null;
    target.imgShopLogo = null;
    target.txtShopName = null;
    target.llayoutAuthGrade = null;
    target.txtScoreGrade = null;
    target.rlayoutShopInfos = null;
    target.iviewShopQr = null;
    target.txtYushouliang = null;
    target.textViewDistance = null;
    target.txtDistance = null;
    target.rlayoutAddress = null;
    target.iviewMapIcon = null;
    target.mLinearLayoutPriceNameCat = null;
    target.mTextViewTagSaleMode = null;
    target.mTextViewJoinGroupNumber = null;
    target.mTextViewTagProductionStandard = null;
    target.mTextViewProductionStandard = null;
    target.mImageViewProductionStandard = null;
    target.mRelativeLayoutProductionStandard = null;
    target.mLinearLayoutMoreJoinGroupInfo = null;
    target.mTextViewContactSeller = null;
    target.mLinearLayoutShare = null;
    target.mLinearLayoutSaleVolume = null;
    target.mIviewSaleactivity = null;

    // Listeners are removed before the saved views are dropped, so the views stop holding the
    // anonymous listeners that reference the target fragment.
    view2131298336.setOnClickListener(null);
    view2131298336 = null;
    view2131297425.setOnClickListener(null);
    view2131297425 = null;
    view2131298341.setOnClickListener(null);
    view2131298341 = null;
    view2131297462.setOnClickListener(null);
    view2131297462 = null;
    view2131298257.setOnClickListener(null);
    view2131298257 = null;
    view2131298212.setOnClickListener(null);
    view2131298212 = null;
    view2131296624.setOnClickListener(null);
    view2131296624 = null;
    view2131297607.setOnClickListener(null);
    view2131297607 = null;
  }
}
