/*
 * Lists user search results, each with avatar, name, phone, gender icon and an add-friend button.
 * nitifyDataChange sets the rows and the current contact IDs together. On every bind the button
 * starts enabled, then becomes "already friends" when the user's ID is among the contacts, and
 * becomes "sent" when the entry's extend equals HADADD. Because the HADADD check comes last, it
 * wins over the friend check. Tapping an enabled button reports the row's position through
 * ClickLisenter.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.chatuserdata.ChatUserDataContentModel;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class LookupActivityAdapter extends RecyclerView.Adapter<LookupActivityAdapter.MyViewHolder> {

    private Context mContext;
    private List<ChatUserDataContentModel> datasList = new ArrayList<>();
    private ClickLisenter mClickLisenter;

    private List<String> contactList;
    /**
     * The marker compared with an entry's extend; an entry carrying it shows as a request already
     * sent.
     */
    public String HADADD = "HADADD";

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.lookupactivityadapter_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        Glide.with(mContext).load(datasList.get(position).getUserImage()).into(holder.imgPeople);
        // Reset on every bind, because a recycled holder may have been disabled by a friend or
        // sent row.
        holder.txtAdduser.setEnabled(true);
        holder.txtUesrname.setText(datasList.get(position).getUserName());
        holder.txtUseracount.setText(datasList.get(position).getUserPhone());
        // Values other than 1 and 0 leave the background this recycled view already had.
        if (datasList.get(position).getUserGender() == 1) {
            holder.imgSex.setBackgroundResource(R.drawable.boy);
        } else if (datasList.get(position).getUserGender() == 0) {
            holder.imgSex.setBackgroundResource(R.drawable.girl);
        }

        LLog.d("dswrwrwggdgdgdgdgdgdgdgd", "_" + (contactList != null && contactList.contains(datasList.get(position).getUserID())));

        LLog.d("dswrwrwggdgdgdgdgdgdgdgd", "_" + datasList.get(position).getUserID());

        if (contactList != null && contactList.size() > 0) {
            // The ID is turned into a String, because contactList holds strings.
            if (contactList.contains(datasList.get(position).getUserID() + "")) {
                holder.txtAdduser.setText("已经是好友关系");
                holder.txtAdduser.setEnabled(false);
                holder.txtAdduser.setBackgroundResource(R.drawable.btn_grey_circle_8);
            } else {
                holder.txtAdduser.setText("加为好友");
                holder.txtAdduser.setBackgroundResource(R.drawable.btn_blue_circle_4);
            }
        } else {
            holder.txtAdduser.setText("加为好友");
            holder.txtAdduser.setBackgroundResource(R.drawable.btn_blue_circle_4);
        }
        // This check runs after the friend check, so an entry marked HADADD shows "已发送" even for a
        // contact.
        if (datasList.get(position).getExtend() != null) {
            if (datasList.get(position).getExtend().equals(HADADD)) {
                holder.txtAdduser.setText("已发送");
                holder.txtAdduser.setEnabled(false);
                holder.txtAdduser.setBackgroundResource(R.drawable.btn_grey_circle_8);
            }
        }


        // Disabled buttons take no clicks, so clickAdd is called only from rows that still offer
        // adding.
        holder.txtAdduser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickLisenter != null) {
                    mClickLisenter.clickAdd(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RoundImageView imgPeople;
        TextView txtUesrname, txtUseracount, txtAdduser;
        ImageView imgSex;
        LinearLayout llayoutAdduser;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgPeople = (RoundImageView) itemView.findViewById(R.id.img_people);
            txtUesrname = (TextView) itemView.findViewById(R.id.txt_uesrname);
            imgSex = (ImageView) itemView.findViewById(R.id.img_sex);
            txtUseracount = (TextView) itemView.findViewById(R.id.txt_useracount);
            txtAdduser = (TextView) itemView.findViewById(R.id.txt_adduser);
            llayoutAdduser = (LinearLayout) itemView.findViewById(R.id.llayout_adduser);
        }

    }

    /**
     * Keeps both list objects as given; a null or empty contactList shows every user as addable.
     */
    public void nitifyDataChange(List<ChatUserDataContentModel> list, List<String> contactList) {
        datasList = list;
        this.contactList = contactList;
        notifyDataSetChanged();
    }



    public void setClickLisenter(ClickLisenter clickLisenter) {
        mClickLisenter = clickLisenter;
    }

    public interface ClickLisenter {
        void clickAdd(int pos);
    }
}
