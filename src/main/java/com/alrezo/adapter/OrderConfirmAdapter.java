/*
 * Shows an order confirmation list with one row per shop and a child view under it for each cart
 * line the user ticked. getView reuses a row through the ViewHolder kept in its tag. It writes the
 * shop name, adding a badge image for two shop types, then empties the row's container and fills
 * it again with freshly inflated line views. Each line view shows quantity, postage, image, price,
 * sale type and remark. For presale lines it also shows a deposit and balance split.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrezo.model.bean.ShoppingCartBean;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseAdapter;
import com.alrezo.utils.StringUtils;

public class OrderConfirmAdapter extends BaseAdapter {
    private Context mContext;
    public OrderConfirmAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The ViewHolder constructor stores itself as the view's tag, so a reused convertView
        // always carries the holder cast back here.
        ViewHolder mHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_comfirm, null);
            mHolder = new ViewHolder(convertView);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        // The item comes from the base class as an untyped object and is cast to a shop group
        // holding its cart lines in dataList.
        ShoppingCartBean.Content content = (ShoppingCartBean.Content) getItem(position);
        // The plain name is set first so that rows with no shop type, or an unmatched one, still
        // replace any badge text left by a reused row.
        mHolder.textViewName.setText(content.getShopName());
        if (!TextUtils.isEmpty(content.getShopType())) {
            // The first two characters are only there to be covered by the image span over range 0
            // to 2, and the space keeps the badge apart from the name.
            SpannableString s = new SpannableString("占位 " + content.getShopName());
            if (content.getShopType().equals("ziYing")) {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.self_surport_bg);
                // The badge is sized from the current text size, two text heights wide and one
                // high. For example, a text size of 42px gives an 84 by 42 bounds.
                drawable.setBounds(0, 0, (int) (mHolder.textViewName.getTextSize() * 2), (int) mHolder.textViewName.getTextSize());
                s.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mHolder.textViewName.setText(s);
            } else if (content.getShopType().equals("yaoYue")) {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.yao_yue_bg);
                drawable.setBounds(0, 0, (int) (mHolder.textViewName.getTextSize() * 2), (int) mHolder.textViewName.getTextSize());
                s.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mHolder.textViewName.setText(s);
            }
        }

        // A reused row still holds the line views of its earlier shop, so they are removed before
        // this shop's lines are added.
        if (mHolder.layout.getChildCount() > 0) {
            mHolder.layout.removeAllViews();
        }
        for (int i = 0; i < content.dataList.size(); i++) {
            ShoppingCartBean.DataList data = content.dataList.get(i);
            // Only lines with localIsClick equal to 1 are shown; all other lines of the shop are
            // skipped.
            if (data.localIsClick == 1) {
                View childView = LayoutInflater.from(mContext).inflate(R.layout.item_order_comfirm, null);
                ImageView img = (ImageView) childView.findViewById(R.id.img);
                TextView name = (TextView) childView.findViewById(R.id.name);
                ImageView typeLogoIview = (ImageView) childView.findViewById(R.id.sale_type_img);
                TextView price = (TextView) childView.findViewById(R.id.price);
                TextView numbers = (TextView) childView.findViewById(R.id.numbers);
                TextView postAge = (TextView) childView.findViewById(R.id.postage);
                TextView textViewSpecificationInfo = (TextView) childView.findViewById(R.id.text_view_specification_info);
                TextView remark = (TextView) childView.findViewById(R.id.text_view_remark);
                LinearLayout linearLayoutRemark = (LinearLayout) childView.findViewById(R.id.linear_layout_remark);
                TextView textViewNjfTip = (TextView) childView.findViewById(R.id.text_view_njf_tip);
                TextView textViewPreSaleEarnest = (TextView) childView.findViewById(R.id.text_view_pre_sale_earnest);
                TextView textViewPreSaleTail = (TextView) childView.findViewById(R.id.text_view_pre_sale_tail);
                TextView textViewPreSalePayTip = (TextView) childView.findViewById(R.id.text_view_pre_sale_pay_tip);
                LinearLayout linearLayoutNjfTip = (LinearLayout) childView.findViewById(R.id.linear_layout_njf_tip);
                LinearLayout linearLayoutPreSale = (LinearLayout) childView.findViewById(R.id.linear_layout_pre_sale);

                numbers.setText("X" + data.digit);
                // Postage states other than 0, 1 and 2 set no text, so the line keeps the layout's
                // own text.
                switch (data.getPostageState()) {
                    case 0:
                        postAge.setText("快递包邮");
                        break;
                    case 1:
                        postAge.setText("不包邮");
                        break;
                    case 2:
                        postAge.setText("自提或商议");
                        break;
                }
                // goodsImg may list several images separated by commas; only the first entry is
                // loaded, or the whole string when there is no comma.
                Glide.with(mContext).load(data.goodsImg.split(",")[0]).into(img);
                name.setText(data.goodsName);
                price.setText("¥" + StringUtils.floattostring(data.getDiscountPrice(), false));

                // Both presale panels start hidden on every line view, and only sale type 2 shows
                // them again.
                linearLayoutNjfTip.setVisibility(View.GONE);
                linearLayoutPreSale.setVisibility(View.GONE);
                switch (data.saleType) {
                    case 1:
                        typeLogoIview.setBackgroundResource(R.drawable.saletype_salenow);
                        break;
                    case 2:
                        typeLogoIview.setBackgroundResource(R.drawable.saletype_presale);
                        linearLayoutNjfTip.setVisibility(View.VISIBLE);
                        textViewNjfTip.setText("预售商品需卖家确认订单后才可付款，本页面合计金额不含预售商品价格。");
                        linearLayoutPreSale.setVisibility(View.VISIBLE);
                        // The prepayment ratio is a whole percentage. For example, a price of
                        // 50.0, quantity 3 and ratio 30 give a percent of 0.3, a deposit of 45.0
                        // and a balance of 150.0 minus 45.0, which is 105.0.
                        double percent = data.getPrepaymentRatio() / 100.0;
                        double earnest = data.getDiscountPrice() * data.digit * percent;
                        textViewPreSaleEarnest.setText("¥" + StringUtils.floattostring(earnest, false));
                        textViewPreSaleTail.setText("¥" + StringUtils.floattostring((data.getDiscountPrice() * data.digit - earnest), false));
                        // A ratio of exactly 100 means no deposit-only option, so the full payment
                        // message is shown. Any other ratio offers deposit or full payment.
                        if (data.getPrepaymentRatio() == 100) {
                            textViewPreSalePayTip.setText("本规格待卖家确认后，需付全款");
                        } else {
                            textViewPreSalePayTip.setText("本规格待卖家确认后，可选仅付定金或付全款");
                        }
                        break;
                    case 3:
                        typeLogoIview.setBackgroundResource(R.drawable.saletype_salegroup);
                        break;
                    case 4:
                        typeLogoIview.setBackgroundResource(R.drawable.saletype_saleactivity);
                        break;
                }
                textViewSpecificationInfo.setText(data.getSpecificationDescribe());
                // The remark row is hidden when the remark is null or empty.
                if (!TextUtils.isEmpty(data.getRemark())) {
                    remark.setText(data.getRemark());
                    linearLayoutRemark.setVisibility(View.VISIBLE);
                } else {
                    linearLayoutRemark.setVisibility(View.GONE);
                }
                mHolder.layout.addView(childView);
            }

        }
        return convertView;
    }

    public class ViewHolder {
        private TextView textViewName;
        private LinearLayout layout;

        public ViewHolder(View convertView) {
            textViewName = (TextView) convertView.findViewById(R.id.text_view_name);
            layout = (LinearLayout) convertView.findViewById(R.id.item_layout);
            convertView.setTag(this);
        }
    }
}
