/*
 * Callable that builds the launcher loading layout's binding, installs its root as the activity's
 * content view and returns the binding, so each call inflates a fresh view and replaces the
 * current content.
 */
package com.alrezo.tornado.ui.launcher

import androidx.activity.ComponentActivity
import androidx.databinding.ViewDataBinding
import com.alrezo.tornado.databinding.LauncherActivityLoadingBinding

/**
 * 初始化 ViewBinding 并调用 [ComponentActivity.setContentView].
 */
internal class LauncherLoadingBindingInitializer(
        private val activity: ComponentActivity,
) : () -> LauncherActivityLoadingBinding {

    /**
     * Inflated with the activity's inflater and no parent, so the root is attached only by the
     * setContentView call that follows.
     */
    override fun invoke(): LauncherActivityLoadingBinding = com.alrezo.tornado.databinding.LauncherActivityLoadingBinding.inflate(activity.layoutInflater)
        .also {
            activity.setContentView(it.root)
            if ((activity as Any) is ViewDataBinding) {
                (activity as ViewDataBinding).lifecycleOwner = activity
            }
        }
}
