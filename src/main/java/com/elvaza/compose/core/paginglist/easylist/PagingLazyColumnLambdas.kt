/*
 * Wraps the package's default paging-state contents (loading, refreshing, no-more, empty list,
 * error and first-load error) in ComposableLambda instances held by one object. Every read of a
 * field returns the same instance. Each field is built once, when the object is first accessed,
 * from its own integer key. Each field is then cast to a plain function type, with a Composer and
 * an Int added after the content's own parameters.
 */
package com.elvaza.compose.core.paginglist.easylist

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$PagingLazyColumnKt` {
    internal val lambda_1 =
        composableLambdaInstance(-1051254481, false, PagingLazyColumnLoadingLambda) as (Composer, Int) -> Unit
    internal val lambda_2 = composableLambdaInstance(638640195, false, PagingLazyColumnNoMoreLambda) as (Composer, Int) -> Unit
    /**
     * This error slot forwards error.message to DefaultErrorContent, while the LazyRow version
     * drops it, so the two behave differently despite their matching names.
     */
    internal val lambda_3 = composableLambdaInstance(992980965, false, PagingLazyColumnErrorLambda) as (Throwable, () -> Unit, Composer, Int) -> Unit
    internal val lambda_4 =
        composableLambdaInstance(
            1705782964,
            false,
            PagingLazyColumnRefreshingSecondLambda
        ) as (Composer, Int) -> Unit
    /**
     * Error-shaped slots are typed (Throwable, reload, Composer, Int). The first-load variants
     * ignore the Throwable and pass only reload on to DefaultFirstLoadErrorContent.
     */
    internal val lambda_5 =
        composableLambdaInstance(
            -290973547,
            false,
            PagingLazyColumnFirstLoadErrorSecondLambda
        ) as (Throwable, () -> Unit, Composer, Int) -> Unit
    internal val lambda_6 =
        composableLambdaInstance(
            -1572110274,
            false,
            PagingLazyColumnEmptyListSecondLambda
        ) as (Composer, Int) -> Unit
    internal val lambda_7 =
        composableLambdaInstance(
            1158524654,
            false,
            PagingLazyColumnLoadingSecondLambda
        ) as (Composer, Int) -> Unit
    internal val lambda_8 =
        composableLambdaInstance(
            973527810,
            false,
            PagingLazyColumnNoMoreSecondLambda
        ) as (Composer, Int) -> Unit
    internal val lambda_9 =
        composableLambdaInstance(
            -1451845852,
            false,
            PagingLazyColumnErrorSecondLambda
        ) as (Throwable, () -> Unit, Composer, Int) -> Unit
    internal val lambda_10 =
        composableLambdaInstance(-732067917, false, PagingLazyColumnRefreshingLambda) as (Composer, Int) -> Unit
    internal val lambda_11 =
        composableLambdaInstance(
            -1292596268,
            false,
            PagingLazyColumnFirstLoadErrorLambda
        ) as (Throwable, () -> Unit, Composer, Int) -> Unit
    internal val lambda_12 =
        composableLambdaInstance(1650266045, false, PagingLazyColumnEmptyListLambda) as (Composer, Int) -> Unit
}
