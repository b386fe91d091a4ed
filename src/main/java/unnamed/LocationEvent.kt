/*
 * Event data for the home pager: an optional location, a change state, and the id of a deleted
 * city page.
 */
package unnamed

import com.amap.api.location.AMapLocation

/**
 * A change of the user's cities, for the home pager: a new fix (location set), or, without one,
 * REFRESH (show the selected city), ADD (a page for the selected city) or DELETE (drop deleteId's page).
 */
class LocationEvent(
    val location: AMapLocation? = null,
    val currentState: CityChangeState = CityChangeState.REFRESH,
    val deleteId: Int = 0
)

enum class CityChangeState { REFRESH, ADD, DELETE }
