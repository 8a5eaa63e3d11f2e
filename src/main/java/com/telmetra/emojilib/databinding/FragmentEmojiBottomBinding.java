/*
 * Wraps the fragment_emoji_bottom layout, a LinearLayout root holding an indicator, two text views
 * and a view pager, and exposes those children as public fields. Both inflate overloads end in
 * bind, and bind finds every child before it builds the instance, so no field of a returned
 * binding is null.
 */
package com.telmetra.emojilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.telmetra.emojilib.R;
import com.telmetra.emojilib.view.CirclePointIndicatorView;

public final class FragmentEmojiBottomBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CirclePointIndicatorView circlePointIndicatorView;
    public final TextView tvDefault;
    public final TextView tvRecent;
    public final ViewPager vpEmoji;

    private FragmentEmojiBottomBinding(LinearLayout rootView, CirclePointIndicatorView circlePointIndicatorView, TextView tvDefault, TextView tvRecent, ViewPager vpEmoji) {
        this.rootView = rootView;
        this.circlePointIndicatorView = circlePointIndicatorView;
        this.tvDefault = tvDefault;
        this.tvRecent = tvRecent;
        this.vpEmoji = vpEmoji;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentEmojiBottomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent is dereferenced, so it must not be null.
     */
    public static FragmentEmojiBottomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding the view afterwards lets parent supply layout parameters,
        // while the view is attached only when the caller asks for it.
        View root = inflater.inflate(R.layout.fragment_emoji_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentEmojiBottomBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Lookups run in field order, and the first absent view breaks out of the block. For
        // example, if tv_default is missing, id stays R.id.tv_default and the message ends with
        // that resource's name.
        missingId: {
            id = R.id.circle_point_indicator_view;
            CirclePointIndicatorView circlePointIndicatorView = ViewBindings.findChildViewById(rootView, id);
            if (circlePointIndicatorView == null) {
                break missingId;
            }

            id = R.id.tv_default;
            TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
            if (tvDefault == null) {
                break missingId;
            }

            id = R.id.tv_recent;
            TextView tvRecent = ViewBindings.findChildViewById(rootView, id);
            if (tvRecent == null) {
                break missingId;
            }

            id = R.id.vp_emoji;
            ViewPager vpEmoji = ViewBindings.findChildViewById(rootView, id);
            if (vpEmoji == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new FragmentEmojiBottomBinding((LinearLayout) rootView, circlePointIndicatorView,
                    tvDefault, tvRecent, vpEmoji);
        }
        // This point is reached only through a break, so id names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
