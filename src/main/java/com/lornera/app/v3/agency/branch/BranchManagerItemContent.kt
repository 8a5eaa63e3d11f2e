package com.lornera.app.v3.agency.branch

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.BranchManager
import com.lornera.app.v3.helper.AsyncImage

/** One manager row of [BranchManageScreen], as [BranchManageItemContent] draws it. */
@Composable
internal fun LazyItemScope.BranchManagerItemContent(item: BranchManager, deleteState: MutableState<Int?>) {
    // The one manager is wrapped in a one-element list, so index 0 is always in range and the row
    // draws as the list renderer draws it.
    with(BranchManageItemContent(listOf(item), deleteState)) { invoke(0) }
}

/** The manager's agency name, else the user name. */
@Composable
internal fun ListItemHeadline(item: BranchManager) {
    // A null agency name falls back to the user name. If both are null, the text is empty rather
    // than the string "null".
    Text(item.agencyName ?: item.userName.orEmpty())
}

/**
 * Secondary line showing the phone number in grey, or empty text when the phone is missing.
 */
@Composable
internal fun ListItemSupporting(item: BranchManager) {
    Text(item.userPhone.orEmpty(), color = colorResource(R.color.grey_v3))
}

/**
 * Leading avatar clipped to a 40 dp circle.
 */
@Composable
internal fun ListItemLeading(item: BranchManager) {
    AsyncImage(item.userImage, Modifier.size(40.dp).clip(CircleShape))
}

/** Asks the screen to confirm removing [manager]: the screen's dialog shows while the state holds its user id. */
internal fun deleteClickHandler(manager: BranchManager, delete: MutableState<Int?>): () -> Unit = { delete.value = manager.userID }
