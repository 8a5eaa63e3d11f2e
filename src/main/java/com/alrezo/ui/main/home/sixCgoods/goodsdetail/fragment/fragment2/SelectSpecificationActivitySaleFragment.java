/*
 * Shows a purchase popup for an activity-sale offer of a goods item. It reads a goods model and a
 * sale-state code from its arguments, picks the sale-type entry whose type is 4, and fills the
 * price, stock, rule and limit views from that entry. Tapping a specification tag runs
 * setSomeViewData, which sets the selected index, the minimum order quantity and the inventory.
 * The add and reduce buttons, the quantity text watcher and orderConfirm all check against those
 * three values. The confirm button branches on the sale state and either opens order confirmation
 * or login, while closing is left to the host through the Callbacks it registers.
 */
package com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2;

import android.content.Intent;
import android.graphics.Paint;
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
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.PreferenceUtils;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class SelectSpecificationActivitySaleFragment extends Fragment {

    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String ARGS_MODEL = "args_model";
    private static final String ARGS_ACTIVITY_SALE_STATE = "args_activity_sale_state";

    @BindView(R.id.iview_outside)
    ImageView mIviewOutside;
    @BindView(R.id.lilear_layout_saletype_activity_sale)
    LinearLayout mLilearLayoutSaletypeActivitySale;
    @BindView(R.id.text_view_expansion_header_tip_activity_sale)
    TextView mTextViewExpansionHeaderTipActivitySale;
    @BindView(R.id.text_view_expansion_header_center_tip_activity_sale)
    TextView mTextViewExpansionHeaderCenterTipActivitySale;
    @BindView(R.id.header_indicator_activity_sale)
    AppCompatImageView mHeaderIndicatorActivitySale;
    @BindView(R.id.expansion_layout_activity_sale)
    ExpansionLayout mExpansionLayoutActivitySale;
    @BindView(R.id.text_view_activity_sale_limit)
    TextView mTextViewActivitySaleLimit;
    @BindView(R.id.linear_layout_activity_sale_limit)
    LinearLayout mLinearLayoutActivitySaleLimit;
    @BindView(R.id.text_view_activity_sale_start_date)
    TextView mTextViewActivitySaleStartDate;
    @BindView(R.id.text_view_activity_sale_last_date)
    TextView mTextViewActivitySaleLastDate;
    @BindView(R.id.linear_layout_activity_sale_rule)
    LinearLayout mLinearLayoutActivitySaleRule;
    @BindView(R.id.text_view_activity_sale_can_retreat)
    TextView mTextViewActivitySaleCanRetreat;
    @BindView(R.id.text_view_can_retreat_tip)
    TextView mTextViewCanRetreatTip;
    @BindView(R.id.linear_layout_activity_sale_can_retreat)
    LinearLayout mLinearLayoutActivitySaleCanRetreat;
    @BindView(R.id.web_view_rule_container_activity_sale)
    WebView mWebViewRuleContainerActivitySale;
    @BindView(R.id.text_view_activity_sale_can_sweep)
    TextView mTextViewActivitySaleCanSweep;
    @BindView(R.id.text_view_sweep_tip)
    TextView mTextViewSweepTip;
    @BindView(R.id.linear_layout_sweep)
    LinearLayout mLinearLayoutSweep;
    @BindView(R.id.text_view_activity_sale_consume_time)
    TextView mTextViewActivitySaleConsumeTime;
    @BindView(R.id.linear_layout_activity_sale_consume_time)
    LinearLayout mLinearLayoutActivitySaleConsumeTime;

    @BindView(R.id.txt_price)
    TextView mTxtPrice;
    @BindView(R.id.txt_activity_price)
    TextView mTxtActivityPrice;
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
    @BindView(R.id.txt_sure)
    TextView mTxtSure;
    @BindView(R.id.txt_mop)
    TextView mTxtMop;
    @BindView(R.id.txt_selected)
    TextView mTxtSelected;
    @BindView(R.id.iview_close)
    ImageView mIviewClose;
    @BindView(R.id.iview_commodity)
    ImageView mIviewCommodity;
    @BindView(R.id.rlayout_bottom)
    LinearLayout mRlayoutBottom;
    @BindView(R.id.txt_activity_price_tip)
    TextView mTxtActivityPriceTip;
    @BindView(R.id.text_view_remark)
    TextView mTextViewRemark;
    @BindView(R.id.linear_layout_remark)
    LinearLayout mLinearLayoutRemark;
    @BindView(R.id.txt_unit)
    TextView mTxtUnit;
    @BindView(R.id.text_view_express)
    TextView mTextViewExpress;
    TextView mTextViewActivitySaleExpress;
    @BindView(R.id.linear_layout_express)
    LinearLayout mLinearLayoutExpress;

    private MyLoadingDialog myLoadingDialog;
    private Unbinder unbinder;
    /**
     * Set by the host through setCallbacks; every close path checks it for null, so without it the
     * close taps and the close after starting an order do nothing.
     */
    private Callbacks mCallbacks;
    private CommodityContentGroupModel mCommodityContentGroupModel;
    /**
     * Sale state taken from the arguments; by the code's own notes 1 means on sale, 0 not yet on
     * sale and 2 stopped, and any other value is labelled like state 1 but refused on confirm.
     */
    private int mActivitySaleState;

    /**
     * Both values go into the argument bundle so they survive the fragment being re-created; the
     * model is stored with putSerializable, so it must be Serializable.
     */
    public static SelectSpecificationActivitySaleFragment newInstance(CommodityContentGroupModel model, int activitySaleState) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_MODEL, model);
        args.putInt(ARGS_ACTIVITY_SALE_STATE, activitySaleState);

        SelectSpecificationActivitySaleFragment fragment = new SelectSpecificationActivitySaleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The state falls back to 0, not yet on sale, when its key is absent; newInstance is the
        // expected way to create this fragment, because initView reads the model unconditionally.
        if (getArguments() != null) {
            mCommodityContentGroupModel = (CommodityContentGroupModel) getArguments().getSerializable(ARGS_MODEL);
            mActivitySaleState = getArguments().getInt(ARGS_ACTIVITY_SALE_STATE,0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.select0specificationpopup_saleactivity_layout, container, false);
        // Binding must happen before initView and initClick, since both use the bound views; the
        // Unbinder is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, inflate);

        initView();
        initClick();
        return inflate;
    }

    private void initClick() {
        // The outside area and the close icon only ask the host to close; the fragment does not
        // remove itself.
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

        mTxtSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断活动状态 1 开启 0 未开启 2停止
                switch (mActivitySaleState) {
                    case 0:
                        ToastUtil.showToast("活动未开售");
                        break;
                    case 1:
                        //活动已开售
                        orderConfirm();
                        break;
                    case 2:
                        ToastUtil.showToast("活动已停售");
                        break;
                    default:
                        ToastUtil.showToast("初始化商品数据失败");
                        break;
                }
            }
        });

        mTxtAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field becomes 1. Otherwise a value above the activity limit is clamped
                // to the limit, and a value below inventory is raised by one. For example, with
                // limit 5, inventory 10 and value 5: 5 is not above 5 and is below 10, so it
                // becomes 6, and the text watcher then sets it back to 5 with the limit toast.
                if (mEtxtNum.getText().toString().length() > 0) {
                    if(mActivityLimit > 0 && Integer.parseInt(mEtxtNum.getText().toString()) > mActivityLimit) {
                        ToastUtil.showToast("该商品限购" + mActivityLimit + "份");
                        //超过活动限购量
                        mEtxtNum.setText(mActivityLimit + "");
                        mEtxtNum.setSelection((mActivityLimit + "").length());
                    }else if (Integer.parseInt(mEtxtNum.getText().toString()) < inventory) {
                        mEtxtNum.setText((Integer.parseInt(mEtxtNum.getText().toString()) + 1) + "");
                    }else {
                        ToastUtil.showToast("购买量不能大于库存");
                    }
                } else {
                    mEtxtNum.setText("1");
                }
            }
        });

        mTxtReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field is left as it is. For example, with MOQ 3, a value of 4 becomes
                // 3, and a value of 3 only shows the toast saying the quantity cannot drop below
                // the minimum order.
                if (mEtxtNum.getText().toString().length() > 0) {
                    // This compares against the MOQ of the selected specification, which is
                    // raised to 1 when the specification reports 0.
                    if (Integer.parseInt(mEtxtNum.getText().toString()) > MOQ) {
                        mEtxtNum.setText((Integer.parseInt(mEtxtNum.getText().toString()) - 1) + "");
                    }else {
                        ToastUtil.showToast("购买量不能小于起订量");
                    }
                }
            }
        });
    }

    /**
     * Minimum order quantity of the current selection; it is 1 before any selection and is reset
     * to 1 on deselect.
     */
    int MOQ = 1;

    /**
     * Checks run in a fixed order: a specification is chosen, the quantity is not empty, the
     * quantity is at least MOQ, and then login. A logged-in user whose stored merchantID
     * preference equals the goods' merchant ID is refused; otherwise the confirmation intent is
     * started and the popup closed. A user who is not logged in gets login started for result with
     * request code 1025 on the host, which must be an AppCompatActivity for the cast to hold.
     */
    public void orderConfirm() {
        if (mSelectPosition == -1) {
            ToastUtil.showToast("请选择规格");
            return;
        }
        if (TextUtils.isEmpty(mEtxtNum.getText().toString())) {
            ToastUtil.showToast( "请输入最低起订量："+MOQ);
            return;
        }
        if (Integer.parseInt(mEtxtNum.getText().toString()) < MOQ) {
            ToastUtil.showToast("请输入最低起订量："+MOQ);
            return;
        }
        if (LoginUtil.isLogin) {
            if (PreferenceUtils.getPrefInt(MyApplication.applicationContext, "merchantID", 0)
                    == mCommodityContentGroupModel.getContent().getMerchantModel().getMerchantID()) {
                ToastUtil.showToast("不能购买自己的商品");
                return;
            }
            // The specification key comes from the entry at mSelectPosition, which the first check
            // has already ensured is not -1.
            Intent intent = OrderConfirmMergeActivity.newIntent(getContext()
                    , 1, mCommodityContentGroupModel
                    , mGoodsSaleActivityModel.getSaleType()
                    , mGoodsSaleActivityModel.getMultiSpecification().get(mSelectPosition).getGoodsMultiSpecificationKeyID()
                    , mEtxtNum.getText().toString().trim().length() > 0 ? Integer.parseInt(mEtxtNum.getText().toString().trim()) : MOQ);
            getContext().startActivity(intent);
            if (mCallbacks != null) {
                mCallbacks.onClosePopup();
            }
        } else {
            Intent intent = LoginActivity.newIntent(getContext(), 1);
            ((AppCompatActivity) getContext()).startActivityForResult(intent, 1025);
        }
    }


    /**
     * Index of the selected tag in the activity entry's specification list, or -1 when none is
     * selected; only the tag adapter callbacks change it.
     */
    private int mSelectPosition = -1;
    /**
     * The goods sale-type entry whose sale type is 4; when none exists it stays null and initView
     * skips the tag list and activity details.
     */
    private CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean mGoodsSaleActivityModel;
    /**
     * Stock of the selected specification, 0 when none is selected; it is the upper bound for the
     * add button and the text watcher.
     */
    private int inventory;
    /**
     * Per-buyer activity limit; it stays 0 when the activity reports 0, and 0 turns off every
     * limit check.
     */
    private int mActivityLimit;

    /**
     * Fills the views from the arguments' model; it must run after ButterKnife binding and before
     * any user input.
     */
    private void initView() {
        // If several entries have sale type 4, the loop keeps the last one.
        for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean c : mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsSaleTypeList()) {
            if (c.getSaleType() == 4) {
                mGoodsSaleActivityModel = c;
            }
        }

        //判断活动状态 1 开启 0 未开启 2停止
        if (mGoodsSaleActivityModel != null)
        switch (mActivitySaleState) {
            case 0:
                mTxtSure.setText("活动未开售" + (mGoodsSaleActivityModel.getActivityLimit() > 0 ? "(限购" + mGoodsSaleActivityModel.getActivityLimit() + "份)" : ""));
                mTxtSure.setBackgroundColor(getContext().getResources().getColor(R.color.gray));
                break;
            case 1:
                mTxtSure.setText("立即购买" + (mGoodsSaleActivityModel.getActivityLimit() > 0 ? "(限购" + mGoodsSaleActivityModel.getActivityLimit() + "份)" : ""));
                mTxtSure.setBackgroundColor(getContext().getResources().getColor(R.color.activity_sale_color));
                break;
            case 2:
                mTxtSure.setText("活动已停售" + (mGoodsSaleActivityModel.getActivityLimit() > 0 ? "(限购" + mGoodsSaleActivityModel.getActivityLimit() + "份)" : ""));
                mTxtSure.setBackgroundColor(getContext().getResources().getColor(R.color.gray));
                break;
            default:
                mTxtSure.setText("立即购买" + (mGoodsSaleActivityModel.getActivityLimit() > 0 ? "(限购" + mGoodsSaleActivityModel.getActivityLimit() + "份)" : ""));
                mTxtSure.setBackgroundColor(getContext().getResources().getColor(R.color.activity_sale_color));
                break;
        }




        myLoadingDialog = new MyLoadingDialog(getContext());

        // Strikes through the activity-price view, which shows the range here and the selected
        // specification's goods price after a selection.
        mTxtActivityPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        // Without braces this check guards only the next statement; the activity price range below
        // is always set from the goods details.
        if (mGoodsSaleActivityModel != null)
        mTxtPrice.setText("¥" + StringUtils.doubleToString(mGoodsSaleActivityModel.getMinPrice(),2)+" - " + StringUtils.doubleToString(mGoodsSaleActivityModel.getMaxPrice(),2));
        mTxtActivityPrice.setText("¥" + StringUtils.doubleToString(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getMinActivityPrice(),2) +" - "+ StringUtils.doubleToString(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getMaxActivityPrice(),2));


        // The tag list, watcher and activity details are wired only when the entry exists and has
        // at least one specification. setSomeViewData is reached only from this adapter, so it can
        // rely on mGoodsSaleActivityModel being non-null.
        if (mGoodsSaleActivityModel != null && mGoodsSaleActivityModel.getMultiSpecification().size() != 0) {
            Glide.with(getContext()).load(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsImg()).into(mIviewCommodity);
            MyTagMergeAdapter myTagAdapter = new MyTagMergeAdapter(mGoodsSaleActivityModel.getMultiSpecification());
            myTagAdapter.setClickListener(new MyTagMergeAdapter.ClickListener() {
                @Override
                public void clickOnSelectedItem(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean contentBean, int position) {
                    Glide.with(getContext()).load(contentBean.getSpecificationImg()).into(mIviewCommodity);
                    // The selected tag's image replaces the goods image; deselecting restores the
                    // goods image and clears the position.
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
            //如果只有一条规格默认选中
            if (mGoodsSaleActivityModel.getMultiSpecification().size() == 1) {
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
                    // An empty field is allowed while typing. The limit is checked before the
                    // stock: with limit 5 and inventory 10, typing 8 gives the limit toast and 5,
                    // and with no limit and inventory 10, typing 12 gives the stock toast and 10.
                    // Each setText re-enters this method, but the new value is in range, so it
                    // stops after one extra pass.
                    if (s.length() != 0) {
                        if(mActivityLimit > 0 && Integer.parseInt(s.toString()) > mActivityLimit) {
                            ToastUtil.showToast("该商品限购" + mActivityLimit + "份");
                            //超过活动限购量
                            mEtxtNum.setText(mActivityLimit + "");
                            mEtxtNum.setSelection((mActivityLimit + "").length());
                        }else {
                            if (Integer.parseInt(s.toString()) > inventory) {
                                ToastUtil.showToast("购买量不能大于库存");
                                mEtxtNum.setText(inventory + "");
                                mEtxtNum.setSelection((inventory + "").length());
                            }
                        }
                    }
                }
            });

            //读取活动数据
            mLinearLayoutActivitySaleRule.setVisibility(View.GONE);
            mTextViewActivitySaleStartDate.setText(mGoodsSaleActivityModel.getActivityStartTime());
            mTextViewActivitySaleLastDate.setText(mGoodsSaleActivityModel.getActivityEndTime());

            // Consume time and the refundable flag are shown or hidden together; a refundable
            // value of 1 reads as refundable and any other value as not refundable.
            if (!TextUtils.isEmpty(mGoodsSaleActivityModel.getActivityConsumeTime())) {
                mTextViewActivitySaleConsumeTime.setText(mGoodsSaleActivityModel.getActivityConsumeTime());
                mTextViewActivitySaleCanRetreat.setText(mGoodsSaleActivityModel.getCanRetreat() == 1 ? "可退" : "不可退");
                mTextViewCanRetreatTip.setVisibility(View.VISIBLE);
            } else {
                //消费时间为空，隐藏消费时间和可退项
                mLinearLayoutActivitySaleConsumeTime.setVisibility(View.GONE);
                mLinearLayoutActivitySaleCanRetreat.setVisibility(View.GONE);
            }

            // A sweep tag of 1 reads as usable and any other value as not usable; its tip is
            // always shown.
            mTextViewActivitySaleCanSweep.setText(mGoodsSaleActivityModel.getSweepGoodsTag() == 1 ? "可用" : "不可用");
            mTextViewSweepTip.setVisibility(View.VISIBLE);



            mLilearLayoutSaletypeActivitySale.setVisibility(View.VISIBLE);
            //设置活动限购量
            if (mGoodsSaleActivityModel.getActivityLimit() == 0) {
                mTextViewActivitySaleLimit.setText("不限购");
            } else {
                mActivityLimit = mGoodsSaleActivityModel.getActivityLimit();
                mTextViewActivitySaleLimit.setText(mActivityLimit+"份");
            }
        }
    }

    /**
     * Switches the popup between one specification's own values and the ranges for the whole
     * activity; the tag adapter calls it on select with true and on deselect with false.
     */
    private void setSomeViewData(boolean isSelected, int position) {
        if (isSelected) {
            List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean> datasList = mGoodsSaleActivityModel.getMultiSpecification();
            // MOQ is kept at least 1: a reported moq of 0 gives 1, and a moq of 3 gives 3.
            MOQ = Math.max(1, datasList.get(position).getMoq());
            mTxtMop.setVisibility(View.VISIBLE);
            mTxtMop.setText("(起订量：" + MOQ + ")");
            mTxtSelected.setText("已选：\"" + datasList.get(position).getSpecificationDescribe() + "\"");
            mTxtStoke.setVisibility(View.VISIBLE);
            mTxtStoke.setText("库存：" + datasList.get(position).getInventory());
            mTxtPrice.setText("¥" + StringUtils.doubleToString(datasList.get(position).getPrice(),2));
            mTextViewRemark.setText(datasList.get(position).getRemark());
            // The remark row is shown for a non-empty remark but is not hidden here for an empty
            // one; only the deselect branch hides it.
            if (!TextUtils.isEmpty(datasList.get(position).getRemark())) {
                mLinearLayoutRemark.setVisibility(View.VISIBLE);
            }
            // Inventory is updated before the quantity text is set, because setText fires the
            // watcher, which compares against inventory. For example, with no activity limit, MOQ
            // 3 and stock 2, the field is cut to 2 with the stock toast.
            inventory = datasList.get(position).getInventory();
            mEtxtNum.setEnabled(true);
            mTxtReduce.setEnabled(true);
            mTxtAdd.setEnabled(true);
            mEtxtNum.setText(MOQ + "");
            mEtxtNum.setSelection((MOQ + "").length());
            mTxtUnit.setText(datasList.get(position).getUnit());
            mTxtUnit.setVisibility(View.VISIBLE);
            mTxtActivityPriceTip.setVisibility(View.VISIBLE);
            mTxtActivityPrice.setText("¥" + StringUtils.doubleToString(datasList.get(position).getGoodsPrice(),2));
            mTxtActivityPrice.setVisibility(View.VISIBLE);
            // The unit text is set twice in this branch; this second text, with its label prefix,
            // is the one that stays.
            mTxtUnit.setText("单位：" + datasList.get(position).getUnit());
            mTxtUnit.setVisibility(View.VISIBLE);
            mLinearLayoutExpress.setVisibility(View.VISIBLE);

            // Postage states 0, 1 and 2 map to free delivery, delivery not free, and pickup or
            // negotiation; any other value leaves the previous text in place.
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
        } else {
            // Deselecting restores the range prices, resets MOQ to 1 and inventory to 0, and
            // disables quantity editing; the quantity text itself is not cleared, only the hint is
            // set.
            mTxtMop.setVisibility(View.INVISIBLE);
            mTxtSelected.setText("请选择 规格");
            mTxtStoke.setVisibility(View.GONE);
            mTxtPrice.setText("¥" + StringUtils.doubleToString(mGoodsSaleActivityModel.getMinPrice(),2)+" - " + StringUtils.doubleToString(mGoodsSaleActivityModel.getMaxPrice(),2));
            mTxtActivityPriceTip.setVisibility(View.GONE);
            mTxtActivityPrice.setText("¥" + StringUtils.doubleToString(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getMinActivityPrice(),2) +" - "+ StringUtils.doubleToString(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getMaxActivityPrice(),2));
            mLinearLayoutRemark.setVisibility(View.GONE);
            MOQ = 1;
            inventory = 0;
            mEtxtNum.setEnabled(false);
            mTxtReduce.setEnabled(false);
            mTxtAdd.setEnabled(false);
            mEtxtNum.setHint(MOQ + "");
            mTxtUnit.setVisibility(View.GONE);
            mTxtActivityPrice.setVisibility(View.GONE);
            mTxtUnit.setVisibility(View.GONE);
            mLinearLayoutExpress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the bound view fields must not be used after this.
        unbinder.unbind();
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * Implemented by the host to dismiss the popup; it is called from both close taps and after an
     * order confirmation is started.
     */
    public interface Callbacks {
        void onClosePopup();
    }
}
