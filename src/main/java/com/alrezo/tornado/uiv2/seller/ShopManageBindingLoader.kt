/*
 * Binds FragmentMineSellerBinding to the fragment's current view through its static bind(View),
 * called reflectively; requireView throws when the fragment has no view.
 */
package com.alrezo.tornado.uiv2.seller

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.alrezo.tornado.databinding.FragmentMineSellerBinding

class ShopManageBindingLoader(private val fragment: Fragment) : () -> ViewBinding {
    override fun invoke(): ViewBinding = FragmentMineSellerBinding::class.java.getMethod(
        "bind", View::class.java
    ).invoke(null, fragment.requireView()) as FragmentMineSellerBinding
}
