/*
 * Base RecyclerView adapter for rows inflated from adapter_jubao. onCreateViewHolder inflates a
 * row and MyViewHolder looks up its views once, while onBindViewHolder does nothing. getItemCount
 * defers to the abstract ItemCount, so a subclass supplies both the row count and the binding.
 */
package com.alrezo.tornado.adapter.ShouHouManagerAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrezo.tornado.R;

public abstract class BaseJubaoAdapter extends RecyclerView.Adapter<BaseJubaoAdapter.MyViewHolder> {

    private Context context;

    @NonNull
    @Override public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Taken from the parent so the inflater uses the hosting screen's context. Passing false
        // to inflate lets RecyclerView attach the row itself.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_jubao, parent, false);
        return new MyViewHolder(view);
    }

    @Override public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

    }

    @Override public int getItemCount() {
        return ItemCount();
    }

    /**
     * getItemCount calls this on every layout pass, so it should return the current size of the
     * subclass's data.
     */
    public abstract int ItemCount();

    /**
     * Caches the row's child views so binding does not repeat findViewById. The fields are
     * package-visible so subclasses in this package can fill them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llay_item;
        TextView jubao_name, jubao_content,state_pan;
        ImageView img;
        Button cancel_jubao;

        public MyViewHolder(View itemView) {
            super(itemView);
            llay_item = (LinearLayout) itemView.findViewById(R.id.llay_item);
            jubao_name = (TextView) itemView.findViewById(R.id.jubao_name);
            cancel_jubao = (Button) itemView.findViewById(R.id.cancel_jubao);
            img = (ImageView) itemView.findViewById(R.id.img);
            jubao_content = (TextView) itemView.findViewById(R.id.jubao_content);
            state_pan = itemView.findViewById(R.id.state_pan);
        }
    }

}
