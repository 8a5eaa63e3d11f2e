/*
 * Keeps values of any type in a map of Compose states keyed by string, so one screen can set a
 * result and another read or remove it. rememberResultStore keeps one store across recomposition
 * and saved-state restore: the saver hands over the map, and restore copies it into a fresh store.
 */
package com.lornera.composeresult.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable

class ResultStore {
    val resultStateMap: MutableMap<String, MutableState<Any?>> = mutableMapOf()

    /**
     * The key defaults to the class name of T, so calls with the same T and no explicit key share
     * one entry; an absent key gives null.
     */
    inline fun <reified T> getResultState(resultKey: String = T::class.toString()): T? {
        val result = resultStateMap[resultKey]
        return result?.value as T?
    }

    inline fun <reified T> setResult(resultKey: String = T::class.toString(), result: T) {
        resultStateMap[resultKey] = mutableStateOf(result)
    }

    inline fun <reified T> removeResult(resultKey: String = T::class.toString()) {
        resultStateMap.remove(resultKey)
    }
}

@Composable
fun rememberResultStore(): ResultStore {
    return rememberSaveable(saver = ResultStoreSaver()) { ResultStore() }
}

private fun ResultStoreSaver() = run {
    Saver<ResultStore, MutableMap<String, MutableState<Any?>>>(
        save = { it.resultStateMap },
        restore = { map ->
            ResultStore().apply {
                // putAll copies the saved entries, so the restored store owns a new map holding
                // the same state objects.
                resultStateMap.putAll(map)
            }
        }
    )
}
