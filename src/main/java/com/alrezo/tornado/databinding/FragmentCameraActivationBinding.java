/*
 * Binds the seven child views of the fragment_camera_activation layout, whose root must be a
 * LinearLayout, to typed fields. The inflate methods inflate the layout and pass its root to bind.
 * bind looks up each child by id in field order and either builds the binding with all of them or
 * throws an error naming the first id it could not find.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.CheckBox;
import carbon.widget.EditText;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.alrezo.tornado.R;
import com.alrezo.tornado.view.TemplateTitleBar;

public final class FragmentCameraActivationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText editText;

  /**
   * Bound as its own field beside editText, so both ids must be present for bind to succeed.
   */
  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Typed as the project's TemplateTitleBar, so the element under this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TemplateTitleBar templateTitleBar;

  @NonNull
  public final TextView textViewDeviceName;

  @NonNull
  public final TextView textViewNext;

  @NonNull
  public final TextView textViewTip;

  private FragmentCameraActivationBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull EditText editText,
      @NonNull TextInputLayout inputLayout, @NonNull TemplateTitleBar templateTitleBar,
      @NonNull TextView textViewDeviceName, @NonNull TextView textViewNext,
      @NonNull TextView textViewTip) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.editText = editText;
    this.inputLayout = inputLayout;
    this.templateTitleBar = templateTitleBar;
    this.textViewDeviceName = textViewDeviceName;
    this.textViewNext = textViewNext;
    this.textViewTip = textViewTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater. When attachToParent is true, parent must
   * be non-null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentCameraActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_camera_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraActivationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // The first failed lookup leaves id set to that view's id. For example, if checkBox is present
    // but editText is missing, the error names editText, and the five later views are never
    // searched for.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.templateTitleBar;
      TemplateTitleBar templateTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (templateTitleBar == null) {
        break missingId;
      }

      id = R.id.textViewDeviceName;
      TextView textViewDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeviceName == null) {
        break missingId;
      }

      id = R.id.textViewNext;
      TextView textViewNext = ViewBindings.findChildViewById(rootView, id);
      if (textViewNext == null) {
        break missingId;
      }

      id = R.id.textViewTip;
      TextView textViewTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewTip == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, so a wrong root type gives a ClassCastException
      // only after all seven children have been found.
      return new FragmentCameraActivationBinding((LinearLayout) rootView, checkBox, editText,
          inputLayout, templateTitleBar, textViewDeviceName, textViewNext, textViewTip);
    }
    // Converts the numeric id to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
