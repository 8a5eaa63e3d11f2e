/*
 * Holds typed references to the activity_bind_third_party layout: a LinearLayout root, several
 * platform widgets, and a nested TitileLeftImgRightImgBinding for the included layout. inflate
 * creates the views unattached, optionally adds them to the parent, and then calls bind. bind
 * resolves each child by ID in a fixed order, delegates the included view to the nested binding,
 * and throws a NullPointerException that names the first ID it cannot find.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrezo.tornado.R;

public final class ActivityBindThirdPartyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGetAuthCode;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etxtAuthCode;

  /**
   * Built by passing the view found under R.id.include to TitileLeftImgRightImgBinding.bind, so
   * its fields reach the views of the included layout.
   */
  @NonNull
  public final TitileLeftImgRightImgBinding include;

  @NonNull
  public final TextView txtPhone;

  private ActivityBindThirdPartyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnGetAuthCode, @NonNull Button btnSure, @NonNull EditText etxtAuthCode,
      @NonNull TitileLeftImgRightImgBinding include, @NonNull TextView txtPhone) {
    this.rootView = rootView;
    this.btnGetAuthCode = btnGetAuthCode;
    this.btnSure = btnSure;
    this.etxtAuthCode = etxtAuthCode;
    this.include = include;
    this.txtPhone = txtPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindThirdPartyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, nothing is attached and the root's layout params are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindThirdPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, which is the view bind expects to
    // receive.
    View root = inflater.inflate(R.layout.activity_bind_third_party, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent; a null one throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindThirdPartyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first writes its ID into id, so a break leaves id naming the missing child for
    // the message below.
    missingId: {
      id = R.id.btn_get_auth_code;
      TextView btnGetAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetAuthCode == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.etxt_auth_code;
      EditText etxtAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (etxtAuthCode == null) {
        break missingId;
      }

      id = R.id.include;
      // Kept as a plain View because it is handed to the nested binding rather than cast to a
      // widget type.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind propagates directly and bypasses this method's
      // missing-ID message.
      TitileLeftImgRightImgBinding binding_include = TitileLeftImgRightImgBinding.bind(include);

      // The nested bind runs before this lookup, so an absent txt_phone is detected only after the
      // include has been bound.
      id = R.id.txt_phone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      return new ActivityBindThirdPartyBinding((LinearLayout) rootView, btnGetAuthCode, btnSure,
          etxtAuthCode, binding_include, txtPhone);
    }
    // Reached only through a break; converts the stored numeric id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
