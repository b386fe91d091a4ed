/*
 * Base for binders that create and fill view holders for one item type in a binder adapter.
 * Subclasses must implement holder creation and binding. The other hooks, for payload updates,
 * attach and detach, clicks and recycle failure, do nothing or return false by default.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class ItemBinder<T, VH : BaseViewHolder>() {
    /**
     * Holds view ids for child clicks. The list is built on first access without locking, so it
     * must be touched from one thread only.
     */
    private val childClickIdsStore by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }
    private val childLongClickIdsStore by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }
    private var _context: Context? = null
    val childClickIds: ArrayList<Int>
        get() = childClickIdsStore
    val childLongClickIds: ArrayList<Int>
        get() = childLongClickIdsStore
    val context: Context
        get() {
            // Throws until attachContext has been given a non-null context, for example when read
            // before onCreateViewHolder.
            return _context
                ?: throw IllegalStateException(
                    "This $this has not been attached to BaseBinderAdapter yet.\n" +
                            "                    You should not call the method before onCreateViewHolder()."
                )
        }

    abstract fun convert(holder: VH, data: T)
    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH


    open fun convertPayloads(holder: VH, data: T, payloads: List<Any>) {}

    open fun onViewAttached(holder: VH) {}
    open fun onViewDetached(holder: VH) {}

    open fun onChildClick(holder: VH, view: View, data: T , position: Int): Boolean {
        return false
    }
    open fun onChildLongClick(holder: VH, view: View, data: T, position: Int): Boolean {
        return false
    }
    open fun onItemClick(holder: VH, view: View, data: T, position: Int) {}
    open fun onItemLongClick(holder: VH, view: View, data: T, position: Int) {}

    /**
     * Passing null detaches the binder again, so context throws once more.
     */
    fun attachContext(context: Context?) {
        _context = context
    }

    open fun onFailedToRecycle(holder: VH): Boolean {
        return false
    }

}
