package com.lornera.app.v3.ui.theme

import androidx.compose.material.Typography
import androidx.compose.material3.Typography as Typography3

/** Text styles of the Material 2 theme: the library defaults. */
fun typographyM2(): Typography = Typography()

/** Text styles of the Material 3 theme: the library defaults. */
fun typographyM3(): Typography3 = Typography3()
