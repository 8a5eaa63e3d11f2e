/*
 * Wraps a fragment as a no-argument function that returns that same instance on every call.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods

import androidx.fragment.app.Fragment

class  FragmentProducer<out T:Fragment>(private val Fragment: T): () -> Fragment{
    override fun invoke()=Fragment

}
