package com.alrezo.tornado.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import com.alrezo.tornado.utils.Constants
import com.alrezo.tornado.utils.FengSettings
import java.io.File
import kotlin.system.exitProcess

/**
 * Starts the program under Robolectric the way Android does: the application class from the manifest, then the
 * activity behind the MAIN/LAUNCHER filter (or the one that -Dstart.activity names, with -Dstart.extras=k=v,k=v as
 * string extras), taken through its lifecycle with the main looper idled. Activities that it starts are followed.
 * Prints the class of the activity in front and the texts on its screen (and on its dialogs), and writes
 * target/start-screen.png. The backend address is the app's own setting (FengSettings' build URL, as the settings
 * screen sets it), pointed at this machine: -Dstart.baseUrl and -Dstart.apiUrl.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        pointAtThisMachine()
        val named = System.getProperty("start.activity").orEmpty()
        val intent = if (named.isNotEmpty()) {
            Intent().setClassName(app, named).apply {
                System.getProperty("start.extras").orEmpty().split(',').filter { '=' in it }.forEach {
                    putExtra(it.substringBefore('='), it.substringAfter('='))
                }
            }
        } else {
            app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("no MAIN/LAUNCHER activity in the manifest")
        }
        var front = launch(intent)
        repeat(10) {
            val next = shadowOf(front).nextStartedActivity ?: shadowOf(app).nextStartedActivity ?: return@repeat
            if (next.component == null) return@repeat
            println("started: ${next.component!!.className}")
            front = launch(next)
        }
        println("front: ${front.javaClass.name}")
        val root = front.window.decorView
        texts(root).forEach { println("text: $it") }
        val dialogs = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        dialogs.forEach { dialog -> texts(dialog).forEach { println("dialog text: $it") } }
        screenshot(listOf(root) + dialogs, File(System.getProperty("start.png", "target/start-screen.png")))
    }

    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(cls, intent).setup()
        idle()
        return controller.get()
    }

    private fun texts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val out = mutableListOf<String>()
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is RootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode, out)
        if (view is ViewGroup) for (i in 0 until view.childCount) out += texts(view.getChildAt(i))
        return out
    }

    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.isNotBlank()) out += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.isNotBlank()) out += it.text }
        node.children.forEach { collect(it, out) }
    }

    /** Draws the activity's window, then the windows of its dialogs centred over it. */
    private fun screenshot(windows: List<View>, file: File) {
        val root = windows.first()
        val w = root.width.takeIf { it > 0 } ?: 1080
        val h = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows.forEach { view ->
            canvas.save()
            canvas.translate(((w - view.width) / 2f).coerceAtLeast(0f), ((h - view.height) / 2f).coerceAtLeast(0f))
            view.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.path}")
    }

    companion object {
        /** Points the app's backend setting (build URL type 2 with its own addresses) at this machine. */
        fun pointAtThisMachine() {
            FengSettings.buildUrlType = 2
            FengSettings.buildUrlDiyUrl = System.getProperty("start.baseUrl").orEmpty().ifEmpty { "http://localhost:8080/app/" }
            FengSettings.buildUrlDiyApiUrl = System.getProperty("start.apiUrl").orEmpty().ifEmpty { "http://localhost:8080" }
            Constants.BASE_URL = Constants.getBaseUrl()
        }

        /** Runs the main looper until background work that posts back to it has had its time. */
        fun idle() {
            repeat(20) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(25)
            }
            ShadowLooper.idleMainLooper()
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(Start::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
