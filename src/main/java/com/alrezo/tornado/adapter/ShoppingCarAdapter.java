/*
 * Shows a shopping cart as one row per shop, each with a check mark, the shop name and a list of
 * goods views that are built by hand inside mTotalLayout on every bind. The adapter never changes
 * selection flags or quantities itself. Each tap on a check mark, quantity control, name, image or
 * spec area goes to Callbacks with the shop's adapter position and the goods index, and the owner
 * updates the beans and hands them back through notifyDataChange. That call swaps in the list,
 * redraws all rows and reports the selected count and total through onCountChange, so setCallbacks
 * has to come first. While getEditState returns true, most taps are ignored.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.binaryfork.spanny.Spanny;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.ShopTypeModel;
import com.alrezo.tornado.model.bean.ShoppingCartBean;
import com.alrezo.tornado.utils.BitmapUtil;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.utils.glide.MyCustomTarget;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCarAdapter extends RecyclerView.Adapter<ShoppingCarAdapter.MyViewHolder> {
    public ShoppingCarAdapter() {
    }

    /**
     * Holds the list passed to notifyDataChange as is; the adapter reads localIsClick, digit and
     * state from it on each bind and in checkCount.
     */
    private List<ShoppingCartBean.Content> datasList = new ArrayList<>();
    /**
     * Taken from the parent in onCreateViewHolder, which runs before any bind, and then used for
     * inflating, Glide and resources in bindView.
     */
    private Context mContext;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_shop_car, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.bindView(position);
    }


    @Override
    public int getItemCount() {
        return datasList == null ? 0 : datasList.size();
    }

    /**
     * Passing null shows an empty list and skips the total. Any other list, even an empty one,
     * triggers onCountChange, so mCallbacks must be set by then.
     */
    public void notifyDataChange(List<ShoppingCartBean.Content> datas) {
        this.datasList = datas;
        notifyDataSetChanged();
        if (datas != null) {
            checkCount();
        }
    }

    /**
     * Sums quantity, and quantity times discountPrice, over goods in every shop that are selected
     * (localIsClick == 1) and not invalid (state != 0). For example, selected goods with digit 2
     * at 10.5 and digit 1 at 3.0 give count 3 and price 24.0, and a selected goods with state 0
     * adds nothing. Only each goods' own flag is read, not the shop's flag on Content.
     */
    private void checkCount() {
        int count = 0;//已选中商品数目
        double price = 0.0;//已选中商品总价
        for (int i = 0; i < datasList.size(); i++) {
            List<ShoppingCartBean.DataList> dataList = datasList.get(i).dataList;
            for (int k = 0; k < dataList.size(); k++) {
                if (dataList.get(k).getState() != 0) {
                    if (dataList.get(k).localIsClick == 1) {
                        count += dataList.get(k).digit;
                        price += dataList.get(k).discountPrice * dataList.get(k).digit;
                    }
                }
            }
        }
        // Reported even when nothing is selected, as count 0 and price 0.0, so the owner can reset
        // its totals.
        mCallbacks.onCountChange(count, price);
    }

    /**
     * Binds one shop; its goods views are not separate RecyclerView items and are rebuilt from
     * scratch every time the holder is bound.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mTagImg;
        FrameLayout mTagLayout;
        TextView mShopName;
        LinearLayout mShopNameLinearLayout;
        LinearLayout mShopTitle;
        LinearLayout mTotalLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTagImg = itemView.findViewById(R.id.tag_img);
            mTagLayout = itemView.findViewById(R.id.tag_frame);
            mShopName = itemView.findViewById(R.id.shop_name);
            mShopNameLinearLayout = itemView.findViewById(R.id.linear_layout_shop_name);
            mShopTitle = itemView.findViewById(R.id.shop_title);
            mTotalLayout = itemView.findViewById(R.id.total_layout);
        }

        void bindView(final int position) {
            final ShoppingCartBean.Content content = datasList.get(position);
            mShopName.setText(content.getShopName());
            // The bound shop is stored as a tag on the name view so the async icon callback below
            // can tell whether this holder still shows the same shop.
            mShopName.setTag(R.id.shop_name, content);
            if (!TextUtils.isEmpty(content.getShopType())) {
                // Only shops with a type get an icon. Otherwise, and until the icon arrives, the
                // plain name set above stays as the text.
                Glide.with(mContext).asBitmap().load(ShopTypeModel.getShopTypeModelWith(content.getShopType()).getShopTypeIcon()).into(new MyCustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The holder may have been rebound to another shop while the image loaded;
                        // writing the icon then would put one shop's icon and name on another
                        // shop's row.
                        if (mShopName.getTag(R.id.shop_name) != content) {
                            return;
                        }
                        // The loaded bitmap goes to BitmapUtil.imageScale with a 14 dp pixel size
                        // so it sits in line with the name text.
                        Bitmap bitmap = BitmapUtil.imageScale(resource, null, ScreenUtils.dp2px(14f).intValue());
                        Spanny spanny = new Spanny();
                        // The icon rides on a single space character as an ImageSpan aligned to
                        // the text baseline, followed by the shop name.
                        spanny.append(" ", new ImageSpan(mContext, bitmap, DynamicDrawableSpan.ALIGN_BASELINE)).append(content.getShopName());
                        mShopName.setText(spanny);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }
                });
            }
            mShopNameLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallbacks.getEditState()) {
                        return;
                    } else {
                        mCallbacks.onWantToShop(content);
                    }
                }
            });

            // The check image switches right away as feedback, but content.localIsClick is left as
            // it is and the owner applies the change through onGroupSelect. Values other than 0
            // and 1 make the tap do nothing.
            mTagLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (content.localIsClick == 0) {
                        mTagImg.setBackgroundResource(R.drawable.selecte);
                        mCallbacks.onGroupSelect(position, 1);
                    } else if (content.localIsClick == 1) {
                        mTagImg.setBackgroundResource(R.drawable.selecte_un);
                        mCallbacks.onGroupSelect(position, 0);
                    }
                }
            });

            // Reapplied on every bind because the holder is recycled; a flag other than 0 or 1
            // leaves whichever background the holder had before.
            if (content.localIsClick == 1) {
                mTagImg.setBackgroundResource(R.drawable.selecte);
            } else if (content.localIsClick == 0) {
                mTagImg.setBackgroundResource(R.drawable.selecte_un);
            }

            // Goods views from the previous binding of this holder are dropped before the current
            // shop's goods are added.
            if (mTotalLayout.getChildCount() > 0) {
                mTotalLayout.removeAllViews();
            }
            if (content.dataList.size() > 0) {
                for (int i = 0; i < content.dataList.size(); i++) {
                    // Copies of the loop index and goods for the listeners below, which run later
                    // and report this goods' index within content.dataList.
                    final int index = i;
                    final ShoppingCartBean.DataList goods = content.dataList.get(index);
                    // Inflated without a parent, so the layout's own root layout_ attributes are
                    // not applied and addView gives it the container's default parameters.
                    View view = LayoutInflater.from(mContext).inflate(R.layout.shopping_cart_item, null);
                    final RelativeLayout tagsLayout = (RelativeLayout) view.findViewById(R.id.tags_layout);
                    TextView saleTypeView = (TextView) view.findViewById(R.id.sale_type);
                    final ImageView tagImg = (ImageView) view.findViewById(R.id.tags_img);
                    LinearLayout itemLayout = (LinearLayout) view.findViewById(R.id.layout);
                    ImageView shopImgView = (ImageView) view.findViewById(R.id.shop_img);
                    LinearLayout specificationLayout = (LinearLayout) view.findViewById(R.id.linear_layout_specification_info);
                    TextView nameView = (TextView) view.findViewById(R.id.name);
                    TextView specificationView = (TextView) view.findViewById(R.id.text_view_specification_info);
                    TextView editDownView = (TextView) view.findViewById(R.id.text_view_edit_down);
                    TextView priceView = (TextView) view.findViewById(R.id.price);
                    TextView numbersView = (TextView) view.findViewById(R.id.numbers);
                    TextView jianView = (TextView) view.findViewById(R.id.jian);
                    TextView addView = (TextView) view.findViewById(R.id.add);
                    // The discount price is put through the R.string.rmb format string.
                    priceView.setText(String.format(mContext.getString(R.string.rmb), goods.discountPrice));
                    // Sale types 1 to 4 choose a badge; any other value leaves the layout's
                    // default background on this freshly inflated view.
                    if (goods.saleType == 1) {
                        saleTypeView.setBackgroundResource(R.drawable.saletype_salenow);
                    } else if (goods.saleType == 2) {
                        saleTypeView.setBackgroundResource(R.drawable.saletype_presale);
                    } else if (goods.saleType == 3) {
                        saleTypeView.setBackgroundResource(R.drawable.saletype_salegroup);
                    } else if (goods.saleType == 4) {
                        saleTypeView.setBackgroundResource(R.drawable.saletype_saleactivity);
                    }
                    specificationView.setText(TextUtils.isEmpty(goods.getSpecificationDescribe()) ? "" : goods.getSpecificationDescribe());
                    if (goods.localIsClick == 1) {
                        tagImg.setBackgroundResource(R.drawable.selecte);
                    } else if (goods.localIsClick == 0) {
                        tagImg.setBackgroundResource(R.drawable.selecte_un);
                    }

                    // goodsImg can hold several comma-separated addresses; only the first is
                    // shown, and a value without a comma is used whole.
                    Glide.with(mContext).load(goods.goodsImg.split(",")[0]).into(shopImgView);
                    nameView.setText(goods.goodsName);
                    numbersView.setText(goods.digit + "");
                    mTotalLayout.addView(view);

                    numbersView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mCallbacks.getEditState()) {
                                return;
                            }
                            mCallbacks.onEditNumber(position, index);
                        }
                    });


                    tagsLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // In edit state invalid goods can be selected as well
                            if (mCallbacks.getEditState() || goods.getState() != 0) {
                                // As with the shop check mark, the image flips at once and the new
                                // state goes to onItemSelect, while goods.localIsClick waits for
                                // the owner to change it.
                                if (goods.localIsClick == 1) {
                                    tagImg.setBackgroundResource(R.drawable.selecte_un);
                                    mCallbacks.onItemSelect(position, index, 0);

                                } else if (goods.localIsClick == 0) {
                                    tagImg.setBackgroundResource(R.drawable.selecte);
                                    mCallbacks.onItemSelect(position, index, 1);

                                }
                            }

                        }
                    });

                    addView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mCallbacks.getEditState()) {
                                return;
                            }
                            mCallbacks.onClickIncrease(position, index);
                        }
                    });
                    jianView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mCallbacks.getEditState()) {
                                return;
                            }
                            // No reduce callback is sent when the quantity is 1, so a goods can't
                            // be taken to zero from here. At digit 2 the callback fires and the
                            // owner lowers it.
                            if (goods.digit > 1) {
                                mCallbacks.onClickReduce(position, index);
                            }
                        }
                    });
                    shopImgView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mCallbacks.getEditState()) {
                                return;
                            }
                            // Goods with state 0 only show a toast instead of opening the goods
                            // page.
                            if (goods.getState() == 0) {
                                ToastUtil.showToast("商品已失效");
                            } else {
                                mCallbacks.onWantToCommodity(content, index);
                            }
                        }
                    });
                    nameView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mCallbacks.getEditState()) {
                                return;
                            }
                            if (goods.getState() == 0) {
                                ToastUtil.showToast("商品已失效");
                            } else {
                                mCallbacks.onWantToCommodity(content, index);
                            }
                        }
                    });
                    specificationLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mCallbacks.getEditState()) {
                                return;
                            }
                            if (goods.getState() == 0) {
                                return;
                            }
                            // Hands the owner the cart entry key, goods ID, specification key and
                            // current quantity of this goods; edit state and state 0 stop the call
                            // before this point.
                            if (mCallbacks != null) {
                                mCallbacks.onEditSpecification(goods.getKeyID(), goods.getGoodsID(), goods.getGoodsMultiSpecificationKeyID(), goods.getDigit());
                            }
                        }
                    });

                    // Goods with state 0 keep their check mark, which still works in edit state,
                    // but lose the quantity controls and show gray text in place of the price.
                    if (goods.getState() == 0) {
                        shopImgView.setEnabled(false);
                        nameView.setEnabled(false);
                        numbersView.setVisibility(View.GONE);
                        addView.setVisibility(View.GONE);
                        jianView.setVisibility(View.GONE);
                        editDownView.setVisibility(View.GONE);
                        priceView.setText("商品已失效");
                        priceView.setTextColor(mContext.getResources().getColor(R.color.gray));

                    }
                }
            }
        }

    }


    /**
     * checkCount and most click listeners call it directly, so it must be set before a non-null
     * list or any tap arrives.
     */
    private Callbacks mCallbacks;

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;

    }

    /**
     * Positions are the shop's adapter position and the goods index within that shop's dataList;
     * state values are 1 for selected and 0 for not.
     */
    public interface Callbacks {
        void onGroupSelect(int groupPosition, int state);

        void onItemSelect(int groupPosition, int itemPosition, int state);

        void onClickIncrease(int groupPosition, int itemPosition);

        void onClickReduce(int groupPosition, int itemPosition);

        void onEditNumber(int groupPosition, int itemPosition);

        /**
         * Count is the total quantity and price the sum of discountPrice times quantity, both over
         * selected goods whose state is not 0.
         */
        void onCountChange(int count, double price);

        void onWantToShop(ShoppingCartBean.Content shopContent);

        void onWantToCommodity(ShoppingCartBean.Content shopContent, int goodsPositon);

        /**
         * Polled on each tap. True blocks opening a shop, quantity changes, goods pages and the
         * spec editor, while both kinds of check mark still respond.
         */
        boolean getEditState();

        void onEditSpecification(int keyID, int goodsId, int mGoodsMultiSpecificationKeyID, int digit);

    }
}
