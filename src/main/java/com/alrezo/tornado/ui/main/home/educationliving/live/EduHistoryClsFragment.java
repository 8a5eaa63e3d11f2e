/*
 * Shows a two-column, pageable list of a teacher's recorded courses inside a hosting live-play
 * activity, and plays the one the user picks. getInstance packs the course detail into the
 * arguments. onCreate reads it and its teacher ID, and onCreateView binds the views, builds the
 * menu and adapter, then requests page 1. initData posts the current page and category filter to
 * the VOD list endpoint, and its callbacks append or replace results. onRefresh, onLoadMore and
 * onActivityResult change page or typeID2 before calling initData again, and a failed or empty
 * request rolls the shared page counter back.
 */
package com.alrezo.tornado.ui.main.home.educationliving.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.HistoryLivingEduAdapter;
import com.alrezo.tornado.listener.MyItemClickListener;
import com.alrezo.tornado.model.bean.BaseBean;
import com.alrezo.tornado.model.bean.ChoiceMenuBean;
import com.alrezo.tornado.model.bean.CoursesDetailModel;
import com.alrezo.tornado.model.bean.LiveListBean;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.ui.main.commom.messagemanager.MessageManagerActivity;
import com.alrezo.tornado.ui.main.mine.seller.eduLiveManager.PlayHistoryLiveActivity;
import com.alrezo.tornado.ui.main.unkonow.ProductTwoCategoriesActivity;
import com.alrezo.tornado.uiv2.MainActivity;
import com.alrezo.tornado.uiv2.login.LoginActivity;
import com.alrezo.tornado.utils.Constants;
import com.alrezo.tornado.utils.GsonUtils;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.NetWorkUtils;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.popupwindow.RecyclerViewPopMenu;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * <pre>
 * 历史课程
 * </pre>
 */
public class EduHistoryClsFragment extends Fragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    private RecyclerViewPopMenu mRecyclerViewPopMenu;
    private List<ChoiceMenuBean> choiceMenuBean = new ArrayList<>();

    private MyLoadingDialog myLoadingDialog;
    private View view;//布局
    /**
     * Category filter sent as typeID2. onRefresh resets it to 0, and onActivityResult replaces it
     * with the value returned from the category screen.
     */
    private int typeID2 = 0;
    /**
     * 1-based number of the page most recently requested.
     */
    private int page = 1;
    private int teacherID;

    @BindView(R.id.recycler_view_home_fisheries)
    XRecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private HistoryLivingEduAdapter mAdapter;
    /**
     * Holds the items shown in the adapter, in the same order, so a clicked position can be looked
     * up here. It is cleared only when page 1 returns items.
     */
    private List<LiveListBean.Content> datasList = new ArrayList<>();

    /**
     * 课程详情，由参数传入
     */
    private CoursesDetailModel.Content zhiboContentModel;

    @OnClick(R.id.title_back)
    void clickBack() {
        getActivity().finish();
    }

    @OnClick(R.id.title_right)
    void title_right() {
        // The popup is built on the first tap and reused afterwards, so its item handler stays
        // tied to this fragment instance.
        if (null == mRecyclerViewPopMenu) {
            mRecyclerViewPopMenu = new RecyclerViewPopMenu(getContext(), choiceMenuBean, new RecyclerViewPopMenu.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerViewPopMenu recyclerViewPopMenu, BaseQuickAdapter adapter, View view, int pos) {
                    // Positions follow the order of choiceMenuBean as filled in initView. 0 goes
                    // to the main screen and closes this activity, 1 opens the category picker for
                    // a result, 2 opens messages, and 3 requests service info or sends the user to
                    // log in.
                    if (pos == 0) {
                        startActivity(MainActivity.newIntent(getContext()));
                        getActivity().finish();
                    } else if (pos == 1) {
                        Intent intent = new Intent(getContext(), ProductTwoCategoriesActivity.class);
                        intent.putExtra("typeID", 3);
                        // Request code 1001. The chosen category comes back through
                        // onActivityResult.
                        startActivityForResult(intent, 1001);
                    } else if (pos == 2) {
                        startActivity(new Intent(getContext(), MessageManagerActivity.class));
                    } else if (pos == 3) {
                        // Assumes the host activity is a LivePlayActivity. Any other host would
                        // throw ClassCastException here.
                        if (LoginUtil.isLogin) {
                            ((LivePlayActivity) getActivity()).serviceInfosPresneter.getServiceInfos(LauncherActivity.userBean.getContent().getUserID() + "");
                            ((LivePlayActivity) getActivity()).myLoadingDialog.showDialog();
                        } else {
                            LoginActivity.intentThere(getContext());
                        }
                    }
                }
            });
        }
        mRecyclerViewPopMenu.showPopupWindow(titleRight);
    }

    /**
     * The course detail must be Serializable to travel in the arguments bundle under the key
     * mBean, which onCreate reads back.
     */
    public static EduHistoryClsFragment getInstance(CoursesDetailModel.Content zhiboContentModel) {
        EduHistoryClsFragment fragment = new EduHistoryClsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("mBean", zhiboContentModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        zhiboContentModel = (CoursesDetailModel.Content) getArguments().getSerializable("mBean");
        // Requires the fragment to have been created through getInstance. The teacher ID is read
        // once and used for every list request.
        teacherID = zhiboContentModel.getTeacher().getTeacherID();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before initView uses them. initView runs before initData because the
        // request callbacks use the adapter, recycler view and loading dialog that it creates. The
        // dialog is shown after the request is queued and is closed by either callback.
        view = inflater.inflate(R.layout.fragment_history_cls, container, false);
        ButterKnife.bind(this, view);
        initView();
        initData();
        myLoadingDialog.showDialog();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned Intent, whatever the request code, is read as a new typeID2, and the list
        // is emptied and reloaded from page 1. A result with no data leaves the list unchanged.
        if (null != data) {
            Bundle bundle = data.getExtras();
            typeID2 = bundle.getInt("result");
            mAdapter.removeAll();
            page = 1;
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the dialog marks the fragment as destroyed. Both network callbacks check for it
        // and ignore responses that arrive late.
        myLoadingDialog = null;
    }

    private void initView() {
        // Cleared first so the four entries are not added again when the view is re-created.
        choiceMenuBean.clear();
        choiceMenuBean.add(new ChoiceMenuBean("首页", R.drawable.menu_home_bg));
        choiceMenuBean.add(new ChoiceMenuBean("分类", R.drawable.menu_classify_bg));
        choiceMenuBean.add(new ChoiceMenuBean("信息", R.drawable.menu_message_bg));
        choiceMenuBean.add(new ChoiceMenuBean("联系平台", R.drawable.menu_contact_bg));
        // Replaces the field's empty initial list with the course's merchant stream URLs, which
        // are passed to the player for each chosen item.
        cameraUrlList = zhiboContentModel.getCourse().getMerchantFlvUrl();
        myLoadingDialog = new MyLoadingDialog(getActivity());
        titleCenter.setText("历史课程");
        mAdapter = new HistoryLivingEduAdapter(MyApplication.instance);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLoadingListener(this);
        // The position indexes datasList, which stays aligned with the adapter. The host activity
        // must be a LivePlayActivity to supply isBoughtVod.
        mAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                //播放所选的历史直播
                PlayHistoryLiveActivity.intentThere2(getContext()
                        , datasList.get(position).videoUrl
                        , cameraUrlList
                        , ((LivePlayActivity) getActivity()).isBoughtVod
                        , zhiboContentModel.getCourse().getCourseID()
                        , zhiboContentModel.getCourse().getVodPrice()
                );
            }
        });

    }

    private void initData() {
        Map<String, String> params = new HashMap<>();
        // userID and typeID are fixed at 0 and 3. Only teacherID, typeID2 and page change between
        // calls.
        params.put("userID", "0");
        params.put("teacherID", teacherID + "");
        params.put("typeID", "3");
        params.put("typeID2", typeID2 + "");
        params.put("page", page + "");
        LLog.d("请求参数", params.toString());
        NetWorkUtils.post()
                .url(Constants.BASE_URL + "eduCourse/getVodList.do")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Example: if loading page 3 fails, page drops back to 2 and the next
                        // load-more asks for 3 again. Page 1 is never lowered.
                        if (null != myLoadingDialog) {
                            recyclerView.loadMoreComplete();
                            recyclerView.refreshComplete();
                            myLoadingDialog.closeDialog();
                            LLog.d("onError", e.getMessage());
                            if (page > 1) {
                                page--;
                            }
                            Toast.makeText(MyApplication.instance, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (null != myLoadingDialog) {
                            myLoadingDialog.closeDialog();
                            recyclerView.loadMoreComplete();
                            recyclerView.refreshComplete();
                            LLog.e("历史直播列表", response);
                            // Only results 0 and 1 are handled. 0 parses the list, and 1 parses an
                            // error body whose message is shown. Any other value just ends the
                            // loading state.
                            if (GsonUtils.isJson(response) == 0) {
                                LiveListBean listBean = new Gson().fromJson(response, new TypeToken<LiveListBean>() {
                                }.getType());
                                // An empty page means no more data. Page is stepped back, so the
                                // next load-more asks for the same page again.
                                if (listBean.content.size() > 0) {
                                    // Page 1 replaces the list, so a refresh or a new filter does
                                    // not keep earlier items. Later pages append.
                                    if (page == 1) {
                                        datasList.clear();
                                    }
                                    datasList.addAll(listBean.content);
                                    mAdapter.setData(listBean.content, page);
                                } else {
                                    if (page >= 1) {
                                        Toast.makeText(MyApplication.instance, "数据已经加载完", Toast.LENGTH_SHORT).show();
                                    }
                                    if (page > 1) {
                                        page--;
                                    }
                                }
                            } else if (GsonUtils.isJson(response) == 1) {
                                BaseBean model = new Gson().fromJson(response, new TypeToken<BaseBean>() {
                                }.getType());
                                Toast.makeText(MyApplication.instance, model.error, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * Starts empty and is replaced in initView. It is read only when an item is clicked.
     */
    private ArrayList<String> cameraUrlList = new ArrayList<>();

    @Override
    public void onRefresh() {
        // A pull-to-refresh also drops any category filter chosen earlier.
        typeID2 = 0;
        page = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request and lowered again if that request fails or
        // comes back empty.
        page++;
        initData();
    }
}
