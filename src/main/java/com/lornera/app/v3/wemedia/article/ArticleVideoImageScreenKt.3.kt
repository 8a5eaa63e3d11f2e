/*
 * Helpers here turn collect, follow, like and reward actions into ArticleDetailsViewModel events
 * or reward SDK calls. Each helper sets the shared LoadingState visible before launching its work
 * in a caller-supplied coroutine scope. The reward helper checks login and then branches on the
 * model's video type. The composable panel keeps the reply text state, draws a bordered rounded
 * card, and hands the column scope to the content under a red ripple configuration.
 */
package com.lornera.app.v3.wemedia.article

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.ui.theme.RippleRedM2
import com.alrezo.tornado.R
import io.github.aakira.napier.Napier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

//------------------------------------------------------

// Each action shows the loading indicator, then runs its request in the given scope.
private fun doCollection(loading: LoadingState, scope: CoroutineScope, model: ArticleDetailsViewModel, collectionState: State<Boolean>) {
    // The indicator is shown synchronously, before the coroutine starts, so it is visible even if
    // launching is delayed.
    loading.show = true
    scope.launch {
        model.addEvent(EventNjf.UiEvent.CollectWith(accountHelper.getUserId(), collectionState.value))
    }
}

private fun doAttention(loading: LoadingState, scope: CoroutineScope, model: ArticleDetailsViewModel, followState: State<Boolean>, fansNumUI: MutableIntState) {
    loading.show = true
    scope.launch {
        // The follow flag is inverted into a string code: when already following (true) this sends
        // "0", otherwise "1".
        model.addEvent(EventNjf.UiEvent.AttentionWith(accountHelper.getUserId(), if (followState.value) "0" else "1"))
    }
}

private fun doLike(loading: LoadingState, scope: CoroutineScope, model: ArticleDetailsViewModel, likeCountState: State<Boolean>) {
    loading.show = true
    scope.launch {
        // Unlike collect and follow, the like event also carries the model's article code.
        model.addEvent(EventNjf.UiEvent.LikeWith(accountHelper.getUserId(), model.articleCode, likeCountState.value))
    }
}

private fun doReward(loading: LoadingState, scope: CoroutineScope, model: ArticleDetailsViewModel, context: Context, amount: Double) {
    loading.show = true
    scope.launch {
        // When not logged in, loading is hidden again and login opens; return@launch ends only
        // this coroutine.
        if (!accountHelper.isLoginIn()) {
            loading.show = false
            routerHelper.startComposeAccountLoginActivity(context)
            return@launch
        }
        // VIDEO and IMAGE call their reward functions directly and hide loading themselves; any
        // other type only posts a RewardWith event with the user id and amount.
        when (model.videoType) {
            VideoType.VIDEO -> {
                // A nested launch means the outer coroutine finishes without waiting for the
                // reward result.
                scope.launch {
                    val result = EventNjf.VideoForcelet.rewardOfVideo(amount)
                    // Loading is hidden before the result is inspected, so success and failure
                    // both clear it.
                    loading.show = false
                    when (result) {
                        is ForceletSdkResult.Success -> Napier.d { "Android 电量投屏" + "打赏 ${result.data}" }
                        is ForceletSdkResult.Failure -> if (result.isNetworkError()) {
                            Napier.e { "Android 电量投屏" + "网络不可用" }
                        } else {
                            Napier.e { "Android 电量投屏" + "打赏" + "失败：${result.message}" }
                        }
                    }
                }
            }

            VideoType.IMAGE -> {
                scope.launch {
                    // If forceletSdk is null the let block is skipped and no reward is requested.
                    modelStore.forceletSdk?.let {
                        when (val result = it.userReward(amount)) {
                            is ForceletSdkResult.Success -> Napier.d { "Android 电量投屏" + "打赏 ${result.data}" }
                            is ForceletSdkResult.Failure -> if (result.isNetworkError()) {
                                Napier.e { "Android 电量投屏" + "网络不可用" }
                            } else {
                                Napier.e { "Android 电量投屏" + "打赏" + "失败：${result.message}" }
                            }
                        }
                    }
                    // Runs after the let block whether or not the SDK was present, so loading is
                    // always cleared on this path.
                    loading.show = false
                }
            }

            else -> model.addEvent(EventNjf.UiEvent.RewardWith(accountHelper.getUserId(), amount))
        }
    }
}


@Composable
fun articleVideoImageScreenPanel(context: Context, function: (Any?) -> Unit, state: MutableState<Boolean>) {
    // The reply text is remembered across recompositions, starts empty, and goes to the content to
    // read and update.
    val replyContent = remember { mutableStateOf(TextFieldValue(text = "")) }

    // Border and background share the same 10.dp corner shape, and padding comes after them so
    // only the content is inset.
    Column(
        modifier = Modifier
            .border(
                width = 1.dp,
                color = colorResource(R.color.red).copy(alpha = 0.3f),
                shape = RoundedCornerShape(10.dp),
            )
            .background(
                color = colorResource(R.color.white),
                shape = RoundedCornerShape(10.dp)
            )
            .padding(horizontal = 20.dp)
            .padding(top = 10.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The red ripple applies only to the panel's content, not to the surrounding screen.
        CompositionLocalProvider(LocalRippleConfiguration provides RippleRedM2) {
            // this is the ColumnScope, so the content can use column-only modifiers.
            articleVideoImageScreenContent(context, function, this, state, replyContent)
        }
    }
}
