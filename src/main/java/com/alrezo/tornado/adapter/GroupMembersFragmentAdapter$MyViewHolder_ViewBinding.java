/*
 * Looks up the five views of a group-member row by id inside the inflated source view. Each one is
 * cast to its expected type and stored in the matching holder field, and unbind later nulls those
 * fields. The holder's constructor triggers this binding through ButterKnife.bind, so the fields
 * are filled before onBindViewHolder reads them.
 */
package com.alrezo.tornado.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.RoundImageView;

public class GroupMembersFragmentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GroupMembersFragmentAdapter.MyViewHolder target;

  public GroupMembersFragmentAdapter$MyViewHolder_ViewBinding(
      GroupMembersFragmentAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or the view has another type, and the
    // quoted field name is used in that error.
    target.iviewAvatar = Utils.findRequiredViewAsType(source, R.id.iview_avatar, "field 'iviewAvatar'", RoundImageView.class);
    target.txtNickname = Utils.findRequiredViewAsType(source, R.id.txt_nickname, "field 'txtNickname'", TextView.class);
    target.iviewIsFriend = Utils.findRequiredViewAsType(source, R.id.iview_is_friend, "field 'iviewIsFriend'", ImageView.class);
    target.iviewIsMute = Utils.findRequiredViewAsType(source, R.id.iview_is_mute, "field 'iviewIsMute'", ImageView.class);
    target.rlayoutItem = Utils.findRequiredViewAsType(source, R.id.rlayout_item, "field 'rlayoutItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GroupMembersFragmentAdapter.MyViewHolder target = this.target;
    // Unbinding works once only; target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iviewAvatar = null;
    target.txtNickname = null;
    target.iviewIsFriend = null;
    target.iviewIsMute = null;
    target.rlayoutItem = null;
  }
}
