package com.alrezo.tornado.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Asks to confirm a delete; the title names what is deleted. Confirming calls
 * {@link DialogClickLisenter#deleteCollect()}.
 */
public class DeleteDialogFragment extends DialogFragment {
    private static final String ARGS_TITLE = "args_title";

    private DialogClickLisenter mDialogClickLisenter;

    /**
     * The framework recreates the dialog through this constructor, and the arguments come back on
     * their own.
     */
    public DeleteDialogFragment() {
    }

    /**
     * The title lives in the arguments, so it survives recreation. The listener is a plain field
     * and is not restored, so after recreation confirming does nothing until it is set again.
     */
    public DeleteDialogFragment(String title) {
        Bundle args = new Bundle();
        args.putString(ARGS_TITLE, title);
        setArguments(args);
    }

    public void setDialogClickLisenter(DialogClickLisenter lisenter) {
        mDialogClickLisenter = lisenter;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Missing arguments or a missing title fall back to the default message.
        String title = getArguments() != null ? getArguments().getString(ARGS_TITLE, "删除") : "删除";
        return new AlertDialog.Builder(requireContext())
                .setMessage(title)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (mDialogClickLisenter != null) {
                        mDialogClickLisenter.deleteCollect();
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    public interface DialogClickLisenter {
        void deleteCollect();
    }
}
