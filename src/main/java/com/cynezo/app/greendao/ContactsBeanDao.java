/*
 * Maps ContactsBean objects to rows of one SQLite table with three text columns, the user id being
 * the primary key. The DAO base class drives it: writes go through bindValues, which fills
 * statement slots 1 to 3 in column order, and reads go through readEntity, which takes the same
 * columns from a cursor starting at a given offset. DaoMaster creates and drops the table through
 * the static methods, and DaoSession builds the DAO with its own config.
 */
package com.cynezo.app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cynezo.app.other.bean.ContactsBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for the locally kept contacts (table "CONTACTS_BEAN"), keyed by the user id.
 */
public class ContactsBeanDao extends AbstractDao<ContactsBean, String> {

    public static final String TABLENAME = "CONTACTS_BEAN";

    /**
     * Properties of entity ContactsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column's ordinal; it must match the cursor offsets in
         * readEntity and, plus one, the bind slots in bindValues.
         */
        public final static Property Userid = new Property(0, String.class, "userid", true, "USERID");
        public final static Property Nickname = new Property(1, String.class, "nickname", false, "NICKNAME");
        public final static Property Avatar = new Property(2, String.class, "avatar", false, "AVATAR");
    }

    public ContactsBeanDao(DaoConfig config) {
        super(config);
    }

    public ContactsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "CONTACTS_BEAN"
        // (...), so calling it on an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACTS_BEAN\" (" +
                "\"USERID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"NICKNAME\" TEXT," +
                "\"AVATAR\" TEXT);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACTS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContactsBean entity) {
        // Clearing first matters because the statement is reused: a null field skips its bind, and
        // without the clear the slot would keep the previous entity's value instead of being NULL.
        stmt.clearBindings();
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(1, userid);
        }
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(2, nickname);
        }
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }
    }

    /**
     * Same binding as the method above, for the platform SQLiteStatement instead of the library's
     * DatabaseStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ContactsBean entity) {
        stmt.clearBindings();
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(1, userid);
        }
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(2, nickname);
        }
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the row, so offset 0 reads USERID; a NULL column gives a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ContactsBean readEntity(Cursor cursor, int offset) {
        ContactsBean entity = new ContactsBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ContactsBean entity, int offset) {
        // Columns are read at offset, offset+1 and offset+2; for example with offset 3 the user id
        // comes from cursor column 3 and the avatar from column 5.
        entity.setUserid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setNickname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAvatar(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final String updateKeyAfterInsert(ContactsBean entity, long rowId) {
        // The key is the user id the entity already carries, so the SQLite row id of the insert is
        // ignored.
        return entity.getUserid();
    }

    @Override
    public String getKey(ContactsBean entity) {
        if (entity != null) {
            return entity.getUserid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ContactsBean entity) {
        // An entity with a null user id counts as having no key; binding it leaves the primary key
        // slot NULL, which the NOT NULL column rejects.
        return entity.getUserid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets update calls run on this DAO.
        return true;
    }
}
