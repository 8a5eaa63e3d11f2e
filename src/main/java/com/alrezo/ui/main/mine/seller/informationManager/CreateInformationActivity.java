/*
 * Collects a news item's title, one uploaded picture, a top-level type ("5" or "4", from two
 * checkboxes that exclude each other), a sub-type, body content and notice text, then submits them
 * all through CreateNewsPresenter. Content and notice arrive either as results from
 * EditDetailActivity or as EventBus FirstEvent messages, while the sub-type arrives only through
 * onEvent. When started with a non-zero keyID, the NewsDetailModel extra fills in the form once
 * the picture fragment reports that its view exists. onCreate binds views before initView uses
 * them, registers with EventBus, and onDestroy unregisters. The presenter callbacks close the
 * loading dialog and, on success, finish the screen.
 */
package com.alrezo.ui.main.mine.seller.informationManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.contract.CreateNewsView;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.NewsDetailModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.CreateNewsPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.commomview.UploadMuchPicFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.main.mine.seller.releaseCommodity.EditDetailActivity;
import com.alrezo.utils.LLog;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;
import com.alrezo.view.popupwindow.ChoiceTypePopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CreateInformationActivity extends BaseActivity implements CreateNewsView {
    /**
     * These request codes tell onActivityResult which EditDetailActivity launch is returning, so
     * content and notice results don't overwrite each other.
     */
    private static final int REQUEST_CODE_CONTENT = 0x0400;
    private static final int REQUEST_CODE_NOTICE = 0x0401;
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.etxt_news_title_name)
    EditText etxtNewsTitleName;
    @BindView(R.id.txt_sencond_type)
    TextView txtSencondType;
    @BindView(R.id.rlayout_open_type)
    RelativeLayout rlayoutOpenType;
    @BindView(R.id.txt_content_tip)
    TextView txtContentTip;
    @BindView(R.id.btn_release)
    Button btnRelease;
    @BindView(R.id.activity_create_consultation)
    LinearLayout activityCreateConsultation;
    @BindView(R.id.txt_notice_tip)
    TextView txtNoticeTip;
    @BindView(R.id.cbox_modern_agriculture)
    CheckBox cboxModernAgriculture;
    @BindView(R.id.cbox_agriculture_service)
    CheckBox cboxAgricultureService;
    @BindView(R.id.llayout_contents)
    LinearLayout llayoutContents;
    @BindView(R.id.llayout_notices)
    LinearLayout llayoutNotices;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout mRlayoutTitlebar;
    @BindView(R.id.frame_layout_picker_picture)
    FrameLayout mFrameLayoutPickerPicture;

    /**
     * Holds the top-level type as a string. initView defaults it to "5", and the checkbox handlers
     * and edit-mode prefill switch it between "5" and "4".
     */
    private String typeID;
    /**
     * Zero means a new item. A non-zero value comes from the intent, enables reading the model,
     * and is passed unchanged to createNews.
     */
    private int keyID;
    private NewsDetailModel newsDetailModel;
    /**
     * Sub-type id kept as a string. It is reset to "" whenever the top-level type changes, so
     * clickRelease refuses to submit until a new sub-type is picked.
     */
    private String typeID2;
    /**
     * These start empty so that clickRelease blocks submission until both content and notice have
     * been set.
     */
    private String contentStr = "";
    private String zhanjiagonggaoStr = "";
    /**
     * Rebuilt by handleMessage from incoming content. Only zhaiyao is passed to createNews.
     */
    private String newsImg = "";
    private String zhaiyao = "";
    private MyLoadingDialog myLoadingDialog;
    private UploadMuchPicFragment mUploadMuchPicFragment;
    private ChoiceTypePopup choiceTypePopup;

    private CreateNewsPresenter createNewsPresenter;
    /**
     * Extra keys shared by newIntent, which writes them, and onCreate, which reads them.
     */
    private static String newsDetailModel_key = "newsDetailModel_key";
    private static String keyID_key = "keyID_key";
    @OnClick(R.id.title_back)
    void clickback() {
        finish();
    }

    /**
     * Unchecks the other box to keep only one type selected. It also clears the sub-type, because
     * a sub-type chosen earlier belongs to the previous top-level type.
     */
    @OnClick(R.id.cbox_modern_agriculture)
    void clickmodernAgriculture() {
        typeID = "5";
        cboxAgricultureService.setChecked(false);
        txtSencondType.setText("子分类");
        typeID2 = "";
    }

    @OnClick(R.id.cbox_agriculture_service)
    void clickagricultureService() {
        typeID = "4";
        cboxModernAgriculture.setChecked(false);
        txtSencondType.setText("子分类");
        typeID2 = "";
    }

    /**
     * The popup is built for the current typeID, so a type must exist first. onEvent accepts the
     * chosen sub-type from a message starting with "childType".
     */
    @OnClick(R.id.rlayout_open_type)
    void clickopenType() {
        if (TextUtils.isEmpty(typeID)) {
            ToastUtil.showToast("请选择资讯分类");
        } else {
            choiceTypePopup = new ChoiceTypePopup(this, typeID, 0);
            choiceTypePopup.showAtLocation(rlayoutOpenType, Gravity.TOP, 0, 0);
        }
    }

    @OnClick(R.id.llayout_contents)
    public void clickllayoutContents() {
        // Passes the current contentStr so the editor opens with the existing text. The edited
        // text comes back under REQUEST_CODE_CONTENT.
        startActivityForResult(EditDetailActivity.newIntent(this, 7, contentStr), REQUEST_CODE_CONTENT);
    }

    @OnClick(R.id.llayout_notices)
    public void clickllayoutNotices() {
        startActivityForResult(EditDetailActivity.newIntent(this, 8, zhanjiagonggaoStr), REQUEST_CODE_NOTICE);
    }

    /**
     * Checks run in a fixed order and show only the first failure message. Both type ids are
     * parsed as ints and the merchant id is read from the static LauncherActivity.userBean. The
     * dialog shown here is closed by createNewsSuccess or createNewsFail.
     */
    @OnClick(R.id.btn_release)
    public void clickRelease() {
        //基本信息
        if (TextUtils.isEmpty(etxtNewsTitleName.getText().toString())) {
            Toast.makeText(this, "请填写标题", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mUploadMuchPicFragment.getPicUrl())) {
            ToastUtil.showToast("请上传咨询图片");
        } else if (TextUtils.isEmpty(typeID) || TextUtils.isEmpty(typeID2)) {
            Toast.makeText(this, "请选择分类", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(contentStr)) {
            Toast.makeText(this, "请设置内容", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(zhanjiagonggaoStr)) {
            Toast.makeText(this, "请设置展家公告", Toast.LENGTH_SHORT).show();
        } else {
            myLoadingDialog.showDialog();
            createNewsPresenter.createNews(LauncherActivity.userBean.content.merchantID,
                    etxtNewsTitleName.getText().toString(),
                    Integer.parseInt(typeID),
                    Integer.parseInt(typeID2),
                    mUploadMuchPicFragment.getPicUrl(),
                    zhaiyao, contentStr,
                    zhanjiagonggaoStr,
                    keyID);
        }
    }

    /**
     * Opens the screen in edit mode. keyID must be non-zero, or onCreate ignores the model.
     */
    public static void editIntenThere(Context context, int keyID, NewsDetailModel newsDetailModel) {
        context.startActivity(newIntent(context, keyID, newsDetailModel));
    }

    /**
     * The model travels as a Serializable extra next to the int keyID.
     */
    public static Intent newIntent(Context packageContext, int keyID, NewsDetailModel newsDetailModel) {
        Intent intent = new Intent(packageContext, CreateInformationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(newsDetailModel_key, newsDetailModel);
        intent.putExtras(bundle);
        intent.putExtra(keyID_key,keyID);
        return intent;
    }

    /**
     * No extras are added, so keyID reads as 0 and the screen starts empty in create mode.
     */
    public static void intentThere(Context context) {
        Intent intent = new Intent(context, CreateInformationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_news);
        ButterKnife.bind(this);

        keyID = getIntent().getIntExtra(keyID_key,0);
        if(keyID!=0){
            newsDetailModel = (NewsDetailModel) getIntent().getSerializableExtra(newsDetailModel_key);
        }

        // initView runs after ButterKnife.bind because it writes to the bound views.
        initView();
        //sub注册
        EventBus.getDefault().register(this);

        createNewsPresenter = new CreateNewsPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
        createNewsPresenter.detachPresenter();
    }

    private void handleMessage(String contentStr) {
        zhaiyao = "";
        newsImg = "";
        if (contentStr.contains("<img style=\"deviceWidth:100%\" src=\"")) {
            String replaced = contentStr.replace("<img style=\"deviceWidth:100%\" src=\"", ",").replace("\"/>\n", ",");
            String[] tagArray = replaced.split(",");
            LLog.d("目标数组", tagArray[0]);
            for (String s : tagArray) {
                if (s.contains("http://")) {
                    if (newsImg.length() == 0) {
                        newsImg = s;
                    }
                } else {
                    zhaiyao = zhaiyao + s;
                }
            }
        } else {
            // Content with no image tag is copied whole into zhaiyao.
            zhaiyao = contentStr;
        }
        LLog.d("目标数据", "newsImg:" + newsImg + "\n" + "zhaiyao:" + zhaiyao);
    }

    private void initView() {
        titleCenter.setText("资讯管理");
        titleRight.setVisibility(View.INVISIBLE);
        myLoadingDialog = new MyLoadingDialog(this);

        //默认选择第一种分类
        cboxAgricultureService.setChecked(false);
        // The default selection matches what clickmodernAgriculture sets, so typeID agrees with
        // the checked box.
        cboxModernAgriculture.setChecked(true);
        typeID = "5";


        FragmentManager fragmentManager = getSupportFragmentManager();
        // On recreation the existing fragment is reused, and a new one is added only when none is
        // found. This avoids stacking two fragments in the frame.
        mUploadMuchPicFragment = (UploadMuchPicFragment) fragmentManager.findFragmentById(R.id.frame_layout_picker_picture);
        if (mUploadMuchPicFragment == null) {
            mUploadMuchPicFragment = new UploadMuchPicFragment(1);
            fragmentManager.beginTransaction().add(R.id.frame_layout_picker_picture, mUploadMuchPicFragment).commit();
        }
        // Callbacks are attached to both new and restored fragments, since a restored fragment
        // would otherwise report to no one.
        mUploadMuchPicFragment.setCallbacks(new UploadMuchPicFragment.Callbacks() {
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
                    // Stored as a string so clickRelease checks and parses it the same way as a
                    // value from onEvent.
                    typeID2 = ""+newsDetailModel.getContent().getTypeID2();

                    contentStr = newsDetailModel.getContent().getContent();
                    zhanjiagonggaoStr = newsDetailModel.getContent().getMerchantNotice();
                    txtContentTip.setText("已设置");
                    txtNoticeTip.setText("已设置");

                    // zhaiyao is taken from the stored description here. handleMessage recomputes
                    // it only when content arrives through onEvent.
                    zhaiyao = newsDetailModel.getContent().getDescription();

                    mUploadMuchPicFragment.notifyPic(newsDetailModel.getContent().getNewsImg());
                }
            }

            @Override
            public void onDataSetChange() {

            }

            @Override
            public void onUpdateSuccess(String multiImageUrl) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. An empty returned string resets the field to "" and marks its
        // tip, so clickRelease blocks until the field is set again.
        if (resultCode == Activity.RESULT_OK) {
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

    @Subscribe
    public void onEvent(FirstEvent event) {
        if (!TextUtils.isEmpty(event.getMsg())) {
            if (event.getMsg().startsWith("childType")) {
                String[] str = event.getMsg().split(",");
                if (str.length == 3) {
                    txtSencondType.setText(str[1]);
                    typeID2 = str[2];
                }
            }

            if (event.getMsg().startsWith("ImgAndWord")) {
                String[] str = event.getMsg().split("@&@&@@");
                if (str.length == 3) {
                    if (str[1].equals("4")) {
                        txtContentTip.setText("已设置");
                        contentStr = str[2];
                        LLog.d("内容", contentStr);
                        handleMessage(contentStr);

                    } else if (str[1].equals("5")) {
                        txtNoticeTip.setText("已设置");
                        zhanjiagonggaoStr = str[2];
                        LLog.d("展家公告", zhanjiagonggaoStr);
                    }
                }
            }
        }
    }

    /**
     * Sets RESULT_OK for any caller that started this screen for a result, then closes it.
     */
    @Override
    public void createNewsSuccess(BaseModel obj) {
        ToastUtil.showToast("发布成功");
        myLoadingDialog.closeDialog();

        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void createNewsFail(String failMsg) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(failMsg);
    }
}
