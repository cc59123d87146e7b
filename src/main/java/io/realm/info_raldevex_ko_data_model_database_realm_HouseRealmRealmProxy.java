/*
 * Maps HouseRealm objects onto a Realm table with three string columns, using guid as the primary
 * key and parentguid and housenum as plain values. Column keys are resolved per schema into
 * HouseRealmColumnInfo. A proxy instance is bound to one row through BaseRealm.objectContext:
 * callers set that context, construct the proxy, and clear the context again, and
 * realm$injectObjectContext copies the realm, row, column info and flags out of it. Static entry
 * points bring data in from a JSONObject, a JsonReader, an unmanaged object (copyOrUpdate, which
 * then calls update or copy) or direct native writes (insert, insertOrUpdate), and
 * createDetachedCopy brings it back out as an unmanaged object. Accessors check the realm before
 * each row access, and equals and hashCode identify a proxy by realm path, table name and object
 * key.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import info.raldevex.ko.data.model.database.realm.HouseRealm;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A managed HouseRealm whose getters and setters read and write the bound row instead of Java
 * fields; columnInfo and proxyState hold that binding.
 */
@SuppressWarnings("all")
public class info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxy extends HouseRealm
    implements RealmObjectProxy, info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxyInterface {

    /**
     * Caches the column key of each of the three properties so accessors can address row cells
     * without looking up names on every call.
     */
    static final class HouseRealmColumnInfo extends ColumnInfo {
        long guidColKey;
        long parentguidColKey;
        long housenumColKey;

        HouseRealmColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 3 matches the three addColumnDetails calls below.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("HouseRealm");
            // The Java field name and the stored column name are the same string for all three
            // columns; the returned key is what every accessor and writer uses.
            this.guidColKey = addColumnDetails("guid", "guid", objectSchemaInfo);
            this.parentguidColKey = addColumnDetails("parentguid", "parentguid", objectSchemaInfo);
            this.housenumColKey = addColumnDetails("housenum", "housenum", objectSchemaInfo);
        }

        /**
         * The base constructor copies the shared state with the requested mutability, and
         * copy(src, this) then fills in the three keys, which the base class does not know about.
         */
        HouseRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new HouseRealmColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final HouseRealmColumnInfo src = (HouseRealmColumnInfo) rawSrc;
            final HouseRealmColumnInfo dst = (HouseRealmColumnInfo) rawDst;
            dst.guidColKey = src.guidColKey;
            dst.parentguidColKey = src.parentguidColKey;
            dst.housenumColKey = src.housenumColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them.
     */
    private HouseRealmColumnInfo columnInfo;
    private ProxyState<HouseRealm> proxyState;

    /**
     * The body needs proxyState to be non-null already; realm$injectObjectContext is what fills it
     * from the object context, which is why every construction site sets that context first.
     */
    info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * The early return means the first binding wins: a second call cannot rebind the proxy to
     * another row even if the object context has changed in between.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context holds whatever the caller set just before constructing the proxy; column
        // info, realm, row, the default-value flag and the excluded fields are all taken from it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (HouseRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<HouseRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$guid() {
        // Validity is checked before the row is read, so a realm that can no longer be used throws
        // here instead of touching the row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.guidColKey);
    }

    /**
     * The primary key can only be set while the object is being created; after construction, every
     * call throws, even one that passes the current value.
     */
    public void realmSet$guid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Primary key field 'guid' cannot be changed after object was created.
        throw new RealmException("Primary key field 'guid' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$parentguid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.parentguidColKey);
    }

    /**
     * During construction the value is written only if the context accepted default values, and it
     * goes through the table by object key with the default flag set; afterwards the realm is
     * checked and the row cell is set, with null stored as a null cell.
     */
    public void realmSet$parentguid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.parentguidColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.parentguidColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.parentguidColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.parentguidColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$housenum() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.housenumColKey);
    }

    /**
     * Follows the same two paths as realmSet$parentguid: a conditional default write while under
     * construction, then a checked write to the row.
     */
    public void realmSet$housenum(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.housenumColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.housenumColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.housenumColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.housenumColKey, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The property count of 3 matches the three addPersistedProperty calls; only guid has the
        // primary-key flag (the first boolean) set.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "HouseRealm", false, 3, 0);
        builder.addPersistedProperty("", "guid", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "parentguid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "housenum", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column keys against the given schema, so the result is only valid for that
     * schema.
     */
    public static HouseRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new HouseRealmColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "HouseRealm";
    }

    /**
     * Exposes the internal table name as a constant; it is the same string that getSimpleClassName
     * returns and that the schema is built with.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "HouseRealm";
    }

    /**
     * With update set, the guid value is looked up first and an existing row is bound to a new
     * proxy; otherwise a new object is created keyed by guid. Afterward only the keys present in
     * the JSON are written, so absent keys keep their stored values. Example:
     * {"guid":"a","housenum":null} against an existing row "a" clears housenum and leaves
     * parentguid unchanged.
     */
    public static HouseRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        HouseRealm obj = null;
        if (update) {
            Table table = realm.getTable(HouseRealm.class);
            HouseRealmColumnInfo columnInfo = (HouseRealmColumnInfo) realm.getSchema().getColumnInfo(HouseRealm.class);
            long primaryKeyColumnIndex = columnInfo.guidColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is missing, so with update set and no
            // guid key, a row whose guid is null is searched for and reused if one exists.
            if (json.isNull("guid")) {
                rowIndex = table.findFirstNull(primaryKeyColumnIndex);
            } else {
                rowIndex = table.findFirstString(primaryKeyColumnIndex, json.getString("guid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is filled with acceptDefaultValue false and no excluded fields,
                    // and the finally block clears it even if construction throws, so a later
                    // construction on this thread cannot pick up this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(HouseRealm.class), false, Collections.<String> emptyList());
                    obj = new io.realm.info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; only here is a missing guid key
        // rejected.
        if (obj == null) {
            if (json.has("guid")) {
                if (json.isNull("guid")) {
                    // New objects are created with default values accepted and no excluded fields,
                    // and the primary key is passed at creation because realmSet$guid refuses
                    // changes afterward.
                    obj = (info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxy) realm.createObjectInternal(HouseRealm.class, null, true, excludeFields);
                } else {
                    obj = (info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxy) realm.createObjectInternal(HouseRealm.class, json.getString("guid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'guid'.");
            }
        }
        info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxyInterface objProxy = (info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxyInterface) obj;
        if (json.has("parentguid")) {
            if (json.isNull("parentguid")) {
                objProxy.realmSet$parentguid(null);
            } else {
                objProxy.realmSet$parentguid((String) json.getString("parentguid"));
            }
        }
        if (json.has("housenum")) {
            if (json.isNull("housenum")) {
                objProxy.realmSet$housenum(null);
            } else {
                objProxy.realmSet$housenum((String) json.getString("housenum"));
            }
        }
        return obj;
    }

    /**
     * Fills an unmanaged HouseRealm field by field as names arrive, skipping any name other than
     * the three known ones. A null token is consumed with skipValue before the field is set to
     * null, which keeps the reader positioned on the next name.
     */
    public static HouseRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        HouseRealm obj = new HouseRealm();
        final info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxyInterface objProxy = (info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("guid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$guid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$guid(null);
                }
                // An explicit null guid still counts as present, so {"guid":null} passes the check
                // below and is stored with a null key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("parentguid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$parentguid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$parentguid(null);
                }
            } else if (name.equals("housenum")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$housenum((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$housenum(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs after endObject, so the whole object has been consumed even when it is
        // rejected.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'guid'.");
        }
        // copyToRealmOrUpdate is used, so a stored object with the same guid is overwritten rather
        // than causing a duplicate-key error.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Binds a new proxy to an existing row, taking column info from the realm's schema; the
     * context is cleared right after construction.
     */
    static info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(HouseRealm.class), false, Collections.emptyList());
        info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxy obj = new info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * A live managed object from the same realm is returned as is, and one from a realm on another
     * thread is rejected. Frozen objects skip this check and are copied. The cache makes repeated
     * occurrences of one source object within a single call resolve to the same managed object.
     * With update set, a row with the same guid is overwritten through update; otherwise copy
     * creates a new row.
     */
    public static HouseRealm copyOrUpdate(Realm realm, HouseRealmColumnInfo columnInfo, HouseRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Realms are compared by file path, so an object from another realm instance on
                // the same file counts as already stored.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmModel realmObject = cache.get(object);
        if (realmObject != null) {
            return (HouseRealm) realmObject;
        }

        HouseRealm realmObj = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(HouseRealm.class);
            long pkColumnKey = columnInfo.guidColKey;
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxyInterface) object).realmGet$guid();
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                // No stored row has this guid, so the call falls through to copy and creates one
                // even though update was requested.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObj = new io.realm.info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxy();
                    // The source is cached before update runs, so a lookup made while updating
                    // resolves to this same proxy.
                    cache.put(object, (RealmObjectProxy) realmObj);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObj, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Checks the cache first, then writes all three values, guid included, into a new object in
     * one builder call and caches the resulting proxy. The flags are passed straight to the
     * builder.
     */
    public static HouseRealm copy(Realm realm, HouseRealmColumnInfo columnInfo, HouseRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (HouseRealm) cachedRealmObject;
        }

        info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxyInterface realmObjectSource = (info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxyInterface) newObject;

        Table realmTable = realm.getTable(HouseRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(realmTable, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.guidColKey, realmObjectSource.realmGet$guid());
        builder.addString(columnInfo.parentguidColKey, realmObjectSource.realmGet$parentguid());
        builder.addString(columnInfo.housenumColKey, realmObjectSource.realmGet$housenum());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Returns the object key of the written row. A managed object already in this realm is
     * returned without writing. Otherwise a new row is created for the guid, and an existing row
     * with that guid throws a duplicate-key exception. Null parentguid or housenum values are not
     * written, so those cells keep whatever the new row starts with.
     */
    public static long insert(Realm realm, HouseRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(HouseRealm.class);
        long tableNativePtr = table.getNativePtr();
        HouseRealmColumnInfo columnInfo = (HouseRealmColumnInfo) realm.getSchema().getColumnInfo(HouseRealm.class);
        long pkColumnKey = columnInfo.guidColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxyInterface) object).realmGet$guid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its primary key in one step; the returned value is the
            // object key used for the writes below and stored in the cache.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$parentguid = ((info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxyInterface)object).realmGet$parentguid();
        if (realmGet$parentguid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parentguidColKey, rowIndex, realmGet$parentguid, false);
        }
        String realmGet$housenum = ((info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxyInterface)object).realmGet$housenum();
        if (realmGet$housenum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.housenumColKey, rowIndex, realmGet$housenum, false);
        }
        return rowIndex;
    }

    /**
     * Resolves the table, native pointer and column info once for the whole batch. An object
     * already in the cache is skipped, so an instance repeated in the iterator is written once and
     * does not trigger the duplicate-key exception. Managed objects of this realm are only
     * recorded under their existing key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(HouseRealm.class);
        long tableNativePtr = table.getNativePtr();
        HouseRealmColumnInfo columnInfo = (HouseRealmColumnInfo) realm.getSchema().getColumnInfo(HouseRealm.class);
        long pkColumnKey = columnInfo.guidColKey;
        HouseRealm object = null;
        while (objects.hasNext()) {
            object = (HouseRealm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxyInterface) object).realmGet$guid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // Rows written for earlier objects in the batch are not undone here when a
                    // later object fails.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$parentguid = ((info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxyInterface)object).realmGet$parentguid();
                if (realmGet$parentguid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.parentguidColKey, rowIndex, realmGet$parentguid, false);
                }
                String realmGet$housenum = ((info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxyInterface)object).realmGet$housenum();
                if (realmGet$housenum != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.housenumColKey, rowIndex, realmGet$housenum, false);
                }
            }
        }
    }

    /**
     * Like insert, but a matching guid reuses the stored row instead of throwing, and null values
     * are written as null. Example: a stored row "a" with housenum "12" and a source with guid "a"
     * and housenum null ends with housenum cleared, so the row mirrors the source exactly.
     */
    public static long insertOrUpdate(Realm realm, HouseRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(HouseRealm.class);
        long tableNativePtr = table.getNativePtr();
        HouseRealmColumnInfo columnInfo = (HouseRealmColumnInfo) realm.getSchema().getColumnInfo(HouseRealm.class);
        long pkColumnKey = columnInfo.guidColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxyInterface) object).realmGet$guid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$parentguid = ((info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxyInterface)object).realmGet$parentguid();
        if (realmGet$parentguid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parentguidColKey, rowIndex, realmGet$parentguid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parentguidColKey, rowIndex, false);
        }
        String realmGet$housenum = ((info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxyInterface)object).realmGet$housenum();
        if (realmGet$housenum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.housenumColKey, rowIndex, realmGet$housenum, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.housenumColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same skipping of cached objects and of managed objects
     * of this realm; the lookup data is resolved once before the loop.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(HouseRealm.class);
        long tableNativePtr = table.getNativePtr();
        HouseRealmColumnInfo columnInfo = (HouseRealmColumnInfo) realm.getSchema().getColumnInfo(HouseRealm.class);
        long pkColumnKey = columnInfo.guidColKey;
        HouseRealm object = null;
        while (objects.hasNext()) {
            object = (HouseRealm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxyInterface) object).realmGet$guid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$parentguid = ((info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxyInterface)object).realmGet$parentguid();
                if (realmGet$parentguid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.parentguidColKey, rowIndex, realmGet$parentguid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.parentguidColKey, rowIndex, false);
                }
                String realmGet$housenum = ((info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxyInterface)object).realmGet$housenum();
                if (realmGet$housenum != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.housenumColKey, rowIndex, realmGet$housenum, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.housenumColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns null past maxDepth or for a null input. The cache maps each managed object to its
     * unmanaged copy and the smallest depth it was copied at. A later visit at the same or a
     * greater depth reuses the copy; a shallower visit refills the same instance and lowers
     * minDepth. Example: copied at depth 2, then met at depth 1, the object is refilled and
     * minDepth becomes 1.
     */
    public static HouseRealm createDetachedCopy(HouseRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        HouseRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new HouseRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (HouseRealm)cachedObject.object;
            }
            unmanagedObject = (HouseRealm)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxyInterface unmanagedCopy = (info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxyInterface) unmanagedObject;
        info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxyInterface realmSource = (info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxyInterface) realmObject;
        // The cast assumes realmObject is a managed proxy; an unmanaged HouseRealm would throw
        // ClassCastException here.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        unmanagedCopy.realmSet$guid(realmSource.realmGet$guid());
        unmanagedCopy.realmSet$parentguid(realmSource.realmGet$parentguid());
        unmanagedCopy.realmSet$housenum(realmSource.realmGet$housenum());

        return unmanagedObject;
    }

    /**
     * The builder is never given realmObject's row, so the guid value added here is what
     * identifies the stored object that updateExistingTopLevelObject overwrites. All three values
     * are written, with nulls written as null, and the proxy passed in is returned unchanged.
     */
    static HouseRealm update(Realm realm, HouseRealmColumnInfo columnInfo, HouseRealm realmObject, HouseRealm newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxyInterface realmObjectTarget = (info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxyInterface) realmObject;
        info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxyInterface realmObjectSource = (info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxyInterface) newObject;
        Table table = realm.getTable(HouseRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.guidColKey, realmObjectSource.realmGet$guid());
        builder.addString(columnInfo.parentguidColKey, realmObjectSource.realmGet$parentguid());
        builder.addString(columnInfo.housenumColKey, realmObjectSource.realmGet$housenum());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid proxy cannot have its row read, so it is reported before any getter runs.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Nulls print as the word null. Example: guid "a" with both other fields null gives
        // HouseRealm = proxy[{guid:a},{parentguid:null},{housenum:null}].
        StringBuilder stringBuilder = new StringBuilder("HouseRealm = proxy[");
        stringBuilder.append("{guid:");
        stringBuilder.append(realmGet$guid() != null ? realmGet$guid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentguid:");
        stringBuilder.append(realmGet$parentguid() != null ? realmGet$parentguid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{housenum:");
        stringBuilder.append(realmGet$housenum() != null ? realmGet$housenum() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Uses the same realm path, table name and object key that equals compares, so equal
        // proxies get equal hashes; frozen state and version are left out, which is allowed
        // because unequal objects may share a hash.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high half into the low half; for key 5
        // the high half is 0, so 5 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Requires the exact same proxy class, then the same realm path, the same frozen state, the
     * same version ID of the underlying realm, the same table name and the same object key. Two
     * proxies of one row read at different realm versions are therefore unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxy aHouseRealm = (info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxy)o;

        BaseRealm otherRealm = aHouseRealm.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aHouseRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aHouseRealm.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
