/*
 * Binds MessageManagerActivity's single rlayoutContent field to its layout view. No click
 * listeners are set, so unbind only guards against a repeated call and nulls that field.
 */
package com.alrezo.ui.main.commom.messagemanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class MessageManagerActivity_ViewBinding implements Unbinder {
  private MessageManagerActivity target;

  @UiThread
  public MessageManagerActivity_ViewBinding(MessageManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if rlayout_content is missing or is not a RelativeLayout.
   */
  @UiThread
  public MessageManagerActivity_ViewBinding(MessageManagerActivity target, View source) {
    this.target = target;

    target.rlayoutContent = Utils.findRequiredViewAsType(source, R.id.rlayout_content, "field 'rlayoutContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlayoutContent = null;
  }
}
