/*
 * Shows a two-column, paged list of education live courses fetched from the server, with a 16:9 ad
 * slot above it and a search box and overflow menu in the title bar. Every reload goes through
 * getData, which posts the current secondary type, page and course-name filter and hands the
 * parsed items with the page number to the adapter. Pull-to-refresh, load-more, search and the
 * category picker's result each set page, typeID2 or strCourseName first and then call getData.
 * The menu can also open messages or ask the service presenter for a chat contact, whose answer
 * comes back through the ServiceInfosView callbacks.
 */
package com.alrezo.ui.main.home.educationliving;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.MyApplication;
import com.alrezo.adapter.LivingEduAdapter;
import com.alrezo.contract.ServiceInfosView;
import com.alrezo.listener.MyItemClickListener;
import com.alrezo.model.bean.BaseBean;
import com.alrezo.model.bean.ChoiceMenuBean;
import com.alrezo.model.bean.LiveListBean;
import com.alrezo.model.bean.service.ServiceModel;
import com.alrezo.presenter.ServiceInfosPresneter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.commomview.ServiceChatActivity;
import com.alrezo.ui.dialog.TipDialogFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.loginAndRegister.LoginActivity;
import com.alrezo.ui.main.commom.messagemanager.MessageManagerActivity;
import com.alrezo.ui.main.home.adPositionFragment.AdPositionFragment;
import com.alrezo.ui.main.more.FeedbackActivity;
import com.alrezo.ui.main.unkonow.ProductTwoCategoriesActivity;
import com.alrezo.utils.Constants;
import com.alrezo.utils.GsonUtils;
import com.alrezo.utils.LLog;
import com.alrezo.utils.LoginUtil;
import com.alrezo.utils.NetWorkUtils;
import com.alrezo.utils.ScreenUtils;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;
import com.alrezo.view.popupwindow.ChoiceMenuPopup;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 教育直播列表
 */
public class EduLivingListActivity extends BaseActivity implements XRecyclerView.LoadingListener,ServiceInfosView {
    /**
     * Two-column grid for the course cards, set up in initView.
     */
    GridLayoutManager layoutManager;
    LivingEduAdapter mAdapter;
    private int typeID2 = 0;//直播类型二级分类，网络请求时使用，0代表全部
    private int page = 1;//页数
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.search_img)
    ImageView searchImg;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.rlayout_ad)
    RelativeLayout rlayoutAd;
    @BindView(R.id.recycler_view_home_fisheries)
    XRecyclerView recyclerViewHomeFisheries;
    private ChoiceMenuPopup popup;
    /**
     * Menu entries for the popup, filled once in initView; the click handler depends on their
     * order: 0 category, 1 messages, 2 contact.
     */
    private List<ChoiceMenuBean> beans = new ArrayList<>();
    TextView content;
    /**
     * Dispatches popup menu picks by position, matching the order in which initView adds the
     * entries to beans.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            if (position==0){
                // Opens the category picker for typeID 3; the choice comes back through
                // onActivityResult, which matches on result code 1001 and stores the returned
                // value in typeID2.
                Intent intent = new Intent(EduLivingListActivity.this, ProductTwoCategoriesActivity.class);
                intent.putExtra("typeID",3);
                startActivityForResult(intent,1001);//可以回传数据
            }else if (position==1){//消息

                // A user who is not logged in is sent to login instead of the message center.
                if (LoginUtil.isLogin) {
                    startActivity(new Intent(EduLivingListActivity.this, MessageManagerActivity.class));
                } else {
                    LoginActivity.intentThere(EduLivingListActivity.this);
                }
                popup.dismiss();

            }else if (position==2){//联系平台
                if (LoginUtil.isLogin) {
                    // Requests the service contact for the logged-in user; the loading dialog
                    // stays up until getServiceInfosSuccess or getServiceInfosFail closes it.
                    serviceInfosPresneter.getServiceInfos(LauncherActivity.userBean.content.userID+"");
                    myLoadingDialog.showDialog();
                } else {
                    LoginActivity.intentThere(EduLivingListActivity.this);
                }

            }
        }
    };
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;

    @OnClick(R.id.title_right)
    public void menu() {
        // The popup is built on the first tap and reused afterwards, so it shows the beans list
        // that initView filled.
        if (popup == null) {
            popup = new ChoiceMenuPopup(this, onItemClickListener, beans);
        }
        // Gravity 0 makes x and y offsets from the window's top-left corner: x places the popup
        // dip2px(120) in from the right screen edge, and y puts it dip2px(40) below the status
        // bar.
        popup.showAtLocation(titleRight, 0, ScreenUtils.getWidth(this) - ScreenUtils.dip2px(this, 120), ScreenUtils.dip2px(this, 40) + ScreenUtils.getStatusBarHeight(this));

    }

    @BindView(R.id.activity_edu_living)
    LinearLayout activityEduLiving;
    private MyLoadingDialog myLoadingDialog;

    private ServiceInfosPresneter serviceInfosPresneter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it;
        // initView then uses those views.
        setContentView(R.layout.activity_edu_living);
        ButterKnife.bind(this);
        serviceInfosPresneter = new ServiceInfosPresneter(this);
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a returned Intent with result code 1001 counts as a category choice, and a missing
        // "result" extra falls back to 0. The list then restarts at page 1 under the new filter.
        if (data != null) {//判断是否含有数据
            if (resultCode == 1001) {
                typeID2 = data.getExtras().getInt("result", 0);
                page = 1;
                myLoadingDialog.showDialog();
                getData();
            }
        }
    }
    @OnClick(R.id.title_back)
    void back(){
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the loading dialog makes the getData callbacks do nothing when a response
        // arrives after the screen is gone.
        serviceInfosPresneter.detachPresenter();
        myLoadingDialog=null;
    }

    private void initView() {
        // Created first because getData and the menu handlers call it.
        myLoadingDialog = new MyLoadingDialog(this);
        search.setHint("搜索课程、讲师");

        // Order matters: onItemClickListener dispatches on these positions.
        beans.add(new ChoiceMenuBean("分类", R.drawable.menu_classify_bg));
        beans.add(new ChoiceMenuBean("信息", R.drawable.menu_message_bg));
        beans.add(new ChoiceMenuBean("联系平台", R.drawable.menu_contact_bg));
        mAdapter = new LivingEduAdapter(this);
        rlayoutAd = (RelativeLayout) findViewById(R.id.rlayout_ad);
        // Sizes the ad slot to the full device width at 16:9; for a width of 1080 px the height is
        // 1080 * 9 / 16 = 607 px after integer division.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlayoutAd.getLayoutParams();
        params.width = deviceWidth;
        params.height = deviceWidth * 9 / 16;
        rlayoutAd.setLayoutParams(params);
        // Adds the ad fragment into rlayout_ad, so that container must already exist in the
        // inflated layout.
        loadAdFragment();
        layoutManager = new GridLayoutManager(this, 2);
        recyclerViewHomeFisheries.setLayoutManager(layoutManager);
        // This activity receives XRecyclerView's pull-to-refresh and load-more events through
        // onRefresh and onLoadMore.
        recyclerViewHomeFisheries.setLoadingListener(this);
        recyclerViewHomeFisheries.setAdapter(mAdapter);
        myLoadingDialog.showDialog();
        getData();

        mAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the player for the tapped course, passing its teacher and course IDs.
                LiveListBean.Content bean = mAdapter.getItem(position);
                EduVideoPlayActivity.intentThere(EduLivingListActivity.this, bean.teacherID, bean.courseID);
            }
        });

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Search keeps the current typeID2 but restarts at page 1 with the typed text as
                // courseName; returning true consumes the IME action. Unlike the other reload
                // paths, it shows no loading dialog.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//搜索
                    strCourseName=search.getText().toString();
                    page=1;
                    getData();
                    return true;

                }
                return false;
            }
        });


    }

    private String strCourseName="";//课程或讲师名称
    private void getData() {
        // Builds the query from shared state: the caller sets typeID2, page and strCourseName
        // beforehand, while states is always "1,3". An empty strCourseName is still sent.
        Map<String, String> map = new HashMap<>();
        map.put("typeID2", typeID2 + "");//直播类型二级分类，网络请求时使用，0代表全部
        map.put("page", page + "");
        map.put("states", "1,3");
        map.put("courseName",strCourseName);
        LLog.d("接口参数", map.toString());
        NetWorkUtils.post()
                .url(Constants.BASE_URL + "eduCourse/getCourseByUserList.do")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The null check skips everything once onDestroy has cleared the dialog.
                        // Otherwise it stops both the refresh and the load-more spinner, whichever
                        // one started the request, and shows the exception message.
                        if (myLoadingDialog!=null){
                            myLoadingDialog.closeDialog();
                            recyclerViewHomeFisheries.refreshComplete();
                            recyclerViewHomeFisheries.loadMoreComplete();
                            Toast.makeText(EduLivingListActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (myLoadingDialog!=null){
                            myLoadingDialog.closeDialog();
                            LLog.e("教育直播列表", response + "");

                            recyclerViewHomeFisheries.refreshComplete();
                            recyclerViewHomeFisheries.loadMoreComplete();
                            // isJson is called again for each branch: 0 parses the body as the
                            // course list, 1 parses it as a BaseBean whose error text is shown,
                            // and any other result only stops the spinners.
                            if (GsonUtils.isJson(response) == 0) {
                                Gson gson = new Gson();
                                LiveListBean bean = gson.fromJson(response, new TypeToken<LiveListBean>() {
                                }.getType());

                                // Hands the items and the requested page to the adapter; onRefresh
                                // clears the adapter itself before asking for page 1.
                                mAdapter.setData(bean.content, page);

                            } else if (GsonUtils.isJson(response) == 1) {
                                Gson gson = new Gson();
                                BaseBean bean = gson.fromJson(response, new TypeToken<BaseBean>() {
                                }.getType());
                                Toast.makeText(EduLivingListActivity.this, bean.error, Toast.LENGTH_SHORT).show();

                            }
                        }

                    }
                });
    }

    /**
     * 加载广告位
     */
    private void loadAdFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Requests ad position 3 and places the fragment inside rlayout_ad.
        AdPositionFragment fragment = new AdPositionFragment(3);
        fragmentTransaction.add(R.id.rlayout_ad, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh empties the list and resets both the page and the category filter to
        // their start values, but keeps strCourseName from the last search.
        mAdapter.clear();
        page = 1;
        typeID2=0;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page before the request: after page 2 has loaded, this asks for page
        // 3.
        page = page + 1;
        getData();
    }

    @Override
    public void getServiceInfosSuccess(ServiceModel serviceModel) {
        // Closes the dialog that the contact menu entry opened, then opens the chat with the
        // returned service info.
        myLoadingDialog.closeDialog();
        ServiceChatActivity.intentThere(this,serviceModel);
    }


    @Override
    public void getServiceInfosFail(String error) {
        myLoadingDialog.closeDialog();
        // A "no agent online" message leads to an offer to leave feedback; any other error is
        // shown as a toast.
        if (error.contains("没有客服在线")){
            handleServiceOfflineDialog();
        }else {
            ToastUtil.showToast(error);
        }

    }

    private void handleServiceOfflineDialog(){
        // Asks whether to leave a message; confirming opens FeedbackActivity from the application
        // context and dismisses the tip.
        TipDialogFragment mTipDialogFragment = new TipDialogFragment("温馨提示","没有客服在线，是否留言？");
        mTipDialogFragment.show(getSupportFragmentManager(), "mTipDialogFragment");
        mTipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick() {
                startActivity(new Intent(MyApplication.applicationContext, FeedbackActivity.class));
                mTipDialogFragment.dismiss();
            }
        });
    }
}
