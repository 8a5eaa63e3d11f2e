/*
 * Holds the LazyRow set of default paging-state contents, each wrapped once in a ComposableLambda
 * under its own integer key. Each is cast to a function type ending in Composer and Int. All
 * fields are created together when the object is first accessed, and are shared from then on. Each
 * plain field and its Second twin render the same Default widget with the same arguments; only
 * their keys differ.
 */
package com.elvaza.compose.core.paginglist.easylist

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$PagingLazyRowKt` {
    internal val lambda_1 =
        composableLambdaInstance(1235456305, false, PagingLazyRowLoadingLambda) as (Composer, Int) -> Unit
    internal val lambda_2 = composableLambdaInstance(806301509, false, PagingLazyRowNoMoreLambda) as (Composer, Int) -> Unit
    /**
     * Unlike the LazyColumn version, this error slot ignores the Throwable and calls
     * DefaultErrorContent with reload alone, so no error text is passed along.
     */
    internal val lambda_3 = composableLambdaInstance(-102571929, false, PagingLazyRowErrorLambda) as (Throwable, () -> Unit, Composer, Int) -> Unit
    internal val lambda_4 =
        composableLambdaInstance(
            1612605046,
            false,
            PagingLazyRowRefreshingSecondLambda
        ) as (Composer, Int) -> Unit
    internal val lambda_5 =
        composableLambdaInstance(
            658738455,
            false,
            PagingLazyRowFirstLoadErrorSecondLambda
        ) as (Throwable, () -> Unit, Composer, Int) -> Unit
    internal val lambda_6 =
        composableLambdaInstance(
            349448064,
            false,
            PagingLazyRowEmptyListSecondLambda
        ) as (Composer, Int) -> Unit
    internal val lambda_7 =
        composableLambdaInstance(
            -908494538,
            false,
            PagingLazyRowLoadingSecondLambda
        ) as (Composer, Int) -> Unit
    internal val lambda_8 =
        composableLambdaInstance(
            -1948629942,
            false,
            PagingLazyRowNoMoreSecondLambda
        ) as (Composer, Int) -> Unit
    internal val lambda_9 =
        composableLambdaInstance(
            1212826092,
            false,
            PagingLazyRowErrorSecondLambda
        ) as (Throwable, () -> Unit, Composer, Int) -> Unit
    internal val lambda_10 =
        composableLambdaInstance(622365115, false, PagingLazyRowRefreshingLambda) as (Composer, Int) -> Unit
    internal val lambda_11 =
        composableLambdaInstance(
            -238454116,
            false,
            PagingLazyRowFirstLoadErrorLambda
        ) as (Throwable, () -> Unit, Composer, Int) -> Unit
    /**
     * Zero-argument slots such as this one are exposed as (Composer, Int) -> Unit, so a caller
     * that invokes the cast type must supply both values itself.
     */
    internal val lambda_12 =
        composableLambdaInstance(-348561083, false, PagingLazyRowEmptyListLambda) as (Composer, Int) -> Unit
}
