/*
 * Exposes the place queries as suspend functions that hand each call, with its arguments
 * unchanged, to the Place DAO. The DAO comes from the single PlaceDataBase instance.
 */
package com.jallenia.weather.ui.city.dao

import com.jallenia.base.data.model.Place

object PlaceRepository {
    /**
     * Both lazy properties delay opening the database until the first query.
     */
    private val database by lazy {
        PlaceDataBase.getDatabase()
    }
    private val dao by lazy {
        database.placeDao()
    }

    suspend fun findPlacesNearby(latitude: Double, longitude: Double, accurancy:Double): MutableList<Place> {
        return dao.findPlacesNearby(latitude, longitude, accurancy)
    }

    suspend fun findPlacesByParent(parentId: Int): MutableList<Place> {
        return dao.findPlacesByParent(parentId)
    }

    suspend fun findPlacesByName(name: String): MutableList<Place> {
        return dao.findPlacesByName(name)
    }

    suspend fun findPlacesByPrefix(prefix: String): MutableList<Place> {
        return dao.findPlacesByPrefix(prefix)
    }

    suspend fun findPlacesByCode(code: String): MutableList<Place> {
        return dao.findPlacesByCode(code)
    }
}
