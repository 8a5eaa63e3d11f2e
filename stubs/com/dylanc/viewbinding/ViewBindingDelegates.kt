// Stand-in for the ViewBinding delegates of ViewBindingKTX (com.dylanc.viewbinding, not served):
// `by binding()` in a Fragment binds its view (or inflates, with Method.INFLATE), in an activity or a dialog
// inflates the binding and sets it as the content view. The binding class's static bind/inflate are called.
package com.dylanc.viewbinding

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

enum class Method { BIND, INFLATE }

@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Class<VB>.bindWith(view: View): VB =
    getMethod("bind", View::class.java).invoke(null, view) as VB

@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Class<VB>.inflateWith(inflater: LayoutInflater): VB =
    getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as VB

/** Binding of a fragment's view; bound again when the fragment gets a new view. */
class FragmentBindingDelegate<VB : ViewBinding>(
    private val clazz: Class<VB>,
    private val method: Method,
) : ReadOnlyProperty<Fragment, VB> {
    private var binding: VB? = null
    private var boundView: View? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
        if (method == Method.INFLATE) {
            return binding ?: clazz.inflateWith(thisRef.layoutInflater).also { binding = it }
        }
        val view = thisRef.requireView()
        val current = binding
        if (current != null && boundView === view) return current
        return clazz.bindWith(view).also {
            binding = it
            boundView = view
        }
    }
}

inline fun <reified VB : ViewBinding> Fragment.binding(method: Method = Method.BIND): ReadOnlyProperty<Fragment, VB> =
    FragmentBindingDelegate(VB::class.java, method)

inline fun <reified VB : ViewBinding> Fragment.viewBinding(): ReadOnlyProperty<Fragment, VB> =
    FragmentBindingDelegate(VB::class.java, Method.BIND)

inline fun <reified VB : ViewBinding> Activity.binding(setContentView: Boolean = true): Lazy<VB> = lazy {
    VB::class.java.inflateWith(layoutInflater).also { if (setContentView) setContentView(it.root) }
}

inline fun <reified VB : ViewBinding> Dialog.binding(setContentView: Boolean = true): Lazy<VB> = lazy {
    VB::class.java.inflateWith(layoutInflater).also { if (setContentView) setContentView(it.root) }
}
