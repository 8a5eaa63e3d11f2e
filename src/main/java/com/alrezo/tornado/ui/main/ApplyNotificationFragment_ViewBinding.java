/*
 * Binds an ApplyNotificationFragment's views from a given root view into the fragment's fields,
 * and routes clicks on the add-user-list row to jumpVerityMessageListActivity. The constructor
 * does every lookup at once. unbind must then run once to null those fields and detach the
 * listener.
 */
package com.alrezo.tornado.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class ApplyNotificationFragment_ViewBinding implements Unbinder {
  private ApplyNotificationFragment target;

  /**
   * Kept apart from target.addUserList so unbind can still detach the click listener after the
   * fragment's fields are cleared.
   */
  private View addUserListView;

  public ApplyNotificationFragment_ViewBinding(final ApplyNotificationFragment target,
      View source) {
    this.target = target;

    View view;
    target.numbers = Utils.findRequiredViewAsType(source, R.id.numbers, "field 'numbers'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_user_list, "field 'addUserList' and method 'jumpVerityMessageListActivity'");
    target.addUserList = Utils.castView(view, R.id.add_user_list, "field 'addUserList'", LinearLayout.class);
    addUserListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpVerityMessageListActivity();
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ApplyNotificationFragment target = this.target;
    // A second unbind call fails here because the first one already nulled the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numbers = null;
    target.addUserList = null;
    target.layout = null;

    addUserListView.setOnClickListener(null);
    addUserListView = null;
  }
}
