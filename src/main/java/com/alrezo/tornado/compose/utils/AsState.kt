/*
 * Turns a java.util.Observable into Compose State that follows the argument passed to
 * notifyObservers, starting at null. The state is remembered across recompositions. While the
 * lifecycle owner is not destroyed, a DisposableEffect registers an Observer that writes each
 * update into that state, plus a lifecycle observer that unregisters the Observer on destroy.
 * Leaving composition, or switching to another Observable or owner, removes both. Calls must come
 * from the main thread.
 */
package com.alrezo.tornado.compose.utils

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.currentStateAsState
import java.util.Observable
import java.util.Observer

@Composable
fun <T> Observable.observeAsState(): State<T?> {
    // Throws IllegalStateException when called off the main thread, before any state is created.
    assertMainThread("observe")
    val owner = LocalLifecycleOwner.current
    val stateDefault: T? = null
    val state = remember { mutableStateOf(stateDefault) }
    // Read as Compose state, so reaching DESTROYED triggers a recomposition that skips the effect
    // below and leaves the last value in place.
    if (owner.lifecycle.currentStateAsState().value == Lifecycle.State.DESTROYED) {
        return state
    }
    DisposableEffect(this, owner) {
        // Updates arriving after destruction are dropped. A null argument from notifyObservers()
        // sets the state to null.
        val observer = Observer { _, o ->
            if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return@Observer
            }
            @Suppress("UNCHECKED_CAST")
            state.value = o as T?
        }
        addObserver(observer)
        val life = object :DefaultLifecycleObserver{
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // Unhooks the Observer as soon as the owner is destroyed, even if composition has
                // not yet disposed the effect.
                this@observeAsState.deleteObserver(observer)
                super.onDestroy(owner)
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
            }

            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
            }
        }
        owner.lifecycle.addObserver(life)
        object : DisposableEffectResult {
            override fun dispose() {
                owner.lifecycle.removeObserver(life)
                // May run after onDestroy has already removed the Observer; deleteObserver does
                // nothing for an observer that is no longer registered.
                this@observeAsState.deleteObserver(observer)
            }
        }
    }
    return state
}

fun assertMainThread(methodName: String) {
    if (!ArchTaskExecutor.getInstance().isMainThread) {
        error("Cannot invoke $methodName on a background thread")
    }
}
