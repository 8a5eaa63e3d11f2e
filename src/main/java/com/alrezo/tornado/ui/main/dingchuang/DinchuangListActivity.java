/*
 * Shows an ad banner above a three-page ViewPager of list fragments (all, living, history), with a
 * tab row, a sort dropdown, a search field, a grid/list toggle and a title-bar popup menu.
 * onCreate binds the views, creates the presenter, adds the ad fragment, fills the sort and menu
 * lists in initView, and then builds the pager. Two pieces of state gate the actions:
 * onPageSelectedPosition, set by the pager listener on any page change, and isSelectedAllList, set
 * only by tab taps in changeSelectedState. The contact menu entry calls the presenter, whose
 * success or failure callback closes the loading dialog. A category picked in another screen comes
 * back through onActivityResult and reloads the all-list fragment.
 */
package com.alrezo.tornado.ui.main.dingchuang;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.FragmentPager.CommodityFragmentAdapter;
import com.alrezo.tornado.contract.ServiceInfosView;
import com.alrezo.tornado.model.bean.ChoiceMenuBean;
import com.alrezo.tornado.model.bean.service.ServiceModel;
import com.alrezo.tornado.presenter.ServiceInfosPresneter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.commomview.ServiceChatActivity;
import com.alrezo.tornado.ui.dialog.TipDialogFragment;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.ui.main.commom.messagemanager.MessageManagerActivity;
import com.alrezo.tornado.ui.main.dingchuang.fragments.AllDingchuangListFragment;
import com.alrezo.tornado.ui.main.dingchuang.fragments.HistoryDingchuangListFragment;
import com.alrezo.tornado.ui.main.dingchuang.fragments.LivingDinchuangListFragment;
import com.alrezo.tornado.ui.main.dingchuang.fragments.MonitoringListFragment;
import com.alrezo.tornado.ui.main.home.adPositionFragment.AdPositionFragment;
import com.alrezo.tornado.ui.main.more.FeedbackActivity;
import com.alrezo.tornado.ui.main.unkonow.ProductTwoCategoriesActivity;
import com.alrezo.tornado.uiv2.login.LoginActivity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.MyViewPager;
import com.alrezo.tornado.view.popupwindow.ChoiceMenuWordPopup;
import com.alrezo.tornado.view.popupwindow.RecyclerViewPopMenu;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class DinchuangListActivity extends BaseDartBarActivity implements ServiceInfosView {

    @BindView(R.id.viewpager_list)
    MyViewPager viewpagerList;
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.rlayout_ad)
    RelativeLayout rlayoutAd;
    @BindView(R.id.txt_all_list)
    TextView txtAllList;
    @BindView(R.id.rlayout_all_list)
    RelativeLayout rlayoutAllList;
    @BindView(R.id.txt_living)
    TextView txtLiving;
    @BindView(R.id.rlayout_living)
    RelativeLayout rlayoutLiving;
    @BindView(R.id.txt_history)
    TextView txtHistory;
    @BindView(R.id.rlayout_history)
    RelativeLayout rlayoutHistory;

    @BindView(R.id.txt_sort)
    TextView txtSort;
    @BindView(R.id.rlayout_sort)
    RelativeLayout rlayoutSort;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.search_img)
    ImageView searchImg;

    private boolean isShowGrid = true;
    @BindView(R.id.iview_change_layout)
    ImageView iviewChangeLayout;
    @BindView(R.id.llayout_title_serach)
    LinearLayout llayoutTitleSerach;

    @OnClick({R.id.title_back, R.id.title_right, R.id.rlayout_all_list, R.id.rlayout_living, R.id.rlayout_history,
            R.id.rlayout_sort, R.id.iview_change_layout})
    void click(View view) {
        // Each case handles one of the ids listed in the @OnClick annotation above.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:
                // The popup is built on the first tap and reused afterwards, so menuList must
                // already be filled by initView.
                if (mRecyclerViewPopMenu == null)
                    mRecyclerViewPopMenu = new RecyclerViewPopMenu(this, menuList, new RecyclerViewPopMenu.OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerViewPopMenu menu, BaseQuickAdapter adapter, View view, int position) {
                            // Positions follow the order of menuList in initView: 0 is categories,
                            // 1 is messages, 2 is contact platform.
                            if (position == 0) {
                                //分类
                                Intent intent = new Intent(DinchuangListActivity.this, ProductTwoCategoriesActivity.class);
                                // The result comes back in onActivityResult, which does not check
                                // this request code.
                                startActivityForResult(intent, 1001);
                            } else if (position == 1) {
                                //信息
                                if (LoginUtil.isLogin) {
                                    startActivity(new Intent(DinchuangListActivity.this, MessageManagerActivity.class));
                                } else {
                                    //登录
                                    LoginActivity.intentThere(DinchuangListActivity.this);
                                }
                            } else if (position == 2) {
                                //联系平台
                                if (LoginUtil.isLogin) {
                                    // The loading dialog stays open until getServiceInfosSuccess
                                    // or getServiceInfosFail closes it.
                                    myLoadingDialog.showDialog();
                                    // The user id is read from the static
                                    // LauncherActivity.userBean and turned into a string by
                                    // concatenating it with "".
                                    serviceInfosPresneter.getServiceInfos("" + LauncherActivity.userBean.getContent().getUserID());
                                } else {
                                    //登录
                                    LoginActivity.intentThere(DinchuangListActivity.this);
                                }
                            }
                        }
                    });
                mRecyclerViewPopMenu.showPopupWindow(titleRight);
                break;
            case R.id.rlayout_all_list:
                changeSelectedState(0);
                break;
            case R.id.rlayout_living:
                changeSelectedState(1);
                break;
            case R.id.rlayout_history:
                changeSelectedState(2);
                break;
            case R.id.rlayout_sort:
                // Sorting is offered only when the all-list tab was chosen by a tap. The popup
                // width is taken from rlayoutSort when the popup is first built and is not updated
                // later.
                if (isSelectedAllList) {
                    if (pup == null)
                        pup = new ChoiceMenuWordPopup(this, onItemClickListener1, sortNames, rlayoutSort.getWidth());
                    pup.showAsDropDown(rlayoutSort, 0, 0);
                }
                break;
            case R.id.iview_change_layout:
                // The toggle acts only on page 0. isShowGrid only picks the icon, and the fragment
                // is told to switch through a call to changeList that takes no argument.
                if (onPageSelectedPosition == 0) {
                    if (isShowGrid) {
                        isShowGrid = false;
                        iviewChangeLayout.setImageResource(R.drawable.item_list_layout);
                    } else {
                        iviewChangeLayout.setImageResource(R.drawable.item_grid_layout);
                        isShowGrid = true;
                    }
                    if (allDingchuangListFragment != null) {
                        allDingchuangListFragment.changeList();
                    }
                }
                break;
        }
    }

    /**
     * Moves the pager and restyles the tabs. For example, position 1 shows page 1, sets
     * isSelectedAllList to false, disables and greys the sort control, hides the search bar,
     * resets all three tab texts to black and then colours only txtLiving with the theme colour.
     */
    private void changeSelectedState(int position) {
        // When the page actually changes, this also fires onPageSelected, which updates
        // onPageSelectedPosition and the toggle's enabled state.
        viewpagerList.setCurrentItem(position);
        if (position == 0) {//全部列表
            isSelectedAllList = true;
            rlayoutSort.setEnabled(true);
            txtSort.setTextColor(getResources().getColor(R.color.black));
            llayoutTitleSerach.setVisibility(View.VISIBLE);
        } else {
            isSelectedAllList = false;
            rlayoutSort.setEnabled(false);
            txtSort.setTextColor(getResources().getColor(R.color.auth_etxt_hint));
            llayoutTitleSerach.setVisibility(View.GONE);
        }
        // Every tab is reset before one is highlighted, so exactly one of positions 0 to 2 ends up
        // in the theme colour.
        txtAllList.setTextColor(getResources().getColor(R.color.black));
        txtLiving.setTextColor(getResources().getColor(R.color.black));
        txtHistory.setTextColor(getResources().getColor(R.color.black));

        switch (position) {
            case 0:
                txtAllList.setTextColor(getResources().getColor(R.color.themecolor));
                break;
            case 1:
                txtLiving.setTextColor(getResources().getColor(R.color.themecolor));
                break;
            case 2:
                txtHistory.setTextColor(getResources().getColor(R.color.themecolor));
                break;
            default:
                break;
        }
    }

    /**
     * Used only in loadAdFragment, for the single ad transaction.
     */
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;
    private AllDingchuangListFragment allDingchuangListFragment;
    private LivingDinchuangListFragment livingDinchuangListFragment;
    private HistoryDingchuangListFragment historyDingchuangListFragment;
    /**
     * The position indexes both sortNames and sortTypes, which initView fills in step. For
     * example, position 1 shows the second name and passes "viewNum". The fragment's current
     * type2, keyword, order and page are kept.
     */
    AdapterView.OnItemClickListener onItemClickListener1 = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {

            if (pup != null) {
                pup.dismiss();
            }
            txtSort.setText(sortNames.get(position));
            allDingchuangListFragment.getData(allDingchuangListFragment.type2, allDingchuangListFragment.strKeyword,
                    allDingchuangListFragment.order, sortTypes.get(position), allDingchuangListFragment.page);
        }
    };
    private ChoiceMenuWordPopup pup;
    /**
     * Starts true to match page 0, which the pager shows first.
     */
    private boolean isSelectedAllList = true;
    /**
     * Display names for the sort popup, index-aligned with sortTypes.
     */
    private List<String> sortNames = new ArrayList<>();
    /**
     * Sort keys sent to the fragment, at the same indexes as sortNames.
     */
    private List<String> sortTypes = new ArrayList<>();
    private List<ChoiceMenuBean> menuList = new ArrayList<>();
    /**
     * Passed to AdPositionFragment, so it must be set before loadAdFragment runs.
     */
    private int typeID;
    private RecyclerViewPopMenu mRecyclerViewPopMenu;
    private MyLoadingDialog myLoadingDialog;
    private ServiceInfosPresneter serviceInfosPresneter;


    private CommodityFragmentAdapter commodityFragmentAdapter;

    private MonitoringListFragment monitoringListFragment;//监控直播列表

    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mViewList = new ArrayList<>();
    /**
     * Written only by the pager listener; the search, toggle and page-change handlers read it.
     */
    private int onPageSelectedPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eyes_window);
        // Binding must come first, because every later step uses the bound views.
        ButterKnife.bind(this);
        serviceInfosPresneter = new ServiceInfosPresneter(this);
        // Assigned before loadAdFragment, which reads it.
        typeID = 10;
        loadAdFragment();
        initView();

        // The search listener set up in initView uses allDingchuangListFragment, which is created
        // here. It is safe because the listener runs only after onCreate returns.
        initViewPager();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the presenter created in onCreate.
        serviceInfosPresneter.detachPresenter();
    }

    private void loadAdFragment() {
        fragmentManager = getSupportFragmentManager();
        // 不再使用this.getFragmentManager()。要使用getSupportFragmentManager()。
        fragmentTransaction = fragmentManager.beginTransaction();

        AdPositionFragment adPositionFragment = new AdPositionFragment(typeID);
        // The ad fragment is placed inside rlayoutAd, whose 16:9 size initView sets.
        fragmentTransaction.add(R.id.rlayout_ad, adPositionFragment);

        fragmentTransaction.commit();
    }

    private void initViewPager() {
        allDingchuangListFragment = new AllDingchuangListFragment();
        livingDinchuangListFragment = new LivingDinchuangListFragment();
        historyDingchuangListFragment = new HistoryDingchuangListFragment();

        // Three empty titles, one for each fragment in mViewList, in the same order; the visible
        // tab labels are the bound TextViews.
        mTitleList.add("");
        mTitleList.add("");
        mTitleList.add("");

        mViewList.add(allDingchuangListFragment);
        mViewList.add(livingDinchuangListFragment);
        mViewList.add(historyDingchuangListFragment);

        commodityFragmentAdapter = new CommodityFragmentAdapter(getSupportFragmentManager(), mTitleList, mViewList);
        viewpagerList.setAdapter(commodityFragmentAdapter);

        // With three pages this limit is 2, so all pages stay attached. Direct calls into
        // allDingchuangListFragment from onActivityResult or the sort popup therefore reach it
        // even while another page is showing.
        viewpagerList.setOffscreenPageLimit(mViewList.size() - 1);
        viewpagerList.setCurrentItem(0);

        viewpagerList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {//选中
                LLog.d("onPageSelected", position + "");
                onPageSelectedPosition = position;
                // Matches the page-0 check in click, so the toggle is clickable only where it has
                // an effect.
                if (onPageSelectedPosition == 0) {
                    iviewChangeLayout.setEnabled(true);
                } else {
                    iviewChangeLayout.setEnabled(false);
                }
            }
        });
    }


    private void initView() {


        search.setHint("搜索盯窗");

        myLoadingDialog = new MyLoadingDialog(DinchuangListActivity.this);
        // The cast requires rlayoutAd's parent to use FrameLayout.LayoutParams.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rlayoutAd.getLayoutParams();
        layoutParams.width = deviceWidth;
        // Integer math keeps a 16:9 ratio; with a deviceWidth of 1080, the height is 9720 / 16 =
        // 607.
        layoutParams.height = (deviceWidth * 9 / 16);
        rlayoutAd.setLayoutParams(layoutParams);

        // The names and keys are added in matching order, so index 0 pairs the first name with
        // "jiFen" and index 1 pairs the second with "viewNum".
        sortNames.add("积分排序");
        sortNames.add("人气排序");
        sortTypes.add("jiFen");
        sortTypes.add("viewNum");

        // The order here sets the positions handled in the popup's onItemClick.
        menuList.add(new ChoiceMenuBean("分类", R.drawable.menu_classify_bg));
        menuList.add(new ChoiceMenuBean("信息", R.drawable.menu_message_bg));
        menuList.add(new ChoiceMenuBean("联系平台", R.drawable.menu_contact_bg));
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed and returns true; any other action
                // returns false and gets its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索操作
                    if (onPageSelectedPosition == 0) {
                        // A new search restarts at page 1 with the typed keyword and keeps the
                        // fragment's type2, order and sort.
                        allDingchuangListFragment.getData(allDingchuangListFragment.type2, search.getText().toString(),
                                allDingchuangListFragment.order, allDingchuangListFragment.sort, 1);
                    } else if (onPageSelectedPosition == 2 && monitoringListFragment != null) {
                        monitoringListFragment.getData(1, search.getText().toString());
                    }
                    // The keyboard closes after any search action, on whatever page is showing.
                    ScreenUtils.closeKeybord(search, DinchuangListActivity.this);

                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null data triggers a reload, whatever the request or result code. The adapter is
        // cleared first, then data is fetched from page 1 using the returned "result" int as the
        // category. Bundle.getInt returns 0 when that key is absent.
        if (data != null) {
            allDingchuangListFragment.eyesWindowAdapter.removeAll();
            allDingchuangListFragment.getData(data.getExtras().getInt("result"), allDingchuangListFragment.strKeyword,
                    allDingchuangListFragment.order, allDingchuangListFragment.sort, 1);
        }
    }

    @Override
    public void getServiceInfosSuccess(ServiceModel serviceModel) {
        myLoadingDialog.closeDialog();
        ServiceChatActivity.intentThere(DinchuangListActivity.this, serviceModel);
    }

    @Override
    public void getServiceInfosFail(String message) {
        myLoadingDialog.closeDialog();
        // The offline case is detected by a substring match on the message text; every other
        // failure is shown as a toast.
        if (message.contains("没有客服在线")) {
            handleServiceOfflineDialog();
        } else {
            ToastUtil.showToast(message);
        }
    }

    private void handleServiceOfflineDialog() {
        // The tag passed to show identifies the fragment in the support manager.
        final TipDialogFragment mTipDialogFragment = new TipDialogFragment("温馨提示", "没有客服在线，是否留言？");
        mTipDialogFragment.show(getSupportFragmentManager(), "mTipDialogFragment");
        mTipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick() {
                // A confirm tap opens FeedbackActivity and then dismisses the dialog; no other
                // button handler is set here.
                startActivity(new Intent(MyApplication.instance, FeedbackActivity.class));
                mTipDialogFragment.dismiss();
            }
        });
    }

}
