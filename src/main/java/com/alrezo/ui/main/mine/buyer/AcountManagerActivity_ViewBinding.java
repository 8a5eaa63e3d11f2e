/*
 * Connects an AcountManagerActivity to the views of its layout through ButterKnife: the
 * constructor looks up each required view by resource ID, casts it and stores it in the matching
 * activity field, and unbind reverses this. Only the change-phone row gets a click handler, which
 * forwards to the activity's changePhone method, and its view is kept in rlayoutChangePhoneView so
 * unbind can detach that listener. Binding must happen after the activity's layout is set, and
 * unbind may be called at most once.
 */
package com.alrezo.ui.main.mine.buyer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.view.RoundImageView;

public class AcountManagerActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private AcountManagerActivity target;

  /**
   * Change-phone row as found in the layout, held only so unbind can clear its click listener; the
   * activity field holds the same view cast to RelativeLayout.
   */
  private View rlayoutChangePhoneView;

  @UiThread
  public AcountManagerActivity_ViewBinding(AcountManagerActivity target) {
    // Uses the window's decor view as the search root, so every ID below must be present in the
    // content set on the activity before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcountManagerActivity_ViewBinding(final AcountManagerActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call looks the ID up under source and casts it to the given
    // class; in ButterKnife a missing view or wrong type throws IllegalStateException naming the
    // field in the quoted text, so layout IDs and field types must stay in step.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.imgPortrait = Utils.findRequiredViewAsType(source, R.id.img_portrait, "field 'imgPortrait'", RoundImageView.class);
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", TextView.class);
    target.imgEditname = Utils.findRequiredViewAsType(source, R.id.img_editname, "field 'imgEditname'", ImageView.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'nameLayout'", LinearLayout.class);
    target.acountUser = Utils.findRequiredViewAsType(source, R.id.acount_user, "field 'acountUser'", TextView.class);
    target.imgBoy = Utils.findRequiredViewAsType(source, R.id.img_boy, "field 'imgBoy'", ImageView.class);
    target.imgGirl = Utils.findRequiredViewAsType(source, R.id.img_girl, "field 'imgGirl'", ImageView.class);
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
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.rlayoutChangeLoginpassword = Utils.findRequiredViewAsType(source, R.id.rlayout_change_loginpassword, "field 'rlayoutChangeLoginpassword'", RelativeLayout.class);
    target.rlayoutChangePaypassword = Utils.findRequiredViewAsType(source, R.id.rlayout_change_paypassword, "field 'rlayoutChangePaypassword'", RelativeLayout.class);
    // This view needs both a field and a click handler, so it is found once as a plain View, then
    // cast for the field and kept for unbind.
    View view = Utils.findRequiredView(source, R.id.rlayout_change_phone, "field 'rlayoutChangePhone' and method 'changePhone'");
    target.rlayoutChangePhone = Utils.castView(view, R.id.rlayout_change_phone, "field 'rlayoutChangePhone'", RelativeLayout.class);
    rlayoutChangePhoneView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the main thread, so a quick double tap calls changePhone once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePhone();
      }
    });
    // The field name phoneNumber differs from its resource ID txt_phone_number; the quoted text
    // names the field, not the ID.
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.txt_phone_number, "field 'phoneNumber'", TextView.class);
    target.mRelativeLayoutWriteInviteCode = Utils.findRequiredViewAsType(source, R.id.relative_layout_write_invite_code, "field 'mRelativeLayoutWriteInviteCode'", RelativeLayout.class);
    target.mImageViewInviteSubscript = Utils.findRequiredViewAsType(source, R.id.image_view_invite_subscript, "field 'mImageViewInviteSubscript'", ImageView.class);
    target.mTextViewInviteCodeTip = Utils.findRequiredViewAsType(source, R.id.text_view_invite_code_tip, "field 'mTextViewInviteCodeTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcountManagerActivity target = this.target;
    // A second unbind finds target already null and fails instead of clearing views that no longer
    // belong to anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor so the activity stops holding view references after
    // unbinding.
    target.titleBack = null;
    target.titleCenter = null;
    target.titleRight = null;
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
    target.imgTitleRight = null;
    target.rlayoutTitlebar = null;
    target.rlayoutChangeLoginpassword = null;
    target.rlayoutChangePaypassword = null;
    target.rlayoutChangePhone = null;
    target.phoneNumber = null;
    target.mRelativeLayoutWriteInviteCode = null;
    target.mImageViewInviteSubscript = null;
    target.mTextViewInviteCodeTip = null;

    // Removes the only listener installed in the constructor, through the saved view, since this
    // is the one reference to that view kept here.
    rlayoutChangePhoneView.setOnClickListener(null);
    rlayoutChangePhoneView = null;
  }
}
