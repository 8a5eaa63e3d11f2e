package com.lornera.app.v3.helper

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.google.accompanist.drawablepainter.DrawablePainter
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.IIcon
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import coil3.ImageLoader
import coil3.compose.AsyncImagePainter

/** Coil image with the app's shared loader and no content description. */
@Composable
fun AsyncImage(
    model: Any?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    alignment: Alignment = Alignment.Center,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
    placeholder: Painter? = null,
    error: Painter? = placeholder,
    fallback: Painter? = error,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
    onError: ((AsyncImagePainter.State.Error) -> Unit)? = null,
    imageLoader: ImageLoader = singletonCoil,
    contentDescription: String? = null,
) {
    // Error falls back to placeholder and fallback to error, so one placeholder painter covers
    // loading, failure and a null model.
    coil3.compose.AsyncImage(
        model = model,
        contentDescription = contentDescription,
        imageLoader = imageLoader,
        modifier = modifier,
        placeholder = placeholder,
        error = error,
        fallback = fallback,
        onSuccess = onSuccess,
        onError = onError,
        contentScale = contentScale,
        alignment = alignment,
        alpha = alpha,
        colorFilter = colorFilter,
    )
}

/** Material 3 icon with the modifier second and the content description last and optional. */
@Composable
fun Icon(
    painter: Painter,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
    contentDescription: String? = null,
) = androidx.compose.material3.Icon(painter, contentDescription, modifier, tint)

/**
 * Vector overload; the painter comes from rememberVectorPainter, so it is reused across
 * recompositions for the same vector.
 */
@Composable
fun Icon(
    imageVector: ImageVector,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
    contentDescription: String? = null,
) = Icon(rememberVectorPainter(imageVector), modifier, tint, contentDescription)

/** Foundation image whose content description may be left out. */
@Composable
fun Image(
    painter: Painter,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null,
) = androidx.compose.foundation.Image(
    painter = painter,
    contentDescription = contentDescription,
    modifier = modifier,
    contentScale = contentScale,
    colorFilter = colorFilter
)

/**
 * Vector overload of Image, with the arguments forwarded in the same order as the painter
 * overload.
 */
@Composable
fun Image(
    imageVector: ImageVector,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null,
) = Image(rememberVectorPainter(imageVector), modifier, contentDescription, contentScale, colorFilter)

/** Painter of an Iconics font icon, drawn at the icon's own size. */
@Composable
fun iconicsDrawablePainterResource(icon: IIcon): Painter {
    // The drawable is built from the current context, so it follows that context's resources.
    val context = LocalContext.current
    // Without remember, a new IconicsDrawable and painter would be made on every recomposition;
    // keying on context and icon rebuilds them only when either changes.
    return remember(context, icon) { DrawablePainter(IconicsDrawable(context, icon)) }
}
