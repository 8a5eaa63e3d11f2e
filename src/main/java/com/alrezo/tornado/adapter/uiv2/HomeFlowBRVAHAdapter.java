/*
 * Binds a mixed home feed: each HomeFlowModel's item type picks a layout registered in the
 * constructor, and convert switches on that type to fill banners, slogan grids, a news ticker,
 * title bars, industry and sub-class grids, sort options, ad images and commodity cards. Both
 * commodity card types go through convertCommodity, which also runs a CountDownTimer per holder
 * for items whose type list contains "4", recording it in a map keyed by commodity id so a rebind
 * or clearCountdown can cancel it. Several click handlers scan the shared mData for the first type
 * -7 item to choose a category to open.
 */
package com.alrezo.tornado.adapter.uiv2;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.uiv2.banner.AdImageAdapter;
import com.alrezo.tornado.adapter.uiv2.banner.TopLineAdapter;
import com.alrezo.tornado.model.bean.GoodsSystemModel;
import com.alrezo.tornado.model.bean.GroupListModel;
import com.alrezo.tornado.model.bean.ShopTypeModel;
import com.alrezo.tornado.model.bean.adinfos.AdInfosContentModel;
import com.alrezo.tornado.model.bean.v2.home.HomeFlowModel;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsMergeActivity;
import com.alrezo.tornado.ui.main.mine.seller.informationManager.ConsultationDetailsActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.uiv2.home.industry.IndustryActivity;
import com.alrezo.tornado.uiv2.monitor.room.MonitorRoomActivity;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.FengUtils;
import com.alrezo.tornado.utils.FormatPriceBuilder;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.TimeUtil;
import com.alrezo.tornado.web.WebViewActivity;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Holders are CountdownViewHolder so each bound view can carry the timer that is currently writing
 * into it.
 */
public class HomeFlowBRVAHAdapter extends BaseMultiItemQuickAdapter<HomeFlowModel, HomeFlowBRVAHAdapter.CountdownViewHolder> {

    private static final String TAG = HomeFlowBRVAHAdapter.class.getSimpleName();
    /**
     * Supplies the LifecycleOwner that both banner types register as their lifecycle observer; it
     * must be non-null before any type 1 or -10 item is bound.
     */
    private Callbacks mCallbacks;

    /**
     * Used only to deep-copy sub-class lists by serializing and re-parsing them, so the nested
     * adapter gets new objects instead of the item's own list or a subList view of it.
     */
    private Gson mGson;
    /**
     * Parses activity start and end times; text that does not match this pattern throws
     * ParseException, which the countdown block catches, leaving the countdown views as they were
     * from the previous bind.
     */
    private final SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * When set, replaces the default sub-class click action (opening IndustryActivity) for every
     * type -7 grid bound afterwards.
     */
    private SubClassBRVAHAdapter.OnClickSubClassItemCallbacks mOnClickSubClassItemCallbacks;
    /**
     * When true, tapping a commodity card marks its content as clicked and rebinds it, which turns
     * the name grey.
     */
    private boolean refreshClickedItem;
    /**
     * Lets a rebind for the same commodity cancel a timer started by whichever holder showed it
     * before, and lets clearCountdown stop every started timer.
     */
    private SparseArray<CountDownTimer> mDownTimerSparseArray = new SparseArray<>(); //commodityDetailsKeyID: countDownTimer
    private int[] mScreenSize;

    /**
     * Types -4 and -9 share one title layout and differ only in what convert writes into it; any
     * change to type numbers must match the switch in convert and the -7 lookups in the click
     * handlers.
     */
    public HomeFlowBRVAHAdapter(List<HomeFlowModel> data,Callbacks callbacks) {
        super(data);
        mCallbacks = callbacks;
        mGson = new Gson();
        addItemType(1, R.layout.layout_home_banner);
        addItemType(-10, R.layout.layout_home_goods_banner);
        addItemType(7, R.layout.layout_home_industry);
        addItemType(6, R.layout.layout_home_news);
        addItemType(-4, R.layout.layout_home_commodity_title);
        addItemType(-9, R.layout.layout_home_commodity_title);
        addItemType(-5, R.layout.item_goods_grid_v2);
        addItemType(-6, R.layout.item_goods_list_v2);
        addItemType(-7, R.layout.layout_home_sub_class);
        addItemType(-8, R.layout.item_commodity_option);
        addItemType(4, R.layout.item_home_special_event);
        addItemType(8, R.layout.layout_home_activity_ad);
    }

    @Override
    protected CountdownViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Stores the current screen size in mScreenSize before the base adapter inflates the
        // holder for this view type.
        mScreenSize = ScreenUtils.getScreenSize(parent.getContext(), false);
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void convert(CountdownViewHolder helper, HomeFlowModel item) {
        // Only under a StaggeredGridLayoutManager: types -5 and -10 occupy one column, so two grid
        // commodity cards sit side by side, while every other type spans the full width.
        if (helper.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams){
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) helper.itemView.getLayoutParams();
            layoutParams.setFullSpan(helper.getItemViewType() != -5 && helper.getItemViewType() != -10);
        }

        switch (helper.getItemViewType()) {
            case 1:
                Banner bannerView = helper.getView(R.id.banner);
                // Custom banners take priority; the server banner list is used only when
                // getCustomBanners returns null.
                AdImageAdapter adapter = new AdImageAdapter(item.getCustomBanners() != null ? item.getCustomBanners() : item.getBanners());
                bannerView
                        .setAdapter(adapter)
                        .addBannerLifecycleObserver(mCallbacks.getOwner())
                        .setIndicator(new CircleIndicator(mContext))
                        .setIndicatorGravity(1)
                        .setOnBannerListener((OnBannerListener<AdInfosContentModel>) (data, position) -> {
                            // The link URL is a comma-separated record whose first field picks the
                            // action; for example "3,42" opens commodity details for id 42, and
                            // for "11,a,7" the content id is the third field, 7. A missing field
                            // throws ArrayIndexOutOfBoundsException and a non-numeric id throws
                            // NumberFormatException, neither caught here. A first field that
                            // matches no branch does nothing.
                            String mLinkUrl = data.getLinkUrl();
                            String[] split = mLinkUrl.split(",");
                            int mMerchantID = data.getMerchantID();
                            //商铺id
                            int mShopID = 0;
                            String category = split[0];
                            if (category.equals("3")) {
                                //商品详情
                                mShopID = Integer.parseInt(split[1]);
                                mContext.startActivity(CommodityDetailsMergeActivity.newIntent(mContext, data.getAdvImg(), data.getChuPrice() + "", data.getTitle(), mShopID));
                            } else if (category.equals("11")) {
                                //当地推荐详情
                                int contentID = Integer.parseInt(split[2]);
                                ConsultationDetailsActivity.intentThere(mContext, contentID, mMerchantID, 0);
                            } else if (category.equals("10")) {
                                //专区
                                String specialZoneID = split[1];
                                String activityID = split[2];
                            } else if (category.equals("12") || category.equals("5")) {
                                //监控室
                                int monitorRoomID = Integer.parseInt(split[1]);
                                mContext.startActivity(MonitorRoomActivity.newIntent(mContext, monitorRoomID));
                            }
                        });
                // The row count is written back to the model when it is 0, so 4 becomes the stored
                // default; with 3 slogans and a row count of 4 the grid gets 3 spans.
                if (item.getSlogan() != null && item.getSlogan().size() > 0) {
                    if (item.getSloganRowCount() == 0) {
                        item.setSloganRowCount(4);
                    }
                    RecyclerView sloganRecyclerView = helper.getView(R.id.recyclerView);
                    // span count never exceeds the number of slogans
                    ((GridLayoutManager) sloganRecyclerView.getLayoutManager()).setSpanCount(item.getSloganRowCount() > item.getSlogan().size() ? item.getSlogan().size() : item.getSloganRowCount());
                    sloganRecyclerView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_home_banner_slogan, item.getSlogan()) {
                        @Override
                        protected void convert(BaseViewHolder sloganHelper, String slogan) {
                            sloganHelper.setText(R.id.textView, slogan);
                        }
                    });
                }
                // Hides the slogan grid whenever there are no slogans, including on a recycled
                // holder that showed slogans for an earlier item.
                helper.setGone(R.id.recyclerView, item.getSlogan() != null && item.getSlogan().size() > 0);
                break;
            case -10:
                Banner bannerViewGoods = helper.getView(R.id.banner);
                // Every local ad is forced to a 4:5 ratio before the adapter is built; this
                // mutates the models in place, so the ratio persists on later binds.
                for (AdInfosContentModel contentModel : item.getLocalAdInfoList()) {
                    contentModel.setHorizontalRatio(4);
                    contentModel.setVerticalRatio(5);
                }
                AdImageAdapter adapterGoods = new AdImageAdapter(item.getLocalAdInfoList());
                adapterGoods.setLayoutId(R.layout.banner_image_home_goods);
                bannerViewGoods
                        .setAdapter(adapterGoods)
                        .addBannerLifecycleObserver(mCallbacks.getOwner())
                        .setIndicator(new CircleIndicator(mContext))
                        .setIndicatorGravity(1)
                        .setOnBannerListener((OnBannerListener<AdInfosContentModel>) (data, position) -> {
                            String mLinkUrl = data.getLinkUrl();
                            String[] split = mLinkUrl.split(",");
                            int mMerchantID = data.getMerchantID();
                            //商铺id
                            int mShopID = 0;
                            String category = split[0];
                            if (category.equals("3")) {
                                //商品详情
                                mShopID = Integer.parseInt(split[1]);
                                mContext.startActivity(CommodityDetailsMergeActivity.newIntent(mContext, data.getAdvImg(), data.getChuPrice() + "", data.getTitle(), mShopID));
                            } else if (category.equals("11")) {
                                //当地推荐详情
                                int contentID = Integer.parseInt(split[2]);
                                ConsultationDetailsActivity.intentThere(mContext, contentID, mMerchantID, 0);
                            } else if (category.equals("10")) {
                                //专区
                                String specialZoneID = split[1];
                                String activityID = split[2];
                            } else if (category.equals("12") || category.equals("5")) {
                                //监控室
                                int monitorRoomID = Integer.parseInt(split[1]);
                                mContext.startActivity(MonitorRoomActivity.newIntent(mContext, monitorRoomID));
                            }
                        });
                helper.setOnClickListener(R.id.text_view_more, view ->{
                    // Finds the first type -7 item in the whole feed and opens IndustryActivity
                    // for the parent category of its first sub-class; the loop stops at that first
                    // -7 item even when its list is empty, in which case nothing opens.
                    for (HomeFlowModel homeFlowModel : mData) {
                        if (homeFlowModel.getItemType() == -7){
                            //配置文件行业,点更多跳转到第一项分类 二级分类ID
                            List<GoodsSystemModel.ContentBean> contentBeans = homeFlowModel.getLocalGoodsSystemContents();
                            if (contentBeans.size() > 0){
                                GoodsSystemModel.ContentBean contentBean = new GoodsSystemModel.ContentBean();
                                contentBean.setTypeID(contentBeans.get(0).getParent());
                                contentBean.setName(contentBeans.get(0).getParentName());
                                mContext.startActivity(IndustryActivity.newIntent(mContext, contentBean, null));
                            }
                            break;
                        }
                    }
                });
                break;
            case 6:
                // The ticker container is visible only when the news list is non-empty.
                helper.setGone(R.id.relative_layout, item.getList().size() > 0);
                Glide.with(mContext).load(item.getBackgroundImage()).transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) helper.getView(R.id.image_view));
                ((Banner) helper.getView(R.id.banner)).setAdapter(new TopLineAdapter(item.getList())).setOrientation(Banner.VERTICAL).setUserInputEnabled(false);
                break;
            case -9:
                Glide.with(mContext).load(R.drawable.hot_sale_left).apply(new RequestOptions().centerInside()).into((ImageView) helper.getView(R.id.image_view_left));
                Glide.with(mContext).load(R.drawable.hot_sale_right).apply(new RequestOptions().centerInside()).into((ImageView) helper.getView(R.id.image_view_right));
                // Unlike type -4, this title shows the "more" entry and a red text colour; its
                // click behaves like the "more" link on the type -10 banner.
                helper.setText(R.id.text_view, "更多热卖")
                        .setTextColor(R.id.text_view, mContext.getResources().getColor(R.color.red_v1))
                        .setBackgroundColor(R.id.linear_layout, mContext.getResources().getColor(R.color.grey_v2))
                        .setGone(R.id.linear_layout_enter_more, true);
                helper.setOnClickListener(R.id.linear_layout_enter_more, view ->{
                    for (HomeFlowModel homeFlowModel : mData) {
                        if (homeFlowModel.getItemType() == -7){
                            List<GoodsSystemModel.ContentBean> contentBeans = homeFlowModel.getLocalGoodsSystemContents();
                            if (contentBeans.size() > 0){
                                GoodsSystemModel.ContentBean contentBean = new GoodsSystemModel.ContentBean();
                                contentBean.setTypeID(contentBeans.get(0).getParent());
                                contentBean.setName(contentBeans.get(0).getParentName());
                                mContext.startActivity(IndustryActivity.newIntent(mContext, contentBean, null));
                            }
                            break;
                        }
                    }
                });
                break;
            case -4:
                Glide.with(mContext).load(R.drawable.bq_left).apply(new RequestOptions().centerInside()).into((ImageView) helper.getView(R.id.image_view_left));
                Glide.with(mContext).load(R.drawable.bq_right).apply(new RequestOptions().centerInside()).into((ImageView) helper.getView(R.id.image_view_right));
                helper.setText(R.id.text_view, "新品");
                // The 8dp vertical padding is set explicitly here because the type -9 branch
                // leaves the shared title layout's image padding as the layout defines it.
                int padding = ScreenUtils.dp2px(8).intValue();
                helper.getView(R.id.image_view_left).setPadding(0, padding, 0, padding);
                helper.getView(R.id.image_view_right).setPadding(0, padding, 0, padding);
                break;
            case 7:
                RecyclerView recyclerView = helper.getView(R.id.recycler_view);
                // A five-column grid that never scrolls vertically itself, so the outer feed
                // handles all vertical scrolling.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                // Removing the previous decoration before adding a new one keeps rebinding the
                // same holder from stacking decorations.
                if (recyclerView.getItemDecorationCount() > 0){
                    recyclerView.removeItemDecorationAt(0);
                }
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                        int spanIndex = params.getSpanIndex();
                        int position = parent.getChildAdapterPosition(view);
                        int p = ScreenUtils.dpToPx(mContext,4);
                    }
                });
                FeaturesBRVAHAdapter featuresAdapter = new FeaturesBRVAHAdapter(item.getLocalIndustryList());
                recyclerView.setAdapter(featuresAdapter);
                break;
            case 8:
                // The background image click is registered as an item child click, so the host's
                // child click listener handles it instead of this adapter.
                helper.addOnClickListener(R.id.image_view_background);
                // Logged-in users whose agency flag is 1 see getImaged; everyone else, including
                // logged-out users, sees getImage.
                Glide.with(mContext).load(FengSettings.isLogin() && FengViewModel.getUserBean().getIsAgency() == 1? item.getImaged() : item.getImage()).transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) helper.getView(R.id.image_view_background));
                break;
            case 4:
                ImageView imageView = helper.getView(R.id.imageView);
                Glide.with(imageView).load(item.getImage()).into(imageView);
                imageView.setOnClickListener(view -> {
                    // intentUrl takes priority over url. The parsed intent has its component and
                    // selector cleared, BROWSABLE added and all URI-permission grant flags
                    // removed, so it is resolved like a link opened from a browser rather than
                    // aimed at a named component. Parse or launch failures are only printed. When
                    // both strings are empty the tap does nothing.
                    if (!TextUtils.isEmpty(item.getIntentUrl())){
                        try {
                            Intent intent = Intent.parseUri(item.getIntentUrl(),Intent.URI_INTENT_SCHEME);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                            mContext.startActivity(intent);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else if (!TextUtils.isEmpty(item.getUrl())){
                        mContext.startActivity(WebViewActivity.newIntent(mContext, item.getUrl()));
                    }
                });
                break;

            case -6:
                try {
                    RelativeLayout containerView = helper.getView(R.id.relative_layout_container);
                    // The radius is reset first because holders are recycled and may still carry
                    // rounded corners from a previous position.
                    containerView.setCornerRadius(0);
                    // Top corners get 16dp when the previous item has a different home type, which
                    // starts a new rounded group. Bottom corners get 16dp on the last item of the
                    // feed. When both apply, the second shape model replaces the first, so only
                    // the bottom corners stay rounded.
                    if (helper.getAdapterPosition() - 1 >= 0 && mData.get(helper.getAdapterPosition() - 1).getHomeType() != item.getHomeType()) {
                        float cornerRadius = ScreenUtils.dp2px(16);
                        containerView.setShapeModel(ShapeAppearanceModel.builder().setTopLeftCorner(0, cornerRadius).setTopRightCorner(0, cornerRadius).build());
                    }
                    if (helper.getAdapterPosition() == mData.size() - 1) {
                        float cornerRadius = ScreenUtils.dp2px(16);
                        containerView.setShapeModel(ShapeAppearanceModel.builder().setBottomLeftCorner(0, cornerRadius).setBottomRightCorner(0, cornerRadius).build());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                convertCommodity(helper, item);
                break;
            case -5:
                convertCommodity(helper, item);
                break;

            case -7: {
                List<GoodsSystemModel.ContentBean> contentBeans = item.getLocalGoodsSystemContents();
                // Returning skips the rest of convert when the item has no sub-class list, leaving
                // the holder as it was last bound.
                if (contentBeans == null) {
                    return;
                }

                RecyclerView recyclerViewSubClass = helper.getView(R.id.recycler_view);
                recyclerViewSubClass.setLayoutManager(new GridLayoutManager(mContext, item.getLocalSpanCount()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                helper.setBackgroundColor(R.id.relative_layout, item.isLocalCanCollapse() ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.grey_v2));
                // The expand bar appears only for collapsible items with more than two rows; its
                // text, arrow and click toggle isLocalShowMore and rebind this position.
                helper.setGone(R.id.linear_layout_more, item.isLocalCanCollapse() && contentBeans.size() > item.getLocalSpanCount() * 2)
                        .setText(R.id.text_view_more, item.isLocalShowMore() ? "收起" : "展开全部")
                        .setImageResource(R.id.image_view_more, item.isLocalShowMore() ? R.drawable.ic_arrow_top : R.drawable.ic_arrow_bottom)
                        .setOnClickListener(R.id.linear_layout_more, view -> {
                            item.setLocalShowMore(!item.isLocalShowMore());
                            notifyItemChanged(helper.getAdapterPosition());
                        });
                // With span 5 and 12 entries: collapsible and not expanded shows the first 10;
                // collapsible and expanded takes the else branch and shows all 12; not collapsible
                // also enters this branch but copies the full list. With 10 or fewer entries the
                // else branch always shows everything.
                if (contentBeans.size() > item.getLocalSpanCount() * 2 && (!item.isLocalShowMore() || !item.isLocalCanCollapse())) {
                    List<GoodsSystemModel.ContentBean> contentBeansSubClass = mGson.fromJson(mGson.toJson(item.isLocalCanCollapse() ? contentBeans.subList(0, item.getLocalSpanCount() * 2) :contentBeans), new TypeToken<ArrayList<GoodsSystemModel.ContentBean>>() {
                    }.getType());
                    SubClassBRVAHAdapter subClassAdapter = new SubClassBRVAHAdapter(contentBeansSubClass);
                    // Default action when no callback is injected: build a parent bean from the
                    // clicked entry's parent id and name and open IndustryActivity with both
                    // parent and child.
                    subClassAdapter.setOnClickSubClassItemCallbacks(mOnClickSubClassItemCallbacks == null ? (childHelper, contentBean) ->{
                        GoodsSystemModel.ContentBean contentBeanFather = new GoodsSystemModel.ContentBean();
                        contentBeanFather.setTypeID(contentBean.getParent());
                        contentBeanFather.setName(contentBean.getParentName());
                        mContext.startActivity(IndustryActivity.newIntent(mContext, contentBeanFather, contentBean));
                    } : mOnClickSubClassItemCallbacks);
                    recyclerViewSubClass.setAdapter(subClassAdapter);
                } else {
                    List<GoodsSystemModel.ContentBean> contentBeansSubClass = mGson.fromJson(mGson.toJson(contentBeans), new TypeToken<ArrayList<GoodsSystemModel.ContentBean>>() {
                    }.getType());
                    SubClassBRVAHAdapter subClassAdapter = new SubClassBRVAHAdapter(contentBeansSubClass);
                    subClassAdapter.setOnClickSubClassItemCallbacks(mOnClickSubClassItemCallbacks == null ? (childHelper, contentBean) ->{
                        GoodsSystemModel.ContentBean contentBeanFather = new GoodsSystemModel.ContentBean();
                        contentBeanFather.setTypeID(contentBean.getParent());
                        contentBeanFather.setName(contentBean.getParentName());
                        mContext.startActivity(IndustryActivity.newIntent(mContext, contentBeanFather, contentBean));
                    } : mOnClickSubClassItemCallbacks);
                    recyclerViewSubClass.setAdapter(subClassAdapter);
                }
                break;
            }

            case -8: {
                // The option icon follows the current layout mode stored on the item.
                Glide.with(mContext).load(!item.isLocalGrid() ? R.drawable.pb_002 : R.drawable.lb_001).into((ImageView) helper.getView(R.id.option_image_view));
                StyleSpan bold = new StyleSpan(Typeface.BOLD);
                StyleSpan normal = new StyleSpan(Typeface.NORMAL);
                SpannableString spannableStringNormal = new SpannableString("综合");
                // An empty or null sort bolds "综合", "salesVolume" bolds "销量" and "minPrice" bolds
                // "价格"; all three labels are two characters, so spanning each with the first
                // label's length covers the whole text.
                spannableStringNormal.setSpan(TextUtils.isEmpty(item.getLocalSort()) ? bold : normal, 0, spannableStringNormal.length(), Spanned.SPAN_COMPOSING);
                SpannableString spannableStringSales = new SpannableString("销量");
                spannableStringSales.setSpan("salesVolume".equals(item.getLocalSort()) ? bold : normal, 0, spannableStringNormal.length(), Spanned.SPAN_COMPOSING);
                SpannableString spannableStringPrice = new SpannableString("价格");
                spannableStringPrice.setSpan("minPrice".equals(item.getLocalSort()) ? bold : normal, 0, spannableStringNormal.length(), Spanned.SPAN_COMPOSING);
                // The active sort label turns green and the others black. The price arrow shows
                // down for "desc", up for any other order while sorting by minPrice, and a neutral
                // vertical arrow under any other sort.
                helper.setBackgroundColor(R.id.option_linear_layout_item, mContext.getResources().getColor(R.color.grey_v2))
                        .setTextColor(R.id.option_text_view_sort_normal, TextUtils.isEmpty(item.getLocalSort()) ? mContext.getResources().getColor(R.color.green_v6) : mContext.getResources().getColor(R.color.black_v1))
                        .setTextColor(R.id.option_text_view_sort_sales, "salesVolume".equals(item.getLocalSort()) ? mContext.getResources().getColor(R.color.green_v6) : mContext.getResources().getColor(R.color.black_v1))
                        .setTextColor(R.id.option_text_view_sort_price, "minPrice".equals(item.getLocalSort()) ? mContext.getResources().getColor(R.color.green_v6) : mContext.getResources().getColor(R.color.black_v1))
                        .setImageResource(R.id.option_text_view_sort_price_arrow, "minPrice".equals(item.getLocalSort()) ? "desc".equals(item.getLocalOrder()) ? R.drawable.ic_arrow_bottom : R.drawable.ic_arrow_top : R.drawable.ic_arrow_vertical_out)
                        .setText(R.id.option_text_view_sort_normal, spannableStringNormal)
                        .setText(R.id.option_text_view_sort_sales, spannableStringSales)
                        .setText(R.id.option_text_view_sort_price, spannableStringPrice);
                FengUtils.setSaleTypeStyle(helper.getView(R.id.option_text_view_sale_type), item.getLocalSaleType(), 0);
                // These option clicks are item child clicks; the host's child click listener
                // applies the new sort, order, sale type or layout and rebinds.
                helper.addOnClickListener(R.id.option_text_view_sort_normal)
                        .addOnClickListener(R.id.option_text_view_sort_sales)
                        .addOnClickListener(R.id.option_linear_layout_price)
                        .addOnClickListener(R.id.option_linear_layout_sale_type)
                        .addOnClickListener(R.id.option_image_view);
            }
            break;
        }
    }

    /**
     * Fills one commodity card from the item's local content bean, shared by the grid (-5) and
     * list (-6) types; every visibility toggle is set explicitly because holders are recycled
     * across different commodities.
     */
    private void convertCommodity(CountdownViewHolder helper, HomeFlowModel item) {
        GroupListModel.ContentBean content = item.getLocalContentBean();
        Glide.with(mContext).load(content.getGoodsImg()).transition(DrawableTransitionOptions.withCrossFade()).apply(new RequestOptions().centerCrop().error(R.drawable.nong)).into((ImageView) helper.getView(R.id.image_view));
        Spanny spanny = new Spanny();
        // A non-empty special event label is placed as an image span on a single space before the
        // name.
        if (!TextUtils.isEmpty(content.getSpecialEventLabel())) {
            spanny.append(" ", FengUtils.getNetworkImageSpan(mContext, helper.getView(R.id.text_view_name), content.getSpecialEventLabel()));
        }
        // Names of cards the user has tapped are drawn grey; others black.
        spanny.append(content.getGoodsName(), new ForegroundColorSpan(content.isLocalIsClicked() ? mContext.getResources().getColor(R.color.grey_v1) : mContext.getResources().getColor(R.color.black_v1)));
        // The price is the minimum activity price when the type list contains "4", otherwise the
        // minimum price; an empty city name shows "进店" instead.
        helper.setGone(R.id.play_view, !TextUtils.isEmpty(content.getGoodsVideoURL()))
                .setText(R.id.text_view_price, new FormatPriceBuilder().setTypeface(ResourcesCompat.getFont(MyApplication.instance, R.font.rubik_bold)).setPrice(content.getSelectTypeList().contains("4") ? content.getMinActivityPrice() : content.getMinPrice()).build())
                .setText(R.id.text_view_name, spanny)
                .setText(R.id.text_view_people_num, "销量" + content.getSalesVolume())
                .setText(R.id.text_view_shop_name, content.getShopName())
                .setText(R.id.text_view_address, TextUtils.isEmpty(content.getCityName()) ? "进店" : content.getCityName());
        // Both views size to their content, so a recycled holder is re-measured for the new price
        // and address text.
        helper.getView(R.id.text_view_price).requestLayout();
        helper.getView(R.id.text_view_address).requestLayout();
        if (!TextUtils.isEmpty(content.getSelectTypeList())) {
            helper.setGone(R.id.text_view_sale_now, content.getSelectTypeList().contains("1"))
                    .setGone(R.id.text_view_sale_pre, content.getSelectTypeList().contains("2"))
                    .setGone(R.id.text_view_sale_group, content.getSelectTypeList().contains("3"))
                    .setGone(R.id.text_view_sale_activity, content.getSelectTypeList().contains("4"));
        }
        ImageView imageViewSignal = helper.getView(R.id.image_view_traffic_signal);
        if (content.getScore() != null) {
            Double score = content.getScore();
            // A score of exactly -1 shows the owl image and any other negative score the suyuan
            // image; otherwise above 66.67 is green, above 33.33 yellow and anything lower red.
            // For example, 70 is green, 50 yellow and 20 red. A null score also shows the owl.
            imageViewSignal.setImageResource(score == -1 ? R.drawable.owl_20210812 : score < 0 ? R.drawable.suyuan_20210812_a : score > 100 * 2f / 3f ? R.drawable.green_light_20210812 : score > 100 * 1f / 3f ? R.drawable.yellow_light_20210812 : R.drawable.red_light_20210812);
        } else {
            imageViewSignal.setImageResource(R.drawable.owl_20210812);
        }
        // Group-buy widgets are hidden first and then shown again below only when this commodity
        // needs them, so a recycled holder does not keep another item's avatars.
        helper.setGone(R.id.image_view_traffic_signal, content.getIsHaveMonitoring() == 1)
                .setGone(R.id.linear_layout_hot_sale, false)
                .setGone(R.id.image_view_grouping_one, false)
                .setGone(R.id.image_view_grouping_two, false)
                .setGone(R.id.text_view_hot_sale, false);

        // Group-buy images are a comma-separated list of which at most the first two are shown;
        // "a,b,c" loads a and b and ignores c.
        if (content.getSelectTypeList().contains("3") && !TextUtils.isEmpty(content.getGroupBuyImg())) {
            helper.setGone(R.id.linear_layout_hot_sale, true)
                    .setGone(R.id.text_view_hot_sale, true)
                    .setGone(R.id.image_view_grouping_one, true);
            Glide.with(mContext).load(content.getGroupBuyImg().split(",")[0]).into((ImageView) helper.getView(R.id.image_view_grouping_one));
            if (content.getGroupBuyImg().split(",").length > 1) {
                helper.setGone(R.id.image_view_grouping_two, true);
                Glide.with(mContext).load(content.getGroupBuyImg().split(",")[1]).into((ImageView) helper.getView(R.id.image_view_grouping_two));
            }
        }
        // The shop name width is reset to wrap content on every bind.
        helper.getView(R.id.text_view_shop_name).getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The sold-out mark appears when stock is zero or less, and the countdown row only for
        // activity ("4") items.
        helper.setGone(R.id.linear_layout_shop_name_container, item.isLocalShowShop())
                .setGone(R.id.image_view_sell_out, content.getStockSum() <= 0)
                .setGone(R.id.text_view_contain_wholesale, content.getIsContainsWholesale() == 1)
                .setGone(R.id.image_view_shop_type, !TextUtils.isEmpty(ShopTypeModel.getShopTypeModelWith(content.getShopType()).getShopTypeIcon()))
                .setGone(R.id.linear_layout_countdown, content.getSelectTypeList().contains("4"));
        ImageView imageViewShopTypeIcon = helper.getView(R.id.image_view_shop_type);
        // A custom target is used so the drawable is set directly and the view is invalidated once
        // it is ready; a null resource from a clear or failed load sets no drawable.
        Glide.with(imageViewShopTypeIcon).load(ShopTypeModel.getShopTypeModelWith(content.getShopType()).getShopTypeIcon()).into(new ImageViewTarget<Drawable>(imageViewShopTypeIcon) {
            @Override
            protected void setResource(@Nullable Drawable resource) {
                this.view.setImageDrawable(resource);
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                super.onResourceReady(resource, transition);
                view.invalidate();
            }
        });

        if (content.getSelectTypeList().contains("4")) {
            try {
                Date dateStart = sDateFormat.parse(content.getActivityStartTime());
                Date dateEnd = sDateFormat.parse(content.getActivityEndTime());
                // Both the timer stored for this commodity and the timer currently held by this
                // holder are cancelled first; otherwise a recycled holder could keep ticking
                // another item's countdown into these views, or two timers could write the same
                // text.
                if (mDownTimerSparseArray.get(content.getCommodityDetailsKeyID()) != null) {
                    mDownTimerSparseArray.get(content.getCommodityDetailsKeyID()).cancel();
                }
                if (helper.countDownTimer != null) {
                    helper.countDownTimer.cancel();
                }
                // Three phases: before the start it counts down to the start in orange, after the
                // end it shows an ended label with the countdown hidden, and otherwise it counts
                // down to the end in red. For example, a start at 10:00:00 with the time now
                // 09:59:00 starts a 60000 ms timer ticking every 1000 ms.
                if (Calendar.getInstance().getTime().before(dateStart)) {
                    helper.setText(R.id.text_view_countdown_tip, "距活动开始");
                    helper.setBackgroundRes(R.id.text_view_countdown_tip, R.drawable.layout_circle_4_orange_left);
                    helper.setTextColor(R.id.text_view_countdown_tip, mContext.getResources().getColor(R.color.white));
                    helper.setGone(R.id.text_view_countdown, true);
                    helper.setBackgroundRes(R.id.text_view_countdown, R.drawable.layout_circle_4_orange_right_stroke);
                    helper.setTextColor(R.id.text_view_countdown, mContext.getResources().getColor(R.color.orange));
                    helper.countDownTimer = new CountDownTimer(dateStart.getTime() - Calendar.getInstance().getTimeInMillis(), 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // A tick after the context is gone returns without touching the views.
                            if (mContext == null) {
                                return;
                            }
                            helper.setText(R.id.text_view_countdown, TimeUtil.changeMillisToDayFormat(millisUntilFinished));
                        }

                        @Override
                        public void onFinish() {
                            // Rebinding on finish runs this method again, which now picks the next
                            // phase; a start countdown reaching zero becomes an end countdown.
                            cancel();
                            helper.countDownTimer.cancel();
                            notifyItemChanged(helper.getAdapterPosition());
                        }
                    };
                    helper.countDownTimer.start();
                    // Registering under the commodity id lets the next bind of this commodity, in
                    // any holder, cancel this timer.
                    mDownTimerSparseArray.put(content.getCommodityDetailsKeyID(), helper.countDownTimer);
                } else if (Calendar.getInstance().getTime().after(dateEnd)) {
                    helper.setText(R.id.text_view_countdown_tip, "活动已结束");
                    helper.setGone(R.id.text_view_countdown, false);
                    helper.setBackgroundRes(R.id.text_view_countdown_tip, R.drawable.layout_circle_4_gray_left_right);
                    helper.setTextColor(R.id.text_view_countdown_tip, mContext.getResources().getColor(R.color.white));
                } else {
                    helper.setText(R.id.text_view_countdown_tip, "距活动结束");
                    helper.setBackgroundRes(R.id.text_view_countdown_tip, R.drawable.layout_circle_4_red_left);
                    helper.setTextColor(R.id.text_view_countdown_tip, mContext.getResources().getColor(R.color.white));
                    helper.setGone(R.id.text_view_countdown, true);
                    helper.setBackgroundRes(R.id.text_view_countdown, R.drawable.layout_circle_4_red_right_stroke);
                    helper.setTextColor(R.id.text_view_countdown, mContext.getResources().getColor(R.color.red));
                    helper.countDownTimer = new CountDownTimer(dateEnd.getTime() - Calendar.getInstance().getTimeInMillis(), 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (mContext == null) {
                                return;
                            }
                            helper.setText(R.id.text_view_countdown, TimeUtil.changeMillisToDayFormat(millisUntilFinished));
                        }

                        @Override
                        public void onFinish() {
                            cancel();
                            helper.countDownTimer.cancel();
                            notifyItemChanged(helper.getAdapterPosition());
                        }
                    };
                    helper.countDownTimer.start();
                    mDownTimerSparseArray.put(content.getCommodityDetailsKeyID(), helper.countDownTimer);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        helper.getView(R.id.linear_layout_shop_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopDetailsMergeActivity.intentThere(mContext, content.getMerchantId());
            }
        });

        helper.getView(R.id.effective_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marking the item clicked and rebinding is what turns its name grey; the details
                // screen opens either way.
                if (refreshClickedItem) {
                    content.setLocalIsClicked(true);
                    notifyItemChanged(helper.getAdapterPosition());
                }
                // The price passed on follows the same "4" rule as the displayed price, so the
                // details screen starts with the figure shown on the card.
                mContext.startActivity(CommodityDetailsMergeActivity.newIntent(mContext, 0, content.getCommodityDetailsKeyID(), content.getGoodsImg(), (content.getSelectTypeList().contains("4") ? content.getMinActivityPrice() : content.getMinPrice()) + "", content.getGoodsName()));
            }
        });
    }

    /**
     * Applies to taps made after the call; cards already bound read the field when they are
     * tapped.
     */
    public void setRefreshClickedItem(boolean refreshClickedItem) {
        this.refreshClickedItem = refreshClickedItem;
    }

    /**
     * Sub-class grids take this callback when they are bound, so already-bound grids need a rebind
     * to pick it up.
     */
    public void setOnClickSubClassItemCallbacks(SubClassBRVAHAdapter.OnClickSubClassItemCallbacks onClickSubClassItemCallbacks) {
        mOnClickSubClassItemCallbacks = onClickSubClassItemCallbacks;
    }

    /**
     * Cancels every timer recorded by convertCommodity; the entries remain in the map, so a later
     * bind of the same commodity cancels the stored timer again before replacing it.
     */
    public void clearCountdown(){
        if (mDownTimerSparseArray != null) {
            LLog.d(TAG, "clearCountdown " + mDownTimerSparseArray.size());
            for (int i = 0; i < mDownTimerSparseArray.size(); i++) {
                int key = mDownTimerSparseArray.keyAt(i);
                CountDownTimer countDownTimer = mDownTimerSparseArray.get(key);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
        }
    }

    @Override
    public void setNewData(List<HomeFlowModel> data) {
        super.setNewData(data);
    }

    /**
     * countDownTimer is the timer currently updating this holder's countdown text;
     * convertCommodity cancels and replaces it on each activity bind.
     */
    static class CountdownViewHolder extends BaseViewHolder {
        public CountDownTimer countDownTimer;

        public CountdownViewHolder(View view) {
            super(view);
        }
    }



    /**
     * Implemented by the host screen so banners can follow its lifecycle.
     */
    public interface Callbacks {
        LifecycleOwner getOwner();

    }

}
