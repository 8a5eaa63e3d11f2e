/*
 * Thin accessors for Compose state used by a console home screen and two permission screens,
 * grouped by the prefixes consoleHome, second and third. Each getter returns the current value of
 * the State it receives, and each setter replaces a MutableState's PageStateData. Reading value
 * during composition subscribes that composition to later changes.
 */
package com.lornera.app.v3.console

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.http.model.api.console.RoleTree
import com.lornera.app.http.model.api.console.Tenant
import com.alrezo.tornado.model.bean.UserBean
import com.zj.statelayout.PageStateData

private fun consoleHomeProgress(state: State<Float>): Float = state.value

/**
 * Public, unlike most getters here, so code outside this file can read the user content; a null
 * result is passed straight through.
 */
fun consoleHomeUserContent(state: State<UserBean.Content?>): UserBean.Content? = state.value

fun consoleHomeTenants(state: State<List<Tenant>>): List<Tenant> = state.value

private fun consoleHomeSelectedTenant(state: State<Tenant?>): Tenant? = state.value

private fun consoleHomeRoleTree(state: State<RoleTree?>): RoleTree? = state.value

private fun consoleHomeLoading(state: State<Boolean>): Boolean = state.value

private fun consoleHomePermission(state: State<Permission?>): Permission? = state.value

private fun consoleHomeBusy(state: State<Boolean>): Boolean = state.value

/**
 * The whole PageStateData is replaced rather than modified, so anything reading this state sees
 * the new page state.
 */
private fun setConsoleHomePageState(state: MutableState<PageStateData>, data: PageStateData) { state.value = data }

private fun secondPermission(state: State<Permission?>): Permission? = state.value

private fun secondLoading(state: State<Boolean>): Boolean = state.value

/**
 * Public counterpart of secondPermissionList; both return the list unchanged, empty included.
 */
fun secondPermissions(state: State<List<Permission>>): List<Permission> = state.value

private fun secondTitle(state: State<String>): String = state.value

private fun secondPermissionList(state: State<List<Permission>>): List<Permission> = state.value

private fun setSecondPermissionPageState(state: MutableState<PageStateData>, data: PageStateData) { state.value = data }

private fun thirdSaving(state: State<Boolean>): Boolean = state.value

private fun thirdPermissions(state: State<List<Permission>>): List<Permission> = state.value

private fun thirdTitle(state: State<String>): String = state.value

/**
 * The value is not clamped, so its range is whatever the writer of this state stores.
 */
private fun thirdProgress(state: State<Float>): Float = state.value

private fun setThirdPermissionPageState(state: MutableState<PageStateData>, data: PageStateData) { state.value = data }
