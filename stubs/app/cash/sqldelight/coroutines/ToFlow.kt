// Stand-in for Query.toFlow() of SQLDelight's coroutines extensions (app.cash.sqldelight.coroutines; the served 2.1.0
// names it asFlow): a Flow that emits the query now and each time its results change.
package app.cash.sqldelight.coroutines

import app.cash.sqldelight.Query
import kotlinx.coroutines.flow.Flow

fun <T : Any> Query<T>.toFlow(): Flow<Query<T>> = asFlow()
