/*
 * A Room query that returns every JiemengGroup row sorted by id.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Query
import com.jallenia.base.data.model.JiemengGroup

@Dao
interface GroupDao {
    @Query("SELECT * FROM JiemengGroup ORDER BY id")
    fun getAll(): List<JiemengGroup>
}
