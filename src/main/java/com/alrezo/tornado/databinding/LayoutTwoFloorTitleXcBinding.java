/*
 * Wraps layout_two_floor_title_xc, whose carbon RelativeLayout root holds three carbon ImageViews,
 * two carbon LinearLayouts, a RecyclerView, a SmartRefreshHorizontal, a nested carbon
 * RelativeLayout, a ShimmerFrameLayout, a carbon TextView and an included layout bound as
 * EmptyXcLayoutBinding. Either inflate overload hands the root to bind, which checks eleven ids in
 * order and builds the binding through the private constructor. bind stops at the first absent id
 * with a NullPointerException naming it, so a returned binding never has a null field. The root is
 * exposed both through getRoot() and relativeLayoutContainer.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.RelativeLayout;
import carbon.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;
import com.alrezo.tornado.R;

public final class LayoutTwoFloorTitleXcBinding implements ViewBinding {
    /**
     * Carbon RelativeLayout, so bind's casts require the inflated root to be exactly this class or
     * a subclass.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageViewBg;

    @NonNull
    public final ImageView imageViewDot;

    @NonNull
    public final ImageView imageViewLogo;

    /**
     * Nested binding built by EmptyXcLayoutBinding.bind from the include_empty_layout view; the
     * included children are reached through it.
     */
    @NonNull
    public final EmptyXcLayoutBinding includeEmptyLayout;

    /**
     * carbon.widget.LinearLayout, like every widget field here except the RecyclerView,
     * SmartRefreshHorizontal and ShimmerFrameLayout; a layout tag of another class makes the
     * generic lookup in bind throw ClassCastException.
     */
    @NonNull
    public final LinearLayout linearLayoutList;

    @NonNull
    public final LinearLayout linearLayoutTitle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshHorizontal refreshLayout;

    /**
     * Not a lookup: bind assigns the root itself, so this is the same object as getRoot().
     */
    @NonNull
    public final RelativeLayout relativeLayoutContainer;

    /**
     * A child RelativeLayout found by the relativeLayoutEnter id, distinct from the root
     * container.
     */
    @NonNull
    public final RelativeLayout relativeLayoutEnter;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final TextView textViewEnter;

    private LayoutTwoFloorTitleXcBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imageViewBg, @NonNull ImageView imageViewDot,
            @NonNull ImageView imageViewLogo, @NonNull EmptyXcLayoutBinding includeEmptyLayout,
            @NonNull LinearLayout linearLayoutList, @NonNull LinearLayout linearLayoutTitle,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshHorizontal refreshLayout,
            @NonNull RelativeLayout relativeLayoutContainer,
            @NonNull RelativeLayout relativeLayoutEnter,
            @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView textViewEnter) {
        this.rootView = rootView;
        this.imageViewBg = imageViewBg;
        this.imageViewDot = imageViewDot;
        this.imageViewLogo = imageViewLogo;
        this.includeEmptyLayout = includeEmptyLayout;
        this.linearLayoutList = linearLayoutList;
        this.linearLayoutTitle = linearLayoutTitle;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.relativeLayoutContainer = relativeLayoutContainer;
        this.relativeLayoutEnter = relativeLayoutEnter;
        this.shimmerLayout = shimmerLayout;
        this.textViewEnter = textViewEnter;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTwoFloorTitleXcBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTwoFloorTitleXcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so parent only supplies layout params; addView then attaches
        // when asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_two_floor_title_xc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTwoFloorTitleXcBinding bind(@NonNull View rootView) {
        // On the first missing child, id holds that child's id for the error message.
        int id;
        // Snake-case and camel-case ids are mixed but resolve the same way through R.id; order
        // decides the report, so with shimmerLayout missing, image_view_bg through
        // relativeLayoutEnter are found and the message names shimmerLayout.
        missingId: {
            id = R.id.image_view_bg;
            ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
            if (imageViewBg == null) {
                break missingId;
            }

            id = R.id.imageViewDot;
            ImageView imageViewDot = ViewBindings.findChildViewById(rootView, id);
            if (imageViewDot == null) {
                break missingId;
            }

            id = R.id.imageViewLogo;
            ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageViewLogo == null) {
                break missingId;
            }

            id = R.id.include_empty_layout;
            View includeEmptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (includeEmptyLayout == null) {
                break missingId;
            }
            // The nested bind runs before linear_layout_list is checked, so any exception it
            // throws comes first.
            EmptyXcLayoutBinding binding_includeEmptyLayout = EmptyXcLayoutBinding.bind(includeEmptyLayout);

            id = R.id.linear_layout_list;
            LinearLayout linearLayoutList = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutList == null) {
                break missingId;
            }

            id = R.id.linear_layout_title;
            LinearLayout linearLayoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutTitle == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshHorizontal refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Needs no lookup and leaves id unchanged, so a failure at relativeLayoutEnter still
            // reports that id.
            RelativeLayout relativeLayoutContainer = (RelativeLayout) rootView;

            id = R.id.relativeLayoutEnter;
            RelativeLayout relativeLayoutEnter = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutEnter == null) {
                break missingId;
            }

            id = R.id.shimmerLayout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = R.id.text_view_enter;
            TextView textViewEnter = ViewBindings.findChildViewById(rootView, id);
            if (textViewEnter == null) {
                break missingId;
            }

            // Argument order must match the constructor: three ImageViews, two LinearLayouts and
            // two RelativeLayouts share types, so a swap would compile yet put views in the wrong
            // fields.
            return new LayoutTwoFloorTitleXcBinding((RelativeLayout) rootView, imageViewBg,
                    imageViewDot, imageViewLogo, binding_includeEmptyLayout, linearLayoutList,
                    linearLayoutTitle, recyclerView, refreshLayout, relativeLayoutContainer,
                    relativeLayoutEnter, shimmerLayout, textViewEnter);
        }
        // Reached only through a break, with id holding the first missing view's id, which
        // getResourceName turns into its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
