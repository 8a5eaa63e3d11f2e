/*
 * Lists reason strings as tappable rows in a RecyclerView. notifyDataChange supplies the list, and
 * setClickListener supplies the listener that receives a tapped row's position. The list starts
 * empty, so no rows are drawn until notifyDataChange is called.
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

import com.alrezo.tornado.R;

import java.util.ArrayList;
import java.util.List;

public class RejectReasonListAdapter extends RecyclerView.Adapter<RejectReasonListAdapter.MyViewHolder> {

    private Context context;
    private ClickListener clickListener;
    private List<String> datasList = new ArrayList<>();

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent on each holder creation and only used to get an
        // inflater.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.rejectreasonlistadapter_item,
                parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.txtContent.setText(datasList.get(position));
        // A click listener is attached only if one is set at bind time. Rows bound before
        // setClickListener respond to taps only after they are bound again.
        if (clickListener != null) {
            holder.txtContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.clickItem(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_content)
        TextView txtContent;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * The parameter is a raw List, but setText reads each element as a String. Every element must
     * therefore be a String, or binding that row fails.
     */
    public void notifyDataChange(List datasList) {
        this.datasList = datasList;
        notifyDataSetChanged();
    }

    /**
     * Setting the listener does not rebind rows already on screen.
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        public void clickItem(int position);
    }
}
