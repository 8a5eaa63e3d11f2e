/*
 * Shows the group-buy specification picker for one commodity and hands the chosen specification
 * and quantity to the merged order-confirm screen. The fragment is built through newInstance,
 * reads the commodity and optional group from its arguments in onCreate, then binds views and
 * fills them in onCreateView. Picking or clearing a tag in the flow layout runs setSomeViewData,
 * which updates the shared selection state (mSelectPosition, MOQ, inventory). The add, reduce and
 * typing handlers check the quantity against that state. startGroup checks the same state before
 * leaving for login or order confirmation, and the host is told to dismiss through Callbacks.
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

public class SelectSpecificationGroupSaleFragment extends Fragment {

    /**
     * Bundle keys used by newInstance to store the arguments and by onCreate to read them back.
     */
    private static final String ARGS_MODEL = "args_model";
    private static final String ARGS_GROUP_MODEL = "args_group_model";

    @BindView(R.id.iview_outside)
    ImageView mIviewOutside;

    @BindView(R.id.iview_close)
    ImageView mIviewClose;

    @BindView(R.id.expansion_layout_group_sale)
    ExpansionLayout mExpansionLayoutGroupSale;

    @BindView(R.id.header_indicator_group_sale)
    AppCompatImageView mHeaderIndicatorGroupSale;

    @BindView(R.id.text_view_expansion_header_tip_group_sale)
    TextView mTextViewExpansionHeaderTipGroupSale;

    @BindView(R.id.text_view_expansion_header_center_tip_group_sale)
    TextView mTextViewExpansionHeaderCenterTipGroupSale;

    @BindView(R.id.txt_spell_group)
    TextView mTxtSpellGroup;

    @BindView(R.id.web_view_rule_container_group_sale)
    WebView mWebViewRuleContainerGroupSale;

    @BindView(R.id.iview_commodity)
    ImageView mIviewCommodity;

    @BindView(R.id.txt_price)
    TextView mTxtPrice;

    @BindView(R.id.txt_mop)
    TextView mTxtMop;

    @BindView(R.id.txt_unit)
    TextView mTxtUnit;

    @BindView(R.id.txt_selected)
    TextView mTxtSelected;

    @BindView(R.id.txt_stoke)
    TextView mTxtStoke;

    @BindView(R.id.flowlayout)
    TagFlowLayout mFlowlayout;

    @BindView(R.id.text_view_express)
    TextView mTextViewExpress;

    @BindView(R.id.linear_layout_express)
    LinearLayout mLinearLayoutExpress;

    @BindView(R.id.linear_layout_remark)
    LinearLayout mLinearLayoutRemark;

    @BindView(R.id.txt_add)
    TextView mTxtAdd;

    @BindView(R.id.txt_reduce)
    TextView mTxtReduce;

    @BindView(R.id.etxt_num)
    EditText mEtxtNum;

    @BindView(R.id.text_view_remark)
    TextView mTextViewRemark;

    @BindView(R.id.linear_layout_saletype_group_sale)
    LinearLayout mLinearLayoutSaletypeGroupSale;

    @BindView(R.id.text_view_group_sale_join_number)
    TextView mTextViewGroupSaleJoinNumber;

    @BindView(R.id.linear_layout_group_sale_rule)
    LinearLayout mLinearLayoutGroupSaleRule;

    @BindView(R.id.text_view_group_sale_express)
    TextView mTextViewGroupSaleExpress;

    @BindView(R.id.rlayout_bottom)
    LinearLayout mRlayoutBottom;
    /**
     * Set in onCreateView and released in onDestroyView, so it is only valid while the view
     * exists.
     */
    Unbinder unbinder;

    //组团
    private GroupListBean.Content mGroupBean;

    //组团拼单
    private CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean mGoodsSaleGroupModel;

    //选择规格的Position
    private int mSelectPosition = -1;

    //库存
    private int inventory;
    // 最低起订量
    private int MOQ = 1;

    // 是否是参团
    private boolean isJoinGroup;

    /**
     * Read from the arguments in onCreate and needed by initView, so the fragment must be created
     * through newInstance.
     */
    private CommodityContentGroupModel mCommodityContentGroupModel;
    /**
     * Optional host hook; every close path checks it for null, so a missing host only means the
     * popup is not dismissed.
     */
    private Callbacks mCallbacks;


    /**
     * Both values go in as Serializable. A null groupBean is stored as-is, and onCreate then
     * leaves isJoinGroup false, which later selects order mode 4 instead of 3.
     */
    public static SelectSpecificationGroupSaleFragment newInstance(CommodityContentGroupModel commodityModel, @Nullable GroupListBean.Content groupBean) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_MODEL, commodityModel);
        args.putSerializable(ARGS_GROUP_MODEL, groupBean);
        SelectSpecificationGroupSaleFragment fragment = new SelectSpecificationGroupSaleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The join flag is only derived here, so it reflects whether a group was passed at
        // creation time.
        if (getArguments() != null) {
            mCommodityContentGroupModel = (CommodityContentGroupModel) getArguments().getSerializable(ARGS_MODEL);
            mGroupBean= (GroupListBean.Content) getArguments().getSerializable(ARGS_GROUP_MODEL);
            if(mGroupBean!=null){
                isJoinGroup=true;
            }
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.select0specificationpopup_salegroup_layout, container, false);
        // Binding has to happen before initView and initClick, because both dereference the bound
        // view fields.
        unbinder=ButterKnife.bind(this,v);
        initView();
        initClick();

        return v;
    }

    private void initClick() {
        mIviewOutside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mCallbacks!=null){
                    mCallbacks.onClosePopup();
                }
            }
        });
        mIviewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mCallbacks!=null){
                    mCallbacks.onClosePopup();
                }
            }
        });

        mTxtSpellGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startGroup();
            }
        });
        // Raises the quantity by one only while it is below the selected specification's
        // inventory. For example, with inventory 5 and text "5" it shows the toast instead. An
        // empty field becomes "1".
        mTxtAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mEtxtNum.getText().toString().length()>0){
                    // Integer.parseInt throws on text that is not a whole number.
                    if(Integer.parseInt(mEtxtNum.getText().toString())<inventory){
                        mEtxtNum.setText((Integer.parseInt(mEtxtNum.getText().toString())+1)+"");
                    }else {
                        ToastUtil.showToast("购买量不能大于库存");
                    }

                }else {
                    mEtxtNum.setText("1");
                }
            }
        });
        // Lowers the quantity by one only while it is above MOQ. With MOQ 3, "4" becomes "3" and
        // "3" shows the toast. An empty field is left unchanged.
        mTxtReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mEtxtNum.getText().toString().length()>0){
                    if(Integer.parseInt(mEtxtNum.getText().toString())>MOQ){
                        mEtxtNum.setText((Integer.parseInt(mEtxtNum.getText().toString())-1)+"");
                    }else {
                        ToastUtil.showToast("购买量不能小于起订量");
                    }

                }
            }
        });
    }

    /**
     * Checks run in a fixed order: a specification must be selected, the quantity must be
     * non-empty and at least MOQ, the user must be logged in, and the stored merchant ID must
     * differ from the commodity's merchant. The first failing check decides the outcome.
     */
    public void startGroup(){
        if(mSelectPosition==-1){
            ToastUtil.showToast("请选择规格");
        } else if(TextUtils.isEmpty(mEtxtNum.getText().toString())){
            ToastUtil.showToast("请输入最低起订量："+MOQ);

        }else if(Integer.parseInt(mEtxtNum.getText().toString())<MOQ){
            ToastUtil.showToast("请输入最低起订量："+MOQ);
        }
        else if(LoginUtil.isLogin){
            // If no merchant ID is stored, the default 0 is compared instead.
            if (PreferenceUtils.getPrefInt(MyApplication.applicationContext,"merchantID",0) == mCommodityContentGroupModel.getContent().getMerchantModel().getMerchantID()){
                ToastUtil.showToast("不能购买自己的商品");
            }else {

                intentToOrderConfirmMergeActivity();
            }

        } else {
            // The result for request code 1027 goes to the hosting activity, not to this fragment,
            // because the activity starts the login screen. This requires the context to be an
            // AppCompatActivity, or the cast throws.
            Intent intent = LoginActivity.newIntent(getContext(), 1);
            ((AppCompatActivity) getContext()).startActivityForResult(intent, 1027);
        }
    }

    //进入合并确认订单界面
    private void intentToOrderConfirmMergeActivity() {
        // Mode 3 passes the group being joined, and mode 4 starts without one. Both pass the sale
        // type, the selected specification key and the quantity. mSelectPosition must be a valid
        // index here, which startGroup guarantees by rejecting -1.
        if(isJoinGroup){
            Intent intent = OrderConfirmMergeActivity.newIntent(
                    getContext()
                    , 3
                    , mCommodityContentGroupModel
                    , mGroupBean
                    , mGoodsSaleGroupModel.getSaleType()
                    , mGoodsSaleGroupModel.getMultiSpecification().get(mSelectPosition).getGoodsMultiSpecificationKeyID()
                    , mEtxtNum.getText().toString().trim().length()>0? Integer.parseInt(mEtxtNum.getText().toString().trim()):MOQ);
            getContext().startActivity(intent);
        } else {
            Intent intent = OrderConfirmMergeActivity.newIntent(
                    getContext()
                    , 4
                    , mCommodityContentGroupModel
                    , mGoodsSaleGroupModel.getSaleType()
                    , mGoodsSaleGroupModel.getMultiSpecification().get(mSelectPosition).getGoodsMultiSpecificationKeyID()
                    , mEtxtNum.getText().toString().trim().length()>0? Integer.parseInt(mEtxtNum.getText().toString().trim()):MOQ);
            getContext().startActivity(intent);
        }
        // The popup is closed only after the order screen has been started.
        if(mCallbacks!=null){
            mCallbacks.onClosePopup();
        }
    }

    /**
     * Expects the commodity to have at least one sale type equal to 3. If several match, the last
     * one wins. mGoodsSaleGroupModel stays null otherwise, and the next line would fail.
     */
    private void initView() {
        List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean> saleGroupModels
                = mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsSaleTypeList();
        for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean saleGroupModel : saleGroupModels) {
            if (saleGroupModel.getSaleType() == 3) {
                mGoodsSaleGroupModel = saleGroupModel;
            }
        }
        //商品原价
        mTxtPrice.setText("¥" + StringUtils.doubleToString(mGoodsSaleGroupModel.getMinPrice(), 2)+" - "+StringUtils.doubleToString(mGoodsSaleGroupModel.getMaxPrice(), 2));
        // The tag list, quantity watcher and group-sale section are only set up when the group
        // sale type has specifications. An empty list leaves just the price range shown.
        if (mGoodsSaleGroupModel.getMultiSpecification() != null && mGoodsSaleGroupModel.getMultiSpecification().size() != 0) {
            final MyTagMergeAdapter myTagAdapter = new MyTagMergeAdapter(mGoodsSaleGroupModel.getMultiSpecification());
            myTagAdapter.setClickListener(new MyTagMergeAdapter.ClickListener() {


                @Override
                public void clickOnSelectedItem(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean contentBean, int position) {

                    // Selecting a tag swaps the commodity image for the specification image and
                    // records its index. Deselecting restores the goods image and resets the index
                    // to -1.
                    Glide.with(SelectSpecificationGroupSaleFragment.this.getContext()).load(contentBean.getSpecificationImg()).into(mIviewCommodity);
                    mSelectPosition = position;
                    setSomeViewData(true, position);

                }

                @Override
                public void clickUnSelectedItem(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean contentBean, int position) {
                    Glide.with(SelectSpecificationGroupSaleFragment.this.getContext()).load(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsImg()).into(mIviewCommodity);
                    mSelectPosition = -1;
                    setSomeViewData(false, position);
                }
            });

            // A single specification is marked selected on the adapter before it is attached, so
            // the user does not have to tap the only choice.
            if(mGoodsSaleGroupModel.getMultiSpecification().size() == 1){
                myTagAdapter.setSelectedList(0);
            }
            mFlowlayout.setAdapter(myTagAdapter);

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
                    if (editable.length() != 0) {
                        // Typed values above inventory are clamped back to inventory. For example,
                        // with inventory 20, typing 25 leaves 20. The setText call re-enters this
                        // watcher, which then sees 20 and stops.
                        if (Integer.parseInt(editable.toString()) > inventory) {
                            mEtxtNum.setText(inventory + "");
                        }
                    }
                }
            });
            mLinearLayoutGroupSaleRule.setVisibility(View.GONE);
            // Shows the group-buy minimum participant count taken from the sale type.
            mTextViewGroupSaleJoinNumber.setText(mGoodsSaleGroupModel.getYuShouYuFuKuan_minTuanGou() + "");
            mLinearLayoutSaletypeGroupSale.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps MOQ, inventory and the quantity controls in step with the current selection. The add,
     * reduce, watcher and startGroup logic all read the values written here.
     */
    private void setSomeViewData(boolean isSelected, int position) {
        if (isSelected) {
            List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean>
                    datasList = mGoodsSaleGroupModel.getMultiSpecification();


            // A missing or zero MOQ is raised to 1. For example, getMoq() of 0 gives MOQ 1, and 5
            // stays 5.
            MOQ = Math.max(1, datasList.get(position).getMoq());
            mTxtMop.setVisibility(View.VISIBLE);
            mTxtMop.setText("(起订量："+MOQ+")");
            mTxtSelected.setText("已选：\"" + datasList.get(position).getSpecificationDescribe() + "\"");
            mTxtStoke.setVisibility(View.VISIBLE);
            mTxtStoke.setText("库存：" + datasList.get(position).getInventory());
            mTxtPrice.setText("¥" + StringUtils.doubleToString(datasList.get(position).getPrice(), 2));
            mTextViewRemark.setText(datasList.get(position).getRemark());
            if (!TextUtils.isEmpty(datasList.get(position).getRemark())) {
                mLinearLayoutRemark.setVisibility(View.VISIBLE);
            }
            inventory = datasList.get(position).getInventory();
            mEtxtNum.setEnabled(true);
            mTxtReduce.setEnabled(true);
            mTxtAdd.setEnabled(true);
            // Each new selection resets the quantity to that specification's MOQ, discarding the
            // previous amount.
            mEtxtNum.setText(""+MOQ);
            mTxtUnit.setText("单位：" + datasList.get(position).getUnit());
            mTxtUnit.setVisibility(View.VISIBLE);
            mLinearLayoutExpress.setVisibility(View.VISIBLE);
            // Postage states 0, 1 and 2 map to free shipping, paid shipping, and pickup or
            // negotiate. Any other value leaves the express text unchanged.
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
            // With nothing selected, MOQ returns to 1 and inventory to 0, and the quantity
            // controls are disabled. The price goes back to the sale type's min–max range.
            mTxtMop.setVisibility(View.INVISIBLE);
            mTxtSelected.setText("请选择 规格");
            mTxtStoke.setVisibility(View.GONE);
            mTxtPrice.setText("¥" + StringUtils.doubleToString(mGoodsSaleGroupModel.getMinPrice(), 2)+" - "+StringUtils.doubleToString(mGoodsSaleGroupModel.getMaxPrice(), 2));
            mLinearLayoutRemark.setVisibility(View.GONE);
            MOQ=1;
            inventory=0;
            mEtxtNum.setEnabled(false);
            mTxtReduce.setEnabled(false);
            mTxtAdd.setEnabled(false);
            mEtxtNum.setHint(MOQ+"");
            mTxtUnit.setVisibility(View.GONE);
            mLinearLayoutExpress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the listeners attached to them are not used after this.
        unbinder.unbind();
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * Implemented by the host so the fragment can ask to be dismissed from the outside area, the
     * close icon, or after starting the order screen.
     */
    public interface Callbacks {
        void onClosePopup();
    }
}
