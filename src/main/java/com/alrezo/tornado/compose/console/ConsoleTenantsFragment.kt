/*
 * Shows ConsoleTenantsScreen inside a fragment by returning a themed ComposeView. Before it builds
 * the view, it enables compat inset dispatch on the host activity's drawer.
 */
package com.alrezo.tornado.compose.console

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewGroupCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.setContentWithTheme
import com.alrezo.tornado.ui.base.BaseFragment

class ConsoleTenantsFragment : BaseFragment() {

    // Dispatch insets through the activity's drawer so the content isn't covered
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // requireActivity throws if the fragment is not attached, and the host layout is expected
        // to hold a DrawerLayout with the id drawerLayout for this lookup.
        ViewGroupCompat.installCompatInsetsDispatch(requireActivity().findViewById<DrawerLayout>(R.id.drawerLayout))
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle, here the fragment's view
            // lifecycle, is destroyed, not when the ComposeView detaches from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContentWithTheme {
                ConsoleTenantsScreen()
            }
        }
    }

    companion object {
        fun newInstance(): ConsoleTenantsFragment {
            // The arguments bundle is left empty because the screen takes no parameters.
            val args = Bundle()
            val fragment = ConsoleTenantsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
