/*
 * Collects a goods listing from four child fragments for pictures, video, sale types and baoDan
 * entries, validates it, and submits it through ReleaseGoodsPresenter as a Base64-encoded JSON
 * array with one object per selected sale type. When the intent sets CHANGEGOODS_KEY to
 * isChangeGoodsInfo, the screen first fetches the record for goodsID through
 * GetGoodsDetail2Presenter and writes its values back into the same fragments, so a later release
 * resends that goodsID. Both presenters report back through view callbacks that close the shared
 * loading dialog. The video fragment reports its upload state through isVideoUploading, and that
 * flag blocks releasing and sends both back actions through a cancel prompt.
 */
package com.alrezo.ui.main.mine.seller.releaseCommodity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.contract.GoodsDetail2View;
import com.alrezo.contract.ReleaseGoodsView;
import com.alrezo.model.bean.CommodityDetails.CommodityDetailsContentGoodsDetailsModel;
import com.alrezo.model.bean.CommodityDetails.CommodityDetailsContentGoodsModel;
import com.alrezo.model.bean.CommodityDetails.CommodityDetailsModel;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.GetGoodsDetail2Presenter;
import com.alrezo.presenter.ReleaseGoodsPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.commomview.UploadMuchPicFragment;
import com.alrezo.ui.dialog.TipDialogFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.utils.Base64Util;
import com.alrezo.utils.IsTextViewEmptyUtil;
import com.alrezo.utils.LLog;
import com.alrezo.utils.StringUtil;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class ReleaseCommodityActivity2 extends BaseActivity implements ReleaseGoodsView, GoodsDetail2View, PostVideoFragment.Callbacks {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.release)
    TextView release;
    @BindView(R.id.etxt_goods_name)
    EditText etxtGoodsName;
    @BindView(R.id.rlayout_goods_pic_content)
    RelativeLayout rlayoutGoodsPicContent;
    @BindView(R.id.rlayout_video_content)
    RelativeLayout rlayoutVideoContent;
    @BindView(R.id.rlayout_sale_type)
    RelativeLayout rlayoutSaleType;
    @BindView(R.id.rlayout_baodan_content)
    RelativeLayout rlayoutBaodanContent;

    /**
     * Created once in initView and then read by direct field access while validating, building the
     * payload and restoring a record, so their views must exist before checkData or
     * getGoodsDetailSuccess runs.
     */
    private UploadMuchPicFragment uploadMuchPicFragment;
    private PostVideoFragment postVideoFragment;
    private SaleTypeFragment saleTypeFragment;
    private BaoDanFragment baoDanFragment;
    /**
     * Holds the last record loaded in edit mode; the restore itself reads from the callback
     * argument.
     */
    private CommodityDetailsModel commodityDetailsModel;

    /**
     * Holds the last payload string; getGoodsModelList assigns it, and the release click assigns
     * the same value again.
     */
    private String goodsModelList;

    /**
     * Mirrors the video fragment's upload state through the isVideoUploading callback and starts
     * false.
     */
    private boolean isVideoUploading;

    @OnClick(R.id.title_back)
    void clickback() {
        // While a video is uploading, leaving goes through a confirm prompt that cancels the
        // upload first; onBackPressed follows the same rule.
        if (isVideoUploading) {
            handleCancelUploadVideoDialog();
        } else {
            finish();
        }
    }

    @OnClick(R.id.title_right)
    void clickrighttitle() {
        // The right title is labelled as a save action in initView, but clicking it only calls the
        // debug toast helper.
        ToastUtil.showToastDebug("开发中");
    }

    @OnClick(R.id.release)
    void clickrealease() {
        // checkData shows its own toast when it fails, so a false result simply ends the click.
        if (checkData()) {
            goodsModelList = getGoodsModelList();
            // The merchant ID comes from the static model on LauncherActivity, which must already
            // be loaded; each payload object reads the same model again.
            releaseGoodsPresenter.releaseGoods(LauncherActivity.merchantModel.getContent().getMerchantID(), goodsModelList);
            // The dialog is closed by ReleaseGoodsSuccess or ReleaseGoodsFail.
            myLoadingDialog.showDialog();
        }

    }

    private ReleaseGoodsPresenter releaseGoodsPresenter;

    /**
     * Created in initView and shared by the release and detail-loading requests; each request
     * shows it before waiting and closes it in both its success and fail callbacks.
     */
    public MyLoadingDialog myLoadingDialog;

    private String getGoodsModelList() {
        // Objects are appended in the fixed order 1, 2, 3, 4 for whichever sale types are
        // selected. For example, with only the now and group flags set, the array holds two
        // objects with saleType 1 and 3. An object whose filling threw a JSONException is dropped,
        // so the array can be shorter than the number of selected types, or even empty.
        JSONArray jsonArray = new JSONArray();

        // 现售
        if (saleTypeFragment.isSelectedNowSale) {
            JSONObject nowjsonObject = new JSONObject();
            // The new object is filled in place, and the null check only catches the exception
            // path.
            if (getJSONObject(nowjsonObject, 1) != null) {
                jsonArray.put(nowjsonObject);
            }
        }

        // 预售
        if (saleTypeFragment.isSelectedPreSale) {
            JSONObject preJSONObject = new JSONObject();
            if (getJSONObject(preJSONObject, 2) != null) {
                jsonArray.put(preJSONObject);
            }
        }

        // 团购
        if (saleTypeFragment.isSelectedGroudSale) {
            JSONObject groJSONObject = new JSONObject();
            if (getJSONObject(groJSONObject, 3) != null) {
                jsonArray.put(groJSONObject);
            }
        }

        // 活动
        if (saleTypeFragment.isSelectedActivitySale) {
            JSONObject actJSONObject = new JSONObject();
            if (getJSONObject(actJSONObject, 4) != null) {
                jsonArray.put(actJSONObject);
            }
        }

        LLog.d("jsonArray", jsonArray);
        // The whole array is serialized and Base64-encoded as one string, and that string is what
        // the presenter sends.
        goodsModelList = Base64Util.encodeData(jsonArray.toString());
        return goodsModelList;
    }

    // { 1现售 2预售 3拼团 4活动 }
    private JSONObject getJSONObject(JSONObject jSONObject, int type) {
        try {
            // Every object repeats the shared fields (goodsID, name, pictures, categories, IDs,
            // detail texts, baoDan data) and then adds the fields of its own sale type, so objects
            // differ only in the type-specific part. goodsID is 0 for a new listing.
            jSONObject.put("goodsID", goodsID);
            jSONObject.put("goodsName", etxtGoodsName.getText().toString());
            jSONObject.put("goodsImgs", uploadMuchPicFragment.getPicUrls());
            // goodsImg is the first entry of the comma-separated picture list; for example,
            // "a.jpg,b.jpg" gives "a.jpg". checkData has already rejected an empty list.
            jSONObject.put("goodsImg", uploadMuchPicFragment.getPicUrls().split(",")[0]);
            jSONObject.put("typeID", saleTypeFragment.typeID);
            jSONObject.put("typeID2", saleTypeFragment.typeID2);
            jSONObject.put("MTypeID", saleTypeFragment.MTypeID);
            jSONObject.put("MTypeID2", saleTypeFragment.MTypeID2);
            // The IDs are sent as strings by concatenating them with an empty string.
            jSONObject.put("merchantID", "" + LauncherActivity.merchantModel.getContent().getMerchantID());
            jSONObject.put("userID", "" + LauncherActivity.userBean.content.userID);
            jSONObject.put("postAgeState", saleTypeFragment.postAgeState);
            jSONObject.put("description", saleTypeFragment.descriptionStr);
            jSONObject.put("shengChanGuiFan", saleTypeFragment.shengChanGuiFanStr);
            jSONObject.put("baoDanNo", baoDanFragment.authInsuranceActivityAdapter.getNum());
            jSONObject.put("nongYeBaoDan", baoDanFragment.authInsuranceActivityAdapter.getImgUrl());
            jSONObject.put("correspondingMonitoring", saleTypeFragment.monitoringManageKeyID);

            // The video key is added only when the fragment holds a non-empty URL, so a listing
            // without a video leaves goodsVideoURL out instead of sending an empty value.
            if (postVideoFragment.getVideUrl() != null && postVideoFragment.getVideUrl().length() > 0) {
                jSONObject.put("goodsVideoURL", postVideoFragment.getVideUrl());
            }

            // For types 1 to 3, goodsPrice and discountPrice both come from the single price field
            // of that form; getGoodsDetailSuccess restores that field from discountPrice.
            if (type == 1) {
                jSONObject.put("saleType", 1);
                jSONObject.put("goodsPrice", saleTypeFragment.buyNowPrice.getText().toString());
                jSONObject.put("discountPrice", saleTypeFragment.buyNowPrice.getText().toString());
                jSONObject.put("unit", saleTypeFragment.buyNowUnit.getText().toString());
                jSONObject.put("guiGe", saleTypeFragment.buyNowSpecifacation.getText().toString());
                jSONObject.put("minOrderDigit", saleTypeFragment.etxtBuynowMinbuyNum.getText().toString());
                jSONObject.put("goodsStock", saleTypeFragment.buyNowStoken.getText().toString());
                jSONObject.put("xianShouGuiZe", saleTypeFragment.xianShouGuiZeStr);
                jSONObject.put("remark", saleTypeFragment.remarkBuyNow.getText());
            } else if (type == 2) {
                jSONObject.put("saleType", 2);
                jSONObject.put("goodsPrice", saleTypeFragment.buyPrePrice.getText().toString());
                jSONObject.put("discountPrice", saleTypeFragment.buyPrePrice.getText().toString());
                jSONObject.put("unit", saleTypeFragment.buyPreUnit.getText().toString());
                jSONObject.put("guiGe", saleTypeFragment.buyPreSpecification.getText().toString());
                jSONObject.put("minOrderDigit", saleTypeFragment.etxtPreMinbuyNum.getText().toString());
                jSONObject.put("goodsStock", saleTypeFragment.buyPreStoken.getText().toString());
                // Each sale type writes its own rule text under the same key xianShouGuiZe, and
                // only saleType tells them apart in the payload.
                jSONObject.put("xianShouGuiZe", saleTypeFragment.yuShouGuiZeStr);
                jSONObject.put("yuShouJiaoQiDate", saleTypeFragment.buyPreDate.getText().toString());
                // yuShouYuFuKuan_minTuanGou is a shared key: type 2 fills it from buyPreMoney and
                // type 3 from groupPeopleNum.
                jSONObject.put("yuShouYuFuKuan_minTuanGou", saleTypeFragment.buyPreMoney.getText().toString());
                jSONObject.put("remark", saleTypeFragment.remarkBuyPre.getText());
            } else if (type == 3) {
                jSONObject.put("saleType", 3);
                jSONObject.put("goodsPrice", saleTypeFragment.groupPrice.getText().toString());
                jSONObject.put("discountPrice", saleTypeFragment.groupPrice.getText().toString());
                jSONObject.put("unit", saleTypeFragment.groupUnit.getText().toString());
                jSONObject.put("guiGe", saleTypeFragment.groupSpecification.getText().toString());
                jSONObject.put("minOrderDigit", saleTypeFragment.etxtGroupMinbuyNum.getText().toString());
                jSONObject.put("goodsStock", saleTypeFragment.groupStoken.getText().toString());
                jSONObject.put("xianShouGuiZe", saleTypeFragment.tuangouGuiZeStr);
                jSONObject.put("yuShouYuFuKuan_minTuanGou", saleTypeFragment.groupPeopleNum.getText().toString());
                jSONObject.put("remark", saleTypeFragment.remarkGroupPurchase.getText());
            } else if (type == 4) {
                // Type 4 is the only type with two price fields: actPrice goes to goodsPrice and
                // actActPrice goes to discountPrice.
                jSONObject.put("saleType", 4);
                jSONObject.put("goodsPrice", saleTypeFragment.actPrice.getText().toString());
                jSONObject.put("discountPrice", saleTypeFragment.actActPrice.getText().toString());
                jSONObject.put("unit", saleTypeFragment.actUnit.getText().toString());
                jSONObject.put("guiGe", saleTypeFragment.actSpecification.getText().toString());
                jSONObject.put("minOrderDigit", saleTypeFragment.etxtActivityMinbuyNum.getText().toString());
                jSONObject.put("goodsStock", saleTypeFragment.actStoken.getText().toString());
                jSONObject.put("xianShouGuiZe", saleTypeFragment.huodongGuiZeStr);
                jSONObject.put("remark", saleTypeFragment.remarkActivity.getText());
            }

            return jSONObject;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Gathers the results of the field checks in its isContinue flag, so those checks do not
     * return early.
     */
    private IsTextViewEmptyUtil textViewEmptyUtil = new IsTextViewEmptyUtil();

    private boolean checkData() {
        // Checks run in this order and stop at the first early return: video upload, pictures, at
        // least one sale type, the empty-field checks, then the detail text and production rules.
        if (isVideoUploading) {
            ToastUtil.showToast("视频上传中");
            return false;
        }
        // The flag is reset on every call so that a failure from an earlier tap does not carry
        // over; it is read only after the custom-type checks.
        textViewEmptyUtil.isContinue = true;
        // The result for the name is read only later, so a missing picture or sale type is
        // reported first even when the name is also empty.
        textViewEmptyUtil.editTextEmpty(etxtGoodsName, "请输入商品名称");
        if (uploadMuchPicFragment.getPicUrls().length() == 0) {
            ToastUtil.showToast("请添加商品图片");
            return false;
        }
        if (!saleTypeFragment.isSelectedNowSale && !saleTypeFragment.isSelectedPreSale && !saleTypeFragment.isSelectedGroudSale && !saleTypeFragment.isSelectedActivitySale) {
            ToastUtil.showToast("请至少选择一种销售方式");
            return false;
        }

        // Only the forms of the selected sale types are checked, so a deselected form can stay
        // blank.
        textViewEmptyUtil.textViewEmpty(saleTypeFragment.txtSystemType1, "请添加商品系统分类");
        textViewEmptyUtil.textViewEmpty(saleTypeFragment.txtSystemType2, "请添加商品系统子分类");
        // 现售
        if (saleTypeFragment.isSelectedNowSale) {
            textViewEmptyUtil.textViewEmpty(saleTypeFragment.buyNowPrice, "请输入现售商品价格");
            textViewEmptyUtil.textViewEmpty(saleTypeFragment.buyNowUnit, "请输入现售商品单位");
            textViewEmptyUtil.textViewEmpty(saleTypeFragment.buyNowSpecifacation, "请输入现售商品规则");
            textViewEmptyUtil.textViewEmpty(saleTypeFragment.etxtBuynowMinbuyNum, "请输入现售商品起订量");
            textViewEmptyUtil.textViewEmpty(saleTypeFragment.buyNowStoken, "请输入现售商品库存");
        }
        if (saleTypeFragment.isSelectedPreSale) { // 预售
            textViewEmptyUtil.textViewEmpty(saleTypeFragment.buyPrePrice, "请输入商品价格");
            textViewEmptyUtil.textViewEmpty(saleTypeFragment.buyPreUnit, "请输入商品单位");
            textViewEmptyUtil.textViewEmpty(saleTypeFragment.buyPreSpecification, "请输入商品规格");
            textViewEmptyUtil.textViewEmpty(saleTypeFragment.buyPreStoken, "请输入商品可预订数量");
            textViewEmptyUtil.textViewEmpty(saleTypeFragment.buyPreDate, "请输入交期时间");
            textViewEmptyUtil.textViewEmpty(saleTypeFragment.buyPreMoney, "请输入预售预付款比例");
            textViewEmptyUtil.textViewEmpty(saleTypeFragment.etxtPreMinbuyNum, "请输入预售商品起订量");
        }
        if (saleTypeFragment.isSelectedGroudSale) { // 团购
            textViewEmptyUtil.textViewEmpty(saleTypeFragment.groupPrice, "请输入团购商品价格");
            textViewEmptyUtil.textViewEmpty(saleTypeFragment.groupUnit, "请输入团购商品单位");
            textViewEmptyUtil.textViewEmpty(saleTypeFragment.groupSpecification, "请输入团购商品规格");
            textViewEmptyUtil.textViewEmpty(saleTypeFragment.etxtGroupMinbuyNum, "请输入团购商品起订量");
            textViewEmptyUtil.textViewEmpty(saleTypeFragment.groupStoken, "请输入团购商品库存");
            textViewEmptyUtil.textViewEmpty(saleTypeFragment.groupPeopleNum, "请输入团购商品拼团人数");
        }
        if (saleTypeFragment.isSelectedActivitySale) { // 活动
            textViewEmptyUtil.textViewEmpty(saleTypeFragment.actPrice, "请输入活动商品价格");
            textViewEmptyUtil.textViewEmpty(saleTypeFragment.actActPrice, "请输入活动商品活动价格");
            textViewEmptyUtil.textViewEmpty(saleTypeFragment.actStoken, "请输入活动商品库存");
            textViewEmptyUtil.textViewEmpty(saleTypeFragment.actUnit, "请填写活动商品单位");
            textViewEmptyUtil.textViewEmpty(saleTypeFragment.actSpecification, "请输入活动商品规格");
            textViewEmptyUtil.textViewEmpty(saleTypeFragment.etxtActivityMinbuyNum, "请输入活动商品起订量");
        }

        textViewEmptyUtil.textViewEmpty(saleTypeFragment.txtCustomType1, "请添加商品自定义分类");
        textViewEmptyUtil.textViewEmpty(saleTypeFragment.txtCustomType2, "请添加商品自定义子分类");
        // Validation ends here when the flag, reset to true above, is no longer true after the
        // field checks.
        if (!textViewEmptyUtil.isContinue) {
            return false;
        }

        // The detail text and production rules are plain strings on the sale-type fragment, not
        // views, so they are checked by length; in edit mode getGoodsDetailSuccess fills them.
        if (saleTypeFragment.descriptionStr.length() == 0) {
            ToastUtil.showToast("请输入商品详情");
            return false;
        }

        if (saleTypeFragment.shengChanGuiFanStr.length() == 0) {
            ToastUtil.showToast("请输入生产规范");
            return false;
        }
        return true;
    }

    /**
     * Intent extra keys: GOODSID_KEY carries the goods ID, and CHANGEGOODS_KEY switches the screen
     * to edit mode when it equals isChangeGoodsInfo.
     */
    public static final String GOODSID_KEY = "GOODSID_KEY";
    public static final String CHANGEGOODS_KEY = "CHANGEGOODS_KEY";
    public static final int isChangeGoodsInfo = 1;
    /**
     * Stays 0 unless the intent supplies an ID, and is written into every payload object.
     */
    private int goodsID = 0;
    /**
     * Picture limit passed to UploadMuchPicFragment.
     */
    private int maxPicNumber = 5;
    /**
     * Set true only when edit mode starts loading the record.
     */
    public boolean isEdited = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_commodity2);
        ButterKnife.bind(this);
        // The presenter is created before any click can use it and is detached in onDestroy.
        releaseGoodsPresenter = new ReleaseGoodsPresenter(this);
        // initView must run before the edit branch, because that branch shows myLoadingDialog and
        // initView creates it.
        initView();
        goodsID = getIntent().getIntExtra(ReleaseCommodityActivity2.GOODSID_KEY, 0);
        // Any other value, including the default 0 when the extra is missing, keeps the screen in
        // new-listing mode.
        if (getIntent().getIntExtra(ReleaseCommodityActivity2.CHANGEGOODS_KEY, 0) == ReleaseCommodityActivity2.isChangeGoodsInfo) {
            // The detail presenter exists only in edit mode.
            getGoodsDetail2Presenter = new GetGoodsDetail2Presenter(this);
            getGoodsDetail2Presenter.getGoodsDetail2(LauncherActivity.userBean.content.userID, LauncherActivity.userBean.content.merchantID, goodsID);
            myLoadingDialog.showDialog();
            isEdited = true;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the release presenter is detached here.
        releaseGoodsPresenter.detachPresenter();
    }

    private void initView() {
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText("保存");
        titleCenter.setText("发布商品");
        myLoadingDialog = new MyLoadingDialog(this);
        uploadMuchPicFragment = new UploadMuchPicFragment(maxPicNumber);
        // Each fragment is added to its own container in a separate transaction, and commit
        // schedules the add rather than running it at once.
        getSupportFragmentManager().beginTransaction().add(R.id.rlayout_goods_pic_content, uploadMuchPicFragment).commit();

        postVideoFragment = new PostVideoFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.rlayout_video_content, postVideoFragment).commit();

        saleTypeFragment = new SaleTypeFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.rlayout_sale_type, saleTypeFragment).commit();

        baoDanFragment = new BaoDanFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.rlayout_baodan_content, baoDanFragment).commit();

    }

    @Override
    public void ReleaseGoodsSuccess(BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast("发布成功");
        // Three events, one per status key string, are posted on the default EventBus before the
        // screen finishes.
        EventBus.getDefault().post(new FirstEvent("GETDATA_IN_REVIEW_STATE"));
        EventBus.getDefault().post(new FirstEvent("GETDATA_REMOVE_STH_STATE"));
        EventBus.getDefault().post(new FirstEvent("GETDATA_REVIEW_FAIL_STATE"));
        finish();
    }

    @Override
    public void ReleaseGoodsFail(String error) {
        // The presenter's error text is shown as it is, and the screen stays open so the user can
        // try again.
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }

    /**
     * Sale type of the loaded record, 1 to 4; it decides which form and which rule field are
     * restored.
     */
    private int sType;

    private GetGoodsDetail2Presenter getGoodsDetail2Presenter;

    @Override
    public void getGoodsDetailSuccess(CommodityDetailsModel commodityDetailsModel) {
        // Writes the loaded record back into the views and fragment fields so that a later release
        // resends it with the same goodsID.
        myLoadingDialog.closeDialog();
        this.commodityDetailsModel = commodityDetailsModel;
        // Category IDs are copied as strings, and their names go into the category text views, so
        // the checks on those views pass and the IDs go out again unchanged.
        CommodityDetailsContentGoodsModel content = commodityDetailsModel.getContent().getGoodsModel();
        myLoadingDialog.closeDialog();
        LLog.d("getGoodsDetailSuccess", commodityDetailsModel);
        // 商品名称
        etxtGoodsName.setText(content.getGoodsName());

        // 销售类型
        sType = content.getSaleType();

        // 商品系统分类
        saleTypeFragment.typeID = "" + content.getTypeID();
        saleTypeFragment.typeID2 = "" + content.getTypeID2();

        // 商品自定义分类
        saleTypeFragment.MTypeID = "" + content.getMtypeID();
        saleTypeFragment.MTypeID2 = "" + content.getMtypeID2();

        // 商品系统分类
        saleTypeFragment.txtSystemType1.setText(commodityDetailsModel.getContent().getGoodsModel().getTypeIDName());
        saleTypeFragment.txtSystemType2.setText(commodityDetailsModel.getContent().getGoodsModel().getTypeID2Name());

        // 商品自定义分类
        saleTypeFragment.txtCustomType1.setText(content.getMtypeIDName());
        saleTypeFragment.txtCustomType2.setText(content.getMtypeID2Name());


        // 监管信息
        saleTypeFragment.mTextViewMerchantMonitoring.setText(TextUtils.isEmpty(content.getCorrespondingMonitoring()) ? "" : content.getCorrespondingMonitoring());

        // Only the form matching sType is filled, and setCurrentItem gets sType minus one; for
        // example, sType 3 fills the group form and selects item 2. For types 1 to 3 the price
        // comes from discountPrice, which the release wrote equal to goodsPrice.
        if (sType == 1) {
            saleTypeFragment.buyNowPrice.setText("" + content.getDiscountPrice());
            saleTypeFragment.buyNowUnit.setText(content.getUnit());
            saleTypeFragment.buyNowSpecifacation.setText("" + content.getGuiGe());
            saleTypeFragment.etxtBuynowMinbuyNum.setText("" + content.getMinOrderDigit());
            saleTypeFragment.buyNowStoken.setText("" + content.getGoodsStock());
            saleTypeFragment.txtNowTip.setText("已设置");
            saleTypeFragment.setCurrentItem(0);
            saleTypeFragment.remarkBuyNow.setText(content.getRemark());
        } else if (sType == 2) {
            saleTypeFragment.buyPrePrice.setText("" + content.getDiscountPrice());
            saleTypeFragment.buyPreUnit.setText(content.getUnit());
            saleTypeFragment.buyPreSpecification.setText("" + content.getGuiGe());
            saleTypeFragment.buyPreStoken.setText("" + content.getGoodsStock());
            saleTypeFragment.buyPreDate.setText(content.getYuShouJiaoQiDate());
            saleTypeFragment.buyPreMoney.setText("" + content.getYuShouYuFuKuan_minTuanGou());
            saleTypeFragment.etxtPreMinbuyNum.setText("" + content.getMinOrderDigit());
            saleTypeFragment.txtPreTip.setText("已设置");
            saleTypeFragment.setCurrentItem(1);
            saleTypeFragment.remarkBuyPre.setText(content.getRemark());
        } else if (sType == 3) {
            saleTypeFragment.groupPrice.setText("" + content.getDiscountPrice());
            saleTypeFragment.groupUnit.setText(content.getUnit());
            saleTypeFragment.groupSpecification.setText("" + content.getGuiGe());
            saleTypeFragment.etxtGroupMinbuyNum.setText("" + content.getMinOrderDigit());
            saleTypeFragment.groupStoken.setText("" + content.getGoodsStock());
            saleTypeFragment.groupPeopleNum.setText("" + content.getYuShouYuFuKuan_minTuanGou());
            saleTypeFragment.txtGroTip.setText("已设置");
            saleTypeFragment.setCurrentItem(2);
            saleTypeFragment.remarkGroupPurchase.setText(content.getRemark());
        } else if (sType == 4) {
            // Type 4 restores both prices: goodsPrice into actPrice and discountPrice into
            // actActPrice.
            saleTypeFragment.actPrice.setText("" + content.getGoodsPrice());
            saleTypeFragment.actActPrice.setText("" + content.getDiscountPrice());
            saleTypeFragment.actStoken.setText("" + content.getGoodsStock());
            saleTypeFragment.actUnit.setText(content.getUnit());
            saleTypeFragment.actSpecification.setText("" + content.getGuiGe());
            saleTypeFragment.etxtActivityMinbuyNum.setText("" + content.getMinOrderDigit());
            saleTypeFragment.txtActTip.setText("已设置");
            saleTypeFragment.setCurrentItem(3);
            saleTypeFragment.remarkActivity.setText(content.getRemark());
        }

        // A non-empty URL is handed back to the video fragment, so getJSONObject sends it again.
        if (content.getGoodsVideoURL() != null && content.getGoodsVideoURL().length() > 0) {
            postVideoFragment.setVideoUrl(content.getGoodsVideoURL());
        }
        CommodityDetailsContentGoodsDetailsModel cd = commodityDetailsModel.getContent().getGoodsDetails();
        // The picture URLs come from the goods-details part as one string, which StringUtil splits
        // into a list.
        uploadMuchPicFragment.notifyPics(StringUtil.strToList(cd.getGoodsImgs()));
        // Concatenating with an empty string makes the stored values Strings, which the length
        // checks in checkData need.
        saleTypeFragment.descriptionStr = "" + cd.getDescription();
        saleTypeFragment.shengChanGuiFanStr = "" + cd.getShengChanGuiFan();
        // The rule text is restored into the field of the record's sale type.
        if (sType == 2) {
            saleTypeFragment.yuShouGuiZeStr = "" + cd.getXianShouGuiZe();
        } else if (sType == 3) {
            saleTypeFragment.tuangouGuiZeStr = "" + cd.getXianShouGuiZe();
        } else if (sType == 4) {
            saleTypeFragment.huodongGuiZeStr = "" + cd.getXianShouGuiZe();
        } else {
            saleTypeFragment.xianShouGuiZeStr = "" + cd.getXianShouGuiZe();
        }

        // baoDan numbers and picture URLs are split separately and passed together; nothing is
        // restored when the picture string is empty.
        if (cd.getNongYeBaoDan() != null && cd.getNongYeBaoDan().length() > 0) {
            List<String> baodanPicUrlList = StringUtil.strToList(cd.getNongYeBaoDan());
            List<String> baodanNumList = StringUtil.strToList(content.getBaoDanNo());
            baoDanFragment.notifyElement(baodanNumList, baodanPicUrlList);
        }
        // Both tips are set whatever text was loaded.
        saleTypeFragment.txtGoodsDetailTip.setText("已设置");
        saleTypeFragment.txtGuifanTip.setText("已设置");
    }

    private void handleCancelUploadVideoDialog() {
        TipDialogFragment mTipDialogFragment = new TipDialogFragment("温馨提示", "视频正在上传，是否取消？");
        mTipDialogFragment.show(getSupportFragmentManager(), "mTipDialogFragment");
        mTipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick() {
                // Confirming cancels the upload through the fragment, then dismisses the prompt
                // and finishes the screen.
                postVideoFragment.cancelUploadVideo();
                mTipDialogFragment.dismiss();
                ReleaseCommodityActivity2.this.finish();
            }
        });
        mTipDialogFragment.setDialogClickLisenter2(new TipDialogFragment.DialogClickLisenter2() {
            // Choosing cancel takes no action here, so the upload and the screen stay as they are.
            @Override
            public void cancleClick() {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Same rule as the title back button: an upload in progress routes the back press through
        // the cancel prompt.
        if (isVideoUploading) {
            handleCancelUploadVideoDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void getGoodsDetailFail(String error) {
        // A failed load closes the dialog and shows the error, leaving the empty form in place.
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }

    @Override
    public void isVideoUploading(boolean isVideoUploading) {
        // The only place in this class that writes the flag.
        this.isVideoUploading = isVideoUploading;
    }

    /**
     * The URL is not stored here; getJSONObject reads it from postVideoFragment when it builds the
     * payload.
     */
    @Override
    public void onVideoUploadingSuccess(String videoUrl) {

    }
}
