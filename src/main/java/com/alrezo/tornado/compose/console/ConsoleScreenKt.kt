/*
 * Draws the console home header from state holders passed in by the caller, reading them through
 * delegated properties so the row recomposes whenever any of them changes. Tapping the drawer
 * button or the tenant name launches a coroutine in the supplied scope that asks the drawer view
 * model to open the drawer. Tapping the permission chip sets the shared menu-expanded state, which
 * the dropdown reads and clears again on dismiss or on selection. While loading is true, the
 * drawer button and the arrow are hidden, and the tenant name and the chip ignore taps.
 */
@file:JvmName("ConsoleScreenKt")

package com.alrezo.tornado.compose.console

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.model.api.console.Permission
import com.alrezo.tornado.model.api.console.Tenant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Header row of the console home screen: drawer button, current tenant name and the
 * permission switcher with its dropdown menu.
 */
@Composable
private fun ConsoleHomeHeader(scope: CoroutineScope,
                              drawerForMainActViewModel: DrawerForMainActViewModel,
                              loadingState: State<Boolean>,
                              tenantsState: State<List<Tenant>>,
                              currentTenantState: State<Tenant?>,
                              currentPermissionState: State<Permission?>,
                              menuExpandedState: MutableState<Boolean>,
                              permissionListState: State<List<Permission>>,
                              vm: ConsoleViewModel,) {
    val loading by loadingState
    val tenants by tenantsState
    val currentTenant by currentTenantState
    val currentPermission by currentPermissionState
    // This is a var because writes go back into the caller's MutableState, so the open or closed
    // menu survives recomposition and stays visible to whoever owns that state.
    var menuExpanded by menuExpandedState
    val permissionList by permissionListState
    Row(
        modifier = Modifier
            .offset(x = -12.dp)
            .fillMaxWidth()
            .animateContentSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // During loading the whole button box is left out, so the tenant name shifts left;
        // animateContentSize on the row animates that width change.
        if (!loading) {
            Box(modifier = Modifier.offset(x = 4.dp), contentAlignment = Alignment.TopStart) {
                IconButton(onClick = { scope.launch { drawerForMainActViewModel.toggle(DrawerState.Opened) } }) {
                    ConsoleHomeIcon()
                }
                // The warning badge appears when at least one tenant has a userRole whose userId
                // equals 0. A tenant with a null userRole gives null, which never equals 0, so it
                // does not trigger the badge.
                if(tenants.any { it.userRole?.userId == 0 }) {
                    Icon(painterResource(R.drawable.ic_baseline_error_24),
                        tint = colorResource(id = R.color.orange),
                        modifier = Modifier.align(Alignment.Center)
                            .offset(x = (-10).dp, y = (-10).dp)
                            .size(16.dp).background(color = colorResource(id = R.color.white), shape = CircleShape))
                }
            }
        }
        // A missing tenant, missing info or missing name all fall back to empty text instead of
        // failing.
        val tenantName = currentTenant?.info?.name ?: ""
        // The weight's fill flag follows !loading: once loaded, the name stretches across the
        // leftover row width and pushes the chip to the end; while loading it may stay narrower
        // than its share.
        Text(
            text = tenantName,
            modifier = Modifier
                .weight(1f, !loading)
                .clip(RoundedCornerShape(5.dp))
                .clickable(!loading) {
                    scope.launch { drawerForMainActViewModel.toggle(DrawerState.Opened) }
                }
                .padding(5.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        // The chip and its dropdown exist only while a current permission is set. run makes that
        // permission the receiver, which is why the code below uses this@run to keep it apart from
        // the list items named it.
        currentPermission?.run {
            Row(
                modifier = Modifier
                    .padding(end = 5.dp)
                    .clip(CircleShape)
                    .background(
                        color = colorResource(id = R.color.grey_v2),
                        shape = CircleShape
                    )
                    .clickable(!loading) { menuExpanded = true }
                    .padding(7.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                this@run.icon?.let {
                    AsyncImage(
                        model = it,
                        modifier = Modifier
                            .clip(CircleShape)
                            .size(20.dp),
                    )
                }
                // While loading, the arrow is absent, so a 5.dp end padding takes over the spacing
                // it would otherwise leave.
                Text(
                    text = this@run.name ?: "",
                    modifier = Modifier
                        .clip(RoundedCornerShape(5.dp))
                        .padding(start = 5.dp, end = if (!loading) 0.dp else 5.dp),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    maxLines = 1
                )
                if (!loading) {
                    // The rotation animates toward -180 while the menu is open and back to 0 when
                    // it closes, flipping the arrow up and down.
                    val rotation by animateFloatAsState(
                        targetValue = if (menuExpanded) -180f else 0f
                    )
                    Icon(painterResource(R.drawable.ic_outline_keyboard_arrow_down_24),
                        modifier = Modifier
                            .rotate(rotation)
                            .size(16.dp))
                }
            }
            DropdownMenu(
                expanded = menuExpanded,
                onDismissRequest = { menuExpanded = false },
                shape = RoundedCornerShape(15.dp),
                containerColor = colorResource(id = R.color.white)
            ) {
                permissionList.forEach {
                    // An entry is enabled only when its desc list holds an item whose role equals
                    // the current permission's role and whose modulable equals the entry's own
                    // name. A null desc gives false. Because == treats two nulls as equal, a null
                    // role still matches a desc item with a null role.
                    val enable = it.desc?.any { desc -> desc.role == this@run.role && desc.modulable == it.name } ?: false
                    // Disabled entries are greyed and cannot be clicked. Picking an enabled one
                    // passes its name, or an empty string if the name is null, to
                    // setCurrentPermissionModule and then closes the menu.
                    DropdownMenuItem(leadingIcon = {
                        it.icon?.let {
                            AsyncImage(
                                model = it,
                                modifier = Modifier.size(16.dp).clip(RoundedCornerShape(50))
                            )
                        }
                    }, text = {
                        Text(
                            text = it.alias ?: "",
                            color = if (enable) colorResource(id = R.color.black) else colorResource(
                                id = R.color.grey_100
                            )
                        )
                    }, enabled = enable, onClick = {
                        vm.setCurrentPermissionModule(it.name ?: "")
                        menuExpanded = false
                    })
                }
            }
        }
    }
}
