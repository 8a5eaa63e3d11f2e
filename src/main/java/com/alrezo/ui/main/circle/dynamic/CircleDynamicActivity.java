/*
 * Shows one of three lists, chosen by the int extra passed through intentThere: friends' posts,
 * nearby posts or nearby chat groups. onCreate reads the extras, and initView then installs the
 * matching adapter and requests the first page. Nearby posts and nearby groups are posted straight
 * to the server with NetWorkUtils, while friends' posts go through GetTheDynamicPresenter, which
 * answers on getTheDynamicSuccess or getTheDynamicFail. The shared page counter starts at 1 and
 * onLoadMore raises it, so page 1 replaces the list and later pages append; group lookups and join
 * requests run on worker threads and report back through the handle Handler.
 */
package com.alrezo.ui.main.circle.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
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
import com.hyphenate.chat.EMGroup;
import com.hyphenate.exceptions.HyphenateException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.MyApplication;
import com.alrezo.adapter.CircleDynamicAdapter;
import com.alrezo.adapter.NearByGroudsAdapter;
import com.alrezo.contract.GetTheDynamicView;
import com.alrezo.contract.LikeView;
import com.alrezo.model.bean.BaseBean;
import com.alrezo.model.bean.NearbyGrouds.NearbyGroudsModel;
import com.alrezo.model.bean.TheDynamic.TheDynamicContentModel;
import com.alrezo.model.bean.TheDynamic.TheDynamicModel;
import com.alrezo.presenter.GetTheDynamicPresenter;
import com.alrezo.presenter.LikePresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.utils.Constants;
import com.alrezo.utils.GsonUtils;
import com.alrezo.utils.LLog;
import com.alrezo.utils.NetWorkUtils;
import com.alrezo.utils.PreferenceUtils;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Implements the list's load-more listener, both adapters' click callbacks and the two presenter
 * views, so these taps and async results all come back to this one instance.
 */
public class CircleDynamicActivity extends BaseActivity implements XRecyclerView.LoadingListener, CircleDynamicAdapter.ClickLisenterCallback, LikeView, NearByGroudsAdapter.ClickLisenter, GetTheDynamicView {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;

    @BindView(R.id.recycler_view_test_rv)
    XRecyclerView recyclerViewTestRv;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.activity_circle_dynamic)
    LinearLayout activityCircleDynamic;

    private CircleDynamicAdapter mAdapter;
    private LikePresenter likePresenter;
    private GetTheDynamicPresenter getTheDynamicPresenter;
    LinearLayoutManager layoutManager;
    private MyLoadingDialog myLoadingDialog;
    /**
     * Row index of the last like or join tap. likeSuccess reads it to know which row to update, so
     * a second tap made before the first reply arrives moves it to the newer row.
     */
    private int clickPosition;
    /**
     * Set in onDestroy and checked by the NetWorkUtils callbacks and setAdapterDatas, because
     * those requests can still finish after the activity is gone.
     */
    private boolean isDestroy;
    /**
     * Page number sent to the server, starting at 1. Page 1 replaces the shown list; onLoadMore
     * increments it first, so the second request asks for page 2 and its rows are appended.
     */
    int page = 1;
    /**
     * Rows of both post lists. A page-1 reply replaces it with the model's own list, and clickLike
     * and likeSuccess index into it by adapter position.
     */
    private List<TheDynamicContentModel> datasList = new ArrayList<>();


    private static final String USERIDS_KEY = "userIDs_key";
    private static final String TYPE_KEY = "type_key";
    int type;//1好友动态，2附近动态，3附近群组
    public final static int friendsthedynamic = 1;
    public final static int nearbyTheDynamic = 2;
    public final static int nearbyGrouds = 3;
    private String userIDs;
    private NearByGroudsAdapter nearByGroudsAdapter;
    /**
     * Group details for the nearby-groups list, in the order the lookups succeeded; clickApplyJoin
     * indexes into it by adapter position.
     */
    private List<EMGroup> emGroupList = new ArrayList<>();

    /**
     * @param context
     * @param userIDs: 1好友的id,(type=1时传入)
     * @param type:1好友动态，2附近动态，3附近群组
     */
    public static void intentThere(Context context, String userIDs, int type) {
        // Both extras are always put, but userIDs is only read back when type is
        // friendsthedynamic, so callers of the other modes can pass an empty string.
        Intent intent = new Intent(context, CircleDynamicActivity.class);
        intent.putExtra(USERIDS_KEY, userIDs);
        intent.putExtra(TYPE_KEY, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_dynamic);
        ButterKnife.bind(this);
        myLoadingDialog = new MyLoadingDialog(this);
        // A missing type extra yields 0, which matches no branch in initView. In that case no
        // adapter is set, the title keeps its layout text, and onLoadMore only increments page.
        type = getIntent().getIntExtra(TYPE_KEY, 0);
        if (type == friendsthedynamic) {
            userIDs = getIntent().getStringExtra(USERIDS_KEY);
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Raised before the presenters are detached, so pending network callbacks that check it
        // stop updating views.
        isDestroy = true;
        if (likePresenter != null) {
            likePresenter.detachPresenter();
        }

        if (getTheDynamicPresenter != null) {
            getTheDynamicPresenter.detachPresenter();
        }
    }

    @OnClick(R.id.title_back)
    void back() {
        finish();
    }

    private void initView() {

        // The right title button is hidden in all three modes but still keeps its space in the
        // title bar.
        titleRight.setVisibility(View.INVISIBLE);

        layoutManager = new LinearLayoutManager(this);
        recyclerViewTestRv.setLayoutManager(layoutManager);
        // This activity receives both pull-to-refresh and load-more events; see onRefresh and
        // onLoadMore.
        recyclerViewTestRv.setLoadingListener(this);

        if (type == nearbyTheDynamic) {
            mAdapter = new CircleDynamicAdapter();
            mAdapter.setClickLisenterCallback(this);
            recyclerViewTestRv.setAdapter(mAdapter);
            titleCenter.setText("附近动态");

            //获取附近动态的数据
            getNearbyTheDynamicDatas();
        } else if (type == friendsthedynamic) {
            mAdapter = new CircleDynamicAdapter();
            mAdapter.setClickLisenterCallback(this);
            recyclerViewTestRv.setAdapter(mAdapter);
            titleCenter.setText("圈友动态");

            //获取好友动态的数据
            getTheDynamicPresenter = new GetTheDynamicPresenter(this);
            getTheDynamicPresenter.getTheDynamic(userIDs, page);
        } else if (type == nearbyGrouds) {
            nearByGroudsAdapter = new NearByGroudsAdapter();
            nearByGroudsAdapter.setClickLisenter(this);
            recyclerViewTestRv.setAdapter(nearByGroudsAdapter);
            titleCenter.setText("附近圈子");

            //获取附近群组的数据
            getNearbyGroudsDatas();
        }

    }

    /**
     * 获取附近动态的数据
     */
    private void getNearbyTheDynamicDatas() {
        // Whichever callback runs closes the dialog again.
        myLoadingDialog.showDialog();
        Map<String, String> map = new HashMap<>();
        // userID comes from preferences, with 0 when it is unset. The coordinates are whatever
        // Constants holds at the moment of the call, and every value is sent as a string.
        map.put("userID", "" + PreferenceUtils.getPrefInt(MyApplication.applicationContext, "userID", 0));
        map.put("page", "" + page);
        map.put("longitude", "" + Constants.myLongitude);
        map.put("latitude", "" + Constants.myLatitude);
        LLog.d("mapaa", "" + map.toString());
        NetWorkUtils.post().url(Constants.BASE_URL + "quanZi/getNearbyQuanZiSpeakList.do")
                .params(map)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Each callback checks isDestroy first, since the request may finish after the
                // activity is destroyed. On error, the toast shows the exception message and
                // load-more is ended.
                if (!isDestroy) {
                    myLoadingDialog.closeDialog();
                    Toast.makeText(CircleDynamicActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    recyclerViewTestRv.loadMoreComplete();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (!isDestroy) {
                    LLog.d("getNearbyTheDynamicDatas", response);
                    myLoadingDialog.closeDialog();
                    // setAdapterDatas repeats the isDestroy check and closes the dialog once more.
                    setAdapterDatas(response);
                }
            }
        });
    }

    /**
     * 获取附近群组的数据
     */
    private void getNearbyGroudsDatas() {
        myLoadingDialog.showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("userID", "" + PreferenceUtils.getPrefInt(MyApplication.applicationContext, "userID", 0));
        map.put("page", "" + page);
        map.put("longitude", "" + Constants.myLongitude);
        map.put("latitude", "" + Constants.myLatitude);
        NetWorkUtils.post().url(Constants.BASE_URL + "merchant/getGroupList.do")
                .params(map)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!isDestroy) {
                    myLoadingDialog.closeDialog();
                    Toast.makeText(CircleDynamicActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    recyclerViewTestRv.loadMoreComplete();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (!isDestroy) {
                    LLog.d("getNearbyGroudsDatas", "" + response);
                    if (!isDestroy) {
                        myLoadingDialog.closeDialog();
                        // An isJson result of 0 is parsed as a list reply, and 1 as an error reply
                        // whose BaseBean.error is shown. Any other value only ends load-more.
                        if (GsonUtils.isJson(response) == 0) {
                            NearbyGroudsModel nearbyGroudsModel = new Gson().fromJson(response, new TypeToken<NearbyGroudsModel>() {
                            }.getType());
                            // A non-empty page starts the per-group lookups, which close the
                            // dialog again through the handler. An empty page only shows a toast
                            // and leaves the list as it was.
                            if (nearbyGroudsModel.getContent().size() > 0) {
                                getGroupsDatas(nearbyGroudsModel);//获取群组的基本信息
                            } else {
                                ToastUtil.showToast("已无数据");
                            }
                        } else if (GsonUtils.isJson(response) == 1) {
                            BaseBean baseBean = new Gson().fromJson(response, new TypeToken<BaseBean>() {
                            }.getType());
                            Toast.makeText(CircleDynamicActivity.this, baseBean.error, Toast.LENGTH_SHORT).show();
                        }

                        // Load-more is ended here, before the group lookups started above have
                        // finished.
                        recyclerViewTestRv.loadMoreComplete();
                    }
                }
            }
        });
    }

    /**
     * Fetches full group details for each chatGroupsID in the reply, one server call after
     * another, on a new thread. A lookup that throws is skipped with a toast, so with five IDs and
     * one missing group four groups are added, and adapter positions follow that shorter list.
     */
    private void getGroupsDatas(final NearbyGroudsModel nearbyGroudsModel) {
        if (page == 1) {
            // Cleared on the main thread before the worker starts, so page 1 replaces the earlier
            // groups while later pages append to them.
            emGroupList.clear();
        }

        new Thread(new Runnable() {
            public void run() {
                final List<EMGroup> loadedGroups = new ArrayList<>();
                for (int i = 0; i < nearbyGroudsModel.getContent().size(); i++) {
                    try {
                        loadedGroups.add(EMClient.getInstance().groupManager().getGroupFromServer(nearbyGroudsModel.getContent().get(i).getChatGroupsID()));
                    } catch (HyphenateException e) {
                        // 600: group does not exist
                        if (e.getErrorCode() == 600) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.group_not_existed), Toast.LENGTH_SHORT).show();
                                }
                            });

                        } else {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.group_search_failed)
                                            + " : " + getString(R.string.connect_failuer_toast), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                }

                // The loaded groups are appended on the main thread in one step, and only then is
                // the adapter notified through the handler.
                runOnUiThread(new Runnable() {
                    public void run() {
                        emGroupList.addAll(loadedGroups);
                        handle.sendEmptyMessage(NOTIFY_NEARBYGROUDS_TAG);
                    }
                });
            }
        }).start();
    }

    private final int NOTIFY_NEARBYGROUDS_TAG = 100;
    private final int JOINGROUDSUCCESS_TAG = 200;
    private final int JOINGROUDFAIL_TAG = 400;
    /**
     * Created on the main thread during field initialisation, so handleMessage runs on the main
     * thread even when worker threads send the messages.
     */
    private Handler handle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case NOTIFY_NEARBYGROUDS_TAG:
                    LLog.d("getGroupsDatas", "" + emGroupList.toString());
                    // The worker collects groups into its own list and they are appended to
                    // emGroupList on the main thread after the loop has finished.
                    nearByGroudsAdapter.notifyDataChange(emGroupList);
                    myLoadingDialog.closeDialog();
                    break;

                // Sent once applyJoinToGroup or joinGroup returns without an exception; the
                // message does not say which of the two ran.
                case JOINGROUDSUCCESS_TAG:
                    ToastUtil.showToast("已申请");
                    myLoadingDialog.closeDialog();
                    break;

                case JOINGROUDFAIL_TAG:
                    ToastUtil.showToast("申请失败");
                    myLoadingDialog.closeDialog();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Parses a nearby-posts reply. A non-empty page 1 becomes datasList itself, later pages are
     * appended to it, and an empty page keeps the list and shows a toast.
     */
    private void setAdapterDatas(String content) {
        if (!isDestroy) {
            myLoadingDialog.closeDialog();
            if (GsonUtils.isJson(content) == 0) {
                TheDynamicModel theDynamicModel = new Gson().fromJson(content, new TypeToken<TheDynamicModel>() {
                }.getType());

                if (theDynamicModel.getContent().size() > 0) {
                    if (page == 1) {
                        // From here on datasList is the model's own list object, so the rows of
                        // later pages are appended into that list.
                        datasList = theDynamicModel.getContent();
                    } else if (page > 1) {
                        datasList.addAll(theDynamicModel.getContent());
                    }
                    mAdapter.notifyDataChange(datasList);
                } else {
                    ToastUtil.showToast("已无数据");
                }
            } else if (GsonUtils.isJson(content) == 1) {
                BaseBean baseBean = new Gson().fromJson(content, new TypeToken<BaseBean>() {
                }.getType());
                Toast.makeText(this, baseBean.error, Toast.LENGTH_SHORT).show();
            }

            recyclerViewTestRv.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only ends the indicator: no request is made and page is left unchanged.
        recyclerViewTestRv.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        LLog.d("onLoadMore", "" + "onLoadMore");
        // Incremented before the request, so after the first page has loaded this call sends page
        // 2.
        page++;
        if (type == nearbyGrouds) {
            getNearbyGroudsDatas();
        } else if (type == nearbyTheDynamic) {
            getNearbyTheDynamicDatas();
        } else if (type == friendsthedynamic) {
            getTheDynamicPresenter.getTheDynamic(userIDs, page);
        }
    }

    //点赞列表的回调接口
    @Override
    public void clickLike(int position) {
        this.clickPosition = position;
        if (likePresenter == null) {
            likePresenter = new LikePresenter(this);
        }
        // Sends the logged-in user's ID from LauncherActivity together with the keyID of the
        // tapped row.
        likePresenter.like_thedynamic(LauncherActivity.userBean.content.userID, datasList.get(position).getKeyID());
    }

    //点赞操作成功
    @Override
    public void likeSuccess(String string) {
        // The reply string is parsed as the new like count for the row saved in clickPosition, and
        // then the whole list is pushed to the adapter again.
        datasList.get(clickPosition).setFavourNum(Integer.parseInt(string));
        mAdapter.notifyDataChange(datasList);
    }

    //点赞操作失败
    @Override
    public void likeFail(String error) {
        ToastUtil.showToast(error);
    }

    //申请加入群组
    @Override
    public void clickApplyJoin(final int position) {
        this.clickPosition = position;
        myLoadingDialog.showDialog();

        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    // Member-only groups get an application and other groups are joined directly.
                    // Both calls run on this worker thread and read emGroupList from it.
                    if (emGroupList.get(position).isMemberOnly()) {
                        //需要申请和验证才能加入的，直接调用
                        EMClient.getInstance().groupManager().applyJoinToGroup(emGroupList.get(position).
                                getGroupId(), "申请加入");
                    } else {
                        //不需要验证，直接加群
                        EMClient.getInstance().groupManager().joinGroup(emGroupList.get(position).
                                getGroupId());
                    }

                    handle.sendEmptyMessage(JOINGROUDSUCCESS_TAG);

                } catch (HyphenateException e) {
                    e.printStackTrace();
                    handle.sendEmptyMessage(JOINGROUDFAIL_TAG);
                }
            }
        }).start();

    }


    @Override
    public void getTheDynamicSuccess(TheDynamicModel theDynamicModel) {
        myLoadingDialog.closeDialog();

        if (theDynamicModel.getContent().size() > 0) {
            if (page == 1) {
                datasList = theDynamicModel.getContent();
            } else if (page > 1) {
                datasList.addAll(theDynamicModel.getContent());
            }
            mAdapter.notifyDataChange(datasList);
        } else {
            ToastUtil.showToast("已无数据");
        }

        recyclerViewTestRv.loadMoreComplete();
    }

    @Override
    public void getTheDynamicFail(String error) {
        // Also ends load-more, so the list can ask for another page.
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
        recyclerViewTestRv.loadMoreComplete();
    }
}
