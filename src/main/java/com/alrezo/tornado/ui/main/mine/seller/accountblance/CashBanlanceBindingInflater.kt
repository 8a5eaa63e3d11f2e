/*
 * Builds the activity's ActivityCashBanlanceBinding, installs its root as the content view and
 * attaches the activity as lifecycle owner when the binding is a data binding. Instances are
 * called as plain no-argument functions.
 */
package com.alrezo.tornado.ui.main.mine.seller.accountblance

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.alrezo.tornado.databinding.ActivityCashBanlanceBinding

internal class CashBanlanceBindingInflater(
    private val activity: ComponentActivity
) : (() -> ActivityCashBanlanceBinding) {

    override fun invoke(): ActivityCashBanlanceBinding {
        // The generated inflate(LayoutInflater) is static, so reflection calls it with a null
        // receiver and then casts the result.
        return (ActivityCashBanlanceBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, activity.layoutInflater) as ActivityCashBanlanceBinding)
            .apply {
                activity.setContentView(root)
                // Data-binding layouts need a lifecycle owner to observe LiveData
                val binding: ViewBinding = this
                // Plain view bindings skip this step.
                if (binding is ViewDataBinding) {
                    binding.lifecycleOwner = activity
                }
            }
    }
}
