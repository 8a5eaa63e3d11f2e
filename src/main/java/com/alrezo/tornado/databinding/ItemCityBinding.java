/*
 * Wraps the item_city layout, whose whole tree is a single carbon TextView. inflate and bind
 * produce a binding in which the root and the textView field are the same view.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.widget.TextView;

import com.alrezo.tornado.R;

public final class ItemCityBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private ItemCityBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityBinding bind(@NonNull View rootView) {
    // No id lookup runs here, so this explicit check is what turns a null argument into a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the text view. The cast throws a ClassCastException if the layout's top
    // view is not a carbon TextView.
    TextView textView = (TextView) rootView;

    // The same object is passed twice, so getRoot() and textView refer to one view.
    return new ItemCityBinding((TextView) rootView, textView);
  }
}
