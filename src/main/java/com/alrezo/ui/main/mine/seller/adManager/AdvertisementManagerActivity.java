/*
 * Shows the seller's advertisements in six status tabs and manages the seller's ad deposit shown
 * above them. onCreate binds views, registers with EventBus and builds four presenters whose view
 * callbacks update this screen. It then builds the pager and requests the deposit state. Tab
 * fragments report item actions through AdsItemFragment.Callbacks, which this activity turns into
 * payment, edit, modify, delete or customer-service requests. EventBus messages and presenter
 * results later refresh particular tabs through the shared fragment fields, and the deposit
 * button's label doubles as its state, so its click handler reads the text to pick refund or
 * payment.
 */
package com.alrezo.ui.main.mine.seller.adManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alrezo.MyApplication;
import com.alrezo.adapter.FragmentPager.CommodityFragmentAdapter;
import com.alrezo.contract.AdvDepositInfoView;
import com.alrezo.contract.ApplyRefundDepositView;
import com.alrezo.contract.DeleteADView;
import com.alrezo.contract.ServiceInfosView;
import com.alrezo.model.bean.AdManager.AdManagerContentModel;
import com.alrezo.model.bean.AdManager.AdvDepositInfoModel;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.bean.service.ServiceModel;
import com.alrezo.presenter.AdvDepositInfoPresenter;
import com.alrezo.presenter.ApplyRefundDepositPresenter;
import com.alrezo.presenter.DeleteADPresenter;
import com.alrezo.presenter.ServiceInfosPresneter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.commomview.PlatformInstructionActivity;
import com.alrezo.ui.commomview.ServiceChatActivity;
import com.alrezo.ui.dialog.TipDialogFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.main.home.sixCgoods.OrderPayActivity;
import com.alrezo.ui.main.mine.seller.adManager.edit.EditAndModificationActivity;
import com.alrezo.ui.main.mine.seller.adManager.fragment.AdsItemFragment;
import com.alrezo.ui.main.more.FeedbackActivity;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName: AdvertisementManagerActivity
 * @Description: 广告管理页面
 */

public class AdvertisementManagerActivity extends BaseActivity implements AdsItemFragment.Callbacks {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.activity_advertisement_manager)
    RelativeLayout activityAdvertisementManager;
    @BindView(R.id.btn_tuiguang)
    Button btnTuiguang;
    /**
     * initViewPager fills mTitleList and mViewList in the same order, so title i labels fragment
     * i.
     */
    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mViewList = new ArrayList<>();
    /**
     * Created in initView. The presenter callbacks close it, and initView runs before any request
     * is issued in onCreate, so it exists by the time a response arrives.
     */
    public MyLoadingDialog myLoadingDialog;

    public ServiceInfosPresneter serviceInfosPresneter;

    /**
     * Labels in pager order: awaiting payment, awaiting edit, awaiting review, in use, review
     * failed, expired. setCurrentItem(1) therefore shows awaiting edit, and setCurrentItem(2)
     * shows awaiting review.
     */
    private String[] tabTitles = {"待付款", "待编辑", "待审核", "使用中", "审核失败", "已过期"};

    private CommodityFragmentAdapter mAdapter;
    /**
     * Fragments are created with the activity instance, so the EventBus and delete callbacks can
     * refresh a specific tab directly without looking it up in the pager; after a recreation the
     * pager's instantiateItem points them at the tabs it restored.
     */
    private AdsItemFragment mUnPayFragment = AdsItemFragment.newInstance(0);
    private AdsItemFragment mUnEditFragment = AdsItemFragment.newInstance(1);
    private AdsItemFragment mUnAuditFragment = AdsItemFragment.newInstance(2);
    private AdsItemFragment mInUseFragment = AdsItemFragment.newInstance(3);
    private AdsItemFragment mFailureFragment = AdsItemFragment.newInstance(4);
    private AdsItemFragment mOverdueFragment = AdsItemFragment.newInstance(5);
    /**
     * onActivityResult reacts only to this code, and only with RESULT_OK, by re-fetching the
     * deposit state.
     */
    private static final int REQUEST_CODE_PAY_ADVERTISEMENT = 1024;
    /**
     * Written by intentThere and read only in onNewIntent; onCreate does not read it.
     */
    private static String ISJINGPAISUCCESS_KEY = "ISJINGPAISUCCESS_KEY";

    private DeleteADPresenter mDeleteADPresenter;

    @OnClick(R.id.title_back)
    void clickBack() {
        this.finish();
    }

    @OnClick(R.id.btn_tuiguang)
    void clickflb() {
        startActivity(new Intent(AdvertisementManagerActivity.this, MarketPromotionActivity.class));
    }

    /**
     * The flag takes effect only when the intent is delivered to an existing instance through
     * onNewIntent.
     */
    public static void intentThere(Context context, boolean isJingPaiSuccess) {
        Intent intent = new Intent(context, AdvertisementManagerActivity.class);
        intent.putExtra(ISJINGPAISUCCESS_KEY, isJingPaiSuccess);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertisement_manager);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; PayResult is delivered on the main thread.
        EventBus.getDefault().register(this);
        // Success closes the loading dialog and opens the chat with the returned service model.
        // Failure either offers a message form or shows the error text.
        serviceInfosPresneter = new ServiceInfosPresneter(new ServiceInfosView() {
            @Override
            public void getServiceInfosSuccess(ServiceModel serviceModel) {
                myLoadingDialog.closeDialog();
                ServiceChatActivity.intentThere(AdvertisementManagerActivity.this, serviceModel);
            }

            @Override
            public void getServiceInfosFail(String error) {
                myLoadingDialog.closeDialog();
                // The test matches the server's "no agent online" text exactly; any other error
                // text falls through to a plain toast.
                if (error.contains("没有客服在线")) {
                    handleServiceOfflineDialog();
                } else {
                    ToastUtil.showToast(error);
                }
            }

            private void handleServiceOfflineDialog() {
                TipDialogFragment mTipDialogFragment = new TipDialogFragment("温馨提示", "没有客服在线，是否留言？");
                mTipDialogFragment.show(getSupportFragmentManager(), "mTipDialogFragment");
                mTipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
                    @Override
                    public void sureClick() {
                        // Confirming the tip opens FeedbackActivity so the user can leave a
                        // message instead of chatting.
                        startActivity(new Intent(MyApplication.applicationContext, FeedbackActivity.class));
                        mTipDialogFragment.dismiss();
                    }
                });
            }
        });
        // On success, only the expired tab is reloaded, with argument 1; failure just shows the
        // error.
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
        // Maps isAdvDeposit to the deposit row: 1 is paid, with a refund action; 2 is refund
        // pending, with a black label and clicks disabled; any other value is unpaid, with a pay
        // action. For example, code 2 with a total of 100 shows "已交押金(¥100)" and "退押金中".
        mGetAdvDepositInfoPresenter = new AdvDepositInfoPresenter(new AdvDepositInfoView() {
            @Override
            public void getReportReasonSuccess(AdvDepositInfoModel advDepositInfoModel) {
                myLoadingDialog.closeDialog();
                mDepositInfoModel = advDepositInfoModel;
                // Colours are reset on every success because the failure branch turns the
                // description blue and the pending state turns the button black.
                textViewPayDeposit.setTextColor(getResources().getColor(R.color.blue));
                textViewPayDepositDescription.setTextColor(getResources().getColor(R.color.black));
                if (advDepositInfoModel.getContent().getIsAdvDeposit() == 1) {//已交押金
                    textViewPayDepositDescription.setText("已交押金(¥" + advDepositInfoModel.getContent().getAdvDepositTotal() + ")");
                    textViewPayDeposit.setText("退押金 >");
                } else if (advDepositInfoModel.getContent().getIsAdvDeposit() == 2) {//退押金中
                    textViewPayDepositDescription.setText("已交押金(¥" + advDepositInfoModel.getContent().getAdvDepositTotal() + ")");
                    textViewPayDeposit.setTextColor(getResources().getColor(R.color.black));
                    textViewPayDeposit.setText("退押金中");
                    textViewPayDeposit.setClickable(false);
                } else {//押金未交
                    textViewPayDepositDescription.setText("押金未交(¥" + advDepositInfoModel.getContent().getAdvDepositTotal() + ")");
                    textViewPayDeposit.setText("交押金 >");
                }
                textViewPayDepositDescription.setVisibility(View.VISIBLE);
                textViewPayDeposit.setVisibility(View.VISIBLE);
            }

            // Turns the description into a blue tap-to-retry prompt and hides the action button;
            // the description's listener in initClickListener re-requests.
            @Override
            public void getReportReasonFail(String error) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(error);
                textViewPayDepositDescription.setVisibility(View.VISIBLE);
                textViewPayDepositDescription.setTextColor(getResources().getColor(R.color.blue));
                textViewPayDepositDescription.setText("获取押金信息失败，点击刷新");
                textViewPayDeposit.setVisibility(View.GONE);
            }
        });
        // A successful refund request re-fetches deposit info, so the row moves to the
        // refund-pending state.
        mApplyRefundDepositPresenter = new ApplyRefundDepositPresenter(new ApplyRefundDepositView() {
            @Override
            public void onSuccess(BaseModel model) {
                ToastUtil.showToast("等待退押金");
                mGetAdvDepositInfoPresenter.getReportReason();//重新进行广告位押金获取
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.showToast(error);
            }
        });
        // Must follow ButterKnife.bind and precede getReportReason, so the loading dialog and the
        // bound views exist when a callback runs.
        initView();
        initClickListener();
        mGetAdvDepositInfoPresenter.getReportReason();//广告位押金获取
        // Placeholder text shown until a deposit callback replaces it.
        textViewPayDepositDescription.setText("获取押金信息中");
    }

    private void initClickListener() {
        textViewPayDeposit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Branch order matters. "退押金 >" and "退押金中" both contain the refund text, while
                // "交押金 >" lacks it and reaches the pay branch. The pending label is also made
                // unclickable in the success callback.
                if (textViewPayDeposit.getText().toString().contains("退押金")) {
                    new MaterialDialog.Builder(AdvertisementManagerActivity.this)
                            .title("退押金")
                            .content("确认退押金？农卷风审核后押金原路返回。")
                            .positiveText("确认")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // The refund request is sent only after the user confirms.
                                    mApplyRefundDepositPresenter.getReportReason();
                                }
                            })
                            .show();
                } else if (textViewPayDeposit.getText().toString().contains("交押金")) {
                    // Deposit payment uses TYPE_KEY 9 with the id, order number and total from the
                    // last successful deposit response. It is started for result so the deposit is
                    // re-fetched on return.
                    Intent intent = new Intent(AdvertisementManagerActivity.this, OrderPayActivity.class);
                    intent.putExtra("TYPE_KEY", 9);
                    intent.putExtra("KEYID_KEY", mDepositInfoModel.getContent().getAdvDepositKeyId() + "");//押金编号
                    intent.putExtra("ORDERID_KEY", mDepositInfoModel.getContent().getAdvOrderNo());//订单号
                    intent.putExtra("PRICE_KEY", mDepositInfoModel.getContent().getAdvDepositTotal() + "");//总共金额
                    startActivityForResult(intent, REQUEST_CODE_PAY_ADVERTISEMENT);
                }
            }
        });
        textViewDepositDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the platform instruction page with id "46" under the title "押金说明" (deposit
                // notes).
                PlatformInstructionActivity.intentThere(AdvertisementManagerActivity.this, "46", "押金说明");
            }
        });
        textViewPayDepositDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mGetAdvDepositInfoPresenter.getReportReason();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a true flag switches to the awaiting-edit tab and reloads the unpaid tab with
        // argument 0; when the extra is missing, the default false leaves the pager as is.
        if (intent.getBooleanExtra(ISJINGPAISUCCESS_KEY, false)) {
            viewpager.setCurrentItem(1);
            mUnPayFragment.reGetData(0);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering and detaching the presenters stops late callbacks from reaching this
        // destroyed activity's views.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        serviceInfosPresneter.detachPresenter();
        mDeleteADPresenter.detachPresenter();
        mGetAdvDepositInfoPresenter.detachPresenter();
        mApplyRefundDepositPresenter.detachPresenter();
    }

    /**
     * Events are told apart by message string, and each shows a tab and reloads the two tabs an ad
     * moves between. Payment success moves an ad from awaiting payment to awaiting edit, and
     * ISEDITE moves it from awaiting edit to awaiting review. ISMODIFICATION reloads awaiting
     * review and in use; other messages are ignored.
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
        } else if (firstEvent.getMsg().equals("ISMODIFICATION")) {//修改操作
            viewpager.setCurrentItem(2);
            mUnAuditFragment.reGetData(1);
            mInUseFragment.reGetData(1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled payment leaves the deposit row unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PAY_ADVERTISEMENT:
                    myLoadingDialog.showDialog();
                    mGetAdvDepositInfoPresenter.getReportReason();//广告位押金获取
                    break;
            }
        }
    }

    /**
     * Last successful deposit response, read by the pay branch; it stays null until the first
     * success.
     */
    private AdvDepositInfoModel mDepositInfoModel;

    private void initView() {
        myLoadingDialog = new MyLoadingDialog(this);
        titleCenter = findViewById(R.id.title_center);
        // INVISIBLE keeps the right title slot's space so the centred title does not shift.
        titleRight.setVisibility(View.INVISIBLE);
        titleCenter.setText("广告管理");

        initViewPager();
    }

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
        // The subclass lets the adapter create or restore each page, then stores the result in the
        // matching tab field by position.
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
        // Pages within three positions of the current one stay alive; from tab 0, tabs 1–3 are
        // kept, and tabs 4 and 5 may be torn down.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setCurrentItem(0);
    }

    @Override
    public void onContactPlatform() {
        // Requests service info for the logged-in user's id; either presenter callback closes the
        // dialog shown next.
        serviceInfosPresneter.getServiceInfos(LauncherActivity.userBean.content.userID + "");
        myLoadingDialog.showDialog();
    }

    @Override
    public void onPay(AdManagerContentModel model) {
        // Ad-slot payment uses TYPE_KEY 8 with the ad's key, order number and price, and is
        // started without a result, unlike deposit payment.
        Intent intent = new Intent(AdvertisementManagerActivity.this, OrderPayActivity.class);
        intent.putExtra("TYPE_KEY", 8);//广告位
        intent.putExtra("KEYID_KEY", model.getKeyID() + "");//广告位编号
        intent.putExtra("ORDERID_KEY", model.getOrderNo());//订单号
        intent.putExtra("PRICE_KEY", model.getChuPrice() + "");//总共金额
        startActivity(intent);
    }

    @Override
    public void onEdit(AdManagerContentModel model) {
        // Edit passes true and only the ids; modify, below, calls intentThere2 with false and also
        // passes the whole model.
        EditAndModificationActivity.intentThere(AdvertisementManagerActivity.this, true, model.getKeyID(), model.getTypeID());
    }

    @Override
    public void onModify(AdManagerContentModel model) {
        EditAndModificationActivity.intentThere2(AdvertisementManagerActivity.this, false, model.getKeyID(), model.getTypeID(), model);
    }

    @Override
    public void onDelete(AdManagerContentModel model) {
        // Deletion goes by key id, and the outcome arrives in the delete presenter's callbacks set
        // up in onCreate.
        mDeleteADPresenter.delAD(model.getKeyID());
    }

    /**
     * Bound by ButterKnife like the fields at the top, so these are usable only after
     * ButterKnife.bind in onCreate.
     */
    @BindView(R.id.text_view_pay_deposit_description)
    TextView textViewPayDepositDescription;
    @BindView(R.id.text_view_pay_deposit)
    TextView textViewPayDeposit;
    private AdvDepositInfoPresenter mGetAdvDepositInfoPresenter;
    private ApplyRefundDepositPresenter mApplyRefundDepositPresenter;
    @BindView(R.id.text_view_deposit_description)
    TextView textViewDepositDescription;

}
