/*
 * Draws one row of a lazy list of AttentionModel entries as a Material3 ListItem with an avatar, a
 * name, a secondary line and a follow button. invoke is called for each index from a lazy item
 * scope. It takes the item, builds an animated, clickable modifier and fills the slots. dest.type
 * picks the variant: 3 shows the visit count, the last access time and userImage, and any other
 * value shows the signature and userAvatar.
 */
package com.lornera.app.v3.wemedia.mine

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.v3.helper.AsyncImage
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.AttentionModel
import com.alrezo.tornado.uiv2.wemedia.XcUserHomeActivity

/**
 * Holds the list, destination and context that every row shares.
 */
class XcUserListItemContent(
    private val items: List<AttentionModel>,
    private val dest: XcUserListDest,
    private val context: Context,
) {


    /**
     * index must be a valid position in items, or the lookup throws IndexOutOfBoundsException.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val attentionModel = items[index]
        // animateItem is only reachable on LazyItemScope, so the modifier is built inside
        // with(scope).
        val modifier = with(scope) { Modifier.animateItem() }
            .clickable(onClick = remember(dest, context, attentionModel) {
                attentionClick(dest, context, attentionModel)
            })

        ListItem(modifier = modifier,
            headlineContent = {
                attentionHeadline(dest, attentionModel)
            },
            supportingContent = {
                if (dest.type == 3) {
                    Text(
                        text = buildAnnotatedString {
                            withStyle(style = SpanStyle(color = colorResource(R.color.orange))) {
                                // Visit count in orange, e.g. visits 5 gives 共5次.
                                append("共${attentionModel.visits}次")
                            }
                            // Cuts off the text after the last colon, e.g. 12:30:45 becomes 12:30;
                            // a null accessTime prints as null.
                            append(" · 最近 ${attentionModel.accessTime?.substringBeforeLast(":")}")
                        },
                        color = colorResource(id = R.color.grey_v4),
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                } else {
                    // No supporting line is shown when signAture is null.
                    attentionModel.signAture?.let {
                        Text(
                            text = it,
                            color = colorResource(id = R.color.grey_v4),
                            fontSize = 12.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
            },
            leadingContent = {
                AsyncImage(
                    model = if (dest.type == 3) attentionModel.userImage else attentionModel.userAvatar,
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(40.dp),
                )
            },
            trailingContent = {
                BuildAttentionButton(dest = dest, model2 = attentionModel)
            }
        )
    }
}

// Opens the home page of the row's user: the visitor for the visitors list (type 3), otherwise the
// followed or following user.
private fun attentionClick(dest: XcUserListDest, context: Context, attentionModel: AttentionModel): () -> Unit = {
    val userId = if (dest.type == 3) attentionModel.userID else attentionModel.followID ?: attentionModel.userID
    context.startActivity(XcUserHomeActivity.newIntent(context, userId ?: 0))
}

// Name of the row's user, by the same rule as the avatar.
@Composable
private fun attentionHeadline(dest: XcUserListDest, attentionModel: AttentionModel) {
    // Falls back to an empty string when the chosen name fields are null.
    Text(
        text = (if (dest.type == 3) attentionModel.userName else attentionModel.fansName ?: attentionModel.userName) ?: "",
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
