/*
 * Holds one shop record as plain serializable state, filled through setters and read back through
 * getters, with no validation or derived values. equals and hashCode compare the same eight fields
 * (keyID, userID, merchantID, delFlag and the four strings), so instances stay consistent as keys
 * in hash-based collections. shopType and collectValid take part in neither method, nor in
 * toString.
 */
package com.alrezo.tornado.model.bean.collect.shops;

import java.io.Serializable;

public class ShopsContentModel implements Serializable {

    private int keyID;
    private int userID;
    private int merchantID;
    private String createtime;
    private String shopName;
    private String logoUrl;
    private String address;
    private int delFlag;
    /**
     * collectValid and delFlag are plain ints with no range check, so any value set is stored and
     * returned unchanged.
     */
    private int collectValid;

    public int getCollectValid() {
        return collectValid;
    }

    public void setCollectValid(int collectValid) {
        this.collectValid = collectValid;
    }

    public int getKeyID() {
        return keyID;
    }

    public void setKeyID(int keyID) {
        this.keyID = keyID;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getMerchantID() {
        return merchantID;
    }

    public void setMerchantID(int merchantID) {
        this.merchantID = merchantID;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getShopName() {
        return shopName;
    }

    /**
     * Declared among the accessors rather than with the other fields. It is left out of equals,
     * hashCode and toString, so two records that differ only here compare equal and print the
     * same.
     */
    private String shopType;

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    @Override
    public String toString() {
        return "ShopsContentModel{" +
                "keyID=" + keyID +
                ", userID=" + userID +
                ", merchantID=" + merchantID +
                ", createtime='" + createtime + '\'' +
                ", shopName='" + shopName + '\'' +
                ", logoUrl='" + logoUrl + '\'' +
                ", address='" + address + '\'' +
                ", delFlag=" + delFlag +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance is never equal
        // to a plain ShopsContentModel, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        ShopsContentModel that = (ShopsContentModel) o;

        if (keyID != that.keyID) return false;
        if (userID != that.userID) return false;
        if (merchantID != that.merchantID) return false;
        if (delFlag != that.delFlag) return false;
        // Null-safe string comparison: two null values count as equal, while null against any
        // non-null string, including an empty one, is unequal.
        if (createtime != null ? !createtime.equals(that.createtime) : that.createtime != null)
            return false;
        if (shopName != null ? !shopName.equals(that.shopName) : that.shopName != null)
            return false;
        if (logoUrl != null ? !logoUrl.equals(that.logoUrl) : that.logoUrl != null) return false;
        return address != null ? address.equals(that.address) : that.address == null;
    }

    @Override
    public int hashCode() {
        // Folds the equals fields in declaration order with a multiplier of 31. With keyID 1,
        // userID 2, merchantID 3, null strings and delFlag 0, the steps give 1, 33, 1026, 31806,
        // 985986, 30565566 and 947532546. Larger inputs overflow and wrap silently, which a hash
        // tolerates.
        int result = keyID;
        result = 31 * result + userID;
        result = 31 * result + merchantID;
        // Null strings contribute 0, which matches equals treating two nulls as equal.
        result = 31 * result + (createtime != null ? createtime.hashCode() : 0);
        result = 31 * result + (shopName != null ? shopName.hashCode() : 0);
        result = 31 * result + (logoUrl != null ? logoUrl.hashCode() : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + delFlag;
        return result;
    }
}
