/*
 * Upgrades an older Realm database schema by adding, removing and renaming fields on classes named
 * by string, using MigrationTools. migrate picks a step from the stored version. Each
 * migrateToVersionN ends by passing the same tools object to the next step, so one entry point
 * applies every later change in order. Within a step, calls are chained, and each select chooses
 * the class that the following add, remove and rename calls change. DB_VERSION is the version this
 * chain brings the schema to.
 */
package info.raldevex.ko.app

import android.util.Log
import info.raldevex.ko.data.model.database.realm.AddressLocationRealm
import info.raldevex.ko.data.model.database.realm.AddressRealm
import info.raldevex.ko.data.model.database.realm.HouseRealm
import info.raldevex.ko.data.model.database.realm.LocationRealm
import info.raldevex.ko.data.model.database.realm.StreetRealm
import info.raldevex.ko.data.model.database.realm.TownRealm
import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration
import java.util.Date
import soft.eac.appmvptemplate.tools.realm.MigrationTools

class Migration : RealmMigration {

    /**
     * Only oldVersion picks the entry point; newVersion is just logged. For example, stored
     * version 23 enters migrateToVersion24, which renames ProfileRealm fields, then runs 25 for
     * the geo classes and 26 for TownRealm.shortName. An oldVersion outside 3..25 matches else and
     * changes nothing.
     */
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        // Each message handed to this callback is written with Log.e under the MIGRATION tag.
        MigrationTools(realm) {
            Log.e("MIGRATION", it)
        }.apply {
            log("from: $oldVersion; to: $newVersion")

            // Every branch enters the chain one version past the stored one, and the chain then
            // runs through all newer steps.
            when (oldVersion) {
                3L -> migrateToVersion4(this)
                4L -> migrateToVersion5(this)
                5L -> migrateToVersion6(this)
                6L -> migrateToVersion7(this)
                7L -> migrateToVersion8(this)
                8L -> migrateToVersion9(this)
                9L -> migrateToVersion10(this)
                10L -> migrateToVersion11(this)
                11L -> migrateToVersion12(this)
                12L -> migrateToVersion13(this)
                13L -> migrateToVersion14(this)
                14L -> migrateToVersion15(this)
                15L -> migrateToVersion16(this)
                16L -> migrateToVersion17(this)
                17L -> migrateToVersion18(this)
                18L -> migrateToVersion19(this)
                19L -> migrateToVersion20(this)
                20L -> migrateToVersion21(this)
                21L -> migrateToVersion22(this)
                22L -> migrateToVersion23(this)
                23L -> migrateToVersion24(this)
                24L -> migrateToVersion25(this)
                25L -> migrateToVersion26(this)
                else -> {}
            }

            log("complete")
        }
    }

    /**
     * TownRealm gets its fields, with id as primary key, before ProfileRealm gets a link to it, so
     * the link's target class is set up first.
     */
    private fun migrateToVersion4(tools: MigrationTools) = tools
            .select("TownRealm")
            .addField("id", Int::class.java, true, false, FieldAttribute.PRIMARY_KEY)
            .addField("name", String::class.java)
            .addField("isActive", Boolean::class.java)

            .select("ProfileRealm")
            .addField("town", TownRealm::class.java)

            .let { migrateToVersion5(it) }

    /**
     * Makes no schema change of its own. It only forwards to step 6, so databases at version 4
     * still reach the later steps.
     */
    private fun migrateToVersion5(tools: MigrationTools) = tools.let { migrateToVersion6(it) }

    /**
     * Classes are set up in link order. DraftRealm.address points to AddressLocationRealm, and
     * AddressLocationRealm.location points to LocationRealm, so each target is selected before the
     * class that links to it.
     */
    private fun migrateToVersion6(tools: MigrationTools) = tools
            .select("LocationRealm")
            .addField("lat", Double::class.java)
            .addField("lng", Double::class.java)

            .select("AddressLocationRealm")
            .addField("country", String::class.java)
            .addField("town", String::class.java)
            .addField("street", String::class.java)
            .addField("house", String::class.java)
            .addField("location", LocationRealm::class.java)

            .select("DraftRealm")
            .addField("address", AddressLocationRealm::class.java)

            .let { migrateToVersion7(it) }

    private fun migrateToVersion7(tools: MigrationTools) = tools
            .select("ProposalRealm")
            .addField("isCanShare", Boolean::class.java, false, true)

            .let { migrateToVersion8(it) }

    private fun migrateToVersion8(tools: MigrationTools) = tools
            .select("ProposalRealm")
            .addField("lat", Double::class.java)
            .addField("lng", Double::class.java)
            .addField("geo", String::class.java)

            .let { migrateToVersion9(it) }

    /**
     * AuthorRealm.name is removed only after firstName and lastName are added in its place.
     */
    private fun migrateToVersion9(tools: MigrationTools) = tools
            .select("AuthorRealm")
            .addField("firstName", String::class.java)
            .addField("lastName", String::class.java)
            .removeField("name")

            .select("ProfileRealm")
            .addField("firstName", String::class.java)
            .addField("lastName", String::class.java)

            .let { migrateToVersion10(it) }

    /**
     * ProfileRealm.address is replaced by fullAddress, a link to AddressRealm. AddressRealm in
     * turn links to TownRealm, StreetRealm and HouseRealm, which are all updated earlier in this
     * step. HouseRealm drops its old id and name fields and takes guid as its primary key.
     */
    private fun migrateToVersion10(tools: MigrationTools) = tools
            .select("TownRealm")
            .addField("guid", String::class.java)
            .select("StreetRealm")
            .addField("guid", String::class.java, true, false, FieldAttribute.PRIMARY_KEY)
            .addField("parentguid", String::class.java)
            .addField("regioncode", String::class.java)
            .addField("prefix", String::class.java)
            .addField("name", String::class.java)
            .addField("type", Int::class.java)
            .select("HouseRealm")
            .removeField("houseId")
            .removeField("houseName")
            .removeField("addressName")
            .addField("guid", String::class.java, true, false, FieldAttribute.PRIMARY_KEY)
            .addField("parentguid", String::class.java)
            .addField("housenum", String::class.java)
            .select("AddressRealm")
            .addField("id", Int::class.java, true, false, FieldAttribute.PRIMARY_KEY)
            .addField("city", TownRealm::class.java)
            .addField("street", StreetRealm::class.java)
            .addField("house", HouseRealm::class.java)
            .select("ProfileRealm")
            .removeField("address")
            .addField("fullAddress", AddressRealm::class.java)

            .let { migrateToVersion11(it) }

    /**
     * Drops the ProfileRealm.town link added in step 4. AddressRealm, added in step 10, holds its
     * own TownRealm link in city.
     */
    private fun migrateToVersion11(tools: MigrationTools) = tools
            .select("ProfileRealm")
            .removeField("town")

            .let { migrateToVersion12(it) }

    /**
     * Renaming fullAddress to address relies on step 10 having removed the old
     * ProfileRealm.address, which frees that name again.
     */
    private fun migrateToVersion12(tools: MigrationTools) = tools
            .select("TownRealm")
            .addField("emblem", String::class.java)
            .select("ProfileRealm")
            .rename("fullAddress", "address")

            .let { migrateToVersion13(it) }

    private fun migrateToVersion13(tools: MigrationTools) = tools
            .select("AddressRealm")
            .addField("isPrivateSector", Boolean::class.java, false, true)

            .let { migrateToVersion14(it) }

    private fun migrateToVersion14(tools: MigrationTools) = tools
            .select("DraftRealm")
            .addField("isEnabledShowInHistory", Boolean::class.java, false, true)

            .let { migrateToVersion15(it) }

    private fun migrateToVersion15(tools: MigrationTools) = tools
            .select("AttachmentRealm")
            .addField("filename", String::class.java)
            .addField("createdAt", Date::class.java)
            .addField("type", String::class.java)
            .select("PollRealm")
            .addField("imageLink", String::class.java)

            .let { migrateToVersion16(it) }

    /**
     * javaObjectType passes the boxed Long and Boolean classes, while Int::class.java passes
     * primitive int. DatePickerFilterRealm uses firstDate as its primary key.
     */
    private fun migrateToVersion16(tools: MigrationTools) = tools
            .select("DatePickerFilterRealm")
            .addField("firstDate", Long::class.javaObjectType, true, false, FieldAttribute.PRIMARY_KEY)
            .addField("secondDate", Long::class.javaObjectType)

            .select("ContentFilterRealm")
            .addField("shortName", String::class.java)

            .select("EventTopToggleRealm")
            .addField("id", Int::class.java, true, false, FieldAttribute.PRIMARY_KEY)
            .addField("state", Boolean::class.javaObjectType)
            .addField("title", String::class.java)

            .select("ActiveFiltersCounterRealm")
            .addField("count", Int::class.java, true, false, FieldAttribute.PRIMARY_KEY)

            .let { migrateToVersion17(it) }

    private fun migrateToVersion17(tools: MigrationTools) = tools
            .select("CommentRealm")
            .addField("editable", Boolean::class.javaObjectType)

            .let { migrateToVersion18(it) }

    private fun migrateToVersion18(tools: MigrationTools) = tools
            .select("AddressLocationRealm")
            .addField("fullAddress", String::class.java)

            .let { migrateToVersion19(it) }

    private fun migrateToVersion19(tools: MigrationTools) = tools
            .select("ProfileRealm")
            .addField("openEvents", Boolean::class.java, false, true)

            .let { migrateToVersion20(it) }

    private fun migrateToVersion20(tools: MigrationTools) = tools
            .select("ProfileRealm")
            .addField("patronymic", String::class.java)

            .let { migrateToVersion21(it) }

    private fun migrateToVersion21(tools: MigrationTools) = tools
            .select("NewsRealm")
            .addField("htmlContent", String::class.java)
            .select("PollRealm")
            .addField("htmlQuestion", String::class.java)

            .let { migrateToVersion22(it) }

    private fun migrateToVersion22(tools: MigrationTools) = tools
            .select("ProfileRealm")
            .addField("isAcceptedJkh", Boolean::class.java, false, true)

            .let { migrateToVersion23(it) }

    private fun migrateToVersion23(tools: MigrationTools) = tools
            .select("ContentFilterRealm")
            .addField("position", Int::class.java, false, true)

            .let { migrateToVersion24(it) }

    /**
     * isAcceptedJkh was created in step 22. Because steps always run in order, this rename finds
     * it even when migrating from version 21 or earlier.
     */
    private fun migrateToVersion24(tools: MigrationTools) = tools
            .select("ProfileRealm")
            .rename("profileId", "id")
            .rename("isAcceptedJkh", "acceptedJkh")
            .addField("photoOrigin", String::class.java)

            .let { migrateToVersion25(it) }

    /**
     * GeoPointRealm gets its fields before GeoZoneRealm adds the polygon list whose elements are
     * named "GeoPointRealm".
     */
    private fun migrateToVersion25(tools: MigrationTools) = tools
            .select("GeoPointRealm")
            .addField("lat", Double::class.java, false, true)
            .addField("lng", Double::class.java, false, true)
            .select("GeoZoneRealm")
            .addPrimaryKey("id", Int::class.java)
            .addRealmList("polygon", "GeoPointRealm")

            .let { migrateToVersion26(it) }

    private fun migrateToVersion26(tools: MigrationTools) = tools
            .select("TownRealm")
            .addField("shortName", String::class.java)

            .let { migrateToVersion27(it) }

    private fun migrateToVersion27(tools: MigrationTools) = tools.let {

            }


    companion object {
        /**
         * Matches the when above: its highest case, 25, enters migrateToVersion26, the last step
         * that changes the schema.
         */
        const val DB_VERSION = 26L
    }
}
