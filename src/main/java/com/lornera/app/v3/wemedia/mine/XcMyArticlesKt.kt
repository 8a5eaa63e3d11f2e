/*
 * Builds a collapsing Material 3 top bar whose title depends on dest.type: 1 gives "已发表", any
 * other value gives "未发表". The back arrow forwards to the activity's back dispatcher. The write
 * button launches OpenArticleReleaseAction in the caller's coroutine scope. The draft button only
 * sets state.show to true and leaves the caller to react to it.
 */
package com.lornera.app.v3.wemedia.mine

import android.content.Context
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.lornera.app.v3.helper.CommonShowState
import com.alrezo.tornado.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.alrezo.tornado.db.XcDraft

// View

// Top bar of the my-articles screen: back button, title, write button and draft count button.
@Composable
internal fun XcMyArticlesTopBar(behavior:TopAppBarScrollBehavior, dest:XcMyArticlesDest, scope: CoroutineScope, context: Context, state: CommonShowState, articles: State<List<XcDraft>>){
    // When no dispatcher owner is in the composition this is null, and the ?. chain makes a back
    // tap do nothing.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current
    // The caller's scroll behavior drives collapsing, and the white scrolled color applies once
    // content scrolls under the bar.
    MediumTopAppBar(
        modifier = Modifier.fillMaxWidth(),
        windowInsets = WindowInsets.statusBars,
        title = {  Text(text = if(dest.type==1) "已发表" else "未发表") },
        colors = TopAppBarDefaults.largeTopAppBarColors(
            scrolledContainerColor = colorResource(id = R.color.white)
        ),
        navigationIcon = { IconButton(onClick = remember(dispatcher) { {dispatcher?.onBackPressedDispatcher?.onBackPressed()} }) {
            Icon( tint = Color.Black, imageVector = Icons.Filled.ArrowBack, contentDescription = "返回")
        }},
        actions = {
            TextButton(onClick = remember(scope, context) { {  scope.launch {  OpenArticleReleaseAction(context).invoke(this) } }  }, shape = CircleShape) {
                // The write button passes the launched coroutine's own scope to the action, and
                // its click lambda is rebuilt only when scope or context changes.
                Text(text = "写文章")
            }
            TextButton(onClick = remember(state) {  {  state.show = true }  }, shape = CircleShape) {
                // Reading articles.value here makes the label recompose with the list, so three
                // drafts show "草稿 3".
                Text(text = "草稿 ${articles.value.size}")
            }
        },
        scrollBehavior = behavior,
    )
}

// END View
