/*
 * Connects an OrderConfirmMergeActivity to the views of its layout, and later disconnects them.
 * The constructor finds each required view by its resource id inside a root view and checks its
 * type. It then stores the view in the matching field on the activity. unbind sets every one of
 * those fields to null and drops the reference to the activity. Binding must come before
 * unbinding, and unbind may run only once, because a second call throws. When binding from the
 * activity's own window, its content must already be set, or the first lookup fails.
 */
package com.alrezo.tornado.uiv2.home.confirmorder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.TemplateTitleBar;

/**
 * Implements Unbinder, so the owner keeps one handle and calls unbind once the activity's views
 * should no longer be used. The same instance both fills and clears the fields.
 */
public class OrderConfirmMergeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. It is non-null from construction until unbind,
   * which sets it to null; that null then marks the binding as already unbound.
   */
  private OrderConfirmMergeActivity target;

  /**
   * Convenience form for binding from the activity itself. It searches the window's decor view,
   * the topmost view of the window, so every id in the content layout can be reached.
   */
  public OrderConfirmMergeActivity_ViewBinding(OrderConfirmMergeActivity target) {
    // getWindow is called on the target, so the target must not be null. The content layout must
    // already be attached, or the lookups below will not find their ids and will throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. source must contain every id below, because each lookup is
   * required rather than optional. If a subtree lacks an id, the constructor stops with an
   * exception at that lookup, and the fields assigned before it keep their values.
   */
  public OrderConfirmMergeActivity_ViewBinding(OrderConfirmMergeActivity target, View source) {
    // Kept so that unbind later clears the fields of this same activity.
    this.target = target;

    // Each lookup finds the view by id inside source and casts it to the given class. It throws if
    // the view is absent or of another type, and the quoted text names the field in that error.
    // TemplateTitleBar is a project view class, so the layout must declare that class or a
    // subclass for this id.
    target.mTemplateTitleBar = Utils.findRequiredViewAsType(source, R.id.template_title_bar, "field 'mTemplateTitleBar'", TemplateTitleBar.class);
    target.mBtnAddAddress = Utils.findRequiredViewAsType(source, R.id.btn_add_address, "field 'mBtnAddAddress'", Button.class);
    target.mTextViewPca = Utils.findRequiredViewAsType(source, R.id.text_view_pca, "field 'mTextViewPca'", TextView.class);
    target.mImageViewLocation = Utils.findRequiredViewAsType(source, R.id.image_view_location, "field 'mImageViewLocation'", ImageView.class);
    target.mTextViewAddress = Utils.findRequiredViewAsType(source, R.id.text_view_address, "field 'mTextViewAddress'", TextView.class);
    target.mTextViewNameRecieve = Utils.findRequiredViewAsType(source, R.id.text_view_name_recieve, "field 'mTextViewNameRecieve'", TextView.class);
    target.mTextViewPhone = Utils.findRequiredViewAsType(source, R.id.text_view_phone, "field 'mTextViewPhone'", TextView.class);
    target.mLinearLayoutAddress = Utils.findRequiredViewAsType(source, R.id.linear_layout_address, "field 'mLinearLayoutAddress'", LinearLayout.class);
    target.mTextViewNameShop = Utils.findRequiredViewAsType(source, R.id.text_view_name_shop, "field 'mTextViewNameShop'", TextView.class);
    target.mImageViewGoods = Utils.findRequiredViewAsType(source, R.id.image_view_goods, "field 'mImageViewGoods'", ImageView.class);
    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'mTextViewName'", TextView.class);
    target.mTextViewSpecificationInfo = Utils.findRequiredViewAsType(source, R.id.text_view_specification_info, "field 'mTextViewSpecificationInfo'", TextView.class);
    target.mTextViewPrice = Utils.findRequiredViewAsType(source, R.id.text_view_price, "field 'mTextViewPrice'", TextView.class);
    target.mTextViewReduce = Utils.findRequiredViewAsType(source, R.id.text_view_reduce, "field 'mTextViewReduce'", TextView.class);
    target.mTextViewNumbers = Utils.findRequiredViewAsType(source, R.id.text_view_numbers, "field 'mTextViewNumbers'", TextView.class);
    target.mTextViewAdd = Utils.findRequiredViewAsType(source, R.id.text_view_add, "field 'mTextViewAdd'", TextView.class);
    target.mTextViewSendTime = Utils.findRequiredViewAsType(source, R.id.text_view_send_time, "field 'mTextViewSendTime'", TextView.class);
    target.mTextViewStageOneTitle = Utils.findRequiredViewAsType(source, R.id.text_view_stage_one_title, "field 'mTextViewStageOneTitle'", TextView.class);
    target.mTextViewStageOnePrice = Utils.findRequiredViewAsType(source, R.id.text_view_stage_one_price, "field 'mTextViewStageOnePrice'", TextView.class);
    target.mLinearLayoutStageOne = Utils.findRequiredViewAsType(source, R.id.linear_layout_stage_one, "field 'mLinearLayoutStageOne'", LinearLayout.class);
    target.mTextViewStageTwoTitle = Utils.findRequiredViewAsType(source, R.id.text_view_stage_two_title, "field 'mTextViewStageTwoTitle'", TextView.class);
    target.mTextViewStageTwoPrice = Utils.findRequiredViewAsType(source, R.id.text_view_stage_two_price, "field 'mTextViewStageTwoPrice'", TextView.class);
    target.mLinearLayoutStageTwo = Utils.findRequiredViewAsType(source, R.id.linear_layout_stage_two, "field 'mLinearLayoutStageTwo'", LinearLayout.class);
    target.mLinearLayoutPreSale = Utils.findRequiredViewAsType(source, R.id.linear_layout_pre_sale, "field 'mLinearLayoutPreSale'", LinearLayout.class);
    target.mTextViewPostage = Utils.findRequiredViewAsType(source, R.id.text_view_postage, "field 'mTextViewPostage'", TextView.class);
    target.mImageViewPostageArrow = Utils.findRequiredViewAsType(source, R.id.image_view_postage_arrow, "field 'mImageViewPostageArrow'", ImageView.class);
    target.mLinearLayoutPostage = Utils.findRequiredViewAsType(source, R.id.linear_layout_postage, "field 'mLinearLayoutPostage'", LinearLayout.class);
    target.mTextViewExpressDetailInfo = Utils.findRequiredViewAsType(source, R.id.text_view_express_detail_info, "field 'mTextViewExpressDetailInfo'", TextView.class);
    target.mLinearLayoutExpressDetailInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_express_detail_info, "field 'mLinearLayoutExpressDetailInfo'", LinearLayout.class);
    target.mTextViewRemarkTip = Utils.findRequiredViewAsType(source, R.id.text_view_remark_tip, "field 'mTextViewRemarkTip'", TextView.class);
    // The remark input is typed as EditText, so the text typed into it can be read through this
    // field. The layout entry for edit_text_language must be an EditText or a subclass of it.
    target.mEditTextLanguage = Utils.findRequiredViewAsType(source, R.id.edit_text_language, "field 'mEditTextLanguage'", EditText.class);
    target.mTextViewRemark = Utils.findRequiredViewAsType(source, R.id.text_view_remark, "field 'mTextViewRemark'", TextView.class);
    target.mLinearLayoutRemark = Utils.findRequiredViewAsType(source, R.id.linear_layout_remark, "field 'mLinearLayoutRemark'", LinearLayout.class);
    target.mTextViewCommodityPrice = Utils.findRequiredViewAsType(source, R.id.text_view_commodity_price, "field 'mTextViewCommodityPrice'", TextView.class);
    target.mTextViewExpressTip = Utils.findRequiredViewAsType(source, R.id.text_view_express_tip, "field 'mTextViewExpressTip'", TextView.class);
    target.mTextViewExpressPrice = Utils.findRequiredViewAsType(source, R.id.text_view_express_price, "field 'mTextViewExpressPrice'", TextView.class);
    // The scroll container is the androidx NestedScrollView, not the platform ScrollView. A layout
    // that uses the platform class for this id fails the type check.
    target.mScrollViewContainer = Utils.findRequiredViewAsType(source, R.id.scroll_view_container, "field 'mScrollViewContainer'", NestedScrollView.class);
    target.mTextViewAddressTip = Utils.findRequiredViewAsType(source, R.id.text_view_address_tip, "field 'mTextViewAddressTip'", TextView.class);
    target.mLinearLayoutAddressTip = Utils.findRequiredViewAsType(source, R.id.linear_layout_address_tip, "field 'mLinearLayoutAddressTip'", LinearLayout.class);
    target.mTextViewTotalMoney = Utils.findRequiredViewAsType(source, R.id.text_view_total_money, "field 'mTextViewTotalMoney'", TextView.class);
    target.mButtonSettlement = Utils.findRequiredViewAsType(source, R.id.button_settlement, "field 'mButtonSettlement'", Button.class);
    target.mLinearLayoutBottom = Utils.findRequiredViewAsType(source, R.id.linear_layout_bottom, "field 'mLinearLayoutBottom'", LinearLayout.class);
    // Even a container id is found by searching source. With the decor-view constructor it may sit
    // anywhere in the window's hierarchy, including its top element, but it must be a
    // LinearLayout.
    target.mActivityOrderConfirm = Utils.findRequiredViewAsType(source, R.id.activity_order_confirm, "field 'mActivityOrderConfirm'", LinearLayout.class);
    target.mLinearLayoutTimeLine = Utils.findRequiredViewAsType(source, R.id.linear_layout_time_line, "field 'mLinearLayoutTimeLine'", LinearLayout.class);
    target.mTextViewPayDeposit = Utils.findRequiredViewAsType(source, R.id.text_view_pay_deposit, "field 'mTextViewPayDeposit'", TextView.class);
    target.mTextViewPayAll = Utils.findRequiredViewAsType(source, R.id.text_view_pay_all, "field 'mTextViewPayAll'", TextView.class);
    target.mLinearLayoutPreSalePay = Utils.findRequiredViewAsType(source, R.id.linear_layout_pre_sale_pay, "field 'mLinearLayoutPreSalePay'", LinearLayout.class);
    target.mTextViewCommodityPriceTitle = Utils.findRequiredViewAsType(source, R.id.text_view_commodity_price_title, "field 'mTextViewCommodityPriceTitle'", TextView.class);
    target.mTextViewStageAllTitle = Utils.findRequiredViewAsType(source, R.id.text_view_stage_all_title, "field 'mTextViewStageAllTitle'", TextView.class);
    target.mTextViewStageAllPrice = Utils.findRequiredViewAsType(source, R.id.text_view_stage_all_price, "field 'mTextViewStageAllPrice'", TextView.class);
    target.mLinearLayoutStageAll = Utils.findRequiredViewAsType(source, R.id.linear_layout_stage_all, "field 'mLinearLayoutStageAll'", LinearLayout.class);
    // Typed as ProgressBar, so the id process_bar must name a ProgressBar, or a subclass of it, in
    // the layout.
    target.mProcessBar = Utils.findRequiredViewAsType(source, R.id.process_bar, "field 'mProcessBar'", ProgressBar.class);
    target.mTextViewGroupTitle = Utils.findRequiredViewAsType(source, R.id.text_view_group_title, "field 'mTextViewGroupTitle'", TextView.class);
    target.mImageViewGroupOne = Utils.findRequiredViewAsType(source, R.id.image_view_group_one, "field 'mImageViewGroupOne'", ImageView.class);
    target.mImageViewGroupTwo = Utils.findRequiredViewAsType(source, R.id.image_view_group_two, "field 'mImageViewGroupTwo'", ImageView.class);
    target.mRelativeLayoutGroupList = Utils.findRequiredViewAsType(source, R.id.relative_layout_group_list, "field 'mRelativeLayoutGroupList'", RelativeLayout.class);
    target.mImageViewGroupWho = Utils.findRequiredViewAsType(source, R.id.image_view_group_who, "field 'mImageViewGroupWho'", ImageView.class);
    // Last lookup. Construction finishes only if every lookup succeeds, so a returned binding
    // means every field above is non-null.
    target.mRelativeLayoutWho = Utils.findRequiredViewAsType(source, R.id.relative_layout_who, "field 'mRelativeLayoutWho'", RelativeLayout.class);
  }

  /**
   * Reverses the constructor. It clears the activity's view fields, so the activity no longer
   * reaches those views through them.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first while the nulling below still reaches
    // the activity.
    OrderConfirmMergeActivity target = this.target;
    // A null target means unbind already ran. A second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields are reset, so this instance drops its hold on the activity
    // and any later unbind fails at the check above.
    this.target = null;

    // Fields are nulled in the same order they were bound. After this, activity code reading them
    // gets null, so all view access must stop before unbind is called.
    target.mTemplateTitleBar = null;
    target.mBtnAddAddress = null;
    target.mTextViewPca = null;
    target.mImageViewLocation = null;
    target.mTextViewAddress = null;
    target.mTextViewNameRecieve = null;
    target.mTextViewPhone = null;
    target.mLinearLayoutAddress = null;
    target.mTextViewNameShop = null;
    target.mImageViewGoods = null;
    target.mTextViewName = null;
    target.mTextViewSpecificationInfo = null;
    target.mTextViewPrice = null;
    target.mTextViewReduce = null;
    target.mTextViewNumbers = null;
    target.mTextViewAdd = null;
    target.mTextViewSendTime = null;
    target.mTextViewStageOneTitle = null;
    target.mTextViewStageOnePrice = null;
    target.mLinearLayoutStageOne = null;
    target.mTextViewStageTwoTitle = null;
    target.mTextViewStageTwoPrice = null;
    target.mLinearLayoutStageTwo = null;
    target.mLinearLayoutPreSale = null;
    target.mTextViewPostage = null;
    target.mImageViewPostageArrow = null;
    target.mLinearLayoutPostage = null;
    target.mTextViewExpressDetailInfo = null;
    target.mLinearLayoutExpressDetailInfo = null;
    target.mTextViewRemarkTip = null;
    target.mEditTextLanguage = null;
    target.mTextViewRemark = null;
    target.mLinearLayoutRemark = null;
    target.mTextViewCommodityPrice = null;
    target.mTextViewExpressTip = null;
    target.mTextViewExpressPrice = null;
    target.mScrollViewContainer = null;
    target.mTextViewAddressTip = null;
    target.mLinearLayoutAddressTip = null;
    target.mTextViewTotalMoney = null;
    target.mButtonSettlement = null;
    target.mLinearLayoutBottom = null;
    target.mActivityOrderConfirm = null;
    target.mLinearLayoutTimeLine = null;
    target.mTextViewPayDeposit = null;
    target.mTextViewPayAll = null;
    target.mLinearLayoutPreSalePay = null;
    target.mTextViewCommodityPriceTitle = null;
    target.mTextViewStageAllTitle = null;
    target.mTextViewStageAllPrice = null;
    target.mLinearLayoutStageAll = null;
    target.mProcessBar = null;
    target.mTextViewGroupTitle = null;
    target.mImageViewGroupOne = null;
    target.mImageViewGroupTwo = null;
    target.mRelativeLayoutGroupList = null;
    target.mImageViewGroupWho = null;
    // Last field cleared. The binding now holds no activity reference and cannot be reused, so
    // binding again needs a new instance.
    target.mRelativeLayoutWho = null;
  }
}
