/*
 * Binds one single-choice list row, exposing its radio button and title as typed fields so callers
 * skip repeated id lookups. Both inflate overloads build the row from its layout and pass the root
 * to bind. bind can also wrap a row view made elsewhere, and it throws if a required child is
 * absent.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrezo.tornado.R;

public final class MdListItemSinglechoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself into this field instead of looking up a
   * child.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatRadioButton mdControl;

  @NonNull
  public final TextView mdTitle;

  private MdListItemSinglechoiceBinding(@NonNull LinearLayout rootView,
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
  public static MdListItemSinglechoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdListItemSinglechoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own top view; true would make
    // LayoutInflater return the parent, so the adding happens by hand below.
    View root = inflater.inflate(R.layout.md_list_item_singlechoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdListItemSinglechoiceBinding bind(@NonNull View rootView) {
    LinearLayout linearLayout = (LinearLayout) rootView;
    int id;
    // Each step stores its id before the lookup, so breaking out leaves id naming the first
    // missing child, which the code after the block reports.
    missingId: {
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

      return new MdListItemSinglechoiceBinding((LinearLayout) rootView, linearLayout, mdControl,
          mdTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
