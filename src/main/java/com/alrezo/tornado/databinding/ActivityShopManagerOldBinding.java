/*
 * Holds typed references to the views of the activity_shop_manager_old layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and hand it to bind. bind looks up each
 * required child id in a fixed order, then either builds the binding or throws naming the first id
 * it could not find. The private constructor only stores what bind found, so every instance comes
 * from bind and every public field is non-null and fixed after construction. getRoot returns the
 * same LinearLayout that bind was given.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.RoundImageView;

public final class ActivityShopManagerOldBinding implements ViewBinding {
/**
 * Root of the bound tree, returned by getRoot; bind passes the same object here and to
 * activityShopManager.
 */
@NonNull
private final LinearLayout rootView;

/**
 * Not looked up by id: bind fills it by casting the root itself, so this field and rootView are
 * one view.
 */
@NonNull
public final LinearLayout activityShopManager;

@NonNull
public final TextView addressDetails;

@NonNull
public final TextView coupon;

@NonNull
public final AppCompatImageView imageViewAddress;

@NonNull
public final AppCompatImageView imageViewNotice;

@NonNull
public final AppCompatImageView imageViewOnlineTime;

@NonNull
public final RelativeLayout instructionLayout;

@NonNull
public final AppCompatImageView iviewChangeShopname;

@NonNull
public final LinearLayout linearLayoutShopName;

@NonNull
public final RelativeLayout llayoutAddress;

@NonNull
public final LinearLayout llayoutChangePhone;

@NonNull
public final LinearLayout llayoutGrade;

@NonNull
public final TextView notice;

@NonNull
public final RelativeLayout relativeLayoutOnlineTime;

@NonNull
public final TextView shopAcoount;

@NonNull
public final TextView shopGrade;

@NonNull
public final LinearLayout shopGradeStar;

@NonNull
public final RoundImageView shopImg;

@NonNull
public final TextView shopName;

@NonNull
public final AppCompatImageView shopQrcode;

@NonNull
public final TextView shopStar;

@NonNull
public final RelativeLayout showShopLayout;

@NonNull
public final TextView textViewAddress;

@NonNull
public final TextView textViewNotice;

@NonNull
public final TextView textViewOnlineTimeTip;

@NonNull
public final TextView textViewOnlineTitle;

@NonNull
public final TextView tongji;

@NonNull
public final TextView txtPhone;

@NonNull
public final TextView type1;

@NonNull
public final TextView type2;

/**
 * Called only from bind, after every lookup has succeeded, so each argument is a view already
 * found under the root.
 */
private ActivityShopManagerOldBinding(@NonNull LinearLayout rootView,
                                      @NonNull LinearLayout activityShopManager,
                                      @NonNull TextView addressDetails, @NonNull TextView coupon,
                                      @NonNull AppCompatImageView imageViewAddress,
                                      @NonNull AppCompatImageView imageViewNotice,
                                      @NonNull AppCompatImageView imageViewOnlineTime,
                                      @NonNull RelativeLayout instructionLayout,
                                      @NonNull AppCompatImageView iviewChangeShopname,
                                      @NonNull LinearLayout linearLayoutShopName,
                                      @NonNull RelativeLayout llayoutAddress,
                                      @NonNull LinearLayout llayoutChangePhone,
                                      @NonNull LinearLayout llayoutGrade, @NonNull TextView notice,
                                      @NonNull RelativeLayout relativeLayoutOnlineTime,
                                      @NonNull TextView shopAcoount, @NonNull TextView shopGrade,
                                      @NonNull LinearLayout shopGradeStar,
                                      @NonNull RoundImageView shopImg, @NonNull TextView shopName,
                                      @NonNull AppCompatImageView shopQrcode,
                                      @NonNull TextView shopStar,
                                      @NonNull RelativeLayout showShopLayout,
                                      @NonNull TextView textViewAddress,
                                      @NonNull TextView textViewNotice,
                                      @NonNull TextView textViewOnlineTimeTip,
                                      @NonNull TextView textViewOnlineTitle, @NonNull TextView tongji,
                                      @NonNull TextView txtPhone, @NonNull TextView type1,
                                      @NonNull TextView type2) {
    this.rootView = rootView;
    this.activityShopManager = activityShopManager;
    this.addressDetails = addressDetails;
    this.coupon = coupon;
    this.imageViewAddress = imageViewAddress;
    this.imageViewNotice = imageViewNotice;
    this.imageViewOnlineTime = imageViewOnlineTime;
    this.instructionLayout = instructionLayout;
    this.iviewChangeShopname = iviewChangeShopname;
    this.linearLayoutShopName = linearLayoutShopName;
    this.llayoutAddress = llayoutAddress;
    this.llayoutChangePhone = llayoutChangePhone;
    this.llayoutGrade = llayoutGrade;
    this.notice = notice;
    this.relativeLayoutOnlineTime = relativeLayoutOnlineTime;
    this.shopAcoount = shopAcoount;
    this.shopGrade = shopGrade;
    this.shopGradeStar = shopGradeStar;
    this.shopImg = shopImg;
    this.shopName = shopName;
    this.shopQrcode = shopQrcode;
    this.shopStar = shopStar;
    this.showShopLayout = showShopLayout;
    this.textViewAddress = textViewAddress;
    this.textViewNotice = textViewNotice;
    this.textViewOnlineTimeTip = textViewOnlineTimeTip;
    this.textViewOnlineTitle = textViewOnlineTitle;
    this.tongji = tongji;
    this.txtPhone = txtPhone;
    this.type1 = type1;
    this.type2 = type2;
}

/**
 * Returns the LinearLayout bind received, with the ViewBinding return type narrowed to
 * LinearLayout.
 */
@Override
@NonNull
public LinearLayout getRoot() {
    return rootView;
}

/**
 * Inflates with no parent and does not attach, so the caller places the returned root in a
 * container itself.
 */
@NonNull
public static ActivityShopManagerOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

/**
 * Inflates activity_shop_manager_old and binds it; when attachToParent is true, parent must be
 * non-null because addView is called on it, and parent may be null only when attachToParent is
 * false.
 */
@NonNull
public static ActivityShopManagerOldBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root's layout parameters from
    // parent without adding it, and makes inflate return the layout's own root, which bind needs,
    // rather than parent.
    View root = inflater.inflate(R.layout.activity_shop_manager_old, parent, false);
    // The view is added before bind runs, so if bind throws, parent already holds the new view.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

/**
 * The root must be a LinearLayout, or the first cast throws ClassCastException before any id is
 * checked. ViewBindings.findChildViewById infers its result type from the receiving variable, so a
 * view found under an id but of another class also throws ClassCastException rather than the
 * missing-view exception.
 */
@NonNull
public static ActivityShopManagerOldBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break out of this labelled block skips the return and lands on the throw below; Java's
    // definite-assignment rule accepts the uninitialized id there because every break comes right
    // after an assignment to it.
    missingId:
    {
        // Cast first so the root's type is settled before the lookups; this local and the
        // constructor's first argument are the same object.
        LinearLayout activityShopManager = (LinearLayout) rootView;

        // Lookups run in this fixed order and stop at the first null, so if both address_details
        // and coupon are absent, only address_details is reported.
        id = R.id.address_details;
        TextView addressDetails = ViewBindings.findChildViewById(rootView, id);
        if (addressDetails == null) {
            break missingId;
        }

        id = R.id.coupon;
        TextView coupon = ViewBindings.findChildViewById(rootView, id);
        if (coupon == null) {
            break missingId;
        }

        id = R.id.image_view_address;
        AppCompatImageView imageViewAddress = ViewBindings.findChildViewById(rootView, id);
        if (imageViewAddress == null) {
            break missingId;
        }

        id = R.id.image_view_notice;
        AppCompatImageView imageViewNotice = ViewBindings.findChildViewById(rootView, id);
        if (imageViewNotice == null) {
            break missingId;
        }

        id = R.id.image_view_online_time;
        AppCompatImageView imageViewOnlineTime = ViewBindings.findChildViewById(rootView, id);
        if (imageViewOnlineTime == null) {
            break missingId;
        }

        id = R.id.instruction_layout;
        RelativeLayout instructionLayout = ViewBindings.findChildViewById(rootView, id);
        if (instructionLayout == null) {
            break missingId;
        }

        id = R.id.iview_change_shopname;
        AppCompatImageView iviewChangeShopname = ViewBindings.findChildViewById(rootView, id);
        if (iviewChangeShopname == null) {
            break missingId;
        }

        id = R.id.linear_layout_shop_name;
        LinearLayout linearLayoutShopName = ViewBindings.findChildViewById(rootView, id);
        if (linearLayoutShopName == null) {
            break missingId;
        }

        id = R.id.llayout_address;
        RelativeLayout llayoutAddress = ViewBindings.findChildViewById(rootView, id);
        if (llayoutAddress == null) {
            break missingId;
        }

        id = R.id.llayout_change_phone;
        LinearLayout llayoutChangePhone = ViewBindings.findChildViewById(rootView, id);
        if (llayoutChangePhone == null) {
            break missingId;
        }

        id = R.id.llayout_grade;
        LinearLayout llayoutGrade = ViewBindings.findChildViewById(rootView, id);
        if (llayoutGrade == null) {
            break missingId;
        }

        id = R.id.notice;
        TextView notice = ViewBindings.findChildViewById(rootView, id);
        if (notice == null) {
            break missingId;
        }

        id = R.id.relative_layout_online_time;
        RelativeLayout relativeLayoutOnlineTime = ViewBindings.findChildViewById(rootView, id);
        if (relativeLayoutOnlineTime == null) {
            break missingId;
        }

        id = R.id.shop_acoount;
        TextView shopAcoount = ViewBindings.findChildViewById(rootView, id);
        if (shopAcoount == null) {
            break missingId;
        }

        id = R.id.shop_grade;
        TextView shopGrade = ViewBindings.findChildViewById(rootView, id);
        if (shopGrade == null) {
            break missingId;
        }

        id = R.id.shop_grade_star;
        LinearLayout shopGradeStar = ViewBindings.findChildViewById(rootView, id);
        if (shopGradeStar == null) {
            break missingId;
        }

        // The variable's type makes the view under shop_img have to be a RoundImageView or a
        // subclass of it.
        id = R.id.shop_img;
        RoundImageView shopImg = ViewBindings.findChildViewById(rootView, id);
        if (shopImg == null) {
            break missingId;
        }

        id = R.id.shop_name;
        TextView shopName = ViewBindings.findChildViewById(rootView, id);
        if (shopName == null) {
            break missingId;
        }

        id = R.id.shop_qrcode;
        AppCompatImageView shopQrcode = ViewBindings.findChildViewById(rootView, id);
        if (shopQrcode == null) {
            break missingId;
        }

        id = R.id.shop_star;
        TextView shopStar = ViewBindings.findChildViewById(rootView, id);
        if (shopStar == null) {
            break missingId;
        }

        id = R.id.show_shop_layout;
        RelativeLayout showShopLayout = ViewBindings.findChildViewById(rootView, id);
        if (showShopLayout == null) {
            break missingId;
        }

        id = R.id.text_view_address;
        TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
        if (textViewAddress == null) {
            break missingId;
        }

        id = R.id.text_view_notice;
        TextView textViewNotice = ViewBindings.findChildViewById(rootView, id);
        if (textViewNotice == null) {
            break missingId;
        }

        id = R.id.text_view_online_time_tip;
        TextView textViewOnlineTimeTip = ViewBindings.findChildViewById(rootView, id);
        if (textViewOnlineTimeTip == null) {
            break missingId;
        }

        id = R.id.text_view_online_title;
        TextView textViewOnlineTitle = ViewBindings.findChildViewById(rootView, id);
        if (textViewOnlineTitle == null) {
            break missingId;
        }

        id = R.id.tongji;
        TextView tongji = ViewBindings.findChildViewById(rootView, id);
        if (tongji == null) {
            break missingId;
        }

        id = R.id.txt_phone;
        TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
        if (txtPhone == null) {
            break missingId;
        }

        id = R.id.type1;
        TextView type1 = ViewBindings.findChildViewById(rootView, id);
        if (type1 == null) {
            break missingId;
        }

        id = R.id.type2;
        TextView type2 = ViewBindings.findChildViewById(rootView, id);
        if (type2 == null) {
            break missingId;
        }

        // Reached only when all 29 lookups returned non-null; the root goes in twice, once as
        // rootView and once as activityShopManager.
        return new ActivityShopManagerOldBinding((LinearLayout) rootView, activityShopManager,
                addressDetails, coupon, imageViewAddress, imageViewNotice, imageViewOnlineTime,
                instructionLayout, iviewChangeShopname, linearLayoutShopName, llayoutAddress,
                llayoutChangePhone, llayoutGrade, notice, relativeLayoutOnlineTime, shopAcoount,
                shopGrade, shopGradeStar, shopImg, shopName, shopQrcode, shopStar, showShopLayout,
                textViewAddress, textViewNotice, textViewOnlineTimeTip, textViewOnlineTitle, tongji,
                txtPhone, type1, type2);
    }
    // id holds the resource id of the lookup that failed; getResourceName turns it into a name of
    // the form package:type/entry, for example one ending in id/coupon when coupon was the first
    // view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
