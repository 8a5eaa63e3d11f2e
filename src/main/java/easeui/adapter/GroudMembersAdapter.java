/*
 * Shows a group's member avatars in a RecyclerView, where a list entry whose user image equals
 * addPic or deltetPic is drawn as an add or remove tile rather than as a member. The caller
 * replaces the whole list through notifyDataChange. Taps on the icon go to the ClickLisenter with
 * the row's position. That listener needs to be set before any row is tapped, because each click
 * calls it directly.
 */
package easeui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alrezo.tornado.model.bean.chatuserdata.ChatUserDataContentModel;
import com.alrezo.tornado.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 群成员头像adapter
 */

public class GroudMembersAdapter extends RecyclerView.Adapter<GroudMembersAdapter.MyViewHolder> {
    private Context context;
    //数据源
    private List<ChatUserDataContentModel> datasList = new ArrayList<>();
    /**
     * Marker values compared against getUserImage in onBindViewHolder; an entry carrying one of
     * them gets a drawable icon instead of a Glide load.
     */
    public static final String addPic = "addPic";
    public static final String deltetPic = "deltetPic";
    //点击监听事件
    private ClickLisenter clickLisenter;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is kept for the Glide calls in onBindViewHolder, so binding relies
        // on at least one holder having been created.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.groudmembers_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // getUserImage must not be null, since equals is called on it for every row.
        if (datasList.get(position).getUserImage().equals(addPic)) {
            // Clearing the Glide target first stops an avatar request started while this recycled
            // holder showed a member from landing over the add icon. Nulling the drawable leaves
            // only the background icon visible.
            Glide.with(context).clear(holder.iviewIcon);
            holder.iviewIcon.setImageDrawable(null);
            holder.iviewIcon.setBackgroundResource(R.drawable.group_add);
            holder.iviewIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickLisenter.clickAdd(position);
                }
            });
        } else if (datasList.get(position).getUserImage().equals(deltetPic)) {
            // Same clearing as the add tile, so a late avatar load cannot cover the remove icon.
            Glide.with(context).clear(holder.iviewIcon);
            holder.iviewIcon.setImageDrawable(null);
            holder.iviewIcon.setBackgroundResource(R.drawable.group_jian);
            holder.iviewIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickLisenter.clickDelete(position);
                }
            });
        } else {
            // Member rows: a tap reports clickUser with the position bound here.
            holder.iviewIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickLisenter.clickUser(position);
                }
            });
            // The placeholder fills the icon until the avatar URL loads.
            Glide.with(context)
                    .load(datasList.get(position).getUserImage())
                    .apply(new RequestOptions().placeholder(R.drawable.default_photo))
                    .into(holder.iviewIcon);
            // The name is set only on member rows.
            holder.txtName.setText(datasList.get(position).getUserName());
        }

    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iviewIcon;
        TextView txtName;

        public MyViewHolder(View itemView) {
            super(itemView);
            iviewIcon = itemView.findViewById(R.id.iview_icon);
            txtName = itemView.findViewById(R.id.txt_name);
        }
    }

    /**
     * Keeps the caller's list object itself and redraws every row.
     */
    public void notifyDataChange(List<ChatUserDataContentModel> datasList) {
        this.datasList = datasList;
        notifyDataSetChanged();
    }

    public void setClickLisenter(ClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }

    public interface ClickLisenter {
        void clickAdd(int position);

        void clickDelete(int position);

        void clickUser(int position);
    }
}
