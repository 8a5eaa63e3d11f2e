/*
 * Produces the FragmentMineNewBinding for the fragment's current view by calling the binding
 * class's bind(View) method.
 */
package com.alrezo.tornado.uiv2.mine

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.alrezo.tornado.databinding.FragmentMineNewBinding

class FragmentMineNewBindingProducer(
    private val fragment: Fragment
) : () -> ViewBinding {
    /**
     * invoke gets a null receiver because bind is static; requireView throws unless the view
     * exists, so call this only between view creation and destruction.
     */
    override fun invoke(): ViewBinding {
        // bind(View) is looked up reflectively
        return FragmentMineNewBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, fragment.requireView()) as FragmentMineNewBinding
    }
}
