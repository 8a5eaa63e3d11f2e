/*
 * Draws the top bar of a unit list screen in one of two forms, picked by
 * isListVisible(listVisible). One form shows the permission title, a back button, a create button
 * when allowed, and a search button. The other form slides in from above and shows the title built
 * by commonUnitListTitle with a grey cancel label. CommonUnitListScreenBody takes the caller's
 * state holders, focus and keyboard handles and coroutine scope, and passes them on to the overlay
 * unchanged.
 */
package com.lornera.app.v3.console.sys.base.data.unit

import android.content.Context
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.v3.console.PermissionTitle
import com.lornera.app.v3.helper.clickableNoRipple
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.getFontIconfont
import kotlinx.coroutines.CoroutineScope

/**
 * Only listVisible decides which bar is shown. The other state objects are handed to the overlay
 * and are not read here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CommonUnitListScreenBody(
    listVisible: State<Boolean>,
    model: CommonUnitViewModel,
    owner: OnBackPressedDispatcherOwner?,
    onCreate: () -> Unit,
    controller: SoftwareKeyboardController?,
    manager: FocusManager,
    scope: CoroutineScope,
    listState: LazyListState,
    refreshState: UltraSwipeRefreshState,
    requester: FocusRequester,
    searchText: MutableState<String>,
    filterText: MutableState<String>,
    selectedItem: MutableState<Any?>,
    dialogVisible: MutableState<Boolean>,
    context: Context,
    searchVisible: State<Boolean>
) {
    // Both blocks test the same isListVisible result with opposite signs, so once their animations
    // finish only one bar is on screen. During a switch both can appear for a moment while one
    // fades out and the other fades in.
    AnimatedVisibility(
        !isListVisible(listVisible),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // The back button calls the owner's back dispatcher. If owner is null, the safe calls make
        // the tap do nothing.
        TopAppBar(
            title = {
                PermissionTitle(model.permission)
            },
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = {
                IconButton(onClick = {
                    owner?.onBackPressedDispatcher?.onBackPressed()
                }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            actions = {
                // the create button is only offered when the CRUD flags contain "c"
                if (model.permission.curd?.contains("c") == true) {
                    // The check compares against true because curd may be null. With a null or
                    // missing value the create button is simply left out.
                    IconButton(onClick = { onCreate() }) {
                        Icon(Icons.Filled.Add, contentDescription = null)
                    }
                }
                IconButton(onClick = { model.showSearch.value = true }) {
                    // The search button only sets model.showSearch to true. Nothing in this file
                    // resets that flag.
                    Icon(Icons.Filled.Search, contentDescription = null)
                }
            },
            windowInsets = WindowInsets.statusBars,
            colors = TopAppBarDefaults.topAppBarColors(
                scrolledContainerColor = colorResource(R.color.white),
            )
        )
    }
    // slideInVertically { -it } starts the overlay one full height above its place and slides it
    // down. For a 64 px bar it begins at y = -64. The exit slide moves it back up by the same
    // amount.
    AnimatedVisibility(
        isListVisible(listVisible),
        enter = fadeIn() + slideInVertically { -it },
        exit = fadeOut() + slideOutVertically { -it }
    ) {
        // The overlay is an extension on AnimatedVisibilityScope, so it can only be called from
        // inside an AnimatedVisibility content block like this one.
        CommonUnitListScreenOverlay(
            model,
            controller,
            manager,
            scope,
            listState,
            refreshState,
            requester,
            searchText,
            filterText,
            selectedItem,
            dialogVisible,
            context,
            searchVisible
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AnimatedVisibilityScope.CommonUnitListScreenOverlay(
    model: CommonUnitViewModel,
    controller: SoftwareKeyboardController?,
    manager: FocusManager,
    scope: CoroutineScope,
    listState: LazyListState,
    refreshState: UltraSwipeRefreshState,
    requester: FocusRequester,
    searchText: MutableState<String>,
    filterText: MutableState<String>,
    selectedItem: MutableState<Any?>,
    dialogVisible: MutableState<Boolean>,
    context: Context,
    searchVisible: State<Boolean>
) {
    // The title slot receives the focus requester, keyboard controller and all shared states, so
    // the search field it builds can edit searchText, filterText, selectedItem and dialogVisible
    // directly.
    TopAppBar(
        title = {
            commonUnitListTitle(
                manager,
                model,
                scope,
                listState,
                refreshState,
                requester,
                controller,
                searchText,
                filterText,
                selectedItem,
                dialogVisible
            )
        },
        modifier = Modifier.fillMaxWidth(),
        actions = {
            val family = FontFamily(context.getFontIconfont())
            val greyColor = colorResource(R.color.grey_v1)
            Text("取消", modifier = Modifier.minimumInteractiveComponentSize().clickableNoRipple {
                // The cancel label uses the icon font from context.getFontIconfont(). It uses
                // clickableNoRipple, so tapping it shows no ripple, and
                // minimumInteractiveComponentSize gives it a full-size touch target.
                onCancelClicked(manager, model, searchText, searchVisible, filterText)
            }, color = greyColor, fontFamily = family)
        },
        windowInsets = WindowInsets.statusBars,
        colors = TopAppBarDefaults.topAppBarColors(
            scrolledContainerColor = colorResource(R.color.white),
        )
    )
    // Keying on Unit means the effect runs once each time the overlay enters composition.
    // AnimatedVisibility drops its content after the exit animation, so every later reopening runs
    // commonUnitListScreenEffect again, and leaving cancels it.
    LaunchedEffect(Unit) {
        commonUnitListScreenEffect(model, requester, controller)
    }
}
