/*
 * Shows report reasons as rows of text in a RecyclerView and passes a tap on a row's text to an
 * optional ClickListenter as that row's index. It starts with an empty list, so no rows show until
 * notifyDataChange supplies one. Each row's holder binds its text view through ButterKnife when
 * created.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alrezo.tornado.model.bean.reportreason.ReportReasonContentModel;
import com.alrezo.tornado.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of report reasons. A click on a row's text reports its position.
 */
public class ListDialogFragmentAdapter extends RecyclerView.Adapter<ListDialogFragmentAdapter.MyViewHolder> {
    private Context context;
    private List<ReportReasonContentModel> datasList = new ArrayList<>();
    private ClickListenter clickListenter;
    public interface ClickListenter {
        void clickItem(int position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // context is overwritten from each parent on view creation, so it holds the most recent
        // parent's context.
        context=parent.getContext();
        View view= LayoutInflater.from(context).inflate(R.layout.listdialogfragmentadapter_item,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.txtContent.setText(datasList.get(position).getContent());
        // A fresh listener replaces the previous one on every bind, capturing the index this row
        // had at bind time.
        holder.txtContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; clicks are ignored until one is set.
                if (clickListenter!=null){
                    clickListenter.clickItem(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }

    /**
     * Keeps the given list by reference and redraws every row.
     */
    public void notifyDataChange(List<ReportReasonContentModel> datasList){
        this.datasList=datasList;
        notifyDataSetChanged();
    }

    public void setClickListenter(ClickListenter clickListenter) {
        this.clickListenter = clickListenter;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.txt_content)
        TextView txtContent;
        public MyViewHolder(View itemView) {
            super(itemView);
            // Binding runs in the constructor so txtContent is set before onBindViewHolder reads
            // it.
            ButterKnife.bind(this,itemView);
        }
    }
}
