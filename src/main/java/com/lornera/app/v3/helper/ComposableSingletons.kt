/*
 * Holds ready-made composable lambdas for paging lists and grids: loading, end-of-list,
 * error-with-retry and blank-cell slot content. Each is stored once as a value in a single object,
 * so callers reuse the same instance instead of building a new lambda. The entries come in sets
 * that differ only in sizing: fillMaxSize to fill the parent, fillMaxWidth to span a row, or a
 * fixed 100dp width. Error entries receive the Throwable and a nullable retry callback from the
 * caller and route taps on their retry label to that callback. No entry keeps state, so they can
 * be used in any order.
 */
package com.lornera.app.v3.helper

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.alrezo.tornado.R

/**
 * Shared loading, no-more, error-with-retry and spacer slot contents used by the paging list helpers.
 */
object `ComposableSingletons$PagingLazyHelperKt` {

    /**
     * Loading content that stretches over all the space it is given; the text argument is left to
     * the default of DefaultLoadingContent.
     */
    internal val `lambda$2038075560`: @Composable () -> Unit = {
        DefaultLoadingContent(modifier = Modifier.fillMaxSize())
    }

    /**
     * The message shows error.message, or a fixed fallback string when that is null, so a
     * Throwable without a message still shows text; the trailing lambda supplies the retry label.
     */
    internal val `lambda$_727539225`: @Composable (Throwable, (() -> Unit)?) -> Unit = { error, retry ->
        DefaultErrorWithRetryLayout(
            Modifier.fillMaxSize(),
            message = {
                Text(
                    text = error.message ?: "\u52a0\u8f7d\u5f02\u5e38",
                    color = colorResource(R.color.grey_v3),
                )
            },
        ) {
            // Modifier order sets the tap area. padding(top = 20.dp) comes before clickable, so
            // the 20dp gap above the label ignores taps. widthIn after clickable makes the tapped
            // region at least 80dp wide even for a short label. If retry is null the label still
            // draws, but a tap does nothing because of the safe call.
            Text(
                text = "\u91cd\u8bd5",
                modifier = Modifier
                    .padding(top = 20.dp)
                    .then(
                        Modifier
                            .clickable { retry?.invoke() }
                            .widthIn(min = 80.dp)
                            .withButtonStyle()
                    ),
                color = colorResource(R.color.black_v1),
                textAlign = TextAlign.Center,
            )
        }
    }

    /**
     * Passes text = null and no modifier, so the size is whatever DefaultLoadingContent applies by
     * default.
     */
    internal val `lambda$1800688269`: @Composable () -> Unit = {
        DefaultLoadingContent(text = null)
    }

    /**
     * End-of-list content spanning the full width, with its height taken from the content.
     */
    internal val `lambda$1364189689`: @Composable () -> Unit = {
        DefaultNoMoreWithRetryLayout(modifier = Modifier.fillMaxWidth())
    }

    /**
     * Unlike the full-size error entry above, this one passes null positionally as the second
     * argument of DefaultErrorWithRetryLayout. It also insets the full-size area by 10dp on every
     * side.
     */
    internal val `lambda$_1287084905`: @Composable (Throwable, (() -> Unit)?) -> Unit = { error, retry ->
        DefaultErrorWithRetryLayout(
            Modifier
                .fillMaxSize()
                .padding(10.dp),
            null,
            message = {
                Text(
                    text = error.message ?: "\u52a0\u8f7d\u5f02\u5e38",
                    color = colorResource(R.color.grey_v3),
                )
            },
        ) {
            // This retry label body is repeated word for word in every error entry of the object,
            // so a change to its padding, colour or minimum width must be made in each copy to
            // keep them matching.
            Text(
                text = "\u91cd\u8bd5",
                modifier = Modifier
                    .padding(top = 20.dp)
                    .then(
                        Modifier
                            .clickable { retry?.invoke() }
                            .widthIn(min = 80.dp)
                            .withButtonStyle()
                    ),
                color = colorResource(R.color.black_v1),
                textAlign = TextAlign.Center,
            )
        }
    }

    /**
     * Loading content for a full-width row; its height comes from the content.
     */
    internal val `lambda$_1227356200`: @Composable () -> Unit = {
        DefaultLoadingContent(modifier = Modifier.fillMaxWidth())
    }

    /**
     * Full-width error layout without padding; like the full-size variant, it leaves the second
     * parameter of DefaultErrorWithRetryLayout at its default.
     */
    internal val `lambda$_1816094983`: @Composable (Throwable, (() -> Unit)?) -> Unit = { error, retry ->
        DefaultErrorWithRetryLayout(
            Modifier.fillMaxWidth(),
            message = {
                Text(
                    text = error.message ?: "\u52a0\u8f7d\u5f02\u5e38",
                    color = colorResource(R.color.grey_v3),
                )
            },
        ) {
            Text(
                text = "\u91cd\u8bd5",
                modifier = Modifier
                    .padding(top = 20.dp)
                    .then(
                        Modifier
                            .clickable { retry?.invoke() }
                            .widthIn(min = 80.dp)
                            .withButtonStyle()
                    ),
                color = colorResource(R.color.black_v1),
                textAlign = TextAlign.Center,
            )
        }
    }

    /**
     * Fixed at 100dp wide with text = null; the height still comes from the content.
     */
    internal val `lambda$_2030102509`: @Composable () -> Unit = {
        DefaultLoadingContent(modifier = Modifier.width(100.dp), text = null)
    }

    /**
     * End-of-list content held to exactly 100dp wide.
     */
    internal val `lambda$_757096409`: @Composable () -> Unit = {
        DefaultNoMoreWithRetryLayout(modifier = Modifier.width(100.dp))
    }

    /**
     * width(100.dp) followed by padding(10.dp) leaves 100 - 10 - 10 = 80dp of inner width for
     * DefaultErrorWithRetryLayout, which equals the 80dp minimum of the retry label.
     */
    internal val `lambda$875106889`: @Composable (Throwable, (() -> Unit)?) -> Unit = { error, retry ->
        DefaultErrorWithRetryLayout(
            Modifier
                .width(100.dp)
                .padding(10.dp),
            null,
            message = {
                Text(
                    text = error.message ?: "\u52a0\u8f7d\u5f02\u5e38",
                    color = colorResource(R.color.grey_v3),
                )
            },
        ) {
            Text(
                text = "\u91cd\u8bd5",
                modifier = Modifier
                    .padding(top = 20.dp)
                    .then(
                        Modifier
                            .clickable { retry?.invoke() }
                            .widthIn(min = 80.dp)
                            .withButtonStyle()
                    ),
                color = colorResource(R.color.black_v1),
                textAlign = TextAlign.Center,
            )
        }
    }

    /**
     * Same body as the first full-size loading entry, but a separate instance held in its own
     * field.
     */
    internal val `lambda$1290728537`: @Composable () -> Unit = {
        DefaultLoadingContent(modifier = Modifier.fillMaxSize())
    }

    /**
     * Full-size error entry for this set; it behaves like the first one, with the same fallback
     * message and the same null-safe retry.
     */
    internal val `lambda$2040702872`: @Composable (Throwable, (() -> Unit)?) -> Unit = { error, retry ->
        DefaultErrorWithRetryLayout(
            Modifier.fillMaxSize(),
            message = {
                Text(
                    text = error.message ?: "\u52a0\u8f7d\u5f02\u5e38",
                    color = colorResource(R.color.grey_v3),
                )
            },
        ) {
            Text(
                text = "\u91cd\u8bd5",
                modifier = Modifier
                    .padding(top = 20.dp)
                    .then(
                        Modifier
                            .clickable { retry?.invoke() }
                            .widthIn(min = 80.dp)
                            .withButtonStyle()
                    ),
                color = colorResource(R.color.black_v1),
                textAlign = TextAlign.Center,
            )
        }
    }

    /**
     * Fixed-width loading content without text, matching the other 100dp loading entries.
     */
    internal val `lambda$_1525003202`: @Composable () -> Unit = {
        DefaultLoadingContent(modifier = Modifier.width(100.dp), text = null)
    }

    /**
     * 100dp-wide end-of-list content, paired with the fixed-width loading and error entries around
     * it.
     */
    internal val `lambda$532775850`: @Composable () -> Unit = {
        DefaultNoMoreWithRetryLayout(modifier = Modifier.width(100.dp))
    }

    /**
     * Fixed-width error entry; as above, the 10dp padding leaves 80dp of inner width.
     */
    internal val `lambda$348998216`: @Composable (Throwable, (() -> Unit)?) -> Unit = { error, retry ->
        DefaultErrorWithRetryLayout(
            Modifier
                .width(100.dp)
                .padding(10.dp),
            null,
            message = {
                Text(
                    text = error.message ?: "\u52a0\u8f7d\u5f02\u5e38",
                    color = colorResource(R.color.grey_v3),
                )
            },
        ) {
            Text(
                text = "\u91cd\u8bd5",
                modifier = Modifier
                    .padding(top = 20.dp)
                    .then(
                        Modifier
                            .clickable { retry?.invoke() }
                            .widthIn(min = 80.dp)
                            .withButtonStyle()
                    ),
                color = colorResource(R.color.black_v1),
                textAlign = TextAlign.Center,
            )
        }
    }

    /**
     * The Spacer gets only the empty Modifier, so it has no size of its own and measures to the
     * smallest size allowed by the constraints of its grid cell. The LazyGridItemScope receiver is
     * not used in the body.
     */
    internal val `lambda$_254365494`: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(modifier = Modifier)
    }

    /**
     * Full-width loading entry with the same body as the earlier full-width one.
     */
    internal val `lambda$1239472079`: @Composable () -> Unit = {
        DefaultLoadingContent(modifier = Modifier.fillMaxWidth())
    }

    /**
     * Full-width error entry; when error.message is null it falls back to the fixed string, and a
     * tap on the label calls retry only when retry is not null.
     */
    internal val `lambda$410302286`: @Composable (Throwable, (() -> Unit)?) -> Unit = { error, retry ->
        DefaultErrorWithRetryLayout(
            Modifier.fillMaxWidth(),
            message = {
                Text(
                    text = error.message ?: "\u52a0\u8f7d\u5f02\u5e38",
                    color = colorResource(R.color.grey_v3),
                )
            },
        ) {
            Text(
                text = "\u91cd\u8bd5",
                modifier = Modifier
                    .padding(top = 20.dp)
                    .then(
                        Modifier
                            .clickable { retry?.invoke() }
                            .widthIn(min = 80.dp)
                            .withButtonStyle()
                    ),
                color = colorResource(R.color.black_v1),
                textAlign = TextAlign.Center,
            )
        }
    }

    /**
     * Another fixed 100dp loading entry with the label suppressed through text = null.
     */
    internal val `lambda$1150667380`: @Composable () -> Unit = {
        DefaultLoadingContent(modifier = Modifier.width(100.dp), text = null)
    }

    /**
     * Another end-of-list entry fixed to 100dp wide.
     */
    internal val `lambda$_1303587104`: @Composable () -> Unit = {
        DefaultNoMoreWithRetryLayout(modifier = Modifier.width(100.dp))
    }

    /**
     * Fixed-width error entry with 10dp padding on each side and null as the second positional
     * argument, like the other 100dp error entries.
     */
    internal val `lambda$_1820234242`: @Composable (Throwable, (() -> Unit)?) -> Unit = { error, retry ->
        DefaultErrorWithRetryLayout(
            Modifier
                .width(100.dp)
                .padding(10.dp),
            null,
            message = {
                Text(
                    text = error.message ?: "\u52a0\u8f7d\u5f02\u5e38",
                    color = colorResource(R.color.grey_v3),
                )
            },
        ) {
            // The retry label keeps the same modifier order as the other copies: top padding
            // outside the clickable area, and the 80dp minimum width inside it.
            Text(
                text = "\u91cd\u8bd5",
                modifier = Modifier
                    .padding(top = 20.dp)
                    .then(
                        Modifier
                            .clickable { retry?.invoke() }
                            .widthIn(min = 80.dp)
                            .withButtonStyle()
                    ),
                color = colorResource(R.color.black_v1),
                textAlign = TextAlign.Center,
            )
        }
    }

    /**
     * Zero-content grid item like the earlier Spacer entry; its size comes only from the minimum
     * constraints of the cell.
     */
    internal val `lambda$1817517074`: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(modifier = Modifier)
    }
}
