/*
 * Builds a spec-editing form with three parts: an editable name field, two side-by-side read-only
 * pickers that each open a dropdown, and a last editable field. The caller owns all the data as
 * MutableState parameters, and reads and writes go through helper calls such as editSpecText,
 * setEditSpecText, editSpecCategory, editSpecUnit and editSpecNote. Each picker keeps its own
 * local state: a show flag, a focus requester and the measured field size. Focusing a picker's
 * field opens its menu, dismissing the menu closes it and clears focus, and the measured size sets
 * the menu's minimum width. The category state is also passed to the unit menu and to the last
 * field's label, so the category choice reaches both.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import android.content.Context
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedTextField
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.lornera.app.http.model.api.agri.sys.Common_unit
import com.lornera.app.http.model.api.agri.sys.SelectAllCategory
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.pxToDp
import com.lornera.app.v3.helper.rememberCommonShowState
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.getFontJinBuTi

// Content of the spec editor: the spec name field, the unit category and unit
// pickers with their dropdown menus, and the last field with the unit code badge.
@Composable
fun editSpecContent(
    editSpecFocus: FocusRequester,
    editSpecInfoWeight: MutableState<String>,
    context: Context,
    softKeyBoard: SoftwareKeyboardController?,
    category: MutableState<SelectAllCategory?>,
    categoryListState: State<*>,
    unit: MutableState<Common_unit?>,
    note: MutableState<String>
) {
    // Stacks the name field, the row of two pickers and the last field with 5 dp between each.
    Column(verticalArrangement = Arrangement.spacedBy(5.dp)) {
        // The shown text comes from editSpecText and edits go back through setEditSpecText, so
        // those helpers decide what is displayed and stored. The caller's editSpecFocus requester
        // is attached here so the caller can move focus into this field.
        OutlinedTextField(
            value = editSpecText(editSpecInfoWeight),
            onValueChange = {
                setEditSpecText(editSpecInfoWeight, it)
            },
            modifier = Modifier.focusRequester(editSpecFocus),
            readOnly = false,
            label = {
                Text(
                    buildAnnotatedString {
                        // The label is one annotated string: the plain caption, then a red " *" in
                        // the JinBuTi font that marks the field as required.
                        append("规格名称")
                        withStyle(
                            style = SpanStyle(
                                color = colorResource(id = R.color.red),
                                fontFamily = FontFamily(getFontJinBuTi(context))
                            )
                        ) {
                            append(" *")
                        }
                        withStyle(
                            style = SpanStyle(
                                color = colorResource(id = R.color.grey_v4)
                            )
                        ) {
                        }
                    }
                )
            },
            placeholder = {
                Text("请输入规格名称")
            }
        )
        // Each picker Box has weight 1f, so the two share the row width equally, and their tops
        // line up even when one grows.
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            // TopStart alignment anchors the DropdownMenu to the picker field's top-left corner,
            // so the menu opens under that field.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // Kept so the menu's dismiss handler can clear focus from this field.
                val focusManager = LocalFocusManager.current
                // Remembered so the same requester survives recomposition. The trailing arrow
                // button requests focus through it, which triggers onFocusChanged and opens the
                // menu.
                val editCategoryExposedItem = remember {
                    FocusRequester()
                }

                // Reading expanded.show here drives both the menu and the arrow. The rotation
                // animates to -180 degrees while the menu is open and back to 0 when it closes.
                val expanded = rememberCommonShowState()
                val arrowRotation = animateFloatAsState(targetValue = if (expanded.show) -180f else 0f)

                // This is null until the field is first laid out, so the menu's minimum width
                // falls back to 0.dp on the first frame.
                val textFieldSize = remember {
                    mutableStateOf<IntSize?>(null)
                }
                OutlinedTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .onSizeChanged {
                            // onSizeChanged reports the field size in pixels. The stored value is
                            // converted with pxToDp when it sets the menu width.
                            setCategoryMenuSize(textFieldSize, it)
                        }
                        .focusRequester(editCategoryExposedItem)
                        .onFocusChanged { state ->
                            if (state.hasFocus) {
                                // The field is read-only, so focus reaches it only by a tap or by
                                // the arrow button. Either one opens the menu.
                                expanded.show = true
                            }
                            // Hides any open keyboard once this field loses focus. The
                            // softKeyBoard controller may be null, and then nothing happens.
                            if (!state.isFocused) {
                                softKeyBoard?.hide()
                            }
                        },
                    value = editSpecCategory(category)?.categoryName ?: "",
                    onValueChange = {
                    },
                    readOnly = true,
                    label = {
                        Text(
                            buildAnnotatedString {
                                append("单位分类")
                                withStyle(
                                    style = SpanStyle(
                                        color = colorResource(id = R.color.red),
                                        fontFamily = FontFamily(getFontJinBuTi(context))
                                    )
                                ) { append(" *") }
                                withStyle(
                                    style = SpanStyle(
                                        color = colorResource(id = R.color.grey_v4)
                                    )
                                ) {
                                }
                            }
                        )
                    },
                    placeholder = {
                        Text("请选择单位分类")
                    },
                    trailingIcon = {
                        IconButton(onClick = {
                            editCategoryExposedItem.requestFocus()
                        }) {
                            // The drop-down arrow's angle comes from categoryArrowRotation applied
                            // to the animated state, so it turns as the menu opens and closes.
                            Icon(
                                painter = painterResource(id = R.drawable.ic_outline_arrow_drop_down_24),
                                modifier = Modifier
                                    .rotate(categoryArrowRotation(arrowRotation))
                                    .size(24.dp)
                            )
                        }
                    }
                )

                // On dismissal, the show flag is set to false and focus is cleared with force.
                // onFocusChanged fires only when focus changes, so if the field kept focus, the
                // next tap or arrow press would not fire hasFocus again and the menu would stay
                // closed.
                DropdownMenu(
                    expanded = expanded.show,
                    shape = RoundedCornerShape(5.dp),
                    onDismissRequest = {
                        expanded.show = false
                        focusManager.clearFocus(true)
                    },
                    containerColor = colorResource(id = R.color.white),
                    border = BorderStroke(
                        1.dp, colorResource(id = R.color.grey_v2)
                    ),
                    modifier = Modifier.widthIn(
                        min = categoryMenuSize(
                            textFieldSize
                        )?.width?.pxToDp() ?: 0.dp
                    ),
                    content = {
                        editSpecCategoryMenu(categoryListState, focusManager, expanded, category, this)
                    }
                )
            }
            // The unit picker repeats the category picker, with its own focus requester, show
            // flag, arrow animation and size state. None of this state is shared between the two
            // boxes.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // The unit menu's dismiss handler uses this focus manager to clear focus.
                val focusManager = LocalFocusManager.current
                val editExposedItem = remember {
                    FocusRequester()
                }

                // This show flag belongs only to the unit menu, so opening one picker does not
                // open the other.
                val expanded = rememberCommonShowState()
                val arrowRotation = animateFloatAsState(targetValue = if (expanded.show) -180f else 0f)

                // This stays null until the unit field is measured, and until then the unit menu
                // has no minimum width.
                val textFieldSize = remember {
                    mutableStateOf<IntSize?>(null)
                }
                OutlinedTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .onSizeChanged {
                            // Stores the unit field's pixel size so the unit menu can be at least
                            // as wide as the field.
                            setUnitMenuSize(textFieldSize, it)
                        }
                        .focusRequester(editExposedItem)
                        .onFocusChanged { state ->
                            if (state.hasFocus) {
                                // When focus comes in from a tap or the arrow button, the unit
                                // menu opens.
                                expanded.show = true
                            }
                            // The keyboard is hidden when the unit field loses focus, in the same
                            // way as in the category picker.
                            if (!state.isFocused) {
                                softKeyBoard?.hide()
                            }
                        },
                    value = editSpecUnit(unit)?.info?.name ?: "",
                    onValueChange = {
                    },
                    readOnly = true,
                    label = {
                        Text(
                            buildAnnotatedString {
                                append("单位")
                                withStyle(
                                    style = SpanStyle(
                                        color = colorResource(id = R.color.red),
                                        fontFamily = FontFamily(getFontJinBuTi(context))
                                    )
                                ) { append(" *") }
                                withStyle(
                                    style = SpanStyle(
                                        color = colorResource(id = R.color.grey_v4)
                                    )
                                ) {
                                }
                            }
                        )
                    },
                    placeholder = {
                        Text("请选择单位")
                    },
                    trailingIcon = {
                        IconButton(onClick = {
                            editExposedItem.requestFocus()
                        }) {
                            // The rotation comes from unitArrowRotation over this box's own
                            // animated value.
                            Icon(
                                painter = painterResource(id = R.drawable.ic_outline_arrow_drop_down_24),
                                modifier = Modifier
                                    .rotate(unitArrowRotation(arrowRotation))
                                    .size(24.dp)
                            )
                        }
                    }
                )

                // The menu content comes from editSpecUnitMenu, which gets the category state, the
                // focus manager, the show flag, the unit state and the ColumnScope receiver, so it
                // can emit items into this menu.
                DropdownMenu(
                    expanded = expanded.show,
                    shape = RoundedCornerShape(5.dp),
                    onDismissRequest = {
                        expanded.show = false
                        focusManager.clearFocus(true)
                    },
                    containerColor = colorResource(id = R.color.white),
                    border = BorderStroke(
                        1.dp, colorResource(id = R.color.grey_v2)
                    ),
                    modifier = Modifier.widthIn(
                        min = unitMenuSize(textFieldSize)?.width?.pxToDp()
                            ?: 0.dp
                    ),
                    content = {
                        editSpecUnitMenu(category, focusManager, expanded, unit, this)
                    }
                )
            }
        }
        // The value and edits go through editSpecNote and setEditSpecNote. The label comes from
        // editSpecUnitLabel with the current category, so the label can change when the category
        // does, and the null placeholder leaves the field empty when there is no text.
        OutlinedTextField(
            value = editSpecNote(note),
            onValueChange = {
                setEditSpecNote(note, it)
            },
            modifier = Modifier,
            readOnly = false,
            label = {
                editSpecUnitLabel(context, category)
            },
            placeholder = null,
            // Shows the selected unit's code as a badge, if there is one
            trailingIcon = editSpecUnit(unit)?.info?.unitCode?.let { unitCode ->
                @Composable {
                    // The CircleShape background behind padded text gives a pill-shaped badge, and
                    // maxLines = 1 keeps a long code on one line. When there is no unit, info or
                    // unitCode, trailingIcon is null and the field has no trailing slot.
                    Text(
                        text = unitCode,
                        modifier = Modifier
                            .background(colorResource(id = R.color.grey_v2), CircleShape)
                            .padding(horizontal = 5.dp, vertical = 1.dp),
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        )
    }
}
