/*
 * Shows a merchant's camera feeds in a two-column grid, fetched through a presenter by merchant
 * id, page and page size, and opens a video player when an item is tapped. The shop name and
 * merchant id arrive as intent extras set by intentThere and read in initView, which also builds
 * the five-entry title menu and issues the first request. The monitor-list callbacks fill
 * datasList, which backs both the grid and the menu's enter-shop entry, and close the loading
 * dialog on success or failure. The messages, seller chat and platform support entries require
 * login and otherwise open the login screen; support asks a presenter for service info and then
 * opens either a chat or an offline prompt.
 */
package com.alrezo.tornado.ui.main.dingchuang;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.adapter.FarmCamreaListAdapter;
import com.alrezo.tornado.contract.GetUserView;
import com.alrezo.tornado.contract.MerchantMonitorListView;
import com.alrezo.tornado.contract.ServiceInfosView;
import com.alrezo.tornado.model.bean.ChoiceMenuBean;
import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.model.bean.DingchuangDetail.MonitorListModel;
import com.alrezo.tornado.model.bean.monitorlist.MonitorListModels;
import com.alrezo.tornado.model.bean.service.ServiceModel;
import com.alrezo.tornado.presenter.GetUserPresenter;
import com.alrezo.tornado.presenter.MerchantMonitorLisPresenter;
import com.alrezo.tornado.presenter.ServiceInfosPresneter;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseActivity;
import com.alrezo.tornado.ui.commomview.ServiceChatActivity;
import com.alrezo.tornado.ui.dialog.TipDialogFragment;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.uiv2.login.LoginActivity;
import com.alrezo.tornado.uiv2.MainActivity;
import com.alrezo.tornado.ui.main.commom.messagemanager.MessageManagerActivity;
import com.alrezo.tornado.ui.main.home.dignchuangliving.dingchuang.DingchuangVideoPlayActivity2;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsActivity2;
import com.alrezo.tornado.ui.main.more.FeedbackActivity;
import com.alrezo.tornado.utils.Constants;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.popupwindow.ChoiceMenuPopup;

import easeui.EaseConstant;
import easeui.ui.orderChat.OrderChatActivity;

import java.util.ArrayList;
import java.util.List;

public class FarmCamreaListActivity extends BaseActivity implements XRecyclerView.LoadingListener, GetUserView, ServiceInfosView, MerchantMonitorListView, FarmCamreaListAdapter.ClickListener {

    /**
     * Extra keys shared by intentThere and initView; both must use these same fields for the
     * values to round-trip.
     */
    private static String SHOPNAME_KEY = "SHOPNAME_KEY";
    private static String MERCHANTID_KEY = "MERCHANTID_KEY";
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.review_content)
    XRecyclerView reviewContent;
    private MerchantMonitorLisPresenter merchantMonitorLisPresenter;
    private ChoiceMenuPopup popup;
    //菜单集合
    private List<ChoiceMenuBean> menuList = new ArrayList<>();
    private FarmCamreaListAdapter mFarmCamreaListAdapter;
    private GetUserPresenter getUserPresenter;
    private ServiceInfosPresneter serviceInfosPresneter;
    private MyLoadingDialog myLoadingDialog;
    private String shopName;
    private int merchantID;
    /**
     * page starts at 1; onRefresh resets it and onLoadMore advances it, and a success while page
     * is 1 replaces datasList instead of appending to it.
     */
    private int page = 1;
    private int pageSize = 12;
    /**
     * Accumulated camera items across pages; clickItem uses adapter positions directly as indexes
     * into this list.
     */
    private List<MonitorListModel> datasList = new ArrayList<>();
    /**
     * Seller id and name for the contact-seller entry, filled only by getUserSuccess; until that
     * callback runs they hold 0 and null.
     */
    private int usserID;
    private String userName;


    /**
     * 点击跳转菜单更多项点击时间
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions follow the order in which initView fills menuList, so any added or
            // reordered entry there must be mirrored in these branches.
            if (position == 0) {
                //首页
                MainActivity.intentThere(FarmCamreaListActivity.this, 1);
                finish();
            } else if (position == 1) {
                //信息
                if (LoginUtil.isLogin) {
                    startActivity(new Intent(FarmCamreaListActivity.this, MessageManagerActivity.class));
                } else {
                    LoginActivity.intentThere(FarmCamreaListActivity.this);
                }

            } else if (position == 2) {
                //进入店铺
                if (datasList.size() > 0) {
                    ShopDetailsActivity2.intentThere(FarmCamreaListActivity.this, datasList.get(0).getMerchantID());
                }


            } else if (position == 3) {
                //联系卖家
                if (LoginUtil.isLogin) {
                    OrderChatActivity.intentThere(FarmCamreaListActivity.this, 1,
                            "" + usserID, userName, "", EaseConstant.CHAT_KIND_UNKNOW, false, null);
                } else {
                    LoginActivity.intentThere(FarmCamreaListActivity.this);
                }
            } else if (position == 4) {
                //联系平台客服，有问题找客服
                if (LoginUtil.isLogin) {
                    // Either getServiceInfosSuccess or getServiceInfosFail closes this dialog; the
                    // user id comes from LauncherActivity.userBean and is read only after the
                    // login check passes.
                    myLoadingDialog.showDialog();
                    serviceInfosPresneter.getServiceInfos(LauncherActivity.userBean.getContent().getUserID() + "");
                } else {
                    LoginActivity.intentThere(FarmCamreaListActivity.this);
                }
            }
        }
    };

    /**
     * 菜单点击事件
     */
    @OnClick(R.id.title_right)
    void clickMenu() {
        // A new popup is built on every tap from the same menuList and listener.
        popup = new ChoiceMenuPopup(FarmCamreaListActivity.this, onItemClickListener, menuList);
        // Fixed offsets: x is the device width minus ScreenUtils.dip2px(this, 120), and y is
        // dip2px(this, 40) plus the status bar height, which places the popup near the top-right
        // corner below the status bar.
        popup.showAtLocation(titleRight, Gravity.NO_GRAVITY, deviceWidth - ScreenUtils.dip2px(this, 120), ScreenUtils.dip2px(this, 40) + ScreenUtils.getStatusBarHeight(this));
    }

    /**
     * Starts the list for one merchant; shopName becomes the title, and merchantID selects whose
     * cameras are fetched.
     */
    public static void intentThere(Context context, String shopName, int merchantID) {
        Intent mIntent = new Intent(context, FarmCamreaListActivity.class);
        mIntent.putExtra(SHOPNAME_KEY, shopName);
        mIntent.putExtra(MERCHANTID_KEY, merchantID);
        context.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farm_camrea_list);
        // Binding must follow setContentView because the generated binding looks views up in the
        // window's decor view. The presenters must also exist before initView, which issues the
        // first request.
        ButterKnife.bind(this);
        getUserPresenter = new GetUserPresenter(this);
        serviceInfosPresneter = new ServiceInfosPresneter(this);
        merchantMonitorLisPresenter = new MerchantMonitorLisPresenter(this);
        initView();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the three presenters created in onCreate.
        getUserPresenter.detachPresenter();
        serviceInfosPresneter.detachPresenter();
        merchantMonitorLisPresenter.detachPresenter();
    }

    @OnClick(R.id.title_back)
    void back() {
        finish();
    }


    private void initView() {
        myLoadingDialog = new MyLoadingDialog(this);
        menuList.add(new ChoiceMenuBean("首页", R.drawable.menu_home_bg));
        menuList.add(new ChoiceMenuBean("信息", R.drawable.menu_message_bg));
        menuList.add(new ChoiceMenuBean("进入店铺", R.drawable.menu_store));
        menuList.add(new ChoiceMenuBean("联系卖家", R.drawable.menu_contact));
        menuList.add(new ChoiceMenuBean("联系平台", R.drawable.menu_contact_bg));
        shopName = getIntent().getStringExtra(SHOPNAME_KEY);
        // A missing merchant extra falls back to 0, and that value is still sent to the presenter.
        merchantID = getIntent().getIntExtra(MERCHANTID_KEY, 0);
        titleCenter.setText(shopName);
        mFarmCamreaListAdapter = new FarmCamreaListAdapter();
        reviewContent.setLayoutManager(new GridLayoutManager(this, 2));
        reviewContent.setAdapter(mFarmCamreaListAdapter);
        reviewContent.setLoadingListener(this);
        // Both list gestures are disabled here, although this activity stays registered as the
        // LoadingListener.
        reviewContent.setLoadingMoreEnabled(false);
        reviewContent.setPullRefreshEnabled(false);
        mFarmCamreaListAdapter.setClickListener(this);
        initData();
        // The loading dialog is shown after the request is issued; both monitor-list callbacks
        // close it.
        myLoadingDialog.showDialog();
    }

    private void initData() {
        merchantMonitorLisPresenter.getMerchantMonitorList(merchantID, page, pageSize);
    }

    @Override
    public void onRefresh() {
        page = 1;
        initData();

    }

    @Override
    public void onLoadMore() {
        // Advancing past 1 makes the next successful response append to datasList rather than
        // replace it.
        page++;
        initData();
    }


    @Override
    public void getUserSuccess(UserBean content) {
        usserID = content.getContent().getUserID();
        userName = content.getContent().getUserName();
    }

    @Override
    public void getUserFail(String err) {
    }

    /**
     * 获取客服信息成功
     *
     * @param userBean
     */
    @Override
    public void getServiceInfosSuccess(ServiceModel userBean) {
        myLoadingDialog.closeDialog();
        ServiceChatActivity.intentThere(this, userBean);
    }

    /**
     * 获取客服信息失败
     *
     * @param err
     */
    @Override
    public void getServiceInfosFail(String err) {
        myLoadingDialog.closeDialog();
        // The error text is checked for the no-agent-online message; that case offers a feedback
        // prompt instead of a toast.
        if (err.contains("没有客服在线")) {
            handleServiceOfflineDialog();
        } else {
            ToastUtil.showToast(err);
        }
    }

    private void handleServiceOfflineDialog() {
        TipDialogFragment mTipDialogFragment = new TipDialogFragment("温馨提示", "没有客服在线，是否留言？");
        mTipDialogFragment.show(getSupportFragmentManager(), "mTipDialogFragment");
        //设置回调监听
        mTipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick() {
                //跳转到反馈界面
                Intent intent = new Intent(MyApplication.applicationContext, FeedbackActivity.class);
                startActivity(intent);
                mTipDialogFragment.dismiss();
            }
        });
    }

    /**
     * 点击跳转到视频播放页面
     *
     * @param position
     */
    @Override
    public void clickItem(int position) {
        // position indexes datasList directly, so it must stay aligned with the list last handed
        // to the adapter in getMerchantMonitorListSuccess.
        DingchuangVideoPlayActivity2.intentThere2(this, datasList.get(position).getSeeWindowKeyID(), datasList.get(position).getMonitoringManageKeyID());
    }

    @Override
    public void getMerchantMonitorListSuccess(MonitorListModels monitorListModel) {
        myLoadingDialog.closeDialog();
        // Both completion calls are made because this callback cannot tell whether a refresh or a
        // load-more started the request.
        reviewContent.loadMoreComplete();
        reviewContent.refreshComplete();
        if (page == 1) {
            datasList.clear();
        }
        datasList.addAll(monitorListModel.getContent());
        // Every item in the accumulated list is flagged, not only the new page: with 12 items kept
        // and 12 new, all 24 get setPlayCamera(true).
        for (int i = 0; i < datasList.size(); i++) {
            datasList.get(i).setPlayCamera(true);
        }
        // The adapter receives the whole accumulated list each time, not just the new page.
        mFarmCamreaListAdapter.notifyDataChange(datasList);
    }

    @Override
    public void getMerchantMonitorListFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
        // The pending refresh or load-more state is ended on failure too, and datasList is left
        // unchanged.
        reviewContent.loadMoreComplete();
        reviewContent.refreshComplete();
    }
}
