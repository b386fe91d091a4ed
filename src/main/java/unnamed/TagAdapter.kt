/*
 * Keeps its own copy of the items and shows each one as a padded, rounded TextView, reusing a
 * recycled TextView when given one. A tap calls the single listener with the position bound when
 * the view was last filled.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.frkjwys.fulltimeweather.R

/** The tags of a FlowTagLayout: one rounded label per item; a tap reports the item's position. */
class TagAdapter<T>(private val context: Context) : BaseAdapter() {
    private val items = ArrayList<T>()
    private var listener: ((Int) -> Unit)? = null

    /**
     * Copies the list, so later changes to the caller's list only show after setData runs again.
     */
    fun setData(data: List<T>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun setOnTagClickListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): T = items[position]

    /**
     * The position serves as the id.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Density turns dp values into pixels.
        val density = context.resources.displayMetrics.density
        // Padding, background, colour and margins are set only on a newly made view; a reused view
        // already has them.
        val view = (convertView as? TextView) ?: TextView(context).apply {
            // 12 dp across and 6 dp down; at density 3 that gives 36 px and 18 px.
            val h = (12 * density).toInt()
            val v = (6 * density).toInt()
            setPadding(h, v, h, v)
            setBackgroundResource(R.drawable.bg_gray3_conner17)
            setTextColor(0xFF333333.toInt())
            // MarginLayoutParams lets the flow layout read 6 dp margins on every side.
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply { setMargins(v, v, v, v) }
        }
        view.text = items[position].toString()
        // The listener is bound again each time, so a reused view reports its current position.
        view.setOnClickListener { listener?.invoke(position) }
        return view
    }
}
