package com.alrezo.tornado.flutter.einstein;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alrezo.tornado.model.ShareModel;
import com.alrezo.tornado.model.bean.AgencyInfoModel;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.bean.EinsteinReleaseResultModel;
import com.alrezo.tornado.model.bean.EinsteinRewardModel;
import com.alrezo.tornado.model.bean.GetAnnouncementModel;
import com.alrezo.tornado.model.bean.PostOrdersModel;
import com.alrezo.tornado.model.bean.authInfos.AuthInfosContentModel;
import com.alrezo.tornado.model.bean.tuangou_order.TuangouOrderModel;
import com.alrezo.tornado.ui.main.home.sixCgoods.PayDialogFragment;
import com.alrezo.tornado.ui.main.home.sixCgoods.observedcopypaste.ObservedCommodityDialogFragment;
import com.alrezo.tornado.ui.main.mine.buyer.invitecode.WriteInviteCodeActivity;
import com.alrezo.tornado.utils.PreferenceUtils;
import com.alrezo.tornado.view.AnnouncementDialogFragment;

import java.io.Serializable;

/**
 * The native host that the Flutter pages start for what they do not draw themselves: the pay
 * dialog of an Einstein order, a reward, an auth or agency fee, a cart or single order and a group
 * order (a paid one answers RESULT_OK with "extra_pay_status" "pay_success", anything else
 * RESULT_CANCELED), the first unread announcement, the goods dialog of a copied share link, and
 * the invite-code check (its answer is handed back as it comes).
 */
public class EinsteinSupportProxy extends AppCompatActivity {
    public static final String EXTRA_PAY_STATUS = "extra_pay_status";
    public static final String PAY_SUCCESS = "pay_success";
    private static final String EXTRA_MODEL = "extra_model";
    private static final String EXTRA_SHARE_MODEL = "extra_share_model";
    private static final String EXTRA_CHECK_INVITE = "extra_check_invite";
    private static final int REQUEST_CODE_INVITE = 1;

    /**
     * Every model overload uses the same "extra_model" key. onCreate tells them apart only by
     * instanceof on the deserialised value.
     */
    private static Intent intentOf(Context context, Serializable model) {
        return new Intent(context, EinsteinSupportProxy.class).putExtra(EXTRA_MODEL, model);
    }

    public static Intent newIntent(Context context, EinsteinReleaseResultModel.ContentBean model) {
        return intentOf(context, model);
    }

    public static Intent newIntent(Context context, EinsteinRewardModel.ContentBean model) {
        return intentOf(context, model);
    }

    public static Intent newIntent(Context context, AuthInfosContentModel model) {
        return intentOf(context, model);
    }

    public static Intent newIntent(Context context, AgencyInfoModel.ContentBean model) {
        return intentOf(context, model);
    }

    /**
     * PostOrdersModel goes through a cast to Serializable. An instance that does not implement it
     * throws ClassCastException here.
     */
    public static Intent newIntent(Context context, PostOrdersModel model) {
        return intentOf(context, (Serializable) model);
    }

    public static Intent newIntent(Context context, TuangouOrderModel model) {
        return intentOf(context, model);
    }

    public static Intent newIntent(Context context, GetAnnouncementModel model) {
        return intentOf(context, model);
    }

    /**
     * The share model has its own extra and is read only in the CommodityContentGroupModel branch.
     * If it is absent, the dialog gets null.
     */
    public static Intent newIntent(Context context, CommodityContentGroupModel model, ShareModel shareModel) {
        return intentOf(context, model).putExtra(EXTRA_SHARE_MODEL, shareModel);
    }

    /**
     * This intent carries no model, only the flag that onCreate tests before anything else.
     */
    public static Intent newIntent(Context context, boolean checkInvite) {
        return new Intent(context, EinsteinSupportProxy.class).putExtra(EXTRA_CHECK_INVITE, checkInvite);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On re-creation the fragment manager restores a shown dialog, and a started invite screen
        // still exists. Running the steps again would open a second one.
        if (savedInstanceState != null) {
            return;
        }
        // Checked before the model because invite intents carry no EXTRA_MODEL and would otherwise
        // fall through to finish().
        if (getIntent().getBooleanExtra(EXTRA_CHECK_INVITE, false)) {
            ShareModel shareModel = PreferenceUtils.getShareModel();
            // Passes the agency UUID of the stored share model, or null when no share model is
            // stored.
            startActivityForResult(WriteInviteCodeActivity.newIntent(this, shareModel == null ? null : shareModel.getAgencyUUID()), REQUEST_CODE_INVITE);
            return;
        }
        Serializable model = getIntent().getSerializableExtra(EXTRA_MODEL);
        // Each model class maps to one pay type. The price and order number come from that model's
        // own getters.
        if (model instanceof EinsteinReleaseResultModel.ContentBean) {
            EinsteinReleaseResultModel.ContentBean m = (EinsteinReleaseResultModel.ContentBean) model;
            pay(PayDialogFragment.TYPE_PAY_EINSTEIN, m.getPayMoney(), m.getOrderNo(), null);
        } else if (model instanceof EinsteinRewardModel.ContentBean) {
            EinsteinRewardModel.ContentBean m = (EinsteinRewardModel.ContentBean) model;
            pay(PayDialogFragment.TYPE_PAY_REWARD, m.getRewardAmount(), m.getOrderNo(), null);
        } else if (model instanceof AuthInfosContentModel) {
            AuthInfosContentModel m = (AuthInfosContentModel) model;
            pay(PayDialogFragment.TYPE_PAY_AUTH, m.getAuthMoney(), m.getOrderNo(), null);
        } else if (model instanceof AgencyInfoModel.ContentBean) {
            AgencyInfoModel.ContentBean m = (AgencyInfoModel.ContentBean) model;
            pay(PayDialogFragment.TYPE_AUTH_AGENCY, m.getAuthMoney(), m.getOrderNo(), null);
        } else if (model instanceof PostOrdersModel) {
            PostOrdersModel m = (PostOrdersModel) model;
            // Only the cart branch passes the whole model. Its first order number stands for the
            // order.
            pay(PayDialogFragment.TYPE_SHOPCAR, m.getTotalMoney(), m.getOrderNoList().get(0), m);
        } else if (model instanceof TuangouOrderModel) {
            TuangouOrderModel.ContentBean m = ((TuangouOrderModel) model).getContent();
            pay(PayDialogFragment.TYPE_OPENGROUP, m.getTotalMoney(), m.getOrderNo(), null);
        } else if (model instanceof GetAnnouncementModel) {
            showAnnouncement((GetAnnouncementModel) model);
        } else if (model instanceof CommodityContentGroupModel) {
            ObservedCommodityDialogFragment dialog = ObservedCommodityDialogFragment.newInstance((CommodityContentGroupModel) model,
                    (ShareModel) getIntent().getSerializableExtra(EXTRA_SHARE_MODEL));
            // Registered before show, non-recursively. It closes the host when this dialog's
            // fragment is destroyed; without it the empty host would stay after the dialog goes.
            getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FinishWhenGone(dialog), false);
            dialog.show(getSupportFragmentManager(), "ObservedCommodityDialogFragment");
        } else {
            // When the model is missing or unknown, the host closes at once and the caller gets
            // the default RESULT_CANCELED.
            finish();
        }
    }

    /**
     * Both callbacks finish the host, but only onPaySuccess sets a result. A dismissal without
     * payment reports RESULT_CANCELED, and a dismissal after success keeps RESULT_OK.
     */
    private void pay(int type, double price, String orderNo, PostOrdersModel postOrdersModel) {
        PayDialogFragment dialog = PayDialogFragment.newInstance(type, postOrdersModel, price, orderNo);
        dialog.setCallbacks(new PayDialogFragment.Callbacks() {
            @Override
            public void onPaySuccess() {
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_PAY_STATUS, PAY_SUCCESS));
                finish();
            }

            @Override
            public void onDialogDismiss() {
                finish();
            }
        });
        dialog.show(getSupportFragmentManager(), "PayDialogFragment");
    }

    /** Shows the first announcement not read yet, as the older main screen did; none left closes the host. */
    private void showAnnouncement(GetAnnouncementModel model) {
        for (GetAnnouncementModel.ContentBean item : model.getContent()) {
            // Items found in the announcement history are skipped. The first other item is shown
            // and the loop returns, so only one dialog is open at a time.
            if (!PreferenceUtils.getAnnouncementHistory(item.getKeyID())) {
                AnnouncementDialogFragment dialog = AnnouncementDialogFragment.newInstance(item);
                dialog.setCallbacks(this::finish);
                dialog.show(getSupportFragmentManager(), "AnnouncementDialogFragment");
                return;
            }
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are ignored. The invite screen's result code and data, including
        // null data, are passed on unchanged.
        if (requestCode == REQUEST_CODE_INVITE) {
            setResult(resultCode, data);
            finish();
        }
    }

    /** Closes the host once the given dialog leaves the screen. */
    private class FinishWhenGone extends androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks {
        private final androidx.fragment.app.Fragment dialog;

        FinishWhenGone(androidx.fragment.app.Fragment dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onFragmentDestroyed(androidx.fragment.app.FragmentManager fm, androidx.fragment.app.Fragment f) {
            // An identity check, so other fragments destroyed in the same manager do not close the
            // host.
            if (f == dialog) {
                finish();
            }
        }
    }
}
