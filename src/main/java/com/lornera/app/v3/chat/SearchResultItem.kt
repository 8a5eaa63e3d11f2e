/*
 * Renders one message search hit as a tappable row, with the message's digest text on the left and
 * its formatted timestamp on the right. The class holds the result list and click callback, and
 * Content draws the entry at a given index from within a lazy list item.
 */
package com.lornera.app.v3.chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.raldazo.im.model.Message
import com.lornera.app.v3.helper.jim.digestText
import com.lornera.app.v3.info.formatConversationTime
import com.alrezo.tornado.R

class SearchResultItem(
    private val items: List<Message>,
     private val onItemClick: (Message) -> Unit,
) {

    @Composable
    fun LazyItemScope.Content(index: Int) {
        // The index must lie within items, or the list access throws.
        val message = items[index]
        // The click lambda is remembered by callback and message, so recomposition reuses it until
        // either changes.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = remember(onItemClick, message) {
                    { onItemClick(message) }
                }
                )
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            val text = message.digestText()
            // Weight 1f gives the digest all the width the time label leaves, so long text wraps
            // to three lines and then ellipsizes.
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.black_v1),
                fontSize = 15.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
            )

            Spacer(modifier = Modifier.width(8.dp))

            val time = message.timestamp.formatConversationTime()
            // This label is unweighted, so it keeps its natural width.
            Text(
                text = time,
                color = colorResource(R.color.grey_v3),
                fontSize = 12.sp,
            )
        }
    }
}
