/*
 * Groups resource accessors under one nested object per resource kind and resolves raw file paths
 * under a single fixed resources directory.
 */
package alvedex.alvedex.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
  public object drawable

  public object string

  public object array

  public object plurals

  public object font

  /**
   * The path is appended directly after the trailing slash of the prefix, so it must be relative,
   * such as "files/a.txt".
   */
  @ExperimentalResourceApi
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/alvedex.alvedex.generated.resources/" + path)

  /**
   * Builds the same prefixed path as readBytes, so both name one file.
   */
  @ExperimentalResourceApi
  public fun getUri(path: String): String =
      getResourceUri("composeResources/alvedex.alvedex.generated.resources/" + path)
}
