/*
 * Shows a list of strings in a RecyclerView inside a titleless dialog. When an item is tapped, the
 * position is passed to an optional ClickListenr and the dialog then closes. The list comes in
 * through the constructor. With the no-argument constructor, which the system uses when it
 * rebuilds the fragment, the list stays empty.
 */
package com.alrezo.ui.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alrezo.adapter.RejectReasonListAdapter;
import com.alrezo.tornado.R;
import com.alrezo.utils.LLog;

import java.util.ArrayList;
import java.util.List;

public class RejectReasonListDialogFragment  extends DialogFragment implements RejectReasonListAdapter.ClickListener{

    /**
     * Starts as an empty list, so onCreateView can always hand something to the adapter.
     */
    private List<String> datasList=new ArrayList<>();
    @BindView(R.id.rcview_content)
    RecyclerView rcviewContent;
    Unbinder unbinder;
    private RejectReasonListAdapter rejectReasonListAdapter;
    private ClickListenr clickListenr ;

    public RejectReasonListDialogFragment() {

    }
    /**
     * A null list would make the size() call below throw a NullPointerException.
     */
    @SuppressLint("ValidFragment")
    public RejectReasonListDialogFragment(List<String> datasList){
        this.datasList=datasList;
        LLog.d("RejectReasonListDialogFragment",""+datasList.size());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view=inflater.inflate(R.layout.rejectreasonlistdialogfragment,container);
        unbinder = ButterKnife.bind(this, view);
        rejectReasonListAdapter=new RejectReasonListAdapter();
        rejectReasonListAdapter.setClickListener(this);
        // The layout manager and adapter are set before the data is pushed, so the list can render
        // as soon as the view is attached.
        rcviewContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rcviewContent.setAdapter(rejectReasonListAdapter);
        rejectReasonListAdapter.notifyDataChange(datasList);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void clickItem(int position) {
         // The listener is optional, and dismiss() runs whether or not one is set, so any tap
         // closes the dialog. The listener is called before dismiss(), while the fragment is still
         // attached.
         if(clickListenr!=null){
             clickListenr.clickItem(position);
         }
         dismiss();
    }
    public interface ClickListenr{
        void clickItem(int position);
    }
    public void setClickListenr(ClickListenr clickListenr){
        this.clickListenr=clickListenr;
    }
}
