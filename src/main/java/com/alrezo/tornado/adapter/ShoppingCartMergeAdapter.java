/*
 * Drives one RecyclerView list that mixes three row kinds: merchant header rows, cart goods rows,
 * and a trailing grid of recommended goods built from footprint models. convert dispatches on the
 * holder's view type and binds each row. It also wires click handlers that write the localIsClick
 * selection flags straight into the data beans. A header owns the goods rows that follow it up to
 * the next header, and each goods row finds its header through localParentPosition, so the order
 * of the list the caller builds is what links them. Quantity, specification and edit-mode
 * questions go to the Callbacks owner, and checkCount reports the selected count and price total
 * back through it.
 */
package com.alrezo.tornado.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.binaryfork.spanny.Spanny;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.old.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.chad.old.library.adapter.base.entity.MultiItemEntity;
import com.lornera.myktx.ContextKt;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.MyFootprint.MyFootprintModel;
import com.alrezo.tornado.model.bean.ShopTypeModel;
import com.alrezo.tornado.model.bean.ShoppingCartBean;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsMergeActivity;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.utils.BitmapUtil;
import com.alrezo.tornado.utils.FengUtils;
import com.alrezo.tornado.utils.FormatPriceBuilder;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.utils.glide.MyCustomTarget;

import java.util.List;

/**
 * BaseMultiItemQuickAdapter maps each entity's getItemType to the layout registered in the
 * constructor; the data list is shared with the caller and is changed in place by the click
 * handlers below.
 */
public class ShoppingCartMergeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View type values; title rows (0) and cart goods (1) are made full span in convert, and only
     * type 2 takes a single grid cell.
     */
    public static final int ITEM_TYPE_CART_TITLE = 0;
    public static final int ITEM_TYPE_CART_CONTENT = 1;
    public static final int ITEM_TYPE_GUESS_CONTENT = 2;

    /**
     * Exclusive end index of the rows touched by the last header check-box click; it is reset to
     * the data size on every click, so a header with no later merchant header refreshes through to
     * the end of the list.
     */
    private int mLastPosition;
    /**
     * Receiver of quantity, specification and total events; while it is null, goods rows skip
     * their check-box setup, most clicks do nothing and checkCount reports nothing.
     */
    private Callbacks mCallbacks;

    /**
     * Registers one layout per view type; an item whose type has no registered layout cannot be
     * inflated by the base adapter.
     */
    public ShoppingCartMergeAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(ITEM_TYPE_CART_TITLE, R.layout.adapter_shopping_cart);
        addItemType(ITEM_TYPE_CART_CONTENT, R.layout.shopping_cart_merge_item);
        addItemType(ITEM_TYPE_GUESS_CONTENT, R.layout.item_goods_grid_v2);
    }

    /**
     * Preloads the selected check icon into Glide's cache each time a holder is created, using the
     * RESOURCE disk strategy, so that switching to the selected icon later can be served from
     * cache.
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // 预加载选中图标
        Glide.with(parent.getContext())
                .load(R.drawable.selecte)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .preload();

        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        // Headers and cart rows span the full width when the layout manager is staggered;
        // recommendation rows keep one column cell.
        if (helper.getItemViewType() != ITEM_TYPE_GUESS_CONTENT) {
            setFullSpan(helper);
        }
        switch (helper.getItemViewType()) {
            case ITEM_TYPE_CART_CONTENT:
                {
                    // Type guard: an item whose type code does not match its class is left unbound
                    // instead of failing on the cast.
                    if (!(item instanceof ShoppingCartBean.DataList)){
                        return;
                    }
                    ShoppingCartBean.DataList goods = (ShoppingCartBean.DataList) item;

                    ImageView view = helper.getView(R.id.image_view_tag);

                    // localIsClick 1 shows the green selected icon and 0 shows the grey unselected
                    // one; any other value leaves the recycled views as they were.
                    if (goods.localIsClick == 1) {
                        // 处于编辑状态，或商品有效时显示选择框
                        if (mCallbacks != null) {
                            // The check box is shown in edit mode, or outside it only for a usable
                            // item (invalidTag not 0 and state 1); otherwise the box is hidden and
                            // the invalid label is shown in its place.
                            if (mCallbacks.getEditState()
                                    || (goods.getInvalidTag() != 0 && goods.getState() == 1)) {
                                helper.setGone(R.id.image_view_tag, true)
                                        .setVisible(R.id.text_view_invalid_tag, false);
                                Glide.with(mContext).load(R.drawable.selecte).into(view);
                                view.setColorFilter(mContext.getResources().getColor(R.color.green_v1));
                            } else {
                                helper.setGone(R.id.image_view_tag, false)
                                        .setVisible(R.id.text_view_invalid_tag, true);
                            }
                        }
                    } else if (goods.localIsClick == 0) {
                        if (mCallbacks != null) {
                            if (mCallbacks.getEditState()
                                    || (goods.getInvalidTag() != 0 && goods.getState() == 1)) {
                                helper.setGone(R.id.image_view_tag, true)
                                        .setVisible(R.id.text_view_invalid_tag, false);
                                Glide.with(mContext).load(R.drawable.selecte_un).into(view);
                                view.setColorFilter(mContext.getResources().getColor(R.color.grey_v4));
                            } else {
                                helper.setGone(R.id.image_view_tag, false)
                                        .setVisible(R.id.text_view_invalid_tag, true);
                            }
                        }
                    }

                    Glide.with(mContext).load(goods.getSpecificationImg()).into((ImageView) helper.getView(R.id.image_view_specification_image));
                    // A single space is the placeholder for the network image span of the event
                    // label, so the label appears in front of the goods name.
                    Spanny spanny = new Spanny();
                    if (!TextUtils.isEmpty(goods.getSpecialEventLabel())) {
                        spanny.append(" ", FengUtils.getNetworkImageSpan(mContext,  helper.getView(R.id.text_view_name), goods.getSpecialEventLabel()));
                    }
                    spanny.append(goods.getGoodsName(),  new ForegroundColorSpan(mContext.getResources().getColor(R.color.black_v1)));
                    // Minus turns grey once digit is at or below minOrderDigit, and plus turns
                    // grey once digit reaches goodsStock; for example, with digit 3 and stock 3
                    // only plus is greyed. The layout of the specification text is requested again
                    // so that its wrapped size follows the new text.
                    helper.setText(R.id.text_view_name, spanny)
                            .setText(R.id.text_view_specification_info, TextUtils.isEmpty(goods.getSpecificationDescribe()) ? "" : goods.getSpecificationDescribe())
                            .setGone(R.id.text_view_wholesale_tag, goods.getWholesaleState() == 1)
                            .setText(R.id.text_view_price, new FormatPriceBuilder().setTypeface(ResourcesCompat.getFont(MyApplication.instance, R.font.rubik_bold)).setPrice(goods.getDiscountPrice()).setHasUp(false).build())
                            .setText(R.id.text_view_number, "" + goods.getDigit())
                            .setText(R.id.text_view_invalid_goods, goods.getInvalidTag() == 0 ? "商品已不能购买" : "商品已失效")
                            .setTextColor(R.id.text_view_reduce, goods.getDigit() <= goods.minOrderDigit ? (mContext.getResources().getColor(R.color.grey_v4))
                                    : (mContext.getResources().getColor(R.color.black_v1)))
                            .setTextColor(R.id.text_view_add, (goods.getDigit() >= goods.getGoodsStock()) ? (mContext.getResources().getColor(R.color.grey_v4))
                                    : (mContext.getResources().getColor(R.color.black_v1)))
                            .getView(R.id.text_view_specification_info).requestLayout();

                    // An item is shown as unusable when invalidTag is 0 or state is not 1; such
                    // rows swap the edit and price-and-quantity area for the invalid message.
                    if (goods.getInvalidTag() == 0 || goods.getState() != 1) {
                        // 无效商品：显示失效提示
                        helper.setGone(R.id.text_view_edit_down, false)
                                .setGone(R.id.relative_layout_price_and_number, false)
                                .setGone(R.id.text_view_invalid_goods, true);
                    } else {

                        helper.setGone(R.id.text_view_edit_down, true)
                                .setGone(R.id.relative_layout_price_and_number, true)
                                .setGone(R.id.text_view_invalid_goods, false);

                    }

                    // 切换选中状态，同时切换对应商户的选中状态
                    helper.setOnClickListener(R.id.relative_layout_check_box_tag, new View.OnClickListener() {
                        // Selection can only be toggled under the same condition that shows the
                        // check box, so hidden boxes cannot change the totals.
                        @Override
                        public void onClick(View v) {
                            if (mCallbacks != null) {
                                if (mCallbacks.getEditState() || (goods.getInvalidTag() != 0 && goods.getState() == 1)) {
                                    // The icon is swapped directly on this view, not through
                                    // notifyItemChanged, so the row is not rebound while the click
                                    // is handled.
                                    if (goods.getLocalIsClick() == 0) {
                                        Glide.with(mContext).load(R.drawable.selecte).into(view);
                                        view.setColorFilter(mContext.getResources().getColor(R.color.green_v1));
                                        goods.setLocalIsClick(1);
                                    } else {
                                        Glide.with(mContext).load(R.drawable.selecte_un).into(view);
                                        view.setColorFilter(mContext.getResources().getColor(R.color.grey_v4));
                                        goods.setLocalIsClick(0);
                                    }
                                    // Recomputes the header's all-selected flag. The scan starts
                                    // just after the header and stops at the next header;
                                    // recommendation rows are passed over, not treated as a stop.
                                    // Example: header at 4, goods at 5 and 6, next header at 7; if
                                    // row 6 is unselected, isAll becomes 0 and the scan ends
                                    // there.
                                    int isAll = 1;
                                    for (int i = goods.getLocalParentPosition() + 1; i < getData().size(); i++) {
                                        if (getData().get(i).getItemType() != ITEM_TYPE_CART_TITLE) {
                                            if (getData().get(i).getItemType() == ITEM_TYPE_CART_CONTENT) {
                                                if (((ShoppingCartBean.DataList) getData().get(i)).getLocalIsClick() == 0) {
                                                    isAll = 0;
                                                    break;
                                                }
                                            }
                                        } else {
                                            break;
                                        }
                                    }
                                    ((ShoppingCartBean.Content) getData().get(goods.getLocalParentPosition())).setLocalIsClick(isAll);
                                    // Posting defers the header refresh and the total recount
                                    // until after this click handler returns on the main thread.
                                    getRecyclerView().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            notifyItemChanged(goods.getLocalParentPosition());
                                            checkCount();
                                        }
                                    });
                                }
                            }
                        }
                    });

                    // 点击编辑数量
                    helper.setOnClickListener(R.id.text_view_number, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mCallbacks != null) {
                                // Hands the row position and cart key to the owner, which edits
                                // the quantity itself.
                                mCallbacks.onEditedNumber(helper.getAdapterPosition(), goods.getKeyID());
                            }
                        }
                    });

                    // 点击数量加
                    helper.setOnClickListener(R.id.text_view_add, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The next value is read from the displayed number text, which binding
                            // fills from digit. Past the stock it only shows a toast and resets
                            // the text to the stock. Example: stock 5 and text "5" give 6, so no
                            // request is sent. Otherwise the request asks for digit plus one.
                            int num = Integer.parseInt(((TextView) helper.getView(R.id.text_view_number)).getText().toString()) + 1;
                            if (num > goods.getGoodsStock()) {
                                ToastUtil.showToast("超过现有库存：" + goods.getGoodsStock());
                                helper.setText(R.id.text_view_number, "" + goods.getGoodsStock());
                                return;
                            }
                            if (mCallbacks != null) {
                                mCallbacks.onClickIncrease(helper.getAdapterPosition(), goods.getKeyID(), goods.getDigit() + 1);
                            }
                        }
                    });

                    // 长按数量加
                    helper.setOnLongClickListener(R.id.text_view_add, new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // A long press asks for the full stock quantity at once and vibrates
                            // for 50 ms; returning true consumes the event so the ordinary click
                            // does not also fire.
                            if (mCallbacks != null) {
                                mCallbacks.onClickIncrease(helper.getAdapterPosition(), goods.getKeyID(), goods.getGoodsStock());
                            }
                            ContextKt.vibrateShot(mContext, 50L);
                            return true;
                        }
                    });

                    // 长按数量减
                    helper.setOnLongClickListener(R.id.text_view_reduce, new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // A long press on minus asks for the minimum order quantity directly
                            // and gives the same short vibration.
                            if (mCallbacks != null) {
                                mCallbacks.onClickReduce(helper.getAdapterPosition(), goods.getKeyID(), goods.getMinOrderDigit());
                            }
                            ContextKt.vibrateShot(mContext, 50L);
                            return true;
                        }
                    });

                    // 点击数量减
                    helper.setOnClickListener(R.id.text_view_reduce, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Mirrors plus. Below minOrderDigit it only shows a toast and resets
                            // the text to the minimum. The request is sent only while digit is
                            // above 1. Example: min 1 and digit 2 give 1, which is allowed, so
                            // digit 1 is requested.
                            int num = Integer.parseInt(((TextView) helper.getView(R.id.text_view_number)).getText().toString()) - 1;
                            if (num < goods.getMinOrderDigit()) {
                                ToastUtil.showToast("最小起订量为：" + goods.getMinOrderDigit());
                                helper.setText(R.id.text_view_number, "" + goods.getMinOrderDigit());
                                return;
                            }
                            if (goods.digit > 1 && mCallbacks != null) {
                                mCallbacks.onClickReduce(helper.getAdapterPosition(), goods.getKeyID(), goods.getDigit() - 1);
                            }
                        }
                    });

                    // 点击编辑规格
                    helper.setOnClickListener(R.id.linear_layout_specification_info, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mCallbacks != null) {
                                // Specification editing has the same edit-mode-or-usable condition
                                // as selection, and receives the cart key, goods id, specification
                                // key and current quantity.
                                if (mCallbacks.getEditState() || (goods.getInvalidTag() != 0 && goods.getState() == 1)) {
                                    mCallbacks.onEditSpecification(goods.getKeyID(), goods.getGoodsID(), goods.getGoodsMultiSpecificationKeyID(), goods.getDigit());
                                }
                            }
                        }
                    });

                    // 点击跳转至商品详情
                    helper.setOnClickListener(R.id.linear_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opening details is gated only on invalidTag; an item with state
                            // other than 1 but a non-zero invalidTag still opens.
                            if (goods.getInvalidTag() == 0) {
                                ToastUtil.showToast("商品已不能购买");
                            } else {
                                mContext.startActivity(CommodityDetailsMergeActivity.newIntent(mContext,
                                        goods.getGoodsImg(), "" + goods.getDiscountPrice() , goods.getGoodsName(), goods.getGoodsID()));
                            }
                        }
                    });

                    break;
                }
            case ITEM_TYPE_CART_TITLE:
                {
                    // Header rows must be ShoppingCartBean.Content, because the selection handlers
                    // cast other rows to that class.
                    if (!(item instanceof ShoppingCartBean.Content)) {
                        return;
                    }

                    ShoppingCartBean.Content content = (ShoppingCartBean.Content) item;
                    // localTag picks the header form. With 1, the check box shows only in edit
                    // mode and the shop-entry icons are hidden. With 0, a full merchant header is
                    // shown with its box and icons. With -1, a heading is shown above the
                    // recommendations. With -2, a toolbar spacer is shown. Any other value keeps
                    // the recycled visibility.
                    switch (content.getLocalTag()) {
                        case 1:
                            helper.setGone(R.id.frame_layout_check_box, mCallbacks != null ? mCallbacks.getEditState() : false)
                                    .setGone(R.id.linear_layout_shop_name, true)
                                    .setGone(R.id.image_view_enter_shop, false)
                                    .setGone(R.id.image_view_shop_tip, false)
                                    .setGone(R.id.relative_layout_guess_favorite, false)
                                    .setGone(R.id.view_toolbar, false);
                            break;
                        case 0:
                            helper.setGone(R.id.frame_layout_check_box, true)
                                    .setGone(R.id.linear_layout_shop_name, true)
                                    .setGone(R.id.image_view_enter_shop, true)
                                    .setGone(R.id.image_view_shop_tip, true)
                                    .setGone(R.id.relative_layout_guess_favorite, false)
                                    .setGone(R.id.view_toolbar, false);
                            break;
                        case -1:
                            helper.setGone(R.id.frame_layout_check_box, false)
                                    .setGone(R.id.linear_layout_shop_name, false)
                                    .setGone(R.id.relative_layout_guess_favorite, true)
                                    .setGone(R.id.view_toolbar, false)
                                    .setText(R.id.text_view_guess_favorite, "更多");
                            break;
                        case -2:
                            // The spacer height is the status bar height plus 45 dp, written into
                            // the existing layout params before the view is made visible.
                            helper.getView(R.id.view_toolbar).getLayoutParams().height =
                                    ScreenUtils.getStatusBarHeight(mContext) + ScreenUtils.dpToPx(mContext, 45);
                            helper.setGone(R.id.frame_layout_check_box, false)
                                    .setGone(R.id.linear_layout_shop_name, false)
                                    .setGone(R.id.relative_layout_guess_favorite, false)
                                    .setGone(R.id.view_toolbar, true);
                            break;
                    }
                    // The bound header is stored as a view tag so that the asynchronous icon
                    // callbacks can tell whether this holder has since been reused for another
                    // header.
                    helper.getView(R.id.text_view_shop_name).setTag(R.id.text_view_shop_name, content);
                    if (content.getLocalTag() != -1) {
                        // The shop name text is set only in these callbacks, after the shop type
                        // icon loads or fails; the -1 heading skips this step.
                        Glide.with(mContext).asBitmap().load(ShopTypeModel.getShopTypeModelWith(content.getShopType()).getShopTypeIcon()).into(new MyCustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // A reference comparison with the current tag drops results for a
                                // holder that has been rebound in the meantime.
                                if (helper.getView(R.id.text_view_shop_name).getTag(R.id.text_view_shop_name) != content) {
                                    return;
                                }
                                Spanny spanny = new Spanny();
                                // The icon is scaled to 14 dp by BitmapUtil.imageScale and placed
                                // in front of the name as a baseline-aligned ImageSpan.
                                spanny.append(" ", new ImageSpan(mContext, BitmapUtil.imageScale(resource, null, ScreenUtils.dp2px(14).intValue()), ImageSpan.ALIGN_BASELINE));
                                spanny.append(content.getShopName());
                                helper.setText(R.id.text_view_shop_name, spanny);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                // On failure the name is still shown, without the icon, under the
                                // same staleness check.
                                super.onLoadFailed(errorDrawable);
                                if (helper.getView(R.id.text_view_shop_name).getTag(R.id.text_view_shop_name) != content) {
                                    return;
                                }
                                Spanny spanny = new Spanny();
                                spanny.append(content.getShopName());
                                helper.setText(R.id.text_view_shop_name, spanny);
                            }
                        });
                    }

                    // The header icon reflects its own flag, which the goods-row handler keeps in
                    // step by writing isAll.
                    ImageView view = helper.getView(R.id.image_select_tag);
                    if (content.getLocalIsClick() == 0) {
                        Glide.with(mContext).load(R.drawable.selecte_un).into(view);
                        view.setColorFilter(mContext.getResources().getColor(R.color.grey_v4));
                    } else {
                        Glide.with(mContext).load(R.drawable.selecte).into(view);
                        view.setColorFilter(mContext.getResources().getColor(R.color.green_v1));
                    }

                    // 商户全选/全不选
                    helper.setOnClickListener(R.id.frame_layout_check_box, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The default end is the list size, used when no different merchant
                            // header is found or when the tag-1 branch runs.
                            mLastPosition = getData().size();
                            if (content.getLocalIsClick() == 0) {
                                Glide.with(mContext).load(R.drawable.selecte).into(view);
                                view.setColorFilter(mContext.getResources().getColor(R.color.green_v1));
                                content.setLocalIsClick(1);
                                // For headers other than tag 1, goods are updated from this header
                                // until the first header with a different merchantID, which
                                // becomes mLastPosition; headers of the same merchant are passed
                                // through.
                                if (content.getLocalTag() != 1) {
                                    for (int i = helper.getAdapterPosition(); i < getData().size(); i++) {
                                        if (getData().get(i).getItemType() == ITEM_TYPE_CART_TITLE
                                                && ((ShoppingCartBean.Content) getData().get(i)).getMerchantID() != content.getMerchantID()){
                                            mLastPosition = i;
                                            break;
                                        }
                                        if (getData().get(i).getItemType() == ITEM_TYPE_CART_CONTENT) {
                                            ((ShoppingCartBean.DataList) getData().get(i)).setLocalIsClick(1);
                                        }
                                    }
                                } else {
                                    // A tag-1 header changes every goods row up to the first
                                    // recommendation row, crossing other headers, and
                                    // mLastPosition stays at the list size.
                                    for (int i = helper.getAdapterPosition(); i < getData().size(); i++) {
                                        if (getData().get(i).getItemType() == ITEM_TYPE_GUESS_CONTENT) {
                                            break;
                                        } else {
                                            if (getData().get(i).getItemType() == ITEM_TYPE_CART_CONTENT) {
                                                ((ShoppingCartBean.DataList) getData().get(i)).setLocalIsClick(1);
                                            }
                                        }
                                    }
                                }
                            } else {
                                Glide.with(mContext).load(R.drawable.selecte_un).into(view);
                                view.setColorFilter(mContext.getResources().getColor(R.color.grey_v4));
                                content.setLocalIsClick(0);
                                // Deselection follows the same two scans as selection, writing 0
                                // instead of 1.
                                if (content.getLocalTag() != 1) {
                                    for (int i = helper.getAdapterPosition(); i < getData().size(); i++) {
                                        if (getData().get(i).getItemType() == ITEM_TYPE_CART_TITLE
                                                && ((ShoppingCartBean.Content) getData().get(i)).getMerchantID() != content.getMerchantID()){
                                            mLastPosition = i;
                                            break;
                                        }
                                        if (getData().get(i).getItemType() == ITEM_TYPE_CART_CONTENT) {
                                            ((ShoppingCartBean.DataList) getData().get(i)).setLocalIsClick(0);
                                        }
                                    }
                                } else {
                                    for (int i = helper.getAdapterPosition(); i < getData().size(); i++) {
                                        if (getData().get(i).getItemType() == ITEM_TYPE_GUESS_CONTENT) {
                                            break;
                                        } else {
                                            if (getData().get(i).getItemType() == ITEM_TYPE_CART_CONTENT) {
                                                ((ShoppingCartBean.DataList) getData().get(i)).setLocalIsClick(0);
                                            }
                                        }
                                    }
                                }
                            }
                            // Refreshes rows from this header up to mLastPosition, exclusive.
                            // Example: header at 2 and next merchant header at 6 give a count of
                            // 4, rows 2 to 5. The totals are then recounted.
                            getRecyclerView().post(new Runnable() {
                                @Override
                                public void run() {
                                    notifyItemRangeChanged(helper.getAdapterPosition(), mLastPosition - helper.getAdapterPosition());
                                    checkCount();
                                }
                            });
                        }
                    });

                    // 点击跳转至商户详细页
                    helper.setOnClickListener(R.id.linear_layout_shop_name, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only tag-0 headers open the merchant detail page; the other header
                            // forms ignore the tap.
                            if (content.getLocalTag() != 0) {
                                return;
                            }
                            ShopDetailsMergeActivity.intentThere(mContext, content.getMerchantID());
                        }
                    });

                    break;
                }
            case ITEM_TYPE_GUESS_CONTENT:
                {
                    // Recommendation rows are footprint models; they are not counted or selected
                    // by any handler in this adapter.
                    if (!(item instanceof MyFootprintModel)) {
                        return;
                    }

                    MyFootprintModel footprint = (MyFootprintModel) item;
                    Glide.with(mContext).load(footprint.getModuleImg()).into((ImageView) helper.getView(R.id.image_view));
                    Spanny spanny = new Spanny();
                    if (!TextUtils.isEmpty(footprint.getSpecialEventLabel())) {
                        spanny.append(" ", FengUtils.getNetworkImageSpan(mContext, helper.getView(R.id.text_view_name), footprint.getSpecialEventLabel()));
                    }
                    spanny.append(footprint.getModuleName(), new ForegroundColorSpan(mContext.getResources().getColor(R.color.black_v1)));
                    // Each sale badge is shown when selectTypeList contains the matching digit as
                    // a substring; for example, "1,3" shows the badges for codes 1 and 3. The shop
                    // type image is shown only when its icon reference is not empty.
                    helper.setText(R.id.text_view_price, new FormatPriceBuilder().setTypeface(ResourcesCompat.getFont(MyApplication.instance, R.font.rubik_bold)).setPrice(footprint.getGoodsPrice()).setHasUp(false).build())
                            .setText(R.id.text_view_name, spanny)
                            .setGone(R.id.text_view_contain_wholesale, footprint.getIsContainsWholesale() == 1)
                            .setGone(R.id.image_view_sell_out, false)
                            .setGone(R.id.text_view_sale_now, !TextUtils.isEmpty(footprint.getSelectTypeList()) && footprint.getSelectTypeList().contains("1"))
                            .setGone(R.id.text_view_sale_pre, !TextUtils.isEmpty(footprint.getSelectTypeList()) && footprint.getSelectTypeList().contains("2"))
                            .setGone(R.id.text_view_sale_group, !TextUtils.isEmpty(footprint.getSelectTypeList()) && footprint.getSelectTypeList().contains("3"))
                            .setGone(R.id.text_view_sale_activity, !TextUtils.isEmpty(footprint.getSelectTypeList()) && footprint.getSelectTypeList().contains("4"))
                            .setGone(R.id.linear_layout_shop_name, true)
                            .setGone(R.id.linear_layout_shop_name_container, false)
                            .setGone(R.id.linear_layout_hot_sale, false)
                            .setText(R.id.text_view_people_num, footprint.getSalesVolume() + "人付款")
                            .setText(R.id.text_view_shop_name, footprint.getShopName())
                            .setGone(R.id.image_view_shop_type, !TextUtils.isEmpty(ShopTypeModel.getShopTypeModelWith(footprint.getShopType()).getShopTypeIcon()))
                            .getView(R.id.text_view_shop_name).requestLayout();

                    ImageView shopTypeView = helper.getView(R.id.image_view_shop_type);
                    // A custom ImageViewTarget sets the drawable itself, then invalidates the view
                    // once loading is done so that the icon is redrawn.
                    Glide.with(shopTypeView).load(ShopTypeModel.getShopTypeModelWith(footprint.getShopType()).getShopTypeIcon()).into(new ImageViewTarget<Drawable>(shopTypeView) {
                        @Override
                        protected void setResource(Drawable resource) {
                            this.view.setImageDrawable(resource);
                        }

                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            super.onResourceReady(resource, transition);
                            // 刷新以显示加载完成的店铺类型图标
                            this.view.invalidate();
                        }
                    });

                    // 点击跳转至商品详情
                    helper.setOnClickListener(R.id.effective_container, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the product page with the module id, image, price as text and
                            // name.
                            mContext.startActivity(CommodityDetailsMergeActivity.newIntent(mContext,
                                    footprint.getModuleID(), footprint.getModuleImg(), "" + footprint.getGoodsPrice(), footprint.getModuleName()));
                        }
                    });

                    break;
                }
        }
    }

    /**
     * The owner should be set before rows bind, because goods rows skip their check-box setup
     * while it is null.
     */
    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * Sums the selected rows. Counting stops at the first recommendation row and skips headers.
     * Only goods with localIsClick 1 and state 1 count: quantity adds digit, and the total adds
     * discountPrice times digit. Example: 2 × 12.5 and 1 × 30 give a count of 3 and a total of
     * 55.0. A result of zero is still reported.
     */
    public void checkCount() {
        int count = 0;
        double totalPrice = 0.0;

        for (MultiItemEntity multiItemEntity : getData()) {
            if (multiItemEntity.getItemType() == ITEM_TYPE_GUESS_CONTENT) {
                break;
            }
            if (multiItemEntity.getItemType() != ITEM_TYPE_CART_CONTENT) {
                continue;
            }
            ShoppingCartBean.DataList dataList = (ShoppingCartBean.DataList) multiItemEntity;
            if (dataList.getLocalIsClick() == 1 && dataList.getState() == 1) {
                count += dataList.digit;
                totalPrice += dataList.getDiscountPrice() * dataList.getDigit();
            }
        }

        if (mCallbacks != null) {
            mCallbacks.onCountChange(count, totalPrice);
        }
    }

    /**
     * Contract between the adapter and its owner. The adapter only asks for changes; updating the
     * data and rebinding the rows is left to the implementer.
     */
    public interface Callbacks{

        /**
         * currentCount is the requested new quantity: digit minus one on a tap, or the minimum
         * order quantity on a long press.
         */
        void onClickReduce(int position, int keyID, int currentCount);

        /**
         * currentCount is the requested new quantity: digit plus one on a tap, or the full stock
         * on a long press.
         */
        void onClickIncrease(int position, int keyID, int currentCount);

        void onEditSpecification(int keyID, int goodsID, int specID, int currentCount);

        void onEditedNumber(int position, int keyID);

        /**
         * Receives the selected quantity and the summed discount price computed by checkCount.
         */
        void onCountChange(int allCount, double allMoney);

        /**
         * Read on every bind and click; true shows check boxes even on unusable goods and allows
         * selecting or re-specifying them.
         */
        boolean getEditState();
    }
}
