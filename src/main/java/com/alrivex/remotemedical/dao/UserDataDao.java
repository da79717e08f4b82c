/*
 * Maps UserData objects to rows of the SQLite table USER_DATA through greenDAO's AbstractDao,
 * keyed by a nullable Long held in the "_id" column. One fixed column order runs through the whole
 * class: the ordinals in Properties, the column list in createTable, the 1-based parameter indices
 * in both bindValues overloads, and the 0-based cursor offsets in readKey and both readEntity
 * methods. Writes go through bindValues, reads come back through readEntity, and after an insert
 * updateKeyAfterInsert stores the new row id on the entity. Adding, removing or reordering a
 * column means changing every one of these places together, or values land in the wrong column.
 */
package com.alrivex.remotemedical.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alrivex.remotemedical.entity.UserData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_DATA".
*/
public class UserDataDao extends AbstractDao<UserData, Long> {

    /**
     * Table name exposed for callers and query building; createTable and dropTable spell
     * "USER_DATA" out literally in their SQL, so a rename has to touch those strings as well as
     * this constant.
     */
    public static final String TABLENAME = "USER_DATA";

    /**
     * Properties of entity UserData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's 0-based position, used as the cursor offset in
         * readEntity and, plus one, as the bind index in bindValues; the last argument is the SQL
         * column name. QQ is a primitive int, so its column is created INTEGER NOT NULL and is
         * read without a null check.
         */
        public final static Property QQ = new Property(0, int.class, "QQ", false, "QQ");
        public final static Property VX = new Property(1, int.class, "VX", false, "VX");
        /**
         * String properties map to nullable TEXT columns; a null field is left unbound on write
         * and read back as null.
         */
        public final static Property Birthdate = new Property(2, String.class, "birthdate", false, "BIRTHDATE");
        public final static Property Address = new Property(3, String.class, "address", false, "ADDRESS");
        public final static Property Gender = new Property(4, int.class, "gender", false, "GENDER");
        public final static Property Device_id = new Property(5, String.class, "device_id", false, "DEVICE_ID");
        public final static Property Nation = new Property(6, String.class, "nation", false, "NATION");
        public final static Property Photo = new Property(7, String.class, "photo", false, "PHOTO");
        public final static Property WB = new Property(8, int.class, "WB", false, "WB");
        public final static Property Result = new Property(9, String.class, "result", false, "RESULT");
        public final static Property Password = new Property(10, String.class, "password", false, "PASSWORD");
        public final static Property Marital_status = new Property(11, int.class, "marital_status", false, "MARITAL_STATUS");
        public final static Property Phone = new Property(12, String.class, "phone", false, "PHONE");
        public final static Property IDcard = new Property(13, String.class, "IDcard", false, "IDCARD");
        public final static Property Name = new Property(14, String.class, "name", false, "NAME");
        /**
         * Only this property passes true for the primary-key flag. It is a boxed Long so that an
         * entity not yet stored can carry null, and it maps to the "_id" column rather than "ID";
         * its position 15 is hardcoded in readKey and the readers.
         */
        public final static Property Id = new Property(15, Long.class, "id", true, "_id");
        public final static Property State = new Property(16, int.class, "state", false, "STATE");
        public final static Property Age = new Property(17, String.class, "age", false, "AGE");
        public final static Property Brief = new Property(18, String.class, "brief", false, "BRIEF");
        public final static Property Good_at = new Property(19, String.class, "good_at", false, "GOOD_AT");
        public final static Property Serve_num = new Property(20, int.class, "serve_num", false, "SERVE_NUM");
        public final static Property Jid = new Property(21, String.class, "jid", false, "JID");
        public final static Property Work = new Property(22, String.class, "work", false, "WORK");
        public final static Property De_id = new Property(23, int.class, "de_id", false, "DE_ID");
        public final static Property Qualification = new Property(24, String.class, "qualification", false, "QUALIFICATION");
        public final static Property Working_time = new Property(25, String.class, "working_time", false, "WORKING_TIME");
        public final static Property Creat_time = new Property(26, String.class, "creat_time", false, "CREAT_TIME");
        public final static Property Check_flag = new Property(27, String.class, "check_flag", false, "CHECK_FLAG");
        public final static Property IDcard_photo = new Property(28, String.class, "IDcard_photo", false, "IDCARD_PHOTO");
        public final static Property Consultation = new Property(29, int.class, "consultation", false, "CONSULTATION");
        public final static Property Tag = new Property(30, String.class, "tag", false, "TAG");
        public final static Property Job = new Property(31, String.class, "job", false, "JOB");
        public final static Property Ho_id = new Property(32, int.class, "ho_id", false, "HO_ID");
        public final static Property Hospital = new Property(33, String.class, "hospital", false, "HOSPITAL");
        public final static Property Department = new Property(34, String.class, "department", false, "DEPARTMENT");
        public final static Property City = new Property(35, String.class, "city", false, "CITY");
        public final static Property County = new Property(36, String.class, "county", false, "COUNTY");
        public final static Property Province = new Property(37, String.class, "province", false, "PROVINCE");
        /**
         * Zone has the highest position, 38, so the table has 39 columns and the highest bind
         * index used is 39.
         */
        public final static Property Zone = new Property(38, String.class, "zone", false, "ZONE");
    }


    /**
     * Builds the DAO from a DaoConfig alone, without a DaoSession.
     */
    public UserDataDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument constructor, but also passes the owning DaoSession to
     * AbstractDao.
     */
    public UserDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in exactly the Properties order. Every int field becomes INTEGER
        // NOT NULL, and every String field becomes plain TEXT that may hold NULL. "_id" is INTEGER
        // PRIMARY KEY, so in SQLite it is the rowid, and inserting NULL there makes SQLite pick a
        // fresh id.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_DATA\" (" + //
                "\"QQ\" INTEGER NOT NULL ," + // 0: QQ
                "\"VX\" INTEGER NOT NULL ," + // 1: VX
                "\"BIRTHDATE\" TEXT," + // 2: birthdate
                "\"ADDRESS\" TEXT," + // 3: address
                "\"GENDER\" INTEGER NOT NULL ," + // 4: gender
                "\"DEVICE_ID\" TEXT," + // 5: device_id
                "\"NATION\" TEXT," + // 6: nation
                "\"PHOTO\" TEXT," + // 7: photo
                "\"WB\" INTEGER NOT NULL ," + // 8: WB
                "\"RESULT\" TEXT," + // 9: result
                "\"PASSWORD\" TEXT," + // 10: password
                "\"MARITAL_STATUS\" INTEGER NOT NULL ," + // 11: marital_status
                "\"PHONE\" TEXT," + // 12: phone
                "\"IDCARD\" TEXT," + // 13: IDcard
                "\"NAME\" TEXT," + // 14: name
                "\"_id\" INTEGER PRIMARY KEY ," + // 15: id
                "\"STATE\" INTEGER NOT NULL ," + // 16: state
                "\"AGE\" TEXT," + // 17: age
                "\"BRIEF\" TEXT," + // 18: brief
                "\"GOOD_AT\" TEXT," + // 19: good_at
                "\"SERVE_NUM\" INTEGER NOT NULL ," + // 20: serve_num
                "\"JID\" TEXT," + // 21: jid
                "\"WORK\" TEXT," + // 22: work
                "\"DE_ID\" INTEGER NOT NULL ," + // 23: de_id
                "\"QUALIFICATION\" TEXT," + // 24: qualification
                "\"WORKING_TIME\" TEXT," + // 25: working_time
                "\"CREAT_TIME\" TEXT," + // 26: creat_time
                "\"CHECK_FLAG\" TEXT," + // 27: check_flag
                "\"IDCARD_PHOTO\" TEXT," + // 28: IDcard_photo
                "\"CONSULTATION\" INTEGER NOT NULL ," + // 29: consultation
                "\"TAG\" TEXT," + // 30: tag
                "\"JOB\" TEXT," + // 31: job
                "\"HO_ID\" INTEGER NOT NULL ," + // 32: ho_id
                "\"HOSPITAL\" TEXT," + // 33: hospital
                "\"DEPARTMENT\" TEXT," + // 34: department
                "\"CITY\" TEXT," + // 35: city
                "\"COUNTY\" TEXT," + // 36: county
                "\"PROVINCE\" TEXT," + // 37: province
                "\"ZONE\" TEXT);"); // 38: zone
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail; with true,
        // it is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_DATA\"";
        db.execSQL(sql);
    }

    /**
     * Copies one entity into a prepared insert or update statement for greenDAO's Database
     * abstraction. SQL parameters are 1-based, so each field goes to its Properties ordinal plus
     * one; for example birthdate, ordinal 2, binds to parameter 3, and id, ordinal 15, binds to
     * 16.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserData entity) {
        // The statement object can be reused for many entities, and null fields below are skipped
        // rather than bound. Clearing first makes every skipped parameter NULL; without it, a null
        // field would silently inherit the previous entity's value at that index.
        stmt.clearBindings();
        // Primitive int getters are widened to long for bindLong and are always bound, matching
        // the NOT NULL INTEGER columns.
        stmt.bindLong(1, entity.getQQ());
        stmt.bindLong(2, entity.getVX());
 
        // Each nullable String follows one pattern: bind only when non-null, otherwise leave the
        // cleared parameter as NULL.
        String birthdate = entity.getBirthdate();
        if (birthdate != null) {
            stmt.bindString(3, birthdate);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }
        stmt.bindLong(5, entity.getGender());
 
        String device_id = entity.getDevice_id();
        if (device_id != null) {
            stmt.bindString(6, device_id);
        }
 
        String nation = entity.getNation();
        if (nation != null) {
            stmt.bindString(7, nation);
        }
 
        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(8, photo);
        }
        stmt.bindLong(9, entity.getWB());
 
        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(10, result);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(11, password);
        }
        stmt.bindLong(12, entity.getMarital_status());
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(13, phone);
        }
 
        String IDcard = entity.getIDcard();
        if (IDcard != null) {
            stmt.bindString(14, IDcard);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(15, name);
        }
 
        // A null id leaves parameter 16 as NULL, so on insert SQLite assigns a new rowid, which is
        // then handed to updateKeyAfterInsert. A non-null id is written as given and must not
        // clash with an existing row.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(16, id);
        }
        stmt.bindLong(17, entity.getState());
 
        String age = entity.getAge();
        if (age != null) {
            stmt.bindString(18, age);
        }
 
        String brief = entity.getBrief();
        if (brief != null) {
            stmt.bindString(19, brief);
        }
 
        String good_at = entity.getGood_at();
        if (good_at != null) {
            stmt.bindString(20, good_at);
        }
        stmt.bindLong(21, entity.getServe_num());
 
        String jid = entity.getJid();
        if (jid != null) {
            stmt.bindString(22, jid);
        }
 
        String work = entity.getWork();
        if (work != null) {
            stmt.bindString(23, work);
        }
        stmt.bindLong(24, entity.getDe_id());
 
        String qualification = entity.getQualification();
        if (qualification != null) {
            stmt.bindString(25, qualification);
        }
 
        String working_time = entity.getWorking_time();
        if (working_time != null) {
            stmt.bindString(26, working_time);
        }
 
        String creat_time = entity.getCreat_time();
        if (creat_time != null) {
            stmt.bindString(27, creat_time);
        }
 
        String check_flag = entity.getCheck_flag();
        if (check_flag != null) {
            stmt.bindString(28, check_flag);
        }
 
        String IDcard_photo = entity.getIDcard_photo();
        if (IDcard_photo != null) {
            stmt.bindString(29, IDcard_photo);
        }
        stmt.bindLong(30, entity.getConsultation());
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(31, tag);
        }
 
        String job = entity.getJob();
        if (job != null) {
            stmt.bindString(32, job);
        }
        stmt.bindLong(33, entity.getHo_id());
 
        String hospital = entity.getHospital();
        if (hospital != null) {
            stmt.bindString(34, hospital);
        }
 
        String department = entity.getDepartment();
        if (department != null) {
            stmt.bindString(35, department);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(36, city);
        }
 
        String county = entity.getCounty();
        if (county != null) {
            stmt.bindString(37, county);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(38, province);
        }
 
        String zone = entity.getZone();
        if (zone != null) {
            // zone is the last column, so 39 is the highest parameter index; the statement's
            // column list must hold the same 39 columns in this order.
            stmt.bindString(39, zone);
        }
    }

    /**
     * Overload for Android's native SQLiteStatement, with a binding sequence identical to the
     * DatabaseStatement version. The two must be kept in step: a column change applied to only one
     * of them would make writes differ depending on which statement type is in use.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserData entity) {
        // Cleared for the same reason as the other overload: skipped null fields must end up NULL,
        // not keep a value left over from an earlier bind.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getQQ());
        stmt.bindLong(2, entity.getVX());
 
        String birthdate = entity.getBirthdate();
        if (birthdate != null) {
            stmt.bindString(3, birthdate);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }
        stmt.bindLong(5, entity.getGender());
 
        String device_id = entity.getDevice_id();
        if (device_id != null) {
            stmt.bindString(6, device_id);
        }
 
        String nation = entity.getNation();
        if (nation != null) {
            stmt.bindString(7, nation);
        }
 
        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(8, photo);
        }
        stmt.bindLong(9, entity.getWB());
 
        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(10, result);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(11, password);
        }
        stmt.bindLong(12, entity.getMarital_status());
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(13, phone);
        }
 
        String IDcard = entity.getIDcard();
        if (IDcard != null) {
            stmt.bindString(14, IDcard);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(15, name);
        }
 
        // A null id again leaves parameter 16 NULL so that SQLite generates the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(16, id);
        }
        stmt.bindLong(17, entity.getState());
 
        String age = entity.getAge();
        if (age != null) {
            stmt.bindString(18, age);
        }
 
        String brief = entity.getBrief();
        if (brief != null) {
            stmt.bindString(19, brief);
        }
 
        String good_at = entity.getGood_at();
        if (good_at != null) {
            stmt.bindString(20, good_at);
        }
        stmt.bindLong(21, entity.getServe_num());
 
        String jid = entity.getJid();
        if (jid != null) {
            stmt.bindString(22, jid);
        }
 
        String work = entity.getWork();
        if (work != null) {
            stmt.bindString(23, work);
        }
        stmt.bindLong(24, entity.getDe_id());
 
        String qualification = entity.getQualification();
        if (qualification != null) {
            stmt.bindString(25, qualification);
        }
 
        String working_time = entity.getWorking_time();
        if (working_time != null) {
            stmt.bindString(26, working_time);
        }
 
        String creat_time = entity.getCreat_time();
        if (creat_time != null) {
            stmt.bindString(27, creat_time);
        }
 
        String check_flag = entity.getCheck_flag();
        if (check_flag != null) {
            stmt.bindString(28, check_flag);
        }
 
        String IDcard_photo = entity.getIDcard_photo();
        if (IDcard_photo != null) {
            stmt.bindString(29, IDcard_photo);
        }
        stmt.bindLong(30, entity.getConsultation());
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(31, tag);
        }
 
        String job = entity.getJob();
        if (job != null) {
            stmt.bindString(32, job);
        }
        stmt.bindLong(33, entity.getHo_id());
 
        String hospital = entity.getHospital();
        if (hospital != null) {
            stmt.bindString(34, hospital);
        }
 
        String department = entity.getDepartment();
        if (department != null) {
            stmt.bindString(35, department);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(36, city);
        }
 
        String county = entity.getCounty();
        if (county != null) {
            stmt.bindString(37, county);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(38, province);
        }
 
        String zone = entity.getZone();
        if (zone != null) {
            stmt.bindString(39, zone);
        }
    }

    /**
     * Reads only the primary key from the current row. The key sits at position 15 relative to
     * offset, which is where this entity's columns start in the cursor; with offset 0 that is
     * column 15, and with offset 10 it would be column 25. A NULL column yields null rather than
     * 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15);
    }    

    /** @inheritdoc */
    @Override
    public UserData readEntity(Cursor cursor, int offset) {
        // Builds a new entity by passing all 39 columns to the UserData constructor in positional
        // order, so the constructor's parameter order must match the column order exactly. Int
        // columns are read with getInt and no null check, relying on their NOT NULL declaration;
        // String columns and the id are checked with isNull, so NULL stays null instead of
        // becoming an empty string or 0.
        UserData entity = new UserData( //
            cursor.getInt(offset + 0), // QQ
            cursor.getInt(offset + 1), // VX
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // birthdate
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // address
            cursor.getInt(offset + 4), // gender
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // device_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // nation
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // photo
            cursor.getInt(offset + 8), // WB
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // result
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // password
            cursor.getInt(offset + 11), // marital_status
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // phone
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // IDcard
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // name
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // id
            cursor.getInt(offset + 16), // state
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // age
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // brief
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // good_at
            cursor.getInt(offset + 20), // serve_num
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // jid
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // work
            cursor.getInt(offset + 23), // de_id
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // qualification
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // working_time
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // creat_time
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // check_flag
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // IDcard_photo
            cursor.getInt(offset + 29), // consultation
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // tag
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // job
            cursor.getInt(offset + 32), // ho_id
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // hospital
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // department
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // city
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // county
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // province
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38) // zone
        );
        // Returns the freshly built object; this method does not look up or reuse an existing
        // instance.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserData entity, int offset) {
        // Overwrites every field of an existing entity from the row instead of allocating a new
        // one, using the same offsets as the constructor-based reader. Every field is assigned, so
        // nothing from the entity's earlier state survives except what the row holds.
        entity.setQQ(cursor.getInt(offset + 0));
        entity.setVX(cursor.getInt(offset + 1));
        entity.setBirthdate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGender(cursor.getInt(offset + 4));
        entity.setDevice_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNation(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPhoto(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setWB(cursor.getInt(offset + 8));
        entity.setResult(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPassword(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMarital_status(cursor.getInt(offset + 11));
        entity.setPhone(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIDcard(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // The key is refreshed too, so after this call the entity's id equals the "_id" of the row
        // just read, or null if that column was NULL.
        entity.setId(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setState(cursor.getInt(offset + 16));
        entity.setAge(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setBrief(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setGood_at(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setServe_num(cursor.getInt(offset + 20));
        entity.setJid(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setWork(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setDe_id(cursor.getInt(offset + 23));
        entity.setQualification(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setWorking_time(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setCreat_time(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setCheck_flag(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setIDcard_photo(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setConsultation(cursor.getInt(offset + 29));
        entity.setTag(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setJob(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setHo_id(cursor.getInt(offset + 32));
        entity.setHospital(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setDepartment(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setCity(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setCounty(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setProvince(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setZone(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserData entity, long rowId) {
        // After an insert, rowId is the id SQLite gave the new row; because "_id" is INTEGER
        // PRIMARY KEY, that rowid is the key itself. It is stored on the entity so later updates
        // and deletes made through this object address the right row, and it is also returned as
        // the boxed key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserData entity) {
        // Tolerates a null entity and returns null, so callers can ask for a key without checking
        // first; otherwise it returns the id as stored, which is null for an entity not yet
        // inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(UserData entity) {
        // Unlike getKey, this calls getId directly, so entity must be non-null. It returns true
        // once an id has been set by hand, by updateKeyAfterInsert or by reading from a row.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that these entities can be changed in place: they have
        // setters, the in-place readEntity can refresh them, and updateKeyAfterInsert can store
        // the generated id on them.
        return true;
    }
    
}
