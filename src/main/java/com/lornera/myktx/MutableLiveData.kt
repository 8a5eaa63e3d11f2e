package com.lornera.myktx

import androidx.lifecycle.MutableLiveData

/**
 * 以 [new] 的结果重新设置 value，默认使用当前值
 */
fun <T> MutableLiveData<T>.refresh(new: (MutableLiveData<T>) -> T? = { it.value }) {
    // The lambda receives the LiveData itself. The default re-sets the current value so observers
    // are notified again.
    this.value = new(this)
}

/**
 * 以 [new] 的结果重新设置 value，默认使用当前值, 线程中使用
 */
fun <T> MutableLiveData<T>.postRefresh(new: (MutableLiveData<T>) -> T? = { it.value }) {
    // postValue delivers the result on the main thread, so this can be called from a worker
    // thread.
    this.postValue(new(this))
}
