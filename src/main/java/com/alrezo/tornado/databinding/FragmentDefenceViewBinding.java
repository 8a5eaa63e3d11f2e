/*
 * Binds the fragment_defence_view layout, whose root is a Carbon LinearLayout holding one required
 * child, imageViewDefenceClose. bind looks that child up by ID and throws a NullPointerException
 * naming the ID when it is absent; otherwise it builds the binding. inflate creates the layout and
 * hands it to bind.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;

import com.alrezo.tornado.R;

public final class FragmentDefenceViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewDefenceClose;

  /**
   * Refers to the same object as rootView, because bind passes the root for both parameters.
   */
  @NonNull
  public final LinearLayout linearLayoutDefenceUI;

  private FragmentDefenceViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewDefenceClose, @NonNull LinearLayout linearLayoutDefenceUI) {
    this.rootView = rootView;
    this.imageViewDefenceClose = imageViewDefenceClose;
    this.linearLayoutDefenceUI = linearLayoutDefenceUI;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDefenceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, as addView is called on it without a check.
   */
  @NonNull
  public static FragmentDefenceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_defence_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDefenceViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageViewDefenceClose;
      ImageView imageViewDefenceClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDefenceClose == null) {
        break missingId;
      }

      // No lookup is needed because this view is the root itself. The cast throws a
      // ClassCastException if the root is not a Carbon LinearLayout.
      LinearLayout linearLayoutDefenceUI = (LinearLayout) rootView;

      return new FragmentDefenceViewBinding((LinearLayout) rootView, imageViewDefenceClose,
          linearLayoutDefenceUI);
    }
    // Only reached when imageViewDefenceClose is missing, so id always holds that ID here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
