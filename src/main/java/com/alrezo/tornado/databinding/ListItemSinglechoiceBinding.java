/*
 * Binds list_item_singlechoice, a carbon LinearLayout row holding a radio button and a title, to
 * typed fields. bind takes the root itself as linearLayout, looks up the two children by ID, and
 * throws a NullPointerException naming the first missing one. inflate creates the row and passes
 * it to bind.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.alrezo.tornado.R;

public final class ListItemSinglechoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind assigns it from the root rather than by ID.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatRadioButton mdControl;

  @NonNull
  public final TextView mdTitle;

  /**
   * Only bind calls this, after both lookups return non-null.
   */
  private ListItemSinglechoiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull AppCompatRadioButton mdControl,
      @NonNull TextView mdTitle) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.mdControl = mdControl;
    this.mdTitle = mdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSinglechoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSinglechoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since the root is added through
    // parent.addView.
    View root = inflater.inflate(R.layout.list_item_singlechoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSinglechoiceBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // The root is cast first, so a root of the wrong type throws ClassCastException before
      // either lookup runs.
      LinearLayout linearLayout = (LinearLayout) rootView;

      // md_control is checked before md_title; with both missing, the error names md_control.
      id = R.id.md_control;
      AppCompatRadioButton mdControl = ViewBindings.findChildViewById(rootView, id);
      if (mdControl == null) {
        break missingId;
      }

      id = R.id.md_title;
      TextView mdTitle = ViewBindings.findChildViewById(rootView, id);
      if (mdTitle == null) {
        break missingId;
      }

      return new ListItemSinglechoiceBinding((LinearLayout) rootView, linearLayout, mdControl,
          mdTitle);
    }
    // id is left at the ID whose lookup failed, so the message names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
