/*
 * Shows chat users as RecyclerView rows with avatar, name and phone, and reports row taps by
 * position. A caller supplies a list through notifyDataChange, which swaps the list and redraws
 * every row. RecyclerView then calls onCreateViewHolder to inflate rows and onBindViewHolder to
 * fill them from the list. A tap on a row calls the listener from setClickLisenter with no null
 * check, so a listener must be set before any row can be tapped.
 */
package easeui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alrezo.tornado.model.bean.chatuserdata.ChatUserDataContentModel;
import com.alrezo.tornado.R;
import com.alrezo.tornado.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class AllGroudMembersAdapter extends RecyclerView.Adapter<AllGroudMembersAdapter.MyViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before the first notifyDataChange. Later it holds
     * whatever list the caller passed, not a copy.
     */
    private List<ChatUserDataContentModel> datasList = new ArrayList<>();

    /**
     * Taken from the parent in onCreateViewHolder and used by Glide in onBindViewHolder, which
     * RecyclerView calls only on holders it has already created.
     */
    private Context context;
    private AllGroudMembersAdapter.ClickLisenter clicklisenter;

    @Override
    public AllGroudMembersAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {//内部类MyViewHolder
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.allgroudmembersadapter_item, parent, false);
        return new AllGroudMembersAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AllGroudMembersAdapter.MyViewHolder holder, final int position) {

        //点击
        holder.rlayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicklisenter.itemClick(position);
            }
        });
        holder.txtUsername.setText(datasList.get(position).getUserName());
        holder.txtUserphone.setText(datasList.get(position).getUserPhone());
        // Glide shows default_photo while the image loads and when there is nothing to load.
        Glide.with(context).load(datasList.get(position).getUserImage()).apply(new RequestOptions()
                .placeholder(R.drawable.default_photo)).into(holder.viewUseravatar);
    }

    @Override
    public int getItemCount() {//必须实现
        return datasList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_useravatar)
        RoundImageView viewUseravatar;
        @BindView(R.id.txt_username)
        TextView txtUsername;
        @BindView(R.id.txt_userphone)
        TextView txtUserphone;
        @BindView(R.id.rlayout_item)
        RelativeLayout rlayoutItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Keeps the caller's list itself, so the caller's later edits appear at the next bind.
     * notifyDataSetChanged rebinds all visible rows, since no finer change is reported.
     */
    public void notifyDataChange(List<ChatUserDataContentModel> dataList) {
        this.datasList = dataList;
        notifyDataSetChanged();
    }

    public void setClickLisenter(AllGroudMembersAdapter.ClickLisenter clicklisenter) {
        this.clicklisenter = clicklisenter;
    }

    /**
     * Receives the adapter position of the tapped row, which the caller can use as an index into
     * the list it passed in.
     */
    public interface ClickLisenter {

        void itemClick(int position);
    }
}
