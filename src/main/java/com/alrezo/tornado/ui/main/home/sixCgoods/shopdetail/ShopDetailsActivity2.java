/*
 * Forwards a shop-detail launch with a merchant ID to ShopDetailsMergeActivity.intentThere and
 * adds nothing else.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail;

import android.content.Context;

@Deprecated
public class ShopDetailsActivity2 {

    public static void intentThere(Context context, int merchantID) {
        ShopDetailsMergeActivity.intentThere(context, merchantID);
    }
}
