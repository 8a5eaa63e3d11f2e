/*
 * Describes one menu entry: an int type, a title, and an icon given either as a drawable resource
 * or as a string for dynamic loading. The single-argument constructor fills title and icon from a
 * fixed table covering 101 to 109 and 201 to 212. The other constructors call it first and then
 * overwrite the title or icon, or set dynamicIcon.
 */
package com.alrezo.model;

import android.support.annotation.DrawableRes;

import com.alrezo.tornado.R;

public class MineMenuModel extends BaseAbsModel {
    private int type;
    private String title;
    /**
     * Drawable resource ID, which stays 0 when the type has no table entry and no icon is passed.
     */
    @DrawableRes
    private int icon;

    // 动态加载的 图标
    private String dynamicIcon;

    public MineMenuModel(int type) {
        this.type = type;

        // There is no default branch, so a type outside the table leaves title null and icon 0.
        // For example, new MineMenuModel(150) gets neither.
        switch (type){
            // 用户端 我的菜单
            case 101:
                this.title = " 账户管理";
                this.icon = R.drawable.acount_img;
                break;
            case 102:
                this.title = "订单管理";
                this.icon = R.drawable.order_img;
                break;
            case 103:
                this.title = "购物车";
                this.icon = R.drawable.shop_car_img;
                break;
            case 104:
                this.title = "售后管理";
                this.icon = R.drawable.custom_service;
                break;
            case 105:
                this.title = "收藏";
                this.icon = R.drawable.collection;
                break;
            case 106:
                this.title = "足迹";
                this.icon = R.drawable.footprint;
                break;
            case 107:
                this.title = "地址管理";
                this.icon = R.drawable.address_img;
                break;
            case 108:
                this.title = "消息管理";
                this.icon = R.drawable.message;
                break;
            case 109:
                this.title = "推广联盟";
                this.icon = R.drawable.menu_spread;
                break;

            // 商户端 我的菜单
            case 201:
                // Several merchant entries reuse user drawables; for example, 205 and 102 both map
                // to order_img.
                this.title = "账户管理";
                this.icon = R.drawable.acount_img;
                break;
            case 202:
                this.title = "认证信息";
                this.icon = R.drawable.authentication_img;
                break;
            case 203:
                this.title = "店铺管理";
                this.icon = R.drawable.shop_img;
                break;
            case 204:
                this.title = "商品管理";
                this.icon = R.drawable.commodity_img;
                break;
            case 205:
                this.title = "订单管理";
                this.icon = R.drawable.order_img;
                break;
            case 206:
                this.title = "售后管理";
                this.icon = R.drawable.custom_service;
                break;
            case 207:
                this.title = "广告管理";
                this.icon = R.drawable.advertisement_img;
                break;
            case 208:
                this.title = "教育直播";
                this.icon = R.drawable.education_img;
                break;
            case 209:
                this.title = "消息管理";
                this.icon = R.drawable.message;
                break;
            case 210:
                this.title = "可视商圈";
                this.icon = R.drawable.d_chuan_img;
                break;
            case 211:
                this.title = "资讯管理";
                this.icon = R.drawable.consultation;
                break;
            case 212:
                this.title = "地址管理";
                this.icon = R.drawable.address_img;
                break;
        }
    }

    // 本地加载的 菜单
    public MineMenuModel(int type, String title, @DrawableRes int icon) {
        // The table runs first, so a type missing from it still ends up with the given title and
        // icon, and table values are replaced.
        this(type);
        this.title = title;
        this.icon = icon;
    }

    // 网络加载的 菜单选项
    public MineMenuModel(int type, String icon) {
        // Keeps the table title and drawable and adds the string icon. For type 103 the title
        // stays as it is and shop_car_img remains in icon.
        this(type);
        this.dynamicIcon = icon;
    }

    // 既有菜单选项的 标题，又有网络加载的
    public MineMenuModel(int type, String title, String icon) {
        // Replaces the table title but leaves the table drawable in icon, so icon and dynamicIcon
        // can both be set at once.
        this(type);
        this.title = title;
        this.dynamicIcon = icon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns 0 when neither the table nor a constructor supplied a drawable.
     */
    @DrawableRes
    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    /**
     * Null unless a string-icon constructor or the setter assigned it, because the type table
     * never sets it.
     */
    public String getDynamicIcon() {
        return dynamicIcon;
    }

    public void setDynamicIcon(String dynamicIcon) {
        this.dynamicIcon = dynamicIcon;
    }
}
