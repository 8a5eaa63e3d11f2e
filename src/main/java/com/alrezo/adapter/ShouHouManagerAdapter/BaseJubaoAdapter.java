/*
 * Base RecyclerView adapter for report rows: it inflates the adapter_jubao layout and caches its
 * six child views in MyViewHolder. The base bind step is empty, so a subclass must override
 * onBindViewHolder to fill the holder fields, and getItemCount forwards to the abstract
 * ItemCount() that the subclass supplies.
 */
package com.alrezo.adapter.ShouHouManagerAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrezo.tornado.R;

public abstract class BaseJubaoAdapter extends RecyclerView.Adapter<BaseJubaoAdapter.MyViewHolder> {

    /**
     * Set again on every onCreateViewHolder from the parent. It is private, so subclasses cannot
     * read it and must capture their own.
     */
    private Context context;

    /**
     * Looks up each view once per holder, so later binds reuse the references instead of searching
     * the row again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{

        LinearLayout llay_item;

        TextView jubao_name;

        Button cancel_jubao;

        ImageView img;

        TextView jubao_content;

        TextView state_pan;

        public MyViewHolder(View itemView) {
            super(itemView);

            llay_item = itemView.findViewById(R.id.llay_item);

            jubao_name = itemView.findViewById(R.id.jubao_name);

            cancel_jubao = itemView.findViewById(R.id.cancel_jubao);

            img = itemView.findViewById(R.id.img);

            jubao_content  = itemView.findViewById(R.id.jubao_content);

            state_pan = itemView.findViewById(R.id.state_pan);


        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        context = parent.getContext();

        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // parent still lets the row's layout params resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_jubao,parent,false);

        MyViewHolder viewHolder = new MyViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return ItemCount();
    }


    /**
     * The only count source for getItemCount; it must return the size of whatever list the
     * subclass binds from.
     */
    public abstract  int ItemCount();
}
