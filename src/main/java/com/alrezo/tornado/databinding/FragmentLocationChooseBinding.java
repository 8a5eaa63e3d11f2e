/*
 * Wraps the views of the location-choose fragment layout in a typed holder whose fields are
 * resolved once, when the holder is built. Each of the `inflate` overloads inflates that layout
 * and hands the resulting root to `bind`, which is the only path into the private constructor.
 * `bind` looks up four required children in a fixed order and stops at the first one it cannot
 * find. It then throws a `NullPointerException` that names the missing id's resource.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.TextView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.TemplateTitleBar;

public final class FragmentLocationChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat linearLayoutLocation;

  @NonNull
  public final TemplateTitleBar templateTitleBar;

  @NonNull
  public final TextView textViewLocation;

  @NonNull
  public final TextView textViewRefresh;

  /**
   * Private, so each instance comes out of `bind` with every field already found and non-null.
   */
  private FragmentLocationChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat linearLayoutLocation, @NonNull TemplateTitleBar templateTitleBar,
      @NonNull TextView textViewLocation, @NonNull TextView textViewRefresh) {
    this.rootView = rootView;
    this.linearLayoutLocation = linearLayoutLocation;
    this.templateTitleBar = templateTitleBar;
    this.textViewLocation = textViewLocation;
    this.textViewRefresh = textViewRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `parent` while keeping attach false lets the inflater build layout params from the
    // parent. Attaching is left to the next step, so the root view is what comes back either way.
    View root = inflater.inflate(R.layout.fragment_location_choose, parent, false);
    if (attachToParent) {
      // Only runs when the caller asks to attach, and it needs a non-null `parent` to do so.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationChooseBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A `break` from any failed lookup skips the `return` and falls through to the error code
    // below. At that point `id` still holds the id that was being looked up.
    missingId: {
      id = R.id.linearLayoutLocation;
      LinearLayoutCompat linearLayoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLocation == null) {
        break missingId;
      }

      id = R.id.template_title_bar;
      TemplateTitleBar templateTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (templateTitleBar == null) {
        break missingId;
      }

      id = R.id.textViewLocation;
      TextView textViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocation == null) {
        break missingId;
      }

      id = R.id.textViewRefresh;
      TextView textViewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (textViewRefresh == null) {
        break missingId;
      }

      // The root is cast on the assumption that the layout's top element is a `ConstraintLayout`;
      // any other root type would throw `ClassCastException` here.
      return new FragmentLocationChooseBinding((ConstraintLayout) rootView, linearLayoutLocation,
          templateTitleBar, textViewLocation, textViewRefresh);
    }
    // Turns the numeric id into its full resource name so the exception names the view that is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
