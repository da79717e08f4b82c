/*
 * Maps SplashData objects to rows of SPLASH_DATA for greenDAO. Four numberings must stay aligned:
 * the Property ordinals 0 to 4, the column order in createTable, the statement bind indexes 1 to 5
 * and the cursor offsets +0 to +4. Adding a column means changing all four, plus the order of the
 * entity constructor's parameters.
 */
package com.alrivex.remotemedical.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alrivex.remotemedical.entity.SplashData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SPLASH_DATA".
*/
public class SplashDataDao extends AbstractDao<SplashData, Long> {

    public static final String TABLENAME = "SPLASH_DATA";

    /**
     * Properties of entity SplashData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DisplayTime = new Property(1, int.class, "displayTime", false, "DISPLAY_TIME");
        public final static Property Skip = new Property(2, int.class, "skip", false, "SKIP");
        public final static Property Display = new Property(3, int.class, "display", false, "DISPLAY");
        public final static Property ImgUrl = new Property(4, String.class, "imgUrl", false, "IMG_URL");
    }

    public SplashDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY aliases SQLite's rowid, so a row inserted with no id gets the
        // next rowid. The three ints are NOT NULL and IMG_URL may be null, matching which values
        // bindValues may leave unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"SPLASH_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DISPLAY_TIME\" INTEGER NOT NULL ," + // 1: displayTime
                "\"SKIP\" INTEGER NOT NULL ," + // 2: skip
                "\"DISPLAY\" INTEGER NOT NULL ," + // 3: display
                "\"IMG_URL\" TEXT);"); // 4: imgUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPLASH_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SplashData entity) {
        // Clearing matters because the statement is reused. A null id or imgUrl is simply not
        // bound, and must read as NULL rather than as the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDisplayTime());
        stmt.bindLong(3, entity.getSkip());
        stmt.bindLong(4, entity.getDisplay());
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(5, imgUrl);
        }
    }

    /**
     * Same binding for a raw Android SQLite statement; greenDAO may use either overload, so both
     * must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SplashData entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDisplayTime());
        stmt.bindLong(3, entity.getSkip());
        stmt.bindLong(4, entity.getDisplay());
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(5, imgUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, which is not 0 when the cursor
        // also carries other tables' columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SplashData readEntity(Cursor cursor, int offset) {
        SplashData entity = new SplashData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // displayTime
            cursor.getInt(offset + 2), // skip
            cursor.getInt(offset + 3), // display
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // imgUrl
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SplashData entity, int offset) {
        // Refreshes an existing object in place instead of building a new one, with the same
        // column offsets as above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDisplayTime(cursor.getInt(offset + 1));
        entity.setSkip(cursor.getInt(offset + 2));
        entity.setDisplay(cursor.getInt(offset + 3));
        entity.setImgUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(SplashData entity, long rowId) {
        // Writes SQLite's row id back into the entity. For example, the first insert with a null
        // id into an empty table sets id to 1 and returns 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SplashData entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SplashData entity) {
        // A null id means the entity has no row yet; unlike getKey, a null entity throws here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO update stored SplashData rows in place.
        return true;
    }

}
