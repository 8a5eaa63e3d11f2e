/*
 * Builds a form that creates a record, or edits one when the intent carries a LiveListBean.Content
 * under DINGCHUANGDETAILCONTENTMODEL_KEY; in that case initView prefills the fields and keeps its
 * keyID. Tapping the image opens a single-image picker with cropping, and the chosen file is
 * compressed and uploaded; the returned URL is stored in imsStr and displayed. Category choices
 * come back from ChoiceTypePopup as FirstEvent messages, and onEvent turns them into parentID and
 * childID. commit checks the required fields in a fixed order, stops at the first empty one, and
 * sends everything to AddDingChuangPresenter, whose success callback closes the screen.
 */
package com.alrezo.tornado.ui.main.mine.seller.dingchuangManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.contract.UpLoadFileView;
import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.LiveListBean;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.AddDingChuangPresenter;
import com.alrezo.tornado.presenter.UpLoadFilePresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.FilesUtils;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.utils.pictureselectorHelper.CoilEngine;
import com.alrezo.tornado.utils.pictureselectorHelper.ImageFileCropEngine;
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.popupwindow.ChoiceTypePopup;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Deprecated
public class CreateAndEditDingchaungActivity extends BaseDartBarActivity {
    public static final int REQUEST_CODES = 1;
    /**
     * Callers store a Serializable LiveListBean.Content under this key to open the form in edit
     * mode.
     */
    public static String DINGCHUANGDETAILCONTENTMODEL_KEY = "DINGCHUANGDETAILCONTENTMODEL_KEY";
    LinearLayout rlayoutTitlebar;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleBack, titleRight;
    EditText name, introduction, productionSpe, phone, guPhone, cameraId, etxtJiaotong;
    ImageView img;
    TextView cls1, cls2, commit;
    ChoiceTypePopup mChioce;
    //分类父类ID
    private String parentID;
    //分类子类ID
    private String childID;
    //展示图片地址
    private String imsStr = "";
    LinearLayout activityAtTheWindowManager;
    private MyLoadingDialog myLoadingDialog;
    /**
     * Sent as "0" when no record was passed in; edit mode replaces it with the record's keyID.
     */
    private String strKeyID = "0";
    //传递过来的盯窗详情信息
    private LiveListBean.Content dingchuangDetailContentModel;

    /**
     * Both background handlers only hide the soft keyboard.
     */
    void clickparent() {
        ScreenUtils.hideSoftInput(this);
    }

    void clickparent2() {
        ScreenUtils.hideSoftInput(this);
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, CreateAndEditDingchaungActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_at_the_window_manager);
        initViews();
        // Only the two upload result callbacks act; success and progress notifications are
        // ignored.
        mUpLoadFilePresenter = new UpLoadFilePresenter(new UpLoadFileView() {
            @Override
            public void onSuccess(BaseAbsModel result) {

            }

            @Override
            public void onProgressUpdate(int progress) {

            }

            //返回的图片结果
            @Override
            public void upLoadFileSuccess(List<String> strArry, BaseModel baseModel) {
                // Overwrites any prefilled image URL, so the upload replaces the image that commit
                // sends.
                imsStr = baseModel.getContent();
                Glide.with(CreateAndEditDingchaungActivity.this).load(imsStr).into(img);
            }

            @Override
            public void upLoadFileFail(String msg) {
                ToastUtil.showToastError(msg);
            }

            @Override
            public void onFailure(String error) {

            }
        });

        // Success closes the loading dialog and finishes the screen; failure closes it and shows
        // the error while keeping the form.
        mAddDingChuangPresenter = new AddDingChuangPresenter(this, new AbstractBaseView<AbsBaseModel<String>>() {
            @Override
            public void onSuccess(AbsBaseModel<String> result) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast("上传成功");
                finish();
            }

            @Override
            public void onFailure(String error) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToastError(error);
            }
        });


        // Must be registered before a popup is opened, or its choiceType and childType messages
        // never reach onEvent.
        EventBus.getDefault().register(this);
        myLoadingDialog = new MyLoadingDialog(this);
        // Null when the screen was started with newIntent, which leaves the form empty and
        // strKeyID at "0".
        dingchuangDetailContentModel = (LiveListBean.Content) getIntent().getSerializableExtra(DINGCHUANGDETAILCONTENTMODEL_KEY);
        initView();
    }

    /**
     * Opens the gallery for exactly one image, cropped with the avatar options.
     */
    void imgs() {
        PictureSelector.create(CreateAndEditDingchaungActivity.this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setMaxSelectNum(1)
                .setSelectorUIStyle(SelectorHelper.INSTANCE.getUiStyle())
                .setImageEngine(CoilEngine.INSTANCE)
                .setCropEngine(new ImageFileCropEngine(ImageFileCropEngine.Companion.getAvatarOptions()))
                .setPermissionDescriptionListener(SelectorHelper.INSTANCE.onPermissionDescriptionListener(6))
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Maps each picked item to a file path; blockingGet returns at once here
                        // because no scheduler is involved.
                        List<String> strArry = Observable.fromIterable(result).map(selectImage -> {
                            return SelectorHelper.getFilePath(selectImage);
                        }).toList().blockingGet();
                        // A cancelled or empty pick does nothing, and only the first path is used.
                        if (!strArry.isEmpty()) {
                            initFile(strArry.get(0));
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private UpLoadFilePresenter mUpLoadFilePresenter;
    private AddDingChuangPresenter mAddDingChuangPresenter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears down the upload presenter and drops the bus registration made in onCreate.
        mUpLoadFilePresenter.detachPresenter();
        EventBus.getDefault().unregister(this);
    }

    void back() {
        finish();
    }

    private void initView() {
        titleCenter.setText("创建盯窗");
        titleRight.setVisibility(View.INVISIBLE);

        // Edit mode copies the record into the form; the transport field is not filled here, so it
        // must be typed again before commit passes.
        if (dingchuangDetailContentModel != null) {
            // A keyID of 15, for example, becomes the string "15".
            strKeyID = dingchuangDetailContentModel.keyID + "";
            //姓名
            name.setText(dingchuangDetailContentModel.dingChuangName);
            //图片
            imsStr = dingchuangDetailContentModel.dingChuangImg;
            Glide.with(this).load(dingchuangDetailContentModel.dingChuangImg).into(img);
            //主分类ID
            parentID = dingchuangDetailContentModel.typeID + "";
            //子分类ID
            childID = dingchuangDetailContentModel.typeID2 + "";
            //主分类name
            cls1.setText(dingchuangDetailContentModel.typeIDName);
            //子分类name
            cls2.setText(dingchuangDetailContentModel.typeID2Name);
            //简介
            introduction.setText(dingchuangDetailContentModel.dingChuangInfo);
            //生产规范
            productionSpe.setText(dingchuangDetailContentModel.shangChanGuiFan);
            //手机号
            phone.setText(dingchuangDetailContentModel.phone);
            //固定电话
            guPhone.setText(dingchuangDetailContentModel.tel);
            //摄像头ID
            cameraId.setText(dingchuangDetailContentModel.cameraId);
        }
    }

    //提交盯窗创建
    void commit() {

        // Checks run top to bottom and only the first empty field is reported; the image and the
        // landline number are optional.
        if (TextUtils.isEmpty(name.getText().toString())) {
            Toast.makeText(this, "姓名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(parentID) || TextUtils.isEmpty(childID)) {
            Toast.makeText(this, "分类不能为空", Toast.LENGTH_SHORT).show();
            return;
        }


        if (TextUtils.isEmpty(introduction.getText().toString())) {
            Toast.makeText(this, "盯窗简介不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(productionSpe.getText().toString())) {
            Toast.makeText(this, "生产规范不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(etxtJiaotong.getText().toString())) {
            Toast.makeText(this, "请填写交通方式", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(phone.getText().toString())) {
            Toast.makeText(this, "请填写手机号码", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(cameraId.getText().toString())) {
            Toast.makeText(this, "请填写摄像头ID", Toast.LENGTH_SHORT).show();
            return;
        }
        // The presenter callbacks close this dialog on both success and failure.
        myLoadingDialog.showDialog();
        // Argument order is keyID, name, merchant ID, parent, child, intro, spec, mobile,
        // landline, transport, image URL and camera ID.
        mAddDingChuangPresenter.addDingChuang(strKeyID, name.getText().toString(), FengViewModel.getUserBean().getMerchantID(), parentID, childID,
                introduction.getText().toString(), productionSpe.getText().toString(), phone.getText().toString(),
                guPhone.getText().toString(), etxtJiaotong.getText().toString(), imsStr, cameraId.getText().toString());
    }

    //第一分类
    void cls1() {
        // Opens the main category list; the pick comes back through onEvent as a choiceType
        // message.
        mChioce = new ChoiceTypePopup(this, "0", 0);
        mChioce.showAsDropDown(cls1);
    }

    //第二分类
    void cls2() {
        // The child list is built from parentID, so a main category must be chosen first.
        if (TextUtils.isEmpty(parentID)) {
            Toast.makeText(this, "请选择主分类", Toast.LENGTH_SHORT).show();
            return;
        }
        mChioce = new ChoiceTypePopup(this, parentID, 0);
        mChioce.showAsDropDown(cls2);
    }

    private void initFile(String strFile) {
        // The image is compressed before upload, and the resulting URL arrives later in
        // upLoadFileSuccess.
        File mCompressFile = FilesUtils.bitmapToFile(FilesUtils.compressImageToSize(strFile));
        mUpLoadFilePresenter.upLoadFile(mCompressFile);
    }


    /**
     * Popup choices arrive as "tag,name,id". Messages without exactly 3 parts are ignored, so a
     * name containing a comma gets dropped. Picking a different parent clears the child choice.
     */
    @Subscribe
    public void onEvent(FirstEvent event) {
        // Without a threadMode, EventBus delivers on the posting thread, so these view updates
        // depend on the popup posting from the main thread.
        if (!TextUtils.isEmpty(event.getMsg())) {
            if (event.getMsg().startsWith("choiceType")) {
                String[] ss = event.getMsg().split(",");
                if (ss.length == 3) {
                    cls1.setText(ss[1]);
                    // For example, "choiceType,Food,12" arriving while parentID is "7" clears the
                    // child and sets parentID to "12"; a repeated "12" keeps the child.
                    if (!ss[2].equals(parentID)) {
                        childID = null;
                        cls2.setText("");
                    }
                    parentID = ss[2];
                }
            } else if (event.getMsg().startsWith("childType")) {
                // Sets the child without checking that it belongs to the current parentID.
                String[] ss = event.getMsg().split(",");
                if (ss.length == 3) {
                    cls2.setText(ss[1]);
                    childID = ss[2];
                }
            }
        }
    }

    private void initViews() {
        titleBack = findViewById(R.id.title_back);
        titleCenter = findViewById(R.id.title_center);
        imgTitleRight = findViewById(R.id.img_title_right);
        titleRight = findViewById(R.id.title_right);
        rlayoutTitlebar = findViewById(R.id.rlayout_titlebar);
        name = findViewById(R.id.name);
        img = findViewById(R.id.img);
        cls1 = findViewById(R.id.cls1);
        cls2 = findViewById(R.id.cls2);
        introduction = findViewById(R.id.introduction);
        productionSpe = findViewById(R.id.production_spe);
        etxtJiaotong = findViewById(R.id.etxt_jiaotong);
        phone = findViewById(R.id.phone);
        guPhone = findViewById(R.id.gu_phone);
        cameraId = findViewById(R.id.camera_id);
        commit = findViewById(R.id.commit);
        activityAtTheWindowManager = findViewById(R.id.activity_at_the_window_manager);
        titleBack.setOnClickListener(v -> {
            back();
        });
        // Taps on the page background or the inner parent layout close the keyboard.
        activityAtTheWindowManager.setOnClickListener(view -> clickparent());
        View linearLayout1 = findViewById(R.id.llayout_parent);
        linearLayout1.setOnClickListener(view -> clickparent2());

        // Picking an image starts the upload straight away, before commit is pressed.
        img.setOnClickListener(v -> {
            imgs();
        });

        commit.setOnClickListener(v -> {
            commit();
        });
        cls1.setOnClickListener(v -> {
            cls1();
        });
        cls2.setOnClickListener(v -> {
            cls2();
        });
    }
}
