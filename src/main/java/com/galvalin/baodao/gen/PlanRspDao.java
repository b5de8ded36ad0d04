/*
 * Maps PlanRsp objects to a four-column table: an auto-increment key, two text date columns and a
 * DATA column that holds the list as text. DataBeanConverter carries the list in both directions:
 * bindValues calls convertToDatabaseValue when writing, and both readEntity methods call
 * convertToEntityProperty when reading, so the two conversions must agree. updateKeyAfterInsert
 * stores the new row id in the entity.
 */
package com.galvalin.baodao.gen;

import java.util.List;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.galvalin.baodao.ui.home.instans.PlanRsp.DataBeanConverter;
import com.galvalin.baodao.ui.home.instans.PlanRsp;

// Written by hand in the form of greenDAO 3's generated code.

/** 
 * DAO for table "PLAN_RSP".
*/
public class PlanRspDao extends AbstractDao<PlanRsp, Long> {

    public static final String TABLENAME = "PLAN_RSP";

    /**
     * Properties of entity PlanRsp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals double as cursor offsets in readEntity, and the statement positions in
         * bindValues are ordinal plus one: Data is ordinal 3, read at offset 3 and bound at
         * position 4.
         */
        public final static Property Bdid = new Property(0, Long.class, "bdid", true, "BDID");
        public final static Property DateTag = new Property(1, String.class, "dateTag", false, "DATE_TAG");
        public final static Property DateString = new Property(2, String.class, "dateString", false, "DATE_STRING");
        public final static Property Data = new Property(3, String.class, "data", false, "DATA");
    }

    /**
     * One converter per DAO, used by both bindValues overloads and both readEntity methods.
     */
    private final DataBeanConverter dataConverter = new DataBeanConverter();

    public PlanRspDao(DaoConfig config) {
        super(config);
    }
    
    public PlanRspDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Column order must follow the Properties ordinals, because readEntity reads by position,
        // not by name.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PLAN_RSP\" (" + //
                "\"BDID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: bdid
                "\"DATE_TAG\" TEXT," + // 1: dateTag
                "\"DATE_STRING\" TEXT," + // 2: dateString
                "\"DATA\" TEXT);"); // 3: data
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAN_RSP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PlanRsp entity) {
        // Clears earlier bindings first: null fields are skipped below and must end up NULL, not
        // the last entity's values.
        stmt.clearBindings();
 
        Long bdid = entity.getBdid();
        if (bdid != null) {
            stmt.bindLong(1, bdid);
        }
 
        String dateTag = entity.getDateTag();
        if (dateTag != null) {
            stmt.bindString(2, dateTag);
        }
 
        String dateString = entity.getDateString();
        if (dateString != null) {
            stmt.bindString(3, dateString);
        }
 
        // A null list is left unbound and stored as NULL, which readEntity turns back into null
        // without calling the converter.
        List data = entity.getData();
        if (data != null) {
            stmt.bindString(4, dataConverter.convertToDatabaseValue(data));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PlanRsp entity) {
        stmt.clearBindings();
 
        Long bdid = entity.getBdid();
        if (bdid != null) {
            stmt.bindLong(1, bdid);
        }
 
        String dateTag = entity.getDateTag();
        if (dateTag != null) {
            stmt.bindString(2, dateTag);
        }
 
        String dateString = entity.getDateString();
        if (dateString != null) {
            stmt.bindString(3, dateString);
        }
 
        List data = entity.getData();
        if (data != null) {
            stmt.bindString(4, dataConverter.convertToDatabaseValue(data));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checking isNull first keeps a NULL key as null, because getLong would give 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PlanRsp readEntity(Cursor cursor, int offset) {
        // A NULL DATA column becomes a null list without calling the converter; otherwise the
        // stored text goes through convertToEntityProperty.
        PlanRsp entity = new PlanRsp( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // bdid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dateTag
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dateString
            cursor.isNull(offset + 3) ? null : dataConverter.convertToEntityProperty(cursor.getString(offset + 3)) // data
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PlanRsp entity, int offset) {
        // Overwrites the mapped fields of an existing object from the row, so a NULL column also
        // sets its field to null.
        entity.setBdid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDateTag(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDateString(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setData(cursor.isNull(offset + 3) ? null : dataConverter.convertToEntityProperty(cursor.getString(offset + 3)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PlanRsp entity, long rowId) {
        // Called after an insert; copies SQLite's new row id into bdid so the object now has a
        // key.
        entity.setBdid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PlanRsp entity) {
        if(entity != null) {
            return entity.getBdid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PlanRsp entity) {
        return entity.getBdid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
