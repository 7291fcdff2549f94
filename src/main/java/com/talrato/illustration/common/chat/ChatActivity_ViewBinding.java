/*
 * Binds ChatActivity's mContainer to the chat_container FrameLayout found in the source view, and
 * nulls it again on unbind. Because the target reference is cleared on the first unbind, a second
 * unbind throws IllegalStateException.
 */
package com.talrato.illustration.common.chat;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.common.R;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity t;

  public ChatActivity_ViewBinding(ChatActivity t, View source) {
    this.t = t;

    t.mContainer = Utils.findRequiredViewAsType(source, R.id.chat_container, "field 'mContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ChatActivity t = this.t;
    if (t == null) throw new IllegalStateException("Bindings already cleared.");
    this.t = null;

    t.mContainer = null;
  }
}
