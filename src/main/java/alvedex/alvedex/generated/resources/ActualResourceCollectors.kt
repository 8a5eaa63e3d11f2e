/*
 * Provides the platform's actual versions of the Res extension properties that map resource names
 * to drawables, strings, string arrays, plurals and fonts. Each property delegates to its own
 * private Lazy, so the map is built on the first read and that same instance is returned on every
 * later read. Each map starts empty, and no code here adds entries.
 */
package alvedex.alvedex.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * The map is built with mutableMapOf but typed as a read-only Map, so callers cannot add entries
 * through this property.
 */
private val allDrawableResourcesDelegate: Lazy<Map<String, DrawableResource>> =
    lazy { mutableMapOf() }

@ExperimentalResourceApi
public actual val Res.allDrawableResources: Map<String, DrawableResource> by
    allDrawableResourcesDelegate

private val allStringResourcesDelegate: Lazy<Map<String, StringResource>> =
    lazy { mutableMapOf() }

@ExperimentalResourceApi
public actual val Res.allStringResources: Map<String, StringResource> by
    allStringResourcesDelegate

private val allStringArrayResourcesDelegate: Lazy<Map<String, StringArrayResource>> =
    lazy { mutableMapOf() }

@ExperimentalResourceApi
public actual val Res.allStringArrayResources: Map<String, StringArrayResource> by
    allStringArrayResourcesDelegate

private val allPluralStringResourcesDelegate: Lazy<Map<String, PluralStringResource>> =
    lazy { mutableMapOf() }

@ExperimentalResourceApi
public actual val Res.allPluralStringResources: Map<String, PluralStringResource> by
    allPluralStringResourcesDelegate

private val allFontResourcesDelegate: Lazy<Map<String, FontResource>> =
    lazy { mutableMapOf() }

@ExperimentalResourceApi
public actual val Res.allFontResources: Map<String, FontResource> by allFontResourcesDelegate
