package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrezo.tornado.R;
import com.jalvolix.echartsandroid.EChartsWebView;

/**
 * View binding of layout layout_echarts.
 */
public final class LayoutEchartsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EChartsWebView echarts;

  private LayoutEchartsBinding(@NonNull FrameLayout rootView, @NonNull EChartsWebView echarts) {
    this.rootView = rootView;
    this.echarts = echarts;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEchartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEchartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params. The addView below adds
    // the root exactly once.
    View root = inflater.inflate(R.layout.layout_echarts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEchartsBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the view that was not found, so the exception names it.
    missingId: {
      id = R.id.echarts;
      EChartsWebView echarts = ViewBindings.findChildViewById(rootView, id);
      if (echarts == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout. Any other root throws ClassCastException
      // here.
      return new LayoutEchartsBinding((FrameLayout) rootView, echarts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
