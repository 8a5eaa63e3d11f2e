/*
 * Shows a screen where the user rates a course from one to five stars, writes a review and posts
 * it to the server. The course arrives as a serialized CoursesDetailModel.Content extra that
 * intentThere writes and onCreate reads back. initView fills the header, wires the character
 * counter and the star listener, and that listener keeps startNum current. send checks startNum
 * and calls evaluate, which shows a loading dialog, posts the form, and on success posts a
 * FirstEvent on EventBus and finishes. The network callbacks first test myLoadingDialog, which
 * onDestroy clears, so a reply that arrives after the screen is destroyed does nothing.
 */
package com.alrezo.ui.main.home.educationliving.live;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrezo.model.bean.BaseBean;
import com.alrezo.model.bean.CoursesDetailModel;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.utils.Constants;
import com.alrezo.utils.GsonUtils;
import com.alrezo.utils.LLog;
import com.alrezo.utils.NetWorkUtils;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;
import com.alrezo.view.RatingBarView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class EvaluateCourseAvtivity extends BaseActivity {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;
    @BindView(R.id.iview_icon)
    ImageView iviewIcon;
    @BindView(R.id.starView)
    RatingBarView starView;
    @BindView(R.id.txt_start_num)
    TextView txtStartNum;
    @BindView(R.id.txt_evaluate_state)
    TextView txtEvaluateState;
    @BindView(R.id.etxt_content)
    EditText etxtContent;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.txt_course_name)
    TextView txtCourseName;
    @BindView(R.id.txt_teacher_name)
    TextView txtTeacherName;
    @BindView(R.id.txt_can_input_num)
    TextView txtCanInputNum;

    /**
     * Bundle key that intentThere writes under and onCreate reads from; both must use the same key
     * or zhiboContentModel comes back null.
     */
    private static final String ZHIBOCONTENTMODEL_KEY = "ZHIBOCONTENTMODEL_KEY";
    private CoursesDetailModel.Content zhiboContentModel;
    private MyLoadingDialog myLoadingDialog;

    /**
     * Score sent as miaoShuXiangFu. It starts at 5 to match the five filled stars set in initView,
     * so a user who never taps the bar submits 5.
     */
    private int startNum = 5;

    @OnClick(R.id.title_back)
    public void clickBack() {
        finish();
    }

    /**
     * A score of 0 shows a toast asking for at least one star and sends nothing; any other value
     * goes straight to evaluate.
     */
    @OnClick(R.id.btn_send)
    public void send() {
        if (startNum == 0) {
            ToastUtil.showToast("至少评价1星");
        } else {
            evaluate();
        }
    }


    /**
     * Puts the course into the intent under ZHIBOCONTENTMODEL_KEY so that onCreate on the new
     * screen can read it back.
     */
    public static void intentThere(Context context, CoursesDetailModel.Content zhiboContentModel) {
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
        // Binding must come after setContentView, so the views exist, and before initView, which
        // uses them.
        ButterKnife.bind(this);
        zhiboContentModel= (CoursesDetailModel.Content) getIntent().getSerializableExtra(ZHIBOCONTENTMODEL_KEY);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null dialog tells evaluate's callbacks that the activity is gone, and they then skip
        // all UI work.
        myLoadingDialog=null;
    }

    private void initView() {
        titleRight.setVisibility(View.GONE);
        titleCenter.setText("评价");
        myLoadingDialog = new MyLoadingDialog(this);
        // The header image and texts are filled only when the extra was present.
        if (zhiboContentModel != null) {
            Glide.with(this)
                    .load(zhiboContentModel.getCourse().getCourseImg())
                    .into(iviewIcon);
            txtCourseName.setText("课程名称:" + zhiboContentModel.getCourse().getCourseName());
            txtTeacherName.setText("讲师名称:" + zhiboContentModel.getCourse().getTeacherName());
        }
        etxtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LLog.d("addTextChangedListener", "beforeTextChanged:" + start + "\n" + count + "\n" + after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LLog.d("addTextChangedListener", "onTextChanged:" + start + "\n" + before + "\n" + count);
                // s holds the whole current text, not just the change, so this shows 200 minus the
                // full length: 35 characters typed gives 165.
                txtCanInputNum.setText("还可以输入" + (200 - s.length()) + "字");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // A clickable bar of five stars with all five filled, which matches the starting value of
        // startNum.
        starView.setmClickable(true);
        starView.setBindObject(5);
        starView.setStarCount(5);
        starView.setStar(5);
        starView.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object bindObject, int RatingScore) {
                // The score is stored before the labels are updated so that send sees it. Scores 1
                // and 2 are labelled as bad, 3 as middling, 4 and 5 as good. Any other value
                // leaves both labels unchanged.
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
                }

            }
        });

    }

    private void evaluate() {
        Map<String, String> map = new HashMap<>();
        // The fields come from the course, from the logged-in user in LauncherActivity.userBean
        // and from the teacher's merchant. Each value is joined to "" so that numbers become
        // strings.
        map.put("courseID", "" + zhiboContentModel.getCourse().getCourseID());
        map.put("userID", "" + LauncherActivity.userBean.content.userID);
        map.put("merchantID", "" + zhiboContentModel.getTeacher().getMerchantID());
        map.put("reviewContent", "" + etxtContent.getText().toString());
        map.put("miaoShuXiangFu", "" + startNum);
        // The dialog opens before the request and is closed in both callbacks.
        myLoadingDialog.showDialog();
        NetWorkUtils.post().url(Constants.BASE_URL + "eduCourse/addReview.do").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if(myLoadingDialog!=null){
                    myLoadingDialog.closeDialog();
                    ToastUtil.showToast(e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if(myLoadingDialog!=null){
                    myLoadingDialog.closeDialog();
                    LLog.e("提交评论", response);
                    // A result of 0 from GsonUtils.isJson counts as success. A result of 1 is
                    // parsed into a BaseBean and its error text is shown. Any other result only
                    // closes the dialog.
                    if (GsonUtils.isJson(response) == 0) {
                        Toast.makeText(EvaluateCourseAvtivity.this, "提交评论成功", Toast.LENGTH_SHORT).show();
                        //通知评价的fragment，刷新数据
                        EventBus.getDefault().post(new FirstEvent("NOTIFY_PINGJIAFRAGMENT_DATA"));
                        // The activity finishes only after the event is posted, so the listener is
                        // told before this screen goes away.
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
}
