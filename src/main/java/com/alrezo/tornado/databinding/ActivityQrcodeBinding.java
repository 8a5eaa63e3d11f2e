/*
 * Holds typed references to the views of the activity_qrcode layout: a ZhengfangxingImageView, two
 * carbon Buttons and a TemplateTitleBar under a RelativeLayout root. inflate creates the
 * hierarchy, and bind fills the holder or throws with the resource name of the first child it
 * could not find.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.Button;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.TemplateTitleBar;
import com.alrezo.tornado.view.ZhengfangxingImageView;

public final class ActivityQrcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it by casting the root itself rather
   * than by searching for it.
   */
  @NonNull
  public final RelativeLayout activityQrcode;

  @NonNull
  public final ZhengfangxingImageView qrImage;

  @NonNull
  public final Button saveQr;

  @NonNull
  public final Button shareQr;

  @NonNull
  public final TemplateTitleBar templateBlurTitle;

  private ActivityQrcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityQrcode, @NonNull ZhengfangxingImageView qrImage,
      @NonNull Button saveQr, @NonNull Button shareQr, @NonNull TemplateTitleBar templateBlurTitle) {
    this.rootView = rootView;
    this.activityQrcode = activityQrcode;
    this.qrImage = qrImage;
    this.saveQr = saveQr;
    this.shareQr = shareQr;
    this.templateBlurTitle = templateBlurTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; the parent only provides
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_qrcode, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup. A root of another class fails with ClassCastException
      // before a single child has been checked.
      RelativeLayout activityQrcode = (RelativeLayout) rootView;

      id = R.id.qr_image;
      ZhengfangxingImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.save_qr;
      // Button here is carbon.widget.Button, per the imports, not the platform class. A plain
      // android.widget.Button under save_qr would fail the cast.
      Button saveQr = ViewBindings.findChildViewById(rootView, id);
      if (saveQr == null) {
        break missingId;
      }

      id = R.id.share_qr;
      Button shareQr = ViewBindings.findChildViewById(rootView, id);
      if (shareQr == null) {
        break missingId;
      }

      id = R.id.template_blur_title;
      TemplateTitleBar templateBlurTitle = ViewBindings.findChildViewById(rootView, id);
      if (templateBlurTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as activityQrcode.
      return new ActivityQrcodeBinding((RelativeLayout) rootView, activityQrcode, qrImage, saveQr,
          shareQr, templateBlurTitle);
    }
    // Runs only after a break, when id holds the first missing id in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
