/*
 * Looks up places in the local city store, either by area code or near a position, and delegates
 * both queries to PlaceRepository.
 */
package unnamed

import com.jallenia.base.data.model.Place
import com.jallenia.weather.ui.city.dao.PlaceRepository

/** Places of the weather pages, from the local city database. */
class WeatherRepository {
    suspend fun searchPlaceById(areaId: Int): List<Place> = PlaceRepository.findPlacesByCode(areaId.toString())

    /**
     * Takes longitude first but passes latitude first to findPlacesNearby.
     */
    suspend fun queryNearbyPlaces(lon: Double, lat: Double, accuracy: Double): MutableList<Place> =
        PlaceRepository.findPlacesNearby(lat, lon, accuracy)
}
