/*
 * Holds typed references to the bind_auth_layout_2 layout: a LinearLayout root and seven ImageView
 * children, all from carbon.widget. The inflate overloads build the layout and call bind, which
 * resolves the children by id in a fixed order and throws on the first one missing. The root is
 * returned by getRoot and also stored in the public linearLayout field, so both refer to one
 * object.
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

public final class BindAuthLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView baoXianAuth;

  @NonNull
  public final ImageView dingChuangAuth;

  /**
   * Not looked up by id: bind fills it with the cast root view.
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

  /**
   * Private; only bind calls it, after each child lookup has returned non-null.
   */
  private BindAuthLayout2Binding(@NonNull LinearLayout rootView, @NonNull ImageView baoXianAuth,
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
  public static BindAuthLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindAuthLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so inflate returns the new root, which bind requires; a given
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.bind_auth_layout_2, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindAuthLayout2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out here with id holding the id that failed.
    missingId: {
      // Order is baoXianAuth, dingChuangAuth, the root cast, then the other five. A root that is
      // not a LinearLayout therefore throws ClassCastException only after the first two ids have
      // been found.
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

      return new BindAuthLayout2Binding((LinearLayout) rootView, baoXianAuth, dingChuangAuth,
          linearLayout, qiYeAuth, shiDiAuth, shiMingAuth, teacherAuth, zhengXinAuth);
    }
    // Turns the id into its resource name, so a missing teacherAuth gives a message ending in
    // id/teacherAuth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
