/*
 * Holds direct references to the views of the activity_about layout so callers avoid repeated
 * lookups. inflate builds the layout and passes it to bind. bind finds each required child by id
 * under the root and fails fast with the resource name of the first one missing. The root is a
 * LinearLayout exposed through getRoot and again as activityAbout, so both refer to the same
 * object.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.TemplateTitleBar;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityAbout;

  @NonNull
  public final LinearLayout argreementLayout;

  @NonNull
  public final LinearLayout instructionsLayout;

  @NonNull
  public final LinearLayout linearLayoutNew;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final LinearLayout ruleLayout;

  @NonNull
  public final TemplateTitleBar templateTitleBar;

  @NonNull
  public final TextView textViewAppName;

  @NonNull
  public final TextView textViewICP;

  @NonNull
  public final TextView version;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout activityAbout,
      @NonNull LinearLayout argreementLayout, @NonNull LinearLayout instructionsLayout,
      @NonNull LinearLayout linearLayoutNew, @NonNull LinearLayout moreLayout,
      @NonNull LinearLayout ruleLayout, @NonNull TemplateTitleBar templateTitleBar,
      @NonNull TextView textViewAppName, @NonNull TextView textViewICP, @NonNull TextView version) {
    this.rootView = rootView;
    this.activityAbout = activityAbout;
    this.argreementLayout = argreementLayout;
    this.instructionsLayout = instructionsLayout;
    this.linearLayoutNew = linearLayoutNew;
    this.moreLayout = moreLayout;
    this.ruleLayout = ruleLayout;
    this.templateTitleBar = templateTitleBar;
    this.textViewAppName = textViewAppName;
    this.textViewICP = textViewICP;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container; use the
    // three-argument form when the view will be placed in one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that adding to the parent happens only when the flag
    // asks for it, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets any failed lookup jump past the constructor to the throw. Each
    // lookup stores its id before searching, so after a break id holds the first missing view's
    // id, and later children are never searched.
    missingId: {
      // This one is not an id lookup: the root itself must be a LinearLayout, or this cast throws
      // ClassCastException.
      LinearLayout activityAbout = (LinearLayout) rootView;

      id = R.id.argreement_layout;
      LinearLayout argreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (argreementLayout == null) {
        break missingId;
      }

      id = R.id.instructions_layout;
      LinearLayout instructionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (instructionsLayout == null) {
        break missingId;
      }

      id = R.id.linear_layout_new;
      LinearLayout linearLayoutNew = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNew == null) {
        break missingId;
      }

      id = R.id.more_layout;
      LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.rule_layout;
      LinearLayout ruleLayout = ViewBindings.findChildViewById(rootView, id);
      if (ruleLayout == null) {
        break missingId;
      }

      id = R.id.template_title_bar;
      // The assignment casts the found view to TemplateTitleBar, so a view of another class under
      // this id throws ClassCastException instead of breaking.
      TemplateTitleBar templateTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (templateTitleBar == null) {
        break missingId;
      }

      id = R.id.text_view_app_name;
      TextView textViewAppName = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppName == null) {
        break missingId;
      }

      id = R.id.textViewICP;
      TextView textViewICP = ViewBindings.findChildViewById(rootView, id);
      if (textViewICP == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, activityAbout, argreementLayout,
          instructionsLayout, linearLayoutNew, moreLayout, ruleLayout, templateTitleBar,
          textViewAppName, textViewICP, version);
    }
    // Reached only through a break; getResourceName turns the saved id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException naming that view, never as a null
    // field on the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
