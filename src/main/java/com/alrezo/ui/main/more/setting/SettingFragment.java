/*
 * Builds the settings screen, where each switch mirrors an on/off flag held by a singleton manager
 * (IM voice, single-chat and group-chat notifications, push voice) or by FloatWindowManager.
 * initView first copies every flag into its switch and only then attaches listeners, so the
 * initial setChecked calls never reach open() or close(); after that, toggling a switch calls the
 * matching manager directly. onResume re-syncs the floating-window switch with its permission
 * state each time the screen returns. A base URL row, shown only on builds whose version name
 * contains "beta" or "local", stores a server choice through PreferenceUtils that takes effect
 * after a restart.
 */
package com.alrezo.ui.main.more.setting;

import android.app.AlarmManager;
import android.app.LauncherActivity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.utils.CheckUpdateUtil;
import com.alrezo.utils.Constants;
import com.alrezo.utils.LLog;
import com.alrezo.utils.PreferenceUtils;
import com.alrezo.utils.ToastUtil;
import com.alrezo.utils.floatwindow.FloatWindowManager;

import easeui.utils.IMGroupMessageTipNotificationManager;
import easeui.utils.IMMessageTipVoiceManager;
import easeui.utils.IMSingleMessageTipNotificationManager;
import easeui.utils.PushMessageTipVoiceManager;

import java.net.MalformedURLException;
import java.net.URL;

public class SettingFragment extends Fragment{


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
    @BindView(R.id.switch_push_tip)
    SwitchCompat switchPushTip;
    @BindView(R.id.switch_popwindow)
    SwitchCompat switchPopwindow;
    @BindView(R.id.switch_leak_canary)
    SwitchCompat switchLeakCanary;
    @BindView(R.id.switch_im_tip)
    SwitchCompat switchImTip;
    @BindView(R.id.switch_im_single_tip)
    SwitchCompat switchImSingleTip;
    @BindView(R.id.switch_im_group_tip)
    SwitchCompat switchImGroupTip;
    /**
     * Holds the binding returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind
     * on it, which clears the bound view fields, so no view field may be used after that point.
     */
    Unbinder unbinder;
    @BindView(R.id.text_view_build_base_url)
    TextView mTextViewBuildBaseUrl;
    @BindView(R.id.text_view_build_base_url_tip)
    TextView mTextViewBuildBaseUrlTip;
    @BindView(R.id.relative_layout_build_base_url)
    RelativeLayout mRelativeLayoutBuildBaseUrl;

    /**
     * Only the back button is bound to this handler, and it closes the whole host activity rather
     * than popping the fragment.
     */
    @OnClick(R.id.title_back)
    void click(View view){
        switch (view.getId()) {
            case R.id.title_back :
                getActivity().finish();
                break;
            default :
                break;
        }
    }

    /**
     * A new instance is created in initView each time the view is built and is nulled in
     * onDestroyView. onResume relies on it being non-null, which holds because onCreateView always
     * runs before onResume.
     */
    private FloatWindowManager mFloatWindowManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super. onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater. inflate(R.layout.fragment_setting, container, false);
        unbinder = ButterKnife. bind( this, view);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        LLog. d("SettingFragment", "onResume");
        // Keeps the switch in line with what the system actually allows: the window stays open
        // only while the overlay permission is granted, for example after the user returns from
        // the permission screen.
        if(mFloatWindowManager.isOpen){
            if (mFloatWindowManager.checkPermission(getContext())) {
                mFloatWindowManager.open();
                // setChecked fires the switch listener only when the checked state actually
                // changes, so this can also run the listener's own permission check and open()
                // call.
                switchPopwindow.setChecked(true);
            }else {
                mFloatWindowManager.close();
                switchPopwindow.setChecked(false);
            }
        }else {
            switchPopwindow.setChecked(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LLog. d("SettingFragment", "onPause");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * The manager's click listener holds a reference to switchPopwindow, so it is detached here
     * along with the view bindings to keep the destroyed view from being held.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

        mFloatWindowManager.unbindClickLisenter();
        mFloatWindowManager = null;
    }

    /**
     * Must run after ButterKnife.bind, because every bound field it touches is null until then.
     */
    private void initView() {
        titleRight.setVisibility(View.GONE);
        titleCenter.setText("设置");

        mFloatWindowManager = new FloatWindowManager();

        // When the manager reports a rejection, the switch is reverted to unchecked so it does not
        // show the window as enabled.
        mFloatWindowManager.setClickLisenter(new FloatWindowManager.ClickLisenter() {
            @Override
            public void clickReject() {
                switchPopwindow.setChecked(false);
            }
        });

        // These reads happen before the listeners are attached at the checkedChange setup below;
        // attaching the listeners first would make each setChecked here call open() or close() on
        // the manager.
        if (IMMessageTipVoiceManager.getInstance().isOpenIMVoice) {
            switchImTip.setChecked(true);
        }else {
            switchImTip.setChecked(false);
        }

        if (IMSingleMessageTipNotificationManager.getInstance().isOpenIMSingleNotifycation) {
            switchImSingleTip.setChecked(true);
        }else {
            switchImSingleTip.setChecked(false);
        }

        if (IMGroupMessageTipNotificationManager.getInstance().isOpenIMGroupNotifycation) {
            switchImGroupTip.setChecked(true);
        }else {
            switchImGroupTip.setChecked(false);
        }


        if(PushMessageTipVoiceManager.getInstance().isOpenPushVoice){
            switchPushTip.setChecked(true);
        }else {
            switchPushTip.setChecked(false);
        }


        switchImTip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    IMMessageTipVoiceManager.getInstance().open();
                }else {
                    IMMessageTipVoiceManager.getInstance().close();
                }
            }
        });

        switchImSingleTip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    IMSingleMessageTipNotificationManager.getInstance().open();
                }else {
                    IMSingleMessageTipNotificationManager.getInstance().close();
                }
            }
        });

        switchImGroupTip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    IMGroupMessageTipNotificationManager.getInstance().open();
                }else {
                    IMGroupMessageTipNotificationManager.getInstance().close();
                }
            }
        });

        switchPushTip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    PushMessageTipVoiceManager.getInstance().open();
                }else {
                    PushMessageTipVoiceManager.getInstance().close();
                }
            }
        });

        // Turning on with the permission granted opens the window at once. Without it, a
        // permission request is started and the window is kept closed; onResume then re-checks the
        // permission state when the user comes back.
        switchPopwindow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (mFloatWindowManager.checkPermission(getContext())) {
                        mFloatWindowManager.open();
                    }else {
                        mFloatWindowManager.applyPermission(getActivity(), getContext());
                        mFloatWindowManager.close();
                    }
                } else {
                    mFloatWindowManager.close();
                }
            }
        });

        //是否开启内存泄露检测功能
        switchLeakCanary.setVisibility(View.GONE);
        // The switch is hidden, but its state and listener are still initialised from the stored
        // preference.
        switchLeakCanary.setChecked(PreferenceUtils.getOpenLeakCanarySwitch());
        switchLeakCanary.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // The preference is written before the dialog appears, so choosing cancel still
                // keeps the new value for the next launch.
                PreferenceUtils.setOpenLeakCanary(b);

                new MaterialDialog. Builder(getContext())
                        .autoDismiss( true)
                        .cancelable( false)
                        .content("重启 app 后生效！")
                        .positiveText("重启")
                        .negativeText("取消")
                        .onPositive( new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick( @NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                // Restarts the app by scheduling the launch intent 100 ms in the
                                // future on the RTC clock and then ending the process.
                                // FLAG_CANCEL_CURRENT replaces any pending intent already
                                // registered with the same request code.
                                PendingIntent mPendingIntent = PendingIntent.getActivity(getActivity(), 0x400
                                        , new Intent(getContext(), LauncherActivity. class),PendingIntent.FLAG_CANCEL_CURRENT);
                                AlarmManager mgr = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                                mgr.set(AlarmManager. RTC, System.currentTimeMillis() + 100, mPendingIntent);
                                System.exit(0 );
                            }
                        }).show();
            }
        });


        // Non-beta and non-local builds hide the row and reset the stored type to 0, so a server
        // choice saved while testing cannot carry over into such a build.
        if (CheckUpdateUtil.getCurrentVersionName(getActivity()).contains("beta") ||
                CheckUpdateUtil. getCurrentVersionName( getActivity()).contains("local")) {

            mRelativeLayoutBuildBaseUrl.setVisibility(View.VISIBLE);
        }else {
            mRelativeLayoutBuildBaseUrl.setVisibility( View.GONE);
            PreferenceUtils. setBuildUrlType(0);
        }

        // The stored build URL type is used as an index into this array, so it must stay between 0
        // and 3. Index 3 is the custom entry handled by the input dialog.
        final String[] baseUrlNames = {"默认服", "生产服", "测试服", "自定义"};
        // Shows the name of the stored choice next to the URL that Constants currently returns,
        // which can differ from the choice until the app restarts.
        mTextViewBuildBaseUrlTip.setText(baseUrlNames[PreferenceUtils. getBuildUrlType()] + " " + Constants.getBaseUrl());
        mRelativeLayoutBuildBaseUrl.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                new MaterialDialog. Builder(getActivity()).title("set base url")
                        .items(baseUrlNames)
                        .itemsCallbackSingleChoice(PreferenceUtils. getBuildUrlType(), new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection( MaterialDialog dialog, View itemView, final int which, CharSequence text) {
                                // Choosing the custom entry does not store type 3 right away; the
                                // type is saved only after a valid URL has been entered, so
                                // cancelling keeps the previous choice.
                                if (which == 3) {
                                    new MaterialDialog. Builder(getActivity()).title("自定义 base url")
                                            .content("请输入正确 base url，否则可能无法链接服务器。")
                                            .inputType(InputType.TYPE_TEXT_VARIATION_URI)
                                            .inputRange(9, 64)
                                            .positiveText("确定")
                                            .input( "http://", TextUtils.isEmpty(PreferenceUtils.getBuildUrlDiyUrl())
                                                            ? "http://192.168.2.100/njf/"
                                                            : PreferenceUtils.getBuildUrlDiyUrl(), false,
                                                    new MaterialDialog.InputCallback() {
                                                        @Override
                                                        public void onInput( @NonNull MaterialDialog dialog, CharSequence input) {
                                                            if (!TextUtils.isEmpty(input.toString().trim())) {

                                                                try {
                                                                    URL address = new URL(input.toString().trim());
                                                                    PreferenceUtils.setBuildUrlDiyUrl(address.toString());
                                                                    PreferenceUtils.setBuildUrlType(which);

                                                                } catch (MalformedURLException e) {
                                                                    e.printStackTrace();
                                                                    ToastUtil.showToast("请输入正确的 url");
                                                                }

                                                            } else {
                                                                ToastUtil.showToast("请输入 url");
                                                            }
                                                        }
                                                    })
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    ToastUtil.showToast("重启 app 后生效！");
                                                }
                                            })
                                            .show();
                                } else {
                                    // Preset servers are stored immediately; the positive-button
                                    // toast below tells the user that a restart is needed.
                                    PreferenceUtils. setBuildUrlType(which);
                                }
                                return false;
                            }
                        }).positiveText("确定")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                ToastUtil.showToast("重启 app 后生效！");
                            }
                        })
                        .show();
            }
        });
    }
}
