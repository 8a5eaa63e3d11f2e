/*
 * Binds a mixed list of TwoFloorModel rows, where each row's int type picks one of seven layouts
 * registered in the constructor, and convert renders each type in its own branch. Types 1, 2 and 5
 * host a nested horizontal RecyclerView. On every bind, convert fills it with a fresh adapter,
 * replaces its spacing decoration and wires a horizontal pull. Screen width and height are cached
 * when a holder is created and later size the carousel and the collected-goods cards. Login
 * prompts and a back action go out through the Callbacks from setCallbacks. The carousel's
 * pull-to-load goes through the listener from setOnLoadMoreListener, which must be set before a
 * type 1 row can be pulled.
 */
package com.alrezo.tornado.adapter.uiv2;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import carbon.widget.RelativeLayout;

import com.binaryfork.spanny.Spanny;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.old.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.leochuan.CarouselLayoutManager;
import com.leochuan.CenterSnapHelper;
import com.leochuan.ScrollHelper;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.alrezo.tornado.R;
import com.alrezo.tornado.flutter.einstein.EinsteinNativeChannelActivity;
import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailContentModel;
import com.alrezo.tornado.model.bean.DingchuangDetail.MiniLiveRoomModel;
import com.alrezo.tornado.model.bean.EinsteinContentListModel;
import com.alrezo.tornado.model.bean.MyFootprint.MyFootprintModel;
import com.alrezo.tornado.model.bean.ShopTypeModel;
import com.alrezo.tornado.model.bean.collect.goods.GoodsContentModel;
import com.alrezo.tornado.model.bean.v2.twofloor.TwoFloorModel;
import com.alrezo.tornado.ui.main.mine.buyer.collection.CollecteActivity;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.uiv2.monitor.room.MonitorAttentionListActivity;
import com.alrezo.tornado.uiv2.monitor.room.MonitorRoomActivity;
import com.alrezo.tornado.utils.FengUtils;
import com.alrezo.tornado.utils.FormatPriceBuilder;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Rows are told apart only by their int type; types 2, 3 and 5 share one layout and differ only in
 * what convert shows or hides in it.
 */
public class TwoFloorBRVAHAdapter extends BaseMultiItemQuickAdapter<TwoFloorModel, BaseViewHolder> {
    private static final String TAG = TwoFloorBRVAHAdapter.class.getSimpleName();

    /**
     * Registers the seven type-to-layout pairs; convert's default branch binds nothing for any
     * type not handled in its switch.
     */
    public TwoFloorBRVAHAdapter(List<TwoFloorModel> data) {
        super(data);
        addItemType(0, R.layout.layout_two_floor_space);
        addItemType(1, R.layout.layout_two_floor_title_xc);
        addItemType(2, R.layout.layout_two_floor_title_and_list);
        addItemType(3, R.layout.layout_two_floor_title_and_list);
        addItemType(4, R.layout.item_goods_grid_v2);
        addItemType(5, R.layout.layout_two_floor_title_and_list);
        addItemType(6, R.layout.adapter_monitor_item);
    }

    /**
     * Only invoked from the type 1 carousel's horizontal pull, and called there without a null
     * check.
     */
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * Screen size in pixels, refreshed in onCreateDefViewHolder; convert always uses the smaller
     * of the two, so sizing follows the short side in either orientation.
     */
    private int mRealWidth;
    private int mRealHeight;
    /**
     * One snap helper shared by every type 1 bind, created lazily and reattached to whichever
     * carousel is being bound.
     */
    private CenterSnapHelper mCenterSnapHelper;
    /**
     * May be null; each call site checks it before use.
     */
    private Callbacks mCallbacks;

    /**
     * onLoginWith receives 0 from the empty-state login buttons of the collected-goods and
     * attention rows, and 1 from both carousel entry areas; onBack fires when an attention item
     * flagged as the local target monitor is tapped.
     */
    public interface Callbacks {
        void onLoginWith(int type);

        void onBack();
    }

    /**
     * Captures the screen size each time a holder is created, before the first convert for that
     * holder reads it.
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        mRealWidth = ScreenUtils.getRealWidth(mContext);
        mRealHeight = ScreenUtils.getRealHeight(mContext);
        return super.onCreateDefViewHolder(parent, viewType);
    }

    /**
     * Sets the grid span, then branches on the holder's view type; each branch sets every view and
     * listener it relies on, since holders are reused across rows of the same type.
     */
    @Override
    protected void convert(BaseViewHolder helper, TwoFloorModel item) {
        // Span is only adjusted under a StaggeredGridLayoutManager; with any other layout manager
        // the params are left untouched.
        if (helper.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) helper.itemView.getLayoutParams();
            // Only goods footprints (4) and monitor items (6) share a line with neighbours; every
            // other type spans the full width, e.g. a type 3 header always gets its own row.
            layoutParams.setFullSpan(helper.getItemViewType() != 4 && helper.getItemViewType() != 6);
        }
        switch (helper.getItemViewType()) {
            case 0: {
                View view = helper.getView(R.id.space);
                // The spacer's height is the model's top padding truncated to an int, e.g. 24.7
                // gives 24 pixels.
                view.getLayoutParams().height = (int) item.getPaddingTop();
                break;
            }
            case 3: {
                // Reuses the title-and-list layout with the list and background image hidden,
                // leaving only the title text.
                helper.setText(R.id.text_view_title, "历史足迹")
                        .setGone(R.id.recycler_view, false)
                        .setGone(R.id.image_view_bg, false);
                RelativeLayout view = helper.getView(R.id.relative_layout_container);
                // Clearing background, corners, padding and margins makes this header sit flush
                // instead of as a card; holders of type 3 only pass through this branch, so the
                // reset stays applied on reuse.
                view.setBackground(null);
                view.setCornerRadius(0);
                view.setPadding(0, 0, 0, 0);
                ((RecyclerView.LayoutParams) view.getLayoutParams()).setMargins(0, 0, 0, 0);
                break;
            }
            case 6: {
                // The footprint must be non-null here, since its getters are called without
                // checks.
                DingchuangDetailContentModel footprint = item.getFootprint();
                // The live badge loads on every bind but is shown only when the live status equals
                // 1.
                Glide.with(mContext)
                        .load("https://cdn.example/20210810zhnyzhibo.gif")
                        .into((ImageView) helper.getView(R.id.imageViewLive));

                Glide.with(mContext)
                        .load(footprint.getDingChuangImg())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.nong)
                                .error(R.drawable.nong))
                        .into((ImageView) helper.getView(R.id.image_view));
                Glide.with(mContext)
                        .load(footprint.getShopLogo())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.nong)
                                .error(R.drawable.nong))
                        .into((ImageView) helper.getView(R.id.image_view_logo));

                ImageView imageViewTrafficSignal = helper.getView(R.id.image_view_traffic_signal);

                // A null score or exactly -1 picks the owl image, and any other negative score
                // picks a separate icon. Scores of 0 and up split into thirds of 100: e.g. 70 is
                // above 66.67 so green, 50 is above 33.33 so yellow, and 20 is red.
                if (footprint.getScore() != null) {
                    if (footprint.getScore() == -1.0) {
                        imageViewTrafficSignal.setImageResource(R.drawable.owl_20210812);
                    } else if (footprint.getScore() >= 0) {
                        if (footprint.getScore() > 200f / 3) {
                            imageViewTrafficSignal.setImageResource(R.drawable.green_light_20210812);
                        } else if (footprint.getScore() > 100f / 3) {
                            imageViewTrafficSignal.setImageResource(R.drawable.yellow_light_20210812);
                        } else {
                            imageViewTrafficSignal.setImageResource(R.drawable.red_light_20210812);
                        }
                    } else {
                        imageViewTrafficSignal.setImageResource(R.drawable.suyuan_20210812_a);
                    }

                } else {
                    imageViewTrafficSignal.setImageResource(R.drawable.owl_20210812);
                }

                // Counts above 10000 are shown in ten-thousands with one decimal and a W suffix,
                // e.g. 12345 becomes 1.2W, while exactly 10000 stays plain. The name is greyed
                // once tapped, and the signal icon is hidden when the score is null.
                helper.setText(R.id.text_view_location, footprint.getCityName())
                        .setText(R.id.text_view_name, footprint.getDingChuangName() + "")
                        .setTextColor(R.id.text_view_name, mContext.getResources().getColor(footprint.isLocalClick() ? R.color.grey_v1 : R.color.black))
                        .setText(R.id.text_view_jifen, "积分 " + footprint.getJiFen())
                        .setText(R.id.text_view_view, (footprint.getViewNum() > 10000 ? new DecimalFormat("#0.0").format(footprint.getViewNum() / 10000d) + "W" : footprint.getViewNum() + "") + " 观看")
                        .setGone(R.id.image_view_traffic_signal, footprint.getScore() != null)
                        .setGone(R.id.imageViewLive, footprint.getLiveStatus() == 1)
                        .setOnClickListener(R.id.relative_layout, v -> {
                            // Marking the model clicked and rebinding this position greys the name
                            // immediately, before the room screen opens.
                            footprint.setLocalClick(true);
                            notifyItemChanged(helper.getAdapterPosition());
                            Intent intent = MonitorRoomActivity.newIntent(mContext, footprint.getKeyID());
                            mContext.startActivity(intent);
                        });
                break;
            }
            case 5: {
                // The list area is fixed at 128dp tall for the attention thumbnails.
                View recyclerViewLayoutParams = helper.getView(R.id.linear_layout_list);
                recyclerViewLayoutParams.getLayoutParams().height = ScreenUtils.dp2px(128).intValue();

                // Exactly one of the list or the empty layout is shown. The empty tip prefers the
                // model's error message, else a hint that depends on login state. The login button
                // shows only when logged out, and the enter link only when logged in.
                helper.setGone(R.id.linear_layout_list, !item.getAttentionList().isEmpty())
                        .setGone(R.id.include_empty_layout, item.getAttentionList().isEmpty())
                        .setText(R.id.text_view_empty_tip, TextUtils.isEmpty(item.getErrorMessage()) ?
                                LoginUtil.isLogin ? "没有更多关注啦" : "登录以查看关注" : item.getErrorMessage())
                        .setText(R.id.button_empty, "登录")
                        .setGone(R.id.button_empty, !LoginUtil.isLogin)
                        .setText(R.id.text_view_title, "我的关注")
                        .setGone(R.id.linear_layout_enter, LoginUtil.isLogin)
                        .setText(R.id.text_view_enter, "查看全部")
                        .setOnClickListener(R.id.linear_layout_enter, v -> mContext.startActivity(MonitorAttentionListActivity.newIntent(mContext)))
                        .setOnClickListener(R.id.button_empty, v -> {
                            if (mCallbacks != null) {
                                mCallbacks.onLoginWith(0);
                            }
                        });
                RecyclerView recyclerView = helper.getView(R.id.recycler_view);
                // A new nested adapter over this row's attention list is created and bound on
                // every bind, replacing whatever adapter a previous row left on the recycler.
                new BaseQuickAdapter<DingchuangDetailContentModel, BaseViewHolder>(R.layout.item_room_attention, item.getAttentionList()) {
                    @Override
                    protected void convert(BaseViewHolder helper, DingchuangDetailContentModel item) {
                        ImageView imageView = helper.getView(R.id.imageView);
                        Glide.with(mContext)
                                .load(item.getDingChuangImg())
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .apply(new RequestOptions().centerCrop()
                                        .error(R.drawable.nong).placeholder(R.drawable.nong))
                                .into(imageView);
                        imageView.requestLayout();
                        helper.setText(R.id.textView, item.getDingChuangName() + "")
                                .setOnClickListener(R.id.relativeLayout, v -> {
                                    // For an item flagged as the local target monitor, onBack is
                                    // called when callbacks are set; otherwise, and for every
                                    // other item, the room screen opens by key ID.
                                    if (item.isLocalTargetMonitor() && mCallbacks != null) {
                                        mCallbacks.onBack();
                                    } else {
                                        Intent intent = MonitorRoomActivity.newIntent(mContext, item.getKeyID());
                                        mContext.startActivity(intent);
                                    }
                                });
                    }
                }.bindToRecyclerView(recyclerView);
                // Dropping the first decoration before adding a new one keeps offsets from piling
                // up when a reused holder is bound again; this relies on the recycler holding no
                // other decoration.
                if (recyclerView.getItemDecorationCount() > 0) {
                    recyclerView.removeItemDecorationAt(0);
                }
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        RecyclerView.Adapter adapter = parent.getAdapter();
                        int position = parent.getChildAdapterPosition(view);
                        // Every child gets an 8dp left gap, and the last child also gets 8dp on
                        // its right, e.g. three items get 8dp before each and 8dp after the third.
                        outRect.set(ScreenUtils.dpToPx(mContext, 8), 0, position == adapter.getItemCount() - 1 ? ScreenUtils.dpToPx(mContext, 8) : 0, 0);
                    }
                });
                SmartRefreshHorizontal smartRefreshLayout = helper.getView(R.id.refresh_layout);
                // Pulling past the end does not load more data; the pull ends at once and the full
                // attention list screen opens.
                smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
                    refreshLayout.finishLoadMore();
                    mContext.startActivity(MonitorAttentionListActivity.newIntent(mContext));
                });
                break;
            }
            case 2: {
                // Same empty-state, login-button and enter-link rules as the attention row,
                // applied to the collected goods list.
                helper.setGone(R.id.linear_layout_list, !item.getCollectGoodsList().isEmpty())
                        .setGone(R.id.include_empty_layout, item.getCollectGoodsList().isEmpty())
                        .setText(R.id.text_view_empty_tip, TextUtils.isEmpty(item.getErrorMessage()) ?
                                LoginUtil.isLogin ? "没有更多收藏商品" : "登录以查看收藏商品" : item.getErrorMessage())
                        .setText(R.id.button_empty, "登录")
                        .setGone(R.id.button_empty, !LoginUtil.isLogin)
                        .setText(R.id.text_view_title, "收藏商品")
                        .setGone(R.id.linear_layout_enter, LoginUtil.isLogin)
                        .setText(R.id.text_view_enter, "查看全部")
                        .setOnClickListener(R.id.linear_layout_enter, v -> mContext.startActivity(new Intent(mContext, CollecteActivity.class)))
                        .setOnClickListener(R.id.button_empty, v -> {
                            if (mCallbacks != null) {
                                mCallbacks.onLoginWith(0);
                            }
                        });
                RecyclerView recyclerView = helper.getView(R.id.recycler_view);
                new BaseQuickAdapter<GoodsContentModel, BaseViewHolder>(R.layout.item_commendity_recommend, item.getCollectGoodsList()) {
                    @Override
                    protected void convert(BaseViewHolder holder, GoodsContentModel goodsContentModel) {
                        // Each card is 29% of the short screen side, e.g. a 1080 by 2340 screen
                        // gives 313 pixels.
                        holder.getView(R.id.relative_layout).getLayoutParams().width = (int) (Math.min(mRealWidth, mRealHeight) * 0.29);
                        Glide.with(mContext)
                                .load(goodsContentModel.getGoodsImg())
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .apply(new RequestOptions().centerCrop()
                                        .error(R.drawable.nong)
                                        .placeholder(R.drawable.nong))
                                .into((ImageView) holder.getView(R.id.image_view));
                        // With a special event label, the text starts with one space carrying a
                        // network image span, so the label image sits before the goods name, which
                        // is coloured black_v1.
                        Spanny spanny = new Spanny();
                        if (!TextUtils.isEmpty(goodsContentModel.getSpecialEventLabel())) {
                            spanny.append(" ", FengUtils.getNetworkImageSpan(mContext, holder.getView(R.id.text_view_name), goodsContentModel.getSpecialEventLabel()));
                        }
                        spanny.append(goodsContentModel.getGoodsName(), new ForegroundColorSpan(mContext.getResources().getColor(R.color.black_v1)));
                        holder.setText(R.id.text_view_name, spanny)
                                .setGone(R.id.flow_layout_sales_type, true)
                                .setVisible(R.id.image_view_invalid, goodsContentModel.getCollectValid() != 0)
                                .setGone(R.id.text_view_price, false)
                                .setText(R.id.text_view_index, holder.getAdapterPosition() % getData().size() + 1 + "")
                                .setGone(R.id.text_view_sale_now, goodsContentModel.getSelectTypeList().contains("1"))
                                .setGone(R.id.text_view_sale_pre, goodsContentModel.getSelectTypeList().contains("2"))
                                .setGone(R.id.text_view_sale_group, goodsContentModel.getSelectTypeList().contains("3"))
                                .setGone(R.id.text_view_sale_activity, goodsContentModel.getSelectTypeList().contains("4"))
                                .setGone(R.id.text_view_contain_wholesale, goodsContentModel.getIsContainsWholesale() == 1);
                        holder.getView(R.id.relative_layout).setOnClickListener(v -> {
                            // Opens the merged detail screen with mode 0, the goods key ID, image
                            // and name, and an empty string for the price slot.
                            Intent intent = CommodityDetailsMergeActivity.newIntent(mContext, 0, goodsContentModel.getCommodityDetailsKeyID(), goodsContentModel.getGoodsImg(), "", goodsContentModel.getGoodsName());
                            mContext.startActivity(intent);
                        });
                    }
                }.bindToRecyclerView(recyclerView);
                if (recyclerView.getItemDecorationCount() > 0) {
                    recyclerView.removeItemDecorationAt(0);
                }
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        RecyclerView.Adapter adapter = parent.getAdapter();
                        int position = parent.getChildAdapterPosition(view);
                        outRect.set(ScreenUtils.dpToPx(mContext, 8), 0, position == adapter.getItemCount() - 1 ? ScreenUtils.dpToPx(mContext, 8) : 0, 0);
                    }
                });
                SmartRefreshHorizontal smartRefreshLayout = helper.getView(R.id.refresh_layout);
                smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
                    refreshLayout.finishLoadMore();
                    mContext.startActivity(new Intent(mContext, CollecteActivity.class));
                });
                break;
            }
            case 4: {
                // A type 4 row without a footprint model returns before any view is touched.
                if (item.getFootprintModel() == null) {
                    return;
                }
                MyFootprintModel myFootprintModel = item.getFootprintModel();

                Glide.with(mContext).load(myFootprintModel.getModuleImg()).into((ImageView) helper.getView(R.id.image_view));
                Spanny spanny = new Spanny();
                if (!TextUtils.isEmpty(myFootprintModel.getSpecialEventLabel())) {
                    spanny.append(" ", FengUtils.getNetworkImageSpan(mContext, helper.getView(R.id.text_view_name), myFootprintModel.getSpecialEventLabel()));
                }
                spanny.append(myFootprintModel.getModuleName(), new ForegroundColorSpan(mContext.getResources().getColor(R.color.black_v1)));

                // Sales tags here test the type list for emptiness before the substring check. The
                // shop-name strip is shown while its container and the hot-sale strip are hidden.
                // The shop type icon shows only when the shop type maps to a non-empty icon
                // address.
                helper.setText(R.id.text_view_price, new FormatPriceBuilder().setPrice(myFootprintModel.getGoodsPrice()).setHasUp(false).build())
                        .setText(R.id.text_view_name, spanny)
                        .setGone(R.id.text_view_contain_wholesale, myFootprintModel.getIsContainsWholesale() == 1)
                        .setGone(R.id.text_view_sale_now, !TextUtils.isEmpty(myFootprintModel.getSelectTypeList()) && myFootprintModel.getSelectTypeList().contains("1"))
                        .setGone(R.id.text_view_sale_pre, !TextUtils.isEmpty(myFootprintModel.getSelectTypeList()) && myFootprintModel.getSelectTypeList().contains("2"))
                        .setGone(R.id.text_view_sale_group, !TextUtils.isEmpty(myFootprintModel.getSelectTypeList()) && myFootprintModel.getSelectTypeList().contains("3"))
                        .setGone(R.id.text_view_sale_activity, !TextUtils.isEmpty(myFootprintModel.getSelectTypeList()) && myFootprintModel.getSelectTypeList().contains("4"))

                        .setGone(R.id.linear_layout_shop_name, true)
                        .setGone(R.id.linear_layout_shop_name_container, false)
                        .setGone(R.id.linear_layout_hot_sale, false)
                        .setText(R.id.text_view_people_num, myFootprintModel.getSalesVolume() + "人付款")
                        .setGone(R.id.image_view_shop_type, !TextUtils.isEmpty(ShopTypeModel.getShopTypeModelWith(myFootprintModel.getShopType()).getShopTypeIcon()))
                        .setOnClickListener(R.id.effective_container, v -> mContext.startActivity(CommodityDetailsMergeActivity.newIntent(mContext, myFootprintModel.getModuleID(), myFootprintModel.getModuleImg(), myFootprintModel.getGoodsPrice() + "", myFootprintModel.getModuleName())))
                        .setText(R.id.text_view_shop_name, myFootprintModel.getShopName())
                        .getView(R.id.text_view_shop_name).requestLayout();
                ImageView imageView = helper.getView(R.id.image_view_shop_type);
                // The custom target sets the drawable itself and invalidates the view once the
                // load is ready, so the icon redraws as soon as it arrives.
                Glide.with(imageView)
                        .load(ShopTypeModel.getShopTypeModelWith(myFootprintModel.getShopType()).getShopTypeIcon())
                        .into(new ImageViewTarget<Drawable>(imageView) {
                            @Override
                            protected void setResource(Drawable resource) {
                                view.setImageDrawable(resource);
                            }

                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                super.onResourceReady(resource, transition);
                                ((ImageView) view).invalidate();
                            }
                        });
                break;
            }
            case 1: {
                // Carousel height is the short screen side minus 108dp, e.g. 1080 pixels at
                // density 3 gives 1080 − 324 = 756.
                View cardView = helper.getView(R.id.linear_layout_list);
                cardView.getLayoutParams().height = Math.min(mRealWidth, mRealHeight) - ScreenUtils.dp2px(108).intValue();
                // The list, dot and filled entry area show only when the list has items, and the
                // empty layout only when it has none. The button tip and empty entry area are
                // always shown, and both entry areas request login type 1.
                helper.setGone(R.id.linear_layout_list, !item.getEinsteinList().isEmpty())
                        .setGone(R.id.include_empty_layout, item.getEinsteinList().isEmpty())
                        .setText(R.id.text_view_empty_tip, TextUtils.isEmpty(item.getErrorMessage()) ? "这也找不到，那也找不到" : item.getErrorMessage())
                        .setGone(R.id.text_view_button_tip, true)
                        .setGone(R.id.imageViewDot, !item.getEinsteinList().isEmpty())
                        .setGone(R.id.relativeLayoutEnterEmpty, true)
                        .setGone(R.id.relativeLayoutEnter, !item.getEinsteinList().isEmpty())
                        .setOnClickListener(R.id.relativeLayoutEnterEmpty, v -> {
                            if (mCallbacks != null) {
                                mCallbacks.onLoginWith(1);
                            }
                        })
                        .setOnClickListener(R.id.relativeLayoutEnter, v -> {
                            if (mCallbacks != null) {
                                mCallbacks.onLoginWith(1);
                            }
                        });
                RecyclerView recyclerView = helper.getView(R.id.recycler_view);
                CarouselLayoutManager layoutManager = (CarouselLayoutManager) recyclerView.getLayoutManager();
                // A layout manager is built only when the recycler has none, with item space of
                // half of 0.6875 of the card height, e.g. 756 gives 259. It is attached only when
                // the list has items, so a bind with an empty list leaves the recycler without one
                // and a later bind builds another.
                if (layoutManager == null) {
                    layoutManager = new CarouselLayoutManager(mContext, (int) (cardView.getLayoutParams().height * 0.6875 * 0.5));
                    layoutManager.setMinScale(0.8f);
                    if (!item.getEinsteinList().isEmpty()) {
                        recyclerView.setLayoutManager(layoutManager);
                    }
                }

                // A fresh carousel adapter is built on each bind, and tapping a card smoothly
                // scrolls it to the centre.
                TwoFloorXcBRVAHAdapter adapter = new TwoFloorXcBRVAHAdapter((List) item.getEinsteinList());
                adapter.setOnItemClickListener((adapter1, view, position) -> ScrollHelper.smoothScrollToTargetView(recyclerView, view));
                adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                    // Child taps on any card other than the centred one only scroll to it; the
                    // actions below run only on the centred card.
                    CarouselLayoutManager cylm = (CarouselLayoutManager) recyclerView.getLayoutManager();
                    if (cylm.getCurrentPosition() != position) {
                        recyclerView.smoothScrollToPosition(position);
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.play_view: {
                            // The play button acts only on content beans; for any other entry it
                            // does nothing.
                            if (!(item.getEinsteinList().get(position) instanceof EinsteinContentListModel.ContentBean)) {
                                return;
                            }
                            EinsteinContentListModel.ContentBean data = (EinsteinContentListModel.ContentBean) item.getEinsteinList().get(position);
                            // Prefer a type 0 media address, then type 1, otherwise -1
                            mContext.startActivity(EinsteinNativeChannelActivity.newIntent(mContext, mContext.getResources().getString(R.string.flutter_path_einstein_detail_with_media, "true", data.getDetaisKeyID(), data.getXcAddressModels().stream().filter(o -> o.getType() == 0).findFirst().orElse(data.getXcAddressModels().stream().filter(o -> o.getType() == 1).findFirst().orElse(new EinsteinContentListModel.ContentBean.XcAddressModelsBean(-1))).getAddressKeyID(), 0)));
                            break;
                        }
                        case R.id.relative_layout: {
                            // Tapping the card body opens the detail page for a content bean. For
                            // a mini live room it launches the WeChat mini program at the room's
                            // path, or shows a toast and stops when WeChat is not installed.
                            if (item.getEinsteinList().get(position) instanceof EinsteinContentListModel.ContentBean) {
                                mContext.startActivity(EinsteinNativeChannelActivity.newIntent(mContext, mContext.getResources().getString(R.string.flutter_path_einstein_detail, "true", ((EinsteinContentListModel.ContentBean) item.getEinsteinList().get(position)).getDetaisKeyID())));
                            }
                            if (item.getEinsteinList().get(position) instanceof MiniLiveRoomModel) {
                                IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
                                if (!api.isWXAppInstalled()) {
                                    ToastUtil.showToast("请安装微信客户端");
                                    return;
                                }
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = "YOUR_MINI_PROGRAM_ID";
                                req.path = mContext.getResources().getString(R.string.mini_program_live_room, ((MiniLiveRoomModel) item.getEinsteinList().get(position)).getRoomid());
                                api.sendReq(req);
                            }
                        }
                    }
                });
                adapter.bindToRecyclerView(recyclerView);
                // The single helper is created on the first carousel bind and attached again to
                // each bound carousel.
                if (mCenterSnapHelper == null) {
                    mCenterSnapHelper = new CenterSnapHelper();
                }
                mCenterSnapHelper.attachToRecyclerView(recyclerView);
                // Posted so the scroll runs after the recycler has taken the new adapter. Index 0
                // needs no scroll, and any exception, such as from a missing layout manager, is
                // printed and ignored.
                recyclerView.post(() -> {
                    if (!item.getEinsteinList().isEmpty() && item.getLocalSelectIndex() > 0) {
                        try {
                            ((CarouselLayoutManager) recyclerView.getLayoutManager()).scrollToPosition(item.getLocalSelectIndex());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                SmartRefreshHorizontal smartRefreshLayout = helper.getView(R.id.refresh_layout);
                // Footer colours are set only when the footer's view is a MaterialHeader.
                if (smartRefreshLayout.getRefreshFooter() != null && smartRefreshLayout.getRefreshFooter().getView() instanceof MaterialHeader) {
                    MaterialHeader materialHeader = (MaterialHeader) smartRefreshLayout.getRefreshFooter().getView();
                    materialHeader.setColorSchemeResources(R.color.green_v3, R.color.green_v4);
                }
                smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
                    // The centred position is stored on the model before delegating, so the posted
                    // scroll on this row's next bind returns to it.
                    item.setLocalSelectIndex(((CarouselLayoutManager) recyclerView.getLayoutManager()).getCurrentPosition());
                    mOnLoadMoreListener.onLoadMore(refreshLayout);
                });
                break;
            }
            default:
                break;
        }
    }

    /**
     * Used only by the type 1 carousel's pull; must be set before such a row can be pulled.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Passing null turns off the login and back actions, since every use checks for null.
     */
    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }
}
