/*
 * Lays out the branch upgrade form as one lazy column: a header row for the intention type, nine
 * upgrade sections in fixed order, and a submit button at the end. The value in state1 is passed
 * to the two intention options, every section, the button label and the submit handler. Sections 2
 * to 8 each receive the view model and their own pair of states. The submit handler receives the
 * first state of each section pair plus state21, state20, function and state22, so the form values
 * are read at the moment of the click.
 */
package com.lornera.app.v3.agency.branch

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.clickableNoRipple
import com.alrezo.tornado.R
import kotlinx.coroutines.CoroutineScope

// Scrollable body of the branch upgrade screen: intention type row, upgrade sections and the submit button.
// Tapping the background clears focus and hides the keyboard.
@Composable
private fun BranchUpgradeContent(
    manager: FocusManager,
    controller: SoftwareKeyboardController?,
    state: LazyListState,
    state1: State<Boolean>,
    state2: State<Int>,
    viewModel: BranchUpgradeViewModel,
    state3: CommonShowState,
    state4: State<*>,
    state5: State<*>,
    state6: State<*>,
    state7: State<*>,
    state8: State<*>,
    state9: State<*>,
    state10: State<*>,
    state11: State<*>,
    state12: State<*>,
    state13: State<*>,
    state14: State<*>,
    state15: State<*>,
    state16: State<*>,
    state17: State<*>,
    state18: State<*>,
    state19: State<*>,
    context: Context,
    time: Long,
    alpha: Float,
    scope: CoroutineScope,
    state20: LoadingState,
    function: (Any?) -> Unit,
    state21: MutableState<Any?>,
    state22: MutableState<Any?>,
) {
    val modifier = Modifier.fillMaxSize().background(colorResource(R.color.grey_v2))
    // The background is applied before the click handler, so a tap anywhere on the grey area
    // outside the items clears focus.
    val modifier1 = modifier.clickableNoRipple {
        // Passing true forces focus to be cleared even if the focused field would otherwise keep
        // it.
        manager.clearFocus(true)
        // The controller may be null, and the safe call then skips hiding the keyboard.
        controller?.hide()
    }
    // Adds 60dp of space after the last item so the submit button can scroll clear of the bottom
    // edge.
    val values = PaddingValues(bottom = 60.dp)
    LazyColumn(
        modifier = modifier1,
        state = state,
        contentPadding = values,
        content = {
            item {
                Row(
                    Modifier.background(colorResource(R.color.white)).padding(horizontal = 10.dp, vertical = 5.dp),
                    Arrangement.spacedBy(10.dp),
                    Alignment.Top,
                ) {
                    // The label box shares the 50dp height of the option row so that the label
                    // text lines up with the options.
                    Box(Modifier.height(50.dp), Alignment.Center) {
                        Text("意向类型")
                    }

                    // weight(1f) gives the options all the width left after the label.
                    Row(
                        Modifier.weight(1f).height(50.dp),
                        Arrangement.spacedBy(10.dp, Alignment.Start),
                        Alignment.CenterVertically,
                    ) {
                        // If intentionSelected(state1) is true, both options show. If it is false,
                        // only the option whose index equals intentionStage(state2) stays visible:
                        // stage 0 shows this one and stage 1 shows the next.
                        AnimatedVisibility(
                            visible = (intentionSelected(state1) || intentionStage(state2) == 0),
                        ) {
                            // `this` is the AnimatedVisibility scope, passed on so the option can
                            // take part in the enter and exit animation.
                            intentionExpanded(state2, viewModel, manager, controller, state1, this)
                        }

                        AnimatedVisibility(
                            visible = (intentionSelected(state1) || intentionStage(state2) == 1),
                        ) {
                            intentionCollapsed(state2, viewModel, manager, controller, state1, this)
                        }
                    }
                }
            }

            item {
                // Unlike the later sections, section 1 gets no view model. It receives the stage
                // state, the focus manager, the keyboard controller and state3.
                upgradeSection1(state2, manager, controller, state3, state1, state4, state5, this)
            }

            item {
                upgradeSection2(viewModel, state6, state1, state7, this)
            }

            item {
                upgradeSection3(viewModel, state8, state1, state9, this)
            }

            item {
                upgradeSection4(viewModel, state10, state1, state11, this)
            }

            item {
                upgradeSection5(viewModel, state12, state1, state13, this)
            }

            item {
                upgradeSection6(viewModel, state14, state1, state15, this)
            }

            item {
                upgradeSection7(viewModel, state16, state1, state17, this)
            }

            item {
                upgradeSection8(viewModel, state18, state1, state19, this)
            }

            item {
                // Section 9 takes context, time and alpha instead of the view model, and writes
                // state21, which the submit handler also receives.
                upgradeSection9(context, state2, time, alpha, state1, state21, this)
            }

            item {
                // This modifier1 hides the outer one of the same name inside this item only.
                val modifier1 = Modifier.fillMaxWidth().background(colorResource(R.color.white))
                Box(modifier1, Alignment.Center) {
                    Button(
                        onClick = {
                            submitIntention(viewModel, scope, state1, state4, state6, state8, state10, state12, state14, state16, state18, state21, state20, function, state22)
                        },
                        modifier = Modifier.padding(vertical = 10.dp),
                        shape = CircleShape,
                    ) {
                        // The button text follows intentionSelected(state1), so one button serves
                        // both to submit the intention and to contact the platform.
                        Text(text = if (intentionSelected(state1)) "提交意向" else "联系平台", modifier = Modifier.padding(horizontal = 10.dp))
                    }
                }
            }
        },
    )
}
