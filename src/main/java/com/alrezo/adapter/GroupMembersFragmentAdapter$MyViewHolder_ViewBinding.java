/*
 * Binds the five view fields of a GroupMembersFragmentAdapter.MyViewHolder to the avatar,
 * nickname, friend and mute icons, and item container in an item view, then clears them on unbind.
 * Each lookup fails with a message naming the field when the id is missing or the view has the
 * wrong type. The constructor must run before the holder is used. After unbind the holder's fields
 * are null again.
 */
package com.alrezo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.view.RoundImageView;

public class GroupMembersFragmentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GroupMembersFragmentAdapter.MyViewHolder target;

  @UiThread
  public GroupMembersFragmentAdapter$MyViewHolder_ViewBinding(GroupMembersFragmentAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.iviewAvatar = Utils.findRequiredViewAsType(source, R.id.iview_avatar, "field 'iviewAvatar'", RoundImageView.class);
    target.txtNickname = Utils.findRequiredViewAsType(source, R.id.txt_nickname, "field 'txtNickname'", TextView.class);
    target.iviewIsFriend = Utils.findRequiredViewAsType(source, R.id.iview_is_friend, "field 'iviewIsFriend'", ImageView.class);
    target.iviewIsMute = Utils.findRequiredViewAsType(source, R.id.iview_is_mute, "field 'iviewIsMute'", ImageView.class);
    target.rlayoutItem = Utils.findRequiredViewAsType(source, R.id.rlayout_item, "field 'rlayoutItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMembersFragmentAdapter.MyViewHolder target = this.target;
    // Calling unbind twice throws here, because the first call has already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iviewAvatar = null;
    target.txtNickname = null;
    target.iviewIsFriend = null;
    target.iviewIsMute = null;
    target.rlayoutItem = null;
  }
}
