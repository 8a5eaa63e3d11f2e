/*
 * Describes one row of a filter panel: type picks the row kind and getItemType returns it, so a
 * MultiItemEntity adapter can choose a layout per row. The single constructor takes only the type;
 * titles, price bounds, sale type, category and area lists and display flags are then filled in
 * through setters. Two property getters turn null into an empty string, while every other getter
 * returns the stored value as it is.
 */
package com.alrezo.tornado.model.bean.v2.home;

import com.chad.old.library.adapter.base.entity.MultiItemEntity;
import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.bean.GoodsSystemModel;
import com.alrezo.tornado.model.bean.SuyuanAreaListModel;

import java.util.List;

public class NavFilterModel extends BaseAbsModel implements MultiItemEntity {
    /**
     * The constants run from -1 through 6 with no repeats; a new kind needs an unused number
     * because getItemType returns type directly.
     */
    public static final int TYPE_NONE = -1;
    public static final int TYPE_VIEW_MASK = 0;
    public static final int TYPE_SUB_CLASS = 1;
    public static final int TYPE_SALE_TYPE = 2;
    public static final int TYPE_PRICE_RANGE = 3;
    public static final int TYPE_SHOP_PROPERTY = 4;
    public static final int TYPE_VIEW_PROPERTY = 5;
    public static final int TYPE_AREA_PROPERTY = 6;

    /**
     * Starts at 4, while showMore and canCollapse start false, unlike HomeFlowModel, whose
     * localCanCollapse starts true.
     */
    private int spanCount = 4;
    private String title;
    /**
     * The price bounds are kept as Strings and are neither parsed nor compared in this class, so
     * whatever text was set is what callers read back.
     */
    private String minPrice;
    private String maxPrice;
    private int saleType;
    private int type;
    private int systemTypeId;
    private List<GoodsSystemModel.ContentBean> goodsSystemContents;
    private boolean showMore;
    private boolean canCollapse;
    private boolean localFilter;
    public boolean isLocalFilter() {
        return localFilter;
    }

    public void setLocalFilter(boolean localFilter) {
        this.localFilter = localFilter;
    }
    @Override
    public int getItemType() {
        return type;
    }

    /**
     * The only constructor, so every instance gets a type at creation; the other fields keep their
     * defaults until set.
     */
    public NavFilterModel(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<GoodsSystemModel.ContentBean> getGoodsSystemContents() {
        return goodsSystemContents;
    }

    public void setGoodsSystemContents(List<GoodsSystemModel.ContentBean> goodsSystemContents) {
        this.goodsSystemContents = goodsSystemContents;
    }

    public int getSystemTypeId() {
        return systemTypeId;
    }

    public void setSystemTypeId(int systemTypeId) {
        this.systemTypeId = systemTypeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public int getSaleType() {
        return saleType;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public boolean isCanCollapse() {
        return canCollapse;
    }

    public void setCanCollapse(boolean canCollapse) {
        this.canCollapse = canCollapse;
    }

    private int statusBarHeight;

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    public void setStatusBarHeight(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
    }

    private String shopProperty;
    private String viewProperty;

    /**
     * Maps null to "", so callers can concatenate or compare without a null check and
     * setShopProperty(null) reads back as ""; getViewProperty below does the same.
     */
    public String getShopProperty() {
        return shopProperty == null ? "" : shopProperty;
    }

    public void setShopProperty(String shopProperty) {
        this.shopProperty = shopProperty;
    }

    public String getViewProperty() {
        return viewProperty == null ? "" : viewProperty;
    }

    public void setViewProperty(String viewProperty) {
        this.viewProperty = viewProperty;
    }

    /**
     * 商品筛选的可视化内容
     */
    private String showViewProperty;
    /**
     * Unlike the two property getters above, returns null while unset.
     */
    public String getShowViewProperty() {
        return showViewProperty;
    }

    public void setShowViewProperty(String showViewProperty) {
        this.showViewProperty = showViewProperty;
    }

    /**
     * No initializer, so the getter returns null until setSuyuanAreaListModels runs;
     * goodsSystemContents behaves the same way.
     */
    private List<SuyuanAreaListModel> suyuanAreaListModels;

    public List<SuyuanAreaListModel> getSuyuanAreaListModels() {
        return suyuanAreaListModels;
    }

    public void setSuyuanAreaListModels(List<SuyuanAreaListModel> suyuanAreaListModels) {
        this.suyuanAreaListModels = suyuanAreaListModels;
    }
}
