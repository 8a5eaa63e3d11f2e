/*
 * Backs a ListView of contacts in which some entries are letter headers and the rest are friends
 * with avatar, name and checkbox. Rows are recycled through a ViewHolder stored as the view's tag.
 * Checked positions are remembered in a SparseBooleanArray, so scrolling keeps the marks, and each
 * change is reported through CheckLisenter.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.MailListBean;
import com.alrezo.tornado.ui.base.BaseAdapter;
import com.alrezo.tornado.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class InviteFriendsToWindowAdapter extends BaseAdapter {

    private List<MailListBean> datasList = new ArrayList<>();
    private Context context;
    private int type;
    private CheckLisenter checkLisenter;
    /**
     * Keyed by position, not by contact. notifyDataChange does not reset it, so the marks stay on
     * the same positions after the list is replaced.
     */
    private SparseBooleanArray checkedPositions = new SparseBooleanArray();

    public InviteFriendsToWindowAdapter() {

    }

    @Override
    public int getCount() {
        return datasList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself as an Integer, not the MailListBean at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        context = parent.getContext();
        if (convertView == null) {
            // Inflated against the parent without attaching; ListView attaches the returned view
            // itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.idgroudmembersadapter_item, parent, false);
            holder = new ViewHolder();
            holder.imgUserAvatar = (RoundImageView) convertView.findViewById(R.id.img_useravatar);
            holder.cboxUser = (CheckBox) convertView.findViewById(R.id.cbox_user);
            holder.txtUserName = (TextView) convertView.findViewById(R.id.txt_username);
            holder.indexBtn =(TextView)convertView.findViewById(R.id.item_alp_index);
            holder.llayoutTag = (LinearLayout) convertView.findViewById(R.id.llayout_tag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The stored check mark for this position is restored before the listener is installed, so
        // a recycled row shows its own state; checkLisenter must be set before the first user check
        // or the callback throws.
        holder.cboxUser.setOnCheckedChangeListener(null);
        holder.cboxUser.setChecked(checkedPositions.get(position));
        holder.cboxUser.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    // Unchecking deletes the key instead of storing false. Absent keys read as
                    // false, so only checked positions take space.
                    checkedPositions.put(position, true);
                    checkLisenter.check(position);
                }else {
                    checkedPositions.delete(position);
                    checkLisenter.uncheck(position);
                }
            }
        });


        // An entry whose name holds the marker becomes a header; for example "THIS_IS_INDEX_A"
        // shows as "A" with the friend part hidden.
        if (datasList.get(position).name.contains("THIS_IS_INDEX_")) {
            holder.indexBtn.setVisibility(View.VISIBLE);
            holder.llayoutTag.setVisibility(View.GONE);
            holder.indexBtn.setText(datasList.get(position).name.replace("THIS_IS_INDEX_", ""));
        } else {
            Glide.with(context)
                    .load(datasList.get(position).img)
                    .into(holder.imgUserAvatar);
            holder.txtUserName.setText(datasList.get(position).name);
            holder.indexBtn.setVisibility(View.GONE);
            holder.llayoutTag.setVisibility(View.VISIBLE);
        }
        return convertView;
    }


    /**
     * Keeps the given list object and redraws, leaving existing check marks in place.
     */
    public void notifyDataChange(List<MailListBean> list) {
        datasList = list;
        notifyDataSetChanged();
    }

    /**
     * 检查好友选中接口
     */
    public interface CheckLisenter {
        public void check(int position);
        public void uncheck(int position);
    }

    public void setCheckLisenter(CheckLisenter checkLisenter) {
        this.checkLisenter = checkLisenter;
    }


    private class ViewHolder {
        RoundImageView imgUserAvatar;
        CheckBox cboxUser;
        TextView txtUserName,indexBtn;
        LinearLayout llayoutTag;
    }
}
