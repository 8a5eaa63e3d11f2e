/*
 * Lets the user choose which server base URL the app builds against, from three fixed build url
 * types or a custom URL typed into an edit box. Each choice is written straight to
 * PreferenceUtils, and the label is re-read from Constants.getBaseUrl() after each change so it
 * shows the resulting address. initView() first installs the spinner and confirm listeners, then
 * restores the stored type into the spinner and the stored custom URL into the edit box, so the
 * screen opens on the saved state.
 */
package com.alrezo.tornado.ui.main.unkonow;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseFragmentWithCallback;
import com.alrezo.tornado.utils.Constants;
import com.alrezo.tornado.utils.PreferenceUtils;
import com.alrezo.tornado.utils.ToastUtil;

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
    /**
     * Spinner labels; their order fixes the position numbers that both the selection switch and
     * the restore switch depend on.
     */
    private String[] mStrings = {"默认", "生产", "内测", "自定义"};

    /**
     * Set in onCreateView and released in onDestroyView; the binding allows one unbind per bind.
     */
    private Unbinder unbinder;

    /**
     * Attaches an empty argument Bundle; the fragment reads no arguments.
     */
    public static IPConfigFragment newInstance() {
        Bundle bundle = new Bundle();
        IPConfigFragment sxmdFragment = new IPConfigFragment();
        sxmdFragment.setArguments(bundle);
        return sxmdFragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ip_config, container, false);
        // Binding must happen before initView(), which uses the bound fields at once.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        mTitleCenter.setText("Modify Base Url");
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mFragmentCallbacks comes from the base class; under IPConfigActivity,
                // finishActivity() simply finishes the activity.
                mFragmentCallbacks.finishActivity();
            }
        });
        mTitleRight.setVisibility(View.GONE);
        ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, mStrings);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerBuild.setAdapter(arrayAdapter);

        mSpinnerBuild.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // spinner positions 0..3 map to stored build url types 0, 1, 2 and -1 (custom)
                switch (position) {
                    case 0:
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
                    // Choosing custom shows the edit box and confirm button; if no custom URL is
                    // stored yet, a default LAN address is both shown and saved, so the custom
                    // type starts out with a stored URL.
                    case 3:
                        PreferenceUtils.setBuildUrlType(-1);
                        mEditTextDiyIp.setVisibility(View.VISIBLE);
                        mButtonConfirm.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(PreferenceUtils.getBuildUrlDiyUrl())) {
                            mEditTextDiyIp.setText("http://192.168.1.106/njf/");
                            // Puts the cursor after the seeded text, at index 25 for this
                            // 25-character address.
                            mEditTextDiyIp.setSelection(mEditTextDiyIp.getText().toString().trim().length());
                            PreferenceUtils.setBuildUrlDiyUrl("http://192.168.1.106/njf/");
                            mTextViewIpContainer.setText(Constants.getBaseUrl());
                        }
                        break;
                    default:
                        break;
                }
                // Runs for every position, so the label refreshes even when the stored URL was
                // already set.
                mTextViewIpContainer.setText(Constants.getBaseUrl());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        mButtonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!TextUtils.isEmpty(mEditTextDiyIp.getText().toString().trim())) {
                    try {
                        URL url = new URL(mEditTextDiyIp.getText().toString().trim());
                        // Stores the parsed URL's string form rather than the raw edit text.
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


        // Restore phase: show the current address, then match the spinner and the input visibility
        // to the stored type.
        mTextViewIpContainer.setText(Constants.getBaseUrl());
        int buildUrlType = PreferenceUtils.getBuildUrlType();
        switch (buildUrlType) {
            case 0:
                mEditTextDiyIp.setVisibility(View.GONE);
                mButtonConfirm.setVisibility(View.GONE);
                // Setting the selection can itself deliver onItemSelected, which writes the same
                // type back to preferences.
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
            case -1:
                mEditTextDiyIp.setVisibility(View.VISIBLE);
                mButtonConfirm.setVisibility(View.VISIBLE);
                mSpinnerBuild.setSelection(3);
                break;
            // An unrecognised stored type leaves the spinner on its default position and both
            // custom controls as laid out.
            default:
                break;
        }
        // Filled last and unconditionally, so the box holds the saved custom URL even while
        // hidden.
        mEditTextDiyIp.setText(PreferenceUtils.getBuildUrlDiyUrl());


    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind would throw IllegalStateException, so this relies on onCreateView having
        // run once for each view.
        unbinder.unbind();
    }
}
