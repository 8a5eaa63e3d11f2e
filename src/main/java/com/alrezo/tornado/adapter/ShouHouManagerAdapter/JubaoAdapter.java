/*
 * Fills adapter_jubao rows from a list of JuBaoContentDataModel items and forwards taps to a
 * JubaoItemClickLisenter. Each bind loads the user image with Glide and sets the name and content.
 * It then picks the button text by comparing the item's ToUserID with the ID from
 * FengViewModel.getUserBean(), and sets the status text from the item's state. notiftDataChange
 * swaps the list and rebinds every row, and setItemClickLisenter must be called before a button or
 * row is tapped.
 */
package com.alrezo.tornado.adapter.ShouHouManagerAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.listener.JubaoItemClickLisenter;
import com.alrezo.tornado.model.bean.ShouHouManager.JuBao.JuBaoContentDataModel;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.LLog;

import java.util.ArrayList;

public class JubaoAdapter extends BaseJubaoAdapter {

    private Context context;
    private ArrayList<JuBaoContentDataModel> datasList = new ArrayList<>();
    private JubaoItemClickLisenter itemClickLisenter;

    public JubaoAdapter(ArrayList<JuBaoContentDataModel> datasList) {
        this.datasList = datasList;
    }

    @NonNull @Override public BaseJubaoAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored because onBindViewHolder needs it for Glide, and RecyclerView creates a holder
        // before it binds one.
        context = parent.getContext();
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override public void onBindViewHolder(@NonNull BaseJubaoAdapter.MyViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        Glide.with(context).load(datasList.get(position).getUserImage()).into(holder.img);
        holder.jubao_name.setText(datasList.get(position).getUserName());
        holder.jubao_content.setText(datasList.get(position).getContent());
        int firstUserId = FengViewModel.getUserBean().getUserID();
        // Reset to visible on every bind because states 1 to 3 hide the button, and a recycled
        // holder would otherwise keep it hidden.
        holder.cancel_jubao.setVisibility(View.VISIBLE);
        // If the item's ToUserID equals that ID, the button reads "contact the reporter";
        // otherwise it reads "cancel report".
        if (datasList.get(position).getToUserID() == firstUserId) {
            holder.cancel_jubao.setText("联系举报人");
        } else {
            holder.cancel_jubao.setText("取消举报");
        }

        // State 0 shows "reporting"; states 1, 2 and 3 show success, failure and cancelled and
        // hide the button. Any other value changes neither view here.
        if (datasList.get(position).getState() == 0) {
            holder.state_pan.setText("举报中");
        } else if (datasList.get(position).getState() == 1) {
            holder.state_pan.setText("举报成功");
            holder.cancel_jubao.setVisibility(View.GONE);
        } else if (datasList.get(position).getState() == 2) {
            holder.state_pan.setText("举报失败");
            holder.cancel_jubao.setVisibility(View.GONE);
        } else if (datasList.get(position).getState() == 3) {
            holder.state_pan.setText("已取消举报");
            holder.cancel_jubao.setVisibility(View.GONE);
        }

        // Both listeners capture the position at bind time. notifyDataSetChanged rebinds the rows,
        // so the captured value is refreshed after the list is swapped.
        holder.cancel_jubao.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                LLog.e("什么鬼");
                itemClickLisenter.onItemCancel_Jubao_Click(position);
            }
        });
        holder.llay_item.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                itemClickLisenter.onItemClick(position);
            }
        });
    }

    @Override public int ItemCount() {
        return datasList.size();
    }

    public void notiftDataChange(ArrayList<JuBaoContentDataModel> datasList) {
        this.datasList = datasList;
        notifyDataSetChanged();
    }

    public void setItemClickLisenter(JubaoItemClickLisenter itemClickLisenter) {
        this.itemClickLisenter = itemClickLisenter;
    }
}
