/*
 * Each function wraps one property access on a Compose state holder: setters assign a new value to
 * a MutableState, and readers return the current value of a State. They add no checks, copying or
 * side effects of their own. Because all of them are private, only code in this same file can call
 * them.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

import androidx.compose.runtime.MutableState
import com.alrezo.tornado.model.bean.UserBean
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.Job

// Small helper functions for the tenant edit screen:
// reading values from Compose state and writing values back into mutable state.

private fun setFirstText(state: MutableState<String>, v: String) { state.value = v }
/**
 * Assigning value makes Compose schedule recomposition for readers only when the new value differs
 * under the state's equivalence policy.
 */
private fun setFirstContent(state: MutableState<UserBean.Content>, v: UserBean.Content) { state.value = v }
/**
 * Storing a new Job does not cancel the previous one; the old reference is simply replaced.
 */
private fun setFirstJob(state: MutableState<Job>, v: Job) { state.value = v }
/**
 * Reading value inside a composition subscribes the caller, so it recomposes when this state
 * changes.
 */
private fun readFirstFloat(state: androidx.compose.runtime.State<Float>): Float = state.value
private fun setFirstIntSize(state: MutableState<androidx.compose.ui.unit.IntSize>, v: androidx.compose.ui.unit.IntSize) { state.value = v }

/**
 * Every text setter in this file has the same body, so they differ only in which state each caller
 * passes in.
 */
private fun setSecondText(state: MutableState<String>, v: String) { state.value = v }
private fun readSecondFloat(state: androidx.compose.runtime.State<Float>): Float = state.value
private fun setSecondIntSize(state: MutableState<androidx.compose.ui.unit.IntSize>, v: androidx.compose.ui.unit.IntSize) { state.value = v }

private fun readTenant(state: androidx.compose.runtime.State<com.lornera.app.http.model.api.console.Tenant>): com.lornera.app.http.model.api.console.Tenant = state.value
private fun setNameText(state: MutableState<String>, v: String) { state.value = v }
private fun readRoleTree(state: androidx.compose.runtime.State<com.lornera.app.http.model.api.console.RoleTree>): com.lornera.app.http.model.api.console.RoleTree = state.value
private fun readTenantPackage(state: androidx.compose.runtime.State<com.lornera.app.http.model.api.console.Tenant_package>): com.lornera.app.http.model.api.console.Tenant_package = state.value
private fun readUserContent(state: androidx.compose.runtime.State<com.alrezo.tornado.model.bean.UserBean.Content>): com.alrezo.tornado.model.bean.UserBean.Content = state.value
private fun setTitleText(state: MutableState<String>, v: String) { state.value = v }

private fun setThirdText(state: MutableState<String>, v: String) { state.value = v }
private fun setPageState(state: MutableState<PageStateData>, v: PageStateData) { state.value = v }
private fun setKeywordText(state: MutableState<String>, v: String) { state.value = v }

private fun setRemarkText(state: MutableState<String>, v: String) { state.value = v }
private fun setPackageSearchText(state: MutableState<String>, v: String) { state.value = v }
private fun readPackageList(state: androidx.compose.runtime.State<List<com.lornera.app.http.model.api.console.Tenant_package>>): List<com.lornera.app.http.model.api.console.Tenant_package> = state.value
/**
 * Only the reference held by the state is tracked. Changes made inside a list object are not seen;
 * observers update only through this assignment.
 */
private fun setPackageList(state: MutableState<List<com.lornera.app.http.model.api.console.Tenant_package>>, v: List<com.lornera.app.http.model.api.console.Tenant_package>) { state.value = v }
/**
 * This has the same body as readTenantPackage.
 */
private fun readSelectedPackage(state: androidx.compose.runtime.State<com.lornera.app.http.model.api.console.Tenant_package>): com.lornera.app.http.model.api.console.Tenant_package = state.value
/**
 * This has the same body as setPageState; the two can still target different states.
 */
private fun setPackageState(state: MutableState<PageStateData>, v: PageStateData) { state.value = v }
