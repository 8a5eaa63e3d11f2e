/*
 * Connects ShopManagerActivity's fields to the views in its layout, and routes taps on three of
 * those views to activity methods. The constructor finds each view by id under a source view and
 * assigns it to the matching field on the activity. For shop_img, coupon and tongji it also keeps
 * the view in a field here and installs a click listener that calls the activity method of the
 * same name. unbind may run once after construction: it clears the activity's fields and removes
 * the stored listeners, and a second call throws.
 */
package com.alrezo.ui.main.mine.seller.shopManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.view.RoundImageView;

public class ShopManagerActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. It is set in the constructor and set to null by unbind,
     * which uses that null to detect a repeated call.
     */
    private ShopManagerActivity target;
    /**
     * Views that were given click listeners. They are kept only so unbind can remove those
     * listeners, and each is assigned exactly once in the constructor.
     */
    private View view7f090ae6;
    private View view7f090bb4;
    private View view7f090bc7;

    @UiThread
    public ShopManagerActivity_ViewBinding(ShopManagerActivity target) {
        // Uses the window's decor view as the search root, so ids are found anywhere in the
        // activity's view tree. The content view must already be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopManagerActivity_ViewBinding(final ShopManagerActivity target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field if the id is absent or the
        // view is not of the given class. A layout change that drops or retypes one of these views
        // therefore fails here, at bind time.
        target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
        View view;
        // For clickable views, lookup and cast are split so the untyped view can also be stored
        // and given a listener. The description string names both the field and the method for the
        // error message.
        view = Utils.findRequiredView(source, R.id.shop_img, "field 'shopImg' and method 'shopImg'");
        target.shopImg = Utils.castView(view, R.id.shop_img, "field 'shopImg'", RoundImageView.class);
        view7f090bb4 = view;
        // The debouncing listener collapses taps in quick succession into one, so shopImg is not
        // run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shopImg();
            }
        });
        target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
        target.iviewChangeShopname = Utils.findRequiredViewAsType(source, R.id.iview_change_shopname, "field 'iviewChangeShopname'", ImageView.class);
        target.shopGradeStar = Utils.findRequiredViewAsType(source, R.id.shop_grade_star, "field 'shopGradeStar'", LinearLayout.class);
        target.shopAcoount = Utils.findRequiredViewAsType(source, R.id.shop_acoount, "field 'shopAcoount'", TextView.class);
        target.shopGrade = Utils.findRequiredViewAsType(source, R.id.shop_grade, "field 'shopGrade'", TextView.class);
        target.shopQrcode = Utils.findRequiredViewAsType(source, R.id.shop_qrcode, "field 'shopQrcode'", ImageView.class);
        target.shopStar = Utils.findRequiredViewAsType(source, R.id.shop_star, "field 'shopStar'", TextView.class);
        target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", TextView.class);
        target.instructionLayout = Utils.findRequiredViewAsType(source, R.id.instruction_layout, "field 'instructionLayout'", RelativeLayout.class);
        target.txtType1 = Utils.findRequiredViewAsType(source, R.id.type1, "field 'txtType1'", TextView.class);
        target.txtType2 = Utils.findRequiredViewAsType(source, R.id.type2, "field 'txtType2'", TextView.class);
        target.addressDetails = Utils.findRequiredViewAsType(source, R.id.address_details, "field 'addressDetails'", TextView.class);
        target.llayoutAddress = Utils.findRequiredViewAsType(source, R.id.llayout_address, "field 'llayoutAddress'", RelativeLayout.class);
        target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
        target.llayoutChangePhone = Utils.findRequiredViewAsType(source, R.id.llayout_change_phone, "field 'llayoutChangePhone'", LinearLayout.class);
        // Same pattern as shop_img: the view is cast into the coupon field, kept in view7f090ae6,
        // and a tap calls coupon().
        view = Utils.findRequiredView(source, R.id.coupon, "field 'coupon' and method 'coupon'");
        target.coupon = Utils.castView(view, R.id.coupon, "field 'coupon'", TextView.class);
        view7f090ae6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.coupon();
            }
        });
        // Same pattern again: the view is cast into the tongji field, kept in view7f090bc7, and a
        // tap calls tongji().
        view = Utils.findRequiredView(source, R.id.tongji, "field 'tongji' and method 'tongji'");
        target.tongji = Utils.castView(view, R.id.tongji, "field 'tongji'", TextView.class);
        view7f090bc7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tongji();
            }
        });
        target.activityShopManager = Utils.findRequiredViewAsType(source, R.id.activity_shop_manager, "field 'activityShopManager'", LinearLayout.class);
        target.showShopLayout = Utils.findRequiredViewAsType(source, R.id.show_shop_layout, "field 'showShopLayout'", RelativeLayout.class);
        target.mLinearLayoutShopName = Utils.findRequiredViewAsType(source, R.id.linear_layout_shop_name, "field 'mLinearLayoutShopName'", LinearLayout.class);
        target.mTextViewOnlineTitle = Utils.findRequiredViewAsType(source, R.id.text_view_online_title, "field 'mTextViewOnlineTitle'", TextView.class);
        target.mImageViewOnlineTime = Utils.findRequiredViewAsType(source, R.id.image_view_online_time, "field 'mImageViewOnlineTime'", ImageView.class);
        target.mTextViewOnlineTimeTip = Utils.findRequiredViewAsType(source, R.id.text_view_online_time_tip, "field 'mTextViewOnlineTimeTip'", TextView.class);
        target.mRelativeLayoutOnlineTime = Utils.findRequiredViewAsType(source, R.id.relative_layout_online_time, "field 'mRelativeLayoutOnlineTime'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopManagerActivity target = this.target;
        // Guards against a second unbind; a repeated call would otherwise dereference the
        // already-cleared listener fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes the check above throw on every later call.
        this.target = null;

        // Nulling each bound field drops the activity's references to its views, so code running
        // after unbind sees null rather than detached views.
        target.titleBack = null;
        target.titleCenter = null;
        target.titleRight = null;
        target.shopImg = null;
        target.shopName = null;
        target.iviewChangeShopname = null;
        target.shopGradeStar = null;
        target.shopAcoount = null;
        target.shopGrade = null;
        target.shopQrcode = null;
        target.shopStar = null;
        target.notice = null;
        target.instructionLayout = null;
        target.txtType1 = null;
        target.txtType2 = null;
        target.addressDetails = null;
        target.llayoutAddress = null;
        target.txtPhone = null;
        target.llayoutChangePhone = null;
        target.coupon = null;
        target.tongji = null;
        target.activityShopManager = null;
        target.showShopLayout = null;
        target.mLinearLayoutShopName = null;
        target.mTextViewOnlineTitle = null;
        target.mImageViewOnlineTime = null;
        target.mTextViewOnlineTimeTip = null;
        target.mRelativeLayoutOnlineTime = null;

        // Removing each listener stops the view from holding an anonymous listener that refers
        // back to the activity. Each field is then nulled.
        view7f090bb4.setOnClickListener(null);
        view7f090bb4 = null;
        view7f090ae6.setOnClickListener(null);
        view7f090ae6 = null;
        view7f090bc7.setOnClickListener(null);
        view7f090bc7 = null;
    }
}
