/*
 * Gives typed access to a layout made of a title bar and a RecyclerView under a LinearLayout root.
 * bind checks that both children exist by id and throws with the resource name of the missing view
 * otherwise. inflate creates the layout, optionally attaches it to a parent, then binds it. The
 * root is exposed through both getRoot and activityPlatformAbout2.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.TemplateTitleBar;

public final class ActivityPlatformAbout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityPlatformAbout2;

  @NonNull
  public final RecyclerView recyclerViewTestRv;

  @NonNull
  public final TemplateTitleBar templateTitleBar;

  private ActivityPlatformAbout2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityPlatformAbout2, @NonNull RecyclerView recyclerViewTestRv,
      @NonNull TemplateTitleBar templateTitleBar) {
    this.rootView = rootView;
    this.activityPlatformAbout2 = activityPlatformAbout2;
    this.recyclerViewTestRv = recyclerViewTestRv;
    this.templateTitleBar = templateTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlatformAbout2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlatformAbout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_platform_about2, parent, false);
    // Requires a non-null parent when true; attaching is done here, after inflation, rather than
    // by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlatformAbout2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root doubles as activityPlatformAbout2 and must be a LinearLayout, or this cast throws
      // ClassCastException.
      LinearLayout activityPlatformAbout2 = (LinearLayout) rootView;

      // id is set before each search, so after a break it names the view that was not found.
      id = R.id.recycler_view_test_rv;
      RecyclerView recyclerViewTestRv = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTestRv == null) {
        break missingId;
      }

      id = R.id.template_title_bar;
      TemplateTitleBar templateTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (templateTitleBar == null) {
        break missingId;
      }

      return new ActivityPlatformAbout2Binding((LinearLayout) rootView, activityPlatformAbout2,
          recyclerViewTestRv, templateTitleBar);
    }
    // Reached only through a break, with id holding the first missing child; the resulting
    // NullPointerException names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
