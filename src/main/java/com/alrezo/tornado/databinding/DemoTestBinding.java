/*
 * Wraps the demo_test layout: inflate builds the view tree and hands its root to bind, which looks
 * up eleven child views by id and stores them with the ScrollView root in one immutable holder.
 * Callers reach the layout's views through the public final fields and attach the tree through
 * getRoot. A holder is built only when every lookup succeeds, so no field is ever null. A missing
 * view instead ends bind with a NullPointerException naming the first absent id.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.Button;
import carbon.widget.LinearLayout;

import com.alrezo.tornado.R;

public final class DemoTestBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout linearLayout0;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayout11;

  @NonNull
  public final RelativeLayout relativeLayout12;

  @NonNull
  public final RelativeLayout relativeLayout13;

  @NonNull
  public final RelativeLayout relativeLayout14;

  /**
   * Private, so bind is the only way to build one, and bind passes each view only after its null
   * check, which is what lets every field carry NonNull.
   */
  private DemoTestBinding(@NonNull ScrollView rootView, @NonNull Button button,
      @NonNull LinearLayout linearLayout0, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout5, @NonNull RelativeLayout relativeLayout1,
      @NonNull RelativeLayout relativeLayout11, @NonNull RelativeLayout relativeLayout12,
      @NonNull RelativeLayout relativeLayout13, @NonNull RelativeLayout relativeLayout14) {
    this.rootView = rootView;
    this.button = button;
    this.linearLayout0 = linearLayout0;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout11 = relativeLayout11;
    this.relativeLayout12 = relativeLayout12;
    this.relativeLayout13 = relativeLayout13;
    this.relativeLayout14 = relativeLayout14;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own ScrollView rather
    // than parent, while parent still supplies layout params; attachToParent true needs a non-null
    // parent because addView is called on it.
    View root = inflater.inflate(R.layout.demo_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoTestBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be named in the exception.
    int id;
    // The labeled block gives one exit: any failed lookup breaks out past the return, so a single
    // throw serves all eleven checks. Lookups run in the order below, so if both button and
    // linear_layout_0 are absent, only button is reported.
    missingId: {
      id = R.id.button;
      // findChildViewById searches the children of rootView, not rootView itself; the result is
      // cast to Button at this assignment, so a view of another type with this id throws
      // ClassCastException.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.linear_layout_0;
      LinearLayout linearLayout0 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout0 == null) {
        break missingId;
      }

      id = R.id.linear_layout_1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linear_layout_2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linear_layout_4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linear_layout_5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.relative_layout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.relative_layout1_1;
      RelativeLayout relativeLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout11 == null) {
        break missingId;
      }

      id = R.id.relative_layout1_2;
      RelativeLayout relativeLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout12 == null) {
        break missingId;
      }

      id = R.id.relative_layout1_3;
      RelativeLayout relativeLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout13 == null) {
        break missingId;
      }

      id = R.id.relative_layout1_4;
      RelativeLayout relativeLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout14 == null) {
        break missingId;
      }

      // The cast assumes the caller passed the layout's ScrollView root; any other root type
      // throws ClassCastException here, after all lookups have succeeded.
      return new DemoTestBinding((ScrollView) rootView, button, linearLayout0, linearLayout1,
          linearLayout2, linearLayout4, linearLayout5, relativeLayout1, relativeLayout11,
          relativeLayout12, relativeLayout13, relativeLayout14);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // it into a full name such as com.alrezo.tornado:id/relative_layout1_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
