/*
 * Renders an audio settings panel whose switches mirror three LiveData flags on LiveRoomViewModel
 * and write back to them. Each flag is observed as Compose state, so a change from any source
 * recomposes its row, and each toggle calls setValue on the same LiveData.
 */
package com.lornera.app.v3.living

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

// Lays out three labelled switches for mic, echo cancellation and noise
// suppression, bound to the view model. The mic switch shows the inverse of the mute flag.
@Composable
fun SoundEffect (
    model: LiveRoomViewModel = viewModel()
){
    // observeAsState yields false until the LiveData emits; a null emission is later turned into
    // false by the elvis operators.
    val configMute = model.configMute.observeAsState(false)
    val configAec = model.configAec.observeAsState(false)
    val configAns = model.configAns.observeAsState(false)

    // Keyed on model, so Switch gets the same callback across recompositions. The argument is the
    // switch's checked state (mic on), so it stores the negation: turning the switch on writes
    // mute = false.
    val onMuteChanged = remember(model){
        { mute: Boolean -> model.configMute.setValue(!mute) }
    }
    // LiveData.setValue must run on the main thread, which holds here because Switch callbacks
    // fire from UI events.
    val onAecChanged = remember(model){
        { aec: Boolean -> model.configAec.setValue(aec) }
    }
    val onAnsChanged =  remember(model){
        { ans: Boolean -> model.configAns.setValue(ans) }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 50.dp,
                vertical = 20.dp
            ),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = "麦克风　")
            // Example: mute true gives checked false; a null or not-yet-emitted value counts as
            // unmuted, so the switch shows on.
            val mute = !(configMute.soundEffectMute() ?: false)
            Switch(checked = mute, onCheckedChange = onMuteChanged)
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = "回声消除")
            // Unlike mute, echo cancellation and noise suppression map straight through, with
            // checked equal to the stored flag.
            val aec = configAec.soundEffectAec() ?: false
            Switch(checked = aec, onCheckedChange = onAecChanged)
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = "噪声抑制")
            val ams = configAns.soundEffectAns() ?: false
            Switch(checked = ams, onCheckedChange = onAnsChanged)
        }
    }


}

/**
 * These getters only read value; the read happens inside the Row body, which ties that row's
 * recomposition to the state.
 */
private fun State<Boolean?>.soundEffectMute(): Boolean? = value

private fun State<Boolean?>.soundEffectAec(): Boolean? = value

private fun State<Boolean?>.soundEffectAns(): Boolean? = value
