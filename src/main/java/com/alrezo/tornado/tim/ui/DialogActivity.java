/*
 * Shows a dialog-styled screen whose tip text is either fetched from the server with the stored
 * token or built from the offline_tip format and the cached user name, and offers two ways out.
 * onCreate binds the views, registers with EventBus and builds three presenters, then chooses the
 * tip source. onClick either logs out fully and opens MainActivity, or opens LoginActivity and
 * leaves this screen up until onEvent sees a successful LOGIN_STATUS. onDestroy unregisters and
 * detaches every presenter created in onCreate.
 */
package com.alrezo.tornado.tim.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.ClearDevideTokenView;
import com.alrezo.tornado.contract.GetGrabInfoByLastTokenView;
import com.alrezo.tornado.contract.ImcodeView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.GrabInfoByLastTokenModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.imcode.IMCodeModel;
import com.alrezo.tornado.presenter.ClearDevideTokenPresenter;
import com.alrezo.tornado.presenter.GetGrabInfoByLastTokenPresenter;
import com.alrezo.tornado.presenter.ImcodePresenter;
import com.alrezo.tornado.tim.model.FriendshipInfo;
import com.alrezo.tornado.tim.model.GroupInfo;
import com.alrezo.tornado.tim.model.UserInfo;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.uiv2.MainActivity;
import com.alrezo.tornado.uiv2.login.LoginActivity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.TokenUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class DialogActivity extends Activity implements View.OnClickListener {

    private static final String TAG = DialogActivity.class.getSimpleName();

    @BindView(R.id.text_view_tip)
    TextView mTextViewTip;
    @BindView(R.id.text_view_cancel)
    TextView mTextViewCancel;
    @BindView(R.id.text_view_ok)
    TextView mTextViewOk;

    //多设备清除token接口
    private ClearDevideTokenPresenter clearDevideTokenPresenter;
    //腾讯IMToken获取回调
    private ImcodePresenter mImcodePresenter;

    /**
     * Fetches the tip content that matches the last stored token; its callbacks write straight
     * into mTextViewTip.
     */
    private GetGrabInfoByLastTokenPresenter mGetGrabInfoByLastTokenPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_dialog);
        ButterKnife.bind(this);
        // Registration is needed so onEvent can close this screen after login; it is paired with
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Touching outside the window does not close it, so the screen only goes away through
        // finish().
        setFinishOnTouchOutside(false);
        clearDevideTokenPresenter = new ClearDevideTokenPresenter(new ClearDevideTokenView() {
            @Override
            public void clearDevideTokenSuccess(BaseModel baseModel) {
                LLog.d(TAG, "clear device token success");
            }

            @Override
            public void clearDevideTokenFail(String info) {
                LLog.d(TAG, info);
            }
        });
        mGetGrabInfoByLastTokenPresenter = new GetGrabInfoByLastTokenPresenter(new GetGrabInfoByLastTokenView() {
            @Override
            public void onSuccess(GrabInfoByLastTokenModel model) {
                // Server text wins when non-empty; an empty or missing content falls back to the
                // formatted offline_tip with the user name.
                if (!TextUtils.isEmpty(model.getContent())) {
                    mTextViewTip.setText(model.getContent());
                } else {
                    // Relies on LauncherActivity.userBean having been filled earlier, since its
                    // content is read without a check.
                    mTextViewTip.setText(String.format(getString(R.string.offline_tip), LauncherActivity.userBean.getContent().getUserName()));
                }
            }

            @Override
            public void onFailure(String info) {
                LLog.d(TAG, info);
                // A failed request still shows the default message, so the tip is not left blank.
                mTextViewTip.setText(String.format(getString(R.string.offline_tip), LauncherActivity.userBean.getContent().getUserName()));
            }
        });
        mImcodePresenter = new ImcodePresenter(new ImcodeView() {
            @Override
            public void getImcodeSuccess(IMCodeModel model) {
                LLog.d(TAG, "游客登录返回");
            }

            @Override
            public void getImcodeFail(String info) {
                LLog.d(TAG, info);
            }
        });
        // Without a stored token there is nothing to query with, so the local message is shown at
        // once.
        if (TextUtils.isEmpty(TokenUtil.getToken())) {
            mTextViewTip.setText(String.format(getString(R.string.offline_tip), LauncherActivity.userBean.getContent().getUserName()));
        } else {
            mGetGrabInfoByLastTokenPresenter.getGrabInfoByLastToken(TokenUtil.getToken());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        clearDevideTokenPresenter.detachPresenter();
        mGetGrabInfoByLastTokenPresenter.detachPresenter();
        mImcodePresenter.detachPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_view_cancel:
                // The device-token clearing request is started before local user info is wiped by
                // LoginUtil.clearUserInfo below.
                clearDevideTokenPresenter.clearDevideToken();
                logout();
                LoginUtil.clearUserInfo();
                // The finish event is posted before a new MainActivity is started with argument 0,
                // so subscribers can react first.
                EventBus.getDefault().post(new FirstEvent("FINISHMAINACTIVITY_ACTION"));
                startActivity(MainActivity.newIntent(this, 0));
                finish();
                break;
            case R.id.text_view_ok:
                // This screen is not finished here; it closes only when onEvent later sees a
                // LOGIN_STATUS with LoginUtil.isLogin set.
                Intent intent = LoginActivity.newIntent(this, true);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Priority 1 makes this subscriber receive the event before lower-priority subscribers on the
     * same thread mode.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onEvent(FirstEvent event) {
        // A LOGIN_STATUS event while LoginUtil.isLogin is false leaves the screen open.
        if (event.getMsg().equals("LOGIN_STATUS")) {
            if (LoginUtil.isLogin) {
                finish();
            }
        }
    }

    /**
     * Resets the IM-side singletons: the user id is set to null and the friendship and group
     * caches are cleared.
     */
    private void logout() {
        UserInfo.getInstance().setId(null);
        FriendshipInfo.getInstance().clear();
        GroupInfo.getInstance().clear();
    }
}
