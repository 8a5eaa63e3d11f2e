/*
 * Wraps an inflated fragment_setting_privacy tree, whose root is a plain RelativeLayout, in an
 * object with 15 final fields for its child views. The two inflate overloads both funnel into
 * bind, and bind can also be used alone. bind maps each snake_case layout id to a camelCase field,
 * such as relative_layout_mic to relativeLayoutMic. It checks the ids one after another and fails
 * on the first one it cannot find, so a binding is only ever built with every field filled.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.LinearLayout;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.TemplateTitleBar;

/**
 * Created only through bind, and never changed after construction.
 */
public final class FragmentSettingPrivacyBinding implements ViewBinding {
  /**
   * android.widget.RelativeLayout, unlike the child containers, which are carbon widgets.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Despite the relativeLayout prefix, these seven fields hold carbon.widget.LinearLayout objects,
   * as their type shows. The layout must declare that class for these ids, or the assignments in
   * bind fail with ClassCastException.
   */
  @NonNull
  public final LinearLayout relativeLayoutCalendar;

  @NonNull
  public final LinearLayout relativeLayoutCamera;

  @NonNull
  public final LinearLayout relativeLayoutContacts;

  @NonNull
  public final LinearLayout relativeLayoutLocation;

  @NonNull
  public final LinearLayout relativeLayoutMic;

  @NonNull
  public final LinearLayout relativeLayoutPhoto;

  @NonNull
  public final LinearLayout relativeLayoutUnregister;

  /**
   * A view class from the app's own view package. bind checks only that a view with this id exists
   * and can be assigned to this type.
   */
  @NonNull
  public final TemplateTitleBar templateTitleBar;

  /**
   * These TextView fields use android.widget.TextView, not the carbon class used in the other
   * bindings.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewCalendar;

  @NonNull
  public final TextView textViewCamera;

  @NonNull
  public final TextView textViewContacts;

  @NonNull
  public final TextView textViewLocation;

  @NonNull
  public final TextView textViewMic;

  @NonNull
  public final TextView textViewPhoto;

  /**
   * Private. It stores the references bind has already checked for null and does nothing else.
   */
  private FragmentSettingPrivacyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout relativeLayoutCalendar, @NonNull LinearLayout relativeLayoutCamera,
      @NonNull LinearLayout relativeLayoutContacts, @NonNull LinearLayout relativeLayoutLocation,
      @NonNull LinearLayout relativeLayoutMic, @NonNull LinearLayout relativeLayoutPhoto,
      @NonNull LinearLayout relativeLayoutUnregister,
      @NonNull TemplateTitleBar templateTitleBar, @NonNull TextView textView,
      @NonNull TextView textViewCalendar, @NonNull TextView textViewCamera,
      @NonNull TextView textViewContacts, @NonNull TextView textViewLocation,
      @NonNull TextView textViewMic, @NonNull TextView textViewPhoto) {
    this.rootView = rootView;
    this.relativeLayoutCalendar = relativeLayoutCalendar;
    this.relativeLayoutCamera = relativeLayoutCamera;
    this.relativeLayoutContacts = relativeLayoutContacts;
    this.relativeLayoutLocation = relativeLayoutLocation;
    this.relativeLayoutMic = relativeLayoutMic;
    this.relativeLayoutPhoto = relativeLayoutPhoto;
    this.relativeLayoutUnregister = relativeLayoutUnregister;
    this.templateTitleBar = templateTitleBar;
    this.textView = textView;
    this.textViewCalendar = textViewCalendar;
    this.textViewCamera = textViewCamera;
    this.textViewContacts = textViewContacts;
    this.textViewLocation = textViewLocation;
    this.textViewMic = textViewMic;
    this.textViewPhoto = textViewPhoto;
  }

  /**
   * Returns the RelativeLayout that bind received and cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentSettingPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static FragmentSettingPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. attachToRoot stays false so the returned view is
    // the layout's own root, which is the view bind expects.
    View root = inflater.inflate(R.layout.fragment_setting_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a failed lookup throws with the root already inside parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout and holds all 15 ids beneath it, whether it
   * came from inflate or from somewhere else.
   */
  @NonNull
  public static FragmentSettingPrivacyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported after the block.
    int id;
    // Lookups run in the order written, and the first null jumps past the return. Example: if
    // relative_layout_photo and text_view_mic are both absent, id still holds
    // R.id.relative_layout_photo at the break, so only that one is reported.
    missingId: {
      id = R.id.relative_layout_calendar;
      // The generic result is cast to LinearLayout at this assignment, so a view of another class
      // here throws ClassCastException rather than the missing-view error.
      LinearLayout relativeLayoutCalendar = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCalendar == null) {
        break missingId;
      }

      id = R.id.relative_layout_camera;
      LinearLayout relativeLayoutCamera = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCamera == null) {
        break missingId;
      }

      id = R.id.relative_layout_contacts;
      LinearLayout relativeLayoutContacts = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutContacts == null) {
        break missingId;
      }

      id = R.id.relative_layout_location;
      LinearLayout relativeLayoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutLocation == null) {
        break missingId;
      }

      id = R.id.relative_layout_mic;
      LinearLayout relativeLayoutMic = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMic == null) {
        break missingId;
      }

      id = R.id.relative_layout_photo;
      LinearLayout relativeLayoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPhoto == null) {
        break missingId;
      }

      id = R.id.relative_layout_unregister;
      LinearLayout relativeLayoutUnregister = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutUnregister == null) {
        break missingId;
      }

      id = R.id.template_title_bar;
      TemplateTitleBar templateTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (templateTitleBar == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.text_view_calendar;
      TextView textViewCalendar = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalendar == null) {
        break missingId;
      }

      id = R.id.text_view_camera;
      TextView textViewCamera = ViewBindings.findChildViewById(rootView, id);
      if (textViewCamera == null) {
        break missingId;
      }

      id = R.id.text_view_contacts;
      TextView textViewContacts = ViewBindings.findChildViewById(rootView, id);
      if (textViewContacts == null) {
        break missingId;
      }

      id = R.id.text_view_location;
      TextView textViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocation == null) {
        break missingId;
      }

      id = R.id.text_view_mic;
      TextView textViewMic = ViewBindings.findChildViewById(rootView, id);
      if (textViewMic == null) {
        break missingId;
      }

      id = R.id.text_view_photo;
      TextView textViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoto == null) {
        break missingId;
      }

      // Casts the root only after every child was found. A root that is not a RelativeLayout
      // throws ClassCastException here.
      return new FragmentSettingPrivacyBinding((RelativeLayout) rootView, relativeLayoutCalendar,
          relativeLayoutCamera, relativeLayoutContacts, relativeLayoutLocation, relativeLayoutMic,
          relativeLayoutPhoto, relativeLayoutUnregister, templateTitleBar, textView,
          textViewCalendar, textViewCamera, textViewContacts, textViewLocation, textViewMic,
          textViewPhoto);
    }
    // Reached only through a break, with id set to the view that was not found. getResourceName
    // turns that int into a readable name ending in id/ and the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
