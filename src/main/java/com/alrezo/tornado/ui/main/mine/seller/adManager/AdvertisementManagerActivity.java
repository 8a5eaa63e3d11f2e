/*
 * Runs the seller's ad management screen: six ad-state tabs in a ViewPager, a deposit bar and a
 * promotion button. onCreate binds the views, registers for EventBus events and builds four
 * presenters whose view callbacks update the screen, then starts the deposit-info fetch. The tab
 * fragments report user actions through AdsItemFragment.Callbacks, which this activity turns into
 * payment dialogs, editor launches, deletes and support lookups. Payment and edit results arrive
 * as EventBus messages or new intents; these switch the visible tab and reload the affected
 * fragments. onDestroy unregisters from EventBus and detaches every presenter.
 */
package com.alrezo.tornado.ui.main.mine.seller.adManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.FragmentPager.CommodityFragmentAdapter;
import com.alrezo.tornado.contract.AdvDepositInfoView;
import com.alrezo.tornado.contract.ApplyRefundDepositView;
import com.alrezo.tornado.contract.DeleteADView;
import com.alrezo.tornado.contract.ServiceInfosView;
import com.alrezo.tornado.model.bean.AdManager.AdManagerContentModel;
import com.alrezo.tornado.model.bean.AdManager.AdvDepositInfoModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.service.ServiceModel;
import com.alrezo.tornado.presenter.AdvDepositInfoPresenter;
import com.alrezo.tornado.presenter.ApplyRefundDepositPresenter;
import com.alrezo.tornado.presenter.DeleteADPresenter;
import com.alrezo.tornado.presenter.ServiceInfosPresneter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.commomview.ServiceChatActivity;
import com.alrezo.tornado.ui.dialog.TipDialogFragment;
import com.alrezo.tornado.ui.main.home.sixCgoods.PayDialogFragment;
import com.alrezo.tornado.ui.main.mine.seller.adManager.edit.EditAndModificationActivity;
import com.alrezo.tornado.ui.main.mine.seller.adManager.fragment.AdsItemFragment;
import com.alrezo.tornado.ui.main.more.FeedbackActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.web.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives the pay, edit, modify, delete and contact actions raised inside each AdsItemFragment
 * tab.
 */
public class AdvertisementManagerActivity extends BaseDartBarActivity implements AdsItemFragment.Callbacks {


    /**
     * Created in initView; closed by the support-lookup and deposit-info callbacks, and shown
     * again after a deposit payment succeeds.
     */
    public com.alrezo.tornado.view.MyLoadingDialog myLoadingDialog;
    /**
     * Extra key for the auction-success flag; only onNewIntent reads it, so onCreate always opens
     * on the first tab whatever the flag says.
     */
    private static String ISJINGPAISUCCESS_KEY = "ISJINGPAISUCCESS_KEY";
    RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    LinearLayout rlayoutTitlebar;
    TabLayout tablayout;
    ViewPager viewpager;
    RelativeLayout activityAdvertisementManager;
    Button btnTuiguang;
    TextView textViewPayDepositDescription;
    TextView textViewPayDeposit;

    TextView textViewDepositDescription;

    /**
     * Used by onContactPlatform; its success callback opens the support chat with the returned
     * ServiceModel.
     */
    public ServiceInfosPresneter serviceInfosPresneter;

    private List<String> mTitleList = new ArrayList();
    private List<Fragment> mViewList = new ArrayList<>();
    private CommodityFragmentAdapter mAdapter;

    /**
     * Titles are in tab order, and index i matches AdsItemFragment.newInstance(i) below and
     * mViewList. The setCurrentItem calls in onNewIntent and PayResult depend on this order, so
     * the three lists must be reordered together.
     */
    private String[] tabTitles = new String[]{"待付款", "待编辑", "待审核", "使用中", "审核失败", "已过期"};
    /**
     * Each tab fragment is built at field initialisation with its tab index; instantiateItem in
     * initViewPager may swap these references for the instances the pager actually attaches.
     */
    private AdsItemFragment mUnPayFragment = AdsItemFragment.newInstance(0);
    private AdsItemFragment mUnEditFragment = AdsItemFragment.newInstance(1);
    private AdsItemFragment mUnAuditFragment = AdsItemFragment.newInstance(2);
    private AdsItemFragment mInUseFragment = AdsItemFragment.newInstance(3);
    private AdsItemFragment mFailureFragment = AdsItemFragment.newInstance(4);
    private AdsItemFragment mOverdueFragment = AdsItemFragment.newInstance(5);

    /**
     * Holds the last deposit info that loaded; the pay-deposit branch reads its amount, key id and
     * order number from it. It stays null until the first successful fetch.
     */
    private AdvDepositInfoModel mDepositInfoModel;
    private AdvDepositInfoPresenter mGetAdvDepositInfoPresenter;
    private ApplyRefundDepositPresenter mApplyRefundDepositPresenter;

    void clickBack() {
        finish();
    }

    void clickflb() {
        startActivity(new Intent(this, MarketPromotionActivity.class));
    }

    /**
     * Starts this screen with the auction-success flag that onNewIntent uses to choose the tab to
     * show and the tabs to reload.
     */
    public static void intentThere(Context context, boolean is_jingpai_success) {
        context.startActivity(new Intent(context, AdvertisementManagerActivity.class).putExtra(ISJINGPAISUCCESS_KEY, is_jingpai_success));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.alrezo.tornado.R.layout.activity_advertisement_manager);
        initViews();
        // Registered here and unregistered in onDestroy; PayResult is the subscriber method.
        EventBus.getDefault().register(this);

        // Support lookup. On success the loading dialog closes and the chat screen opens. On
        // failure a message containing the no-agent-online text offers a dialog leading to
        // FeedbackActivity; any other error is shown as a toast.
        serviceInfosPresneter = new ServiceInfosPresneter(new ServiceInfosView() {
            @Override
            public void getServiceInfosSuccess(ServiceModel serviceModel) {
                myLoadingDialog.closeDialog();
                ServiceChatActivity.intentThere(AdvertisementManagerActivity.this, serviceModel);
            }

            @Override
            public void getServiceInfosFail(String error) {
                myLoadingDialog.closeDialog();
                if (error.contains("没有客服在线")){
                    final TipDialogFragment mTipDialogFragment = new TipDialogFragment("温馨提示","没有客服在线，是否留言？");
                    mTipDialogFragment.show(getSupportFragmentManager(),"mTipDialogFragment");
                    mTipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
                        @Override
                        public void sureClick() {
                            startActivity(new Intent(MyApplication.instance, FeedbackActivity.class));
                            mTipDialogFragment.dismiss();
                        }
                    });
                }else {
                    ToastUtil.showToast(error);
                }
            }
        });


        // After a successful delete, only the expired-ads tab is reloaded, with reGetData(1).
        mDeleteADPresenter = new DeleteADPresenter(new DeleteADView() {
            @Override
            public void delSuccess(BaseModel baseModel) {
                ToastUtil.showToast("删除成功");
                mOverdueFragment.reGetData(1);
            }

            @Override
            public void delFail(String error) {
                ToastUtil.showToast(error);
            }
        });


        // Deposit status handling. getIsAdvDeposit() == 1 means paid, and the action offers a
        // refund. A value of 2 shows the refund as pending, turns the action black and makes it
        // non-clickable. Any other value shows the deposit as unpaid and offers payment. The label
        // text set here later decides what a click on the action does.
        mGetAdvDepositInfoPresenter = new AdvDepositInfoPresenter(new AdvDepositInfoView() {
            @Override
            public void getReportReasonSuccess(AdvDepositInfoModel advDepositInfoModel) {
                myLoadingDialog.closeDialog();

                mDepositInfoModel = advDepositInfoModel;
                // The colors are reset on every success because the failure path turns the
                // description blue and the refund-pending branch turns the action black.
                textViewPayDeposit.setTextColor(getResources().getColor(R.color.blue));
                textViewPayDepositDescription.setTextColor(getResources().getColor(R.color.black));

                if (advDepositInfoModel.getContent().getIsAdvDeposit() == 1) {
                    textViewPayDepositDescription.setText("已交押金(¥" + advDepositInfoModel.getContent().getAdvDepositTotal()+ ")");
                    textViewPayDeposit.setText("退押金 >");
                } else if (advDepositInfoModel.getContent().getIsAdvDeposit() == 2) {
                    textViewPayDepositDescription.setText("已交押金(¥" + advDepositInfoModel.getContent().getAdvDepositTotal()+ ")");
                    textViewPayDeposit.setTextColor(getResources().getColor(R.color.black));
                    textViewPayDeposit.setText("退押金中");
                    textViewPayDeposit.setClickable(false);
                }else {
                    textViewPayDepositDescription.setText("押金未交(¥" + advDepositInfoModel.getContent().getAdvDepositTotal()+ ")");
                    textViewPayDeposit.setText("交押金 >");
                }

                textViewPayDepositDescription.setVisibility(View.VISIBLE);
                textViewPayDeposit.setVisibility(View.VISIBLE);
            }

            @Override
            public void getReportReasonFail(String error) {
                // On failure the description becomes a blue retry prompt, and its click listener
                // fetches again. The action is hidden, so neither pay nor refund can be started
                // without deposit data.
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(error);

                textViewPayDepositDescription.setVisibility(View.VISIBLE);
                textViewPayDepositDescription.setTextColor(getResources().getColor(R.color.blue));
                textViewPayDepositDescription.setText("获取押金信息失败，点击刷新");

                textViewPayDeposit.setVisibility(View.GONE);
            }
        });


        // A successful refund request fetches the deposit info again, so the bar can show the
        // refund as pending.
        mApplyRefundDepositPresenter = new ApplyRefundDepositPresenter(new ApplyRefundDepositView() {
            @Override
            public void onSuccess(BaseModel model) {
                ToastUtil.showToast("等待退押金");
                // The loading dialog is not reopened here, but the deposit callbacks still close
                // it.
                mGetAdvDepositInfoPresenter.getReportReason();
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.showToastError(error);
            }
        });

        // initView creates myLoadingDialog, which every deposit callback closes, so it runs before
        // the first fetch starts.
        initView();
        initClickListener();
        mGetAdvDepositInfoPresenter.getReportReason();

        // Placeholder text that stays until a deposit callback replaces it.
        textViewPayDepositDescription.setText("获取押金信息中");
    }

    /**
     * Wires the deposit bar. The action label, the explanation link and the description each get
     * their own click behavior.
     */
    private void initClickListener() {
        textViewPayDeposit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch depends on the label text that the deposit callback wrote, not on
                // mDepositInfoModel. "退押金 >" leads to the refund confirmation, and "交押金 >" leads
                // to payment.
                if (textViewPayDeposit.getText().toString().contains("退押金")) {
                    new MaterialDialog.Builder(AdvertisementManagerActivity.this)
                            .title("退押金")
                            .content("确认退押金？示例平台审核后押金原路返回。")
                            .positiveText("确认")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // Confirming sends the refund request; the
                                    // ApplyRefundDepositView callbacks above handle the result.
                                    mApplyRefundDepositPresenter.getReportReason();
                                }
                            })
                            .show();
                } else if (textViewPayDeposit.getText().toString().contains("交押金")) {
                    // Opens the payment dialog for the deposit, using the amount, key id and order
                    // number from the last deposit info loaded.
                    PayDialogFragment fragment = PayDialogFragment.newInstance(9,
                            mDepositInfoModel.getContent().getAdvDepositTotal(), "" + mDepositInfoModel.getContent().getAdvDepositKeyId(), mDepositInfoModel.getContent().getAdvOrderNo());
                    fragment.setCallbacks(new PayDialogFragment.Callbacks() {
                        @Override
                        public void onPaySuccess() {
                            // The loading dialog is closed by the deposit-info success and
                            // failure callbacks.
                            myLoadingDialog.showDialog();
                            mGetAdvDepositInfoPresenter.getReportReason();
                        }

                        @Override
                        public void onDialogDismiss() {

                        }
                    });
                    fragment.show(getSupportFragmentManager(), "PayDialogFragment");
                }
            }
        });

        // Opens the deposit explanation page in WebViewActivity.
        textViewDepositDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(WebViewActivity.newIntent(AdvertisementManagerActivity.this, 46, "押金说明"));
            }
        });

        // Fetches the deposit info again; after a failure this label is the retry prompt.
        textViewPayDepositDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGetAdvDepositInfoPresenter.getReportReason();
            }
        });
    }

    /**
     * When the auction-success flag is true, the second tab opens and the unpaid and to-edit tabs
     * reload. When it is false or missing, the first tab opens and only the unpaid tab reloads.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        boolean is_jingpai_success = intent.getBooleanExtra(ISJINGPAISUCCESS_KEY, false);
        if (is_jingpai_success) {
            viewpager.setCurrentItem(1);
            mUnPayFragment.reGetData(0);
            mUnEditFragment.reGetData(0);
        } else {
            viewpager.setCurrentItem(0);
            mUnPayFragment.reGetData(0);
        }
    }

    /**
     * Undoes the EventBus registration from onCreate and detaches all four presenters.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        serviceInfosPresneter.detachPresenter();
        mDeleteADPresenter.detachPresenter();
        mGetAdvDepositInfoPresenter.detachPresenter();
        mApplyRefundDepositPresenter.detachPresenter();
    }

    /**
     * Handles messages posted on the main thread. After a payment, the second tab opens and the
     * unpaid and to-edit tabs reload. After an edit or a modification, the third tab opens and the
     * two tabs the ad moves between reload. Any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayResult(FirstEvent firstEvent) {
        if (firstEvent.getMsg().equals("PAY_SUCCESS_ACTION")) {
            viewpager.setCurrentItem(1);
            mUnPayFragment.reGetData(1);
            mUnEditFragment.reGetData(1);
        } else if (firstEvent.getMsg().equals("ISEDITE")) {
            viewpager.setCurrentItem(2);
            mUnEditFragment.reGetData(1);
            mUnAuditFragment.reGetData(1);
        } else if (firstEvent.getMsg().equals("ISMODIFICATION")) {
            viewpager.setCurrentItem(2);
            mUnAuditFragment.reGetData(1);
            mInUseFragment.reGetData(1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void initView() {
        myLoadingDialog = new MyLoadingDialog(this);
        titleCenter = (TextView) findViewById(com.alrezo.tornado.R.id.title_center);
        titleRight.setVisibility(View.INVISIBLE);
        titleCenter.setText("广告管理");

        initViewPager();
    }


    /**
     * Builds matching title and fragment lists in tab order and passes both to
     * CommodityFragmentAdapter.
     */
    private void initViewPager() {
        mTitleList.add(tabTitles[0]);
        mTitleList.add(tabTitles[1]);
        mTitleList.add(tabTitles[2]);
        mTitleList.add(tabTitles[3]);
        mTitleList.add(tabTitles[4]);
        mTitleList.add(tabTitles[5]);

        mViewList.add(mUnPayFragment);
        mViewList.add(mUnEditFragment);
        mViewList.add(mUnAuditFragment);
        mViewList.add(mInUseFragment);
        mViewList.add(mFailureFragment);
        mViewList.add(mOverdueFragment);

        mAdapter = new CommodityFragmentAdapter(getSupportFragmentManager(), mTitleList, mViewList) {
            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // After a recreation the pager hands back the tabs the system made again, so the
                // tab fields that the events and callbacks refresh follow them.
                AdsItemFragment fragment = (AdsItemFragment) super.instantiateItem(container, position);
                switch (position) {
                    case 0: mUnPayFragment = fragment; break;
                    case 1: mUnEditFragment = fragment; break;
                    case 2: mUnAuditFragment = fragment; break;
                    case 3: mInUseFragment = fragment; break;
                    case 4: mFailureFragment = fragment; break;
                    case 5: mOverdueFragment = fragment; break;
                }
                return fragment;
            }
        };
        viewpager.setAdapter(mAdapter);
        tablayout.setupWithViewPager(viewpager);
        // Keeps up to three pages on each side of the current one attached. For example, from tab
        // 0, pages 0 to 3 stay alive.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setCurrentItem(0);

    }

    /**
     * Asks the support presenter for agent info using the current user's id as a string; the
     * callbacks set in onCreate handle the result.
     */
    @Override
    public void onContactPlatform() {
        serviceInfosPresneter.getServiceInfos(FengViewModel.getUserBean().getUserID() + "");
    }


    /**
     * Opens the payment dialog for a single ad, with its price, key id and order number. A
     * successful payment only switches to the second tab; this method reloads no fragment itself.
     */
    @Override
    public void onPay(AdManagerContentModel model) {
        PayDialogFragment fragment = PayDialogFragment.newInstance(8,
                model.getChuPrice(), model.getKeyID() + "", model.getOrderNo());
        fragment.setCallbacks(new PayDialogFragment.Callbacks() {
            @Override
            public void onPaySuccess() {
                viewpager.setCurrentItem(1);
            }

            @Override
            public void onDialogDismiss() {

            }
        });
        fragment.show(getSupportFragmentManager(), "PayDialogFragment");
    }

    /**
     * Opens the editor in edit mode (true) with the ad's key id and type id.
     */
    @Override
    public void onEdit(AdManagerContentModel model) {
        EditAndModificationActivity.intentThere(this, true, model.getKeyID(), model.getTypeID());
    }

    /**
     * Opens the editor in modify mode (false) and also passes the whole ad model.
     */
    @Override
    public void onModify(AdManagerContentModel model) {
        EditAndModificationActivity.intentThere2(this, false, model.getKeyID(), model.getTypeID(), model);
    }

    private DeleteADPresenter mDeleteADPresenter;

    /**
     * Sends a delete request for the ad's key id; the DeleteADView callbacks in onCreate show the
     * result.
     */
    @Override
    public void onDelete(AdManagerContentModel model) {
        mDeleteADPresenter.delAD(model.getKeyID());
    }

    /**
     * Binds the views from the layout set in onCreate, so setContentView must run first. It also
     * wires the back button to finish the screen and the promotion button to
     * MarketPromotionActivity.
     */
    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        rlayoutTitlebar = (LinearLayout) findViewById(R.id.rlayout_titlebar);
        tablayout = (TabLayout) findViewById(R.id.tablayout);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        btnTuiguang = (Button) findViewById(R.id.btn_tuiguang);
        textViewPayDepositDescription = (TextView) findViewById(R.id.text_view_pay_deposit_description);
        textViewPayDeposit = (TextView) findViewById(R.id.text_view_pay_deposit);
        textViewDepositDescription = (TextView) findViewById(R.id.text_view_deposit_description);
        activityAdvertisementManager = (RelativeLayout) findViewById(R.id.activity_advertisement_manager);
        titleBack.setOnClickListener(view -> clickBack());
        btnTuiguang.setOnClickListener(view -> clickflb());
    }

}
