/*
 * Binds MainActivity's view fields to the views with matching ids under a root view, and clears
 * them again on unbind. Binding runs once, in a constructor, and every lookup is required, so a
 * missing id or a wrong view type fails the whole binding. The one-argument constructor searches
 * the window's decor view, so the activity's content view must already be set. unbind can run only
 * once per binder.
 */
package com.alrezo.tornado.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.MyViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the root of the whole window, so it contains the content view and every id
    // looked up below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent under
    // source or the view is not of the given class.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", MyViewPager.class);
    target.homeOneImg = Utils.findRequiredViewAsType(source, R.id.home_one_img, "field 'homeOneImg'", ImageView.class);
    target.homeTwoImg = Utils.findRequiredViewAsType(source, R.id.home_two_img, "field 'homeTwoImg'", ImageView.class);
    target.homeThreeImg = Utils.findRequiredViewAsType(source, R.id.home_three_img, "field 'homeThreeImg'", ImageView.class);
    target.homeFoureImg = Utils.findRequiredViewAsType(source, R.id.home_four_img, "field 'homeFoureImg'", ImageView.class);
    target.homeFive = Utils.findRequiredViewAsType(source, R.id.home_five, "field 'homeFive'", RelativeLayout.class);
    target.mImageViewSmall = Utils.findRequiredViewAsType(source, R.id.image_view_small, "field 'mImageViewSmall'", ImageView.class);
    target.unreadMsgNumberMessage = Utils.findRequiredViewAsType(source, R.id.unread_msg_number_message, "field 'unreadMsgNumberMessage'", TextView.class);
    target.mUnreadMsgNumberShoppingCart = Utils.findRequiredViewAsType(source, R.id.unread_msg_number_shopping_cart, "field 'mUnreadMsgNumberShoppingCart'", TextView.class);
    target.mHomeFiveImg0 = Utils.findRequiredViewAsType(source, R.id.home_five_img0, "field 'mHomeFiveImg0'", ImageView.class);
    // Kept as a plain View with no cast, so any view type is accepted for this id.
    target.mViewBottomBarBackground = Utils.findRequiredView(source, R.id.view_bottom_bar_background, "field 'mViewBottomBarBackground'");
    target.mTextViewBadgeMine = Utils.findRequiredViewAsType(source, R.id.text_view_badge_mine, "field 'mTextViewBadgeMine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second unbind hits the check above and throws
    // instead of running again.
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mViewPager = null;
    target.homeOneImg = null;
    target.homeTwoImg = null;
    target.homeThreeImg = null;
    target.homeFoureImg = null;
    target.homeFive = null;
    target.mImageViewSmall = null;
    target.unreadMsgNumberMessage = null;
    target.mUnreadMsgNumberShoppingCart = null;
    target.mHomeFiveImg0 = null;
    target.mViewBottomBarBackground = null;
    target.mTextViewBadgeMine = null;
  }
}
