package com.alrezo.tornado.web

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Holds the lifecycle observer that a parameter page registered on the web activity, so the
 * observer can unregister itself after its first resume.
 */
interface NongApiImplObserverHolder {
    val parameterObserver: DefaultLifecycleObserver?
}
