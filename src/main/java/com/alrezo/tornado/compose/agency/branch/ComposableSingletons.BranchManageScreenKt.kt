/*
 * Holds the fixed text, icon and refresh-header pieces of the branch management screen as
 * composable lambdas. Each one is built once, when the object is first initialised, through
 * composableLambdaInstance with its own integer key. None of them reads outside state, so the
 * second argument (tracked) is false and the same instance can be passed into slots on every
 * recomposition without being rebuilt. The RowScope-receiver lambdas fit content slots that take
 * RowScope, such as Material3 buttons, and the no-argument ones suit title, label and icon slots.
 * Keys must stay distinct within the object, since each key identifies its lambda to the Compose
 * runtime.
 */
package com.alrezo.tornado.compose.agency.branch

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon

internal object `ComposableSingletons$BranchManageScreenKt` {

    /**
     * Bold "think again" label; the cast after each call only restates the slot type the lambda is
     * stored as.
     */
    internal val `lambda$1321216329`: @Composable RowScope.() -> Unit = composableLambdaInstance(
        1321216329,
        false,
        @Composable { _: RowScope ->
            Text(text = "再想想", fontWeight = FontWeight.Bold)
        }) as @Composable RowScope.() -> Unit

    /**
     * "Confirm" label painted with R.color.red_error, which sets it apart from the plain-coloured
     * labels in this object.
     */
    internal val `lambda$-2038227840`: @Composable RowScope.() -> Unit = composableLambdaInstance(
        -2038227840,
        false,
        @Composable { _: RowScope ->
            Text(
                text = "确认",
                color = colorResource(R.color.red_error),
                fontWeight = FontWeight.Bold
            )
        }) as @Composable RowScope.() -> Unit

    /**
     * "Friendly reminder" title; lambda$2075153560 shows the same text under its own key, so
     * rewording one leaves the other unchanged.
     */
    internal val `lambda$9938256`: @Composable () -> Unit = composableLambdaInstance(
        9938256,
        false,
        @Composable {
            Text(text = "温馨提示")
        }) as @Composable () -> Unit

    /**
     * Plain-weight "cancel"; lambda$-507003311 is the bold variant of the same text.
     */
    internal val `lambda$1302900274`: @Composable RowScope.() -> Unit = composableLambdaInstance(
        1302900274,
        false,
        @Composable { _: RowScope ->
            Text(text = "取消")
        }) as @Composable RowScope.() -> Unit

    internal val `lambda$-1602506839`: @Composable RowScope.() -> Unit = composableLambdaInstance(
        -1602506839,
        false,
        @Composable { _: RowScope ->
            Text(text = "添加", fontWeight = FontWeight.Bold)
        }) as @Composable RowScope.() -> Unit

    /**
     * "Add branch administrator" title text.
     */
    internal val `lambda$-409910151`: @Composable () -> Unit = composableLambdaInstance(
        -409910151,
        false,
        @Composable {
            Text(text = "添加分公司管理员")
        }) as @Composable () -> Unit

    internal val `lambda$-507003311`: @Composable RowScope.() -> Unit = composableLambdaInstance(
        -507003311,
        false,
        @Composable { _: RowScope ->
            Text(text = "取消", fontWeight = FontWeight.Bold)
        }) as @Composable RowScope.() -> Unit

    internal val `lambda$882556872`: @Composable RowScope.() -> Unit = composableLambdaInstance(
        882556872,
        false,
        @Composable { _: RowScope ->
            Text(text = "确认", fontWeight = FontWeight.Bold)
        }) as @Composable RowScope.() -> Unit

    internal val `lambda$2075153560`: @Composable () -> Unit = composableLambdaInstance(
        2075153560,
        false,
        @Composable {
            Text(text = "温馨提示")
        }) as @Composable () -> Unit

    /**
     * Tells the user that a branch administrator is added directly, without that user's
     * confirmation, then asks whether to add them; the \n\n puts a blank line between the two
     * parts.
     */
    internal val `lambda$261360857`: @Composable () -> Unit = composableLambdaInstance(
        261360857,
        false,
        @Composable {
            Text(text = "添加分公司管理员无需该用户确认，直接添加。\n\n您确认要添加该管理员吗？")
        }) as @Composable () -> Unit

    /**
     * "Branch administrator" label; the next lambda holds the "phone number" label.
     */
    internal val `lambda$21816767`: @Composable () -> Unit = composableLambdaInstance(
        21816767,
        false,
        @Composable {
            Text(text = "分公司管理员")
        }) as @Composable () -> Unit

    internal val `lambda$-2144270518`: @Composable () -> Unit = composableLambdaInstance(
        -2144270518,
        false,
        @Composable {
            Text(text = "手机号")
        }) as @Composable () -> Unit

    /**
     * Back-arrow icon with a null content description, so accessibility services announce nothing
     * for it.
     */
    internal val `lambda$580202461`: @Composable () -> Unit = composableLambdaInstance(
        580202461,
        false,
        @Composable {
            Icon(
                painter = painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24),
                contentDescription = null
            )
        }) as @Composable () -> Unit

    /**
     * Person-add icon, likewise without a content description.
     */
    internal val `lambda$1683461262`: @Composable () -> Unit = composableLambdaInstance(
        1683461262,
        false,
        @Composable {
            Icon(painter = painterResource(R.drawable.ic_baseline_person_add_24),
                contentDescription = null
            )
        }) as @Composable () -> Unit

    /**
     * Takes the UltraSwipeRefreshState supplied by its caller and hands it to
     * ClassicRefreshHeader, which draws the header from that state.
     */
    internal val `lambda$1667296256`: @Composable (UltraSwipeRefreshState) -> Unit = composableLambdaInstance(
        1667296256,
        false,
        @Composable { state: UltraSwipeRefreshState ->
            ClassicRefreshHeader(state)
        }) as @Composable (UltraSwipeRefreshState) -> Unit

    /**
     * Delete icon tinted with R.color.carbon_red_400 instead of the default icon colour.
     */
    internal val `lambda$-836825413`: @Composable () -> Unit = composableLambdaInstance(
        -836825413,
        false,
        @Composable {
            Icon(
                painter = painterResource(R.drawable.ic_baseline_delete_outline_24),
                contentDescription = null,
                tint = colorResource(R.color.carbon_red_400)
            )
        }) as @Composable () -> Unit
}
