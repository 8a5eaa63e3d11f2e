/*
 * Installs Play Core split modules on demand from a Fragment or ComponentActivity and reports the
 * result through task listeners. Both loadAndLaunchModule overloads forward to the private
 * loadAndLaunch, which checks the manager's installed modules first. If the module is already
 * there, it calls the success listener at once on the calling thread. Otherwise it starts a
 * one-module install and reports when that task completes. The default installManager builds a
 * fresh manager on every call, so a caller that wants one shared manager should pass it in.
 */
@file:JvmName("QigsawKtxKt")

package com.lornera.tornado.qigsaw.ktx

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.tasks.OnFailureListener
import com.google.android.play.core.tasks.OnSuccessListener

const val FEATURE_INTELLI_NAME = "intellimanager"


/**
 * The manager is created on the first read of value, and requireContext throws unless the fragment
 * is attached by then.
 */
fun Fragment.initSplitInstallManager(): Lazy<SplitInstallManager> = lazy {
    SplitInstallManagerFactory.create(requireContext())
}

fun ComponentActivity.initSplitInstallManager(): Lazy<SplitInstallManager> =
    lazy {
        SplitInstallManagerFactory.create(this)
    }

fun Fragment.loadAndLaunchModule(
    moduleName: String,
    installManager: SplitInstallManager = initSplitInstallManager().value,
    successListener: OnSuccessListener<String> = OnSuccessListener() {},
    failureListener: OnFailureListener = OnFailureListener() {},
) {
    loadAndLaunch(moduleName, installManager, successListener, failureListener)
}

fun ComponentActivity.loadAndLaunchModule(
    moduleName: String,
    installManager: SplitInstallManager = initSplitInstallManager().value,
    successListener: OnSuccessListener<String> = OnSuccessListener() {},
    failureListener: OnFailureListener = OnFailureListener() {},
) {
    loadAndLaunch(moduleName, installManager, successListener, failureListener)
}

// Reports success right away if the module is already installed, otherwise installs it first.
private fun loadAndLaunch(
    moduleName: String,
    installManager: SplitInstallManager,
    successListener: OnSuccessListener<String>,
    failureListener: OnFailureListener,
) {
    if (installManager.installedModules.contains(moduleName)) {
        successListener.onSuccess(moduleName)
    } else {
        val request = SplitInstallRequest.newBuilder().addModule(moduleName).build()
        // Failures go to failureListener unchanged, while success drops the task's result and
        // passes moduleName, so both branches report the same string.
        installManager.startInstall(request).addOnFailureListener(failureListener)
            .addOnSuccessListener {
                successListener.onSuccess(moduleName)
            }
    }
}
