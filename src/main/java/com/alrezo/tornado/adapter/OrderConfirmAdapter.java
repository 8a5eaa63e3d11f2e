/*
 * Builds one ListView row per shop in an order confirmation. Each row holds the shop name with an
 * optional shop-type icon, a nested list of the goods the user ticked, and a subtotal. getView
 * reuses rows through a ViewHolder kept as the view tag, clears the nested goods container, then
 * inflates and fills a fresh child view for each selected item while summing prices. Pre-sale
 * goods change their share of the sum from the full price to the deposit or the full payment. The
 * shop-type icon loads asynchronously through Glide and replaces the plain name once it arrives.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.binaryfork.spanny.Spanny;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.ShopTypeModel;
import com.alrezo.tornado.model.bean.ShoppingCartBean;
import com.alrezo.tornado.ui.base.BaseAdapter;
import com.alrezo.tornado.utils.BitmapUtil;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.glide.MyCustomTarget;

/**
 * 废弃
 */
@Deprecated
public class OrderConfirmAdapter extends BaseAdapter {
    /**
     * Used for inflation, for Glide requests and for building the ImageSpan.
     */
    private Context mContext;


    public OrderConfirmAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        View view = convertView;
        ViewHolder viewHolder = null;
        // A null convertView means there is no row to recycle, so a new layout is inflated and its
        // ViewHolder stores itself as the tag; otherwise that earlier tag is read back.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_comfirm, null);
            viewHolder = new ViewHolder(view);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // getItem comes from BaseAdapter; each item must be a ShoppingCartBean.Content, or the
        // cast throws ClassCastException.
        final ShoppingCartBean.Content model = (ShoppingCartBean.Content) getItem(i);


        //商家名称
        final TextView textViewName = viewHolder.textViewName;
        // The plain name is set first, so the row shows text even when there is no shop type or
        // the icon never loads.
        textViewName.setText(model.getShopName());

        //商铺类型
        if (!TextUtils.isEmpty(model.getShopType())) {
            final ShoppingCartBean.Content content = model;
            // The icon is loaded as a Bitmap. When ready, BitmapUtil scales it to 14dp and it is
            // placed as a baseline-aligned ImageSpan on a single space in front of the shop name.
            Glide.with(mContext)
                    .asBitmap()
                    .load(ShopTypeModel.getShopTypeModelWith(model.getShopType()).getShopTypeIcon())
                    .into(new MyCustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            Spanny newSpanny = new Spanny();
                            ImageSpan stateSpan = new ImageSpan(mContext, BitmapUtil.imageScale(resource, null, ScreenUtils.dp2px(14f).intValue()), ImageSpan.ALIGN_BASELINE);
                            newSpanny.append(" ", stateSpan);
                            newSpanny.append(content.getShopName());
                            textViewName.setText(newSpanny);
                        }
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                        }
                    });
        }



        // A recycled row still holds the goods views of the shop it showed before, so they are
        // removed before this shop's goods are added.
        if (viewHolder.layout.getChildCount() > 0) {
            viewHolder.layout.removeAllViews();
        }

        //商品信息
        double totalPrice = 0;
        // Only goods with localIsClick equal to 1 are shown and counted; all others add nothing to
        // the subtotal.
        for (int index = 0; index < model.dataList.size(); index++) {
            ShoppingCartBean.DataList goods = model.dataList.get(index);
            if (goods.localIsClick == 1) {
                // Each selected item gets a newly inflated view, so any field not set in this pass
                // keeps its layout default.
                View itemView =
                        LayoutInflater.from(mContext).inflate(R.layout.item_order_comfirm,
                                null);
                //商品图片
                ImageView img = (ImageView) itemView.findViewById(R.id.img);
                //商品标题
                TextView name = (TextView) itemView.findViewById(R.id.name);
                //促销类型图标
                ImageView saleTypeImg = (ImageView) itemView.findViewById(R.id.sale_type_img);
                //价格
                TextView price = (TextView) itemView.findViewById(R.id.price);
                //数量
                TextView numbers = (TextView) itemView.findViewById(R.id.numbers);
                //运费
                TextView postage = (TextView) itemView.findViewById(R.id.postage);
                //规格描述
                TextView specificationInfo = (TextView) itemView.findViewById(R.id.text_view_specification_info);
                //备注
                TextView remark = (TextView) itemView.findViewById(R.id.text_view_remark);
                //备注布局
                LinearLayout remarkLayout = (LinearLayout) itemView.findViewById(R.id.linear_layout_remark);
                //预售布局
                LinearLayout preSaleLayout = (LinearLayout) itemView.findViewById(R.id.linear_layout_pre_sale);
                //全款布局
                LinearLayout preSaleAllPriceLayout = (LinearLayout) itemView.findViewById(R.id.linear_layout_pre_sale_all_price);
                //定金+尾款布局
                LinearLayout preSaleEarnestTailLayout = (LinearLayout) itemView.findViewById(R.id.linear_layout_pre_sale_earnest_tail);
                //预售全款
                TextView prePrice = (TextView) itemView.findViewById(R.id.text_view_pre_sale_price);
                //预售定金
                TextView preEarnest = (TextView) itemView.findViewById(R.id.text_view_pre_sale_earnest);
                //预售尾款
                TextView preTail = (TextView) itemView.findViewById(R.id.text_view_pre_sale_tail);
                //预售付款说明
                TextView prePayTip = (TextView) itemView.findViewById(R.id.text_view_pre_sale_pay_tip);


                //物流费用
                TextView expressPrice = (TextView)itemView.findViewById(R.id.text_view_express_price);



                numbers.setText("X" + goods.digit);

                //设置物流信息
                switch (goods.getPostageState()) {
                    // Only postage states 0, 1 and 2 are handled; any other state matches no case
                    // and leaves both postage texts at their layout defaults.
                    case 0: //包邮
                        postage.setText("包邮");
                        expressPrice.setText("¥" + StringUtils.floattostring(0.0,false));
                        break;
                    case 1: //不包邮
                        postage.setText("不包邮");
                        expressPrice.setText("请与商家确认，以免耽误发货");
                        break;
                    case 2: //自提或到付
                        postage.setText("自提或到付");
                        expressPrice.setText("请与商家确认，以免耽误发货");
                        break;
                }







                //图片，加载第一张
                Glide.with(mContext).load(goods.goodsImg.split(",")[0]).into(img);
                //标题
                name.setText(goods.goodsName);
                //价格
                price.setText("¥" + StringUtils.floattostring(goods.getDiscountPrice(),false));
                //计算总价
                totalPrice = totalPrice + goods.digit * goods.getDiscountPrice();
                //设置预售视图不可见
                preSaleLayout.setVisibility(View.GONE);
                //销售类型图标显示
                switch (goods.saleType) {
                    // Before this switch, every item has already added digit times its discount
                    // price to the subtotal. Only sale type 2 changes that amount, and a type
                    // outside 1 to 4 leaves the icon unset.
                    case 1: //立即销售
                        saleTypeImg.setBackgroundResource(R.drawable.saletype_salenow);
                        break;
                    case 2: //预售
                        saleTypeImg.setBackgroundResource(R.drawable.saletype_presale);
                        preSaleLayout.setVisibility(View.VISIBLE);

                        // Worked example: a discount price of 50, digit 2 and a prepayment ratio
                        // of 30 give allPrice 100, a deposit of 30 and a tail of 70.
                        double allPrice = goods.getDiscountPrice() * goods.digit;
                        // Dividing by 100.0 keeps the result fractional even if the ratio is an
                        // integer, so 30 becomes 0.3 rather than 0.
                        double earPrice = goods.getPrepaymentRatio() / 100.0 * allPrice;
                        prePrice.setText("¥" + StringUtils.floattostring(allPrice,false));
                        preEarnest.setText("¥" + StringUtils.floattostring(earPrice,false));
                        preTail.setText("¥" + StringUtils.floattostring(allPrice - earPrice,false));

                        // A ratio of exactly 100 means full payment up front. Only the full-price
                        // line is shown, and the subtotal contribution stays at allPrice, which
                        // equals what was added before the switch.
                        if (goods.getPrepaymentRatio() == 100) {
                            preSaleAllPriceLayout.setVisibility(View.VISIBLE);
                            preSaleEarnestTailLayout.setVisibility(View.GONE);
                            prePayTip.setText("本规格需付全款");
                            //减去原价加上全款
                            totalPrice = totalPrice - goods.digit * goods.getDiscountPrice() + allPrice;
                        } else {
                            // Otherwise the deposit and tail lines are shown, and the full price
                            // added earlier is swapped for the deposit; in the example the item
                            // adds 30 to the subtotal rather than 100.
                            preSaleAllPriceLayout.setVisibility(View.GONE);
                            preSaleEarnestTailLayout.setVisibility(View.VISIBLE);
                            prePayTip.setText("本规格订金比例" + goods.getPrepaymentRatio() + "%");
                            //减去原价加上定金
                            totalPrice = totalPrice - goods.digit * goods.getDiscountPrice() + earPrice;
                        }
                        break;
                    case 3: //拼团
                        saleTypeImg.setBackgroundResource(R.drawable.saletype_salegroup);
                        break;
                    case 4: //活动销售
                        saleTypeImg.setBackgroundResource(R.drawable.saletype_saleactivity);
                        break;
                }
                //规格
                specificationInfo.setText(goods.getSpecificationDescribe());

                //备注
                if (!TextUtils.isEmpty(goods.getRemark())) {
                    // TextUtils.isEmpty covers both null and empty, and either one hides the whole
                    // remark block.
                    remark.setText(goods.getRemark());
                    remarkLayout.setVisibility(View.VISIBLE);
                } else {
                    remarkLayout.setVisibility(View.GONE);
                }


                // Children are appended in list order. After the loop the subtotal label is filled
                // from totalPrice, which stays 0 for a shop with no selected goods.
                viewHolder.layout.addView(itemView);
            }
        }

        //小计
        viewHolder.mTextViewSubtotal.setText("小计：¥" + StringUtils.floattostring(totalPrice, false));
        return view;
    }


    /**
     * Holds the three row-level views, looked up once per inflated row. The constructor sets
     * itself as the view's tag, and getView reads that tag back when the row is reused.
     */
    public class ViewHolder {

        private TextView textViewName;

        private LinearLayout layout;

        /**
         * 小计
         */
        private TextView mTextViewSubtotal;


        public ViewHolder(View v) {
            textViewName = (TextView) v.findViewById(R.id.text_view_name);
            layout = (LinearLayout) v.findViewById(R.id.item_layout);
            mTextViewSubtotal = (TextView) v.findViewById(R.id.text_view_subtotal);
            v.setTag(this);
        }
    }


}
