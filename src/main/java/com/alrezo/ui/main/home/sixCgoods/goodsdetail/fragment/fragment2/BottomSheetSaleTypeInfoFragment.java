/*
 * Shows a goods item's sale-type rules in a bottom sheet, with one collapsible section per sale
 * type: on-shelf sale, pre-sale, group buy and activity sale. newInstance stores the detail model
 * in the fragment arguments, and onCreate reads it back into mDetailsModelBean. onCreateView
 * inflates and binds the layout, then initView hides all four sections. initView then walks the
 * model's sale-type list, filling in and revealing the section whose type code matches each entry.
 * Finally it groups the four expansion layouts so that only one can be open at a time, and
 * onDestroyView releases the view bindings.
 */
package com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flipboard.bottomsheet.commons.BottomSheetFragment;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.github.florent37.expansionpanel.viewgroup.ExpansionLayoutCollection;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.R;

import org.jsoup.Jsoup;

/**
 * 销售方式规则信息的底部弹窗展示
 */
public class BottomSheetSaleTypeInfoFragment extends BottomSheetFragment {

    // 上架销售参数
    @BindView(R.id.header_indicator_on_sale)
    AppCompatImageView mHeaderIndicatorOnSale;
    @BindView(R.id.text_view_expansion_header_tip_on_sale)
    TextView mTextViewExpansionHeaderTipOnSale;
    /**
     * Collapsed summary for the on-shelf section: the rule as plain text, or a placeholder when
     * there is no rule. It is hidden while the section is expanded because the WebView below then
     * shows the full rule.
     */
    @BindView(R.id.text_view_expansion_header_center_tip_on_sale)
    TextView mTextViewExpansionHeaderCenterTipOnSale;
    /**
     * Renders the on-shelf rule as HTML when the section is expanded; it is only loaded when the
     * rule is non-empty.
     */
    @BindView(R.id.web_view_rule_container_on_sale)
    WebView mWebViewRuleContainerOnSale;
    @BindView(R.id.text_view_on_sale_express)
    TextView mTextViewOnSaleExpress;
    /**
     * Whole on-shelf section; initView hides it and shows it again only when the list holds an
     * entry of type 1.
     */
    @BindView(R.id.linear_layout_saletype_on_sale)
    LinearLayout mLinearLayoutSaletypeOnSale;
    @BindView(R.id.linear_layout_on_sale_rule)
    LinearLayout mLinearLayoutOnSaleRule;
    @BindView(R.id.expansion_layout_on_sale)
    ExpansionLayout mExpansionLayoutOnSale;

    // 预售销售参数
    @BindView(R.id.header_indicator_pre_sale)
    AppCompatImageView mHeaderIndicatorPreSale;
    @BindView(R.id.text_view_expansion_header_tip_pre_sale)
    TextView mTextViewExpansionHeaderTipPreSale;
    @BindView(R.id.text_view_expansion_header_center_tip_pre_sale)
    TextView mTextViewExpansionHeaderCenterTipPreSale;
    @BindView(R.id.web_view_rule_container_pre_sale)
    WebView mWebViewRuleContainerPreSale;
    @BindView(R.id.text_view_pre_sale_last_date)
    TextView mTextViewPreSaleLastDate;
    @BindView(R.id.text_view_pre_sale_send_date_mode)
    TextView mTextViewPreSaleSendDateMode;
    @BindView(R.id.text_view_pre_sale_send_date)
    TextView mTextViewPreSaleSendDate;
    @BindView(R.id.text_view_pre_sale_price)
    TextView mTextViewPreSalePrice;
    @BindView(R.id.text_view_pre_sale_express)
    TextView mTextViewPreSaleExpress;
    @BindView(R.id.expansion_layout_pre_sale)
    ExpansionLayout mExpansionLayoutPreSale;
    @BindView(R.id.lilear_layout_saletype_pre_sale)
    LinearLayout mLilearLayoutSaletypePreSale;
    @BindView(R.id.linear_layout_pre_sale_rule)
    LinearLayout mLinearLayoutPreSaleRule;

    // 拼团销售参数
    @BindView(R.id.header_indicator_group_sale)
    AppCompatImageView mHeaderIndicatorGroupSale;
    @BindView(R.id.text_view_expansion_header_tip_group_sale)
    TextView mTextViewExpansionHeaderTipGroupSale;
    @BindView(R.id.text_view_expansion_header_center_tip_group_sale)
    TextView mTextViewExpansionHeaderCenterTipGroupSale;
    @BindView(R.id.web_view_rule_container_group_sale)
    WebView mWebViewRuleContainerGroupSale;
    @BindView(R.id.expansion_layout_group_sale)
    ExpansionLayout mExpansionLayoutGroupSale;
    @BindView(R.id.linear_layout_saletype_group_sale)
    LinearLayout mLinearLayoutSaletypeGroupSale;
    @BindView(R.id.text_view_group_sale_join_number)
    TextView mTextViewGroupSaleJoinNumber;
    @BindView(R.id.text_view_group_sale_express)
    TextView mTextViewGroupSaleExpress;
    @BindView(R.id.linear_layout_group_sale_rule)
    LinearLayout mLinearLayoutGroupSaleRule;

    // 活动销售参数
    @BindView(R.id.header_indicator_activity_sale)
    AppCompatImageView mHeaderIndicatorActivitySale;
    @BindView(R.id.text_view_expansion_header_tip_activity_sale)
    TextView mTextViewExpansionHeaderTipActivitySale;
    @BindView(R.id.text_view_expansion_header_center_tip_activity_sale)
    TextView mTextViewExpansionHeaderCenterTipActivitySale;
    @BindView(R.id.web_view_rule_container_activity_sale)
    WebView mWebViewRuleContainerActivitySale;
    @BindView(R.id.text_view_activity_sale_express)
    TextView mTextViewActivitySaleExpress;
    @BindView(R.id.text_view_activity_sale_start_date)
    TextView mTextViewActivitySaleStartDate;
    @BindView(R.id.text_view_activity_sale_last_date)
    TextView mTextViewActivitySaleLastDate;
    /**
     * This row and the can-retreat row below are hidden when the activity entry has no consume
     * time.
     */
    @BindView(R.id.linear_layout_activity_sale_consume_time)
    LinearLayout mLinearLayoutActivitySaleConsumeTime;
    @BindView(R.id.text_view_activity_sale_consume_time)
    TextView mTextViewActivitySaleConsumeTime;
    @BindView(R.id.linear_layout_activity_sale_can_retreat)
    LinearLayout mLinearLayoutActivitySaleCanRetreat;
    @BindView(R.id.text_view_activity_sale_can_retreat)
    TextView mTextViewActivitySaleCanRetreat;
    @BindView(R.id.linear_layout_activity_sale_limit)
    LinearLayout mLinearLayoutActivitySaleLimit;
    @BindView(R.id.text_view_activity_sale_limit)
    TextView mTextViewActivitySaleLimit;
    @BindView(R.id.linear_layout_sweep)
    LinearLayout mLinearLayoutSweep;
    @BindView(R.id.text_view_activity_sale_can_sweep)
    TextView mTextViewActivitySaleCanSweep;
    @BindView(R.id.expansion_layout_activity_sale)
    ExpansionLayout mExpansionLayoutActivitySale;
    @BindView(R.id.lilear_layout_saletype_activity_sale)
    LinearLayout mLilearLayoutSaletypeActivitySale;
    @BindView(R.id.linear_layout_activity_sale_rule)
    LinearLayout mLinearLayoutActivitySaleRule;
    // 支持扫码的文字说明
    @BindView(R.id.text_view_sweep_tip)
    TextView mTextViewSweepTip;

    // 可退的提示
    @BindView(R.id.text_view_can_retreat_tip)
    TextView mTextViewCanRetreatTip;

    // 顶部标题栏控件
    @BindView(R.id.iview_close)
    ImageView mIviewClose;
    @BindView(R.id.relative_layout_title)
    RelativeLayout mRelativeLayoutTitle;
    @BindView(R.id.srcool)
    ScrollView mSrcool;
    @BindView(R.id.rlayout_outside)
    RelativeLayout mRlayoutOutside;

    /**
     * Bundle key shared by newInstance, which writes the model, and onCreate, which reads it back.
     */
    private static final String ARGS_MODEL = "args_model";

    /**
     * Set in onCreate from the arguments and read by initView, so it must be non-null before the
     * view is created.
     */
    private CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean mDetailsModelBean;

    /**
     * Create the fragment through this method: it puts the model in the arguments Bundle, which
     * the system restores when it recreates the fragment.
     */
    public static BottomSheetSaleTypeInfoFragment newInstance(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean detailsModelBean){
        Bundle args = new Bundle();
        args.putSerializable(ARGS_MODEL, detailsModelBean);
        BottomSheetSaleTypeInfoFragment fragment = new BottomSheetSaleTypeInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built without arguments leaves mDetailsModelBean null, and initView then has
        // no model to read.
        if(getArguments() != null){
            mDetailsModelBean = (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean) getArguments().getSerializable(ARGS_MODEL);
        }
    }

    /**
     * Holds the ButterKnife binding made in onCreateView, so that onDestroyView can release it.
     */
    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_bottom_sheet_sale_type_infos_dialog, container, false);
        // Binding must come before initView, because initView uses every bound view field.
        mUnbinder = ButterKnife.bind(this, inflate);
        initView();
        return inflate;
    }

    /**
     * Fills the sheet from mDetailsModelBean; it runs once for each created view, from
     * onCreateView.
     */
    private void initView() {
        mIviewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // All four sections start hidden so that only the sale types present in the list appear; a
        // type missing from the list keeps its section hidden.
        mLinearLayoutSaletypeOnSale.setVisibility(View.GONE);
        mLilearLayoutSaletypePreSale.setVisibility(View.GONE);
        mLinearLayoutSaletypeGroupSale.setVisibility(View.GONE);
        mLilearLayoutSaletypeActivitySale.setVisibility(View.GONE);
        // Each entry is tested against all four type codes, 1 to 4; an entry with any other code
        // changes nothing. A second entry with the same code overwrites the first one's texts and
        // adds another expansion listener.
        for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean bean : mDetailsModelBean.getGoodsSaleTypeList()) {
            if(bean.getSaleType() == 1) {
                if(TextUtils.isEmpty(bean.getRule())){
                    // Empty or null rule: the header shows "未填写" (not filled in), the WebView
                    // stays unloaded and no listener is added, so the placeholder stays visible
                    // even when the section is expanded.
                    mTextViewExpansionHeaderCenterTipOnSale.setText("未填写");
                }else {
                    if(!TextUtils.isEmpty(bean.getRule()))
                        mTextViewExpansionHeaderCenterTipOnSale.setText(Jsoup.parse(bean.getRule()).text());
                    // Lets remote images referenced in the rule HTML load.
                    mWebViewRuleContainerOnSale.getSettings().setBlockNetworkImage(false);
                    // SINGLE_COLUMN lays the content out to fit the WebView width, so no sideways
                    // scrolling is needed.
                    mWebViewRuleContainerOnSale.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    mWebViewRuleContainerOnSale.setWebViewClient(new WebViewClient()
                    {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url)
                        {
                            //重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
                            view.loadUrl(url);
                            return true;
                        }
                    });
                    // With no base URL, any links or images in the rule HTML resolve only if they
                    // use absolute addresses.
                    mWebViewRuleContainerOnSale.loadDataWithBaseURL(null, bean.getRule(), "text/html", "utf-8", null);
                    mExpansionLayoutOnSale.addListener(new ExpansionLayout.Listener() {
                        @Override
                        public void onExpansionChanged(ExpansionLayout expansionLayout, boolean expanded) {
                            // Expanded shows the full WebView and hides the summary; collapsing
                            // shows the summary again.
                            mTextViewExpansionHeaderCenterTipOnSale.setVisibility(expanded?View.GONE:View.VISIBLE);
                        }
                    });
                }
                // Postage code 0 is free express delivery, 1 is not free and 2 is self-pickup or
                // by agreement. Any other code leaves the text as the layout defines it. Each of
                // the other three sections uses the same mapping.
                switch (bean.getPostageState()) {
                    case 0:
                        mTextViewOnSaleExpress.setText("快递包邮");
                        break;
                    case 1:
                        mTextViewOnSaleExpress.setText("不包邮");
                        break;
                    case 2:
                        mTextViewOnSaleExpress.setText("自提或商议");
                        break;
                    default:
                        break;
                }
                // Shown last, after every field of the section has been filled.
                mLinearLayoutSaletypeOnSale.setVisibility(View.VISIBLE);
            }

            // Type 2 is pre-sale; its rule handling matches the on-shelf section, but it uses the
            // pre-sale views.
            if(bean.getSaleType() == 2){
                if(TextUtils.isEmpty(bean.getRule())){
                    mTextViewExpansionHeaderCenterTipPreSale.setText("未填写");
                }else {
                    if(!TextUtils.isEmpty(bean.getRule()))
                        mTextViewExpansionHeaderCenterTipPreSale.setText(Jsoup.parse(bean.getRule()).text());
                    mWebViewRuleContainerPreSale.getSettings().setBlockNetworkImage(false);
                    mWebViewRuleContainerPreSale.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    mWebViewRuleContainerPreSale.setWebViewClient(new WebViewClient()
                    {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url)
                        {
                            //重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
                            view.loadUrl(url);
                            return true;
                        }
                    });
                    mWebViewRuleContainerPreSale.loadDataWithBaseURL(null, bean.getRule(), "text/html", "utf-8", null);
                    mExpansionLayoutPreSale.addListener(new ExpansionLayout.Listener() {
                        @Override
                        public void onExpansionChanged(ExpansionLayout expansionLayout, boolean expanded) {
                            mTextViewExpansionHeaderCenterTipPreSale.setVisibility(expanded?View.GONE:View.VISIBLE);
                        }
                    });
                }
                // Keeps only the text before the first space, which drops a time part after the
                // date; a value with no space is kept whole. The value must be non-null.
                mTextViewPreSaleLastDate.setText(bean.getPreSaleLastDate().split(" ")[0]);
                // Delivery mode 1 shows a fixed ship date, trimmed the same way; mode 2 shows a
                // duration in days, so a duration of 7 reads "7天". Any other mode leaves both
                // views as they are.
                if(bean.getDeliveryMode() == 1){
                    mTextViewPreSaleSendDateMode.setText("发货时间");
                    mTextViewPreSaleSendDate.setText(bean.getYuShouJiaoQiDate().split(" ")[0]);
                }else if(bean.getDeliveryMode() == 2){
                    mTextViewPreSaleSendDateMode.setText("发货时长");
                    mTextViewPreSaleSendDate.setText(bean.getDuration()+"天");
                }
                // The same getter feeds the group-buy join number below: a value of 30 shows "30%"
                // here as the pre-sale advance share and "30" in the group-buy section.
                mTextViewPreSalePrice.setText(bean.getYuShouYuFuKuan_minTuanGou()+"%");
                switch (bean.getPostageState()) {
                    case 0:
                        mTextViewPreSaleExpress.setText("快递包邮");
                        break;
                    case 1:
                        mTextViewPreSaleExpress.setText("不包邮");
                        break;
                    case 2:
                        mTextViewPreSaleExpress.setText("自提或商议");
                        break;
                    default:
                        break;
                }
                // Revealed only after the rule, dates, price and postage are set.
                mLilearLayoutSaletypePreSale.setVisibility(View.VISIBLE);
            }

            // Type 3 is group buy; it has the same rule and postage handling, plus a join count.
            if(bean.getSaleType() == 3){
                if(TextUtils.isEmpty(bean.getRule())){
                    mTextViewExpansionHeaderCenterTipGroupSale.setText("未填写");
                }else {
                    if(!TextUtils.isEmpty(bean.getRule()))
                        mTextViewExpansionHeaderCenterTipGroupSale.setText(Jsoup.parse(bean.getRule()).text());
                    mWebViewRuleContainerGroupSale.getSettings().setBlockNetworkImage(false);
                    mWebViewRuleContainerGroupSale.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    mWebViewRuleContainerGroupSale.setWebViewClient(new WebViewClient()
                    {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url)
                        {
                            //重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
                            view.loadUrl(url);
                            return true;
                        }
                    });
                    mWebViewRuleContainerGroupSale.loadDataWithBaseURL(null, bean.getRule(), "text/html", "utf-8", null);
                    mExpansionLayoutGroupSale.addListener(new ExpansionLayout.Listener() {
                        @Override
                        public void onExpansionChanged(ExpansionLayout expansionLayout, boolean expanded) {
                            mTextViewExpansionHeaderCenterTipGroupSale.setVisibility(expanded?View.GONE:View.VISIBLE);
                        }
                    });
                }
                // Concatenating with "" turns the number into text, so 5 becomes "5".
                mTextViewGroupSaleJoinNumber.setText(""+bean.getYuShouYuFuKuan_minTuanGou());
                switch (bean.getPostageState()) {
                    case 0:
                        mTextViewGroupSaleExpress.setText("快递包邮");
                        break;
                    case 1:
                        mTextViewGroupSaleExpress.setText("不包邮");
                        break;
                    case 2:
                        mTextViewGroupSaleExpress.setText("自提或商议");
                        break;
                    default:
                        break;
                }
                mLinearLayoutSaletypeGroupSale.setVisibility(View.VISIBLE);
            }

            // Type 4 is activity sale. It is only displayed when the goods item itself is flagged
            // as an activity with value 1.
            if(bean.getSaleType() == 4){
                // This break ends the whole for loop, not only this branch, so no entry after this
                // one in the list is processed when the flag is not 1.
                if(mDetailsModelBean.getIsActivity()!=1) break;
                if(TextUtils.isEmpty(bean.getRule())){
                    mTextViewExpansionHeaderCenterTipActivitySale.setText("未填写");
                }else {
                    if(!TextUtils.isEmpty(bean.getRule()))
                        mTextViewExpansionHeaderCenterTipActivitySale.setText(Jsoup.parse(bean.getRule()).text());
                    mWebViewRuleContainerActivitySale.getSettings().setBlockNetworkImage(false);
                    mWebViewRuleContainerActivitySale.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    mWebViewRuleContainerActivitySale.setWebViewClient(new WebViewClient()
                    {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url)
                        {
                            //重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
                            view.loadUrl(url);
                            return true;
                        }
                    });
                    mWebViewRuleContainerActivitySale.loadDataWithBaseURL(null, bean.getRule(), "text/html", "utf-8", null);
                    mExpansionLayoutActivitySale.addListener(new ExpansionLayout.Listener() {
                        @Override
                        public void onExpansionChanged(ExpansionLayout expansionLayout, boolean expanded) {
                            mTextViewExpansionHeaderCenterTipActivitySale.setVisibility(expanded?View.GONE:View.VISIBLE);
                        }
                    });
                }
                switch (bean.getPostageState()) {
                    case 0:
                        mTextViewActivitySaleExpress.setText("快递包邮");
                        break;
                    case 1:
                        mTextViewActivitySaleExpress.setText("不包邮");
                        break;
                    case 2:
                        mTextViewActivitySaleExpress.setText("自提或商议");
                        break;
                    default:
                        break;
                }
                // Start and end times are shown exactly as received; unlike the pre-sale dates,
                // they are not trimmed.
                mTextViewActivitySaleStartDate.setText(bean.getActivityStartTime());
                mTextViewActivitySaleLastDate.setText(bean.getActivityEndTime());
                // With no consume time, both the consume-time row and the can-retreat row are
                // hidden, and the retreat tip keeps the visibility the layout gives it. Otherwise
                // both rows are filled and the tip is shown.
                if(TextUtils.isEmpty(bean.getActivityConsumeTime())){
                    mLinearLayoutActivitySaleConsumeTime.setVisibility(View.GONE);
                    mLinearLayoutActivitySaleCanRetreat.setVisibility(View.GONE);
                }else {
                    mTextViewActivitySaleConsumeTime.setText(bean.getActivityConsumeTime());
                    // Only the value 1 reads "可退" (refundable); 0 or any other value reads "不可退".
                    mTextViewActivitySaleCanRetreat.setText(bean.getCanRetreat() == 1?"可退":"不可退");
                    mTextViewCanRetreatTip.setVisibility(View.VISIBLE);
                }
                // Only a sweep tag of 1 reads "可用" (usable), and the scan tip is always shown for
                // an activity section.
                mTextViewActivitySaleCanSweep.setText(bean.getSweepGoodsTag() == 1?"可用":"不可用");
                mTextViewSweepTip.setVisibility(View.VISIBLE);
                mLilearLayoutSaletypeActivitySale.setVisibility(View.VISIBLE);
                // A limit of 0 means no purchase limit ("不限购"); any other value is shown as a
                // count, so 3 becomes "3份".
                if(bean.getActivityLimit() == 0){
                    mTextViewActivitySaleLimit.setText("不限购");
                }else {
                    mTextViewActivitySaleLimit.setText(bean.getActivityLimit() + "份");
                }
            }
        }
        // Built after the loop so that it covers all four layouts, including the ones in hidden
        // sections.
        ExpansionLayoutCollection expansionLayoutCollection = new ExpansionLayoutCollection();
        expansionLayoutCollection.add(mExpansionLayoutOnSale);
        expansionLayoutCollection.add(mExpansionLayoutPreSale);
        expansionLayoutCollection.add(mExpansionLayoutGroupSale);
        expansionLayoutCollection.add(mExpansionLayoutActivitySale);
        // With openOnlyOne set, expanding one section collapses whichever other section is open.
        expansionLayoutCollection.openOnlyOne(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView drops the view references, so the fragment does not
        // hold on to a destroyed view hierarchy; mUnbinder is only set once onCreateView has run.
        mUnbinder.unbind();
    }
}
