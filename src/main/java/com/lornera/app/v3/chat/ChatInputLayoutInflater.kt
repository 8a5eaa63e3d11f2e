/*
 * Wraps the generated view binding's static inflate call in a singleton function object, so any
 * caller expecting a (LayoutInflater, ViewGroup?, Boolean) factory can take it directly.
 */
package com.lornera.app.v3.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alrezo.tornado.databinding.ChatInputLayoutBinding

object ChatInputLayoutInflater : (LayoutInflater, ViewGroup?, Boolean) -> ChatInputLayoutBinding {
    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean): ChatInputLayoutBinding {
        return ChatInputLayoutBinding.inflate(layoutInflater, viewGroup, attachToParent)
    }
}
