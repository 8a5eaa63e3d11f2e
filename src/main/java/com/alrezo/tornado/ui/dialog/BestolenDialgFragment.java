/*
 * Shows a title-less dialog whose single text view dismisses it when clicked. The views are bound
 * in onCreateView and unbound in onDestroyView.
 */
package com.alrezo.tornado.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alrezo.tornado.R;

public class BestolenDialgFragment extends DialogFragment {
    Unbinder unbinder;

    private DialogClickLisenter dialogClickLisenter;
    @BindView(R.id.txt_click)
    TextView txtClick;

    @OnClick(R.id.txt_click)
    void clicka() {
        dismiss();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be requested before the content is added, so this runs before
        // inflating and returning the view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.bestolendialgfragment, container);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears txtClick and its click listener; unbinder is assigned in onCreateView, which runs
        // before this.
        unbinder.unbind();
    }

    /**
     * 设置内容点击监听
     */
    public void setDialogClickLisenter(DialogClickLisenter dialogClickLisenter) {
        this.dialogClickLisenter = dialogClickLisenter;
    }

    public interface DialogClickLisenter {
        void sureClick();
    }
}
