/*
 * Shows a two-page pager with a conversation list and a contact list, two tab labels that switch
 * pages and restyle themselves, and a title-bar menu. onCreateView creates the presenter and
 * builds the views. onActivityCreated starts EMService, and onDestroy detaches the presenter and
 * stops that service. Menu item 0 opens LookupActivity with type 1. Menu item 1 shows a loading
 * dialog and asks the presenter for service info; on success it opens a service chat, and on
 * failure it either offers a leave-a-message dialog or shows a toast. Both tab clicks and both
 * menu items check LoginUtil.isLogin and send logged-out users to the login screen.
 */
package com.alrezo.ui.main.circle;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrezo.MyApplication;
import com.alrezo.contract.ServiceInfosView;
import com.alrezo.model.bean.ChoiceMenuBean;
import com.alrezo.model.bean.service.ServiceModel;
import com.alrezo.presenter.ServiceInfosPresneter;
import com.alrezo.service.EMService;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseFragment;
import com.alrezo.ui.commomview.ServiceChatActivity;
import com.alrezo.ui.dialog.TipDialogFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.loginAndRegister.LoginActivity;
import com.alrezo.ui.main.more.FeedbackActivity;
import com.alrezo.utils.LoginUtil;
import com.alrezo.utils.ScreenUtils;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;
import com.alrezo.view.MyViewPager;
import com.alrezo.view.popupwindow.ChoiceMenuPopup;

import easeui.ui.ContactFragment;
import easeui.ui.ConversationListFragment;

import java.util.ArrayList;
import java.util.List;

/*
* 朋友圈列表
* */
public class CircleFragment extends BaseFragment
        implements View.OnClickListener,ServiceInfosView{

    /**
     * Index of the selected tab: 0 for messages (set by todMessage) and 1 for contacts (set by the
     * contact click).
     */
    int SelectedItmNum=0;
    private View view;

    private RelativeLayout rlayoutBack;//返回按钮
    private RelativeLayout rlayoutRight;//菜单按钮
    private TextView message;//消息
    private TextView contact;//联系人
    private MyViewPager mPager;//可滑动的视图容器

    //Fragments
    private ConversationListFragment conversationListFragment;//消息页面
    private ContactFragment contactfg;//联系人页面
    private FragmentPagerAdapter mAdapter;//会话列表和联系人列表页面适配器
    /**
     * Pages in pager order: index 0 is the conversation list and index 1 is the contacts. The
     * adapter reads this list directly, so its order defines the page positions.
     */
    List<Fragment> list=new ArrayList<>();//Fragment集合

    //----菜单----
    private ChoiceMenuPopup popup;
    /**
     * Menu entries. An entry's position is the i passed to onItemClickListener, so reordering them
     * changes which action each one runs.
     */
    List<ChoiceMenuBean> beanChoice=new ArrayList<>();
    //----菜单----

    private MyLoadingDialog myLoadingDialog;

    /**
     * Screen width is read once when the fragment is constructed and is used to place the popup
     * near the right edge.
     */
    private int width = ScreenUtils.getWidth(MyApplication.applicationContext);

    public ServiceInfosPresneter serviceInfosPresneter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_circle, container,false);

        // Created before initView so it exists before any menu click can start a request.
        serviceInfosPresneter=new ServiceInfosPresneter(this);

        initView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The service is started here and stopped in onDestroy, so it runs for as long as this
        // fragment lives.
        Intent intent = new Intent(getContext(), EMService.class);
        getActivity().startService(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        serviceInfosPresneter.detachPresenter();
        Intent intent = new Intent(getContext(), EMService.class);
        getActivity().stopService(intent);

    }

    private void initView() {

        myLoadingDialog=new MyLoadingDialog(getContext());

        //初始化菜单
        if(beanChoice.size()>0){
            beanChoice.clear();
        }
        beanChoice.add(new ChoiceMenuBean("添加好友",R.drawable.menu_classify_bg));
        beanChoice.add(new ChoiceMenuBean("联系平台",R.drawable.menu_contact_bg));

        rlayoutBack= (RelativeLayout) view.findViewById(R.id.title_back);
        message= (TextView) view.findViewById(R.id.message);
        contact= (TextView) view.findViewById(R.id.contact);
        mPager = (MyViewPager) view.findViewById(R.id.view_pager);
        rlayoutRight= (RelativeLayout) view.findViewById(R.id.title_right);
        // Must run after message, contact and mPager are looked up, because initViewPager may call
        // todMessage, which styles them.
        initViewPager();
        rlayoutBack.setOnClickListener(this);
        message.setOnClickListener(this);
        contact.setOnClickListener(this);
        view.findViewById(R.id.title_right).setOnClickListener(this);
    }

    /**
     * Builds fresh page fragments on every call. The list is cleared first, so it always holds
     * exactly the two pages in the same order.
     */
    private void initViewPager() {
        conversationListFragment=null;
        contactfg=null;
        conversationListFragment = new ConversationListFragment(false,true);
        contactfg = new ContactFragment();
        list.clear();
        list.add(conversationListFragment);
        list.add(contactfg);
        mAdapter = null;
        // Uses the child fragment manager, so the pages are nested inside this fragment rather
        // than the activity.
        mAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }
            @Override
            public int getCount() {
                return list.size();
            }
        };
        mPager.setAdapter(mAdapter);
        // With two pages the limit is 2 - 1 = 1, so the page that is not shown is kept alive as
        // well.
        mPager.setOffscreenPageLimit(list.size()-1);
        // Only a logged-in user gets the messages tab styled and page 0 selected here; otherwise
        // the tabs keep their layout styling.
        if (LoginUtil.isLogin) {
            todMessage();
            mPager.setCurrentItem(0);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.contact:
                if (LoginUtil.isLogin) {
                    // Restyles the tabs for the contacts page, mirroring the colors that
                    // todMessage sets for the messages page.
                    message.setBackgroundResource(R.drawable.layout_circle_4_green_left);
                    message.setTextColor(getResources().getColor(R.color.white));
                    contact.setBackgroundColor(getResources().getColor(R.color.white));
                    contact.setTextColor(getResources().getColor(R.color.black));
                    SelectedItmNum = 1;
                    mPager.setCurrentItem(1);
                } else {
                    LoginActivity.intentThere(getContext());
                }

                break;
            case R.id.message:
                if (LoginUtil.isLogin) {
                    todMessage();
                } else {
                    LoginActivity.intentThere(getContext());
                }
                break;
            case R.id.title_back:
                getActivity().finish();
                break;
            case R.id.title_right:
                // A new popup is built on each click. The field keeps the latest one so that
                // onItemClickListener can dismiss it.
                popup = new ChoiceMenuPopup(MyApplication.applicationContext, onItemClickListener, beanChoice);//引用ChoiceMenuPopup类
                // NO_GRAVITY makes these absolute screen pixels: x is the width minus 120dp, and y
                // is 37dp plus the status bar height. For example, if dip2px gives 360 for 120dp
                // on a 1080-px-wide screen, x is 720.
                popup.showAtLocation(rlayoutRight, Gravity.NO_GRAVITY, width-ScreenUtils.dip2px(MyApplication.applicationContext,120.0F),ScreenUtils.dip2px(MyApplication.applicationContext,37.0F)+ScreenUtils.getStatusBarHeight(MyApplication.applicationContext));
                break;
        }
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // The popup closes first, for every item and whether or not the user is logged in.
            popup.dismiss();
            if (i == 0){//查找
                if (LoginUtil.isLogin) {
                    Intent intent=new Intent(getActivity(),LookupActivity.class);
                    intent.putExtra("type",1);
                    startActivity(intent);
                } else {
                    LoginActivity.intentThere(getContext());
                }

            }else if (i == 1) {//联系平台
                if (!LoginUtil.isLogin) {
                    LoginActivity.intentThere(getContext());
                } else {
                    myLoadingDialog.showDialog();
                    // The numeric userID is turned into a String by concatenating it with "". The
                    // loading dialog is closed by either presenter callback.
                    serviceInfosPresneter.getServiceInfos(LauncherActivity.userBean.content.userID+"");
                }
            }
        }
    };

    /**
     * Selects the messages tab: it applies the reverse of the contact-tab styling, stores index 0
     * and shows page 0.
     */
    private void todMessage() {
        message.setBackgroundResource(R.drawable.layout_circle_4_white_left);
        message.setTextColor(getResources().getColor(R.color.black));
        contact.setBackgroundColor(getResources().getColor(R.color.themecolor));
        contact.setTextColor(getResources().getColor(R.color.white));
        SelectedItmNum=0;
        mPager.setCurrentItem(0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void getServiceInfosSuccess(ServiceModel serviceModel) {
        myLoadingDialog.closeDialog();
        ServiceChatActivity.intentThere(getContext(),serviceModel);

    }

    @Override
    public void getServiceInfosFail(String error) {
        myLoadingDialog.closeDialog();
        // An error containing the no-service-online text opens the leave-a-message dialog; any
        // other error is shown as a toast.
        if(error.contains("没有客服在线")){
            handleServiceOfflineDialog();
        }else{
            ToastUtil.showToast(error);
        }
    }

    private void handleServiceOfflineDialog() {
        // The listener is set after show and handles only the confirm click, which opens
        // FeedbackActivity and then dismisses the dialog.
        TipDialogFragment mTipDialogFragment = new TipDialogFragment("温馨提示", "没有客服在线，是否留言？");
        mTipDialogFragment.show(getChildFragmentManager(), "mTipDialogFragment");
        mTipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override

            public void sureClick() {
                // 跳转到留言反馈页面
                startActivity(new Intent(MyApplication.applicationContext, FeedbackActivity.class));
                mTipDialogFragment.dismiss();
            }
        });
    }
}
