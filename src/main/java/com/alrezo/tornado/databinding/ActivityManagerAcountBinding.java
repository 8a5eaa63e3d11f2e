/*
 * Wraps the view tree inflated from the activity_manager_acount layout and exposes each required
 * child view as a typed, non-null final field. Callers either use one of the two inflate
 * overloads, which both end in bind, or call bind directly on a root they inflated themselves.
 * bind looks up every view by id in a fixed order and stops at the first one that is absent. It
 * builds an instance only once all of them have been found, so a constructed binding never holds a
 * missing view.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.RelativeLayout;
import carbon.widget.TextView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.RoundImageView;
import com.alrezo.tornado.view.TemplateTitleBar;

public final class ActivityManagerAcountBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot(). It is the same object as
   * activityManagerAcount, because bind passes the root for both constructor arguments.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acount;

  @NonNull
  public final TextView acountUser;

  /**
   * bind never searches for this view. It fills the field with the root view cast to the carbon
   * LinearLayout, so changes made through this field and through getRoot() affect the same view.
   */
  @NonNull
  public final LinearLayout activityManagerAcount;

  @NonNull
  public final LinearLayout boyAndGirlLayout;

  @NonNull
  public final AppCompatImageView imageViewInviteSubscript;

  @NonNull
  public final AppCompatImageView imgBoy;

  @NonNull
  public final ImageView imgEditname;

  @NonNull
  public final AppCompatImageView imgGirl;

  /**
   * Declared with the project's RoundImageView type, so the view under img_portrait must be that
   * class or a subclass. Otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RoundImageView imgPortrait;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final RelativeLayout relativeLayoutRealName;

  @NonNull
  public final RelativeLayout relativeLayoutUnregister;

  @NonNull
  public final RelativeLayout relativeLayoutWriteInviteCode;

  @NonNull
  public final RelativeLayout rlayoutChangeLoginpassword;

  @NonNull
  public final RelativeLayout rlayoutChangePaypassword;

  @NonNull
  public final RelativeLayout rlayoutChangePhone;

  @NonNull
  public final RelativeLayout rlayoutQq;

  @NonNull
  public final RelativeLayout rlayoutQrCard;

  @NonNull
  public final RelativeLayout rlayoutWeixin;

  @NonNull
  public final RelativeLayout rlayoutZfb;

  @NonNull
  public final TemplateTitleBar templateTitleBar;

  @NonNull
  public final TextView textViewInviteCodeTip;

  @NonNull
  public final TextView textViewRealName;

  @NonNull
  public final TextView textViewState;

  @NonNull
  public final TextView txtPhoneNumber;

  @NonNull
  public final TextView txtQqName;

  @NonNull
  public final TextView txtQqTip;

  @NonNull
  public final TextView txtUsername;

  @NonNull
  public final TextView txtWeixinTip;

  @NonNull
  public final TextView txtWexinName;

  @NonNull
  public final TextView txtZfbName;

  @NonNull
  public final TextView txtZfbTip;

  /**
   * Private, so instances only come from bind, which has already rejected every null view. The
   * constructor stores its arguments without checking them again.
   */
  private ActivityManagerAcountBinding(@NonNull LinearLayout rootView, @NonNull TextView acount,
      @NonNull TextView acountUser, @NonNull LinearLayout activityManagerAcount,
      @NonNull LinearLayout boyAndGirlLayout, @NonNull AppCompatImageView imageViewInviteSubscript,
      @NonNull AppCompatImageView imgBoy, @NonNull ImageView imgEditname,
      @NonNull AppCompatImageView imgGirl, @NonNull RoundImageView imgPortrait,
      @NonNull LinearLayout nameLayout, @NonNull RelativeLayout relativeLayoutRealName,
      @NonNull RelativeLayout relativeLayoutUnregister,
      @NonNull RelativeLayout relativeLayoutWriteInviteCode,
      @NonNull RelativeLayout rlayoutChangeLoginpassword,
      @NonNull RelativeLayout rlayoutChangePaypassword, @NonNull RelativeLayout rlayoutChangePhone,
      @NonNull RelativeLayout rlayoutQq, @NonNull RelativeLayout rlayoutQrCard,
      @NonNull RelativeLayout rlayoutWeixin, @NonNull RelativeLayout rlayoutZfb,
      @NonNull TemplateTitleBar templateTitleBar, @NonNull TextView textViewInviteCodeTip,
      @NonNull TextView textViewRealName, @NonNull TextView textViewState,
      @NonNull TextView txtPhoneNumber, @NonNull TextView txtQqName, @NonNull TextView txtQqTip,
      @NonNull TextView txtUsername, @NonNull TextView txtWeixinTip, @NonNull TextView txtWexinName,
      @NonNull TextView txtZfbName, @NonNull TextView txtZfbTip) {
    this.rootView = rootView;
    this.acount = acount;
    this.acountUser = acountUser;
    this.activityManagerAcount = activityManagerAcount;
    this.boyAndGirlLayout = boyAndGirlLayout;
    this.imageViewInviteSubscript = imageViewInviteSubscript;
    this.imgBoy = imgBoy;
    this.imgEditname = imgEditname;
    this.imgGirl = imgGirl;
    this.imgPortrait = imgPortrait;
    this.nameLayout = nameLayout;
    this.relativeLayoutRealName = relativeLayoutRealName;
    this.relativeLayoutUnregister = relativeLayoutUnregister;
    this.relativeLayoutWriteInviteCode = relativeLayoutWriteInviteCode;
    this.rlayoutChangeLoginpassword = rlayoutChangeLoginpassword;
    this.rlayoutChangePaypassword = rlayoutChangePaypassword;
    this.rlayoutChangePhone = rlayoutChangePhone;
    this.rlayoutQq = rlayoutQq;
    this.rlayoutQrCard = rlayoutQrCard;
    this.rlayoutWeixin = rlayoutWeixin;
    this.rlayoutZfb = rlayoutZfb;
    this.templateTitleBar = templateTitleBar;
    this.textViewInviteCodeTip = textViewInviteCodeTip;
    this.textViewRealName = textViewRealName;
    this.textViewState = textViewState;
    this.txtPhoneNumber = txtPhoneNumber;
    this.txtQqName = txtQqName;
    this.txtQqTip = txtQqTip;
    this.txtUsername = txtUsername;
    this.txtWeixinTip = txtWeixinTip;
    this.txtWexinName = txtWexinName;
    this.txtZfbName = txtZfbName;
    this.txtZfbTip = txtZfbTip;
  }

  /**
   * Narrows the ViewBinding return type to the carbon LinearLayout, so callers can use layout
   * methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with a null parent and no attaching.
   */
  @NonNull
  public static ActivityManagerAcountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerAcountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and bind receives the right view. parent, when given, only supplies layout
    // parameters for that root.
    View root = inflater.inflate(R.layout.activity_manager_acount, parent, false);
    // The view is attached by hand when asked. If attachToParent is true while parent is null,
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a carbon LinearLayout, because it is cast without
   * a check before the binding is built.
   */
  @NonNull
  public static ActivityManagerAcountBinding bind(@NonNull View rootView) {
    // Set before each search, so that when a break leaves the labeled block it holds the id of the
    // view that was not found.
    int id;
    // The labeled block acts as a jump target. Any break lands on the error path after the block,
    // while the success path returns from inside and never reaches it.
    missingId: {
      id = R.id.acount;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id. Its result is cast to the declared type, so a view of another class under the same
      // id throws ClassCastException here instead of breaking out.
      TextView acount = ViewBindings.findChildViewById(rootView, id);
      if (acount == null) {
        break missingId;
      }

      id = R.id.acount_user;
      TextView acountUser = ViewBindings.findChildViewById(rootView, id);
      if (acountUser == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this step has no null check. A root that is
      // not a carbon LinearLayout throws ClassCastException here, after acount and acount_user
      // have already been found.
      LinearLayout activityManagerAcount = (LinearLayout) rootView;

      // For example, if acount and acount_user exist but boy_and_girl_layout does not, id holds
      // R.id.boy_and_girl_layout at the break and the exception names that view. Views later in
      // the order, such as img_boy, are never searched, so only the first missing id is reported.
      id = R.id.boy_and_girl_layout;
      LinearLayout boyAndGirlLayout = ViewBindings.findChildViewById(rootView, id);
      if (boyAndGirlLayout == null) {
        break missingId;
      }

      id = R.id.image_view_invite_subscript;
      AppCompatImageView imageViewInviteSubscript = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInviteSubscript == null) {
        break missingId;
      }

      id = R.id.img_boy;
      AppCompatImageView imgBoy = ViewBindings.findChildViewById(rootView, id);
      if (imgBoy == null) {
        break missingId;
      }

      id = R.id.img_editname;
      ImageView imgEditname = ViewBindings.findChildViewById(rootView, id);
      if (imgEditname == null) {
        break missingId;
      }

      id = R.id.img_girl;
      AppCompatImageView imgGirl = ViewBindings.findChildViewById(rootView, id);
      if (imgGirl == null) {
        break missingId;
      }

      id = R.id.img_portrait;
      RoundImageView imgPortrait = ViewBindings.findChildViewById(rootView, id);
      if (imgPortrait == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      // The ids mix camelCase (relativeLayoutRealName, textViewRealName, textViewState) and
      // snake_case. Each is referenced exactly as R.id names it, so renaming an id in the layout
      // stops this method compiling until the reference matches.
      id = R.id.relativeLayoutRealName;
      RelativeLayout relativeLayoutRealName = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutRealName == null) {
        break missingId;
      }

      id = R.id.relative_layout_unregister;
      RelativeLayout relativeLayoutUnregister = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutUnregister == null) {
        break missingId;
      }

      id = R.id.relative_layout_write_invite_code;
      RelativeLayout relativeLayoutWriteInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutWriteInviteCode == null) {
        break missingId;
      }

      id = R.id.rlayout_change_loginpassword;
      RelativeLayout rlayoutChangeLoginpassword = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutChangeLoginpassword == null) {
        break missingId;
      }

      id = R.id.rlayout_change_paypassword;
      RelativeLayout rlayoutChangePaypassword = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutChangePaypassword == null) {
        break missingId;
      }

      id = R.id.rlayout_change_phone;
      RelativeLayout rlayoutChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutChangePhone == null) {
        break missingId;
      }

      id = R.id.rlayout_qq;
      RelativeLayout rlayoutQq = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutQq == null) {
        break missingId;
      }

      id = R.id.rlayout_qr_card;
      RelativeLayout rlayoutQrCard = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutQrCard == null) {
        break missingId;
      }

      id = R.id.rlayout_weixin;
      RelativeLayout rlayoutWeixin = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutWeixin == null) {
        break missingId;
      }

      id = R.id.rlayout_zfb;
      RelativeLayout rlayoutZfb = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutZfb == null) {
        break missingId;
      }

      id = R.id.template_title_bar;
      TemplateTitleBar templateTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (templateTitleBar == null) {
        break missingId;
      }

      id = R.id.text_view_invite_code_tip;
      TextView textViewInviteCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewInviteCodeTip == null) {
        break missingId;
      }

      id = R.id.textViewRealName;
      TextView textViewRealName = ViewBindings.findChildViewById(rootView, id);
      if (textViewRealName == null) {
        break missingId;
      }

      id = R.id.textViewState;
      TextView textViewState = ViewBindings.findChildViewById(rootView, id);
      if (textViewState == null) {
        break missingId;
      }

      id = R.id.txt_phone_number;
      TextView txtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.txt_qq_name;
      TextView txtQqName = ViewBindings.findChildViewById(rootView, id);
      if (txtQqName == null) {
        break missingId;
      }

      id = R.id.txt_qq_tip;
      TextView txtQqTip = ViewBindings.findChildViewById(rootView, id);
      if (txtQqTip == null) {
        break missingId;
      }

      id = R.id.txt_username;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      id = R.id.txt_weixin_tip;
      TextView txtWeixinTip = ViewBindings.findChildViewById(rootView, id);
      if (txtWeixinTip == null) {
        break missingId;
      }

      id = R.id.txt_wexin_name;
      TextView txtWexinName = ViewBindings.findChildViewById(rootView, id);
      if (txtWexinName == null) {
        break missingId;
      }

      id = R.id.txt_zfb_name;
      TextView txtZfbName = ViewBindings.findChildViewById(rootView, id);
      if (txtZfbName == null) {
        break missingId;
      }

      id = R.id.txt_zfb_tip;
      TextView txtZfbTip = ViewBindings.findChildViewById(rootView, id);
      if (txtZfbTip == null) {
        break missingId;
      }

      // Reached only when every search succeeded. rootView is passed twice: once as the private
      // root and once as activityManagerAcount. Argument order must follow the constructor's
      // parameter list, because many neighbouring parameters share a type and a swap would still
      // compile.
      return new ActivityManagerAcountBinding((LinearLayout) rootView, acount, acountUser,
          activityManagerAcount, boyAndGirlLayout, imageViewInviteSubscript, imgBoy, imgEditname,
          imgGirl, imgPortrait, nameLayout, relativeLayoutRealName, relativeLayoutUnregister,
          relativeLayoutWriteInviteCode, rlayoutChangeLoginpassword, rlayoutChangePaypassword,
          rlayoutChangePhone, rlayoutQq, rlayoutQrCard, rlayoutWeixin, rlayoutZfb,
          templateTitleBar, textViewInviteCodeTip, textViewRealName, textViewState,
          txtPhoneNumber, txtQqName, txtQqTip, txtUsername, txtWeixinTip, txtWexinName,
          txtZfbName, txtZfbTip);
    }
    // getResourceName turns the numeric id into a readable name in package:type/entry form; for
    // example, a missing txt_zfb_tip gives a message ending in id/txt_zfb_tip. If rootView's
    // resources do not know the id, this call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so callers of bind and inflate never receive a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
