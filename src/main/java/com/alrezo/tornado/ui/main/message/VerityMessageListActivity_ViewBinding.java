/*
 * Binds VerityMessageListActivity's title bar, six RecyclerView and LinearLayout pairs for friend
 * and group requests that were added, agreed or rejected, and an outer LinearLayout. Only the back
 * button gets a click handler, which calls finishes. titleRight is bound as a field without a
 * listener. unbind clears all seventeen fields and the one listener, and it throws if called a
 * second time.
 */
package com.alrezo.tornado.ui.main.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class VerityMessageListActivity_ViewBinding implements Unbinder {
    private VerityMessageListActivity target;

    /**
     * Kept only so that unbind can detach the back button's listener, which holds the activity.
     */
    private View viewTitleBack;

    public VerityMessageListActivity_ViewBinding(VerityMessageListActivity target) {
        // Uses the window's decor view as the search root, so setContentView must have run before
        // this constructor or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public VerityMessageListActivity_ViewBinding(final VerityMessageListActivity target, View source) {
        this.target = target;

        View view;
        // The view is found once as a plain View, cast for the titleBack field and reused for the
        // listener. A missing id throws with this text naming both bindings.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'finishes'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        viewTitleBack = view;
        // The debouncing listener ignores a rapid second tap rather than calling finishes again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishes();
            }
        });
        target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
        target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
        // Unlike titleBack, titleRight gets no listener here, so taps on it are not routed by this
        // binding.
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
        // From here the lookups come in RecyclerView and LinearLayout pairs, one pair for each
        // request kind. Adding a kind needs a field on the activity, a lookup here and a matching
        // null in unbind.
        target.rcviewAddfriend = Utils.findRequiredViewAsType(source, R.id.rcview_addfriend, "field 'rcviewAddfriend'", RecyclerView.class);
        target.llayoutAddfriendList = Utils.findRequiredViewAsType(source, R.id.llayout_addfriend_list, "field 'llayoutAddfriendList'", LinearLayout.class);
        target.rcviewAgreefriendapply = Utils.findRequiredViewAsType(source, R.id.rcview_agreefriendapply, "field 'rcviewAgreefriendapply'", RecyclerView.class);
        target.llayoutAgreefriendapplyList = Utils.findRequiredViewAsType(source, R.id.llayout_agreefriendapply_list, "field 'llayoutAgreefriendapplyList'", LinearLayout.class);
        target.rcviewRejectfriendapply = Utils.findRequiredViewAsType(source, R.id.rcview_rejectfriendapply, "field 'rcviewRejectfriendapply'", RecyclerView.class);
        target.llayoutRejectfriendapplyList = Utils.findRequiredViewAsType(source, R.id.llayout_rejectfriendapply_list, "field 'llayoutRejectfriendapplyList'", LinearLayout.class);
        target.rcviewAddgroud = Utils.findRequiredViewAsType(source, R.id.rcview_addgroud, "field 'rcviewAddgroud'", RecyclerView.class);
        target.llayoutAddgroudList = Utils.findRequiredViewAsType(source, R.id.llayout_addgroud_list, "field 'llayoutAddgroudList'", LinearLayout.class);
        target.rcviewAgreegroudapply = Utils.findRequiredViewAsType(source, R.id.rcview_agreegroudapply, "field 'rcviewAgreegroudapply'", RecyclerView.class);
        target.llayoutAgreegroudapplyList = Utils.findRequiredViewAsType(source, R.id.llayout_agreegroudapply_list, "field 'llayoutAgreegroudapplyList'", LinearLayout.class);
        target.rcviewRejectgroudapply = Utils.findRequiredViewAsType(source, R.id.rcview_rejectgroudapply, "field 'rcviewRejectgroudapply'", RecyclerView.class);
        target.llayoutRejectgroudapplyList = Utils.findRequiredViewAsType(source, R.id.llayout_rejectgroudapply_list, "field 'llayoutRejectgroudapplyList'", LinearLayout.class);
        // This is the last required lookup. Any failure earlier in the sequence throws before this
        // point and leaves the already assigned fields set.
        target.activityAddUserList = Utils.findRequiredViewAsType(source, R.id.activity_add_user_list, "field 'activityAddUserList'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        VerityMessageListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind fail at the check above.
        this.target = null;

        target.titleBack = null;
        target.titleCenter = null;
        target.imgTitleRight = null;
        target.titleRight = null;
        target.rcviewAddfriend = null;
        target.llayoutAddfriendList = null;
        target.rcviewAgreefriendapply = null;
        target.llayoutAgreefriendapplyList = null;
        target.rcviewRejectfriendapply = null;
        target.llayoutRejectfriendapplyList = null;
        target.rcviewAddgroud = null;
        target.llayoutAddgroudList = null;
        target.rcviewAgreegroudapply = null;
        target.llayoutAgreegroudapplyList = null;
        target.rcviewRejectgroudapply = null;
        target.llayoutRejectgroudapplyList = null;
        target.activityAddUserList = null;

        // Only one listener is removed, matching the single setOnClickListener call in the
        // constructor.
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
    }
}
