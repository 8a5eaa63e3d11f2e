/*
 * Holds one entry as public mutable fields: a key, status, two strings and a coupon ID.
 */
package com.alrezo.tornado.model.bean;

import java.io.Serializable;

public class EntityListBean implements Serializable{

    public int keyID;
    public int status;
    public String userLiuYan;
    public String peiSongTime;
    public int discountCouponID;
}
