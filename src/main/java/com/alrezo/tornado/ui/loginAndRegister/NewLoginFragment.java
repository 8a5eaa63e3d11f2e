/*
 * Code-login screen that swaps child login fragments inside one container and tracks two sub-steps
 * that sit on the child back stack. onCreate reads needFinish and builds a background presenter.
 * onCreateView binds views and calls initView, which requests the background, wires the back arrow
 * and the mode toggle, and adds the code-login fragment when the container is empty. The password
 * form's callbacks push a phone-binding or a forgot-password code fragment and set mIsBinding or
 * mForgetPassword. isBinding and isForgetPassword consume those flags when back is pressed.
 */
package com.alrezo.tornado.ui.loginAndRegister;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.GetBackgroundView;
import com.alrezo.tornado.model.bean.OpenValue;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.GetBackgroundPresenter;
import com.alrezo.tornado.ui.base.BaseFragmentWithCallback;
import com.alrezo.tornado.utils.LLog;

/**
 * 已废除 此为验证码登录
 */
@Deprecated
public class NewLoginFragment extends BaseFragmentWithCallback {

    private static final String ARGS_NEED_FINISH = "ARGS_NEED_FINISH";
    private static final String TAG = NewLoginFragment.class.getSimpleName();

    private Unbinder unbinder;
    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.frame_layout_container)
    FrameLayout mFrameLayoutContainer;
    @BindView(R.id.text_view_right)
    TextView mTextViewRight;
    @BindView(R.id.image_view)
    ImageView mImageView;

    /**
     * Cached child fragments reused across toggles. Each is created lazily and given callbacks
     * only when getCallbacks() returns null, so an existing listener is not replaced on every
     * switch.
     */
    private FragmentLoginVerificationCode mFragmentLoginVerificationCode;
    private FragmentLoginPassword mFragmentLoginPassword;
    private GetBackgroundPresenter mGetBackgroundPresenter;
    /**
     * Passed to every child fragment created here. It is true unless the arguments say otherwise.
     */
    private boolean mNeedFinish;
    /**
     * Set when a phone-binding code fragment is pushed from the password form. It is cleared by
     * isBinding or onDestroyView.
     */
    private boolean mIsBinding;
    /**
     * Set when a forgot-password code fragment is pushed and cleared only by isForgetPassword. It
     * therefore survives onDestroyView and makes initView skip the background request.
     */
    private boolean mForgetPassword;

    /**
     * 得到需要完成登录
     *
     * @param needFinish 需要结束
     * @return {@link NewLoginFragment}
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
        // Defaults to true when the key is absent from the arguments.
        mNeedFinish = getArguments().getBoolean(ARGS_NEED_FINISH, true);
        // The presenter lives as long as the fragment but is detached in onDestroyView. Its
        // failure handler only logs the message under TAG.
        mGetBackgroundPresenter = new GetBackgroundPresenter(new GetBackgroundView() {

            @Override
            public void onSuccess(BaseModel baseModel) {
                if (!TextUtils.isEmpty(baseModel.getContent())) {
                    //todo 设置背景
                }
            }

            @Override
            public void onFailure(String msg) {
                LLog.d(TAG, msg);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_login, container, false);
        // Binding must happen before initView, because initView sets listeners and text on the
        // bound fields. The Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        initView();

        return view;
    }

    private void initView() {
        // The background is requested only outside the forgot-password step. For example, if the
        // view is rebuilt while that step is open, no request is made.
        if (!mForgetPassword) {
            mGetBackgroundPresenter.getBackground();
        }

        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow mirrors the activity's onBackPressed. A pop undoes a binding or
                // forgot-password step; otherwise the host activity is asked to finish.
                if (isBinding()) {
                    getChildFragmentManager().popBackStack();
                } else if (isForgetPassword()) {
                    getChildFragmentManager().popBackStack();
                } else {
                    mFragmentCallbacks.finishActivity();
                }
            }
        });

        // The initial label matches the code form that is added at the end of initView.
        mTextViewRight.setText("密码登录");
        mTextViewRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden using the label's window token before the forms are
                // swapped.
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(mTextViewRight.getWindowToken(), 0);
                }

                // The label text doubles as the mode flag. It starts as 密码登录 with the code form
                // shown. A click on a label without 免 switches to the password form and sets
                // 免密码登录; the next click finds 免 and switches back. The label therefore always
                // names the form the next click will show.
                if (mTextViewRight.getText().toString().contains("免")) {
                    mTextViewRight.setText("密码登录");

                    if (mFragmentLoginVerificationCode == null) {
                        mFragmentLoginVerificationCode = FragmentLoginVerificationCode.newInstance(mNeedFinish, false, null, false);
                    }
                    // A fragment that was restored or created elsewhere may lack callbacks, so
                    // they are attached here before it is shown.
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

                    // A plain replace without addToBackStack, so back does not undo a mode switch
                    // and instead reaches the activity.
                    getChildFragmentManager().beginTransaction()
                            .replace(R.id.frame_layout_container, mFragmentLoginVerificationCode)
                            .commit();
                } else {
                    mTextViewRight.setText("免密码登录");

                    // Created once and reused afterwards, so the needFinish it carries is fixed at
                    // first creation.
                    if (mFragmentLoginPassword == null) {
                        mFragmentLoginPassword = FragmentLoginPassword.newInstance(mNeedFinish);
                    }

                    if (mFragmentLoginPassword.getCallbacks() == null) {
                        mFragmentLoginPassword.setCallbacks(new FragmentLoginPassword.Callbacks() {
                            @Override
                            public void onRegister() {
                                // Register goes to the cached code-login fragment in the same way
                                // the toggle does, resetting the label to match that form.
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
                                // The flag is set before newInstance, so the new fragment receives
                                // true as its fourth argument. The cached code fragment gets false
                                // there.
                                mForgetPassword = true;

                                mTextViewRight.setVisibility(View.GONE);
                                mImageView.setVisibility(View.GONE);
                                // A fresh instance rather than the cached one: it is pushed under
                                // its own back-stack name, and popping that entry removes it
                                // again.
                                FragmentLoginVerificationCode fragmentLoginVerificationCode = FragmentLoginVerificationCode.newInstance(mNeedFinish, false, null, mForgetPassword);
                                getChildFragmentManager().beginTransaction()
                                        .replace(R.id.frame_layout_container, fragmentLoginVerificationCode)
                                        .addToBackStack("onForgotPassWord")
                                        .commit();
                            }

                            @Override
                            public void onBindPhone(OpenValue openValue) {
                                mTextViewRight.setVisibility(View.GONE);
                                // Only the right label is hidden here, while isBinding later shows
                                // both the label and the image.
                                mIsBinding = true;

                                // The second argument true and the OpenValue select the binding
                                // flow in this instance.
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

                    // Like the code form, the password form is swapped in without a back-stack
                    // entry.
                    getChildFragmentManager().beginTransaction()
                            .replace(R.id.frame_layout_container, mFragmentLoginPassword)
                            .commit();
                }
            }
        });

        // After recreation the container may already hold a restored child, so one is only added
        // when none exists. The field takes that child only when it is the code-login fragment.
        Object restoredFragment = getChildFragmentManager().findFragmentById(R.id.frame_layout_container);
        if (restoredFragment instanceof FragmentLoginVerificationCode) {
            mFragmentLoginVerificationCode = (FragmentLoginVerificationCode) restoredFragment;
        }
        if (restoredFragment == null) {
            // Callbacks are attached here only to this freshly created fragment.
            mFragmentLoginVerificationCode = FragmentLoginVerificationCode.newInstance(mNeedFinish, false, null, false);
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
            // add rather than replace, because this branch runs only when the container is empty.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.frame_layout_container, mFragmentLoginVerificationCode)
                    .commit();
        }
    }

    /**
     * Not a pure getter. When the binding flag is set, it clears the flag, shows the label and
     * image again, re-attaches the password form's callbacks if they are missing, and returns true
     * so the caller pops the back stack. Otherwise it returns false and changes nothing.
     */
    public boolean isBinding() {
        if (mIsBinding) {
            mIsBinding = false;

            mTextViewRight.setVisibility(View.VISIBLE);
            mImageView.setVisibility(View.VISIBLE);

            // These callbacks repeat the set built in initView, so the password form regains
            // register, forgot-password and bind-phone handling after the pop.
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
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same consume-on-read pattern as isBinding, applied to the forgot-password flag. It restores
     * the label and image that onForgetPassword hid and gives the password form callbacks if it
     * has none.
     */
    public boolean isForgetPassword() {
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
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        // mIsBinding is reset because the binding step is tied to this view. unbind nulls the view
        // fields, so anything that touches them, including isBinding and isForgetPassword, must
        // run while the view exists.
        super.onDestroyView();
        mIsBinding = false;
        mGetBackgroundPresenter.detachPresenter();
        unbinder.unbind();
    }
}
