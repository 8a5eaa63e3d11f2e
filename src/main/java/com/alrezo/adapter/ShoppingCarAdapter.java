/*
 * Shows shopping-cart contents as one row per shop: a shop header with a group check icon, then a
 * stack of inflated goods rows. Every user action is reported to a Callbacks listener rather than
 * changing the data here. notifyDataChange swaps in a new list of shops, redraws all rows and
 * recomputes the selected quantity and price through checkCount. bindView reads the Context saved
 * in onCreateViewHolder and the shared datasList. Many click handlers first ask getEditState, so
 * one set of views serves both normal and edit modes. setCallbacks must be called before a
 * non-null list is passed in, since checkCount and the handlers call the listener directly.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.alrezo.model.bean.ShoppingCartBean;
import com.alrezo.tornado.R;
import com.alrezo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCarAdapter extends RecyclerView.Adapter<ShoppingCarAdapter.MyViewHolder> {
    /**
     * Taken from the parent in onCreateViewHolder. bindView uses it for inflating, resources and
     * image loading, so it is set before any binding happens.
     */
    private Context mContext;
    /**
     * Shops in display order, each holding its goods in dataList. Group and item positions
     * reported to Callbacks index into this list and into those inner lists.
     */
    private List<ShoppingCartBean.Content> datasList;
    /**
     * Receives every selection, quantity, navigation and total change. It is set through
     * setCallbacks.
     */
    private Callbacks mCallbacks;

    public ShoppingCarAdapter() {
        this.datasList = new ArrayList<>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        final View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_shop_car,parent,false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindView(position);
    }
    @Override
    public int getItemCount() {
        // Null is tolerated here because notifyDataChange accepts null; a null list shows as
        // empty.
        return datasList == null ? 0 : datasList.size();
    }

    /**
     * Stores the caller's list reference as it is, so later changes to that list show up on the
     * next bind. Totals are recomputed only for a non-null list, because checkCount walks it.
     */
    public void notifyDataChange(List<ShoppingCartBean.Content> datasList) {
        this.datasList = datasList;
        notifyDataSetChanged();
        if (datasList != null) {
            checkCount();
        }
    }

    /**
     * Sums quantity and price over goods that are both selected (localIsClick 1) and not in state
     * 0, then reports both through onCountChange. For example, selected goods of 2 at 3.5 and 1 at
     * 10 give count 3 and money 2*3.5+1*10 = 17.0. A selected item in state 0 adds nothing. Only
     * each item's localIsClick is read; the shop-level value is not consulted.
     */
    private void checkCount() {
        int count = 0;
        double money = 0;
        for (int i = 0; i < datasList.size(); i++) {
            List<ShoppingCartBean.DataList> list = datasList.get(i).dataList;
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).getState() != 0&&list.get(j).localIsClick==1) {
                    count += list.get(j).digit;
                    double discountPrice = list.get(j).discountPrice;
                    money += list.get(j).digit * discountPrice;
                }
            }
        }
        mCallbacks.onCountChange(count, money);
    }

    /**
     * Binds one shop row. The generated binding fills the header fields in ButterKnife.bind, while
     * goods rows are built by hand in bindView because their count varies per shop.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tag_frame)
        FrameLayout mTagLayout;
        @BindView(R.id.tag_img)
        ImageView mTagImg;
        @BindView(R.id.linear_layout_shop_name)
        LinearLayout mShopNameLinearLayout;
        @BindView(R.id.shop_name)
        TextView mShopName;
        @BindView(R.id.shop_title)
        LinearLayout mShopTitle;
        @BindView(R.id.total_layout)
        LinearLayout mTotalLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }

        /**
         * Redraws the whole row for the shop at position. The listeners capture position and the
         * bound objects, so they act on what was shown at bind time.
         */
        void bindView(final int position) {
            final ShoppingCartBean.Content content = datasList.get(position);

            // The plain name is set first. It stays as the final text when the shop type is empty
            // or is neither of the two matched values.
            mShopName.setText(content.getShopName());
            if(!TextUtils.isEmpty(content.getShopType())){
                String storeHouse = "占位";
                // The leading placeholder characters exist only to be covered by the image span. A
                // space and the shop name follow them.
                SpannableString spannableString = new SpannableString(storeHouse+" "+content.getShopName());
                if(content.getShopType().equals("ziYing")){
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.self_surport_bg);
                    // The badge is twice as wide as it is tall, both taken from the text size.
                    // With a 40px text size the bounds are 80 by 40.
                    drawable.setBounds(0,0,(int)(mShopName.getTextSize()*2),(int)mShopName.getTextSize());
                    ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                    // Covers exactly the placeholder characters. EXCLUSIVE_EXCLUSIVE keeps text
                    // inserted at either edge out of the span.
                    spannableString.setSpan(imageSpan,0,storeHouse.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mShopName.setText(spannableString);
                }else if(content.getShopType().equals("yaoYue")){
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.yao_yue_bg);
                    drawable.setBounds(0,0,(int)(mShopName.getTextSize()*2),(int)mShopName.getTextSize());
                    ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                    spannableString.setSpan(imageSpan,0,storeHouse.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mShopName.setText(spannableString);
                }

            }

            // Opening the shop is suppressed while the cart is in edit mode.
            mShopNameLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mCallbacks.getEditState()) {
                        mCallbacks.onWantToShop(content);
                    }
                }
            });

            // Flips the icon at once and reports the new state. content.localIsClick is not
            // changed here, so the next click reads the same value until the data is replaced and
            // rebound.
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

            // Sets the starting icon from the bound data. Values other than 0 and 1 leave whatever
            // background the recycled view last had.
            if (content.localIsClick == 1) {
                mTagImg.setBackgroundResource(R.drawable.selecte);
            } else if (content.localIsClick == 0) {
                mTagImg.setBackgroundResource(R.drawable.selecte_un);
            }
            // Holders are recycled, so goods rows from a previous shop must be removed, or they
            // would stack above this shop's goods.
            if (mTotalLayout.getChildCount()>0) {
                mTotalLayout.removeAllViews();
            }
            if (content.dataList.size() > 0) {
                for (int j = 0; j < content.dataList.size(); j++) {
                    final ShoppingCartBean.DataList goods = content.dataList.get(j);
                    // Each goods row is inflated fresh, so none of its views carries state from
                    // earlier binds.
                    final View views = LayoutInflater.from(mContext).inflate(R.layout.shopping_cart_item, null);
                    final RelativeLayout tagsLayout = views.findViewById(R.id.tags_layout);
                    final TextView saleType = views.findViewById(R.id.sale_type);
                    final ImageView tagImg = views.findViewById(R.id.tags_img);
                    final LinearLayout layout = views.findViewById(R.id.layout);
                    final ImageView shopImg = views.findViewById(R.id.shop_img);
                    final LinearLayout linearLayoutSpecificationInfo = views.findViewById(R.id.linear_layout_specification_info);
                    final TextView shopName = views.findViewById(R.id.name);
                    final TextView specificationInfo = views.findViewById(R.id.text_view_specification_info);
                    final TextView textViewEditView = views.findViewById(R.id.text_view_edit_down);
                    final TextView shopPrice = views.findViewById(R.id.price);
                    final TextView numbers = views.findViewById(R.id.numbers);
                    final TextView reduceTextView = views.findViewById(R.id.jian);
                    final TextView increaseTextView = views.findViewById(R.id.add);

                    // Price is formatted from discountPrice with the rmb string resource. Goods in
                    // state 0 have this text replaced at the end of the loop.
                    shopPrice.setText(String.format(mContext.getString(R.string.rmb), goods.discountPrice));

                    // Sale types 1 to 4 each pick a badge. Any other value keeps the layout's
                    // default background.
                    if(goods.saleType == 1){
                        saleType.setBackgroundResource(R.drawable.saletype_salenow);
                    }else if(goods.saleType == 2){
                        saleType.setBackgroundResource(R.drawable.saletype_presale);
                    }else if(goods.saleType == 3){
                        saleType.setBackgroundResource(R.drawable.saletype_salegroup);
                    }else if(goods.saleType == 4){
                        saleType.setBackgroundResource(R.drawable.saletype_saleactivity);
                    }

                    // Null or empty descriptions become an empty string.
                    specificationInfo.setText(TextUtils.isEmpty(goods.getSpecificationDescribe())?"":goods.getSpecificationDescribe());

                    if (goods.localIsClick == 1) {
                        tagImg.setBackgroundResource(R.drawable.selecte);
                    } else if (goods.localIsClick == 0) {
                        tagImg.setBackgroundResource(R.drawable.selecte_un);
                    }

                    // Only the first comma-separated image is shown: "a.jpg,b.jpg" loads a.jpg,
                    // and a value with no comma is used whole.
                    Glide.with(mContext).load(goods.goodsImg.split(",")[0]).into(shopImg);
                    shopName.setText(goods.goodsName);
                    numbers.setText("" + goods.digit);

                    // A final copy of j lets the listeners below report the item index this row
                    // was built for.
                    final int finalJ = j;
                    mTotalLayout.addView(views);
                    // Quantity editing, increase and reduce are all ignored in edit mode.
                    numbers.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!mCallbacks.getEditState()) {
                                mCallbacks.onEditNumber(position, finalJ);
                            }
                        }
                    });

                    tagsLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // In edit mode every item can be toggled; outside it, only goods whose
                            // state is not 0. As with the group icon, the icon flips now, but
                            // goods.localIsClick is not changed here.
                            if (mCallbacks.getEditState() || goods.getState() != 0) {
                                if (goods.localIsClick == 1) {
                                    tagImg.setBackgroundResource(R.drawable.selecte_un);
                                    mCallbacks.onItemSelect(position, finalJ, 0);
                                } else if (goods.localIsClick == 0) {
                                    tagImg.setBackgroundResource(R.drawable.selecte);
                                    mCallbacks.onItemSelect(position, finalJ, 1);
                                }
                            }
                        }
                    });

                    increaseTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!mCallbacks.getEditState()) {
                                mCallbacks.onClickIncrease(position, finalJ);
                            }
                        }
                    });

                    reduceTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!mCallbacks.getEditState()) {
                                // quantity never goes below 1
                                if(goods.digit>1){
                                    mCallbacks.onClickReduce(position, finalJ);
                                }
                            }
                        }
                    });

                    // Image and name behave the same way. Goods in state 0 show a toast instead of
                    // opening the goods page, which receives the shop and the item index.
                    shopImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!mCallbacks.getEditState()) {
                                if (goods.getState() == 0) {
                                    ToastUtil.showToast("商品已失效");
                                } else {
                                    mCallbacks.onWantToCommodity(content, finalJ);
                                }
                            }
                        }
                    });
                    shopName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!mCallbacks.getEditState()) {
                                if (goods.getState() == 0) {
                                    ToastUtil.showToast("商品已失效");
                                } else {
                                    mCallbacks.onWantToCommodity(content, finalJ);
                                }
                            }
                        }
                    });

                    // Specification editing needs both normal mode and an item not in state 0. It
                    // passes the item's keys and current quantity.
                    linearLayoutSpecificationInfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(!mCallbacks.getEditState()&&goods.getState()!=0){
                                if(mCallbacks != null){
                                    mCallbacks.onEditSpecification(goods.getKeyID(),goods.getGoodsID(),goods.getGoodsMultiSpecificationKeyID(),goods.getDigit());
                                }
                            }
                        }
                    });

                    // State 0 disables the image and name, hides the quantity controls and the
                    // edit text, and replaces the price with a gray notice. This block runs last
                    // in the loop so it overrides the price text set earlier.
                    if (goods.getState() == 0) {
                        shopImg.setEnabled(false);
                        shopName.setEnabled(false);
                        numbers.setVisibility(View.GONE);
                        increaseTextView.setVisibility(View.GONE);
                        reduceTextView.setVisibility(View.GONE);
                        textViewEditView.setVisibility(View.GONE);
                        shopPrice.setText("商品已失效");
                        shopPrice.setTextColor(mContext.getResources().getColor(R.color.gray));
                    }
                }
            }
        }
    }
    /**
     * Must be set before notifyDataChange receives a non-null list and before rows are clicked.
     * The adapter holds one listener and replaces any earlier one.
     */
    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * Every method taking position gets the shop index in datasList, and where present, i is the
     * goods index within that shop's dataList. localIsClick arguments carry the requested new
     * state: 1 for selected, 0 for not.
     */
    public interface Callbacks {
        /**
         * Queried on each click to choose between normal and edit behaviour.
         */
        boolean getEditState();

        void onWantToShop(ShoppingCartBean.Content content);

        void onGroupSelect(int position, int localIsClick);

        void onWantToCommodity(ShoppingCartBean.Content content, int i);

        /**
         * Receives the totals from checkCount: summed quantities and summed quantity times
         * discount price.
         */
        void onCountChange(int count, double money);

        void onItemSelect(int position, int i, int localIsClick);

        void onClickIncrease(int position, int i);

        void onClickReduce(int position, int i);

        void onEditNumber(int position, int i);

        void onEditSpecification(int goodskeyID, int goodsId, int multiSpecificationKeyId, int goodsNumber);
    }
}
