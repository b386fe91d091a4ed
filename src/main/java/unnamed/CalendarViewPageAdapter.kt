/*
 * Builds one seven-column RecyclerView grid for each month list in pages. Because getItemPosition
 * returns POSITION_NONE, setPages makes the pager rebuild every page. A tap reaches the select
 * listener with the page index, unless setRecycled(true) marks a drag in progress.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.jallenia.base.data.model.LunarDate
import com.jallenia.weather.ui.calendar.adapter.CalendarAdapter
import com.frkjwys.fulltimeweather.R

/** The calendar's month pages (previous, shown, next month): each a 7-column grid of day cells. */
class CalendarViewPageAdapter : PagerAdapter() {
    var pages: ArrayList<List<LunarDate>> = ArrayList()
        private set
    private var selectListener: SelectListener? = null
    /** true while the user drags between pages */
    private var recycled = false

    interface SelectListener {
        fun onSelect(index: Int, data: LunarDate)
    }

    fun setPages(pages: ArrayList<List<LunarDate>>) {
        this.pages = pages
        notifyDataSetChanged()
    }

    fun setSelectListener(listener: SelectListener) {
        selectListener = listener
    }

    fun setRecycled(recycled: Boolean) {
        this.recycled = recycled
    }

    override fun getCount() = pages.size

    /**
     * instantiateItem returns the grid itself, so an identity check is enough.
     */
    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun getItemPosition(obj: Any) = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val grid = RecyclerView(container.context)
        grid.layoutManager = GridLayoutManager(container.context, 7)
        // The month is copied into a mutable list, so a grid that is already built keeps its rows
        // until it is rebuilt.
        val adapter = CalendarAdapter(R.layout.item_calendar_day, pages[position].toMutableList())
        // position is captured separately for each grid, so the listener gets the page that grid
        // was built for.
        adapter.setOnItemClickListener { _, _, index ->
            if (!recycled) selectListener?.onSelect(position, adapter.data[index])
        }
        grid.adapter = adapter
        container.addView(grid)
        return grid
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Removes the grid that instantiateItem added.
        container.removeView(obj as View)
    }
}
