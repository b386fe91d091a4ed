/*
 * A Room query for Sign rows with a given id, run blocking rather than suspended.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Query
import com.jallenia.base.data.model.Sign

@Dao
interface SignDao {
    @Query("SELECT * FROM Sign WHERE id = :id")
    fun querySignById(id: Int): List<Sign>
}
