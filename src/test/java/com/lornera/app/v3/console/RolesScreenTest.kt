/*
 * Robolectric tests for RolesActivity, run against a ConsoleBackend that answers requests keyed by
 * "METHOD path" and records each request it receives. Each test sets the current user, starts the
 * activity with the role permission, then waits on the texts shown on screen. Interaction goes
 * through backend.click and Compose semantics actions on the field found by searchField. The tests
 * also set RolesViewModel state (showSearch, page, list) directly. An answer must be registered
 * before the step that sends its request: before setup for the first load, and before the IME
 * action for a search.
 */
package com.lornera.app.v3.console

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.http.model.api.console.RoleTree
import com.lornera.app.http.model.api.console.Role_wb
import com.lornera.app.v3.console.sys.base.account.role.RolesActivity
import com.lornera.app.v3.console.sys.base.account.role.RolesViewModel
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.uiv2.getFengViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** Accounts job: the roles (sys.base.account.role) show their names, and a role opens for editing against the tree that may be granted. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RolesScreenTest {

    @Test
    fun rolesShowTheirNamesAndARoleOpensForEditing() {
        // use closes the backend when the block ends, including when an assertion fails.
        ConsoleBackend().use { backend ->
            backend.answers["GET /console/roleTrees"] =
                """[{"id":2,"createtime":"t","updatetime":"t","valid":1,"tenantId":7,"role":{"id":2,"name":"Field manager","permissions":[{"id":"sys","name":"System"}]}}]"""
            // The edit screen requests this tree. The last assertion checks that the request was
            // made, since "System" also appears in the listed role's own permissions.
            backend.answers["GET /console/availableRoleTree"] = """{"id":1,"name":"Administrator","permissions":[{"id":"sys","name":"System"}]}"""
            // The user is set before the activity is built, so it is already in place for the
            // first load.
            getFengViewModel().userModel.value = UserBean.Content().apply { userID = 5 }
            val intent = RolesActivity.newIntent(RuntimeEnvironment.getApplication(), Permission(id = "sys.base.account.role", name = "角色管理"))
            val activity = Robolectric.buildActivity(RolesActivity::class.java, intent).setup().get()
            // The list arrives asynchronously, so each assertion follows a waitFor on the same
            // condition. The assertion message dumps every text on screen so a failure shows what
            // was rendered.
            backend.waitFor { "Field manager" in backend.texts(activity) }
            assertTrue(backend.texts(activity).toString(), "Field manager" in backend.texts(activity))

            backend.click(activity, "Field manager")
            backend.waitFor { "System" in backend.texts(activity) }
            val texts = backend.texts(activity)
            // The edit title is the prefix "编辑" joined to the permission name passed in the
            // intent.
            assertTrue(texts.toString(), "编辑角色管理" in texts && "System" in texts)
            assertTrue(backend.received.toString(), backend.received.any { it.startsWith("GET /console/availableRoleTree") })
        }
    }

    /** The search bar's text field on the activity's window. */
    private fun Activity.searchField(): SemanticsNode {
        // Collects every unmerged semantics node from every Compose root under the decor view,
        // depth first.
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        fun visit(view: View) {
            if (view is RootForTest) {
                // Measuring and laying out first brings the semantics tree up to date with the
                // latest state before it is read.
                view.measureAndLayoutForTest()
                walk(view.semanticsOwner.unmergedRootSemanticsNode)
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) visit(view.getChildAt(i))
        }
        visit(window.decorView)
        // The first node that accepts SetText is taken as the search field. first throws if the
        // search bar is not shown.
        return out.first { SemanticsActions.SetText in it.config }
    }

    @Test
    fun cancellingASearchThatFoundNoRoleShowsTheRolesAgain() {
        ConsoleBackend().use { backend ->
            backend.answers["GET /console/roleTrees"] =
                """[{"id":2,"createtime":"t","updatetime":"t","valid":1,"tenantId":7,"role":{"id":2,"name":"Field manager","permissions":[{"id":"sys","name":"System"}]}}]"""
            getFengViewModel().userModel.value = UserBean.Content().apply { userID = 5 }
            val intent = RolesActivity.newIntent(RuntimeEnvironment.getApplication(), Permission(id = "sys.base.account.role", name = "角色管理"))
            val activity = Robolectric.buildActivity(RolesActivity::class.java, intent).setup().get()
            backend.waitFor { "Field manager" in backend.texts(activity) }

            // the search icon opens the search bar (it sets showSearch); a keyword that matches no role empties the list
            ViewModelProvider(activity)[RolesViewModel::class.java].showSearch.value = true
            // The cancel label appearing means the search bar has been composed.
            backend.waitFor { "取消" in backend.texts(activity) }
            // Empty answer for the search request: it makes the search return no roles.
            backend.answers["GET /console/roleTrees"] = "[]"
            activity.searchField().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Nobody"))
            backend.texts(activity)
            // The IME action submits the keyword. The wait below requires both a request carrying
            // "Nobody" and the old row disappearing.
            activity.searchField().config[SemanticsActions.OnImeAction].action!!.invoke()
            backend.waitFor { backend.received.any { it.startsWith("GET /console/roleTrees") && "Nobody" in it } && "Field manager" !in backend.texts(activity) }
            assertTrue(backend.received.toString(), backend.received.any { it.startsWith("GET /console/roleTrees") && "Nobody" in it })

            // cancelling the search puts back the roles listed before it
            backend.click(activity, "取消")
            // The answer is still "[]" at this point, so "Field manager" can only come back from
            // the list kept before the search, not from a new request.
            backend.waitFor { "Field manager" in backend.texts(activity) }
            assertTrue(backend.texts(activity).toString(), "Field manager" in backend.texts(activity))
        }
    }

    @Test
    fun cancellingASearchGoesBackToThePageLoadedBeforeIt() {
        ConsoleBackend().use { backend ->
            backend.answers["GET /console/roleTrees"] =
                """[{"id":2,"createtime":"t","updatetime":"t","valid":1,"tenantId":7,"role":{"id":2,"name":"Field manager","permissions":[{"id":"sys","name":"System"}]}}]"""
            getFengViewModel().userModel.value = UserBean.Content().apply { userID = 5 }
            val intent = RolesActivity.newIntent(RuntimeEnvironment.getApplication(), Permission(id = "sys.base.account.role", name = "角色管理"))
            val activity = Robolectric.buildActivity(RolesActivity::class.java, intent).setup().get()
            backend.waitFor { "Field manager" in backend.texts(activity) }

            // as the list's load-more adds page 2: the page is raised, then its rows are added
            val roles = ViewModelProvider(activity)[RolesViewModel::class.java]
            // The page is raised before rows are appended, matching the order load-more uses. page
            // 2 is what cancelling must later restore.
            roles.page = 2
            // Appends role 3 to the rows already loaded; the new name is what the next wait looks
            // for.
            roles.list.value = roles.list.value!! + Role_wb(3, "t", "t", 1, 7, RoleTree(3, "Harvest crew"))
            backend.waitFor { "Harvest crew" in backend.texts(activity) }

            // a search shows its page 1
            roles.showSearch.value = true
            backend.waitFor { "取消" in backend.texts(activity) }
            activity.searchField().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Field"))
            backend.texts(activity)
            activity.searchField().config[SemanticsActions.OnImeAction].action!!.invoke()
            // "Harvest crew" exists only in the page-2 rows set by hand, so its disappearance
            // shows that the search results replaced them.
            backend.waitFor { backend.received.any { it.startsWith("GET /console/roleTrees") && "Field" in it } && "Harvest crew" !in backend.texts(activity) }
            // A search starts again from page 1.
            assertEquals(1, roles.page)

            // cancelling the search goes back to page 2, so paging goes on with page 3
            backend.click(activity, "取消")
            // Checked right after the click with no wait, so the page must already be back at 2
            // when click returns.
            assertEquals(2, roles.page)
        }
    }
}
