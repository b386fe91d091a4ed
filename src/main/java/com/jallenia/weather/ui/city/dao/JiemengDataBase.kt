/*
 * Defines a Room database over group, class and keyword tables, with an app-wide single instance.
 * getDatabase() builds it at most once, under a class-level lock. On first creation Room copies
 * the bundled asset database/jiemeng.db into database_jiemeng.db. Callers then reach the three
 * tables through the abstract DAO getters.
 */
package com.jallenia.weather.ui.city.dao

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.jallenia.base.data.model.JiemengClass
import com.jallenia.base.data.model.JiemengGroup
import com.jallenia.base.data.model.JiemengKeyword
import com.jallenia.base.util.Utils
import unnamed.ClassDao
import unnamed.GroupDao
import unnamed.KeywordDao

@Database(
    entities = [JiemengGroup::class, JiemengClass::class, JiemengKeyword::class],
    version = 1,
    exportSchema = false
)
abstract class JiemengDataBase : RoomDatabase() {

    companion object {
        @Volatile
        private var instance: JiemengDataBase? = null
        fun getDatabase():JiemengDataBase{
            if (instance == null) {
                synchronized(JiemengDataBase::class.java) {
                    // The second null check stops a thread that waited on the lock from building a
                    // second instance after the first thread has assigned one.
                    if (instance == null) {
                        instance = Room.databaseBuilder(
                            Utils.getApp(),
                            JiemengDataBase::class.java,
                            "database_jiemeng.db"
                        ).createFromAsset("database/jiemeng.db")
                            .build()
                    }
                }
            }
            return instance!!
        }
    }

    abstract fun groupDao(): GroupDao

    abstract fun classDao(): ClassDao

    abstract fun keywordDao(): KeywordDao
}
