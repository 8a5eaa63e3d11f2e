/*
 * Supplies the fragment's FragmentEditExpressTemplateBinding on each call by reflectively invoking
 * the generated bind(View) on the fragment's current view.
 */
package com.alrezo.tornado.ui.main.mine.seller.logisticsManager.editexpresstemplate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.alrezo.tornado.databinding.FragmentEditExpressTemplateBinding

class BindEditExpressTemplateBinding(
    private val fragment: Fragment
) : () -> ViewBinding {
    // Binds the fragment's view through the generated static bind(View) method
    override fun invoke(): FragmentEditExpressTemplateBinding {
        // invoke gets null as its target because bind is static, and requireView throws
        // IllegalStateException outside the span between view creation and destruction, so only
        // call this while the view exists.
        return FragmentEditExpressTemplateBinding::class.java.getMethod(
            "bind", View::class.java
        ).invoke(null, fragment.requireView()) as FragmentEditExpressTemplateBinding
    }
}
