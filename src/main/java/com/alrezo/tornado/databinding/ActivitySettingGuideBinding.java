/*
 * Binds activity_setting_guide, a ConstraintLayout root with three Carbon TextViews. inflate
 * delegates to bind, which resolves the three views by ID in order. bind throws a
 * NullPointerException naming the first missing one, so a returned binding holds all three.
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

import carbon.widget.TextView;

import com.alrezo.tornado.R;

public final class ActivitySettingGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewButton;

  @NonNull
  public final TextView textViewTip;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, because bind is the sole caller and passes only non-null views.
   */
  private ActivitySettingGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewButton, @NonNull TextView textViewTip,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.textViewButton = textViewButton;
    this.textViewTip = textViewTip;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout root, and parent affects
    // only layout params.
    View root = inflater.inflate(R.layout.activity_setting_guide, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The root is not cast until the constructor call. A root that is not a ConstraintLayout
    // throws ClassCastException only after all three lookups succeed.
    missingId: {
      id = R.id.text_view_button;
      TextView textViewButton = ViewBindings.findChildViewById(rootView, id);
      if (textViewButton == null) {
        break missingId;
      }

      id = R.id.text_view_tip;
      TextView textViewTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewTip == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ActivitySettingGuideBinding((ConstraintLayout) rootView, textViewButton, textViewTip,
          textViewTitle);
    }
    // For example, with text_view_tip absent, text_view_button is found and id becomes
    // R.id.text_view_tip. The break then fires and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
