/*
 * Shows a full-screen bottom popup where a buyer picks one pre-sale specification of a commodity
 * and a quantity, then goes on to order confirmation. The constructor picks the sale-type entry
 * whose sale type is 2 from the commodity model, and initView fills the price range, specification
 * tags, rule text and delivery details from that entry. Selecting or clearing a tag runs
 * setSomeViewData, which sets the shared fields mSelectPosition, MOQ and inventory. The plus and
 * minus buttons and the text watcher keep the quantity within those bounds, and placing the order
 * checks the selection, minimum quantity and login first.
 */
package com.alrezo.view.popupwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.adapter.MyTagMergeAdapter;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.R;
import com.alrezo.tornado.uiv2.login.LoginActivity;
import com.alrezo.tornado.uiv2.home.confirmorder.OrderConfirmMergeActivity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.PreferenceUtils;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class SelectSpecificationPopupSalePre extends PopupWindow {
    private Context mContext;
    @BindView(R.id.iview_close)
    ImageView mIviewClose;
    @BindView(R.id.iview_commodity)
    ImageView mIviewCommodity;
    @BindView(R.id.txt_price)
    TextView mTxtPrice;
    @BindView(R.id.txt_mop)
    TextView mTxtMop;
    @BindView(R.id.txt_selected)
    TextView mTxtSelected;
    @BindView(R.id.txt_stoke)
    TextView mTxtStoke;
    @BindView(R.id.iview_outside)
    ImageView mIviewOutside;
    @BindView(R.id.flowlayout)
    TagFlowLayout mFlowlayout;
    @BindView(R.id.txt_reduce)
    TextView mTxtReduce;
    @BindView(R.id.etxt_num)
    EditText mEtxtNum;
    @BindView(R.id.txt_add)
    TextView mTxtAdd;
    @BindView(R.id.txt_place_an_oder)
    TextView mTxtPlaceAnOder;
    @BindView(R.id.rlayout_bottom)
    LinearLayout mRlayoutBottom;
    @BindView(R.id.text_view_remark)
    TextView mTextViewRemark;
    @BindView(R.id.linear_layout_remark)
    LinearLayout mLinearLayoutRemark;
    @BindView(R.id.text_view_expansion_header_tip_pre_sale)
    TextView mTextViewExpansionHeaderTipPreSale;
    @BindView(R.id.header_indicator_pre_sale)
    AppCompatImageView mHeaderIndicatorPreSale;
    @BindView(R.id.text_view_expansion_header_center_tip_pre_sale)
    TextView mTextViewExpansionHeaderCenterTipPreSale;
    @BindView(R.id.web_view_rule_container_pre_sale)
    WebView mWebViewRuleContainerPreSale;
    @BindView(R.id.expansion_layout_pre_sale)
    ExpansionLayout mExpansionLayoutPreSale;
    @BindView(R.id.linear_layout_pre_sale_rule)
    LinearLayout mLinearLayoutPreSaleRule;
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
    @BindView(R.id.lilear_layout_saletype_pre_sale)
    LinearLayout mLilearLayoutSaletypePreSale;
    private CommodityContentGroupModel mCommodityContentGroupModel;
    /**
     * Upper bound for the quantity field. It is 0 until a specification is selected, then holds
     * that specification's inventory, and goes back to 0 when the selection is cleared.
     */
    private int inventory;
    /**
     * -1 means no specification is selected. Otherwise it is an index into the multi-specification
     * list, read by orderConfirm and intentToOrderConfirmMergeActivity.
     */
    private int mSelectPosition = -1;
    /**
     * Minimum order quantity of the selected specification, never below 1. It is reset to 1 when
     * the selection is cleared.
     */
    private int MOQ = 1;
    /**
     * The entry with sale type 2 from the goods' sale-type list. If several entries match, the
     * loop keeps the last one.
     */
    private CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean mGoodsSalePreModel;

    @SuppressLint("InflateParams")
    public SelectSpecificationPopupSalePre(Context context, CommodityContentGroupModel commodityContentGroupModel) {
        mContext = context;
        View menuView = LayoutInflater.from(context).inflate(R.layout.select0specificationpopup_salepre_layout, null);
        // Binding must follow inflation so the annotated views are filled in before initView reads
        // them.
        ButterKnife.bind(this, menuView);
        this.setFocusable(true);
        mCommodityContentGroupModel = commodityContentGroupModel;
        for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean bean : mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsSaleTypeList()) {
            if (bean.getSaleType() == 2) {
                mGoodsSalePreModel = bean;
            }
        }
        // initView runs before setContentView because it only needs the bound views and
        // mGoodsSalePreModel, both set above.
        initView();
        setContentView(menuView);
        //设置PopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        //实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        //设置PopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
    }

    @OnClick({R.id.iview_close, R.id.txt_add, R.id.txt_place_an_oder, R.id.txt_reduce, R.id.iview_outside})
    void click(View v) {
        switch (v.getId()) {
            case R.id.iview_close:
            case R.id.iview_outside:
                dismiss();
                break;
            // Increment only while below inventory. For example, with inventory 5 and text "5", a
            // toast says the amount can't exceed the bookable quantity. An empty field becomes
            // "1".
            case R.id.txt_add:
                if (mEtxtNum.getText().toString().length() > 0) {
                    if (Integer.parseInt(mEtxtNum.getText().toString()) < inventory) {
                        mEtxtNum.setText((Integer.parseInt(mEtxtNum.getText().toString()) + 1) + "");
                    } else {
                        ToastUtil.showToast("购买量不能大于可预订数量");
                    }
                } else {
                    mEtxtNum.setText("1");
                }
                break;
            case R.id.txt_place_an_oder:
                orderConfirm();
                break;
            // Decrement only while above MOQ. For example, with MOQ 3 and text "3", a toast says
            // the amount can't go below the minimum order. An empty field is left as it is.
            case R.id.txt_reduce:
                if (mEtxtNum.getText().toString().length() > 0) {
                    if (Integer.parseInt(mEtxtNum.getText().toString()) > MOQ) {
                        mEtxtNum.setText((Integer.parseInt(mEtxtNum.getText().toString()) - 1) + "");
                    } else {
                        ToastUtil.showToast("购买量不能小于起订量");
                    }
                }
                break;
        }
    }

    /**
     * 确认订单
     */
    public void orderConfirm() {
        // The checks run in order: a specification must be chosen, then the quantity must meet
        // MOQ, then the user must be logged in and must not be the seller.
        if (mSelectPosition == -1) {
            ToastUtil.showToast("请选择规格");
            return;
        }
        // An empty quantity passes this check, and intentToOrderConfirmMergeActivity then falls
        // back to MOQ.
        if (mEtxtNum.getText().toString().trim().length() > 0 && Integer.parseInt(mEtxtNum.getText().toString().trim()) < MOQ) {
            ToastUtil.showToast("请输入最低起订量：" + MOQ);
            return;
        }
        if (LoginUtil.isLogin) {
            // Compares the stored merchantID preference (default 0) with the commodity's merchant.
            // If they are equal, a toast refuses the purchase of one's own goods and the popup
            // stays open.
            if (PreferenceUtils.getPrefInt(MyApplication.applicationContext, "merchantID", 0) == mCommodityContentGroupModel.getContent().getMerchantModel().getMerchantID()) {
                Toast.makeText(mContext, "不能购买自己的商品", Toast.LENGTH_SHORT).show();

            } else {
                intentToOrderConfirmMergeActivity();
            }
        } else {
            // The login result comes back to the host activity with request code 1026. mContext
            // must be an AppCompatActivity here, or the cast throws ClassCastException.
            Intent intent = LoginActivity.newIntent(mContext, 1);
            ((AppCompatActivity) mContext).startActivityForResult(intent, 1026);
        }
    }

    /**
     * 跳转到订单确认界面
     */
    private void intentToOrderConfirmMergeActivity() {
        // Passes the selected specification's key ID and the quantity. The quantity is the typed
        // number, or MOQ when the field is blank; for example, a blank field with MOQ 4 sends 4.
        // The popup is dismissed after the activity starts.
        Intent intent = OrderConfirmMergeActivity.newIntent(mContext, 1, mCommodityContentGroupModel, mGoodsSalePreModel.getSaleType(), mGoodsSalePreModel.getMultiSpecification().get(mSelectPosition).getGoodsMultiSpecificationKeyID(), mEtxtNum.getText().toString().trim().length() > 0 ? Integer.parseInt
                (mEtxtNum.getText().toString
                        ().trim()) : MOQ);
        mContext.startActivity(intent);
        dismiss();
    }


    private void initView() {
        // Initial price is the min–max range, each value formatted by StringUtils.doubleToString
        // with 2 as the digits argument.
        mTxtPrice.setText("¥" + StringUtils.doubleToString(mGoodsSalePreModel.getMinPrice(), 2) + " - " + StringUtils.doubleToString(mGoodsSalePreModel.getMaxPrice(), 2));
        // 有的商品没有规格
        if (mGoodsSalePreModel.getMultiSpecification() != null && mGoodsSalePreModel.getMultiSpecification().size() != 0) {
            MyTagMergeAdapter myTagAdapter = new MyTagMergeAdapter(mGoodsSalePreModel.getMultiSpecification());
            myTagAdapter.setClickListener(new MyTagMergeAdapter.ClickListener() {
                @Override
                public void clickOnSelectedItem(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean contentBean, int position) {
                    // A selected tag shows its own image and stores its position before the labels
                    // and bounds are refreshed.
                    Glide.with(mContext).load(contentBean.getSpecificationImg()).into(mIviewCommodity);
                    mSelectPosition = position;
                    setSomeViewData(true, position);
                }

                @Override
                public void clickUnSelectedItem(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean contentBean, int position) {
                    // Clearing the tag restores the goods image and marks nothing as selected.
                    Glide.with(mContext).load(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsImg()).into(mIviewCommodity);
                    mSelectPosition = -1;
                    setSomeViewData(false, position);
                }
            });
            mFlowlayout.setAdapter(myTagAdapter);
            mEtxtNum.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    LLog.d("afterTextChanged", s + "");

                    // 输入量超过可预订数量时回退到可预订数量
                    if (s.length() != 0) {
                        if (Integer.parseInt(s.toString()) > inventory) {
                            mEtxtNum.setText(inventory + "");
                            mEtxtNum.setSelection((inventory + "").length());

                        }

                    }

                }
            });
            // With an empty rule, the whole rule block is hidden and no web view is set up.
            if (TextUtils.isEmpty(mGoodsSalePreModel.getRule())) {
                mLinearLayoutPreSaleRule.setVisibility(View.GONE);
            } else {
                // The collapsed header gets a rough plain-text slice of the HTML rule. A rule that
                // starts with "<" shows everything after the first ">", so "<p>Pay deposit</p>"
                // shows "Pay deposit</p>". A rule with "<" further in shows only the text before
                // it, so "Deposit<br>more" shows "Deposit". A rule with no "<" is shown whole.
                if (mGoodsSalePreModel.getRule().contains("<")) {
                    if (mGoodsSalePreModel.getRule().indexOf("<") == 0) {
                        mTextViewExpansionHeaderCenterTipPreSale.setText(mGoodsSalePreModel.getRule().substring(mGoodsSalePreModel.getRule().indexOf(">") + 1));
                    } else {
                        mTextViewExpansionHeaderCenterTipPreSale.setText(mGoodsSalePreModel.getRule().substring(0, mGoodsSalePreModel.getRule().indexOf("<")));
                    }
                } else {
                    mTextViewExpansionHeaderCenterTipPreSale.setText(mGoodsSalePreModel.getRule());
                }

                mWebViewRuleContainerPreSale.getSettings().setBlockNetworkImage(false);
                mWebViewRuleContainerPreSale.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                // Returning true after loadUrl keeps followed links inside this same web view.
                mWebViewRuleContainerPreSale.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });
                // The rule is loaded as inline HTML in UTF-8 with no base URL.
                mWebViewRuleContainerPreSale.loadDataWithBaseURL(null, mGoodsSalePreModel.getRule(), "text/html", "utf-8", null);
                mExpansionLayoutPreSale.addListener(new ExpansionLayout.Listener() {
                    @Override
                    public void onExpansionChanged(ExpansionLayout expansionLayout, boolean expanded) {
                        // The short header tip is hidden while the panel is expanded, because the
                        // full rule is then visible in the web view.
                        mTextViewExpansionHeaderCenterTipPreSale.setVisibility(expanded ? View.GONE : View.VISIBLE);
                    }
                });
            }
            // Keeps only the part before the first space, so a value "A B" shows "A".
            mTextViewPreSaleLastDate.setText(mGoodsSalePreModel.getPreSaleLastDate().split(" ")[0]);
            // Delivery mode 1 shows a fixed shipping date, and mode 2 shows a duration in days.
            // Any other mode leaves both views unchanged.
            if (mGoodsSalePreModel.getDeliveryMode() == 1) {
                mTextViewPreSaleSendDateMode.setText("发货时间");
                mTextViewPreSaleSendDate.setText(mGoodsSalePreModel.getYuShouJiaoQiDate().split(" ")[0]);
            } else if (mGoodsSalePreModel.getDeliveryMode() == 2) {
                mTextViewPreSaleSendDateMode.setText("发货时长");
                mTextViewPreSaleSendDate.setText(mGoodsSalePreModel.getDuration() + "天");
            }
            // Shows the deposit share as a percentage of the price.
            mTextViewPreSalePrice.setText(mGoodsSalePreModel.getYuShouYuFuKuan_minTuanGou() + "%");
            // Postage state 0 means free shipping, 1 means not free, and 2 means pick-up or
            // negotiated delivery. Any other value leaves the text as laid out.
            switch (mGoodsSalePreModel.getPostageState()) {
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
            mLilearLayoutSaletypePreSale.setVisibility(View.VISIBLE);
        }
    }

    private void setSomeViewData(boolean isSelected, int position) {
        // Selecting a specification applies its MOQ, stock, price and remark, and enables the
        // quantity controls. Clearing the selection restores the range price and disables the
        // controls.
        if (isSelected) {
            List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean> datasList = mGoodsSalePreModel.getMultiSpecification();
            // The MOQ is clamped to at least 1: a specification MOQ of 0 gives 1, and 5 gives 5.
            MOQ = Math.max(1, datasList.get(position).getMoq());
            mTxtMop.setVisibility(View.VISIBLE);
            mTxtMop.setText("(起订量: " + MOQ + ")");
            mTxtSelected.setText("已选: " + "\"" + datasList.get(position).getSpecificationDescribe() + "\"");
            mTxtStoke.setVisibility(View.VISIBLE);
            mTxtStoke.setText("可预订数量: " + datasList.get(position).getInventory());
            mTxtPrice.setText("¥ " + datasList.get(position).getPrice());
            mTextViewRemark.setText(datasList.get(position).getRemark());
            // The remark row is only made visible here; hiding it happens in the deselect branch.
            if (!TextUtils.isEmpty(datasList.get(position).getRemark())) {
                mLinearLayoutRemark.setVisibility(View.VISIBLE);
            }
            // inventory is set before the quantity text is written, so the watcher clamps against
            // the new bound. For example, with MOQ 10 and inventory 6, the watcher turns "10" into
            // "6".
            inventory = datasList.get(position).getInventory();
            mEtxtNum.setEnabled(true);
            mTxtReduce.setEnabled(true);
            mTxtAdd.setEnabled(true);
            mTxtPlaceAnOder.setTextColor(mContext.getResources().getColor(R.color.white));
            mEtxtNum.setText(MOQ + "");
        } else {
            mTxtMop.setVisibility(View.INVISIBLE);
            mTxtSelected.setText("请选择 规格");
            mTxtStoke.setVisibility(View.GONE);
            // Unlike initView, these prices are concatenated without two-decimal formatting.
            mTxtPrice.setText("¥ " + mGoodsSalePreModel.getMinPrice() + " - " + mGoodsSalePreModel.getMaxPrice());
            mLinearLayoutRemark.setVisibility(View.GONE);
            MOQ = 1;
            inventory = 0;
            mEtxtNum.setEnabled(false);
            mTxtReduce.setEnabled(false);
            mTxtAdd.setEnabled(false);
            mTxtPlaceAnOder.setTextColor(mContext.getResources().getColor(R.color.gray));
            // Only the hint is set to "1"; any text already in the field stays, but editing is
            // disabled.
            mEtxtNum.setHint(MOQ + "");

        }
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }
}
