/*
 * Wraps the dialog_edit_fa2 layout, whose LinearLayout root holds two text input fields and their
 * two TextInputLayout containers. inflate builds the tree and passes its root to bind, which
 * fetches all four views by id and returns a holder only when each is found, so the public fields
 * are never null.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alrezo.tornado.R;

public final class DialogEditFa2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText editTextIssuer;

  @NonNull
  public final TextInputEditText edittextCustomer;

  @NonNull
  public final TextInputLayout inputLayoutCustomer;

  @NonNull
  public final TextInputLayout inputLayoutIssuer;

  private DialogEditFa2Binding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText editTextIssuer, @NonNull TextInputEditText edittextCustomer,
      @NonNull TextInputLayout inputLayoutCustomer, @NonNull TextInputLayout inputLayoutIssuer) {
    this.rootView = rootView;
    this.editTextIssuer = editTextIssuer;
    this.edittextCustomer = edittextCustomer;
    this.inputLayoutCustomer = inputLayoutCustomer;
    this.inputLayoutIssuer = inputLayoutIssuer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditFa2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditFa2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than parent, so bind receives
    // the view it expects; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_edit_fa2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditFa2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be named in the exception.
    int id;
    // Lookups run editTextIssuer, edittextCustomer, inputLayoutCustomer, inputLayoutIssuer in that
    // order; the first one that returns null breaks out here and skips the return.
    missingId: {
      id = R.id.editTextIssuer;
      TextInputEditText editTextIssuer = ViewBindings.findChildViewById(rootView, id);
      if (editTextIssuer == null) {
        break missingId;
      }

      id = R.id.edittextCustomer;
      TextInputEditText edittextCustomer = ViewBindings.findChildViewById(rootView, id);
      if (edittextCustomer == null) {
        break missingId;
      }

      id = R.id.inputLayoutCustomer;
      TextInputLayout inputLayoutCustomer = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCustomer == null) {
        break missingId;
      }

      id = R.id.inputLayoutIssuer;
      TextInputLayout inputLayoutIssuer = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutIssuer == null) {
        break missingId;
      }

      // The root must be a carbon LinearLayout; any other root type throws ClassCastException
      // here.
      return new DialogEditFa2Binding((LinearLayout) rootView, editTextIssuer, edittextCustomer,
          inputLayoutCustomer, inputLayoutIssuer);
    }
    // id still holds the failed lookup, for example R.id.inputLayoutCustomer, which becomes
    // com.alrezo.tornado:id/inputLayoutCustomer in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
