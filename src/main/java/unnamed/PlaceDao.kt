/*
 * Room generates the bodies of these suspend queries over the Place table. Each returns a new
 * mutable list, which is empty when nothing matches. Results are ordered by id, or by level and
 * then id for the name searches.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Query
import com.jallenia.base.data.model.Place

/** Queries of the Place table (database/city.db); lat, lon and parentId are stored as text. */
@Dao
interface PlaceDao {
    /** Places whose centre lies within [accurancy] degrees of the point on both axes. */
    @Query("SELECT * FROM Place WHERE abs(lat - :latitude) <= :accurancy AND abs(lon - :longitude) <= :accurancy ORDER BY id")
    suspend fun findPlacesNearby(latitude: Double, longitude: Double, accurancy: Double): MutableList<Place>

    /**
     * Matches rows whose parentId equals the given number.
     */
    @Query("SELECT * FROM Place WHERE parentId = :parentId ORDER BY id")
    suspend fun findPlacesByParent(parentId: Int): MutableList<Place>

    /** Places whose name contains [name]. */
    @Query("SELECT * FROM Place WHERE name LIKE '%' || :name || '%' ORDER BY level, id")
    suspend fun findPlacesByName(name: String): MutableList<Place>

    /**
     * Matches names that begin with the prefix. A % or _ inside the argument still acts as a LIKE
     * wildcard.
     */
    @Query("SELECT * FROM Place WHERE name LIKE :prefix || '%' ORDER BY level, id")
    suspend fun findPlacesByPrefix(prefix: String): MutableList<Place>

    /**
     * Compares id with a text argument and returns every matching row as a list.
     */
    @Query("SELECT * FROM Place WHERE id = :code")
    suspend fun findPlacesByCode(code: String): MutableList<Place>

    @Query("SELECT * FROM Place WHERE level = :level ORDER BY id")
    suspend fun findPlacesByLevel(level: String): MutableList<Place>
}
