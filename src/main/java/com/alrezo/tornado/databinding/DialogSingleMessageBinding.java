/*
 * Binds the dialog_single_message layout, whose root is itself a carbon TextView, so the single
 * message field and the root refer to one view with no child lookups.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.widget.TextView;

import com.alrezo.tornado.R;

public final class DialogSingleMessageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView mdTextMessage;

  private DialogSingleMessageBinding(@NonNull TextView rootView, @NonNull TextView mdTextMessage) {
    this.rootView = rootView;
    this.mdTextMessage = mdTextMessage;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_single_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks null by hand, since the annotation alone does not stop a null argument; the cast then
   * requires the root to be a carbon TextView, otherwise ClassCastException.
   */
  @NonNull
  public static DialogSingleMessageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView mdTextMessage = (TextView) rootView;

    // Both constructor arguments are the same object, so getRoot() and mdTextMessage are
    // interchangeable.
    return new DialogSingleMessageBinding((TextView) rootView, mdTextMessage);
  }
}
