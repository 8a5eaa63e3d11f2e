/*
 * Holds typed references to the views of the acount_top_layout layout: a root carbon LinearLayout,
 * four carbon TextViews and a MaterialToolbar. inflate builds the hierarchy without attaching it,
 * optionally adds it to the parent, and then passes it to bind. bind looks up each required child
 * by ID and throws a NullPointerException that names the first ID it cannot find. Callers use
 * getRoot as the content view and the public fields to reach the children.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.alrezo.tornado.R;

public final class AcountTopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewAccountBalance;

  @NonNull
  public final TextView textViewAccountBalanceTip;

  @NonNull
  public final TextView textViewRight;

  @NonNull
  public final TextView textViewTakeCash;

  @NonNull
  public final MaterialToolbar toolbar;

  private AcountTopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewAccountBalance, @NonNull TextView textViewAccountBalanceTip,
      @NonNull TextView textViewRight, @NonNull TextView textViewTakeCash,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.textViewAccountBalance = textViewAccountBalance;
    this.textViewAccountBalanceTip = textViewAccountBalanceTip;
    this.textViewRight = textViewRight;
    this.textViewTakeCash = textViewTakeCash;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcountTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout params are not resolved against a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcountTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the root rather than the parent, so bind receives the
    // layout itself while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.acount_top_layout, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws a NullPointerException at this
      // point.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcountTopLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup, so after a break id names the missing view;
    // for example, if toolbar is absent, the message ends with the toolbar's resource name.
    missingId: {
      id = R.id.text_view_account_balance;
      TextView textViewAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccountBalance == null) {
        break missingId;
      }

      id = R.id.text_view_account_balance_tip;
      TextView textViewAccountBalanceTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccountBalanceTip == null) {
        break missingId;
      }

      id = R.id.textViewRight;
      TextView textViewRight = ViewBindings.findChildViewById(rootView, id);
      if (textViewRight == null) {
        break missingId;
      }

      id = R.id.text_view_take_cash;
      TextView textViewTakeCash = ViewBindings.findChildViewById(rootView, id);
      if (textViewTakeCash == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the lookups run in a fixed order, so only the
      // first missing view is ever reported.
      return new AcountTopLayoutBinding((LinearLayout) rootView, textViewAccountBalance,
          textViewAccountBalanceTip, textViewRight, textViewTakeCash, toolbar);
    }
    // Reached only through a break; converts the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
