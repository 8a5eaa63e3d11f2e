/*
 * A form for creating or changing one ad: a title, an uploaded image and an internal link string.
 * Tapping the image opens a single-image picker with cropping; the chosen file is uploaded through
 * UpLoadFilePresenter, and the returned URL becomes advImg. Tapping the link opens a list screen
 * chosen by typeID. That screen posts a LINKURL FirstEvent, which getLinkUrl receives through
 * EventBus to fill the link, title and image. Submitting checks the three values, sends them with
 * the user and key IDs through EditAndModADPresenter, then posts ISEDITE or ISMODIFICATION on
 * success and closes.
 */
package com.alrezo.tornado.ui.main.mine.seller.adManager.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.EditAndModADView;
import com.alrezo.tornado.contract.UpLoadFileView;
import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.bean.AdManager.AdManagerContentModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.EditAndModADPresenter;
import com.alrezo.tornado.presenter.UpLoadFilePresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.utils.pictureselectorHelper.CoilEngine;
import com.alrezo.tornado.utils.pictureselectorHelper.ImageFileCropEngine;
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper;
import com.alrezo.tornado.view.MyLoadingDialog;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EditAndModificationActivity extends BaseDartBarActivity implements UpLoadFileView, EditAndModADView {

    private static final String TAG = EditAndModificationActivity.class.getSimpleName();

    public static final int REQUEST_CODE1 = 1;

    /**
     * Messages of the FirstEvent posted after a successful save, so subscribers can tell which
     * mode finished.
     */
    public static final String ISEDITE = "ISEDITE";
    public static final String ISMODIFICATION = "ISMODIFICATION";

    private static final String ISEDIT_KEY = "ISEDIT_KEY";
    private static final String KEYID_KEY = "KEYID_KEY";
    private static final String TYPEID_KEY = "TYPEID_KEY";
    /**
     * Extra key for the serialized ad model. intentThere2 writes it, and initView reads it only
     * when isEdit is false.
     */
    private static final String ADMANAGERCONTENTMODEL_KEY = "ADMANAGERCONTENTMODEL_KEY";

    RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    LinearLayout rlayoutTitlebar;
    EditText etxtTitle;
    ImageView iviewAdpic;
    TextView txtLinkurl;
    Button btnSure;


    /**
     * Assigned at construction, so it refers to this activity.
     */
    private Context context = this;

    private MyLoadingDialog myLoadingDialog;

    /**
     * Selects the screen title and the success event. When true, initView never reads the model
     * extra, even if intentThere2 supplied one.
     */
    private boolean isEdit;

    /**
     * Ad key sent with the save request; -1 when the intent lacks it.
     */
    private int keyID;

    /**
     * Decides which list screen clickLink opens. The default -1 falls into the no-op branch.
     */
    private int typeID;

    private String title = "";

    /**
     * Comma-separated link string received from a list screen's event or from the ad model. It
     * must be non-empty before a save is sent.
     */
    private String linkUrl = "";

    /**
     * URL of the ad image. It comes from the upload response, the ad model or a list screen's
     * event, and it must be non-empty to save.
     */
    private String advImg = "";

    private UpLoadFilePresenter upLoadFilePresenter;

    private EditAndModADPresenter editAndModADPresenter;

    private AdManagerContentModel adManagerContentModel;

    /**
     * Message that getLinkUrl accepts; the list screens post their choices with this same string.
     */
    public static final String LINKURL = "LINKURL";

    /**
     * Opens the gallery for one image with cropping and uploads the result. Cancelling leaves
     * advImg unchanged.
     */
    public void clickAdpic() {

        //单选并设置为CoilEngine
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setMaxSelectNum(1)
                .setSelectorUIStyle(SelectorHelper.INSTANCE.getUiStyle())
                .setImageEngine(CoilEngine.INSTANCE)
                // 裁剪，设置CropEngine
                .setCropEngine(new ImageFileCropEngine(ImageFileCropEngine.Companion.getAvatarOptions()))
                .setPermissionDescriptionListener(SelectorHelper.INSTANCE.onPermissionDescriptionListener(6))
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        Observable<LocalMedia> mediaList = Observable.fromIterable(result);
                        // fromIterable, map and toList().blockingGet run synchronously here, so
                        // paths is complete before the emptiness check. Each LocalMedia becomes a
                        // file path through SelectorHelper.getFilePath.
                        List<String> paths = mediaList.map(media -> SelectorHelper.getFilePath(media)).toList().blockingGet();
                        if (!paths.isEmpty()) {
                            // The dialog is closed by either upload callback.
                            myLoadingDialog.showDialog();
                            upLoadFilePresenter.upLoadMultiFilePath(paths);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    public void clickLink() {
        // Maps the ad type to a picker screen. For example, typeID 7 opens CommodityListActivity,
        // 4 opens NewsListActivity, 11 opens DingchuangListActivity, and 0 goes through
        // LinkActivity.intentThere. Any other value, including the default -1, does nothing.
        switch (typeID) {
            case 1:
            case 2:
            case 6:
            case 7:
            case 8:
            case 9:
                startActivity(CommodityListActivity.newIntent(this, typeID));
                break;
            case 3:
                startActivity(new Intent(context, LiveListActivity.class));
                break;
            case 4:
            case 5:
                //新闻
                startActivity(new Intent(context, NewsListActivity.class));
                break;
            case 0:
                LinkActivity.intentThere(context);
                break;
            case 10:
            case 11:
                startActivity(new Intent(this, DingchuangListActivity.class));
                break;
            default:
                break;
        }
    }

    public void clickSure() {
        // The checks run in order: title, then image, then link. Only the first failing one shows
        // a toast, and no request is sent unless all three pass.
        if (etxtTitle.getText().toString().length() == 0) {
            ToastUtil.showToast("请输入标题");
        } else if (advImg == null || advImg.length() == 0) {
            ToastUtil.showToast("请添加广告图片");
        } else if (linkUrl == null || linkUrl.length() == 0) {
            ToastUtil.showToast("请添加内部链接");
        } else {
            // The title is read from the text field at submit time, so a value typed after a link
            // was picked is what gets saved.
            editAndModADPresenter.editAndModAD(FengViewModel.getUserBean().getUserID(), keyID, etxtTitle.getText().toString(), linkUrl, advImg);
            myLoadingDialog.showDialog();
        }
    }

    /**
     * Starts the form without an ad model, so setView leaves every field empty.
     */
    public static void intentThere(Context context, boolean isEdit, int keyID, int typeID) {
        Intent intent = new Intent(context, EditAndModificationActivity.class);
        intent.putExtra(ISEDIT_KEY, isEdit);
        intent.putExtra(KEYID_KEY, keyID);
        intent.putExtra(TYPEID_KEY, typeID);
        context.startActivity(intent);

    }

    /**
     * Starts the form with an existing ad, bundled as a Serializable. It is applied only when
     * isEdit is false.
     */
    public static void intentThere2(Context context, boolean isEdit, int keyID, int typeID, AdManagerContentModel adManagerContentModel) {
        Intent intent = new Intent(context, EditAndModificationActivity.class);
        intent.putExtra(ISEDIT_KEY, isEdit);
        intent.putExtra(KEYID_KEY, keyID);
        intent.putExtra(TYPEID_KEY, typeID);

        Bundle bundle = new Bundle();
        bundle.putSerializable(ADMANAGERCONTENTMODEL_KEY, adManagerContentModel);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_and_modification);
        initViews();
        // Registered in onCreate so that a LINKURL event posted by a list screen opened from here
        // is delivered; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        isEdit = getIntent().getBooleanExtra(ISEDIT_KEY, false);
        keyID = getIntent().getIntExtra(KEYID_KEY, -1);
        typeID = getIntent().getIntExtra(TYPEID_KEY, -1);
        // initView reads isEdit and loads adManagerContentModel, so it must follow the extras
        // reads. setView then depends on that model.
        initView();
        setView();
        myLoadingDialog = new MyLoadingDialog(this);
        upLoadFilePresenter = new UpLoadFilePresenter(this);
        editAndModADPresenter = new EditAndModADPresenter(this);
    }

    private void initView() {
        titleRight.setVisibility(View.GONE);
        if (isEdit) {
            titleCenter.setText("编辑");
        } else {
            titleCenter.setText("修改");
            adManagerContentModel = (AdManagerContentModel) getIntent().getSerializableExtra(ADMANAGERCONTENTMODEL_KEY);
        }

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iviewAdpic.getLayoutParams();
        // The image box is 80% of deviceWidth wide with a 16:9 height. For example, a width of
        // 1080 gives 864 by 486.
        layoutParams.width = (int) (deviceWidth * 0.8);
        layoutParams.height = (int) (layoutParams.width * 0.5625);
        iviewAdpic.setLayoutParams(layoutParams);
    }

    private void setView() {
        if (adManagerContentModel != null) {
            etxtTitle.setText(adManagerContentModel.getTitle());
            advImg = adManagerContentModel.getAdvImg();
            Glide.with(this).load(adManagerContentModel.getAdvImg()).into(iviewAdpic);
            linkUrl = adManagerContentModel.getLinkUrl();
            // Shows the fourth comma-separated part as the link label: "3,42,1,Tea" shows Tea, and
            // a monitor link shows the monitor name.
            String[] parts = linkUrl.split(",");
            txtLinkurl.setText(parts[3]);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Both presenters were created in onCreate, so they are set by the time this runs.
        upLoadFilePresenter.detachPresenter();
        editAndModADPresenter.detachPresenter();
    }

    @Subscribe
    public void getLinkUrl(FirstEvent firstEvent) {
        // Every posted FirstEvent reaches this method, so only LINKURL messages are handled. The
        // chosen name replaces both the link label and the typed title. The chosen image replaces
        // advImg and any image uploaded earlier.
        if (firstEvent.getMsg().equals(LINKURL)) {
            linkUrl = firstEvent.getExtend();
            txtLinkurl.setText(firstEvent.getExtend2());
            etxtTitle.setText(firstEvent.getExtend2());
            advImg = firstEvent.getExtend3();
            Glide.with(context).load(firstEvent.getExtend3()).into(iviewAdpic);
        }
    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onSuccess(BaseAbsModel baseModel) {

    }

    @Override
    public void upLoadFileSuccess(List<String> filePathList, BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        // The URL returned in the response content becomes the ad image and replaces any earlier
        // one.
        advImg = baseModel.getContent();
        Glide.with(this).load(advImg).into(iviewAdpic);
    }

    @Override
    public void upLoadFileFail(String msg) {
        ToastUtil.showToast(msg);
        // The dialog is closed on both upload outcomes, so a failure does not leave it showing.
        myLoadingDialog.closeDialog();
    }

    @Override
    public void onProgressUpdate(int percentage) {
        // Upload progress is only logged; the screen does not change.
        LLog.d(TAG, "progress: " + percentage + "%");
    }

    @Override
    public void editAndModSuccess(BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        // isEdit picks both the debug toast and which event message is posted before the screen
        // closes.
        if (isEdit) {
            ToastUtil.showToastDebug("编辑成功");
            EventBus.getDefault().post(new FirstEvent(ISEDITE));
        } else {
            ToastUtil.showToastDebug("修改成功");
            EventBus.getDefault().post(new FirstEvent(ISMODIFICATION));
        }
        finish();
    }

    @Override
    public void editAndModFail(String msg) {
        ToastUtil.showToast(msg);
        // The form stays open after a failed save, with its values kept for another try.
        myLoadingDialog.closeDialog();
    }

    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        rlayoutTitlebar = (LinearLayout) findViewById(R.id.rlayout_titlebar);
        etxtTitle = (EditText) findViewById(R.id.etxt_title);
        iviewAdpic = (ImageView) findViewById(R.id.iview_adpic);
        txtLinkurl = (TextView) findViewById(R.id.txt_linkurl);
        btnSure = (Button) findViewById(R.id.btn_sure);

        // Wires the form's taps: back closes, the image opens the picker, the link text opens a
        // list screen, and the button submits.
        titleBack.setOnClickListener(view -> finish());

        iviewAdpic.setOnClickListener(view -> clickAdpic());

        txtLinkurl.setOnClickListener(view -> clickLink());

        btnSure.setOnClickListener(view -> clickSure());

    }
}
