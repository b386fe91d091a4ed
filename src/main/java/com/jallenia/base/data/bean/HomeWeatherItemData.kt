/*
 * Maps a home list row's position to its adapter view type.
 */
package com.jallenia.base.data.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One row of the home page list. The item type follows the row's position: 0 top, 1/4/7 ad,
 * 2 hourly, 3 fifteen days, 5 forty days, 6 life indexes, 8 sun times.
 */
class HomeWeatherItemData : MultiItemEntity {
    var position: Int = 0
    /**
     * Position 5 gives TYPES[5] = 4, and any position outside 0..8 gives -1.
     */
    override val itemType: Int get() = TYPES.getOrElse(position) { -1 }

    private companion object {
        val TYPES = intArrayOf(0, 1, 2, 3, 1, 4, 5, 1, 6)
    }
}
