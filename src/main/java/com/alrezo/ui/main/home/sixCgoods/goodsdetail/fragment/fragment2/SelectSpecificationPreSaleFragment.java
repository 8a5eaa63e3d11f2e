/*
 * Shows a pre-sale specification picker for one commodity and starts an order from it. onCreate
 * reads the serialized commodity model from the arguments, and initView picks its sale type 2
 * entry and lists that entry's specifications as tags. Picking or clearing a tag runs
 * setSomeViewData, which sets the shared state the click handlers read: mSelectPosition, MOQ,
 * inventory and mIsPreSaleExpired. The add and reduce buttons and a text watcher keep the quantity
 * between MOQ and inventory. Placing an order checks the selection, quantity, login and seller,
 * then opens the order confirmation screen or login; the host learns when to close through
 * Callbacks.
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
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.R;
import com.alrezo.tornado.uiv2.login.LoginActivity;
import com.alrezo.tornado.uiv2.home.confirmorder.OrderConfirmMergeActivity;
import com.alrezo.tornado.utils.DateUtils;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.PreferenceUtils;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Date;
import java.util.List;

public class SelectSpecificationPreSaleFragment extends Fragment {

    /**
     * Bundle key for the commodity model, written by newInstance and read back in onCreate.
     */
    private static final String ARGS_MODEL = "args_model";

    @BindView(R.id.expansion_layout_pre_sale)
    ExpansionLayout mExpansionLayoutPreSale;
    @BindView(R.id.header_indicator_pre_sale)
    AppCompatImageView mHeaderIndicatorPreSale;
    @BindView(R.id.text_view_expansion_header_tip_pre_sale)
    TextView mTextViewExpansionHeaderTipPreSale;
    @BindView(R.id.text_view_expansion_header_center_tip_pre_sale)
    TextView mTextViewExpansionHeaderCenterTipPreSale;
    @BindView(R.id.linear_layout_pre_sale_rule)
    LinearLayout mLinearLayoutPreSaleRule;
    @BindView(R.id.iview_outside)
    ImageView mIviewOutside;
    @BindView(R.id.iview_commodity)
    ImageView mIviewCommodity;
    @BindView(R.id.txt_mop)
    TextView mTxtMop;
    @BindView(R.id.txt_selected)
    TextView mTxtSelected;
    @BindView(R.id.txt_stoke)
    TextView mTxtStoke;
    @BindView(R.id.txt_price)
    TextView mTxtPrice;
    @BindView(R.id.linear_layout_remark)
    LinearLayout mLinearLayoutRemark;
    @BindView(R.id.text_view_remark)
    TextView mTextViewRemark;
    @BindView(R.id.iview_close)
    ImageView mIviewClose;
    @BindView(R.id.txt_reduce)
    TextView mTxtReduce;
    @BindView(R.id.etxt_num)
    EditText mEtxtNum;
    @BindView(R.id.txt_add)
    TextView mTxtAdd;
    @BindView(R.id.txt_unit)
    TextView mTxtUnit;
    @BindView(R.id.lilear_layout_saletype_pre_sale)
    LinearLayout mLilearLayoutSaletypePreSale;
    @BindView(R.id.text_view_pre_sale_send_date)
    TextView mTextViewPreSaleSendDate;
    @BindView(R.id.text_view_pre_sale_send_date_mode)
    TextView mTextViewPreSaleSendDateMode;
    @BindView(R.id.text_view_pre_sale_price)
    TextView mTextViewPreSalePrice;
    @BindView(R.id.text_view_pre_sale_express)
    TextView mTextViewPreSaleExpress;
    @BindView(R.id.text_view_pre_sale_last_date)
    TextView mTextViewPreSaleLastDate;
    @BindView(R.id.linear_layout_pre_send_date)
    LinearLayout mLinearLayoutPreSendDate;            //预售发货日期所在栏目
    @BindView(R.id.text_view_send_date_mode)
    TextView mTextViewSendDateMode;
    @BindView(R.id.text_view_send_date)
    TextView mTextViewSendDate;
    @BindView(R.id.text_view_price)
    TextView mTextViewPrice;
    @BindView(R.id.linear_layout_percent_express)
    LinearLayout mLinearLayoutPercentExpress;
    @BindView(R.id.rlayout_bottom)
    LinearLayout mRlayoutBottom;
    @BindView(R.id.text_view_express)
    TextView mTextViewExpress;
    @BindView(R.id.text_view_last_date)
    TextView mTextViewLastDate;
    @BindView(R.id.text_view_wholesale)
    TextView mTextViewWholesale;
    @BindView(R.id.linear_layout_wholesale)
    LinearLayout mLinearLayoutWholesale;
    @BindView(R.id.txt_place_an_oder)
    TextView mTxtPlaceAnOder;
    @BindView(R.id.flowlayout)
    TagFlowLayout mFlowlayout;
    @BindView(R.id.web_view_rule_container_pre_sale)
    WebView mWebViewRuleContainerPreSale;

    /**
     * Whole commodity payload; initView, orderConfirm and the unselect handler all read through
     * it, so it must be set before the view is created.
     */
    private CommodityContentGroupModel mCommodityContentGroupModel;

    /**
     * Set by the host through setCallbacks; every close path checks it for null, so without a host
     * callback the popup simply does not close.
     */
    private Callbacks mCallbacks;
    //当前选中的规格位置，-1 表示未选择
    private int mSelectPosition = -1;
    private Unbinder unbinder;
    /**
     * The sale type 2 entry of the commodity's sale type list; its specifications fill the tag
     * list and mSelectPosition indexes into them.
     */
    private CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean mGoodsSalePreModel;
    //预售是否过期
    private boolean mIsPreSaleExpired;
    /**
     * Minimum order quantity of the selected specification, 1 when nothing is selected; it is the
     * floor for the reduce button and orderConfirm.
     */
    private int MOQ = 1;

    /**
     * Bookable quantity of the selected specification and the ceiling for the add button and the
     * text watcher; 0 while nothing is selected.
     */
    private int inventory;

    public SelectSpecificationPreSaleFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment SelectSpecificationPreSaleFragment.
     */
    public static SelectSpecificationPreSaleFragment newInstance(CommodityContentGroupModel contentGroupModel) {
        // The model goes into the arguments rather than a field so the framework can restore it
        // when it recreates the fragment.
        Bundle args = new Bundle();
        args.putSerializable(ARGS_MODEL, contentGroupModel);

        SelectSpecificationPreSaleFragment fragment = new SelectSpecificationPreSaleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCommodityContentGroupModel = (CommodityContentGroupModel) getArguments().getSerializable(ARGS_MODEL);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before initView and initClick, which both use the bound fields; initView
        // also needs the model already read in onCreate.
        View inflate = inflater.inflate(R.layout.select0specificationpopup_salepre_layout, container, false);
        unbinder = ButterKnife.bind(this, inflate);

        initView();
        initClick();

        return inflate;
    }

    private void initClick() {
        // Tapping outside the panel and tapping the close icon do the same thing: ask the host to
        // close the popup.
        mIviewOutside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        //点击了立即下单
        mTxtPlaceAnOder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The expired flag comes from the last setSomeViewData call, so an expired
                // specification blocks ordering until another one is picked or the pick is
                // cleared.
                if (mIsPreSaleExpired) {
                    ToastUtil.showToast("该规格预售已过期");
                } else {
                    orderConfirm();
                }
            }
        });

        mTxtAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field becomes 1; otherwise the value goes up by one only while below
                // inventory, so with inventory 5 the text "4" becomes "5" and a second tap shows
                // the toast.
                if (mEtxtNum.getText().toString().length() > 0) {
                    if (Integer.parseInt(mEtxtNum.getText().toString()) < inventory) {
                        mEtxtNum.setText((Integer.parseInt(mEtxtNum.getText().toString()) + 1) + "");
                    } else {
                        ToastUtil.showToast("购买量不能大于可预订数量");
                    }
                } else {
                    mEtxtNum.setText("1");
                }
            }
        });
        mTxtReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The value goes down by one only while above MOQ; with MOQ 3 the text "4" becomes
                // "3" and the next tap shows the toast, and an empty field is left empty.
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

    public void orderConfirm() {
        // Checks run in order: a specification is chosen, the quantity is present and at least
        // MOQ, the user is logged in, and the seller is not the user; the first failing check
        // shows its toast and stops.
        if (mSelectPosition == -1) {
            ToastUtil.showToast("请选择规格");
        } else if (TextUtils.isEmpty(mEtxtNum.getText().toString())) {
            ToastUtil.showToast("请输入最低起订量：" + MOQ);
        } else if (Integer.parseInt(mEtxtNum.getText().toString()) < MOQ) {
            ToastUtil.showToast("请输入最低起订量：" + MOQ);
        } else if (LoginUtil.isLogin) {
            // The user's merchant ID stored in preferences, 0 if absent, is compared with the
            // commodity's merchant to stop buying from oneself.
            if (PreferenceUtils.getPrefInt(MyApplication.applicationContext, "merchantID", 0) == mCommodityContentGroupModel.getContent().getMerchantModel().getMerchantID()) {
                ToastUtil.showToast("不能购买自己的商品");
            } else {
                intentToOrderConfirmMergeActivity();
            }
        } else {
            // Not logged in: the login screen is started from the hosting activity, which must be
            // an AppCompatActivity, so the result with request code 1026 reaches that activity's
            // onActivityResult.
            Intent intent = LoginActivity.newIntent(getContext(), 1);
            ((AppCompatActivity) getContext()).startActivityForResult(intent, 1026);
        }
    }

    private void intentToOrderConfirmMergeActivity() {
        // Passes the pre-sale type, the key ID of the specification at mSelectPosition and the
        // typed quantity, falling back to MOQ if the field is blank; mSelectPosition must not be
        // -1 here, which orderConfirm ensures.
        Intent intent = OrderConfirmMergeActivity.newIntent(getContext(), 1, mCommodityContentGroupModel, mGoodsSalePreModel.getSaleType(), mGoodsSalePreModel.getMultiSpecification().get(mSelectPosition).getGoodsMultiSpecificationKeyID(), mEtxtNum.getText().toString().trim().length() > 0 ? Integer.parseInt(mEtxtNum.getText().toString().trim()) : MOQ);
        getContext().startActivity(intent);
        // The popup is closed after the confirmation screen is started.
        if (mCallbacks != null) {
            mCallbacks.onClosePopup();
        }
    }

    private void initView() {

        //获取类型的集合，保存预售类型的bean
        //获取salePreSale单位，计算单位价格范围
        List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean> loadGoodsSaleTypeList = mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsSaleTypeList();
        // If the list holds several sale type 2 entries, the loop keeps the last one.
        for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean bean :
                loadGoodsSaleTypeList) {
            if (bean.getSaleType() == 2) {
                mGoodsSalePreModel = bean;
            }
        }
        // Until a specification is chosen the price shows the pre-sale range, such as "¥12.00 -
        // 30.00", with both ends at two decimals.
        mTxtPrice.setText("¥" + StringUtils.doubleToString(mGoodsSalePreModel.getMinPrice(), 2) + " - " + StringUtils.doubleToString(mGoodsSalePreModel.getMaxPrice(), 2));

        // Tags, the quantity watcher and the pre-sale section are set up only when the pre-sale
        // entry has at least one specification.
        if (mGoodsSalePreModel.getMultiSpecification() != null && mGoodsSalePreModel.getMultiSpecification().size() != 0) {

            MyTagMergeAdapter myTagAdapter = new MyTagMergeAdapter(mGoodsSalePreModel.getMultiSpecification());
            myTagAdapter.setClickListener(new MyTagMergeAdapter.ClickListener() {
                @Override
                public void clickOnSelectedItem(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean contentBean, int position) {
                    // Selecting a tag shows that specification's image, records its position and
                    // fills the detail views; unselecting goes back to the commodity image and
                    // clears the position to -1.
                    Glide.with(getContext()).load(contentBean.getSpecificationImg()).into(mIviewCommodity);
                    mSelectPosition = position;
                    setSomeViewData(true, position);
                }

                @Override
                public void clickUnSelectedItem(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean contentBean, int position) {
                    Glide.with(getContext()).load(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsImg()).into(mIviewCommodity);
                    mSelectPosition = -1;
                    setSomeViewData(false, position);
                }
            });
            // With a single specification it is marked selected before the adapter is attached.
            if (mGoodsSalePreModel.getMultiSpecification().size() == 1) {
                myTagAdapter.setSelectedList(0);
            }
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

                    // A typed value above inventory is replaced by inventory with the cursor moved
                    // to the end: with inventory 30, typing "45" gives "30" and a selection index
                    // of 2. The setText fires this watcher again, but the new value equals
                    // inventory, so it stops there.
                    if (s.length() != 0) {
                        if (Integer.parseInt(s.toString()) > inventory) {
                            mEtxtNum.setText("" + inventory);
                            mEtxtNum.setSelection((inventory + "").length());
                        }
                    }
                }
            });
            // Once specifications exist the rule section is hidden and the pre-sale details
            // section is shown.
            mLinearLayoutPreSaleRule.setVisibility(View.GONE);
            mLilearLayoutSaletypePreSale.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @param isSelected 是否是点击选中模式
     */
    private void setSomeViewData(boolean isSelected, int position) {
        // Selected branch: reads the specification at position and fills MOQ, stock, price,
        // remark, unit, dates, deposit, postage, wholesale and expiry, and enables quantity
        // editing.
        if (isSelected) {
            List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean> datasList = mGoodsSalePreModel.getMultiSpecification();

            // A server MOQ of 0 is treated as 1; any other value is used as given.
            MOQ = datasList.get(position).getMoq() == 0 ? 1 : datasList.get(position).getMoq();
            mTxtMop.setVisibility(View.VISIBLE);
            mTxtMop.setText("(起订量：" + MOQ + ")");
            mTxtSelected.setText("已选：\"" + datasList.get(position).getSpecificationDescribe() + "\"");
            mTxtStoke.setVisibility(View.VISIBLE);
            mTxtStoke.setText("可预订数量：" + datasList.get(position).getInventory());
            mTxtPrice.setText("¥" + StringUtils.doubleToString(datasList.get(position).getPrice(), 2));
            mTextViewRemark.setText(datasList.get(position).getRemark());
            // The remark row is made visible here only when the remark has text; this branch never
            // hides it.
            if (!TextUtils.isEmpty(datasList.get(position).getRemark())) {
                mLinearLayoutRemark.setVisibility(View.VISIBLE);
            }

            // inventory is updated before the field is refilled, so the watcher compares the new
            // MOQ with this specification's stock.
            inventory = datasList.get(position).getInventory();
            mEtxtNum.setEnabled(true);
            mTxtReduce.setEnabled(true);
            mTxtAdd.setEnabled(true);
            // A quantity of 0 from the server became MOQ 1 above, so it is displayed and
            // pre-filled as 1 and the reduce button and orderConfirm stop at 1.
            mEtxtNum.setText("" + MOQ);
            mTxtUnit.setText("单位：" + datasList.get(position).getUnit());
            mTxtUnit.setVisibility(View.VISIBLE);
            mLinearLayoutPreSendDate.setVisibility(View.VISIBLE);
            mLinearLayoutPercentExpress.setVisibility(View.VISIBLE);
            mLinearLayoutWholesale.setVisibility(View.VISIBLE);

            try {
                // Date strings are cut at the first space to drop the time part. An exception
                // anywhere in this try block skips the remaining steps, including the expiry
                // check, so mIsPreSaleExpired and the order button keep their previous state.
                mTextViewLastDate.setText("" + datasList.get(position).getPreSaleLastDate().split(" ")[0]);
                //发货日期
                if (datasList.get(position).getDeliveryMode() == 1) {
                    // Delivery mode 1 shows a fixed ship date and mode 2 shows a number of days
                    // after payment; any other mode leaves the earlier text in place.
                    mTextViewSendDate.setText(datasList.get(position).getPresaleDeliveryTime().split(" ")[0] + " 后");
                } else if (datasList.get(position).getDeliveryMode() == 2) {
                    mTextViewSendDate.setText("付款" + datasList.get(position).getDuration() + "天后");
                }
                //预订比例
                mTextViewPrice.setText(datasList.get(position).getPrepaymentRatio() + "%");
                //是否包邮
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
                }
                //是否支持批发
                mTextViewWholesale.setText(datasList.get(position).getWholesaleState() == 1 ? "是" : "不是");

                //预售是否过期
                Date date2 = DateUtils.stringYMD2Date(datasList.get(position).getPreSaleLastDate());
                // The pre-sale counts as expired once the current time is after the parsed last
                // date; the order button then turns gray and its click only shows a toast.
                Date date1 = new Date();

                if (date1.after(date2)) {
                    mIsPreSaleExpired = true;
                    mTxtPlaceAnOder.setText("预售已过期");
                    mTxtPlaceAnOder.setBackgroundColor(getContext().getResources().getColor(R.color.gray));
                } else {
                    mIsPreSaleExpired = false;
                    mTxtPlaceAnOder.setText("立即下单");
                    mTxtPlaceAnOder.setBackgroundColor(getContext().getResources().getColor(R.color.red));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            //设置MOP,已经选择
            mTxtMop.setVisibility(View.INVISIBLE);
            mTxtSelected.setText("请选择 规格");
            mTxtStoke.setVisibility(View.GONE);
            mTxtPrice.setText("¥" + StringUtils.doubleToString(mGoodsSalePreModel.getMinPrice(), 2) + " - " + StringUtils.doubleToString(mGoodsSalePreModel.getMaxPrice(), 2));
            mLinearLayoutRemark.setVisibility(View.GONE);

            MOQ = 1;
            inventory = 0;
            mEtxtNum.setEnabled(false);
            mTxtReduce.setEnabled(false);
            mTxtAdd.setEnabled(false);
            // Only the hint is set here; the field's current text is left as it was, and the field
            // stays disabled until a specification is selected.
            mEtxtNum.setHint(MOQ + "");
            mTxtUnit.setVisibility(View.GONE);
            mLinearLayoutPreSendDate.setVisibility(View.GONE);
            mLinearLayoutPercentExpress.setVisibility(View.GONE);
            mLinearLayoutWholesale.setVisibility(View.GONE);

            mIsPreSaleExpired = false;
            mTxtPlaceAnOder.setText("立即下单");
            mTxtPlaceAnOder.setBackgroundColor(getContext().getResources().getColor(R.color.red));
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView once the view is torn down.
        unbinder.unbind();
    }

    /**
     * The host calls this to receive close requests; it may be called before or after the view
     * exists because every use checks for null.
     */
    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * Implemented by the host to close the popup; it is called on an outside tap, on the close
     * icon and after the order confirmation screen is started.
     */
    public interface Callbacks {
        void onClosePopup();
    }
}
