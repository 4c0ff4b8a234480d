/*
 * Keeps chat users in one SQLite table whose primary key is the IM user id. Writes replace the
 * whole row for that id. Reads turn rows into EaseUser objects, and a missing nickname falls back
 * to the id. Every instance shares one lazily made open helper tied to the application context,
 * which creates the table on the database's first open.
 */
package com.cynezo.app.huanxin.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.Map;

/**
 * Local store of the chat users the app has met: IM user id, nickname and avatar, so that chats
 * can show names and pictures for user ids. Kept in the SQLite database "cynezo_users.db".
 */
public class UserDao {

    /**
     * The table name is used as it stands by the create statement and every query.
     */
    public static final String TABLE_NAME = "uers";
    public static final String COLUMN_NAME_ID = "username";
    public static final String COLUMN_NAME_NICK = "nick";
    public static final String COLUMN_NAME_AVATAR = "avatar";

    /**
     * The single shared helper, so all instances use one database connection pool.
     */
    private final DbOpenHelper dbHelper;

    public UserDao(Context context) {
        dbHelper = DbOpenHelper.getInstance(context);
    }

    /**
     * Saves the user's nickname and avatar, replacing what was stored for that id.
     */
    public void saveOrUpdateContact(String username, String nick, String avatar) {
        // A null id is skipped silently, since the id is the primary key.
        if (username == null) {
            return;
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME_ID, username);
        values.put(COLUMN_NAME_NICK, nick);
        values.put(COLUMN_NAME_AVATAR, avatar);
        // replace is INSERT OR REPLACE on the primary key, so the old row for this id is swapped
        // out whole. For example, saving ("u1", "Ann", null) over ("u1", "Ann", "a.png") leaves
        // the avatar null.
        db.replace(TABLE_NAME, null, values);
    }

    /**
     * The stored user with this id, or null.
     */
    public EaseUser getContact(String username) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The id is bound as a selection argument, not pasted into the SQL.
        Cursor cursor = db.query(TABLE_NAME, null, COLUMN_NAME_ID + " = ?", new String[]{username}, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                return readUser(cursor);
            }
            return null;
        } finally {
            // The cursor is closed in finally, even after the early return of a found user.
            cursor.close();
        }
    }

    /**
     * Every stored user, by id.
     */
    public Map<String, EaseUser> getContactList() {
        Map<String, EaseUser> users = new HashMap<String, EaseUser>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                EaseUser user = readUser(cursor);
                // Rows go into a HashMap by id, so the map keeps no row order.
                users.put(user.getUsername(), user);
            }
        } finally {
            cursor.close();
        }
        return users;
    }

    private EaseUser readUser(Cursor cursor) {
        EaseUser user = new EaseUser(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_ID)));
        String nick = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_NICK));
        // A null nickname shows the id, so a user "u7" with no nick appears as "u7".
        user.setNick(nick == null ? user.getUsername() : nick);
        user.setAvatar(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_AVATAR)));
        return user;
    }

    static class DbOpenHelper extends SQLiteOpenHelper {

        private static final int DATABASE_VERSION = 1;
        private static DbOpenHelper instance;

        private DbOpenHelper(Context context) {
            super(context, "cynezo_users.db", null, DATABASE_VERSION);
        }

        /**
         * Synchronized so that two threads cannot build two helpers. It holds the application
         * context, so no activity is kept alive by the static field.
         */
        static synchronized DbOpenHelper getInstance(Context context) {
            if (instance == null) {
                instance = new DbOpenHelper(context.getApplicationContext());
            }
            return instance;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Runs once, when the database file is first created.
            db.execSQL("CREATE TABLE " + TABLE_NAME + " (" + COLUMN_NAME_ID + " TEXT PRIMARY KEY, "
                    + COLUMN_NAME_NICK + " TEXT, " + COLUMN_NAME_AVATAR + " TEXT);");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
