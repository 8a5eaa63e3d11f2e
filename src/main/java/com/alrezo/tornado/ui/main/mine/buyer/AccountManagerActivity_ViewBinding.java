/*
 * Wires the account-settings screen's views into an AccountManagerActivity and hooks its
 * change-phone row to the activity's changePhone method. The constructor resolves every view from
 * a root, defaulting to the window's decor view, and attaches one debounced click listener. unbind
 * then reverses this: it nulls each field, detaches that listener, and makes any later unbind call
 * throw.
 */
package com.alrezo.tornado.ui.main.mine.buyer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import carbon.widget.ImageView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.RoundImageView;
import com.alrezo.tornado.view.TemplateTitleBar;

public class AccountManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; a null here marks the bindings as
   * cleared.
   */
  private AccountManagerActivity target;

  /**
   * The raw change-phone view is kept separately so unbind can remove its listener after the
   * activity's own field has been nulled.
   */
  private View rlayoutChangePhoneView;

  /**
   * Searches the whole window by using the decor view as the root, so it only works once the
   * activity's content view has been set.
   */
  public AccountManagerActivity_ViewBinding(AccountManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountManagerActivity_ViewBinding(final AccountManagerActivity target, View source) {
    this.target = target;

    View view;
    target.imgPortrait = Utils.findRequiredViewAsType(source, R.id.img_portrait, "field 'imgPortrait'", RoundImageView.class);
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", TextView.class);
    // imgEditname is typed as carbon.widget.ImageView through the import, while imgBoy, imgGirl
    // and mImageViewInviteSubscript below use the fully qualified android.widget.ImageView, so the
    // layout must use the matching class for each id or the lookup fails.
    target.imgEditname = Utils.findRequiredViewAsType(source, R.id.img_editname, "field 'imgEditname'", ImageView.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'nameLayout'", LinearLayout.class);
    target.acountUser = Utils.findRequiredViewAsType(source, R.id.acount_user, "field 'acountUser'", TextView.class);
    target.imgBoy = Utils.findRequiredViewAsType(source, R.id.img_boy, "field 'imgBoy'", android.widget.ImageView.class);
    target.imgGirl = Utils.findRequiredViewAsType(source, R.id.img_girl, "field 'imgGirl'", android.widget.ImageView.class);
    target.boyAndGirlLayout = Utils.findRequiredViewAsType(source, R.id.boy_and_girl_layout, "field 'boyAndGirlLayout'", LinearLayout.class);
    target.rlayoutQrCard = Utils.findRequiredViewAsType(source, R.id.rlayout_qr_card, "field 'rlayoutQrCard'", RelativeLayout.class);
    target.acount = Utils.findRequiredViewAsType(source, R.id.acount, "field 'acount'", TextView.class);
    target.txtWeixinTip = Utils.findRequiredViewAsType(source, R.id.txt_weixin_tip, "field 'txtWeixinTip'", TextView.class);
    target.txtWexinName = Utils.findRequiredViewAsType(source, R.id.txt_wexin_name, "field 'txtWexinName'", TextView.class);
    target.rlayoutWeixin = Utils.findRequiredViewAsType(source, R.id.rlayout_weixin, "field 'rlayoutWeixin'", RelativeLayout.class);
    target.txtQqTip = Utils.findRequiredViewAsType(source, R.id.txt_qq_tip, "field 'txtQqTip'", TextView.class);
    target.txtQqName = Utils.findRequiredViewAsType(source, R.id.txt_qq_name, "field 'txtQqName'", TextView.class);
    target.rlayoutQq = Utils.findRequiredViewAsType(source, R.id.rlayout_qq, "field 'rlayoutQq'", RelativeLayout.class);
    target.txtZfbTip = Utils.findRequiredViewAsType(source, R.id.txt_zfb_tip, "field 'txtZfbTip'", TextView.class);
    target.txtZfbName = Utils.findRequiredViewAsType(source, R.id.txt_zfb_name, "field 'txtZfbName'", TextView.class);
    target.rlayoutZfb = Utils.findRequiredViewAsType(source, R.id.rlayout_zfb, "field 'rlayoutZfb'", RelativeLayout.class);
    target.activityManagerAcount = Utils.findRequiredViewAsType(source, R.id.activity_manager_acount, "field 'activityManagerAcount'", LinearLayout.class);
    target.rlayoutChangeLoginpassword = Utils.findRequiredViewAsType(source, R.id.rlayout_change_loginpassword, "field 'rlayoutChangeLoginpassword'", RelativeLayout.class);
    target.rlayoutChangePaypassword = Utils.findRequiredViewAsType(source, R.id.rlayout_change_paypassword, "field 'rlayoutChangePaypassword'", RelativeLayout.class);
    // This id gets both a field and a click method, so it is found as a plain View first and cast
    // separately, leaving the uncast view available for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.rlayout_change_phone, "field 'rlayoutChangePhone' and method 'changePhone'");
    target.rlayoutChangePhone = Utils.castView(view, R.id.rlayout_change_phone, "field 'rlayoutChangePhone'", RelativeLayout.class);
    rlayoutChangePhoneView = view;
    // The debouncing listener drops a second click arriving before the first is handled, so one
    // double tap runs changePhone only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePhone();
      }
    });
    // The phoneNumber field is bound to the id txt_phone_number; the field name and id differ, so
    // renaming either means updating this line.
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.txt_phone_number, "field 'phoneNumber'", TextView.class);
    target.mRelativeLayoutWriteInviteCode = Utils.findRequiredViewAsType(source, R.id.relative_layout_write_invite_code, "field 'mRelativeLayoutWriteInviteCode'", RelativeLayout.class);
    target.mImageViewInviteSubscript = Utils.findRequiredViewAsType(source, R.id.image_view_invite_subscript, "field 'mImageViewInviteSubscript'", android.widget.ImageView.class);
    target.mTextViewInviteCodeTip = Utils.findRequiredViewAsType(source, R.id.text_view_invite_code_tip, "field 'mTextViewInviteCodeTip'", TextView.class);
    target.mTemplateTitleBar = Utils.findRequiredViewAsType(source, R.id.template_title_bar, "field 'mTemplateTitleBar'", TemplateTitleBar.class);
    target.mRelativeLayoutUnregister = Utils.findRequiredViewAsType(source, R.id.relative_layout_unregister, "field 'mRelativeLayoutUnregister'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field nulled first; a repeated unbind sees null and
    // throws IllegalStateException.
    AccountManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPortrait = null;
    target.txtUsername = null;
    target.imgEditname = null;
    target.nameLayout = null;
    target.acountUser = null;
    target.imgBoy = null;
    target.imgGirl = null;
    target.boyAndGirlLayout = null;
    target.rlayoutQrCard = null;
    target.acount = null;
    target.txtWeixinTip = null;
    target.txtWexinName = null;
    target.rlayoutWeixin = null;
    target.txtQqTip = null;
    target.txtQqName = null;
    target.rlayoutQq = null;
    target.txtZfbTip = null;
    target.txtZfbName = null;
    target.rlayoutZfb = null;
    target.activityManagerAcount = null;
    target.rlayoutChangeLoginpassword = null;
    target.rlayoutChangePaypassword = null;
    target.rlayoutChangePhone = null;
    target.phoneNumber = null;
    target.mRelativeLayoutWriteInviteCode = null;
    target.mImageViewInviteSubscript = null;
    target.mTextViewInviteCodeTip = null;
    target.mTemplateTitleBar = null;
    target.mRelativeLayoutUnregister = null;

    // The listener is removed after the fields are nulled; its anonymous class captures the
    // activity, so leaving it attached would keep the activity reachable through the view.
    rlayoutChangePhoneView.setOnClickListener(null);
    rlayoutChangePhoneView = null;
  }
}
