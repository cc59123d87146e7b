/*
 * Maps the DatePickerFilterRealm model onto a stored table with two nullable integer columns,
 * firstDate being the primary key. Instances of the proxy class read and write a live row. The
 * static helpers create, copy, insert, update or detach objects of this type. The copyOrUpdate,
 * insert, insertOrUpdate and JSON-object paths first look up the row by firstDate, with null as a
 * valid key, and then reuse that row, create one, or reject a duplicate. Column keys come from
 * DatePickerFilterRealmColumnInfo, built per schema. A proxy gets its realm, row and column info
 * from the thread's BaseRealm.objectContext, which each construction site here sets just before
 * calling new.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import info.raldevex.ko.data.model.database.DatePickerFilterRealm;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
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
 * Managed subclass of the model: every getter and setter here goes to the bound row rather than to
 * Java fields, and the static methods are the type-specific entry points used for import and
 * export.
 */
@SuppressWarnings("all")
public class info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxy extends DatePickerFilterRealm
    implements RealmObjectProxy, info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxyInterface {

  /**
   * Holds the table column keys for the two persisted fields so that accessors can address cells
   * by key instead of looking up names on each call.
   */
  static final class DatePickerFilterRealmColumnInfo extends ColumnInfo {
    /**
     * Key of the firstDate column, which is also the primary-key column used in every lookup in
     * this class.
     */
    long firstDateColKey;
    long secondDateColKey;

    DatePickerFilterRealmColumnInfo(OsSchemaInfo schemaInfo) {
      // The capacity of 2 matches the two columns registered below.
      super(2);
      // The lookup uses the literal class name, which must match INTERNAL_CLASS_NAME and the name
      // given to the schema builder.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DatePickerFilterRealm");
      this.firstDateColKey = addColumnDetails("firstDate", "firstDate", objectSchemaInfo);
      this.secondDateColKey = addColumnDetails("secondDate", "secondDate", objectSchemaInfo);
    }

    /**
     * Copy constructor used by copy(boolean); copy(src, this) transfers both keys so the new
     * instance addresses the same columns.
     */
    DatePickerFilterRealmColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new DatePickerFilterRealmColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final DatePickerFilterRealmColumnInfo src = (DatePickerFilterRealmColumnInfo) rawSrc;
      final DatePickerFilterRealmColumnInfo dst = (DatePickerFilterRealmColumnInfo) rawDst;
      dst.firstDateColKey = src.firstDateColKey;
      dst.secondDateColKey = src.secondDateColKey;
    }
  }

  /**
   * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Set only by realm$injectObjectContext; the accessors dereference it without a null check.
   */
  private DatePickerFilterRealmColumnInfo columnInfo;
  /**
   * Null until realm$injectObjectContext runs; once set it carries the realm, the row and the
   * construction flag that the setters check.
   */
  private ProxyState<DatePickerFilterRealm> proxyState;

  /**
   * Dereferences proxyState, so realm$injectObjectContext must already have run; ending
   * construction is what makes realmSet$firstDate start throwing and realmSet$secondDate write to
   * the row directly.
   */
  info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Returns early once state exists, so repeated calls never replace the row or realm of an
    // initialised proxy.
    if (this.proxyState != null) {
      return;
    }
    // Reads the per-thread context that the caller filled in with objectContext.set just before
    // constructing this proxy.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (DatePickerFilterRealmColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<DatePickerFilterRealm>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @SuppressWarnings("cast")
  @Override
  public Long realmGet$firstDate() {
    // Checks the owning realm before any cell is read, so a closed or invalid realm fails here and
    // not inside the row access.
    proxyState.getRealm$realm().checkIfValid();
    // The column is nullable, so a null cell is reported as null instead of the 0 that getLong
    // would give.
    if (proxyState.getRow$realm().isNull(columnInfo.firstDateColKey)) {
      return null;
    }
    return (long) proxyState.getRow$realm().getLong(columnInfo.firstDateColKey);
  }

  @Override
  public void realmSet$firstDate(Long value) {
    // While the object is being built, the key was already given to the row at creation, so this
    // call is a no-op.
    if (proxyState.isUnderConstruction()) {
      // the primary key is set when the object is created, so it is ignored here
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    // Once construction is over, any call throws after the validity check, whatever the value; the
    // key can only be chosen when the row is created.
    throw new RealmException("Primary key field 'firstDate' cannot be changed after object was created.");
  }

  @SuppressWarnings("cast")
  @Override
  public Long realmGet$secondDate() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.secondDateColKey)) {
      return null;
    }
    return (long) proxyState.getRow$realm().getLong(columnInfo.secondDateColKey);
  }

  @Override
  public void realmSet$secondDate(Long value) {
    if (proxyState.isUnderConstruction()) {
      // During construction, a value is written only when the context accepted default values;
      // otherwise the row keeps what it was created with.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        // Writes through the table with the trailing flag set to true, unlike the plain row
        // setters used once construction has finished.
        row.getTable().setNull(columnInfo.secondDateColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setLong(columnInfo.secondDateColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    // A null Long is stored as a null cell, because getLong cannot represent it.
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.secondDateColKey);
    } else {
      proxyState.getRow$realm().setLong(columnInfo.secondDateColKey, value);
    }
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Declares the type with capacity for two persisted properties and no computed ones, under the
    // same name used by the column info.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DatePickerFilterRealm", false, 2, 0);
    // The key is not REQUIRED, so null is an allowed key value, and lookups in this class search
    // for it with findFirstNull.
    builder.addPersistedProperty("", "firstDate", RealmFieldType.INTEGER, Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    // A nullable plain integer, neither indexed nor part of the key.
    builder.addPersistedProperty("", "secondDate", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static DatePickerFilterRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new DatePickerFilterRealmColumnInfo(schemaInfo);
  }

  public static String getSimpleClassName() {
    return "DatePickerFilterRealm";
  }

  /**
   * Exposes the stored table name as a constant so it can be referenced without loading the
   * proxy's schema.
   */
  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "DatePickerFilterRealm";
  }

  /**
   * With update true, a row whose key equals json firstDate is wrapped and reused; otherwise a new
   * row is created with that key. Then secondDate is written only if the JSON names it. Example:
   * {"firstDate":5} with update true and an existing row 5 keeps that row's secondDate unchanged.
   */
  @SuppressWarnings("cast")
  public static DatePickerFilterRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    final List<String> excludeFields = Collections.<String> emptyList();
    DatePickerFilterRealm obj = null;
    if (update) {
      Table table = realm.getTable(DatePickerFilterRealm.class);
      DatePickerFilterRealmColumnInfo columnInfo = (DatePickerFilterRealmColumnInfo) realm.getSchema().getColumnInfo(DatePickerFilterRealm.class);
      long pkColumnKey = columnInfo.firstDateColKey;
      long rowIndex = Table.NO_MATCH;
      // org.json's isNull is also true when the name is missing, so with update true a JSON object
      // without firstDate searches for the row whose key is null and reuses it if found.
      if (json.isNull("firstDate")) {
        rowIndex = table.findFirstNull(pkColumnKey);
      } else {
        rowIndex = table.findFirstLong(pkColumnKey, json.getLong("firstDate"));
      }
      if (rowIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          // Default values are refused (false) when an existing row is wrapped, so construction
          // leaves its cells untouched.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(DatePickerFilterRealm.class), false, Collections.<String> emptyList());
          obj = new io.realm.info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxy();
        } finally {
          // Clearing in finally keeps this row and column info from leaking into the next proxy
          // built on this thread, even if construction throws.
          objectContext.clear();
        }
      }
    }
    if (obj == null) {
      // Reached when update is false or no row matched, so a missing key is an error only when a
      // new row has to be made.
      if (!json.has("firstDate")) {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'firstDate'.");
      }
      if (json.isNull("firstDate")) {
        obj = (DatePickerFilterRealm) realm.createObjectInternal(DatePickerFilterRealm.class, null, true, excludeFields);
      } else {
        obj = (DatePickerFilterRealm) realm.createObjectInternal(DatePickerFilterRealm.class, json.getLong("firstDate"), true, excludeFields);
      }
    }

    final info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxyInterface objProxy = (info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxyInterface) obj;
    // A missing secondDate name leaves the cell as it was; an explicit JSON null clears it.
    if (json.has("secondDate")) {
      if (json.isNull("secondDate")) {
        objProxy.realmSet$secondDate(null);
      } else {
        objProxy.realmSet$secondDate((long) json.getLong("secondDate"));
      }
    }
    return obj;
  }

  /**
   * Reads one JSON object into an unmanaged model, then stores it with copyToRealmOrUpdate, so a
   * row with the same key is updated instead of rejected. Unknown names are skipped, and for a
   * repeated name the last value wins.
   */
  @SuppressWarnings("cast")
  public static DatePickerFilterRealm createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    // obj is a plain model instance, not this proxy, so the setters below are the model's own and
    // not the throwing key setter defined above.
    final DatePickerFilterRealm obj = new DatePickerFilterRealm();
    final info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxyInterface objProxy = (info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxyInterface) obj;
    reader.beginObject();
    boolean hasFirstDate = false;
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("firstDate")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$firstDate((long) reader.nextLong());
        } else {
          // A null token must still be consumed with skipValue, or the next nextName call would
          // fail.
          reader.skipValue();
          objProxy.realmSet$firstDate(null);
        }
        // Set for a null key as well, because null is a valid primary key; only a missing name is
        // rejected.
        hasFirstDate = true;
      } else if (name.equals("secondDate")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$secondDate((long) reader.nextLong());
        } else {
          reader.skipValue();
          objProxy.realmSet$secondDate(null);
        }
      } else {
        reader.skipValue();
      }
    }
    reader.endObject();
    // Checked after endObject, so the whole object has been consumed even when the call then
    // throws.
    if (!hasFirstDate) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'firstDate'.");
    }
    return realm.copyToRealmOrUpdate(obj);
  }

  /**
   * Wraps an existing row in a proxy without writing to it; the context is set just before
   * construction because the constructor reads it.
   */
  static info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxy newProxyInstance(BaseRealm realm,
      Row row) {
    // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // Passing false refuses default values, so the setters called during construction leave the
    // row as it is.
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(DatePickerFilterRealm.class), false, Collections.<String>emptyList());
    io.realm.info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxy obj = new io.realm.info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Returns an object managed by realm that matches object. A live proxy on the same path is
   * returned as is, and cached sources reuse their earlier copy. With update, a row found by key
   * is overwritten via update; otherwise copy inserts a new row. Example: key 7 present and update
   * true gives the proxy of row 7 with both columns taken from object.
   */
  public static DatePickerFilterRealm copyOrUpdate(Realm realm, DatePickerFilterRealmColumnInfo columnInfo,
      DatePickerFilterRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // Frozen objects skip this check and are always copied, even when they come from the same
    // file.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
        // A live proxy from a realm on another thread is rejected instead of being read across
        // threads.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
        }
        // Same file and same thread means the object is already managed here, so no copy is made.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps each source to its managed result, so a source reached twice is copied only
    // once.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (DatePickerFilterRealm) cachedRealmObject;
    }

    DatePickerFilterRealm realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(DatePickerFilterRealm.class);
      long pkColumnKey = columnInfo.firstDateColKey;
      Number value = ((info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxyInterface) object).realmGet$firstDate();
      long rowIndex = Table.NO_MATCH;
      if (value == null) {
        rowIndex = table.findFirstNull(pkColumnKey);
      } else {
        rowIndex = table.findFirstLong(pkColumnKey, value.longValue());
      }
      if (rowIndex == Table.NO_MATCH) {
        // No row has this key, so the call falls through to copy, which creates one.
        canUpdate = false;
      } else {
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new io.realm.info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxy();
          // The new proxy is cached before update runs, so any later lookup of this source within
          // the same operation reuses it.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Builds a new row from the source's two values and returns a fresh proxy for it, recording the
   * pair in cache. It does not search for an existing row with the same key first; copyOrUpdate
   * does that when update is requested.
   */
  public static DatePickerFilterRealm copy(Realm realm, DatePickerFilterRealmColumnInfo columnInfo,
      DatePickerFilterRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (DatePickerFilterRealm) cachedRealmObject;
    }

    final info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxyInterface objSource = (info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxyInterface) newObject;

    Table table = realm.getTable(DatePickerFilterRealm.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    builder.addInteger(columnInfo.firstDateColKey, objSource.realmGet$firstDate());
    builder.addInteger(columnInfo.secondDateColKey, objSource.realmGet$secondDate());

    // The row is created with both values at once; newProxyInstance then binds a proxy to it
    // without default values.
    UncheckedRow row = builder.createNewObject();
    io.realm.info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    cache.put(newObject, realmObjectCopy);

    return realmObjectCopy;
  }

  /**
   * Adds one object without building a proxy and returns the key of its row. A live proxy on the
   * same path only reports its existing key. Otherwise an existing row with the same firstDate
   * makes the call throw, and a new row is created with that key.
   */
  public static long insert(Realm realm, DatePickerFilterRealm object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(DatePickerFilterRealm.class);
    long tableNativePtr = table.getNativePtr();
    DatePickerFilterRealmColumnInfo columnInfo = (DatePickerFilterRealmColumnInfo) realm.getSchema().getColumnInfo(DatePickerFilterRealm.class);
    long pkColumnKey = columnInfo.firstDateColKey;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = null;
    primaryKeyValue = ((info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxyInterface) object).realmGet$firstDate();
    // A null key is matched with findFirstNull, since an integer search cannot express null.
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
    } else {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxyInterface) object).realmGet$firstDate());
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxyInterface) object).realmGet$firstDate());
    } else {
      // The key is already used by another row, so the call throws instead of writing.
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Caching the key lets the bulk insert skip this object if it shows up again.
    cache.put(object, rowIndex);
    Number secondDate = ((info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxyInterface)object).realmGet$secondDate();
    // A null secondDate is not written, leaving the new row's cell as it was created.
    if (secondDate != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.secondDateColKey, rowIndex, secondDate.longValue(), false);
    }
    return rowIndex;
  }

  /**
   * Bulk form of insert: the table, pointer and column info are looked up once, then each object
   * is handled as in the single insert. Objects already in cache are skipped, so one instance
   * listed twice is inserted only once.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(DatePickerFilterRealm.class);
    long tableNativePtr = table.getNativePtr();
    DatePickerFilterRealmColumnInfo columnInfo = (DatePickerFilterRealmColumnInfo) realm.getSchema().getColumnInfo(DatePickerFilterRealm.class);
    long pkColumnKey = columnInfo.firstDateColKey;
    DatePickerFilterRealm object = null;
    while (objects.hasNext()) {
      object = (DatePickerFilterRealm) objects.next();
      if (!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          RealmObjectProxy proxy = (RealmObjectProxy) object;
          if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // A proxy already managed by this file is recorded with its existing key and nothing
            // is written.
            cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
            continue;
          }
        }
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = null;
        primaryKeyValue = ((info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxyInterface) object).realmGet$firstDate();
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxyInterface) object).realmGet$firstDate());
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxyInterface) object).realmGet$firstDate());
        } else {
          Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Number secondDate = ((info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxyInterface)object).realmGet$secondDate();
        if (secondDate != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.secondDateColKey, rowIndex, secondDate.longValue(), false);
        }
      }
    }
  }

  /**
   * Like insert, except that a row already using the same firstDate is reused instead of rejected,
   * and secondDate is always written, null included. Example: row 3 holds secondDate 10 and the
   * object has key 3 with a null secondDate, so the cell becomes null.
   */
  public static long insertOrUpdate(Realm realm, DatePickerFilterRealm object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(DatePickerFilterRealm.class);
    long tableNativePtr = table.getNativePtr();
    DatePickerFilterRealmColumnInfo columnInfo = (DatePickerFilterRealmColumnInfo) realm.getSchema().getColumnInfo(DatePickerFilterRealm.class);
    long pkColumnKey = columnInfo.firstDateColKey;
    long rowIndex = Table.NO_MATCH;
    if (((info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxyInterface) object).realmGet$firstDate() == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
    } else {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxyInterface) object).realmGet$firstDate());
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxyInterface) object).realmGet$firstDate());
    }
    cache.put(object, rowIndex);
    Number secondDate = ((info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxyInterface)object).realmGet$secondDate();
    if (secondDate != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.secondDateColKey, rowIndex, secondDate.longValue(), false);
    } else {
      // The null branch is needed here, unlike in insert, because the reused row may still hold an
      // older value.
      Table.nativeSetNull(tableNativePtr, columnInfo.secondDateColKey, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Bulk form of insertOrUpdate with the same per-object rules; column info is read once and
   * objects already in cache are skipped.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(DatePickerFilterRealm.class);
    long tableNativePtr = table.getNativePtr();
    DatePickerFilterRealmColumnInfo columnInfo = (DatePickerFilterRealmColumnInfo) realm.getSchema().getColumnInfo(DatePickerFilterRealm.class);
    long pkColumnKey = columnInfo.firstDateColKey;
    DatePickerFilterRealm object = null;
    while (objects.hasNext()) {
      object = (DatePickerFilterRealm) objects.next();
      if (!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          RealmObjectProxy proxy = (RealmObjectProxy) object;
          if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
            continue;
          }
        }
        long rowIndex = Table.NO_MATCH;
        if (((info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxyInterface) object).realmGet$firstDate() == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxyInterface) object).realmGet$firstDate());
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxyInterface) object).realmGet$firstDate());
        }
        cache.put(object, rowIndex);
        Number secondDate = ((info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxyInterface)object).realmGet$secondDate();
        if (secondDate != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.secondDateColKey, rowIndex, secondDate.longValue(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.secondDateColKey, rowIndex, false);
        }
      }
    }
  }

  /**
   * Copies a managed object into a plain unmanaged instance. currentDepth greater than maxDepth,
   * or a null object, yields null. The cache stores each result with the smallest depth at which
   * it was reached. Example: reached first at depth 2 and then at depth 1, the cached copy is
   * refilled with minDepth 1.
   */
  public static DatePickerFilterRealm createDetachedCopy(DatePickerFilterRealm realmObject,
      int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    DatePickerFilterRealm unmanagedObject;
    CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
    if (cachedObject == null) {
      unmanagedObject = new DatePickerFilterRealm();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate
      if (currentDepth >= cachedObject.minDepth) {
        return (DatePickerFilterRealm)cachedObject.object;
      }
      unmanagedObject = (DatePickerFilterRealm) cachedObject.object;
      // Reached again at a shallower depth, so the same instance is refilled and its recorded
      // depth is lowered.
      cachedObject.minDepth = currentDepth;
    }
    info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxyInterface unmanagedCopy = (info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxyInterface) unmanagedObject;
    info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxyInterface realmSource = (info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxyInterface) realmObject;
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

    // Deep copy of firstDate
    unmanagedCopy.realmSet$firstDate(realmSource.realmGet$firstDate());

    // Deep copy of secondDate
    unmanagedCopy.realmSet$secondDate(realmSource.realmGet$secondDate());

    return unmanagedObject;
  }

  /**
   * Writes both of newObject's values onto the row behind realmObject and returns realmObject, the
   * managed proxy, not the source. firstDate is written with the value that was used to find this
   * row.
   */
  @SuppressWarnings("cast")
  static DatePickerFilterRealm update(Realm realm, DatePickerFilterRealmColumnInfo columnInfo,
      DatePickerFilterRealm realmObject, DatePickerFilterRealm newObject,
      Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    final info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxyInterface realmObjectTarget = (info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxyInterface) realmObject;
    final info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxyInterface realmObjectSource = (info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxyInterface) newObject;
    Table table = realm.getTable(DatePickerFilterRealm.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    builder.addInteger(columnInfo.firstDateColKey, realmObjectSource.realmGet$firstDate());
    builder.addInteger(columnInfo.secondDateColKey, realmObjectSource.realmGet$secondDate());

    // Applies the collected values to the row that already has this key instead of inserting a new
    // row.
    builder.updateExistingTopLevelObject();
    return realmObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // A deleted or closed object is not read, because the getters below would throw.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder();
    // Example output for key 5 and a null secondDate: DatePickerFilterRealm =
    // proxy[{firstDate:5},{secondDate:null}].
    stringBuilder.append("DatePickerFilterRealm = proxy[");
    stringBuilder.append("{firstDate:");
    stringBuilder.append(realmGet$firstDate() != null ? realmGet$firstDate() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{secondDate:");
    stringBuilder.append(realmGet$secondDate() != null ? realmGet$secondDate() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Mixes realm path, table name and object key with the usual 17/31 scheme; the long key is
   * folded to an int by XORing its upper and lower halves, so key 5 adds 5.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal when they share a realm path, frozen state, snapshot version, table name
   * and object key; field values are not compared.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    // Requires exactly this proxy class, so an unmanaged model is never equal to a proxy, even
    // with the same values.
    if (getClass() != o.getClass()) return false;

    io.realm.info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxy aDatePickerFilterRealm = (io.realm.info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxy)o;

    BaseRealm otherRealm = ((RealmObjectProxy)aDatePickerFilterRealm).realmGet$proxyState().getRealm$realm();
    BaseRealm realm = proxyState.getRealm$realm();
    String path1 = realm.getPath();
    String path2 = otherRealm.getPath();
    if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    // Proxies of one row read at different versions count as different objects.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aDatePickerFilterRealm.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.getRow$realm().getObjectKey() != aDatePickerFilterRealm.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }
}
