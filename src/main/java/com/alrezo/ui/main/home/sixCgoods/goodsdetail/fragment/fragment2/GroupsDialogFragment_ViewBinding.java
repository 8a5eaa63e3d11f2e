/*
 * Connects a GroupsDialogFragment to its layout: the constructor fills its four view fields and
 * wires the close icon to clickClose, and unbind undoes both.
 */
package com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class GroupsDialogFragment_ViewBinding implements Unbinder {
  private GroupsDialogFragment target;

  /**
   * Keeps the close icon so that unbind can remove its click listener.
   */
  private View view2131297388;

  @UiThread
  public GroupsDialogFragment_ViewBinding(final GroupsDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or is not a SwipeMenuRecyclerView.
    target.rcviewContent = Utils.findRequiredViewAsType(source, R.id.rcview_content, "field 'rcviewContent'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iview_close, "field 'iviewClose' and method 'clickClose'");
    target.iviewClose = Utils.castView(view, R.id.iview_close, "field 'iviewClose'", ImageView.class);
    view2131297388 = view;
    // Debounced, so a rapid double tap on the close icon calls clickClose only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
    target.rlayoutTitle = Utils.findRequiredViewAsType(source, R.id.rlayout_title, "field 'rlayoutTitle'", RelativeLayout.class);
    target.mTextViewOnlyShowFive = Utils.findRequiredViewAsType(source, R.id.text_view_only_show_five, "field 'mTextViewOnlyShowFive'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupsDialogFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcviewContent = null;
    target.iviewClose = null;
    target.rlayoutTitle = null;
    target.mTextViewOnlyShowFive = null;

    view2131297388.setOnClickListener(null);
    view2131297388 = null;
  }
}
