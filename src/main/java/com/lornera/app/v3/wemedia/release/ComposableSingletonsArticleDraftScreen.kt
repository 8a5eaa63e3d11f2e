/*
 * Holds the prebuilt text blocks of the article draft screen. Four are button labels for a
 * RowScope slot: a black "clicked by mistake", "confirm", a red "delete" and "edit". Two are plain
 * texts that ask whether to delete the draft and warn that deletion cannot be undone. Each block
 * is built once, on first access to the object, and the same instance is reused afterwards.
 */
package com.lornera.app.v3.wemedia.release

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.colorResource

import com.alrezo.tornado.R

// Composable lambdas of the article draft screen, created once under fixed group keys.
@Suppress("ClassName", "UNCHECKED_CAST")
internal object `ComposableSingletons$ArticleDraftScreenKt` {

    /**
     * The lambda declares RowScope as an ordinary parameter but is cast to a RowScope receiver
     * type; Kotlin treats both as the same function type at runtime, so the cast holds.
     */
    internal val `lambda$_1788489193` = composableLambdaInstance(-1788489193, false, @Composable { scope: RowScope ->
        Text(
            text = "点错了",
            color = colorResource(R.color.black_v1)
        )
    }) as @Composable RowScope.() -> Unit

    internal val `lambda$_573055346` = composableLambdaInstance(-573055346, false, @Composable { scope: RowScope ->
        Text(text = "确认")
    }) as @Composable RowScope.() -> Unit

    internal val `lambda$_638973281` = composableLambdaInstance(-638973281, false, @Composable {
            scope: RowScope ->
        Text(
            text = "删除",
            color = colorResource(R.color.red_error)
        )
    }) as @Composable RowScope.() -> Unit

    internal val `lambda$_1656657030` = composableLambdaInstance(-1656657030, false, @Composable {
            scope: RowScope ->
        Text(text = "编辑")
    }) as @Composable RowScope.() -> Unit

    /**
     * Unlike the four labels above, this block and the next take no scope and are cast to a plain
     * () -> Unit type.
     */
    internal val `lambda$_1699173591` = composableLambdaInstance(-1699173591, false, @Composable {
        androidx.compose.material3.Text(text = "确认删除草稿？")
    }) as @Composable () -> Unit

    internal val `lambda$_208604886` = composableLambdaInstance(-208604886, false, @Composable {
        androidx.compose.material3.Text(text = "删除后无法恢复")
    }) as @Composable () -> Unit

}
