/*
 * Feeds a RecyclerView from one flat list in which shop title rows (ShoppingCartBean.Content) and
 * goods rows (ShoppingCartBean.DataList) are mixed. getItemViewType returns a layout resource id;
 * onCreateViewHolder inflates that id directly and picks TitleViewHolder or ContentViewHolder from
 * it, and onBindViewHolder hands the position to the holder's bindView. notifyDataChange replaces
 * the list as a whole, then sums the selected goods and reports the totals through Callbacks. Row
 * clicks only change images and call Callbacks. The models are never changed here, so the host
 * must update the list and call notifyDataChange again.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alrezo.model.BaseAbsModel;
import com.alrezo.model.bean.ShoppingCartBean;
import com.alrezo.tornado.R;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.RoundImageView;

import java.util.List;

/**
 * 功能 : 合并式购物车 Adapter, 店铺标题与商品条目放在同一列表中.
 */
public class ShoppingCartMergeAdapter extends RecyclerView.Adapter<AbsViewHolder> {

    /**
     * The layout ids also serve as view-type values, so no separate type constants are needed.
     */
    private static final int NO_STICK_CONTENT_LAYOUT = R.layout.shopping_cart_merge_item;
    private static final int STICK_TITLE_LAYOUT = R.layout.adapter_shopping_cart;
    /**
     * Taken from the parent in onCreateViewHolder; holders use it for Glide, resources and string
     * formatting, so binding relies on a holder having been created first.
     */
    private Context mContext;
    /**
     * The host's list, stored as given. A null list shows zero rows.
     */
    private List<BaseAbsModel> mList;

    /**
     * The host listener. Counting and goods binding call it without a null check, so setCallbacks
     * must run before a non-null list arrives.
     */
    private Callbacks mCallbacks;

    @Override
    public AbsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AbsViewHolder holder = null;
        mContext = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The view type is the layout to inflate, so inflate(viewType) loads the right layout in
        // both branches.
        if (viewType == STICK_TITLE_LAYOUT) {
            View view = inflater.inflate(viewType, parent, false);
            holder = new TitleViewHolder(view);
        } else { // viewType == NO_STICK_CONTENT_LAYOUT
            View view = inflater.inflate(viewType, parent, false);
            holder = new ContentViewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Content entries become titles and everything else becomes a goods row. ContentViewHolder
        // casts those rows to DataList, so the list should hold only these two types.
        return mList.get(position) instanceof ShoppingCartBean.Content ? STICK_TITLE_LAYOUT : NO_STICK_CONTENT_LAYOUT;
    }

    @Override
    public void onBindViewHolder(AbsViewHolder holder, int position) {
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        // Keeps the adapter usable before any list has been supplied.
        return mList == null ? 0 : mList.size();
    }

    /**
     * The way to notify data set change.
     */
    public void notifyDataChange(List<BaseAbsModel> list) {
        // The list is swapped and the whole view refreshed, then the totals are recomputed.
        mList = list;
        notifyDataSetChanged();

        // checkCount walks mList, so it is skipped when the list is null.
        if (list != null) {
            checkCount();
        }
    }

    /**
     * Refreshes the whole list; the position is not used.
     *
     * @param position the position of the need update item.
     */
    @Deprecated
    public void notifyDataChange(List<BaseAbsModel> list, int position) {
        // The position is ignored. checkCount runs inside the delegate and again here, so
        // onCountChange fires twice for a non-null list.
        mList = list;
        notifyDataChange(list);
        if (list != null) {
            checkCount();
        }
    }

    /**
     * Refreshes the whole list; the range is not used.
     *
     * @param positionStart the start position of changed item.
     * @param itemCount     the total count of changed item.
     */
    @Deprecated
    public void notifyDataChange(List<BaseAbsModel> list, int positionStart, int itemCount) {
        // The range is ignored; the whole list is refreshed, and the totals are reported twice, as
        // in the single-position overload.
        mList = list;
        notifyDataChange(list);
        if (list != null) {
            checkCount();
        }
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * Sums selected goods in list order: count adds digit, and price adds digit times
     * discountPrice for rows whose localIsClick is 1. For example, selected rows with digit 2 at
     * 10.5 and digit 1 at 3.0 give count 3 and price 24.0. The loop stops at the first title whose
     * localInvalidTag is nonzero, so no row after it is counted.
     */
    private void checkCount() {
        int tempCount = 0;
        double tempPrice = 0;
        /*
        统计选中商品的数量与总价, 遇到 localInvalidTag 不为零的店铺标题时停止
         */
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i) instanceof ShoppingCartBean.Content) {
                if (((ShoppingCartBean.Content) mList.get(i)).getLocalInvalidTag() != 0) {
                    break;
                }
            } else if (mList.get(i) instanceof ShoppingCartBean.DataList) {
                if (((ShoppingCartBean.DataList) mList.get(i)).getLocalIsClick() == 1) {
                    tempCount += ((ShoppingCartBean.DataList) mList.get(i)).getDigit();
                    double tempDiscountPrice = ((ShoppingCartBean.DataList) mList.get(i)).getDiscountPrice();
                    tempPrice += ((ShoppingCartBean.DataList) mList.get(i)).getDigit() * tempDiscountPrice;
                }
            }
        }
        // The totals are always reported, even when both are zero.
        mCallbacks.onCountChange(tempCount, tempPrice);
    }

    /**
     * Shop header row. Its look depends on the title's localInvalidTag and localIsClick, and
     * clicks become group-select or open-shop callbacks.
     */
    class TitleViewHolder extends AbsViewHolder {

        @BindView(R.id.image_select_tag)
        ImageView mImageSelectTag;
        @BindView(R.id.image_view_shop_tip)
        ImageView mImageViewShopTip;
        @BindView(R.id.image_view_enter_shop)
        ImageView mImageViewEnterShop;
        @BindView(R.id.frame_layout_check_box)
        FrameLayout mFrameLayoutCheckBox;
        @BindView(R.id.text_view_shop_name)
        TextView mTextViewShopName;
        @BindView(R.id.linear_layout_shop_name)
        LinearLayout mLinearLayoutShopName;
        @BindView(R.id.text_view_guess_favorite)
        TextView mTextViewGuessFavorite;
        @BindView(R.id.relative_layout_guess_favorite)
        RelativeLayout mRelativeLayoutGuessFavorite;
        @BindView(R.id.card_view_guess_favorite)
        CardView mCardViewGuessFavorite;

        TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Rebinds every view on each call, because recycled holders keep state from the previous
         * row.
         */
        @SuppressWarnings("ConstantConditions")
        @Override
        public void bindView(final int position) {

            // The cast holds because getItemViewType sends only Content entries to this holder.
            final ShoppingCartBean.Content content = (ShoppingCartBean.Content) mList.get(position);

            // The plain name is set first, so it stays when no badge applies.
            mTextViewShopName.setText(content.getShopName());

            if (!TextUtils.isEmpty(content.getShopType())) {
                // The first two characters are only there to carry the image span over indexes 0
                // to 2; the space keeps the badge apart from the name. If shopType matches neither
                // value, this text is built but never shown.
                SpannableString spannableString = new SpannableString("占位 " + content.getShopName());
                if (content.getShopType().equals("ziYing")) {
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.self_surport_bg);
                    // The badge is sized from the name's text size: twice as wide as it is tall.
                    // For example, 30 px text gives a 60 by 30 px badge.
                    drawable.setBounds(0, 0, (int) (mTextViewShopName.getTextSize() * 2), (int) (mTextViewShopName.getTextSize()));
                    ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                    spannableString.setSpan(span, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTextViewShopName.setText(spannableString);
                } else if (content.getShopType().equals("yaoYue")) {
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.yao_yue_bg);
                    drawable.setBounds(0, 0, (int) (mTextViewShopName.getTextSize() * 2), (int) (mTextViewShopName.getTextSize()));
                    ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                    spannableString.setSpan(span, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTextViewShopName.setText(spannableString);
                }
            }

            /*
            初始化 checkbox
             */
            if (content.getLocalIsClick() == 0) {
                Glide.with(mContext).load(R.drawable.selecte_un).into(mImageSelectTag);
            } else {
                Glide.with(mContext).load(R.drawable.selecte).into(mImageSelectTag);
            }

            // A tag of -1 shows only the guess-favourite card; 1 shows the shop name without
            // checkbox, enter arrow or tip; any other value shows the normal header.
            switch (content.getLocalInvalidTag()) {
                default:

                    mFrameLayoutCheckBox.setVisibility(View.VISIBLE);
                    mImageViewEnterShop.setVisibility(View.VISIBLE);
                    mImageViewShopTip.setVisibility(View.VISIBLE);
                    mCardViewGuessFavorite.setVisibility(View.GONE);
                    mLinearLayoutShopName.setVisibility(View.VISIBLE);
                    break;
                case -1:
                    mCardViewGuessFavorite.setVisibility(View.VISIBLE);
                    mFrameLayoutCheckBox.setVisibility(View.GONE);
                    mLinearLayoutShopName.setVisibility(View.GONE);
                    break;
                case 1:
                    mFrameLayoutCheckBox.setVisibility(View.GONE);
                    mImageViewEnterShop.setVisibility(View.GONE);
                    mImageViewShopTip.setVisibility(View.GONE);
                    mCardViewGuessFavorite.setVisibility(View.GONE);
                    mLinearLayoutShopName.setVisibility(View.VISIBLE);
                    break;
            }

            // The image flips at once, but the model is not changed. onGroupSelect gets the new
            // state (1 to select, 0 to clear), and the host must apply it. Without callbacks, a
            // click does nothing.
            mFrameLayoutCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /*
                    未选中则选中, 否则取消选中
                     */
                    if (content.getLocalIsClick() == 0) {
                        if (mCallbacks != null) {
                            Glide.with(mContext).load(R.drawable.selecte).into(mImageSelectTag);
                            mCallbacks.onGroupSelect(position, 1);
                        }
                    } else {
                        if (mCallbacks != null) {
                            Glide.with(mContext).load(R.drawable.selecte_un).into(mImageSelectTag);
                            mCallbacks.onGroupSelect(position, 0);
                        }
                    }
                }
            });

            mLinearLayoutShopName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows with tag 1 cannot open the shop; other titles pass their merchant id to
                    // the host.
                    if (content.getLocalInvalidTag() != 1 && mCallbacks != null) {
                        mCallbacks.onWantToShop(content.getMerchantID());
                    }
                }
            });
        }
    }

    /**
     * Goods row. It shows image, name, spec, price and quantity; quantity changes, spec edits and
     * selection are all routed through Callbacks.
     */
    class ContentViewHolder extends AbsViewHolder {

        @BindView(R.id.image_view_tag)
        ImageView mImageViewTag;
        @BindView(R.id.relative_layout_check_box_tag)
        RelativeLayout mRelativeLayoutCheckBoxTag;
        @BindView(R.id.image_view_specification_image)
        RoundImageView mImageViewSpecificationImage;
        @BindView(R.id.text_view_name)
        TextView mTextViewName;
        @BindView(R.id.text_view_sale_type)
        TextView mTextViewSaleType;
        @BindView(R.id.text_view_specification_info)
        TextView mTextViewSpecificationInfo;
        @BindView(R.id.text_view_edit_down)
        TextView mTextViewEditDown;
        @BindView(R.id.linear_layout_specification_info)
        LinearLayout mLinearLayoutSpecificationInfo;
        @BindView(R.id.text_view_price)
        TextView mTextViewPrice;
        @BindView(R.id.text_view_reduce)
        TextView mTextViewReduce;
        @BindView(R.id.text_view_number)
        TextView mTextViewNumber;
        @BindView(R.id.text_view_add)
        TextView mTextViewAdd;
        @BindView(R.id.linear_layout)
        LinearLayout mLinearLayout;
        @BindView(R.id.relative_layout_price_and_number)
        RelativeLayout mRelativeLayoutPriceAndNumber;
        @BindView(R.id.text_view_invalid_goods)
        TextView mTextViewInvalidGoods;

        ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        public void bindView(final int position) {
            // The cast holds because every non-Content entry is given this holder.
            final ShoppingCartBean.DataList goods = (ShoppingCartBean.DataList) mList.get(position);

            /*
            初始化 checkbox
             */
            if (goods.localIsClick == 1) {
                if (!mCallbacks.getEditState() && (goods.getInvalidTag() == 0 || goods.getState() != 1)) {
                    Glide.with(mContext).load(R.drawable.selecte_can_no).into(mImageViewTag);
                } else {
                    Glide.with(mContext).load(R.drawable.selecte).into(mImageViewTag);
                }
            } else if (goods.localIsClick == 0) {
                if (!mCallbacks.getEditState() && (goods.getInvalidTag() == 0 || goods.getState() != 1)) {
                    Glide.with(mContext).load(R.drawable.selecte_can_no).into(mImageViewTag);
                } else {
                    Glide.with(mContext).load(R.drawable.selecte_un).into(mImageViewTag);
                }
            }

            mRelativeLayoutCheckBoxTag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same rule as the checkbox image decides whether the click counts. In
                    // edit mode any row can be toggled; otherwise only rows with a nonzero
                    // invalidTag and state 1.
                    if (mCallbacks != null && (mCallbacks.getEditState() || (goods.getInvalidTag() != 0 && goods.getState() == 1))) {
                        if (goods.getLocalIsClick() == 0) {
                            Glide.with(mContext).load(R.drawable.selecte).into(mImageViewTag);
                            mCallbacks.onItemSelect(position, 1);
                        } else {
                            Glide.with(mContext).load(R.drawable.selecte_un).into(mImageViewTag);
                            mCallbacks.onItemSelect(position, 0);
                        }
                    }
                }
            });


            Glide.with(mContext).load(goods.getSpecificationImg()).into(mImageViewSpecificationImage);

            mTextViewName.setText(goods.getGoodsName());

            // An empty or null description is shown as an empty string.
            mTextViewSpecificationInfo.setText(TextUtils.isEmpty(goods.getSpecificationDescribe()) ? "" : goods.getSpecificationDescribe());

            ViewGroup.LayoutParams layoutParams = mTextViewSpecificationInfo.getLayoutParams();

            // The width goes back to WRAP_CONTENT on every bind, so the text view sizes itself to
            // this row's spec text.
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            mTextViewSpecificationInfo.setLayoutParams(layoutParams);

            // The rmb string is used as a format pattern with the discount price as its argument.
            mTextViewPrice.setText(String.format(mContext.getString(R.string.rmb), goods.getDiscountPrice()));

            // Concatenation gives setText a String; passing the int would be read as a resource
            // id.
            mTextViewNumber.setText("" + goods.getDigit());

            mTextViewNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallbacks != null) {
                        // The host gets the cart key id, and editing the number is left to it.
                        mCallbacks.onEditedNumber(position, goods.getKeyID());
                    }
                }
            });

            mTextViewAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check uses the displayed number, while the request uses the model's
                    // digit plus one. For example, with stock 5 and 5 shown, 6 exceeds the stock,
                    // so a toast appears and the display is reset to 5 with no callback.
                    if (Integer.parseInt(mTextViewNumber.getText().toString()) + 1 > goods.getGoodsStock()) {
                        ToastUtil.showToast("超过现有库存：" + goods.getGoodsStock());
                        mTextViewNumber.setText("" + goods.getGoodsStock());
                    } else {
                        if (mCallbacks != null) {
                            mCallbacks.onClickIncrease(position, goods.getKeyID(), (goods.getDigit() + 1));
                        }
                    }
                }
            });

            mTextViewReduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a minimum order of 3 and 3 shown, 2 falls below it, so the display
                    // resets to 3. Otherwise a reduce is requested only while digit is above 1, so
                    // the host is never asked for a quantity below 1.
                    if (Integer.parseInt(mTextViewNumber.getText().toString()) - 1 < goods.getMinOrderDigit()) {
                        ToastUtil.showToast("最小起订量为：" + goods.getMinOrderDigit());
                        mTextViewNumber.setText("" + goods.getMinOrderDigit());
                    } else {
                        if (goods.digit > 1) {
                            if (mCallbacks != null) {
                                mCallbacks.onClickReduce(position, goods.getKeyID(), (goods.getDigit() - 1));
                            }
                        }
                    }
                }
            });

            // invalidTag 0 means the goods can no longer be bought; any other tag gets the general
            // invalid label.
            if (goods.getInvalidTag() == 0) {
                mTextViewInvalidGoods.setText("商品已不能购买");
            } else {
                mTextViewInvalidGoods.setText("商品已失效");
            }

            // Only rows with a nonzero invalidTag and state 1 show the edit control and the
            // price-and-quantity block; all others show just the invalid label.
            if (goods.getInvalidTag() != 0 && goods.getState() == 1) {
                mTextViewEditDown.setVisibility(View.VISIBLE);
                mRelativeLayoutPriceAndNumber.setVisibility(View.VISIBLE);
                mTextViewInvalidGoods.setVisibility(View.GONE);
            } else {
                mTextViewEditDown.setVisibility(View.GONE);
                mRelativeLayoutPriceAndNumber.setVisibility(View.GONE);
                mTextViewInvalidGoods.setVisibility(View.VISIBLE);
            }

            mLinearLayoutSpecificationInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A spec edit is allowed under the same rule as selection; the host gets the
                    // cart key, goods id, spec key and current quantity.
                    if (mCallbacks != null && (mCallbacks.getEditState() || (goods.getInvalidTag() != 0 && goods.getState() == 1))) {
                        mCallbacks.onEditSpecification(goods.getKeyID(), goods.getGoodsID(),
                                goods.getGoodsMultiSpecificationKeyID(), goods.getDigit());
                    }
                }
            });

            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goods with invalidTag 0 show a toast instead of opening their detail.
                    if (goods.getInvalidTag() == 0) {
                        ToastUtil.showToast("商品已不能购买");
                    } else {
                        if (mCallbacks != null) {
                            mCallbacks.onWantToCommodity(goods, goods.getGoodsID());
                        }
                    }
                }
            });
        }
    }

    /**
     * Implemented by the host, which owns the cart data. The isClick arguments are 1 to select and
     * 0 to clear, and getEditState switches the rules for which rows can be selected or edited.
     */
    public interface Callbacks {

        void onGroupSelect(int groupPosition, int isClick);

        void onItemSelect(int position, int isClick);

        void onCountChange(int tempCount, double tempPrice);

        void onEditedNumber(int position, int shoppingCartKeyID);

        void onClickIncrease(int position, int shoppingCartKeyID, int newDigit);

        void onClickReduce(int position, int shoppingCartKeyID, int newDigit);

        void onEditSpecification(int shoppingCartKeyID, int goodId, int goodsMultiSpecificationKeyID, int digit);

        void onWantToCommodity(ShoppingCartBean.DataList content, int goodID);

        boolean getEditState();

        void onWantToShop(int merchantID);
    }
}
