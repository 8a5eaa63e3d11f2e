/*
 * Binds the parts of a single line row under a LinearLayout root: a name label, a content text
 * inside its own LinearLayout, a switch, a right arrow and a bottom line view. inflate builds
 * view_line_controller, and bind resolves the six children by id, throwing with the resource name
 * of the first absent one. As a result, every binding this class returns has all six views
 * present.
 */
package com.tencent.qcloud.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.ui.R;

public final class ViewLineControllerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so the layout can use any view class for this id without the lookup in
   * bind failing on its type.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final SwitchCompat btnSwitch;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout contentText;

  @NonNull
  public final TextView name;

  @NonNull
  public final AppCompatImageView rightArrow;

  private ViewLineControllerBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull SwitchCompat btnSwitch, @NonNull TextView content,
      @NonNull LinearLayout contentText, @NonNull TextView name,
      @NonNull AppCompatImageView rightArrow) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btnSwitch = btnSwitch;
    this.content = content;
    this.contentText = contentText;
    this.name = name;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLineControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLineControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies only layout parameters during inflation. addView then does the
    // attaching, and it fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_line_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLineControllerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order bottomLine, btnSwitch, content, contentText, name, rightArrow, and
    // id is updated before each one so the throw below reports the one that failed. For example, a
    // row missing content is reported as content after two successful lookups.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.btnSwitch;
      SwitchCompat btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentText;
      LinearLayout contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      AppCompatImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      // The lookups above do not check the root's type, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ViewLineControllerBinding((LinearLayout) rootView, bottomLine, btnSwitch, content,
          contentText, name, rightArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
