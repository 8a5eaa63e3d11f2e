/*
 * Inflates the shop manager layout binding and installs its root as the activity's content view.
 */
package com.alrezo.tornado.uiv2.seller

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.alrezo.tornado.databinding.ActivityShopManagerBinding

class ShopManagerBindingProvider(
        private val activity: ComponentActivity
) : () -> ViewBinding {
    /**
     * inflate is static, hence the null receiver; every call inflates a fresh tree and replaces
     * the content view.
     */
    override fun invoke(): ViewBinding = (ActivityShopManagerBinding::class.java.getMethod(
            "inflate", LayoutInflater::class.java
    ).invoke(null, activity.layoutInflater) as ActivityShopManagerBinding).apply {
        activity.setContentView(root)
        if ((activity as Any) is ViewDataBinding) (activity as ViewDataBinding).lifecycleOwner = activity
    }
}
