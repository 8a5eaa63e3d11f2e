/*
 * Shows a given list of report reasons and, on a tap, returns that reason's content text and
 * category id to an optional listener before closing. The list arrives only through the
 * one-argument constructor; onCreateView creates the adapter, binds it to the list view, hands it
 * the list and wires item taps. The adapter reports a position, which indexes the same list.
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
import com.alrezo.tornado.adapter.ListDialogFragmentAdapter;
import com.alrezo.tornado.model.bean.reportreason.ReportReasonContentModel;

import java.util.List;

public class ListDialogFragment extends DialogFragment {
    /**
     * Null when the no-argument constructor was used; it is handed to the adapter as it stands.
     */
    private List<ReportReasonContentModel> datasList;
    private ClickListenter clickListenter;
    private ListDialogFragmentAdapter listDialogFragmentAdapter;
    RecyclerView rcviewContent;

    public ListDialogFragment(List<ReportReasonContentModel> datasList) {
        this.datasList = datasList;
    }

    public ListDialogFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = inflater.inflate(R.layout.listdialogfragment, container);
        initViews(inflate);
        listDialogFragmentAdapter = new ListDialogFragmentAdapter();
        rcviewContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rcviewContent.setAdapter(listDialogFragmentAdapter);
        // The adapter gets the same list object that the tap handler below indexes, so positions
        // line up.
        listDialogFragmentAdapter.notifyDataChange(datasList);
        listDialogFragmentAdapter.setClickListenter(new ListDialogFragmentAdapter.ClickListenter() {
            @Override
            public void clickItem(int position) {
                if (clickListenter != null) {
                    // Position is resolved against datasList to get both the content text and
                    // getInformCategoryID for the tapped reason.
                    clickListenter.clickItem(datasList.get(position).getContent(), datasList.get(position).getInformCategoryID());
                }
                // Closes after every tap, whether or not a listener is set.
                ListDialogFragment.this.dismiss();
            }
        });
        return inflate;
    }

    private void initViews(View inflate) {
        rcviewContent = inflate.findViewById(R.id.rcview_content);
    }

    public void setClickListenter(ClickListenter clickListenter){
        this.clickListenter = clickListenter;
    }

    public interface ClickListenter{
        void clickItem(String content, int informCategoryID);
    }
}
