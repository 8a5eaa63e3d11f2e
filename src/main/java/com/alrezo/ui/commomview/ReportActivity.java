/*
 * Lets the signed-in user report an item, user or group. The caller passes refKeyID, refTypeID and
 * a model extra for that type. initView adds a picture-upload fragment and, by type, fills the
 * header with image, name and label, and sets either merchantID or the reported user's id. Report
 * reasons load in onCreate and are picked from a list dialog, which sets mCauseType. On submit
 * with 15 to 200 characters, the picture URLs are read from the fragment. If the reported user is
 * still unknown, it is first looked up from merchantID and the report is sent from getUserSuccess;
 * otherwise the report is sent at once. Success shows a toast and finishes, and failure shows a
 * toast and stays open.
 */
package com.alrezo.ui.commomview;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alrezo.contract.GetUserView;
import com.alrezo.contract.ReportReasonView;
import com.alrezo.contract.ReportView;
import com.alrezo.model.bean.CommodityContentGroupModel;
import com.alrezo.model.bean.CoursesDetailModel;
import com.alrezo.model.bean.DingchuangDetail.DingchuangDetailContentModel;
import com.alrezo.model.bean.NewsDetailModel;
import com.alrezo.model.bean.UserBean;
import com.alrezo.model.bean.chatuserdata.ChatUserDataModel;
import com.alrezo.model.bean.merchantInfos.MerchantModel;
import com.alrezo.model.bean.reportreason.ReportReasonContentModel;
import com.alrezo.model.bean.reportreason.ReportReasonModel;
import com.alrezo.presenter.GetUserPresenter;
import com.alrezo.presenter.ReportPresenter;
import com.alrezo.presenter.ReportReasonPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.dialog.ListDialogFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.utils.GlideCircleTransform;
import com.alrezo.utils.LLog;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import java.util.List;

/**
 * 举报页面
 */

public class ReportActivity extends BaseActivity implements ReportView, GetUserView, ReportReasonView {
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_type)
    TextView txtType;
    @BindView(R.id.rlayout_pic_content)
    RelativeLayout rlayoutPicContent;
    @BindView(R.id.etxt_content)
    EditText etxtContent;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.activity_report)
    LinearLayout activityReport;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.txt_reason)
    TextView txtReason;
    @BindView(R.id.llayout_choice_reason)
    LinearLayout llayoutChoiceReason;


    private ReportPresenter reportPresenter;
    private GetUserPresenter getUserPresenter;
    private UploadMuchPicFragment uploadMuchPicFragment;
    private ReportReasonPresenter reportReasonPresenter;

    /**
     * Intent key for the id of the reported item. When the extra is absent, onCreate reads 0.
     */
    public  static final String REFKEYID_KEY = "refKeyID";
    //业务ID/主键ID； 如直播，商品，店铺等…
    public  static final String REFTYPEID_KEY = "refTypeID";
    //1：商品，3：课程，5：资讯，10：党彩，11：店铺，12：个人，13：群，14：老师、导师


    public static  final int REFTYPEID_GOODS = 1;
    public static  final int REFTYPEID_SHOP = 11;
    public static  final int REFTYPEID_COURSE = 3;
    public static  final int REFTYPEID_NEW = 5;
    public static  final int REFTYPEID_DINGCHUANG = 10;
    public static  final int REFTYPEID_USER = 12;
    public static  final int REFTYPEID_GROUP = 13;
    public static  final int REFTYPEID_TEACHER = 14;


    //入参



    public static final String COMMODITYDETAILSBEAN_KEY = "COMMODITYDETAILSBEAN_KEY";
    public static final String DINGCHUANGDETAILCONTENTMODEL_KEY = "DINGCHUANGDETAILCONTENTMODEL_KEY";
    public static final String NEWSDETAILMODEL_KEY = "NEWSDETAILMODEL_KEY";
    public static final String SHOPDETAILSBEAN_KEY = "SHOPDETAILSBEAN_KEY";
    public static final String CHATUSERDATA_KEY = "CHATUSERDATA_KEY";
    public static final String GROUDNAME_KEY = "GROUDNAME_KEY";
    public static final String SUERID_KEY = "SUERID_KEY";
    public static final String ZHIBOBEAN_KEY = "ZHIBOBEAN_KEY";//直播


    private CommodityContentGroupModel commodityDetailsBean;
    private DingchuangDetailContentModel dingchuangDetailContentModel;
    private NewsDetailModel newsDetailModel;
    private CoursesDetailModel.Content zhiboContentBean;
    private MerchantModel shopDetailsBean;
    private ChatUserDataModel chatUserDataModel;

    /**
     * refKeyID and refTypeID are both sent with the report. For the group type, initView rewrites
     * refKeyID before it is sent.
     */
    private int refKeyID;
    private int refTypeID;
    /**
     * Filled from the upload fragment only when the user submits, so pictures added at any time
     * before the tap are included.
     */
    private String uploadVoucherImg = null;
    /**
     * Set by the goods, news, type 10 and shop cases. It is only used to look up the user to
     * report when toUserID is still 0.
     */
    private int merchantID;
    /**
     * 0 means the reported user is not known yet. The course, user and group cases set it
     * directly, and getUserSuccess fills it in for the other cases.
     */
    private int toUserID = 0;
    /**
     * Stays 0 except for the group type, where it takes the incoming refKeyID.
     */
    private int refStrID = 0;

    private MyLoadingDialog myLoadingDialog;

    @OnClick(R.id.title_back)
    public void backClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        myLoadingDialog = new MyLoadingDialog(this);
        //目前存在的类型 1：商品，5：资讯，3：课程，10：党彩，12：个人，11：店铺，13：群。
        refKeyID = getIntent().getIntExtra(REFKEYID_KEY, 0);
        refTypeID = getIntent().getIntExtra(REFTYPEID_KEY, 0);
        LLog.d("获取到的参数", "refKeyID:" + refKeyID + "\n" + "refTypeID:" + refTypeID);
        reportPresenter = new ReportPresenter(this);
        getUserPresenter = new GetUserPresenter(this);
        reportReasonPresenter = new ReportReasonPresenter(this);

        reportReasonPresenter.getReportReason();//获取

        // This dialog is closed only by the report-reason callbacks, not by initView.
        myLoadingDialog.showDialog();
        // Any exception while reading the extras or filling the header is caught here, so the
        // screen still opens. Fields not yet assigned keep their defaults, such as merchantID and
        // toUserID of 0.
        try {
            initView();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        reportPresenter.detachPresenter();
        getUserPresenter.detachPresenter();
    }

    @OnClick(R.id.btn_sure)
    void sure() {
        // Checks the String length in UTF-16 units, inclusive at both ends. For example, 14
        // characters only show the toast, while 15 or 200 go on to submit.
        if (etxtContent.getText().toString().length() >= 15 && etxtContent.getText().toString().length() <= 200) {
            uploadVoucherImg = uploadMuchPicFragment.getPicUrls();
            // With no known user, the lookup by merchantID runs first and the report is sent later
            // from getUserSuccess. No loading dialog is shown during the lookup.
            if (toUserID == 0) {
                getUserPresenter.getUser(merchantID);
            } else {
                // The reporter's id comes from the static user held by LauncherActivity.
                // mCauseType is 0 if no reason was picked.
                reportPresenter.report(LauncherActivity.userBean.content.userID, toUserID, etxtContent.getText().toString(), refTypeID, refKeyID, refStrID, uploadVoucherImg,mCauseType);
                myLoadingDialog.showDialog();
            }
        } else {
            ToastUtil.showToast("请输入15-200个字符");
        }
    }

    private void initView() {
        titleRight.setVisibility(View.INVISIBLE);
        titleCenter.setText("举报");
        uploadMuchPicFragment = new UploadMuchPicFragment(9);
        // Places the picture-upload fragment into the rlayout_pic_content container. sure() later
        // asks this fragment for its URLs.
        getSupportFragmentManager().beginTransaction().add(R.id.rlayout_pic_content, uploadMuchPicFragment).commit();
        // Any refTypeID not listed here, including the default 0, matches no case. The header then
        // stays empty and both merchantID and toUserID remain 0.
        switch (refTypeID) {
            //目前存在的类型 1：商品，5：资讯，3：课程，10：党彩，12：个人，11：店铺，13：群。
            case REFTYPEID_GOODS://1：商品
                commodityDetailsBean = (CommodityContentGroupModel) getIntent().getSerializableExtra(COMMODITYDETAILSBEAN_KEY);
                merchantID = commodityDetailsBean.getContent().getMerchantModel().getMerchantID();
                setTopContent(commodityDetailsBean.getContent().getCommodityDetailsModel().getGoodsImg(), commodityDetailsBean.getContent().getCommodityDetailsModel().getGoodsName(), "举报类型《商品》");
                break;
            case REFTYPEID_COURSE://3：课程
                zhiboContentBean = (CoursesDetailModel.Content) getIntent().getSerializableExtra(ZHIBOBEAN_KEY);
                // userID is a String in the course model. A non-numeric value makes parseInt
                // throw, which the catch in onCreate absorbs.
                toUserID = Integer.parseInt(zhiboContentBean.course.userID);
                setTopContent(zhiboContentBean.course.courseImg, zhiboContentBean.course.teacherName, "举报类型《直播》");
                break;
            case REFTYPEID_NEW://5：资讯
                newsDetailModel = (NewsDetailModel) getIntent().getSerializableExtra(NEWSDETAILMODEL_KEY);
                merchantID = newsDetailModel.getContent().getMerchantID();
                setTopContent(newsDetailModel.getContent().getNewsImg(), newsDetailModel.getContent().getTitle(), "举报类型《资讯》");
                break;
            case REFTYPEID_DINGCHUANG://10：党彩
                dingchuangDetailContentModel = (DingchuangDetailContentModel) getIntent().getSerializableExtra(DINGCHUANGDETAILCONTENTMODEL_KEY);
                merchantID = dingchuangDetailContentModel.getMerchantID();
                setTopContent(dingchuangDetailContentModel.getDingChuangImg(), dingchuangDetailContentModel.getDingChuangName(), "举报类型《安全监控》");
                break;
            case REFTYPEID_SHOP://11：店铺
                shopDetailsBean = (MerchantModel) getIntent().getSerializableExtra(SHOPDETAILSBEAN_KEY);
                merchantID = shopDetailsBean.getContent().getMerchantID();
                setTopContent(shopDetailsBean.getContent().getLogoUrl(), shopDetailsBean.getContent().getShopName(), "举报类型《店铺》");
                break;
            case REFTYPEID_USER://12：个人
                chatUserDataModel = (ChatUserDataModel) getIntent().getSerializableExtra(CHATUSERDATA_KEY);
                // Only the first entry of the content list is used. An empty list throws here, and
                // onCreate's catch absorbs it.
                toUserID = chatUserDataModel.getContent().get(0).getUserID();
                setTopContent(chatUserDataModel.getContent().get(0).getUserImage(), chatUserDataModel.getContent().get(0).getUserName(), "举报类型《个人》");
                break;
            case REFTYPEID_GROUP://13：群
                // The group id moves into refStrID and refKeyID becomes 1. For example, an
                // incoming refKeyID of 42 is sent as refStrID 42 and refKeyID 1.
                refStrID = refKeyID;
                refKeyID = 1;
                // If SUERID_KEY is absent, toUserID stays 0 and submission goes through the
                // getUser lookup with merchantID 0.
                toUserID = getIntent().getIntExtra(SUERID_KEY, 0);
                setTopContent("", getIntent().getStringExtra(GROUDNAME_KEY), "举报类型《群》");
                break;
        }
    }

    private void setTopContent(String uiImg, String title, String reportType) {
        // Failures in loading the image or setting the text are caught and ignored, leaving the
        // header partly filled.
        try {
            LLog.d("tupian", "url:" + uiImg);
            // Loads the image with GlideCircleTransform applied.
            Glide.with(this).load(uiImg).apply(new RequestOptions()
                    .transform(new GlideCircleTransform())).into(img);
            txtTitle.setText(title);
            txtType.setText(reportType);
        } catch (Exception e) {

        }
    }

    @Override
    public void reportSuccess(String reponse) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(reponse);
        finish();
    }

    /**
     * Cause type of the reason picked in the list dialog. It stays 0 until the user picks one.
     */
    private int mCauseType;

    @Override
    public void reportFail(String error) {
        myLoadingDialog.closeDialog();
        // The screen stays open with the entered text and pictures, so the user can tap submit
        // again.
        ToastUtil.showToast(error);
    }

    @Override
    public void getUserSuccess(UserBean userBean) {
        // With null content nothing is sent and no message is shown.
        if (userBean.content != null) {
            // Storing the id means a later submit, for example after reportFail, skips the lookup
            // and reports directly.
            toUserID = userBean.content.userID;
            reportPresenter.report(LauncherActivity.userBean.content.userID, toUserID, etxtContent.getText().toString(), refTypeID, refKeyID, refStrID, uploadVoucherImg,mCauseType);
            myLoadingDialog.showDialog();
        }
    }

    @Override
    public void getUserFail(String error) {
        ToastUtil.showToast(error);
    }



    @OnClick(R.id.llayout_choice_reason)
    void clickchoice_reason() {
        // datasList stays null until getReportReasonSuccess runs. Both a failed load and an empty
        // list end in the toast.
        if(datasList!=null&&datasList.size()>0) {
            // The dialog is created once and reused, and its listener is set again before each
            // show.
            if (listDialogFragment == null) {
                listDialogFragment = new ListDialogFragment(datasList);
            }
            listDialogFragment.setClickListenter(new ListDialogFragment.ClickListenter() {
                @Override
                public void clickItem(String cnotent,int causeType) {
                    // Both the cause type sent with the report and the text shown on screen come
                    // from the tapped item.
                    mCauseType=causeType;
                    txtReason.setText(cnotent);
                }
            });
            listDialogFragment.show(getSupportFragmentManager(), "listDialogFragment");
        }else {
            ToastUtil.showToast("没有找到原因");
        }

    }

    private ListDialogFragment listDialogFragment;
    private List<ReportReasonContentModel> datasList;

    @Override
    public void getReportReasonSuccess(ReportReasonModel reportReasonModel) {
        myLoadingDialog.closeDialog();
        // Supplies the list that clickchoice_reason requires before it will open the dialog.
        datasList=reportReasonModel.getContent();
    }

    @Override
    public void getReportReasonFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }

}
