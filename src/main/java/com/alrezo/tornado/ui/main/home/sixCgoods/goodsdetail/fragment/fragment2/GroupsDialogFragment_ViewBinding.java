/*
 * Binds four views of the groups dialog into the target fragment and wires the close icon so that
 * a click calls the fragment's clickClose. The close view is also kept in a field of this binding,
 * because unbind needs it to detach the listener. The other three views are held only by the
 * fragment.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class GroupsDialogFragment_ViewBinding implements Unbinder {
  private GroupsDialogFragment target;

  /**
   * Kept only so that unbind can detach the click listener from the close view.
   */
  private View view7f0a0847;

  public GroupsDialogFragment_ViewBinding(final GroupsDialogFragment target, View source) {
    this.target = target;

    target.rcviewContent = Utils.findRequiredViewAsType(source, R.id.rcview_content, "field 'rcviewContent'", SwipeRecyclerView.class);
    // Found as a plain View first and cast afterwards, because the uncast view is needed both for
    // the listener and for the field above.
    View view = Utils.findRequiredView(source, R.id.iview_close, "field 'iviewClose' and method 'clickClose'");
    target.iviewClose = Utils.castView(view, R.id.iview_close, "field 'iviewClose'", ImageView.class);
    view7f0a0847 = view;
    // The debouncing listener drops taps that arrive before it re-enables itself, so a quick
    // double tap calls clickClose once.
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
  public void unbind() {
    GroupsDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcviewContent = null;
    target.iviewClose = null;
    target.rlayoutTitle = null;
    target.mTextViewOnlyShowFive = null;

    // Removing the listener matters because it captures target directly rather than through
    // this.target. Left attached, it would still call clickClose after unbind.
    view7f0a0847.setOnClickListener(null);
    view7f0a0847 = null;
  }
}
