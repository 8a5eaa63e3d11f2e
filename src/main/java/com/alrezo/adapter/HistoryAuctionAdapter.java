/*
 * Fills a ListView-style row for each auction bid with bidder name, avatar, price, pay time and a
 * tag image. It reuses views through the holder pattern: a new row is inflated only when there is
 * no view to recycle, and its ViewHolder is stored as the view's tag for later calls. Items come
 * from the base class's getItem and must be BaseListBean.Content.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrezo.model.bean.BaseListBean;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseAdapter;
import com.alrezo.view.RoundImageView;

public class HistoryAuctionAdapter extends BaseAdapter {

    private Context mContext;
    public HistoryAuctionAdapter(Context context) {
        mContext =context;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder mHolder ;
        if (view == null){
            // Inflated without a parent, so the layout's root layout parameters are not applied.
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_history_action,null);
            mHolder = new ViewHolder(view);
        }else {
            mHolder = (ViewHolder) view.getTag();
        }
        BaseListBean.Content bean = (BaseListBean.Content) getItem(position);
        mHolder.name.setText(bean.userName);
        Glide.with(mContext).load(bean.userImage)
                .into(mHolder.img);
        // Joining with an empty string makes the price text, so setText uses its CharSequence
        // form.
        mHolder.price.setText("" + bean.chuPrice);


        // Row 0 gets one tag background and every other row gets the other.
        if (position == 0){
            mHolder.tagImg.setBackgroundResource(R.drawable.lingxian);
        }else {
            mHolder.tagImg.setBackgroundResource(R.drawable.chuju);
        }
        mHolder.time.setText(bean.payDatetime);

        return view;
    }

    public class ViewHolder {
        private RoundImageView img;
        private TextView name;
        private TextView price;
        private ImageView tagImg;
        public TextView time;

        public ViewHolder(View v) {
            img = (RoundImageView) v.findViewById(R.id.img);
            name = (TextView) v.findViewById(R.id.name);
            price = (TextView) v.findViewById(R.id.price);
            tagImg = (ImageView) v.findViewById(R.id.img_tag);
            // The time view's id comes from the com.gxz R class rather than the app's own R.
            time = (TextView) v.findViewById(com.gxz.R.id.time);
            // Storing the holder as the tag lets getView reach it again through getTag when the
            // view is recycled.
            v.setTag(this);
        }
    }
}
