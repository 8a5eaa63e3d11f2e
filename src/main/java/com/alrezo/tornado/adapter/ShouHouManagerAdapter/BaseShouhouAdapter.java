/*
 * Base RecyclerView adapter for rows inflated from adapter_shouhou. Rows are inflated here and
 * binding is left empty. The row count comes from the abstract ItemCount, which a subclass must
 * implement along with its own binding.
 */
package com.alrezo.tornado.adapter.ShouHouManagerAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrezo.tornado.R;

public abstract class BaseShouhouAdapter extends RecyclerView.Adapter<BaseShouhouAdapter.MyViewHolder> {

    private Context context;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Inflated with attachToRoot false, since RecyclerView adds the returned view to the
        // parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_shouhou, parent, false);


        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseShouhouAdapter.MyViewHolder holder, final int position) {

    }

    @Override
    public int getItemCount() {
        return ItemCount();
    }

    /**
     * getItemCount returns this value unchanged, so it must track the subclass's list and be
     * followed by a notify call whenever that list changes.
     */
    public abstract int ItemCount();

    /**
     * Looks up each child view once when the row is created. shop_name reads txt_shop_name, while
     * every other field reads the view ID of the same name.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout jump_To_Detail;
        TextView shop_name, name, order_numbers, price, txt_digit, time, type_state;
        ImageView shop_img, sale_type;

        public MyViewHolder(View itemView) {
            super(itemView);
            jump_To_Detail = (LinearLayout) itemView.findViewById(R.id.jump_To_Detail);
            shop_name = (TextView) itemView.findViewById(R.id.txt_shop_name);
            sale_type = (ImageView) itemView.findViewById(R.id.sale_type);
            shop_img = (ImageView) itemView.findViewById(R.id.shop_img);
            name = (TextView) itemView.findViewById(R.id.name);
            order_numbers = (TextView) itemView.findViewById(R.id.order_numbers);
            price = (TextView) itemView.findViewById(R.id.price);
            txt_digit = (TextView) itemView.findViewById(R.id.txt_digit);
            time = (TextView) itemView.findViewById(R.id.time);
            type_state = (TextView) itemView.findViewById(R.id.type_state);

        }
    }

}
