package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.R;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.RemarkDetailActivity;

/**
 * DESC:销售类型信息弹窗
 */

public class SaleTypeInfosPopup extends PopupWindow {

    @BindView(R.id.rlayout_outside)
    RelativeLayout mRlayoutOutside;

    @BindView(R.id.iview_close)
    ImageView mIviewClose;

    @OnClick(R.id.rlayout_outside)
    void clickout() {
        dismiss();
    }

    @OnClick(R.id.iview_close)
    void clickclose() {
        dismiss();
    }

    @BindView(R.id.relative_layout_title)
    RelativeLayout mRelativeLayoutTitle;

    @BindView(R.id.srcool)
    ScrollView mSrcool;

    @BindView(R.id.linear_layout_saletype_on_sale)
    LinearLayout mLinearLayoutSaletypeOnSale;

    @BindView(R.id.text_view_on_sale_express)
    TextView mTextViewOnSaleExpress;

    @BindView(R.id.linear_layout_on_sale_rule)
    LinearLayout mLinearLayoutOnSaleRule;

    @BindView(R.id.text_view_on_sale_rule)
    TextView mTextViewOnSaleRule;

    @BindView(R.id.lilear_layout_saletype_pre_sale)
    LinearLayout mLilearLayoutSaletypePreSale;

    @BindView(R.id.text_view_pre_sale_send_date_mode)
    TextView mTextViewPreSaleSendDateMode;

    @BindView(R.id.text_view_pre_sale_express)
    TextView mTextViewPreSaleExpress;

    @BindView(R.id.text_view_pre_sale_send_date)
    TextView mTextViewPreSaleSendDate;

    @BindView(R.id.text_view_pre_sale_price)
    TextView mTextViewPreSalePrice;

    @BindView(R.id.text_view_pre_sale_last_date)
    TextView mTextViewPreSaleLastDate;

    @BindView(R.id.linear_layout_pre_sale_rule)
    LinearLayout mLinearLayoutPreSaleRule;

    @BindView(R.id.text_view_pre_sale_rule)
    TextView mTextViewPreSaleRule;

    @BindView(R.id.linear_layout_saletype_group_sale)
    LinearLayout mLinearLayoutSaletypeGroupSale;

    @BindView(R.id.text_view_group_sale_express)
    TextView mTextViewGroupSaleExpress;

    @BindView(R.id.text_view_group_sale_join_number)
    TextView mTextViewGroupSaleJoinNumber;

    @BindView(R.id.linear_layout_group_sale_rule)
    LinearLayout mLinearLayoutGroupSaleRule;

    @BindView(R.id.text_view_group_sale_rule)
    TextView mTextViewGroupSaleRule;

    private final CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean mDetailsModelBean;

    private final Context mContext;

    /**
     * The model must be non-null, and its sale type list must be non-null too, since initView
     * iterates over it directly.
     */
    public SaleTypeInfosPopup(Context context, @NonNull CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean model) {
        this.mContext = context;
        // The view is inflated with a null parent because a PopupWindow supplies its own
        // container.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_sale_type_infos_dialog, null);
        ButterKnife.bind(this, view);
        this.mDetailsModelBean = model;
        //设置弹窗的View
        this.setContentView(view);

        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // Focusable, together with a non-null background, lets outside touches and the back key
        // dismiss the popup.
        this.setFocusable(true);
        //实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x0);
        //设置弹窗体的背景
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.AnimBottom);

        initView();
    }

    /**
     * All three sections start hidden; each becomes visible only when a bean with its sale type (1
     * on sale, 2 pre-sale, 3 group) appears in the list. If a type repeats, the last bean's values
     * overwrite the earlier ones. Other types are ignored.
     */
    private void initView() {
        mLinearLayoutSaletypeOnSale.setVisibility(View.GONE);
        mLilearLayoutSaletypePreSale.setVisibility(View.GONE);
        mLinearLayoutSaletypeGroupSale.setVisibility(View.GONE);

        for (final CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean bean : mDetailsModelBean.getGoodsSaleTypeList()) {
            if (bean.getSaleType() == 1) {
                // An empty rule hides the rule row. The click listener set below is still
                // attached, but it cannot be reached while the row is hidden.
                if (TextUtils.isEmpty(bean.getRule())) {
                    mLinearLayoutOnSaleRule.setVisibility(View.GONE);
                } else {
                    mTextViewOnSaleRule.setText(bean.getRule());
                }

                // Postage states other than 0, 1 or 2 leave the express text at its layout
                // default.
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
                }

                mLinearLayoutOnSaleRule.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(RemarkDetailActivity.newIntent(mContext, bean.getRemark()));
                    }
                });

                mLinearLayoutSaletypeOnSale.setVisibility(View.VISIBLE);
            }

            if (bean.getSaleType() == 2) {
                if (TextUtils.isEmpty(bean.getRule())) {
                    mLinearLayoutPreSaleRule.setVisibility(View.GONE);
                } else {
                    mTextViewPreSaleRule.setText(bean.getRule());
                }

                // Only the part before the first space is shown, which keeps the date and drops
                // any time part. A null value would throw here.
                mTextViewPreSaleLastDate.setText(bean.getPreSaleLastDate().split(" ")[0]);

                // A delivery mode other than 1 or 2 leaves both send-date views at their layout
                // defaults.
                if (bean.getDeliveryMode() == 1) {
                    mTextViewPreSaleSendDateMode.setText("发货时间");
                    mTextViewPreSaleSendDate.setText(bean.getYuShouJiaoQiDate().split(" ")[0]);
                } else if (bean.getDeliveryMode() == 2) {
                    mTextViewPreSaleSendDateMode.setText("发货时长");
                    mTextViewPreSaleSendDate.setText(bean.getDuration() + "天");
                }

                // For pre-sale the shared field is shown as a percentage. For group sale, below,
                // the same field is shown as the join number.
                mTextViewPreSalePrice.setText(bean.getYuShouYuFuKuan_minTuanGou() + "%");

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
                }

                mLinearLayoutPreSaleRule.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(RemarkDetailActivity.newIntent(mContext, bean.getRemark()));
                    }
                });

                mLilearLayoutSaletypePreSale.setVisibility(View.VISIBLE);
            }

            if (bean.getSaleType() == 3) {
                if (TextUtils.isEmpty(bean.getRule())) {
                    mLinearLayoutGroupSaleRule.setVisibility(View.GONE);
                } else {
                    mTextViewGroupSaleRule.setText(bean.getRule());
                }

                mTextViewGroupSaleJoinNumber.setText(bean.getYuShouYuFuKuan_minTuanGou() + "");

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
                }

                mLinearLayoutGroupSaleRule.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(RemarkDetailActivity.newIntent(mContext, bean.getRemark()));
                    }
                });

                mLinearLayoutSaletypeGroupSale.setVisibility(View.VISIBLE);
            }
        }
    }
}
