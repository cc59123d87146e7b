/*
 * Builds Realm files at old schema versions through DynamicRealm, then reopens them with the app's
 * Migration at Migration.DB_VERSION and checks the result. The first test seeds rows under version
 * 23's field names and reads them back through the typed models, so renamed fields, added fields
 * and GeoZoneRealm's primary key are checked on stored data. The second starts from version 3 and
 * checks only that model fields which can't be null came out required. Each test uses its own file
 * name, so the two old schemas never share a file.
 */
package info.raldevex.ko.app

import info.raldevex.ko.data.model.database.realm.GeoPointRealm
import info.raldevex.ko.data.model.database.realm.GeoZoneRealm
import info.raldevex.ko.data.model.database.realm.ProfileRealm
import info.raldevex.ko.data.model.database.realm.TownRealm
import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MigrationTest {

    @Test
    fun upgradesSchema23WithoutLosingStoredRows() {
        val file = "migration-test.realm"
        // DynamicRealm lets the test create classes by name with version 23's field names, which
        // the typed models no longer have; use closes this instance before the same file is opened
        // again for the upgrade.
        DynamicRealm.getInstance(RealmConfiguration.Builder().name(file).schemaVersion(23).build()).use { old ->
            old.schema.create("ProfileRealm").addField("profileId", Long::class.java, FieldAttribute.PRIMARY_KEY)
                .addField("isAcceptedJkh", Boolean::class.java).addField("firstName", String::class.java)
            old.schema.create("TownRealm").addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
                .addField("name", String::class.java)
            // isAcceptedJkh is left unset here, so its default false is what the renamed
            // acceptedJkh must still hold after the upgrade.
            old.createObject("ProfileRealm").apply { setInt("profileId", 7); setString("firstName", "Иван") }
            old.createObject("TownRealm").apply { setInt("id", 42); setString("name", "Кемерово") }
        }
        // Same file name, a higher version and the app's Migration: opening with this
        // configuration runs the migration from 23 up to DB_VERSION.
        val current = RealmConfiguration.Builder().name(file).schemaVersion(Migration.DB_VERSION).migration(Migration()).build()
        Realm.getInstance(current).use { realm ->
            // v24 renamed profileId to id and isAcceptedJkh to acceptedJkh, keeping the values
            val profile = realm.where(ProfileRealm::class.java).equalTo("id", 7L).findFirst()!!
            assertEquals("Иван", profile.firstName)
            assertFalse(profile.acceptedJkh)
            // photoOrigin had no column at version 23, so it must read back as null.
            assertNull(profile.photoOrigin)
            // v26 added TownRealm.shortName
            val town = realm.where(TownRealm::class.java).findFirst()!!
            assertEquals(42, town.id)
            assertEquals("Кемерово", town.name)
            assertNull(town.shortName)
            // v25 keyed GeoZoneRealm by id with a list of points
            realm.executeTransaction {
                it.copyToRealmOrUpdate(GeoZoneRealm().apply { id = 1; polygon = RealmList(GeoPointRealm()) })
                // Both saves use id 1: as the primary key, the second replaces the first, leaving
                // one row whose polygon holds two points.
                it.copyToRealmOrUpdate(GeoZoneRealm().apply { id = 1; polygon = RealmList(GeoPointRealm(), GeoPointRealm()) })
            }
            assertEquals(1L, realm.where(GeoZoneRealm::class.java).count())
            assertEquals(2, realm.where(GeoZoneRealm::class.java).findFirst()!!.polygon!!.size)
        }
    }

    @Test
    fun upgradesSchema3WithRequiredPrimitivesOfTheModels() {
        val file = "migration-test-3.realm"
        // Only the profile class exists at version 3, so none of the classes checked below is in
        // this file before the upgrade.
        DynamicRealm.getInstance(RealmConfiguration.Builder().name(file).schemaVersion(3).build()).use { old ->
            old.schema.create("ProfileRealm").addField("profileId", Long::class.java, FieldAttribute.PRIMARY_KEY)
        }
        val current = RealmConfiguration.Builder().name(file).schemaVersion(Migration.DB_VERSION).migration(Migration()).build()
        // Opened as a DynamicRealm so the test can read the required flags from the schema rather
        // than read objects.
        DynamicRealm.getInstance(current).use { realm ->
            // TownRealm.isActive, LocationRealm.lat and StreetRealm.type are non-null in the models
            assertTrue(realm.schema.get("TownRealm")!!.isRequired("isActive"))
            assertTrue(realm.schema.get("LocationRealm")!!.isRequired("lat"))
            assertTrue(realm.schema.get("StreetRealm")!!.isRequired("type"))
        }
    }
}
