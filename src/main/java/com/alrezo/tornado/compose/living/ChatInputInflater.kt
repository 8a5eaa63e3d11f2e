/*
 * Exposes the chat input layout's view-binding inflate function as a reusable function object by
 * delegating to it.
 */
package com.alrezo.tornado.compose.living

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alrezo.tornado.databinding.ChatInputLayoutBinding

object ChatInputInflater : (LayoutInflater, ViewGroup?, Boolean) -> ChatInputLayoutBinding by ChatInputLayoutBinding::inflate
