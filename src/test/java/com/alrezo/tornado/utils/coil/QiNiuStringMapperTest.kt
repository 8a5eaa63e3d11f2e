package com.alrezo.tornado.utils.coil

import android.app.Application
import android.net.Uri
import coil3.request.Options
import com.alrezo.tornado.utils.glide.QiNiuModelLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import java.io.InputStream
import com.bumptech.glide.load.Options as GlideOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QiNiuStringMapperTest {

    /**
     * The mapped value is compared as its string form.
     */
    private fun map(url: String) =
        QiNiuStringMapper().map(url, Options(RuntimeEnvironment.getApplication())).toString()

    @Test
    fun mediaHostsOtherThanImageAndDownloadAreServedFromTheImageHost() {
        // The host is replaced and the scheme raised to https, while the path and query are kept.
        assertEquals(
            "https://image2.media-cdn.example/a/b.jpg?x=1",
            map("http://img.media-cdn.example/a/b.jpg?x=1")
        )
        // A bare host with no path is rewritten too, and nothing is appended.
        assertEquals("https://image2.media-cdn.example", map("https://media-cdn.example"))
    }

    @Test
    fun imageAndDownloadHostsOtherHostsAndOtherSchemesStayAsTheyAre() {
        // Left unchanged are the image host, the download host, a foreign host, a non-http scheme
        // even on the media host, and a relative path.
        listOf(
            "https://image2.media-cdn.example/a.png",
            "https://download.media-cdn.example/app.apk",
            "https://other.example/a.png",
            "ftp://img.media-cdn.example/a.png",
            "/local/file.png"
        ).forEach { assertEquals(it, map(it)) }
    }

    @Test
    fun glideLoaderHandlesTheSameHosts() {
        // The wrapped loader accepts everything and loads nothing, so each handles() result below
        // comes from QiNiuModelLoader alone.
        val urls = object : ModelLoader<GlideUrl, InputStream> {
            override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: GlideOptions) = null
            override fun handles(model: GlideUrl) = true
        }
        val loader = QiNiuModelLoader(urls)
        // This matches the mapper: the loader handles only the hosts the mapper rewrites.
        assertTrue(loader.handles(Uri.parse("https://img.media-cdn.example/a.png")))
        assertFalse(loader.handles(Uri.parse("https://image2.media-cdn.example/a.png")))
        assertFalse(loader.handles(Uri.parse("https://download.media-cdn.example/a.png")))
        assertFalse(loader.handles(Uri.parse("https://other.example/a.png")))
    }
}
