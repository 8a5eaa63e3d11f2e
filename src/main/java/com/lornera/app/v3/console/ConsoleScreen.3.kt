/*
 * Draws the console's top bar: the current tenant's name, a menu button, and a chip for the
 * current permission that opens a dropdown of other permissions. The main activity's drawer-open
 * flag and tablet flag decide whether the bar is collapsed. Tenants, the current tenant, the
 * permission list and the current permission are all read from ConsoleViewModel's uiState flow.
 * When the bar is collapsed, the menu button and the dropdown arrow are hidden, and taps on the
 * name and the chip do nothing. Picking a different permission calls switchPermission, and the bar
 * is redrawn from whatever uiState emits next.
 */
package com.lornera.app.v3.console

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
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
import androidx.hilt.navigation.compose.hiltViewModel
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

/**
 * The view model comes from Hilt by default, so callers only need to pass the main activity's view
 * model.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalFoundationApi::class)
@Composable
private fun ConsoleHomeScreen(
    mainActViewModel: DrawerForMainActViewModel,
    viewModel: ConsoleViewModel = hiltViewModel(),
) {
    // This scope is passed to both click handlers so they can launch coroutines that outlive a
    // single recomposition.
    val scope = rememberCoroutineScope()
    val mainUiState by mainActViewModel.uiState.collectAsState()
    // The LiveData starts as false, so the first frame is laid out as a phone until the real value
    // arrives.
    val isTablet by mainActViewModel.isTablet.observeAsState(false)
    // The bar is collapsed only when the drawer is closed on a non-tablet. A phone with the drawer
    // closed is collapsed. A phone with the drawer open, or any tablet, shows the full bar.
    val isCollapsed by remember(isTablet, mainUiState) {
        derivedStateOf {
            !mainUiState.isDrawerOpen && !isTablet
        }
    }
    val consoleUiState by viewModel.uiState.collectAsState()
    // Each derived value is keyed on the whole consoleUiState, so it is rebuilt whenever a new
    // state object is emitted.
    val tenants by remember(consoleUiState) {
        derivedStateOf {
            consoleUiState.tenants
        }
    }
    val currentTenant by remember(consoleUiState) {
        derivedStateOf {
            consoleUiState.currentTenant
        }
    }
    // This flag is local UI state, so it is lost when the composable leaves the composition and is
    // not kept in the view model.
    var isMenuExpanded by remember { mutableStateOf(false) }
    val permissions by remember(consoleUiState) {
        derivedStateOf {
            consoleUiState.permissions
        }
    }
    val currentPermission by remember(consoleUiState) {
        derivedStateOf {
            consoleUiState.currentPermission
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Gray.copy(alpha = 0.1f)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The negative offset pulls the row 12dp to the left. The Box below shifts the menu button
        // back by 4dp, so the button sits 8dp left of the column edge.
        Row(
            modifier = Modifier
                .offset(x = (-12).dp)
                .fillMaxWidth()
                .animateContentSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When collapsed, there is no menu button at all, so the drawer cannot be opened from
            // this bar.
            if (!isCollapsed) {
                Box(
                    modifier = Modifier.offset(x = 4.dp)
                ) {
                    IconButton(
                        onClick = { onTenantIconClick(scope, mainActViewModel) },
                        content = { Icon(Icons.Default.Menu, tint = Color.Black, contentDescription = null) }
                    )

                    // Warning badge when some tenant carries a role with user id 0
                    if (tenants.any { it.userRole?.userId == 0 }) {
                        // The badge is centred on the button and then moved 10dp up and left, so
                        // it overlaps the icon's top-left corner. Its white circle keeps it
                        // readable over the button.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_baseline_error_24),
                            modifier = Modifier
                                .align(Alignment.Center)
                                .offset(x = (-10).dp, y = (-10).dp)
                                .size(16.dp)
                                .background(colorResource(id = R.color.white), CircleShape),
                            tint = colorResource(id = R.color.orange)
                        )
                    }
                }
            }

            // A missing tenant or tenant info shows an empty string, so the row keeps its layout.
            Text(
                text = currentTenant?.info?.name ?: "",
                modifier = Modifier
                    .weight(1f, !isCollapsed)
                    .clip(RoundedCornerShape(5.dp))
                    .clickable(enabled = !isCollapsed, onClick = { onTenantNameClick(scope, mainActViewModel) })
                    .padding(5.dp),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            // The chip and its dropdown exist only while a current permission is set. With a null
            // permission the row holds just the name.
            currentPermission?.let { permission ->
                val modifier1 = Modifier
                    .padding(end = 5.dp)
                    .clip(CircleShape)
                    .background(colorResource(id = R.color.grey_v2), CircleShape)

                // The clip and background come from modifier1 and are applied before clickable, so
                // the ripple stays inside the circle.
                Row(
                    modifier = modifier1
                        .clickable(enabled = !isCollapsed) { isMenuExpanded = true }
                        .padding(7.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // The avatar is drawn only when the permission has an icon. Otherwise the chip
                    // starts directly with the name.
                    if (permission.icon != null) {
                        AsyncImage(
                            model = permission.icon,
                            modifier = Modifier
                                .clip(CircleShape)
                                .size(20.dp)
                        )
                    }

                    Text(
                        text = permission.name ?: "",
                        modifier = Modifier
                            .clip(RoundedCornerShape(5.dp))
                            .padding(
                                start = 5.dp,
                                end = if (isCollapsed) 5.dp else 0.dp
                            ),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        maxLines = 1
                    )

                    if (!isCollapsed) {
                        // The animation goes to -180 degrees while the menu is open, so the down
                        // arrow turns to point up, and returns to 0 when the menu closes.
                        val rotationState by animateFloatAsState(
                            targetValue = if (isMenuExpanded) -180f else 0f
                        )
                        Icon(
                            modifier = Modifier
                                .rotate(rotationState)
                                .size(16.dp),
                            painter = painterResource(id = R.drawable.ic_outline_keyboard_arrow_down_24)
                        )
                    }

                    // The menu is declared inside the chip row, so it opens anchored to the chip.
                    DropdownMenu(
                        expanded = isMenuExpanded,
                        onDismissRequest = { isMenuExpanded = false },
                        shape = RoundedCornerShape(15.dp),
                        containerColor = colorResource(id = R.color.white)
                    ) {
                        // The label on forEach lets the return inside the lambda skip a single
                        // entry instead of leaving the whole composable.
                        permissions.forEach rangeForEach@{
                            // Entries whose id is 0 are never listed, so they cannot be selected
                            // here.
                            if (it.id == 0) return@rangeForEach
                            // The menu is closed before any switch, so choosing an entry always
                            // dismisses it. Choosing the permission that is already current does
                            // nothing else.
                            DropdownMenuItem(
                                text = {
                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        if (it.icon != null) {
                                            AsyncImage(
                                                model = it.icon,
                                                modifier = Modifier
                                                    .clip(CircleShape)
                                                    .size(15.dp)
                                            )
                                        }

                                        Text(
                                            text = it.name ?: "",
                                            modifier = Modifier
                                                .clip(RoundedCornerShape(5.dp))
                                                .padding(5.dp),
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight.Normal,
                                            overflow = TextOverflow.Ellipsis,
                                            softWrap = false,
                                            maxLines = 2
                                        )
                                    }
                                },
                                onClick = {
                                    isMenuExpanded = false

                                    if (it.id != currentPermission?.id) {
                                        // The new permission is not set locally. The chip updates
                                        // only when the view model's uiState emits a state with
                                        // the new current permission.
                                        viewModel.switchPermission(it)
                                    }
                                },
                                modifier = Modifier.background(if (it.id == permission.id) colorResource(id = R.color.select_bg) else Color.Unspecified)
                            )
                        }
                    }
                }
            }
        }
    }
}
