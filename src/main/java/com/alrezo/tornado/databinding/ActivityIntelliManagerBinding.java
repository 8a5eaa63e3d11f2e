/*
 * Binds the activity_intelli_manager layout, a ConstraintLayout with a RecyclerView and a
 * TemplateTitleBar, to typed fields. inflate creates the tree and delegates to bind. bind resolves
 * both ids in order and throws NullPointerException with the first missing id's name; otherwise it
 * returns an instance whose fields are never null.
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

import carbon.widget.RecyclerView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.TemplateTitleBar;

public final class ActivityIntelliManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as carbon.widget.RecyclerView, not the androidx class. The layout must use that class
   * under this id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TemplateTitleBar templateTitleBar;

  private ActivityIntelliManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TemplateTitleBar templateTitleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.templateTitleBar = templateTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntelliManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntelliManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout's root rather than the parent. A true
    // attachToParent then adds the root manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_intelli_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntelliManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // The result is cast to carbon.widget.RecyclerView on assignment, so a different view class
      // under this id throws ClassCastException rather than taking the missing-view path.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.templateTitleBar;
      TemplateTitleBar templateTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (templateTitleBar == null) {
        break missingId;
      }

      return new ActivityIntelliManagerBinding((ConstraintLayout) rootView, recyclerView,
          templateTitleBar);
    }
    // Only reached after a break; id then names the missing view, for example
    // com.alrezo.tornado:id/templateTitleBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
