package com.dalvedor.soft.android.DataAccessLayer;

import android.content.Context;
import android.database.Cursor;

import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.DaoSession;

import java.util.List;

/**
 * 本地数据库访问：库由 SQLiteManager 在应用启动时打开，这里只转交
 */
public class DBManager {

    public DBManager() {
    }

    public DBManager(Context context) {
    }

    public DaoSession getDaoSession() {
        return SQLiteManager.getDaoSession();
    }

    public <T> List<T> queryRaw(Class<T> entityClass, String conditions) {
        return SQLiteManager.queryRaw(entityClass, conditions);
    }

    public Cursor query(String sql) {
        return SQLiteManager.rawQuery(sql);
    }

    public boolean execSQL(String sql) {
        return SQLiteManager.execSQL(sql);
    }

    public boolean execSQLList(List<String> sqls) {
        return SQLiteManager.execSQLList(sqls);
    }

    public <T> void insertOrReplace(List<T> entities) {
        getDaoSession().runInTx(() -> {
            for (T entity : entities) {
                getDaoSession().insertOrReplace(entity);
            }
        });
    }
}
