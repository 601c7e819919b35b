/*
 * Room access to ChineseDateBean rows in the record_entity table: looking them up by exact dateStr
 * match, and inserting them.
 */
package app.calendar.core.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.quarevex.mfwnlrlt.bean.ChineseDateBean

@Dao
interface RecordDao {
    @Query("SELECT * FROM record_entity WHERE dateStr=(:dateStr)")
    fun queryByDate(dateStr : String): MutableList<ChineseDateBean>

    @Insert
    fun insert(recordEntity : ChineseDateBean)
}
