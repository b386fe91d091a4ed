/*
 * Room queries over the JiemengClass table; the classes of one group come back sorted by id.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Query
import com.jallenia.base.data.model.JiemengClass

@Dao
interface ClassDao {
    @Query("SELECT * FROM JiemengClass WHERE groupId = :groupId ORDER BY id")
    fun getByGroupId(groupId: Int): List<JiemengClass>
}
