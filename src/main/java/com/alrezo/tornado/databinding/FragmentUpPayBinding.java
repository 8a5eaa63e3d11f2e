/*
 * Binds the fragment_up_pay layout, a LinearLayout root holding one XRecyclerView, through inflate
 * and bind. bind either returns a binding with both views set or throws, naming the missing list
 * view.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

/**
 * Created only through bind, so rcviewContent is never null once an instance exists.
 */
public final class FragmentUpPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XRecyclerView rcviewContent;

  private FragmentUpPayBinding(@NonNull LinearLayout rootView,
      @NonNull XRecyclerView rcviewContent) {
    this.rootView = rootView;
    this.rcviewContent = rcviewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so the root gets LayoutParams, but attached only below and only when
    // attachToParent is true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_up_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpPayBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rcview_content;
      // A view with this id but a class other than XRecyclerView throws ClassCastException here.
      XRecyclerView rcviewContent = ViewBindings.findChildViewById(rootView, id);
      if (rcviewContent == null) {
        break missingId;
      }

      // Casts the root to android.widget.LinearLayout. A root of a different class throws
      // ClassCastException after the lookup has succeeded.
      return new FragmentUpPayBinding((LinearLayout) rootView, rcviewContent);
    }
    // Reached only when rcview_content is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
