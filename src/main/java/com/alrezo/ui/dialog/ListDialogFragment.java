/*
 * Lists report reasons in a title-less dialog and returns the tapped reason's content text and
 * category ID to a ClickListenter. The list arrives through the constructor and is handed to
 * ListDialogFragmentAdapter once the views are bound. A tap looks up the item in that same list by
 * position, forwards it if a listener is set, and dismisses the dialog. onDestroyView releases the
 * bindings made in onCreateView.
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

import com.alrezo.adapter.ListDialogFragmentAdapter;
import com.alrezo.model.bean.reportreason.ReportReasonContentModel;
import com.alrezo.tornado.R;

import java.util.List;

public class ListDialogFragment extends DialogFragment {
    @BindView(R.id.rcview_content)
    RecyclerView rcviewContent;
    Unbinder unbinder;

    private ListDialogFragmentAdapter listDialogFragmentAdapter;

    /**
     * Passed to the adapter and read again by position in the click handler, so positions in the
     * two must match.
     */
    private List<ReportReasonContentModel> datasList;

    private ClickListenter clickListenter;

    /**
     * Leaves datasList null, so the adapter receives null.
     */
    public ListDialogFragment() {

    }

    @SuppressLint("ValidFragment")
    public ListDialogFragment(List<ReportReasonContentModel> datasList) {
        this.datasList = datasList;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.listdialogfragment, container);
        unbinder = ButterKnife.bind(this, view);
        listDialogFragmentAdapter = new ListDialogFragmentAdapter();
        rcviewContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rcviewContent.setAdapter(listDialogFragmentAdapter);
        listDialogFragmentAdapter.notifyDataChange(datasList);
        listDialogFragmentAdapter.setClickListenter(new ListDialogFragmentAdapter.ClickListenter() {
            @Override
            public void clickItem(int postion) {
                if (clickListenter != null) {
                    clickListenter.clickItem(datasList.get(postion).getContent(), datasList.get(postion).getInformCategoryID());
                }
                dismiss();
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void setClickListenter(ClickListenter clickListenter) {
        this.clickListenter = clickListenter;
    }

    public interface ClickListenter {
        void clickItem(String string, int typeID);
    }
}
