/*
 * Produces the view binding for a fragment's existing root view by calling the generated static
 * PayDialogLayoutBinding.bind(View) through reflection, so the receiver passed to invoke is null.
 * Because it uses requireView, calling it before the view exists or after it is destroyed throws
 * IllegalStateException.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.alrezo.tornado.databinding.PayDialogLayoutBinding

/*通过反射调用PayDialogLayoutBinding.bind绑定Fragment的根视图*/
class BindingProducer< out T> @JvmOverloads constructor(private val vb:T) : () -> ViewBinding
    where T : Fragment,T:Any{
        override fun invoke(): ViewBinding {
            val view=vb.requireView()
            val m= PayDialogLayoutBinding::class.java.getMethod("bind", View::class.java)
            return  m.invoke(null, view) as PayDialogLayoutBinding
        }

}
