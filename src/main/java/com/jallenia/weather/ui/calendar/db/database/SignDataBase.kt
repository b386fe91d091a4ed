/*
 * Keeps one process-wide Room database of Sign entities and hands out its SignDao. Callers go
 * through getDatabase, which builds the database on first use and returns the same shared instance
 * after that. Room fills database_huangdaxian.db by copying database/huangdaxian.db from the app's
 * assets when that file does not exist yet.
 */
package com.jallenia.weather.ui.calendar.db.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.jallenia.base.data.model.Sign
import unnamed.SignDao

@Database(entities = [Sign::class], version = 1, exportSchema = false)
abstract class SignDataBase : RoomDatabase() {

    abstract fun getSignDao(): SignDao

    companion object {
        @Volatile
        private var instance: SignDataBase? = null

        fun getInstance(): SignDataBase? {
            return instance
        }

        fun setInstance(instance: SignDataBase?) {
            Companion.instance = instance
        }

        fun getDatabase(context: Context): SignDataBase? {
            if (getInstance() == null) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building a database.
                synchronized(SignDataBase::class.java) {
                    if (getInstance() == null) {
                        setInstance(
                            Room.databaseBuilder(
                                context,
                                SignDataBase::class.java,
                                "database_huangdaxian.db"
                            ) .createFromAsset("database/huangdaxian.db")
                                .build()
                        )
                    }
                }
            }
            return getInstance()
        }
    }
}
