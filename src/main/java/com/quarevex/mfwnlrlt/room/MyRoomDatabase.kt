package com.quarevex.mfwnlrlt.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.calendar.core.data.dao.RecordDao
import com.quarevex.mfwnlrlt.MyApplication
import com.quarevex.mfwnlrlt.bean.ChineseDateBean

//设置数据库表（数据表，类名） 数据库版本 exportSchema将数据库Schema导出
@Database(entities = [ChineseDateBean::class], version = 1, exportSchema = false)
abstract class MyRoomDatabase : RoomDatabase() {

    // 提供访问数据库的Dao
    abstract fun recordDao(): RecordDao

    companion object {
        // Volatile 多线程操作共享变量
        @Volatile
        private var INSTANCE: MyRoomDatabase? = null

        // 返回 Room 单例
        fun getDatabase(): MyRoomDatabase {
            // Read the volatile field once into a local, so the fast path needs no lock and
            // returns one consistent reference.
            val tempInstance = INSTANCE
            if (tempInstance != null) return tempInstance
            //同步代码块控制单例
            synchronized(this) {
                // A caller that waited for the lock takes the database that the first one built.
                INSTANCE?.let { return it }
                // Built on the application context, so the database does not hold on to any
                // activity.
                val instance = Room.databaseBuilder(
                    MyApplication.getInstance(),
                    MyRoomDatabase::class.java,
                    "question_database"
                ).fallbackToDestructiveMigration().build()

                // Publish before returning so later callers take the lock-free path above.
                INSTANCE = instance
                return instance
            }
        }
    }
}
