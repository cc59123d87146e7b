package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import info.raldevex.ko.presentation.main.feed.models.FeedItemRealm;
import info.raldevex.ko.presentation.main.feed.models.NewsRealm;
import info.raldevex.ko.presentation.main.feed.models.PollRealm;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxy extends info.raldevex.ko.presentation.main.feed.models.FeedItemRealm
    implements RealmObjectProxy, info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxyInterface {

    /**
     * Holds the column key of each of the four persisted properties, so accessors address the row
     * by key and never look columns up by name on each read or write.
     */
    static final class FeedItemRealmColumnInfo extends ColumnInfo {
        long indexColKey;
        long typeColKey;
        long pollColKey;
        long newsColKey;

        /**
         * super(4) sizes the base info for four columns; each addColumnDetails call finds the
         * named property in the "FeedItemRealm" object schema and returns its column key.
         */
        FeedItemRealmColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FeedItemRealm");
            this.indexColKey = addColumnDetails("index", "index", objectSchemaInfo);
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.pollColKey = addColumnDetails("poll", "poll", objectSchemaInfo);
            this.newsColKey = addColumnDetails("news", "news", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base copies its own state with the given mutability, then
         * copy(src, this) transfers the four keys this subclass adds.
         */
        FeedItemRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Lets the base class duplicate this info without knowing the concrete type.
            return new FeedItemRealmColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the two infos describe this same table; passing another table's
            // ColumnInfo throws ClassCastException.
            final FeedItemRealmColumnInfo src = (FeedItemRealmColumnInfo) rawSrc;
            final FeedItemRealmColumnInfo dst = (FeedItemRealmColumnInfo) rawDst;
            dst.indexColKey = src.indexColKey;
            dst.typeColKey = src.typeColKey;
            dst.pollColKey = src.pollColKey;
            dst.newsColKey = src.newsColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set together with proxyState in realm$injectObjectContext; every accessor dereferences both,
     * so they stay null only until injection.
     */
    private FeedItemRealmColumnInfo columnInfo;
    /**
     * Carries the realm, row, construction flag, default-value flag and excluded field names for
     * this instance.
     */
    private ProxyState<FeedItemRealm> proxyState;

    /**
     * proxyState is assigned only in realm$injectObjectContext, so that must have run before this
     * body, otherwise this call throws NullPointerException. Marking construction finished
     * switches every setter from its construction branch to its normal branch.
     */
    info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection run once per instance: a second call returns early and keeps the
        // existing row rather than taking whatever the thread context now holds.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context that newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject fill just before constructing a proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (FeedItemRealmColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<FeedItemRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue and excludeFields decide, during construction only, whether setters
        // write values assigned by the model's own initialisation.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public long realmGet$index() {
        // Validates the owning realm before the row is touched; every accessor below starts with
        // the same check.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.indexColKey);
    }

    public void realmSet$index(long value) {
        // While under construction the call is ignored, because the row already exists with its
        // primary key and the model's initialisation may still assign index.
        if (proxyState.isUnderConstruction()) {
            // The primary key is set when the row is created.
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // After construction the primary key is fixed; to use a different index a new object
            // must be created.
            throw new RealmException("Primary key field 'index' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeColKey);
    }

    public void realmSet$type(String value) {
        // During construction a write happens only when default values are accepted, so creating a
        // proxy over an existing row does not overwrite its stored type.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The table-level setters used here pass true as the last argument, marking the
                // write as a default value rather than an ordinary change.
                row.getTable().setNull(columnInfo.typeColKey, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.typeColKey, row.getObjectKey(), value, true);
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // type is an optional column, so null is stored as a real null and not as an empty string.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.typeColKey, value);
    }

    @SuppressWarnings("cast")
    public PollRealm realmGet$poll() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link reads as null; otherwise realm.get wraps the linked row's key in a PollRealm
        // proxy, so each call returns a new proxy over the same row.
        if (proxyState.getRow$realm().isNullLink(columnInfo.pollColKey)) {
            return null;
        }
        return (PollRealm) proxyState.getRealm$realm().get(PollRealm.class, proxyState.getRow$realm().getLink(columnInfo.pollColKey), false, Collections.<String>emptyList());
    }

    public void realmSet$poll(PollRealm value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        // During construction the write is skipped when defaults are not accepted or when "poll"
        // is excluded; createOrUpdateUsingJsonObject excludes it when the JSON carries poll, so
        // the JSON value set afterwards is the only one written.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("poll")) {
                return;
            }
            // An unmanaged PollRealm is first copied into this realm, because a link can only
            // point at a row; copyToRealmOrUpdate updates an existing PollRealm that shares its
            // primary key.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.pollColKey);
            } else {
                // The value is checked before its row key is read; the cast to RealmObjectProxy
                // requires a managed object at this point.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.pollColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // Outside construction no copy is made, so the value passed here must already be a managed
        // PollRealm proxy.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.pollColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.pollColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @SuppressWarnings("cast")
    public NewsRealm realmGet$news() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.newsColKey)) {
            return null;
        }
        return (NewsRealm) proxyState.getRealm$realm().get(NewsRealm.class, proxyState.getRow$realm().getLink(columnInfo.newsColKey), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$poll for the news link, with "news" as the excluded field name and
     * NewsRealm as the copied type.
     */
    public void realmSet$news(NewsRealm value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("news")) {
                return;
            }
            // An unmanaged NewsRealm is copied or updated into this realm first so that its row
            // key can be linked.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.newsColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.newsColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // Outside construction the value must already be managed; null clears the link.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.newsColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.newsColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Declares the table this class expects: class "FeedItemRealm", not embedded, four persisted
     * and no computed properties. index is a required integer flagged as primary key, type is an
     * optional string, and poll and news are object links to the PollRealm and NewsRealm tables.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "FeedItemRealm", false, 4, 0);
        builder.addPersistedProperty("", "index", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "poll", RealmFieldType.OBJECT, "PollRealm");
        builder.addPersistedLinkProperty("", "news", RealmFieldType.OBJECT, "NewsRealm");
        return builder.build();
    }

    /**
     * Returns the schema built once at class initialisation.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the live schema; the result is what the static helpers receive
     * or fetch as columnInfo.
     */
    public static FeedItemRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FeedItemRealmColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "FeedItemRealm";
    }

    /**
     * Holds the internal table name as a constant, the same name the schema and column info use.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "FeedItemRealm";
    }

    /**
     * Returns a managed FeedItemRealm built from json. With update true and a non-null index
     * matching an existing row, that row is wrapped and changed in place; otherwise a new object
     * is created with the JSON index. Only keys present in json are applied:
     * {"index":5,"type":"a"} on an existing row 5 sets type to "a" and leaves poll and news as
     * stored.
     */
    @SuppressWarnings("cast")
    public static FeedItemRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Names of link fields that the JSON will set, so construction does not write a default
        // into them first.
        ArrayList<String> excludeFields = new ArrayList<String>(2);
        FeedItemRealm obj = null;
        if (update) {
            Table table = realm.getTable(FeedItemRealm.class);
            FeedItemRealmColumnInfo columnInfo = (FeedItemRealmColumnInfo) realm.getSchema().getColumnInfo(FeedItemRealm.class);
            long pkColumnKey = columnInfo.indexColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true for an absent key, so a missing or null index skips
            // the lookup and falls through to creating a new object.
            if (!json.isNull("index")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("index"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false so that wrapping an existing row never writes
                    // defaults over stored values; the finally block clears the context even if
                    // construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(FeedItemRealm.class), false, Collections.<String> emptyList());
                    obj = new io.realm.info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("poll")) {
                excludeFields.add("poll");
            }
            if (json.has("news")) {
                excludeFields.add("news");
            }
            // A new object cannot be made without a primary key, so JSON lacking "index" fails
            // here; an explicit null index is passed on as a null key to createObjectInternal.
            if (json.has("index")) {
                if (json.isNull("index")) {
                    obj = (io.realm.info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxy) realm.createObjectInternal(FeedItemRealm.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxy) realm.createObjectInternal(FeedItemRealm.class, json.getLong("index"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'index'.");
            }
        }
        final info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxyInterface objProxy = (info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxyInterface) obj;
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("poll")) {
            if (json.isNull("poll")) {
                objProxy.realmSet$poll(null);
            } else {
                // Nested objects are built by the PollRealm helper with the same update flag, so
                // an existing poll with the same key is updated, not duplicated.
                PollRealm pollObj = info_raldevex_ko_presentation_main_feed_models_PollRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("poll"), update);
                objProxy.realmSet$poll(pollObj);
            }
        }
        if (json.has("news")) {
            if (json.isNull("news")) {
                objProxy.realmSet$news(null);
            } else {
                // Same for news: the nested NewsRealm is created or updated with the caller's
                // update flag before being linked.
                NewsRealm newsObj = info_raldevex_ko_presentation_main_feed_models_NewsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("news"), update);
                objProxy.realmSet$news(newsObj);
            }
        }
        return obj;
    }

    /**
     * Parses one JSON object into an unmanaged FeedItemRealm and then copies it in with
     * copyToRealmOrUpdate, so a row already holding the same index is updated rather than
     * rejected. Keys other than the four properties are skipped.
     */
    @SuppressWarnings("cast")
    public static FeedItemRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        FeedItemRealm obj = new FeedItemRealm();
        final info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxyInterface objProxy = (info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxyInterface) obj;
        reader.beginObject();
        boolean foundPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("index")) {
                // The null token is consumed before throwing, leaving the reader just past the
                // value; index is a required column, so null cannot be stored.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'index' to null.");
                } else {
                    objProxy.realmSet$index((long) reader.nextLong());
                }
                foundPrimaryKey = true;
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                } else {
                    objProxy.realmSet$type((String) reader.nextString());
                }
            } else if (name.equals("poll")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$poll(null);
                } else {
                    // The nested reader position is at the poll object; the PollRealm helper
                    // consumes it fully before the loop reads the next name.
                    PollRealm pollObj = info_raldevex_ko_presentation_main_feed_models_PollRealmRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$poll(pollObj);
                }
            } else if (name.equals("news")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$news(null);
                } else {
                    // Same for news: the NewsRealm helper consumes the nested object before the
                    // loop resumes.
                    NewsRealm newsObj = info_raldevex_ko_presentation_main_feed_models_NewsRealmRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$news(newsObj);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, because index may appear anywhere among the keys.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'index'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy by setting the thread context, constructing, and
     * clearing it; acceptDefaultValue is false so the row's stored values are left as they are.
     */
    static info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(FeedItemRealm.class), false, Collections.<String>emptyList());
        io.realm.info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxy proxyObject = new io.realm.info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxy();
        objectContext.clear();
        return proxyObject;
    }

    /**
     * Returns a managed FeedItemRealm for object. A live proxy of the same realm path is returned
     * as-is, one from another thread throws, and frozen objects are copied like unmanaged ones.
     * With update true, an existing row with the same index is wrapped and overwritten by update;
     * otherwise copy creates a new row.
     */
    public static FeedItemRealm copyOrUpdate(Realm realm, FeedItemRealmColumnInfo columnInfo, FeedItemRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
            if (cachedProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedProxy.realmGet$proxyState().getRealm$realm();
                // Live objects are bound to the thread of their realm, so reading one from another
                // thread's realm is refused outright.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the copies made during this call, so an object reached
        // twice (for example through two links) yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FeedItemRealm) cachedRealmObject;
        }

        FeedItemRealm realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(FeedItemRealm.class);
            long pkColumnKey = columnInfo.indexColKey;
            long rowIndex = table.findFirstLong(pkColumnKey, ((info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxyInterface) object).realmGet$index());
            // Example: update true and object.index is 7 with no row 7 in the table, so canUpdate
            // becomes false and copy inserts row 7.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxy();
                    // The wrapped row is cached before update runs, so a cycle leading back to
                    // this object reuses it instead of looking it up again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's values and returns its proxy; with update false, a row
     * already holding the same index makes createNewObject fail rather than overwrite.
     */
    public static FeedItemRealm copy(Realm realm, FeedItemRealmColumnInfo columnInfo, FeedItemRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FeedItemRealm) cachedRealmObject;
        }
        info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxyInterface realmObjectSource = (info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxyInterface) newObject;
        Table table = realm.getTable(FeedItemRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.indexColKey, realmObjectSource.realmGet$index());
        // type may be null; the builder stores it as null in the optional column.
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // realmObjectCopy has finished construction, so its link setters below take their normal
        // branch and need managed values, which the cache and copyOrUpdate both supply.
        io.realm.info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        PollRealm pollObj = realmObjectSource.realmGet$poll();
        if (pollObj == null) {
            realmObjectCopy.realmSet$poll(null);
        } else {
            // A poll already copied in this call is linked as is; otherwise it is copied or
            // updated with the same update flag and cache.
            PollRealm cachePollobj = (PollRealm) cache.get(pollObj);
            if (cachePollobj != null) {
                realmObjectCopy.realmSet$poll(cachePollobj);
            } else {
                realmObjectCopy.realmSet$poll(info_raldevex_ko_presentation_main_feed_models_PollRealmRealmProxy.copyOrUpdate(realm, (info_raldevex_ko_presentation_main_feed_models_PollRealmRealmProxy.PollRealmColumnInfo) realm.getSchema().getColumnInfo(PollRealm.class), pollObj, update, cache, flags));
            }
        }

        NewsRealm newsObj = realmObjectSource.realmGet$news();
        if (newsObj == null) {
            realmObjectCopy.realmSet$news(null);
        } else {
            // Same resolution for news: cached copy first, else the NewsRealm helper's
            // copyOrUpdate.
            NewsRealm cacheNewsobj = (NewsRealm) cache.get(newsObj);
            if (cacheNewsobj != null) {
                realmObjectCopy.realmSet$news(cacheNewsobj);
            } else {
                realmObjectCopy.realmSet$news(info_raldevex_ko_presentation_main_feed_models_NewsRealmRealmProxy.copyOrUpdate(realm, (info_raldevex_ko_presentation_main_feed_models_NewsRealmRealmProxy.NewsRealmColumnInfo) realm.getSchema().getColumnInfo(NewsRealm.class), newsObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object as a new row through the native table pointer and returns its object key,
     * without creating a proxy. A live proxy of this realm path already has a row, so its key is
     * returned and nothing is written. An existing row with the same index makes this throw a
     * duplicate primary key exception.
     */
    public static long insert(Realm realm, FeedItemRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(FeedItemRealm.class);
        long tableNativePtr = table.getNativePtr();
        FeedItemRealmColumnInfo columnInfo = (FeedItemRealmColumnInfo) realm.getSchema().getColumnInfo(FeedItemRealm.class);
        long pkColumnKey = columnInfo.indexColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxyInterface) object).realmGet$index();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxyInterface) object).realmGet$index());
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its primary key already set, since index cannot change after
            // creation.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxyInterface) object).realmGet$index());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before links are written, so a linked object that leads back here reuses this key
        // instead of inserting again.
        cache.put(object, rowIndex);
        String realmGet$type = ((info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxyInterface) object).realmGet$type();
        // The row is new, so a null type needs no write; the optional column stays null.
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        }

        PollRealm pollObj = ((info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxyInterface) object).realmGet$poll();
        if (pollObj != null) {
            // A poll already inserted in this call is linked by its cached key; otherwise it is
            // inserted first, and a duplicate poll key throws there. A null poll leaves the link
            // unset.
            Long cachepollIndex = cache.get(pollObj);
            if (cachepollIndex == null) {
                cachepollIndex = info_raldevex_ko_presentation_main_feed_models_PollRealmRealmProxy.insert(realm, pollObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.pollColKey, rowIndex, cachepollIndex, false);
        }

        NewsRealm newsObj = ((info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxyInterface) object).realmGet$news();
        if (newsObj != null) {
            // Same for news: cached key or a nested insert, then the link is written.
            Long cachenewsIndex = cache.get(newsObj);
            if (cachenewsIndex == null) {
                cachenewsIndex = info_raldevex_ko_presentation_main_feed_models_NewsRealmRealmProxy.insert(realm, newsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.newsColKey, rowIndex, cachenewsIndex, false);
        }

        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, pointer and column info are resolved once and reused for
     * every element, and each element must be a FeedItemRealm.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FeedItemRealm.class);
        long tableNativePtr = table.getNativePtr();
        FeedItemRealmColumnInfo columnInfo = (FeedItemRealmColumnInfo) realm.getSchema().getColumnInfo(FeedItemRealm.class);
        long pkColumnKey = columnInfo.indexColKey;
        FeedItemRealm object = null;
        while (objects.hasNext()) {
            object = (FeedItemRealm) objects.next();
            // Objects already in the cache were written earlier in this call, for example as link
            // targets, and are skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A live proxy of this realm path is recorded with its existing key and not
                    // written again.
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxyInterface) object).realmGet$index();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxyInterface) object).realmGet$index());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxyInterface) object).realmGet$index());
            } else {
                // As in the single insert, an existing row with the same index throws, stopping
                // the loop; elements written before it stay written.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$type = ((info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
            }

            PollRealm pollObj = ((info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxyInterface) object).realmGet$poll();
            if (pollObj != null) {
                Long cachepollIndex = cache.get(pollObj);
                if (cachepollIndex == null) {
                    cachepollIndex = info_raldevex_ko_presentation_main_feed_models_PollRealmRealmProxy.insert(realm, pollObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.pollColKey, rowIndex, cachepollIndex, false);
            }

            NewsRealm newsObj = ((info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxyInterface) object).realmGet$news();
            if (newsObj != null) {
                Long cachenewsIndex = cache.get(newsObj);
                if (cachenewsIndex == null) {
                    cachenewsIndex = info_raldevex_ko_presentation_main_feed_models_NewsRealmRealmProxy.insert(realm, newsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.newsColKey, rowIndex, cachenewsIndex, false);
            }

        }
    }

    /**
     * Like insert, except that an existing row with the same index is reused and every column is
     * overwritten: a null type is stored as null and null links are cleared, so the row ends up
     * matching object exactly.
     */
    public static long insertOrUpdate(Realm realm, FeedItemRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(FeedItemRealm.class);
        long tableNativePtr = table.getNativePtr();
        FeedItemRealmColumnInfo columnInfo = (FeedItemRealmColumnInfo) realm.getSchema().getColumnInfo(FeedItemRealm.class);
        long pkColumnKey = columnInfo.indexColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxyInterface) object).realmGet$index();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxyInterface) object).realmGet$index());
        }
        // Only a missing index creates a row; a found row is written over in place rather than
        // reported as a duplicate.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxyInterface) object).realmGet$index());
        }
        cache.put(object, rowIndex);
        String realmGet$type = ((info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        } else {
            // Explicit null write, because a reused row may hold an older type value.
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
        }

        PollRealm pollObj = ((info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxyInterface) object).realmGet$poll();
        if (pollObj != null) {
            Long cachepollIndex = cache.get(pollObj);
            if (cachepollIndex == null) {
                // Nested polls go through insertOrUpdate too, so an existing poll with the same
                // key is updated rather than rejected.
                cachepollIndex = info_raldevex_ko_presentation_main_feed_models_PollRealmRealmProxy.insertOrUpdate(realm, pollObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.pollColKey, rowIndex, cachepollIndex, false);
        } else {
            // A null poll clears any link the reused row held before.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.pollColKey, rowIndex);
        }

        NewsRealm newsObj = ((info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxyInterface) object).realmGet$news();
        if (newsObj != null) {
            Long cachenewsIndex = cache.get(newsObj);
            if (cachenewsIndex == null) {
                // Nested news likewise goes through insertOrUpdate before the link is written.
                cachenewsIndex = info_raldevex_ko_presentation_main_feed_models_NewsRealmRealmProxy.insertOrUpdate(realm, newsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.newsColKey, rowIndex, cachenewsIndex, false);
        } else {
            // A null news clears any earlier link on the reused row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.newsColKey, rowIndex);
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate; elements already cached or already in this realm are skipped,
     * the rest overwrite or create rows one by one.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FeedItemRealm.class);
        long tableNativePtr = table.getNativePtr();
        FeedItemRealmColumnInfo columnInfo = (FeedItemRealmColumnInfo) realm.getSchema().getColumnInfo(FeedItemRealm.class);
        long pkColumnKey = columnInfo.indexColKey;
        FeedItemRealm object = null;
        while (objects.hasNext()) {
            object = (FeedItemRealm) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxyInterface) object).realmGet$index();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxyInterface) object).realmGet$index());
            }
            if (rowIndex == Table.NO_MATCH) {
                // A found row is reused; only an index not yet in the table creates a new row.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxyInterface) object).realmGet$index());
            }
            cache.put(object, rowIndex);
            String realmGet$type = ((info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
            } else {
                // Written as null so a reused row does not keep its previous type.
                Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
            }

            PollRealm pollObj = ((info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxyInterface) object).realmGet$poll();
            if (pollObj != null) {
                Long cachepollIndex = cache.get(pollObj);
                if (cachepollIndex == null) {
                    cachepollIndex = info_raldevex_ko_presentation_main_feed_models_PollRealmRealmProxy.insertOrUpdate(realm, pollObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.pollColKey, rowIndex, cachepollIndex, false);
            } else {
                // Clears the poll link on a reused row when the source has none.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.pollColKey, rowIndex);
            }

            NewsRealm newsObj = ((info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxyInterface) object).realmGet$news();
            if (newsObj != null) {
                Long cachenewsIndex = cache.get(newsObj);
                if (cachenewsIndex == null) {
                    cachenewsIndex = info_raldevex_ko_presentation_main_feed_models_NewsRealmRealmProxy.insertOrUpdate(realm, newsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.newsColKey, rowIndex, cachenewsIndex, false);
            } else {
                // Clears the news link on a reused row when the source has none.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.newsColKey, rowIndex);
            }

        }
    }

    /**
     * Returns an unmanaged copy of realmObject, following links down to maxDepth; links beyond it
     * come back as null. Example with maxDepth 1: this item is copied at depth 0, its poll and
     * news at depth 1, and their own links at depth 2 are null.
     */
    public static FeedItemRealm createDetachedCopy(FeedItemRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FeedItemRealm unmanagedObject;
        // The cache keeps one unmanaged copy per managed object together with the smallest depth
        // it was reached at.
        if (cachedObject == null) {
            unmanagedObject = new FeedItemRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth already reaches at least as far, so it
            // is reused as is.
            if (currentDepth >= cachedObject.minDepth) {
                return (FeedItemRealm) cachedObject.object;
            }
            unmanagedObject = (FeedItemRealm) cachedObject.object;
            // Reached now at a shallower depth: the same copy is filled again with minDepth
            // lowered, so its links are followed further than before.
            cachedObject.minDepth = currentDepth;
        }
        info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxyInterface unmanagedCopy = (info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxyInterface) unmanagedObject;
        info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxyInterface realmSource = (info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // realmSet$index on an unmanaged copy is not a proxy call, so the primary-key guard in
        // this class does not apply.
        unmanagedCopy.realmSet$index(realmSource.realmGet$index());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());

        // Deep copy of poll
        unmanagedCopy.realmSet$poll(info_raldevex_ko_presentation_main_feed_models_PollRealmRealmProxy.createDetachedCopy(realmSource.realmGet$poll(), currentDepth + 1, maxDepth, cache));

        // Deep copy of news
        unmanagedCopy.realmSet$news(info_raldevex_ko_presentation_main_feed_models_NewsRealmRealmProxy.createDetachedCopy(realmSource.realmGet$news(), currentDepth + 1, maxDepth, cache));

        // Returns the copy that is also stored in the cache, so other objects linking to this one
        // share the same instance.
        return unmanagedObject;
    }

    /**
     * Overwrites every column of the row wrapped by realmObject with newObject's values and
     * returns realmObject. The builder is given no row, only the table and values, so the index
     * added here is what identifies the existing object.
     */
    static FeedItemRealm update(Realm realm, FeedItemRealmColumnInfo columnInfo, FeedItemRealm realmObject, FeedItemRealm newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxyInterface realmObjectTarget = (info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxyInterface) realmObject;
        info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxyInterface realmObjectSource = (info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxyInterface) newObject;
        Table table = realm.getTable(FeedItemRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.indexColKey, realmObjectSource.realmGet$index());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());

        // A null poll is written as null, clearing any existing link, unlike the JSON path, which
        // leaves absent keys untouched.
        PollRealm pollObj = realmObjectSource.realmGet$poll();
        if (pollObj == null) {
            builder.addNull(columnInfo.pollColKey);
        } else {
            PollRealm cachepoll = (PollRealm) cache.get(pollObj);
            if (cachepoll != null) {
                builder.addObject(columnInfo.pollColKey, cachepoll);
            } else {
                // Nested polls are always copied with update true, so an existing poll sharing a
                // key is overwritten rather than rejected.
                builder.addObject(columnInfo.pollColKey, info_raldevex_ko_presentation_main_feed_models_PollRealmRealmProxy.copyOrUpdate(realm, (info_raldevex_ko_presentation_main_feed_models_PollRealmRealmProxy.PollRealmColumnInfo) realm.getSchema().getColumnInfo(PollRealm.class), pollObj, true, cache, flags));
            }
        }

        NewsRealm newsObj = realmObjectSource.realmGet$news();
        if (newsObj == null) {
            // A null news clears the link the same way.
            builder.addNull(columnInfo.newsColKey);
        } else {
            NewsRealm cachenews = (NewsRealm) cache.get(newsObj);
            if (cachenews != null) {
                builder.addObject(columnInfo.newsColKey, cachenews);
            } else {
                // Nested news is also copied with update true.
                builder.addObject(columnInfo.newsColKey, info_raldevex_ko_presentation_main_feed_models_NewsRealmRealmProxy.copyOrUpdate(realm, (info_raldevex_ko_presentation_main_feed_models_NewsRealmRealmProxy.NewsRealmColumnInfo) realm.getSchema().getColumnInfo(NewsRealm.class), newsObj, true, cache, flags));
            }
        }

        // Applies all collected values in one step to the existing object.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or closed realm prints "Invalid object" instead of reading the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Links print only their class name or null, not their contents. Example: index 3, null
        // type, a poll and no news give FeedItemRealm =
        // proxy[{index:3},{type:null},{poll:PollRealm},{news:null}].
        StringBuilder stringBuilder = new StringBuilder("FeedItemRealm = proxy[");
        stringBuilder.append("{index:");
        stringBuilder.append(realmGet$index());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{poll:");
        stringBuilder.append(realmGet$poll() != null ? "PollRealm" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{news:");
        stringBuilder.append(realmGet$news() != null ? "NewsRealm" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes realm path, table name and object key, the same three values equals compares, so
     * equal proxies always hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its high and low halves; for key 5 the high
        // half is zero and the term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they share the realm path, frozen state, realm version,
     * table and object key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxy aFeedItemRealm = (info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxy)o;

        BaseRealm otherRealm = aFeedItemRealm.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen object and a live object over the same row are not equal.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies from different versions of the same realm are not equal even for the same row.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aFeedItemRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        // Within one table and version, the object key alone identifies the row.
        if (proxyState.getRow$realm().getObjectKey() != aFeedItemRealm.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
