/*
 * Defines a Room database with one Place table, reached through the lazily built single instance
 * from getDatabase(). On first creation Room fills database_city.db from the bundled asset
 * database/city.db. Callers then query it through placeDao().
 */
package com.jallenia.weather.ui.city.dao

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.jallenia.base.data.model.Place
import com.jallenia.base.util.Utils
import unnamed.PlaceDao

@Database(
    entities = [Place::class],
    version = 1,
    exportSchema = false
)
abstract class PlaceDataBase : RoomDatabase() {

    companion object {
        @Volatile
        private var instance: PlaceDataBase? = null
        fun getDatabase():PlaceDataBase{
            if (instance == null) {
                synchronized(PlaceDataBase::class.java) {
                    if (instance == null) {
                        instance = Room.databaseBuilder(
                            Utils.getApp(),
                            PlaceDataBase::class.java,
                            "database_city.db"
                        ).createFromAsset("database/city.db")
                            .build()
                    }
                }
            }
            // The non-null assertion only follows a block that assigns instance whenever it was
            // still null.
            return instance!!
        }
    }

    abstract fun placeDao(): PlaceDao
}
