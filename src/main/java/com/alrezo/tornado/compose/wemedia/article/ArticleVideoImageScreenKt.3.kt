/*
 * Defines the article screen's action starters and its reward panel. Small accessors read or write
 * Compose state holders. Each start function sets a LoadingState's show flag to true and then
 * launches a coroutine whose body comes from a matching block builder, which gets that same
 * LoadingState. The composable draws a title row with a close button, a grid of preset amounts and
 * a numeric amount field. Preset taps and the field's suffix both report amounts through the one
 * onClick callback, and edits to the field go through onCountTextChanged.
 */
package com.alrezo.tornado.compose.wemedia.article

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.LoadingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Returns the holder's current int. Reading it during composition makes the caller recompose when
 * the value changes.
 */
private fun readCount(state: MutableIntState): Int = state.intValue

/**
 * Does the same read as readCount, but is a separate function for a second counter holder.
 */
private fun readOtherCount(state: MutableIntState): Int = state.intValue

/**
 * Starts the collection action. The flag is set here, and because the block builder receives the
 * LoadingState, clearing it is left to that block.
 */
private fun startCollection(
    collectedAble: LoadingState,
    scope: CoroutineScope,
    model: ArticleDetailsViewModel,
    it: State<ArticleLikeCollectionState?>,
) {
    // The flag is set before launch so the loading UI shows at once. launch returns without
    // waiting for the block to run.
    collectedAble.show = true
    scope.launch(block = collectionBlock(model, collectedAble, it))
}

/**
 * Works like startCollection, but also passes remainCount so the attention block can read or
 * update that counter.
 */
private fun startAttention(
    plusAttention: LoadingState,
    scope: CoroutineScope,
    model: ArticleDetailsViewModel,
    it: State<ArticleLikeCollectionState?>,
    remainCount: MutableIntState,
) {
    plusAttention.show = true
    scope.launch(block = attentionBlock(model, it, plusAttention, remainCount))
}

/**
 * Works like startCollection for the like action, with its own LoadingState so it can load at the
 * same time as the other actions.
 */
private fun startLike(
    likeLoadingState: LoadingState,
    scope: CoroutineScope,
    model: ArticleDetailsViewModel,
    it: State<ArticleLikeCollectionState?>,
) {
    likeLoadingState.show = true
    scope.launch(block = likeBlock(model, likeLoadingState, it))
}

/**
 * Takes the reward amount as a Double. The scope is passed into rewardBlock as well as used here,
 * so the block can launch more work in it.
 */
private fun startReward(
    rewardLoading: LoadingState,
    scope: CoroutineScope,
    model: ArticleDetailsViewModel,
    context: Context,
    reward: Double,
) {
    // The reward loading flag is raised before the coroutine is queued, as in the other start
    // functions.
    rewardLoading.show = true
    scope.launch(block = rewardBlock(model, reward, rewardLoading, context, scope))
}

private fun isShown(state: MutableState<Boolean>): Boolean = state.value

/**
 * Writing false here hides whatever the flag drives, because composables that read it recompose.
 */
private fun setShown(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Does the same read as isShown, but is kept separate for the reward panel's visibility flag.
 */
private fun isRewardShown(state: MutableState<Boolean>): Boolean = state.value

private fun setRewardShown(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Returns the whole TextFieldValue, including selection and composition, not only the text.
 */
private fun inputValue(state: MutableState<TextFieldValue>): TextFieldValue = state.value

// Reward panel: title row with a close button, a grid of preset amounts and a custom amount field.
@Composable
private fun articleVideoImageScreenContent(
    context: Context,
    onClick: (Int) -> Unit,
    scope: ColumnScope,
    rewardButtonState: MutableState<Boolean>,
    textFieldInputState: MutableState<TextFieldValue>,
) {
    // The title block sits at the start and the close button at the end of this row.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "喜欢作者",
            )
            Text(
                text = "友好阅读，理性赞赏",
                color = colorResource(id = R.color.grey_v3),
                fontSize = 10.sp,
            )
        }

        // The weighted Spacer takes all leftover width, which pushes the IconButton to the far end
        // of the row.
        Spacer(modifier = Modifier.weight(1f))
        // Writing false to rewardButtonState is the only way this panel changes that flag.
        IconButton(
            onClick = {
                rewardButtonState.value = false
            },
            modifier = Modifier.offset(x = 10.dp),
            content = { Icon(imageVector = Icons.Default.ArrowForward, contentDescription = null) },
        )
    }

    // Three fixed columns hold the six preset amounts, so the grid lays out two rows of three.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Presets are whole-number amounts. Tapping one reports it unchanged.
        val countNeedReward = listOf(3, 5, 10, 20, 50, 100)
        items(countNeedReward) { count ->
            Card(elevation = CardDefaults.cardElevation(), colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.white)), shape = RoundedCornerShape(10.dp)) {
                // Tapping a card passes its Int straight to onClick. For example, the card for 10
                // calls onClick(10).
                TextButton(onClick = {
                    onClick(count)
                }, modifier = Modifier.fillMaxSize()) {
                    Text(text = "赞赏${count}书券")
                }
            }
        }
    }

    // Starts from the default outlined colors and changes only the red accents. The cursor,
    // selection background and both indicator lines use red at 0.3 alpha, while focused text and
    // the selection handle use full red.
    val colors =
        OutlinedTextFieldDefaults.colors().copy(
            focusedTextColor = colorResource(id = R.color.red),
            cursorColor = colorResource(id = R.color.red).copy(0.3f),
            textSelectionColors =
                TextSelectionColors(
                    handleColor = colorResource(id = R.color.red),
                    backgroundColor = colorResource(id = R.color.red).copy(0.3f),
                ),
            focusedIndicatorColor = colorResource(id = R.color.red).copy(0.3f),
            unfocusedIndicatorColor = colorResource(id = R.color.red).copy(0.3f),
        )

    // The field is controlled: it shows textFieldInputState.value, so typed text appears only if
    // onCountTextChanged writes it back into that state. onClick is also handed to suffixContent,
    // so a typed amount and a preset tap report through the same callback.
    OutlinedTextField(
        value = textFieldInputState.value,
        onValueChange = { onCountTextChanged(scope, textFieldInputState, it) },
        label = {
            Text(
                text = "输入打赏书券数量",
            )
        },
        placeholder = {
            Text(
                text = "请输入≥1的书券数量",
            )
        },
        prefix = {
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.book),
                contentDescription = null,
                modifier =
                    Modifier
                        .size(20.dp)
                        .aspectRatio(ratio = 1f)
                        .padding(5.dp)
                        .clip(
                            RoundedCornerShape(50.dp),
                        )
                        .background(colorResource(id = R.color.white)),
            )
        },
        suffix = {
            suffixContent(onClick, textFieldInputState)
        },
        keyboardOptions =
            KeyboardOptions(
                keyboardType = KeyboardType.Number,
            ),
        singleLine = true,
        colors = colors,
    )
}
