/*
 * Maps DeleteBean objects to a two-column table: an auto-increment integer key bdid and a text
 * column id. The static methods create and drop the table. The bindValues overloads copy an entity
 * into an insert or update statement, and readKey and readEntity turn a cursor row back into a key
 * or an object. updateKeyAfterInsert stores the new row id in the entity.
 */
package com.galvalin.baodao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.galvalin.baodao.ui.home.instans.DeleteBean;

// Written by hand in the form of greenDAO 3's generated code.

/** 
 * DAO for table "DELETE_BEAN".
*/
public class DeleteBeanDao extends AbstractDao<DeleteBean, Long> {

    public static final String TABLENAME = "DELETE_BEAN";

    /**
     * Properties of entity DeleteBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is also the cursor offset that readEntity uses, and ordinal plus one is the
         * statement position in bindValues; for example, Id is offset 1 and position 2.
         */
        public final static Property Bdid = new Property(0, Long.class, "bdid", true, "BDID");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
    }

    public DeleteBeanDao(DaoConfig config) {
        super(config);
    }
    
    public DeleteBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on an existing table; with false it
        // fails there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DELETE_BEAN\" (" + //
                "\"BDID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: bdid
                "\"ID\" TEXT);"); // 1: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DELETE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeleteBean entity) {
        // Clears first because the statement may be reused. A null field is skipped rather than
        // bound, and it must read as NULL instead of the previous entity's value; unbound
        // parameters are NULL in SQLite.
        stmt.clearBindings();
 
        Long bdid = entity.getBdid();
        if (bdid != null) {
            // A null bdid leaves the key NULL, so SQLite assigns the next row id on insert.
            stmt.bindLong(1, bdid);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DeleteBean entity) {
        stmt.clearBindings();
 
        Long bdid = entity.getBdid();
        if (bdid != null) {
            stmt.bindLong(1, bdid);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, and the key is the first of
        // them; checking isNull first keeps a NULL key as null, because getLong would give 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DeleteBean readEntity(Cursor cursor, int offset) {
        DeleteBean entity = new DeleteBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // bdid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DeleteBean entity, int offset) {
        entity.setBdid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DeleteBean entity, long rowId) {
        // Writes the id that SQLite assigned back into the entity, so hasKey returns true
        // afterwards.
        entity.setBdid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DeleteBean entity) {
        if(entity != null) {
            return entity.getBdid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeleteBean entity) {
        // Expects a non-null entity, unlike getKey; a DeleteBean that has not been inserted and
        // has no bdid gives false.
        return entity.getBdid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
