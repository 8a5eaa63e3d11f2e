/*
 * Lists contacts for an invite, mixing letter index headers with user rows that each carry a
 * checkbox. getView reuses cached holders and restores each checkbox from the checkedPositions
 * set. Each time a checkbox is toggled, the position is reported to the CheckLisenter.
 * notifyDataChange swaps in a new list and redraws all rows.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrezo.model.bean.MailListBean;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseAdapter;
import com.alrezo.view.RoundImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InviteFriendsToWindowAdapter extends BaseAdapter {
    private List<MailListBean> datasList=new ArrayList<>();
    private Context context;
    private int type;
    private CheckLisenter checkLisenter;
    /**
     * Holds positions rather than items, and notifyDataChange never clears it. After new data
     * arrives, the same row numbers stay checked even if different contacts now sit there.
     */
    private Set<Integer> checkedPositions = new HashSet<>();
    @Override
    public int getCount() {
        return datasList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself instead of a data item, while getItemId returns 0 for every
        // row. Callers cannot get a contact through these two methods.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // The context is refreshed from the parent on every call before it is used for inflating
        // and for Glide.
        context = parent.getContext();
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.idgroudmembersadapter_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.imgUserAvatar = (RoundImageView) convertView.findViewById(R.id.img_useravatar);
            viewHolder.cboxUser = (CheckBox) convertView.findViewById(R.id.cbox_user);
            viewHolder.txtUserName = (TextView) convertView.findViewById(R.id.txt_username);
            viewHolder.indexBtn= (TextView) convertView.findViewById(R.id.item_alp_index);
            viewHolder.llayoutTag= (LinearLayout) convertView.findViewById(R.id.llayout_tag);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Reattached on every bind so the callback reports the current position. checkLisenter
        // must be set first, or toggling throws. The checkbox state is restored from the checked
        // positions before the listener is attached.
        viewHolder.cboxUser.setOnCheckedChangeListener(null);
        viewHolder.cboxUser.setChecked(checkedPositions.contains(position));
        viewHolder.cboxUser.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked){
                    checkedPositions.add(position);
                    checkLisenter.check(position);
                }else {
                    checkedPositions.remove(position);
                    checkLisenter.uncheck(position);
                }
            }
        });
        // A name containing THIS_IS_INDEX_ marks a header row. The marker is removed and the rest
        // appears in the index label, so THIS_IS_INDEX_A shows A, while the user part of the row
        // is hidden. Other rows show avatar and name and hide the index label. Both branches set
        // both visibilities, so recycled views switch cleanly between the two kinds.
        if (datasList.get(position).name.contains("THIS_IS_INDEX_")) {
            viewHolder.indexBtn.setVisibility(View.VISIBLE);
            viewHolder.llayoutTag.setVisibility(View.GONE);
            viewHolder.indexBtn.setText(datasList.get(position).name.replace("THIS_IS_INDEX_", ""));
        } else{
            Glide.with(context).load(datasList.get(position).img).into(viewHolder.imgUserAvatar);
            viewHolder.txtUserName.setText(datasList.get(position).name);
            viewHolder.indexBtn.setVisibility(View.GONE);
            viewHolder.llayoutTag.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
    /**
     * Only the list reference is replaced before redrawing, so checked positions carry over to
     * whatever items the new list holds at those indexes.
     */
    public void notifyDataChange(List<MailListBean> datasList){
        this.datasList=datasList;
        notifyDataSetChanged();
    }
    public void setCheckLisenter(CheckLisenter checkLisenter){
        this.checkLisenter=checkLisenter;
    }
    private class ViewHolder {
        RoundImageView imgUserAvatar;
        CheckBox cboxUser;
        TextView txtUserName;
        TextView indexBtn;
        LinearLayout llayoutTag;
    }
    public interface CheckLisenter{
        void check(int position);
        void uncheck(int position);
    }
}
