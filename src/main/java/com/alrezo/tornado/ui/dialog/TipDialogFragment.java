/*
 * Shows a title-less confirm dialog with a title, a subtitle and two buttons whose labels can be
 * overridden. The left button calls DialogClickLisenter2.cancleClick and dismisses the dialog. The
 * right button calls DialogClickLisenter.sureClick and leaves the dialog open, so the caller must
 * dismiss it if needed. Each listener is set on its own and may stay null.
 */
package com.alrezo.tornado.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alrezo.tornado.R;

@Deprecated
public class TipDialogFragment extends DialogFragment implements View.OnClickListener {
    private String strTitle;
    private String strSubTitle;
    private DialogClickLisenter dialogClickLisenter;
    private DialogClickLisenter2 dialogClickLisenter2;
    TextView txtTitle;
    TextView txtSubtitle;
    LinearLayout llayoutTitle;
    ImageView imgFengexian;
    TextView txtDismiss;
    TextView txtSure;
    /**
     * Empty defaults keep the labels from the layout; only the four-argument constructor replaces
     * them.
     */
    private String strLeftBton = "";
    private String strRightBton = "";

    public TipDialogFragment(String strTitle, String strSubTitle) {
        this.strTitle = strTitle;
        this.strSubTitle = strSubTitle;
    }

    public TipDialogFragment(String strTitle, String strSubTitle, String strLeftBton, String strRightBton) {
        this.strTitle = strTitle;
        this.strSubTitle = strSubTitle;
        this.strLeftBton = strLeftBton;
        this.strRightBton = strRightBton;
    }

    /**
     * Leaves the title and subtitle null, so both text views show empty text.
     */
    public TipDialogFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.tipdialog_fragment, container);
        initViews(view);
        txtTitle.setText(strTitle);
        txtSubtitle.setText(strSubTitle);
        txtDismiss.setOnClickListener(this);
        txtSure.setOnClickListener(this);
        // Only the left label is tested, and then both are applied. For example, ("OK", "") leaves
        // the right button with empty text.
        if (strLeftBton.length() != 0) {
            txtDismiss.setText(strLeftBton);
            txtSure.setText(strRightBton);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        // One listener serves both buttons, so the clicked view's id picks the branch.
        int id = v.getId();
        if (id == R.id.txt_dismiss) {
            if (dialogClickLisenter2 != null) {
                dialogClickLisenter2.cancleClick();
            }
            dismiss();
        } else if (id == R.id.txt_sure) {
            if (dialogClickLisenter != null) {
                dialogClickLisenter.sureClick();
            }
        }
    }

    private void initViews(View view) {
        txtTitle = view.findViewById(R.id.txt_title);
        txtSubtitle = view.findViewById(R.id.txt_subtitle);
        llayoutTitle = view.findViewById(R.id.llayout_title);
        imgFengexian = view.findViewById(R.id.img_fengexian);
        txtDismiss = view.findViewById(R.id.txt_dismiss);
        txtSure = view.findViewById(R.id.txt_sure);
    }

    public void setDialogClickLisenter(DialogClickLisenter dialogClickLisenter) {

        this.dialogClickLisenter = dialogClickLisenter;
    }

    public void setDialogClickLisenter2(DialogClickLisenter2 dialogClickLisenter2) {

        this.dialogClickLisenter2 = dialogClickLisenter2;
    }

    /**
     * Kept separate from DialogClickLisenter2, so a caller can handle confirm without handling
     * cancel.
     */
    public interface DialogClickLisenter {
        void sureClick();
    }

    public interface DialogClickLisenter2 {
        void cancleClick();
    }
}
