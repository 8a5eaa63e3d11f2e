// Stand-in for MetadataKotlinJsonAdapterFactory of MoshiX (dev.zacsweers.moshix.reflect, not served): the same
// job done by the served moshi-kotlin reflective KotlinJsonAdapterFactory.
package dev.zacsweers.moshix.reflect

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * MoshiX reads Kotlin metadata without kotlin-reflect; this stub needs kotlin-reflect at run time.
 */
class MetadataKotlinJsonAdapterFactory : JsonAdapter.Factory by KotlinJsonAdapterFactory()
