/*
 * Binds the fragment_talk_view layout, a carbon LinearLayout root, to typed fields for its close
 * image and its UI container. Both inflate overloads end in bind. bind needs only one id lookup
 * and throws a NullPointerException naming that id when it is absent.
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

public final class FragmentTalkViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewTalkClose;

  @NonNull
  public final LinearLayout linearLayoutTalkUI;

  private FragmentTalkViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewTalkClose, @NonNull LinearLayout linearLayoutTalkUI) {
    this.rootView = rootView;
    this.imageViewTalkClose = imageViewTalkClose;
    this.linearLayoutTalkUI = linearLayoutTalkUI;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTalkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTalkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds to parent separately, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_talk_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTalkViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageViewTalkClose;
      ImageView imageViewTalkClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTalkClose == null) {
        break missingId;
      }

      // This field is the root view itself, taken by cast because findChildViewById only searches
      // below the root; it therefore can never be the missing view.
      LinearLayout linearLayoutTalkUI = (LinearLayout) rootView;

      return new FragmentTalkViewBinding((LinearLayout) rootView, imageViewTalkClose,
          linearLayoutTalkUI);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
