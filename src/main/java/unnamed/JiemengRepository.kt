/*
 * Reads the dream-dictionary Room database. Each suspend method moves its DAO call onto
 * Dispatchers.IO, and getKeywords blocks its caller until all keywords are read.
 */
package unnamed

import com.jallenia.base.data.model.JiemengClass
import com.jallenia.base.data.model.JiemengGroup
import com.jallenia.base.data.model.JiemengKeyword
import com.jallenia.weather.ui.city.dao.JiemengDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/** The dream dictionary (database/jiemeng.db). */
class JiemengRepository {
    /**
     * This is a getter, so the database is fetched from JiemengDataBase on every access rather
     * than stored.
     */
    private val db get() = JiemengDataBase.getDatabase()

    suspend fun getGroups(): List<JiemengGroup> = withContext(Dispatchers.IO) { db.groupDao().getAll() }

    suspend fun getClassesByGroupId(groupId: Int): List<JiemengClass> = withContext(Dispatchers.IO) { db.classDao().getByGroupId(groupId) }

    suspend fun getKeywordsByClassId(classId: Int): List<JiemengKeyword> = withContext(Dispatchers.IO) { db.keywordDao().getByClassId(classId) }

    /**
     * count caps the result through the DAO's LIMIT, in id order.
     */
    suspend fun getKeywordsByGroupId(groupId: Int, count: Int): List<JiemengKeyword> = withContext(Dispatchers.IO) { db.keywordDao().getByGroupId(groupId, count) }

    suspend fun getKeyword(id: Int): JiemengKeyword? = withContext(Dispatchers.IO) { db.keywordDao().getById(id) }

    /**
     * Matches text anywhere inside a keyword.
     */
    suspend fun searchKeywords(text: String): List<JiemengKeyword> = withContext(Dispatchers.IO) { db.keywordDao().search(text) }

    /**
     * Callable without an instance, but runBlocking parks the calling thread until the IO read
     * ends.
     */
    companion object {
        /** all keywords, read off the main thread (Room refuses it there) while the caller waits */
        fun getKeywords(): MutableList<JiemengKeyword> =
            runBlocking(Dispatchers.IO) { JiemengDataBase.getDatabase().keywordDao().getAll().toMutableList() }
    }
}
