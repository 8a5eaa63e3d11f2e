/*
 * Shows a purchase panel for the sale-type-1 entry of a commodity and lets the user pick one
 * specification, set a quantity, and then add it to the cart or go to order confirmation. initView
 * picks that sale-type entry, fills the price range, and wires a tag adapter whose select and
 * deselect callbacks feed setSomeViewData. setSomeViewData keeps mSelectPosition, MOQ and
 * inventory in step with the chosen specification. The quantity buttons, the text watcher and both
 * submit paths read those three fields. Closing the panel is left to the host through Callbacks,
 * which must be set through setCallbacks for the close actions to have any effect.
 */
package com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.PreferenceUtils;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectSpecificationOnSaleFragment extends Fragment {

    /**
     * Bundle key shared by newInstance, which writes the model, and onCreate, which reads it back.
     */
    private static final String ARGS_MODEL = "args_model";
    private Unbinder unbinder;
    /**
     * Optional host listener; every use is null-checked, so without it the close icons and the
     * post-order close do nothing.
     */
    private Callbacks mCallbacks;


    /**
     * initView dereferences this without a null check, so the fragment is expected to be created
     * through newInstance with a non-null model.
     */
    private CommodityContentGroupModel mCommodityContentGroupModel;
    /**
     * The entry whose sale type is 1; if several match, the loop in initView keeps the last one,
     * and it stays null when none match.
     */
    private CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean mGoodsSaleNowModel;

    /*选中规格的库存量*/
    private int inventory;

    @BindView(R.id.linear_layout_saletype_on_sale)
    LinearLayout mLinearLayoutSaletypeOnSale;
    @BindView(R.id.iview_outside)
    ImageView mIviewOutside;
    @BindView(R.id.iview_commodity)
    ImageView mIviewCommodity;
    @BindView(R.id.txt_price)
    TextView mTxtPrice;
    @BindView(R.id.txt_mop)
    TextView mTxtMop;
    @BindView(R.id.iview_close)
    ImageView mIviewClose;
    @BindView(R.id.txt_selected)
    TextView mTxtSelected;

    @BindView(R.id.linear_layout_remark)
    LinearLayout mLinearLayoutRemark;
    @BindView(R.id.txt_stoke)
    TextView mTxtStoke;
    @BindView(R.id.flowlayout)
    TagFlowLayout mFlowlayout;


    @BindView(R.id.txt_reduce)
    TextView mTxtReduce;
    @BindView(R.id.etxt_num)
    EditText mEtxtNum;
    @BindView(R.id.txt_add)
    TextView mTxtAdd;
    @BindView(R.id.text_view_remark)
    TextView mTextViewRemark;


    @BindView(R.id.txt_unit)
    TextView mTxtUnit;
    @BindView(R.id.text_view_express)
    TextView mTextViewExpress;
    @BindView(R.id.text_view_wholesale)
    TextView mTextViewWholesale;
    @BindView(R.id.txt_add_to_car)
    TextView mTxtAddToCar;
    @BindView(R.id.txt_sure)
    TextView mTxtSure;
    @BindView(R.id.rlayout_bottom)
    LinearLayout mRlayoutBottom;

    @BindView(R.id.web_view_rule_container_on_sale)
    WebView mWebViewRuleContainerOnSale;
    @BindView(R.id.linear_layout_on_sale_rule)
    LinearLayout mLinearLayoutOnSaleRule;
    @BindView(R.id.text_view_expansion_header_center_tip_on_sale)
    TextView mTextViewExpansionHeaderCenterTipOnSale;
    @BindView(R.id.header_indicator_on_sale)
    AppCompatImageView mHeaderIndicatorOnSale;
    @BindView(R.id.text_view_expansion_header_tip_on_sale)
    TextView mTextViewExpansionHeaderTipOnSale;
    @BindView(R.id.expansion_layout_on_sale)
    ExpansionLayout mExpansionLayoutOnSale;
    @BindView(R.id.linear_layout_express)
    LinearLayout mLinearLayoutExpress;
    @BindView(R.id.text_view_on_sale_express)
    TextView mTextViewOnSaleExpress;

    /*选择的规格的位置*/
    private int mSelectPosition = -1;
    /*存储起订量的变量---规格选择之后随时可能变化*/
    int MOQ = 1;
    /**
     * Created fresh in initView on every view creation and detached in onDestroyView, so each view
     * lifetime has its own presenter.
     */
    private Save2ShoppingCartPresenter mAddShoppingCartPresenter;

    /**
     * Shown just before the cart request and closed in both presenter callbacks, so each request
     * pairs one show with one close.
     */
    private MyLoadingDialog myLoadingDialog;


    /**
     * The model is stored as a Serializable argument, so it survives the fragment being recreated
     * from its arguments.
     */
    public static SelectSpecificationOnSaleFragment newInstance(CommodityContentGroupModel commodityContentGroupModel) {

        Bundle args = new Bundle();
        args.putSerializable(ARGS_MODEL, commodityContentGroupModel);
        SelectSpecificationOnSaleFragment fragment = new SelectSpecificationOnSaleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When there are no arguments the model stays null, and initView will then fail when it
        // reads the model's content.
        if (getArguments() != null) {
            mCommodityContentGroupModel = (CommodityContentGroupModel) getArguments().getSerializable(ARGS_MODEL);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout
                .select0specificationpopup_salenow_layout, container, false);
        // Binding has to come before initView and initClick, because both use the bound views
        // straight away; the Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, inflate);
        initView();
        initClick();
        return inflate;
    }

    private void initClick() {
        // Tapping outside and tapping the close icon behave the same way: they only notify the
        // host, and the fragment never removes itself.
        mIviewOutside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallbacks != null) {
                    mCallbacks.onClosePopup();
                }
            }
        });
        mIviewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallbacks != null) {
                    mCallbacks.onClosePopup();
                }
            }
        });
        mTxtAddToCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addToCart();
            }
        });
        mTxtSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderConfirm();
            }
        });
        // An empty field becomes "1"; otherwise the value goes up by one only while it is below
        // inventory. Example: inventory 10, so 9 becomes 10, and pressing again at 10 shows the
        // stock-limit toast.
        mTxtAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEtxtNum.getText().toString().length() > 0) {
                    if (Integer.parseInt(mEtxtNum.getText().toString()) < inventory) {
                        mEtxtNum.setText((Integer.parseInt(mEtxtNum.getText().toString()) + 1) + "");
                    } else {
                        ToastUtil.showToast("购买量不能大于库存");
                    }
                } else {
                    mEtxtNum.setText("1");
                }
            }
        });
        // The value goes down by one only while it is above MOQ, and an empty field is left alone.
        // Example: MOQ 5, so 6 becomes 5, and at 5 the below-minimum toast is shown.
        mTxtReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEtxtNum.getText().toString().length() > 0) {
                    if (Integer.parseInt(mEtxtNum.getText().toString()) > MOQ) {
                        mEtxtNum.setText((Integer.parseInt(mEtxtNum.getText().toString()) - 1) + "");
                    } else {
                        ToastUtil.showToast("购买量不能小于起订量");
                    }
                }
            }
        });
    }

    /**
     * 加入购物车
     */

    public void addToCart() {
        // The checks run in a fixed order: a specification must be chosen, the quantity must be
        // non-empty and at least MOQ, and only then is login checked.
        if (this.mSelectPosition == -1) {
            ToastUtil.showToast("请选择规格");
            return;
        }
        if (TextUtils.isEmpty(mEtxtNum.getText().toString())) {
            ToastUtil.showToast("请输入最低起订量：" + MOQ);
            return;
        } else {
            if (Integer.parseInt(mEtxtNum.getText().toString()) < MOQ) {
                ToastUtil.showToast("请输入最低起订量：" + MOQ);
                return;
            }
        }
        if (LoginUtil.isLogin) {
            /*经过了判断
             * 开始加入购物车*/
            myLoadingDialog.showDialog();
            // The selected entry's specification key ID and the entered quantity go to the
            // presenter; the result comes back through the AddShoppingCartView built in initView.
            mAddShoppingCartPresenter.addShoppingCart(mGoodsSaleNowModel
                            .getMultiSpecification().get(this.mSelectPosition)
                            .getGoodsMultiSpecificationKeyID(),
                    TextUtils.isEmpty(mEtxtNum.getText().toString()) ? this.MOQ
                            : Integer.parseInt(mEtxtNum.getText().toString()));
        } else {
            // The login screen is started for a result through the hosting activity, so request
            // code 1024 reaches that activity and not this fragment. The cast requires the context
            // to be an AppCompatActivity.
            Intent intent = LoginActivity.newIntent(getContext(), 1);
            ((AppCompatActivity) getContext()).startActivityForResult(intent, 1024);
        }
    }

    /**
     * 校验规格、起订量、登录状态以及是否购买自己的商品，全部通过后进入订单确认页面
     */
    public void orderConfirm() {
        // The same specification and quantity checks as addToCart, with the same order and
        // messages.
        if (this.mSelectPosition == -1) {
            ToastUtil.showToast("请选择规格");
            return;
        }
        if (TextUtils.isEmpty(mEtxtNum.getText().toString())) {
            ToastUtil.showToast("请输入最低起订量：" + this.MOQ);
            return;
        } else {
            if (Integer.parseInt(mEtxtNum.getText().toString()) < MOQ) {
                ToastUtil.showToast("请输入最低起订量：" + this.MOQ);
                return;
            }
        }
        if (LoginUtil.isLogin) {
            /*判断是否是自己的商品*/
            if (!(PreferenceUtils.getPrefInt(MyApplication.applicationContext, "merchantID", 0)
                    == mCommodityContentGroupModel.getContent().getMerchantModel().getMerchantID())) {
                // Passes the whole model, the sale type, the selected specification's key ID and
                // the quantity; the trimmed-empty fallback to MOQ cannot trigger here, because the
                // emptiness check above has already returned.
                Intent intent = OrderConfirmMergeActivity.newIntent(getContext(), 1, mCommodityContentGroupModel,
                        mGoodsSaleNowModel.getSaleType(),
                        mGoodsSaleNowModel.getMultiSpecification().get(mSelectPosition)
                                .getGoodsMultiSpecificationKeyID(),
                        mEtxtNum.getText().toString().trim().length() > 0 ?
                                Integer.parseInt(mEtxtNum.getText().toString().trim())
                                : MOQ);
                getContext().startActivity(intent);
                // The panel is closed only after the confirmation screen is started, and only when
                // a host listener is set.
                if (mCallbacks != null) {
                    mCallbacks.onClosePopup();
                }
            } else {
                ToastUtil.showToast("不能购买自己的商品");
            }
        } else {
            // Not logged in on the order path: request code 1025 lets the host tell this path
            // apart from the add-to-cart login (1024).
            Intent intent = LoginActivity.newIntent(getContext(), 1);
            ((AppCompatActivity) getContext()).startActivityForResult(intent, 1025);
        }

    }

    private void initView() {
        // A plain scan of the sale-type list with no early exit, so a later match replaces an
        // earlier one.
        for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean
                goodsSaleTypeBean : mCommodityContentGroupModel.getContent()
                .getCommodityDetailsModel().getGoodsSaleTypeList()) {
            if (goodsSaleTypeBean.getSaleType() == 1) {
                this.mGoodsSaleNowModel = goodsSaleTypeBean;
            }
        }
        // On success the two FirstEvent actions are posted on the default EventBus, so any
        // subscribers can refresh the cart count.
        mAddShoppingCartPresenter = new Save2ShoppingCartPresenter(new AddShoppingCartView() {
            @Override
            public void onSuccess(BaseModel model) {
                myLoadingDialog.closeDialog();
                EventBus.getDefault().post(new FirstEvent("GET_SHOPPING_CART_NUMBER_ACTION"));
                EventBus.getDefault().post(new FirstEvent("GET_SHOPPING_CART_NUMBER_CHANGE_ACTION"));
                ToastUtil.showToast("加入购物车成功");

            }

            @Override
            public void onFailure(String exception) {
                myLoadingDialog.closeDialog();
                // A server message saying the user cannot buy their own goods is shown as the
                // add-to-cart wording; any other message goes to the error toast unchanged.
                if (exception.contains("不能购买自己的商品")) {
                    ToastUtil.showToast("不能加购自己的商品");
                } else {
                    ToastUtil.showToastError(exception);
                }
            }
        });
        // Created after the presenter but before any request can start, because requests only come
        // from addToCart, which shows this dialog first.
        myLoadingDialog = new MyLoadingDialog(getContext());
        if (mGoodsSaleNowModel != null) {
            // Before any choice the price reads as a min to max range, each with two decimals;
            // setSomeViewData swaps it for one price on selection and restores the range on
            // deselection.
            mTxtPrice.setText("¥" + StringUtils.doubleToString(mGoodsSaleNowModel.getMinPrice(), 2)
                    + " - " + StringUtils.doubleToString(mGoodsSaleNowModel.getMaxPrice(), 2));
        }
        // With no matching sale type or an empty specification list, nothing further is set up: no
        // image, no tags, no quantity watcher, and the rule and on-sale sections keep their layout
        // visibility.
        if (mGoodsSaleNowModel == null || mGoodsSaleNowModel.getMultiSpecification().size() == 0) {
        } else {
            /*填充商品图片和规格标签*/
            Glide.with(getContext())
                    .load(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsImg())
                    .into(mIviewCommodity);

            // The adapter gets the specification list, and its positions index the same list that
            // setSomeViewData and the submit paths read.
            MyTagMergeAdapter my = new MyTagMergeAdapter(mGoodsSaleNowModel.getMultiSpecification());
            my.setClickListener(new MyTagMergeAdapter.ClickListener() {
                @Override
                public void clickOnSelectedItem(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean contentBean, int position) {
                    // Selecting a tag shows that specification's image and records its position,
                    // which the submit paths then use as the list index.
                    Glide.with(getContext())
                            .load(contentBean.getSpecificationImg())
                            .into(mIviewCommodity);
                    mSelectPosition = position;
                    setSomeViewData(true, position);
                }

                @Override
                public void clickUnSelectedItem(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean contentBean, int position) {
                    // Deselecting restores the goods image and resets the position to -1, so both
                    // submit paths stop at the choose-a-specification toast.
                    Glide.with(getContext())
                            .load(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsImg())
                            .into(mIviewCommodity);
                    mSelectPosition = -1;
                    setSomeViewData(false, position);
                }
            });
            /*如果只有一个规格，默认选中第一个*/
            if (mGoodsSaleNowModel.getMultiSpecification().size() == 1) {
                // With exactly one specification it is preselected before the adapter is attached.
                // Attaching it runs the select callback, which sets mSelectPosition and the views.
                my.setSelectedList(0);
            }
            mFlowlayout.setAdapter(my);
            // The text watcher clamps typed values to the current inventory and moves the cursor
            // to the end. Example: inventory 8 and typing 12 gives "8". The setText call fires the
            // watcher again, but 8 is not above 8, so it stops there. Values below MOQ are not
            // corrected here; the submit checks catch them.
            mEtxtNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    /*输入量不能超过库存量*/
                    if (s.length() != 0) {
                        if (Integer.parseInt(s.toString()) > inventory) {
                            mEtxtNum.setText("" + inventory);
                            mEtxtNum.setSelection(("" + inventory).length());
                        }
                    }
                }
            });
            // Hides the rule section and shows the on-sale specification section.
            mLinearLayoutOnSaleRule.setVisibility(View.GONE);
            mLinearLayoutSaletypeOnSale.setVisibility(View.VISIBLE);


        }


    }


    /*根据规格的选中情况，来给相关的控件赋值*/
    private void setSomeViewData(boolean isSelected, int position) {
        // The selected branch copies MOQ, inventory, price, remark, unit, postage and wholesale
        // values from the chosen specification into the fields and views.
        if (isSelected) {
            List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean
                    .MultiSpecificationBean> datasList = this.mGoodsSaleNowModel.getMultiSpecification();
            /*存储起订量*/
            MOQ = Math.max(1, datasList.get(position).getMoq());
            /*规格选中之后，MOQ起订量立马展示出来*/
            mTxtMop.setVisibility(View.VISIBLE);
            // The minimum order quantity shown here is the value after being raised to at least 1,
            // so it matches what the quantity checks enforce.
            mTxtMop.setText("(起订量：" + MOQ + ")");
            mTxtSelected.setText("已选：" + "\"" + datasList.get(position).getSpecificationDescribe() + "\"");
            mTxtStoke.setVisibility(View.VISIBLE);
            mTxtStoke.setText("库存：" + datasList.get(position).getInventory());
            mTxtPrice.setText("¥" + StringUtils.doubleToString(datasList.get(position).getPrice(), 2));
            mTextViewRemark.setText(datasList.get(position).getRemark());
            // The remark row is only ever shown here; it is hidden again only by the deselect
            // branch.
            if (!TextUtils.isEmpty(datasList.get(position).getRemark())) {
                mLinearLayoutRemark.setVisibility(View.VISIBLE);
            }
            /*在规格被选中之后*/
            inventory = datasList.get(position).getInventory();
            // Quantity controls are enabled only while a specification is selected; the deselect
            // branch disables them again.
            mEtxtNum.setEnabled(true);
            mTxtReduce.setEnabled(true);
            mTxtAdd.setEnabled(true);
            // The quantity field starts at the minimum order quantity, with 0 treated as 1.
            // Example: moq 0 shows "1" and moq 5 shows "5". MOQ itself is raised to 1 in that case,
            // so the reduce button and the submit checks stop at 1.
            mEtxtNum.setText(MOQ + "");
            // Puts the cursor after the digits just set.
            mEtxtNum.setSelection((MOQ + "").length());
            /*单位*/
            mTxtUnit.setText("单位：" + datasList.get(position).getUnit());
            mTxtUnit.setVisibility(View.VISIBLE);
            /*现货专用*/
            mLinearLayoutExpress.setVisibility(View.VISIBLE);
            // Postage state 0 means free delivery, 1 means not free, and 2 means pickup or
            // negotiation; any other value leaves the previous text.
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
            // Wholesale state 1 shows "yes"; every other value shows "no".
            mTextViewWholesale.setText(datasList.get(position).getWholesaleState() == 1 ? "是" : "不是");


        } else {
            /*当规格取消选中之后，起订量隐藏*/
            mTxtMop.setVisibility(View.INVISIBLE);
            // The deselect branch restores the prompt and the min to max price range and hides the
            // specification-only rows.
            mTxtSelected.setText("请选择 规格");
            mTxtStoke.setVisibility(View.GONE);
            mTxtPrice.setText("¥" + StringUtils.doubleToString(mGoodsSaleNowModel.getMinPrice(),
                    2) + " - " + StringUtils.doubleToString(mGoodsSaleNowModel.getMaxPrice(), 2));
            mLinearLayoutRemark.setVisibility(View.GONE);

            // MOQ drops back to 1 and inventory to 0, so any watcher or button check now works
            // against an empty stock until a new selection is made.
            MOQ = 1;
            inventory = 0;
            mEtxtNum.setEnabled(false);
            mTxtReduce.setEnabled(false);
            mTxtAdd.setEnabled(false);
            // Only the hint is set; any quantity already typed stays in the now-disabled field.
            mEtxtNum.setHint(MOQ + "");
            /*单位*/
            mTxtUnit.setVisibility(View.GONE);

            /*现货专用*/
            mLinearLayoutExpress.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached and the views unbound when the view is destroyed, matching the
        // fresh presenter and binding made in each onCreateView.
        mAddShoppingCartPresenter.detachPresenter();
        unbinder.unbind();
    }

    /**
     * Lets the host register or replace the close listener at any time; passing null disables the
     * close actions.
     */
    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * The single hook through which the fragment asks its host to close the panel.
     */
    public interface Callbacks {
        void onClosePopup();
    }
}
