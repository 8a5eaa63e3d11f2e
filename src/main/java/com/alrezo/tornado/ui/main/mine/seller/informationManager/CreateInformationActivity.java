/*
 * Form for creating a news item, or editing one when started with a non-zero keyID and a
 * NewsDetailModel. The user fills in a title, one picture held by UploadMuchPicFragment, a main
 * type from two mutually exclusive checkboxes ("5" or "4"), and a sub-type chosen in
 * ChoiceTypePopup. Content and notice text are edited in EditDetailActivity. They come back
 * through onActivityResult or as FirstEvent messages on the EventBus, and the same channel also
 * delivers the sub-type. clickRelease checks every field in turn, then hands everything to
 * CreateNewsPresenter. Its success callback closes the screen with RESULT_OK, and its failure
 * callback leaves the form open.
 */
package com.alrezo.tornado.ui.main.mine.seller.informationManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.CreateNewsView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.NewsDetailModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.CreateNewsPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.commomview.UploadMuchPicFragment;
import com.alrezo.tornado.ui.main.mine.seller.releaseCommodity.EditDetailActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.popupwindow.ChoiceTypePopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CreateInformationActivity extends BaseDartBarActivity implements CreateNewsView {

    RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    EditText etxtNewsTitleName;
    FrameLayout mFrameLayoutPickerPicture;
    CheckBox cboxModernAgriculture;
    CheckBox cboxAgricultureService;
    TextView txtSencondType;
    RelativeLayout rlayoutOpenType;
    TextView txtContentTip;
    LinearLayout llayoutContents;
    TextView txtNoticeTip;
    LinearLayout llayoutNotices;
    Button btnRelease;
    LinearLayout mRlayoutTitlebar;
    LinearLayout activityCreateConsultation;
    /**
     * Extra keys shared by newIntent, which writes them, and onCreate, which reads them.
     */
    private static String newsDetailModel_key = "newsDetailModel_key";
    private static String keyID_key = "keyID_key";
    /**
     * Zero means create mode. Any other value is sent to createNews and enables reading the
     * NewsDetailModel extra.
     */
    private int keyID;
    private NewsDetailModel newsDetailModel;
    private String contentStr = "";
    private String zhanjiagonggaoStr = "";
    /**
     * These distinguish the two EditDetailActivity launches when onActivityResult runs.
     */
    private static final int REQUEST_CODE_CONTENT = 1024;
    private static final int REQUEST_CODE_NOTICE = 1025;
    private UploadMuchPicFragment mUploadMuchPicFragment;
    /**
     * Both are numeric ids kept as strings and parsed with Integer.parseInt only at release. An
     * empty typeID2 means no sub-type has been chosen yet.
     */
    private String typeID;
    private String typeID2;

    /**
     * Keeps the two checkboxes exclusive. It also clears the sub-type and resets its label,
     * because a sub-type chosen earlier belonged to the other main type.
     */
    void clickmodernAgriculture() {
        typeID = "5";
        cboxAgricultureService.setChecked(false);
        txtSencondType.setText("子分类");
        typeID2 = "";
    }

    void clickagricultureService() {
        typeID = "4";
        cboxModernAgriculture.setChecked(false);
        txtSencondType.setText("子分类");
        typeID2 = "";
    }

    private ChoiceTypePopup choiceTypePopup;

    /**
     * The popup is built with the current main type, so one must be set first.
     */
    void clickopenType() {
        if (TextUtils.isEmpty(typeID)) {
            ToastUtil.showToast("请选择资讯分类");
            return;
        }
        choiceTypePopup = new ChoiceTypePopup(this, typeID, 0);
        choiceTypePopup.showAtLocation(rlayoutOpenType, Gravity.TOP, 0, 0);
    }

    void clickllayoutContents() {
        // Opens the editor prefilled with the current content. The edited text comes back in
        // onActivityResult under REQUEST_CODE_CONTENT.
        startActivityForResult(EditDetailActivity.newIntent(this, 7, contentStr), REQUEST_CODE_CONTENT);
    }

    void clickllayoutNotices() {
        startActivityForResult(EditDetailActivity.newIntent(this, 8, zhanjiagonggaoStr), REQUEST_CODE_NOTICE);
    }

    /**
     * Checks run in a fixed order: title, picture URL, both type ids, content, notice. Only the
     * first missing field is reported. The loading dialog opened here is closed by
     * createNewsSuccess or createNewsFail.
     */
    void clickRelease() {

        if (TextUtils.isEmpty(etxtNewsTitleName.getText().toString())) {
            Toast.makeText(this, "请填写标题", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mUploadMuchPicFragment.getPicUrl())) {
            ToastUtil.showToast("请上传咨询图片");
            return;
        }
        if (TextUtils.isEmpty(typeID) || TextUtils.isEmpty(typeID2)) {
            Toast.makeText(this, "请选择分类", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(contentStr)) {
            Toast.makeText(this, "请设置内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(zhanjiagonggaoStr)) {
            Toast.makeText(this, "请设置展家公告", Toast.LENGTH_SHORT).show();
            return;
        }

        myLoadingDialog.showDialog();

        // keyID is 0 for a new item and the existing item's id when editing. zhaiyao is whatever
        // summary handleMessage or the edit-mode prefill last stored.
        createNewsPresenter.createNews(FengViewModel.getUserBean().getMerchantID(),
                etxtNewsTitleName.getText().toString(), Integer.parseInt(typeID), Integer.parseInt(typeID2),
                mUploadMuchPicFragment.getPicUrl(), zhaiyao, contentStr, zhanjiagonggaoStr, keyID);
    }

    private CreateNewsPresenter createNewsPresenter;

    private MyLoadingDialog myLoadingDialog;

    public static void editIntenThere(Context mContext, int keyID, NewsDetailModel newsDetailModel) {
        mContext.startActivity(newIntent(mContext, keyID, newsDetailModel));
    }

    /**
     * The model travels as a Serializable in a Bundle, and keyID as a separate int extra.
     */
    public static Intent newIntent(Context mContext, int keyID, NewsDetailModel newsDetailModel) {
        Intent intent = new Intent(mContext, CreateInformationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(newsDetailModel_key, newsDetailModel);
        intent.putExtras(bundle);
        intent.putExtra(keyID_key, keyID);
        return intent;
    }

    /**
     * Sets no extras, so onCreate reads keyID as 0 and opens the form in create mode.
     */
    public static void intentThere(Context mContext) {
        mContext.startActivity(new Intent(mContext, CreateInformationActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_news);
        // View lookup must come before initView, which sets text and checkbox state on these
        // views.
        initViews();

        keyID = getIntent().getIntExtra(keyID_key, 0);
        // The detail model is read only in edit mode. Otherwise it stays null and the picture
        // callback skips the prefill.
        if (keyID != 0) {
            newsDetailModel = (NewsDetailModel) getIntent().getSerializableExtra(newsDetailModel_key);
        }
        initView();

        // Registered for FirstEvent messages until onDestroy unregisters.
        EventBus.getDefault().register(this);

        createNewsPresenter = new CreateNewsPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        createNewsPresenter.detachPresenter();
    }

    private String zhaiyao = "";
    private String newsImg = "";

    private void handleMessage(String message) {
        zhaiyao = "";
        newsImg = "";
        if (message.contains("<img style=\"deviceWidth:100%\" src=\"")) {
            message = message.replace("<img style=\"deviceWidth:100%\" src=\"", ",");
            message = message.replace("\"/>\n", ",");
            String[] messges = message.split(",");
            LLog.d("目标数组", messges[0]);
            for (String part : messges) {
                if (part.contains("http://")) {
                    if (newsImg.length() == 0) {
                        newsImg = part;
                    }
                } else {
                    zhaiyao += part;
                }
            }
        } else {
            zhaiyao = message;
        }
        LLog.d("目标数据", "newsImg:" + newsImg + "\nzhaiyao:" + zhaiyao);
    }

    private void initView() {
        titleCenter.setText("资讯管理");
        titleRight.setVisibility(View.INVISIBLE);

        myLoadingDialog = new MyLoadingDialog(this);

        // Create mode starts with main type "5" checked. Edit mode may switch it later in
        // onViewCreated.
        cboxAgricultureService.setChecked(false);
        cboxModernAgriculture.setChecked(true);
        typeID = "5";

        // A fragment restored with the activity is reused. A new one is added only when none is
        // attached to the frame.
        FragmentManager mFragmentManager = getSupportFragmentManager();
        mUploadMuchPicFragment = (UploadMuchPicFragment) mFragmentManager
                .findFragmentById(R.id.frame_layout_picker_picture);
        if (mUploadMuchPicFragment == null) {
            mUploadMuchPicFragment = new UploadMuchPicFragment(1);
            mFragmentManager.beginTransaction()
                    .add(R.id.frame_layout_picker_picture, mUploadMuchPicFragment)
                    .commit();
        }
        mUploadMuchPicFragment.setCallbacks(new UploadMuchPicFragment.Callbacks() {
            @Override
            public void onUpdateSuccess(String picUrl) {

            }

            @Override
            public void onDataSetChange() {

            }

            // Prefill waits for the picture fragment's view, so notifyPic can show the saved
            // image. Only types 4 and 5 change the checkboxes. Other values keep the default "5".
            @Override
            public void onViewCreated() {
                if (newsDetailModel != null) {
                    etxtNewsTitleName.setText(newsDetailModel.getContent().getTitle());

                    if (newsDetailModel.getContent().getTypeID() == 4) {
                        cboxAgricultureService.setChecked(true);
                        cboxModernAgriculture.setChecked(false);
                        typeID = "4";
                    } else if (newsDetailModel.getContent().getTypeID() == 5) {
                        cboxAgricultureService.setChecked(false);
                        cboxModernAgriculture.setChecked(true);
                        typeID = "5";
                    }

                    txtSencondType.setText(newsDetailModel.getContent().getTypeID2Name());
                    // Concatenating with "" turns the numeric sub-type id into the string form
                    // used at release.
                    typeID2 = "" + newsDetailModel.getContent().getTypeID2();

                    contentStr = newsDetailModel.getContent().getContent();
                    zhanjiagonggaoStr = newsDetailModel.getContent().getMerchantNotice();
                    txtContentTip.setText("已设置");
                    txtNoticeTip.setText("已设置");

                    zhaiyao = newsDetailModel.getContent().getDescription();

                    mUploadMuchPicFragment.notifyPic(newsDetailModel.getContent().getNewsImg());
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor leaves the current text unchanged. A returned empty string clears the
        // field and shows 未编辑.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CONTENT:
                    if (!TextUtils.isEmpty(data.getExtras().getString("exrea_detail_content"))) {
                        txtContentTip.setText("已设置");
                        contentStr = data.getExtras().getString("exrea_detail_content");
                    } else {
                        txtContentTip.setText("未编辑");
                        contentStr = "";
                    }
                    break;
                case REQUEST_CODE_NOTICE:
                    if (!TextUtils.isEmpty(data.getExtras().getString("exrea_detail_content"))) {
                        txtNoticeTip.setText("已设置");
                        zhanjiagonggaoStr = data.getExtras().getString("exrea_detail_content");
                    } else {
                        txtNoticeTip.setText("未编辑");
                        zhanjiagonggaoStr = "";
                    }
                    break;
            }
        }
    }


    /**
     * With no thread mode given, EventBus runs this on the thread that posted the event.
     */
    @Subscribe
    public void onEvent(FirstEvent event) {

        if (TextUtils.isEmpty(event.getMsg()))
            return;

        // The expected form is "childType,<label>,<id>". Any other number of comma-separated parts
        // is ignored.
        if (event.getMsg().startsWith("childType")) {
            String[] indexService = event.getMsg().split(",");

            if (indexService.length == 3) {
                txtSencondType.setText(indexService[1]);
                typeID2 = indexService[2];
            }
        }
        // The expected form is "ImgAndWord@&@&@@<4 or 5>@&@&@@<text>". 4 sets the content and also
        // derives zhaiyao through handleMessage. 5 sets the notice only.
        if (event.getMsg().startsWith("ImgAndWord")) {
            String[] indexService = event.getMsg().split("@&@&@@");

            if (indexService.length == 3) {
                if (indexService[1].equals("4")) {
                    txtContentTip.setText("已设置");
                    contentStr = indexService[2];
                    LLog.d("内容", contentStr);
                    handleMessage(contentStr);
                } else if (indexService[1].equals("5")) {
                    txtNoticeTip.setText("已设置");
                    zhanjiagonggaoStr = indexService[2];
                    LLog.d("展家公告", zhanjiagonggaoStr);
                }
            }
        }
    }

    @Override
    public void createNewsSuccess(BaseModel baseModel) {
        ToastUtil.showToast("发布成功");
        myLoadingDialog.closeDialog();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void createNewsFail(String errorMsg) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(errorMsg);
    }

    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        etxtNewsTitleName = (EditText) findViewById(R.id.etxt_news_title_name);
        mFrameLayoutPickerPicture = (FrameLayout) findViewById(R.id.frame_layout_picker_picture);
        cboxModernAgriculture = (CheckBox) findViewById(R.id.cbox_modern_agriculture);
        cboxAgricultureService = (CheckBox) findViewById(R.id.cbox_agriculture_service);
        txtSencondType = (TextView) findViewById(R.id.txt_sencond_type);
        rlayoutOpenType = (RelativeLayout) findViewById(R.id.rlayout_open_type);
        txtContentTip = (TextView) findViewById(R.id.txt_content_tip);
        llayoutContents = (LinearLayout) findViewById(R.id.llayout_contents);
        txtNoticeTip = (TextView) findViewById(R.id.txt_notice_tip);
        llayoutNotices = (LinearLayout) findViewById(R.id.llayout_notices);
        btnRelease = (Button) findViewById(R.id.btn_release);
        activityCreateConsultation = (LinearLayout) findViewById(R.id.activity_create_consultation);

        titleBack.setOnClickListener(v -> finish());
        cboxModernAgriculture.setOnClickListener(v -> clickmodernAgriculture());
        cboxAgricultureService.setOnClickListener(v -> clickagricultureService());
        rlayoutOpenType.setOnClickListener(v -> clickopenType());
        llayoutContents.setOnClickListener(v -> clickllayoutContents());
        llayoutNotices.setOnClickListener(v -> clickllayoutNotices());
        btnRelease.setOnClickListener(v -> clickRelease());
    }
}
