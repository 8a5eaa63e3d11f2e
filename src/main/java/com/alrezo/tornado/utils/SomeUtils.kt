/*
 * Reflectively calls a view binding class's static inflate(LayoutInflater) and sets the inflated
 * root as the activity's content view.
 */
package com.alrezo.tornado.utils

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.alrezo.tornado.ui.base.BaseActivity

fun <T : ViewBinding> BaseActivity.bindingView(tClass: Class<T>) = (tClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as T).also { setContentView(it.root) }
