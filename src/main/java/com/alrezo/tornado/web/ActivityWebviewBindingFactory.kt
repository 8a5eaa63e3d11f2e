/*
 * Inflates an ActivityWebviewBinding when invoked, makes its root view the activity's content view
 * and returns it as a plain ViewBinding.
 */
package com.alrezo.tornado.web

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.alrezo.tornado.databinding.ActivityWebviewBinding

class ActivityWebviewBindingFactory(private val activity: ComponentActivity):()->ViewBinding {
    override fun invoke(): ViewBinding {
        val layoutInflater = activity.layoutInflater
        // Calls the static inflate(LayoutInflater) through reflection, which is why the receiver
        // is null; a missing method throws NoSuchMethodException.
        val binding = ActivityWebviewBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityWebviewBinding
        activity.setContentView(binding.root)
        if ((activity as Any) is ViewDataBinding) {
            (activity as ViewDataBinding).lifecycleOwner = activity
        }
        return binding
    }
}
