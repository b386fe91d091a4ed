/*
 * Room queries over JiemengKeyword; every list comes back ordered by id.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Query
import com.jallenia.base.data.model.JiemengKeyword

@Dao
interface KeywordDao {
    @Query("SELECT * FROM JiemengKeyword ORDER BY id")
    fun getAll(): List<JiemengKeyword>

    @Query("SELECT * FROM JiemengKeyword WHERE classId = :classId ORDER BY id")
    fun getByClassId(classId: Int): List<JiemengKeyword>

    /**
     * The subquery turns a group into the ids of its classes; e.g. count 10 returns the group's
     * first ten keywords by id.
     */
    @Query("SELECT * FROM JiemengKeyword WHERE classId IN (SELECT id FROM JiemengClass WHERE groupId = :groupId) ORDER BY id LIMIT :count")
    fun getByGroupId(groupId: Int, count: Int): List<JiemengKeyword>

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM JiemengKeyword WHERE id = :id")
    fun getById(id: Int): JiemengKeyword?

    @Query("SELECT * FROM JiemengKeyword WHERE keyword LIKE '%' || :text || '%' ORDER BY id")
    fun search(text: String): List<JiemengKeyword>
}
