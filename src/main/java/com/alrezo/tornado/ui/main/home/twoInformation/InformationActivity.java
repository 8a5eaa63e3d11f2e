/*
 * Shows a paged list of news items for the category passed in the "typeID" extra, with an ad
 * fragment above it and a menu popup in the title bar. onCreate wires the support presenter, then
 * initView sets up the title, list and ad area, and getData loads page 1. Pull-to-refresh,
 * load-more and the category screen's result all change the shared page and typeID2 fields and
 * then call getData again. getData's callback either replaces or extends datasList and pushes it
 * to the adapter. The menu can open a category chooser, a message screen, or a support chat that
 * depends on login.
 */
package com.alrezo.tornado.ui.main.home.twoInformation;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.MyApplication;
import com.alrezo.adapter.AgriculturalServiceAdapter2;
import com.alrezo.tornado.contract.ServiceInfosView;
import com.alrezo.tornado.model.bean.BaseBean;
import com.alrezo.tornado.model.bean.BaseListBean;
import com.alrezo.tornado.model.bean.ChoiceMenuBean;
import com.alrezo.tornado.model.bean.service.ServiceModel;
import com.alrezo.tornado.presenter.ServiceInfosPresneter;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseActivity;
import com.alrezo.tornado.ui.commomview.ServiceChatActivity;
import com.alrezo.tornado.ui.dialog.CallPhoneDialogFragment;
import com.alrezo.tornado.ui.dialog.TipDialogFragment;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.uiv2.login.LoginActivity;
import com.alrezo.tornado.ui.main.commom.messagemanager.MessageManagerActivity;
import com.alrezo.tornado.ui.main.home.adPositionFragment.AdPositionFragment;
import com.alrezo.tornado.ui.main.mine.seller.informationManager.ConsultationDetailsActivity;
import com.alrezo.tornado.ui.main.more.FeedbackActivity;
import com.alrezo.tornado.ui.main.unkonow.ProductTwoCategoriesActivity;
import com.alrezo.tornado.utils.Constants;
import com.alrezo.tornado.utils.GsonUtils;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.NetWorkBuilder;
import com.alrezo.tornado.utils.NetWorkUtils;
import com.alrezo.tornado.utils.PreferenceUtils;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.popupwindow.ChoiceMenuPopup;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Summary: 农业现代资讯:typeID=5/农业服务资讯:typeID=4
 */
public class InformationActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @BindView(R.id.title_back)
    RelativeLayout        titleBack;
    @BindView(R.id.title_center)
    TextView              titleCenter;
    @BindView(R.id.img_title_right)
    ImageView             imgTitleRight;
    @BindView(R.id.recycler_view_home_fisheries)
    XRecyclerView         recyclerView;
    @BindView(R.id.activity_agricultural_service)
    LinearLayout          activityAgriculturalService;
    @BindView(R.id.title_right)
    RelativeLayout        titleRight;

    @BindView(R.id.rlayout_ad)
    RelativeLayout rlayoutAd;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Built on the first menu click and reused after that, so the menu entries in beans are read
     * only once.
     */
    private     ChoiceMenuPopup              popup;

    /**
     * Read once from the launching intent, defaulting to 0. It is sent with every list request,
     * passed to the ad fragment and passed to the category chooser.
     */
    private     int                          typeID;//农业服务资讯:typeID=4 现代农业资讯:typeID=5

    /**
     * Sub-category filter sent as "typeID2". It starts at 0, is set from the category chooser's
     * result and is reset to 0 by pull-to-refresh.
     */
    private int typeID2=0;

    private ServiceInfosPresneter serviceInfosPresneter;
    private MyLoadingDialog       myLoadingDialog;

    /**
     * 1-based page number. Load-more raises it before the request, and both failure paths in
     * getData lower it again, so a failed page is requested again on the next load-more.
     */
    private     int                          page = 1;
    private     BaseListBean baseListBean;

    private AgriculturalServiceAdapter2 mAdapter;
    private CallPhoneDialogFragment callPhoneDialogFragment;

    /**
     * The order of these entries must match the position checks in onItemClickListener: 0 is
     * category, 1 is messages, 2 is contact.
     */
    private     List<ChoiceMenuBean> beans   = new ArrayList<>();


    private FragmentManager fragmentManager;

    private FragmentTransaction fragmentTransaction;


    @OnClick(R.id.title_right)
    public void menu(){
        if (null==popup)
            popup = new ChoiceMenuPopup(this, onItemClickListener,beans);
        // x is deviceWidth minus ScreenUtils.dip2px(120), and y is the status bar height plus
        // dip2px(40). This anchors the popup near the right edge under the title bar.
        popup.showAtLocation(titleCenter, Gravity.NO_GRAVITY, deviceWidth- ScreenUtils.dip2px(this, 120f), ScreenUtils.getStatusBarHeight(this)+ ScreenUtils.dip2px(this,40f));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agricultural_service);
        ButterKnife.bind(this);
        // Both callbacks close the loading dialog that the contact menu item opened before it made
        // the request.
        serviceInfosPresneter = new ServiceInfosPresneter(new ServiceInfosView() {
            @Override
            public void getServiceInfosSuccess(ServiceModel serviceModel) {
                myLoadingDialog.closeDialog();
                ServiceChatActivity.intentThere(InformationActivity.this, serviceModel);
            }

            @Override
            public void getServiceInfosFail(String error) {
                myLoadingDialog.closeDialog();
                // An error that contains the no-agent-online text offers the feedback dialog
                // instead of a toast.
                if (error.contains("没有客服在线")) {
                    handleServiceOfflineDialog();
                } else {
                    ToastUtil.showToast(error);
                }
            }
        });
        initView();
        getData();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked; only resultCode 1001 with data counts. The "result" extra
        // (default 0) becomes the new filter, and the list reloads from page 1.
        if(data!=null) {
            if (resultCode == 1001) {
                typeID2 = data.getExtras().getInt("result", 0);
                page = 1;
                getData();
            }
        }
    }

    @OnClick(R.id.title_back)
    void back() {
        finish();
    }

    private void initView() {
        myLoadingDialog = new MyLoadingDialog(this);

        beans.add(new ChoiceMenuBean("分类", R.drawable.menu_classify_bg));
        beans.add(new ChoiceMenuBean("信息", R.drawable.menu_message_bg));
        beans.add(new ChoiceMenuBean("联系平台", R.drawable.menu_contact_bg));
        // A typeID other than 4 or 5 leaves the title text as the layout set it.
        typeID = getIntent().getIntExtra("typeID", 0);
        if(typeID==4){
            titleCenter.setText("农业服务资讯");
        }else if(typeID==5){
            titleCenter.setText("现代农业资讯");
        }

        mAdapter = new AgriculturalServiceAdapter2();
        recyclerView.setLoadingListener(this);
        // ad area: full width, 16:9
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rlayoutAd.getLayoutParams();
        linearParams.width = deviceWidth;

        // Integer math truncates the height. For example, deviceWidth 1080 gives 1080*9/16 = 607.
        linearParams.height = deviceWidth*9/16;
        rlayoutAd.setLayoutParams(linearParams);


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // The item is read from datasList when the click happens, so it matches whatever list was
        // last passed to the adapter.
        mAdapter.setClickLisenter(new AgriculturalServiceAdapter2.ClickLisenter() {
            @Override
            public void itemClick(int postion) {
                Intent intent = new Intent(InformationActivity.this, ConsultationDetailsActivity.class);
                intent.putExtra("KEYID_KEY", datasList.get(postion).keyID);
                intent.putExtra("MERCHANTID_KEY", datasList.get(postion).merchantID);
                startActivity(intent);
            }
        });

        // This runs after typeID has been read, because the fragment is built with it.
        loadAdFragment();
    }


    /**
     * On page 1 this reference is replaced by the response's content list. Later pages append to
     * that same list.
     */
    private List<BaseListBean.Content> datasList = new ArrayList<>();
    /**
     * Posts userID (stored preference, default 0), typeID, typeID2 and page, all as strings. For
     * example, typeID 4 with no filter loading more sends typeID=4, typeID2=0, page=2.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("userID", "" + PreferenceUtils.getPrefInt(MyApplication.applicationContext, "userID", 0));
        map.put("typeID", typeID + "");
        map.put("typeID2", typeID2 + "");
        map.put("page", page + "");
        LLog.d("接口参数", map.toString());
        NetWorkBuilder netWorkBuilder = NetWorkUtils.post().url(Constants.BASE_URL + "news/getNewsBytypeList.do");
        netWorkBuilder.params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error steps page back from a failed load-more and completes both
                // spinners.
                if (page > 1) page--;
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
                Toast.makeText(InformationActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                LLog.e("onResponse" + "baseListBean", response + "::::::" + "zixun");
                // A result of 0 is parsed as a list payload and 1 as an error payload carrying an
                // error message.
                if (GsonUtils.isJson(response) == 0) {
                    Gson gson = new Gson();
                    baseListBean = gson.fromJson(response, new TypeToken<BaseListBean>() {
                    }.getType());
                    // Later pages are appended. Page 1 ends the refresh spinner and replaces the
                    // list.
                    if (page > 1) {
                        datasList.addAll(baseListBean.content);
                    } else if (page == 1) {
                        recyclerView.refreshComplete();
                        datasList = baseListBean.content;
                    }
                    mAdapter.notifyDataChange(datasList);
                    // This runs for both page 1 and later pages, so the load-more footer is always
                    // released.
                    recyclerView.loadMoreComplete();
                } else if (GsonUtils.isJson(response) == 1) {
                    Gson gson = new Gson();
                    BaseBean bean = gson.fromJson(response, new TypeToken<BaseBean>() {
                    }.getType());
                    // Same rollback as onError, so the failed page number is reused.
                    if (page > 1) page--;
                    recyclerView.refreshComplete();
                    recyclerView.loadMoreComplete();
                    Toast.makeText(InformationActivity.this, bean.error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh drops any category filter chosen through onActivityResult.
        typeID2=0;
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request; getData lowers it if the request fails.
        page++;
        getData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter created in onCreate.
        serviceInfosPresneter.detachPresenter();
    }

    /**
     * Item 0 waits for a result under code 1001 and leaves the popup open. Items 1 and 2 dismiss
     * the popup first.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            if (position == 0) {
                Intent intent = new Intent(InformationActivity.this, ProductTwoCategoriesActivity.class);
                intent.putExtra("typeID", typeID);
                startActivityForResult(intent, 1001);

            } else if (position == 1) {
                popup.dismiss();
                startActivity(new Intent(InformationActivity.this, MessageManagerActivity.class));

            } else if (position == 2) {
                popup.dismiss();
                // A logged-in user's ID from LauncherActivity.userBean is sent to the presenter,
                // and the loading dialog is shown until one of its callbacks runs. Without a
                // login, the login screen opens instead.
                if (LoginUtil.isLogin) {
                    serviceInfosPresneter.getServiceInfos("" + LauncherActivity.userBean.getContent().getUserID());
                    myLoadingDialog.showDialog();
                } else {
                    LoginActivity.intentThere(InformationActivity.this);
                }
            }
        }
    };


    /**
     * Puts the ad fragment into the rlayout_ad container that initView has already sized.
     */
    private void loadAdFragment(){
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();//开启一个事务
        // The ad fragment gets the same typeID as the list. A fragment restored after
        // recreation is replaced, since it comes back without its typeID.
        fragmentTransaction.replace(R.id.rlayout_ad,new AdPositionFragment(typeID));
        fragmentTransaction.commit();//不要忘记提交事务
    }


    private void handleServiceOfflineDialog() {
        TipDialogFragment mTipDialogFragment = new TipDialogFragment(
                "温馨提示",
                "没有客服在线，是否留言？");
        mTipDialogFragment.show(getSupportFragmentManager(), "mTipDialogFragment");
        // Only the confirm click is handled. It opens FeedbackActivity and then dismisses the
        // dialog.
        mTipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick() {
                InformationActivity.this.startActivity(new Intent(MyApplication.applicationContext, FeedbackActivity.class));
                mTipDialogFragment.dismiss();
            }
        });
    }

}
