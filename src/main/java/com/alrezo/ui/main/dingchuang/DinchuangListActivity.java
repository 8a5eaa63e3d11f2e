/*
 * Hosts a three-page list screen under an ad area: the pages show all, living and history items,
 * and tab labels switch between them. onCreate binds views, creates the presenter, adds the ad
 * fragment, fills the sort and menu lists in initView, then builds the pager.
 * onPageSelectedPosition is written by the pager listener and read by the layout toggle and the
 * search handler. isSelectedAllList is set only by tab clicks and gates the sort popup. The
 * "contact platform" menu item goes through the presenter, which answers through
 * getServiceInfosSuccess or getServiceInfosFail.
 */
package com.alrezo.ui.main.dingchuang;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.MyApplication;
import com.alrezo.adapter.FragmentPager.CommodityFragmentAdapter;
import com.alrezo.contract.ServiceInfosView;
import com.alrezo.model.bean.ChoiceMenuBean;
import com.alrezo.model.bean.service.ServiceModel;
import com.alrezo.presenter.ServiceInfosPresneter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.commomview.ServiceChatActivity;
import com.alrezo.ui.dialog.TipDialogFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.loginAndRegister.LoginActivity;
import com.alrezo.ui.main.commom.messagemanager.MessageManagerActivity;
import com.alrezo.ui.main.dingchuang.fragments.AllDingchuangListFragment;
import com.alrezo.ui.main.dingchuang.fragments.HistoryDingchuangListFragment;
import com.alrezo.ui.main.dingchuang.fragments.LivingDinchuangListFragment;
import com.alrezo.ui.main.dingchuang.fragments.MonitoringListFragment;
import com.alrezo.ui.main.home.adPositionFragment.AdPositionFragment;
import com.alrezo.ui.main.more.FeedbackActivity;
import com.alrezo.ui.main.unkonow.ProductTwoCategoriesActivity;
import com.alrezo.utils.LLog;
import com.alrezo.utils.LoginUtil;
import com.alrezo.utils.ScreenUtils;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;
import com.alrezo.view.MyViewPager;
import com.alrezo.view.popupwindow.ChoiceMenuPopup;
import com.alrezo.view.popupwindow.ChoiceMenuWordPopup;

import java.util.ArrayList;
import java.util.List;

public class DinchuangListActivity extends BaseActivity implements ServiceInfosView {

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
    @BindView(R.id.txt_sort)
    TextView txtSort;
    @BindView(R.id.rlayout_sort)
    RelativeLayout rlayoutSort;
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
    @BindView(R.id.llayout_title_serach)
    LinearLayout llayoutTitleSerach;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.viewpager_list)
    MyViewPager viewpagerList;
    @BindView(R.id.iview_change_layout)
    ImageView iviewChangeLayout;
    private boolean isShowGrid = true;    //true  展示样式是grid gallery   false展示样式是list
    /**
     * Positions follow the order of menuList built in initView: 0 category, 1 messages, 2 contact
     * platform. Positions 1 and 2 need a login and otherwise open the login screen. The popup is
     * dismissed after any item; click() creates it before showing, so it is set here.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            if (position == 0) {
                Intent intent = new Intent(DinchuangListActivity.this, ProductTwoCategoriesActivity.class);
                // The category screen's result comes back through onActivityResult, which reacts
                // to any returned Intent without checking this request code.
                startActivityForResult(intent, 1001);
            } else if (position == 1) {
                if (LoginUtil.isLogin) {
                    startActivity(new Intent(DinchuangListActivity.this, MessageManagerActivity.class));
                } else {
                    LoginActivity.intentThere(DinchuangListActivity.this);
                }
            } else if (position == 2) {
                if (LoginUtil.isLogin) {
                    // The loading dialog opened here is closed in both presenter callbacks.
                    myLoadingDialog.showDialog();
                    serviceInfosPresneter.getServiceInfos("" + LauncherActivity.userBean.content.userID);

                } else {
                    LoginActivity.intentThere(DinchuangListActivity.this);
                }
            }
            popup.dismiss();
        }
    };
    /**
     * The clicked position indexes both sortNames and sortTypes: position 1 shows "人气排序" and sends
     * "viewNum". The fragment's current type2, keyword, order and page are kept, so only the sort
     * changes.
     */
    AdapterView.OnItemClickListener onItemClickListener1 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            if (pup != null)
                pup.dismiss();
            txtSort.setText(sortNames.get(position));
            allDingchuangListFragment.getData(allDingchuangListFragment.type2, allDingchuangListFragment.strKeyword, allDingchuangListFragment.order, sortTypes.get(position), allDingchuangListFragment.page);
        }
    };
    private AllDingchuangListFragment allDingchuangListFragment;
    private LivingDinchuangListFragment livingDinchuangListFragment;
    private HistoryDingchuangListFragment historyDingchuangListFragment;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private MonitoringListFragment monitoringListFragment;
    private boolean isSelectedAllList = true;
    /**
     * sortNames and sortTypes are parallel lists; entries at the same index must describe the same
     * sort.
     */
    private List<String> sortNames = new ArrayList<>();
    private List<String> sortTypes = new ArrayList<>();
    private ChoiceMenuPopup popup;
    private List<ChoiceMenuBean> menuList = new ArrayList<>();
    private ChoiceMenuWordPopup pup;
    private int typeID;
    private ServiceInfosPresneter serviceInfosPresneter;
    private MyLoadingDialog myLoadingDialog;

    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mViewList = new ArrayList<>();
    private CommodityFragmentAdapter commodityFragmentAdapter;
    /**
     * Index of the page the pager last reported: 0 all, 1 living, 2 history. Swiping updates it
     * but does not recolor the tabs or change isSelectedAllList.
     */
    private int onPageSelectedPosition = 0;


    @OnClick({R.id.title_back, R.id.title_right, R.id.rlayout_all_list, R.id.rlayout_living, R.id.rlayout_history, R.id.rlayout_sort, R.id.iview_change_layout})
    void click(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:

                // A new popup is built on every click from menuList. It is placed 120dp left of
                // the right screen edge and 40dp below the status bar: on a 1080 px wide screen at
                // density 3, x = 1080 - 360 = 720.
                popup = new ChoiceMenuPopup(this, onItemClickListener, menuList);
                popup.showAtLocation(titleRight, Gravity.NO_GRAVITY, deviceWidth - ScreenUtils.dip2px(this, 120), ScreenUtils.dip2px(this, 40) + ScreenUtils.getStatusBarHeight(this));
                break;
            case R.id.rlayout_sort:
                // Sorting applies only to the all-items page. The popup is created once, so its
                // width is the width rlayoutSort had at the first open.
                if (isSelectedAllList) {
                    if (pup == null)
                        pup = new ChoiceMenuWordPopup(this, onItemClickListener1, sortNames, rlayoutSort.getWidth());
                    pup.showAsDropDown(rlayoutSort, 0, 0);
                }
                break;
            case R.id.rlayout_all_list:
                // Tab indices match the order fragments are added to mViewList: 0 all, 1 living, 2
                // history.
                changeSelectedState(0);
                break;
            case R.id.rlayout_history:
                changeSelectedState(2);
                break;
            case R.id.rlayout_living:
                changeSelectedState(1);
                break;
            case R.id.iview_change_layout:
                // The toggle acts only on page 0. It flips isShowGrid, swaps the icon to show the
                // other layout, then asks the fragment to switch its list.
                if (onPageSelectedPosition == 0) {
                    if (isShowGrid) {
                        isShowGrid = false;
                        iviewChangeLayout.setImageResource(R.drawable.item_list_layout);
                    } else {
                        iviewChangeLayout.setImageResource(R.drawable.item_grid_layout);
                        isShowGrid = true;
                    }
                    if (allDingchuangListFragment != null)
                        allDingchuangListFragment.changeList();
                }
                break;
        }

    }


    /**
     * Moves the pager, then syncs the header state. Pages 1 and 2 disable and grey the sort
     * control and hide the search row. All three tab labels are reset to black before the selected
     * one gets the theme color, so exactly one stays highlighted.
     */
    private void changeSelectedState(int position) {
        viewpagerList.setCurrentItem(position);
        if (position == 0) {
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
        }


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eyes_window);
        ButterKnife.bind(this);
        serviceInfosPresneter = new ServiceInfosPresneter(this);

        // typeID must be set before loadAdFragment, which passes it to the ad fragment's
        // constructor.
        typeID = 10;
        loadAdFragment();
        initView();
        initViewPager();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        serviceInfosPresneter.detachPresenter();
    }

    private void loadAdFragment() {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();

        // The ad fragment is placed inside rlayout_ad, the area initView sizes to 16:9.
        fragmentTransaction.add(R.id.rlayout_ad, new AdPositionFragment(typeID));
        fragmentTransaction.commit();
    }

    private void initViewPager() {

        allDingchuangListFragment = new AllDingchuangListFragment();
        livingDinchuangListFragment = new LivingDinchuangListFragment();
        historyDingchuangListFragment = new HistoryDingchuangListFragment();


        // One empty title per page, so mTitleList has the same size as mViewList.
        mTitleList.add("");
        mTitleList.add("");
        mTitleList.add("");

        mViewList.add(allDingchuangListFragment);
        mViewList.add(livingDinchuangListFragment);
        mViewList.add(historyDingchuangListFragment);


        commodityFragmentAdapter = new CommodityFragmentAdapter(getSupportFragmentManager(), mTitleList, mViewList);
        viewpagerList.setAdapter(commodityFragmentAdapter);
        // A limit of size - 1 (2 for three pages) keeps every page alive, so the fragment fields
        // used by the search and sort handlers stay attached while other pages are shown.
        viewpagerList.setOffscreenPageLimit(mViewList.size() - 1);
        viewpagerList.setCurrentItem(0);

        viewpagerList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                LLog.d("onPageSelected", position + "");
                onPageSelectedPosition = position;
                if (onPageSelectedPosition == 0) {
                    iviewChangeLayout.setEnabled(true);
                } else {
                    iviewChangeLayout.setEnabled(false);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }


    private void initView() {
        search.setHint("搜索盯窗");
        myLoadingDialog = new MyLoadingDialog(this);
        // The ad area takes the full device width and a 16:9 height with integer division: width
        // 1080 gives 1080 * 9 / 16 = 607. The cast assumes rlayoutAd sits in a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlayoutAd.getLayoutParams();
        layoutParams.width = deviceWidth;
        layoutParams.height = deviceWidth * 9 / 16;
        rlayoutAd.setLayoutParams(layoutParams);

        sortNames.add("积分排序");
        sortNames.add("人气排序");
        sortTypes.add("jiFen");
        sortTypes.add("viewNum");


        // The order of these three entries is what the position checks in onItemClickListener rely
        // on.
        menuList.add(new ChoiceMenuBean("分类", R.drawable.menu_classify_bg));
        menuList.add(new ChoiceMenuBean("信息", R.drawable.menu_message_bg));
        menuList.add(new ChoiceMenuBean("联系平台", R.drawable.menu_contact_bg));


        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Other actions return false so the
                // default editor behavior still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (onPageSelectedPosition == 0) {
                        // A new search on page 0 uses the typed keyword and restarts at page 1,
                        // keeping the fragment's current type2, order and sort.
                        allDingchuangListFragment.getData(allDingchuangListFragment.type2, search.getText().toString(), allDingchuangListFragment.order, allDingchuangListFragment.sort, 1);
                    } else if (onPageSelectedPosition == 2 && monitoringListFragment != null) {
                        // This branch uses monitoringListFragment, which nothing in this class
                        // assigns, so it runs only once one is set.
                        monitoringListFragment.getData(1, search.getText().toString());
                    }
                    // The keyboard is closed and true is returned, marking the search action as
                    // consumed.
                    ScreenUtils.closeKeybord(search, DinchuangListActivity.this);
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A result without an Intent is ignored. Otherwise the list is cleared first, so the
        // reload with the returned "result" int as the type starts from page 1 without old rows.
        if (data != null) {
            allDingchuangListFragment.eyesWindowAdapter.removeAll();
            allDingchuangListFragment.getData(data.getExtras().getInt("result"), allDingchuangListFragment.strKeyword, allDingchuangListFragment.order, allDingchuangListFragment.sort, 1);


        }
    }


    @Override
    public void getServiceInfosSuccess(ServiceModel serviceModel) {
        // Closes the dialog shown when the contact item was chosen, then opens the chat screen
        // with the returned service data.
        myLoadingDialog.closeDialog();
        ServiceChatActivity.intentThere(this, serviceModel);
    }

    @Override
    public void getServiceInfosFail(String errMsg) {
        myLoadingDialog.closeDialog();
        // An error text containing "没有客服在线" offers the leave-a-message dialog; any other error is
        // shown as a toast.
        if (errMsg.contains("没有客服在线")) {
            handleServiceOfflineDialog();
        } else {
            ToastUtil.showToast(errMsg);
        }
    }

    private void handleServiceOfflineDialog() {
        // Declared final so the listener below can dismiss it. Confirming opens FeedbackActivity
        // through the application context.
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
}
