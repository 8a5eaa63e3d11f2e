/*
 * Shows one product's details in three tabs and a bottom bar of purchase controls whose
 * visibility, enabled state and labels follow the loaded product's sale type, state and stock.
 * onCreate reads goodsID and merchantID from the launch intent, builds the presenters and requests
 * the details. The presenter answers through getGoodsDetailSuccess or getGoodsDetailFail; on
 * success the bean goes to the three fragments and drives the buttons and the popup menu entries.
 * Menu and cart actions that need a login start LoginActivity for a result, and onActivityResult
 * resumes the chosen action from the returned extra_type. The cart badge refreshes when an
 * EventBus FirstEvent arrives, and the static intentThere helpers open
 * CommodityDetailsMergeActivity rather than this class.
 */
package com.alrezo.ui.main.home.sixCgoods.goodsdetail;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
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

import com.gxz.PagerSlidingTabStrip;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.adapter.ItemTitlePagerAdapter;
import com.alrezo.tornado.contract.GetMyCartNumView;
import com.alrezo.tornado.contract.GoodsDetailView;
import com.alrezo.tornado.contract.IdCollectGoodsView;
import com.alrezo.tornado.contract.ServiceInfosView;
import com.alrezo.tornado.model.bean.ChoiceMenuBean;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.commoditydetail.CommodityDetailsBean;
import com.alrezo.tornado.model.bean.service.ServiceModel;
import com.alrezo.tornado.presenter.GetGoodsDetailPresenter;
import com.alrezo.tornado.presenter.GetMyCartNumPresenter;
import com.alrezo.tornado.presenter.IdCollectGoodsPresenter;
import com.alrezo.tornado.presenter.ServiceInfosPresneter;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseActivity;
import com.alrezo.tornado.ui.commomview.ReportActivity;
import com.alrezo.tornado.ui.commomview.ServiceChatActivity;
import com.alrezo.tornado.ui.dialog.TipDialogFragment;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.uiv2.login.LoginActivity;
import com.alrezo.tornado.uiv2.MainActivity;
import com.alrezo.tornado.ui.main.commom.messagemanager.MessageManagerActivity;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment.GoodsCommentFragment;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment.GoodsDetailFragment;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment.GoodsInfoFragment;
import com.alrezo.tornado.ui.main.mine.buyer.collection.GoodsUnExist;
import com.alrezo.tornado.ui.main.mine.buyer.shopcar.ShoppingCartActivity;
import com.alrezo.tornado.ui.main.mine.seller.shopManager.SellerNoticeActivity;
import com.alrezo.tornado.ui.main.more.FeedbackActivity;
import com.alrezo.tornado.ui.main.unkonow.MerchantNoticeActivity;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.PreferenceUtils;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyCollectGoodsDialog;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.MyLoadingDialog_white_bg;
import com.alrezo.tornado.view.NoScrollViewPager;
import com.alrezo.tornado.view.popupwindow.ChoiceMenuPopup;
import com.alrezo.tornado.view.popupwindow.CommodityPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Deprecated
public class CommodityDetailsActivity2 extends BaseActivity implements GoodsDetailView, IdCollectGoodsView,
        ServiceInfosView, GetMyCartNumView, GoodsInfoFragment.Callbacks {
    /**
     * Intent extra key read in onCreate; it also serves as the preference key whose stored int is
     * compared with the product's merchant to stop users buying their own goods.
     */
    public static final String MERCHANTID = "merchantID";
    public static final String GOODSID = "goodsID";
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.btn_pay_dingjin)
    TextView btnPayDingjin;
    @BindView(R.id.btn_buy_now)
    TextView btnBuyNow;
    @BindView(R.id.btn_join_shop_car)
    TextView btnJoinShopCar;
    @BindView(R.id.llayout_buy_addcar)
    LinearLayout llayoutBuyAddcar;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.ll_title_root)
    LinearLayout llTitleRoot;
    @BindView(R.id.rlayout_root)
    RelativeLayout rlayoutRoot;
    @BindView(R.id.image_view_red_point)
    ImageView mImageViewRedPoint;
    @BindView(R.id.ralyout_bottom_menu_now_act)
    RelativeLayout ralyoutBottomMenuNowAct;
    /**
     * A FirstEvent carrying exactly this message makes getMyCartNum refresh the cart badge.
     */
    @Deprecated
    public static final String GET_SHOPPING_CART_NUMBER_ACTION = "GET_SHOPPING_CART_NUMBER_ACTION";
    @BindView(R.id.psts_tabs)
    PagerSlidingTabStrip pstsTabs;
    @BindView(R.id.vp_content)
    NoScrollViewPager vpContent;
    @BindView(R.id.circle_tag)
    View circleTag;
    @BindView(R.id.shop_car)
    ImageView shopCar;
    @BindView(R.id.txt_car_num_tip)
    TextView txtCarNumTip;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private static final String TAG = "CommodityDetailsActivity2";

    /**
     * Each request code is matched in onActivityResult: the popup menu's login uses this one, the
     * cart icon's login uses REQUEST_CODE_COMMODITY_TYPE, and the info fragment's favour login
     * uses REQUEST_CODE_GOODS_FAVOUR.
     */
    private static final int REQUEST_CODE_POP_MENU = 1025;
    public static final int REQUEST_CODE_COMMODITY_TYPE = 1024;
    public static final int REQUEST_CODE_GOODS_FAVOUR = 1026;

    /**
     * 购买商品弹窗
     */
    private CommodityPopup commodityPopup;
    /**
     * Shown while the contact-platform lookup runs; both service callbacks close it.
     */
    private MyLoadingDialog myLoadingDialog;
    public int goodsID;
    public int merchantID;
    /**
     * Stays null until getGoodsDetailSuccess runs. The menu items check it for null, but the buy,
     * cart and deposit click handlers read it directly, so those buttons need the details loaded
     * first.
     */
    public CommodityDetailsBean commodityDetailsBean;
    private MyCollectGoodsDialog myCollectGoodsDialog;

    /**
     * Covers the page from getGoodsDetail until either detail callback closes it.
     */
    private MyLoadingDialog_white_bg myLoadingDialog_white_bg;

    private GetGoodsDetailPresenter getGoodsDetailPresenter;
    private IdCollectGoodsPresenter idCollectGoodsPresenter;
    private GetMyCartNumPresenter getMyCartNumPresenter;

    private ServiceInfosPresneter serviceInfosPresneter;

    /**
     * position is the index into beanChoice as filled in initView, from 0 for home to 7 for
     * contact. Items that need a login pass their position to LoginActivity, so the extra_type in
     * the result tells onActivityResult which item to resume. The popup is dismissed after every
     * branch.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            LLog.e("qqq", "您点击了：：：：" + position);

            if (position == 0) {
                // The home item returns to MainActivity and closes this page.
                startActivity(new Intent(CommodityDetailsActivity2.this, MainActivity.class));
                finish();
            } else if (position == 1) {//分享

                if (commodityDetailsBean != null) {
                    String shareUrl = "https://app.shop.example/t.html?s=?param=2-" + goodsID + "-" + merchantID + "-" + commodityDetailsBean
                            .getContent().getGoodsModel().getSaleType() + "!param";
                } else {
                    ToastUtil.showToastError("获取商品详情失败");
                }
                //收藏
            } else if (position == 2) {
                if (LoginUtil.isLogin) {
                    // Collecting uses the userID stored in preferences, which defaults to 0 when
                    // absent.
                    idCollectGoodsPresenter.IdCollectGoods(PreferenceUtils.getPrefInt(CommodityDetailsActivity2.this,
                            "userID", 0), goodsID, 0);
                } else {
                    Intent intent = LoginActivity.newIntent(CommodityDetailsActivity2.this, position);
                    startActivityForResult(intent, REQUEST_CODE_POP_MENU);
                }
                //消息
            } else if (position == 3) {
                if (LoginUtil.isLogin) {
                    startActivity(new Intent(CommodityDetailsActivity2.this, MessageManagerActivity.class));
                } else {
                    Intent intent = LoginActivity.newIntent(CommodityDetailsActivity2.this, position);
                    startActivityForResult(intent, REQUEST_CODE_POP_MENU);
                }
                //举报
            } else if (position == 4) {
                if (LoginUtil.isLogin) {
                    if (commodityDetailsBean != null) {
                        // The report screen receives the whole bean serialized, refTypeID 1 and
                        // the goods id as refKeyID; onActivityResult builds the same intent for
                        // extra_type 4.
                        Intent intent = new Intent(CommodityDetailsActivity2.this, ReportActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("COMMODITYDETAILSBEAN_KEY", commodityDetailsBean);
                        intent.putExtras(bundle);
                        intent.putExtra("refTypeID", 1);
                        intent.putExtra("refKeyID",
                                commodityDetailsBean.getContent().getGoodsDetails().getGoodsID());
                        startActivity(intent);
                    } else {
                        ToastUtil.showToastError("获取店铺详情失败");
                    }
                } else {
                    Intent intent = LoginActivity.newIntent(CommodityDetailsActivity2.this, position);
                    startActivityForResult(intent, REQUEST_CODE_POP_MENU);
                }
                //限售规则
            } else if (position == 5) {
                if (commodityDetailsBean != null) {
                    // The title depends on strType, which getGoodsDetailSuccess sets from the sale
                    // type, so sale type 2 gives "预售规则".
                    MerchantNoticeActivity.IntentThere(CommodityDetailsActivity2.this, commodityDetailsBean.getContent().getGoodsDetails()
                            .getXianShouGuiZe(), strType + "规则");
                } else {
                    ToastUtil.showToastError("获取商品详情失败");
                }
                //卖家公告
            } else if (position == 6) {
                if (commodityDetailsBean != null) {
                    SellerNoticeActivity.intentThere2(CommodityDetailsActivity2.this, LauncherActivity.userBean.getContent().getUserID(),
                            commodityDetailsBean.getContent().getMerchant().getMerchantID(), false);
                    // After the notice is opened, the red dot is hidden and entry 6 is replaced by
                    // one without the flag; notify pushes the new list into the already created
                    // popup.
                    mImageViewRedPoint.setVisibility(View.GONE);
                    beanChoice.set(6, new ChoiceMenuBean("卖家公告", R.drawable.menu_notice_bg, false));
                    popup.notify(beanChoice);
                } else {
                    ToastUtil.showToastError("获取店铺详情失败");
                }
                //联系平台
            } else if (position == 7) {
                if (LoginUtil.isLogin) {
                    // The loading dialog stays up until getServiceInfosSuccess or
                    // getServiceInfosFail closes it.
                    myLoadingDialog.showDialog();
                    serviceInfosPresneter.getServiceInfos("" + LauncherActivity.userBean.getContent().getUserID());
                } else {
                    Intent intent = LoginActivity.newIntent(CommodityDetailsActivity2.this, position);
                    startActivityForResult(intent, REQUEST_CODE_POP_MENU);
                }
            }
            //隐藏当前Popup
            popup.dismiss();
        }
    };

    /**
     * Empty until details load, so the rules entry built in initView reads just "规则" until
     * getGoodsDetailSuccess rewrites index 5.
     */
    private String strType = "";

    @OnClick(R.id.title_back)
    void clickback() {
        onBackPressed();
    }

    @OnClick(R.id.title_right)
    void clickright() {
        // The popup is created on the first tap and reused afterwards, so later changes to
        // beanChoice reach it only through notify.
        if (popup == null) {
            popup = new ChoiceMenuPopup(CommodityDetailsActivity2.this, onItemClickListener, beanChoice);
        }
        // The popup's left edge sits 120dp in from the right edge of the screen, and its top sits
        // 37dp below the status bar; for example, on a 1080px-wide screen where 120dp converts to
        // 360px, x is 720.
        popup.showAtLocation(titleRight, Gravity.NO_GRAVITY, ScreenUtils.getWidth(CommodityDetailsActivity2
                .this) - ScreenUtils.dip2px(this, 120), ScreenUtils.dip2px(this, 37) + ScreenUtils
                .getStatusBarHeight(this));
    }

    @OnClick(R.id.btn_buy_now)
    void clickbuynow() {
        // The stored merchant id, which defaults to 0, is compared with the product's merchant; a
        // match means the current user sells this item, so a toast replaces the purchase popup.
        // The popup's last argument is 1 here, 5 for add to cart, 2 for deposit and 4 for the cart
        // icon.
        if (PreferenceUtils.getPrefInt(MyApplication.applicationContext, MERCHANTID, 0) == commodityDetailsBean.getContent()
                .getMerchant().getMerchantID()) {
            Toast.makeText(this, "不能购买自己的商品", Toast.LENGTH_SHORT).show();
        } else {
            commodityPopup = new CommodityPopup(this, commodityDetailsBean, null, 1);
            commodityPopup.showAtLocation(titleBack, Gravity.BOTTOM, 0, 0);
        }
    }

    @OnClick(R.id.btn_join_shop_car)
    void clickjoinshopcar() {
        if (PreferenceUtils.getPrefInt(MyApplication.applicationContext, MERCHANTID, 0) == commodityDetailsBean.getContent()
                .getMerchant().getMerchantID()) {
            Toast.makeText(this, "不能购买自己的商品", Toast.LENGTH_SHORT).show();
        } else {
            commodityPopup = new CommodityPopup(this, commodityDetailsBean, null, 5);
            commodityPopup.showAtLocation(titleBack, Gravity.BOTTOM, 0, 0);
        }
    }

    @OnClick(R.id.shop_car)
    void clickshopcar() {
        // For sale types 1, 2 and 4 the icon opens the shopping cart, logging in first if needed.
        // Any other type, such as 3, goes through the same own-goods check as the buy buttons and
        // then opens the popup with 4.
        if (commodityDetailsBean.getContent().getGoodsModel().getSaleType() == 1 ||
                commodityDetailsBean.getContent().getGoodsModel().getSaleType() == 2 ||
                commodityDetailsBean.getContent().getGoodsModel().getSaleType() == 4) {
            if (LoginUtil.isLogin) {
                startActivity(new Intent(CommodityDetailsActivity2.this, ShoppingCartActivity.class));
            } else {
                // The 6 comes back as extra_type 6, which onActivityResult turns into opening
                // ShoppingCartActivity.
                Intent intent = LoginActivity.newIntent(CommodityDetailsActivity2.this, 6);
                startActivityForResult(intent, REQUEST_CODE_COMMODITY_TYPE);
            }
        } else {

            if (PreferenceUtils.getPrefInt(MyApplication.applicationContext, MERCHANTID, 0) == commodityDetailsBean.getContent()
                    .getMerchant().getMerchantID()) {
                Toast.makeText(this, "不能购买自己的商品", Toast.LENGTH_SHORT).show();
            } else {
                commodityPopup = new CommodityPopup(this,
                        commodityDetailsBean,
                        null,
                        4);
                commodityPopup.showAtLocation(titleBack, Gravity.BOTTOM, 0, 0);
            }
        }
    }

    @OnClick(R.id.btn_pay_dingjin)
    void clickpaydingjin() {
        if (PreferenceUtils.getPrefInt(MyApplication.applicationContext, MERCHANTID, 0) == commodityDetailsBean.getContent()
                .getMerchant().getMerchantID()) {
            Toast.makeText(this, "不能购买自己的商品", Toast.LENGTH_SHORT).show();
        } else {
            commodityPopup = new CommodityPopup(this, commodityDetailsBean, null,
                    2);
            commodityPopup.showAtLocation(titleBack, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Every overload ends in the four-argument version, which puts only goodsID and joinGroupKeyId
     * into the CommodityDetailsMergeActivity intent; merchantID is accepted but never used.
     */
    public static void intentThere(Context context, int goodsID, int merchantID) {
        intentThere(context, goodsID, merchantID, 0);
    }

    public static void intentThere(Context context, int goodsID) {
        intentThere(context, goodsID, 0, 0);
    }

    public static void intentThere(Context context, int goodsID, int merchantID, int joinGroupKeyId) {
        Intent intent = CommodityDetailsMergeActivity.newIntent(context, goodsID, joinGroupKeyId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_details3);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so getMyCartNum receives events only
        // during that span.
        EventBus.getDefault().register(this);

        // initView has to run before getGoodsDetail, because the request shows the white loading
        // dialog and the success callback fills the fragments created there.
        initView();
        // Both ids must be read before getGoodsDetail, which sends them; a missing extra becomes
        // 0.
        merchantID = getIntent().getIntExtra(MERCHANTID, 0);
        goodsID = getIntent().getIntExtra(GOODSID, 0);
        getGoodsDetailPresenter = new GetGoodsDetailPresenter(this);
        idCollectGoodsPresenter = new IdCollectGoodsPresenter(this);
        getMyCartNumPresenter = new GetMyCartNumPresenter(this);
        serviceInfosPresneter = new ServiceInfosPresneter(this);

        getGoodsDetail();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // For group-buy goods (sale type 3), the info fragment reloads its group data each time
        // the user comes back to this page.
        if (commodityDetailsBean != null && commodityDetailsBean.getContent().getGoodsModel().getSaleType() == 3) {
            goodsInfoFragment.initGroupData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Each of the four presenters created in onCreate is detached here.
        getGoodsDetailPresenter.detachPresenter();
        idCollectGoodsPresenter.detachPresenter();
        serviceInfosPresneter.detachPresenter();
        getMyCartNumPresenter.detachPresenter();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Subscribe
    public void getMyCartNum(FirstEvent event) {
        // Other messages are ignored, and a logged-out user triggers no request.
        if (event.getMsg().equals(GET_SHOPPING_CART_NUMBER_ACTION)) {
            if (LoginUtil.isLogin) {
                getMyCartNumPresenter.getMyCartNum();
            }
        }
    }


    /**
     * 弹出框
     */
    private ChoiceMenuPopup popup;

    private GoodsInfoFragment goodsInfoFragment;
    private GoodsDetailFragment goodsDetailFragment;
    private GoodsCommentFragment goodsCommentFragment;

    /**
     * Holds eight entries whose indices must match the positions handled in onItemClickListener;
     * indices 5 and 6 are replaced later by position, so the order must not change.
     */
    private List<ChoiceMenuBean> beanChoice = new ArrayList<>();
    /**
     * The order here sets each tab's index and must match the title array passed beside it.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    private void initView() {
        myLoadingDialog = new MyLoadingDialog(this);
        myLoadingDialog_white_bg = new MyLoadingDialog_white_bg(this, this);
        goodsInfoFragment = new GoodsInfoFragment();
        goodsDetailFragment = new GoodsDetailFragment();
        goodsCommentFragment = new GoodsCommentFragment();
        fragmentList.add(goodsInfoFragment);
        fragmentList.add(goodsDetailFragment);
        fragmentList.add(goodsCommentFragment);

        vpContent.setAdapter(new ItemTitlePagerAdapter(getSupportFragmentManager(), fragmentList, new
                String[]{"商品", "详情", "评价"}));
        // With a limit of 3, all three pages stay attached, so switching tabs never rebuilds the
        // fragments that received data.
        vpContent.setOffscreenPageLimit(3);
        vpContent.setNoScroll(true);
        pstsTabs.setViewPager(vpContent);

        beanChoice.add(new ChoiceMenuBean("首页", R.drawable.menu_home_bg));
        beanChoice.add(new ChoiceMenuBean("分享", R.drawable.menu_share_bg));
        beanChoice.add(new ChoiceMenuBean("收藏", R.drawable.menu_collecte_bag));
        beanChoice.add(new ChoiceMenuBean("信息", R.drawable.menu_message_bg));
        beanChoice.add(new ChoiceMenuBean("举报", R.drawable.menu_report_bg));
        beanChoice.add(new ChoiceMenuBean(strType + "规则", R.drawable.menu_message_bg));
        beanChoice.add(new ChoiceMenuBean("卖家公告", R.drawable.menu_notice_bg));
        beanChoice.add(new ChoiceMenuBean("联系平台", R.drawable.menu_contact_bg));
    }

    public void getGoodsDetail() {
        myLoadingDialog_white_bg.showDialog();

        // Location defaults to "0","0". A stored value is used only when it contains '-' and
        // splits into exactly two parts, so "30.5-114.3" becomes ["30.5","114.3"], while "1-2-3"
        // keeps the default.
        String[] dynamicLocation = new String[]{"0", "0"};

        String location = PreferenceUtils.getDynamicLocation(this);
        if (location.contains("-") && location.split("-").length == 2) {
            dynamicLocation = location.split("-");
        }
        // The second part of the split goes in as the first double and the first part as the
        // second; both must parse as numbers, since Double.parseDouble throws otherwise.
        getGoodsDetailPresenter.getGoodsDetail(LauncherActivity.userBean.getContent().getUserID(), goodsID, merchantID,
                Double.parseDouble(dynamicLocation[1]), Double.parseDouble(dynamicLocation[0]));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, and each branch then reads extras from data. An
        // extra_type of 0 means there is no action to resume.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_COMMODITY_TYPE:
                    // extra_type 6 opens the cart. Any other non-zero value refreshes the cart
                    // count and replays that type through commodityPopup.doing, which needs
                    // commodityPopup to have been created by an earlier button tap.
                    if (data.getIntExtra("extra_type", 0) != 0) {
                        if (data.getIntExtra("extra_type", 0) == 6) {
                            startActivity(new Intent(CommodityDetailsActivity2.this, ShoppingCartActivity.class));
                        } else {
                            getMyCartNumPresenter.getMyCartNum();
                            commodityPopup.doing(CommodityDetailsActivity2.this,
                                    commodityDetailsBean, null, data.getIntExtra("extra_type", 0));
                        }
                    }
                    break;
                case REQUEST_CODE_POP_MENU:
                    // extra_type repeats the menu position given to LoginActivity: 2 collects, 3
                    // opens messages, 4 opens the report and 7 contacts the platform. No other
                    // position is resumed here.
                    if (data.getIntExtra("extra_type", 0) != 0) {
                        if (data.getIntExtra("extra_type", 0) == 2) {
                            idCollectGoodsPresenter.IdCollectGoods(PreferenceUtils.getPrefInt(CommodityDetailsActivity2
                                    .this, "userID", 0), goodsID, 0);
                        } else if (data.getIntExtra("extra_type", 0) == 3) {
                            startActivity(new Intent(CommodityDetailsActivity2.this, MessageManagerActivity.class));
                        } else if (data.getIntExtra("extra_type", 0) == 4) {
                            Intent intent = new Intent(CommodityDetailsActivity2.this, ReportActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("COMMODITYDETAILSBEAN_KEY", commodityDetailsBean);
                            intent.putExtras(bundle);
                            intent.putExtra("refTypeID", 1);
                            intent.putExtra("refKeyID",
                                    commodityDetailsBean.getContent().getGoodsDetails().getGoodsID());
                            startActivity(intent);
                        } else if (data.getIntExtra("extra_type", 0) == 7) {
                            myLoadingDialog.showDialog();
                            serviceInfosPresneter.getServiceInfos("" + LauncherActivity.userBean.getContent().getUserID());
                        }
                    }
                    break;

                case REQUEST_CODE_GOODS_FAVOUR:
                    // Retries the favour action that GoodsInfoFragment asked for before the login.
                    goodsInfoFragment.goodsFavour();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Holds toString of the latest bean and is replaced on every successful load.
     */
    public String goodsDetails = "";

    /**
     * Closes the loading cover, stores the bean, passes it to all three fragments, then sets up
     * the bottom bar, the rules menu title and the notice red dot.
     */
    @Override
    public void getGoodsDetailSuccess(CommodityDetailsBean commodityBean) {
        myLoadingDialog_white_bg.closeDialog();
        commodityDetailsBean = commodityBean;

        goodsDetails = commodityDetailsBean.toString();

        if (commodityBean != null) {
            goodsInfoFragment.setViewData(commodityDetailsBean);
            goodsDetailFragment.setData(commodityDetailsBean);
            goodsCommentFragment.setData(commodityDetailsBean);
        }

        // Each sale type has its own controls: type 1 ("现售") uses buy now, add to cart and the
        // cart icon; type 2 ("预售") uses the deposit button; type 3 ("团购") uses the shopCar icon
        // itself as the action; type 4 ("活动") uses both buttons and the icon.
        if (commodityBean.getContent().getGoodsModel().getSaleType() == 1) {
            strType = "现售";
            // The stock check runs before the state check, so with stock 0 and state 3 both
            // buttons end up disabled and labelled "已下架", because the later text overwrites "已售罄".
            if (commodityBean.getContent().getGoodsModel().getGoodsStock() == 0) {
                btnBuyNow.setVisibility(View.VISIBLE);
                btnJoinShopCar.setVisibility(View.VISIBLE);
                btnBuyNow.setEnabled(false);
                btnJoinShopCar.setEnabled(false);
                btnJoinShopCar.setBackgroundResource(R.drawable.shape_gray_arc);
                btnJoinShopCar.setTextColor(Color.WHITE);
                btnBuyNow.setBackgroundResource(R.drawable.shape_gray_arc);
                btnBuyNow.setText("已售罄");
                btnJoinShopCar.setText("已售罄");
            }
            if (commodityBean.getContent().getGoodsModel().getState() == 1) {
                btnBuyNow.setVisibility(View.VISIBLE);
                btnJoinShopCar.setVisibility(View.VISIBLE);
            } else if (commodityBean.getContent().getGoodsModel().getState() == 3) {
                btnBuyNow.setVisibility(View.VISIBLE);
                btnJoinShopCar.setVisibility(View.VISIBLE);
                btnBuyNow.setEnabled(false);
                btnJoinShopCar.setEnabled(false);
                btnJoinShopCar.setBackgroundResource(R.drawable.shape_gray_arc);
                btnJoinShopCar.setTextColor(Color.WHITE);
                btnBuyNow.setBackgroundResource(R.drawable.shape_gray_arc);
                btnBuyNow.setText("已下架");
                btnJoinShopCar.setText("已下架");
            }
            circleTag.setVisibility(View.VISIBLE);
            shopCar.setVisibility(View.VISIBLE);
        }//预售
        else if (commodityBean.getContent().getGoodsModel().getSaleType() == 2) {

            if (commodityBean.getContent().getGoodsModel().getGoodsStock() == 0) {
                btnPayDingjin.setVisibility(View.VISIBLE);
                btnPayDingjin.setBackgroundResource(R.drawable.shape_gray_arc);
                btnPayDingjin.setEnabled(false);
                btnPayDingjin.setText("已售罄");
            }

            strType = "预售";
            if (commodityBean.getContent().getGoodsModel().getState() == 1) {
                btnPayDingjin.setVisibility(View.VISIBLE);
            } else if (commodityBean.getContent().getGoodsModel().getState() == 3) {
                btnPayDingjin.setVisibility(View.VISIBLE);
                btnPayDingjin.setEnabled(false);
                btnPayDingjin.setBackgroundResource(R.drawable.shape_gray_arc);
                btnPayDingjin.setText("已下架");
            }
        }//团购
        else if (commodityBean.getContent().getGoodsModel().getSaleType() == 3) {
            if (commodityBean.getContent().getGoodsModel().getGoodsStock() == 0) {
                circleTag.setVisibility(View.VISIBLE);
                shopCar.setVisibility(View.VISIBLE);
                shopCar.setImageResource(R.drawable.sell_out);
                circleTag.setEnabled(false);
                shopCar.setEnabled(false);
            }
            strType = "团购";
            if (commodityBean.getContent().getGoodsModel().getState() == 1) {
                circleTag.setVisibility(View.VISIBLE);
                shopCar.setVisibility(View.VISIBLE);
                // With state 1 the launch image appears only when stock is above 0; at stock 0 the
                // sell_out image and the disabled state set above remain.
                if (commodityBean.getContent().getGoodsModel().getGoodsStock() > 0) {
                    shopCar.setImageResource(R.drawable.faqi_pingtuan);
                }
            } else if (commodityBean.getContent().getGoodsModel().getState() == 3) {
                circleTag.setVisibility(View.VISIBLE);
                shopCar.setVisibility(View.VISIBLE);
                shopCar.setImageResource(R.drawable.down_frame_small);
                circleTag.setEnabled(false);
                shopCar.setEnabled(false);
            }
        }//活动
        else if (commodityBean.getContent().getGoodsModel().getSaleType() == 4) {
            if (commodityBean.getContent().getGoodsModel().getGoodsStock() == 0) {
                btnBuyNow.setVisibility(View.VISIBLE);
                btnJoinShopCar.setVisibility(View.VISIBLE);
                shopCar.setVisibility(View.VISIBLE);
                btnBuyNow.setEnabled(false);
                btnJoinShopCar.setEnabled(false);
                shopCar.setEnabled(false);
                btnJoinShopCar.setBackgroundResource(R.drawable.shape_gray_arc);
                btnJoinShopCar.setTextColor(Color.WHITE);
                btnBuyNow.setBackgroundResource(R.drawable.shape_gray_arc);
                btnBuyNow.setText("已售罄");
                btnJoinShopCar.setText("已售罄");
            }
            strType = "活动";
            if (commodityBean.getContent().getGoodsModel().getState() == 1) {
                btnBuyNow.setVisibility(View.VISIBLE);
                btnJoinShopCar.setVisibility(View.VISIBLE);
                shopCar.setVisibility(View.VISIBLE);
            } else if (commodityBean.getContent().getGoodsModel().getState() == 3) {
                btnBuyNow.setVisibility(View.VISIBLE);
                btnJoinShopCar.setVisibility(View.VISIBLE);
                shopCar.setVisibility(View.VISIBLE);
                btnBuyNow.setEnabled(false);
                btnJoinShopCar.setEnabled(false);
                shopCar.setEnabled(false);
                btnJoinShopCar.setBackgroundResource(R.drawable.shape_gray_arc);
                btnJoinShopCar.setTextColor(Color.WHITE);
                btnBuyNow.setBackgroundResource(R.drawable.shape_gray_arc);
                btnBuyNow.setText("已下架");
                btnJoinShopCar.setText("已下架");
            }
            circleTag.setVisibility(View.VISIBLE);
        }
        // Index 5 is rewritten so the rules entry names the sale type, for example "团购规则"; for any
        // sale type outside 1 to 4, strType keeps whatever it held before.
        beanChoice.set(5, new ChoiceMenuBean(strType + "规则", R.drawable.menu_message_bg));

        //有未读的卖家公告时显示红点
        if (!TextUtils.isEmpty(commodityBean.getContent().getMerchant().getNotice()) && !PreferenceUtils
                .getReadMerchantNoticeIds("" + merchantID)) {
            // The dot shows only when the merchant's notice is non-empty and
            // getReadMerchantNoticeIds returns false for the merchantID taken from the intent.
            mImageViewRedPoint.setVisibility(View.VISIBLE);
            beanChoice.set(6, new ChoiceMenuBean("卖家公告", R.drawable.menu_notice_bg, true));
            // A popup that has not been created yet will be built from the updated list on its
            // first tap.
            if (popup != null) {
                popup.notify(beanChoice);
            }
        }
    }

    @Override
    public void getGoodsDetailFail(String error) {
        LLog.v("getGoodsDetailFail", error);
        myLoadingDialog_white_bg.closeDialog();

        // Every error is toasted. An error containing "不存在" also opens GoodsUnExist with the
        // message and finishes this page.
        if (error.contains("不存在")) {
            Intent intent = new Intent(this, GoodsUnExist.class);
            intent.putExtra(GoodsUnExist.DELETED_MESSAGE, error);
            startActivity(intent);
            finish();
        }
        ToastUtil.showToast(error);
    }

    @Override
    public void idCollectGoodsSuccess(BaseModel baseModel) {
        // Both collect callbacks show their text in a new MyCollectGoodsDialog and then call
        // closeDialog right away; the failure text gets a trailing "!".
        myCollectGoodsDialog = new MyCollectGoodsDialog(CommodityDetailsActivity2.this, "收藏成功!");
        myCollectGoodsDialog.showDialog();
        myCollectGoodsDialog.closeDialog();
    }

    @Override
    public void idCollectGoodsFail(String error) {
        LLog.d(TAG, error);

        myCollectGoodsDialog = new MyCollectGoodsDialog(CommodityDetailsActivity2.this, error + "!");
        myCollectGoodsDialog.showDialog();
        myCollectGoodsDialog.closeDialog();
    }

    @Override
    public void getServiceInfosSuccess(ServiceModel serviceInfos) {
        myLoadingDialog.closeDialog();
        ServiceChatActivity.intentThere(CommodityDetailsActivity2.this, serviceInfos);
    }

    @Override
    public void getServiceInfosFail(String error) {
        myLoadingDialog.closeDialog();
        // An error containing "没有客服在线" offers to leave a message instead; any other error is only
        // toasted.
        if (error.contains("没有客服在线")) {
            handleServiceOfflineDialog();
        } else {
            ToastUtil.showToast(error);
        }
    }

    private void handleServiceOfflineDialog() {
        // Confirming opens FeedbackActivity and then dismisses the dialog.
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

    @Override
    public void getMyCartNumSuccess(BaseModel baseModel) {

        // Empty content leaves the badge unchanged. Otherwise the content must be integer text,
        // since Integer.parseInt throws on anything else; "120" shows "99+" and "5" shows "5".
        if (!TextUtils.isEmpty(baseModel.getContent())) {
            txtCarNumTip.setVisibility(View.VISIBLE);
            if (Integer.parseInt(baseModel.getContent()) > 99) {
                txtCarNumTip.setText("99+");
            } else {
                txtCarNumTip.setText(baseModel.getContent());
                if (Integer.parseInt(baseModel.getContent()) > 99) {
                    txtCarNumTip.setText("99+");
                }
            }

        }
    }

    @Override
    public void getMyCartNumFail(String error) {
        LLog.d(TAG, error);
    }

    //处理详情页面视频播放，全屏的返回事件
    @Override
    public void onBackPressed() {
        // The info fragment is asked first; a true result means it consumed the press, and the
        // activity stays open.
        if (!goodsInfoFragment.playerViewBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onPullChange(boolean isPullUped) {
        // Called by GoodsInfoFragment: when the content is pulled up, the tab strip gives way to
        // the plain title, and the reverse happens when it comes back down.
        if (isPullUped) {
            pstsTabs.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            pstsTabs.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGoodsFavourNoPermission() {
        // A favour attempt without a login opens LoginActivity with 1; on RESULT_OK,
        // onActivityResult calls goodsFavour again.
        Intent intent = LoginActivity.newIntent(this, 1);
        startActivityForResult(intent, REQUEST_CODE_GOODS_FAVOUR);
    }
}
