/*
 * Renders three labelled switches for the live room's audio settings and declares the data types
 * for gift selection and gift category loading. Each switch observes a boolean LiveData on
 * LiveRoomViewModel through observeAsState and writes the toggled value back to that same
 * LiveData. The view model therefore holds the state, and the composable recomposes when a value
 * changes. viewModel() supplies the instance scoped to the nearest ViewModelStoreOwner unless a
 * model is passed in.
 */
package com.alrezo.tornado.compose.living

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

// Microphone, echo cancellation and noise suppression switches bound to the view model.
@Composable
fun SoundEffect(model: LiveRoomViewModel = viewModel()) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 50.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // observeAsState reports false until the LiveData first emits, and the ?: false below
        // covers a null held in the LiveData.
        val muteState = model.configMute.observeAsState(initial = false)

        Row(
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalAlignment = Alignment.CenterVertically) {
            Text(text = "麦克风　")
            // The switch shows the microphone as on when it is not muted
            Switch(
                checked = !(muteState.value ?: false),
                onCheckedChange = {model.configMute.value = !it}
            )
        }

        // Unlike the microphone switch, this switch and the next store the checked value
        // unchanged.
        val aecState = model.configAec.observeAsState(initial = false)
        Row(
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalAlignment = Alignment.CenterVertically) {
            Text(text = "回声消除")
            Switch(
                checked = aecState.value ?: false,
                onCheckedChange = {model.configAec.value = it}
            )
        }

        val ansState = model.configAns.observeAsState(initial = false)
        Row(
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalAlignment = Alignment.CenterVertically) {
            Text(text = "噪声抑制")
            Switch(
                checked = ansState.value ?: false,
                onCheckedChange = {model.configAns.value = it}
            )
        }
    }
}

data class GiftSelected(
    val gift: GiftBean, val sendTime: Int
)

data class GiftCategory(
    val giftList: List<GiftBean>
)

/**
 * Because the interface is sealed, a when over it can cover Success, Error and Loading
 * exhaustively; only Success carries data.
 */
sealed interface GiftCategoryUiState {
    data class Success(val giftCategories: List<GiftCategory>) : GiftCategoryUiState
    object Error : GiftCategoryUiState
    object Loading : GiftCategoryUiState
}
