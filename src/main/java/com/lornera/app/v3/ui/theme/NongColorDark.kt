/*
 * Fixed dark-theme palette of Compose colors, one for each Material color role name. Every value
 * is a 0xAARRGGBB literal whose alpha byte is FF, so each color is fully opaque.
 */
package com.lornera.app.v3.ui.theme

import androidx.compose.ui.graphics.Color

object NongColorDark {
    /**
     * Background and Surface share one value, and OnBackground and OnSurface share another, so the
     * two areas look the same in this palette.
     */
    public val Background: Color = Color(0xFF11140E)
    public val Error: Color = Color(0xFFFFB4AB)
    public val ErrorContainer: Color = Color(0xFF93000A)
    public val OnBackground: Color = Color(0xFFF5F5F5)
    public val OnError: Color = Color(0xFF690005)
    public val OnErrorContainer: Color = Color(0xFFFFB4AB)
    public val OnPrimary: Color = Color(0xFF113800)
    public val OnPrimaryContainer: Color = Color(0xFF205106)
    public val OnSecondary: Color = Color(0xFF283420)
    public val OnSecondaryContainer: Color = Color(0xFFD9E7CB)
    public val OnSurface: Color = Color(0xFFF5F5F5)
    public val OnTertiary: Color = Color(0xFF003738)
    public val OnTertiaryContainer: Color = Color(0xFFBBEBEC)
    /**
     * Primary and PrimaryContainer match the light palette exactly, and Tertiary repeats the
     * PrimaryContainer value.
     */
    public val Primary: Color = Color(0xFF6BC729)
    public val PrimaryContainer: Color = Color(0xFFB7E44F)
    public val Secondary: Color = Color(0xFFBDCBB0)
    public val SecondaryContainer: Color = Color(0xFF3E4A35)
    public val Surface: Color = Color(0xFF11140E)
    public val Tertiary: Color = Color(0xFFB7E44F)
    public val TertiaryContainer: Color = Color(0xFF1E4E4E)
}
