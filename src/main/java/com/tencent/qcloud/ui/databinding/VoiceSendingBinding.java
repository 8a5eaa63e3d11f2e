/*
 * Binds the microphone image and the tip text found inside the voice_sending RelativeLayout. bind
 * looks up the two ids in order and throws naming the first one absent. Otherwise it builds the
 * binding, whose getRoot returns the RelativeLayout.
 */
package com.tencent.qcloud.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.ui.R;

public final class VoiceSendingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView microphone;

  @NonNull
  public final TextView textViewSendingTip;

  private VoiceSendingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView microphone, @NonNull TextView textViewSendingTip) {
    this.rootView = rootView;
    this.microphone = microphone;
    this.textViewSendingTip = textViewSendingTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceSendingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is detached and its XML layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceSendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.voice_sending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceSendingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves it on the missing view. For example,
      // without microphone the message names microphone, and text_view_sending_tip is never
      // checked.
      id = R.id.microphone;
      AppCompatImageView microphone = ViewBindings.findChildViewById(rootView, id);
      if (microphone == null) {
        break missingId;
      }

      id = R.id.text_view_sending_tip;
      TextView textViewSendingTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewSendingTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new VoiceSendingBinding((RelativeLayout) rootView, microphone, textViewSendingTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
