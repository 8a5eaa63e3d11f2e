/*
 * Describes one menu entry. An int type code picks a default title and drawable resource id, and
 * optional values supply a custom title, an icon string, padding and a badge. Every constructor
 * first runs the type switch through this(type) and then overwrites only what it is given, so any
 * field it does not receive keeps the default from the switch. As a BaseAbsModel, it is observable
 * for data binding and prints as Gson JSON.
 */
package com.alrezo.tornado.model;

import com.alrezo.tornado.R;

public class MineMenuModel extends BaseAbsModel {

    /**
     * Codes in the 200s form one set of entries; several share a title and drawable with a code in
     * the 100s, e.g. 205 and 102 both give the order title and order_img.
     */
    public static final int TYPE_ADVERTISING_MANAGEMENT_207 = 207;
    public static final int TYPE_ACCOUNT_MANAGEMENT_201 = 201;
    public static final int TYPE_CERTIFICATION_INFORMATION_202 = 202;
    public static final int TYPE_ORDER_MANAGEMENT_205 = 205;
    public static final int TYPE_AFTER_SALES_MANAGEMENT_206 = 206;
    public static final int TYPE_COMMODITY_MANAGEMENT_204 = 204;
    public static final int TYPE_ADDRESS_MANAGEMENT_212 = 212;
    public static final int TYPE_STORE_MANAGEMENT_203 = 203;
    public static final int TYPE_INFORMATION_MANAGEMENT_211 = 211;
    public static final int TYPE_VISUAL_BUSINESS_CIRCLE_210 = 210;
    public static final int TYPE_LIVE_EDUCATION_208 = 208;
    public static final int TYPE_MESSAGE_MANAGEMENT_209 = 209;
    public static final int TYPE_EXPRESS_MANAGER_213 = 213;

    /**
     * Codes in the 100s form a second set. Every code must stay unique across both sets, because a
     * duplicate case label in the constructor's switch will not compile.
     */
    public static final int TYPE_ACCOUNT_MANAGER_101 = 101;
    public static final int TYPE_ORDER_MANAGER_102 = 102;
    public static final int TYPE_SHOPPING_CART_103 = 103;
    public static final int TYPE_CUSTOM_SERVICE_MANAGER_104 = 104;
    public static final int TYPE_COLLECTION_105 = 105;
    public static final int TYPE_FOOTPRINT_106 = 106;
    public static final int TYPE_ADDRESS_MANAGER_107 = 107;
    public static final int TYPE_MESSAGE_MANAGER_108 = 108;
    public static final int TYPE_SPREAD_109 = 109;

    private int type;
    private String title;
    /**
     * Drawable resource id chosen by the switch; it is kept even when a constructor also sets
     * dynamicIcon.
     */
    private int icon;
    private String dynamicIcon;
    /**
     * Boxed, so it stays null unless the four-argument constructor or setPadding sets it.
     */
    private Integer padding;
    /**
     * Set only through setBadge and null otherwise.
     */
    private String badge;

    /**
     * Maps a type code to its default title and icon; any code not listed, such as 999 or 0, falls
     * to the default case.
     */
    public MineMenuModel(int type) {
        this.type = type;
        switch (type) {
            case TYPE_ADVERTISING_MANAGEMENT_207:
                title = "广告管理";
                icon = R.drawable.advertisement_img;
                break;
            case TYPE_ACCOUNT_MANAGEMENT_201:
                title = "账户管理";
                icon = R.drawable.acount_img;
                break;
            case TYPE_CERTIFICATION_INFORMATION_202:
                title = "认证信息";
                icon = R.drawable.authentication_img;
                break;
            case TYPE_ORDER_MANAGEMENT_205:
                title = "订单管理";
                icon = R.drawable.order_img;
                break;
            case TYPE_AFTER_SALES_MANAGEMENT_206:
                title = "售后管理";
                icon = R.drawable.custom_service;
                break;
            case TYPE_COMMODITY_MANAGEMENT_204:
                title = "商品管理";
                icon = R.drawable.commodity_img;
                break;
            case TYPE_ADDRESS_MANAGEMENT_212:
                title = "地址管理";
                icon = R.drawable.address_img;
                break;
            case TYPE_STORE_MANAGEMENT_203:
                title = "店铺管理";
                icon = R.drawable.shop_img;
                break;
            case TYPE_VISUAL_BUSINESS_CIRCLE_210:
                title = "可视商圈";
                icon = R.drawable.d_chuan_img;
                break;
            case TYPE_LIVE_EDUCATION_208:
                title = "教育直播";
                icon = R.drawable.education_img;
                break;
            case TYPE_MESSAGE_MANAGEMENT_209:
                title = "消息管理";
                icon = R.drawable.message;
                break;
            case TYPE_INFORMATION_MANAGEMENT_211:
                title = "资讯管理";
                icon = R.drawable.consultation;
                break;
            case TYPE_EXPRESS_MANAGER_213:
                title = "运费模板";
                icon = R.drawable.express_template_img;
                break;


            case TYPE_ACCOUNT_MANAGER_101:
                title = " 账户管理";
                icon = R.drawable.acount_img;
                break;
            case TYPE_ORDER_MANAGER_102:
                title = "订单管理";
                icon = R.drawable.order_img;
                break;
            case TYPE_SHOPPING_CART_103:
                title = "购物车";
                icon = R.drawable.shop_car_img;
                break;
            case TYPE_CUSTOM_SERVICE_MANAGER_104:
                title = "售后管理";
                icon = R.drawable.custom_service;
                break;
            case TYPE_COLLECTION_105:
                title = "收藏";
                icon = R.drawable.collection;
                break;
            case TYPE_FOOTPRINT_106:
                title = "足迹";
                icon = R.drawable.footprint;
                break;
            case TYPE_ADDRESS_MANAGER_107:
                title = "地址管理";
                icon = R.drawable.address_img;
                break;
            case TYPE_MESSAGE_MANAGER_108:
                title = "消息管理";
                icon = R.drawable.message;
                break;
            case TYPE_SPREAD_109:
                title = "推广联盟";
                icon = R.drawable.menu_spread;
                break;
            // An unknown code gets a placeholder title and the error drawable instead of throwing.
            default:
                title = "开发中";
                icon = R.drawable.error;
                break;
        }

    }

    /**
     * this(type) must run first. The title and icon passed here then replace the switch's choices,
     * so (205, "x", id) ends with title "x" and that id.
     */
    public MineMenuModel(int type, String title, int icon) {
        this(type);
        this.title = title;
        this.icon = icon;
    }

    /**
     * Adds only dynamicIcon; the title and icon stay as the switch chose them, so (103, url) keeps
     * the shopping-cart title and shop_car_img.
     */
    public MineMenuModel(int type, String dynamicIcon) {
        this(type);
        this.dynamicIcon = dynamicIcon;
    }

    /**
     * Replaces the title and adds dynamicIcon, but keeps the drawable id from the switch.
     */
    public MineMenuModel(int type, String title, String dynamicIcon) {
        this(type);
        this.title = title;
        this.dynamicIcon = dynamicIcon;
    }

    /**
     * The int padding is autoboxed into the Integer field.
     */
    public MineMenuModel(int type, String title, String dynamicIcon, int padding) {
        this(type);
        this.title = title;
        this.dynamicIcon = dynamicIcon;
        this.padding = padding;
    }

    public int getType() {
        return type;
    }

    /**
     * Changes only the code; the title and icon are not recomputed, so they still reflect the type
     * given at construction.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getDynamicIcon() {
        return dynamicIcon;
    }

    public void setDynamicIcon(String dynamicIcon) {
        this.dynamicIcon = dynamicIcon;
    }

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public Integer getPadding() {
        return padding;
    }

    public void setPadding(Integer padding) {
        this.padding = padding;
    }
}
