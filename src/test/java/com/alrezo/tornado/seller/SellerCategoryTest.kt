/*
 * Robolectric tests drive the goods category picker and the add-category dialog against the shared
 * local stub backend from SellerScreensTest. Before each test the app is pointed at the stub and
 * the stub's recorded requests and canned replies are cleared. Each test then sets the replies it
 * needs, shows a fragment in a bare FragmentActivity, and idles the main looper through Start.idle
 * until views appear or ten seconds pass. The assertions read the row texts and selected flags of
 * the lists, which parent id each list request carried, and the dialog's title and pager page.
 */
package com.alrezo.tornado.seller

import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.GoodsSystemModel
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.seller.SellerScreensTest.Backend
import com.alrezo.tornado.start.Start
import com.alrezo.tornado.ui.dialog.AddGoodsCustomFragment
import com.alrezo.tornado.ui.main.mine.seller.releaseCommodity.category.CategoryDialogFragment
import com.alrezo.tornado.ui.main.mine.seller.releaseCommodity.category.CategoryFragment
import com.alrezo.tornado.uiv2.FengViewModel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The goods category picker of the release screen: the dialog's two steps and its list's selection rules; the add-category dialog. */
@RunWith(RobolectricTestRunner::class)
class SellerCategoryTest {

    /**
     * Two first-level categories with ids 5 and 7; the same text serves as a stub reply and,
     * parsed by Gson, as the model handed straight to CategoryFragment.
     */
    private val categories = """{"result":"success","content":[{"typeID":5,"name":"Fruit"},{"typeID":7,"name":"Vegetables"}]}"""

    @Before
    fun pointAtTheTestBackend() {
        System.setProperty("start.baseUrl", "http://localhost:${Backend.port}/app/")
        System.setProperty("start.apiUrl", "http://localhost:${Backend.port}")
        Start.pointAtThisMachine()
        // Backend is shared by every test class, so both maps are emptied to keep one test's
        // requests and replies out of the next test's assertions.
        Backend.requests.clear()
        Backend.replies.clear()
    }

    @Test
    fun theCategoryDialogListsTheFirstLevelMarksTheGivenOneAndMovesTheMarkOnATap() {
        Backend.replies["/app/merchant/getGoodsTypeByParent.do"] = categories
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // With 7 as the given id, the list is expected to be requested with parent=7 and to mark
        // the second row, the one whose typeID is 7.
        val dialog = CategoryDialogFragment.newInstance(true, 7, 0)
        dialog.show(activity.supportFragmentManager, "category")
        val list = waitForRows(dialog)
        assertTrue(Backend.requests.toString(), Backend.requests.any { it.contains("parent=7") })
        assertEquals(listOf("Fruit", "Vegetables"), names(list))
        assertEquals(listOf(false, true), marks(list))

        // Tapping position 0 moves the single mark, so the marks go from [false, true] to [true,
        // false].
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Start.idle()
        assertEquals(listOf(true, false), marks(list))

        // on the first step the right button cancels
        dialog.requireView().findViewById<TextView>(R.id.button_cancel)!!.performClick()
        Start.idle()
        // The cancel tap must remove the dialog, so its tag no longer resolves in the fragment
        // manager.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("category") == null)
    }

    @Test
    fun aSecondLevelListMarksItsOwnIdAndAnUnknownIdLeavesTheFirstRowMarked() {
        val model = Gson().fromJson(categories, GoodsSystemModel::class.java)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A false first argument makes the third argument (7) the marked id; with true, the second
        // argument (99) is looked up, and since no row has it the first row stays marked.
        val child = CategoryFragment.newInstance(false, 5, 7, model)
        val unknown = CategoryFragment.newInstance(true, 99, 0, model)
        // Both lists are added in one transaction committed synchronously, so their views exist
        // before the marks are read.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, child).add(android.R.id.content, unknown).commitNow()
        Start.idle()
        assertEquals(listOf(false, true), marks(child.requireView() as RecyclerView))
        assertEquals(listOf(true, false), marks(unknown.requireView() as RecyclerView))

        // the host moves the mark by id; an id not in the list leaves it where it is
        child.setCategoryTypeId(5)
        // After 5 moves the mark to Fruit, 42 matches no row, so Fruit stays marked and the marks
        // read [true, false].
        child.setCategoryTypeId(42)
        Start.idle()
        assertEquals(listOf(true, false), marks(child.requireView() as RecyclerView))
    }

    @Test
    fun nextOnTheFirstStepOpensTheSecondStepWithThePickedCategorysChildren() {
        Backend.replies["/app/merchant/getGoodsTypeByParent.do"] = categories
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = CategoryDialogFragment.newInstance(true, 7, 0)
        dialog.show(activity.supportFragmentManager, "category")
        // Fruit, id 5, is picked so the next step should ask for parent=5.
        waitForRows(dialog).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Start.idle()

        // the children of Fruit (5) come from the same list address, asked with parent=5
        Backend.replies["/app/merchant/getGoodsTypeByParent.do"] =
            """{"result":"success","content":[{"typeID":51,"name":"Apples"},{"typeID":52,"name":"Pears"}]}"""
        // The reply is swapped before tapping next, so only the second request receives the
        // children.
        dialog.requireView().findViewById<TextView>(R.id.button_next)!!.performClick()
        Start.idle()
        val end = System.currentTimeMillis() + 10_000
        // The pager keeps a list for each step, so every RecyclerView in the dialog is searched
        // rather than the first one waitForRows would find.
        while (lists(dialog.requireView()).none { names(it) == listOf("Apples", "Pears") }) {
            check(System.currentTimeMillis() < end) { "timed out; requests: ${Backend.requests}" }
            Start.idle()
        }
        // The children request is the most recent one and must carry the picked id.
        assertTrue(Backend.requests.toString(), Backend.requests.last().contains("parent=5"))
        // The title must switch to the second-step text.
        assertEquals("行业二级分类", dialog.requireView().findViewById<TextView>(R.id.title)!!.text.toString())
        // the pager shows the children's page, not the first step's
        assertEquals(1, dialog.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager)!!.currentItem)
    }

    @Test
    fun aSubCategoryDialogMadeAgainAfterATurnStillAddsUnderItsParent() {
        // A user with userID 7 and merchantID 5 is placed on FengViewModel before the dialog is
        // made.
        FengViewModel.userBean = UserBean.Content().apply { userID = 7; merchantID = 5 }
        Backend.replies["/app/goods/addMType.do"] = """{"result":"success"}"""
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // The dialog is built with false and "11"; the final assertion needs "11" to reach the
        // request as the parent.
        AddGoodsCustomFragment(false, "11").show(host.get().supportFragmentManager, "addGoodsCustomFragment")
        Start.idle()
        // turned with the dialog open: the system makes the dialog again from its class alone
        host.recreate()
        Start.idle()
        // The dialog is looked up again because the instance shown earlier belonged to the
        // destroyed activity.
        val dialog = host.get().supportFragmentManager.findFragmentByTag("addGoodsCustomFragment") as DialogFragment
        dialog.requireView().findViewById<EditText>(R.id.namees)!!.setText("Pears")
        dialog.requireView().findViewById<android.view.View>(R.id.enter)!!.performClick()
        val end = System.currentTimeMillis() + 10_000
        // The add request is sent asynchronously, so the looper is idled until the stub has
        // recorded it.
        while (Backend.requests.none { "addMType.do" in it }) {
            check(System.currentTimeMillis() < end) { "timed out; requests: ${Backend.requests}" }
            Start.idle()
        }
        val sent = Backend.requests.first { "addMType.do" in it }
        // parent=11 shows the constructor argument survived the restore, and name=Pears shows the
        // typed text was sent.
        assertTrue(sent, "parent=11" in sent && "name=Pears" in sent)
    }

    /**
     * Depth-first walk that returns every RecyclerView under the view, in child order.
     */
    private fun lists(view: android.view.View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Polls until the dialog has a view and its list has at least one child view; the view is null
     * until the fragment has created it.
     */
    private fun waitForRows(dialog: CategoryDialogFragment): RecyclerView {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            val list = dialog.view?.findViewById<RecyclerView>(R.id.recycler_view)
            if (list != null && list.childCount > 0) return list
            check(System.currentTimeMillis() < end) { "timed out; requests: ${Backend.requests}" }
            Start.idle()
        }
    }

    private fun rows(list: RecyclerView): List<TextView> {
        // A forced measure and a 1000 by 2000 layout give every row a view holder; without it
        // findViewHolderForAdapterPosition returns null for rows never laid out, and each row view
        // is cast to TextView.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView as TextView }
    }

    private fun names(list: RecyclerView) = rows(list).map { it.text.toString() }

    /**
     * A row's selected flag is the mark these tests compare.
     */
    private fun marks(list: RecyclerView) = rows(list).map { it.isSelected }
}
