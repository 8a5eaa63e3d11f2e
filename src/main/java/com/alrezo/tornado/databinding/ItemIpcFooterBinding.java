/*
 * Inflates item_ipc_footer and binds its root LinearLayout, the refresh row, the progress bar and
 * the search text into final fields. inflate always builds a fresh view tree and hands it to bind.
 * bind can also wrap a tree inflated elsewhere, as long as the root is a carbon LinearLayout and
 * all three child ids are present.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.alrezo.tornado.R;

public final class ItemIpcFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutRefresh;

  @NonNull
  public final ProgressBar processBar;

  @NonNull
  public final TextView textViewSearch;

  private ItemIpcFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutRefresh, @NonNull ProgressBar processBar,
      @NonNull TextView textViewSearch) {
    this.rootView = rootView;
    this.linearLayoutRefresh = linearLayoutRefresh;
    this.processBar = processBar;
    this.textViewSearch = textViewSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIpcFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIpcFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterward keeps layout params from parent while
    // returning the inflated root itself, which bind needs as its argument; inflating with attach
    // set to true would return parent instead.
    View root = inflater.inflate(R.layout.item_ipc_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIpcFooterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, if process_bar is
    // absent, the linear_layout_refresh search succeeds, id is left at R.id.process_bar, and
    // text_view_search is never searched.
    missingId: {
      id = R.id.linear_layout_refresh;
      LinearLayout linearLayoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRefresh == null) {
        break missingId;
      }

      id = R.id.process_bar;
      ProgressBar processBar = ViewBindings.findChildViewById(rootView, id);
      if (processBar == null) {
        break missingId;
      }

      id = R.id.text_view_search;
      TextView textViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (textViewSearch == null) {
        break missingId;
      }

      return new ItemIpcFooterBinding((LinearLayout) rootView, linearLayoutRefresh, processBar,
          textViewSearch);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
