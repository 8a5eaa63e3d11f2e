/*
 * Holds typed references to the activity_attention_list layout: a carbon RelativeLayout root with
 * a carbon ImageView, a carbon FrameLayout and a TemplateTitleBar. inflate builds the views
 * without attaching them, optionally adds them to the parent, and then calls bind. bind finds each
 * child by ID and throws a NullPointerException that names the first absent one.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.FrameLayout;
import carbon.widget.ImageView;
import carbon.widget.RelativeLayout;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.TemplateTitleBar;

public final class ActivityAttentionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView floatActionButtonBackTop;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TemplateTitleBar templateTitleBar;

  private ActivityAttentionListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView floatActionButtonBackTop, @NonNull FrameLayout fragmentContainer,
      @NonNull TemplateTitleBar templateTitleBar) {
    this.rootView = rootView;
    this.floatActionButtonBackTop = floatActionButtonBackTop;
    this.fragmentContainer = fragmentContainer;
    this.templateTitleBar = templateTitleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttentionListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttentionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself for bind; the parent, if given, only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.activity_attention_list, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttentionListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out, id still holds
    // that child's ID for the error message.
    missingId: {
      id = R.id.float_action_button_back_top;
      ImageView floatActionButtonBackTop = ViewBindings.findChildViewById(rootView, id);
      if (floatActionButtonBackTop == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.templateTitleBar;
      TemplateTitleBar templateTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (templateTitleBar == null) {
        break missingId;
      }

      // Only reached when all three children exist.
      return new ActivityAttentionListBinding((RelativeLayout) rootView, floatActionButtonBackTop,
          fragmentContainer, templateTitleBar);
    }
    // Turns the remembered numeric id into its resource name; for example, a missing
    // fragment_container is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
