/*
 * Maps DlInfoBean to the DL_INFO_BEAN SQLite table for greenDAO. createTable and dropTable manage
 * the schema, bindValues writes an entity's fields into an insert or update statement, and
 * readEntity and readKey turn a cursor row back into a bean. After an insert, updateKeyAfterInsert
 * copies the new row id into the entity. The column order id, jkname, failedText, time is fixed in
 * four places that must agree: the Properties ordinals, the CREATE TABLE text, the bind indexes
 * and the cursor offsets.
 */
package com.taldania.taldania.bean.dlxxsjk;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.taldania.taldania.activity.business.ceshi.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "DL_INFO_BEAN".
 */
public class DlInfoBeanDao extends AbstractDao<DlInfoBean, Long> {

    public static final String TABLENAME = "DL_INFO_BEAN";

    /**
     * Properties of entity DlInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 are the column positions readEntity adds to its cursor offset; the last
         * argument is the SQL column name used in queries.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Jkname = new Property(1, String.class, "jkname", false, "JKNAME");
        public final static Property FailedText = new Property(2, String.class, "failedText", false, "FAILED_TEXT");
        public final static Property Time = new Property(3, String.class, "time", false, "TIME");
    }


    public DlInfoBeanDao(DaoConfig config) {
        super(config);
    }

    public DlInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists is a no-op instead of an SQL
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DL_INFO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"JKNAME\" TEXT," + // 1: jkname
                "\"FAILED_TEXT\" TEXT," + // 2: failedText
                "\"TIME\" TEXT);"); // 3: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DL_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DlInfoBean entity) {
        // Clearing first makes any field left unbound below read as NULL, instead of a value from
        // an earlier use of the same statement.
        stmt.clearBindings();

        Long id = entity.getId();
        // SQLite binding is 1-based, so ordinal 0 binds at index 1. A null id stays unbound, and
        // the INTEGER PRIMARY KEY AUTOINCREMENT column then gets a new key.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String jkname = entity.getJkname();
        if (jkname != null) {
            stmt.bindString(2, jkname);
        }

        String failedText = entity.getFailedText();
        if (failedText != null) {
            stmt.bindString(3, failedText);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DlInfoBean entity) {
        // Same binding as the Database variant above, for a raw Android SQLiteStatement; the two
        // must change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String jkname = entity.getJkname();
        if (jkname != null) {
            stmt.bindString(2, jkname);
        }

        String failedText = entity.getFailedText();
        if (failedText != null) {
            stmt.bindString(3, failedText);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row starting at offset; a NULL there yields a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DlInfoBean readEntity(Cursor cursor, int offset) {
        DlInfoBean entity = new DlInfoBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // jkname
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // failedText
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DlInfoBean entity, int offset) {
        // Refreshes an existing bean in place from the row, using the same offsets as the
        // constructing readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setJkname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFailedText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(DlInfoBean entity, long rowId) {
        // rowId is the key SQLite assigned; storing it makes a later update or delete of this bean
        // hit the new row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DlInfoBean entity) {
        // Returns null both for a null entity and for one not yet inserted.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DlInfoBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
