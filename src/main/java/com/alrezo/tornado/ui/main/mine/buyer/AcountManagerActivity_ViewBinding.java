/*
 * Attaches the views of an AcountManagerActivity layout to that activity's fields and wires one
 * click handler, then undoes both on unbind. The constructor looks up each id under a source view,
 * checks the view's type and stores it in the matching target field. The phone row also gets a
 * debouncing listener that calls target.changePhone(). unbind may run once only; afterwards the
 * activity's view fields are null, and the phone row no longer holds a listener that points back
 * at the activity.
 */
package com.alrezo.tornado.ui.main.mine.buyer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.RoundImageView;

public class AcountManagerActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private AcountManagerActivity target;

  /**
   * Raw view of the phone row, kept only so unbind can remove the listener it was given.
   */
  private View changePhoneClickableView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window
   * content; the activity must already have its content view set, or the required lookups below
   * throw.
   */
  @UiThread
  public AcountManagerActivity_ViewBinding(AcountManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcountManagerActivity_ViewBinding(final AcountManagerActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the quoted field when the id is
    // missing under source or the view has another type, so a layout that drops or retypes one of
    // these ids fails here rather than later with a null field.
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
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.rlayoutChangeLoginpassword = Utils.findRequiredViewAsType(source, R.id.rlayout_change_loginpassword, "field 'rlayoutChangeLoginpassword'", RelativeLayout.class);
    target.rlayoutChangePaypassword = Utils.findRequiredViewAsType(source, R.id.rlayout_change_paypassword, "field 'rlayoutChangePaypassword'", RelativeLayout.class);
    // The phone row is found untyped first because the same View object is both cast into the
    // field and given the listener; the description names the field and the method, so a missing
    // id reports both.
    view = Utils.findRequiredView(source, R.id.rlayout_change_phone, "field 'rlayoutChangePhone' and method 'changePhone'");
    target.rlayoutChangePhone = Utils.castView(view, R.id.rlayout_change_phone, "field 'rlayoutChangePhone'", RelativeLayout.class);
    changePhoneClickableView = view;
    // The debouncing listener ignores a second click that arrives before clicks are re-enabled
    // after the first, so a quick double tap calls changePhone once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the final constructor parameter captured here, so this listener keeps the
        // activity reachable for as long as the view holds it.
        target.changePhone();
      }
    });
    // The field name and the id differ here (phoneNumber versus txt_phone_number); the lookup
    // follows the id, so renaming either side means changing this line.
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.txt_phone_number, "field 'phoneNumber'", TextView.class);
    target.mRelativeLayoutWriteInviteCode = Utils.findRequiredViewAsType(source, R.id.relative_layout_write_invite_code, "field 'mRelativeLayoutWriteInviteCode'", RelativeLayout.class);
    target.mImageViewInviteSubscript = Utils.findRequiredViewAsType(source, R.id.image_view_invite_subscript, "field 'mImageViewInviteSubscript'", ImageView.class);
    target.mTextViewInviteCodeTip = Utils.findRequiredViewAsType(source, R.id.text_view_invite_code_tip, "field 'mTextViewInviteCodeTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcountManagerActivity target = this.target;
    // The local copy lets the fields below be cleared after this.target is dropped, and a repeat
    // call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field keeps the activity from pinning views it no longer shows;
    // activity code that reads these fields after unbind gets null.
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
    target.rlayoutTitlebar = null;
    target.rlayoutChangeLoginpassword = null;
    target.rlayoutChangePaypassword = null;
    target.rlayoutChangePhone = null;
    target.phoneNumber = null;
    target.mRelativeLayoutWriteInviteCode = null;
    target.mImageViewInviteSubscript = null;
    target.mTextViewInviteCodeTip = null;

    // Removing the listener breaks the link from the view back to the activity held by the
    // anonymous class above.
    changePhoneClickableView.setOnClickListener(null);
    changePhoneClickableView = null;
  }
}
