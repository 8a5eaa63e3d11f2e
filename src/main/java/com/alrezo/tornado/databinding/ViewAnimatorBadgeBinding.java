/*
 * Wraps the view_animator_badge layout, whose root is a carbon LinearLayout holding one required
 * TextView for the badge. inflate never attaches during inflation and adds the root to the parent
 * only on request; bind then checks for the one child and either builds the binding or throws,
 * naming the missing ID.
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

public final class ViewAnimatorBadgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutBadge;

  @NonNull
  public final TextView textViewBadge;

  private ViewAnimatorBadgeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutBadge, @NonNull TextView textViewBadge) {
    this.rootView = rootView;
    this.linearLayoutBadge = linearLayoutBadge;
    this.textViewBadge = textViewBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnimatorBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnimatorBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_animator_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnimatorBadgeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The badge container is the root itself, so linearLayoutBadge and getRoot refer to the same
      // view.
      LinearLayout linearLayoutBadge = (LinearLayout) rootView;

      id = R.id.text_view_badge;
      TextView textViewBadge = ViewBindings.findChildViewById(rootView, id);
      if (textViewBadge == null) {
        break missingId;
      }

      return new ViewAnimatorBadgeBinding((LinearLayout) rootView, linearLayoutBadge, textViewBadge);
    }
    // Reached only when text_view_badge is absent; the ID is reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
