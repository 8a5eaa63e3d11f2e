// Stand-in for BRV, the RecyclerView helper library (com.drake.brv, not served): an adapter over a list of models
// whose view type is the layout registered for the model's class, with header models, bind/create/click/toggle
// callbacks, footer models, and dragging/swiping of ItemDrag/ItemSwipe models through an ItemTouchHelper.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drake.brv.item.ItemDrag
import com.drake.brv.item.ItemSwipe
import com.drake.brv.listener.OnHoverAttachListener
import java.util.Collections

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    var rv: RecyclerView? = null

    /** Layout for each model class (or interface); the block may pick the layout from the model. */
    val typePool = LinkedHashMap<Class<*>, Any.(Int) -> Int>()

    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private var onCreate: (BindingViewHolder.(viewType: Int) -> Unit)? = null
    private var onToggle: ((position: Int, toggleMode: Boolean, end: Boolean) -> Unit)? = null
    private val clickListeners = HashMap<Int, BindingViewHolder.(viewId: Int) -> Unit>()
    private val longClickListeners = HashMap<Int, BindingViewHolder.(viewId: Int) -> Unit>()

    var hoverEnabled = true
    @set:JvmName("assignOnHoverAttachListener")
    var onHoverAttachListener: OnHoverAttachListener? = null

    fun setOnHoverAttachListener(listener: OnHoverAttachListener) {
        onHoverAttachListener = listener
    }

    var itemTouchHelper: ItemTouchHelper? = ItemTouchHelper(DragSwipeCallback())
        set(value) {
            field?.attachToRecyclerView(null)
            field = value
            rv?.let { value?.attachToRecyclerView(it) }
        }

    var toggleMode = false
        private set

    private var _headers = mutableListOf<Any?>()
    var headers: List<Any?>
        get() = _headers
        set(value) {
            _headers = value.toMutableList()
            notifyDataSetChanged()
        }
    val headerCount: Int get() = _headers.size

    private val _footers = mutableListOf<Any?>()
    val footers: List<Any?> get() = _footers
    val footerCount: Int get() = _footers.size

    private var _data: MutableList<Any?>? = null
    var models: List<Any?>?
        get() = _data
        set(value) {
            _data = when (value) {
                null -> null
                is ArrayList -> value
                else -> value.toMutableList()
            }
            notifyDataSetChanged()
        }
    var mutable: MutableList<Any?>
        get() = _data ?: mutableListOf<Any?>().also { _data = it }
        set(value) {
            models = value
        }
    val modelCount: Int get() = _data?.size ?: 0

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        typePool[M::class.java] = { layout }
    }

    inline fun <reified M> addType(noinline block: M.(Int) -> Int) {
        @Suppress("UNCHECKED_CAST")
        typePool[M::class.java] = block as Any.(Int) -> Int
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) {
        onCreate = block
    }

    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) clickListeners[i] = block
    }

    fun onLongClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) longClickListeners[i] = block
    }

    fun onToggle(block: (position: Int, toggleMode: Boolean, end: Boolean) -> Unit) {
        onToggle = block
    }

    /** Switches toggle mode and tells onToggle for every row. */
    fun toggle(toggleMode: Boolean = !this.toggleMode) {
        if (toggleMode == this.toggleMode) return
        this.toggleMode = toggleMode
        val count = itemCount
        for (i in 0 until count) {
            onToggle?.invoke(i, toggleMode, i == count - 1)
        }
    }

    fun addModels(models: List<Any?>?, animation: Boolean = true, index: Int = -1) {
        if (models.isNullOrEmpty()) return
        val data = mutable
        val at = if (index < 0 || index > data.size) data.size else index
        data.addAll(at, models)
        if (animation) notifyItemRangeInserted(headerCount + at, models.size) else notifyDataSetChanged()
    }

    fun addHeader(model: Any?, index: Int = -1, animation: Boolean = false) {
        val at = if (index < 0 || index > _headers.size) _headers.size else index
        _headers.add(at, model)
        if (animation) notifyItemInserted(at) else notifyDataSetChanged()
    }

    fun addFooter(model: Any?) {
        _footers.add(model)
        notifyDataSetChanged()
    }

    fun clearFooter() {
        _footers.clear()
        notifyDataSetChanged()
    }

    /** Replaces the models (the stand-in redraws every row rather than only the changed ones). */
    fun setDifferModels(newModels: List<Any?>?) {
        models = newModels
    }

    fun isHeader(position: Int): Boolean = position < headerCount

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M {
        return if (position < headerCount) _headers[position] as M
        else if (position >= headerCount + modelCount) _footers[position - headerCount - modelCount] as M
        else _data!![position - headerCount] as M
    }

    private fun modelAt(position: Int): Any? =
        if (position < headerCount) _headers[position]
        else if (position >= headerCount + modelCount) _footers.getOrNull(position - headerCount - modelCount)
        else _data?.getOrNull(position - headerCount)

    override fun getItemCount(): Int = headerCount + modelCount + footerCount

    override fun getItemViewType(position: Int): Int {
        val model = modelAt(position) ?: throw NoSuchElementException("no model at $position")
        val block = typePool[model.javaClass] ?: typePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw NoSuchPropertyException("no layout registered for ${model.javaClass.name}")
        return model.block(position)
    }

    class NoSuchPropertyException(message: String) : RuntimeException(message)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        rv = recyclerView
        itemTouchHelper?.attachToRecyclerView(recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = BindingViewHolder(view)
        onCreate?.invoke(holder, viewType)
        // Clicks are not throttled in this stub, unlike BRV's onClick, which drops repeat clicks
        // within its clickThrottle window.
        for ((id, block) in clickListeners) {
            val target = if (id == View.NO_ID) view else view.findViewById<View>(id) ?: continue
            target.setOnClickListener { if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) holder.block(id) }
        }
        for ((id, block) in longClickListeners) {
            val target = if (id == View.NO_ID) view else view.findViewById<View>(id) ?: continue
            target.setOnLongClickListener {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) holder.block(id)
                true
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder._data = modelAt(position)
        onBind?.invoke(holder)
    }

    /** Moves ItemDrag models and removes swiped ItemSwipe models. */
    private inner class DragSwipeCallback : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            val model = (viewHolder as? BindingViewHolder)?._data
            val drag = (model as? ItemDrag)?.itemOrientationDrag ?: 0
            val swipe = (model as? ItemSwipe)?.itemOrientationSwipe ?: 0
            return makeMovementFlags(drag, swipe)
        }

        override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val from = source.bindingAdapterPosition - headerCount
            val to = target.bindingAdapterPosition - headerCount
            val data = _data ?: return false
            if (from !in data.indices || to !in data.indices) return false
            if ((target as? BindingViewHolder)?._data !is ItemDrag) return false
            Collections.swap(data, from, to)
            notifyItemMoved(source.bindingAdapterPosition, target.bindingAdapterPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            val position = viewHolder.bindingAdapterPosition - headerCount
            val data = _data ?: return
            if (position in data.indices) {
                data.removeAt(position)
                notifyItemRemoved(viewHolder.bindingAdapterPosition)
            }
        }
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val adapter: BindingAdapter get() = this@BindingAdapter
        var _data: Any? = null
            internal set
        var viewBinding: ViewBinding? = null

        val modelPosition: Int get() = layoutPosition - headerCount

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _data as M

        @Suppress("UNCHECKED_CAST")
        fun <M> getModelOrNull(): M? = _data as? M

        fun <V : View> findViewById(id: Int): V = itemView.findViewById<V>(id)!!

        fun <V : View> findView(id: Int): V = findViewById(id)

        @Suppress("UNCHECKED_CAST")
        inline fun <reified B : ViewBinding> getBinding(): B {
            val cached = viewBinding
            if (cached is B) return cached
            return (B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B).also { viewBinding = it }
        }

    }
}
