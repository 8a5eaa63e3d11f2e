/*
 * Shows one commodity's sale-type details in a bottom-sheet dialog, using the model passed to
 * newInstance. The model travels as a serializable fragment argument and is read back in onCreate.
 * onCreateView then binds the views, makes hiding the sheet dismiss the dialog, and calls
 * initView. initView hides the four sale-type sections and walks the model's sale-type list,
 * filling and showing the section whose type code is 1, 2, 3 or 4. Each section's rule HTML goes
 * to its WebView, and a plain-text copy goes to its collapsed-header tip. The bindings made in
 * onCreateView are released in onDestroyView, so that call order must hold.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.ui.base.BaseDialogFragment;
import com.tencent.bugly.crashreport.CrashReport;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * Overrides the onSetStyle hook of BaseDialogFragment. Its state is the ButterKnife-bound views
 * plus the model read from the arguments.
 */
public class SaleTypeInfoDialogFragment extends BaseDialogFragment {
    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView; it is null until the view
     * has been created.
     */
    private Unbinder mUnbinder;

    /**
     * Outer sheet view that onCreateView attaches the BottomSheetBehavior to. It must be a direct
     * child of the coordinator layout with a bottom-sheet behavior, or BottomSheetBehavior.from
     * throws.
     */
    @BindView(R.id.rlayout_outside)
    RelativeLayout mRlayoutOutside;
    /**
     * Clicks that reach the coordinator itself dismiss the dialog; initView wires this.
     */
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.relative_layout_title)
    RelativeLayout mRelativeLayoutTitle;
    @BindView(R.id.iview_close)
    ImageView mIviewClose;
    @BindView(R.id.srcool)
    ScrollView mSrcool;
    /**
     * One container per sale type. initView hides all of them first and shows one only when a
     * matching bean is processed, so a type that is absent from the list stays hidden.
     */
    @BindView(R.id.linear_layout_saletype_on_sale)
    LinearLayout mLinearLayoutSaletypeOnSale;
    @BindView(R.id.linear_layout_saletype_group_sale)
    LinearLayout mLinearLayoutSaletypeGroupSale;
    @BindView(R.id.lilear_layout_saletype_pre_sale)
    LinearLayout mLilearLayoutSaletypePreSale;
    @BindView(R.id.lilear_layout_saletype_activity_sale)
    LinearLayout mLilearLayoutSaletypeActivitySale;

    /**
     * Section for sale type 1: a collapsible rule panel with a header, a centered plain-text tip
     * shown only while collapsed, a WebView for the rule HTML, and a postage label.
     */
    @BindView(R.id.expansion_layout_on_sale)
    ExpansionLayout mExpansionLayoutOnSale;
    @BindView(R.id.header_indicator_on_sale)
    AppCompatImageView mHeaderIndicatorOnSale;
    @BindView(R.id.linear_layout_on_sale_rule)
    LinearLayout mLinearLayoutOnSaleRule;
    @BindView(R.id.text_view_expansion_header_tip_on_sale)
    TextView mTextViewExpansionHeaderTipOnSale;
    @BindView(R.id.text_view_expansion_header_center_tip_on_sale) //当未展开时的提示
    TextView mTextViewExpansionHeaderCenterTipOnSale;
    @BindView(R.id.web_view_rule_container_on_sale)
    WebView mWebViewRuleContainerOnSale;
    @BindView(R.id.text_view_on_sale_express)
    TextView mTextViewOnSaleExpress;

    /**
     * Section for sale type 2: the same rule panel plus a last-date label, a delivery mode label
     * and its value, a percentage label and a postage label.
     */
    @BindView(R.id.expansion_layout_pre_sale)
    ExpansionLayout mExpansionLayoutPreSale;
    @BindView(R.id.header_indicator_pre_sale)
    AppCompatImageView mHeaderIndicatorPreSale;
    @BindView(R.id.linear_layout_pre_sale_rule)
    LinearLayout mLinearLayoutPreSaleRule;
    @BindView(R.id.text_view_expansion_header_tip_pre_sale)
    TextView mTextViewExpansionHeaderTipPreSale;
    @BindView(R.id.text_view_expansion_header_center_tip_pre_sale) //当未展开时的提示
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

    /**
     * Section for sale type 3: the rule panel plus a count label and a postage label.
     */
    @BindView(R.id.expansion_layout_group_sale)
    ExpansionLayout mExpansionLayoutGroupSale;
    @BindView(R.id.header_indicator_group_sale)
    AppCompatImageView mHeaderIndicatorGroupSale;
    @BindView(R.id.linear_layout_group_sale_rule)
    LinearLayout mLinearLayoutGroupSaleRule;
    @BindView(R.id.text_view_expansion_header_tip_group_sale)
    TextView mTextViewExpansionHeaderTipGroupSale;
    @BindView(R.id.text_view_expansion_header_center_tip_group_sale) //当未展开时的提示
    TextView mTextViewExpansionHeaderCenterTipGroupSale;
    @BindView(R.id.web_view_rule_container_group_sale)
    WebView mWebViewRuleContainerGroupSale;
    @BindView(R.id.text_view_group_sale_join_number)
    TextView mTextViewGroupSaleJoinNumber;
    @BindView(R.id.text_view_group_sale_express)
    TextView mTextViewGroupSaleExpress;

    /**
     * Section for sale type 4, filled only when the model's activity flag is 1: the rule panel
     * plus dates, consume time, refund, purchase limit, scan and postage rows.
     */
    @BindView(R.id.expansion_layout_activity_sale)
    ExpansionLayout mExpansionLayoutActivitySale;
    @BindView(R.id.header_indicator_activity_sale)
    AppCompatImageView mHeaderIndicatorActivitySale;
    @BindView(R.id.linear_layout_activity_sale_rule)
    LinearLayout mLinearLayoutActivitySaleRule;
    @BindView(R.id.text_view_expansion_header_tip_activity_sale)
    TextView mTextViewExpansionHeaderTipActivitySale;
    @BindView(R.id.text_view_expansion_header_center_tip_activity_sale) //当未展开时的提示
    TextView mTextViewExpansionHeaderCenterTipActivitySale;
    @BindView(R.id.web_view_rule_container_activity_sale)
    WebView mWebViewRuleContainerActivitySale;

    @BindView(R.id.text_view_activity_sale_start_date)
    TextView mTextViewActivitySaleStartDate;
    @BindView(R.id.text_view_activity_sale_last_date)
    TextView mTextViewActivitySaleLastDate;
    /**
     * The consume-time and can-retreat rows are hidden together when the bean has no consume time.
     */
    @BindView(R.id.linear_layout_activity_sale_consume_time)
    LinearLayout mLinearLayoutActivitySaleConsumeTime;
    @BindView(R.id.text_view_activity_sale_consume_time)
    TextView mTextViewActivitySaleConsumeTime;
    @BindView(R.id.linear_layout_activity_sale_can_retreat)
    LinearLayout mLinearLayoutActivitySaleCanRetreat;
    @BindView(R.id.text_view_activity_sale_can_retreat)
    TextView mTextViewActivitySaleCanRetreat;
    @BindView(R.id.text_view_can_retreat_tip)
    TextView mTextViewCanRetreatTip;//能不能退的提示
    @BindView(R.id.linear_layout_activity_sale_limit)
    LinearLayout mLinearLayoutActivitySaleLimit;
    @BindView(R.id.text_view_activity_sale_limit)
    TextView mTextViewActivitySaleLimit;
    @BindView(R.id.linear_layout_sweep)
    LinearLayout mLinearLayoutSweep;
    @BindView(R.id.text_view_activity_sale_can_sweep)
    TextView mTextViewActivitySaleCanSweep;
    @BindView(R.id.text_view_sweep_tip)
    TextView mTextViewSweepTip;//扫码的提示
    @BindView(R.id.text_view_activity_sale_express)
    TextView mTextViewActivitySaleExpress;

    /**
     * Read from the arguments in onCreate. initView dereferences it and its sale-type list with no
     * null check, so the fragment must be built through newInstance with a non-null model whose
     * list is non-null.
     */
    private CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean mDetailsModelBean;
    /**
     * Bundle key shared by newInstance (write) and onCreate (read).
     */
    private static final String ARGS_MODEL = "args_model";


    /*
     * @param model 商品详情的数据，只使用销售方式组装部分
     * @return A new instance of fragment SaleTypeInfoDialogFragment.
     */
    public static SaleTypeInfoDialogFragment newInstance(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean model) {
        // The model is stored as a Serializable argument so the framework can restore it when it
        // recreates the fragment. onCreate reads it back under the same key.
        Bundle args = new Bundle();
        args.putSerializable(ARGS_MODEL, model);
        SaleTypeInfoDialogFragment fragment = new SaleTypeInfoDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Title-less style with the full-screen, bottom-in animation style resource.
     */
    @Override
    protected void onSetStyle() {
        //设置不同的样式 设置全屏
        setStyle(STYLE_NO_TITLE, R.style.DialogFragmentFullScreenBottomInAnim);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the model stays null, yet initView needs it non-null.
        if (getArguments() != null) {
            mDetailsModelBean = (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean) getArguments().getSerializable(ARGS_MODEL);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before the layout is inflated, as the first step of view creation.
        setFullScreenAndBottom();

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_bottom_sheet_sale_type_infos_dialog, container, false);

        //初始化ButterKnife
        mUnbinder = ButterKnife.bind(this, rootView);

        //从布局文件中查找各种BottomSheet
        BottomSheetBehavior mBottomSheetBehavior = BottomSheetBehavior.from(mRlayoutOutside);

        // Making the sheet hideable lets a downward swipe move it to STATE_HIDDEN. The callback
        // below turns that state into dismiss(), so the dialog does not stay open with no visible
        // sheet.
        mBottomSheetBehavior.setHideable(true);
        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                //bottomSheet 布局View，newState状态，枚举类型
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss();
                }
            }

            // Slide progress is not used; only state changes matter.
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                //slideOffset 手指滑动View的偏移量
            }
        });

        // Must run after ButterKnife.bind, because initView writes to the bound views.
        initView();

        return rootView;
    }


    /**
     * Fills the sections from mDetailsModelBean, handling beans in list order. Each bean touches
     * only the section for its sale type, so if two beans share a type, the later one overwrites
     * the labels and adds another expansion listener.
     */
    private void initView() {
        mIviewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Tapping the area around the sheet closes the dialog the same way the close icon does.
        mCoordinatorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Every section starts hidden; only the types found in the list are switched back on
        // below.
        mLinearLayoutSaletypeOnSale.setVisibility(View.GONE);
        mLilearLayoutSaletypePreSale.setVisibility(View.GONE);
        mLinearLayoutSaletypeGroupSale.setVisibility(View.GONE);
        mLilearLayoutSaletypeActivitySale.setVisibility(View.GONE);


        for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean bean : mDetailsModelBean.getGoodsSaleTypeList()) {

            // Sale type 1. TextUtils.isEmpty also treats a null rule as empty. In that case the
            // WebView gets no content, and the collapsed tip shows a fixed placeholder that stays
            // visible, because no expansion listener is added in this branch.
            if (bean.getSaleType() == 1) {
                if (TextUtils.isEmpty(bean.getRule())) {
                    mTextViewExpansionHeaderCenterTipOnSale.setText("未填写");
                } else {
                    if (!TextUtils.isEmpty(bean.getRule())) {
                        // Jsoup strips the markup for the short tip, e.g. "<p>a</p><p>b</p>"
                        // becomes "a b". The tip is then hidden until the expansion listener
                        // reports a collapse.
                        Document doc = Jsoup.parse(bean.getRule());
                        mTextViewExpansionHeaderCenterTipOnSale.setText(doc.text());
                        mTextViewExpansionHeaderCenterTipOnSale.setVisibility(View.GONE);
                    }
                    // Images in the rule HTML may load from the network, and the text is laid out
                    // in a single column to fit the dialog width.
                    mWebViewRuleContainerOnSale.getSettings().setBlockNetworkImage(false);
                    //设置WebView的参数信息
                    mWebViewRuleContainerOnSale.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    mWebViewRuleContainerOnSale.getSettings().setLoadsImagesAutomatically(true);

                    // The crash reporter's JavaScript monitor is enabled inside the progress
                    // callback, so it is applied again on every progress update of the load rather
                    // than once.
                    mWebViewRuleContainerOnSale.setWebChromeClient(new WebChromeClient() {
                        @Override
                        public void onProgressChanged(WebView view, int newProgress) {

                            super.onProgressChanged(view, newProgress);
                            //设置腾讯WebViewMonitor
                            CrashReport.setJavascriptMonitor(mWebViewRuleContainerOnSale, true);
                        }
                    });

                    // setMixedContentMode exists only from API 21, hence the version check.
                    if (Build.VERSION.SDK_INT >= 21) {
                        mWebViewRuleContainerOnSale.getSettings().setMixedContentMode(0);
                    }

                    // Loading the URL in the same view and returning true keeps link clicks inside
                    // this WebView instead of handing them to another app.
                    mWebViewRuleContainerOnSale.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                            view.loadUrl(url);

                            return true;
                        }

                    });


                    // Renders the rule string directly as UTF-8 HTML, with no base URL and no
                    // history URL.
                    mWebViewRuleContainerOnSale.loadDataWithBaseURL(null, bean.getRule(), "text/html", "utf-8", null);


                    //展開列表監聽
                    mExpansionLayoutOnSale.addListener(new ExpansionLayout.Listener() {
                        @Override
                        public void onExpansionChanged(ExpansionLayout expansionLayout, boolean expanded) {
                            mTextViewExpansionHeaderCenterTipOnSale.setVisibility(expanded ? View.GONE : View.VISIBLE);
                        }
                    });
                }


                // Postage state 0, 1 or 2 selects one of three fixed labels. Any other value
                // leaves the text the layout already had; the same mapping repeats in each
                // section.
                switch (bean.getPostageState()) {
                    case 0:
                        mTextViewOnSaleExpress.setText("快递包邮");
                        break;
                    case 1:
                        mTextViewOnSaleExpress.setText("不包邮");
                        break;
                    case 2:
                        mTextViewOnSaleExpress.setText("自提或到付");
                        break;
                }

                // The section is shown only after its fields are filled.
                mLinearLayoutSaletypeOnSale.setVisibility(View.VISIBLE);
            }

            // Sale type 2 uses the same rule handling as type 1, applied to the pre-sale views.
            if (bean.getSaleType() == 2) {
                if (TextUtils.isEmpty(bean.getRule())) {
                    mTextViewExpansionHeaderCenterTipPreSale.setText("未填写");
                } else {
                    if (!TextUtils.isEmpty(bean.getRule())) {
                        Document doc = Jsoup.parse(bean.getRule());
                        mTextViewExpansionHeaderCenterTipPreSale.setText(doc.text());
                        mTextViewExpansionHeaderCenterTipPreSale.setVisibility(View.GONE);
                    }
                    mWebViewRuleContainerPreSale.getSettings().setBlockNetworkImage(false);
                    //设置WebView的参数信息
                    mWebViewRuleContainerPreSale.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    mWebViewRuleContainerPreSale.getSettings().setLoadsImagesAutomatically(true);

                    mWebViewRuleContainerPreSale.setWebChromeClient(new WebChromeClient() {
                        @Override
                        public void onProgressChanged(WebView view, int newProgress) {
                            super.onProgressChanged(view, newProgress);

                            //设置腾讯WebViewMonitor
                            CrashReport.setJavascriptMonitor(mWebViewRuleContainerPreSale, true);
                        }
                    });

                    if (Build.VERSION.SDK_INT >= 21) {
                        mWebViewRuleContainerPreSale.getSettings().setMixedContentMode(0);
                    }

                    mWebViewRuleContainerPreSale.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                            view.loadUrl(url);

                            return true;
                        }

                    });
                    mWebViewRuleContainerPreSale.loadDataWithBaseURL(null, bean.getRule(), "text/html", "utf-8", null);


                    //展開列表監聽
                    mExpansionLayoutPreSale.addListener(new ExpansionLayout.Listener() {
                        @Override
                        public void onExpansionChanged(ExpansionLayout expansionLayout, boolean expanded) {
                            mTextViewExpansionHeaderCenterTipPreSale.setVisibility(expanded ? View.GONE : View.VISIBLE);
                        }
                    });
                }

                // Keeps only the text before the first space, e.g. "a b" gives "a". The date
                // string must be non-null for split to work.
                mTextViewPreSaleLastDate.setText(bean.getPreSaleLastDate().split(" ")[0]);

                // Delivery mode 1 shows a date, trimmed the same way as above. Mode 2 shows the
                // duration with a day unit, e.g. 15 becomes "15天". Any other mode leaves both
                // labels as laid out.
                if (bean.getDeliveryMode() == 1) {
                    mTextViewPreSaleSendDateMode.setText("发货时间");
                    mTextViewPreSaleSendDate.setText(bean.getYuShouJiaoQiDate().split(" ")[0]);
                } else if (bean.getDeliveryMode() == 2) {
                    mTextViewPreSaleSendDateMode.setText("发货时长");
                    mTextViewPreSaleSendDate.setText(bean.getDuration() + "天");
                }

                // Shown as a percentage, e.g. 30 becomes "30%".
                mTextViewPreSalePrice.setText(bean.getYuShouYuFuKuan_minTuanGou() + "%");

                switch (bean.getPostageState()) {
                    case 0:
                        mTextViewPreSaleExpress.setText("快递包邮");
                        break;
                    case 1:
                        mTextViewPreSaleExpress.setText("不包邮");
                        break;
                    case 2:
                        mTextViewPreSaleExpress.setText("自提或到付");
                        break;
                }

                mLilearLayoutSaletypePreSale.setVisibility(View.VISIBLE);
            }

            // Sale type 3 uses the same rule handling, applied to the group-sale views.
            if (bean.getSaleType() == 3) {
                if (TextUtils.isEmpty(bean.getRule())) {
                    mTextViewExpansionHeaderCenterTipGroupSale.setText("未填写");
                } else {
                    if (!TextUtils.isEmpty(bean.getRule())) {
                        Document doc = Jsoup.parse(bean.getRule());
                        mTextViewExpansionHeaderCenterTipGroupSale.setText(doc.text());
                        mTextViewExpansionHeaderCenterTipGroupSale.setVisibility(View.GONE);
                    }
                    mWebViewRuleContainerGroupSale.getSettings().setBlockNetworkImage(false);
                    //设置WebView的参数信息
                    mWebViewRuleContainerGroupSale.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    mWebViewRuleContainerGroupSale.getSettings().setLoadsImagesAutomatically(true);

                    mWebViewRuleContainerGroupSale.setWebChromeClient(new WebChromeClient() {
                        @Override
                        public void onProgressChanged(WebView view, int newProgress) {
                            super.onProgressChanged(view, newProgress);

                            //设置腾讯WebViewMonitor
                            CrashReport.setJavascriptMonitor(mWebViewRuleContainerGroupSale, true);
                        }
                    });

                    if (Build.VERSION.SDK_INT >= 21) {
                        mWebViewRuleContainerGroupSale.getSettings().setMixedContentMode(0);
                    }

                    mWebViewRuleContainerGroupSale.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                            view.loadUrl(url);

                            return true;
                        }

                    });
                    mWebViewRuleContainerGroupSale.loadDataWithBaseURL(null, bean.getRule(), "text/html", "utf-8", null);


                    //展開列表監聽
                    mExpansionLayoutGroupSale.addListener(new ExpansionLayout.Listener() {
                        @Override
                        public void onExpansionChanged(ExpansionLayout expansionLayout, boolean expanded) {
                            mTextViewExpansionHeaderCenterTipGroupSale.setVisibility(expanded ? View.GONE : View.VISIBLE);
                        }
                    });
                }

                // Uses the same getter as the pre-sale percentage, but shown here as a bare number
                // with no unit.
                mTextViewGroupSaleJoinNumber.setText(bean.getYuShouYuFuKuan_minTuanGou() + "");

                switch (bean.getPostageState()) {
                    case 0:
                        mTextViewGroupSaleExpress.setText("快递包邮");
                        break;
                    case 1:
                        mTextViewGroupSaleExpress.setText("不包邮");
                        break;
                    case 2:
                        mTextViewGroupSaleExpress.setText("自提或到付");
                        break;
                }

                mLinearLayoutSaletypeGroupSale.setVisibility(View.VISIBLE);
            }

            // Sale type 4 is filled only when the model's activity flag is 1. Otherwise the else
            // branch's break leaves the whole for loop, so beans later in the list are never
            // processed, whatever their type.
            if (bean.getSaleType() == 4) {
                if (mDetailsModelBean.getIsActivity() == 1) {

                    if (TextUtils.isEmpty(bean.getRule())) {
                        mTextViewExpansionHeaderCenterTipActivitySale.setText("未填写");
                    } else {
                        if (!TextUtils.isEmpty(bean.getRule())) {
                            Document doc = Jsoup.parse(bean.getRule());
                            mTextViewExpansionHeaderCenterTipActivitySale.setText(doc.text());
                            mTextViewExpansionHeaderCenterTipActivitySale.setVisibility(View.GONE);
                        }
                        mWebViewRuleContainerActivitySale.getSettings().setBlockNetworkImage(false);
                        //设置WebView的参数信息
                        mWebViewRuleContainerActivitySale.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                        mWebViewRuleContainerActivitySale.getSettings().setLoadsImagesAutomatically(true);

                        mWebViewRuleContainerActivitySale.setWebChromeClient(new WebChromeClient() {
                            @Override
                            public void onProgressChanged(WebView view, int newProgress) {
                                super.onProgressChanged(view, newProgress);

                                //设置腾讯WebViewMonitor
                                CrashReport.setJavascriptMonitor(mWebViewRuleContainerActivitySale, true);
                            }
                        });

                        if (Build.VERSION.SDK_INT >= 21) {
                            mWebViewRuleContainerActivitySale.getSettings().setMixedContentMode(0);
                        }

                        mWebViewRuleContainerActivitySale.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                                view.loadUrl(url);

                                return true;
                            }

                        });

                        mWebViewRuleContainerActivitySale.loadDataWithBaseURL(null, bean.getRule(), "text/html", "utf-8", null);


                        //展開列表監聽
                        mExpansionLayoutActivitySale.addListener(new ExpansionLayout.Listener() {
                            @Override
                            public void onExpansionChanged(ExpansionLayout expansionLayout, boolean expanded) {
                                mTextViewExpansionHeaderCenterTipActivitySale.setVisibility(expanded ? View.GONE : View.VISIBLE);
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
                            mTextViewActivitySaleExpress.setText("自提或到付");
                            break;
                    }

                    // Start and end times are shown exactly as given, without the first-space
                    // trimming used for pre-sale dates.
                    mTextViewActivitySaleStartDate.setText(bean.getActivityStartTime());
                    mTextViewActivitySaleLastDate.setText(bean.getActivityEndTime());


                    // A non-empty consume time shows the time row and the refund row; canRetreat 1
                    // picks the refundable label and any other value the non-refundable one.
                    // Otherwise both rows are hidden.
                    if (!TextUtils.isEmpty(bean.getActivityConsumeTime())) {
                        mTextViewActivitySaleConsumeTime.setText(bean.getActivityConsumeTime());
                        mTextViewActivitySaleCanRetreat.setText(bean.getCanRetreat() == 1 ? "可退" : "不可退");
                        mTextViewCanRetreatTip.setVisibility(View.VISIBLE);
                    } else {
                        mLinearLayoutActivitySaleConsumeTime.setVisibility(View.GONE);
                        mLinearLayoutActivitySaleCanRetreat.setVisibility(View.GONE);
                    }

                    // Sweep tag 1 picks the usable label and any other value the unusable one. The
                    // scan tip is shown whenever this section is filled.
                    mTextViewActivitySaleCanSweep.setText(bean.getSweepGoodsTag() == 1 ? "可用" : "不可用");
                    mTextViewSweepTip.setVisibility(View.VISIBLE);

                    // Visibility is set before the limit label. Both happen in the same pass on
                    // the main thread, so the order has no visible effect.
                    mLilearLayoutSaletypeActivitySale.setVisibility(View.VISIBLE);

                    // A limit of 0 shows the no-limit label. Any other value gets a count unit,
                    // e.g. 2 becomes "2份".
                    if (bean.getActivityLimit() == 0) {
                        mTextViewActivitySaleLimit.setText("不限购");
                    } else {
                        mTextViewActivitySaleLimit.setText(bean.getActivityLimit() + "份");
                    }
                } else {
                    //非活动商品时不再处理后面的销售方式
                    break;
                }
            }

        }
    }


    /**
     * Releases the ButterKnife bindings after the view is destroyed. This relies on onCreateView
     * having set mUnbinder.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        mUnbinder.unbind();
    }
}
