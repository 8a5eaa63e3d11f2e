/*
 * Lists members with checkboxes so they can be picked for a group, in one of four modes fixed at
 * construction. Entries whose name contains THIS_IS_INDEX_ are drawn as alphabet index headers
 * instead of members. Checked members are kept in checkedUsers, which survives list swaps made
 * through notifyDataChange. Each checkbox change updates that set and then calls the CheckLisenter
 * method that matches the mode and the new checked state, passing the row position.
 */
package easeui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.model.bean.MailListBean;
import com.alrezo.tornado.R;
import com.alrezo.tornado.view.RoundImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class IdGroudMembersAdapter extends BaseAdapter {
    //数据源
    private List<MailListBean> datasList = new ArrayList<>();

    private Context context;
    /**
     * Mode values passed to the constructor. type_memberadd and type_memberadd_dt go to the same
     * memberAdd callbacks. Any other value still updates checkedUsers but calls no listener.
     */
    public static final int type_onweradd = 100;
    public static final int type_memberadd = 101;
    public static final int type_onwerdelete = 102;
    public static final int type_memberadd_dt = 103;
    private int type;

    // Members whose box is checked, kept by member rather than position: a search swaps the list
    // shown, so a position can hold another member. A recycled row shows the state of the member
    // it now holds.
    private Set<MailListBean> checkedUsers = new HashSet<>();

    private IdGroudMembersAdapter.CheckLisenter checkLisenter;

    public IdGroudMembersAdapter(int type) {
        this.type = type;
    }

    @Override
    public int getCount() {
        return datasList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the MailListBean at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        context = parent.getContext();
        ViewHolder viewHolder = null;
        // On first use the row is inflated and its child views are cached in a ViewHolder stored
        // as the view's tag. A reused view reads the holder back from the tag instead of calling
        // findViewById again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.idgroudmembersadapter_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.imgUserAvatar = (RoundImageView) convertView.findViewById(R.id.img_useravatar);
            viewHolder.cboxUser = (CheckBox) convertView.findViewById(R.id.cbox_user);
            viewHolder.txtUserName = (TextView) convertView.findViewById(R.id.txt_username);
            viewHolder.indexBtn = (TextView) convertView.findViewById(R.id.item_alp_index);
            viewHolder.llayoutTag = (LinearLayout) convertView.findViewById(R.id.llayout_tag);
            convertView.setTag(viewHolder);// 保存状态
        } else {

            viewHolder = (ViewHolder) convertView.getTag();
        }

        final MailListBean user = datasList.get(position);
        // The old listener is removed before setChecked. Otherwise setting a recycled box's state
        // would fire the listener from the row it showed before, adding or removing the wrong
        // member and calling the callbacks for it.
        viewHolder.cboxUser.setOnCheckedChangeListener(null);
        viewHolder.cboxUser.setChecked(checkedUsers.contains(user));
        viewHolder.cboxUser.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The set is updated in every mode before any callback runs.
                if (isChecked) {
                    checkedUsers.add(user);
                } else {
                    checkedUsers.remove(user);
                }
                // Example: in type_onwerdelete mode, checking row 3 calls check_delete(3) and
                // unchecking it calls uncheck_delete(3). In type_memberadd_dt mode the same clicks
                // call check_memberAdd(3) and uncheck_memberAdd(3).
                if (isChecked) {
                    if (type == type_onweradd) {
                        checkLisenter.check_onwerAdd(position);
                    } else if (type == type_onwerdelete) {
                        checkLisenter.check_delete(position);
                    } else if (type == type_memberadd || type == type_memberadd_dt) {
                        checkLisenter.check_memberAdd(position);
                    }
                } else {
                    if (type == type_onweradd) {
                        checkLisenter.uncheck_onwerAdd(position);
                    } else if (type == type_onwerdelete) {
                        checkLisenter.uncheck_delete(position);
                    } else if (type == type_memberadd || type == type_memberadd_dt) {
                        checkLisenter.uncheck_memberAdd(position);
                    }
                }
            }
        });

        // 把所有要显示的数据绑定到控件中
        if (datasList.get(position).name.contains("THIS_IS_INDEX_")) {
            // Header rows show the name with the marker removed, so THIS_IS_INDEX_B displays B,
            // and the member layout is hidden. Both visibilities are set in each branch because
            // the view may be recycled from the other kind of row.
            viewHolder.indexBtn.setVisibility(View.VISIBLE);
            viewHolder.llayoutTag.setVisibility(View.GONE);
            viewHolder.indexBtn.setText(datasList.get(position).name.replace("THIS_IS_INDEX_", ""));
        } else {
            // Member rows load the avatar from img and show the name.
            Glide.with(context)
                    .load(datasList.get(position).img)
                    .into(viewHolder.imgUserAvatar);
            viewHolder.txtUserName.setText(datasList.get(position).name);
            viewHolder.indexBtn.setVisibility(View.GONE);
            viewHolder.llayoutTag.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    private class ViewHolder {
        RoundImageView imgUserAvatar;
        CheckBox cboxUser;
        TextView txtUserName;
        TextView indexBtn;
        LinearLayout llayoutTag;
    }

    public void notifyDataChange(List<MailListBean> datasList) {
        // Only the displayed list changes, and checkedUsers is left as it was.
        this.datasList = datasList;
        notifyDataSetChanged();
    }

    public void setCheckLisenter(CheckLisenter checkLisenter) {
        this.checkLisenter = checkLisenter;
    }

    public interface CheckLisenter {
        void check_onwerAdd(int position);

        void check_memberAdd(int position);

        void check_delete(int position);

        void uncheck_onwerAdd(int position);

        void uncheck_memberAdd(int position);

        void uncheck_delete(int position);
    }
}
