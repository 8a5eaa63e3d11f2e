/*
 * Turns a java.util.Observable into Compose State that holds the last notification argument,
 * starting at 0. One observer is registered on the Observable while the call stays in composition
 * with the same Observable and lifecycle owner. Notifications are dropped once the owner is
 * destroyed.
 */
package com.lornera.app.v3.utils

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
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
fun Observable.collectAsState(): State<Any?> {
    // Throws before any state is remembered if composition runs off the main thread.
    assertMainThread("observe")
    val current = LocalLifecycleOwner.current
    // remember keeps one instance across recompositions, so the observer's writes reach every
    // caller.
    val result = remember { mutableStateOf<Any?>(0) }
    // 如果目录已经被销毁,那就不需要有效果了
    if (current.lifecycle.currentStateAsState().value == Lifecycle.State.DESTROYED) return result
    // 进入到这个Composable的时候,将其注册到监听内
    DisposableEffect(this, current) {
        // 这个是响应式的观察者, 观察回调
        val observer = Observer { _, arg ->
            if (current.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return@Observer
            }
            // A notification with a null arg sets the state to null.
            result.value = arg
        }
        // 进行观察
        addObserver(observer)
        // 观察生命周期
        val life = object : DefaultLifecycleObserver {
            // Also unregisters when the owner is destroyed while this effect is still active.
            override fun onDestroy(owner: LifecycleOwner) {
                // 生命周期回调中, 如果 执行到了onDestroy, 那么将此响应式的回调删除
                this@collectAsState.deleteObserver(observer)
            }
        }
        // 观察此目录的生命周期
        current.lifecycle.addObserver(life)

        // Removing both observers leaves neither the Observable nor the lifecycle holding this
        // composition's callbacks.
        onDispose {
            current.lifecycle.removeObserver(life)
            deleteObserver(observer)
        }
    }
    return result
}

/**
 * check throws IllegalStateException naming methodName on any thread other than the one
 * ArchTaskExecutor reports as main.
 */
fun assertMainThread(methodName: String) {
    check(ArchTaskExecutor.getInstance().isMainThread) {
        "Cannot invoke $methodName on a background" +
                " thread"
    }
}
