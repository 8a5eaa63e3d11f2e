/*
 * Turns a layout resource into a view tree and holds typed references to twelve of its child
 * views, plus the RelativeLayout root, in final fields. Both inflate overloads end in bind, which
 * looks up each child by id and only then calls the private constructor. The instance is therefore
 * complete or never built. If any id is absent, bind throws a NullPointerException that names the
 * missing resource instead of returning a partial binding.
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

import carbon.widget.EditText;
import carbon.widget.LinearLayout;
import carbon.widget.RelativeLayout;
import carbon.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.alrezo.tornado.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class ActivityCashBanlanceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers get the root as a RelativeLayout
   * rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final TextView etxtAccountLinked;

  @NonNull
  public final EditText etxtInputBalance;

  @NonNull
  public final LinearLayout rlayZfb;

  @NonNull
  public final LinearLayout rlayoutWx;

  @NonNull
  public final TextView textViewAccountTip;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView txtAccountBalance;

  @NonNull
  public final TextView txtAgencyAccountBalanceTip;

  @NonNull
  public final TextView txtRemind;

  @NonNull
  public final AppCompatImageView wechatImg;

  @NonNull
  public final AppCompatImageView zfbtImg;

  /**
   * Only stores the references; it checks nothing itself and relies on bind having confirmed every
   * view is non-null.
   */
  private ActivityCashBanlanceBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSure,
      @NonNull TextView etxtAccountLinked, @NonNull EditText etxtInputBalance,
      @NonNull LinearLayout rlayZfb, @NonNull LinearLayout rlayoutWx,
      @NonNull TextView textViewAccountTip, @NonNull MaterialToolbar toolbar,
      @NonNull TextView txtAccountBalance, @NonNull TextView txtAgencyAccountBalanceTip,
      @NonNull TextView txtRemind, @NonNull AppCompatImageView wechatImg,
      @NonNull AppCompatImageView zfbtImg) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etxtAccountLinked = etxtAccountLinked;
    this.etxtInputBalance = etxtInputBalance;
    this.rlayZfb = rlayZfb;
    this.rlayoutWx = rlayoutWx;
    this.textViewAccountTip = textViewAccountTip;
    this.toolbar = toolbar;
    this.txtAccountBalance = txtAccountBalance;
    this.txtAgencyAccountBalanceTip = txtAgencyAccountBalanceTip;
    this.txtRemind = txtRemind;
    this.wechatImg = wechatImg;
    this.zfbtImg = zfbtImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashBanlanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated tree stays detached and gets no layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashBanlanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent is used only to build
    // layout params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_cash_banlance, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashBanlanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The lookups run in a fixed order, so when several views are missing, the message names the
      // earliest one; for example, if both btn_sure and toolbar are absent, the error reports
      // btn_sure.
      id = R.id.btn_sure;
      // Searches within rootView's children for the id and yields null when nothing matches, which
      // triggers the break.
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.etxt_account_linked;
      TextView etxtAccountLinked = ViewBindings.findChildViewById(rootView, id);
      if (etxtAccountLinked == null) {
        break missingId;
      }

      id = R.id.etxt_input_balance;
      EditText etxtInputBalance = ViewBindings.findChildViewById(rootView, id);
      if (etxtInputBalance == null) {
        break missingId;
      }

      id = R.id.rlay_zfb;
      LinearLayout rlayZfb = ViewBindings.findChildViewById(rootView, id);
      if (rlayZfb == null) {
        break missingId;
      }

      id = R.id.rlayout_wx;
      LinearLayout rlayoutWx = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutWx == null) {
        break missingId;
      }

      id = R.id.textViewAccountTip;
      TextView textViewAccountTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccountTip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_account_balance;
      TextView txtAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountBalance == null) {
        break missingId;
      }

      id = R.id.txt_agency_account_balance_tip;
      TextView txtAgencyAccountBalanceTip = ViewBindings.findChildViewById(rootView, id);
      if (txtAgencyAccountBalanceTip == null) {
        break missingId;
      }

      id = R.id.txt_remind;
      TextView txtRemind = ViewBindings.findChildViewById(rootView, id);
      if (txtRemind == null) {
        break missingId;
      }

      id = R.id.wechat_img;
      AppCompatImageView wechatImg = ViewBindings.findChildViewById(rootView, id);
      if (wechatImg == null) {
        break missingId;
      }

      id = R.id.zfbt_img;
      AppCompatImageView zfbtImg = ViewBindings.findChildViewById(rootView, id);
      if (zfbtImg == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is this RelativeLayout type; any other root
      // type fails here with a ClassCastException.
      return new ActivityCashBanlanceBinding((RelativeLayout) rootView, btnSure, etxtAccountLinked,
          etxtInputBalance, rlayZfb, rlayoutWx, textViewAccountTip, toolbar, txtAccountBalance,
          txtAgencyAccountBalanceTip, txtRemind, wechatImg, zfbtImg);
    }
    // Here id still holds the last value assigned before the break, which is the id that failed.
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
