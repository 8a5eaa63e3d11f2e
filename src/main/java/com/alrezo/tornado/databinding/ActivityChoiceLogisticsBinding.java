/*
 * Inflates a layout and binds four required child views by id: an index side bar, a RecyclerView,
 * a StateLayout and a TemplateTitleBar. Both inflate overloads pass the new tree to bind, which
 * builds the instance only when every lookup succeeds. Otherwise it throws a NullPointerException
 * naming the first id not found.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.LinearLayout;

import com.drake.engine.widget.IndexSideBar;
import com.drake.statelayout.StateLayout;
import com.alrezo.tornado.R;
import com.alrezo.tornado.view.TemplateTitleBar;

public final class ActivityChoiceLogisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndexSideBar indexBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final TemplateTitleBar templateTitleBar;

  /**
   * Stores the references unchecked; bind is the only caller and has already rejected nulls.
   */
  private ActivityChoiceLogisticsBinding(@NonNull LinearLayout rootView,
      @NonNull IndexSideBar indexBar, @NonNull RecyclerView recyclerView,
      @NonNull StateLayout state, @NonNull TemplateTitleBar templateTitleBar) {
    this.rootView = rootView;
    this.indexBar = indexBar;
    this.recyclerView = recyclerView;
    this.state = state;
    this.templateTitleBar = templateTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoiceLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent supplies only layout params, and the addView below
    // attaches when asked; parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_choice_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceLogisticsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookup order sets which id is reported: if both indexBar and state are missing, the error
      // names indexBar.
      id = R.id.indexBar;
      IndexSideBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state;
      StateLayout state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.templateTitleBar;
      TemplateTitleBar templateTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (templateTitleBar == null) {
        break missingId;
      }

      // Assumes the layout's root is the carbon LinearLayout; another root type fails with a
      // ClassCastException.
      return new ActivityChoiceLogisticsBinding((LinearLayout) rootView, indexBar, recyclerView,
          state, templateTitleBar);
    }
    // Resolves the failing id, still held in id, to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
