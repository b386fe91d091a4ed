/*
 * Feeds a ViewPager2 from a caller-supplied list of already-built Fragment instances and keeps a
 * parallel list holding each fragment's hashCode as its item id. getItemId and containsItem both
 * rely on that hash, and FragmentStateAdapter uses them to decide whether a page's fragment and
 * saved state still belong to the data set after a change. Every mutator edits the fragment list
 * and the id list together before it notifies the pager.
 */
package com.jallenia.weather.ui.weather.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class HomeFragmentPageAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private var fragments: MutableList<Fragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Only membership in this list is ever checked, so the order of ids need not follow the page
     * order.
     */
    private val fragmentIds = fragments.mapTo(mutableListOf()) { it.hashCode().toLong() } // 用于跟踪插入或移除的 Fragment

    fun setFragments(fragments: MutableList<Fragment>) {
        // The given list is held by reference, not copied, so changes the caller makes to it later
        // bypass fragmentIds.
        this.fragments = fragments
        // 更新 Fragment ID 列表
        fragmentIds.clear()
        fragments.forEach { fragmentIds.add(it.hashCode().toLong()) }
        notifyDataSetChanged() // 更新 ViewPager
    }

    fun clearFragments() {
        fragments.clear()
        fragmentIds.clear() // 清除 ID 列表
        notifyDataSetChanged() // 更新 ViewPager
    }

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
        fragmentIds.add(fragment.hashCode().toLong()) // 添加 Fragment ID
        // Appending leaves every earlier position untouched, so notifying only the new last index
        // is enough.
        notifyItemInserted(fragments.size - 1) // 只通知新插入的项
    }

    fun removeFragment(fragment: Fragment) {
        if (fragments.contains(fragment)) {
            val position = fragments.indexOf(fragment)
            fragments.removeAt(position)
            fragmentIds.remove(fragment.hashCode().toLong()) // 移除 Fragment ID
            notifyDataSetChanged() // 更新 ViewPager
        }
    }

    // 判断该标识的 Fragment 是否仍在列表中
    override fun containsItem(itemId: Long): Boolean {
        return fragmentIds.contains(itemId)
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    // 返回每个 Fragment 的唯一标识
    override fun getItemId(position: Int): Long {
        return fragments[position].hashCode().toLong()
    }

    // 添加新的 Fragment 到指定位置
    fun insertFragment(fragment: Fragment, position: Int) {
        fragments.add(position, fragment)
        fragmentIds.add(fragment.hashCode().toLong()) // 更新 Fragment ID 列表
        notifyDataSetChanged() // 更新 ViewPager
    }

    fun getFragments(): MutableList<Fragment> {
        return fragments
    }
}
