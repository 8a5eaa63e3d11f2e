/*
 * Deprecated settings page for choosing which base URL the app uses. A spinner maps its four
 * positions to a build URL type stored through PreferenceUtils, and the last position means a
 * custom URL that the user types and confirms. After each change the label shows
 * Constants.getBaseUrl(), so it reflects what the stored type and custom URL resolve to. initView
 * first installs the listeners, then restores the spinner and the custom field from the stored
 * preferences. The back button closes the host through mFragmentCallbacks.
 */
package com.alrezo.ui.main.unkonow;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseFragmentWithCallback;
import com.alrezo.utils.Constants;
import com.alrezo.utils.PreferenceUtils;
import com.alrezo.utils.ToastUtil;

import java.net.MalformedURLException;
import java.net.URL;

@Deprecated
public class IPConfigFragment extends BaseFragmentWithCallback {
    @BindView(R.id.title_back)
    RelativeLayout mTitleBack;
    @BindView(R.id.title_center)
    TextView mTitleCenter;
    @BindView(R.id.title_right)
    RelativeLayout mTitleRight;
    @BindView(R.id.text_view_ip_container)
    TextView mTextViewIpContainer;
    @BindView(R.id.spinner_build)
    AppCompatSpinner mSpinnerBuild;
    @BindView(R.id.edit_text_diy_ip)
    MaterialEditText mEditTextDiyIp;
    @BindView(R.id.button_confirm)
    Button mButtonConfirm;
    @BindView(R.id.relative_layout)
    RelativeLayout mRelativeLayout;
    private Unbinder unbinder;


    /**
     * The index order is the spinner position that the selection switch reads. Index 3 is the
     * custom entry, which is stored as type -1.
     */
    private String[] mStrings = {"默认", "生产", "内测", "自定义"};

    public IPConfigFragment() {
    }

    public static IPConfigFragment newInstance() {

        Bundle args = new Bundle();

        IPConfigFragment fragment = new IPConfigFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ip_config, container, false);
        // The Unbinder is kept so that onDestroyView can clear the view fields bound here.
        unbinder = ButterKnife.bind(this, view);

        initView();
        return view;
    }

    private void initView() {
        mTitleCenter.setText("Modify Base Url");
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragmentCallbacks.finishActivity();
            }
        });
        // The right-hand title action is hidden on this page.
        mTitleRight.setVisibility(View.GONE);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, mStrings);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        mSpinnerBuild.setAdapter(adapter);
        mSpinnerBuild.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
//                        将 spinner 子项的 position 与 BuildUrlType 相对应
                        PreferenceUtils.setBuildUrlType(0);
                        mEditTextDiyIp.setVisibility(View.GONE);
                        mButtonConfirm.setVisibility(View.GONE);
                        break;
                    case 1:
                        PreferenceUtils.setBuildUrlType(1);
                        mEditTextDiyIp.setVisibility(View.GONE);
                        mButtonConfirm.setVisibility(View.GONE);
                        break;
                    case 2:
                        PreferenceUtils.setBuildUrlType(2);
                        mEditTextDiyIp.setVisibility(View.GONE);
                        mButtonConfirm.setVisibility(View.GONE);
                        break;
                    case 3:
                        // Custom is stored as -1, not 3; the restore switch below maps -1 back to
                        // position 3.
                        PreferenceUtils.setBuildUrlType(-1);
                        mEditTextDiyIp.setVisibility(View.VISIBLE);
                        mButtonConfirm.setVisibility(View.VISIBLE);
                        // When no custom URL is stored yet, a preset one is placed in the field
                        // with the cursor at its end and saved at once, so the base URL label has
                        // a custom value to show.
                        if (TextUtils.isEmpty(PreferenceUtils.getBuildUrlDiyUrl())) {
                            mEditTextDiyIp.setText("http://192.168.3.99/njf/");
                            mEditTextDiyIp.setSelection(mEditTextDiyIp.getText().toString().trim().length());
                            PreferenceUtils.setBuildUrlDiyUrl("http://192.168.3.99/njf/");
                            mTextViewIpContainer.setText(Constants.getBaseUrl());
                        }
                        break;
                    default:
                        break;
                }
                // Runs for every position, so the label is refreshed after each preference write.
                mTextViewIpContainer.setText(Constants.getBaseUrl());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mButtonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // java.net.URL only checks that the text parses as a URL with a known protocol. If
                // parsing fails, the exception message is shown and the previous custom URL is
                // kept.
                if (!TextUtils.isEmpty(mEditTextDiyIp.getText().toString().trim())) {
                    try {
                        URL url = new URL(mEditTextDiyIp.getText().toString().trim());
                        PreferenceUtils.setBuildUrlDiyUrl(url.toString());
                        mTextViewIpContainer.setText(Constants.getBaseUrl());
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                        ToastUtil.showToastError(e.getMessage());
                    }
                } else {
                    ToastUtil.showToast("请输入 url");
                }
            }
        });

        mTextViewIpContainer.setText(Constants.getBaseUrl());

        // Restores the page from the stored type. -1 selects the custom position 3 and shows the
        // input, and 0 to 2 select their own positions. Any other stored value changes nothing
        // here.
        switch (PreferenceUtils.getBuildUrlType()) {
            case -1:
                mEditTextDiyIp.setVisibility(View.VISIBLE);
                mButtonConfirm.setVisibility(View.VISIBLE);
                mSpinnerBuild.setSelection(3);
                break;
            case 0:
                mEditTextDiyIp.setVisibility(View.GONE);
                mButtonConfirm.setVisibility(View.GONE);
                mSpinnerBuild.setSelection(0);
                break;
            case 1:
                mEditTextDiyIp.setVisibility(View.GONE);
                mButtonConfirm.setVisibility(View.GONE);
                mSpinnerBuild.setSelection(1);
                break;
            case 2:
                mEditTextDiyIp.setVisibility(View.GONE);
                mButtonConfirm.setVisibility(View.GONE);
                mSpinnerBuild.setSelection(2);
                break;
            default:
                break;
        }
        // Fills the field with the stored custom URL, which may be empty when none has been saved
        // yet.
        mEditTextDiyIp.setText(PreferenceUtils.getBuildUrlDiyUrl());
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields when the view is destroyed, since the fragment itself can
        // outlive its view.
        unbinder.unbind();
    }
}
