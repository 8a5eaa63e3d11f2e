/*
 * Wraps chat_input_layout, whose whole tree is a single AppCompatEditText, so the root and
 * editText are the same view. No child lookups are needed; bind only checks for null and casts.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.alrezo.tornado.R;

public final class ChatInputLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatEditText rootView;

  /**
   * Same object as rootView, because the layout has no children to look up.
   */
  @NonNull
  public final AppCompatEditText editText;

  private ChatInputLayoutBinding(@NonNull AppCompatEditText rootView,
      @NonNull AppCompatEditText editText) {
    this.rootView = rootView;
    this.editText = editText;
  }

  @Override
  @NonNull
  public AppCompatEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInputLayoutBinding bind(@NonNull View rootView) {
    // Explicit null check replaces the missing-id path of other bindings, since no lookup would
    // otherwise fail on a null root before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatEditText throws ClassCastException here.
    AppCompatEditText editText = (AppCompatEditText) rootView;

    return new ChatInputLayoutBinding((AppCompatEditText) rootView, editText);
  }
}
