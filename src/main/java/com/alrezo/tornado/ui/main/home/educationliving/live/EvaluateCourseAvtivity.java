/*
 * Lets a user rate a course from one to five stars, write a review and send it. intentThere passes
 * the course detail content as a serializable extra. onCreate binds the views, reads that extra
 * and sets up the header, the star bar and the character counter. The send button rejects a zero
 * rating and then calls evaluate, which posts form fields to eduCourse/addReview.do. On success it
 * posts a FirstEvent and finishes; on an error body it shows the server's error text.
 */
package com.alrezo.tornado.ui.main.home.educationliving.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.BaseBean;
import com.alrezo.tornado.model.bean.CoursesDetailModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.Constants;
import com.alrezo.tornado.utils.GsonUtils;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.NetWorkUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.RatingBarView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 评价课程
 */
public class EvaluateCourseAvtivity extends BaseDartBarActivity {

    /**
     * Extra key written by intentThere and read back in onCreate.
     */
    private static final String ZHIBOCONTENTMODEL_KEY = "ZHIBOCONTENTMODEL_KEY";

    RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    LinearLayout rlayoutTitlebar;
    ImageView iviewIcon;
    TextView txtCourseName;
    TextView txtTeacherName;
    RatingBarView starView;
    TextView txtStartNum;
    TextView txtEvaluateState;
    EditText etxtContent;
    TextView txtCanInputNum;
    Button btnSend;

    /**
     * Starts at 5 to match the star bar's default and is updated by onRating; it is sent as
     * miaoShuXiangFu, and the send handler refuses 0.
     */
    private int startNum = 5;

    /**
     * Null when the extra is missing, in which case initView leaves the header blank.
     */
    private CoursesDetailModel.Content zhiboContentModel;

    /**
     * 加载中
     */
    private MyLoadingDialog myLoadingDialog;

    /**
     * Wraps the content in a Bundle under ZHIBOCONTENTMODEL_KEY and starts the activity from the
     * given context.
     */
    public static void intentThere(Context context,
                                   CoursesDetailModel.Content zhiboContentModel) {
        Intent intent = new Intent(context, EvaluateCourseAvtivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ZHIBOCONTENTMODEL_KEY, zhiboContentModel);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_course_avtivity);
        // Views are bound first, because initView reads both them and the extra.
        initViews();
        zhiboContentModel = (CoursesDetailModel.Content) getIntent().getSerializableExtra(ZHIBOCONTENTMODEL_KEY);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the dialog makes the network callbacks that arrive after destruction skip their
        // dialog, toast and finish steps, since both callbacks check for null first.
        myLoadingDialog = null;
    }

    private void initView() {
        titleRight.setVisibility(View.GONE);
        titleCenter.setText("评价");

        // Created here, before the send button can call evaluate, which shows it without a null
        // check.
        myLoadingDialog = new MyLoadingDialog(this);

        if (zhiboContentModel != null){
            Glide.with(this).load(zhiboContentModel.getCourse().getCourseImg()).into(iviewIcon);
            txtCourseName.setText("课程名称:"+zhiboContentModel.getCourse().getCourseName());
            txtTeacherName.setText("讲师名称:"+zhiboContentModel.getCourse().getTeacherName());
        }

        /* 输入框输入字数监听*/
        etxtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LLog.d("addTextChangedListener", "beforeTextChanged:" + start + "\n" + count + "\n" + after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LLog.d("addTextChangedListener", "onTextChanged:" + start + "\n" + before + "\n" + count);
                // The counter is 200 minus the current length, so 35 characters shows 165. This
                // class enforces no limit; the value only feeds the counter.
                txtCanInputNum.setText("还可以输入" + (200 - s.length()) + "字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        /*评星*/
        starView.setClickable(true);
        // The bind object is handed back as the first argument of onRating, which ignores it.
        starView.setBindObject(5);
        starView.setStarCount(5);//设置星的总数量
        starView.setStar(5);//默认5颗星
        starView.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object bindObject, int RatingScore) {
                startNum = RatingScore;
                switch (startNum) {
                    case 1:
                        txtEvaluateState.setText("差评");
                        txtStartNum.setText("1星");
                        break;
                    case 2:
                        txtEvaluateState.setText("差评");
                        txtStartNum.setText("2星");
                        break;
                    case 3:
                        txtEvaluateState.setText("中评");
                        txtStartNum.setText("3星");
                        break;
                    case 4:
                        txtEvaluateState.setText("好评");
                        txtStartNum.setText("4星");
                        break;
                    case 5:
                        txtEvaluateState.setText("好评");
                        txtStartNum.setText("5星");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * All fields go as strings: the course and merchant IDs come from the passed content, the user
     * ID from the shared view model, and the rating from startNum. Empty text is sent as an empty
     * reviewContent.
     */
    private void evaluate() {
        //发起点评请求
        Map<String, String> params = new HashMap<>();
        params.put("courseID", "" + zhiboContentModel.getCourse().getCourseID());
        params.put("userID", "" + FengViewModel.getUserBean().getUserID());
        params.put("merchantID", "" + zhiboContentModel.getTeacher().getMerchantID());
        params.put("reviewContent", etxtContent.getText().toString());
        params.put("miaoShuXiangFu", "" + startNum);

        // Shown before the request, and closed in both callbacks.
        myLoadingDialog.showDialog();

        NetWorkUtils.post().url(Constants.BASE_URL + "eduCourse/addReview.do")
                .params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (myLoadingDialog != null) {
                    myLoadingDialog.closeDialog();
                    ToastUtil.showToast(e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (myLoadingDialog != null) {
                    myLoadingDialog.closeDialog();
                    LLog.e("提交评论", response);
                    // A result of 0 from isJson counts as success; 1 is parsed as a BaseBean so
                    // its error text can be shown. Any other result closes the dialog without a
                    // message.
                    if (GsonUtils.isJson(response) == 0) {
                        Toast.makeText(EvaluateCourseAvtivity.this, "提交评论成功", Toast.LENGTH_SHORT).show();
                        // Subscribers that match on the string "NOTIFY_PINGJIAFRAGMENT_DATA" can
                        // refresh their review data, and the screen is closed after that.
                        EventBus.getDefault().post(new FirstEvent("NOTIFY_PINGJIAFRAGMENT_DATA"));
                        finish();
                    } else if (GsonUtils.isJson(response) == 1) {
                        Gson gson = new Gson();
                        BaseBean baseBean = gson.fromJson(response, new TypeToken<BaseBean>() {
                        }.getType());
                        Toast.makeText(EvaluateCourseAvtivity.this, baseBean.error, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    //    初始化View
    private void initViews() {
        // Binds the title bar and form views by ID; the back area simply finishes the activity.
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        rlayoutTitlebar = (LinearLayout) findViewById(R.id.rlayout_titlebar);
        iviewIcon = (ImageView) findViewById(R.id.iview_icon);
        txtCourseName = (TextView) findViewById(R.id.txt_course_name);
        txtTeacherName = (TextView) findViewById(R.id.txt_teacher_name);
        starView = (RatingBarView) findViewById(R.id.starView);
        txtStartNum = (TextView) findViewById(R.id.txt_start_num);
        txtEvaluateState = (TextView) findViewById(R.id.txt_evaluate_state);
        etxtContent = (EditText) findViewById(R.id.etxt_content);
        txtCanInputNum = (TextView) findViewById(R.id.txt_can_input_num);
        btnSend = (Button) findViewById(R.id.btn_send);

        titleBack.setOnClickListener(view -> finish());
        btnSend.setOnClickListener(view -> {
            // Blocks sending when no star is set; otherwise evaluate sends the current text and
            // rating.
            if (startNum == 0) {
                ToastUtil.showToast("至少评价1星");
                return;
            }
            evaluate();
        }); //发送
    }
}
