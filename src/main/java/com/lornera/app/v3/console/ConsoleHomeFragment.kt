/*
 * Supplies the console home screen as a fragment by hosting ConsoleHomeScreen in a themed
 * ComposeView.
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

class ConsoleHomeFragment : BaseFragment() {

    companion object {
        fun newInstance() = ConsoleHomeFragment().apply { arguments = Bundle() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The non-null assertion throws if the host activity has no drawerLayout view. Installing
        // compat inset dispatch on that layout lets window insets reach the Compose content
        // consistently.
        ViewGroupCompat.installCompatInsetsDispatch(requireActivity().findViewById<DrawerLayout>(R.id.drawerLayout)!!)

        val context = requireContext()
        return ComposeView(context).apply {

            // Disposing with the view tree lifecycle ties the composition to the fragment's view
            // rather than the fragment, so it is rebuilt whenever the view is recreated.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContentWithTheme {
                ConsoleHomeScreen()
            }
        }
    }
}
