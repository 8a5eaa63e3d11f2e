/*
 * Sets up JsonPath for the app: asPathConf reads matched paths without throwing, and initJsonPath
 * replaces the global defaults with org.json providers and no options, so it has to run before
 * default-based parsing.
 */
package com.alrezo.tornado.utils

import com.jayway.jsonpath.Configuration
import com.jayway.jsonpath.Option
import com.jayway.jsonpath.spi.json.JsonOrgJsonProvider
import com.jayway.jsonpath.spi.json.JsonProvider
import com.jayway.jsonpath.spi.mapper.JsonOrgMappingProvider
import com.jayway.jsonpath.spi.mapper.MappingProvider
import java.util.EnumSet

/**
 * AS_PATH_LIST makes a read return the paths that matched instead of their values, and
 * SUPPRESS_EXCEPTIONS turns a failed lookup into an empty or null result.
 */
val asPathConf: Configuration =
    com.jayway.jsonpath.Configuration.builder().options(Option.AS_PATH_LIST, Option.SUPPRESS_EXCEPTIONS)
        .build()

fun initJsonPath() {
    Configuration.setDefaults(object : Configuration.Defaults {

        // Each is created once and returned on every call.
        val provider = JsonOrgJsonProvider()
        val mapping = JsonOrgMappingProvider()

        override fun jsonProvider(): JsonProvider {
            return provider
        }

        override fun options(): Set<Option> {
            return EnumSet.noneOf(Option::class.java)
        }

        override fun mappingProvider(): MappingProvider {
            return mapping
        }

    })
}
