/*
 * Adapter for advert slots. Each row's image is scaled to the full screen width at a 16:6 ratio,
 * the title shows the item name in red followed by a fixed suffix, and the item's title goes into
 * the content text. The items come from getItem in the base class and are cast to AdvertBean. The
 * ViewHolder tags itself onto its view, so a recycled row reuses its lookups.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alrezo.model.bean.AdvertBean;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseAdapter;
import com.alrezo.utils.ScreenUtils;

public class MarketPromotionAdapter extends BaseAdapter {

    private Context mContext;
    private int width;

    public MarketPromotionAdapter(Context context) {
        this.mContext = context;
        width = ScreenUtils.getWidth(context);
    }

    @Override
    public View getView(int i, View v, ViewGroup viewGroup) {
        ViewHolder mHolder = null;
        // A new view gets a holder that stores itself as the view's tag, and a reused view gets
        // that same holder back through getTag.
        if (v == null) {
            v = LayoutInflater.from(mContext).inflate(R.layout.adapter_market_promotion, null);
            mHolder = new ViewHolder(v);
        } else {
            mHolder = (ViewHolder) v.getTag();
        }

        RelativeLayout.LayoutParams paz = (RelativeLayout.LayoutParams) mHolder.layout.getLayoutParams();
        paz.width = width;
        // The height is width × 6 / 16. For example, a width of 1080 gives 405.
        paz.height = (width * 6) / 16;
        mHolder.layout.setLayoutParams(paz);

        AdvertBean bean = (AdvertBean) getItem(i);
        SpannableStringBuilder builder = new SpannableStringBuilder(bean.name + "广告位");
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
        // Only the name's characters are red. A name of length 3 colours characters 0 to 3, and
        // the suffix keeps the default colour.
        builder.setSpan(redSpan, 0, bean.name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mHolder.title.setText(builder);
        mHolder.content.setText(bean.title);
        // The picture shown is the placeholder drawable given by bean.ids.
        Glide.with(mContext).load("").apply(new RequestOptions().placeholder(bean.ids)).into(mHolder.layout);
        return v;
    }

    public class ViewHolder {
        private TextView title;
        private TextView content;
        private ImageView layout;

        public ViewHolder(View v) {
            layout = (ImageView) v.findViewById(R.id.layout);
            // The title id comes from the com.gxz library's R class, not from the app's R.
            title = (TextView) v.findViewById(com.gxz.R.id.title);
            content = (TextView) v.findViewById(R.id.etxt_content);
            v.setTag(this);
        }
    }
}
