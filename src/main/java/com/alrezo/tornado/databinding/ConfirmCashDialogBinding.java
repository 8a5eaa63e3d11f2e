/*
 * Wraps the confirm_cash_dialog tree: a carbon LinearLayout root with four required text views.
 * inflate builds the tree from the layout and hands the root to bind. bind looks the text views up
 * in field order and throws an exception naming the first one absent. The root is cast to
 * LinearLayout only after all lookups succeed.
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
import carbon.widget.TextView;

import com.alrezo.tornado.R;

public final class ConfirmCashDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id in bind; like the other three text views, it is non-null in any instance that bind
   * returns.
   */
  @NonNull
  public final TextView textViewTo;

  @NonNull
  public final TextView textViewToAccount;

  @NonNull
  public final TextView textViewToName;

  @NonNull
  public final TextView textViewToNameID;

  private ConfirmCashDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewTo,
      @NonNull TextView textViewToAccount, @NonNull TextView textViewToName,
      @NonNull TextView textViewToNameID) {
    this.rootView = rootView;
    this.textViewTo = textViewTo;
    this.textViewToAccount = textViewToAccount;
    this.textViewToName = textViewToName;
    this.textViewToNameID = textViewToNameID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmCashDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmCashDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.confirm_cash_dialog, parent, false);
    // attachToParent true requires a non-null parent; the view is added after inflation so parent
    // only supplies layout params during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmCashDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before looking it up, so a break leaves id set to the first text
    // view that is missing.
    missingId: {
      id = R.id.textViewTo;
      TextView textViewTo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTo == null) {
        break missingId;
      }

      id = R.id.textViewToAccount;
      TextView textViewToAccount = ViewBindings.findChildViewById(rootView, id);
      if (textViewToAccount == null) {
        break missingId;
      }

      id = R.id.textViewToName;
      TextView textViewToName = ViewBindings.findChildViewById(rootView, id);
      if (textViewToName == null) {
        break missingId;
      }

      id = R.id.textViewToNameID;
      TextView textViewToNameID = ViewBindings.findChildViewById(rootView, id);
      if (textViewToNameID == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root that is not a carbon LinearLayout
      // throws ClassCastException at this cast.
      return new ConfirmCashDialogBinding((LinearLayout) rootView, textViewTo, textViewToAccount,
          textViewToName, textViewToNameID);
    }
    // For example, if textViewTo and textViewToAccount exist but textViewToName does not, the
    // message ends with the resource name for R.id.textViewToName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
