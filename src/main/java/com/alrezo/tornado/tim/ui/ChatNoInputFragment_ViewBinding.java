package com.alrezo.tornado.tim.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

/**
 * Binds ChatNoInputFragment's fields to the views of fragment_chat.
 */
public class ChatNoInputFragment_ViewBinding implements Unbinder {
  private ChatNoInputFragment target;

  @UiThread
  public ChatNoInputFragment_ViewBinding(ChatNoInputFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or of another type; the string names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatNoInputFragment target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared so the fragment holds no views after unbind.
    target.mRecyclerView = null;
    target.mRoot = null;
  }
}
