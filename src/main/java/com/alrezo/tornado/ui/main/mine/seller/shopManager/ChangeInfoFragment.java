/*
 * A deprecated dialog for editing a single text value: it shows a title, uses the tip as the input
 * hint and hands non-empty text to a listener when the user confirms. Values come either from the
 * two-argument constructor or from the arguments Bundle built by newInstance, which onCreate
 * copies into the fields. The listener must be set through setChangeInfoFragmentClickLisenter
 * before the user taps confirm, because the confirm handler calls it without a null check.
 */
package com.alrezo.tornado.ui.main.mine.seller.shopManager;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alrezo.tornado.R;
import com.alrezo.tornado.utils.ToastUtil;

@Deprecated()
public class ChangeInfoFragment extends DialogFragment {
    private static final String ARG_TITLE = "arg_title";
    private static final String ARG_TIP = "arg_tip";
    private static final String ARG_INPUT_TYPE = "arg_input_type";
    private String mTitle;
    private String mTip;
    private int mInputType;
    TextView txtTitle;
    EditText etxtContent;
    TextView txtDismiss;
    TextView txtSure;
    private ChangeInfoFragmentClickLisenter changeInfoFragmentClickLisenter;

    /**
     * Sets title and tip directly; with no arguments Bundle, onCreate leaves them as given and
     * mInputType stays 0.
     */
    public ChangeInfoFragment(String title, String tip) {
        this.mTitle = title;
        this.mTip = tip;
    }

    /**
     * Stores the values in the arguments Bundle, which Android keeps when it recreates the
     * fragment through the no-argument constructor.
     */
    public static ChangeInfoFragment newInstance(String title, String tip, int inputType) {
        ChangeInfoFragment ChangeInfoFragment = new ChangeInfoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_TIP, tip);
        args.putInt(ARG_INPUT_TYPE, inputType);
        ChangeInfoFragment.setArguments(args);
        return ChangeInfoFragment;
    }

    public ChangeInfoFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTitle = getArguments().getString(ARG_TITLE);
            mTip = getArguments().getString(ARG_TIP);
            mInputType = getArguments().getInt(ARG_INPUT_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_info, container, false);
        initViews(view);
        txtTitle.setText(mTitle);
        etxtContent.setHint(mTip);
        // A value of 0 keeps the input type from the layout; any other value, such as a
        // combination of InputType flags, replaces it.
        if (mInputType != 0) {
            etxtContent.setInputType(mInputType);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listeners are attached here, after onCreateView has bound the views through
        // initViews.
        txtDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });
        txtSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the length is checked, so a single space counts as content. Empty text
                // shows a toast and leaves the dialog open.
                if (etxtContent.getText().toString().length()>0){
                    changeInfoFragmentClickLisenter.sureClick(etxtContent.getText().toString());
                    dismiss();
                }else{
                    ToastUtil.showToast("请输入内容");
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initViews(View view) {

        txtTitle = view.findViewById(R.id.txt_title);
        etxtContent = view.findViewById(R.id.etxt_content);
        txtDismiss = view.findViewById(R.id.txt_dismiss);
        txtSure = view.findViewById(R.id.txt_sure);
    }

    public void setChangeInfoFragmentClickLisenter(ChangeInfoFragmentClickLisenter changeInfoFragmentClickLisenter) {
        this.changeInfoFragmentClickLisenter = changeInfoFragmentClickLisenter;
    }

    public interface ChangeInfoFragmentClickLisenter {
        void sureClick(String newContent);
    }
}
