/*
 * Gives typed access to the layout_agreement_tip layout, a Carbon LinearLayout holding one text
 * view. The inflate overloads create the layout and pass it to bind. bind casts the root and
 * requires the textView child, throwing with its resource name when that child is absent.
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

public final class LayoutAgreementTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout linearlayout;

  @NonNull
  public final TextView textView;

  private LayoutAgreementTipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearlayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.linearlayout = linearlayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAgreementTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAgreementTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only shapes the layout params, and the view is added
    // below only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_agreement_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAgreementTipBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a Carbon LinearLayout fails here
    // with a ClassCastException.
    LinearLayout linearlayout = (LinearLayout) rootView;

    int id = R.id.textView;
    TextView textView = ViewBindings.findChildViewById(rootView, id);
    // There is only one required child, so the missing-view error is raised inline instead of
    // through a labelled block.
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutAgreementTipBinding((LinearLayout) rootView, linearlayout, textView);
  }
}
