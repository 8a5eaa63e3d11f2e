/*
 * Holds typed references to the root row and seven image views of the bind_auth_layout resource,
 * so callers reach them without repeated id lookups. An instance comes either from inflate, which
 * builds the view tree and passes its root to bind, or from bind on a tree inflated elsewhere.
 * bind finds each required child by id and throws on the first one absent, so every returned
 * instance has all fields set.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;

import com.alrezo.tornado.R;

public final class BindAuthLayoutBinding implements ViewBinding {
  /**
   * Root of the tree as handed to bind; it is exposed through getRoot to meet the ViewBinding
   * contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView baoXianAuth;

  @NonNull
  public final ImageView dingChuangAuth;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child
   * with this id.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView qiYeAuth;

  @NonNull
  public final ImageView shiDiAuth;

  @NonNull
  public final ImageView shiMingAuth;

  @NonNull
  public final ImageView teacherAuth;

  @NonNull
  public final ImageView zhengXinAuth;

  private BindAuthLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView baoXianAuth,
      @NonNull ImageView dingChuangAuth, @NonNull LinearLayout linearLayout,
      @NonNull ImageView qiYeAuth, @NonNull ImageView shiDiAuth, @NonNull ImageView shiMingAuth,
      @NonNull ImageView teacherAuth, @NonNull ImageView zhengXinAuth) {
    this.rootView = rootView;
    this.baoXianAuth = baoXianAuth;
    this.dingChuangAuth = dingChuangAuth;
    this.linearLayout = linearLayout;
    this.qiYeAuth = qiYeAuth;
    this.shiDiAuth = shiDiAuth;
    this.shiMingAuth = shiMingAuth;
    this.teacherAuth = teacherAuth;
    this.zhengXinAuth = zhengXinAuth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindAuthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindAuthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding by hand lets parent supply layout params while
    // attaching only on request; attachToParent true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.bind_auth_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindAuthLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break out of this labelled block leaves the id of
    // the missing view for the error message below.
    missingId: {
      id = R.id.baoXianAuth;
      ImageView baoXianAuth = ViewBindings.findChildViewById(rootView, id);
      if (baoXianAuth == null) {
        break missingId;
      }

      id = R.id.dingChuangAuth;
      ImageView dingChuangAuth = ViewBindings.findChildViewById(rootView, id);
      if (dingChuangAuth == null) {
        break missingId;
      }

      // Cast of the root itself: a root that is not a carbon LinearLayout throws
      // ClassCastException here, after the first two lookups have already passed.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.qiYeAuth;
      ImageView qiYeAuth = ViewBindings.findChildViewById(rootView, id);
      if (qiYeAuth == null) {
        break missingId;
      }

      id = R.id.shiDiAuth;
      ImageView shiDiAuth = ViewBindings.findChildViewById(rootView, id);
      if (shiDiAuth == null) {
        break missingId;
      }

      id = R.id.shiMingAuth;
      ImageView shiMingAuth = ViewBindings.findChildViewById(rootView, id);
      if (shiMingAuth == null) {
        break missingId;
      }

      id = R.id.teacherAuth;
      ImageView teacherAuth = ViewBindings.findChildViewById(rootView, id);
      if (teacherAuth == null) {
        break missingId;
      }

      id = R.id.zhengXinAuth;
      ImageView zhengXinAuth = ViewBindings.findChildViewById(rootView, id);
      if (zhengXinAuth == null) {
        break missingId;
      }

      return new BindAuthLayoutBinding((LinearLayout) rootView, baoXianAuth, dingChuangAuth,
          linearLayout, qiYeAuth, shiDiAuth, shiMingAuth, teacherAuth, zhengXinAuth);
    }
    // Reached only through a break; for example, if dingChuangAuth is absent then id is
    // R.id.dingChuangAuth and the message ends with a name of the form package:id/dingChuangAuth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
