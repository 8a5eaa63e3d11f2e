// Stand-in for Vita (com.androidisland.vita, not served): ViewModels kept in a global store for the whole
// application, in a single owner's store, or in a store shared by several owners until the last one is destroyed.
package com.androidisland.vita

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

sealed class VitaOwner {
    object None : VitaOwner()
    class Single(val lifecycleOwner: LifecycleOwner) : VitaOwner()
    class Multiple(val lifecycleOwner: LifecycleOwner) : VitaOwner()
}

class Vita internal constructor(private val application: Application?) {
    private val globalStore = ViewModelStore()
    private val sharedStores = HashMap<Class<out ViewModel>, ViewModelStore>()
    private val sharedOwners = HashMap<Class<out ViewModel>, MutableSet<LifecycleOwner>>()

    private fun factoryOrDefault(factory: ViewModelProvider.Factory?): ViewModelProvider.Factory =
        factory ?: application?.let { ViewModelProvider.AndroidViewModelFactory.getInstance(it) }
        ?: ViewModelProvider.NewInstanceFactory()

    fun with(owner: VitaOwner): VitaBuilder = VitaBuilder(this, owner)

    fun createGlobalProvider(factory: ViewModelProvider.Factory?): ViewModelProvider =
        ViewModelProvider(globalStore, factoryOrDefault(factory))

    fun createSingleProvider(lifecycleOwner: LifecycleOwner, factory: ViewModelProvider.Factory?): ViewModelProvider {
        val store = (lifecycleOwner as? ViewModelStoreOwner)?.viewModelStore
            ?: throw IllegalArgumentException("$lifecycleOwner has no ViewModelStore")
        return ViewModelProvider(store, factoryOrDefault(factory))
    }

    fun createMultipleProvider(
        clazz: Class<out ViewModel>,
        lifecycleOwner: LifecycleOwner,
        factory: ViewModelProvider.Factory?,
    ): ViewModelProvider {
        val store = sharedStores.getOrPut(clazz) { ViewModelStore() }
        val owners = sharedOwners.getOrPut(clazz) { HashSet() }
        if (owners.add(lifecycleOwner)) {
            lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event != Lifecycle.Event.ON_DESTROY) return
                    source.lifecycle.removeObserver(this)
                    owners.remove(source)
                    if (owners.isEmpty()) {
                        sharedStores.remove(clazz)?.clear()
                        sharedOwners.remove(clazz)
                    }
                }
            })
        }
        return ViewModelProvider(store, factoryOrDefault(factory))
    }

    companion object {
        @Volatile
        internal var instance: Vita? = null

        internal fun get(): Vita = instance ?: synchronized(this) { instance ?: Vita(null).also { instance = it } }
    }
}

class VitaBuilder internal constructor(val vita: Vita, val owner: VitaOwner) {
    fun provider(factory: ViewModelProvider.Factory? = null): ViewModelProvider = when (owner) {
        is VitaOwner.None -> vita.createGlobalProvider(factory)
        is VitaOwner.Single -> vita.createSingleProvider(owner.lifecycleOwner, factory)
        is VitaOwner.Multiple -> throw IllegalStateException("a shared ViewModel needs its class")
    }
}

inline fun <reified T : ViewModel> VitaBuilder.getViewModel(factory: ViewModelProvider.Factory? = null): T =
    when (val o = owner) {
        is VitaOwner.Multiple -> vita.createMultipleProvider(T::class.java, o.lifecycleOwner, factory)[T::class.java]
        else -> provider(factory)[T::class.java]
    }

fun Application.startVita() {
    Vita.instance = Vita(this)
}

fun Any.getVita(): Vita = Vita.get()

val Any.vita: Vita
    @JvmName("vitaOf") get() = Vita.get()

/** A ViewModel from the application-wide store (lives as long as the app). */
inline fun <reified VM : ViewModel> Any.applicationViewModels(
    noinline factory: (() -> ViewModelProvider.Factory)? = null,
): Lazy<VM> = lazy { getVita().createGlobalProvider(factory?.invoke())[VM::class.java] }
