package com.alrezo.tornado.ui.main.mine.seller.releaseCommodity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import co.lujun.androidtagview.TagContainerLayout;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.bean.ReleasePolicyModel;
import com.alrezo.tornado.presenter.GetFreightManagementDetailInfoPresenter;
import com.alrezo.tornado.ui.base.BaseImmersionActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.TemplateTitleBar;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class ReleaseCommodityActivityNew extends BaseImmersionActivity implements PostVideoFragment.Callbacks, ReleaseModelCallbacks {

    TemplateTitleBar mTemplateBlurTitle;
    EditText mEditTextGoodsName;
    BGASortableNinePhotoLayout mSelectPhotoLayout;
    TagContainerLayout mTagGroup;
    ExpansionLayout mExpansionLayoutPreSale;

    CheckBox mCheckBoxOnSale;
    CheckBox mCheckBoxPreSale;
    CheckBox mCheckBoxGroupPurchase;
    CheckBox mCheckBoxActivitySale;
    TextView mTextViewMerchantMonitoring;
    TextView mTextViewSystemType1;
    TextView mTextViewSystemType2;
    TextView mTextViewCustomType1;
    TextView mTextViewCustomType2;
    TextView mTextViewGoodsDetailTip;
    TextView mTextViewGuiFanTip;
    TextView mTextViewPreSaleTip;
    TextView mTextViewGoodsId;

    private BaoDanFragment mBaoDanFragment;

    private CommodityContentGroupModel mCommodityContentGroupModel;
    private int mCommodityDetailsKeyID;

    private int mSystemTypeId;
    private int mSystemTypeId2;
    private int mCustomTypeId;
    private int mCustomTypeId2;
    private int mMorningId;

    private String mGoodsDescriptionString;
    private boolean mIsDetailEdited;
    private String mProductionStandardString;
    private boolean mIsProductionStandardEdited;

    private GetFreightManagementDetailInfoPresenter mGetFreightManagementDetailInfoPresenter;
    private int mSetFreightManagementKeyId;

    private ReleaseSaleTypeMergeFragment mReleaseOnSaleFragment;
    private ReleaseSaleTypeMergeFragment mReleasePreSaleFragment;
    private ReleaseSaleTypeMergeFragment mReleaseGroupPurchaseFragment;
    private ReleaseSaleTypeMergeFragment mReleaseActivitySaleFragment;

    private MyLoadingDialog mMyLoadingDialog;
    private boolean mNeedSave;

    private PostVideoFragment mPostVideoFragment;

    /**
     * Returns the single draft model, creating an empty content and details skeleton on first use,
     * then overwrites its fields from the current screen state on every call. Repeated calls
     * mutate and return the same instance rather than a snapshot.
     */
    private  CommodityContentGroupModel getCommodityContentGroupModel() {
        if (mCommodityContentGroupModel == null) {
            mCommodityContentGroupModel = new CommodityContentGroupModel();
            CommodityContentGroupModel.ContentBean contentBean = new CommodityContentGroupModel.ContentBean();
            contentBean.setCommodityDetailsModel(new CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean());
            mCommodityContentGroupModel.setContent(contentBean);
        }

        CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean commodityDetailsModel = mCommodityContentGroupModel.getContent().getCommodityDetailsModel();

        //商品标题
        commodityDetailsModel.setGoodsName(mEditTextGoodsName.getText().toString().trim());
        //标签
        List<String> tagsList = mTagGroup.getTags();
        // With no tags, setTags is skipped, so tags already in the model from an earlier load or
        // call stay as they were.
        if (tagsList.size() > 0) {
            // Joins the tags with commas and no spaces, e.g. ["a","b","c"] becomes "a,b,c".
            // initData splits on "," to restore them, so a tag containing a comma would come back
            // as two tags.
            StringBuilder tagStringBuilder = new StringBuilder();
            for (int i = 0; i < tagsList.size(); i++) {
                tagStringBuilder.append(tagsList.get(i));
                if (i < tagsList.size() - 1) {
                    tagStringBuilder.append(",");
                }
            }
            commodityDetailsModel.setTags(tagStringBuilder.toString());
        }
         //上传视频
        commodityDetailsModel.setGoodsVideoURL(mPostVideoFragment.getVideUrl());

        //商品图片
        commodityDetailsModel.setGoodsImgs(Arrays.toString(mSelectPhotoLayout.getData().toArray()).replaceAll("[\\[\\]\\s]", ""));
        //归属类型id和name
        commodityDetailsModel.setTypeID(mSystemTypeId);
        commodityDetailsModel.setTypeID2(mSystemTypeId2);
        commodityDetailsModel.setTypeIDName(mTextViewSystemType1.getText().toString());
        commodityDetailsModel.setTypeID2Name(mTextViewSystemType2.getText().toString());
        //自定义类型id和name
        commodityDetailsModel.setMtypeID(mCustomTypeId);
        commodityDetailsModel.setMtypeID2(mCustomTypeId2);
        commodityDetailsModel.setMtypeIDName(mTextViewCustomType1.getText().toString());
        commodityDetailsModel.setMtypeID2Name(mTextViewCustomType2.getText().toString());
        //关联的农业监看
        commodityDetailsModel.setCorrespondingMonitoring(mMorningId);
        commodityDetailsModel.setMonitoringName(mTextViewMerchantMonitoring.getText().toString());
        //商品详情
        commodityDetailsModel.setDescription(mGoodsDescriptionString);
        //生产标准
        commodityDetailsModel.setShengChanGuiFan(mProductionStandardString);
        //农业保单
        commodityDetailsModel.setNongYeBaoDan(mBaoDanFragment.authInsuranceActivityAdapter.getPolicyListJsonString());

        //选择的售卖方式
        commodityDetailsModel.setSelectTypeList(getSelectedTypeListString());

        // All four sale types are always written, whether or not their checkbox is ticked. Which
        // ones are offered is carried separately by setSelectTypeList.
        List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean> goodsSaleTypeBeanList = new ArrayList<>();

        CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean saleTypeOnSale = new CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean();
        // The saleType codes 1 to 4 must match the switch in initData. That switch sends each
        // entry back to the fragment it was read from.
        saleTypeOnSale.setSaleType(1);
        CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleType = null;
        // Each fragment supplies only the fields its sale type uses. Fields not copied here, such
        // as delivery mode for type 1, are left unset on the new bean.
        goodsSaleType = mReleaseOnSaleFragment.getReleaseModel(false);
        saleTypeOnSale.setRule(goodsSaleType.getRule());
        saleTypeOnSale.setPostageState(goodsSaleType.getPostageState());
        saleTypeOnSale.setSpecificationList(goodsSaleType.getSpecificationList());
        saleTypeOnSale.setGoodsID(goodsSaleType.getGoodsID());
        // The multi-specification list is taken from the fragment itself rather than from the
        // returned model, unlike the other fields.
        saleTypeOnSale.setMultiSpecification(mReleaseOnSaleFragment.getMultiSpecificationModelList());
        goodsSaleTypeBeanList.add(saleTypeOnSale);

        CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean saleTypePreSale = new CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean();
        saleTypePreSale.setSaleType(2);
        CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypePreSale = null;
        // Pre-sale additionally carries the last date, delivery mode, delivery date, duration and
        // the shared deposit/minimum field.
        goodsSaleTypePreSale = mReleasePreSaleFragment.getReleaseModel(false);
        saleTypePreSale.setRule(goodsSaleTypePreSale.getRule());
        saleTypePreSale.setPreSaleLastDate(goodsSaleTypePreSale.getPreSaleLastDate());
        saleTypePreSale.setDeliveryMode(goodsSaleTypePreSale.getDeliveryMode());

        saleTypePreSale.setYuShouJiaoQiDate(goodsSaleTypePreSale.getYuShouJiaoQiDate());
        saleTypePreSale.setDuration(goodsSaleTypePreSale.getDuration());
        saleTypePreSale.setYuShouYuFuKuan_minTuanGou(goodsSaleTypePreSale.getYuShouYuFuKuan_minTuanGou());
        saleTypePreSale.setPostageState(goodsSaleTypePreSale.getPostageState());
        saleTypePreSale.setSpecificationList(goodsSaleTypePreSale.getSpecificationList());
        saleTypePreSale.setGoodsID(goodsSaleTypePreSale.getGoodsID());
        saleTypePreSale.setMultiSpecification(mReleasePreSaleFragment.getMultiSpecificationModelList());
        goodsSaleTypeBeanList.add(saleTypePreSale);

        CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean saleTypeGroupPurchase = new CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean();
        saleTypeGroupPurchase.setSaleType(3);
        CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypeGroupPurchase = null;
        goodsSaleTypeGroupPurchase = mReleaseGroupPurchaseFragment.getReleaseModel(false);
        saleTypeGroupPurchase.setRule(goodsSaleTypeGroupPurchase.getRule());

        // This is the same combined field pre-sale sets; for group purchase it is the only extra
        // value copied besides the common ones.
        saleTypeGroupPurchase.setYuShouYuFuKuan_minTuanGou(goodsSaleTypeGroupPurchase.getYuShouYuFuKuan_minTuanGou());
        saleTypeGroupPurchase.setPostageState(goodsSaleTypeGroupPurchase.getPostageState());
        saleTypeGroupPurchase.setSpecificationList(goodsSaleTypeGroupPurchase.getSpecificationList());
        saleTypeGroupPurchase.setGoodsID(goodsSaleTypeGroupPurchase.getGoodsID());
        saleTypeGroupPurchase.setMultiSpecification(mReleaseGroupPurchaseFragment.getMultiSpecificationModelList());
        goodsSaleTypeBeanList.add(saleTypeGroupPurchase);

        //活动
        CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean activitySaleType = new CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean();
        activitySaleType.setSaleType(4);
        CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean activitySaleTypePreSale = null;
        // Despite the variable name, this value comes from the activity-sale fragment.
        activitySaleTypePreSale = mReleaseActivitySaleFragment.getReleaseModel(false);
        activitySaleType.setRule(activitySaleTypePreSale.getRule());

        activitySaleType.setPostageState(activitySaleTypePreSale.getPostageState());

        activitySaleType.setSpecificationList(activitySaleTypePreSale.getSpecificationList());
        //设置开始和结束时间
        activitySaleType.setActivityStartTime(activitySaleTypePreSale.getActivityStartTime());
        activitySaleType.setActivityEndTime(activitySaleTypePreSale.getActivityEndTime());
        //活动广告图
        activitySaleType.setActivityAdImg(activitySaleTypePreSale.getActivityAdImg());
        activitySaleType.setGoodsID(activitySaleTypePreSale.getGoodsID());
        //活动参与有效时间
        activitySaleType.setActivityConsumeTime(activitySaleTypePreSale.getActivityConsumeTime());

        //是否无忧退货
        activitySaleType.setCanRetreat(activitySaleTypePreSale.getCanRetreat());

        //尾货标志
        activitySaleType.setSweepGoodsTag(activitySaleTypePreSale.getSweepGoodsTag());

        //多规格
        activitySaleType.setMultiSpecification(mReleaseActivitySaleFragment.getMultiSpecificationModelList());

        goodsSaleTypeBeanList.add(activitySaleType);

        //商品售卖类型
        commodityDetailsModel.setGoodsSaleTypeList(goodsSaleTypeBeanList);

        // The key ID is written from the field rather than from the screen, so a new draft keeps
        // whatever value mCommodityDetailsKeyID holds.
        commodityDetailsModel.setCommodityDetailsKeyID(mCommodityDetailsKeyID);

        // Stamps the time of each rebuild in epoch milliseconds, so the timestamp reflects the
        // latest collection, not creation.
        mCommodityContentGroupModel.setDate(new Date().getTime());

        return mCommodityContentGroupModel;
    }

    /**
     * Pushes mCommodityContentGroupModel into the views. It must already be set: it is read
     * directly, not through the lazy getter. The method also closes the loading dialog when done.
     */
    private void initData() {
        CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean commodityDetailsModel = mCommodityContentGroupModel.getContent().getCommodityDetailsModel();

        //商品ID
        mTextViewGoodsId.setText("ID" + commodityDetailsModel.getCommodityDetailsKeyID());

        //商品标题
        if (!TextUtils.isEmpty(commodityDetailsModel.getGoodsName())) {
            mEditTextGoodsName.setText(commodityDetailsModel.getGoodsName());
        }

        //标签
        if (!TextUtils.isEmpty(commodityDetailsModel.getTags())) {
            // split on a non-empty string always yields at least one element, so the length check
            // always passes here.
            String tags[] = commodityDetailsModel.getTags().split(",");
            if (tags.length > 0) {
                mTagGroup.setTags(tags);
            }
        }
        //视频
        if (!TextUtils.isEmpty(commodityDetailsModel.getGoodsVideoURL())) {
            mPostVideoFragment.setVideoUrl(commodityDetailsModel.getGoodsVideoURL(),commodityDetailsModel.getVideoDuration());
        }
        //商品图片
        if (!TextUtils.isEmpty(commodityDetailsModel.getGoodsImgs())) {
            // The cast requires getGoodsImgsList to return an ArrayList.
            mSelectPhotoLayout.setData((ArrayList<String>) commodityDetailsModel.getGoodsImgsList());
        }

        //归属类型id和name
        mSystemTypeId = commodityDetailsModel.getTypeID();
        mSystemTypeId2 = commodityDetailsModel.getTypeID2();

        if (!TextUtils.isEmpty(commodityDetailsModel.getTypeIDName())) {
            mTextViewSystemType1.setText(commodityDetailsModel.getTypeIDName());
        }
        if (!TextUtils.isEmpty(commodityDetailsModel.getTypeID2Name())) {
            mTextViewSystemType2.setText(commodityDetailsModel.getTypeID2Name());
        }

        //自定义类型id和name
        mCustomTypeId = commodityDetailsModel.getMtypeID();

        mCustomTypeId2 = commodityDetailsModel.getMtypeID2();

        if (!TextUtils.isEmpty(commodityDetailsModel.getMtypeIDName())) {
            mTextViewCustomType1.setText(commodityDetailsModel.getMtypeIDName());
        }
        if (!TextUtils.isEmpty(commodityDetailsModel.getMtypeID2Name())) {
            mTextViewCustomType2.setText(commodityDetailsModel.getMtypeID2Name());
        }
        //关联的农业监看
        mMorningId = commodityDetailsModel.getCorrespondingMonitoring();
        if (!TextUtils.isEmpty(commodityDetailsModel.getMonitoringName())) {
            mTextViewMerchantMonitoring.setText(commodityDetailsModel.getMonitoringName());
        }

        //商品详情
        if (!TextUtils.isEmpty(commodityDetailsModel.getDescription())) {
            // Marks the description as edited only when it is non-empty. An empty stored value
            // leaves the tip and the flag untouched.
            mGoodsDescriptionString = commodityDetailsModel.getDescription();
            mTextViewGoodsDetailTip.setText("已编辑");
            mIsDetailEdited = true;
        }
        //生产标准
        if (!TextUtils.isEmpty(commodityDetailsModel.getShengChanGuiFan())) {
            mProductionStandardString = commodityDetailsModel.getShengChanGuiFan();
            mTextViewGuiFanTip.setText("已编辑");
            mIsProductionStandardEdited = true;
        }

        //农业保单
        if (commodityDetailsModel.getNongYeBaoDan() != null && commodityDetailsModel.getNongYeBaoDan().length() > 0) {
            // Policies are stored as a JSON array string, the same string getPolicyListJsonString
            // produces on save. The fragment is only notified when at least one policy is present.
            List<ReleasePolicyModel> list = new Gson().fromJson(commodityDetailsModel.getNongYeBaoDan(), new TypeToken<List<ReleasePolicyModel>>() {}.getType());
            if (list.size() > 0) {
                mBaoDanFragment.notifyElement(list);
            }
        }

        // Dispatches by saleType code. Unknown codes are ignored, and a duplicate code lets the
        // later entry overwrite the earlier one in the same fragment.
        for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypeBean : commodityDetailsModel.getGoodsSaleTypeList()) {

            switch (goodsSaleTypeBean.getSaleType()) {

                case 1:
                    mReleaseOnSaleFragment.setData(goodsSaleTypeBean);
                    break;
                case 2:
                    mReleasePreSaleFragment.setData(goodsSaleTypeBean);
                    break;
                case 3:
                    mReleaseGroupPurchaseFragment.setData(goodsSaleTypeBean);
                    break;
                case 4:
                    mReleaseActivitySaleFragment.setData(goodsSaleTypeBean);
                    break;
            }
        }

        //设置选择的售卖方式
        String[] selectTypeList = commodityDetailsModel.getSelectTypeList().split(",");
        for (String selectedType : selectTypeList) {
            switch (selectedType) {
                case "1":
                    mCheckBoxOnSale.setChecked(true);
                    break;
                case "2":
                    mCheckBoxPreSale.setChecked(true);
                    // Pre-sale is withdrawn only when the merchant auth list is non-empty and
                    // contains neither "6" nor "8". An empty auth list leaves pre-sale checked.
                    // The check is a substring test on the raw list string.
                    if (!TextUtils.isEmpty(FengViewModel.getUserBean().getMerchantInfo().getAuthList()) && !FengViewModel.getUserBean().getMerchantInfo().getAuthList().contains("6") && !FengViewModel.getUserBean().getMerchantInfo().getAuthList().contains("8")) {
                        mTextViewPreSaleTip.setText("无法发布预售商品");
                        mCheckBoxPreSale.setChecked(false);
                        mExpansionLayoutPreSale.setEnabled(false);
                        ToastUtil.showToast("你已经不能发布预售商品，你可以申请“要约认证”或者“盯窗认证”以获得发布预售商品资格。");
                    }
                    break;
                case "3":
                    mCheckBoxGroupPurchase.setChecked(true);
                    break;
                case "4":
                    mCheckBoxActivitySale.setChecked(true);
                    break;

            }
        }

        // The reset button is wired here, so it only appears once a draft has been loaded into the
        // screen.
        mTemplateBlurTitle.setMoreText2("重置");
        mTemplateBlurTitle.getBinding().textViewMore2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(ReleaseCommodityActivityNew.this)
                        .title("确认重置页面")
                        .content("确认要重置商品详情页面吗？已编辑的数据将会丢失！")
                        .positiveText("重置页面")
                        .negativeText("取消")
                        .negativeColorRes(com.alrezo.tornado.R.color.gray)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                //停止保存数据
                                mHandler.removeMessages(128);

                                FengSettings.setReleaseCommodityTemp(null);
                                // Clearing mNeedSave keeps any later save path from restoring the
                                // discarded draft while this activity finishes.
                                mNeedSave = false;
                                // Restarts the screen with 0 and finishes this one, so the new
                                // instance starts from an empty model instead of reusing this
                                // state.
                                startActivity(ReleaseCommodityActivityNew.newIntent(ReleaseCommodityActivityNew.this,0));
                                finishActivity();

                            }
                        }).show();
            }
        });

        // 0 means no freight template is linked. Otherwise the template details are fetched so the
        // freight view can be filled in.
        int freightManagementKeyId = commodityDetailsModel.getFreightManagementKeyId();
        mSetFreightManagementKeyId = freightManagementKeyId;
        if (freightManagementKeyId != 0) {
            mGetFreightManagementDetailInfoPresenter.getFreightManagementDetailInfo(freightManagementKeyId);
        }


        // Closes the loading dialog after all views are populated. The freight request above may
        // still be in flight at this point.
        mMyLoadingDialog.closeDialog();
    }

}
