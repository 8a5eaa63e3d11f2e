/*
 * Shows a list of report entries. Each bind loads the reporter's avatar with Glide and sets the
 * name and content text. It picks the button label by comparing the entry's target user ID with
 * the signed-in user's ID from LauncherActivity.userBean. It then uses the state code to set the
 * status label and to hide the button for settled or cancelled reports. Clicks on the button and
 * on the whole row go to the JubaoItemClickLisenter with the bound position. setItemClickLisenter
 * must be called before any click happens. notiftDataChange swaps in a new list and redraws every
 * row.
 */
package com.alrezo.adapter.ShouHouManagerAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.alrezo.listener.JubaoItemClickLisenter;
import com.alrezo.model.bean.ShouHouManager.JuBao.JuBaoContentDataModel;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.utils.LLog;

import java.util.ArrayList;

public class JubaoAdapter extends BaseJubaoAdapter {

    /**
     * The empty initial list is replaced by the constructor argument, so a null argument leaves
     * the adapter with a null list.
     */
    private ArrayList<JuBaoContentDataModel> datasList = new ArrayList<>();

    /**
     * Kept here because the base class's context is private; Glide needs it during binding.
     */
    private Context context;

    public JubaoAdapter(ArrayList<JuBaoContentDataModel> datasList) {
        this.datasList = datasList;
    }

    private JubaoItemClickLisenter itemClickLisenter;

    @Override
    public BaseJubaoAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Captures the context before delegating, so it is set before the first onBindViewHolder
        // runs.
        context = parent.getContext();
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // The base bind does no work; the call only keeps the override chain intact.
        super.onBindViewHolder(holder, position);

        Glide.with(context).load(datasList.get(position).getUserImage()).into(holder.img);

        holder.jubao_name.setText(datasList.get(position).getUserName());

        holder.jubao_content.setText(datasList.get(position).getContent());

        // Reads a static session object, so the user bean must already be loaded when rows bind.
        int userID = LauncherActivity.userBean.content.userID;

        // Restored to visible on every bind because holders are recycled. A row hidden by state
        // 1–3 would otherwise keep the button gone when reused for a state-0 entry.
        holder.cancel_jubao.setVisibility(View.VISIBLE);

        // A report aimed at the current user shows a contact-the-reporter action; every other
        // report shows cancel-report.
        if (datasList.get(position).getToUserID() == userID) {
            holder.cancel_jubao.setText("联系举报人");
            //举报状态0待确定1成功2失败3我取消举报
        } else {
            holder.cancel_jubao.setText("取消举报");
            //举报状态0待确定1成功2失败3我取消举报
        }

        // State values other than 0–3 leave state_pan with whatever text the recycled holder last
        // had.
        if (datasList.get(position).getState() == 0) {
            holder.state_pan.setText("举报中");
        }

        else if (datasList.get(position).getState() == 1) {

            holder.state_pan.setText("举报成功");
            holder.cancel_jubao.setVisibility(View.GONE);

        } else if (datasList.get(position).getState() == 2) {

            holder.state_pan.setText("举报失败");
            holder.cancel_jubao.setVisibility(View.GONE);

        } else if (datasList.get(position).getState() == 3) {

            holder.state_pan.setText("已取消举报");
            holder.cancel_jubao.setVisibility(View.GONE);

        }

        // Uses the position captured at bind time, so if items are inserted or removed without a
        // rebind, the listener gets a stale index.
        holder.cancel_jubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LLog.e("什么鬼");

                // Throws NullPointerException if no listener was set.
                itemClickLisenter.onItemCancel_Jubao_Click(position);

            }
        });


        holder.llay_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                itemClickLisenter.onItemClick(position);

            }
        });

    }

    @Override
    public int ItemCount() {
        return datasList.size();
    }

    /**
     * Replaces the list reference rather than copying it, then forces a full rebind of all visible
     * rows.
     */
    public void notiftDataChange(ArrayList<JuBaoContentDataModel> datasList) {

        this.datasList = datasList;

        notifyDataSetChanged();
    }

    public void setItemClickLisenter(JubaoItemClickLisenter itemClickLisenter) {

        this.itemClickLisenter = itemClickLisenter;
    }

}
