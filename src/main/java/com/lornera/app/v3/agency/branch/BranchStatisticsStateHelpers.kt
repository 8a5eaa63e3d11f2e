/*
 * Thin wrappers that either return a State's current value or assign a MutableState's value, one
 * for each section of the statistics screen. Only authInfoOf and setBalancePair are internal, and
 * the rest are private to this file.
 */
package com.lornera.app.v3.agency.branch

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.alrezo.tornado.model.bean.AuthInfoDetails
import com.alrezo.tornado.model.bean.UserBean
import com.zj.statelayout.PageStateData
import kotlin.Pair

// Small helpers that read state values and write page and balance state
// for the screen's sections.

private fun contentOf(state: State<UserBean.Content?>): UserBean.Content? =
    state.value

/**
 * Each accessor reads the value at call time, so when called inside a composable it subscribes
 * that caller to later changes.
 */
internal fun authInfoOf(state: State<AuthInfoDetails?>): AuthInfoDetails? =
    state.value

/**
 * Replacing the value is what notifies Compose; readers of this state recompose on the next frame,
 * so calling this during composition itself triggers another pass.
 */
private fun setPageState(state: MutableState<PageStateData>, data: PageStateData) {
    state.value = data
}

/**
 * Like the other private readers, this returns state.value unchanged, so a null auth info passes
 * straight through to the caller.
 */
private fun balanceAuthInfo(state: State<AuthInfoDetails?>): AuthInfoDetails? =
    state.value

/**
 * A null pair clears the balance state, distinct from a pair of empty strings.
 */
internal fun setBalancePair(state: MutableState<Pair<String, String>?>, pair: Pair<String, String>?) {
    state.value = pair
}

/**
 * Each section reader is a separate function, but all of them read the same kind of state in the
 * same way.
 */
private fun profileAuthInfo(state: State<AuthInfoDetails?>): AuthInfoDetails? =
    state.value

private fun assessmentAuthInfo(state: State<AuthInfoDetails?>): AuthInfoDetails? =
    state.value

private fun cumulativeAuthInfo(state: State<AuthInfoDetails?>): AuthInfoDetails? =
    state.value

private fun newTrendsAuthInfo(state: State<AuthInfoDetails?>): AuthInfoDetails? =
    state.value

private fun citiesAuthInfo(state: State<AuthInfoDetails?>): AuthInfoDetails? =
    state.value

private fun bestMonthAuthInfo(state: State<AuthInfoDetails?>): AuthInfoDetails? =
    state.value

private fun bestYearAuthInfo(state: State<AuthInfoDetails?>): AuthInfoDetails? =
    state.value
