/*
 * Click handler for one group row that dismisses the soft keyboard, then passes the group to the
 * callback.
 */
package com.lornera.app.v3.chat.contacts

import android.content.Context

import com.drake.softinput.hideSoftInput
import com.lornera.jim.model.GroupItemData
import com.lornera.myktx.getActivity

internal class GroupRowClickAction(
    private val context: Context,
    private val onGroupClick: (GroupItemData) -> Unit,
    private val group: GroupItemData,
) : Function0<Unit> {
    override fun invoke() {
        // If no activity is found from the context, hiding the keyboard is skipped but the click
        // still proceeds.
        context.getActivity()?.hideSoftInput()
        onGroupClick(group)
    }
}
