/*
 * Holds typed references to the views of the activity_shou_hou_detial_success_jintuikuan layout,
 * whose root is a RelativeLayout. inflate builds the tree and calls bind, which checks ten child
 * ids in order and throws naming the first one it cannot find. The title entry differs from the
 * others: it holds a TitileLeftImgRightImgBinding built from the included view with id title, not
 * a view. Fields are fixed once bind has constructed the instance.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrezo.tornado.R;

public final class ActivityShouHouDetialSuccessJintuikuanBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final RelativeLayout activityShouHouDetialSuccessJintuikuan;

@NonNull
public final Button btnMoneyDirection;

@NonNull
public final AppCompatImageView goodsImageView;

@NonNull
public final LinearLayout llayoutHuanhuo;

@NonNull
public final LinearLayout llayoutTuikuanTuihuotuikuan;

@NonNull
public final RelativeLayout rlayoutCommomContent;

/**
 * A nested binding rather than a view; the title's views are reached through this binding's own
 * members.
 */
@NonNull
public final TitileLeftImgRightImgBinding title;

@NonNull
public final TextView txtContactPlatform;

@NonNull
public final TextView txtMoneyTowhereTip;

@NonNull
public final TextView txtReturnMoney;

@NonNull
public final TextView txtSuccessTip;

/**
 * Called only from bind, after all ten lookups and the nested bind of title have succeeded.
 */
private ActivityShouHouDetialSuccessJintuikuanBinding(@NonNull RelativeLayout rootView,
                                                      @NonNull RelativeLayout activityShouHouDetialSuccessJintuikuan,
                                                      @NonNull Button btnMoneyDirection,
                                                      @NonNull AppCompatImageView goodsImageView,
                                                      @NonNull LinearLayout llayoutHuanhuo,
                                                      @NonNull LinearLayout llayoutTuikuanTuihuotuikuan,
                                                      @NonNull RelativeLayout rlayoutCommomContent,
                                                      @NonNull TitileLeftImgRightImgBinding title,
                                                      @NonNull TextView txtContactPlatform,
                                                      @NonNull TextView txtMoneyTowhereTip,
                                                      @NonNull TextView txtReturnMoney,
                                                      @NonNull TextView txtSuccessTip) {
    this.rootView = rootView;
    this.activityShouHouDetialSuccessJintuikuan = activityShouHouDetialSuccessJintuikuan;
    this.btnMoneyDirection = btnMoneyDirection;
    this.goodsImageView = goodsImageView;
    this.llayoutHuanhuo = llayoutHuanhuo;
    this.llayoutTuikuanTuihuotuikuan = llayoutTuikuanTuihuotuikuan;
    this.rlayoutCommomContent = rlayoutCommomContent;
    this.title = title;
    this.txtContactPlatform = txtContactPlatform;
    this.txtMoneyTowhereTip = txtMoneyTowhereTip;
    this.txtReturnMoney = txtReturnMoney;
    this.txtSuccessTip = txtSuccessTip;
}

@Override
@NonNull
public RelativeLayout getRoot() {
    return rootView;
}

/**
 * Inflates with no parent and does not attach; the caller adds the returned root to a container
 * itself.
 */
@NonNull
public static ActivityShouHouDetialSuccessJintuikuanBinding inflate(
        @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

/**
 * attachToParent true needs a non-null parent, as addView is called on it; inflating unattached
 * and adding afterwards makes inflate return the layout's own root, which bind requires.
 */
@NonNull
public static ActivityShouHouDetialSuccessJintuikuanBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shou_hou_detial_success_jintuikuan, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

/**
 * The root must be a RelativeLayout, or the cast below throws ClassCastException before any id is
 * checked.
 */
@NonNull
public static ActivityShouHouDetialSuccessJintuikuanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId:
    {
        RelativeLayout activityShouHouDetialSuccessJintuikuan = (RelativeLayout) rootView;

        id = R.id.btn_money_direction;
        Button btnMoneyDirection = ViewBindings.findChildViewById(rootView, id);
        if (btnMoneyDirection == null) {
            break missingId;
        }

        id = R.id.goodsImageView;
        AppCompatImageView goodsImageView = ViewBindings.findChildViewById(rootView, id);
        if (goodsImageView == null) {
            break missingId;
        }

        id = R.id.llayout_huanhuo;
        LinearLayout llayoutHuanhuo = ViewBindings.findChildViewById(rootView, id);
        if (llayoutHuanhuo == null) {
            break missingId;
        }

        id = R.id.llayout_tuikuan_tuihuotuikuan;
        LinearLayout llayoutTuikuanTuihuotuikuan = ViewBindings.findChildViewById(rootView, id);
        if (llayoutTuikuanTuihuotuikuan == null) {
            break missingId;
        }

        id = R.id.rlayout_commom_content;
        RelativeLayout rlayoutCommomContent = ViewBindings.findChildViewById(rootView, id);
        if (rlayoutCommomContent == null) {
            break missingId;
        }

        id = R.id.title;
        // Typed as plain View because the view itself is not kept; only the binding built from it
        // is stored.
        View title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            break missingId;
        }
        // Runs only after title is known to be non-null and before id moves on, so the later
        // lookups proceed only once the nested binding exists.
        TitileLeftImgRightImgBinding binding_title = TitileLeftImgRightImgBinding.bind(title);

        id = R.id.txt_contact_platform;
        TextView txtContactPlatform = ViewBindings.findChildViewById(rootView, id);
        if (txtContactPlatform == null) {
            break missingId;
        }

        id = R.id.txt_money_towhere_tip;
        TextView txtMoneyTowhereTip = ViewBindings.findChildViewById(rootView, id);
        if (txtMoneyTowhereTip == null) {
            break missingId;
        }

        id = R.id.txt_return_money;
        TextView txtReturnMoney = ViewBindings.findChildViewById(rootView, id);
        if (txtReturnMoney == null) {
            break missingId;
        }

        id = R.id.txt_success_tip;
        TextView txtSuccessTip = ViewBindings.findChildViewById(rootView, id);
        if (txtSuccessTip == null) {
            break missingId;
        }

        // binding_title goes where the constructor expects title, so the field holds the nested
        // binding, not the included view.
        return new ActivityShouHouDetialSuccessJintuikuanBinding((RelativeLayout) rootView,
                activityShouHouDetialSuccessJintuikuan, btnMoneyDirection, goodsImageView,
                llayoutHuanhuo, llayoutTuikuanTuihuotuikuan, rlayoutCommomContent, binding_title,
                txtContactPlatform, txtMoneyTowhereTip, txtReturnMoney, txtSuccessTip);
    }
    // Names the first missing id in lookup order, for example one ending in id/title when the
    // included title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
