/*
 * Renders one device application as a white card: the name and status on top, then label/value
 * rows, then either the audit details or the action buttons. Status 0 is treated as pending and
 * gets reject/approve buttons. Any other status gets the audit remark and time instead, so a card
 * shows one or the other, never both. The applicant is shown by name once the tenant user list
 * holds a matching userId. Approve and reject are handed to the caller through callbacks, so the
 * card itself sends no request.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.http.model.api.agri.sys.DeviceApply
import com.lornera.app.http.model.api.agri.sys.deviceApplyStatusName
import com.lornera.app.http.model.api.console.AllUserForTenant
import com.alrezo.tornado.R

// Card for a single device application with its details and, while pending, reject/approve actions.
@Composable
internal fun DeviceApplyItem(
    apply: DeviceApply,
    allUsers: List<AllUserForTenant>?,
    onApprove: (DeviceApply) -> Unit,
    onReject: (DeviceApply) -> Unit,
    modifier: Modifier = Modifier
) {
    // 从用户列表中按 userId 匹配申请人，查不到显示申请人id
    val applyUserDisplay by remember(apply.applyUserId, allUsers) {
        // Keyed on applyUserId and allUsers, so the name is recomputed once the user list arrives.
        // While the list is null or has no matching userId, the raw applicant id is shown instead.
        mutableStateOf(
            allUsers?.find { it.userId == apply.applyUserId }?.userString()
                ?: apply.applyUserId.toString()
        )
    }
    // The caller's modifier comes first, so any padding it adds lies outside the white background,
    // while the 12dp padding here lies inside it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.white))
            .padding(horizontal = 12.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // 顶部：设备名称（左）+ 状态（右）
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the name only the width left over after the status text, so a long
            // name is cut to one ellipsized line and the status stays visible.
            Text(
                text = apply.deviceName ?: "未知设备",
                modifier = Modifier.weight(1f),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The text comes from deviceApplyStatusName and its color from apply.status. This Text
            // takes its natural width, and the name gets whatever width is left.
            Text(
                text = apply.deviceApplyStatusName(),
                color = applyStatusColor(apply.status),
                fontSize = 12.sp
            )
        }
        // 四个字段：设备标识、设备类型、申请人、申请时间
        apply.deviceIdentifier?.takeIf { it.isNotEmpty() }?.let { identifier ->
            LabelValueText(
                label = "设备标识",
                value = identifier,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.fillMaxWidth()
            )
        }
        // permissionId is shown as the device type with no lookup.
        LabelValueText(label = "设备类型", value = apply.permissionId, maxLines = 1, overflow = TextOverflow.Ellipsis)
        // Labels are padded with full-width spaces to four characters: 申请人 gets one space and 留言
        // gets two, so every label has the same width.
        LabelValueText(label = "申请人　", value = applyUserDisplay, maxLines = 1, overflow = TextOverflow.Ellipsis)
        // Creation time and audit time both go through formatApplyTime, so they display in the
        // same format.
        LabelValueText(label = "申请时间", value = formatApplyTime(apply.createtime))
        // 留言（有留言才显示）
        apply.message?.takeIf { it.isNotEmpty() }?.let { message ->
            LabelValueText(label = "留言　　", value = message)
        }
        // 审核备注、时间（仅已审核记录显示）
        if (apply.status != 0) {
            // Audit remark and time appear only for records whose status is not 0, and only when
            // they are non-empty.
            apply.auditRemark?.takeIf { it.isNotEmpty() }?.let { remark ->
                LabelValueText(label = "审核备注", value = remark)
            }
            // When the status is not 0 and there is neither a remark nor an audit time, neither
            // row is shown.
            apply.auditTime?.takeIf { it.isNotEmpty() }?.let { auditTime ->
                LabelValueText(label = "审核时间", value = formatApplyTime(auditTime))
            }
        }
        // 待审核(0) 才显示“拒绝/同意”按钮
        if (apply.status == 0) {
            // Both buttons share this fixed height with zero vertical padding, keeping the 12sp
            // labels in a compact row.
            val buttonHeight = 32.dp
            // align(Alignment.End) puts the button row at the card's right edge, while the other
            // rows keep the Column's start alignment.
            Row(
                modifier = Modifier.align(Alignment.End),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Each callback receives the whole apply record; the card changes no state of its
                // own.
                OutlinedButton(
                    onClick = { onReject(apply) },
                    modifier = Modifier.height(buttonHeight),
                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 0.dp)
                ) {
                    // Only the reject label is tinted red; the approve label keeps the button's
                    // default content color.
                    Text(text = "拒绝", fontSize = 12.sp, color = Color.Red)
                }
                // Approve passes the same apply record as reject, so the caller can tell them
                // apart only by which callback fires.
                OutlinedButton(
                    onClick = { onApprove(apply) },
                    modifier = Modifier.height(buttonHeight),
                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 0.dp)
                ) {
                    Text(text = "同意", fontSize = 12.sp)
                }
            }
        }
    }
}
