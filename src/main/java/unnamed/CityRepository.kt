/*
 * Suspend wrappers over the local place data. Most calls go through PlaceRepository, while the
 * level lookup reads the place DAO directly. The name search lists prefix hits before substring
 * hits and keeps the first copy of each id.
 */
package unnamed

import com.jallenia.base.base.BaseDao
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.data.model.Place
import com.jallenia.weather.ui.city.dao.PlaceDataBase
import com.jallenia.weather.ui.city.dao.PlaceRepository

/** The city screens' places, from the local city database (PlaceRepository). */
class CityRepository : BaseRepository<BaseDao>() {
    /**
     * The argument order flips here: lon comes first in this method, but PlaceRepository receives
     * lat first.
     */
    suspend fun getNearbyPlaces(lon: Double, lat: Double, accuracy: Double): MutableList<Place> =
        PlaceRepository.findPlacesNearby(lat, lon, accuracy)

    /** Names starting with [name] first, then the other names containing it. */
    suspend fun searchPlacesByName(name: String): List<Place> =
        (PlaceRepository.findPlacesByPrefix(name) + PlaceRepository.findPlacesByName(name)).distinctBy { it.id }

    suspend fun findPlacesByLevel(level: String): List<Place> =
        PlaceDataBase.getDatabase().placeDao().findPlacesByLevel(level)

    /** The places one level below the place [id]. */
    suspend fun findPlacesByParent(id: String): MutableList<Place> = PlaceRepository.findPlacesByParent(id.toInt())
}
