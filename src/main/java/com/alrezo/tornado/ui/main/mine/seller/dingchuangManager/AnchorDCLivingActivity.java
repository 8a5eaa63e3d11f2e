/*
 * Runs a live-streaming screen with three pages: AnchorDingboFragment, AnchorDingtuanFragment and
 * AnchorDingyueFragment in a view pager driven by a row of tab buttons. Launch data arrives
 * through intentThere's extras, which onCreate reads into fields before initViewPager hands them
 * to the fragments. The isDingchuang flag picks one of two icon sets, and setCurrentItem keeps the
 * pager page and the highlighted icon in step. While alive, the activity listens on EventBus for
 * join-group requests and shows a dialog for each. The back key asks for confirmation before
 * closing.
 */
package com.alrezo.tornado.ui.main.mine.seller.dingchuangManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.imData.ApplyJoinGroupEvent;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.dialog.AppltGroudDialogFragment;
import com.alrezo.tornado.ui.dialog.TipDialogFragment;
import com.alrezo.tornado.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AnchorDCLivingActivity extends BaseDartBarActivity {
    /**
     * These tab views are usable only after ButterKnife.bind in onCreate; the three layouts map to
     * pager pages 0, 1 and 2 through the click handlers below.
     */
    @BindView(R.id.rlayout_dingbo)
    RelativeLayout rlayoutDingbo;
    @BindView(R.id.img_dingtuan)
    ImageView imgDingtuan;
    @BindView(R.id.rlayout_dingtuan)
    RelativeLayout rlayoutDingtuan;
    @BindView(R.id.img_dingyue)
    ImageView imgDingyue;
    @BindView(R.id.rlayout_dingyue)
    RelativeLayout rlayoutDingyue;
    @BindView(R.id.llayout_menu)
    LinearLayout llayoutMenu;
    @BindView(R.id.viewpager)
    MyViewPager viewpager;
    @BindView(R.id.img_ding)
    ImageView imgDing;
    @BindView(R.id.redPoint_dingtuan)
    public TextView redPointDingtuan;
    @BindView(R.id.redPoint_dingyue)
    public TextView redPointDingyue;
    /**
     * Page order is index order: position 0 is the Dingbo fragment, 1 Dingtuan, 2 Dingyue. The
     * click handlers and setCurrentItem depend on that order.
     */
    private  List<Fragment> fragmentList = new ArrayList<>();
    private FragmentPagerAdapter fragmentPagerAdapter;

    private AnchorDingboFragment anchorDingboFragment;
    /**
     * 直播间ID
     */
    private String chatRoomID;
    /**
     * 主播推流
     */
    private String pushUrl;
    /**
     * 主播播放
     */
    private String playUrl;
    /**
     * 群组ID
     */
    private String  chatGroupID;
    /**
     * 群组名称
     */
    private String chatGroupName;
    /**
     * Replaced by a new dialog on every join-group event, so it refers to the most recently shown
     * one.
     */
    private AppltGroudDialogFragment appltGroudDialogFragment;

    private final static String STRPUSHURL_INTENT = "STRPUSHURL_INTENT";
    private final static String STRPLAYURL_INTENT="STRPLAYURL_INTENT";
    private final static String STRCHATGROUPID_INTENT = "STRCHATGROUPID_INTENT";
    private final static String STRCHATGROUPNAME_INTENT = "STRCHATGROUPNAME_INTENT";
    private final static String STRCHATROOM_INTENT = "STRCHATROOM_INTENT";
    private final static String ISDINGCHUANG_INTENT = "ISDINGCHUANG_INTENT";

    private AnchorDingtuanFragment anchorDingtuanFragment;
    private AnchorDingyueFragment anchorDingyueFragment;
    /**
     * Read from the launch intent, defaulting to false; it chooses which icon set setCurrentItem
     * uses.
     */
    public boolean  isDingchuang;

    public  static String DINGCHUANGDETAILCONTENTMODEL_KEY = "DINGCHUANGDETAILCONTENTMODEL_KEY";

    /**
     * The extras are stored under literal keys such as strPushUrl, and onCreate reads back exactly
     * these keys, so both sides must change together.
     */
    public static void intentThere(Context context,
                               String strPushUrl,
                               String strPlayUrl,
                               String strChatGroupID,
                               String  strChatGroupName,
                               String  strChatRoom,
                                boolean  isDingchuang
                               ){
        Intent intent = new Intent(context,AnchorDCLivingActivity.class);
        intent.putExtra("strPushUrl",strPushUrl);
        intent.putExtra("strPlayUrl",strPlayUrl);
        intent.putExtra("strChatGroupID",strChatGroupID);
        intent.putExtra("strChatGroupName",strChatGroupName);
        intent.putExtra("strChatRoom",strChatRoom);
        intent.putExtra("isDingchuang",isDingchuang);
        context.startActivity(intent);
    }

    @OnClick(R.id.rlayout_dingbo)
    void clickDingbo(){
        setCurrentItem(0);
    }
    @OnClick(R.id.rlayout_dingtuan)
    void clickDingtuan(){
        setCurrentItem(1);
    }
    @OnClick(R.id.rlayout_dingyue)
    void clickDingyue(){
        setCurrentItem(2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display from sleeping while this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.  FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_anchor_dcliving);
        // Binding must follow setContentView, since the lookups search the window's decor view.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so join-group events reach this activity
        // only during its lifetime.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        pushUrl = intent.getStringExtra("strPushUrl");
        playUrl = intent.getStringExtra("strPlayUrl");
        chatGroupID = intent.getStringExtra("strChatGroupID");
        chatGroupName = intent.getStringExtra("strChatGroupName");
        chatRoomID = intent.getStringExtra("strChatRoom");
        // A missing flag counts as false, which selects the second icon set.
        isDingchuang = intent.getBooleanExtra("isDingchuang",false);
        if(!isDingchuang){
            imgDing.setBackgroundResource(R.drawable.zhibo1);
            imgDingtuan.setBackgroundResource(R.drawable.xuetuan);
            imgDingyue.setBackgroundResource(R.drawable.tiwen);
        }
        // Runs last because the fragments are built from the fields read above; a missing extra is
        // passed on as null.
        initViewPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each event builds and shows its own dialog from the event's applicant and group ids, so two
     * events in a row add two dialogs.
     */
    @Subscribe
    public void lisenterApplyJoinGroup(ApplyJoinGroupEvent applyJoinGroupEvent){
        appltGroudDialogFragment = new AppltGroudDialogFragment(applyJoinGroupEvent.getApplyUserID(),applyJoinGroupEvent.getGroudID());
        appltGroudDialogFragment.show(getSupportFragmentManager(),"appltGroudDialogFragment");
    }


    /**
     * Builds the three pages once. The fragments receive the room, stream URLs and group data read
     * in onCreate, so those fields must be set before this call.
     */
    private void initViewPager() {
        anchorDingboFragment = AnchorDingboFragment.newInstance(chatRoomID,pushUrl,playUrl);
        anchorDingtuanFragment = AnchorDingtuanFragment.newInstance(chatGroupID,chatGroupName);
        anchorDingyueFragment = AnchorDingyueFragment.newInstance();
        fragmentList.add(anchorDingboFragment);
        fragmentList.add(anchorDingtuanFragment);
        fragmentList.add(anchorDingyueFragment);

        //实例化FragmentPagerAdapter

        fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager() ) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }


        };
        // With three pages and a limit of 2, every page is within two of whichever one is shown,
        // so no page has its view destroyed when switching tabs.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(fragmentPagerAdapter);
        // Selects the first page, which also sets the starting icons.
        setCurrentItem(0);

    }
    /**
     * Resets all three icons to the plain variant of the active set, moves the pager, then gives
     * the chosen tab its highlighted variant. Example: item 1 with isDingchuang true shows
     * dingbopan, dingtuan1 and dingyue; with isDingchuang false the same call shows zhibo,
     * xuetuan1 and tiwen. An item outside 0 to 2 leaves no icon highlighted.
     */
    private void setCurrentItem(int item) {
        if(isDingchuang){
          imgDing.setBackgroundResource(R.drawable.dingbopan);
          imgDingtuan.setBackgroundResource(R.drawable.dingtuan);
          imgDingyue.setBackgroundResource(R.drawable.dingyue);
          viewpager.setCurrentItem(item);
          if(item == 0){
              imgDing.setBackgroundResource(R.drawable.dingbopan1);
          }else if(item == 1){
              imgDingtuan.setBackgroundResource(R.drawable.dingtuan1);
          }else if(item == 2){
              imgDingyue.setBackgroundResource(R.drawable.dingyue1);
          }
        }else{
            imgDing.setBackgroundResource(R.drawable.zhibo);
            imgDingtuan.setBackgroundResource(R.drawable.xuetuan);
            imgDingyue.setBackgroundResource(R.drawable.tiwen);
            viewpager.setCurrentItem(item);
            if(item == 0){
                imgDing.setBackgroundResource(R.drawable.zhibo1);
            }else if(item == 1){
                imgDingtuan.setBackgroundResource(R.drawable.xuetuan1);
            }else if(item == 2){
                imgDingyue.setBackgroundResource(R.drawable.tiwen1);
            }
        }

    }

    /**
     * Created on the first back press and reused afterwards.
     */
    private TipDialogFragment tipDialogFragment;
    @Override
    public void onBackPressed() {
        // Back never closes the screen directly because super.onBackPressed is not called; the
        // activity finishes only from the dialog's confirm action.
        if(tipDialogFragment == null){
            tipDialogFragment = new TipDialogFragment("一大波观众正在赶来，确定要关闭直播？","","等等他们","我要关闭");
        }
        tipDialogFragment.show(getSupportFragmentManager(),"tipDialogFragment");
        tipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick() {
                // Finishing leads to onDestroy, which unregisters from EventBus.
                finish();
            }
        });

    }
}
