/*
 * Base RecyclerView adapter for after-sales order rows: it inflates the adapter_shouhou layout and
 * holds ten of its views in MyViewHolder, looked up by id once per holder. Binding does nothing
 * here, so a subclass overrides onBindViewHolder to populate the fields. The row count comes from
 * the abstract ItemCount(), which getItemCount forwards to unchanged, so the subclass owns both
 * the data list and its size.
 */
package com.alrezo.adapter.ShouHouManagerAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrezo.tornado.R;

public abstract class BaseShouhouAdapter extends RecyclerView.Adapter<BaseShouhouAdapter.MyViewHolder> {

    /**
     * Captured in onCreateViewHolder from the parent view; it is private and unset until the first
     * holder is created.
     */
    private Context context;

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView shop_name;

        ImageView sale_type;

        ImageView shop_img;

        TextView name;

        TextView order_numbers;

        TextView price;

        TextView txt_digit;

        TextView time;

        LinearLayout jump_To_Detail;

        TextView type_state;

        public MyViewHolder(View itemView) {
            super(itemView);

            jump_To_Detail = itemView.findViewById(R.id.jump_To_Detail);

            shop_name = itemView.findViewById(R.id.txt_shop_name);

            sale_type = itemView.findViewById(R.id.sale_type);

            shop_img = itemView.findViewById(R.id.shop_img);

            name = itemView.findViewById(R.id.name);

            order_numbers = itemView.findViewById(R.id.order_numbers);

            price = itemView.findViewById(R.id.price);

            txt_digit = itemView.findViewById(R.id.txt_digit);

            // The casts on time and type_state are redundant with the generic findViewById but
            // harmless.
            time = (TextView) itemView.findViewById(R.id.time);

            type_state = (TextView) itemView.findViewById(R.id.type_state);

        }

    }
        @Override
        public MyViewHolder onCreateViewHolder (ViewGroup parent,int viewType){

            context = parent.getContext();

            // The row is not attached here (false) because RecyclerView attaches it when laying
            // out.
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_shouhou, parent, false);

            MyViewHolder myViewHolder = new MyViewHolder(view);

            return myViewHolder;
        }

        @Override
        public void onBindViewHolder (BaseShouhouAdapter.MyViewHolder holder,int position){

        }

        @Override
        public int getItemCount () {
            return ItemCount();
        }


        /**
         * Subclasses return their list size; getItemCount depends entirely on it.
         */
        public abstract int ItemCount();
    }
