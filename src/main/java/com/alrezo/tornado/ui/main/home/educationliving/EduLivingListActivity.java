/*
 * Shows a paged two-column grid of education courses fetched by POST, with a 16:9 ad fragment
 * above it, a search box and a title-bar popup menu. The fields typeID2, page and strCourseName
 * form the query state, and getData reads them. Search, pull-to-refresh, load-more and the
 * category screen's result each change that state and then call getData. Its callback closes the
 * loading dialog, ends the list's refresh and load-more states, and hands the content plus the
 * page to the adapter. The menu's third entry asks the presenter for service info, and the
 * presenter's success or failure callbacks open a chat screen or offer a feedback dialog.
 */
package com.alrezo.tornado.ui.main.home.educationliving;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.LivingEduAdapter;
import com.alrezo.tornado.contract.ServiceInfosView;
import com.alrezo.tornado.databinding.ActivityEduLivingBinding;
import com.alrezo.tornado.model.bean.BaseBean;
import com.alrezo.tornado.model.bean.ChoiceMenuBean;
import com.alrezo.tornado.model.bean.LiveListBean;
import com.alrezo.tornado.model.bean.service.ServiceModel;
import com.alrezo.tornado.presenter.ServiceInfosPresneter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.commomview.ServiceChatActivity;
import com.alrezo.tornado.ui.dialog.TipDialogFragment;
import com.alrezo.tornado.ui.main.commom.messagemanager.MessageManagerActivity;
import com.alrezo.tornado.ui.main.home.adPositionFragment.AdPositionFragment;
import com.alrezo.tornado.ui.main.more.FeedbackActivity;
import com.alrezo.tornado.ui.main.unkonow.ProductTwoCategoriesActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.uiv2.login.LoginV2Activity;
import com.alrezo.tornado.utils.Constants;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.GsonUtils;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.NetWorkUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.popupwindow.RecyclerViewPopMenu;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * @deprecated
 *教育直播列表页
 */
@Deprecated
public class EduLivingListActivity extends BaseDartBarActivity implements XRecyclerView.LoadingListener, ServiceInfosView {

    /**
     * Category filter sent as "typeID2"; it is set from the category screen's result and reset to
     * 0 by pull-to-refresh.
     */
    private int typeID2=0;
    /**
     * One-based page number sent with each request and passed to the adapter with the results;
     * refresh, search and a category change reset it to 1, and load-more increments it.
     */
    private int page =1;
    /**
     * onDestroy sets this to null, and the network callbacks check it so they do no UI work after
     * the activity is gone.
     */
    private MyLoadingDialog myLoadingDialog;
    LivingEduAdapter mAdapter;
    GridLayoutManager layoutManager;

    private ActivityEduLivingBinding mBinding;

    /**
     * Filled in initView with three entries whose order (0 category, 1 messages, 2 contact) must
     * match the position branches in menu().
     */
    private List<ChoiceMenuBean> beans = new ArrayList<>();
    private RecyclerViewPopMenu mRecyclerViewPopMenu;
    /**
     * Search text sent as "courseName"; empty by default, kept across load-more pages, and not
     * cleared by pull-to-refresh.
     */
    private String strCourseName="";

    private ServiceInfosPresneter serviceInfosPresneter;

    /**
     * Builds the popup only on the first tap and reuses it afterwards, so later changes to beans
     * are not picked up.
     */
    private void menu(){
        if (mRecyclerViewPopMenu == null) {
            mRecyclerViewPopMenu = new RecyclerViewPopMenu(EduLivingListActivity.this, beans, (popMenu, adapter1, view, position) -> {
                if (position == 0) {
                    Intent intent = new Intent(EduLivingListActivity.this, ProductTwoCategoriesActivity.class);
                    int typeID3 = 3;
                    intent.putExtra("typeID",typeID3);
                    // onActivityResult checks only the result code, not this request code, so the
                    // category screen must return result code 1001.
                    startActivityForResult(intent, 1001);
                } else if (position == 1) {
                    if (FengSettings.isLogin()) {
                        startActivity(new Intent(EduLivingListActivity.this, MessageManagerActivity.class));
                    } else {
                        Intent intent = LoginV2Activity.newIntent(EduLivingListActivity.this, true);
                        startActivity(intent);
                    }
                } else if (position == 2) {
                    if (FengSettings.isLogin()) {
                        // The user ID is concatenated with an empty string to get the String the
                        // presenter takes.
                        serviceInfosPresneter.getServiceInfos(FengViewModel.getUserBean().getUserID() + "");
                    } else {
                        // Inside the lambda, this is the activity, so it works as the Intent's
                        // context.
                        Intent intent = LoginV2Activity.newIntent(this, true);
                        startActivity(intent);
                    }
                }
            });
        }
        mRecyclerViewPopMenu.showPopupWindow(mBinding.title.titleRight);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityEduLivingBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());
        serviceInfosPresneter = new ServiceInfosPresneter(this);
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result code of 1001 with data is handled; the chosen category is read from the
        // "result" extra, defaulting to 0.
        if (data != null && resultCode ==1001) {
            Bundle extras = data.getExtras();
            typeID2 = extras.getInt("result",0);
            // Restarts paging for the new category; the list is not cleared here, so replacing the
            // shown items depends on how the adapter handles page 1.
            page = 1;
            myLoadingDialog.showDialog();
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        serviceInfosPresneter.detachPresenter();
        // Setting this to null makes any request still in flight skip its UI updates.
        myLoadingDialog=null;
    }

    private void initView(){
        mBinding.title.titleBack.setOnClickListener(v -> finish());
        mBinding.title.titleRight.setOnClickListener(v -> menu());
        myLoadingDialog = new MyLoadingDialog(this);
        mBinding.title.search.setHint("搜索课程、讲师");
        beans.add(new ChoiceMenuBean("分类",R.drawable.menu_classify_bg));
        beans.add(new ChoiceMenuBean("信息", R.drawable.menu_message_bg));
        beans.add(new ChoiceMenuBean("联系平台", R.drawable.menu_contact_bg));
        mAdapter = new LivingEduAdapter(this);
        // Sizes the ad container to 16:9 at full device width with integer math; for example, 1080
        // wide gives 1080*9/16 = 607 high.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.rlayoutAd.getLayoutParams();
        layoutParams.width = deviceWidth;
        layoutParams.height = (deviceWidth*9/16);
        mBinding.rlayoutAd.setLayoutParams(layoutParams);
        loadAdFragment();
        layoutManager=new GridLayoutManager(this,2);
        mBinding.recyclerViewHomeFisheries.setLayoutManager(layoutManager);
        mBinding.recyclerViewHomeFisheries.setLoadingListener(this);
        mBinding.recyclerViewHomeFisheries.setAdapter(mAdapter);
        // Only the first load and a category change show the loading dialog; search, refresh and
        // load-more do not.
        myLoadingDialog.showDialog();
        getData();
        // The listener only looks up the item and takes no other action, so a tap on a course does
        // nothing visible.
        mAdapter.setOnItemClickListener((view, position) -> mAdapter.getItem(position));
        // Consumes only the keyboard's search action, which reruns the query from page 1 with the
        // current text; other actions return false so default handling continues.
        mBinding.title.search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
               strCourseName = mBinding.title.search.getText().toString();
               page = 1;
               getData();
                return true;
            }
            return false;
        });
    }
    private void getData(){

            // Every value is sent as a string; "states" is always "1,3", and the other values come
            // from the current query state.
            Map map = new HashMap<>();
            map.put("typeID2",typeID2+"");
            map.put("page",page+"");
            map.put("states","1,3");
            map.put("courseName",strCourseName);
            LLog.d("接口参数", map.toString());
            NetWorkUtils
                    .post()
                    .url(Constants.BASE_URL + "eduCourse/getCourseByUserList.do")
                    .params(map)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                            if (myLoadingDialog != null) {
                                myLoadingDialog.closeDialog();
                                // The same callback serves refresh, load-more and plain loads, so
                                // both list states are ended on every reply.
                                mBinding.recyclerViewHomeFisheries.refreshComplete();
                                mBinding.recyclerViewHomeFisheries.loadMoreComplete();
                                Toast.makeText(EduLivingListActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            if (null != myLoadingDialog) {
                                myLoadingDialog.closeDialog();
                                LLog.e("教育直播列表", response + "");
                                mBinding.recyclerViewHomeFisheries.refreshComplete();
                                mBinding.recyclerViewHomeFisheries.loadMoreComplete();
                                // A check result of 0 is parsed as a course list and 1 as an error
                                // body whose message is toasted; any other result changes nothing
                                // but the dialog and list states.
                                if (GsonUtils.isJson(response) == 0) {
                                    //返回json成功
                                    LiveListBean liveListBean = new Gson().fromJson(response, new TypeToken<LiveListBean>() {
                                    }.getType());
                                    // Passes the page value current when the reply arrives, so the
                                    // adapter can treat the first page differently from later
                                    // ones.
                                    mAdapter.setData(liveListBean.content,page);
                                } else if (GsonUtils.isJson(response) == 1) {
                                    BaseBean baseBean = new Gson().fromJson(response, new TypeToken<BaseBean>() {
                                    }.getType());
                                    Toast.makeText(EduLivingListActivity.this, baseBean.error, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });

    }
    private void loadAdFragment() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Adds the ad fragment, built with argument 3, into the container sized above; this runs
        // on every onCreate.
        transaction.add(R.id.rlayout_ad, new AdPositionFragment(3));
        transaction.commit();
    }

    @Override
    public void onRefresh() {
        // Empties the adapter at once, before the reply arrives, and resets page and category but
        // keeps the search text.
        mAdapter.clear();
        page = 1;
        typeID2 = 0;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The page is incremented before the request is sent, and a failed request does not undo
        // it.
        page++;
        getData();
    }
    //------------------------------------客服会话开始----------------------------------------------------------
    @Override
    public void getServiceInfosSuccess(ServiceModel serviceModel) {
        // Closes the shared loading dialog, then opens the chat screen with the returned service
        // model.
        myLoadingDialog.closeDialog();
        ServiceChatActivity.intentThere(this, serviceModel);
    }

    @Override
    public void getServiceInfosFail(String msg) {
        myLoadingDialog.closeDialog();
        // An offline agent is detected only by this phrase in the message text; any other failure
        // message is shown as a toast.
        if (msg.contains("没有客服在线")) {
            handleServiceOfflineDialog();

        } else {
            ToastUtil.showToast(msg);
        }
    }

    private void handleServiceOfflineDialog() {
        TipDialogFragment mTipDialogFragment = new TipDialogFragment("温馨提示", "没有客服在线，是否留言？");
        mTipDialogFragment.show(getSupportFragmentManager(), "mTipDialogFragment");
        // The listener keeps a final copy so it can dismiss the dialog after starting the feedback
        // screen.
        TipDialogFragment finalMTipDialogFragment = mTipDialogFragment;
        mTipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick() {
                // Started with the application instance as the context, not the activity.
                startActivity(new Intent(MyApplication.instance, FeedbackActivity.class));
                finalMTipDialogFragment.dismiss();
            }
        });
    }
// ---------------------------------------客服会话结束-----------------------------------------------------------
}
