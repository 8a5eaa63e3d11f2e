/*
 * Connects the activity's fields to the views in its layout and wires the title-back click. The
 * two-argument constructor finds each required view by id under the given root, checks its type,
 * stores it on the target, and gives the title-back view a debouncing listener that calls
 * finishes(). unbind() reverses every step: it nulls each field, removes the listener and drops
 * the target. It may run only once, because a second call finds the target already cleared and
 * throws. The one-argument constructor searches the window's decor view, so the activity's content
 * view must be set before it runs.
 */
package com.alrezo.ui.main.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class VerityMessageListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind(), which is how a repeated unbind()
   * is detected.
   */
  private VerityMessageListActivity target;

  /**
   * Kept only so unbind() can remove the click listener it set on this view.
   */
  private View titleBackView;

  @UiThread
  public VerityMessageListActivity_ViewBinding(VerityMessageListActivity target) {
    // Searches the whole window, so every id bound below must already be in the activity's
    // inflated layout, or the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerityMessageListActivity_ViewBinding(final VerityMessageListActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception raised when the id is missing from
    // source.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'finishes'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // next main-thread post, so a quick double tap calls finishes() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishes();
      }
    });
    // Each remaining lookup finds the view by id and checks its class in one step, throwing with
    // the quoted field name if either check fails.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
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
    target.activityAddUserList = Utils.findRequiredViewAsType(source, R.id.activity_add_user_list, "field 'activityAddUserList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerityMessageListActivity target = this.target;
    // Guards against unbinding twice; the second call fails here instead of nulling fields on a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the guard above.
    this.target = null;

    // Dropping these references lets the views be released even while the activity object is still
    // reachable.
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

    // The anonymous listener holds target, so removing it keeps the view from keeping the activity
    // reachable.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
