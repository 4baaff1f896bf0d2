/*
 * Opens the app's greenDAO database; on first creation it builds every DAO table and loads seed
 * SQL from a raw resource. On upgrade it works in a fixed order: it drops tables tied to older
 * target versions, migrates or rebuilds tables according to the old version, reloads seed data for
 * one target version, then adds the extra province and city rows. initMetaData sits in the
 * companion so it can run against any Database, and creation, the legacy rebuild and the version
 * 63 upgrade all reuse it.
 */
package com.dalvedor.module.sdk.db

import android.content.Context
import android.text.TextUtils
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.domain.entity.CompaniesEntityDao
import com.dalvedor.module.sdk.domain.entity.CompanyDepartmentsEntityDao
import com.dalvedor.module.sdk.domain.entity.DaoMaster
import com.dalvedor.module.sdk.domain.entity.DalvedorRemindersEntityDao
import com.dalvedor.module.sdk.domain.entity.HouseListEntityDao
import com.dalvedor.module.sdk.domain.entity.HousePosterSettingEntityDao
import com.dalvedor.module.sdk.domain.entity.HouseVideosDao
import com.dalvedor.module.sdk.domain.entity.KeyRecordsEntityDao
import com.dalvedor.module.sdk.domain.entity.PosterItemEntityDao
import com.dalvedor.module.sdk.domain.entity.TrackEventEntityDao
import com.dalvedor.module.sdk.domain.entity.UserModelEntityDao
import java.io.BufferedReader
import java.io.InputStreamReader
import org.greenrobot.greendao.database.Database
import org.greenrobot.greendao.database.DatabaseOpenHelper

class DalvedorDBHelper(context: Context?, name: String, version: Int) : DatabaseOpenHelper(context, name, version) {

    companion object {

        /**
         * Runs R.raw.sql one line at a time, so each statement must fit on a single line. Blank
         * lines are skipped, and a failing statement is printed and passed over so the rest of the
         * script still runs.
         */
        fun initMetaData(db: Database) {
            BaseSdkApplication.app.resources
                    .openRawResource(R.raw.sql).use { inputStream ->
                        val bufferedReader = BufferedReader(InputStreamReader(inputStream))
                        var str = bufferedReader.readLine()
                        while (str != null) {
                            if (!TextUtils.isEmpty(str)) {
                                try {
                                    db.execSQL(str)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            str = bufferedReader.readLine()
                        }
                    }
        }
    }


    override fun onCreate(db: Database) {
        super.onCreate(db)
        // Passing false means no IF NOT EXISTS, so the tables are created fresh. Seed data and the
        // extra rows come afterwards because they insert into these tables.
        DaoMaster.createAllTables(db, false)
        initMetaData(db)
        initGuanmingConfig(db)

    }

    // Adds the extra province and city rows when the two build identifiers match
    private fun initGuanmingConfig(db: Database) {
        if ("5" == "502226") {
            // Each insert is guarded by a count check, so calling this on every create and upgrade
            // adds the rows at most once.
            val cursor = db.rawQuery("SELECT count(*) FROM Provinces WHERE Province = '兆赫'", null)
            cursor.moveToFirst()
            val count = cursor.getInt(0)
            if (count <= 0) {
                db.execSQL("INSERT INTO Provinces(PKProvince,ProvinceID,PKRegion,Province,AsCityID) VALUES('d2eb4986-2f00-46e4-8e8c-4dadd1c7f4b7',100017,'9480b96f-6a07-46ec-a50b-0e6ebbe756d1','兆赫',0);")
            }
            // The city row is checked by its primary key and written to both Cities and TestCity
            // under that same key.
            val cursor2 = db.rawQuery("SELECT count(*) FROM Cities WHERE PKCity = '66e50f5d-ad88-48d2-8062-e8683592738c' ", null)
            cursor2.moveToFirst()
            val count2 = cursor2.getInt(0)
            if (count2 <= 0) {
                db.execSQL("INSERT INTO Cities(PKCity,CityID,PKProvince,City,Enabled,Domain,PKPriceTypeRent,PKPriceTypeNew,PKPriceTypeSecond,CityPinyin,CityPinyinAbbr) VALUES('66e50f5d-ad88-48d2-8062-e8683592738c',100029,'d2eb4986-2f00-46e4-8e8c-4dadd1c7f4b7','兆赫',0,'zhaohe','d7586d04-bdac-4598-86db-e79b3f33520e','94299fd4-fdff-4a12-8c63-79e531aa549e','17b7dd26-d6b3-41ef-89b8-915e8c390bfc','zhaohe','zh');")
                db.execSQL("INSERT INTO TestCity(PKCity,CityID,PKProvince,City,Enabled,Domain,PKPriceTypeRent,PKPriceTypeNew,PKPriceTypeSecond,CityPinyin,CityPinyinAbbr) VALUES('66e50f5d-ad88-48d2-8062-e8683592738c',100029,'d2eb4986-2f00-46e4-8e8c-4dadd1c7f4b7','兆赫',0,'zhaohe','d7586d04-bdac-4598-86db-e79b3f33520e','94299fd4-fdff-4a12-8c63-79e531aa549e','17b7dd26-d6b3-41ef-89b8-915e8c390bfc','zhaohe','zh');")
            }
        }
    }

    override fun onUpgrade(db: Database, oldVersion: Int, newVersion: Int) {
        upgradeBeforeMigrate(db, newVersion)
        startMigrate(db, oldVersion, newVersion)
        upgradeAfterMigrate(db, newVersion)
        // This runs on every upgrade, whatever the versions; its count checks keep it repeatable.
        initGuanmingConfig(db)
    }

    private fun upgradeBeforeMigrate(db: Database, newVersion: Int) {
        // For example, newVersion 60 drops only the user model table, while 50 drops both;
        // versions above 68 drop nothing here.
        if (newVersion <= 68) {
            UserModelEntityDao.dropTable(db, true)
        }
        if (newVersion <= 54) {
            TrackEventEntityDao.dropTable(db, true)
        }
    }

    private fun upgradeAfterMigrate(db: Database, newVersion: Int) {
        // Only an upgrade that lands exactly on 63 reloads the seed script; other targets keep the
        // existing metadata rows.
        if (newVersion == 63) {
            initMetaData(db)
        }
    }

    private fun startMigrate(db: Database, oldVersion: Int, newVersion: Int) {
        // Old versions below 80 are rebuilt from scratch instead of being migrated table by table.
        if (oldVersion < 80) {
            migrateLegacyTable(db)
        } else {
            val classes: MutableList<Class<*>> = ArrayList()
            // The thresholds add up: oldVersion 84 collects the companies, house videos and house
            // list DAOs, while 80 collects all eight classes.
            if (oldVersion <= 86) {
                classes.add(CompaniesEntityDao::class.java)
            }
            if (oldVersion <= 85) {
                classes.add(HouseVideosDao::class.java)
            }
            if (oldVersion <= 84) {
                classes.add(HouseListEntityDao::class.java)
            }
            if (oldVersion <= 83) {
                classes.add(PosterItemEntityDao::class.java)
                classes.add(HousePosterSettingEntityDao::class.java)
            }
            if (oldVersion <= 82) {
                classes.add(KeyRecordsEntityDao::class.java)
            }
            if (oldVersion <= 81) {
                classes.add(DalvedorRemindersEntityDao::class.java)
            }
            if (oldVersion <= 80) {
                classes.add(CompanyDepartmentsEntityDao::class.java)
            }
            // From oldVersion 87 upward nothing is collected, so the migration call is skipped.
            if (classes.isEmpty()) {
                return
            }
            MigrationHelper.migrate(db, *classes.toTypedArray())
        }
    }

    private fun migrateLegacyTable(db: Database) {
        // Dropping with IF EXISTS and recreating with IF NOT EXISTS discards all stored rows; the
        // seed script then loads the metadata again.
        DaoMaster.dropAllTables(db, true)
        DaoMaster.createAllTables(db, true)
        initMetaData(db)
    }
}
