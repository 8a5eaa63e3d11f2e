/*
 * Binds the fragment_emoji_top layout, whose LinearLayout root holds a CirclePointIndicatorView,
 * tv_default, tv_recent and a ViewPager. Both inflate overloads build the view tree and then call
 * bind, which either returns a binding with all four fields set or throws.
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

public final class FragmentEmojiTopBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CirclePointIndicatorView circlePointIndicatorView;
    public final TextView tvDefault;
    public final TextView tvRecent;
    public final ViewPager vpEmoji;

    private FragmentEmojiTopBinding(LinearLayout rootView, CirclePointIndicatorView circlePointIndicatorView, TextView tvDefault, TextView tvRecent, ViewPager vpEmoji) {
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

    /**
     * Passes a null parent with attachToParent false, so the view is neither attached nor given a
     * container's layout parameters.
     */
    public static FragmentEmojiTopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEmojiTopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; when attaching is requested, addView does it, and
        // that call needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_emoji_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentEmojiTopBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each failed lookup exits the block at once, so later ids are not searched. If only
        // vp_emoji is absent, the first three lookups succeed and the error reports vp_emoji.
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

            // Fails with ClassCastException when the root is not a LinearLayout.
            return new FragmentEmojiTopBinding((LinearLayout) rootView, circlePointIndicatorView,
                    tvDefault, tvRecent, vpEmoji);
        }
        // getResourceName turns the integer id into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
