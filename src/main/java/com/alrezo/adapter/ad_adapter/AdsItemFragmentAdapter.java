/*
 * Shows a list of ad records as RecyclerView rows, each inflated from item_ads. The owning screen
 * supplies records through notifyDataChange and a Callbacks object through setCallbacks.
 * onBindViewHolder hands each row to ViewHolder.bind, which reads the record at that position,
 * loads its image with Glide and asks the callbacks for two label texts. Taps on the contact and
 * custom buttons go back through the same callbacks, the custom one with the row position.
 */
package com.alrezo.adapter.ad_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alrezo.model.bean.AdManager.AdManagerContentModel;
import com.alrezo.tornado.R;

import java.util.ArrayList;
import java.util.List;

public class AdsItemFragmentAdapter extends RecyclerView.Adapter<AdsItemFragmentAdapter.ViewHolder>{
    private Context mContext;
    /**
     * Starts empty, so getItemCount returns 0 before the first notifyDataChange.
     */
    private List<AdManagerContentModel> mList = new ArrayList<>();
    private Callbacks mCallbacks;

    public AdsItemFragmentAdapter(Context context) {
        mContext = context;
    }

    /**
     * Owner hooks: setDiyViewText and setState are asked for the same text on every row bind, and
     * the two click hooks receive taps.
     */
    public interface Callbacks {
        void onClickDiyView(int position);

        String setDiyViewText();

        void onContactPlatform();

        String setState();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ads, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_njf)
        TextView txtNjf;
        @BindView(R.id.txt_contact_platform)
        TextView txtContactPlatform;
        @BindView(R.id.txt_diy)
        TextView mDiyTextView;
        @BindView(R.id.iview_icon)
        ImageView iviewIcon;
        @BindView(R.id.txt_name)
        TextView txtName;
        @BindView(R.id.txt_state)
        TextView mStateTxtName;
        @BindView(R.id.txt_price)
        TextView txtPrice;
        @BindView(R.id.txt_pay_time)
        TextView txtCreateTime;
        @BindView(R.id.txt_expire_time)
        TextView txtExpireTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Requires setCallbacks to have been called first, since both labels and both click
         * handlers go through mCallbacks. Listeners are replaced on every bind, so a recycled row
         * never keeps an older row's handlers; the position given to onClickDiyView is the one
         * from this bind.
         */
        void bind(final int position) {
            mDiyTextView.setText(mCallbacks.setDiyViewText());
            mStateTxtName.setText(mCallbacks.setState());
            txtContactPlatform.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallbacks.onContactPlatform();
                }
            });
            mDiyTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallbacks.onClickDiyView(position);
                }
            });
            Glide.with(mContext).load(mList.get(position).getAdvImg()).into(iviewIcon);
            txtName.setText(mList.get(position).getTypeName());
            // Price text is the ¥ sign followed by getChuPrice.
            txtPrice.setText("\u00a5" + mList.get(position).getChuPrice());
            txtCreateTime.setText("创建时间: " + mList.get(position).getCreatetime());

            // Only state 2 shows the expiry time. The else branch hides it again, which matters
            // because a recycled row may still show the line from an earlier record in state 2.
            if (mList.get(position).getState() == 2) {
                txtExpireTime.setVisibility(View.VISIBLE);
                txtExpireTime.setText("到期时间: " + mList.get(position).getEndDatetime());
            }else {
                txtExpireTime.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Keeps the given list itself rather than a copy, then redraws every row; passing null makes
     * getItemCount throw.
     */
    public void notifyDataChange(List<AdManagerContentModel> dataList) {
        mList = dataList;
        notifyDataSetChanged();
    }
}
