/*
 * Wraps calendar lookups from the DAO and a key-value cache of LunarDate lists, and runs each call
 * on the IO dispatcher so that callers can suspend from the main thread. DAO queries pass straight
 * through. Cached lists are stored as Gson JSON under a key the caller picks, in the default MMKV
 * instance.
 */
package unnamed

import com.jallenia.base.base.BaseRepository
import com.jallenia.base.data.model.LunarDate
import com.jallenia.base.data.model.Sign
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CalendarRepository:BaseRepository<CalendarDao>() {

    suspend fun querySignById(id:Int):List<Sign> = withContext(Dispatchers.IO){
        mDao.querySignById(id)
    }


    /**
     * Returns null when nothing is stored under the key. Otherwise the stored JSON array is parsed
     * back into a list.
     */
    suspend fun getCachedDateListByM(key:String):List<LunarDate>? = withContext(Dispatchers.IO){
        val mmkv:MMKV = MMKV.defaultMMKV()
        val json = mmkv.decodeString(key)
        var dateList:List<LunarDate>? = null
        json?.let {
            dateList = Gson().fromJson(it, Array<LunarDate>::class.java).asList()
        }
        dateList
        }
        /**
         * Gives back the flag that MMKV's encode returns for the write.
         */
        suspend fun cacheDateListByM(key:String,dateList:List<LunarDate>):Boolean = withContext(Dispatchers.IO){
            val mmkv:MMKV = MMKV.defaultMMKV()
            mmkv.encode(key,Gson().toJson(dateList))
        }

    /**
     * 查询日期表
     */
    suspend fun queryDateByDay(yearValue:String,monthValue:String,dayValue:String):List<LunarDate> = withContext(Dispatchers.IO){
        mDao.queryDateByDay(yearValue,monthValue,dayValue)
    }

    /**
     * 查询日期表
     */
    suspend fun queryDateByIdNextArea(cur:Int,next:Int):List<LunarDate> = withContext(Dispatchers.IO){
        mDao.queryDateByIdNextArea(cur,next)
    }
}
