package app;

import android.database.sqlite.SQLiteDatabase;

public interface DbTable {

    /**
     * 获取表名
     *
     * @return 表名
     */
    String getTableName();

    /**
     * 建表
     * @param database 数据库
     */
    void createTable(SQLiteDatabase database);
}
