/*
 * Holds typed references to the views of the activity_shop_manager layout, so callers can reach
 * them without looking each one up by ID. inflate turns the layout resource into a view tree, may
 * add it to a parent, and hands the root to bind. bind finds each required child by ID, wraps the
 * included title view in its own binding, and builds the instance through the private constructor.
 * The instance keeps nothing but these final references, and getRoot returns the outer
 * LinearLayout. If any required ID is not found, binding stops with a NullPointerException that
 * names that resource.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.RelativeLayout;
import carbon.widget.TextView;

import com.alrezo.tornado.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Every field is final and set once in the constructor, so a binding always points at one fixed
 * view tree and never changes after bind returns it.
 */
public final class ActivityShopManagerBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to the carbon LinearLayout; getRoot returns it, and it is the
     * same object that is also stored as activityShopManager.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not looked up by ID: bind casts rootView itself into this field, so it always refers to the
     * layout's outer container.
     */
    @NonNull
    public final LinearLayout activityShopManager;

    @NonNull
    public final TextView addressDetails;

    /**
     * Declared as the platform TextView, unlike the carbon TextView fields; the type must match
     * the view class in the layout, or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final android.widget.TextView coupon;

    @NonNull
    public final AppCompatImageView imageViewAddress;

    /**
     * imageViewAuthBaoXiang and the next four ImageView fields are each looked up in bind in
     * declaration order, and each must be present.
     */
    @NonNull
    public final ImageView imageViewAuthBaoXiang;

    @NonNull
    public final ImageView imageViewAuthQiYe;

    @NonNull
    public final ImageView imageViewAuthShiDi;

    @NonNull
    public final ImageView imageViewAuthShiMing;

    @NonNull
    public final ImageView imageViewAuthZhengXing;

    @NonNull
    public final ImageView imageViewCover;

    @NonNull
    public final AppCompatImageView imageViewNotice;

    @NonNull
    public final AppCompatImageView imageViewOnlineTime;

    @NonNull
    public final ImageView imageViewQr;

    /**
     * Holds a nested binding, not a view; the included layout's own children are reached through
     * this object rather than directly through this class.
     */
    @NonNull
    public final TitileLeftImgRightImgBinding include;

    @NonNull
    public final RelativeLayout instructionLayout;

    @NonNull
    public final AppCompatImageView iviewChangeShopname;

    @NonNull
    public final LinearLayout linearLayoutCover;

    @NonNull
    public final LinearLayout linearLayoutGrade;

    @NonNull
    public final LinearLayout linearLayoutShopAuth;

    @NonNull
    public final LinearLayout linearLayoutShopName;

    @NonNull
    public final LinearLayout linearLayoutTitleInfo;

    @NonNull
    public final RelativeLayout llayoutAddress;

    @NonNull
    public final LinearLayout llayoutChangePhone;

    @NonNull
    public final TextView merchantID;

    @NonNull
    public final TextView notice;

    /**
     * The progress bar type comes from the materialprogressbar library, so the layout must use
     * that class under R.id.processBar for the cast in bind to succeed.
     */
    @NonNull
    public final MaterialProgressBar processBar;

    @NonNull
    public final RelativeLayout relativeLayoutOnlineTime;

    @NonNull
    public final TextView shopName;

    @NonNull
    public final android.widget.TextView shopStar;

    /**
     * A platform RelativeLayout, while instructionLayout, llayoutAddress and
     * relativeLayoutOnlineTime use the carbon RelativeLayout; the two are separate classes and
     * cannot be swapped in the field types.
     */
    @NonNull
    public final android.widget.RelativeLayout showShopLayout;

    @NonNull
    public final android.widget.TextView textViewAddress;

    @NonNull
    public final TextView textViewCategory;

    @NonNull
    public final TextView textViewGrade;

    @NonNull
    public final TextView textViewJiFen;

    /**
     * textViewNotice, textViewOnlineTitle, shopStar, textViewAddress and tongji are platform
     * TextViews; the other text fields are carbon TextViews.
     */
    @NonNull
    public final android.widget.TextView textViewNotice;

    @NonNull
    public final TextView textViewOnlineTimeTip;

    @NonNull
    public final android.widget.TextView textViewOnlineTitle;

    @NonNull
    public final android.widget.TextView tongji;

    @NonNull
    public final TextView txtPhone;

    /**
     * Private, so bind is the only way to create an instance, and bind passes only non-null views
     * that it has already checked.
     */
    private ActivityShopManagerBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout activityShopManager, @NonNull TextView addressDetails,
            @NonNull android.widget.TextView coupon, @NonNull AppCompatImageView imageViewAddress,
            @NonNull ImageView imageViewAuthBaoXiang, @NonNull ImageView imageViewAuthQiYe,
            @NonNull ImageView imageViewAuthShiDi, @NonNull ImageView imageViewAuthShiMing,
            @NonNull ImageView imageViewAuthZhengXing, @NonNull ImageView imageViewCover,
            @NonNull AppCompatImageView imageViewNotice,
            @NonNull AppCompatImageView imageViewOnlineTime, @NonNull ImageView imageViewQr,
            @NonNull TitileLeftImgRightImgBinding include,
            @NonNull RelativeLayout instructionLayout,
            @NonNull AppCompatImageView iviewChangeShopname,
            @NonNull LinearLayout linearLayoutCover, @NonNull LinearLayout linearLayoutGrade,
            @NonNull LinearLayout linearLayoutShopAuth, @NonNull LinearLayout linearLayoutShopName,
            @NonNull LinearLayout linearLayoutTitleInfo, @NonNull RelativeLayout llayoutAddress,
            @NonNull LinearLayout llayoutChangePhone, @NonNull TextView merchantID,
            @NonNull TextView notice, @NonNull MaterialProgressBar processBar,
            @NonNull RelativeLayout relativeLayoutOnlineTime, @NonNull TextView shopName,
            @NonNull android.widget.TextView shopStar,
            @NonNull android.widget.RelativeLayout showShopLayout,
            @NonNull android.widget.TextView textViewAddress, @NonNull TextView textViewCategory,
            @NonNull TextView textViewGrade, @NonNull TextView textViewJiFen,
            @NonNull android.widget.TextView textViewNotice, @NonNull TextView textViewOnlineTimeTip,
            @NonNull android.widget.TextView textViewOnlineTitle,
            @NonNull android.widget.TextView tongji, @NonNull TextView txtPhone) {
        // The constructor only stores references; it neither inflates nor changes any view.
        this.rootView = rootView;
        this.activityShopManager = activityShopManager;
        this.addressDetails = addressDetails;
        this.coupon = coupon;
        this.imageViewAddress = imageViewAddress;
        this.imageViewAuthBaoXiang = imageViewAuthBaoXiang;
        this.imageViewAuthQiYe = imageViewAuthQiYe;
        this.imageViewAuthShiDi = imageViewAuthShiDi;
        this.imageViewAuthShiMing = imageViewAuthShiMing;
        this.imageViewAuthZhengXing = imageViewAuthZhengXing;
        this.imageViewCover = imageViewCover;
        this.imageViewNotice = imageViewNotice;
        this.imageViewOnlineTime = imageViewOnlineTime;
        this.imageViewQr = imageViewQr;
        this.include = include;
        this.instructionLayout = instructionLayout;
        this.iviewChangeShopname = iviewChangeShopname;
        this.linearLayoutCover = linearLayoutCover;
        this.linearLayoutGrade = linearLayoutGrade;
        this.linearLayoutShopAuth = linearLayoutShopAuth;
        this.linearLayoutShopName = linearLayoutShopName;
        this.linearLayoutTitleInfo = linearLayoutTitleInfo;
        this.llayoutAddress = llayoutAddress;
        this.llayoutChangePhone = llayoutChangePhone;
        this.merchantID = merchantID;
        this.notice = notice;
        this.processBar = processBar;
        this.relativeLayoutOnlineTime = relativeLayoutOnlineTime;
        this.shopName = shopName;
        this.shopStar = shopStar;
        this.showShopLayout = showShopLayout;
        this.textViewAddress = textViewAddress;
        this.textViewCategory = textViewCategory;
        this.textViewGrade = textViewGrade;
        this.textViewJiFen = textViewJiFen;
        this.textViewNotice = textViewNotice;
        this.textViewOnlineTimeTip = textViewOnlineTimeTip;
        this.textViewOnlineTitle = textViewOnlineTitle;
        this.tongji = tongji;
        this.txtPhone = txtPhone;
    }

    /**
     * Meets the ViewBinding contract; callers typically pass this view to setContentView or add it
     * to a container.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the returned tree is detached and
     * the root's layout_ attributes are not resolved against any parent.
     */
    @NonNull
    public static ActivityShopManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must not be null when attachToParent is true, because addView is then called on it.
     */
    @NonNull
    public static ActivityShopManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so that LayoutInflater returns the layout's own root rather than parent;
        // bind needs that root, and the attach is done by hand on the next line instead.
        View root = inflater.inflate(R.layout.activity_shop_manager, parent, false);
        if (attachToParent) {
            // After this, parent owns root, and inflating and attaching again with the same
            // binding would add a second copy of the tree.
            parent.addView(root);
        }
        // bind runs whether or not the view was attached, so the view lookups do not depend on the
        // parent.
        return bind(root);
    }

    /**
     * rootView must be the root of activity_shop_manager; if it is not a carbon LinearLayout, the
     * cast below throws a ClassCastException before any lookup runs.
     */
    @NonNull
    public static ActivityShopManagerBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so that after a break the code below the block
        // can name the view that was missing.
        int id;
        // Labeled block: each failed lookup breaks out of it and skips the return, so the only way
        // past the block is the throw at its end.
        missingId: {
            // The cast happens first, so a wrong root type fails before any child lookup runs.
            LinearLayout activityShopManager = (LinearLayout) rootView;
            // Lookups run in this fixed order, and only the first missing ID is reported; if both
            // coupon and txt_phone were absent, the message would name coupon.
            id = R.id.address_details;
            // findChildViewById searches the views beneath rootView, not rootView itself, and
            // returns null when none has the ID; the result is cast to the declared type on
            // assignment.
            TextView addressDetails = ViewBindings.findChildViewById(rootView, id);
            if (addressDetails == null) {
                break missingId;
            }
            id = R.id.coupon;
            android.widget.TextView coupon = ViewBindings.findChildViewById(rootView, id);
            if (coupon == null) {
                break missingId;
            }
            id = R.id.image_view_address;
            AppCompatImageView imageViewAddress = ViewBindings.findChildViewById(rootView, id);
            if (imageViewAddress == null) {
                break missingId;
            }
            id = R.id.imageViewAuthBaoXiang;
            ImageView imageViewAuthBaoXiang = ViewBindings.findChildViewById(rootView, id);
            if (imageViewAuthBaoXiang == null) {
                break missingId;
            }
            id = R.id.imageViewAuthQiYe;
            ImageView imageViewAuthQiYe = ViewBindings.findChildViewById(rootView, id);
            if (imageViewAuthQiYe == null) {
                break missingId;
            }
            id = R.id.imageViewAuthShiDi;
            ImageView imageViewAuthShiDi = ViewBindings.findChildViewById(rootView, id);
            if (imageViewAuthShiDi == null) {
                break missingId;
            }
            id = R.id.imageViewAuthShiMing;
            ImageView imageViewAuthShiMing = ViewBindings.findChildViewById(rootView, id);
            if (imageViewAuthShiMing == null) {
                break missingId;
            }
            id = R.id.imageViewAuthZhengXing;
            ImageView imageViewAuthZhengXing = ViewBindings.findChildViewById(rootView, id);
            if (imageViewAuthZhengXing == null) {
                break missingId;
            }
            id = R.id.imageViewCover;
            ImageView imageViewCover = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCover == null) {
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
            id = R.id.imageViewQr;
            ImageView imageViewQr = ViewBindings.findChildViewById(rootView, id);
            if (imageViewQr == null) {
                break missingId;
            }
            id = R.id.include;
            // The include is looked up as a plain View because its binding, not the view, is what
            // gets stored.
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }
            // The included view is bound here, in the middle of the sequence, and any exception
            // raised inside that call passes out of bind unchanged, because nothing here catches
            // it.
            TitileLeftImgRightImgBinding binding_include = TitileLeftImgRightImgBinding.bind(include);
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
            id = R.id.linearLayoutCover;
            LinearLayout linearLayoutCover = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutCover == null) {
                break missingId;
            }
            id = R.id.linearLayoutGrade;
            LinearLayout linearLayoutGrade = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutGrade == null) {
                break missingId;
            }
            id = R.id.linearLayoutShopAuth;
            LinearLayout linearLayoutShopAuth = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutShopAuth == null) {
                break missingId;
            }
            id = R.id.linear_layout_shop_name;
            LinearLayout linearLayoutShopName = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutShopName == null) {
                break missingId;
            }
            id = R.id.linearLayoutTitleInfo;
            LinearLayout linearLayoutTitleInfo = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutTitleInfo == null) {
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
            id = R.id.merchantID;
            TextView merchantID = ViewBindings.findChildViewById(rootView, id);
            if (merchantID == null) {
                break missingId;
            }
            id = R.id.notice;
            TextView notice = ViewBindings.findChildViewById(rootView, id);
            if (notice == null) {
                break missingId;
            }
            id = R.id.processBar;
            // A view with this ID that is not a MaterialProgressBar fails with a
            // ClassCastException here, not with the missing-view exception.
            MaterialProgressBar processBar = ViewBindings.findChildViewById(rootView, id);
            if (processBar == null) {
                break missingId;
            }
            id = R.id.relative_layout_online_time;
            RelativeLayout relativeLayoutOnlineTime = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutOnlineTime == null) {
                break missingId;
            }
            id = R.id.shop_name;
            TextView shopName = ViewBindings.findChildViewById(rootView, id);
            if (shopName == null) {
                break missingId;
            }
            id = R.id.shop_star;
            android.widget.TextView shopStar = ViewBindings.findChildViewById(rootView, id);
            if (shopStar == null) {
                break missingId;
            }
            id = R.id.show_shop_layout;
            android.widget.RelativeLayout showShopLayout = ViewBindings.findChildViewById(rootView, id);
            if (showShopLayout == null) {
                break missingId;
            }
            id = R.id.text_view_address;
            android.widget.TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
            if (textViewAddress == null) {
                break missingId;
            }
            id = R.id.textViewCategory;
            TextView textViewCategory = ViewBindings.findChildViewById(rootView, id);
            if (textViewCategory == null) {
                break missingId;
            }
            id = R.id.textViewGrade;
            TextView textViewGrade = ViewBindings.findChildViewById(rootView, id);
            if (textViewGrade == null) {
                break missingId;
            }
            id = R.id.textViewJiFen;
            TextView textViewJiFen = ViewBindings.findChildViewById(rootView, id);
            if (textViewJiFen == null) {
                break missingId;
            }
            id = R.id.text_view_notice;
            android.widget.TextView textViewNotice = ViewBindings.findChildViewById(rootView, id);
            if (textViewNotice == null) {
                break missingId;
            }
            id = R.id.text_view_online_time_tip;
            TextView textViewOnlineTimeTip = ViewBindings.findChildViewById(rootView, id);
            if (textViewOnlineTimeTip == null) {
                break missingId;
            }
            id = R.id.text_view_online_title;
            android.widget.TextView textViewOnlineTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewOnlineTitle == null) {
                break missingId;
            }
            id = R.id.tongji;
            android.widget.TextView tongji = ViewBindings.findChildViewById(rootView, id);
            if (tongji == null) {
                break missingId;
            }
            id = R.id.txt_phone;
            // txt_phone is the last check; reaching the return means all the lookups succeeded.
            TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
            if (txtPhone == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as activityShopManager, so both
            // fields hold the same object.
            return new ActivityShopManagerBinding((LinearLayout) rootView, activityShopManager,
                    addressDetails, coupon, imageViewAddress, imageViewAuthBaoXiang,
                    imageViewAuthQiYe, imageViewAuthShiDi, imageViewAuthShiMing,
                    imageViewAuthZhengXing, imageViewCover, imageViewNotice, imageViewOnlineTime,
                    imageViewQr, binding_include, instructionLayout, iviewChangeShopname,
                    linearLayoutCover, linearLayoutGrade, linearLayoutShopAuth,
                    linearLayoutShopName, linearLayoutTitleInfo, llayoutAddress, llayoutChangePhone,
                    merchantID, notice, processBar, relativeLayoutOnlineTime, shopName, shopStar,
                    showShopLayout, textViewAddress, textViewCategory, textViewGrade, textViewJiFen,
                    textViewNotice, textViewOnlineTimeTip, textViewOnlineTitle, tongji, txtPhone);
        }
        // Reached only through a break; getResourceName gives the package:type/entry form, so a
        // missing coupon would be reported as com.alrezo.tornado:id/coupon.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers need no try block, and a layout without a required
        // view fails at bind time rather than later at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
