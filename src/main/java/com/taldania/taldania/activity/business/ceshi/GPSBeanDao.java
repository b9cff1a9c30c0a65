/*
 * Maps GPSBean to the GPSBEAN table for greenDAO. Properties lists the five columns with their
 * ordinals, createTable and dropTable run the DDL, and bindValues, readEntity and readKey move
 * values between entity fields and statement or cursor positions. Every method relies on the same
 * column order: the statement index is ordinal plus one, and the cursor index is offset plus
 * ordinal. After an insert, the new row id is written into the entity, so later updates and
 * deletes can find it by key.
 */
package com.taldania.taldania.activity.business.ceshi;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "GPSBEAN".
 */
public class GPSBeanDao extends AbstractDao<GPSBean, Long> {

    /**
     * Also appears as a quoted literal in the SQL below, so a rename has to change both.
     */
    public static final String TABLENAME = "GPSBEAN";

    /**
     * Properties of entity GPSBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, primary-key flag true, column "_id". The other four are plain TEXT columns at
         * ordinals 1 to 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Longitude = new Property(1, String.class, "longitude", false, "LONGITUDE");
        public final static Property Latitude = new Property(2, String.class, "latitude", false, "LATITUDE");
        public final static Property Time = new Property(3, String.class, "time", false, "TIME");
        public final static Property State = new Property(4, String.class, "state", false, "STATE");
    }


    public GPSBeanDao(DaoConfig config) {
        super(config);
    }

    public GPSBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // E.g. ifNotExists true gives CREATE TABLE IF NOT EXISTS "GPSBEAN" (...), and false gives
        // CREATE TABLE "GPSBEAN" (...).
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"GPSBEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LONGITUDE\" TEXT," + // 1: longitude
                "\"LATITUDE\" TEXT," + // 2: latitude
                "\"TIME\" TEXT," + // 3: time
                "\"STATE\" TEXT);"); // 4: state
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // E.g. ifExists true gives DROP TABLE IF EXISTS "GPSBEAN".
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GPSBEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GPSBean entity) {
        // Clearing first makes a null field bind as SQL NULL rather than keep the previous
        // entity's value in a reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // SQLite parameters are 1-based, so ordinal 0 binds at index 1. A null id leaves _id
            // NULL, and AUTOINCREMENT then assigns it.
            stmt.bindLong(1, id);
        }

        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(2, longitude);
        }

        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(3, latitude);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(5, state);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GPSBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(2, longitude);
        }

        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(3, latitude);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(5, state);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row: 0 for a plain query, more
        // when other columns come first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GPSBean readEntity(Cursor cursor, int offset) {
        // Each NULL column becomes null, and arguments follow the constructor's order: id,
        // longitude, latitude, time, state.
        GPSBean entity = new GPSBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // longitude
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // latitude
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // time
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // state
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GPSBean entity, int offset) {
        // Overwrites every field of an existing instance in place, using the same indexes as the
        // constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLongitude(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLatitude(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setState(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(GPSBean entity, long rowId) {
        // The SQLite row id becomes the key, e.g. the first insert into an empty table gets 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GPSBean entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GPSBean entity) {
        // Unlike getKey, this dereferences entity, so it must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO run UPDATE on these rows by key.
        return true;
    }

}
