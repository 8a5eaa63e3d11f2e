/*
 * Runs a form screen that creates a live course, or edits one when started with an existing list
 * item. The form holds three pieces of shared state: imsStr is the uploaded cover URL, childID is
 * the chosen second-level category, and courseID is 0 unless an item was passed in. The cover
 * image goes from the picker through onActivityResult to the upload presenter, and its success
 * callback stores the returned URL. The category choice is read from FirstEvent messages in
 * onEvent. Submitting checks the required fields and then posts the whole form, including
 * courseID, to eduCourse/addCourse.do.
 */
package com.alrezo.tornado.ui.main.mine.seller.eduLiveManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrezo.tornado.contract.UpLoadFileView;
import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.bean.BaseBean;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.LiveListBean;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.UpLoadFilePresenter;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseActivity;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.utils.Constants;
import com.alrezo.tornado.utils.GsonUtils;
import com.alrezo.tornado.utils.NetWorkUtils;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.SelectImageUtil;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.utils.TokenUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.popupwindow.ChoiceTypePopup;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CreateAndEditLivingActivity extends BaseActivity implements UpLoadFileView {

    /**
     * Bundle key under which intentThere stores the serialized item and onCreate reads it back.
     */
    private static final String LIVELISTBEANCONTENT_KEY = "LIVELISTBEANCONTENT_KEY";
    /**
     * Date-time picker built in initView; a selection writes the formatted time into startTime.
     */
    TimePickerView pvTime;
    /**
     * Request code passed to the image picker and checked again in onActivityResult.
     */
    public static final int REQUEST_CODES = 1;
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.cls_name)
    EditText clsName;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.type1)
    TextView type1;
    @BindView(R.id.type2)
    TextView type2;
    @BindView(R.id.teacher_name)
    EditText teacherName;
    @BindView(R.id.introduction_cls)
    EditText introductionCls;
    @BindView(R.id.introduction_teacher)
    EditText introductionTeacher;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.teacher_phone)
    EditText teacherPhone;
    @BindView(R.id.teacher_gu_phone)
    EditText teacherGuPhone;
    @BindView(R.id.live_price)
    EditText livePrice;
    @BindView(R.id.live_price_dian)
    EditText livePriceDian;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.activity_create_living)
    LinearLayout activityCreateLiving;
    @BindView(R.id.appcation)
    TextView appcation;
    @BindView(R.id.camera_id)
    EditText cameraId;
    @BindView(R.id.live_time)
    EditText liveTime;
    /**
     * Cover URL sent as courseImg; it stays empty until an upload succeeds or an edited item fills
     * it, and submit refuses while it is empty.
     */
    private String imsStr = "";
    /**
     * Fixed top-level category, sent as typeID and passed to the category popup; no handler here
     * changes it.
     */
    private final String parentID = "3";
    /**
     * Null until initView copies it from an edited item or onEvent reads it from a childType
     * message; submit refuses while it is empty.
     */
    private String childID;
    /**
     * Stays 0 for a new course; initView replaces it with the edited item's id, and it is always
     * sent as courseID.
     */
    private int courseID = 0;
    private ChoiceTypePopup mChioce;
    private UpLoadFilePresenter upLoadFilePresenter;
    private LiveListBean.Content liveListBeanContent;
    private MyLoadingDialog myLoadingDialog;

    /**
     * Passing a null item opens the form for a new course, because initView only pre-fills when
     * the extra is non-null.
     */
    public static void intentThere(Context context, LiveListBean.Content liveListBeanContent){
        Bundle bundle = new Bundle();
        bundle.putSerializable(LIVELISTBEANCONTENT_KEY, liveListBeanContent);
        Intent intent = new Intent(context, CreateAndEditLivingActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_living);
        ButterKnife.bind(this);
        // Registers for EventBus so onEvent receives category messages; onDestroy unregisters.
        EventBus.getDefault().register(this);
        upLoadFilePresenter = new UpLoadFilePresenter(this);
        // Null when the screen was started without the extra, which selects create mode.
        liveListBeanContent = (LiveListBean.Content) getIntent().getSerializableExtra(LIVELISTBEANCONTENT_KEY);
        // Must run after ButterKnife.bind, because initView writes into the bound views.
        initView();
    }

    /**
     * Checks the fields in a fixed order and stops at the first empty one with a toast and no
     * request. For example, a filled name with no uploaded cover shows only the cover toast.
     * Camera id and landline are never checked.
     */
    @OnClick(R.id.appcation)
    void application() {
        if (TextUtils.isEmpty(clsName.getText().toString())) {
            Toast.makeText(this, "课程名称不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(imsStr)) {
            Toast.makeText(this, "封面图片不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(parentID) || TextUtils.isEmpty(childID)) {
            Toast.makeText(this, "请选择分类", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(teacherName.getText().toString())) {
            Toast.makeText(this, "老师名称不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(introductionCls.getText().toString())) {
            Toast.makeText(this, "课程介绍不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(introductionTeacher.getText().toString())) {
            Toast.makeText(this, "老师简介不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(teacherPhone.getText().toString())) {
            Toast.makeText(this, "请填写您的电话", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(livePrice.getText().toString())) {
            Toast.makeText(this, "请填写直播价格", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(livePriceDian.getText().toString())) {
            Toast.makeText(this, "请填写点播价格", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(startTime.getText().toString())) {
            Toast.makeText(this, "请选择直播开始时间", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(liveTime.getText().toString())) {
            Toast.makeText(this, "请输入直播时长（分钟）", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both network callbacks close this dialog.
        myLoadingDialog.showDialog();
        Map<String, String> map = new HashMap<>();
        // userID and teacherID are read from the static user loaded in LauncherActivity, so that
        // object must already be set.
        map.put("userID", LauncherActivity.userBean.getContent().getUserID() + "");
        map.put("courseID", courseID + "");
        map.put("courseName", clsName.getText().toString());
        map.put("courseImg", imsStr);
        map.put("typeID", parentID);
        map.put("typeID2", childID);
        map.put("courseInfo", introductionCls.getText().toString());
        map.put("teacherInfo", introductionTeacher.getText().toString());
        map.put("teacherID", LauncherActivity.userBean.getContent().getTeacherID() + "");
        map.put("teacherName", teacherName.getText().toString());
        map.put("teacherPhone", teacherPhone.getText().toString());
        // 固定电话为选填项
        if (!TextUtils.isEmpty(teacherGuPhone.getText().toString())) {
            map.put("teacherTel", teacherGuPhone.getText().toString());
        }
        map.put("livePrice", livePrice.getText().toString());
        map.put("vodPrice", livePriceDian.getText().toString());
        // Holds the getTime format when set from the picker, or the stored string when pre-filled.
        map.put("liveDatetime", startTime.getText().toString().trim());
        map.put("liveTime", liveTime.getText().toString());
        // deviceID may be sent as an empty string.
        map.put("deviceID", cameraId.getText().toString());
        NetWorkUtils.post()
                .url(Constants.BASE_URL + "eduCourse/addCourse.do")
                .addHeader("token", TokenUtil.getToken())
                .params(map).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        myLoadingDialog.closeDialog();
                        Toast.makeText(CreateAndEditLivingActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        myLoadingDialog.closeDialog();
                        Log.e("qqq", response + "::::::盯窗直播上传");
                        // GsonUtils.isJson returning 0 is treated as success and closes the
                        // screen; 1 means an error body, whose error text is shown; any other
                        // value shows nothing.
                        if (GsonUtils.isJson(response) == 0) {
                            Toast.makeText(CreateAndEditLivingActivity.this, "直播上传成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else if (GsonUtils.isJson(response) == 1) {
                            Gson gson = new Gson();
                            BaseBean baseBean = gson.fromJson(response, new TypeToken<BaseBean>() {
                            }.getType());
                            Toast.makeText(CreateAndEditLivingActivity.this, baseBean.error, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Opens a single-image picker; the chosen path comes back in onActivityResult under
     * REQUEST_CODES.
     */
    @OnClick(R.id.img)
    void img() {
        SelectImageUtil.singleSelect(CreateAndEditLivingActivity.this, REQUEST_CODES);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the presenter created in onCreate.
        upLoadFilePresenter.detachPresenter();
    }

    /**
     * Does nothing; the first-level category stays the fixed parentID.
     */
    @OnClick(R.id.type1)
    void type1() {
    }

    /**
     * Shows the category popup for parentID, anchored to the title view; childID changes only in
     * initView or onEvent.
     */
    @OnClick(R.id.type2)
    void type2() {
        if (TextUtils.isEmpty(parentID)) {
            Toast.makeText(this, "请先选择第一分类", Toast.LENGTH_SHORT).show();
        } else {
            mChioce = new ChoiceTypePopup(this, parentID, 0);
            mChioce.showAtLocation(titleCenter, Gravity.BOTTOM, 0, 0);
        }

    }

    @OnClick(R.id.title_back)
    void back() {
        finish();
    }

    /**
     * In edit mode, copying courseID, imsStr and childID lets the form be resubmitted without a
     * new upload or category choice. After that, both modes build the dialog, picker and title.
     */
    private void initView() {
        if (liveListBeanContent != null){ //编辑与新建区别处理
            courseID = liveListBeanContent.courseID;
            clsName.setText(liveListBeanContent.courseName);
            imsStr = liveListBeanContent.courseImg;
            Glide.with(CreateAndEditLivingActivity.this).load(liveListBeanContent.courseImg).into(img);
            // Converts the numeric typeID2 to the string form that the form sends.
            childID = liveListBeanContent.typeID2 + "";
            type1.setText(liveListBeanContent.typeIDName);
            type2.setText(liveListBeanContent.typeID2Name);
            teacherName.setText(liveListBeanContent.teacherName);
            // Course introduction is filled from courseInfo, the teacher introduction below from
            // teacherInfo.
            introductionCls.setText(liveListBeanContent.courseInfo);
            introductionTeacher.setText(liveListBeanContent.teacherInfo);
            // The start time field is filled from the item's liveDatetime.
            startTime.setText(liveListBeanContent.liveDatetime);
            teacherPhone.setText(liveListBeanContent.teacherPhone);
            teacherGuPhone.setText(liveListBeanContent.teacherTel);
            livePrice.setText(liveListBeanContent.livePrice);
            livePriceDian.setText(liveListBeanContent.vodPrice);
            cameraId.setText(liveListBeanContent.deviceID);
            liveTime.setText(liveListBeanContent.liveTime);
        }

        // Created here, so showDialog in application and onActivityResult depends on initView
        // having run.
        myLoadingDialog = new MyLoadingDialog(CreateAndEditLivingActivity.this);
        // The picker opens at the current time, does not wrap its wheels, and can be dismissed.
        pvTime = new TimePickerView(this, TimePickerView.Type.ALL);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                startTime.setText(getTime(date));
            }
        });
        startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard before the picker is shown.
                ScreenUtils.hideSoftInput(CreateAndEditLivingActivity.this);
                pvTime.show();
            }
        });
        titleCenter.setText("创建直播");
        titleRight.setVisibility(View.GONE);
    }

    /**
     * Formats a date as zero-padded, 24-hour "yyyy-MM-dd HH:mm:ss", using the default locale and
     * time zone; a new formatter is made on every call.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * Splits the message on commas and uses it only when there are exactly three parts.
     * "choiceType,Name,7" only sets type1's text. "childType,Name,7" sets type2 to "Name" and
     * childID to "7". A name that contains a comma produces four parts and the message is ignored.
     */
    @Subscribe
    public void onEvent(FirstEvent event) {
        Log.e("qqq", event.getMsg() + ":获取的信息");
        if (!TextUtils.isEmpty(event.getMsg())) {
            if (event.getMsg().startsWith("choiceType")) {
                String[] strArray = event.getMsg().split(",");
                if (strArray.length == 3) {
                    type1.setText(strArray[1]);
                    return;
                }
            }
            if (event.getMsg().startsWith("childType")) {
                String[] strArray = event.getMsg().split(",");
                if (strArray.length == 3) {
                    type2.setText(strArray[1]);
                    childID = strArray[2];
                    return;
                }
            }

        }
    }

    /**
     * Acts only on RESULT_OK with data; the picked paths are read from the "result" extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && null != data) {
            // 拿到选择的图片路径
            List<String> pathes = data.getStringArrayListExtra("result");
            if (requestCode == REQUEST_CODES) {
                // A non-empty list starts an upload; the success or failure callback closes the
                // dialog.
                if (pathes.size() > 0) {
                    myLoadingDialog.showDialog();
                    upLoadFilePresenter.upLoadMultiFilePath(pathes);
                }
            }
        }
    }

    /**
     * The model's content is taken as the cover URL, replacing any earlier one, and is shown in
     * the image view.
     */
    @Override
    public void upLoadFileSuccess(List<String> pathList, BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        imsStr = baseModel.getContent();
        Glide.with(CreateAndEditLivingActivity.this).load(imsStr).into(img);
    }

    @Override
    public void upLoadFileFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }

    /**
     * Upload progress is not shown.
     */
    @Override
    public void onProgressUpdate(int progress) {
    }

    @Override
    public void onSuccess(BaseAbsModel basetBean) {

    }

    @Override
    public void onFailure(String error) {

    }
}
