/*
 * Binds the fragment_room_list layout's RecyclerView, PageRefreshLayout, tip LinearLayout and
 * action TextView to typed final fields. inflate builds the tree and passes it to bind, which
 * finds four children by id and throws on the first missing one. bind uses the root view itself,
 * cast to ConstraintLayout, as both rootView and concentrator.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.drake.brv.PageRefreshLayout;
import com.alrezo.tornado.R;

public final class FragmentRoomListBinding implements ViewBinding {

    /**
     * Same object as concentrator; both come from the one cast in bind.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout concentrator;

    public final LinearLayout linearLayoutTip;

    public final RecyclerView recyclerView;

    public final PageRefreshLayout refreshLayout;

    public final TextView textViewAction;

    private FragmentRoomListBinding(ConstraintLayout rootView,
                                    ConstraintLayout concentrator,
                                    LinearLayout linearLayoutTip,
                                    RecyclerView recyclerView,
                                    PageRefreshLayout refreshLayout,
                                    TextView textViewAction) {
        this.rootView = rootView;
        this.concentrator = concentrator;
        this.linearLayoutTip = linearLayoutTip;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.textViewAction = textViewAction;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRoomListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoomListBinding inflate(@NonNull LayoutInflater inflater,
                                                  ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns this layout's root for bind; attachToParent
        // true with a null parent throws NullPointerException at addView.
        View view = inflater.inflate(R.layout.fragment_room_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentRoomListBinding bind(@NonNull View rootView) {
        // id holds the id of the lookup in progress, and a break carries it to the message below.
        // That message names the first missing view in the order linearLayoutTip, recyclerView,
        // refreshLayout, textViewAction.
        int id;
        missingId:
        {
            // concentrator is the root rather than a looked-up child, so it can never be reported
            // missing. A root of another class throws ClassCastException here, before any lookup
            // runs.
            ConstraintLayout concentrator = (ConstraintLayout) rootView;
            id = R.id.linearLayoutTip;
            LinearLayout linearLayoutTip = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutTip == null) break missingId;

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missingId;

            id = R.id.refreshLayout;
            PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) break missingId;

            id = R.id.textViewAction;
            TextView textViewAction = ViewBindings.findChildViewById(rootView, id);
            if (textViewAction == null) break missingId;

            // The root is passed twice: once as rootView for getRoot and once as the public
            // concentrator field.
            return new FragmentRoomListBinding(concentrator, concentrator, linearLayoutTip,
                    recyclerView, refreshLayout, textViewAction);
        }
        // Resolves the id to its package:id/name resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
