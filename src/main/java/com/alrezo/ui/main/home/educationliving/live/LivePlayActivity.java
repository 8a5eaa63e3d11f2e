/*
 * Plays a live course: it reads teacher and course IDs from the intent, fetches the course detail,
 * and only then builds a pager of live, group and question fragments that share the parsed course
 * content. The buy type in that response decides access. For a trial viewer outside debug mode, a
 * delayed handler message stops the stream after two minutes and shows a payment dialog, or waits
 * for onRestart if the screen is stopped by then. Group name and member IDs are read from the chat
 * server on worker threads and pushed to the group fragment on the UI thread. A payment-success
 * event restarts the stream, and the service-info presenter callbacks open a support chat or a
 * feedback prompt.
 */
package com.alrezo.ui.main.home.educationliving.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCursorResult;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.exceptions.HyphenateException;
import com.alrezo.MyApplication;
import com.alrezo.contract.ServiceInfosView;
import com.alrezo.model.bean.BaseBean;
import com.alrezo.model.bean.CoursesDetailModel;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.VideoMessageBean;
import com.alrezo.model.bean.service.ServiceModel;
import com.alrezo.presenter.ServiceInfosPresneter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.commomview.ServiceChatActivity;
import com.alrezo.ui.dialog.PayDiaLogFragment;
import com.alrezo.ui.dialog.TipDialogFragment;
import com.alrezo.ui.loginAndRegister.LoginActivity;
import com.alrezo.ui.main.more.FeedbackActivity;
import com.alrezo.utils.Constants;
import com.alrezo.utils.Debug;
import com.alrezo.utils.GsonUtils;
import com.alrezo.utils.LLog;
import com.alrezo.utils.LoginUtil;
import com.alrezo.utils.NetWorkUtils;
import com.alrezo.utils.PreferenceUtils;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;
import com.alrezo.view.MyViewPager;
import com.tencent.rtmp.ITXLivePlayListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播播放。
 */
@Deprecated
public class LivePlayActivity extends BaseActivity implements ITXLivePlayListener, ServiceInfosView {
    /**
     * Whole parsed detail response; only set when the server reply parses as the detail model.
     */
    public CoursesDetailModel coursesBean;
    List<VideoMessageBean> videoMessage = new ArrayList<>();
    /**
     * Replaced by the server content in getCoursesDetail before the pager is built; the fragments
     * receive whatever reference this holds at that moment.
     */
    public CoursesDetailModel.Content zhiboContentModel = new CoursesDetailModel().getContent();
    @BindView(R.id.viewpager)
    MyViewPager viewpager;
    @BindView(R.id.live_img)
    ImageView liveImg;
    @BindView(R.id.living_layout)
    LinearLayout livingLayout;
    @BindView(R.id.study_group_img)
    ImageView studyGroupImg;
    @BindView(R.id.ding_group_layout)
    RelativeLayout dingGroupLayout;
    @BindView(R.id.answer_img)
    ImageView answerImg;
    @BindView(R.id.answer_layout)
    RelativeLayout answerLayout;
    @BindView(R.id.cls_evalute)
    TextView clsEvalute;
    @BindView(R.id.history_cls)
    TextView historyCls;
    @BindView(R.id.activity_video_play1)
    LinearLayout activityVideoPlay1;
    @BindView(R.id.llayout_bottom)
    LinearLayout llayoutBottom;
    private PayDiaLogFragment payDiaLogFragment;
    public EduLivingFragment eduLivingFragment;
    private EduXuetuanFragment eduXuetuanFragment;
    private EduTiWenFragment eduTiWenFragment;
    private EduCritiqueOfCourseFragment eduCritiqueOfCourseFragment;
    private EduHistoryClsFragment eduHistoryClsFragment;
    /**
     * Intent extra keys, written by intentThere and read back in initView.
     */
    public static final String TEACHERID = "teacherID";
    public static final String COURSEID = "courseID";
    /**
     * Opens the screen for one course; an ID left out of the intent reads back as 0 in initView.
     */
    public static void intentThere(Context mContext, int teacherID, int courseID) {
        Intent intent = new Intent(mContext, LivePlayActivity.class);
        intent.putExtra(TEACHERID, teacherID);
        intent.putExtra(COURSEID, courseID);
        mContext.startActivity(intent);
    }
    /**
     * Pages in tab order: live, group, questions, then evaluation when that fragment exists;
     * setCurrentItem's positions index this order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentPagerAdapter mAdapter;
    public MyLoadingDialog myLoadingDialog;
    //是否购买课程
    public boolean isBoughtLive;
    //是否购买回放
    public boolean isBoughtVod;

    /**
     * Read from a "type" extra that intentThere does not set, so screens opened through it see 0.
     */
    private int type;
    private int teacherID;
    private int courseID;
    /**
     * Comma-joined member IDs with the owner first, built by getMembers on a worker thread.
     */
    public String strUserIDs;
    public ServiceInfosPresneter serviceInfosPresneter;
    @BindView(R.id.redPoint_xuetuan)
    public TextView redPointXuetuan;
    @BindView(R.id.redPoint_tiwen)
    public TextView redPointTiwen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while the stream plays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_video_play1);
        // Binding must follow setContentView so the view IDs exist, and must come before initView,
        // which touches the bound views.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so PayResult receives payment events for
        // the activity's whole life.
        EventBus.getDefault().register(this);
        serviceInfosPresneter = new ServiceInfosPresneter(this);
        initView();
    }

    /**
     * Read by the trial-timeout handler to choose between showing the payment dialog now or on
     * return.
     */
    private boolean isActivityOnStop = false;
    @Override
    protected void onStop() {
        super.onStop();
        isActivityOnStop = true;
    }

    /**
     * Set by the handler when the trial ran out while the screen was stopped.
     */
    private boolean showPlayDialog;
    @Override
    protected void onRestart() {
        super.onRestart();
        isActivityOnStop = false;
        // Shows the payment dialog the handler deferred, stopping the stream first so it does not
        // keep playing behind the dialog.
        if (showPlayDialog) {
            eduLivingFragment.stopPlayRtmp();
            payDiaLogFragment = new PayDiaLogFragment(2, zhiboContentModel.getCourse().getCourseID(), "需要支付" + zhiboContentModel.getCourse().getLivePrice() + "元才能继续观看");
            payDiaLogFragment.show(getSupportFragmentManager(),"payDiaLogFragment");
        }
        // Refreshes the group name after returning, only for a logged-in user.
        if (LoginUtil.isLogin) {
            getGroudInfos();
            getGroudInfos();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending trial timeout so it cannot fire against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        serviceInfosPresneter.detachPresenter();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads the IDs and requests the detail; the pager is built later from the response, not here.
     */
    private void initView() {
        myLoadingDialog =  new MyLoadingDialog(this);
        // Highlights the live tab to match position 0 in setCurrentItem.
        liveImg.setBackgroundResource(R.drawable.zhibo1);
        type = getIntent().getIntExtra("type", 0);
        teacherID = getIntent().getIntExtra(TEACHERID, 0);
        courseID = getIntent().getIntExtra(COURSEID, 0);
        getCoursesDetail();
        clsEvalute.setText("课程评价");
        historyCls.setText("历史课程");
    }


    /**
     * Runs from the detail response so each fragment is created with the server content; it
     * appends to the shared fragments list without clearing it.
     */
    private void initViewPager() {
        //直播
        eduLivingFragment = EduLivingFragment.getInstance(zhiboContentModel);
        //学团
        eduXuetuanFragment = EduXuetuanFragment.getInstance(zhiboContentModel);
        //提问
        eduTiWenFragment = EduTiWenFragment.getInstance(zhiboContentModel);
        fragments.add(eduLivingFragment);
        fragments.add(eduXuetuanFragment);
        fragments.add(eduTiWenFragment);
        // The field is private and never assigned in this class, so this check fails and the pager
        // holds three pages.
        if (eduCritiqueOfCourseFragment != null) {
            fragments.add(eduCritiqueOfCourseFragment);
        }
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int arg0) {
                return fragments.get(arg0);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        mAdapter.notifyDataSetChanged();
        viewpager.setAdapter(mAdapter);
        // A limit of 3 keeps every page alive once created, so switching tabs does not rebuild the
        // chat or question fragments.
        viewpager.setOffscreenPageLimit(3);


        //验证群组
        getGroudInfos();
        // The group name is fetched for everyone, but member IDs only for a logged-in user.
        if (LoginUtil.isLogin) {
            //登录状态查询群组信息
            getMembers();
            LLog.d("getGroupFromServer", "isLogin");
        }
    }

    /**
     * The chat-server call blocks, so it runs on a new thread and posts the group name to the UI
     * thread; failures are only printed. The null check covers the group fragment's title view not
     * existing yet.
     */
    private void getGroudInfos() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final EMGroup group = EMClient.getInstance().groupManager().getGroupFromServer(zhiboContentModel.getCourse().getChatGroupsID());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (eduXuetuanFragment.titleCenter != null) {
                                eduXuetuanFragment.titleCenter.setText(group.getGroupName());
                            }
                        }
                    });
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }

    /**
     * Builds strUserIDs on a worker thread. Each member is prepended, then the owner, so for
     * members a, b and owner o the result is o,b,a followed by the field's prior value.
     */
    private void getMembers() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<String> memberList = new ArrayList<>();
                try {
                    String OnwerId = EMClient.getInstance().groupManager().getGroupFromServer(zhiboContentModel.getCourse().getChatGroupsID()).getOwner();
                    // The empty cursor asks for the first page, and only that one page of up to
                    // 500 members is read.
                    EMCursorResult<String> result = EMClient.getInstance().groupManager().fetchGroupMembers(zhiboContentModel.getCourse().getChatGroupsID(), "", 500);
                    memberList.addAll(result.getData());
                    if (memberList.size() > 0) {
                        for (String s : memberList) {
                            strUserIDs = s + "," + strUserIDs;
                        }

                    }
                    strUserIDs = OnwerId  + "," + strUserIDs;
                    LLog.d("getGroupFromServer", "strMembersIDs:"+strUserIDs);
                } catch (HyphenateException e) {
                    LLog.d("getGroupFromServer", "_"+e.getMessage()+"_"+e.getErrorCode());
                    // On this error code the non-member flag is set from the worker thread, and
                    // the view switch to the join panel runs on the UI thread.
                    if(e.getErrorCode() == 602) { //用户不在该群组
                        eduXuetuanFragment.isGroupMember = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                eduXuetuanFragment.rlayoutApplyJoinGroup.setVisibility(View.VISIBLE);
                                eduXuetuanFragment.rlayoutChatContent.setVisibility(View.GONE);
                                eduXuetuanFragment.laodage.setVisibility(View.GONE);
                                ToastUtil.showToastDebug("获取群成员失败原因：用户不在该群组");
                            }
                        });
                        LLog.d("getGroupFromServer", "不在群组");
                    }
                    e.printStackTrace();
                }
            }
        }).start();
    }

    //课程详情
    private void getCoursesDetail() {
        // userID comes from preferences, 0 when absent; every parameter is sent as a string.
        Map<String, String> map = new HashMap<>();
        map.put("userID", "" + PreferenceUtils.getPrefInt(MyApplication.applicationContext, "userID", 0));
        map.put("teacherID", "" + teacherID);
        map.put("courseID", "" + courseID);
        NetWorkUtils.post().url(Constants.BASE_URL + "eduCourse/getCourseDetails.do").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(LivePlayActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                LLog.d("getCoursesDetail", "_" + response);
                // isJson 0 means the reply is parsed as the detail model; 1 means JSON in the
                // error shape, whose error text is toasted; any other result is ignored.
                if (GsonUtils.isJson(response) == 0) {
                    //是json
                    coursesBean = new Gson().fromJson(response, new TypeToken<CoursesDetailModel>() {
                    }.getType());
                    // Must be replaced before initViewPager, because the fragments are created
                    // from this reference.
                    zhiboContentModel = coursesBean.getContent();
                    initViewPager();
                    // buyType 0 is a trial, 1 unlocks both live and replay, 2 unlocks replay only;
                    // other values leave both flags false. A trial in a non-debug build queues
                    // message 100 for 120000 ms (2 × 60 × 1000), handled by the handler below.
                    if (zhiboContentModel.getCourse().buyType == 0) {
                        //试看
                        if(!Debug.isDebug) {
                            //试看2分钟
                            handler.sendEmptyMessageDelayed(100, 2 * 60 * 1000);
                        }
                    } else if (zhiboContentModel.getCourse().buyType == 1) {
                        isBoughtLive = true;
                        isBoughtVod = true;
                    } else if (zhiboContentModel.getCourse().buyType == 2) {
                        isBoughtVod = true;
                    }
                } else if (GsonUtils.isJson(response) == 1) {
                    //是json，但格式不一致
                    BaseBean baseBean = new Gson().fromJson(response, new TypeToken<BaseBean>() {
                    }.getType());
                    Toast.makeText(LivePlayActivity.this, baseBean.error, Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
    /**
     * Runs on the main thread; on success it resumes the stream from the live fragment's stored
     * URL, while failure does nothing. It needs the pager built, since eduLivingFragment is only
     * assigned in initViewPager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayResult(FirstEvent event) {
        if (event.getMsg().equals("PAY_SUCCESS_ACTION")) {
            //支付成功
            eduLivingFragment.startPlayRtmp(eduLivingFragment.playUrl);
        } else if (event.getMsg().equals("PAY_FAIL_ACTION")) {
            //支付失败
        }
    }

    public boolean isPosition0 = true;

    /**
     * Resets every tab icon and text to its idle look, then highlights only the chosen one;
     * isPosition0 tells other code whether the live page is showing.
     */
    private void setCurrentItem(int position){
        liveImg.setBackgroundResource(R.drawable.zhibo);
        studyGroupImg.setBackgroundResource(R.drawable.xuetuan);
        answerImg.setBackgroundResource(R.drawable.tiwen);
        clsEvalute.setTextColor(getResources().getColor(R.color.white));
        historyCls.setTextColor(getResources().getColor(R.color.white));
        viewpager.setCurrentItem(position);
        isPosition0 = false;
        if (position == 0) {
            isPosition0 = true;
            liveImg.setBackgroundResource(R.drawable.zhibo1);
        } else if (position == 1) {
            studyGroupImg.setBackgroundResource(R.drawable.xuetuan1);
        } else if(position == 2){
            answerImg.setBackgroundResource(R.drawable.tiwen1);
        } else if (position == 3) {
            clsEvalute.setTextColor(getResources().getColor(R.color.tv_yellow));
        }  else if (position == 4) {
            historyCls.setTextColor(getResources().getColor(R.color.tv_yellow));
        }
    }
    @OnClick(R.id.living_layout)
    void live(){
        setCurrentItem(0);
    }
    /**
     * The group and question tabs need a login; otherwise the login screen opens and the current
     * tab stays.
     */
    @OnClick(R.id.ding_group_layout)
    void dingGroup(){
        if(LoginUtil.isLogin) {
            setCurrentItem(1);
        } else {
            //未登录时跳转到登录界面
            LoginActivity.intentThere(this);
        }
    }
    @OnClick(R.id.answer_layout)
    void answer(){
        if(LoginUtil.isLogin) {
            setCurrentItem(2);
        } else {
            //未登录时跳转到登录界面
            LoginActivity.intentThere(this);
        }
    }
    @OnClick(R.id.cls_evalute)
    void evalute(){
        setCurrentItem(3);
    }
    /**
     * History has no page; the click only shows a toast.
     */
    @OnClick(R.id.history_cls)
    void history(){
        ToastUtil.showToast("正在开发中，敬请期待！");
    }
    /**
     * Player callbacks required by the listener interface; both are left empty.
     */
    @Override
    public void onPlayEvent(int i, Bundle bundle) {

    }
    @Override
    public void onNetStatus(Bundle bundle) {

    }

    /**
     * Created with the activity on the UI thread, so messages are handled there; message 100 is
     * the trial timeout queued in getCoursesDetail.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    ToastUtil.showToast("免费观看时间到");
                    LLog.d("handleMessages", "观看时间到");
                        //界面不可见时等回到前台再弹出支付框
                        if (!isActivityOnStop) {
                            eduLivingFragment.stopPlayRtmp();
                            payDiaLogFragment = new PayDiaLogFragment(2, zhiboContentModel.getCourse().getCourseID(), "需要支付" + zhiboContentModel.getCourse().getLivePrice() + "元才能继续观看");
                            payDiaLogFragment.show(getSupportFragmentManager(),"payDiaLogFragment");
                        } else {
                            // onRestart will show the dialog when the screen comes back.
                            showPlayDialog = true;
                        }
                    break;
                default:
                    break;
            }
        }
    };

    //拉起用户行为反馈界面
    private void handleServiceOfflineDialog() {
        // Offers feedback when no agent is online; confirming opens the feedback screen and closes
        // the dialog.
        final TipDialogFragment mTipDialogFragment = new TipDialogFragment("温馨提示", "没有客服在线，是否留言？");
        mTipDialogFragment.show(getSupportFragmentManager(), "mTipDialogFragment");
        mTipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick() {
                startActivity(new Intent(MyApplication.applicationContext, FeedbackActivity.class));
                mTipDialogFragment.dismiss();
            }
        });
    }

    /**
     * Presenter callbacks each close the loading dialog first; success opens the support chat with
     * the returned service data.
     */
    @Override
    public void getServiceInfosSuccess(ServiceModel bean) {
        myLoadingDialog.closeDialog();
        ServiceChatActivity.intentThere(this, bean);
    }

    @Override
    public void getServiceInfosFail(String error) {
        myLoadingDialog.closeDialog();
        // The offline case is matched by message text, so only that server wording leads to the
        // feedback prompt; any other error is toasted.
        if(error.contains("没有客服在线")) {
            handleServiceOfflineDialog();
        } else {
            ToastUtil.showToast(error);
        }
    }
}
