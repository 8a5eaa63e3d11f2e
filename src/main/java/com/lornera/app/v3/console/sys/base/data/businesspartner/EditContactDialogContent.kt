/*
 * Draws the dialog's cancel and confirm buttons and turns the typed field values into a contact.
 * Confirm first requires a name and a phone number. It then either builds a new
 * BusinessPartnerContacts for onAdd, when no contact was passed in, or writes the values into the
 * passed contact and hands that same object to onEdit. The values come from MutableStates owned by
 * EditContactDialog and written by EditContactDialogFields, so this composable only reads them on
 * click. Neither button hides the dialog itself; closing is left to the callbacks. The private
 * functions below each read one state value or write one value into a state.
 */
package com.lornera.app.v3.console.sys.base.data.businesspartner

import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import com.lornera.app.http.model.api.agri.sys.BusinessPartnerContacts
import com.lornera.app.http.model.api.agri.sys.Business_partner
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageStateData

/**
 * 联系人编辑弹窗的按钮：取消，以及保存或添加
 */
@Composable
internal fun EditContactDialogContent(
    onDismiss: () -> Unit,
    contacts: BusinessPartnerContacts?,
    onAdd: (BusinessPartnerContacts) -> Unit,
    onEdit: (BusinessPartnerContacts) -> Unit,
    nameState: MutableState<String?>,
    phoneState: MutableState<String?>,
    faxState: MutableState<String?>,
    addressState: MutableState<String?>,
    qqState: MutableState<String?>,
    weixinState: MutableState<String?>,
    emailState: MutableState<String?>
){
    // 关闭弹窗的回调
    val onDismiss1 = onDismiss

    // 正在编辑的联系人，新增时为空
    val param = contacts

    // 弹窗中输入的数据
    var displayName by nameState

    // Reading and writing these properties goes through the hoisted MutableState, so the values
    // live with the caller and survive this composable leaving the tree.
    var displayPhone by phoneState

    var displayFax by faxState

    var displayAddress by addressState

    var displayQq by qqState

    var displayWeixin by weixinState

    var displayEmail by emailState

    // 添加的回调
    val updateContact1 = onAdd

    // 编辑的回调
    val onEdit1 = onEdit


    // 关闭按钮
    TextButton(
        onClick = { onDismiss1() },
        content = {
            Text(text = "取消", color = Color.Gray)
        }
    )

    // Saves only when the name and phone number are both non-empty. Fax, address, QQ, WeChat and
    // email may stay null and are passed on as they are.
    OutlinedButton(
        onClick = {
            if(displayName.isNullOrEmpty()){
                // isNullOrEmpty rejects null and "", but a name made only of spaces is not empty
                // and passes.
                ToastUtil.showToast("名称不能为空")
                // Returns from the click lambda only, so the dialog stays open with its input kept
                // and no callback runs.
                return@OutlinedButton
            }

            if(displayPhone.isNullOrEmpty()){
                // A phone number of a single space also passes, because only emptiness is tested.
                ToastUtil.showToast("联系号码不能为空")
                // The phone check runs after the name check, so when both are empty only the name
                // toast is shown.
                return@OutlinedButton
            }

            if(param != null){
                // The !! cannot throw here because both fields were checked as non-empty above.
                param.name = displayName!!
                param.phoneNumber = displayPhone!!
                // Optional fields are copied unchanged, so one the user cleared becomes "" on the
                // contact, while one never touched stays null.
                param.faxNumber = displayFax
                param.address = displayAddress
                param.qq = displayQq
                param.weixin = displayWeixin
                param.email = displayEmail
            }

            if(param == null){
                // 新增
                val item = BusinessPartnerContacts(
                    name = displayName!!,
                    phoneNumber = displayPhone!!,
                    faxNumber = displayFax,
                    address = displayAddress,
                    qq = displayQq,
                    weixin = displayWeixin,
                    email = displayEmail
                )
                // A new contact is built only when no contact was passed in. The caller receives
                // it through onAdd and decides where to store it.
                updateContact1(item)
            }else{
                // 编辑
                param.name = displayName!!
                // Editing changes the passed-in object itself, so any list that holds it sees the
                // new values even before onEdit runs.
                param.phoneNumber = displayPhone!!
                param.faxNumber = displayFax
                param.address = displayAddress
                param.qq = displayQq
                param.weixin = displayWeixin
                param.email = displayEmail

                // onEdit receives the same instance it was given, not a copy.
                onEdit1(param)
            }


        },
        content = {
            Text(
                text= if(contacts != null){"保存"}else{"添加"},
                fontWeight= FontWeight.Bold
            )
        }
    )

}

/**
 * Reads the value once, so a caller only recomposes on changes if this is called during
 * composition.
 */
private fun readFloat(state: State<Float>): Float = state.value

/**
 * Writes straight into the state; readers of state.value during composition recompose on the
 * change.
 */
private fun setIntSize(state: MutableState<IntSize>, value: IntSize) {
    state.value = value
}

/**
 * Returns whatever the state holds at the moment of the call, null included.
 */
private fun BusinessPartnerOf(state: State<Business_partner?>) = state.value

/**
 * The new page state replaces the old one whole; nothing is merged.
 */
private fun setPageState(state: MutableState<PageStateData>, value: PageStateData) {
    state.value = value
}

/**
 * A null value is stored as it is, with no check.
 */
private fun setNullableInt(state: MutableState<Int?>, value: Int?) {
    state.value = value
}

/**
 * setText1 to setText6 all store the given text unchanged, with no trimming or check, so null, ""
 * and blank text are kept as given.
 */
private fun setText1(state: MutableState<String?>, value: String?) {
    state.value = value
}

private fun setText2(state: MutableState<String?>, value: String?) {
    state.value = value
}

private fun setText3(state: MutableState<String?>, value: String?) {
    state.value = value
}

private fun setText4(state: MutableState<String?>, value: String?) {
    state.value = value
}

private fun setText5(state: MutableState<String?>, value: String?) {
    state.value = value
}

private fun setText6(state: MutableState<String?>, value: String?) {
    state.value = value
}

/**
 * The list is stored by reference. Changing it in place does not replace the state value.
 */
private fun setContacts(state: MutableState<MutableList<BusinessPartnerContacts>?>, value: MutableList<BusinessPartnerContacts>?) {
    state.value = value
}

/**
 * The dialog setters work the same way and store null or blank text as it is. Any required-field
 * check happens only in the confirm button above.
 */
private fun setDialogName(state: MutableState<String?>, value: String?) {
    state.value = value
}

private fun setDialogPhone(state: MutableState<String?>, value: String?) {
    state.value = value
}

private fun setDialogFax(state: MutableState<String?>, value: String?) {
    state.value = value
}

private fun setDialogAddress(state: MutableState<String?>, value: String?) {
    state.value = value
}

private fun setDialogQq(state: MutableState<String?>, value: String?) {
    state.value = value
}

private fun setDialogWeixin(state: MutableState<String?>, value: String?) {
    state.value = value
}

private fun setDialogEmail(state: MutableState<String?>, value: String?) {
    state.value = value
}
