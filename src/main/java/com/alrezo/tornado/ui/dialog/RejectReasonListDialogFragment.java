/*
 * Shows a list of reason strings in a RecyclerView inside a title-less dialog. Tapping a row
 * passes its adapter position to the optional ClickListenr and then dismisses the dialog. The list
 * comes from the constructor and is handed to the adapter in onCreateView; the no-arg constructor
 * gives an empty list.
 */
package com.alrezo.tornado.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.RejectReasonListAdapter;
import com.alrezo.tornado.utils.LLog;

import java.util.ArrayList;
import java.util.List;

public class RejectReasonListDialogFragment extends DialogFragment implements RejectReasonListAdapter.ClickListener {
    private ClickListenr clickListenr;
    RecyclerView rcviewContent;
    private RejectReasonListAdapter rejectReasonListAdapter;
    private List<String> datasList;

    /**
     * The list is stored by reference and its size is logged, so passing null throws here.
     */
    public RejectReasonListDialogFragment(List<String> datasList) {
        this.datasList = datasList;
        LLog.d("RejectReasonListDialogFragment", datasList.size() + "");
    }

    public RejectReasonListDialogFragment() {
        datasList = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.rejectreasonlistdialogfragment, container);
        initViews(view);
        rejectReasonListAdapter = new RejectReasonListAdapter();
        // The fragment listens to its own adapter and relays clicks outward through clickItem.
        rejectReasonListAdapter.setClickListener(this);
        rcviewContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rcviewContent.setAdapter(rejectReasonListAdapter);
        // Runs on every view creation, so a recreated view is filled again from the same list
        // reference.
        rejectReasonListAdapter.notifyDataChange(datasList);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void clickItem(int position) {
        if (clickListenr != null) {
            clickListenr.clickItem(position);
        }
        dismiss();
    }

    private void initViews(View view) {
        rcviewContent = view.findViewById(R.id.rcview_content);
    }

    public interface ClickListenr {
        void clickItem(int position);
    }

    /**
     * Set before the user taps; null means taps only dismiss.
     */
    public void setClickListenr(ClickListenr clickListenr) {
        this.clickListenr = clickListenr;
    }
}
