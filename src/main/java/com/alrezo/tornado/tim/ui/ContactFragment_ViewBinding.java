/*
 * Connects ContactFragment's annotated view fields to views in an inflated layout and later clears
 * them. The constructor looks up each view by id in source and casts it to the field's type,
 * failing when one is missing or of another class. A single unbind then sets every field back to
 * null.
 */
package com.alrezo.tornado.tim.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.StickyNestedScrollView;

public class ContactFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as released.
   */
  private ContactFragment target;

  public ContactFragment_ViewBinding(ContactFragment target, View source) {
    this.target = target;

    target.mBtnNewFriend = Utils.findRequiredViewAsType(source, R.id.btnNewFriend, "field 'mBtnNewFriend'", LinearLayout.class);
    target.mBtnPublicGroup = Utils.findRequiredViewAsType(source, R.id.btnPublicGroup, "field 'mBtnPublicGroup'", LinearLayout.class);
    target.mBtnPrivateGroup = Utils.findRequiredViewAsType(source, R.id.btnPrivateGroup, "field 'mBtnPrivateGroup'", LinearLayout.class);
    target.mBtnChatroom = Utils.findRequiredViewAsType(source, R.id.btnChatroom, "field 'mBtnChatroom'", LinearLayout.class);
    target.mTextViewBlackList = Utils.findRequiredViewAsType(source, R.id.text_view_black_list, "field 'mTextViewBlackList'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mNavScrollView = Utils.findRequiredViewAsType(source, R.id.nav_scroll_view, "field 'mNavScrollView'", StickyNestedScrollView.class);
    target.mLinearLayoutContact = Utils.findRequiredViewAsType(source, R.id.linear_layout_contact, "field 'mLinearLayoutContact'", LinearLayout.class);
    target.mTextViewFriendCount = Utils.findRequiredViewAsType(source, R.id.text_view_friend_count, "field 'mTextViewFriendCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactFragment target = this.target;
    // A second unbind fails here instead of doing nothing; clearing target first makes this check
    // hold for every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its view is destroyed.
    target.mBtnNewFriend = null;
    target.mBtnPublicGroup = null;
    target.mBtnPrivateGroup = null;
    target.mBtnChatroom = null;
    target.mTextViewBlackList = null;
    target.mRecyclerView = null;
    target.mNavScrollView = null;
    target.mLinearLayoutContact = null;
    target.mTextViewFriendCount = null;
  }
}
