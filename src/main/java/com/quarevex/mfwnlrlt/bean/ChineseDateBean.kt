package com.quarevex.mfwnlrlt.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 一天的黄历，由接口返回的 content 解析，按 dateStr（yyyy-MM-dd）缓存到本地
 */
@Entity(tableName = "record_entity")
class ChineseDateBean {
    /**
     * Left at 0, the id is treated by Room as unset on insert, and a new one is generated.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    /**
     * This entity puts no index or unique constraint on dateStr, so each insert adds a row even
     * for a date already stored.
     */
    var dateStr: String? = null
    var nyue: String? = null
    var nri: String? = null
    var ganzhinian: String? = null
    var ganzhiyue: String? = null
    var ganzhiri: String? = null
    var yi: String? = null
    var ji: String? = null
    var riwuxing: String? = null
    var liuyao: String? = null
    var xiangchong: String? = null
    var xingxiu: String? = null
    var nianwuxing: String? = null
    var yuewuxing: String? = null
    var taishen: String? = null
    var pengzu: String? = null
    var shiershen: String? = null
    var shengxiao: String? = null
    var jieqi: String? = null
}
