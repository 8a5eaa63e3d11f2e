/*
 * Binds the invite-friends screen's widgets into fields of its activity and wires the back and
 * right title views to the activity's back() and make() methods. The constructors look up each
 * view by id and fail if one is absent or of the wrong type. unbind() later clears those fields
 * and detaches both listeners, and may be called only once.
 */
package com.alrezo.tornado.ui.main.home.dignchuangliving.dingchuang;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.ContactsListView;

public class InviteFriendsToWindowActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind() sets it to null, which is how a second unbind() call is
     * detected.
     */
    private InviteFriendsToWindowActivity target;

    /**
     * Kept so unbind() can remove the click listener attached in the constructor.
     */
    private View titleBackView;
    private View titleRightView;

    public InviteFriendsToWindowActivity_ViewBinding(InviteFriendsToWindowActivity target) {
        // Uses the window's decor view as the search root, so every bound id must be somewhere in
        // the activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    public InviteFriendsToWindowActivity_ViewBinding(final InviteFriendsToWindowActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        titleBackView = view;
        // DebouncingOnClickListener ignores repeated clicks that arrive before it re-enables
        // itself, so a fast double tap does not run back() twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'make'");
        target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
        titleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.make();
            }
        });
        target.etxtSearch = Utils.findRequiredViewAsType(source, R.id.etxt_search, "field 'etxtSearch'", EditText.class);
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
        target.contactview = Utils.findRequiredViewAsType(source, R.id.contactview, "field 'contactview'", ContactsListView.class);
    }

    @Override
    public void unbind() {
        InviteFriendsToWindowActivity target = this.target;
        // Guards against a second call, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleCenter = null;
        target.titleRight = null;
        target.etxtSearch = null;
        target.searchLayout = null;
        target.contactview = null;

        // Listeners are removed before the view references are dropped, because these fields are
        // the only way to reach the views.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        titleRightView.setOnClickListener(null);
        titleRightView = null;
    }
}
