/*
 * Holds typed references to the views of the activity_register layout. These include text fields
 * (one of them a MaskEditText), a CheckBox, buttons, two CardViews, several image and text
 * controls, and an included title block, all under a LinearLayout root. inflate builds the
 * hierarchy and hands the root to bind. bind checks each child in a fixed order and throws with
 * the name of the first id that is absent. The constructor is private, so every holder has all
 * fields non-null.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.santalu.maskedittext.MaskEditText;
import com.alrezo.tornado.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot and equal to activityRegister.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind assigns the root cast to LinearLayout, so this and rootView are one
   * object.
   */
  @NonNull
  public final LinearLayout activityRegister;

  @NonNull
  public final TextView btnSendCode;

  @NonNull
  public final CardView cardViewLayout;

  @NonNull
  public final CardView cardViewRelevanceImage;

  @NonNull
  public final CheckBox cbox;

  @NonNull
  public final EditText etxtCode;

  @NonNull
  public final EditText etxtPassword;

  /**
   * Typed as MaskEditText from the com.santalu.maskedittext library. The view under etxt_phone
   * must be that class or a subclass, or the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final MaskEditText etxtPhone;

  @NonNull
  public final LinearLayout forgetAndRegister;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final AppCompatImageView imageViewClearRegisterPhone;

  @NonNull
  public final AppCompatImageView imageViewRelevanceImage;

  @NonNull
  public final AppCompatImageView imageViewRelevanceType;

  /**
   * A nested binding built from the view found under R.id.include, not the raw view.
   */
  @NonNull
  public final TitileLeftImgRightImgBinding include;

  @NonNull
  public final AppCompatImageView iviewClearPaswword;

  @NonNull
  public final LinearLayout linearLayoutInviteCode;

  @NonNull
  public final LinearLayout linearLayoutLoginAndRelevance;

  @NonNull
  public final LinearLayout linearLayoutRegister;

  @NonNull
  public final LinearLayout linearLayoutRelevanceImage;

  @NonNull
  public final Button loginBtn;

  /**
   * password and etxtPassword are separate fields with separate ids, each looked up and required
   * on its own; the same holds for phone and etxtPhone.
   */
  @NonNull
  public final EditText password;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView register;

  @NonNull
  public final TextView textViewInviteCode;

  @NonNull
  public final TextView textViewRelevance;

  @NonNull
  public final Button txtRegister;

  @NonNull
  public final TextView txtXieyi;

  /**
   * Private, so instances come only from bind after every argument has passed its null check.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityRegister, @NonNull TextView btnSendCode,
      @NonNull CardView cardViewLayout, @NonNull CardView cardViewRelevanceImage,
      @NonNull CheckBox cbox, @NonNull EditText etxtCode, @NonNull EditText etxtPassword,
      @NonNull MaskEditText etxtPhone, @NonNull LinearLayout forgetAndRegister,
      @NonNull TextView forgetPassword, @NonNull AppCompatImageView imageViewClearRegisterPhone,
      @NonNull AppCompatImageView imageViewRelevanceImage,
      @NonNull AppCompatImageView imageViewRelevanceType,
      @NonNull TitileLeftImgRightImgBinding include,
      @NonNull AppCompatImageView iviewClearPaswword,
      @NonNull LinearLayout linearLayoutInviteCode,
      @NonNull LinearLayout linearLayoutLoginAndRelevance,
      @NonNull LinearLayout linearLayoutRegister, @NonNull LinearLayout linearLayoutRelevanceImage,
      @NonNull Button loginBtn, @NonNull EditText password, @NonNull EditText phone,
      @NonNull TextView register, @NonNull TextView textViewInviteCode,
      @NonNull TextView textViewRelevance, @NonNull Button txtRegister,
      @NonNull TextView txtXieyi) {
    this.rootView = rootView;
    this.activityRegister = activityRegister;
    this.btnSendCode = btnSendCode;
    this.cardViewLayout = cardViewLayout;
    this.cardViewRelevanceImage = cardViewRelevanceImage;
    this.cbox = cbox;
    this.etxtCode = etxtCode;
    this.etxtPassword = etxtPassword;
    this.etxtPhone = etxtPhone;
    this.forgetAndRegister = forgetAndRegister;
    this.forgetPassword = forgetPassword;
    this.imageViewClearRegisterPhone = imageViewClearRegisterPhone;
    this.imageViewRelevanceImage = imageViewRelevanceImage;
    this.imageViewRelevanceType = imageViewRelevanceType;
    this.include = include;
    this.iviewClearPaswword = iviewClearPaswword;
    this.linearLayoutInviteCode = linearLayoutInviteCode;
    this.linearLayoutLoginAndRelevance = linearLayoutLoginAndRelevance;
    this.linearLayoutRegister = linearLayoutRegister;
    this.linearLayoutRelevanceImage = linearLayoutRelevanceImage;
    this.loginBtn = loginBtn;
    this.password = password;
    this.phone = phone;
    this.register = register;
    this.textViewInviteCode = textViewInviteCode;
    this.textViewRelevance = textViewRelevance;
    this.txtRegister = txtRegister;
    this.txtXieyi = txtXieyi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater creates no LayoutParams for the root from its layout_*
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself; the parent, if any, only
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // Passing true with a null parent fails at addView, because parent is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every step sets id before its search, so on a break id names the view that was not found.
    // Only the first missing view in this order is reported. For example, with both cbox and
    // txt_xieyi absent, the message names cbox.
    missingId: {
      // The root cast happens before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      LinearLayout activityRegister = (LinearLayout) rootView;

      id = R.id.btn_send_code;
      TextView btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.card_view_layout;
      CardView cardViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLayout == null) {
        break missingId;
      }

      id = R.id.card_view_relevance_image;
      CardView cardViewRelevanceImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRelevanceImage == null) {
        break missingId;
      }

      id = R.id.cbox;
      CheckBox cbox = ViewBindings.findChildViewById(rootView, id);
      if (cbox == null) {
        break missingId;
      }

      id = R.id.etxt_code;
      EditText etxtCode = ViewBindings.findChildViewById(rootView, id);
      if (etxtCode == null) {
        break missingId;
      }

      id = R.id.etxt_password;
      EditText etxtPassword = ViewBindings.findChildViewById(rootView, id);
      if (etxtPassword == null) {
        break missingId;
      }

      id = R.id.etxt_phone;
      // The generic result is cast to MaskEditText here. A view of another class under this id
      // fails with ClassCastException rather than breaking out of the block.
      MaskEditText etxtPhone = ViewBindings.findChildViewById(rootView, id);
      if (etxtPhone == null) {
        break missingId;
      }

      id = R.id.forget_and_register;
      LinearLayout forgetAndRegister = ViewBindings.findChildViewById(rootView, id);
      if (forgetAndRegister == null) {
        break missingId;
      }

      id = R.id.forget_password;
      TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.image_view_clear_register_phone;
      AppCompatImageView imageViewClearRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClearRegisterPhone == null) {
        break missingId;
      }

      id = R.id.image_view_relevance_image;
      AppCompatImageView imageViewRelevanceImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRelevanceImage == null) {
        break missingId;
      }

      id = R.id.image_view_relevance_type;
      AppCompatImageView imageViewRelevanceType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRelevanceType == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Bound right after its view is found, so any exception from
      // TitileLeftImgRightImgBinding.bind comes before the lookups that follow it.
      TitileLeftImgRightImgBinding binding_include = TitileLeftImgRightImgBinding.bind(include);

      id = R.id.iview_clear_paswword;
      AppCompatImageView iviewClearPaswword = ViewBindings.findChildViewById(rootView, id);
      if (iviewClearPaswword == null) {
        break missingId;
      }

      id = R.id.linear_layout_invite_code;
      LinearLayout linearLayoutInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutInviteCode == null) {
        break missingId;
      }

      id = R.id.linear_layout_login_and_relevance;
      LinearLayout linearLayoutLoginAndRelevance = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLoginAndRelevance == null) {
        break missingId;
      }

      id = R.id.linear_layout_register;
      LinearLayout linearLayoutRegister = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRegister == null) {
        break missingId;
      }

      id = R.id.linear_layout_relevance_image;
      LinearLayout linearLayoutRelevanceImage = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRelevanceImage == null) {
        break missingId;
      }

      id = R.id.login_btn;
      // loginBtn and txtRegister are android.widget.Button, while btnSendCode and register are
      // looked up as TextView. Each id must hold a view assignable to its declared type.
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.register;
      TextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.text_view_invite_code;
      TextView textViewInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewInviteCode == null) {
        break missingId;
      }

      id = R.id.text_view_relevance;
      TextView textViewRelevance = ViewBindings.findChildViewById(rootView, id);
      if (textViewRelevance == null) {
        break missingId;
      }

      id = R.id.txt_register;
      Button txtRegister = ViewBindings.findChildViewById(rootView, id);
      if (txtRegister == null) {
        break missingId;
      }

      id = R.id.txt_xieyi;
      TextView txtXieyi = ViewBindings.findChildViewById(rootView, id);
      if (txtXieyi == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root appears twice, as rootView and as
      // activityRegister.
      return new ActivityRegisterBinding((LinearLayout) rootView, activityRegister, btnSendCode,
          cardViewLayout, cardViewRelevanceImage, cbox, etxtCode, etxtPassword, etxtPhone,
          forgetAndRegister, forgetPassword, imageViewClearRegisterPhone, imageViewRelevanceImage,
          imageViewRelevanceType, binding_include, iviewClearPaswword, linearLayoutInviteCode,
          linearLayoutLoginAndRelevance, linearLayoutRegister, linearLayoutRelevanceImage, loginBtn,
          password, phone, register, textViewInviteCode, textViewRelevance, txtRegister, txtXieyi);
    }
    // getResourceName gives the package:type/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning, so callers never get a holder with any field left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
