/*
 * Binds the views of the fragment_register_store layout to typed final fields so callers reach
 * them without their own id lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind resolves fourteen child views by id in a fixed order and throws on the first one that
 * is absent. Otherwise it hands them, with the CoordinatorLayout root, to the private constructor.
 * The resulting instance holds only these references, and getRoot returns the root.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;
import carbon.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.alrezo.tornado.R;

public final class FragmentRegisterStoreBinding implements ViewBinding {

    /**
     * Set from the view given to bind after casting it to CoordinatorLayout, so the layout's top
     * element has to be of that class or bind fails with ClassCastException.
     */
    private final CoordinatorLayout rootView;

    public final AppBarLayout appBarLayout;

    public final ImageView imageViewArrowNormal;

    public final ImageView imageViewArrowSupplier;

    public final ImageView imageViewLogo;

    public final ImageView imageViewNormal;

    public final ImageView imageViewSupplier;

    public final TextView textViewMineShop;

    public final TextView textViewMineSupplier;

    public final TextView textViewNormal;

    public final TextView textViewNormalTip;

    public final TextView textViewSelectTitle;

    public final TextView textViewSupplier;

    public final TextView textViewSupplierTip;

    public final MaterialToolbar topAppbar;

    /**
     * Private so that instances come only from bind, which passes each argument after checking it
     * is not null. The arguments are positional and several share a type, so two TextView
     * arguments swapped in the call would still compile but bind the wrong views.
     */
    private FragmentRegisterStoreBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout,
                                         ImageView imageViewArrowNormal, ImageView imageViewArrowSupplier,
                                         ImageView imageViewLogo, ImageView imageViewNormal, ImageView imageViewSupplier,
                                         TextView textViewMineShop, TextView textViewMineSupplier, TextView textViewNormal,
                                         TextView textViewNormalTip, TextView textViewSelectTitle, TextView textViewSupplier,
                                         TextView textViewSupplierTip, MaterialToolbar topAppbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.imageViewArrowNormal = imageViewArrowNormal;
        this.imageViewArrowSupplier = imageViewArrowSupplier;
        this.imageViewLogo = imageViewLogo;
        this.imageViewNormal = imageViewNormal;
        this.imageViewSupplier = imageViewSupplier;
        this.textViewMineShop = textViewMineShop;
        this.textViewMineSupplier = textViewMineSupplier;
        this.textViewNormal = textViewNormal;
        this.textViewNormalTip = textViewNormalTip;
        this.textViewSelectTitle = textViewSelectTitle;
        this.textViewSupplier = textViewSupplier;
        this.textViewSupplierTip = textViewSupplierTip;
        this.topAppbar = topAppbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRegisterStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegisterStoreBinding inflate(@NonNull LayoutInflater inflater,
                                                       ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root instead of
        // parent, and bind receives that root. A given parent only supplies layout parameters.
        // Attaching is then done by hand, and attachToParent true with a null parent throws
        // NullPointerException at addView.
        View view = inflater.inflate(R.layout.fragment_register_store, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentRegisterStoreBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after a break out of the labeled
        // block it names the missing view. Lookups stop at the first null: with textViewNormal and
        // topAppbar both absent, only textViewNormal is reported.
        int id;
        missingId:
        {
            id = R.id.appBarLayout;
            // The local's declared type fixes the generic return type, so a view of another class
            // under this id throws ClassCastException here instead of yielding null.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) break missingId;

            id = R.id.imageViewArrowNormal;
            ImageView imageViewArrowNormal = ViewBindings.findChildViewById(rootView, id);
            if (imageViewArrowNormal == null) break missingId;

            id = R.id.imageViewArrowSupplier;
            ImageView imageViewArrowSupplier = ViewBindings.findChildViewById(rootView, id);
            if (imageViewArrowSupplier == null) break missingId;

            id = R.id.imageViewLogo;
            ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageViewLogo == null) break missingId;

            id = R.id.imageViewNormal;
            ImageView imageViewNormal = ViewBindings.findChildViewById(rootView, id);
            if (imageViewNormal == null) break missingId;

            id = R.id.imageViewSupplier;
            ImageView imageViewSupplier = ViewBindings.findChildViewById(rootView, id);
            if (imageViewSupplier == null) break missingId;

            id = R.id.textViewMineShop;
            TextView textViewMineShop = ViewBindings.findChildViewById(rootView, id);
            if (textViewMineShop == null) break missingId;

            id = R.id.textViewMineSupplier;
            TextView textViewMineSupplier = ViewBindings.findChildViewById(rootView, id);
            if (textViewMineSupplier == null) break missingId;

            id = R.id.textViewNormal;
            TextView textViewNormal = ViewBindings.findChildViewById(rootView, id);
            if (textViewNormal == null) break missingId;

            id = R.id.textViewNormalTip;
            TextView textViewNormalTip = ViewBindings.findChildViewById(rootView, id);
            if (textViewNormalTip == null) break missingId;

            id = R.id.textViewSelectTitle;
            TextView textViewSelectTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewSelectTitle == null) break missingId;

            id = R.id.textViewSupplier;
            TextView textViewSupplier = ViewBindings.findChildViewById(rootView, id);
            if (textViewSupplier == null) break missingId;

            id = R.id.textViewSupplierTip;
            TextView textViewSupplierTip = ViewBindings.findChildViewById(rootView, id);
            if (textViewSupplierTip == null) break missingId;

            id = R.id.topAppbar;
            MaterialToolbar topAppbar = ViewBindings.findChildViewById(rootView, id);
            if (topAppbar == null) break missingId;

            // Reached only when all fourteen lookups found a view.
            return new FragmentRegisterStoreBinding((CoordinatorLayout) rootView, appBarLayout,
                    imageViewArrowNormal, imageViewArrowSupplier, imageViewLogo, imageViewNormal,
                    imageViewSupplier, textViewMineShop, textViewMineSupplier, textViewNormal,
                    textViewNormalTip, textViewSelectTitle, textViewSupplier, textViewSupplierTip,
                    topAppbar);
        }
        // Converts the numeric id to its full resource name, in package:id/name form, so the
        // message names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
