/*
 * Holds typed references to the views of the item_chat_incoming_message_simple2 layout, whose top
 * view is a carbon LinearLayout. Callers either inflate the layout, which hands the new tree to
 * bind, or call bind directly on a tree they already inflated. bind looks up fifteen child views
 * by id and stops at the first one that is absent. Only when all are present does it pass them to
 * the private constructor, so an instance never holds a null view. The object keeps no other
 * state: every field is final and is fixed once bind returns.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.ProgressBar;
import carbon.widget.RelativeLayout;
import carbon.widget.TextView;

import com.alrezo.tornado.R;

public final class ItemChatIncomingMessageSimple2Binding implements ViewBinding {
  /**
   * Top view of the layout. It stays private and is reached through getRoot, while the child views
   * are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below comes from a lookup in bind that passed its null check. Callers can
   * use them without testing for null. The declared type must match the view class in the layout,
   * or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutImage;

  @NonNull
  public final ImageView imageViewAvatar;

  @NonNull
  public final ImageView imageViewError;

  @NonNull
  public final ImageView imageViewMessage;

  @NonNull
  public final ImageView imageViewVoice;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutSomeOption;

  @NonNull
  public final LinearLayout linearLayoutVoice;

  @NonNull
  public final ProgressBar processBar;

  @NonNull
  public final ProgressBar processBarToText;

  @NonNull
  public final RelativeLayout relativeLayoutProcess;

  @NonNull
  public final AppCompatTextView textViewMessage;

  @NonNull
  public final TextView textViewSomeOption;

  @NonNull
  public final TextView textViewToTextResult;

  @NonNull
  public final TextView textViewVoice;

  /**
   * Private, so bind is the only way to build an instance. It stores its arguments without
   * checking them and relies on bind having rejected any null.
   */
  private ItemChatIncomingMessageSimple2Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayoutImage, @NonNull ImageView imageViewAvatar,
      @NonNull ImageView imageViewError, @NonNull ImageView imageViewMessage,
      @NonNull ImageView imageViewVoice, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayoutSomeOption, @NonNull LinearLayout linearLayoutVoice,
      @NonNull ProgressBar processBar, @NonNull ProgressBar processBarToText,
      @NonNull RelativeLayout relativeLayoutProcess, @NonNull AppCompatTextView textViewMessage,
      @NonNull TextView textViewSomeOption, @NonNull TextView textViewToTextResult,
      @NonNull TextView textViewVoice) {
    this.rootView = rootView;
    this.constraintLayoutImage = constraintLayoutImage;
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewError = imageViewError;
    this.imageViewMessage = imageViewMessage;
    this.imageViewVoice = imageViewVoice;
    this.linearLayout = linearLayout;
    this.linearLayoutSomeOption = linearLayoutSomeOption;
    this.linearLayoutVoice = linearLayoutVoice;
    this.processBar = processBar;
    this.processBarToText = processBarToText;
    this.relativeLayoutProcess = relativeLayoutProcess;
    this.textViewMessage = textViewMessage;
    this.textViewSomeOption = textViewSomeOption;
    this.textViewToTextResult = textViewToTextResult;
    this.textViewVoice = textViewVoice;
  }

  /**
   * Returns the top view that was handed to bind, already typed as carbon LinearLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout parameters are not resolved against any container, and
   * the view is returned detached.
   */
  @NonNull
  public static ItemChatIncomingMessageSimple2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build the root's layout parameters. Attachment is still
   * done here: inflate is called with false and addView is called afterwards, so the value passed
   * on is the root itself rather than the parent, which is what bind needs. If attachToParent is
   * true and parent is null, addView throws a NullPointerException.
   */
  @NonNull
  public static ItemChatIncomingMessageSimple2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_incoming_message_simple2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is the top of an inflated item_chat_incoming_message_simple2 tree. The
   * lookups search below rootView in the order the fields are declared. The first miss ends the
   * search, so only one id is reported even when several views are absent.
   */
  @NonNull
  public static ItemChatIncomingMessageSimple2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Control leaves this labeled block early only through a break, so the code after the block
    // runs only when a lookup returned null.
    missingId: {
      id = R.id.constraint_layout_image;
      ConstraintLayout constraintLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutImage == null) {
        break missingId;
      }

      id = R.id.image_view_avatar;
      ImageView imageViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      // Example: if the layout lacks image_view_error, the first two lookups succeed and this one
      // returns null. id is left at R.id.image_view_error, and the exception names that entry.
      id = R.id.image_view_error;
      ImageView imageViewError = ViewBindings.findChildViewById(rootView, id);
      if (imageViewError == null) {
        break missingId;
      }

      id = R.id.image_view_message;
      ImageView imageViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMessage == null) {
        break missingId;
      }

      id = R.id.image_view_voice;
      ImageView imageViewVoice = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVoice == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linear_layout_some_option;
      LinearLayout linearLayoutSomeOption = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSomeOption == null) {
        break missingId;
      }

      id = R.id.linear_layout_voice;
      LinearLayout linearLayoutVoice = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutVoice == null) {
        break missingId;
      }

      id = R.id.process_bar;
      ProgressBar processBar = ViewBindings.findChildViewById(rootView, id);
      if (processBar == null) {
        break missingId;
      }

      id = R.id.process_bar_to_text;
      ProgressBar processBarToText = ViewBindings.findChildViewById(rootView, id);
      if (processBarToText == null) {
        break missingId;
      }

      id = R.id.relative_layout_process;
      RelativeLayout relativeLayoutProcess = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutProcess == null) {
        break missingId;
      }

      id = R.id.text_view_message;
      AppCompatTextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.text_view_some_option;
      TextView textViewSomeOption = ViewBindings.findChildViewById(rootView, id);
      if (textViewSomeOption == null) {
        break missingId;
      }

      id = R.id.text_view_to_text_result;
      TextView textViewToTextResult = ViewBindings.findChildViewById(rootView, id);
      if (textViewToTextResult == null) {
        break missingId;
      }

      id = R.id.text_view_voice;
      TextView textViewVoice = ViewBindings.findChildViewById(rootView, id);
      if (textViewVoice == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a carbon LinearLayout. If the root has another
      // type, a ClassCastException is thrown here even though every lookup passed.
      return new ItemChatIncomingMessageSimple2Binding((LinearLayout) rootView,
          constraintLayoutImage, imageViewAvatar, imageViewError, imageViewMessage, imageViewVoice,
          linearLayout, linearLayoutSomeOption, linearLayoutVoice, processBar, processBarToText,
          relativeLayoutProcess, textViewMessage, textViewSomeOption, textViewToTextResult,
          textViewVoice);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
