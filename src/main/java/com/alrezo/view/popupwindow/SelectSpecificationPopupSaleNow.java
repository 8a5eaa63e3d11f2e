/*
 * Shows a full-screen bottom popup where the user picks one specification of a product's spot-sale
 * offer (the first sale type equal to 1), a quantity, and then adds it to the cart, buys it at
 * once, or in modify mode reports the new specification to the caller. The constructor finds that
 * sale type and any preselected tag, then initView fills the views and wires the tag adapter. Tag
 * taps route through setSomeViewData, which updates the shared MOQ, inventory and mSelectPosition
 * state. The quantity buttons, the text watcher and both actions read that state. A presenter does
 * the cart request and is detached when the popup is dismissed.
 */
package com.alrezo.view.popupwindow;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.adapter.MyTagMergeAdapter;
import com.alrezo.tornado.contract.AddShoppingCartView;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.Save2ShoppingCartPresenter;
import com.alrezo.tornado.R;
import com.alrezo.tornado.uiv2.login.LoginActivity;
import com.alrezo.tornado.uiv2.home.confirmorder.OrderConfirmMergeActivity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.PreferenceUtils;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 特卖现货
 */

public class SelectSpecificationPopupSaleNow extends PopupWindow {

    /**
     * Views bound by ButterKnife from the inflated layout in the constructor; they are only usable
     * after that bind call.
     */
    @BindView(R.id.iview_close)
    ImageView mIviewClose;
    @BindView(R.id.txt_price)
    TextView mTxtPrice;
    @BindView(R.id.flowlayout)
    TagFlowLayout mFlowlayout;
    @BindView(R.id.etxt_num)
    EditText mEtxtNum;
    @BindView(R.id.txt_reduce)
    TextView mTxtReduce;
    @BindView(R.id.txt_add)
    TextView mTxtAdd;
    @BindView(R.id.txt_stoke)
    TextView mTxtStoke;
    @BindView(R.id.txt_add_to_car)
    TextView mTxtAddToCar;
    @BindView(R.id.txt_sure)
    TextView mTxtSure;
    @BindView(R.id.iview_commodity)
    ImageView mIviewCommodity;
    @BindView(R.id.txt_mop)
    TextView mTxtMop;
    @BindView(R.id.txt_selected)
    TextView mTxtSelected;
    @BindView(R.id.iview_outside)
    ImageView mIviewOutside;
    @BindView(R.id.rlayout_bottom)
    LinearLayout mRlayoutBottom;
    @BindView(R.id.txt_unit)
    TextView mTxtUnit;
    @BindView(R.id.expansion_layout_on_sale)
    ExpansionLayout mExpansionLayoutOnSale;
    @BindView(R.id.header_indicator_on_sale)
    AppCompatImageView mHeaderIndicatorOnSale;
    @BindView(R.id.text_view_expansion_header_tip_on_sale)
    TextView mTextViewExpansionHeaderTipOnSale;
    @BindView(R.id.text_view_expansion_header_center_tip_on_sale)
    TextView mTextViewExpansionHeaderCenterTipOnSale;
    @BindView(R.id.web_view_rule_container_on_sale)
    WebView mWebViewRuleContainerOnSale;
    @BindView(R.id.linear_layout_on_sale_rule)
    LinearLayout mLinearLayoutOnSaleRule;
    @BindView(R.id.linear_layout_saletype_on_sale)
    LinearLayout mLinearLayoutSaletypeOnSale;
    @BindView(R.id.linear_layout_express)
    LinearLayout mLinearLayoutExpress;
    @BindView(R.id.text_view_express)
    TextView mTextViewExpress;
    @BindView(R.id.text_view_wholesale)
    TextView mTextViewWholesale;
    @BindView(R.id.linear_layout_remark)
    LinearLayout mLinearLayoutRemark;
    @BindView(R.id.text_view_remark)
    TextView mTextViewRemark;
    @BindView(R.id.text_view_on_sale_express)
    TextView mTextViewOnSaleExpress;

    /**
     * Sends the add-to-cart request; its callbacks close the loading dialog and, on success,
     * broadcast cart-count events and dismiss.
     */
    private Save2ShoppingCartPresenter mAddShoppingCartPresenter;
    private MyLoadingDialog myLoadingDialog;

    private Context mContext;

    /**
     * Index of the chosen tag in the sale type's specification list, or -1 while nothing is
     * selected; both actions refuse to proceed at -1.
     */
    private int mSelectPosition = -1;

    /**
     * Minimum order quantity of the selected tag, never below 1; it is the lower bound for the
     * reduce button and both actions, and the fallback count when the field is empty.
     */
    private int MOQ = 1;
    /**
     * Stock of the selected tag, 0 when none is selected; the add button and the text watcher cap
     * the count at this value.
     */
    private int inventory;


    private CommodityContentGroupModel mCommodityContentGroupModel;
    private CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean mGoodsSaleNowModel;
    /**
     * When true, the cart button becomes a confirm button that hands the choice to mCallbacks
     * instead of calling the presenter, and the buy-now button is hidden.
     */
    private final boolean mIsModifySpecification;
    private Callbacks mCallbacks;
    /**
     * Count to preload into the quantity field; 0 means keep whatever the selection put there.
     */
    private int mSelectCount;

    /**
     * Opens with no preset count, passing 0 on to the full constructor.
     */
    public SelectSpecificationPopupSaleNow(Context context,
                                           CommodityContentGroupModel commodityContentGroupModel,
                                           boolean isModifySpecification, int preSpecificationId) {
        this(context, commodityContentGroupModel, isModifySpecification, preSpecificationId, 0);
    }

    /**
     * preSpecificationId is only looked up in modify mode; if it matches no specification key,
     * nothing is preselected.
     */
    public SelectSpecificationPopupSaleNow(Context context,
                                           CommodityContentGroupModel commodityContentGroupModel,
                                           boolean isModifySpecification, int preSpecificationId, int selectCount) {
        mContext = context;

        final View view;
        LayoutInflater _inflater = LayoutInflater.from(context);
        view = _inflater.inflate(R.layout.select0specificationpopup_salenow_layout, null);
        ButterKnife.bind(this, view);
        this.setFocusable(true);

        this.mIsModifySpecification = isModifySpecification;

        mCommodityContentGroupModel = commodityContentGroupModel;
        // Takes the first sale type whose type is 1 and stops; if none exists, mGoodsSaleNowModel
        // stays null and initView only shows an error toast.
        for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean bean : mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsSaleTypeList()) {
            if (bean.getSaleType() == 1) {
                mGoodsSaleNowModel = bean;
                if (mIsModifySpecification) {
                    // Converts the preselected specification key into a list index, e.g. keys [7,
                    // 9, 12] with preSpecificationId 9 give mSelectPosition 1.
                    for (int i = 0; i < mGoodsSaleNowModel.getMultiSpecification().size(); i++) {
                        if (mGoodsSaleNowModel.getMultiSpecification().get(i).getGoodsMultiSpecificationKeyID() == preSpecificationId) {
                            mSelectPosition = i;
                            break;
                        }
                    }
                }
                break;
            }
        }
        // Must be set before initView, which reads it after the text watcher is attached.
        mSelectCount = selectCount;

        initView();
        // The callbacks use myLoadingDialog, which is assigned a few lines later; this works
        // because a callback only runs after a request started by a user tap.
        mAddShoppingCartPresenter = new Save2ShoppingCartPresenter(new AddShoppingCartView() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                myLoadingDialog.closeDialog();
                // Two events are posted so listeners for both the cart count and its change
                // refresh before the popup closes.
                EventBus.getDefault().post(new FirstEvent("GET_SHOPPING_CART_NUMBER_ACTION"));
                EventBus.getDefault().post(new FirstEvent("GET_SHOPPING_CART_NUMBER_CHANGE_ACTION"));
                dismiss();
            }

            @Override
            public void onFailure(String msg) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(msg);
            }
        });
        myLoadingDialog = new MyLoadingDialog(context);

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setAnimationStyle(R.style.AnimBottom);

        // A fully transparent background, so only the layout's own views are visible over the
        // screen.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);

    }

    /**
     * Quantity buttons, the two dismiss targets and both action buttons share this handler.
     */
    @OnClick({R.id.txt_add, R.id.txt_reduce, R.id.iview_close, R.id.iview_outside
            , R.id.txt_add_to_car, R.id.txt_sure})
    void click(View v) {
        switch (v.getId()) {
            // The close icon falls through to the outside tap, so both just dismiss.
            case R.id.iview_close:

            case R.id.iview_outside:
                dismiss();
                break;
            case R.id.txt_add:
                // An empty field becomes 1; otherwise the count rises by one only while below
                // stock, e.g. with inventory 3, "2" becomes "3", and a further tap shows the
                // over-stock toast.
                if (mEtxtNum.getText().toString().length() > 0) {
                    if (Integer.parseInt(mEtxtNum.getText().toString()) < inventory) {
                        mEtxtNum.setText((Integer.parseInt(mEtxtNum.getText().toString()) + 1) + "");

                    } else
                        ToastUtil.showToast("购买量不能大于库存");
                } else {
                    mEtxtNum.setText("1");
                }


                break;

            case R.id.txt_add_to_car:
                addToCart();
                break;

            case R.id.txt_sure:
                orderConfirm();
                break;

            case R.id.txt_reduce:
                if (mEtxtNum.getText().toString().length() > 0) {
                    // Lowers the count only while above MOQ, e.g. with MOQ 5, "6" becomes "5", and
                    // the next tap warns that the amount can't go below the minimum order. An
                    // empty field is left alone.
                    if (Integer.parseInt(mEtxtNum.getText().toString()) > MOQ) {
                        mEtxtNum.setText((Integer.parseInt(mEtxtNum.getText().toString()) - 1) + "");

                    } else
                        ToastUtil.showToast("购买量不能小于起订量");
                }
                break;

            default:
                break;
        }
    }

    /**
     * 加入购物车
     */
    public void addToCart() {
        // Adds the chosen specification and count to the cart, or in modify mode passes them to
        // mCallbacks. It first requires a selection and a count of at least MOQ, and sends the
        // user to log in when logged out.
        if (mSelectPosition == -1) {
            ToastUtil.showToast("请选择规格");
            return;
        }
        // An empty field counts as MOQ, so it always passes the check below; the same fallback is
        // repeated in both calls.
        int amount = TextUtils.isEmpty(mEtxtNum.getText().toString()) ? MOQ : Integer.parseInt(mEtxtNum.getText().toString());
        if (amount < MOQ) {
            ToastUtil.showToast("请输入最低起订量：" + MOQ);
            return;
        }

        if (LoginUtil.isLogin) {
            // In modify mode the popup stays open here; closing it is left to whoever receives the
            // callback.
            if (mIsModifySpecification) {
                if (mCallbacks != null) {
                    mCallbacks.onModifyShoppingCartSpecification(mGoodsSaleNowModel.getMultiSpecification().get(mSelectPosition).getGoodsMultiSpecificationKeyID(), TextUtils.isEmpty(mEtxtNum.getText().toString()) ? MOQ : Integer.parseInt(mEtxtNum.getText().toString()));
                }
            } else {
                // The dialog is closed in both presenter callbacks, on success or failure.
                myLoadingDialog.showDialog();
                mAddShoppingCartPresenter.addShoppingCart(mGoodsSaleNowModel.getMultiSpecification().get(mSelectPosition).getGoodsMultiSpecificationKeyID(), TextUtils.isEmpty(mEtxtNum.getText().toString()) ? MOQ : Integer.parseInt(mEtxtNum.getText().toString()));
            }
        } else {
            // The cart flow and the buy-now flow use different request codes, 1024 here and 1025
            // below. The cast needs the context to be an AppCompatActivity.
            Intent intent = LoginActivity.newIntent(mContext, 1);
            ((AppCompatActivity) mContext).startActivityForResult(intent, 1024);
        }
    }

    /**
     * 立即购买下单
     */
    public void orderConfirm() {
        // Buy-now: after the same selection and MOQ checks, it opens order confirmation for this
        // one specification and dismisses the popup, or asks the user to log in first.
        if (mSelectPosition == -1) {
            ToastUtil.showToast("请选择规格");
            return;
        }

        int amount = TextUtils.isEmpty(mEtxtNum.getText().toString()) ? MOQ : Integer.parseInt(mEtxtNum.getText().toString());
        if (amount < MOQ) {
            ToastUtil.showToast("请输入最低起订量：" + MOQ);
            return;
        }

        if (LoginUtil.isLogin) {
            // Compares the merchant ID stored in preferences (0 if absent) with the product's
            // merchant, and blocks buying one's own product.
            if (PreferenceUtils.getPrefInt(MyApplication.applicationContext, "merchantID", 0) == mCommodityContentGroupModel.getContent().getMerchantModel().getMerchantID()) {
                ToastUtil.showToast("不能购买自己的商品");
            } else {
                // Passes mode 1, the whole product model, the sale type, the chosen specification
                // key and the trimmed count, or MOQ if the field is blank.
                Intent intent = OrderConfirmMergeActivity.newIntent(mContext, 1, mCommodityContentGroupModel, mGoodsSaleNowModel.getSaleType(), mGoodsSaleNowModel.getMultiSpecification().get(mSelectPosition).getGoodsMultiSpecificationKeyID(), mEtxtNum.getText().toString().trim().length() > 0 ? Integer.parseInt(mEtxtNum.getText().toString().trim()) : MOQ);
                mContext.startActivity(intent);
                dismiss();
            }

        } else {
            Intent intent = LoginActivity.newIntent(mContext, 1);
            ((AppCompatActivity) mContext).startActivityForResult(intent, 1025);
        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Without a spot-sale type or with no specifications, only an error toast is shown; the
        // tag list, watcher and rule panel stay unset.
        if (mGoodsSaleNowModel == null || mGoodsSaleNowModel.getMultiSpecification().size() == 0) {
            ToastUtil.showToastError("商品信息不存在");
            return;
        }


        // Before any tag is chosen, the price shows the sale type's range, e.g. 12.5 and 30
        // display as ¥12.50 - 30.00, assuming doubleToString gives two decimals.
        mTxtPrice.setText("¥" + StringUtils.doubleToString(mGoodsSaleNowModel.getMinPrice(), 2) + " - " + StringUtils.doubleToString(mGoodsSaleNowModel.getMaxPrice(), 2));

        Glide.with(mContext).load(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsImg()).into(mIviewCommodity);

        // Tags come from this sale type's specification list, so adapter positions match
        // mSelectPosition and setSomeViewData's indexes.
        final MyTagMergeAdapter myTagAdapter = new MyTagMergeAdapter(mGoodsSaleNowModel.getMultiSpecification());
        // Marks the preselected tag in the adapter (-1 when none). Attaching the adapter runs the
        // select callback for it, which applies its MOQ and inventory through setSomeViewData.
        myTagAdapter.setSelectedList(mSelectPosition);
        // Selecting a tag shows that tag's image and fills its details; deselecting restores the
        // product image and clears the selection state.
        myTagAdapter.setClickListener(new MyTagMergeAdapter.ClickListener() {
            @Override
            public void clickOnSelectedItem(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean secondSpecificationsList, int Position) {
                Glide.with(mContext).load(secondSpecificationsList.getSpecificationImg()).into(mIviewCommodity);
                mSelectPosition = Position;
                setSomeViewData(true, Position);
            }

            @Override
            public void clickUnSelectedItem(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean secondSpecificationsList, int Position) {
                Glide.with(mContext).load(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsImg()).into(mIviewCommodity);
                mSelectPosition = -1;
                setSomeViewData(false, Position);
            }
        });
        mFlowlayout.setAdapter(myTagAdapter);
        // Caps typed input at the current inventory; an empty field is allowed so the user can
        // clear it.
        mEtxtNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                LLog.d("afterTextChanged", editable + "");
                if (editable.length() == 0) return;
                // For example, with inventory 20, typing "25" becomes "20" with the cursor at the
                // end. The setText re-enters this watcher, but "20" is not above 20, so it stops
                // there. Any count is above inventory 0 and is reset to "0".
                if (Integer.parseInt(editable.toString()) > inventory) {
                    mEtxtNum.setText(inventory + "");
                    mEtxtNum.setSelection((inventory + "").length());
                }

            }
        });
        // Applied after the watcher is attached, so a preset count is clamped to the preselected
        // tag's inventory as well.
        if (mSelectCount != 0)
            mEtxtNum.setText(mSelectCount + "");
        // The rule panel is hidden when the sale type has no rule text; otherwise a one-line
        // summary goes in the header and the full HTML goes in a web view.
        if (TextUtils.isEmpty(mGoodsSaleNowModel.getRule())) {
            mLinearLayoutOnSaleRule.setVisibility(View.GONE);
        } else {
            // The summary strips markup at one end. "<p>Free</p>" starts with "<", so it keeps
            // text after the first ">", giving "Free</p>". "Buy 2<br>" keeps text before the first
            // "<", giving "Buy 2". Text without "<" is used whole.
            if (mGoodsSaleNowModel.getRule().contains("<")) {
                if ((mGoodsSaleNowModel.getRule()).indexOf("<") == 0) {
                    mTextViewExpansionHeaderCenterTipOnSale.setText(mGoodsSaleNowModel.getRule().substring(mGoodsSaleNowModel.getRule().indexOf(">") + 1));
                } else {
                    mTextViewExpansionHeaderCenterTipOnSale.setText(mGoodsSaleNowModel.getRule().substring(0, mGoodsSaleNowModel.getRule().indexOf("<")));
                }
            } else {
                mTextViewExpansionHeaderCenterTipOnSale.setText(mGoodsSaleNowModel.getRule());
            }
            mWebViewRuleContainerOnSale.getSettings().setBlockNetworkImage(false);
            mWebViewRuleContainerOnSale.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            // Links tapped inside the rule load in this same web view instead of leaving the app.
            mWebViewRuleContainerOnSale.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            // A null base URL means relative links in the rule HTML have no base to resolve
            // against.
            mWebViewRuleContainerOnSale.loadDataWithBaseURL(null, mGoodsSaleNowModel.getRule(), "text/html", "utf-8", null);
            // The summary is hidden while the panel is expanded and the full rule is visible, and
            // shown again when it collapses.
            mExpansionLayoutOnSale.addListener(new ExpansionLayout.Listener() {
                @Override
                public void onExpansionChanged(ExpansionLayout expansionLayout, boolean expanded) {
                    mTextViewExpansionHeaderCenterTipOnSale.setVisibility(expanded ? View.GONE : View.VISIBLE);
                }
            });
        }
        mLinearLayoutSaletypeOnSale.setVisibility(View.VISIBLE);

        // Modify mode keeps a single button, relabelled as confirm, that still goes through
        // addToCart.
        if (mIsModifySpecification) {
            mTxtAddToCar.setText("确定");
            mTxtSure.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the popup between the selected state, with the tag's MOQ, stock, price, unit,
     * remark and shipping details and enabled quantity controls, and the unselected state, with
     * the price range and disabled, greyed controls.
     */
    private void setSomeViewData(boolean isSelected, int position) {
        if (isSelected) {
            List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean> datasList = mGoodsSaleNowModel.getMultiSpecification();
            // For example, a tag with MOQ 5 and inventory 40 sets the count to "5" and lets it
            // range from 5 to 40.
            MOQ = Math.max(1, datasList.get(position).getMoq());
            mTxtMop.setVisibility(View.VISIBLE);
            // An MOQ of 0 is raised to 1, so it is shown and entered as 1 and the reduce button and
            // the lower checks stop at 1.
            mTxtMop.setText("(起订量: " + MOQ + ")");
            mTxtSelected.setText("已选: " + "\"" + datasList.get(position).getSpecificationDescribe() + "\"");
            mTxtStoke.setVisibility(View.VISIBLE);
            mTxtStoke.setText("库存: " + datasList.get(position).getInventory());
            mTxtPrice.setText("¥" + StringUtils.doubleToString(datasList.get(position).getPrice(), 2));
            mTextViewRemark.setText(datasList.get(position).getRemark());
            if (!TextUtils.isEmpty(datasList.get(position).getRemark())) {
                mLinearLayoutRemark.setVisibility(View.VISIBLE);
            }

            // Inventory must be set before the count is written below, because that write passes
            // through the text watcher's stock cap.
            inventory = datasList.get(position).getInventory();
            mEtxtNum.setEnabled(true);
            mTxtReduce.setEnabled(true);
            mTxtAdd.setEnabled(true);
            mTxtSure.setTextColor(mContext.getResources().getColor(R.color.white));
            mTxtAddToCar.setTextColor(mContext.getResources().getColor(R.color.black));
            mEtxtNum.setText(MOQ + "");
            mEtxtNum.setSelection((MOQ + "").length());
            mTxtUnit.setText("单位：" + datasList.get(position).getUnit());
            mTxtUnit.setVisibility(View.VISIBLE);
            mLinearLayoutExpress.setVisibility(View.VISIBLE);
            // Postage state 0 shows free shipping, 1 not free, and 2 pickup or negotiation; any
            // other value leaves the previous text.
            switch (datasList.get(position).getPostageState()) {
                case 0:
                    mTextViewExpress.setText("快递包邮");
                    break;
                case 1:
                    mTextViewExpress.setText("不包邮");
                    break;
                case 2:
                    mTextViewExpress.setText("自提或商议");
                    break;
                default:
                    break;
            }
            // Wholesale state 1 shows yes; every other value shows no.
            mTextViewWholesale.setText(datasList.get(position).getWholesaleState() == 1 ? "是" : "不是");
        } else {
            mTxtMop.setVisibility(View.INVISIBLE);
            mTxtSelected.setText("请选择 规格");
            mTxtStoke.setVisibility(View.GONE);
            mTxtPrice.setText("¥" + StringUtils.doubleToString(mGoodsSaleNowModel.getMinPrice(), 2) + " - " + StringUtils.doubleToString(mGoodsSaleNowModel.getMaxPrice(), 2));
            mLinearLayoutRemark.setVisibility(View.GONE);

            // With no tag, MOQ returns to 1 and inventory to 0, so the watcher would cap any count
            // at 0 until a tag is chosen again.
            MOQ = 1;
            inventory = 0;
            mEtxtNum.setEnabled(false);
            mTxtReduce.setEnabled(false);
            mTxtAdd.setEnabled(false);
            mTxtSure.setTextColor(mContext.getResources().getColor(R.color.gray));
            mTxtAddToCar.setTextColor(mContext.getResources().getColor(R.color.gray));
            mEtxtNum.setHint(MOQ + "");
            mTxtUnit.setVisibility(View.GONE);
            mLinearLayoutExpress.setVisibility(View.GONE);
        }
    }

    /**
     * Detaches the presenter on every dismiss, whether closed by the user, after a successful add,
     * or after buy-now.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (mAddShoppingCartPresenter != null) {
            mAddShoppingCartPresenter.detachPresenter();
        }
    }

    /**
     * Only consulted in modify mode; if none is set, the confirm button passes its checks and does
     * nothing more.
     */
    public void setCallbacks(Callbacks callbacks) {
        this.mCallbacks = callbacks;
    }

    /**
     * Receives the chosen specification's key ID and the count (or MOQ when the field is empty)
     * when modify mode is confirmed.
     */
    public interface Callbacks {
        void onModifyShoppingCartSpecification(int specificationId, int newCount);
    }
}
