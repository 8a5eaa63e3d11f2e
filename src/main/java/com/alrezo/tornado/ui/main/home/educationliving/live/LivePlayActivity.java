/*
 * Shows a course's live-stream screen and gates viewing behind payment. Started by intentThere
 * with teacher and course IDs, it posts them with the user's ID to the course details endpoint and
 * builds the tab pager only after the reply parses. The course's buyType decides whether a
 * two-minute free-viewing timer runs on the Handler. When that timer fires, its message stops the
 * stream and shows a pay dialog, or defers the dialog to onRestart while the activity is stopped.
 * An EventBus payment-success event restarts the stream, and the ServiceInfosView callbacks either
 * open a service chat or offer feedback.
 */
package com.alrezo.tornado.ui.main.home.educationliving.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.ServiceInfosView;
import com.alrezo.tornado.databinding.ActivityVideoPlay1Binding;
import com.alrezo.tornado.model.bean.BaseBean;
import com.alrezo.tornado.model.bean.CoursesDetailModel;
import com.alrezo.tornado.model.bean.CoursesModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.VideoMessageBean;
import com.alrezo.tornado.model.bean.service.ServiceModel;
import com.alrezo.tornado.presenter.ServiceInfosPresneter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.commomview.ServiceChatActivity;
import com.alrezo.tornado.ui.dialog.PayDiaLogFragment;
import com.alrezo.tornado.ui.dialog.TipDialogFragment;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.ui.main.more.FeedbackActivity;
import com.alrezo.tornado.uiv2.login.LoginActivity;
import com.alrezo.tornado.utils.Constants;
import com.alrezo.tornado.utils.Debug;
import com.alrezo.tornado.utils.GsonUtils;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.NetWorkUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class LivePlayActivity extends BaseDartBarActivity implements ServiceInfosView {
    /**
     * Read from the "type" extra in initView and is 0 when the extra is absent.
     */
    private int type;
    ActivityVideoPlay1Binding mBinding;
    /**
     * Set by the handler when the free time ends while the activity is stopped, so that onRestart
     * shows the pay dialog on return.
     */
    private boolean showPlayDialog;

    private int teacherID;
    private int courseID;
    public static final String TEACHERID = "teacherID";
    public static final String COURSEID = "courseID";
    public CoursesDetailModel coursesBean;
    /**
     * Replaced by the parsed reply's content in getCoursesDetail before initViewPager runs, and
     * the fragments are created from that value.
     */
    public CoursesDetailModel.Content zhiboContentModel = new CoursesDetailModel().getContent();
    public EduLivingFragment eduLivingFragment;
    private EduXuetuanFragment eduXuetuanFragment;
    private EduTiWenFragment eduTiWenFragment;
    private EduCritiqueOfCourseFragment eduCritiqueOfCourseFragment;
    private EduHistoryClsFragment eduHistoryClsFragment;

    public MyLoadingDialog myLoadingDialog;

    private PayDiaLogFragment payDiaLogFragment;

    public ServiceInfosPresneter serviceInfosPresneter;

    public String strUserIDs;

    List<VideoMessageBean> videoMessage = new ArrayList<>();

    /**
     * Only the teacher and course extras are set, so type will be 0 when initView reads it.
     */
    public static void intentThere(Context context, int techerID, int courseID) {
        Intent intent = new Intent(context, LivePlayActivity.class);
        intent.putExtra(TEACHERID, techerID);
        intent.putExtra(COURSEID, courseID);
        context.startActivity(intent);
    }

    private FragmentPagerAdapter mAdapter;
    /**
     * List index equals the position passed to setCurrentItem: 0 live, 1 group, 2 questions, 3
     * evaluation. Position 4 has no page in this list.
     */
    private List<Fragment> fragments = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the display awake while a stream is being watched.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mBinding = initViewBinding(ActivityVideoPlay1Binding.class);
        // Paired with the unregister in onDestroy, so PayResult only receives events between these
        // two calls.
        EventBus.getDefault().register(this);
        // The presenter reports back through getServiceInfosSuccess and getServiceInfosFail and is
        // detached in onDestroy.
        serviceInfosPresneter = new ServiceInfosPresneter(this);
        initView();
    }




    public boolean isBoughtLive;
    public boolean isBoughtVod;
    /**
     * True between onStop and onRestart, and the handler checks it so that no dialog fragment is
     * shown while the activity is stopped.
     */
    private boolean isActivityOnStop=false;

    @Override
    protected void onStop() {
        super.onStop();
        isActivityOnStop = true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        isActivityOnStop=false;
        // The free period ran out while the activity was stopped, so the deferred pay dialog is
        // shown now that the activity is visible again.
        if (showPlayDialog) {
            eduLivingFragment.stopPlayRtmp();
            payDiaLogFragment = new PayDiaLogFragment(2, zhiboContentModel.getCourse().getCourseID(), "需要支付" + zhiboContentModel.getCourse().getLivePrice() + "元才能继续观看");
            payDiaLogFragment.show(getSupportFragmentManager(), "payDiaLogFragment");
        }
        if (LoginUtil.isLogin){
            getGroudInfos();
        }
        if (LoginUtil.isLogin){
            getGroudInfos();

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping pending messages cancels the two-minute timer, so its message cannot reach the
        // fragments after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        serviceInfosPresneter.detachPresenter();
        EventBus.getDefault().unregister(this);

    }

    private void initView() {
        initClick();
        myLoadingDialog = new MyLoadingDialog(this);
        mBinding.liveImg.setBackgroundResource(R.drawable.zhibo1);
        // For example, a launch through intentThere gives type 0, and a missing teacher or course
        // ID also defaults to 0.
        type = getIntent().getIntExtra("type", 0);
        teacherID = getIntent().getIntExtra(TEACHERID, 0);
        courseID = getIntent().getIntExtra(COURSEID, 0);
        // Only a successful, parsable reply goes on to build the pager and the fragments.
        getCoursesDetail();
        mBinding.clsEvalute.setText("课程评价");
        mBinding.historyCls.setText("历史课程");
    }

    /**
     * Must run after zhiboContentModel and eduCritiqueOfCourseFragment are set, because both go
     * into the fragment list, and it is called only from the success branch of getCoursesDetail.
     */
    private void initViewPager() {
        eduLivingFragment = EduLivingFragment.getInstance(zhiboContentModel);
        eduXuetuanFragment = EduXuetuanFragment.getInstance(zhiboContentModel);
        eduTiWenFragment = EduTiWenFragment.getInstance(zhiboContentModel);
        fragments.add(eduLivingFragment);
        fragments.add(eduXuetuanFragment);
        fragments.add(eduTiWenFragment);
        fragments.add(eduCritiqueOfCourseFragment);

        // The adapter reads the fragments list directly, so getCount returns the four fragments
        // added just above.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        mAdapter.notifyDataSetChanged();
        mBinding.viewpager.setAdapter(mAdapter);
        // With four pages and a limit of 3, every page stays alive from any position, so switching
        // tabs does not destroy the live fragment and its stream.
        mBinding.viewpager.setOffscreenPageLimit(3);

        
        getGroudInfos();
        // The member lookup runs only for a logged-in user, while the group lookup above runs
        // either way.
        if (LoginUtil.isLogin) {
            getMembers();
            LLog.d("getGroupFromServer", "isLogin");
        }
    }

    private void getGroudInfos() {
        new Thread(new Runnable() {
            @Override
            public void run() {
            }
        }).start();

    }

    private void getMembers() {
        new Thread(new Runnable() {
            @Override
            public void run() {
            }
        }).start();
    }

    /**
     * Assumes LauncherActivity.userBean already holds the user's content, because its user ID is
     * read directly for the request.
     */
    private void getCoursesDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("userID", "" + LauncherActivity.userBean.getContent().getUserID());
        params.put("teacherID", "" + teacherID);
        params.put("courseID", "" + courseID);
        NetWorkUtils.post().url(Constants.BASE_URL + "eduCourse" + "/getCourseDetails.do").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network error only the exception message is shown, and no pager or timer is
                // set up.
                Toast.makeText(LivePlayActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                LLog.d("getCoursesDetail", "_" + response);

                // The code treats result 0 as a course reply and result 1 as an error reply
                // carrying BaseBean.error, and any other result is ignored.
                if (GsonUtils.isJson(response) == 0) {
                    Gson gson = new Gson();
                    coursesBean = gson.fromJson(response, new TypeToken<CoursesDetailModel>() {
                    }.getType());
                    zhiboContentModel = coursesBean.getContent();
                    // The evaluation page reads the same course reply as the course model it is made with.
                    eduCritiqueOfCourseFragment = EduCritiqueOfCourseFragment.newInstance(gson.fromJson(response, CoursesModel.class));
                    initViewPager();

                    // buyType 0 arms the timer, 1 sets both flags, and 2 sets only isBoughtVod.
                    // Any other value leaves both flags false and starts no timer.
                    if (zhiboContentModel.getCourse().buyType == 0) {
                        //缺省状态：免费观看一段时间后提示付费
                        if (!Debug.isDebug) {
                            // 1000 * 60 * 2 = 120000 ms, which is two minutes. The delayed message
                            // 100 is handled by the handler below, and in debug builds the timer
                            // is skipped.
                            handler.sendEmptyMessageDelayed(100, 1000 * 60 * 2);
                        }
                    } else if (zhiboContentModel.getCourse().buyType == 1) {
                        //包含直播和回看
                        isBoughtLive = true;
                        isBoughtVod = true;
                    } else if (zhiboContentModel.getCourse().buyType == 2) {
                        //只包含回看
                        isBoughtVod = true;
                    }
                } else if (GsonUtils.isJson(response) == 1) {
                    Gson gson = new Gson();
                    BaseBean baseBean = gson.fromJson(response, new TypeToken<BaseBean>() {
                    }.getType());
                    Toast.makeText(LivePlayActivity.this, baseBean.error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Delivered on the main thread. A success message restarts the stream from the live fragment's
     * playUrl, and a failure message changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayResult(FirstEvent event) {
        if (event.getMsg().equals("PAY_SUCCESS_ACTION")) {
            eduLivingFragment.startPlayRtmp(eduLivingFragment.playUrl);
        } else if (event.getMsg().equals("PAY_FAIL_ACTION")) {
        }
    }

    /**
     * Message 100 stops the stream and shows a pay dialog built from the course ID and live price.
     * If the activity is stopped, it only sets showPlayDialog so that onRestart can show the
     * dialog later.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                ToastUtil.showToast("免费观看时间到");
                LLog.d("handleMessages", "观看时间到");
                if (!isActivityOnStop){
                    eduLivingFragment.stopPlayRtmp();
                    payDiaLogFragment = new PayDiaLogFragment(2, zhiboContentModel.getCourse().getCourseID(), "需要支付" + zhiboContentModel.getCourse().getLivePrice() + "元才能继续观看");
                    payDiaLogFragment.show(getSupportFragmentManager(), "payDiaLogFragment");
                }else {
                    showPlayDialog=true;
                }
            }
        }
    };



    /**
     * First resets every tab to its unselected image or white text, then highlights only the
     * chosen one. isPosition0 ends up true only for position 0.
     */
    private void setCurrentItem(int position) {
        mBinding.liveImg.setBackgroundResource(R.drawable.zhibo);
        mBinding.studyGroupImg.setBackgroundResource(R.drawable.xuetuan);
        mBinding.answerImg.setBackgroundResource(R.drawable.tiwen);
        mBinding.clsEvalute.setTextColor(getResources().getColor(R.color.white));
        mBinding.historyCls.setTextColor(getResources().getColor(R.color.white));
        mBinding.viewpager.setCurrentItem(position);
        isPosition0 = false;
        if (position == 0) {
            isPosition0 = true;
            mBinding.liveImg.setBackgroundResource(R.drawable.zhibo1);
        } else if (position == 1) {
            mBinding.studyGroupImg.setBackgroundResource(R.drawable.xuetuan1);
        } else if (position == 2) {
            mBinding.answerImg.setBackgroundResource(R.drawable.tiwen1);
        } else if (position == 3) {
            mBinding.clsEvalute.setTextColor(getResources().getColor(R.color.tv_yellow));
        } else if (position == 4) {
            mBinding.historyCls.setTextColor(getResources().getColor(R.color.tv_yellow));
        }
    }

    /**
     * 是否点击了直播
     */
    public boolean isPosition0 = true;

    /**
     * The group and question tabs need a logged-in user and otherwise open LoginActivity. The
     * history tab only shows a toast and never moves the pager.
     */
    private void initClick() {
        mBinding.livingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCurrentItem(0);
            }
        });
        mBinding.dingGroupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoginUtil.isLogin) {
                    setCurrentItem(1);
                } else {
                    LoginActivity.intentThere(LivePlayActivity.this);
                }

            }
        });
        mBinding.answerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoginUtil.isLogin) {
                    setCurrentItem(2);
                } else {
                    LoginActivity.intentThere(LivePlayActivity.this);
                }
            }
        });
        mBinding.clsEvalute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCurrentItem(3);
            }
        });
        mBinding.historyCls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.showToast("正在开发中，敬请期待！");
            }
        });
    }




    /**
     * Closes the loading dialog before opening the service chat with the returned model.
     */
    @Override
    public void getServiceInfosSuccess(ServiceModel model) {
        myLoadingDialog.closeDialog();
        ServiceChatActivity.intentThere(this, model);
    }

    /**
     * A failure message containing the no-service-online text leads to the leave-a-message dialog,
     * and any other failure is shown as a toast.
     */
    @Override
    public void getServiceInfosFail(String failMsg) {
        myLoadingDialog.closeDialog();
        if (failMsg.contains("没有客服在线")) {
            handleServiceOfflineDialog();
        } else {
            ToastUtil.showToast(failMsg);
        }
    }

    /**
     * Confirming the dialog opens FeedbackActivity and then dismisses the dialog.
     */
    private void handleServiceOfflineDialog() {
        TipDialogFragment mTipDialogFragment = new TipDialogFragment("温馨提示", "没有客服在线，是否留言？");
        mTipDialogFragment.show(getSupportFragmentManager(), "mTipDialogFragment");
        mTipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick() {
                startActivity(new Intent(MyApplication.instance, FeedbackActivity.class));
                mTipDialogFragment.dismiss();
            }
        });
    }
}
