/*
 * Collects small Android helpers. Loading dialogs are created lazily on first use and close
 * themselves when their lifecycle is destroyed. Toggle styling marks one child of a group as
 * selected and resets the rest, and click wiring lets a callback decide when to toggle. There are
 * also keyboard show and hide helpers for an EditText, a single-file zip and a directory-guarded
 * unzip. The toggle overloads pass from tag to view to id, and only the id versions do the
 * styling. The zip functions suspend and move all file work onto the IO dispatcher.
 */
package com.alrezo.tornado.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintHelper
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.lornera.myktx.compatColor
import com.alrezo.tornado.R
import com.alrezo.tornado.view.MyLoadingDialog
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Kotlin 扩展函数
 */


/**
 * Fragment 范围的使用
 * [caseOnCancel] 为 true 时, 取消弹窗会返回上一页
 */
fun Fragment.initLoadingDialog(caseOnCancel: Boolean = false): Lazy<MyLoadingDialog> = lazy {
    // Nothing runs until the lazy value is first read, and requireContext throws if the fragment
    // is not attached at that moment.
    val dialog = MyLoadingDialog(requireContext())
    if (caseOnCancel) {
        // A cancel listener fires when the dialog is cancelled, for example by back, but not on a
        // plain dismiss.
        dialog.setOnCancelListener { findNavController().navigateUp() }
    }
    // Tied to the view lifecycle, not the fragment's, so the dialog closes when the view is
    // destroyed even if the fragment lives on in the back stack. viewLifecycleOwner is read on
    // first access of the lazy value, so this must happen between onCreateView and onDestroyView.
    this@initLoadingDialog.viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroyView() {
            // Closing may throw once the window is gone; the failure is swallowed.
            runCatching {
                if (dialog.isShowing) dialog.closeDialog()
            }
        }
    })
    // lazy runs this block once, so every later access gets the same dialog and only one observer
    // is ever added.
    dialog
}

/**
 * [caseOnCancel] 为 true 时, 取消弹窗会关闭 Activity
 */
fun ComponentActivity.initLoadingDialog(caseOnCancel: Boolean = false): Lazy<MyLoadingDialog> = lazy {
    // The activity itself is the context, so unlike the fragment version there is no attachment
    // check.
    val dialog = MyLoadingDialog(this)
    if (caseOnCancel) {
        dialog.setOnCancelListener { finish() }
    }
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        // runCatching returns a Result, and .run {} turns it into Unit to match onDestroy's
        // signature.
        override fun onDestroy(owner: LifecycleOwner) = runCatching {
            if (dialog.isShowing) dialog.closeDialog()
        }.run {}
    })
    dialog
}

/**
 * If the fragment is detached, requireActivity throws and the block is quietly dropped.
 */
fun Fragment.runOnUiThread(block: () -> Unit) = kotlin.runCatching { requireActivity().runOnUiThread(block) }

/* --------------------------------- ToggleGroup ----------------------------------------------*/


/**
 * 点击后,对应的 [ViewGroup] 的具体子 View 的样式
 * 条件是:[ViewGroup] 的 child 全部都是 view, 而不是 viewGroup
 */
fun ViewGroup.toggleGroup(
    toggleChildTag: Any,
    toggleTextColor: Int = R.color.green_v5,
    unToggleTextColor: Int = R.color.grey,
    toggleBgColor: Int = R.color.green_v5_sub,
    unToggleBgColor: Int = R.color.carbon_white
) {
    // If no child has this tag, toggleChild is null and reading its id throws.
    val toggleChild = findViewWithTag<View>(toggleChildTag)
    // findViewWithTag searches the whole subtree, including this group, but the styling below
    // walks only direct children. A view found deeper therefore matches no direct child by id
    // unless ids repeat, and every child is reset.
    toggleGroup(toggleChild, toggleTextColor, unToggleTextColor, toggleBgColor, unToggleBgColor)
}

fun ViewGroup.toggleGroup(
    toggleChild: View,
    toggleTextColor: Int = R.color.green_v5,
    unToggleTextColor: Int = R.color.grey,
    toggleBgColor: Int = R.color.green_v5_sub,
    unToggleBgColor: Int = R.color.carbon_white
) {
    // Matching is by id, so children that share an id are styled alike. For example, toggling a
    // child that has no id set also styles every other id-less child as toggled.
    toggleGroup(toggleChild.id, toggleTextColor, unToggleTextColor, toggleBgColor, unToggleBgColor)
}

/**
 * The colour parameters are resource ids resolved through compatColor, not colour values.
 */
fun ViewGroup.toggleGroup(
    toggleChildId: Int,
    toggleTextColor: Int = R.color.green_v5,
    unToggleTextColor: Int = R.color.grey,
    toggleBgColor: Int = R.color.green_v5_sub,
    unToggleBgColor: Int = R.color.carbon_white
) {
    // Only direct children are styled; any child that is not a TextView gets only its background
    // changed.
    for (idx in 0 until childCount) {
        val curChild = getChildAt(idx)
        if (curChild.id == toggleChildId) {
            if (curChild is TextView) {
                curChild.setTextColor(context.compatColor(toggleTextColor))
            }
            curChild.setBackgroundColor(context.compatColor(toggleBgColor))
        } else {
            if (curChild is TextView) {
                curChild.setTextColor(context.compatColor(unToggleTextColor))
            }
            curChild.setBackgroundColor(context.compatColor(unToggleBgColor))
        }
    }
}


/**
 * 子 View 在 [ConstraintHelper] 的父布局中查找
 */
fun ConstraintHelper.toggleGroup(
    toggleChildTag: Any,
    toggleTextColor: Int = R.color.green_v5,
    unToggleTextColor: Int = R.color.grey,
    toggleBgColor: Int = R.color.green_v5_sub,
    unToggleBgColor: Int = R.color.carbon_white
) {
    // Assumes the helper sits directly inside a ViewGroup, which a ConstraintLayout child always
    // does.
    val toggleChild = (parent as ViewGroup).findViewWithTag<View>(toggleChildTag)
    // The lookup covers the whole parent subtree, but only views the helper references get styled.
    toggleGroup(toggleChild, toggleTextColor, unToggleTextColor, toggleBgColor, unToggleBgColor)
}

fun ConstraintHelper.toggleGroup(
    toggleChild: View,
    toggleTextColor: Int = R.color.green_v5,
    unToggleTextColor: Int = R.color.grey,
    toggleBgColor: Int = R.color.green_v5_sub,
    unToggleBgColor: Int = R.color.carbon_white
) {
    toggleGroup(toggleChild.id, toggleTextColor, unToggleTextColor, toggleBgColor, unToggleBgColor)
}

/**
 * 只处理 [ConstraintHelper.getReferencedIds] 引用的子 View
 */
fun ConstraintHelper.toggleGroup(
    toggleChildId: Int,
    toggleTextColor: Int = R.color.green_v5,
    unToggleTextColor: Int = R.color.grey,
    toggleBgColor: Int = R.color.green_v5_sub,
    unToggleBgColor: Int = R.color.carbon_white
) {
    // Referenced ids that are missing from the parent give null and throw when their id is read.
    referencedIds.map { (parent as ViewGroup).findViewById<View>(it)!! }.forEach { curChild ->
        if (curChild.id == toggleChildId) {
            if (curChild is TextView) {
                curChild.setTextColor(context.compatColor(toggleTextColor))
            }
            curChild.setBackgroundColor(context.compatColor(toggleBgColor))
        } else {
            if (curChild is TextView) {
                curChild.setTextColor(context.compatColor(unToggleTextColor))
            }
            // Views in the parent that the helper does not reference keep their styling as it was.
            curChild.setBackgroundColor(context.compatColor(unToggleBgColor))
        }
    }
}

/**
 * Listeners go on direct children only, and setOnClickListener replaces any click listener a child
 * already had. A block that returns true for a click makes that child the toggled one.
 */
fun ViewGroup.listenerChildClickAndToggleWithTag(block: (View) -> Boolean = { false }) {
    for (idx in 0 until childCount) {
        val curChild = getChildAt(idx)
        curChild.setOnClickListener {
            // The click callback decides whether to toggle; the default never toggles. Children
            // without tags pass a null tag.
            if (block(curChild)) toggleGroup(curChild.tag)
        }
    }
}


fun ViewGroup.listenerChildClickAndToggleWithId(block: (View) -> Boolean = { false }) {
    for (idx in 0 until childCount) {
        val curChild = getChildAt(idx)
        curChild.setOnClickListener {
            if (block(curChild)) toggleGroup(curChild.id)
        }
    }
}


/* --------------------------------- Views ----------------------------------------------*/

fun Snackbar.orangeStyle(): Snackbar = this.apply {
    // apply returns the same Snackbar, so the call can sit in a builder chain before show.
    setTextColor(context.compatColor(R.color.black_v1))
    setBackgroundTint(context.compatColor(R.color.carbon_orange_100))
    setActionTextColor(context.compatColor(R.color.carbon_orange_700))
}

fun EditText.requestImm() {
    // Focus comes first because the keyboard only attaches to a focused view.
    requestFocus()
    val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
    imm.showSoftInput(this, 1)
}

fun EditText.hideImm() {
    // Focus is cleared before hiding, so the field does not keep a cursor once the keyboard is
    // gone.
    clearFocus()
    val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // windowToken is null before the view is attached, and then nothing is hidden.
    imm.hideSoftInputFromWindow(windowToken, 0)
}


/* --------------------------------- Files ----------------------------------------------*/

/**
 * 将文件压缩为 [outputName], 默认与原文件同目录
 */
suspend fun File.zip(outputName: String = "$parent/$name.zip"): File {
    // Example: for /data/a/log.txt the default output is /data/a/log.txt.zip.
    val file = File(outputName)
    // FileOutputStream truncates any existing file at that path, so an earlier archive with the
    // same name is replaced.
    withContext(Dispatchers.IO) {
        // Closing the ZipOutputStream through use writes the archive's central directory and
        // closes the file stream as well.
        ZipOutputStream(FileOutputStream(file)).use {
            // Reads the whole source file into memory, so very large files cost their full size in
            // heap.
            val byteArray = this@zip.readBytes()
            // The entry name is the bare source file name, so unzipping restores that name in the
            // target folder.
            val entry = ZipEntry(this@zip.name)
            // The uncompressed size is set up front, so it must equal the bytes written below or
            // closeEntry fails.
            entry.size = byteArray.size.toLong()
            it.putNextEntry(entry)
            it.write(byteArray)
            it.closeEntry()
        }
    }
    // The returned file is the finished archive, because use has already closed it.
    return file
}

/**
 * 解压到压缩包所在目录, 已存在的条目不覆盖, 每个条目都会回调 [onItem]
 */
suspend fun File.unzip(onItem: (File) -> Unit) {
    withContext(Dispatchers.IO) {
        // Throws if the archive has no parent directory, for example a bare relative name.
        val baseDir: File = this@unzip.parentFile!!.canonicalFile
        // use closes the archive when iteration ends or throws.
        ZipFile(this@unzip).use { zip: ZipFile ->
            zip.entries().iterator().forEach {
                val entryName = it.name
                // resolve appends a relative entry name to the folder but returns an absolute
                // entry name unchanged. Both kinds are then checked by isInside, which makes the
                // path canonical first.
                val entryDestination: File = this@unzip.parentFile!!.resolve(entryName)
                // Entries whose resolved path falls outside the archive's directory are skipped
                // silently, so no callback fires for them.
                if (!entryDestination.isInside(baseDir)) {
                    return@forEach
                }
                // Existing files or folders are never overwritten, but onItem is still called, so
                // the caller sees every kept entry, old or new.
                if (entryDestination.exists()) {
                    onItem(entryDestination)
                } else {
                    if (it.isDirectory) {
                        // A directory entry only creates the folder; no data is written for it.
                        entryDestination.mkdirs()
                    } else {
                        // The parent folder is created first because archives may list a file
                        // before, or without, its directory entry.
                        entryDestination.parentFile!!.mkdirs()
                        // Each entry's input and output streams are closed before the next entry
                        // starts.
                        zip.getInputStream(it).use { input: InputStream ->
                            entryDestination.outputStream().use { output ->
                                input.copyTo(output)
                            }
                        }
                    }
                    onItem(entryDestination)
                }
            }
        }
    }
}

/**
 * baseDir must already be canonical, as unzip passes it, while the target is made canonical here.
 * trimEnd handles a root base: "/" becomes "" plus the separator, so every absolute path passes.
 */
private fun File.isInside(baseDir: File): Boolean {
    val target = canonicalFile
    // Canonical paths resolve ".." and symlinks, and the separator suffix keeps a sibling such as
    // "base2" from matching "base". Example: base "/a/b" accepts "/a/b/c" but rejects "/a/b2/c"
    // and "/a/b/../x".
    return target == baseDir || target.path.startsWith(baseDir.path.trimEnd(File.separatorChar) + File.separator)
}
