package unnamed

import com.jallenia.base.data.model.Place

/** The hot cities offered first on the add-city page (kept, so a selection mark stays on them). */
object PlaceCache {
    private val places by lazy {
        listOf(
            arrayOf("110100", "北京市", "116.405285", "39.904989", "110000", "北京市"),
            arrayOf("310100", "上海市", "121.472644", "31.231706", "310000", "上海市"),
            arrayOf("440100", "广州市", "113.280637", "23.125178", "440000", "广东省"),
            arrayOf("440300", "深圳市", "114.085947", "22.547", "440000", "广东省"),
            arrayOf("330100", "杭州市", "120.153576", "30.287459", "330000", "浙江省"),
            arrayOf("320100", "南京市", "118.767413", "32.041544", "320000", "江苏省"),
            arrayOf("420100", "武汉市", "114.298572", "30.584355", "420000", "湖北省"),
            arrayOf("510100", "成都市", "104.065735", "30.659462", "510000", "四川省"),
            arrayOf("500100", "重庆市", "106.504962", "29.533155", "500000", "重庆市"),
            arrayOf("120100", "天津市", "117.190182", "39.125596", "120000", "天津市"),
            arrayOf("610100", "西安市", "108.948024", "34.263161", "610000", "陕西省"),
            arrayOf("430100", "长沙市", "112.982279", "28.19409", "430000", "湖南省")
        ).map {
            Place().apply {
                id = it[0].toInt(); name = it[1]; level = "2"; lon = it[2]; lat = it[3]; parentId = it[4]; parentName = it[5]
            }
        }
    }

    fun allPlaces(): List<Place> = places
}
