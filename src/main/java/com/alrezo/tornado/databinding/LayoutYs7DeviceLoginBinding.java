/*
 * Binds the layout_ys7_device_login layout to typed fields for two TextInputEditText views, two
 * TextInputLayout views and two text views. inflate creates the layout and forwards its root to
 * bind. bind resolves the six children by ID in order. It either returns a holder with every field
 * non-null or throws a NullPointerException naming the first ID it could not find.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alrezo.tornado.R;

public final class LayoutYs7DeviceLoginBinding implements ViewBinding {
  /**
   * The root is the androidx ConstraintLayout class, not the carbon one, and no public field
   * refers to it; getRoot is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText editTextName;

  @NonNull
  public final TextInputEditText editTextPassword;

  @NonNull
  public final TextInputLayout inputLayoutName;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final TextView textViewContent;

  @NonNull
  public final TextView textViewTip;

  /**
   * Called only from bind once all six children are found, so no field is ever null.
   */
  private LayoutYs7DeviceLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText editTextName, @NonNull TextInputEditText editTextPassword,
      @NonNull TextInputLayout inputLayoutName, @NonNull TextInputLayout inputLayoutPassword,
      @NonNull TextView textViewContent, @NonNull TextView textViewTip) {
    this.rootView = rootView;
    this.editTextName = editTextName;
    this.editTextPassword = editTextPassword;
    this.inputLayoutName = inputLayoutName;
    this.inputLayoutPassword = inputLayoutPassword;
    this.textViewContent = textViewContent;
    this.textViewTip = textViewTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYs7DeviceLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYs7DeviceLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching, and the manual addView means
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ys7_device_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be an androidx ConstraintLayout. The cast runs only at the end, so a root of the
   * wrong type that has all six children fails with ClassCastException after the lookups pass.
   */
  @NonNull
  public static LayoutYs7DeviceLoginBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // Lookups proceed in this order. If editTextName and textViewTip are both missing, only
      // editTextName is reported.
      id = R.id.editTextName;
      TextInputEditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.editTextPassword;
      TextInputEditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.inputLayoutName;
      TextInputLayout inputLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutName == null) {
        break missingId;
      }

      id = R.id.inputLayoutPassword;
      TextInputLayout inputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.textViewContent;
      TextView textViewContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewContent == null) {
        break missingId;
      }

      id = R.id.textViewTip;
      TextView textViewTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewTip == null) {
        break missingId;
      }

      // Reached only with all six children found.
      return new LayoutYs7DeviceLoginBinding((ConstraintLayout) rootView, editTextName,
          editTextPassword, inputLayoutName, inputLayoutPassword, textViewContent, textViewTip);
    }
    // id still holds the ID of the failed lookup, which getResourceName turns into a readable name
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
