/*
 * Runs the login screen as a switchable container: a header toggle swaps a verification-code login
 * fragment and a password login fragment in one frame. Callbacks from the password screen push
 * forgot-password or bind-phone verification screens onto the child back stack. The flags
 * mForgetPassword and mIsBinding record that such a pushed screen is on top. isBinding and
 * isForgetPassword, called by the back arrow here and by the activity's back handler, clear that
 * flag, restore the header views and tell the caller to pop. Finishing is always delegated to
 * mFragmentCallbacks, so the host decides when the screen closes.
 */
package com.alrezo.ui.loginAndRegister;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alrezo.contract.GetBackgroundView;
import com.alrezo.model.bean.OpenValue;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.GetBackgroundPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseFragmentWithCallback;
import com.alrezo.utils.LLog;

public class NewLoginFragment extends BaseFragmentWithCallback {

    private static final String TAG = NewLoginFragment.class.getSimpleName();
    private static final String ARGS_NEED_FINISH = "ARGS_NEED_FINISH";
    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.frame_layout_container)
    FrameLayout mFrameLayoutContainer;
    @BindView(R.id.text_view_right)
    TextView mTextViewRight;
    @BindView(R.id.image_view)
    ImageView mImageView;
    private Unbinder unbinder;
    private GetBackgroundPresenter mGetBackgroundPresenter;
    /**
     * Copied from the arguments in onCreate and passed to every child login fragment created here.
     */
    private boolean mNeedFinish;
    /**
     * True while a forgot-password screen pushed by onForgetPassword is on top; cleared by
     * isForgetPassword.
     */
    private boolean mForgetPassword;
    /**
     * True while a bind-phone screen pushed by onBindPhone is on top; cleared by isBinding and
     * onDestroyView.
     */
    private boolean mIsBinding;

    /**
     * Created lazily on the first switch to password login and reused on every later switch.
     */
    private FragmentLoginPassword mFragmentLoginPassword;
    /**
     * Holds the fragment added on first creation, one recovered from the child FragmentManager, or
     * one created lazily by a toggle. The forgot-password and bind-phone screens are separate
     * instances and are never stored here.
     */
    private FragmentLoginVerificationCode mFragmentLoginVerificationCode;

    /**
     * needFinish is stored in the fragment arguments so it is still available after the system
     * recreates the fragment.
     */
    public static NewLoginFragment newInstance(boolean needFinish) {
        Bundle args = new Bundle();
        args.putBoolean(ARGS_NEED_FINISH, needFinish);
        NewLoginFragment fragment = new NewLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to true when the argument is missing, matching the activity's own default.
        mNeedFinish = getArguments().getBoolean(ARGS_NEED_FINISH, true);

        mGetBackgroundPresenter = new GetBackgroundPresenter(new GetBackgroundView() {
            @Override
            public void onSuccess(BaseModel model) {
                if (TextUtils.isEmpty(model.getContent())) {
                }
            }

            @Override
            public void onFailure(String error) {
                // Failures of the background request are only logged under TAG; the screen keeps
                // working without it.
                LLog.d(TAG, error);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_login, container, false);
        // Binding must happen before initView, which uses the bound views; the Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView();

        return view;
    }

    private void initView() {

        // The background is fetched only when the forgot-password flow is not active.
        if (!mForgetPassword) {
            mGetBackgroundPresenter.getBackground();
        }

        // The header back arrow unwinds a bind-phone or forgot-password screen first, otherwise
        // asks the host to finish. Because of the else-if chain, only one flag is consumed per
        // tap.
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isBinding()) {
                    getChildFragmentManager().popBackStack();
                } else if (isForgetPassword()) {
                    getChildFragmentManager().popBackStack();
                } else {
                    mFragmentCallbacks.finishActivity();
                }
            }
        });

        // The label names the mode a tap will switch to. The verification-code screen is shown
        // first, so the first tap offers password login.
        mTextViewRight.setText("密码登录");
        mTextViewRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Hides the soft keyboard before swapping screens so it does not stay open over
                // the new fragment.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(mTextViewRight.getWindowToken(), 0);
                }

                // A label containing "免" means the password screen is showing, so this branch
                // switches back to verification-code login. Trace: the label starts as "密码登录", so
                // the first tap takes the else branch, shows the password screen and sets "免密码登录";
                // the next tap matches here.
                if (mTextViewRight.getText().toString().contains("免")) {

                    mTextViewRight.setText("密码登录");

                    if (mFragmentLoginVerificationCode == null) {
                        mFragmentLoginVerificationCode = FragmentLoginVerificationCode.newInstance(
                                mNeedFinish, false, null, false);
                    }
                    // Callbacks are attached only when none are set, so a reused instance is not
                    // given a second listener and one without a listener gets one.
                    if (mFragmentLoginVerificationCode.getCallbacks() == null) {
                        mFragmentLoginVerificationCode.setCallbacks(new FragmentLoginVerificationCode.Callbacks() {
                            @Override
                            public void onBindPhone() {
                                mTextViewRight.setVisibility(View.GONE);
                            }

                            @Override
                            public void finishActivity() {
                                mFragmentCallbacks.finishActivity();
                            }
                        });
                    }

                    // A plain replace without addToBackStack, so toggling never grows the back
                    // stack and back from either mode leaves the screen.
                    getChildFragmentManager().beginTransaction()
                            .replace(R.id.frame_layout_container, mFragmentLoginVerificationCode)
                            .commit();

                } else {
                    mTextViewRight.setText("免密码登录");

                    if (mFragmentLoginPassword == null) {
                        mFragmentLoginPassword = FragmentLoginPassword.newInstance(mNeedFinish);
                    }
                    // These callbacks drive the registration, forgot-password and bind-phone
                    // flows. isBinding and isForgetPassword attach the same set in case the
                    // instance has none.
                    if (mFragmentLoginPassword.getCallbacks() == null) {
                        mFragmentLoginPassword.setCallbacks(new FragmentLoginPassword.Callbacks() {
                            @Override
                            public void onRegister() {
                                // Registration goes through the verification-code screen, so this
                                // mirrors the toggle's switch to that mode, including the label
                                // reset.
                                mTextViewRight.setText("密码登录");

                                if (mFragmentLoginVerificationCode == null) {
                                    mFragmentLoginVerificationCode = FragmentLoginVerificationCode.newInstance(
                                            mNeedFinish, false, null, false);
                                }
                                if (mFragmentLoginVerificationCode.getCallbacks() == null) {
                                    mFragmentLoginVerificationCode.setCallbacks(new FragmentLoginVerificationCode.Callbacks() {
                                        @Override
                                        public void onBindPhone() {
                                            mTextViewRight.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void finishActivity() {
                                            mFragmentCallbacks.finishActivity();
                                        }
                                    });
                                }
                                getChildFragmentManager().beginTransaction()
                                        .replace(R.id.frame_layout_container, mFragmentLoginVerificationCode)
                                        .commit();
                            }

                            @Override
                            public void onForgetPassword() {
                                // Set before the screen is created so the flag is passed as its
                                // last argument, and so back handling knows to pop.
                                mForgetPassword = true;

                                mTextViewRight.setVisibility(View.GONE);
                                // The toggle and image are hidden while resetting the password;
                                // isForgetPassword shows them again.
                                mImageView.setVisibility(View.GONE);

                                FragmentLoginVerificationCode fragmentLoginVerificationCode = FragmentLoginVerificationCode.newInstance(
                                        mNeedFinish, false, null, mForgetPassword);
                                // Added to the back stack so popBackStack returns to the password
                                // screen. A fresh instance is used, leaving
                                // mFragmentLoginVerificationCode untouched.
                                getChildFragmentManager().beginTransaction()
                                        .replace(R.id.frame_layout_container, fragmentLoginVerificationCode)
                                        .addToBackStack("onForgotPassWord")
                                        .commit();
                            }

                            @Override
                            public void onBindPhone(OpenValue openValue) {
                                mTextViewRight.setVisibility(View.GONE);
                                // Only the toggle is hidden here, yet isBinding later makes both
                                // the toggle and the image visible.
                                mIsBinding = true;
                                // Second argument true together with the OpenValue gives the
                                // bind-phone variant of the verification-code screen.
                                FragmentLoginVerificationCode fragmentLoginVerificationCode = FragmentLoginVerificationCode.newInstance(mNeedFinish, true, openValue, false);
                                getChildFragmentManager().beginTransaction()
                                        .replace(R.id.frame_layout_container, fragmentLoginVerificationCode)
                                        .addToBackStack("onBindPhone")
                                        .commit();
                            }

                            @Override
                            public void finishActivity() {
                                mFragmentCallbacks.finishActivity();
                            }
                        });
                    }

                    // Also a non-back-stack replace, so the password screen becomes the base that
                    // forgot-password and bind-phone screens pop back to.
                    getChildFragmentManager().beginTransaction()
                            .replace(R.id.frame_layout_container, mFragmentLoginPassword)
                            .commit();
                }
            }
        });

        // After recreation the child FragmentManager re-attaches the previous child. Looking it up
        // avoids adding a duplicate and recovers the field reference.
        Object restoredFragment = getChildFragmentManager().findFragmentById(R.id.frame_layout_container);
        if (restoredFragment instanceof FragmentLoginVerificationCode) {
            mFragmentLoginVerificationCode = (FragmentLoginVerificationCode) restoredFragment;
        }
        // Null only when the container is empty, normally on first creation; the verification-code
        // screen is then the default.
        if (restoredFragment == null) {
            mFragmentLoginVerificationCode = FragmentLoginVerificationCode.newInstance(
                    mNeedFinish, false, null, false);
            mFragmentLoginVerificationCode.setCallbacks(new FragmentLoginVerificationCode.Callbacks() {
                @Override
                public void onBindPhone() {
                    mTextViewRight.setVisibility(View.GONE);
                }

                @Override
                public void finishActivity() {
                    mFragmentCallbacks.finishActivity();
                }
            });
            // add rather than replace, because the container holds nothing at this point.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.frame_layout_container, mFragmentLoginVerificationCode)
                    .commit();
        }

    }

    /**
     * Not a pure query. When a bind-phone screen is on top, it clears mIsBinding, shows the header
     * views again and makes sure the password fragment has callbacks. It then returns true so the
     * caller pops the child back stack. Otherwise it returns false with no side effects.
     */
    public boolean isBinding() {
        boolean result = false;
        if (mIsBinding) {
            mIsBinding = false;
            mTextViewRight.setVisibility(View.VISIBLE);
            mImageView.setVisibility(View.VISIBLE);
            // These are the same callbacks set on the first switch to password mode, so the screen
            // the pop returns to still reacts to register, forgot-password and bind-phone actions.
            if (mFragmentLoginPassword.getCallbacks() == null) {
                mFragmentLoginPassword.setCallbacks(new FragmentLoginPassword.Callbacks() {
                    @Override
                    public void onRegister() {
                        mTextViewRight.setText("密码登录");
                        if (mFragmentLoginVerificationCode == null) {
                            mFragmentLoginVerificationCode = FragmentLoginVerificationCode.newInstance(mNeedFinish, false, null, false);
                        }
                        if (mFragmentLoginVerificationCode.getCallbacks() == null) {
                            mFragmentLoginVerificationCode.setCallbacks(new FragmentLoginVerificationCode.Callbacks() {
                                @Override
                                public void onBindPhone() {
                                    mTextViewRight.setVisibility(View.GONE);
                                }

                                @Override
                                public void finishActivity() {
                                    mFragmentCallbacks.finishActivity();
                                }
                            });
                        }
                        getChildFragmentManager().beginTransaction()
                                .replace(R.id.frame_layout_container, mFragmentLoginVerificationCode)
                                .commit();
                    }

                    @Override
                    public void onForgetPassword() {
                        mForgetPassword = true;

                        mTextViewRight.setVisibility(View.GONE);
                        mImageView.setVisibility(View.GONE);

                        FragmentLoginVerificationCode fragmentLoginVerificationCode = FragmentLoginVerificationCode.newInstance(mNeedFinish, false, null, mForgetPassword);
                        getChildFragmentManager().beginTransaction()
                                .replace(R.id.frame_layout_container, fragmentLoginVerificationCode)
                                .addToBackStack("onForgotPassWord")
                                .commit();
                    }

                    @Override
                    public void onBindPhone(OpenValue openValue) {
                        mTextViewRight.setVisibility(View.GONE);
                        mIsBinding = true;
                        FragmentLoginVerificationCode fragmentLoginVerificationCode = FragmentLoginVerificationCode.newInstance(mNeedFinish, true, openValue, false);
                        getChildFragmentManager().beginTransaction()
                                .replace(R.id.frame_layout_container, fragmentLoginVerificationCode)
                                .addToBackStack("onBindPhone")
                                .commit();
                    }

                    @Override
                    public void finishActivity() {
                        mFragmentCallbacks.finishActivity();
                    }
                });
            }
            result = true;
        }
        return result;
    }

    /**
     * Same contract as isBinding, applied to the forgot-password flag. A true result means the
     * flag and header views were reset and the caller must pop the child back stack.
     */
    public boolean isForgetPassword() {
        boolean result = false;
        if (mForgetPassword) {
            mForgetPassword = false;
            mTextViewRight.setVisibility(View.VISIBLE);
            mImageView.setVisibility(View.VISIBLE);
            if (mFragmentLoginPassword.getCallbacks() == null) {
                mFragmentLoginPassword.setCallbacks(new FragmentLoginPassword.Callbacks() {
                    @Override
                    public void onRegister() {
                        mTextViewRight.setText("密码登录");
                        if (mFragmentLoginVerificationCode == null) {
                            mFragmentLoginVerificationCode = FragmentLoginVerificationCode.newInstance(mNeedFinish, false, null, false);
                        }
                        if (mFragmentLoginVerificationCode.getCallbacks() == null) {
                            mFragmentLoginVerificationCode.setCallbacks(new FragmentLoginVerificationCode.Callbacks() {
                                @Override
                                public void onBindPhone() {
                                    mTextViewRight.setVisibility(View.GONE);
                                }

                                @Override
                                public void finishActivity() {
                                    mFragmentCallbacks.finishActivity();
                                }
                            });
                        }
                        getChildFragmentManager().beginTransaction()
                                .replace(R.id.frame_layout_container, mFragmentLoginVerificationCode)
                                .commit();
                    }

                    @Override
                    public void onForgetPassword() {
                        mForgetPassword = true;

                        mTextViewRight.setVisibility(View.GONE);
                        mImageView.setVisibility(View.GONE);

                        FragmentLoginVerificationCode fragmentLoginVerificationCode = FragmentLoginVerificationCode.newInstance(mNeedFinish, false, null, mForgetPassword);
                        getChildFragmentManager().beginTransaction()
                                .replace(R.id.frame_layout_container, fragmentLoginVerificationCode)
                                .addToBackStack("onForgotPassWord")
                                .commit();
                    }

                    @Override
                    public void onBindPhone(OpenValue openValue) {
                        mTextViewRight.setVisibility(View.GONE);
                        mIsBinding = true;
                        FragmentLoginVerificationCode fragmentLoginVerificationCode = FragmentLoginVerificationCode.newInstance(mNeedFinish, true, openValue, false);
                        getChildFragmentManager().beginTransaction()
                                .replace(R.id.frame_layout_container, fragmentLoginVerificationCode)
                                .addToBackStack("onBindPhone")
                                .commit();
                    }

                    @Override
                    public void finishActivity() {
                        mFragmentCallbacks.finishActivity();
                    }
                });
            }
            result = true;
        }
        return result;
    }

    /**
     * Nothing is loaded lazily; the background request is issued from initView instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so a later view does not treat a bind-phone screen as still on top.
        // mForgetPassword is kept and checked again in initView.
        mIsBinding = false;
        mGetBackgroundPresenter.detachPresenter();
        // Unbinding comes last, releasing the view references after the presenter is detached.
        unbinder.unbind();
    }
}
