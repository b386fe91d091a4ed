/*
 * A generic BaseAdapter that holds its own copy of the list; each item's toString fills the tag
 * text of an inflated item_lunar_tag view.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.frkjwys.fulltimeweather.R

/** The 宜/忌 tags of a day for a FlowTagLayout: one tag view per item. */
class LunarDetailAdapter<T>(private val context: Context) : BaseAdapter() {
    private val data = ArrayList<T>()

    fun setData(list: List<T>) {
        data.clear()
        // The list is copied, so later changes by the caller do not reach the adapter.
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun getCount() = data.size
    override fun getItem(position: Int) = data[position]
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled view is reused, and only its text is replaced.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_lunar_tag, parent, false)
        view.findViewById<TextView>(R.id.tv_tag).text = data[position].toString()
        return view
    }
}
