/*
 * Shows a title-less password dialog with sure and cancel buttons. Each button calls the matching
 * listener method and then dismisses. Because sureClick runs before dismiss, the caller can still
 * read the public etInputPsw while the views are bound.
 */
package com.alrezo.tornado.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alrezo.tornado.R;

public class InputPswToGetCashDialogFragment extends DialogFragment {
    Unbinder unbinder;

    private DialogClickLisenter dialogClickLisenter;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.et_input_psw)
    public EditText etInputPsw;

    @OnClick(R.id.btn_sure)
    void clicksure() {
        // setDialogClickLisenter must be called before a button is pressed, since the listener is
        // used here without a check.
        dialogClickLisenter.sureClick();
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.inputpswdialogfragment, container);
        // The returned unbinder is kept for onDestroyView, which clears the bound views and click
        // listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 设置内容点击监听
     */
    public void setDialogClickLisenter(DialogClickLisenter dialogClickLisenter) {
        this.dialogClickLisenter = dialogClickLisenter;
    }

    @OnClick(R.id.btn_cancel)
    public void onViewClicked() {
        // Cancel also notifies the listener before dismissing, so the owner can react to the
        // dialog being closed this way.
        dialogClickLisenter.cancleClick();
        dismiss();
    }

    public interface DialogClickLisenter {
        void sureClick();

        void cancleClick();
    }
}
