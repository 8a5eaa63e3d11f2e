/*
 * Navigation helpers. setGraph finds the NavHostFragment in the given container and sets the graph
 * on its controller, returning that controller, or null when the container holds no such fragment.
 * Fragment.navigateUp moves back within the graph, then falls back to the system back press, then
 * to finishing the activity.
 */
package com.alrezo.tornado.utils

import androidx.annotation.NavigationRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

fun FragmentActivity.setGraph(viewId: Int, @NavigationRes graphResId: Int): NavController? {
    val navHostFragment = supportFragmentManager.findFragmentById(viewId) as? NavHostFragment
    val navController = navHostFragment?.navController
    return if (navController !== null) {
        navController.setGraph(graphResId)
        return navController
    } else null
}

fun Fragment.navigateUp() {
    kotlin.runCatching {
        // navigateUp returns false when there is nowhere to go up to, so the back press is
        // dispatched instead.
        if (!findNavController().navigateUp()) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }.onFailure {
        // findNavController throws when the fragment has no NavController; the host activity is
        // then closed.
        requireActivity().finish()
    }
}

fun FragmentActivity.navigateUp() {
    kotlin.runCatching {
        // Any exception from the back press is caught and discarded.
        onBackPressedDispatcher.onBackPressed()
    }
}
