/*
 * Embeds the console destination screen in a fragment through a ComposeView. The host activity's
 * layout must contain a DrawerLayout with id drawerLayout.
 */
package com.alrezo.tornado.compose.console

import android.annotation.SuppressLint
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

class ConsoleHomeFragment : BaseFragment() {

    companion object {
        /**
         * The argument bundle is empty, and no arguments are read in this class.
         */
        fun newInstance() = ConsoleHomeFragment().apply {
            arguments = Bundle()
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The host activity must already hold R.id.drawerLayout when the view is created.
        // Installing compat inset dispatch on it gives its children consistent inset delivery
        // across API levels. The call is restricted API, which is why the annotation suppresses
        // that lint.
        ViewGroupCompat.installCompatInsetsDispatch(requireActivity().findViewById<DrawerLayout>(R.id.drawerLayout))

        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, not
            // when the view detaches from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContentWithTheme {
                ConsoleScreenDest()
            }
        }
    }
}
