/*
 * Lays out the edit form as one vertically scrolling column whose fields write directly into the
 * caller's MutableState objects. The partner type is a read-only field that opens a two-item menu
 * on focus, and it is locked once a partner is loaded. The plain text fields share one focus
 * requester, and each one hides the keyboard when it loses focus. The contact list is never
 * mutated in place. The add/edit dialog and each row's delete dialog replace contacts.value with a
 * new list. Focus is cleared by taps on empty space, by menu choices and by dismissing the menu.
 */
package com.lornera.app.v3.console.sys.base.data.businesspartner

import android.content.Context
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.http.model.api.agri.sys.BusinessPartnerContacts
import com.lornera.app.v3.helper.CoverItem
import com.lornera.app.v3.helper.DefaultEmptyWithRetryLayout
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.SimpleDialog
import com.lornera.app.v3.helper.animatePlacement
import com.lornera.app.v3.helper.pxToDp
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.helper.withButtonStyle
import com.lornera.app.v3.ui.theme.RippleRedM3
import com.alrezo.tornado.utils.getFontJinBuTi

// Scrollable form of the business partner edit screen: partner type, name, bank and tax
// fields, cover, description and the contact list with its edit and delete dialogs.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BusinessPartnerLowerSection(
    context: Context,
    focusManager: FocusManager,
    sin: SoftwareKeyboardController?,
    model: BusinessPartnerEditViewModel,
    requester: FocusRequester,
    partnerType: MutableState<Int?>,
    partnerInfo: State<Any?>,
    name: MutableState<String>,
    acountBank: MutableState<String>,
    accountName: MutableState<String>,
    bankName: MutableState<String>,
    taxId: MutableState<String>,
    description: MutableState<String>,
    contacts: MutableState<List<BusinessPartnerContacts>?>,
) {
    // Because it is keyed on Unit, the tap detector is installed once and keeps the focusManager
    // from the first composition.
    Column(
        Modifier
            .verticalScroll(rememberScrollState())
            .background(colorResource(id = com.alrezo.tornado.R.color.white))
            .pointerInput(Unit) {
                // A tap on empty form space clears focus. Each field's focus listener then hides
                // the keyboard.
                detectTapGestures(onTap = { focusManager.clearFocus(true) })
            }) {
        //商业伙伴类型
        Column(modifier = Modifier.padding(top = 10.dp)) {
            // Headline labels are built as annotated strings so the required-field asterisk can
            // carry its own colour and font.
            ListItem(headlineContent = {
                Text(text = buildAnnotatedString {
                    // The label and its asterisk sit in a single 16sp Text, so they wrap together.
                    append("商业伙伴类型")
                    // In this file, the context parameter is used only to load this asterisk font
                    // through getFontJinBuTi.
                    withStyle(SpanStyle(color = colorResource(id = com.alrezo.tornado.R.color.red), fontFamily = FontFamily(getFontJinBuTi(context)))) {
                        append(" *")
                    }
                }, fontSize = 16.sp)
            })
            // The modifiers apply in order: 10dp below, then the full width, then 20dp on each
            // side. This places the field 20dp in from both edges.
            Box(
                modifier = Modifier
                    .padding(bottom = 10.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
            ) {
                // This requester is local to the type field. The trailing icon requests focus
                // through it, and the focus listener then opens the menu, so the icon and the
                // field share one path.
                val focusRequester = remember { FocusRequester() }
                // One show flag drives the menu's expansion and the arrow's rotation. Both menu
                // items and the dismiss handler clear it. The menu opens only on a change of
                // focus, so every way of closing it also clears focus; a field left focused would
                // not reopen the menu on its next tap.
                val showState = rememberCommonShowState()
                // The drop-down arrow turns to -180 degrees while the menu is open and back to 0
                // when it closes.
                val rotation by animateFloatAsState(if (showState.show) -180f else 0f)
                // The size stays null until the field is first measured. Until then the menu's
                // upper width bound falls back to 0.dp.
                var textFieldSize by remember { mutableStateOf<IntSize?>(null) }
                // The stored type maps as follows: 0 shows "客户", any other non-null value shows
                // "供应商", and null shows an empty value so the placeholder appears. Typing is
                // ignored; the value only changes through the menu below.
                TextField(
                    value = partnerType.value?.let { if (partnerType.value == 0) "客户" else "供应商" } ?: "",
                    onValueChange = {},
                    modifier = Modifier
                        .fillMaxWidth()
                        .onSizeChanged { textFieldSize = it }
                        .focusRequester(focusRequester = focusRequester)
                        .onFocusChanged {
                            // Focusing the read-only field opens the type menu
                            if (it.hasFocus) {
                                // hasFocus is checked rather than isFocused, so focus landing on a
                                // child also opens the menu.
                                showState.show = true
                            }
                            // Losing focus hides the soft keyboard. Each text field below repeats
                            // this rule.
                            if (!it.isFocused) {
                                // sin is nullable, so with no keyboard controller this step does
                                // nothing.
                                sin?.hide()
                            }
                        },
                    // The type can only be chosen while no existing partner is loaded
                    enabled = partnerInfo.value == null,
                    readOnly = true,
                    placeholder = { Text("请选择") },
                    trailingIcon = {
                        IconButton(onClick = { focusRequester.requestFocus() }) {
                            // This Icon is the helper from com.lornera.app.v3.helper and takes a
                            // painter and a modifier. The rotate modifier turns the arrow by the
                            // animated angle, and size fixes it at 24dp.
                            Icon(
                                painterResource(id = com.alrezo.tornado.R.drawable.ic_outline_arrow_drop_down_24),
                                Modifier
                                    .rotate(rotation)
                                    .size(24.dp)
                            )
                        }
                    },
                    colors = TextFieldDefaults.colors(unfocusedContainerColor = colorResource(id = com.alrezo.tornado.R.color.grey_v2))
                )
                // widthIn takes a minimum of half the window width and a maximum of the measured
                // field width. For example, a 400dp-wide window gives a 200dp minimum.
                DropdownMenu(
                    expanded = showState.show,
                    onDismissRequest = {
                        showState.show = false
                        focusManager.clearFocus(true)
                    },
                    modifier = Modifier.widthIn(
                        LocalWindowInfo.current.containerDpSize.width / 2,
                        textFieldSize?.width?.let { it.pxToDp() } ?: 0.dp
                    ),
                    shape = RoundedCornerShape(5.dp),
                    containerColor = colorResource(id = com.alrezo.tornado.R.color.white),
                    border = BorderStroke(1.dp, colorResource(id = com.alrezo.tornado.R.color.grey_v2))
                ) {
                    // Choosing "客户" stores 0, then closes the menu and clears focus the same way a
                    // dismiss does.
                    DropdownMenuItem(text = { Text("客户") }, onClick = {
                        partnerType.value = 0
                        showState.show = false
                        focusManager.clearFocus(true)
                    })
                    // Choosing "供应商" stores 1. The field shows this text for any non-zero value.
                    DropdownMenuItem(text = { Text("供应商") }, onClick = {
                        partnerType.value = 1
                        showState.show = false
                        focusManager.clearFocus(true)
                    })
                }
            }
        }

        //名称
        Column {
            // This label carries the same red asterisk as the type label. Name is also the only
            // text field the save action checks for emptiness.
            ListItem(headlineContent = {
                Text(text = buildAnnotatedString {
                    append("名称")
                    withStyle(SpanStyle(color = colorResource(id = com.alrezo.tornado.R.color.red), fontFamily = FontFamily(getFontJinBuTi(context)))) {
                        append(" *")
                    }
                }, fontSize = 16.sp)
            })
            // The name label carries the red asterisk, the same as the partner type. The labels
            // for the other fields add an empty styled span, so no asterisk shows.
            TextField(value = name.value, onValueChange = {
                name.value = it
            }, modifier = Modifier
                .padding(bottom = 10.dp)
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
                .padding(horizontal = 10.dp)
                .focusRequester(focusRequester = requester)
                .onFocusChanged {
                    if (!it.isFocused) {
                        sin?.hide()
                    }
                },
                placeholder = { Text("请输入") },
                colors = TextFieldDefaults.colors(unfocusedContainerColor = colorResource(id = com.alrezo.tornado.R.color.grey_v2)))
        }

        //开户行
        Column {
            // The bank fields that follow are optional; the save action does not check any of
            // them.
            ListItem(headlineContent = {
                Text(text = buildAnnotatedString {
                    append("开户行")
                    withStyle(SpanStyle(color = colorResource(id = com.alrezo.tornado.R.color.red), fontFamily = FontFamily(getFontJinBuTi(context)))) {
                    }
                }, fontSize = 16.sp)
            })
            // Two horizontal paddings of 10dp add up to 20dp per side, the same inset the type
            // field gets from one 20dp padding, so all fields line up. Every text field attaches
            // the same requester passed in by the caller, while the type field uses its own local
            // one.
            TextField(value = acountBank.value, onValueChange = {
                acountBank.value = it
            }, modifier = Modifier
                .padding(bottom = 10.dp)
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
                .padding(horizontal = 10.dp)
                .focusRequester(focusRequester = requester)
                .onFocusChanged {
                    if (!it.isFocused) {
                        sin?.hide()
                    }
                },
                placeholder = { Text("请输入") },
                colors = TextFieldDefaults.colors(unfocusedContainerColor = colorResource(id = com.alrezo.tornado.R.color.grey_v2)))
        }

        //开户行账户
        Column {
            ListItem(headlineContent = {
                Text(text = buildAnnotatedString {
                    append("开户行账户")
                    withStyle(SpanStyle(color = colorResource(id = com.alrezo.tornado.R.color.red), fontFamily = FontFamily(getFontJinBuTi(context)))) {
                    }
                }, fontSize = 16.sp)
            })
            // This field is bound to the accountName parameter, which receives bankAccountState
            // from the screen content.
            TextField(value = accountName.value, onValueChange = {
                accountName.value = it
            }, modifier = Modifier
                .padding(bottom = 10.dp)
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
                .padding(horizontal = 10.dp)
                .focusRequester(focusRequester = requester)
                .onFocusChanged {
                    if (!it.isFocused) {
                        sin?.hide()
                    }
                },
                placeholder = { Text("请输入") },
                colors = TextFieldDefaults.colors(unfocusedContainerColor = colorResource(id = com.alrezo.tornado.R.color.grey_v2)))
        }


        //开户人
        Column {
            ListItem(headlineContent = {
                Text(text = buildAnnotatedString {
                    append("开户人")
                    withStyle(SpanStyle(color = colorResource(id = com.alrezo.tornado.R.color.red), fontFamily = FontFamily(getFontJinBuTi(context)))) {
                    }
                }, fontSize = 16.sp)
            })
            // This field is bound to the bankName parameter, which receives representativeState
            // from the screen content, and it sits under the 开户人 label.
            TextField(value = bankName.value, onValueChange = {
                bankName.value = it
            }, modifier = Modifier
                .padding(bottom = 10.dp)
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
                .padding(horizontal = 10.dp)
                .focusRequester(focusRequester = requester)
                .onFocusChanged {
                    if (!it.isFocused) {
                        sin?.hide()
                    }
                },
                placeholder = { Text("请输入") },
                colors = TextFieldDefaults.colors(unfocusedContainerColor = colorResource(id = com.alrezo.tornado.R.color.grey_v2)))
        }

        //纳税号
        Column {
            ListItem(headlineContent = {
                Text(text = buildAnnotatedString {
                    append("纳税号")
                    withStyle(SpanStyle(color = colorResource(id = com.alrezo.tornado.R.color.red), fontFamily = FontFamily(getFontJinBuTi(context)))) {
                    }
                }, fontSize = 16.sp)
            })
            // Like the other text fields, this one accepts any text with no format or length
            // check.
            TextField(value = taxId.value, onValueChange = {
                taxId.value = it
            }, modifier = Modifier
                .padding(bottom = 10.dp)
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
                .padding(horizontal = 10.dp)
                .focusRequester(focusRequester = requester)
                .onFocusChanged {
                    if (!it.isFocused) {
                        sin?.hide()
                    }
                },
                placeholder = { Text("请输入") },
                colors = TextFieldDefaults.colors(unfocusedContainerColor = colorResource(id = com.alrezo.tornado.R.color.grey_v2)))
        }

        // The cover picker is drawn at a 1:1 ratio between the tax number and description fields.
        model.coverViewModel.CoverItem(ratio = 1f)
        //描述
        Column {
            ListItem(headlineContent = {
                Text(text = buildAnnotatedString {
                    append("描述")
                    withStyle(SpanStyle(color = colorResource(id = com.alrezo.tornado.R.color.red), fontFamily = FontFamily(getFontJinBuTi(context)))) {
                    }
                }, fontSize = 16.sp)
            })
            // The description field shows at least two lines.
            TextField(value = description.value,
                onValueChange = {
                    description.value = it
                },
                modifier = Modifier
                    .padding(bottom = 10.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
                    .padding(horizontal = 10.dp)
                    .focusRequester(focusRequester = requester)
                    .onFocusChanged {
                        if (!it.isFocused) {
                            sin?.hide()
                        }
                    },
                placeholder = { Text("请输入") },
                minLines = 2,
                colors = TextFieldDefaults.colors(unfocusedContainerColor = colorResource(id = com.alrezo.tornado.R.color.grey_v2)))
        }

        // Add/edit contact dialog; "other" carries the contact being edited, null when adding
        val editShowState = rememberCommonShowState()
        // This helper is shared by the add icon, the empty-state button and the row clicks. It
        // stores the contact to edit, or null when adding, before the dialog is shown.
        fun showEditTask(contact: BusinessPartnerContacts?) {
            // other is written before show, so the dialog reads the right contact when its branch
            // first composes.
            editShowState.other = contact
            // Raising show recomposes the section and brings EditContactDialog into composition.
            editShowState.show = true
        }
        // The dialog is composed only while it is shown, so its contents are rebuilt each time it
        // opens.
        if (editShowState.show) {
            // The arguments are positional: the contact being edited, a dismiss callback, then two
            // callbacks that each take a contact and write a new list into contacts. other is read
            // through a safe cast, so any non-contact value stored there is treated as an add.
            EditContactDialog(
                editShowState.other as? BusinessPartnerContacts,
                { editShowState.show = false },
                { contact ->
                    val old = editShowState.other as? BusinessPartnerContacts
                    // A null "other" means the dialog was opened with the add button, so the new
                    // contact goes at the end of the list. Otherwise the contact that was opened
                    // is swapped in place.
                    contacts.value = if (old == null) {
                        // orEmpty treats a null list as empty, so the first contact added to a
                        // partner with no list gives a one-element list rather than failing.
                        contacts.value.orEmpty() + contact
                    } else {
                        // Matching uses identity (===), so only the exact instance opened in the
                        // dialog is replaced. Another contact that compares equal to it is left
                        // alone, and the edited entry keeps its position in the list.
                        contacts.value.orEmpty().map { if (it === old) contact else it }
                    }
                    // The dialog is hidden only after contacts.value has been replaced, so both
                    // changes are seen together on the next recomposition.
                    editShowState.show = false
                },
                { contact ->
                    // Saving an edited contact: the dialog has already written the new values
                    // into this instance, so the list is rebuilt around it to show them.
                    contacts.value = contacts.value.orEmpty().map { if (it === contact) contact else it }
                    // For example, with the list [a, b] and b edited, the map yields a new list
                    // [a, b] holding the same two instances in the same positions.
                    editShowState.show = false
                }
            )
        }

        //联系人列表
        ListItem(headlineContent = {
            Text(text = buildAnnotatedString {
                // The contacts header has no asterisk. Its trailing add icon opens the dialog with
                // no contact.
                append("联系人")
                withStyle(SpanStyle(color = colorResource(id = com.alrezo.tornado.R.color.red), fontFamily = FontFamily(getFontJinBuTi(context)))) {
                }
            }, fontSize = 16.sp)
        }, trailingContent = {
            IconButton(onClick = { showEditTask(null) }) {
                Icon(painterResource(id = com.alrezo.tornado.R.drawable.ic_baseline_add_24))
            }
        })
        // Reading the list into a local lets the null check below smart-cast it, and the whole
        // section then works from one read of the state.
        val contactList = contacts.value
        // A null list and an empty list both show the empty layout, which offers an add button.
        if (!contactList.isNullOrEmpty()) {
            // Rows are emitted without a key, so each row's remembered state, such as deleteState,
            // is tied to its position in the list.
            contactList.forEach { contact ->
                ListItem(headlineContent = {
                    Text(text = (contact.name ?: "--"))
                }, modifier = Modifier
                    .animatePlacement()
                    .fillMaxWidth()
                    .clickable {
                        // Clicking a row opens the dialog with that exact instance, and the save
                        // step relies on this to find it again by identity.
                        showEditTask(contact)
                    }, supportingContent = {
                        Column {
                            // Each detail row is aligned to the start, centres its label and value
                            // vertically and has 5dp above it.
                            Row(
                                modifier = Modifier.padding(top = 5.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Both row labels are two characters followed by two ideographic
                                // spaces, so the phone and address values start at the same
                                // offset.
                                Text(text = "手机　　", modifier = Modifier.padding(end = 10.dp), color = colorResource(id = com.alrezo.tornado.R.color.carbon_grey_500))
                                // A missing phone number shows "--". The phone row is always
                                // present.
                                Text(text = (contact.phoneNumber ?: "--"))
                            }
                            // The address row is shown only when the address is non-empty.
                            if (!contact.address.isNullOrEmpty()) {
                                Row(
                                    modifier = Modifier.padding(top = 5.dp),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(text = "地址　　", modifier = Modifier.padding(end = 10.dp), color = colorResource(id = com.alrezo.tornado.R.color.carbon_grey_500))
                                    Text(text = (contact.address ?: ""))
                                }
                            }
                        }
                    },
                    trailingContent = {
                        // Delete confirmation for this contact
                        val deleteState = rememberCommonShowState()
                        SimpleDialog(deleteState, confirmButton = {
                            CompositionLocalProvider(LocalRippleConfiguration provides RippleRedM3) {
                                // The delete button closes the confirmation first and then removes
                                // the contact with minus. Only the first equal element goes, and a
                                // null list stays null.
                                OutlinedButton(onClick = {
                                    deleteState.show = false
                                    contacts.value = contacts.value?.minus(contact)
                                }) {
                                    // For example, in [a, b, a] where both a entries are equal,
                                    // deleting the first row's contact removes only the first a
                                    // and gives [b, a].
                                    Text("删除")
                                }
                            }
                        }, dismissButton = {
                            TextButton(onClick = { deleteState.show = false }) {
                                // Cancel only hides this row's dialog and leaves the list
                                // untouched.
                                Text("取消")
                            }
                        })
                        CompositionLocalProvider(LocalRippleConfiguration provides RippleRedM3) {
                            // The title and content are set before show is raised, so the dialog
                            // never appears with empty text.
                            IconButton(onClick = {
                                deleteState.title = "请确认"
                                deleteState.content = "确定删除吗？"
                                deleteState.show = true
                            }, modifier = Modifier.padding(end = 10.dp)) {
                                Icon(painterResource(id = com.alrezo.tornado.R.drawable.delete24px_icon))
                            }
                        }
                    })
            }
        } else {
            // The empty layout is centred horizontally in the column with 20dp above and below it.
            // Its content slot holds the add button.
            DefaultEmptyWithRetryLayout(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(vertical = 20.dp),
                tip = { Text("暂无联系人") }
            ) {
                // This text acts as a button. A click calls showEditTask(null), the same path as
                // the header's add icon, and withButtonStyle is applied after the 80dp minimum
                // width.
                Text(
                    text = "添加联系人",
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .then(
                            Modifier
                                .clickable { showEditTask(null) }
                                .widthIn(min = 80.dp)
                                .withButtonStyle()
                        ),
                    color = colorResource(id = com.alrezo.tornado.R.color.black_v1),
                    textAlign = TextAlign.Center
                )
            }
        }
        // A grey strip at the bottom gives the last contact some space below it when the form is
        // scrolled to the end.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(color = colorResource(id = com.alrezo.tornado.R.color.grey_v2)))
    }
}
