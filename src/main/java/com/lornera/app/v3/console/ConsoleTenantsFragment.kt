/*
 * Shows ConsoleTenantsScreen inside a fragment by returning a ComposeView from onCreateView, after
 * installing compat inset dispatch on the host activity's drawer layout.
 */
package com.lornera.app.v3.console

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewGroupCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.lornera.app.v3.helper.setContentWithTheme
import com.alrezo.tornado.R
import com.alrezo.tornado.ui.base.BaseFragment

class ConsoleTenantsFragment : BaseFragment() {
    companion object {
        fun newInstance() = ConsoleTenantsFragment().apply {
            arguments = Bundle()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The host activity must contain a DrawerLayout with id drawerLayout, otherwise the !!
        // throws while the view is being created.
        ViewGroupCompat.installCompatInsetsDispatch(
            requireActivity().findViewById<DrawerLayout>(
                R.id.drawerLayout
            )!!
        )
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so it is
            // rebuilt with each new view rather than outliving it.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContentWithTheme { ConsoleTenantsScreen() }
        }
    }
}
