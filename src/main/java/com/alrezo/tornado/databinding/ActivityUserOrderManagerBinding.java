/*
 * Binds the activity_user_order_manager layout: a LinearLayout root holding a MagicIndicator under
 * tab_layout, a TemplateTitleBar under template_blur_title and a ViewPager under view_pager.
 * inflate builds the tree and hands it to bind. bind checks those three ids in that order, then
 * builds the binding when all exist or otherwise throws naming the first one missing.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.TemplateTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityUserOrderManagerBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

/**
 * Same object as rootView; bind fills it by casting the root instead of looking up an id.
 */
@NonNull
public final LinearLayout activityUserOrderManager;

@NonNull
public final MagicIndicator tabLayout;

@NonNull
public final TemplateTitleBar templateBlurTitle;

@NonNull
public final ViewPager viewPager;

private ActivityUserOrderManagerBinding(@NonNull LinearLayout rootView,
                                        @NonNull LinearLayout activityUserOrderManager,
                                        @NonNull MagicIndicator tabLayout,
                                        @NonNull TemplateTitleBar templateBlurTitle,
                                        @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.activityUserOrderManager = activityUserOrderManager;
    this.tabLayout = tabLayout;
    this.templateBlurTitle = templateBlurTitle;
    this.viewPager = viewPager;
}

@Override
@NonNull
public LinearLayout getRoot() {
    return rootView;
}

@NonNull
public static ActivityUserOrderManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

/**
 * attachToParent true requires a non-null parent, as addView is called on it; the tree is inflated
 * unattached so that inflate returns the layout root, and only then added.
 */
@NonNull
public static ActivityUserOrderManagerBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_order_manager, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ActivityUserOrderManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId:
    {
        // The root must be a LinearLayout, or this cast throws ClassCastException before any
        // lookup.
        LinearLayout activityUserOrderManager = (LinearLayout) rootView;

        id = R.id.tab_layout;
        MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout == null) {
            break missingId;
        }

        id = R.id.template_blur_title;
        TemplateTitleBar templateBlurTitle = ViewBindings.findChildViewById(rootView, id);
        if (templateBlurTitle == null) {
            break missingId;
        }

        // Each lookup's class is taken from its variable, so a view under view_pager that is not a
        // ViewPager throws ClassCastException instead of reaching the null check.
        id = R.id.view_pager;
        ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null) {
            break missingId;
        }

        return new ActivityUserOrderManagerBinding((LinearLayout) rootView,
                activityUserOrderManager, tabLayout, templateBlurTitle, viewPager);
    }
    // id still holds the failed lookup's resource id here, because every break follows its
    // assignment; a missing template_blur_title gives a name ending in id/template_blur_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
