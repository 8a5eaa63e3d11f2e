/*
 * Wires SingleGroupMemberFragment's six bound views by ID when ButterKnife.bind runs. Clicks on
 * the close image and on the mute, remove and add-friend texts go to click, which tells them apart
 * by view ID. unbind clears every field and listener, and each required lookup throws
 * IllegalStateException naming the field when its view is missing.
 */
package com.alrezo.ui.main.mine.seller.dingchuangManager.anchorliving;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
   * The four clickable views are kept only so unbind can remove their listeners; the avatar and
   * nickname need none.
   */
  private View iviewCloseView;

  private View txtMuteView;

  private View txtRemoveView;

  private View txtAddFriendView;

  @UiThread
  public SingleGroupMemberFragment_ViewBinding(final SingleGroupMemberFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message if the view is absent or of the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.iview_close, "field 'iviewClose' and method 'click'");
    target.iviewClose = Utils.castView(view, R.id.iview_close, "field 'iviewClose'", ImageView.class);
    iviewCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so click can switch on its ID.
        target.click(p0);
      }
    });
    target.iviewAvatar = Utils.findRequiredViewAsType(source, R.id.iview_avatar, "field 'iviewAvatar'", ImageView.class);
    target.txtNickname = Utils.findRequiredViewAsType(source, R.id.txt_nickname, "field 'txtNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_mute, "field 'txtMute' and method 'click'");
    target.txtMute = Utils.castView(view, R.id.txt_mute, "field 'txtMute'", TextView.class);
    txtMuteView = view;
    // Each clickable view gets its own debouncing listener, but they share one debounce flag, so a
    // quick second tap on any of them is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_remove, "field 'txtRemove' and method 'click'");
    target.txtRemove = Utils.castView(view, R.id.txt_remove, "field 'txtRemove'", TextView.class);
    txtRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_add_friend, "field 'txtAddFriend' and method 'click'");
    target.txtAddFriend = Utils.castView(view, R.id.txt_add_friend, "field 'txtAddFriend'", TextView.class);
    txtAddFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleGroupMemberFragment target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iviewClose = null;
    target.iviewAvatar = null;
    target.txtNickname = null;
    target.txtMute = null;
    target.txtRemove = null;
    target.txtAddFriend = null;

    // Detaching the listeners lets the views drop their references to this binding and the
    // fragment.
    iviewCloseView.setOnClickListener(null);
    iviewCloseView = null;
    txtMuteView.setOnClickListener(null);
    txtMuteView = null;
    txtRemoveView.setOnClickListener(null);
    txtRemoveView = null;
    txtAddFriendView.setOnClickListener(null);
    txtAddFriendView = null;
  }
}
