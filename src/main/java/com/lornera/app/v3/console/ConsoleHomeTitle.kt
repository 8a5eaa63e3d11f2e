package com.lornera.app.v3.console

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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.http.model.api.console.RoleTree
import com.lornera.app.http.model.api.console.Tenant
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R
import kotlinx.coroutines.CoroutineScope

/**
 * Title of the console home top bar: drawer button (not when opened from home, where the back
 * button takes its place), current tenant name and the main permission switcher.
 */
@Composable
internal fun ConsoleHomeTitle(
    scope: CoroutineScope,
    drawerModel: DrawerForMainActViewModel,
    fromHomeState: State<Boolean>,
    tenantsState: State<List<Tenant>>,
    currentTenantState: State<Tenant?>,
    mainPermissionState: State<Permission?>,
    menuExpanded: MutableState<Boolean>,
    roleTreeState: State<RoleTree?>,
    vm: ConsoleViewModel,
) {
    val fromHome = fromHomeState.value
    // animateContentSize smooths the width change when the drawer button appears or disappears
    // with fromHome.
    Row(
        modifier = Modifier
            .offset(x = (-12).dp)
            .fillMaxWidth()
            .animateContentSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When opened from home, the back button replaces the drawer button.
        if (!fromHome) {
            Box(modifier = Modifier.offset(x = 4.dp)) {
                IconButton(onClick = { openDrawerOnFirstPath(drawerModel) }) {
                    Icon(Icons.Default.Menu, tint = Color.Black, contentDescription = null)
                }
                // Badge when a tenant still waits for the user's answer (its role has no user)
                if (tenantsState.value.any { it.userRole?.userId == 0 }) {
                    // Centred on the button, then moved 10dp up and left onto its corner. The
                    // white circle separates it from the menu icon.
                    Icon(
                        painterResource(R.drawable.ic_baseline_error_24),
                        tint = colorResource(id = R.color.orange),
                        modifier = Modifier
                            .align(Alignment.Center)
                            .offset(x = (-10).dp, y = (-10).dp)
                            .size(16.dp)
                            .background(color = colorResource(id = R.color.white), shape = CircleShape)
                    )
                }
            }
        }
        Text(
            text = currentTenantState.value?.info?.name ?: "",
            modifier = Modifier
                .weight(1f)
                .clip(RoundedCornerShape(5.dp))
                .clickable(!fromHome) { openDrawerOnFirstPath(drawerModel) }
                .padding(5.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        // Without a main permission the whole switcher, menu included, is hidden.
        mainPermissionState.value?.let { permission ->
            Box {
                Row(
                    modifier = Modifier
                        .padding(end = 5.dp)
                        .clip(CircleShape)
                        .background(color = colorResource(id = R.color.grey_v2), shape = CircleShape)
                        .clickable(!fromHome) { menuExpanded.value = true }
                        .padding(7.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    permission.icon?.let {
                        AsyncImage(
                            model = it,
                            modifier = Modifier
                                .clip(CircleShape)
                                .size(20.dp),
                        )
                    }
                    Text(
                        text = permission.name ?: "",
                        modifier = Modifier.padding(start = 5.dp, end = if (!fromHome) 0.dp else 5.dp),
                        fontSize = 14.sp,
                        maxLines = 1
                    )
                    if (!fromHome) {
                        // The arrow turns upside down while the menu is open and animates back
                        // when it closes.
                        val rotation by animateFloatAsState(targetValue = if (menuExpanded.value) -180f else 0f)
                        Icon(
                            painterResource(R.drawable.ic_outline_keyboard_arrow_down_24),
                            modifier = Modifier
                                .rotate(rotation)
                                .size(16.dp)
                        )
                    }
                }
                // Placed in the same Box as the chip, so the menu is anchored to it.
                DropdownMenu(
                    expanded = menuExpanded.value,
                    onDismissRequest = { menuExpanded.value = false },
                    shape = RoundedCornerShape(15.dp),
                    containerColor = colorResource(id = R.color.white)
                ) {
                    PermissionMenuItem(roleTreeState, vm, mainPermissionState, permission, menuExpanded)
                }
            }
        }
    }
}
