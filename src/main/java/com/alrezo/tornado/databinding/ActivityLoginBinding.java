/*
 * Binds the activity_login layout: a RelativeLayout root with account and password EditTexts, a
 * login Button, a CardView, image views, layouts and text views. inflate inflates the layout
 * without attaching and passes the root to bind. bind looks up thirteen children by id in a fixed
 * order, reuses the root itself for the relativeLayout field, and hands everything to the private
 * constructor. If a lookup returns null it throws NullPointerException naming that id, so a layout
 * edit that drops or renames one of these ids breaks every caller at bind time.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrezo.tornado.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Same object as relativeLayout; getRoot returns this one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CardView cardViewInput;

  @NonNull
  public final EditText etxtAccount;

  @NonNull
  public final EditText etxtPassword;

  @NonNull
  public final LinearLayout forgetAndRegister;

  @NonNull
  public final AppCompatImageView iviewClearAccount;

  @NonNull
  public final AppCompatImageView iviewQq;

  @NonNull
  public final AppCompatImageView iviewWechat;

  /**
   * Not looked up by id: bind fills it with the root view itself, because findChildViewById only
   * searches below the root.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlayoutTitle;

  @NonNull
  public final LinearLayout thirdLoginLinearLayout;

  @NonNull
  public final RelativeLayout titleBack;

  @NonNull
  public final TextView txtForgetPassword;

  @NonNull
  public final TextView txtRegister;

  /**
   * Private, so instances come only from bind after all lookups succeed; the root arrives twice,
   * as rootView and relativeLayout.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull CardView cardViewInput, @NonNull EditText etxtAccount, @NonNull EditText etxtPassword,
      @NonNull LinearLayout forgetAndRegister, @NonNull AppCompatImageView iviewClearAccount,
      @NonNull AppCompatImageView iviewQq, @NonNull AppCompatImageView iviewWechat,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout rlayoutTitle,
      @NonNull LinearLayout thirdLoginLinearLayout, @NonNull RelativeLayout titleBack,
      @NonNull TextView txtForgetPassword, @NonNull TextView txtRegister) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cardViewInput = cardViewInput;
    this.etxtAccount = etxtAccount;
    this.etxtPassword = etxtPassword;
    this.forgetAndRegister = forgetAndRegister;
    this.iviewClearAccount = iviewClearAccount;
    this.iviewQq = iviewQq;
    this.iviewWechat = iviewWechat;
    this.relativeLayout = relativeLayout;
    this.rlayoutTitle = rlayoutTitle;
    this.thirdLoginLinearLayout = thirdLoginLinearLayout;
    this.titleBack = titleBack;
    this.txtForgetPassword = txtForgetPassword;
    this.txtRegister = txtRegister;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no
    // LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the layout root; attaching, when requested, goes
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_login;
      // Lookups search the root's children only and yield null if the root is not a ViewGroup. The
      // assignment casts the result, so a btn_login whose XML type is not a Button throws
      // ClassCastException here instead of being reported as missing.
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.card_view_input;
      CardView cardViewInput = ViewBindings.findChildViewById(rootView, id);
      if (cardViewInput == null) {
        break missingId;
      }

      id = R.id.etxt_account;
      EditText etxtAccount = ViewBindings.findChildViewById(rootView, id);
      if (etxtAccount == null) {
        break missingId;
      }

      id = R.id.etxt_password;
      EditText etxtPassword = ViewBindings.findChildViewById(rootView, id);
      if (etxtPassword == null) {
        break missingId;
      }

      id = R.id.forget_and_register;
      LinearLayout forgetAndRegister = ViewBindings.findChildViewById(rootView, id);
      if (forgetAndRegister == null) {
        break missingId;
      }

      id = R.id.iview_clear_account;
      AppCompatImageView iviewClearAccount = ViewBindings.findChildViewById(rootView, id);
      if (iviewClearAccount == null) {
        break missingId;
      }

      id = R.id.iview_qq;
      AppCompatImageView iviewQq = ViewBindings.findChildViewById(rootView, id);
      if (iviewQq == null) {
        break missingId;
      }

      id = R.id.iview_wechat;
      AppCompatImageView iviewWechat = ViewBindings.findChildViewById(rootView, id);
      if (iviewWechat == null) {
        break missingId;
      }

      // Cast between lookups: if the root is not a RelativeLayout, ClassCastException is thrown
      // here and the five lookups after it are never checked.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.rlayout_title;
      RelativeLayout rlayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutTitle == null) {
        break missingId;
      }

      id = R.id.thirdLoginLinearLayout;
      LinearLayout thirdLoginLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLoginLinearLayout == null) {
        break missingId;
      }

      id = R.id.title_back;
      RelativeLayout titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.txt_forget_password;
      TextView txtForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtForgetPassword == null) {
        break missingId;
      }

      id = R.id.txt_register;
      TextView txtRegister = ViewBindings.findChildViewById(rootView, id);
      if (txtRegister == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so rootView and relativeLayout end up
      // as the same RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnLogin, cardViewInput, etxtAccount,
          etxtPassword, forgetAndRegister, iviewClearAccount, iviewQq, iviewWechat, relativeLayout,
          rlayoutTitle, thirdLoginLinearLayout, titleBack, txtForgetPassword, txtRegister);
    }
    // id holds the id whose lookup failed; e.g. with txt_register absent, the message ends with
    // its full resource name, of the form package:id/txt_register.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
