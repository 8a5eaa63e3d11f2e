/*
 * Holds shared composable lambdas for paging list states: loading, no more data, error with retry,
 * and empty grid items. The objects are built once, when this object is first used, and every
 * caller shares them; they keep no mutable state. Each error lambda takes the failing Throwable
 * and an optional retry callback. It puts the error text in the tip slot and a clickable retry
 * label in the trailing content slot. Loading, no-more and error variants come in groups that
 * differ only in modifier: fillMaxSize, fillMaxWidth, or a fixed width of 100.dp.
 */
package com.alrezo.tornado.compose.helper

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.alrezo.tornado.R

/**
 * Every field is a val whose value is a function. Reading a field twice gives the same lambda
 * instance, so Compose sees a stable parameter when one of these is passed as default content.
 */
internal object `ComposableSingletons$PagingLazyHelperKt` {
    /**
     * Full-size loading content. The tip argument is left at DefaultLoadingContent's default,
     * unlike the fixed-width variants below, which pass tip = null.
     */
    internal val `lambda$_375627900`: @Composable () -> Unit = { DefaultLoadingContent(Modifier.fillMaxSize()) }


    /**
     * The tip shows error.message. If the message is null, as for an exception built without one,
     * it falls back to the fixed literal. The trailing lambda fills DefaultErrorWithRetryLayout's
     * last parameter with the retry button.
     */
    internal val `lambda$_1789115005`: @Composable (Throwable, (() -> Unit)?) -> Unit = { error, retry -> DefaultErrorWithRetryLayout(Modifier.fillMaxSize(), tip = {
        Text(
            text = error.message ?: "加载异常",
            color = colorResource(R.color.grey_v3)
        )
    }) {
        // remember(retry) keeps one wrapper instance across recompositions while the same retry
        // reference comes in, so clickable is not handed a new onClick each time. A different
        // retry reference makes a new wrapper.
        val onRetryHandler: () -> Unit = remember(retry) {
            {
                // retry is nullable. When it is null the label still renders and still takes
                // clicks, but a click does nothing.
                retry?.invoke()
            }
        }
        // Modifier order matters. The 20.dp top padding sits outside clickable, so the gap above
        // the label cannot be tapped. widthIn(min = 80.dp) widens short text to at least 80.dp,
        // and withButtonStyle is applied last, innermost in the chain.
        Text(
            text = "重试",
            modifier =
            Modifier
                .padding(top = 20.dp)
                .then(
                    Modifier
                        .clickable(
                            onClick = onRetryHandler
                        )
                        .widthIn(min = 80.dp)
                        .withButtonStyle()
                ),
            color = colorResource(R.color.black_v1),
            textAlign = TextAlign.Center
        )
    }
    }


    /**
     * Loading content with no modifier argument and tip = null, so its size comes from
     * DefaultLoadingContent's own default modifier.
     */
    internal val `lambda$961831337`: @Composable () -> Unit = { DefaultLoadingContent(tip = null) }


    /**
     * No-more-data layout that stretches to the full width but keeps its own height.
     */
    internal val `lambda$1665773589`: @Composable () -> Unit = { DefaultNoMoreWithRetryLayout(Modifier.fillMaxWidth()) }


    /**
     * Here the arguments are passed by position: null goes to the second parameter and the tip
     * lambda to the third. Reordering DefaultErrorWithRetryLayout's parameters would silently
     * change what they mean. The 10.dp padding comes after fillMaxSize, so the content is inset
     * 10.dp inside the full area.
     */
    internal val `lambda$_1975417805`: @Composable (Throwable, (() -> Unit)?) -> Unit = { error, retry -> DefaultErrorWithRetryLayout(Modifier.fillMaxSize().padding(10.dp), null, {
        Text(
            text = error.message ?: "加载异常",
            color = colorResource(R.color.grey_v3)
        )
    }) {
        // Same remembered retry wrapper as in the full-size error layout. It is keyed only on
        // retry, so a new Throwable alone keeps the same handler.
        val onRetryHandler: () -> Unit = remember(retry) {
            {
                retry?.invoke()
            }
        }
        Text(
            text = "重试",
            modifier =
            Modifier
                .padding(top = 20.dp)
                .then(
                    Modifier
                        .clickable(
                            onClick = onRetryHandler
                        )
                        .widthIn(min = 80.dp)
                        .withButtonStyle()
                ),
            color = colorResource(R.color.black_v1),
            textAlign = TextAlign.Center
        )
    }
    }


    /**
     * Loading content as wide as the parent, with its height left to the content. It suits a
     * footer row rather than a whole page.
     */
    internal val `lambda$_571493708`: @Composable () -> Unit = { DefaultLoadingContent(Modifier.fillMaxWidth()) }


    /**
     * Full-width error layout, with tip passed by name. It differs from the first error lambda
     * only in fillMaxWidth in place of fillMaxSize.
     */
    internal val `lambda$_643914475`: @Composable (Throwable, (() -> Unit)?) -> Unit = { error, retry -> DefaultErrorWithRetryLayout(Modifier.fillMaxWidth(), tip = {
        Text(
            text = error.message ?: "加载异常",
            color = colorResource(R.color.grey_v3)
        )
    }) {
        val onRetryHandler: () -> Unit = remember(retry) {
            {
                retry?.invoke()
            }
        }
        Text(
            text = "重试",
            modifier =
            Modifier
                .padding(top = 20.dp)
                .then(
                    Modifier
                        .clickable(
                            onClick = onRetryHandler
                        )
                        .widthIn(min = 80.dp)
                        .withButtonStyle()
                ),
            color = colorResource(R.color.black_v1),
            textAlign = TextAlign.Center
        )
    }
    }


    /**
     * Loading content fixed at 100.dp wide with no tip.
     */
    internal val `lambda$1234856623`: @Composable () -> Unit = { DefaultLoadingContent(Modifier.width(100.dp), tip = null) }


    /**
     * No-more layout fixed at 100.dp wide; its height is left to the layout.
     */
    internal val `lambda$_1628335165`: @Composable () -> Unit = { DefaultNoMoreWithRetryLayout(Modifier.width(100.dp)) }


    /**
     * Fixed 100.dp width with 10.dp padding inside it, leaving 80.dp for content across. That
     * equals the retry label's 80.dp minimum width, so the label fills the row exactly.
     */
    internal val `lambda$_1301191579`: @Composable (Throwable, (() -> Unit)?) -> Unit = { error, retry -> DefaultErrorWithRetryLayout(Modifier.width(100.dp).padding(10.dp), null, {
        Text(
            text = error.message ?: "加载异常",
            color = colorResource(R.color.grey_v3)
        )
    }) {
        val onRetryHandler: () -> Unit = remember(retry) {
            {
                retry?.invoke()
            }
        }
        Text(
            text = "重试",
            modifier =
            Modifier
                .padding(top = 20.dp)
                .then(
                    Modifier
                        .clickable(
                            onClick = onRetryHandler
                        )
                        .widthIn(min = 80.dp)
                        .withButtonStyle()
                ),
            color = colorResource(R.color.black_v1),
            textAlign = TextAlign.Center
        )
    }
    }


    /**
     * Another full-size loading lambda, built the same way as the first but kept as its own field
     * and instance.
     */
    internal val `lambda$_232162699`: @Composable () -> Unit = { DefaultLoadingContent(Modifier.fillMaxSize()) }


    internal val `lambda$_1934392716`: @Composable (Throwable, (() -> Unit)?) -> Unit = { error, retry -> DefaultErrorWithRetryLayout(Modifier.fillMaxSize(), tip = {
        Text(
            text = error.message ?: "加载异常",
            color = colorResource(R.color.grey_v3)
        )
    }) {
        val onRetryHandler: () -> Unit = remember(retry) {
            {
                retry?.invoke()
            }
        }
        Text(
            text = "重试",
            modifier =
            Modifier
                .padding(top = 20.dp)
                .then(
                    Modifier
                        .clickable(
                            onClick = onRetryHandler
                        )
                        .widthIn(min = 80.dp)
                        .withButtonStyle()
                ),
            color = colorResource(R.color.black_v1),
            textAlign = TextAlign.Center
        )
    }
    }


    /**
     * Fixed 100.dp loading content with no tip, matching the earlier fixed-width loading lambda.
     */
    internal val `lambda$_836070758`: @Composable () -> Unit = { DefaultLoadingContent(Modifier.width(100.dp), tip = null) }


    /**
     * Fixed 100.dp no-more layout. This group mirrors the earlier fixed-width loading, no-more and
     * error set.
     */
    internal val `lambda$929925382`: @Composable () -> Unit = { DefaultNoMoreWithRetryLayout(Modifier.width(100.dp)) }


    /**
     * The same 100.dp minus 2 × 10.dp padding leaves 80.dp for content, equal to the retry label's
     * minimum width. Wider content would overflow or be cut off, depending on the layout's measure
     * policy.
     */
    internal val `lambda$_1339727580`: @Composable (Throwable, (() -> Unit)?) -> Unit = { error, retry -> DefaultErrorWithRetryLayout(Modifier.width(100.dp).padding(10.dp), null, {
        Text(
            text = error.message ?: "加载异常",
            color = colorResource(R.color.grey_v3)
        )
    }) {
        val onRetryHandler: () -> Unit = remember(retry) {
            {
                retry?.invoke()
            }
        }
        Text(
            text = "重试",
            modifier =
            Modifier
                .padding(top = 20.dp)
                .then(
                    Modifier
                        .clickable(
                            onClick = onRetryHandler
                        )
                        .widthIn(min = 80.dp)
                        .withButtonStyle()
                ),
            color = colorResource(R.color.black_v1),
            textAlign = TextAlign.Center
        )
    }
    }


    /**
     * Full-width loading content in the last group of variants.
     */
    internal val `lambda$1057254763`: @Composable () -> Unit = { DefaultLoadingContent(Modifier.fillMaxWidth()) }


    /**
     * Full-width error layout, again with tip passed by name and no positional null.
     */
    internal val `lambda$1596748202`: @Composable (Throwable, (() -> Unit)?) -> Unit = { error, retry -> DefaultErrorWithRetryLayout(Modifier.fillMaxWidth(), tip = {
        Text(
            text = error.message ?: "加载异常",
            color = colorResource(R.color.grey_v3)
        )
    }) {
        val onRetryHandler: () -> Unit = remember(retry) {
            {
                retry?.invoke()
            }
        }
        Text(
            text = "重试",
            modifier =
            Modifier
                .padding(top = 20.dp)
                .then(
                    Modifier
                        .clickable(
                            onClick = onRetryHandler
                        )
                        .widthIn(min = 80.dp)
                        .withButtonStyle()
                ),
            color = colorResource(R.color.black_v1),
            textAlign = TextAlign.Center
        )
    }
    }


    /**
     * Fixed-width loading content with the tip turned off.
     */
    internal val `lambda$522195024`: @Composable () -> Unit = { DefaultLoadingContent(Modifier.width(100.dp), tip = null) }


    /**
     * Fixed-width no-more content used together with the loading and error lambdas next to it.
     */
    internal val `lambda$1132403644`: @Composable () -> Unit = { DefaultNoMoreWithRetryLayout(Modifier.width(100.dp)) }


    /**
     * The fixed-width error layout once more, with the positional null as second argument and the
     * 10.dp padding.
     */
    internal val `lambda$1839293530`: @Composable (Throwable, (() -> Unit)?) -> Unit = { error, retry -> DefaultErrorWithRetryLayout(Modifier.width(100.dp).padding(10.dp), null, {
        Text(
            text = error.message ?: "加载异常",
            color = colorResource(R.color.grey_v3)
        )
    }) {
        val onRetryHandler: () -> Unit = remember(retry) {
            {
                retry?.invoke()
            }
        }
        Text(
            text = "重试",
            modifier =
            Modifier
                .padding(top = 20.dp)
                .then(
                    Modifier
                        .clickable(
                            onClick = onRetryHandler
                        )
                        .widthIn(min = 80.dp)
                        .withButtonStyle()
                ),
            color = colorResource(R.color.black_v1),
            textAlign = TextAlign.Center
        )
    }
    }


    /**
     * Grid item content with a LazyGridItemScope receiver. Spacer gets a bare Modifier and so has
     * zero size unless the grid cell's constraints force a minimum.
     */
    internal val `lambda$972316198`: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(Modifier)
    }


    /**
     * A second empty grid item, the same as the one above, kept as a separate instance.
     */
    internal val `lambda$_1166593170`: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(Modifier)
    }

}
