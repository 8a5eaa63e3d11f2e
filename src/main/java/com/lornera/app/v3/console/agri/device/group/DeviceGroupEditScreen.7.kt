/*
 * Renders an edit form for a device group as one composable: a settings block of text fields, a
 * device-selection panel, and a save button stacked in a grey column. The text fields write
 * straight back into `device_group` by replacing it with a `copy` that changes one property. The
 * selection panel reads `pickExtType`, `demoGroupCreateState`, `pickedDevices` and `ednState` to
 * decide which buttons appear, which are enabled and what they say. Its clicks start loads on
 * `model` through `coroutineScope`, or raise dialog flags by setting `show` on holder objects.
 * Saving first checks the group name, then hands off to `onSaveChange`.
 */
package com.lornera.app.v3.console.agri.device.group

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.getFontJinBuTi
import kotlinx.coroutines.launch

/**
 * Callers must run on API level 31 or higher; lint flags any call path that doesn't guard for it.
 */
@RequiresApi(Build.VERSION_CODES.S)
@Composable
fun DeviceGroupEditScreen(modifier: Modifier) {
    // The light grey background fills the gaps between the white-ish setting block, the selection
    // frame and the save button, since no spacing is set between the three children.
    Column(modifier = modifier.background(Color(0xFFF0F0F0))) {
        // Groups the four fixed rows (name, description, area, category) into one settings
        // section; the category row is the only one with no editable field.
        SettingGroup(
            modifier = Modifier
        ) {
            // Name row: each keystroke replaces `device_group` with a copy carrying the new name
            // and leaves every other property as it was. The value is later checked by
            // `isValidName` when saving. Both the typed text and the grey "请输入" placeholder are
            // end-aligned at 14sp, so the empty and filled states line up.
            SingleLineItem(
                title = {
                    Text("组名")
                },
                trailing = {
                    PlainTextField(
                        value = device_group.name,
                        onValueChange = {
                            device_group = device_group.copy(name = it)
                        },
                        modifier = Modifier,
                        textStyle = LocalTextStyle.current.copy(
                            textAlign = TextAlign.End,
                            fontSize = 14.sp
                        ),
                        placeholder = {
                            Text(
                                "请输入",
                                color = colorResource(R.color.grey_v3),
                                style = LocalTextStyle.current.copy(
                                    textAlign = TextAlign.End,
                                    fontSize = 14.sp
                                ),
                            )
                        }
                    )
                }
            )
            // Description row: same replace-by-copy pattern as the name row, writing `description`
            // instead. Its argument order differs, but the styling matches the name field.
            SingleLineItem(
                title = {
                    Text("描述")
                },
                trailing = {
                    PlainTextField(
                        value = device_group.description,
                        onValueChange = {
                            device_group = device_group.copy(description = it)
                        },
                        modifier = Modifier,
                        placeholder = {
                            Text(
                                "请输入",
                                color = colorResource(R.color.grey_v3),
                                style = LocalTextStyle.current.copy(
                                    textAlign = TextAlign.End,
                                    fontSize = 14.sp
                                ),
                            )
                        },
                        textStyle = LocalTextStyle.current.copy(
                            textAlign = TextAlign.End,
                            fontSize = 14.sp
                        )
                    )
                }
            )
            // Area row: `acreage` may be null, so it is shown as an empty string, which lets the
            // placeholder appear. Any edit stores the raw typed text, so clearing the field gives
            // "" rather than null. The trailing "亩" unit label is drawn inside the field next to
            // the value.
            SingleLineItem(
                title = {
                    Text("面积")
                },
                trailing = {
                    PlainTextField(
                        value = device_group.acreage ?: "",
                        onValueChange = {
                            device_group = device_group.copy(acreage = it)
                        },
                        modifier = Modifier,
                        textStyle = LocalTextStyle.current.copy(
                            textAlign = TextAlign.End,
                            fontSize = 14.sp
                        ),
                        trailingIcon = {
                            Text(
                                "亩",
                                color = colorResource(R.color.grey_v3),
                                style = LocalTextStyle.current.copy(
                                    textAlign = TextAlign.End,
                                    fontSize = 14.sp
                                ),
                            )
                        },
                        placeholder = {
                            Text(
                                "请输入",
                                color = colorResource(R.color.grey_v3),
                                style = LocalTextStyle.current.copy(
                                    textAlign = TextAlign.End,
                                    fontSize = 14.sp
                                ),
                            )
                        },
                    )
                }
            )
            // Category row is display-only: the warning icon and the fixed "设备" value have no
            // click handler. The grey note says the category cannot change once created, so no
            // editor is offered here.
            SingleLineItem(
                title = {
                    TextWithIcon(
                        text = {
                            Text("分类")
                        },
                        startIcon = {
                            Image(
                                painter = painterResource(R.drawable.ic_warning_outline),
                                contentDescription = null,
                                modifier = Modifier.size(16.dp)
                            )
                        },
                    )
                },
                trailing = {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.aligned(Alignment.End)
                    ) {
                        // Fixed category value at 13sp, one step larger than the 12sp note that
                        // follows it.
                        Text(
                            "设备",
                            style = LocalTextStyle.current.copy(
                                textAlign = TextAlign.End,
                                fontSize = 13.sp
                            ),
                        )
                        // Explanatory note, smaller and grey so it reads as secondary to the value
                        // beside it.
                        Text(
                            "(分类创建后无法更改)",
                            style = LocalTextStyle.current.copy(
                                textAlign = TextAlign.End,
                                fontSize = 12.sp
                            ),
                            color = colorResource(R.color.grey_v3)
                        )
                    }
                }
            )
        }
        // `FrameLayout` passes a modifier into its content lambda, and the inner Column applies it
        // together with `fillMaxSize`, so the panel fills the frame's 150dp minimum height inside
        // 12dp padding on every side.
        FrameLayout(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 150.dp)
                .padding(
                    horizontal = 12.dp,
                    vertical = 12.dp
                )
        ) { frameModifier ->
            Column(
                modifier = frameModifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Header row holding the "包含的…" caption and, only when creating a fertilizer
                // group, the two type toggle buttons, 5dp apart.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(5.dp)
                ) {
                    // The caption is built as an annotated string so differently styled spans can
                    // follow the plain prefix inside a single `Text`.
                    val annotatedString = buildAnnotatedString {
                        append("包含的")
                        // "设备" is appended unless both of these hold: the screen is not editing,
                        // and the permission id equals the fertilizer id. Example: `isEdit` false
                        // with id "agri.device.thing.fertilizerysiot" shows just "包含的", followed
                        // by the toggle buttons. `isEdit` true with the same id shows "包含的设备".
                        if (isEdit || !listOf("agri.device.thing.fertilizerysiot").contains(
                                model.permission.id
                            )
                        ) {
                            append("设备")
                        }
                        // Red span in the JinBuTi font, which needs `context` to load the font
                        // family; the block appends no text.
                        withStyle(
                            SpanStyle(
                                color = colorResource(R.color.red),
                                fontFamily = FontFamily(getFontJinBuTi(context))
                            )
                        ) {
                        }
                        // Grey 13sp span; the block appends no text.
                        withStyle(
                            SpanStyle(
                                color = colorResource(R.color.grey_v3),
                                fontSize = 13.sp,
                            )
                        ) {
                        }
                    }
                    // Caption at 16sp with 5dp of end padding, on top of the row's 5dp spacing
                    // before the toggles.
                    Text(
                        annotatedString,
                        fontSize = 16.sp,
                        modifier = Modifier.padding(end = 5.dp)
                    )
                    // The group type can only be picked while creating a fertilizer group
                    if (!isEdit && model.permission.id == "agri.device.thing.fertilizerysiot") {
                        // The toggles render only once `deviceGroup` is non-null, so no type can
                        // be picked before the group object exists.
                        if (deviceGroup != null) {
                            // "普通" (normal) clears `model.pickExtType`, and the highlight reads it
                            // back through `pickExtType`. The selected button keeps an unspecified
                            // container and the enabled border. The unselected one gets a grey
                            // fill at 0.9 alpha and a disabled-style border.
                            OutlinedButton(
                                onClick = {
                                    model.pickExtType.value = null
                                },
                                modifier = Modifier.height(36.dp),
                                colors = ButtonDefaults.outlinedButtonColors(
                                    containerColor = if (pickExtType == null) Color.Unspecified
                                    else colorResource(R.color.carbon_grey_50).copy(alpha = 0.9f),
                                ),
                                border = ButtonDefaults.outlinedButtonBorder(
                                    enabled = pickExtType == null
                                ),
                                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                                content = {
                                    Text(
                                        "普通",
                                        style = LocalTextStyle.current.copy(fontSize = 13.sp),
                                    )
                                }
                            )
                            // "阀组" (valve group) sets the type to "valve_group" and uses the same
                            // inverted highlight rule. Exactly one of the two buttons looks
                            // selected at a time, because the value is either null or
                            // "valve_group".
                            OutlinedButton(
                                onClick = {
                                    model.pickExtType.value = "valve_group"
                                },
                                modifier = Modifier.height(36.dp),
                                colors = ButtonDefaults.outlinedButtonColors(
                                    containerColor = if (pickExtType == "valve_group") Color.Unspecified
                                    else colorResource(R.color.carbon_grey_50).copy(alpha = 0.9f),
                                ),
                                border = ButtonDefaults.outlinedButtonBorder(
                                    enabled = pickExtType == "valve_group"
                                ),
                                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                                content = {
                                    Text(
                                        "阀组",
                                        style = LocalTextStyle.current.copy(fontSize = 13.sp),
                                    )
                                }
                            )
                        }
                    }
                }
                // Action row: one load button chosen by type and loading state, then a chevron
                // that opens the picked result.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The valve-group button shows only while the type is "valve_group" and the
                    // create state is `INITIAL`. In any other state the generic device button is
                    // shown instead, disabled by its own `enabled` check. Example: type
                    // "valve_group" while saving falls through to a greyed "选择设备" button.
                    if (pickExtType == "valve_group" && demoGroupCreateState == LoadingState.INITIAL) {
                        OutlinedButton(
                            onClick = {
                                if (!pickedDevices.isNullOrEmpty()) {
                                    // When devices are already picked, the click raises the
                                    // clear-devices dialog and skips the load, so a new
                                    // valve-group list never replaces an existing selection
                                    // silently.
                                    showNeedClearDevice.show = true
                                } else {
                                    // The load runs in a coroutine launched from `coroutineScope`,
                                    // so the click handler returns at once.
                                    coroutineScope.launch {
                                        // `loadValveGroups` receives `loadingState` and
                                        // `deviceGroup`. The label then follows `isGroupValve`:
                                        // true shows "取消关联水泵" (unlink pump), false shows "关联水泵"
                                        // (link pump), null shows "加载中".
                                        model.loadValveGroups(loadingState, deviceGroup)
                                    }
                                }
                            },
                            modifier = Modifier.height(36.dp),
                            enabled = demoGroupCreateState == LoadingState.INITIAL,
                            colors = ButtonDefaults.outlinedButtonColors(
                                contentColor = if (demoGroupCreateState == LoadingState.INITIAL) Color.Unspecified
                                else colorResource(R.color.carbon_grey_50).copy(alpha = 0.9f),
                            ),
                            border = ButtonDefaults.outlinedButtonBorder(
                                enabled = demoGroupCreateState == LoadingState.INITIAL
                            ),
                            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                            content = {
                                Text(
                                    if (isGroupValve == true) {
                                        "取消关联水泵"
                                    } else if (isGroupValve == false) {
                                        "关联水泵"
                                    } else {
                                        "加载中"
                                    },
                                    style = LocalTextStyle.current.copy(fontSize = 13.sp),
                                )
                            }
                        )
                    } else {
                        // Generic device picker for the normal type, or for any state other than
                        // `INITIAL`. It shares the enabled, colour and border rule of the valve
                        // button: active only in `INITIAL`, otherwise grey at 0.9 alpha.
                        OutlinedButton(
                            onClick = {
                                if (!pickedDevices.isNullOrEmpty()) {
                                    // Same guard as the valve-group path: existing picks must be
                                    // cleared first, so the dialog flag is raised instead of
                                    // reloading.
                                    showNeedClearDevice.show = true
                                } else {
                                    // Starts `model.loadDevices` for the current `deviceGroup` in
                                    // a coroutine from `coroutineScope`.
                                    coroutineScope.launch {
                                        model.loadDevices(deviceGroup)
                                    }
                                }
                            },
                            modifier = Modifier.height(36.dp),
                            enabled = demoGroupCreateState == LoadingState.INITIAL,
                            colors = ButtonDefaults.outlinedButtonColors(
                                contentColor = if (demoGroupCreateState == LoadingState.INITIAL) Color.Unspecified
                                else colorResource(R.color.carbon_grey_50).copy(alpha = 0.9f),
                            ),
                            border = ButtonDefaults.outlinedButtonBorder(
                                enabled = demoGroupCreateState == LoadingState.INITIAL
                            ),
                            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                            content = {
                                Text(
                                    when (demoGroupCreateState) {
                                        LoadingState.INITIAL -> "选择设备"
                                        else -> "选择设备"
                                    },
                                    style = LocalTextStyle.current.copy(fontSize = 13.sp),
                                )
                            }
                        )
                    }
                    // The chevron opens a viewer for what was loaded: the valve viewer when the
                    // type is "valve_group", otherwise the picked-device viewer.
                    IconButton(
                        onClick = {
                            if (pickExtType == "valve_group") {
                                // Raises `isViewVale`, the flag for the valve viewer.
                                isViewVale.show = true
                            } else {
                                // Raises `isViewPick`, the flag for the picked-device viewer.
                                isViewPick.show = true
                            }
                        },
                        modifier = Modifier.alpha(
                            if (!ednState.isNullOrEmpty()) 1f else 0f
                        ),
                        enabled = !ednState.isNullOrEmpty(),
                        content = {
                            Image(
                                painter = painterResource(R.drawable.ic_chevron_right_outline),
                                contentDescription = null,
                            )
                        }
                    )
                }
            }
        }
        // Save button, disabled while `demoGroupCreateState` is not `INITIAL`, which also stops
        // repeat taps during a save. It spans the width with padding from `LocalPaddings`, and
        // 20dp inner padding makes it the tallest control on the screen.
        ElevatedButton(
            onClick = {
                if (device_group.name.isValidName().not()) {
                    // A name that fails `isValidName` raises the invalid-name dialog and does not
                    // save; the other fields are not checked here.
                    showNoLegalNamesDialog.show = true
                } else {
                    // Only a name that passes `isValidName` reaches `onSaveChange`.
                    onSaveChange()
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = LocalPaddings.current.paddingHorizontal,
                    vertical = LocalPaddings.current.paddingVertical
                ),
            enabled = demoGroupCreateState == LoadingState.INITIAL,
            colors = ButtonDefaults.elevatedButtonColors(
                contentColor = Color.Unspecified,
                disabledContentColor = Color.Unspecified,
            ),
            contentPadding = PaddingValues(20.dp),
            content = {
                Text(
                    when (demoGroupCreateState) {
                        // "完成编辑" (finish editing) in `INITIAL`; every other state shows "加载中..."
                        // while the button stays disabled.
                        LoadingState.INITIAL -> "完成编辑"
                        else -> "加载中..."
                    }
                )
            }
        )
    }
}
