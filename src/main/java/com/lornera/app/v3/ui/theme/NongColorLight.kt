/*
 * Light-theme palette with the same role names as the dark one. It mixes opaque 0xFF literals with
 * the Color.Black and Color.White constants, which it uses for Surface and every On role except
 * the container ones.
 */
package com.lornera.app.v3.ui.theme

import androidx.compose.ui.graphics.Color

object NongColorLight {
    /**
     * Background is an off-white literal while Surface is plain white, unlike the dark palette
     * where the two are equal.
     */
    public val Background: Color = Color(0xFFF5F5F5)
    public val Error: Color = Color(0xFFF61F1F)
    public val ErrorContainer: Color = Color(0xFFFFDAD6)
    public val OnBackground: Color = Color.Black
    public val OnError: Color = Color.White
    public val OnErrorContainer: Color = Color(0xFF410002)
    public val OnPrimary: Color = Color.White
    public val OnPrimaryContainer: Color = Color(0xFF042100)
    public val OnSecondary: Color = Color.White
    public val OnSecondaryContainer: Color = Color(0xFF131F0D)
    public val OnSurface: Color = Color.Black
    public val OnTertiary: Color = Color.White
    public val OnTertiaryContainer: Color = Color(0xFF002020)
    /**
     * Primary, PrimaryContainer and Tertiary carry the same values as in the dark palette, so
     * these accents do not change with the theme.
     */
    public val Primary: Color = Color(0xFF6BC729)
    public val PrimaryContainer: Color = Color(0xFFB7E44F)
    public val Secondary: Color = Color(0xFF55624C)
    public val SecondaryContainer: Color = Color(0xFFF3FAE4)
    public val Surface: Color = Color.White
    public val Tertiary: Color = Color(0xFFB7E44F)
    public val TertiaryContainer: Color = Color(0xFFBBEBEC)
}
