/*
 * Fills coupon rows for an adapter-backed list, reusing each row view through a holder kept in the
 * view's tag.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrezo.model.bean.BaseListBean;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseAdapter;
import com.alrezo.view.RoundImageView;

public class CouponsAdapter extends BaseAdapter {

    private Context mContext;

    public CouponsAdapter(Context context) {
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated without a parent and gets a holder that tags itself on the view. A
        // recycled row yields that same holder from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_coupons, null);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Items must be BaseListBean.Content, or the cast throws.
        BaseListBean.Content content = (BaseListBean.Content) getItem(position);
        Glide.with(mContext).load(content.logUrl).into(viewHolder.img);
        // The name text joins the bean's spending threshold and deduction amount. The date line
        // shows finishDate.
        viewHolder.name.setText("购物满" + content.shoppingTotalMoney + "抵扣" + content.cutMoney + "元券");
        viewHolder.endingDate.setText("截止日期:" + content.finishDate);
        return convertView;
    }

    public class ViewHolder {
        private RoundImageView img;
        private TextView name;
        private TextView endingDate;

        public ViewHolder(View view) {
            img = view.findViewById(R.id.img);
            name = view.findViewById(R.id.name);
            endingDate = view.findViewById(R.id.ending_dates);
            view.setTag(this);
        }

    }

}
