/*
 * Lets the user file a report about a goods item, course, news item, shop, user, group or other
 * target given by refTypeID. onCreate reads the target ids from the Intent and requests the list
 * of report reasons, and initView fills the header from the serialized model for that type.
 * initView also sets either toUserID directly or merchantID. The user picks a reason (mCauseType),
 * enters text and taps the button. When toUserID is still 0, sure first looks up the merchant's
 * user and the report is sent from getUserSuccess; otherwise sure sends it at once, and
 * reportSuccess closes the screen.
 */
package com.alrezo.tornado.ui.commomview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.GetUserView;
import com.alrezo.tornado.contract.ReportReasonView;
import com.alrezo.tornado.contract.ReportView;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.bean.CoursesDetailModel;
import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailContentModel;
import com.alrezo.tornado.model.bean.NewsDetailModel;
import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.model.bean.chatuserdata.ChatUserDataModel;
import com.alrezo.tornado.model.bean.merchantInfos.MerchantModel;
import com.alrezo.tornado.model.bean.reportreason.ReportReasonContentModel;
import com.alrezo.tornado.model.bean.reportreason.ReportReasonModel;
import com.alrezo.tornado.presenter.GetUserPresenter;
import com.alrezo.tornado.presenter.ReportPresenter;
import com.alrezo.tornado.presenter.ReportReasonPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.dialog.ListDialogFragment;
import com.alrezo.tornado.utils.GlideCircleTransform;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import java.util.List;

/**
 * 举报
 */
public class ReportActivity extends BaseDartBarActivity implements ReportView, GetUserView, ReportReasonView {

    /**
     * Child fragment that collects images; its getPicUrls value is read at submit time.
     */
    private UploadMuchPicFragment uploadMuchPicFragment;

    private ReportPresenter reportPresenter;

    private CommodityContentGroupModel commodityDetailsBean;
    private MerchantModel shopDetailsBean;
    private CoursesDetailModel.Content zhiboContentBean;
    private DingchuangDetailContentModel dingchuangDetailContentModel;
    private NewsDetailModel newsDetailModel;

    /**
     * Intent extra keys, each carrying the serialized model or value for one case of initView.
     */
    public static final String COMMODITY_DETAILS_BEAN_KEY = "COMMODITYDETAILSBEAN_KEY";
    public static final String SHOP_DETAILS_BEAN_KEY = "SHOPDETAILSBEAN_KEY";
    public static final String ZHI_BO_BEAN_KEY = "ZHIBOBEAN_KEY";
    public static final String DING_CHUANG_DETAIL_CONTENT_MODEL_KEY = "DINGCHUANGDETAILCONTENTMODEL_KEY";
    public static final String NEWS_DETAIL_MODEL_KEY = "NEWSDETAILMODEL_KEY";
    public static final String CHAT_USER_MODEL_KEY = "CHATUSERMODEL_KEY";
    public static final String CHAT_USER_DATA_KEY = "CHATUSERDATA_KEY";
    public static final String USER_ID_KEY = "SUERID_KEY";
    public static final String GROUP_NAME_KEY = "GROUDNAME_KEY";

    /**
     * Target types passed under REF_TYPEID_KEY; initView switches on them.
     */
    public static final int REF_TYPEID_GOODS = 1;
    public static final int REF_TYPEID_COURSE = 3;
    public static final int REF_TYPEID_NEW = 5;
    public static final int REF_TYPEID_DINGCHUANG = 10;
    public static final int REF_TYPEID_SHOP = 11;
    public static final int REF_TYPEID_USER = 12;
    public static final int REF_TYPEID_GROUP = 13;
    public static final int REF_TYPEID_TEACHER = 14;


    //举报类型
    private int refTypeID;
    public static final String REF_TYPEID_KEY = "refTypeID";

    //内容id
    private int refKeyID;
    public static final String REF_KEYID_KEY = "refKeyID";

    private MyLoadingDialog myLoadingDialog;

    /**
     * Used only while toUserID is 0: sure asks GetUserPresenter for this merchant's user.
     */
    private int merchantID;//商家id
    /**
     * Captured in sure so that getUserSuccess sends the same images as the direct path.
     */
    private String uploadVoucherImg = null;
    /**
     * Report recipient: 0 means not yet known. Course, user and group targets set it in initView,
     * while merchant-based targets leave it 0.
     */
    private int toUserID = 0;

    RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    LinearLayout rlayoutTitlebar;
    ImageView img;
    TextView txtTitle;
    TextView txtType;
    TextView txtReason;
    LinearLayout llayoutChoiceReason;
    EditText etxtContent;
    RelativeLayout rlayoutPicContent;
    Button btnSure;
    LinearLayout activityReport;
    private ListDialogFragment listDialogFragment;

    void clickchoice_reason() {

        // Reasons arrive later through getReportReasonSuccess; until then, or when the list is
        // empty, only a toast is shown.
        if (datasList == null || datasList.size() <= 0) {
            ToastUtil.showToast("没有找到原因");
            return;
        }
        // The dialog is built once from the first non-empty list and reused on later taps.
        if (listDialogFragment == null) {
            listDialogFragment = new ListDialogFragment(datasList);
        }
        listDialogFragment.setClickListenter(new ListDialogFragment.ClickListenter() {
            @Override
            public void clickItem(String strContent, int causeType) {
                // mCauseType stays 0 until a reason is picked, and that value is sent with the
                // report.
                mCauseType = causeType;
                txtReason.setText(strContent);
            }
        });
        listDialogFragment.show(getSupportFragmentManager(), "listDialogFragment");

    }

    private String refStrID;
    public static final String REF_STRING_KEY = "ref_string_key";

    private ReportReasonPresenter reportReasonPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        initViews();
        myLoadingDialog = new MyLoadingDialog(this);
        // Missing extras fall back to 0 for both ids and to null for refStrID.
        refTypeID = getIntent().getIntExtra(REF_TYPEID_KEY, 0);
        refKeyID = getIntent().getIntExtra(REF_KEYID_KEY, 0);
        refStrID = getIntent().getStringExtra(REF_STRING_KEY);
        LLog.d("获取到的参数", "refKeyID:" + refKeyID + "\nrefTypeID:" + refTypeID);
        reportPresenter = new ReportPresenter(this);
        getUserPresenter = new GetUserPresenter(this);
        reportReasonPresenter = new ReportReasonPresenter(this);
        // The loading dialog shown next is closed by either reason callback.
        reportReasonPresenter.getReportReason();
        myLoadingDialog.showDialog();
        // Any exception from initView is only printed, for example when the model extra for the
        // given type is absent, and the header may then stay partly filled.
        try {
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        reportPresenter.detachPresenter();
        getUserPresenter.detachPresenter();
    }

    void sure() {
        // Length is counted in chars: 14 is rejected, 15 and 200 pass, 201 is rejected.
        if (etxtContent.getText().toString().length() < 15 || etxtContent.getText().toString().length() > 200) {
            ToastUtil.showToast("请输入15-200个字符");
            return;
        }
        // Read at submit time so that images added after the screen opened are included.
        uploadVoucherImg = uploadMuchPicFragment.getPicUrls();
        // 0 means the recipient must be resolved from merchantID first, and the report is then
        // sent in getUserSuccess.
        if (toUserID == 0) {
            getUserPresenter.getUser(merchantID);
        } else {
            reportPresenter.report(toUserID, etxtContent.getText().toString(), refTypeID, refKeyID, refStrID, uploadVoucherImg, mCauseType);
            myLoadingDialog.showDialog();

        }

    }

    private void initView() {

        titleRight.setVisibility(View.INVISIBLE);
        titleCenter.setText("举报");
        uploadMuchPicFragment = new UploadMuchPicFragment(9);
        // The upload fragment is placed into the rlayout_pic_content container.
        getSupportFragmentManager().beginTransaction().add(R.id.rlayout_pic_content, uploadMuchPicFragment).commit();
        switch (refTypeID) {
            case REF_TYPEID_COURSE:
                zhiboContentBean = (CoursesDetailModel.Content) getIntent().getSerializableExtra(ZHI_BO_BEAN_KEY);
                // The course's userID arrives as a string; a non-numeric value throws
                // NumberFormatException, which onCreate catches.
                toUserID = Integer.parseInt(zhiboContentBean.course.userID);
                setTopContent(zhiboContentBean.course.courseImg, zhiboContentBean.course.teacherName, "举报类型《直播》");
                break;

            // Targets of this type and the next three carry only a merchantID, so their recipient
            // is looked up when the report is submitted.
            case REF_TYPEID_DINGCHUANG:
                dingchuangDetailContentModel = (DingchuangDetailContentModel) getIntent().getSerializableExtra(DING_CHUANG_DETAIL_CONTENT_MODEL_KEY);
                merchantID = dingchuangDetailContentModel.getMerchantID();
                setTopContent(dingchuangDetailContentModel.getDingChuangImg(), dingchuangDetailContentModel.getDingChuangName(), "举报类型《安全监控》");
                break;
            case REF_TYPEID_NEW:
                newsDetailModel = (NewsDetailModel) getIntent().getSerializableExtra(NEWS_DETAIL_MODEL_KEY);
                setTopContent(newsDetailModel.getContent().getNewsImg(), newsDetailModel.getContent().getTitle(), "举报类型《资讯》");
                merchantID = newsDetailModel.getContent().getMerchantID();
                break;
            case REF_TYPEID_SHOP:
                shopDetailsBean = (MerchantModel) getIntent().getSerializableExtra(SHOP_DETAILS_BEAN_KEY);
                merchantID = shopDetailsBean.getContent().getMerchantID();
                setTopContent(shopDetailsBean.getContent().getLogoUrl(), shopDetailsBean.getContent().getShopName(), "举报类型《店铺》");
                break;
            case REF_TYPEID_GOODS:
                commodityDetailsBean = (CommodityContentGroupModel) getIntent().getSerializableExtra(COMMODITY_DETAILS_BEAN_KEY);
                merchantID = commodityDetailsBean.getContent().getCommodityDetailsModel().getMerchantId();
                setTopContent(commodityDetailsBean.getContent().getCommodityDetailsModel().getGoodsImg(), commodityDetailsBean.getContent().getCommodityDetailsModel().getGoodsName(), "举报类型《商品》");
                break;

            case REF_TYPEID_GROUP:
                // -1 is non-zero, so sure reports directly without a merchant lookup.
                toUserID = -1;
                setTopContent("", getIntent().getStringExtra(GROUP_NAME_KEY), "举报类型《群》");
                break;
            case REF_TYPEID_USER:
                ChatUserDataModel chatUserDataModel = (ChatUserDataModel) getIntent().getSerializableExtra(CHAT_USER_DATA_KEY);
                UserBean userBean = (UserBean) getIntent().getSerializableExtra(CHAT_USER_MODEL_KEY);
                String paths = null;
                String realName = null;
                // Both extras may be present; userBean is read second, so its values win. If
                // neither is present, the image is hidden and toUserID stays 0.
                if (chatUserDataModel != null) {
                    paths = chatUserDataModel.getContent().get(0).getUserImage();
                    realName = chatUserDataModel.getContent().get(0).getUserName();
                    toUserID = chatUserDataModel.getContent().get(0).getUserID();
                }
                if (userBean != null) {
                    paths = userBean.getContent().getUserImage();
                    realName = userBean.getContent().getUserName();
                    toUserID = userBean.getContent().getUserID();
                }
                setTopContent(paths, realName, "举报类型《个人》");
                break;
        }
    }

    private void setTopContent(String path, String title, String type) {
        try {
            // A null or empty path hides the image; the group case always passes "".
            if (TextUtils.isEmpty(path)) {
                img.setVisibility(View.GONE);
            } else {
                // The image is cropped to a circle by GlideCircleTransform.
                Glide.with(this).load(path).apply(new RequestOptions().transform(new GlideCircleTransform())).into(img);
            }
            txtTitle.setText(title);
            txtType.setText(type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reportSuccess(String response) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(response);
        // Only success closes the screen; on failure the entered text stays so the user can try
        // again.
        finish();
    }

    @Override
    public void reportFail(String msg) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(msg);
    }

    private GetUserPresenter getUserPresenter;

    @Override
    public void getUserSuccess(UserBean userBean) {
        UserBean userBean1 = userBean;
        // Without content no report is sent and toUserID stays 0.
        if (userBean1.getContent() != null) {
            toUserID = userBean1.getContent().getUserID();
            // Sends the text as it is now, along with the voucher captured earlier in sure.
            reportPresenter.report(toUserID, etxtContent.getText().toString(), refTypeID, refKeyID, refStrID, uploadVoucherImg, mCauseType);
            myLoadingDialog.showDialog();
        }
    }

    @Override
    public void getUserFail(String msg) {
        // toUserID stays 0, so the next tap on the button retries the lookup.
        ToastUtil.showToast(msg);
    }

    private List<ReportReasonContentModel> datasList;
    private int mCauseType;

    @Override
    public void getReportReasonSuccess(ReportReasonModel reportReasonModel) {
        myLoadingDialog.closeDialog();
        // The reason list is only stored here; the dialog is built from it when the reason row is
        // tapped.
        datasList = reportReasonModel.getContent();
    }

    @Override
    public void getReportReasonFail(String msg) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(msg);
    }

    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        rlayoutTitlebar = (LinearLayout) findViewById(R.id.rlayout_titlebar);
        img = (ImageView) findViewById(R.id.img);
        txtTitle = (TextView) findViewById(R.id.txt_title);
        txtType = (TextView) findViewById(R.id.txt_type);
        txtReason = (TextView) findViewById(R.id.txt_reason);
        llayoutChoiceReason = (LinearLayout) findViewById(R.id.llayout_choice_reason);
        etxtContent = (EditText) findViewById(R.id.etxt_content);
        rlayoutPicContent = (RelativeLayout) findViewById(R.id.rlayout_pic_content);
        btnSure = (Button) findViewById(R.id.btn_sure);
        activityReport = (LinearLayout) findViewById(R.id.activity_report);
        // Click wiring: back closes the screen, the reason row opens the chooser and the button
        // submits.
        titleBack.setOnClickListener(view -> finish());
        llayoutChoiceReason.setOnClickListener(view -> clickchoice_reason());
        btnSure.setOnClickListener(view -> sure());
    }


}
