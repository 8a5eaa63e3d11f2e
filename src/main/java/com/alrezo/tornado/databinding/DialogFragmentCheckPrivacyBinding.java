/*
 * Wraps the dialog_fragment_check_privacy layout: inflate builds the tree, and bind resolves its
 * views by id and returns a holder with a button, a scroll view and six text views, mixing
 * platform and carbon TextView types. The ConstraintLayout root is stored twice, as rootView and
 * as the public constraintLayout field, so callers can reach it either way. Every field is
 * non-null because a holder is built only after each lookup succeeds. Otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;

import com.alrezo.tornado.R;

public final class DialogFragmentCheckPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final carbon.widget.TextView textViewContent;

  @NonNull
  public final carbon.widget.TextView textViewContent2;

  @NonNull
  public final carbon.widget.TextView textViewExit;

  @NonNull
  public final TextView textViewReject;

  @NonNull
  public final TextView textViewTitle;

  private DialogFragmentCheckPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonOk, @NonNull ConstraintLayout constraintLayout,
      @NonNull ScrollView scrollView, @NonNull TextView textView,
      @NonNull carbon.widget.TextView textViewContent,
      @NonNull carbon.widget.TextView textViewContent2,
      @NonNull carbon.widget.TextView textViewExit, @NonNull TextView textViewReject,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.constraintLayout = constraintLayout;
    this.scrollView = scrollView;
    this.textView = textView;
    this.textViewContent = textViewContent;
    this.textViewContent2 = textViewContent2;
    this.textViewExit = textViewExit;
    this.textViewReject = textViewReject;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCheckPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCheckPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root instead of parent; attaching is done
    // separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_check_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCheckPrivacyBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this block to the throw; with button_ok and text_view_exit
    // both absent, only button_ok is named.
    missingId: {
      id = R.id.button_ok;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this field, so it cannot be missing and id is not
      // updated. A root that is not a ConstraintLayout throws ClassCastException at this cast,
      // before the remaining lookups.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.text_view_content;
      // The declared type decides the cast: a view with this id that is a platform TextView rather
      // than a carbon one throws ClassCastException here, not the missing-view exception.
      carbon.widget.TextView textViewContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewContent == null) {
        break missingId;
      }

      id = R.id.text_view_content_2;
      carbon.widget.TextView textViewContent2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewContent2 == null) {
        break missingId;
      }

      id = R.id.text_view_exit;
      carbon.widget.TextView textViewExit = ViewBindings.findChildViewById(rootView, id);
      if (textViewExit == null) {
        break missingId;
      }

      id = R.id.text_view_reject;
      TextView textViewReject = ViewBindings.findChildViewById(rootView, id);
      if (textViewReject == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new DialogFragmentCheckPrivacyBinding((ConstraintLayout) rootView, buttonOk,
          constraintLayout, scrollView, textView, textViewContent, textViewContent2, textViewExit,
          textViewReject, textViewTitle);
    }
    // id names the lookup that failed, for example com.alrezo.tornado:id/text_view_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
