/*
 * Cleanup handle for a Compose DisposableEffect: on dispose it detaches a lifecycle observer from
 * its owner, then asks the InfoViewModel to unregister its conversation listener; removal only
 * takes effect if observer is the same instance earlier added to that lifecycle.
 */
package com.lornera.app.v3.info

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 在生命周期观察者不再需要时,执行清理操作：
 *
 * 移除生命周期观察者并通知ViewModel解注册会话监听器
 *
 * @property lifecycleOwner 生命周期所有者,用于管理观察者
 * @property observer 需要被移除的生命周期观察者
 * @property viewModel 信息视图模型,包含需要解注册的监听器
 *
 */
class LifecycleObserverDisposable(
    val lifecycleOwner: LifecycleOwner,
    val observer: LifecycleEventObserver,
    val viewModel: InfoViewModel
) : DisposableEffectResult {

    /**
     * 释放资源并移除生命周期观察者,同时通知ViewModel解注册会话监听器
     *
     * 此方法在不再需要生命周期观察者时调用,确保：
     * 1.生命周期观察者被正确移除
     * 2.ViewModel中的会话监听器也被同步清理
     *
     */
    override fun dispose() {
        // Removing first stops further lifecycle events reaching the observer while the listener
        // is torn down.
        lifecycleOwner.lifecycle.removeObserver(observer)
        viewModel.unregisterConversationListener()
    }
}
