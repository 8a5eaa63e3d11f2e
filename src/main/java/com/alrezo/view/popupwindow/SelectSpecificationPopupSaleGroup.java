/*
 * A bottom-sheet style popup for buying a group-sale item: the shopper picks one specification and
 * a quantity, then either starts a new group or joins an existing one. The constructor picks the
 * sale-type entry whose type is 3 and decides whether the popup is in join mode; initView then
 * fills the price range, specification tags, rule text and postage label. Selecting or clearing a
 * tag sets the shared mSelectPosition, MOQ and inventory through setSomeViewData, and these three
 * bound the quantity buttons, the quantity field and the checks in startGroup. startGroup
 * validates the choice, then shows an invite dialog, opens order confirmation, or sends the user
 * to login.
 */
package com.alrezo.view.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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

import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.adapter.MyTagMergeAdapter;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.bean.GroupListBean;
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

public class SelectSpecificationPopupSaleGroup extends PopupWindow {
    @BindView(R.id.iview_close)
    ImageView mIviewClose;
    @BindView(R.id.iview_outside)
    ImageView mIviewOutside;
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
    @BindView(R.id.linear_layout_remark)
    LinearLayout mLinearLayoutRemark;
    @BindView(R.id.text_view_remark)
    TextView mTextViewRemark;
    @BindView(R.id.flowlayout)
    TagFlowLayout mFlowlayout;
    @BindView(R.id.txt_reduce)
    TextView mTxtReduce;
    @BindView(R.id.etxt_num)
    EditText mEtxtNum;
    @BindView(R.id.txt_add)
    TextView mTxtAdd;
    @BindView(R.id.txt_spell_group)
    TextView mTxtSpellGroup;
    @BindView(R.id.rlayout_bottom)
    LinearLayout mRlayoutBottom;
    @BindView(R.id.linear_layout_group_sale_rule)
    LinearLayout mLinearLayoutGroupSaleRule;
    @BindView(R.id.text_view_group_sale_join_number)
    TextView mTextViewGroupSaleJoinNumber;
    @BindView(R.id.text_view_group_sale_express)
    TextView mTextViewGroupSaleExpress;
    @BindView(R.id.text_view_expansion_header_tip_group_sale)
    TextView mTextViewExpansionHeaderTipGroupSale;
    @BindView(R.id.text_view_expansion_header_center_tip_group_sale)
    TextView mTextViewExpansionHeaderCenterTipGroupSale;
    @BindView(R.id.header_indicator_group_sale)
    AppCompatImageView mHeaderIndicatorGroupSale;
    @BindView(R.id.expansion_layout_group_sale)
    ExpansionLayout mExpansionLayoutGroupSale;
    @BindView(R.id.web_view_rule_container_group_sale)
    WebView mWebViewRuleContainerGroupSale;
    @BindView(R.id.linear_layout_saletype_group_sale)
    LinearLayout mLinearLayoutSaletypeGroupSale;
    /**
     * Stock of the selected specification, or 0 while nothing is selected; it is the upper bound
     * for the add button and the quantity text watcher.
     */
    private int inventory;
    /**
     * -1 means no specification is selected; otherwise it is an index into
     * mGoodsSaleGroupModel.getMultiSpecification().
     */
    private int mSelectPosition = -1;
    /**
     * Minimum order quantity of the selected specification, kept at 1 or more by setSomeViewData
     * and reset to 1 when the selection is cleared.
     */
    private int MOQ = 1;
    private Context mContext;
    private CommodityContentGroupModel mCommodityContentGroupModel;
    /**
     * The entry from getGoodsSaleTypeList() whose sale type is 3; if several match, the loop in
     * the constructor keeps the last one.
     */
    private CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean mGoodsSaleGroupModel;
    private Callbacks mCallbacks;
    /**
     * Group key id from the int constructor; it is used only in join mode when no group bean was
     * supplied.
     */
    private int mGroupDetailKeyId;
    private GroupListBean.Content mGroupBean;
    /**
     * True when a group bean or a non-zero group key id was given; it selects join mode (order
     * mode 3, login request code 1029) over start mode (order mode 4, request code 1027).
     */
    private boolean isJoinGroup;

    /**
     * Close and outside taps dismiss the popup; add and reduce step the quantity by one inside the
     * inventory and MOQ bounds; the spell-group button runs startGroup.
     */
    @OnClick({R.id.iview_close, R.id.iview_outside, R.id.txt_add, R.id.txt_reduce, R.id.txt_spell_group})
    void click(View view) {
        switch (view.getId()) {
            case R.id.iview_outside:
            case R.id.iview_close:
                dismiss();
                break;
            case R.id.txt_add:
                // An empty quantity field is filled with 1 rather than stepped.
                if (mEtxtNum.getText().toString().length() > 0) {
                    // With inventory 5, "4" becomes "5", while "5" stays and a toast is shown.
                    if (Integer.parseInt(mEtxtNum.getText().toString()) < inventory)
                        mEtxtNum.setText("" + (Integer.parseInt(mEtxtNum.getText().toString()) + 1));
                    else
                        ToastUtil.showToast("购买量不能大于库存");
                } else {
                    mEtxtNum.setText("1");
                }
                break;
            case R.id.txt_reduce:
                if (mEtxtNum.getText().toString().length() > 0) {
                    // With MOQ 3, "4" becomes "3", while "3" stays and a toast is shown; an empty
                    // field is left unchanged.
                    if (Integer.parseInt(mEtxtNum.getText().toString()) > MOQ)
                        mEtxtNum.setText("" + (Integer.parseInt(mEtxtNum.getText().toString()) - 1));
                    else
                        ToastUtil.showToast("购买量不能小于起订量");
                }
                break;
            case R.id.txt_spell_group:
                startGroup();
                break;
        }
    }

    /**
     * Checks run in order: a specification must be chosen, the quantity must be non-empty and must
     * not be below MOQ. Only then does the login state decide the next step.
     */
    public void startGroup() {
        if (mSelectPosition == -1) {
            ToastUtil.showToast("请选择规格");
        } else if (TextUtils.isEmpty(mEtxtNum.getText().toString())) {
            ToastUtil.showToast("请输入最低起订量：" + MOQ);
        } else if (Integer.parseInt(mEtxtNum.getText().toString()) < MOQ) {
            ToastUtil.showToast("请输入最低起订量：" + MOQ);
        } else {
            if (LoginUtil.isLogin) {
                // An invite dialog appears only in join mode with a group bean whose getNowType()
                // is 1; every other logged-in case goes on to the own-merchant check and order
                // confirmation.
                if ((isJoinGroup && LoginUtil.isLogin) && mGroupBean != null && (mGroupBean.getNowType() == 1)) {
                    new MaterialDialog.Builder(mContext)
                            .title("邀友拼团")
                            .content("您已参与本拼团，邀请好友参与拼团吧！")
                            .positiveText("邀请")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // The dialog and the popup are both closed before the optional
                                    // callback gets the group bean.
                                    dialog.dismiss();
                                    dismiss();
                                    if (mCallbacks != null)
                                        mCallbacks.onShareGroup(mGroupBean);
                                }
                            }).show();
                } else {
                    // The stored merchant id, read with a default of 0, is compared with the
                    // goods' merchant so users cannot order their own goods.
                    if (PreferenceUtils.getPrefInt(MyApplication.applicationContext, "merchantID", 0) == mCommodityContentGroupModel.getContent().getMerchantModel().getMerchantID()) {
                        Toast.makeText(mContext, "不能购买自己的商品", Toast.LENGTH_SHORT).show();
                    } else {
                        intentToOrderConfirmMergeActivity();
                    }
                }
            } else {
                // The context is cast to AppCompatActivity to start login for a result, so this
                // popup needs an AppCompatActivity as its context.
                Intent intent = LoginActivity.newIntent(mContext, 1);
                if (isJoinGroup) {
                    ((AppCompatActivity) mContext).startActivityForResult(intent, 1029);
                } else {
                    ((AppCompatActivity) mContext).startActivityForResult(intent, 1027);
                }
            }
        }
    }

    /**
     * Implemented by the host to share the group that the user has already joined.
     */
    public interface Callbacks {
        void onShareGroup(GroupListBean.Content contentBean);
    }

    /**
     * Builds the order confirmation intent from the selected specification key id and the
     * quantity, using MOQ when the trimmed field is empty. Join mode uses mode 3 with a group
     * bean; start mode uses mode 4 without one. The popup is dismissed after either start.
     */
    private void intentToOrderConfirmMergeActivity() {
        if (isJoinGroup) {
            Intent intent;

            // The int constructor leaves mGroupBean null, so a new Content carrying only keyID
            // takes its place in the intent.
            if (mGroupBean == null) {
                GroupListBean.Content groupByKey = new GroupListBean.Content();
                groupByKey.keyID = mGroupDetailKeyId;
                intent = OrderConfirmMergeActivity.newIntent(mContext, 3, mCommodityContentGroupModel, groupByKey,
                        mGoodsSaleGroupModel.getSaleType(),
                        mGoodsSaleGroupModel.getMultiSpecification().get(mSelectPosition).getGoodsMultiSpecificationKeyID(),
                        mEtxtNum.getText().toString().trim().length() > 0 ? Integer.parseInt(mEtxtNum.getText().toString().trim()) : MOQ);
            } else {
                intent = OrderConfirmMergeActivity.newIntent(mContext, 3, mCommodityContentGroupModel, mGroupBean,
                        mGoodsSaleGroupModel.getSaleType(),
                        mGoodsSaleGroupModel.getMultiSpecification().get(mSelectPosition).getGoodsMultiSpecificationKeyID(),
                        mEtxtNum.getText().toString().trim().length() > 0 ? Integer.parseInt(mEtxtNum.getText().toString().trim()) : MOQ);
            }
            mContext.startActivity(intent);
        } else {
            Intent intent = OrderConfirmMergeActivity.newIntent(mContext, 4, mCommodityContentGroupModel,
                    mGoodsSaleGroupModel.getSaleType(), mGoodsSaleGroupModel.getMultiSpecification().get(mSelectPosition).getGoodsMultiSpecificationKeyID()
                    , mEtxtNum.getText().toString().trim().length() > 0 ? Integer.parseInt(mEtxtNum.getText().toString().trim()) : MOQ);
            mContext.startActivity(intent);
        }
        dismiss();
    }

    /**
     * A null content means start mode. Views are bound before initView reads them, and initView
     * runs before the view becomes the popup content.
     */
    public SelectSpecificationPopupSaleGroup(Context context, CommodityContentGroupModel commodityContentGroupModel, @Nullable GroupListBean.Content content) {
        mContext = context;
        final View view = LayoutInflater.from(context).inflate(R.layout.select0specificationpopup_salegroup_layout, null);
        ButterKnife.bind(this, view);
        setFocusable(true);
        mCommodityContentGroupModel = commodityContentGroupModel;
        // Without this loop mGoodsSaleGroupModel stays null, and initView reads it at once.
        for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypeBean : commodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsSaleTypeList()) {
            if (goodsSaleTypeBean.getSaleType() == 3)
                mGoodsSaleGroupModel = goodsSaleTypeBean;
        }
        if (content != null) {
            mGroupBean = content;
            isJoinGroup = true;
        }

        initView();
        setContentView(view);
        // The popup fills the screen, and the ColorDrawable with color 0 gives it a transparent
        // background.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.AnimBottom);
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
    }

    /**
     * Delegates with no group bean, then turns on join mode when groupDetailKeyId is non-zero.
     * Setting the flags after initView is harmless because initView never reads isJoinGroup.
     */
    public SelectSpecificationPopupSaleGroup(Context context, CommodityContentGroupModel commodityContentGroupModel, int groupDetailKeyId) {
        this(context, commodityContentGroupModel, null);
        if (groupDetailKeyId != 0) {
            isJoinGroup = true;
            mGroupDetailKeyId = groupDetailKeyId;
        }
    }

    private void initView() {
        // Without specifications the popup skips the adapter, text watcher, rule and postage setup
        // and keeps the layout's default views.
        if (mGoodsSaleGroupModel.getMultiSpecification() == null || mGoodsSaleGroupModel.getMultiSpecification().size() == 0) {
            return;
        }

        mTxtPrice.setText("¥" + StringUtils.doubleToString(mGoodsSaleGroupModel.getMinPrice(), 2) + " - " + StringUtils.doubleToString(mGoodsSaleGroupModel.getMaxPrice(), 2));
        MyTagMergeAdapter myTagAdapter = new MyTagMergeAdapter(mGoodsSaleGroupModel.getMultiSpecification());
        myTagAdapter.setClickListener(new MyTagMergeAdapter.ClickListener() {
            @Override
            public void clickOnSelectedItem(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean contentBean, int position) {
                Glide.with(mContext).load(contentBean.getSpecificationImg()).into(mIviewCommodity);
                mSelectPosition = position;
                setSomeViewData(true, position);
            }

            @Override
            public void clickUnSelectedItem(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean contentBean, int position) {
                // Clearing the selection goes back to the goods image and the price range.
                Glide.with(mContext).load(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsImg()).into(mIviewCommodity);
                mSelectPosition = -1;
                setSomeViewData(false, position);
            }
        });
        // A single specification is pre-selected in the adapter so the user need not tap it.
        if (mGoodsSaleGroupModel.getMultiSpecification().size() == 1) {
            myTagAdapter.setSelectedList(0);
        }
        mFlowlayout.setAdapter(myTagAdapter);
        // Clamps typed values to inventory. The clamping setText runs this watcher again, and the
        // loop stops because the text then equals inventory. With inventory 10, typing 25 gives
        // "10"; with nothing selected, inventory is 0, so any positive number becomes "0".
        mEtxtNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LLog.d("afterTextChanged", "" + s);
                if (s.length() != 0 && Integer.parseInt(s.toString()) > inventory)
                    mEtxtNum.setText("" + inventory);
            }
        });
        // The collapsed header shows a plain-text cut of the rule: "abc<p>x</p>" gives "abc",
        // while "<p>abc</p>" begins with '<' and gives everything after the first '>', i.e.
        // "abc</p>".
        if (TextUtils.isEmpty(mGoodsSaleGroupModel.getRule())) {
            mLinearLayoutGroupSaleRule.setVisibility(View.GONE);
        } else {
            if (mGoodsSaleGroupModel.getRule().contains("<")) {
                if (mGoodsSaleGroupModel.getRule().indexOf("<") == 0) {
                    mTextViewExpansionHeaderCenterTipGroupSale.setText(mGoodsSaleGroupModel.getRule().substring(mGoodsSaleGroupModel.getRule().indexOf(">") + 1));
                } else {
                    mTextViewExpansionHeaderCenterTipGroupSale.setText(mGoodsSaleGroupModel.getRule().substring(0, mGoodsSaleGroupModel.getRule().indexOf("<")));
                }
            } else {
                mTextViewExpansionHeaderCenterTipGroupSale.setText(mGoodsSaleGroupModel.getRule());
            }
            // The full rule is rendered as HTML with a null base URL, and tapped links load inside
            // the same WebView.
            mWebViewRuleContainerGroupSale.getSettings().setBlockNetworkImage(false);
            mWebViewRuleContainerGroupSale.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            mWebViewRuleContainerGroupSale.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            mWebViewRuleContainerGroupSale.loadDataWithBaseURL(null, mGoodsSaleGroupModel.getRule(), "text/html", "utf-8", null);
            // The short tip is hidden while the panel is expanded so the rule is not shown twice.
            mExpansionLayoutGroupSale.addListener(new ExpansionLayout.Listener() {
                @Override
                public void onExpansionChanged(ExpansionLayout expansionLayout, boolean expanded) {
                    mTextViewExpansionHeaderCenterTipGroupSale.setVisibility(expanded ? View.GONE : View.VISIBLE);
                }
            });
        }
        // Shows the minimum number of participants for the group.
        mTextViewGroupSaleJoinNumber.setText("" + mGoodsSaleGroupModel.getYuShouYuFuKuan_minTuanGou());
        // Postage state 0, 1 and 2 each get a label; any other value leaves the layout's text.
        switch (mGoodsSaleGroupModel.getPostageState()) {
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
        mLinearLayoutSaletypeGroupSale.setVisibility(View.VISIBLE);
    }

    /**
     * Applies one specification's data when isSelected is true; otherwise it restores the
     * no-selection state and disables the quantity controls.
     */
    private void setSomeViewData(boolean isSelected, int position) {
        if (isSelected) {
            List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean> datasList = mGoodsSaleGroupModel.getMultiSpecification();
            // Math.max turns a MOQ of 0 or less into 1, e.g. moq 0 gives MOQ 1.
            MOQ = Math.max(1, datasList.get(position).getMoq());
            mTxtMop.setVisibility(View.VISIBLE);
            mTxtMop.setText("(起订量: " + MOQ + ")");
            mTxtSelected.setText("已选: \"" + datasList.get(position).getSpecificationDescribe() + "\"");
            mTxtStoke.setVisibility(View.VISIBLE);
            mTxtStoke.setText("库存: " + datasList.get(position).getInventory());
            mTxtPrice.setText("¥" + StringUtils.doubleToString(datasList.get(position).getPrice(), 2));
            mTextViewRemark.setText(datasList.get(position).getRemark());
            // The remark row is made visible only when the remark is non-empty.
            if (!TextUtils.isEmpty(datasList.get(position).getRemark()))
                mLinearLayoutRemark.setVisibility(View.VISIBLE);
            // inventory is updated before the quantity text is set on purpose: the text watcher
            // reads it, so a MOQ of 5 with stock 3 is clamped to "3".
            inventory = datasList.get(position).getInventory();
            mEtxtNum.setEnabled(true);
            mTxtReduce.setEnabled(true);
            mTxtAdd.setEnabled(true);
            mTxtSpellGroup.setTextColor(mContext.getResources().getColor(R.color.white));
            // This is the last step so the field starts at MOQ, and the bounds it is checked
            // against are already set.
            mEtxtNum.setText("" + MOQ);
        } else {
            mTxtMop.setVisibility(View.INVISIBLE);
            mTxtSelected.setText("请选择 规格");
            mTxtStoke.setVisibility(View.GONE);
            mTxtPrice.setText("¥" + StringUtils.doubleToString(mGoodsSaleGroupModel.getMinPrice(), 2) + " - " + StringUtils.doubleToString(mGoodsSaleGroupModel.getMaxPrice(), 2));
            mLinearLayoutRemark.setVisibility(View.GONE);
            // With MOQ 1 and inventory 0, startGroup's selection check still blocks ordering,
            // because mSelectPosition is -1 here.
            MOQ = 1;
            inventory = 0;
            mEtxtNum.setEnabled(false);
            mTxtReduce.setEnabled(false);
            mTxtAdd.setEnabled(false);
            mTxtSpellGroup.setTextColor(mContext.getResources().getColor(R.color.gray));
            // Only the hint is set to 1; any text already typed stays in the field.
            mEtxtNum.setHint("" + MOQ);
        }
    }

    /**
     * Only delegates to PopupWindow; it is the same dismiss that the close buttons, the invite
     * dialog and the order path call.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Optional; without callbacks, choosing invite only closes the dialog and the popup.
     */
    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }
}
