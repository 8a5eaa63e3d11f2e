// Stand-in for the IM demo modules of the Tencent IM SDK (com.tencent.qcloud, not served): a dialog that lists choices and reports the tapped one.
package com.tencent.qcloud.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class ListPickerDialog extends DialogFragment {
    private String[] list = new String[0];
    private DialogInterface.OnClickListener listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext()).setItems(list, listener).create();
    }

    public void show(String[] list, FragmentManager fragmentManager, DialogInterface.OnClickListener listener) {
        this.list = list;
        this.listener = listener;
        show(fragmentManager, "ListPickerDialog");
    }
}
