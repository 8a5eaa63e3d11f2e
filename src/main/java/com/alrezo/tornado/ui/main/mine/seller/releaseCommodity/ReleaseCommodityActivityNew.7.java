package com.alrezo.tornado.ui.main.mine.seller.releaseCommodity;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import co.lujun.androidtagview.TagContainerLayout;
import com.github.florent37.expansionpanel.viewgroup.ExpansionsViewGroupLinearLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.bean.ReleaseCommodityCommonInfoModel;
import com.alrezo.tornado.model.bean.ReleaseCommodityModel;
import com.alrezo.tornado.presenter.Del_AddCustomTypePresenter;
import com.alrezo.tornado.presenter.GetFreightManagementDetailInfoPresenter;
import com.alrezo.tornado.presenter.GetFreightManagementListPresenter;
import com.alrezo.tornado.presenter.GetMerchantMonitoringPresenter;
import com.alrezo.tornado.presenter.GetNewGoodsDetailsPresenter;
import com.alrezo.tornado.presenter.SaveCommodityDetailsInfoPresenter;
import com.alrezo.tornado.presenter.SaveDraftPresenter;
import com.alrezo.tornado.presenter.ServiceInfosPresneter;
import com.alrezo.tornado.presenter.UpLoadFilePresenter;
import com.alrezo.tornado.ui.base.BaseImmersionActivity;
import com.alrezo.tornado.utils.Base64Util;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper;
import com.alrezo.tornado.view.MyLoadingDialog;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReleaseCommodityActivityNew extends BaseImmersionActivity implements PostVideoFragment.Callbacks , ReleaseModelCallbacks {
    private final static String TAG = ReleaseCommodityActivityNew.class.getSimpleName();

    private CommodityContentGroupModel mCommodityContentGroupModel;

    private MyLoadingDialog mMyLoadingDialog;

    private boolean isVideoUploading;//视频是否正在上传。
    private boolean mNeedSave;//对于数据的保存是否需要。

    private PostVideoFragment mPostVideoFragment;
    private BaoDanFragment mBaoDanFragment;

    private ReleaseSaleTypeMergeFragment mReleaseOnSaleFragment;
    private ReleaseSaleTypeMergeFragment mReleasePreSaleFragment;
    private ReleaseSaleTypeMergeFragment mReleaseGroupPurchaseFragment;
    private ReleaseSaleTypeMergeFragment mReleaseActivitySaleFragment;

    private UpLoadFilePresenter upLoadFilePresenter;

    private SaveCommodityDetailsInfoPresenter mSaveDetailsInfoWithIdPresenter;
    private GetNewGoodsDetailsPresenter mGetNewGoodsDetailsPresenter;
    private SaveDraftPresenter mSaveDraftPresenter;

    private Del_AddCustomTypePresenter mDelAndAddCustomTypePresenter;
    private ServiceInfosPresneter mServiceInfosPresenter;
    private GetMerchantMonitoringPresenter mGetMerchantMonitoringPresenter;
    private GetFreightManagementListPresenter mGetFreightManagementListPresenter;
    private GetFreightManagementDetailInfoPresenter mGetFreightManagementDetailInfoPresenter;


    //商品分类的 全局变量。
    private int mSystemTypeId;
    private int mSystemTypeId2;
    private int mCustomTypeId;
    private int mCustomTypeId2;

    private String mProductionStandardString;    //生产标准。
    private String mGoodsDescriptionString;//商品描述。

    private boolean mIsDetailEdited;
    private boolean mIsProductionStandardEdited;

    private int mMorningId;//对应的监控id

    private int mCommodityDetailsKeyID;//商品详情主键id
    private int mSetFreightManagementKeyId;//设置 运费模板主键id

    @BindView(R.id.sdv_select_photo)
    BGASortableNinePhotoLayout mSelectPhotoLayout;
    @BindView(R.id.edit_text_goods_name)
    EditText mEditTextGoodsName;
    @BindView(R.id.tag_group_goods)
    TagContainerLayout mTagGroup;

    @BindView(R.id.CheckBox_OnSale)
    CheckBox mCheckBoxOnSale;
    @BindView(R.id.textView_on_sale_tip)
    TextView mTextViewOnSaleTip;

    @BindView(R.id.CheckBox_PreSale)
    CheckBox mCheckBoxPreSale;
    @BindView(R.id.textView_pre_sale_tip)
    TextView mTextViewPreSaleTip;

    @BindView(R.id.CheckBox_GroupPurchase)
    CheckBox mCheckBoxGroupPurchase;
    @BindView(R.id.textView_group_purchase_tip)
    TextView mTextViewGroupPurchaseTip;

    @BindView(R.id.checkBox_activity_sale)
    CheckBox mCheckBoxActivitySale;
    @BindView(R.id.textView_activity_sale_tip)
    TextView mTextViewActivitySaleTip;

    @BindView(R.id.textView_goods_detail_tip)
    TextView mTextViewGoodsDetailTip;
    @BindView(R.id.textView_gui_fan_tip)
    TextView mTextViewGuiFanTip;

    @BindView(R.id.textView_on_sale_count)
    TextView mTextViewOnSaleCount;
    @BindView(R.id.textView_pre_sale_count)
    TextView mTextViewPreSaleCount;
    @BindView(R.id.textView_group_sale_count)
    TextView mTextViewGroupSaleCount;
    @BindView(R.id.textView_activity_count)
    TextView mTextViewActivityCount;

    @BindView(R.id.linearLayout_container)
    LinearLayout mLinearLayoutContainer;

    @BindView(R.id.expansion_view_group_container)
    ExpansionsViewGroupLinearLayout mExpansionViewGroupContainer;

    /**
     * The expansion group's top is relative to the container, so adding the container's top gives
     * its offset within the container's parent.
     */
    private int getExpansionLayoutTop() {
        return mLinearLayoutContainer.getTop() + mExpansionViewGroupContainer.getTop();
    }


    /**
     * 保存公共部分数据。
     */
    private void saveCommon() {
        // The dialog is shown before building the map, so the null branch below has to close it
        // again or it would stay on screen.
        mMyLoadingDialog.showDialog();

        HashMap<String, String> hashMap = getSaveCommon();
        if (hashMap != null) {
            mSaveDetailsInfoWithIdPresenter.saveCommodityDetailsInfo(hashMap);
        } else {
            mMyLoadingDialog.closeDialog();
        }

    }

    /**
     * 发布商品的公共部分数据。
     */
    private HashMap<String, String> getSaveCommon() {
        // Returns null whenever validation fails. The toast has already been shown by checkValid,
        // and callers must treat null as "do not submit".
        if (checkValid()) {
            String converToJson;
            List<ReleaseCommodityModel> releaseCommodityModels = new ArrayList<>();
            if (mCheckBoxOnSale.isChecked()) {
                CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean releaseModel = mReleaseOnSaleFragment.getReleaseModel();

                ReleaseCommodityModel releaseCommodityModel = new ReleaseCommodityModel();
                // Sale type codes 1 to 4 are on sale, pre-sale, group purchase and activity. They
                // must match getSelectedTypeListString, the 1026 result switch and
                // onCheckValidSuccess.
                releaseCommodityModel.setSaleType(1);
                releaseCommodityModel.setSelectTypeList(getSelectedTypeListString());
                releaseCommodityModel.setRule(releaseModel.getRule());
                releaseCommodityModel.setPostageState(releaseModel.getPostageState());
                releaseCommodityModel.setSpecificationListString(releaseModel.getSpecificationList());

                // The goods id is only sent when editing loaded commodity content. A new release
                // leaves it unset so the server creates new entries.
                if (mCommodityContentGroupModel != null) {
                    releaseCommodityModel.setGoodsId(releaseModel.getGoodsID());
                }

                releaseCommodityModels.add(releaseCommodityModel);
            }

            if (mCheckBoxPreSale.isChecked()) {
                CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean releaseModel = mReleasePreSaleFragment.getReleaseModel();

                ReleaseCommodityModel releaseCommodityModel = new ReleaseCommodityModel();
                // Pre-sale also carries its last date, delivery mode, delivery date, duration and
                // advance payment fields, which the other types do not send.
                releaseCommodityModel.setSaleType(2);
                releaseCommodityModel.setSelectTypeList(getSelectedTypeListString());
                releaseCommodityModel.setRule(releaseModel.getRule());
                releaseCommodityModel.setPreSaleLastDate(releaseModel.getPreSaleLastDate());
                releaseCommodityModel.setDeliveryMode(releaseModel.getDeliveryMode());
                releaseCommodityModel.setYuShouJiaoQiDate(releaseModel.getYuShouJiaoQiDate());
                releaseCommodityModel.setDuration(releaseModel.getDuration());
                releaseCommodityModel.setYuShouYuFuKuan_minTuanGou(releaseModel.getYuShouYuFuKuan_minTuanGou());
                releaseCommodityModel.setPostageState(releaseModel.getPostageState());
                releaseCommodityModel.setSpecificationListString(releaseModel.getSpecificationList());

                if (mCommodityContentGroupModel != null) {
                    releaseCommodityModel.setGoodsId(releaseModel.getGoodsID());
                }

                releaseCommodityModels.add(releaseCommodityModel);
            }

            if (mCheckBoxGroupPurchase.isChecked()) {
                CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean releaseModel = mReleaseGroupPurchaseFragment.getReleaseModel();

                ReleaseCommodityModel releaseCommodityModel = new ReleaseCommodityModel();
                // Group purchase reuses the pre-sale advance payment field for its minimum group
                // size.
                releaseCommodityModel.setSaleType(3);
                releaseCommodityModel.setSelectTypeList(getSelectedTypeListString());
                releaseCommodityModel.setRule(releaseModel.getRule());
                releaseCommodityModel.setYuShouYuFuKuan_minTuanGou(releaseModel.getYuShouYuFuKuan_minTuanGou());
                releaseCommodityModel.setPostageState(releaseModel.getPostageState());
                releaseCommodityModel.setSpecificationListString(releaseModel.getSpecificationList());

                if (mCommodityContentGroupModel != null) {
                    releaseCommodityModel.setGoodsId(releaseModel.getGoodsID());
                }

                releaseCommodityModels.add(releaseCommodityModel);
            }

            if (mCheckBoxActivitySale.isChecked()) {
                CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean releaseModel = mReleaseActivitySaleFragment.getReleaseModel();

                ReleaseCommodityModel releaseCommodityModel = new ReleaseCommodityModel();
                releaseCommodityModel.setSaleType(4);
                releaseCommodityModel.setSelectTypeList(getSelectedTypeListString());
                releaseCommodityModel.setRule(releaseModel.getRule());
                releaseCommodityModel.setPostageState(releaseModel.getPostageState());
                releaseCommodityModel.setSpecificationListString(releaseModel.getSpecificationList());

                // Only the activity type sends its time window, ad image, consume time, retreat
                // flag, tag and limit.
                releaseCommodityModel.setActivityStartTime(releaseModel.getActivityStartTime());
                releaseCommodityModel.setActivityEndTime(releaseModel.getActivityEndTime());
                releaseCommodityModel.setActivityAdImg(releaseModel.getActivityAdImg());
                releaseCommodityModel.setActivityConsumeTime(releaseModel.getActivityConsumeTime());
                releaseCommodityModel.setCanRetreat(releaseModel.getCanRetreat());
                releaseCommodityModel.setSweepGoodsTag(releaseModel.getSweepGoodsTag());
                releaseCommodityModel.setActivityLimit(releaseModel.getActivityLimit());

                if (mCommodityContentGroupModel != null) {
                    releaseCommodityModel.setGoodsId(releaseModel.getGoodsID());
                }

                releaseCommodityModels.add(releaseCommodityModel);
            }


            converToJson = new Gson().toJson(releaseCommodityModels);

            ReleaseCommodityCommonInfoModel releaseCommodityCommonModel = new ReleaseCommodityCommonInfoModel();
            releaseCommodityCommonModel.setGoodsName(mEditTextGoodsName.getText().toString().trim());
            releaseCommodityCommonModel.setGoodsVideoURL(mPostVideoFragment.getVideUrl());
            releaseCommodityCommonModel.setVideoDuration(mPostVideoFragment.getDuration());
            // Arrays.toString yields "[a.jpg, b.jpg]". The regex removes the brackets and every
            // whitespace character, leaving "a.jpg,b.jpg", so the server gets one comma-joined
            // string.
            releaseCommodityCommonModel.setGoodsImgs(Arrays.toString(mSelectPhotoLayout.getData().toArray()).replaceAll("[\\[\\]\\s]", ""));

            releaseCommodityCommonModel.setDescription(mGoodsDescriptionString);
            releaseCommodityCommonModel.setShengChanGuiFan(mProductionStandardString);

            releaseCommodityCommonModel.setTypeID(mSystemTypeId);
            releaseCommodityCommonModel.setTypeID2(mSystemTypeId2);
            releaseCommodityCommonModel.setMTypeID(mCustomTypeId);
            releaseCommodityCommonModel.setMTypeID2(mCustomTypeId2);
            releaseCommodityCommonModel.setNongYeBaoDan(mBaoDanFragment.authInsuranceActivityAdapter.getPolicyListJsonString());
            releaseCommodityCommonModel.setSelectTypeList(getSelectedTypeListString());
            releaseCommodityCommonModel.setCorrespondingMonitoring(mMorningId);
            // The per-sale-type list is sent as JSON and then Base64-encoded, so it travels as one
            // opaque form value rather than nested fields.
            releaseCommodityCommonModel.setGoodsModelList(Base64Util.encodeData(converToJson));
            // The activity flag follows the activity checkbox alone, independent of the other
            // three sale types.
            releaseCommodityCommonModel.setIsActivity(mCheckBoxActivitySale.isChecked() ? 1 : 0);
            List<String> tagList = mTagGroup.getTags();
            // Tags are joined with commas and no trailing comma, for example ["a","b"] becomes
            // "a,b". With no tags, setTags is never called, so the field stays at its default.
            if (tagList.size() > 0) {
                StringBuilder tagStrings = new StringBuilder();
                for (int i = 0; i < tagList.size(); i++) {
                    tagStrings.append(tagList.get(i));
                    if (i < tagList.size() - 1) {
                        tagStrings.append(",");

                    }
                }
                releaseCommodityCommonModel.setTags(tagStrings.toString());
            }

            // The detail key id is only attached when editing, matching the goods id rule above.
            if (mCommodityContentGroupModel != null) {
                releaseCommodityCommonModel.setCommodityDetailsKeyID(mCommodityDetailsKeyID);
            }
            releaseCommodityCommonModel.setFreightManagementKeyId(mSetFreightManagementKeyId);

            String converToJsonString = new Gson().toJson(releaseCommodityCommonModel);
            LLog.d(TAG, "ReleaseCommodityCommonInfoModel : " + converToJsonString);

            // The model is turned into JSON and read back as a flat String map so the presenter
            // can send it as form fields. Gson's String adapter reads numeric JSON values as text,
            // so a typeID of 12 arrives as "12". Gson drops null fields by default, so unset
            // values are left out of the map.
            return new Gson().fromJson(converToJsonString, new TypeToken<HashMap<String, String>>() {
            }.getType());
        } else {
            return null;
        }
    }

    /**
     * Builds the checked sale types in fixed order, for example on sale plus activity gives "1,4".
     * The trailing comma is cut off. With nothing checked the result is "", but checkValid stops
     * that case before saving.
     */
    private String getSelectedTypeListString() {
        StringBuilder saleModelType = new StringBuilder();
        saleModelType.append(mCheckBoxOnSale.isChecked() ? "1," : "");
        saleModelType.append(mCheckBoxPreSale.isChecked() ? "2," : "");
        saleModelType.append(mCheckBoxGroupPurchase.isChecked() ? "3," : "");
        saleModelType.append(mCheckBoxActivitySale.isChecked() ? "4," : "");
        String string = saleModelType.toString();
        if (string.length() > 0) {
            string = string.substring(0, string.length() - 1);
        }
        return string;
    }

    /**
     * 检查数据有效性。
     */
    private boolean checkValid() {

        // An empty name and a name longer than 40 chars both show the same toast. The length is
        // counted in UTF-16 chars of the untrimmed text, while the saved name is trimmed.
        if (TextUtils.isEmpty(mEditTextGoodsName.getText().toString()) || mEditTextGoodsName.getText().toString().length() > 40) {
            ToastUtil.showToast("商品名称字数超限");
            return false;
        }

        // A save is refused while the video upload is running. The dialog lets the user cancel the
        // upload and leave instead.
        if (isVideoUploading) {
            uploadingVideoTip();

            return false;
        }

        // This uses the same bracket-and-whitespace stripping as the save path. An empty photo
        // list gives "[]", which becomes "" and fails here.
        if (TextUtils.isEmpty(Arrays.toString(mSelectPhotoLayout.getData().toArray()).replaceAll("[\\[\\]\\s]", ""))) {
            ToastUtil.showToast("请上传商品图片");
            return false;
        }

        if (!mCheckBoxOnSale.isChecked() && !mCheckBoxPreSale.isChecked() && !mCheckBoxGroupPurchase.isChecked() && !mCheckBoxActivitySale.isChecked()) {
            ToastUtil.showToast("至少发布一种销售模式");

            return false;
        }

        // A type id of 0 means no category has been chosen. Both system levels are required.
        if (mSystemTypeId == 0 || mSystemTypeId2 == 0) {
            ToastUtil.showToast("请选择商品分类");
            return false;
        }

        // The custom category is optional, but once a first level is picked its second level
        // becomes mandatory.
        if (mCustomTypeId != 0 && mCustomTypeId2 == 0) {
            ToastUtil.showToast("请选择自定义子分类");
            return false;
        }

        // The goods description is required. The production standard flag is not checked here, so
        // it stays optional.
        if (!mIsDetailEdited) {
            ToastUtil.showToast("请编辑商品详情");
            return false;
        }

        return true;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled picker or editor keeps the
        // earlier values.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1022:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    mMyLoadingDialog.showDialog();

                    // Maps the picked media to files and uploads them all in one call.
                    // fromIterable over an in-memory list completes synchronously, so blockingGet
                    // returns at once. The loading dialog stays open until the upload callback
                    // closes it.
                    upLoadFilePresenter.upLoadMultiFile(Observable.fromIterable(selectList)
                            .map(media -> new File(SelectorHelper.getFilePath(media)))
                            .toList()
                            .blockingGet());

                    break;
                case 1023: {
                    // 图片预览结果回调
                    ArrayList<String> selectedPhotos = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
                    LLog.d(TAG, selectedPhotos);
                    // The preview result replaces the whole photo list, which applies any removals
                    // made in the preview.
                    mSelectPhotoLayout.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
                }
                break;
                case 1024: {
                    // An empty or missing description clears both the "edited" mark and the flag,
                    // so checkValid rejects the save again.
                    mGoodsDescriptionString = data.getStringExtra("exrea_detail_content");
                    if (TextUtils.isEmpty(mGoodsDescriptionString)) {
                        mTextViewGoodsDetailTip.setText("");
                        mIsDetailEdited = false;
                    } else {
                        mTextViewGoodsDetailTip.setText("已编辑");
                        mIsDetailEdited = true;
                    }
                }
                break;
                case 1025: {
                    // The production standard uses the same extra key as the description. The
                    // request code alone decides which field is filled.
                    mProductionStandardString = data.getStringExtra("exrea_detail_content");
                    if (TextUtils.isEmpty(mProductionStandardString)) {
                        mTextViewGuiFanTip.setText("");
                        mIsProductionStandardEdited = false;
                    } else {
                        mTextViewGuiFanTip.setText("已编辑");
                        mIsProductionStandardEdited = true;
                    }
                }
                break;
                case 1026: {
                    // The type extra carries the sale type code 1 to 4. Any other value, including
                    // the default 0, is ignored.
                    int type = data.getIntExtra("type", 0);
                    String exrea_detail_content = data.getStringExtra("exrea_detail_content");
                    switch (type) {
                        case 1: {
                            mReleaseOnSaleFragment.setRuleString(exrea_detail_content);
                        }
                        break;
                        case 2: {
                            mReleasePreSaleFragment.setRuleString(exrea_detail_content);
                        }
                        break;
                        case 3: {
                            mReleaseGroupPurchaseFragment.setRuleString(exrea_detail_content);
                        }
                        break;
                        case 4: {
                            mReleaseActivitySaleFragment.setRuleString(exrea_detail_content);
                        }
                        break;
                    }
                }
                break;
                // Coming back from the freight template screen reloads the list, so newly added
                // templates can be picked.
                case 2014: {
                    mGetFreightManagementListPresenter.getFreightManagementList();
                }
                break;
            }
        }
    }


    private void uploadingVideoTip() {
        new MaterialDialog.Builder(this)
                .title("视频正在上传")
                .content("是否取消？")
                .positiveText("取消上传")
                .negativeText("继续")
                .negativeColorRes(R.color.gray)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The flag is cleared before going back, so the back handling no longer
                        // sees an upload in progress.
                        mPostVideoFragment.cancelUploadVideo();
                        isVideoUploading = false;
                        ReleaseCommodityActivityNew.this.getOnBackPressedDispatcher().onBackPressed();
                    }
                })
                .show();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The current content is stored as a local draft on every pause, but only while mNeedSave
        // is set.
        if (mNeedSave) {
            FengSettings.setReleaseCommodityTemp(getCommodityContentGroupModel());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending handler messages are dropped so none can touch views after destroy.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);

        // Every presenter is detached here, so late network callbacks do not reach a destroyed
        // activity.
        mDelAndAddCustomTypePresenter.detachPresenter();
        mGetMerchantMonitoringPresenter.detachPresenter();
        mSaveDetailsInfoWithIdPresenter.detachPresenter();
        mGetNewGoodsDetailsPresenter.detachPresenter();
        mServiceInfosPresenter.detachPresenter();
        upLoadFilePresenter.detachPresenter();
        mSaveDraftPresenter.detachPresenter();
        mGetFreightManagementListPresenter.detachPresenter();
        mGetFreightManagementDetailInfoPresenter.detachPresenter();
    }

    @Override
    public void isVideoUploading(boolean isVideoUploading) {
        this.isVideoUploading = isVideoUploading;
    }

    @Override
    public void finishActivity() {
        finish();
    }

    private void refreshSpecificationCount(int saleType) {
        // All four counts are refreshed whatever saleType is passed. A count shows as "x3" for
        // three specifications and is blank when there are none.
        mTextViewOnSaleCount.setText(mReleaseOnSaleFragment.getMultiSpecificationModelList().size() > 0 ? "x" + mReleaseOnSaleFragment.getMultiSpecificationModelList().size() : "");
        mTextViewPreSaleCount.setText(mReleasePreSaleFragment.getMultiSpecificationModelList().size() > 0 ? "x" + mReleasePreSaleFragment.getMultiSpecificationModelList().size() : "");
        mTextViewGroupSaleCount.setText(mReleaseGroupPurchaseFragment.getMultiSpecificationModelList().size() > 0 ? "x" + mReleaseGroupPurchaseFragment.getMultiSpecificationModelList().size() : "");
        mTextViewActivityCount.setText(mReleaseActivitySaleFragment.getMultiSpecificationModelList().size() > 0 ? "x" + mReleaseActivitySaleFragment.getMultiSpecificationModelList().size() : "");
    }

    @Override
    public void onCheckValidSuccess(final int saleType) {
        switch (saleType) {
            case 1: {
                if (mCheckBoxOnSale.isChecked()) {
                    mTextViewOnSaleTip.setText("现售模式已可发布");
                } else {
                    mTextViewOnSaleTip.setText("现售模式已可发布，请勾选。");
                }
            }
            break;
            case 2: {
                if (mCheckBoxPreSale.isChecked()) {
                    mTextViewPreSaleTip.setText("预售模式已可发布");
                } else {
                    mTextViewPreSaleTip.setText("预售模式已可发布，请勾选。");
                }
            }
            break;
            case 3: {
                if (mCheckBoxGroupPurchase.isChecked()) {
                    mTextViewGroupPurchaseTip.setText("团购模式已可发布");
                } else {
                    mTextViewGroupPurchaseTip.setText("团购模式已可发布，请勾选。");
                }
            }
            break;
            case 4: {
                if (mCheckBoxActivitySale.isChecked()) {
                    mTextViewActivitySaleTip.setText("活动模式已可发布");
                } else {
                    mTextViewActivitySaleTip.setText("活动模式已可发布，请勾选。");
                }
            }
            break;
        }
        refreshSpecificationCount(saleType);
    }

}
