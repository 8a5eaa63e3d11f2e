/*
 * Turns a list of AdManagerContentModel entries into item_ads rows for a RecyclerView. Each row
 * shows the entry's image, type name, price and creation time, and also an end time when the state
 * is 2. The diy and state labels and both click actions come from a Callbacks object that the host
 * installs with setCallbacks. The whole data list is swapped in through notifyDataChange.
 * setCallbacks has to be called before any row binds, because bind calls mCallbacks directly.
 */
package com.alrezo.tornado.adapter.ad_adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.AdManager.AdManagerContentModel;

import java.util.ArrayList;
import java.util.List;

public class AdsItemFragmentAdapter extends RecyclerView.Adapter<AdsItemFragmentAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Starts empty, so getItemCount returns 0 before the first notifyDataChange. After that it
     * holds the caller's own list reference, since notifyDataChange assigns it without copying.
     */
    private List<AdManagerContentModel> mList = new ArrayList<>();
    private Callbacks mCallbacks;

    /**
     * The context is kept for inflating rows in onCreateViewHolder and for the Glide loads in
     * bind.
     */
    public AdsItemFragmentAdapter(Context context){
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the item_ads root layout params take effect.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_ads, parent, false);
        return new ViewHolder(itemView);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // All binding is delegated to ViewHolder.bind, which reads mList, mCallbacks and mContext
        // from the enclosing adapter.
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * A non-static inner class, so bind can reach the adapter's list, callbacks and context
     * without being passed them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView txtNjf;
        TextView txtContactPlatform;
        TextView mDiyTextView;
        ImageView iviewIcon;
        TextView txtName;
        TextView mStateTxtName;
        TextView txtPrice;
        TextView txtCreateTime;
        TextView txtExpireTime;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtNjf = (TextView) itemView.findViewById(R.id.txt_njf);
            txtContactPlatform = (TextView) itemView.findViewById(R.id.txt_contact_platform);
            mDiyTextView = (TextView) itemView.findViewById(R.id.txt_diy);
            iviewIcon = (ImageView) itemView.findViewById(R.id.iview_icon);
            txtName = (TextView) itemView.findViewById(R.id.txt_name);
            mStateTxtName = (TextView) itemView.findViewById(R.id.txt_state);
            txtPrice = (TextView) itemView.findViewById(R.id.txt_price);
            txtCreateTime = (TextView) itemView.findViewById(R.id.txt_pay_time);
            txtExpireTime = (TextView) itemView.findViewById(R.id.txt_expire_time);
        }

        @SuppressLint("SetTextI18n")
        void bind(final int position) {
            // These two labels come from the callbacks, and the calls take no row data. Their text
            // therefore does not depend on the model at this position.
            mDiyTextView.setText(mCallbacks.setDiyViewText());
            mStateTxtName.setText(mCallbacks.setState());
            // Listeners are replaced on every bind, so a recycled holder drops the handlers from
            // its previous row.
            txtContactPlatform.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallbacks.onContactPlatform();
                }
            });
            mDiyTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallbacks.onClickDiyView(position);
                }
            });
            // Glide loads the entry's image URL or path into the icon and replaces whatever a
            // recycled holder showed.
            Glide.with(mContext).load(mList.get(position).getAdvImg()).into(iviewIcon);
            txtName.setText(mList.get(position).getTypeName());
            // The price is plain string concatenation after the ¥ sign, with no number formatting
            // applied here.
            txtPrice.setText("¥"+mList.get(position).getChuPrice());
            txtCreateTime.setText("创建时间: "+mList.get(position).getCreatetime());
            int state = mList.get(position).getState();
            // Only state 2 shows the end-time label. Every other state sets it to GONE, which also
            // resets a recycled row that last showed state 2.
            if (state == 2) {
                txtExpireTime.setVisibility(View.VISIBLE);
                txtExpireTime.setText("到期时间: "+mList.get(position).getEndDatetime());
            } else {
                txtExpireTime.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Supplies the shared label text and handles both taps. onClickDiyView receives the adapter
     * position the row was bound with.
     */
    public interface Callbacks {
        void onClickDiyView(int position);

        String setDiyViewText();

        void onContactPlatform();
        
        String setState();
    }
    
    /**
     * Replaces the list reference and redraws every row. The argument must not be null, because
     * getItemCount calls size() on it.
     */
    public void notifyDataChange(final List<AdManagerContentModel> dataList) {
        this.mList = dataList;
        this.notifyDataSetChanged();
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }
}
