package com.alrezo.tornado.uiv2

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.databinding.ViewDataBinding
import com.alrezo.tornado.databinding.ActivityMainBinding

/**
 * Inflates ActivityMainBinding through its static inflate(LayoutInflater) method by reflection,
 * then sets the root as the content view.
 */
class ActivityMainBindingInflater(private val activity: ComponentActivity) : () -> ActivityMainBinding {
    override fun invoke(): ActivityMainBinding {
        val inflater = activity.layoutInflater
        val binding = ActivityMainBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, inflater) as ActivityMainBinding
        activity.setContentView(binding.root)
        val owner: Any = binding
        // The check is on the binding, so the lifecycle owner is only set
        // if the binding is a ViewDataBinding.
        if(owner is ViewDataBinding){
            owner.lifecycleOwner = activity
        }
        return binding
    }
}
