/*
 * Binds a multi-type filter panel in a RecyclerView, where each NavFilterModel row picks one of
 * seven layouts by its item type: a status-bar spacer, a goods sub-class grid, sale-type toggles,
 * a min/max price pair, shop-type chips, view-property toggles and an area picker. Each row reads
 * and writes its selection state directly on the model objects. It then redraws itself with
 * notifyItemChanged or updates its views in place, and reports the change through the optional
 * Callbacks listener. Sub-class grids get a Gson deep copy of the model list, so
 * getSubClassBRVAHAdapter maps taps back to the originals by type ID. Shop and view properties are
 * kept as comma-joined strings that each tap splits, edits and joins again.
 */
package com.alrezo.tornado.adapter.uiv2;

import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.bumptech.glide.Glide;
import com.chad.old.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.GetAreaListModel;
import com.alrezo.tornado.model.bean.GoodsSystemModel;
import com.alrezo.tornado.model.bean.ShopTypeModel;
import com.alrezo.tornado.model.bean.SuyuanAreaListModel;
import com.alrezo.tornado.model.bean.v2.home.NavFilterModel;
import com.alrezo.tornado.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Two selection flags are fixed at construction and decide how a sub-class tap changes selections;
 * getSubClassBRVAHAdapter applies them.
 */
public class NavFilterBRVAHAdapter extends BaseMultiItemQuickAdapter<NavFilterModel, BaseViewHolder> {

    private static final String TAG = "NavFilterBRVAHAdapter";

    /**
     * One Gson instance, reused on every sub-class bind to deep-copy the model list through a JSON
     * round trip.
     */
    private Gson mGson = new Gson();

    /**
     * Screen size array as returned by ScreenUtils, read again each time a view holder is created.
     */
    private int[] mScreenSize;

    /**
     * Optional listener; every call site checks it for null, so the adapter also works when none
     * is set.
     */
    private Callbacks mCallbacks;

    /**
     * When this and mSingleSubclass are both true, a sub-class tap leaves only entries with the
     * tapped type ID checked, across all rows at once.
     */
    private boolean mSingleCategory;
    /**
     * True limits checks to the tapped type ID within the tapped row; false lets each sub-class
     * toggle on its own.
     */
    private boolean mSingleSubclass;

    /**
     * Each method is called after the model already holds the new selection state, so the listener
     * can read it straight from the passed model.
     */
    public interface Callbacks {

        /**
         * Called after Clear in a sub-class row or in an area row has unchecked every entry of
         * that row; both row kinds report through this same method.
         */
        void onClearSubClass(NavFilterModel model);

        /**
         * bean is the tapped entry from the Gson copy, not from item's own list, so compare it
         * with the originals by type ID rather than by identity.
         */
        void onCheckSubClass(NavFilterModel model, GoodsSystemModel.ContentBean bean);

        /**
         * Called after a sale-type tap; item.getSaleType() is then 0 when the tapped type was
         * turned off, otherwise the tapped type from 1 to 4.
         */
        void onModifySaleType(NavFilterModel model);

        /**
         * Called after a view-property tap has added or removed one code in item's comma-joined
         * view property string.
         */
        void onModifyViewProperty(NavFilterModel model);

        /**
         * Called after a shop-type chip tap has added or removed that chip's shop type in item's
         * comma-joined shop property string.
         */
        void onModifyShopProperty(NavFilterModel model);

        /**
         * provinceBean is the original area entry, already toggled, whether the tap came from a
         * quick-pick slot or from a chip in the expanded list.
         */
        void onCheckAreaClass(NavFilterModel model, GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean provinceBean);

    }

    /**
     * Both selection flags default to false, so every sub-class tap simply toggles the tapped
     * entry.
     */
    public NavFilterBRVAHAdapter(List<NavFilterModel> data) {
        this(data, false, false);
    }

    public NavFilterBRVAHAdapter(List<NavFilterModel> data, boolean singleCategory, boolean singleSubclass) {
        super(data);
        // Registers a layout for each view type from 0 to 6; each NavFilterModel must report one
        // of these numbers as its item type, and convert switches on the same numbers.
        addItemType(0, R.layout.layout_nav_filter_view_mask);
        addItemType(1, R.layout.layout_nav_sub_class);
        addItemType(2, R.layout.layout_nav_filter_sale_type);
        addItemType(3, R.layout.layout_nav_filter_price_range);
        addItemType(4, R.layout.layout_nav_filter_shop_property);
        addItemType(5, R.layout.layout_nav_filter_view_property);
        addItemType(6, R.layout.layout_nav_filter_area_property);
        mSingleCategory = singleCategory;
        mSingleSubclass = singleSubclass;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The screen size is taken from the parent's context before the base class inflates the
        // holder for viewType.
        mScreenSize = ScreenUtils.getScreenSize(parent.getContext(), false);
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, NavFilterModel item) {

        // Each case rebinds its whole row from the model, because holders are recycled between
        // positions and rows of the same type.
        switch (helper.getItemViewType()) {

            case 0: {
                // Type 0 is a spacer whose height is set from the model's status bar height,
                // treated as pixels by LayoutParams.
                View view = helper.getView(R.id.linear_layout);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = item.getStatusBarHeight();
                view.setLayoutParams(layoutParams);
            }
            break;

            case 1: {

                // These are the original sub-class objects; their local check flags are the
                // selection state that survives rebinds.
                List<GoodsSystemModel.ContentBean> subClassModels = item.getGoodsSystemContents();
                if (subClassModels == null) {
                    // With no subclass list the row is collapsed to zero height.
                    View emptyRow = helper.getView(R.id.constraint_layout);
                    ViewGroup.LayoutParams emptyParams = emptyRow.getLayoutParams();
                    emptyParams.height = 0;
                    emptyRow.setLayoutParams(emptyParams);
                    return;
                }

                ConstraintLayout constraintLayout = helper.getView(R.id.constraint_layout);
                ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();

                // Local-filter rows stay bound but take zero height; all other rows wrap their
                // content.
                if (item.isLocalFilter()) {
                    layoutParams.height = 0;
                } else {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }

                // Comma-joined names of the checked sub-classes; with A, B and C where A and C are
                // checked this gives A,C, and it is empty when none is checked.
                final String allFilterClass = subClassModels.stream()
                        .filter(contentBean -> contentBean.isLocalChecked())
                        .map(GoodsSystemModel.ContentBean::getName)
                        .collect(Collectors.joining(","));

                // The More toggle shows only when collapsing is allowed and the list is longer
                // than two grid rows: with span count 4, nine entries show it and eight do not.
                helper.setGone(R.id.text_view_title, true)
                        .setText(R.id.text_view_title, item.getTitle())
                        .setBackgroundColor(R.id.constraint_layout, mContext.getResources().getColor(R.color.white))
                        .setText(R.id.text_view_all_tag, allFilterClass)
                        .setGone(R.id.linear_layout_more, item.isCanCollapse() && subClassModels.size() > item.getSpanCount() * 2)
                        .setImageResource(R.id.image_view_more, item.isShowMore() ? R.drawable.ic_arrow_top : R.drawable.ic_arrow_bottom)
                        .setText(R.id.text_view_more, item.isShowMore() ? "收起" : "展开")
                        .setOnClickListener(R.id.linear_layout_more, v -> {
                            // Flipping showMore and rebinding makes the grid switch between the
                            // two-row copy and the full copy.
                            item.setShowMore(!item.isShowMore());
                            notifyItemChanged(helper.getAdapterPosition());
                        })
                        .setOnClickListener(R.id.linear_layout_title, v -> {
                            // Tapping the title behaves exactly like tapping More.
                            item.setShowMore(!item.isShowMore());
                            notifyItemChanged(helper.getAdapterPosition());
                        })
                        .setGone(R.id.linear_layout_clear, subClassModels.stream()
                                .filter(contentBean -> contentBean.isLocalChecked())
                                .map(GoodsSystemModel.ContentBean::getName).count() > 0)
                        .setOnClickListener(R.id.linear_layout_clear, v -> {
                            // Clear unchecks the originals, and the rebind then builds a fresh
                            // copy for the grid, hides Clear and empties the summary text.
                            for (GoodsSystemModel.ContentBean model : subClassModels) {
                                model.setLocalChecked(false);
                            }
                            notifyItemChanged(helper.getAdapterPosition());
                            if (mCallbacks != null) {
                                mCallbacks.onClearSubClass(item);
                            }
                        }).getView(R.id.constraint_layout).setPadding(0, 0, 0, 0);

                RecyclerView recyclerView = helper.getView(R.id.recycler_view);
                // The grid reports that it cannot scroll vertically, so its rows never scroll
                // inside the row itself.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, item.getSpanCount()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                recyclerView.setLayoutManager(gridLayoutManager);

                // The sub adapter works on a deep copy of the list
                if (subClassModels.size() > item.getSpanCount() * 2 && (!item.isShowMore() || !item.isCanCollapse())) {
                    // Collapsed case: with span 4 and ten entries, collapsing allowed and showMore
                    // false, only entries 0 to 7 are copied; when collapsing is not allowed this
                    // branch copies the full list instead.
                    recyclerView.setAdapter(getSubClassBRVAHAdapter(helper, item,
                            mGson.fromJson(mGson.toJson(item.isCanCollapse() ? subClassModels.subList(0, item.getSpanCount() * 2) : subClassModels)
                                    , new TypeToken<ArrayList<GoodsSystemModel.ContentBean>>() {
                            }.getType())));
                    return;
                }

                // Reached when the list fits in two rows or the row is expanded with collapsing
                // allowed; the full list is copied.
                recyclerView.setAdapter(getSubClassBRVAHAdapter(helper, item,
                        mGson.fromJson(mGson.toJson(subClassModels)
                                , new TypeToken<ArrayList<GoodsSystemModel.ContentBean>>() {
                        }.getType())));
            }
            break;

            case 2: {

                // Sale types 1 to 4 map to the on-sale, pre-sale, group and activity toggles; 0
                // means none is chosen, and any other value leaves all four unchecked.
                helper.setChecked(R.id.text_view_on_sale, item.getSaleType() == 1)
                        .setChecked(R.id.text_view_pre_sale, item.getSaleType() == 2)
                        .setChecked(R.id.text_view_group_sale, item.getSaleType() == 3)
                        .setChecked(R.id.text_view_activity_sale, item.getSaleType() == 4)
                        .setBackgroundRes(R.id.linear_layout_on_sale, item.getSaleType() == 1 ? R.drawable.shape_tiny_green_arc_7dp_stroke : R.drawable.shape_tintgray_arc_7dp)
                        .setBackgroundRes(R.id.linear_layout_pre_sale, item.getSaleType() == 2 ? R.drawable.shape_tiny_green_arc_7dp_stroke : R.drawable.shape_tintgray_arc_7dp)
                        .setBackgroundRes(R.id.linear_layout_group_sale, item.getSaleType() == 3 ? R.drawable.shape_tiny_green_arc_7dp_stroke : R.drawable.shape_tintgray_arc_7dp)
                        .setBackgroundRes(R.id.linear_layout_activity_sale, item.getSaleType() == 4 ? R.drawable.shape_tiny_green_arc_7dp_stroke : R.drawable.shape_tintgray_arc_7dp)
                        .setOnClickListener(R.id.linear_layout_on_sale, v -> {
                            // Tapping the active type clears it to 0, and tapping any other type
                            // switches to this one: with type 2 set, a tap here gives 1, and with
                            // type 1 set it gives 0.
                            if (item.getSaleType() == 1) {
                                item.setSaleType(0);
                            } else {
                                item.setSaleType(1);
                            }
                            // The rebind redraws all four toggles from one sale type value, so at
                            // most one ever shows checked.
                            notifyItemChanged(helper.getAdapterPosition());
                            if (mCallbacks != null) {
                                mCallbacks.onModifySaleType(item);
                            }
                        })
                        .setOnClickListener(R.id.linear_layout_pre_sale, v -> {
                            if (item.getSaleType() == 2) {
                                item.setSaleType(0);
                            } else {
                                item.setSaleType(2);
                            }
                            notifyItemChanged(helper.getAdapterPosition());
                            if (mCallbacks != null) {
                                mCallbacks.onModifySaleType(item);
                            }
                        })
                        .setOnClickListener(R.id.linear_layout_group_sale, v -> {
                            if (item.getSaleType() == 3) {
                                item.setSaleType(0);
                            } else {
                                item.setSaleType(3);
                            }
                            notifyItemChanged(helper.getAdapterPosition());
                            if (mCallbacks != null) {
                                mCallbacks.onModifySaleType(item);
                            }
                        })
                        .setOnClickListener(R.id.linear_layout_activity_sale, v -> {
                            if (item.getSaleType() == 4) {
                                item.setSaleType(0);
                            } else {
                                item.setSaleType(4);
                            }
                            notifyItemChanged(helper.getAdapterPosition());
                            if (mCallbacks != null) {
                                mCallbacks.onModifySaleType(item);
                            }
                        });
            }
            break;

            case 3: {

                // Null or empty prices show as blank fields.
                helper.setText(R.id.edit_text_min, TextUtils.isEmpty(item.getMinPrice()) ? "" : item.getMinPrice())
                        .setText(R.id.edit_text_max, TextUtils.isEmpty(item.getMaxPrice()) ? "" : item.getMaxPrice());

                EditText minEditText = helper.getView(R.id.edit_text_min);
                // The watcher copies the field's raw text into the model after each edit; no
                // number parsing happens here.
                minEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // If the model setter throws, the minimum price is reset to null and the
                        // exception goes no further than the stack trace.
                        try {
                            item.setMinPrice(s.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                            item.setMinPrice(null);
                        }
                    }
                });

                EditText maxEditText = helper.getView(R.id.edit_text_max);
                // Works like the minimum watcher, but for the maximum price field.
                maxEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        try {
                            // A failing setter leaves the maximum price null, the same way as for
                            // the minimum.
                            item.setMaxPrice(s.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                            item.setMaxPrice(null);
                        }
                    }
                });
            }
            break;

            case 4: {

                // Shop types come from a static holder on ShopTypeModel, so their check flags are
                // shared by every binding of this row type; with no value yet the row is left as
                // it was.
                List<ShopTypeModel> shopTypeModels = ShopTypeModel.sShopTypeModel.getValue();

                if (shopTypeModels == null) {
                    return;
                }

                String shopProperty = item.getShopProperty();
                // A null shop property leaves the current check flags untouched instead of
                // clearing them.
                if (shopProperty != null) {
                    // Every comma-separated value marks its shop type as checked.
                    String[] split = shopProperty.split(",");
                    for (ShopTypeModel model : shopTypeModels) {
                        model.setCheck(false);
                        // split is empty only for inputs made of commas alone, such as a lone
                        // comma, and then every shop type stays unchecked.
                        if (split.length > 0) {
                            // Matching is an exact string comparison of each comma part with the
                            // type's shop type value.
                            boolean isCheck = Arrays.asList(split).contains(model.getShopType());
                            model.setCheck(isCheck);
                        }
                    }
                }

                RecyclerView recyclerView = helper.getView(R.id.recycler_view);
                // Chips flow into wrapped lines, and nested scrolling is off on this inner list.
                recyclerView.setLayoutManager(ChipsLayoutManager.newBuilder(mContext).build());
                recyclerView.setNestedScrollingEnabled(false);
                for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
                    recyclerView.removeItemDecorationAt(i);
                }
                // Adds an 8dp gap above and to the right of every chip.
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        outRect.top = ScreenUtils.dpToPx(mContext, 8);
                        outRect.right = ScreenUtils.dpToPx(mContext, 8);
                    }
                });
                recyclerView.setAdapter(new BaseQuickAdapter<ShopTypeModel, BaseViewHolder>(R.layout.item_area_pick, shopTypeModels) {

                    // Chip padding is 8dp left and right and 4dp top and bottom, computed once per
                    // chip adapter.
                    final int dp8 = ScreenUtils.dp2px(8F).intValue();

                    @Override
                    protected void convert(BaseViewHolder viewHolder, ShopTypeModel model) {
                        ImageView imageView = viewHolder.getView(R.id.imageViewShopType);
                        Glide.with(imageView).load(model.getShopTypeIcon()).into(imageView);
                        viewHolder.getView(R.id.linear_layout).setPadding(dp8, dp8 / 2, dp8, dp8 / 2);
                        // The icon view shows only when the shop type has a non-empty icon value.
                        viewHolder.setText(R.id.text_view, model.getShopTypeName())
                                .setGone(R.id.imageViewShopType, !TextUtils.isEmpty(model.getShopTypeIcon()))
                                .setBackgroundRes(R.id.linear_layout, model.isCheck() ? R.drawable.shape_tiny_green_arc_7dp_stroke : R.drawable.shape_tintgray_arc_7dp)
                                .setChecked(R.id.text_view, model.isCheck())
                                .setOnClickListener(R.id.linear_layout, v -> {
                                    // Flips the shared flag, then edits the comma list: with shop
                                    // property a,b, tapping b gives a and tapping c gives a,b,c;
                                    // an empty property starts from an empty list, so no blank
                                    // part gets joined in.
                                    model.setCheck(!model.isCheck());
                                    List<String> selectItems = TextUtils.isEmpty(item.getShopProperty()) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(item.getShopProperty().split(",")));
                                    if (selectItems.contains(model.getShopType())) {
                                        // remove drops only the first matching part if the same
                                        // type appears twice.
                                        selectItems.remove(model.getShopType());
                                    } else {
                                        selectItems.add(model.getShopType());
                                    }
                                    // An empty list joins to an empty string, not null, so the
                                    // null branch above is not taken on later binds.
                                    item.setShopProperty(TextUtils.join(",", selectItems));
                                    // Only the chip list is redrawn; the outer row is not rebound
                                    // after a chip tap.
                                    recyclerView.getAdapter().notifyDataSetChanged();
                                    if (mCallbacks != null) {
                                        mCallbacks.onModifyShopProperty(item);
                                    }
                                });
                    }
                });

            }
            break;

            case 5: {

                // The show view property lists which toggles appear and the view property lists
                // which are checked, each holding codes 1 to 4: show 1,2 with view 2 displays ding
                // and live with only live checked.
                helper.setGone(R.id.linear_layout_ding, Arrays.asList(item.getShowViewProperty().split(",")).contains("1"))
                        .setGone(R.id.linear_layout_live, Arrays.asList(item.getShowViewProperty().split(",")).contains("2"))
                        .setGone(R.id.linear_layout_video, Arrays.asList(item.getShowViewProperty().split(",")).contains("3"))
                        .setGone(R.id.linear_layout_ai, Arrays.asList(item.getShowViewProperty().split(",")).contains("4"))
                        .setChecked(R.id.text_view_ding, Arrays.asList(item.getViewProperty().split(",")).contains("1"))
                        .setChecked(R.id.text_view_live, Arrays.asList(item.getViewProperty().split(",")).contains("2"))
                        .setChecked(R.id.text_view_video, Arrays.asList(item.getViewProperty().split(",")).contains("3"))
                        .setChecked(R.id.text_view_ai, Arrays.asList(item.getViewProperty().split(",")).contains("4"))
                        .setBackgroundRes(R.id.linear_layout_ding, Arrays.asList(item.getViewProperty().split(",")).contains("1") ? R.drawable.shape_tiny_green_arc_7dp_stroke : R.drawable.shape_tintgray_arc_7dp)
                        .setBackgroundRes(R.id.linear_layout_live, Arrays.asList(item.getViewProperty().split(",")).contains("2") ? R.drawable.shape_tiny_green_arc_7dp_stroke : R.drawable.shape_tintgray_arc_7dp)
                        .setBackgroundRes(R.id.linear_layout_video, Arrays.asList(item.getViewProperty().split(",")).contains("3") ? R.drawable.shape_tiny_green_arc_7dp_stroke : R.drawable.shape_tintgray_arc_7dp)
                        .setBackgroundRes(R.id.linear_layout_ai, Arrays.asList(item.getViewProperty().split(",")).contains("4") ? R.drawable.shape_tiny_green_arc_7dp_stroke : R.drawable.shape_tintgray_arc_7dp)
                        .setOnClickListener(R.id.linear_layout_ding, v -> {
                            // Toggles code 1 in the list: view property 1,3 becomes 3, and 3
                            // becomes 3,1, since new codes are appended at the end.
                            List<String> viewPropertyList = new ArrayList<>(Arrays.asList(item.getViewProperty().split(",")));
                            if (viewPropertyList.contains("1")) {
                                viewPropertyList.remove("1");
                            } else {
                                viewPropertyList.add("1");
                            }
                            item.setViewProperty(TextUtils.join(",", viewPropertyList));
                            // Rebinding reads both property strings again, so all four toggles
                            // reflect the new state.
                            notifyItemChanged(helper.getAdapterPosition());
                            if (mCallbacks != null) {
                                mCallbacks.onModifyViewProperty(item);
                            }
                        })
                        .setOnClickListener(R.id.linear_layout_live, v -> {
                            // Same toggle logic for code 2.
                            List<String> viewPropertyList = new ArrayList<>(Arrays.asList(item.getViewProperty().split(",")));
                            if (viewPropertyList.contains("2")) {
                                viewPropertyList.remove("2");
                            } else {
                                viewPropertyList.add("2");
                            }
                            item.setViewProperty(TextUtils.join(",", viewPropertyList));
                            notifyItemChanged(helper.getAdapterPosition());
                            if (mCallbacks != null) {
                                mCallbacks.onModifyViewProperty(item);
                            }
                        })
                        .setOnClickListener(R.id.linear_layout_video, v -> {
                            // Same toggle logic for code 3.
                            List<String> viewPropertyList = new ArrayList<>(Arrays.asList(item.getViewProperty().split(",")));
                            if (viewPropertyList.contains("3")) {
                                viewPropertyList.remove("3");
                            } else {
                                viewPropertyList.add("3");
                            }
                            item.setViewProperty(TextUtils.join(",", viewPropertyList));
                            notifyItemChanged(helper.getAdapterPosition());
                            if (mCallbacks != null) {
                                mCallbacks.onModifyViewProperty(item);
                            }
                        })
                        .setOnClickListener(R.id.linear_layout_ai, v -> {
                            // Same toggle logic for code 4.
                            List<String> viewPropertyList = new ArrayList<>(Arrays.asList(item.getViewProperty().split(",")));
                            if (viewPropertyList.contains("4")) {
                                viewPropertyList.remove("4");
                            } else {
                                viewPropertyList.add("4");
                            }
                            item.setViewProperty(TextUtils.join(",", viewPropertyList));
                            notifyItemChanged(helper.getAdapterPosition());
                            if (mCallbacks != null) {
                                mCallbacks.onModifyViewProperty(item);
                            }
                        });
            }
            break;

            case 6: {

                // Area groups; each group holds a list of area entries whose local check flags
                // carry the selection.
                final List<SuyuanAreaListModel> areaList = item.getSuyuanAreaListModels();
                if (areaList == null) {
                    return;
                }

                // The quick-pick row shows up to four entries, taken from the first group only;
                // slots past the end of that group's list are hidden.
                if (areaList.size() > 0) {
                    SuyuanAreaListModel suyuanAreaListModel = areaList.get(0);
                    // When the first group has no entry list, all four slots keep whatever they
                    // showed before.
                    if (suyuanAreaListModel.getList() != null) {
                        if (suyuanAreaListModel.getList().size() > 0) {
                            GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean provinceListBean = suyuanAreaListModel.getList().get(0);
                            helper.setText(R.id.text_view_1, provinceListBean.getName())
                                    .setGone(R.id.linear_layout_1, true)
                                    .setBackgroundRes(R.id.linear_layout_1, provinceListBean.isLocalChecked() ? R.drawable.shape_tiny_green_arc_7dp_stroke : R.drawable.shape_tintgray_arc_7dp)
                                    .setChecked(R.id.text_view_1, provinceListBean.isLocalChecked());
                        } else {
                            helper.setGone(R.id.linear_layout_1, false);
                        }

                        if (suyuanAreaListModel.getList().size() > 1) {
                            GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean provinceListBean = suyuanAreaListModel.getList().get(1);
                            helper.setText(R.id.text_view_2, provinceListBean.getName())
                                    .setGone(R.id.linear_layout_2, true)
                                    .setBackgroundRes(R.id.linear_layout_2, provinceListBean.isLocalChecked() ? R.drawable.shape_tiny_green_arc_7dp_stroke : R.drawable.shape_tintgray_arc_7dp)
                                    .setChecked(R.id.text_view_2, provinceListBean.isLocalChecked());
                        } else {
                            helper.setGone(R.id.linear_layout_2, false);
                        }

                        if (suyuanAreaListModel.getList().size() > 2) {
                            GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean provinceListBean = suyuanAreaListModel.getList().get(2);
                            helper.setText(R.id.text_view_3, provinceListBean.getName())
                                    .setGone(R.id.linear_layout_3, true)
                                    .setBackgroundRes(R.id.linear_layout_3, provinceListBean.isLocalChecked() ? R.drawable.shape_tiny_green_arc_7dp_stroke : R.drawable.shape_tintgray_arc_7dp)
                                    .setChecked(R.id.text_view_3, provinceListBean.isLocalChecked());
                        } else {
                            helper.setGone(R.id.linear_layout_3, false);
                        }

                        if (suyuanAreaListModel.getList().size() > 3) {
                            GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean provinceListBean = suyuanAreaListModel.getList().get(3);
                            helper.setText(R.id.text_view_4, provinceListBean.getName())
                                    .setGone(R.id.linear_layout_4, true)
                                    .setBackgroundRes(R.id.linear_layout_4, provinceListBean.isLocalChecked() ? R.drawable.shape_tiny_green_arc_7dp_stroke : R.drawable.shape_tintgray_arc_7dp)
                                    .setChecked(R.id.text_view_4, provinceListBean.isLocalChecked());
                        } else {
                            helper.setGone(R.id.linear_layout_4, false);
                        }

                    }
                }

                // Checked names from every group, joined with commas, shown as the summary text.
                String areaNames = areaList.stream()
                        .flatMap(model -> model.getList().stream())
                        .filter(provinceListBean -> provinceListBean.isLocalChecked())
                        .map(GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean::getName)
                        .collect(Collectors.joining(","));
                // Collapsed rows show the quick-pick flow layout and expanded rows the full
                // grouped list; the More toggle is always shown for this type.
                helper.setGone(R.id.text_view_title, true)
                        .setText(R.id.text_view_title, "区域")
                        .setGone(R.id.flow_layout, !item.isShowMore())
                        .setText(R.id.text_view_all_tag, areaNames)
                        .setGone(R.id.recycler_view, item.isShowMore())
                        .setGone(R.id.linear_layout_more, true)
                        .setImageResource(R.id.image_view_more, item.isShowMore() ? R.drawable.ic_arrow_top : R.drawable.ic_arrow_bottom)
                        .setText(R.id.text_view_more, item.isShowMore() ? "收起" : "展开")
                        .setOnClickListener(R.id.linear_layout_more, v -> {
                            // Toggling showMore and rebinding swaps which of the two views is
                            // shown.
                            item.setShowMore(!item.isShowMore());
                            notifyItemChanged(helper.getAdapterPosition());
                        })
                        .setOnClickListener(R.id.linear_layout_title, v -> {
                            item.setShowMore(!item.isShowMore());
                            notifyItemChanged(helper.getAdapterPosition());
                        })
                        .setGone(R.id.linear_layout_clear, areaList.stream()
                                .flatMap(model -> model.getList().stream())
                                .filter(provinceListBean -> provinceListBean.isLocalChecked())
                                .map(GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean::getName).count() > 0L)
                        .setOnClickListener(R.id.linear_layout_clear, v -> {
                            // Unchecks every entry in every group and rebinds, which redraws the
                            // quick-pick slots and builds the expanded list again; the listener
                            // gets the same clear call that sub-class rows use.
                            for (SuyuanAreaListModel suyuanAreaListModel1 : item.getSuyuanAreaListModels()) {
                                for (GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean bean : suyuanAreaListModel1.getList()) {
                                    bean.setLocalChecked(false);
                                }
                            }
                            notifyItemChanged(helper.getAdapterPosition());
                            if (mCallbacks != null) {
                                mCallbacks.onClearSubClass(item);
                            }
                        })
                        .setOnClickListener(R.id.linear_layout_1, (v) -> {
                            // Slot 1 maps to entry 0 of group 0; its views and the summary are
                            // updated in place without a rebind, and the expanded list shows the
                            // change when it is next built.
                            GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean provinceListBean = item.getSuyuanAreaListModels().get(0).getList().get(0);
                            provinceListBean.setLocalChecked(!provinceListBean.isLocalChecked());
                            helper.setText(R.id.text_view_1, provinceListBean.getName())
                                    .setGone(R.id.linear_layout_1, true)
                                    .setBackgroundRes(R.id.linear_layout_1, provinceListBean.isLocalChecked() ? R.drawable.shape_tiny_green_arc_7dp_stroke : R.drawable.shape_tintgray_arc_7dp)
                                    .setChecked(R.id.text_view_1, provinceListBean.isLocalChecked())
                                    .setText(R.id.text_view_all_tag, areaList.stream()
                                            .flatMap(model -> model.getList().stream())
                                            .filter(provinceListBean1 -> provinceListBean1.isLocalChecked())
                                            .map(GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean::getName)
                                            .collect(Collectors.joining(",")))
                                    .setGone(R.id.linear_layout_clear, areaList.stream()
                                            .flatMap(model -> model.getList().stream())
                                            .filter(provinceListBean1 -> provinceListBean1.isLocalChecked())
                                            .map(GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean::getName).count() > 0L);
                            if (mCallbacks != null) {
                                mCallbacks.onCheckAreaClass(item, provinceListBean);
                            }
                        })
                        .setOnClickListener(R.id.linear_layout_2, (v) -> {
                            // Slot 2 maps to entry 1 of group 0 and is handled like slot 1.
                            GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean provinceListBean = item.getSuyuanAreaListModels().get(0).getList().get(1);
                            provinceListBean.setLocalChecked(!provinceListBean.isLocalChecked());
                            helper.setText(R.id.text_view_2, provinceListBean.getName())
                                    .setGone(R.id.linear_layout_2, true)
                                    .setBackgroundRes(R.id.linear_layout_2, provinceListBean.isLocalChecked() ? R.drawable.shape_tiny_green_arc_7dp_stroke : R.drawable.shape_tintgray_arc_7dp)
                                    .setChecked(R.id.text_view_2, provinceListBean.isLocalChecked())
                                    .setText(R.id.text_view_all_tag, areaList.stream()
                                            .flatMap(model -> model.getList().stream())
                                            .filter(provinceListBean1 -> provinceListBean1.isLocalChecked())
                                            .map(GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean::getName)
                                            .collect(Collectors.joining(",")))
                                    .setGone(R.id.linear_layout_clear, areaList.stream()
                                            .flatMap(model -> model.getList().stream())
                                            .filter(provinceListBean1 -> provinceListBean1.isLocalChecked())
                                            .map(GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean::getName).count() > 0L);
                            if (mCallbacks != null) {
                                mCallbacks.onCheckAreaClass(item, provinceListBean);
                            }
                        })
                        .setOnClickListener(R.id.linear_layout_3, (v) -> {
                            // Slot 3 maps to entry 2 of group 0 and is handled like slot 1.
                            GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean provinceListBean = item.getSuyuanAreaListModels().get(0).getList().get(2);
                            provinceListBean.setLocalChecked(!provinceListBean.isLocalChecked());
                            helper.setText(R.id.text_view_3, provinceListBean.getName())
                                    .setGone(R.id.linear_layout_3, true)
                                    .setBackgroundRes(R.id.linear_layout_3, provinceListBean.isLocalChecked() ? R.drawable.shape_tiny_green_arc_7dp_stroke : R.drawable.shape_tintgray_arc_7dp)
                                    .setChecked(R.id.text_view_3, provinceListBean.isLocalChecked())
                                    .setText(R.id.text_view_all_tag, areaList.stream()
                                            .flatMap(model -> model.getList().stream())
                                            .filter(provinceListBean1 -> provinceListBean1.isLocalChecked())
                                            .map(GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean::getName)
                                            .collect(Collectors.joining(",")))
                                    .setGone(R.id.linear_layout_clear, areaList.stream()
                                            .flatMap(model -> model.getList().stream())
                                            .filter(provinceListBean1 -> provinceListBean1.isLocalChecked())
                                            .map(GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean::getName).count() > 0L);
                            if (mCallbacks != null) {
                                mCallbacks.onCheckAreaClass(item, provinceListBean);
                            }
                        })
                        .setOnClickListener(R.id.linear_layout_4, (v) -> {
                            // Slot 4 maps to entry 3 of group 0 and is handled like slot 1.
                            GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean provinceListBean = item.getSuyuanAreaListModels().get(0).getList().get(3);
                            provinceListBean.setLocalChecked(!provinceListBean.isLocalChecked());
                            helper.setText(R.id.text_view_4, provinceListBean.getName())
                                    .setGone(R.id.linear_layout_4, true)
                                    .setBackgroundRes(R.id.linear_layout_4, provinceListBean.isLocalChecked() ? R.drawable.shape_tiny_green_arc_7dp_stroke : R.drawable.shape_tintgray_arc_7dp)
                                    .setChecked(R.id.text_view_4, provinceListBean.isLocalChecked())
                                    .setText(R.id.text_view_all_tag, areaList.stream()
                                            .flatMap(model -> model.getList().stream())
                                            .filter(provinceListBean1 -> provinceListBean1.isLocalChecked())
                                            .map(GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean::getName)
                                            .collect(Collectors.joining(",")))
                                    .setGone(R.id.linear_layout_clear, areaList.stream()
                                            .flatMap(model -> model.getList().stream())
                                            .filter(provinceListBean1 -> provinceListBean1.isLocalChecked())
                                            .map(GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean::getName).count() > 0L);
                            if (mCallbacks != null) {
                                mCallbacks.onCheckAreaClass(item, provinceListBean);
                            }
                        });

                final RecyclerView recyclerView = helper.getView(R.id.recycler_view);
                // Expanded view: one vertical list of groups, and each group holds its own chip
                // list.
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                recyclerView.setNestedScrollingEnabled(false);

                ((LinearLayout.LayoutParams) recyclerView.getLayoutParams()).setMargins(0, 0, 0, 0);

                // The group adapter works on areaList itself, so chip taps change the same entries
                // that the quick-pick slots and the summary read.
                recyclerView.setAdapter(new BaseQuickAdapter<SuyuanAreaListModel, BaseViewHolder>(R.layout.layout_nav_filter_area_rang, areaList) {
                    @Override
                    protected void convert(BaseViewHolder holder, SuyuanAreaListModel areaModel) {
                        holder.setText(R.id.text_view_title, areaModel.getName());

                        // Each group holder builds its chip list again with zero padding and
                        // margins and an 8dp gap between chips.
                        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(mContext).build();
                        final RecyclerView recyclerView = holder.getView(R.id.recycler_view);
                        recyclerView.setPadding(0, 0, 0, 0);
                        ((LinearLayout.LayoutParams) recyclerView.getLayoutParams()).setMargins(0, 0, 0, 0);
                        recyclerView.setLayoutManager(chipsLayoutManager);
                        recyclerView.setNestedScrollingEnabled(false);
                        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
                            recyclerView.removeItemDecorationAt(i);
                        }
                        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                            @Override
                            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                super.getItemOffsets(outRect, view, parent, state);
                                outRect.top = ScreenUtils.dpToPx(mContext, 8);
                                outRect.right = ScreenUtils.dpToPx(mContext, 8);
                            }
                        });

                        // Chips bind directly to the group's original entries; item1 is the tapped
                        // entry, while item is still the outer filter model.
                        recyclerView.setAdapter(new BaseQuickAdapter<GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean, BaseViewHolder>(R.layout.item_area_pick, areaModel.getList()) {
                            @Override
                            protected void convert(BaseViewHolder viewHolder, GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean item1) {
                                viewHolder.setText(R.id.text_view, item1.getName())
                                        .setBackgroundRes(R.id.linear_layout, item1.isLocalChecked() ? R.drawable.shape_tiny_green_arc_7dp_stroke : R.drawable.shape_tintgray_arc_7dp)
                                        .setChecked(R.id.text_view, item1.isLocalChecked())
                                        .setOnClickListener(R.id.linear_layout, (v) -> {
                                            // Toggles the original entry; no rebind follows, so
                                            // the quick-pick slots and the summary are updated by
                                            // hand below.
                                            item1.setLocalChecked(!item1.isLocalChecked());
                                            // The first area group mirrors its first four entries in the quick-pick row
                                            if (holder.getAdapterPosition() == 0) {
                                                // Chip positions 0 to 3 in group 0 line up with
                                                // quick-pick slots 1 to 4; later chips have no slot
                                                // to update.
                                                switch (viewHolder.getAdapterPosition()) {
                                                    case 0:
                                                        helper.setBackgroundRes(R.id.linear_layout_1, item1.isLocalChecked() ? R.drawable.shape_tiny_green_arc_7dp_stroke : R.drawable.shape_tintgray_arc_7dp)
                                                                .setChecked(R.id.text_view_1, item1.isLocalChecked());

                                                        break;
                                                    case 1:
                                                        helper.setBackgroundRes(R.id.linear_layout_2, item1.isLocalChecked() ? R.drawable.shape_tiny_green_arc_7dp_stroke : R.drawable.shape_tintgray_arc_7dp)
                                                                .setChecked(R.id.text_view_2, item1.isLocalChecked());
                                                        break;

                                                    case 2:
                                                        helper.setBackgroundRes(R.id.linear_layout_3, item1.isLocalChecked() ? R.drawable.shape_tiny_green_arc_7dp_stroke : R.drawable.shape_tintgray_arc_7dp)
                                                                .setChecked(R.id.text_view_3, item1.isLocalChecked());
                                                        break;

                                                    case 3:
                                                        helper.setBackgroundRes(R.id.linear_layout_4, item1.isLocalChecked() ? R.drawable.shape_tiny_green_arc_7dp_stroke : R.drawable.shape_tintgray_arc_7dp)
                                                                .setChecked(R.id.text_view_4, item1.isLocalChecked());
                                                        break;
                                                }
                                            }

                                            // Recomputes the summary text and whether Clear is
                                            // shown, over all groups, after the toggle.
                                            helper.setText(R.id.text_view_all_tag, areaList.stream()
                                                            .flatMap(model -> model.getList().stream())
                                                            .filter(provinceListBean -> provinceListBean.isLocalChecked())
                                                            .map(GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean::getName)
                                                            .collect(Collectors.joining(",")))
                                                    .setGone(R.id.linear_layout_clear, areaList.stream()
                                                            .flatMap(model -> model.getList().stream())
                                                            .filter(provinceListBean -> provinceListBean.isLocalChecked())
                                                            .map(GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean::getName).count() > 0L);
                                            if (mCallbacks != null) {
                                                mCallbacks.onCheckAreaClass(item, item1);
                                            }
                                        });
                            }
                        });
                    }
                });
            }
            break;
        }
    }

    /**
     * Builds the grid adapter over a Gson copy of the sub-class list and wires its tap handler,
     * which writes the result back into the original models by type ID before redrawing. The flags
     * pick one of three modes: with both set, every row keeps only matches checked; with only
     * single subclass set, this row keeps only matches; otherwise the tapped entry toggles alone.
     */
    @NonNull
    private SubClassBRVAHAdapter getSubClassBRVAHAdapter(BaseViewHolder helper, NavFilterModel item, ArrayList<GoodsSystemModel.ContentBean> list) {
        SubClassBRVAHAdapter subClassBRVAHAdapter = new SubClassBRVAHAdapter(list);
        subClassBRVAHAdapter.setOnClickSubClassItemCallbacks((subClassBRVAHAdapter1, subClassItem) -> {
            // With both flags set, tapping type 7 checks each entry of type 7 in any row, unchecks
            // every other entry, then redraws all rows.
            if (mSingleCategory && mSingleSubclass) {
                for (NavFilterModel navFilterModel : getData()) {
                    if (navFilterModel.getGoodsSystemContents() != null) {
                        for (GoodsSystemModel.ContentBean contentBean : navFilterModel.getGoodsSystemContents()) {
                            contentBean.setLocalChecked(contentBean.getTypeID() == subClassItem.getTypeID());
                        }
                    }
                }
                notifyDataSetChanged();
            } else {
                if (!mSingleSubclass) {
                    // The toggle lands on the copy first; the loop then copies its new state to
                    // the first original with the same type ID, and the rebind replaces the copy.
                    subClassItem.setLocalChecked(!subClassItem.isLocalChecked());
                    for (GoodsSystemModel.ContentBean contentBean : item.getGoodsSystemContents()) {
                        if (contentBean.getTypeID() == subClassItem.getTypeID()) {
                            contentBean.setLocalChecked(subClassItem.isLocalChecked());
                            break;
                        }
                    }
                    notifyItemChanged(helper.getAdapterPosition());
                } else {
                    // Only this row changes: the entries sharing the tapped type ID end up checked
                    // and all others unchecked.
                    if (item.getGoodsSystemContents() != null) {
                        for (GoodsSystemModel.ContentBean contentBean : item.getGoodsSystemContents()) {
                            contentBean.setLocalChecked(contentBean.getTypeID() == subClassItem.getTypeID());
                        }
                        // With no sub-class list on this row nothing changes and nothing is
                        // redrawn, yet the listener below is still called.
                        notifyItemChanged(helper.getAdapterPosition());
                    }
                }
            }
            // The listener hears of every tap in all three modes, after the redraw has been
            // requested.
            if (mCallbacks != null) {
                mCallbacks.onCheckSubClass(item, subClassItem);
            }
        });
        return subClassBRVAHAdapter;
    }

    /**
     * Handlers read the field when they run, so replacing or clearing the listener takes effect on
     * the next tap.
     */
    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

}
