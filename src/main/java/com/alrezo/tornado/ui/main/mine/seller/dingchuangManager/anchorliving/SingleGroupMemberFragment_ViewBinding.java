/*
 * Binds the views of a SingleGroupMemberFragment layout to the fragment's fields. Clicks on the
 * close, mute, remove and add-friend views are routed to the fragment's click method through
 * debouncing listeners. The constructor looks each view up inside the given source view and keeps
 * a reference to every clickable one, so that unbind can detach their listeners. unbind clears the
 * fragment's fields and may run only once per binding.
 */
package com.alrezo.tornado.ui.main.mine.seller.dingchuangManager.anchorliving;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class SingleGroupMemberFragment_ViewBinding implements Unbinder {
  private SingleGroupMemberFragment target;

  /**
   * These are kept only so unbind can remove the click listeners; the avatar and nickname views
   * have no such field because nothing listens on them.
   */
  private View closeViewRef;
  private View muteViewRef;
  private View removeViewRef;
  private View addFriendViewRef;

  public SingleGroupMemberFragment_ViewBinding(final SingleGroupMemberFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iview_close, "field 'iviewClose' and method 'click'");
    target.iviewClose = Utils.castView(view, R.id.iview_close, "field 'iviewClose'", ImageView.class);
    closeViewRef = view;
    // The debouncing listener suppresses a rapid repeat tap, so a double tap does not call click
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.iviewAvatar = Utils.findRequiredViewAsType(source, R.id.iview_avatar, "field 'iviewAvatar'", ImageView.class);
    target.txtNickname = Utils.findRequiredViewAsType(source, R.id.txt_nickname, "field 'txtNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_mute, "field 'txtMute' and method 'click'");
    target.txtMute = Utils.castView(view, R.id.txt_mute, "field 'txtMute'", TextView.class);
    muteViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_remove, "field 'txtRemove' and method 'click'");
    target.txtRemove = Utils.castView(view, R.id.txt_remove, "field 'txtRemove'", TextView.class);
    removeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_add_friend, "field 'txtAddFriend' and method 'click'");
    target.txtAddFriend = Utils.castView(view, R.id.txt_add_friend, "field 'txtAddFriend'", TextView.class);
    addFriendViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SingleGroupMemberFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iviewClose = null;
    target.iviewAvatar = null;
    target.txtNickname = null;
    target.txtMute = null;
    target.txtRemove = null;
    target.txtAddFriend = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that capture the fragment.
    closeViewRef.setOnClickListener(null);
    closeViewRef = null;
    muteViewRef.setOnClickListener(null);
    muteViewRef = null;
    removeViewRef.setOnClickListener(null);
    removeViewRef = null;
    addFriendViewRef.setOnClickListener(null);
    addFriendViewRef = null;
  }
}
