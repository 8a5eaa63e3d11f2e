/*
 * Connects the invite screen's title bar, search box and contact list to the activity's fields,
 * and routes taps on the back and confirm views to back and make. Each id must be present under
 * the search root, or binding throws. unbind clears the fields and listeners exactly once.
 */
package com.alrezo.ui.main.home.dignchuangliving.dingchuang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.view.ContactsListView;

public class InviteFriendsToWindowActivity_ViewBinding implements Unbinder {
  /**
   * A null value marks the bindings as cleared, which the unbind guard checks.
   */
  private InviteFriendsToWindowActivity target;

  /**
   * Kept only so that unbind can detach the listener from the back view.
   */
  private View titleBackView;

  private View titleRightView;

  @UiThread
  public InviteFriendsToWindowActivity_ViewBinding(InviteFriendsToWindowActivity target) {
    // Searches the activity's whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendsToWindowActivity_ViewBinding(final InviteFriendsToWindowActivity target,
      View source) {
    this.target = target;

    View view;
    // The back view becomes both a field and a debounced trigger for back.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    // A tap on the title's right text runs make, which sends the invitations.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'make'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.make();
      }
    });
    // These views have no click handlers, so no references to them are kept here.
    target.etxtSearch = Utils.findRequiredViewAsType(source, R.id.etxt_search, "field 'etxtSearch'", EditText.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.contactview = Utils.findRequiredViewAsType(source, R.id.contactview, "field 'contactview'", ContactsListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendsToWindowActivity target = this.target;
    // A second unbind throws instead of touching listener views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.etxtSearch = null;
    target.searchLayout = null;
    target.contactview = null;

    // Detaching both listeners drops the references they captured to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
