/*
 * Picks one Material 3 color scheme and applies it to a Material 2 theme with a Material 3 theme
 * nested inside, so components from either library read matching colors. Two static schemes are
 * built once, and each call picks one of them or a dynamic scheme. Ripple presets with a uniform
 * half alpha are exposed for both libraries.
 */
package com.lornera.app.v3.ui.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RippleConfiguration
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.material3.MaterialTheme as MaterialTheme3
import androidx.compose.material3.RippleConfiguration as RippleConfiguration3

/**
 * Dark scheme built from the NongColorDark values. Roles not listed keep darkColorScheme's
 * defaults, and outline gets the same fixed color as in the light scheme.
 */
private val DarkColorScheme: ColorScheme = darkColorScheme(
    primary = NongColorDark.Primary,
    onPrimary = NongColorDark.OnPrimary,
    primaryContainer = NongColorDark.PrimaryContainer,
    onPrimaryContainer = NongColorDark.OnPrimaryContainer,

    secondary = NongColorDark.Secondary,
    onSecondary = NongColorDark.OnSecondary,
    secondaryContainer = NongColorDark.SecondaryContainer,
    onSecondaryContainer = NongColorDark.OnSecondaryContainer,

    tertiary = NongColorDark.Tertiary,
    onTertiary = NongColorDark.OnTertiary,
    tertiaryContainer = NongColorDark.TertiaryContainer,
    onTertiaryContainer = NongColorDark.OnTertiaryContainer,

    background = NongColorDark.Background,
    onBackground = NongColorDark.OnBackground,

    surface = NongColorDark.Surface,
    onSurface = NongColorDark.OnSurface,

    error = NongColorDark.Error,
    onError = NongColorDark.OnError,
    errorContainer = NongColorDark.ErrorContainer,
    onErrorContainer = NongColorDark.OnErrorContainer,

    outline = Color(0xFFEEEEEE),
)

/**
 * Light mirror of DarkColorScheme. It is also the fallback whenever dark support is off.
 */
private val LightColorScheme: ColorScheme = lightColorScheme(
    primary = NongColorLight.Primary,
    onPrimary = NongColorLight.OnPrimary,
    primaryContainer = NongColorLight.PrimaryContainer,
    onPrimaryContainer = NongColorLight.OnPrimaryContainer,

    secondary = NongColorLight.Secondary,
    onSecondary = NongColorLight.OnSecondary,
    secondaryContainer = NongColorLight.SecondaryContainer,
    onSecondaryContainer = NongColorLight.OnSecondaryContainer,

    tertiary = NongColorLight.Tertiary,
    onTertiary = NongColorLight.OnTertiary,
    tertiaryContainer = NongColorLight.TertiaryContainer,
    onTertiaryContainer = NongColorLight.OnTertiaryContainer,

    background = NongColorLight.Background,
    onBackground = NongColorLight.OnBackground,

    surface = NongColorLight.Surface,
    onSurface = NongColorLight.OnSurface,

    error = NongColorLight.Error,
    onError = NongColorLight.OnError,
    errorContainer = NongColorLight.ErrorContainer,
    onErrorContainer = NongColorLight.OnErrorContainer,

    outline = Color(0xFFEEEEEE),
)

/**
 * The M2 colors are a copy of the enclosing M2 colors. Primary, primaryVariant and secondary come
 * from the scheme's primary, secondary and tertiary, and background and surface are white in every
 * mode.
 */
@Composable
fun NongTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    // Dynamic color is available on Android 12+
    dynamicColor: Boolean = false,

    supportDark: Boolean = false,

    content: @Composable () -> Unit
) {
    val colorScheme = when {
        // This check comes first, so with supportDark false the result is light even when
        // darkTheme or dynamicColor is true.
        !supportDark -> LightColorScheme
        // Dynamic schemes need API 31 (Android 12). Below that, this branch is skipped and the
        // static dark or light scheme is used.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }
        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }

    // MaterialTheme
    MaterialTheme(
        colors = MaterialTheme.colors.copy(
            primary = colorScheme.primary,
            primaryVariant = colorScheme.secondary,
            secondary = colorScheme.tertiary,
            background = Color.White,
            surface = Color.White,
        ),
        typography = typographyM2(),
    ) {
        // MaterialTheme3
        MaterialTheme3(
            colorScheme = colorScheme,
            typography = typographyM3(),
            content = content,
        )
    }
}

/**
 * These presets are built once and shared. Each one uses rippleM2Simple's half alpha.
 */
val RippleRedM2: RippleConfiguration = rippleM2Simple(Color.Red)
val RippleOrangeM2: RippleConfiguration = rippleM2Simple(Color(0xFFFFA500))
/**
 * Material 3 counterparts of the presets above. Callers must also opt in to the experimental API.
 */
@ExperimentalMaterial3Api
val RippleRedM3: RippleConfiguration3 = rippleM3Simple(Color.Red)
@ExperimentalMaterial3Api
val RippleOrangeM3: RippleConfiguration3 = rippleM3Simple(Color(0xFFFFA500))

/**
 * All four RippleAlpha states (dragged, focused, hovered, pressed) get 0.5, so every interaction
 * shows the same ripple strength. The default Color.Unspecified leaves the color to the ripple's
 * own default.
 */
fun rippleM2Simple(color: Color = Color.Unspecified): RippleConfiguration {
    return RippleConfiguration(color, RippleAlpha(0.5f, 0.5f, 0.5f, 0.5f))
}
/**
 * Same as rippleM2Simple, but returns the Material 3 configuration type.
 */
@ExperimentalMaterial3Api
fun rippleM3Simple(color: Color = Color.Unspecified): RippleConfiguration3 {
    return RippleConfiguration3(color, RippleAlpha(0.5f, 0.5f, 0.5f, 0.5f))
}
