/*
 * Shows a tip dialog with a title, a subtitle and two buttons, built in onCreateView from a layout
 * whose views ButterKnife binds into the annotated fields. Title, subtitle and optional button
 * captions come in through a constructor and are applied only once the view exists. Taps on both
 * buttons go to onClick, which forwards them to whichever of the two listener interfaces the
 * caller set through the setters. onDestroyView releases the bindings made in onCreateView.
 */
package com.alrezo.ui.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alrezo.tornado.R;

public class TipDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Holds the binding returned in onCreateView; onDestroyView calls unbind on it, so it must be
     * set before the view is destroyed.
     */
    Unbinder unbinder;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_subtitle)
    TextView txtSubtitle;
    @BindView(R.id.llayout_title)
    LinearLayout llayoutTitle;
    @BindView(R.id.img_fengexian)
    ImageView imgFengexian;
    @BindView(R.id.txt_dismiss)
    TextView txtDismiss;
    @BindView(R.id.txt_sure)
    TextView txtSure;
    /**
     * Button captions default to empty strings, which onCreateView treats as a sign to keep the
     * layout's own captions.
     */
    private String strTitle, strSubTitle,strLeftBton="",strRightBton="";
    private DialogClickLisenter dialogClickLisenter;
    private DialogClickLisenter2 dialogClickLisenter2;

    public TipDialogFragment() {
    }

    @SuppressLint("ValidFragment")
    public TipDialogFragment(String strTitle, String strSubTitle) {
        this.strTitle = strTitle;
        this.strSubTitle = strSubTitle;
    }
    @SuppressLint("ValidFragment")
    public TipDialogFragment(String strTitle, String strSubTitle,String strLeftBton,String strRightBton) {
        this.strTitle = strTitle;
        this.strSubTitle = strSubTitle;
        this.strLeftBton=strLeftBton;
        this.strRightBton=strRightBton;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requested before inflation because Android accepts window features only before content
        // is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.tipdialog_fragment, container);
        unbinder = ButterKnife.bind(this, view);
        txtTitle.setText(strTitle);
        txtSubtitle.setText(strSubTitle);
        txtDismiss.setOnClickListener(this);
        txtSure.setOnClickListener(this);
        // Both captions are replaced together, but only the left one is tested; for example
        // ("Delete?", "", "No", "Yes") shows No on the dismiss button and Yes on the sure button,
        // while the two-argument constructor leaves the layout text.
        if (strLeftBton.length()!=0){
            txtDismiss.setText(strLeftBton);
            txtSure.setText(strRightBton);
        }
        return view;
    }

    /**
     * 监听事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Dismiss notifies the cancel listener and then closes the dialog. Sure only notifies its
        // listener and leaves the dialog open, so closing it after confirming is up to the
        // listener. If a listener is unset, dismiss still closes the dialog and sure does nothing.
        switch ((v.getId())) {
            case R.id.txt_dismiss:
                if (dialogClickLisenter2 != null) {
                    dialogClickLisenter2.cancleClick();
                }
                dismiss();
                break;
            case R.id.txt_sure:
                if (dialogClickLisenter != null) {
                    dialogClickLisenter.sureClick();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields bound in onCreateView; a second call throws, because the binding
        // refuses to clear itself twice.
        unbinder.unbind();
    }

    public void setDialogClickLisenter(DialogClickLisenter dialogClickLisenter) {
        this.dialogClickLisenter = dialogClickLisenter;
    }

    public void setDialogClickLisenter2(DialogClickLisenter2 dialogClickLisenter2) {
        this.dialogClickLisenter2 = dialogClickLisenter2;
    }

    /**
     * //点击确定
     */
    public interface DialogClickLisenter {
        void sureClick();
    }

    /**
     * //点击取消
     */
    public interface DialogClickLisenter2 {
        void cancleClick();
    }
}
