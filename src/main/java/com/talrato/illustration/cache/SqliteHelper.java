/*
 * Gives the app one OrmLite helper for the user cache database. The application must call
 * setmContext before the first getInstance(). The helper then creates the UserCacheInfo table when
 * the database file is new, and it hands out a single cached DAO for that table.
 */
package com.talrato.illustration.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The database of cached chat users (UserCacheInfo); opened on first use with the context that
 * the application sets at start-up.
 */
public class SqliteHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "user_cache.db";
    private static final int DATABASE_VERSION = 1;

    /**
     * Holds the application context taken from whatever context is passed in, not the passed
     * context itself.
     */
    private static Context mContext;
    private static SqliteHelper instance;

    private Dao<UserCacheInfo, Integer> userDao;

    public static void setmContext(Context context) {
        mContext = context.getApplicationContext();
        // Dropping the instance means the next getInstance() builds a helper on the new context.
        instance = null;
    }

    /**
     * Synchronized so that two threads making the first call still share one helper.
     */
    public static synchronized SqliteHelper getInstance() {
        if (instance == null) {
            instance = new SqliteHelper(mContext);
        }
        return instance;
    }

    private SqliteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // onCreate cannot throw SQLException, so a failed table creation is rethrown
            // unchecked.
            TableUtils.createTable(connectionSource, UserCacheInfo.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }

    /**
     * The DAO is created on the first call and the same one is returned afterwards.
     */
    public synchronized Dao<UserCacheInfo, Integer> getUserDao() throws SQLException {
        if (userDao == null) {
            userDao = getDao(UserCacheInfo.class);
        }
        return userDao;
    }
}
