/*
 * Lists camera cards in a RecyclerView, each with an image, a name, a like count and an online
 * viewer count. The image height comes from the width passed to the constructor. A tap on a card
 * calls the ClickLisenter with the position the card was bound at. notifyDataChange replaces the
 * whole list with the caller's list object and redraws.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrezo.listener.MyItemClickListener;
import com.alrezo.listener.MyItemLongClickListener;
import com.alrezo.model.bean.dingchuanglist.DingchuangListContentModel;
import com.alrezo.tornado.R;
import com.alrezo.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class FarmCameraListAdapter extends RecyclerView.Adapter<FarmCameraListAdapter.SimpleAdapterViewHolder> {

    private int largeCardHeight, smallCardHeight;
    private Context mContext;
    private List<DingchuangListContentModel> datasList = new ArrayList<>();
    private MyItemClickListener item;
    private MyItemLongClickListener itemLong;
    private ClickLisenter clickLisenter;
    /**
     * Pixel width read in onBindViewHolder to work out each image's height.
     */
    private int width;

    public FarmCameraListAdapter(Context context, int width) {
        largeCardHeight = ScreenUtils.dip2px(context, 150);
        smallCardHeight = ScreenUtils.dip2px(context, 100);
        mContext = context;
        this.width = width;
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_camera_list, parent, false);
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, final int position) {
        DingchuangListContentModel person = datasList.get(position);
        // The cast assumes the image sits directly inside a LinearLayout in the row layout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.img.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // Half the width minus 20 dp, times 4/5; with a width of 1080 and 20 dp equal to 60 px,
        // this gives (540 − 60) × 4 / 5 = 384 px.
        layoutParams.height = (width / 2 - ScreenUtils.dip2px(mContext, 20)) * 4 / 5;
        holder.img.setLayoutParams(layoutParams);
        Glide.with(mContext).load(person.getDingChuangImg()).into(holder.img);
        holder.nameTv.setText(person.getDingChuangName());
        holder.score.setText("点赞量:" + person.getFavourNum());
        holder.peopleNum.setText(person.getLiveOnlineNum() + "人观看");

        // A new listener is attached on every bind and holds that bind's position.
        // setClickLisenter must be called before any card is tapped, because clickLisenter is
        // called with no null check.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickLisenter.clickItem(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }

    public void notifyDataChange(List<DingchuangListContentModel> list) {
        datasList = list;
        notifyDataSetChanged();
    }

    public void setClickLisenter(ClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public ImageView img;
        public TextView nameTv, score;
        private TextView peopleNum;
        private CardView cardView;

        public SimpleAdapterViewHolder(View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(R.id.card_view);
            // rootView and cardView point to the same card_view view.
            rootView = itemView.findViewById(R.id.card_view);
            img = (ImageView) itemView.findViewById(R.id.img);
            nameTv = (TextView) itemView.findViewById(R.id.name);
            score = (TextView) itemView.findViewById(R.id.score);
            peopleNum = (TextView) itemView.findViewById(R.id.look_num);
        }
    }

    public interface ClickLisenter {
        public void clickItem(int position);
    }
}
