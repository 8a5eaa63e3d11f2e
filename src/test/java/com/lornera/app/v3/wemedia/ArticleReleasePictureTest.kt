package com.lornera.app.v3.wemedia

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.start.Start
import com.alrezo.tornado.uiv2.wemedia.ArticleReleaseActivity
import com.google.gson.Gson
import com.lornera.app.v3.wemedia.release.ArticleReleaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** Release editor job: an article's picture is drawn as a picture row, whose menu removes it from the article. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArticleReleasePictureTest {

    @Test
    fun aPicturesMenuRemovesItFromTheArticle() {
        // The parts have types 4, 2, 1, 2; removing the picture (type 1) must leave 4, 2, 2 in
        // that order.
        val article = Gson().fromJson(
            """{"detaisKeyID": 5, "userID": 7, "valid": 1, "xcAddressModels": [{"type": 4, "text": "Pear orchard"},
               {"type": 2, "text": "Spring pruning"}, {"type": 1, "videoImageURL": "http://localhost:1/pear.png"}, {"type": 2, "text": "After the bloom"}]}""",
            EinsteinContentListModel.ContentBean::class.java
        )
        // display frames come only as the clock moves: the open menu draws on every frame
        ShadowChoreographer.setPaused(true)
        // Paused frames mean the screen advances only when settleUntil moves the looper clock.
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), ArticleReleaseActivity::class.java).putExtra("article", article)
        val screen = Robolectric.buildActivity(ArticleReleaseActivity::class.java, intent).setup().get()
        // the picture is the one thing to tap that is no button and holds neither text, a text field nor a description
        val picture = settleUntil {
            // A missing Role leaves out buttons, and allTexts also looks at descendants, so rows
            // that show text are skipped.
            nodes(screen).firstOrNull { SemanticsActions.OnClick in it.config && SemanticsProperties.Role !in it.config && it.allTexts().isEmpty() }
        }
        assertTrue("the picture is not drawn as a picture row", picture != null)
        // The picture node carries OnClick itself, so no ancestor walk is needed here.
        picture!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The menu is drawn in a popup, which nodes() includes through Start.popupsOf.
        val remove = settleUntil { nodes(screen).firstOrNull { "删除" in it.texts() } }
        assertTrue("the picture's menu does not offer 删除", remove != null)
        generateSequence(remove) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        // A finder that never matches runs all 40 rounds, giving the removal time to settle before
        // the model is read.
        settleUntil { null }
        // viewModels on the activity returns the instance the screen already uses, not a new one.
        val model by screen.viewModels<ArticleReleaseViewModel>()
        assertEquals(listOf(4, 2, 2), model.addressList.value!!.map { it.type })
    }

    private fun <T> settleUntil(found: () -> T?): T? {
        repeat(40) {
            // Six 16 ms frame steps, about 96 ms, then a 20 ms real sleep for work done off the
            // main thread.
            repeat(6) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
            Thread.sleep(20)
            found()?.let { return it }
        }
        return null
    }

    /**
     * Editable text and content descriptions count as text, so text fields and described icons are
     * not taken for the picture.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun SemanticsNode.allTexts(): List<String> = texts() + children.flatMap { it.allTexts() }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** The Compose nodes of the screen and of the popups over it (the picture's menu). */
    private fun nodes(screen: Activity): List<SemanticsNode> =
        (listOf(screen.window.decorView) + Start.popupsOf(screen)).flatMap(::views).filterIsInstance<RootForTest>().flatMap { owner ->
            owner.measureAndLayoutForTest()
            generateSequence(listOf(owner.semanticsOwner.unmergedRootSemanticsNode)) { level ->
                level.flatMap { it.children }.takeIf { it.isNotEmpty() }
            }.flatten().toList()
        }
}
