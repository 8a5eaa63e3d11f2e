/*
 * Wraps the chat input binding's inflate call as a three-argument function object, so it can be
 * passed where a binding factory of that shape is expected.
 */
package com.lornera.app.v3.living

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alrezo.tornado.databinding.ChatInputLayoutBinding

private object ChatInputInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, ChatInputLayoutBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ChatInputLayoutBinding =
        ChatInputLayoutBinding.inflate(inflater, parent, attachToParent)
}
