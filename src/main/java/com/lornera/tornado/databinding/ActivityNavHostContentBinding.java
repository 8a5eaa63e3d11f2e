package com.lornera.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrezo.tornado.R;

/**
 * View binding for activity_nav_host_content: a navigation host filling the screen.
 */
public final class ActivityNavHostContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentNavHost;

  private ActivityNavHostContentBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fragmentNavHost) {
    this.rootView = rootView;
    this.fragmentNavHost = fragmentNavHost;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavHostContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavHostContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout's root, not the parent.
    View root = inflater.inflate(R.layout.activity_nav_host_content, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavHostContentBinding bind(@NonNull View rootView) {
    int id = R.id.fragment_nav_host;
    FragmentContainerView fragmentNavHost = ViewBindings.findChildViewById(rootView, id);
    if (fragmentNavHost == null) {
      // The message carries a name of the form "package:id/fragment_nav_host".
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root to be a FrameLayout.
    return new ActivityNavHostContentBinding((FrameLayout) rootView, fragmentNavHost);
  }
}
