// Stand-in for the property delegates of Serialize (com.drake.serialize, not served): each property is kept as
// Gson JSON in the SharedPreferences named by the class's @SerializeConfig (key = name or property name);
// serialLazy also keeps the value in memory, serialLiveData gives a MutableLiveData that is saved on change.
package com.drake.serialize.serialize

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import com.drake.serialize.serialize.annotation.SerializeConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object SerializeStore {
    val gson = Gson()

    private val application: Application by lazy {
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
    }

    fun prefs(owner: Any?): SharedPreferences {
        val id = owner?.javaClass?.getAnnotation(SerializeConfig::class.java)?.mmapID ?: "serialize"
        // This stub keeps each value as Gson JSON in SharedPreferences, unlike Serialize, which
        // stores values in MMKV.
        return application.getSharedPreferences(id, Context.MODE_PRIVATE)
    }

    fun <V> read(owner: Any?, key: String, type: Type, default: V?): V? {
        val json = prefs(owner).getString(key, null) ?: return default
        return try {
            gson.fromJson<V>(json, type)
        } catch (e: RuntimeException) {
            default
        }
    }

    fun write(owner: Any?, key: String, value: Any?) {
        val editor = prefs(owner).edit()
        if (value == null) editor.remove(key) else editor.putString(key, gson.toJson(value))
        editor.apply()
    }
}

class SerialDelegate<V>(
    private val default: V?,
    private val name: String?,
    private val type: Type,
    private val lazy: Boolean,
) : ReadWriteProperty<Any, V> {
    private var loaded = false
    private var cache: V? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): V {
        if (lazy && loaded) return cache as V
        val value = SerializeStore.read(thisRef, name ?: property.name, type, default)
        if (lazy) {
            cache = value
            loaded = true
        }
        return value as V
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: V) {
        if (lazy) {
            cache = value
            loaded = true
        }
        SerializeStore.write(thisRef, name ?: property.name, value)
    }
}

inline fun <reified V> serial(default: V? = null, name: String? = null): ReadWriteProperty<Any, V> =
    SerialDelegate(default, name, object : TypeToken<V>() {}.type, false)

inline fun <reified V> serialLazy(default: V? = null, name: String? = null): ReadWriteProperty<Any, V> =
    SerialDelegate(default, name, object : TypeToken<V>() {}.type, true)

inline fun <reified V> serialLiveData(default: V? = null, name: String? = null): ReadOnlyProperty<Any, MutableLiveData<V>> =
    SerialLiveDataDelegate(default, name, object : TypeToken<V>() {}.type)

class SerialLiveDataDelegate<V>(
    private val default: V?,
    private val name: String?,
    private val type: Type,
) : ReadOnlyProperty<Any, MutableLiveData<V>> {
    private var liveData: MutableLiveData<V>? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): MutableLiveData<V> {
        liveData?.let { return it }
        val key = name ?: property.name
        val live = object : MutableLiveData<V>(SerializeStore.read(thisRef, key, type, default) as V) {
            override fun setValue(value: V) {
                super.setValue(value)
                SerializeStore.write(thisRef, key, value)
            }
        }
        liveData = live
        return live
    }
}
