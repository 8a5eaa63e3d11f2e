/*
 * Shows camera cards for DingchuangDetailContentModel items in a RecyclerView, sizing each card's
 * image from a screen width given at construction. The list set through notifyDataChange is the
 * only data source. Binding reads it by position and wires each card to the ClickLisenter, which
 * receives just the index.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.listener.MyItemClickListener;
import com.alrezo.tornado.listener.MyItemLongClickListener;
import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailContentModel;
import com.alrezo.tornado.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class FarmCameraListAdapter extends RecyclerView.Adapter<FarmCameraListAdapter.SimpleAdapterViewHolder> {

    private Context mContext;
    private List<DingchuangDetailContentModel> datasList = new ArrayList<>();
    /**
     * Width in pixels from which the image height is derived; binding uses half of it.
     */
    private int width;

    private int largeCardHeight;
    private int smallCardHeight;

    private MyItemClickListener item;

    private MyItemLongClickListener itemLong;

    public FarmCameraListAdapter(Context context, int width) {
        this.largeCardHeight = ScreenUtils.dip2px(context, 150);
        this.smallCardHeight = ScreenUtils.dip2px(context, 100);
        this.mContext = context;
        this.width = width;
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_camera_list, parent, false);
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, final int position) {

        DingchuangDetailContentModel model = datasList.get(position);

        // The cast requires the image's parent in adapter_camera_list to be a LinearLayout,
        // otherwise binding throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.img.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height is four fifths of half the width minus 20dp, in integer arithmetic with the
        // multiply done before the divide. For width 1080 px at density 3: (540 - 60) * 4 = 1920,
        // then / 5 = 384 px.
        layoutParams.height = ((width / 2) - ScreenUtils.dip2px(mContext, 20)) * 4/5;
        holder.img.setLayoutParams(layoutParams);

        Glide.with(mContext).load(model.getDingChuangImg()).into(holder.img);
        holder.nameTv.setText(model.getDingChuangName());
        holder.score.setText("点赞量:" + model.getFavourNum());
        holder.peopleNum.setText(model.getLiveOnlineNum() + "人观看");


        // A new listener is set on every bind so the captured position matches the row now shown.
        // notifyDataChange rebinds every row, which keeps these positions current.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no null check here, so setClickLisenter must be called before any card
                // is tapped.
                clickLisenter.clickItem(position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }

    public void notifyDataChange(List<DingchuangDetailContentModel> list) {
        // Stores the caller's list object itself and redraws all rows. Later edits to that list
        // appear only after another call.
        this.datasList = list;
        this.notifyDataSetChanged();
    }

    private ClickLisenter clickLisenter;
    public void setClickLisenter(ClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }
    public interface ClickLisenter {
        void clickItem(int position);
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder{
        public View rootView;
        public ImageView img;
        public TextView nameTv;
        public TextView score;
        private TextView peopleNum;

        private CardView cardView;

        public SimpleAdapterViewHolder(View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(R.id.card_view);
            // Same view as cardView, found by the same id.
            rootView = itemView.findViewById(R.id.card_view);
            img = (ImageView) itemView.findViewById(R.id.img);
            nameTv = (TextView) itemView.findViewById(R.id.name);
            score = (TextView) itemView.findViewById(R.id.score);
            peopleNum = (TextView) itemView.findViewById(R.id.look_num);
        }
    }
}
