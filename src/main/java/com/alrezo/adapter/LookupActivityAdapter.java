/*
 * Lists users found by a lookup, each with an add-friend button. The button's label, colour and
 * enabled state come from the contact list and from each entry's extend marker. nitifyDataChange
 * swaps in both lists and redraws. onBindViewHolder first applies the contact check and then the
 * HADADD marker, and the marker wins because it is applied last. A tap on the button reports the
 * row position to the ClickLisenter.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alrezo.model.bean.chatuserdata.ChatUserDataContentModel;
import com.alrezo.tornado.R;
import com.alrezo.utils.LLog;
import com.alrezo.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class LookupActivityAdapter extends RecyclerView.Adapter<LookupActivityAdapter.MyViewHolder> {
    private List<ChatUserDataContentModel> datasList = new ArrayList<>();
    private Context mContext;
    private ClickLisenter mClickLisenter;
    private List<String> contactList;
    /**
     * An extend value equal to this string marks a request as already sent. The row then shows a
     * disabled grey button whatever the contact list says.
     */
    public String HADADD = "HADADD";

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent here, so binding depends on a holder having been
        // created first, which RecyclerView always does before binding.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.lookupactivityadapter_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        Glide.with(mContext).load(datasList.get(position).getUserImage()).into(holder.imgPeople);
        // The button is re-enabled on every bind because a recycled holder may have been disabled
        // by an earlier row, and the not-yet-friend branches do not enable it themselves.
        holder.txtAdduser.setEnabled(true);
        holder.txtUesrname.setText(datasList.get(position).getUserName());
        holder.txtUseracount.setText(datasList.get(position).getUserPhone());
        // Gender 1 and gender 0 each pick a drawable; no other value sets one.
        if (datasList.get(position).getUserGender() == 1) {
            holder.imgSex.setBackgroundResource(R.drawable.boy);
        } else if (datasList.get(position).getUserGender() == 0) {
            holder.imgSex.setBackgroundResource(R.drawable.girl);
        }
        LLog.d("dswrwrwggdgdgdgdgdgdgdgd", "_" + (contactList != null && contactList.contains(datasList.get(position).getUserID())));
        LLog.d("dswrwrwggdgdgdgdgdgdgdgd", "_" + datasList.get(position).getUserID());
        if (contactList != null && contactList.size() > 0) {

            // The id is made into a string because contactList holds strings. For example, id 42
            // matches only if the list contains "42".
            if (contactList.contains(datasList.get(position).getUserID() + "")) {
                holder.txtAdduser.setText("已经是好友关系");
                holder.txtAdduser.setEnabled(false);
                holder.txtAdduser.setBackgroundResource(R.drawable.btn_grey_circle_4);
            } else {
                holder.txtAdduser.setText("加为好友");
                holder.txtAdduser.setBackgroundResource(R.drawable.btn_blue_circle_4);
            }
        } else {
            holder.txtAdduser.setText("加为好友");
            holder.txtAdduser.setBackgroundResource(R.drawable.btn_blue_circle_4);
        }
        // This comes after the friend check on purpose, so the "sent" state overrides both the
        // friend and the add labels.
        if (datasList.get(position).getExtend() != null && datasList.get(position).getExtend().equals(HADADD)) {
            holder.txtAdduser.setText("已发送");
            holder.txtAdduser.setEnabled(false);
            holder.txtAdduser.setBackgroundResource(R.drawable.btn_grey_circle_4);
        }


        holder.txtAdduser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickLisenter != null) {
                    // The position is the one captured at bind time and is passed on unchanged,
                    // with no header offset.
                    mClickLisenter.clickAdd(position);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }

    /**
     * contactList may be null or empty, in which case every row offers adding. datasList must be
     * non-null because getItemCount reads its size.
     */
    public void nitifyDataChange(List<ChatUserDataContentModel> datasList, List<String> contactList) {
        this.datasList = datasList;
        this.contactList = contactList;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_people)
        RoundImageView imgPeople;
        @BindView(R.id.txt_uesrname)
        TextView txtUesrname;
        @BindView(R.id.img_sex)
        ImageView imgSex;
        @BindView(R.id.txt_useracount)
        TextView txtUseracount;
        @BindView(R.id.txt_adduser)
        TextView txtAdduser;
        @BindView(R.id.llayout_adduser)
        LinearLayout llayoutAdduser;

        public MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the annotated fields through the generated binding class for this
            // holder.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ClickLisenter {
        void clickAdd(int position);
    }

    public void setClickLisenter(ClickLisenter clickLisenter) {
        this.mClickLisenter = clickLisenter;
    }


}
