/*
 * Keeps the goods selection sheet's list pieces as shared lambdas. Two identical footer lambdas
 * take an UltraSwipeRefreshState and wrap DefaultNoMoreRefreshFooter around an item call that is
 * given the text 没有更多了 and a PriceHintRow block. Three identical LazyItemScope lambdas draw
 * PriceHintRow on its own.
 */
package com.lornera.app.v3.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter

/**
 * GoodsSelectSheet 中复用的 Composable lambda
 */
@Suppress("unused")
internal object ComposableSingletonsGoodsSelectSheet {
    val lambda1147428589: @Composable (UltraSwipeRefreshState) -> Unit =
        @Composable {
            // The state parameter is never read, so the footer content depends only on the fixed
            // text and PriceHintRow.
            DefaultNoMoreRefreshFooter {
                item("没有更多了") {
                    PriceHintRow()
                }
            }
        }

    val lambda1216585507: @Composable LazyItemScope.() -> Unit = @Composable {
        PriceHintRow()
    }

    val lambda1751024744: @Composable LazyItemScope.() -> Unit =
        @Composable {
            PriceHintRow()
        }

    val lambda2039709562: @Composable (UltraSwipeRefreshState) -> Unit =
        @Composable {
            DefaultNoMoreRefreshFooter {
                item("没有更多了") {
                    PriceHintRow()
                }
            }
        }

    val lambda443586847: @Composable LazyItemScope.() -> Unit =
        @Composable {
            PriceHintRow()
        }
}
