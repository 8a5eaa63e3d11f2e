/*
 * Holds typed references to the views of the chat_input layout: the add, emoticon, keyboard, voice
 * and send controls, the text field, and the emoticon, more and voice panels. Both inflate
 * overloads inflate that layout and pass its root to bind. bind resolves each required child by id
 * and builds the binding, and getRoot returns the outer LinearLayout. Callers can also call bind
 * on a view they inflated themselves, as long as its root is a LinearLayout that holds every id.
 */
package com.tencent.qcloud.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.ui.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ChatInputBinding implements ViewBinding {
  /**
   * Root of the inflated tree. The constructor receives it already cast, and getRoot returns it
   * typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnAdd;

  @NonNull
  public final ImageButton btnEmoticon;

  @NonNull
  public final ImageButton btnKeyboard;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final ImageButton btnVoice;

  @NonNull
  public final EditText input;

  @NonNull
  public final LinearLayout linearLayoutEmoticonPanelContainer;

  @NonNull
  public final LinearLayout morePanel;

  @NonNull
  public final SwipeRecyclerView recyclerViewInputType;

  @NonNull
  public final TextView voicePanel;

  private ChatInputBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnAdd,
      @NonNull ImageButton btnEmoticon, @NonNull ImageButton btnKeyboard,
      @NonNull TextView btnSend, @NonNull ImageButton btnVoice, @NonNull EditText input,
      @NonNull LinearLayout linearLayoutEmoticonPanelContainer, @NonNull LinearLayout morePanel,
      @NonNull SwipeRecyclerView recyclerViewInputType, @NonNull TextView voicePanel) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnEmoticon = btnEmoticon;
    this.btnKeyboard = btnKeyboard;
    this.btnSend = btnSend;
    this.btnVoice = btnVoice;
    this.input = input;
    this.linearLayoutEmoticonPanelContainer = linearLayoutEmoticonPanelContainer;
    this.morePanel = morePanel;
    this.recyclerViewInputType = recyclerViewInputType;
    this.voicePanel = voicePanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the parent only supplies layout
    // parameters and inflate returns the inflated root rather than the parent. Attaching happens
    // on the next lines instead. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.chat_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInputBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when one comes back null the break leaves id
    // naming that view. Only the first missing view in this order is reported. For example, a
    // layout without btn_send passes the add, emoticon and keyboard checks, stops at btn_send, and
    // the message below names that resource.
    missingId: {
      id = R.id.btn_add;
      ImageButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnEmoticon;
      ImageButton btnEmoticon = ViewBindings.findChildViewById(rootView, id);
      if (btnEmoticon == null) {
        break missingId;
      }

      id = R.id.btn_keyboard;
      ImageButton btnKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnKeyboard == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      ImageButton btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.linear_layout_emoticon_panel_container;
      LinearLayout linearLayoutEmoticonPanelContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutEmoticonPanelContainer == null) {
        break missingId;
      }

      id = R.id.morePanel;
      LinearLayout morePanel = ViewBindings.findChildViewById(rootView, id);
      if (morePanel == null) {
        break missingId;
      }

      id = R.id.recycler_view_input_type;
      SwipeRecyclerView recyclerViewInputType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewInputType == null) {
        break missingId;
      }

      id = R.id.voice_panel;
      TextView voicePanel = ViewBindings.findChildViewById(rootView, id);
      if (voicePanel == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, even if every
      // child was found.
      return new ChatInputBinding((LinearLayout) rootView, btnAdd, btnEmoticon, btnKeyboard,
          btnSend, btnVoice, input, linearLayoutEmoticonPanelContainer, morePanel,
          recyclerViewInputType, voicePanel);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
