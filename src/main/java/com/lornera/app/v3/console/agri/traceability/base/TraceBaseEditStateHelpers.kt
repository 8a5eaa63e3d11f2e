/*
 * Wraps single reads and writes of Compose state holders in named functions. Each one only reads
 * value, or writes value or intValue, with no checks or conversion. The behaviour therefore comes
 * from the holder passed in: a write makes Compose recompose whatever reads that holder.
 */
package com.lornera.app.v3.console.agri.traceability.base

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lornera.app.v3.helper.LocalMediaWrapper
import com.alrezo.tornado.model.bean.SearchDataBean
import com.alrezo.tornado.model.bean.huawei.Site
import com.zj.statelayout.PageStateData

// Small helpers that read and write the Compose state holders used by the trace base edit screen.

private fun siteValue(state: State<Site?>): Site? = state.value

/**
 * Stores the string exactly as given, with no trimming or length limit.
 */
private fun setTextFieldValue(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setSearchQuery(state: MutableState<String>, value: String) {
    state.value = value
}

/**
 * Unlike selectedMerchantValue, the holder here has a non-null type, so the result is never null.
 */
private fun merchantValue(state: State<SearchDataBean.MerchantData>): SearchDataBean.MerchantData = state.value

private fun setRemarkValue(state: MutableState<String>, value: String) {
    state.value = value
}

private fun floatValue(state: State<Float>): Float = state.value

private fun stringValue(state: State<String>): String = state.value

/**
 * Null whenever the holder holds no media.
 */
private fun mediaValue(state: State<LocalMediaWrapper?>): LocalMediaWrapper? = state.value

/**
 * This returns null when no merchant has been chosen yet.
 */
internal fun selectedMerchantValue(state: State<SearchDataBean.MerchantData?>): SearchDataBean.MerchantData? = state.value

/**
 * This writes intValue, not value, so the int is stored without boxing. The index is not
 * range-checked here, so the caller must keep it inside the list.
 */
internal fun setSelectedIndex(state: MutableIntState, value: Int) {
    state.intValue = value
}

/**
 * This swaps in the whole list reference. Because the state holder compares references, changing
 * an item inside the old list would not be seen.
 */
internal fun setMerchantList(
    state: MutableState<List<SearchDataBean.MerchantData>?>,
    list: List<SearchDataBean.MerchantData>
) {
    state.value = list
}

private fun setShopKeyword(state: MutableState<String>, value: String) {
    state.value = value
}

/**
 * Writing the holder's value makes Compose recompose every reader of it. A page state that is
 * equal to the current one triggers nothing.
 */
internal fun setPageState(state: MutableState<PageStateData>, data: PageStateData) {
    state.value = data
}
