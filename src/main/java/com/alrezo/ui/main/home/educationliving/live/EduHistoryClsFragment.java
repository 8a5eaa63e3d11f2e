/*
 * Shows a two-column, pageable list of a teacher's recorded courses for the course passed in
 * through getInstance, and opens the player when an item is tapped. onCreateView binds the views
 * and builds the menu and adapter in initView. initData then posts the filter (teacher, fixed
 * typeID 3, typeID2, page), and the reply either replaces or extends the rows. Pull-to-refresh,
 * load-more and a category picked on another screen each rewrite page or typeID2 and call initData
 * again. The title-bar menu pops up four actions, and their positions match the order the items
 * are added in initView.
 */
package com.alrezo.ui.main.home.educationliving.live;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.alrezo.adapter.HistoryLivingEduAdapter;
import com.alrezo.listener.MyItemClickListener;
import com.alrezo.model.bean.BaseBean;
import com.alrezo.model.bean.ChoiceMenuBean;
import com.alrezo.model.bean.CoursesDetailModel;
import com.alrezo.model.bean.LiveListBean;
import com.alrezo.tornado.R;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.loginAndRegister.LoginActivity;
import com.alrezo.ui.main.MainActivity;
import com.alrezo.ui.main.commom.messagemanager.MessageManagerActivity;
import com.alrezo.ui.main.mine.seller.eduLiveManager.PlayHistoryLiveActivity;
import com.alrezo.ui.main.unkonow.ProductTwoCategoriesActivity;
import com.alrezo.utils.Constants;
import com.alrezo.utils.GsonUtils;
import com.alrezo.utils.LLog;
import com.alrezo.utils.LoginUtil;
import com.alrezo.utils.NetWorkBuilder;
import com.alrezo.utils.NetWorkUtils;
import com.alrezo.utils.ScreenUtils;
import com.alrezo.view.MyLoadingDialog;
import com.alrezo.view.popupwindow.ChoiceMenuPopup;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Implements XRecyclerView.LoadingListener, so the list's pull-down and scroll-to-end gestures
 * call onRefresh and onLoadMore.
 */
public class EduHistoryClsFragment extends Fragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.recycler_view_home_fisheries)
    XRecyclerView recyclerView;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    private GridLayoutManager layoutManager;

    private MyLoadingDialog myLoadingDialog;
    private View view;
    private HistoryLivingEduAdapter mAdapter;
    /**
     * Course read from the arguments in onCreate; it supplies teacherID, the camera URL list, and
     * the course ID and price handed to the player.
     */
    private CoursesDetailModel.Content zhiboContentModel;
    private int teacherID;
    private ChoiceMenuPopup popup;
    @OnClick(R.id.title_back)
    void clickBack() {
        getActivity().finish();
    }
    /**
     * A new popup over the four menu items is built on every tap; its y offset is 40dp plus the
     * status bar height.
     */
    @OnClick(R.id.title_right)
    void title_right() {
        popup = new ChoiceMenuPopup(getActivity(),onItemClickListener,choiceMenuBean);
        popup.showAtLocation(getView(), Gravity.NO_GRAVITY, 2131299428-
                ScreenUtils.dip2px(MyApplication.applicationContext,120),ScreenUtils.dip2px(MyApplication.applicationContext,40)+
                ScreenUtils.getStatusBarHeight(MyApplication.applicationContext));
    }
    /**
     * Positions follow the order in initView: 0 goes home and finishes the host, 1 opens the
     * category picker, 2 opens messages, and 3 asks the host for service info when logged in or
     * sends the user to login. Position 3 needs the host to be LivePlayActivity.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            if(position == 0){
                popup.dismiss();
                startActivity(new Intent(getActivity(), MainActivity.class));
                getActivity().finish();
            }
            else if(position==1){
                Intent intent2 = new Intent(getContext(),ProductTwoCategoriesActivity.class);
                intent2.putExtra("typeID", 3);
                // The request code is not checked in onActivityResult, so any data returned with a
                // result extra becomes the typeID2 filter.
                startActivityForResult(intent2, 1001);
            }
            else if(position==2){
                startActivity(new Intent(getContext(), MessageManagerActivity.class));
            }
            else if(position==3){
                if(LoginUtil.isLogin){
                    ((LivePlayActivity)getActivity()).serviceInfosPresneter.getServiceInfos(LauncherActivity.userBean.content.userID+"");//获取服务信息
                    ((LivePlayActivity)getActivity()).myLoadingDialog.showDialog();
                }else {
                    LoginActivity.intentThere(getContext());
                }
            }
            popup.dismiss();
        }
    };
    /**
     * Menu items shown by the popup; initView clears the list before adding, so recreating the
     * view does not duplicate them.
     */
    private List<ChoiceMenuBean> choiceMenuBean = new ArrayList<>();
    /**
     * Page number sent to the server, starting at 1. It rises in onLoadMore, resets to 1 on
     * refresh or a new filter, and is lowered only while it is above 1.
     */
    private int page = 1;
    /**
     * Rows received so far, in the order the adapter shows them, so an item click index looks up
     * its video URL here.
     */
    private List<LiveListBean.Content> datasList = new ArrayList<>();
    private ArrayList<String> cameraUrlList = new ArrayList<>();

    /**
     * Create the fragment through this method: onCreate reads the course back from the mBean
     * argument and cannot work without it.
     */
    public static EduHistoryClsFragment getInstance(CoursesDetailModel.Content mBean) {
        EduHistoryClsFragment fragment = new EduHistoryClsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("mBean", mBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        zhiboContentModel = (CoursesDetailModel.Content) getArguments().getSerializable("mBean");

        // The course must carry a teacher, because its ID filters every list request.
        teacherID = zhiboContentModel.getTeacher().getTeacherID();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_history_cls, container, false);
        ButterKnife.bind(this, view);

        // initView must run first, because it creates the loading dialog and the adapter used by
        // the request callbacks and by showDialog below.
        initView();

        initData();

        // The dialog is shown after the request is sent, and either callback closes it when the
        // reply or error arrives.
        myLoadingDialog.showDialog();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returned data switches the category filter: the list is emptied and loading starts again
        // from page 1.
        if (data != null) {
            typeID2 = data.getExtras().getInt("result");
           mAdapter.removeAll();
            page = 1;
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the dialog marks the fragment as gone; both request callbacks check it and drop
        // replies that arrive later.
        myLoadingDialog = null;
    }
    private void initView() {
        // 菜单项
        choiceMenuBean.clear();
        choiceMenuBean.add(new ChoiceMenuBean("首页",R.drawable.menu_home_bg));
        choiceMenuBean.add(new ChoiceMenuBean("分类",R.drawable.menu_classify_bg));
        choiceMenuBean.add(new ChoiceMenuBean("信息",R.drawable.menu_message_bg));
        choiceMenuBean.add(new ChoiceMenuBean("联系平台",R.drawable.menu_contact_bg));
        //获取摄像头信息
        cameraUrlList = zhiboContentModel.getCourse().getMerchantFlvUrl();
        myLoadingDialog = new MyLoadingDialog(getContext());
        titleCenter.setText("历史课程");
        mAdapter = new HistoryLivingEduAdapter(MyApplication.applicationContext);

        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLoadingListener(this);
        mAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Opens the player with the tapped row's video, the course cameras, the host's
                // bought flag, and the course ID and price. The host must be LivePlayActivity.
                PlayHistoryLiveActivity.intentThere2(getContext(),datasList.get(position).videoUrl,cameraUrlList,((LivePlayActivity)getActivity()).isBoughtVod,zhiboContentModel.getCourse().getCourseID(),zhiboContentModel.getCourse().getVodPrice());
            }
        });

    }

    /**
     * Second category filter sent with each request: 0 after a refresh, or the value returned by
     * the category picker.
     */
    private int typeID2 = 0;
    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("userID", "0");
        params.put("teacherID", teacherID + "");
        // typeID is fixed at 3, the same value passed to the category picker.
        params.put("typeID", 3 + "");
        params.put("typeID2", typeID2 + "");
        params.put("page", page + "");
        LLog.d("请求参数", params.toString());

        NetWorkBuilder builder = (NetWorkBuilder) NetWorkUtils.post().url(Constants.BASE_URL + "eduCourse/getVodList.do");

        builder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Stops both spinners and rolls back a load-more page: a failed page 3 leaves page
                // at 2.
                if (myLoadingDialog != null) {
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                    myLoadingDialog.closeDialog();
                    LLog.d("onError", e.getMessage());
                    if (page > 1) {
                        page--;
                    }
                    Toast.makeText(MyApplication.applicationContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (myLoadingDialog != null) {
                    myLoadingDialog.closeDialog();
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                    LLog.e("历史直播列表", response);
                    // isJson's code chooses the parse: 0 is read as a list reply, 1 as an error
                    // reply whose message is toasted, and any other code is ignored once the
                    // spinners stop.
                    int code = GsonUtils.isJson(response);
                    if (code == 0) {
                        Gson gson = new Gson();
                        LiveListBean bean = gson.fromJson(response, new TypeToken<LiveListBean>() {
                        }.getType());
                        if (bean.content.size() > 0) {
                            // Page 1 replaces the kept rows and later pages append; for example,
                            // page 2 with 10 rows after 10 rows leaves 20.
                            if(page == 1){
                                datasList.clear();
                            }
                            datasList.addAll(bean.content);
                            mAdapter.setData(bean.content, page);
                        } else {
                            // An empty reply toasts that everything is loaded. On page 1, page
                            // stays 1; on page 3, it goes back to 2.
                            if (page >= 1) {
                                Toast.makeText(MyApplication.applicationContext, "数据已经加载完", Toast.LENGTH_SHORT).show();
                            }
                            if (page > 1) {
                                page--;
                            }
                        }
                    } else if (code == 1) {
                        Gson gson = new Gson();
                        BaseBean bean = gson.fromJson(response, new TypeToken<BaseBean>() {
                        }.getType());
                        Toast.makeText(MyApplication.applicationContext, bean.error, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Refresh also drops the picker's category filter. The kept rows are replaced only when
        // the page-1 reply has items.
        typeID2 = 0;
        page = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request and lowered again on error or on an empty reply, so the
        // next load-more asks for the same page.
        page++;
        initData();
    }
}
