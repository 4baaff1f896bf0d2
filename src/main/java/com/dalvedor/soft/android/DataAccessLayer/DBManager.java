/*
 * Gives app code access to the shared database. Raw SQL goes straight to SQLiteManager, while
 * entity queries and batch inserts go through a greenDAO session built over that same database
 * with the app's own DaoMaster. The constructors keep no state, and the session is static and
 * shared by every instance.
 */
package com.dalvedor.soft.android.DataAccessLayer;

import android.content.Context;
import android.database.Cursor;

import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.soft.android.DataModel.Entity.DaoMaster;
import com.dalvedor.soft.android.DataModel.Entity.DaoSession;

import org.greenrobot.greendao.database.Database;

import java.util.List;

/**
 * 本地数据库访问：库由 SQLiteManager 在应用启动时打开，这里只转交；会话另外带上 app 自己的表
 */
public class DBManager {

    private static DaoSession appSession;

    public DBManager() {
    }

    public DBManager(Context context) {
    }

    /**
     * The session over SQLiteManager's open database, with the app's DAOs beside module.sdk's. It is
     * built again when SQLiteManager has opened another database (another account).
     */
    public DaoSession getDaoSession() {
        synchronized (DBManager.class) {
            Database db = SQLiteManager.getDaoSession().getDatabase();
            // The lock makes the check and the replacement one step for callers on different
            // threads; the database is compared by identity.
            if (appSession == null || appSession.getDatabase() != db) {
                appSession = new DaoMaster(db).newSession();
            }
            return appSession;
        }
    }

    public <T> List<T> queryRaw(Class<T> entityClass, String conditions) {
        return getDaoSession().queryRaw(entityClass, conditions);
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
        // runInTx wraps the loop in one transaction, so if one insert throws, none are kept; an
        // empty list writes nothing.
        getDaoSession().runInTx(() -> {
            for (T entity : entities) {
                getDaoSession().insertOrReplace(entity);
            }
        });
    }
}
