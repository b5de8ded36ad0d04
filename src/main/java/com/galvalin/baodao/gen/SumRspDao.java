/*
 * Maps SumRsp objects to a three-column table: an auto-increment key, a date text column and a
 * DATA column that holds a list serialized by SumRsp.DataBeanConverter. Writes go through the
 * bindValues overloads, which clear the statement and bind only non-null fields. Reads go through
 * readKey and the two readEntity methods, which check each column for NULL before converting it.
 * After an insert, updateKeyAfterInsert puts the row id into the entity.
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

import com.galvalin.baodao.ui.home.instans.SumRsp.DataBeanConverter;
import com.galvalin.baodao.ui.home.instans.SumRsp;

// Written by hand in the form of greenDAO 3's generated code.

/** 
 * DAO for table "SUM_RSP".
*/
public class SumRspDao extends AbstractDao<SumRsp, Long> {

    public static final String TABLENAME = "SUM_RSP";

    /**
     * Properties of entity SumRsp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal equals the cursor offset in readEntity, and ordinal plus one is the statement
         * position: Data is ordinal 2, so it is read at offset 2 and bound at position 3.
         */
        public final static Property Bdid = new Property(0, Long.class, "bdid", true, "BDID");
        public final static Property DateString = new Property(1, String.class, "dateString", false, "DATE_STRING");
        public final static Property Data = new Property(2, String.class, "data", false, "DATA");
    }

    /**
     * Created once with the DAO and shared by reads and writes of the DATA column.
     */
    private final DataBeanConverter dataConverter = new DataBeanConverter();

    public SumRspDao(DaoConfig config) {
        super(config);
    }
    
    public SumRspDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must follow the Properties ordinals, because readEntity reads by
        // position, not by name.
        db.execSQL("CREATE TABLE " + constraint + "\"SUM_RSP\" (" + //
                "\"BDID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: bdid
                "\"DATE_STRING\" TEXT," + // 1: dateString
                "\"DATA\" TEXT);"); // 2: data
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUM_RSP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SumRsp entity) {
        // Clears first because null fields are skipped below; without this, a reused statement
        // would keep the previous entity's values in those positions.
        stmt.clearBindings();
 
        Long bdid = entity.getBdid();
        if (bdid != null) {
            stmt.bindLong(1, bdid);
        }
 
        String dateString = entity.getDateString();
        if (dateString != null) {
            stmt.bindString(2, dateString);
        }
 
        List data = entity.getData();
        if (data != null) {
            // The list is stored as the converter's text; a null list skips this line and the
            // column stays NULL.
            stmt.bindString(3, dataConverter.convertToDatabaseValue(data));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SumRsp entity) {
        stmt.clearBindings();
 
        Long bdid = entity.getBdid();
        if (bdid != null) {
            stmt.bindLong(1, bdid);
        }
 
        String dateString = entity.getDateString();
        if (dateString != null) {
            stmt.bindString(2, dateString);
        }
 
        List data = entity.getData();
        if (data != null) {
            stmt.bindString(3, dataConverter.convertToDatabaseValue(data));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first because getLong on a NULL column would return 0 instead of null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SumRsp readEntity(Cursor cursor, int offset) {
        // A NULL DATA column gives a null list without calling convertToEntityProperty.
        SumRsp entity = new SumRsp( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // bdid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dateString
            cursor.isNull(offset + 2) ? null : dataConverter.convertToEntityProperty(cursor.getString(offset + 2)) // data
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SumRsp entity, int offset) {
        entity.setBdid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDateString(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setData(cursor.isNull(offset + 2) ? null : dataConverter.convertToEntityProperty(cursor.getString(offset + 2)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SumRsp entity, long rowId) {
        // Stores the id that SQLite assigned in bdid, so later updates and deletes of this object
        // find its row.
        entity.setBdid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SumRsp entity) {
        if(entity != null) {
            return entity.getBdid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SumRsp entity) {
        // A SumRsp that has not been inserted, with a null bdid, reports false; the entity itself
        // must not be null, unlike in getKey.
        return entity.getBdid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
