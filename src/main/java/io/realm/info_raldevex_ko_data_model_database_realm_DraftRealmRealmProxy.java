/*
 * Binds the DraftRealm model to one row of the Realm "DraftRealm" table: each realmGet$ and
 * realmSet$ accessor reads or writes a column of the row held in proxyState, using the column keys
 * kept in DraftRealmColumnInfo. Static helpers move data into the database along several routes:
 * JSON objects and streams, copyOrUpdate with copy or update for object graphs, and insert or
 * insertOrUpdate for bulk writes that build no proxies. Each route recurses into the proxy classes
 * of the linked ProposalTypeRealm, CategoryRealm, AttachmentRealm and AddressLocationRealm types,
 * passing along an identity map so that a source object shared by several parents is written once
 * and cycles end. Every path here that builds a proxy first fills the thread-local
 * BaseRealm.objectContext and clears it afterwards. createDetachedCopy goes the other way, turning
 * managed objects into plain DraftRealm instances down to a chosen depth.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import info.raldevex.ko.data.model.database.realm.AddressLocationRealm;
import info.raldevex.ko.data.model.database.realm.AttachmentRealm;
import info.raldevex.ko.data.model.database.realm.CategoryRealm;
import info.raldevex.ko.data.model.database.realm.DraftRealm;
import info.raldevex.ko.data.model.database.realm.ProposalTypeRealm;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of DraftRealm: it overrides the realmGet$ and realmSet$ interface accessors so that
 * each call goes to the stored row instead of to Java fields, and it offers the static import and
 * export helpers the rest of the Realm layer calls for this model.
 */
@SuppressWarnings("all")
public class info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxy extends DraftRealm
    implements RealmObjectProxy, info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface {

  /**
   * Caches the numeric column key of each of the nine persisted DraftRealm fields, so accessors
   * address columns by key and never look names up per call. The keys depend on the opened schema,
   * so an instance belongs to one schema, and the copy methods let the Realm layer derive mutable
   * or immutable copies of it.
   */
  static final class DraftRealmColumnInfo extends ColumnInfo {
    long idColKey;
    long proposalTypeColKey;
    long categoryColKey;
    long dateAtColKey;
    long lastStatusUpdatedAtColKey;
    long messageColKey;
    long imagesColKey;
    long addressColKey;
    long isEnabledShowInHistoryColKey;

    /**
     * Resolves every key by name against the "DraftRealm" object schema; super(9) sizes the base
     * for nine columns, matching the nine addColumnDetails calls. Each field is passed the same
     * string as both Java name and column name, so no field is renamed in storage.
     */
    DraftRealmColumnInfo(OsSchemaInfo schemaInfo) {
      super(9);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DraftRealm");
      this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
      this.proposalTypeColKey = addColumnDetails("proposalType", "proposalType", objectSchemaInfo);
      this.categoryColKey = addColumnDetails("category", "category", objectSchemaInfo);
      this.dateAtColKey = addColumnDetails("dateAt", "dateAt", objectSchemaInfo);
      this.lastStatusUpdatedAtColKey = addColumnDetails("lastStatusUpdatedAt", "lastStatusUpdatedAt", objectSchemaInfo);
      this.messageColKey = addColumnDetails("message", "message", objectSchemaInfo);
      this.imagesColKey = addColumnDetails("images", "images", objectSchemaInfo);
      this.addressColKey = addColumnDetails("address", "address", objectSchemaInfo);
      this.isEnabledShowInHistoryColKey = addColumnDetails("isEnabledShowInHistory", "isEnabledShowInHistory", objectSchemaInfo);
    }

    /**
     * The base constructor handles only the shared part of the state, so copy(src, this) is needed
     * to bring over the nine per-field keys; without it a copied instance would hold zero keys.
     */
    DraftRealmColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new DraftRealmColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final DraftRealmColumnInfo src = (DraftRealmColumnInfo) rawSrc;
      final DraftRealmColumnInfo dst = (DraftRealmColumnInfo) rawDst;
      dst.idColKey = src.idColKey;
      dst.proposalTypeColKey = src.proposalTypeColKey;
      dst.categoryColKey = src.categoryColKey;
      dst.dateAtColKey = src.dateAtColKey;
      dst.lastStatusUpdatedAtColKey = src.lastStatusUpdatedAtColKey;
      dst.messageColKey = src.messageColKey;
      dst.imagesColKey = src.imagesColKey;
      dst.addressColKey = src.addressColKey;
      dst.isEnabledShowInHistoryColKey = src.isEnabledShowInHistoryColKey;
    }
  }

  private static final String NO_ALIAS = "";
  /**
   * Built once when the class loads and then handed out by getExpectedObjectSchemaInfo, so every
   * caller sees the same schema description.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Set by realm$injectObjectContext from the thread-local context; every accessor depends on it
   * for column keys.
   */
  private DraftRealmColumnInfo columnInfo;
  /**
   * Null until realm$injectObjectContext runs; that method uses the null test to make injection
   * happen at most once per instance.
   */
  private ProxyState<DraftRealm> proxyState;
  /**
   * Lazily built wrapper over the images link list, created on the first realmGet$images call and
   * reused by later calls on this proxy.
   */
  private RealmList<AttachmentRealm> imagesRealmList;

  /**
   * proxyState must already be non-null when this body runs; every place in this class that calls
   * this constructor first fills BaseRealm.objectContext with the realm, row and column info so
   * that the injected state is available, and clears it afterwards.
   */
  info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (DraftRealmColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<DraftRealm>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  @SuppressWarnings("cast")
  public long realmGet$id() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.idColKey);
  }

  @Override
  public void realmSet$id(long value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the primary key field is ignored.
      return;
    }

    // Primary key fields are not allowed to be changed after they have been set.
    proxyState.getRealm$realm().checkIfValid();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  @SuppressWarnings("cast")
  public ProposalTypeRealm realmGet$proposalType() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.proposalTypeColKey)) {
      return null;
    }
    return (ProposalTypeRealm) proxyState.getRealm$realm().get(ProposalTypeRealm.class, proxyState.getRow$realm().getLink(columnInfo.proposalTypeColKey), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$proposalType(ProposalTypeRealm value) {
    Realm realm = (Realm) this.proxyState.getRealm$realm();
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("proposalType")) {
        return;
      }
      // A link can only point at a stored row, so an unmanaged value is first written with
      // copyToRealmOrUpdate, which reuses the existing row when one with the same primary key is
      // already stored.
      if (value != null && !RealmObject.isManaged(value)) {
        value = ((Realm) this.proxyState.getRealm$realm()).copyToRealmOrUpdate(value);
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.proposalTypeColKey);
      } else {
        proxyState.checkValidObject(value);
        // Writes through the table with the trailing true flag, the default-value form of setLink,
        // since the object is still being built.
        row.getTable().setLink(columnInfo.proposalTypeColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.proposalTypeColKey);
    } else {
      // checkValidObject runs before the object key is read so a value from a different realm or
      // an invalid object is rejected rather than linked.
      proxyState.checkValidObject(value);
      proxyState.getRow$realm().setLink(columnInfo.proposalTypeColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  @Override
  @SuppressWarnings("cast")
  public CategoryRealm realmGet$category() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.categoryColKey)) {
      return null;
    }
    return (CategoryRealm) proxyState.getRealm$realm().get(CategoryRealm.class, proxyState.getRow$realm().getLink(columnInfo.categoryColKey), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$category(CategoryRealm value) {
    Realm realm = (Realm) this.proxyState.getRealm$realm();
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("category")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = ((Realm) this.proxyState.getRealm$realm()).copyToRealmOrUpdate(value);
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.categoryColKey);
      } else {
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo.categoryColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.categoryColKey);
    } else {
      proxyState.checkValidObject(value);
      proxyState.getRow$realm().setLink(columnInfo.categoryColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  @Override
  @SuppressWarnings("cast")
  public Date realmGet$dateAt() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.dateAtColKey)) {
      return null;
    }
    return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dateAtColKey);
  }

  @Override
  public void realmSet$dateAt(Date value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.dateAtColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setDate(columnInfo.dateAtColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.dateAtColKey);
    } else {
      proxyState.getRow$realm().setDate(columnInfo.dateAtColKey, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public Date realmGet$lastStatusUpdatedAt() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.lastStatusUpdatedAtColKey)) {
      return null;
    }
    return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.lastStatusUpdatedAtColKey);
  }

  @Override
  public void realmSet$lastStatusUpdatedAt(Date value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.lastStatusUpdatedAtColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setDate(columnInfo.lastStatusUpdatedAtColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.lastStatusUpdatedAtColKey);
    } else {
      proxyState.getRow$realm().setDate(columnInfo.lastStatusUpdatedAtColKey, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$message() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.messageColKey);
  }

  @Override
  public void realmSet$message(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.messageColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.messageColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.messageColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.messageColKey, value);
    }
  }

  @Override
  public RealmList<AttachmentRealm> realmGet$images() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (imagesRealmList != null) {
      return imagesRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.imagesColKey);
      imagesRealmList = new RealmList<AttachmentRealm>(AttachmentRealm.class, osList, proxyState.getRealm$realm());
      return imagesRealmList;
    }
  }

  @Override
  public void realmSet$images(RealmList<AttachmentRealm> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("images")) {
        return;
      }
      // if the list contains unmanaged RealmObjects, convert them to managed.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) this.proxyState.getRealm$realm();
        final RealmList<AttachmentRealm> original = value;
        value = new RealmList<AttachmentRealm>();
        for (AttachmentRealm item : original) {
          // Null entries and already managed entries are kept as they are; only unmanaged entries
          // are written with copyToRealm so they get rows that the list can point to.
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.imagesColKey);
    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
    if (value != null && value.size() == osList.size()) {
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = (RealmModel) value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow((int) i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      osList.removeAll();
      // A null input leaves the list empty after removeAll rather than throwing, so setting images
      // to null clears it.
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = (RealmModel) value.get(i);
        // Every entry must be a valid managed object of this realm; an unmanaged entry passed
        // outside construction reaches checkValidObject without the conversion done above.
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public AddressLocationRealm realmGet$address() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.addressColKey)) {
      return null;
    }
    return (AddressLocationRealm) proxyState.getRealm$realm().get(AddressLocationRealm.class, proxyState.getRow$realm().getLink(columnInfo.addressColKey), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$address(AddressLocationRealm value) {
    Realm realm = (Realm) this.proxyState.getRealm$realm();
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("address")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = ((Realm) this.proxyState.getRealm$realm()).copyToRealm(value);
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.addressColKey);
      } else {
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo.addressColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.addressColKey);
    } else {
      proxyState.checkValidObject(value);
      proxyState.getRow$realm().setLink(columnInfo.addressColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$isEnabledShowInHistory() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isEnabledShowInHistoryColKey);
  }

  @Override
  public void realmSet$isEnabledShowInHistory(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.isEnabledShowInHistoryColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.isEnabledShowInHistoryColKey, value);
  }

  /**
   * Describes the table the code expects: nine persisted properties and no computed ones. id is an
   * integer primary key that is required; proposalType, category and address are single links and
   * images a list link to the named model tables; the two dates and message may be null;
   * isEnabledShowInHistory is a required boolean.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DraftRealm", false, 9, 0);
    builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
    builder.addPersistedLinkProperty("", "proposalType", RealmFieldType.OBJECT, "ProposalTypeRealm");
    builder.addPersistedLinkProperty("", "category", RealmFieldType.OBJECT, "CategoryRealm");
    builder.addPersistedProperty("", "dateAt", RealmFieldType.DATE, false, false, false);
    builder.addPersistedProperty("", "lastStatusUpdatedAt", RealmFieldType.DATE, false, false, false);
    builder.addPersistedProperty("", "message", RealmFieldType.STRING, false, false, false);
    builder.addPersistedLinkProperty("", "images", RealmFieldType.LIST, "AttachmentRealm");
    builder.addPersistedLinkProperty("", "address", RealmFieldType.OBJECT, "AddressLocationRealm");
    builder.addPersistedProperty("", "isEnabledShowInHistory", RealmFieldType.BOOLEAN, false, false, true);
    return builder.build();
  }

  /**
   * Hands out the schema built once at class load, so repeated calls return the same instance.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Resolves column keys against the given opened schema; the result is only valid for that
   * schema.
   */
  public static DraftRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new DraftRealmColumnInfo(schemaInfo);
  }

  /**
   * Table and class name under which this model appears in the schema.
   */
  public static String getSimpleClassName() {
    return "DraftRealm";
  }

  @SuppressWarnings("cast")
  public static DraftRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // The capacity of 4 matches the four link fields that can be added to this list below.
    final List<String> excludeFields = new ArrayList<String>(4);
    info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxy obj = null;
    if (update) {
      Table table = realm.getTable(DraftRealm.class);
      long pkColumnKey = ((DraftRealmColumnInfo) realm.getSchema().getColumnInfo(DraftRealm.class)).idColKey;
      long rowIndex = Table.NO_MATCH;
      // A null id leaves rowIndex at NO_MATCH, so the code falls through to creating a new object
      // instead of matching an existing one.
      if (!json.isNull("id")) {
        rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
      }
      if (rowIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          // Defaults are turned off while wrapping an existing row, so building the proxy does not
          // overwrite stored values.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(DraftRealm.class), false, Collections.<String> emptyList());
          obj = new io.realm.info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxy();
        } finally {
          objectContext.clear();
        }
      }
    }
    // Link fields present in the JSON are excluded from default handling, because their values are
    // set from the JSON right after creation and a default written first would be replaced anyway.
    if (obj == null) {
      if (json.has("proposalType")) {
        excludeFields.add("proposalType");
      }
      if (json.has("category")) {
        excludeFields.add("category");
      }
      if (json.has("images")) {
        excludeFields.add("images");
      }
      if (json.has("address")) {
        excludeFields.add("address");
      }
      // The id key must be present; {"id": null} creates the object with a null primary key value
      // passed to createObjectInternal, while a missing key throws IllegalArgumentException.
      if (json.has("id")) {
        if (json.isNull("id")) {
          obj = (io.realm.info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxy) realm.createObjectInternal(DraftRealm.class, null, true, excludeFields);
        } else {
          obj = (io.realm.info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxy) realm.createObjectInternal(DraftRealm.class, json.getLong("id"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
      }
    }

    final info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface objProxy = (info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) obj;
    // A present but null link key clears the link; an object value is imported recursively and
    // then linked; an absent key leaves the current link as it is.
    if (json.has("proposalType")) {
      if (json.isNull("proposalType")) {
        objProxy.realmSet$proposalType(null);
      } else {
        ProposalTypeRealm proposalTypeObj = info_raldevex_ko_data_model_database_realm_ProposalTypeRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("proposalType"), update);
        objProxy.realmSet$proposalType(proposalTypeObj);
      }
    }
    if (json.has("category")) {
      if (json.isNull("category")) {
        objProxy.realmSet$category(null);
      } else {
        CategoryRealm categoryObj = info_raldevex_ko_data_model_database_realm_CategoryRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("category"), update);
        objProxy.realmSet$category(categoryObj);
      }
    }
    if (json.has("dateAt")) {
      if (json.isNull("dateAt")) {
        objProxy.realmSet$dateAt(null);
      } else {
        // Accepts two forms: a string is parsed by JsonUtils.stringToDate, anything else is read
        // as milliseconds, so "dateAt": 1000 becomes one second after the epoch.
        Object timestamp = json.get("dateAt");
        if (timestamp instanceof String) {
          objProxy.realmSet$dateAt(JsonUtils.stringToDate((String) timestamp));
        } else {
          objProxy.realmSet$dateAt(new Date(json.getLong("dateAt")));
        }
      }
    }
    if (json.has("lastStatusUpdatedAt")) {
      if (json.isNull("lastStatusUpdatedAt")) {
        objProxy.realmSet$lastStatusUpdatedAt(null);
      } else {
        // Same two forms as dateAt: a string is parsed, a number is taken as milliseconds since
        // the epoch.
        Object timestamp = json.get("lastStatusUpdatedAt");
        if (timestamp instanceof String) {
          objProxy.realmSet$lastStatusUpdatedAt(JsonUtils.stringToDate((String) timestamp));
        } else {
          objProxy.realmSet$lastStatusUpdatedAt(new Date(json.getLong("lastStatusUpdatedAt")));
        }
      }
    }
    if (json.has("message")) {
      if (json.isNull("message")) {
        objProxy.realmSet$message(null);
      } else {
        objProxy.realmSet$message((String) json.getString("message"));
      }
    }
    // A present array replaces the whole list: the list is cleared first and each element is
    // imported and appended in order, so importing the same JSON twice does not duplicate entries.
    if (json.has("images")) {
      if (json.isNull("images")) {
        objProxy.realmSet$images(null);
      } else {
        objProxy.realmGet$images().clear();
        JSONArray array = json.getJSONArray("images");
        for (int i = 0; i < array.length(); i++) {
          AttachmentRealm item = info_raldevex_ko_data_model_database_realm_AttachmentRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objProxy.realmGet$images().add(item);
        }
      }
    }
    if (json.has("address")) {
      if (json.isNull("address")) {
        objProxy.realmSet$address(null);
      } else {
        AddressLocationRealm addressObj = info_raldevex_ko_data_model_database_realm_AddressLocationRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("address"), update);
        objProxy.realmSet$address(addressObj);
      }
    }
    // The column is required, so an explicit null is rejected, while an absent key leaves the
    // stored value unchanged.
    if (json.has("isEnabledShowInHistory")) {
      if (json.isNull("isEnabledShowInHistory")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isEnabledShowInHistory' to null.");
      } else {
        objProxy.realmSet$isEnabledShowInHistory((boolean) json.getBoolean("isEnabledShowInHistory"));
      }
    }
    return obj;
  }

  @SuppressWarnings("cast")
  public static DraftRealm createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
    final DraftRealm obj = new DraftRealm();
    final info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface objProxy = (info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) obj;
    reader.beginObject();
    boolean jsonHasPrimaryKey = false;
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("id")) {
        // skipValue consumes the null token before the exception, so the reader is not left
        // pointing at it.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
        } else {
          objProxy.realmSet$id((long) reader.nextLong());
        }
        jsonHasPrimaryKey = true;
      } else if (name.equals("proposalType")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$proposalType(null);
        } else {
          ProposalTypeRealm proposalTypeObj = info_raldevex_ko_data_model_database_realm_ProposalTypeRealmRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$proposalType(proposalTypeObj);
        }
      } else if (name.equals("category")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$category(null);
        } else {
          CategoryRealm categoryObj = info_raldevex_ko_data_model_database_realm_CategoryRealmRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$category(categoryObj);
        }
      } else if (name.equals("dateAt")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$dateAt(null);
        } else if (reader.peek() == JsonToken.NUMBER) {
          long timestamp = reader.nextLong();
          // Only timestamps of 0 or more are used: 0 becomes the epoch, while -1 or any smaller
          // number is read but ignored, leaving the field at whatever the new object already held.
          if (timestamp > -1) {
            objProxy.realmSet$dateAt(new Date(timestamp));
          }
        } else {
          objProxy.realmSet$dateAt(JsonUtils.stringToDate(reader.nextString()));
        }
      } else if (name.equals("lastStatusUpdatedAt")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$lastStatusUpdatedAt(null);
        } else if (reader.peek() == JsonToken.NUMBER) {
          long timestamp = reader.nextLong();
          if (timestamp > -1) {
            objProxy.realmSet$lastStatusUpdatedAt(new Date(timestamp));
          }
        } else {
          objProxy.realmSet$lastStatusUpdatedAt(JsonUtils.stringToDate(reader.nextString()));
        }
      } else if (name.equals("message")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$message(null);
        } else {
          objProxy.realmSet$message((String) reader.nextString());
        }
      } else if (name.equals("images")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$images(null);
        } else {
          objProxy.realmSet$images(new RealmList<AttachmentRealm>());
          reader.beginArray();
          while (reader.hasNext()) {
            AttachmentRealm item = info_raldevex_ko_data_model_database_realm_AttachmentRealmRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$images().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("address")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$address(null);
        } else {
          AddressLocationRealm addressObj = info_raldevex_ko_data_model_database_realm_AddressLocationRealmRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$address(addressObj);
        }
      } else if (name.equals("isEnabledShowInHistory")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'isEnabledShowInHistory' to null.");
        } else {
          objProxy.realmSet$isEnabledShowInHistory((boolean) reader.nextBoolean());
        }
      } else {
        reader.skipValue();
      }
    }
    reader.endObject();
    // The check runs only after the whole object is read, since the id may appear after other
    // keys.
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
    }
    return realm.copyToRealmOrUpdate(obj);
  }

  /**
   * Builds a proxy over an existing row with default values off and no excluded fields; the
   * context is cleared right after construction so a later construction on this thread cannot pick
   * up this row.
   */
  static info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // Ignore default values
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(DraftRealm.class), false, Collections.<String> emptyList());
    io.realm.info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxy obj = new io.realm.info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Entry point for copyToRealm and copyToRealmOrUpdate on one object. An unfrozen proxy from a
   * realm at the same path is returned as it is, one from another thread throws, and an object
   * already in the cache returns its earlier copy. With update true, a stored row with the same id
   * is updated through update(); otherwise copy() inserts a new row.
   */
  public static DraftRealm copyOrUpdate(Realm realm, DraftRealmColumnInfo columnInfo, DraftRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Frozen objects skip the shortcut and are copied like unmanaged ones.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same path means the object is already stored in this realm, so returning it avoids
        // writing it a second time.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects to their managed results, so an object met twice in one graph,
    // or through a cycle, is written once.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (DraftRealm) cachedRealmObject;
    }

    DraftRealm realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(DraftRealm.class);
      long pkColumnKey = columnInfo.idColKey;
      // The lookup uses the source object's id; no match turns the update into a plain copy.
      long rowIndex = table.findFirstLong(pkColumnKey, ((info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) object).realmGet$id());
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new io.realm.info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxy();
          // Caching before update() runs lets links back to this object inside the graph resolve
          // to the same managed proxy.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new row for newObject: scalar fields go into an OsObjectBuilder in one step, and the
   * links are set afterwards on the new proxy.
   */
  public static DraftRealm copy(Realm realm, DraftRealmColumnInfo columnInfo, DraftRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (DraftRealm) cachedRealmObject;
    }

    info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface realmObjectSource = (info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) newObject;

    Table table = realm.getTable(DraftRealm.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
    builder.addDate(columnInfo.dateAtColKey, realmObjectSource.realmGet$dateAt());
    builder.addDate(columnInfo.lastStatusUpdatedAtColKey, realmObjectSource.realmGet$lastStatusUpdatedAt());
    builder.addString(columnInfo.messageColKey, realmObjectSource.realmGet$message());
    builder.addBoolean(columnInfo.isEnabledShowInHistoryColKey, realmObjectSource.realmGet$isEnabledShowInHistory());

    // Create the underlying object and cache it before setting any object/objectlist references
    // This will allow us to break any circular dependencies by using the object cache.
    io.realm.info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
    cache.put(newObject, realmObjectCopy);

    // Finally add all fields that reference other Realm Objects, either by updating existing
    // ones or by creating a new one.
    ProposalTypeRealm proposalTypeObj = realmObjectSource.realmGet$proposalType();
    if (proposalTypeObj == null) {
      realmObjectCopy.realmSet$proposalType(null);
    } else {
      ProposalTypeRealm cacheproposalType = (ProposalTypeRealm) cache.get(proposalTypeObj);
      if (cacheproposalType != null) {
        realmObjectCopy.realmSet$proposalType(cacheproposalType);
      } else {
        realmObjectCopy.realmSet$proposalType(info_raldevex_ko_data_model_database_realm_ProposalTypeRealmRealmProxy.copyOrUpdate(realm, (info_raldevex_ko_data_model_database_realm_ProposalTypeRealmRealmProxy.ProposalTypeRealmColumnInfo) realm.getSchema().getColumnInfo(ProposalTypeRealm.class), proposalTypeObj, update, cache, flags));
      }
    }

    CategoryRealm categoryObj = realmObjectSource.realmGet$category();
    if (categoryObj == null) {
      realmObjectCopy.realmSet$category(null);
    } else {
      CategoryRealm cachecategory = (CategoryRealm) cache.get(categoryObj);
      if (cachecategory != null) {
        realmObjectCopy.realmSet$category(cachecategory);
      } else {
        realmObjectCopy.realmSet$category(info_raldevex_ko_data_model_database_realm_CategoryRealmRealmProxy.copyOrUpdate(realm, (info_raldevex_ko_data_model_database_realm_CategoryRealmRealmProxy.CategoryRealmColumnInfo) realm.getSchema().getColumnInfo(CategoryRealm.class), categoryObj, update, cache, flags));
      }
    }

    // A null source list leaves the copy's list untouched; otherwise the list is cleared and
    // filled in source order, each item resolved through the cache or copied recursively.
    RealmList<AttachmentRealm> imagesList = realmObjectSource.realmGet$images();
    if (imagesList != null) {
      RealmList<AttachmentRealm> imagesRealmList = realmObjectCopy.realmGet$images();
      imagesRealmList.clear();
      for (int i = 0; i < imagesList.size(); i++) {
        AttachmentRealm imagesItem = imagesList.get(i);
        AttachmentRealm cacheimages = (AttachmentRealm) cache.get(imagesItem);
        if (cacheimages != null) {
          imagesRealmList.add(cacheimages);
        } else {
          imagesRealmList.add(info_raldevex_ko_data_model_database_realm_AttachmentRealmRealmProxy.copyOrUpdate(realm, (info_raldevex_ko_data_model_database_realm_AttachmentRealmRealmProxy.AttachmentRealmColumnInfo) realm.getSchema().getColumnInfo(AttachmentRealm.class), imagesItem, update, cache, flags));
        }
      }
    }

    AddressLocationRealm addressObj = realmObjectSource.realmGet$address();
    if (addressObj == null) {
      realmObjectCopy.realmSet$address(null);
    } else {
      AddressLocationRealm cacheaddress = (AddressLocationRealm) cache.get(addressObj);
      if (cacheaddress != null) {
        realmObjectCopy.realmSet$address(cacheaddress);
      } else {
        realmObjectCopy.realmSet$address(info_raldevex_ko_data_model_database_realm_AddressLocationRealmRealmProxy.copyOrUpdate(realm, (info_raldevex_ko_data_model_database_realm_AddressLocationRealmRealmProxy.AddressLocationRealmColumnInfo) realm.getSchema().getColumnInfo(AddressLocationRealm.class), addressObj, update, cache, flags));
      }
    }

    return realmObjectCopy;
  }

  /**
   * Stores one object without building a proxy and returns its object key. An object already
   * stored in this realm returns its existing key. A stored row with the same id throws through
   * throwDuplicatePrimaryKeyException, so this method never updates.
   */
  public static long insert(Realm realm, DraftRealm object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(DraftRealm.class);
    long tableNativePtr = table.getNativePtr();
    DraftRealmColumnInfo columnInfo = (DraftRealmColumnInfo) realm.getSchema().getColumnInfo(DraftRealm.class);
    long pkColumnKey = columnInfo.idColKey;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = ((info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) object).realmGet$id();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) object).realmGet$id());
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) object).realmGet$id());
    } else {
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // The row key is cached before links are written so a linked object pointing back here finds
    // this row instead of inserting again.
    cache.put(object, rowIndex);
    Long cacheproposalType;
    // Linked objects are stored with the linked proxy's insert, so they too fail on a duplicate
    // id; a null link is simply not written.
    ProposalTypeRealm proposalTypeObj = ((info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) object).realmGet$proposalType();
    if (proposalTypeObj != null) {
      cacheproposalType = cache.get(proposalTypeObj);
      if (cacheproposalType == null) {
        cacheproposalType = info_raldevex_ko_data_model_database_realm_ProposalTypeRealmRealmProxy.insert(realm, proposalTypeObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.proposalTypeColKey, rowIndex, cacheproposalType, false);
    }
    Long cachecategory;
    CategoryRealm categoryObj = ((info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) object).realmGet$category();
    if (categoryObj != null) {
      cachecategory = cache.get(categoryObj);
      if (cachecategory == null) {
        cachecategory = info_raldevex_ko_data_model_database_realm_CategoryRealmRealmProxy.insert(realm, categoryObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.categoryColKey, rowIndex, cachecategory, false);
    }
    // Null dates and a null message are skipped rather than written, so those columns keep what
    // the new row was created with.
    java.util.Date realmGet$dateAt = ((info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) object).realmGet$dateAt();
    if (realmGet$dateAt != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateAtColKey, rowIndex, realmGet$dateAt.getTime(), false);
    }
    java.util.Date realmGet$lastStatusUpdatedAt = ((info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) object).realmGet$lastStatusUpdatedAt();
    if (realmGet$lastStatusUpdatedAt != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastStatusUpdatedAtColKey, rowIndex, realmGet$lastStatusUpdatedAt.getTime(), false);
    }
    String realmGet$message = ((info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) object).realmGet$message();
    if (realmGet$message != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.messageColKey, rowIndex, realmGet$message, false);
    }

    RealmList<AttachmentRealm> imagesList = ((info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) object).realmGet$images();
    if (imagesList != null) {
      // Items are appended in list order; each one comes from the cache or is inserted
      // recursively, so an item shared by two drafts is stored once.
      OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesColKey);
      for (AttachmentRealm imagesItem : imagesList) {
        Long cacheItemIndex = cache.get(imagesItem);
        if (cacheItemIndex == null) {
          cacheItemIndex = info_raldevex_ko_data_model_database_realm_AttachmentRealmRealmProxy.insert(realm, imagesItem, cache);
        }
        imagesOsList.addRow(cacheItemIndex);
      }
    }

    Long cacheaddress;
    AddressLocationRealm addressObj = ((info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) object).realmGet$address();
    if (addressObj != null) {
      cacheaddress = cache.get(addressObj);
      if (cacheaddress == null) {
        cacheaddress = info_raldevex_ko_data_model_database_realm_AddressLocationRealmRealmProxy.insert(realm, addressObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.addressColKey, rowIndex, cacheaddress, false);
    }
    // The boolean is always written since it cannot be null.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isEnabledShowInHistoryColKey, rowIndex, ((info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) object).realmGet$isEnabledShowInHistory(), false);
    return rowIndex;
  }

  /**
   * Bulk form of insert over an iterator, sharing one table, column info and cache for the whole
   * run. Objects already in the cache are skipped, and objects already stored in this realm are
   * only recorded in the cache. Every other object gets a new row, and a duplicate id throws.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(DraftRealm.class);
    long tableNativePtr = table.getNativePtr();
    DraftRealmColumnInfo columnInfo = (DraftRealmColumnInfo) realm.getSchema().getColumnInfo(DraftRealm.class);
    long pkColumnKey = columnInfo.idColKey;
    DraftRealm object = null;
    while (objects.hasNext()) {
      object = (DraftRealm) objects.next();
      // Skipping cached objects keeps an object that appears twice in the iterator, or was stored
      // as a link of an earlier one, from being inserted twice.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
      }
      long rowIndex = Table.NO_MATCH;
      Object primaryKeyValue = ((info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) object).realmGet$id();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) object).realmGet$id());
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) object).realmGet$id());
      } else {
        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
      }
      cache.put(object, rowIndex);
      Long cacheproposalType;
      ProposalTypeRealm proposalTypeObj = ((info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) object).realmGet$proposalType();
      if (proposalTypeObj != null) {
        cacheproposalType = cache.get(proposalTypeObj);
        if (cacheproposalType == null) {
          cacheproposalType = info_raldevex_ko_data_model_database_realm_ProposalTypeRealmRealmProxy.insert(realm, proposalTypeObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.proposalTypeColKey, rowIndex, cacheproposalType, false);
      }
      Long cachecategory;
      CategoryRealm categoryObj = ((info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) object).realmGet$category();
      if (categoryObj != null) {
        cachecategory = cache.get(categoryObj);
        if (cachecategory == null) {
          cachecategory = info_raldevex_ko_data_model_database_realm_CategoryRealmRealmProxy.insert(realm, categoryObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.categoryColKey, rowIndex, cachecategory, false);
      }
      java.util.Date realmGet$dateAt = ((info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) object).realmGet$dateAt();
      if (realmGet$dateAt != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateAtColKey, rowIndex, realmGet$dateAt.getTime(), false);
      }
      java.util.Date realmGet$lastStatusUpdatedAt = ((info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) object).realmGet$lastStatusUpdatedAt();
      if (realmGet$lastStatusUpdatedAt != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastStatusUpdatedAtColKey, rowIndex, realmGet$lastStatusUpdatedAt.getTime(), false);
      }
      String realmGet$message = ((info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) object).realmGet$message();
      if (realmGet$message != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.messageColKey, rowIndex, realmGet$message, false);
      }

      RealmList<AttachmentRealm> imagesList = ((info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) object).realmGet$images();
      if (imagesList != null) {
        OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesColKey);
        for (AttachmentRealm imagesItem : imagesList) {
          Long cacheItemIndex = cache.get(imagesItem);
          if (cacheItemIndex == null) {
            cacheItemIndex = info_raldevex_ko_data_model_database_realm_AttachmentRealmRealmProxy.insert(realm, imagesItem, cache);
          }
          imagesOsList.addRow(cacheItemIndex);
        }
      }

      Long cacheaddress;
      AddressLocationRealm addressObj = ((info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) object).realmGet$address();
      if (addressObj != null) {
        cacheaddress = cache.get(addressObj);
        if (cacheaddress == null) {
          cacheaddress = info_raldevex_ko_data_model_database_realm_AddressLocationRealmRealmProxy.insert(realm, addressObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.addressColKey, rowIndex, cacheaddress, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isEnabledShowInHistoryColKey, rowIndex, ((info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) object).realmGet$isEnabledShowInHistory(), false);
    }
  }

  /**
   * Like insert, but a stored row with the same id is reused and overwritten instead of raising a
   * duplicate error. Because the row may hold old values, every nullable field is written
   * explicitly: null links are nullified and null dates or messages set to null, so the row ends
   * up matching the object field by field.
   */
  public static long insertOrUpdate(Realm realm, DraftRealm object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(DraftRealm.class);
    long tableNativePtr = table.getNativePtr();
    DraftRealmColumnInfo columnInfo = (DraftRealmColumnInfo) realm.getSchema().getColumnInfo(DraftRealm.class);
    long pkColumnKey = columnInfo.idColKey;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = ((info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) object).realmGet$id();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) object).realmGet$id());
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) object).realmGet$id());
    }
    cache.put(object, rowIndex);
    Long cacheproposalType;
    ProposalTypeRealm proposalTypeObj = ((info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) object).realmGet$proposalType();
    if (proposalTypeObj != null) {
      cacheproposalType = cache.get(proposalTypeObj);
      if (cacheproposalType == null) {
        cacheproposalType = info_raldevex_ko_data_model_database_realm_ProposalTypeRealmRealmProxy.insertOrUpdate(realm, proposalTypeObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.proposalTypeColKey, rowIndex, cacheproposalType, false);
    } else {
      // Clearing the link is needed here, unlike in insert, since an existing row may still point
      // at an old ProposalTypeRealm.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.proposalTypeColKey, rowIndex);
    }
    Long cachecategory;
    CategoryRealm categoryObj = ((info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) object).realmGet$category();
    if (categoryObj != null) {
      cachecategory = cache.get(categoryObj);
      if (cachecategory == null) {
        cachecategory = info_raldevex_ko_data_model_database_realm_CategoryRealmRealmProxy.insertOrUpdate(realm, categoryObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.categoryColKey, rowIndex, cachecategory, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.categoryColKey, rowIndex);
    }
    java.util.Date realmGet$dateAt = ((info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) object).realmGet$dateAt();
    if (realmGet$dateAt != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateAtColKey, rowIndex, realmGet$dateAt.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.dateAtColKey, rowIndex, false);
    }
    java.util.Date realmGet$lastStatusUpdatedAt = ((info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) object).realmGet$lastStatusUpdatedAt();
    if (realmGet$lastStatusUpdatedAt != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastStatusUpdatedAtColKey, rowIndex, realmGet$lastStatusUpdatedAt.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.lastStatusUpdatedAtColKey, rowIndex, false);
    }
    String realmGet$message = ((info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) object).realmGet$message();
    if (realmGet$message != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.messageColKey, rowIndex, realmGet$message, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.messageColKey, rowIndex, false);
    }

    // The list is rebuilt against what the row already holds: same size means setRow per index,
    // for example three stored items and three new ones; otherwise removeAll and append, so a null
    // images list leaves the stored list empty.
    OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesColKey);
    RealmList<AttachmentRealm> imagesList = ((info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) object).realmGet$images();
    if (imagesList != null && imagesList.size() == imagesOsList.size()) {
      // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
      int objects = imagesList.size();
      for (int i = 0; i < objects; i++) {
        AttachmentRealm imagesItem = imagesList.get(i);
        Long cacheItemIndex = cache.get(imagesItem);
        if (cacheItemIndex == null) {
          cacheItemIndex = info_raldevex_ko_data_model_database_realm_AttachmentRealmRealmProxy.insertOrUpdate(realm, imagesItem, cache);
        }
        imagesOsList.setRow(i, cacheItemIndex);
      }
    } else {
      imagesOsList.removeAll();
      if (imagesList != null) {
        for (AttachmentRealm imagesItem : imagesList) {
          Long cacheItemIndex = cache.get(imagesItem);
          if (cacheItemIndex == null) {
            cacheItemIndex = info_raldevex_ko_data_model_database_realm_AttachmentRealmRealmProxy.insertOrUpdate(realm, imagesItem, cache);
          }
          imagesOsList.addRow(cacheItemIndex);
        }
      }
    }

    Long cacheaddress;
    AddressLocationRealm addressObj = ((info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) object).realmGet$address();
    if (addressObj != null) {
      cacheaddress = cache.get(addressObj);
      if (cacheaddress == null) {
        cacheaddress = info_raldevex_ko_data_model_database_realm_AddressLocationRealmRealmProxy.insertOrUpdate(realm, addressObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.addressColKey, rowIndex, cacheaddress, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.addressColKey, rowIndex);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isEnabledShowInHistoryColKey, rowIndex, ((info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) object).realmGet$isEnabledShowInHistory(), false);
    return rowIndex;
  }

  /**
   * Bulk form of insertOrUpdate sharing one table, column info and cache: cached objects are
   * skipped, objects already stored in this realm are only recorded, and each other object has its
   * row created or overwritten field by field, including explicit nulls.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(DraftRealm.class);
    long tableNativePtr = table.getNativePtr();
    DraftRealmColumnInfo columnInfo = (DraftRealmColumnInfo) realm.getSchema().getColumnInfo(DraftRealm.class);
    long pkColumnKey = columnInfo.idColKey;
    DraftRealm object = null;
    while (objects.hasNext()) {
      object = (DraftRealm) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
      }
      long rowIndex = Table.NO_MATCH;
      Object primaryKeyValue = ((info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) object).realmGet$id();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) object).realmGet$id());
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) object).realmGet$id());
      }
      cache.put(object, rowIndex);
      Long cacheproposalType;
      ProposalTypeRealm proposalTypeObj = ((info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) object).realmGet$proposalType();
      if (proposalTypeObj != null) {
        cacheproposalType = cache.get(proposalTypeObj);
        if (cacheproposalType == null) {
          cacheproposalType = info_raldevex_ko_data_model_database_realm_ProposalTypeRealmRealmProxy.insertOrUpdate(realm, proposalTypeObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.proposalTypeColKey, rowIndex, cacheproposalType, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.proposalTypeColKey, rowIndex);
      }
      Long cachecategory;
      CategoryRealm categoryObj = ((info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) object).realmGet$category();
      if (categoryObj != null) {
        cachecategory = cache.get(categoryObj);
        if (cachecategory == null) {
          cachecategory = info_raldevex_ko_data_model_database_realm_CategoryRealmRealmProxy.insertOrUpdate(realm, categoryObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.categoryColKey, rowIndex, cachecategory, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.categoryColKey, rowIndex);
      }
      java.util.Date realmGet$dateAt = ((info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) object).realmGet$dateAt();
      if (realmGet$dateAt != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateAtColKey, rowIndex, realmGet$dateAt.getTime(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.dateAtColKey, rowIndex, false);
      }
      java.util.Date realmGet$lastStatusUpdatedAt = ((info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) object).realmGet$lastStatusUpdatedAt();
      if (realmGet$lastStatusUpdatedAt != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastStatusUpdatedAtColKey, rowIndex, realmGet$lastStatusUpdatedAt.getTime(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.lastStatusUpdatedAtColKey, rowIndex, false);
      }
      String realmGet$message = ((info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) object).realmGet$message();
      if (realmGet$message != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.messageColKey, rowIndex, realmGet$message, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.messageColKey, rowIndex, false);
      }

      // Same rule as the single-object form: equal sizes overwrite in place, other sizes or a null
      // list clear first.
      OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesColKey);
      RealmList<AttachmentRealm> imagesList = ((info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) object).realmGet$images();
      if (imagesList != null && imagesList.size() == imagesOsList.size()) {
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        int objectsCount = imagesList.size();
        for (int i = 0; i < objectsCount; i++) {
          AttachmentRealm imagesItem = imagesList.get(i);
          Long cacheItemIndex = cache.get(imagesItem);
          if (cacheItemIndex == null) {
            cacheItemIndex = info_raldevex_ko_data_model_database_realm_AttachmentRealmRealmProxy.insertOrUpdate(realm, imagesItem, cache);
          }
          imagesOsList.setRow(i, cacheItemIndex);
        }
      } else {
        imagesOsList.removeAll();
        if (imagesList != null) {
          for (AttachmentRealm imagesItem : imagesList) {
            Long cacheItemIndex = cache.get(imagesItem);
            if (cacheItemIndex == null) {
              cacheItemIndex = info_raldevex_ko_data_model_database_realm_AttachmentRealmRealmProxy.insertOrUpdate(realm, imagesItem, cache);
            }
            imagesOsList.addRow(cacheItemIndex);
          }
        }
      }

      Long cacheaddress;
      AddressLocationRealm addressObj = ((info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) object).realmGet$address();
      if (addressObj != null) {
        cacheaddress = cache.get(addressObj);
        if (cacheaddress == null) {
          cacheaddress = info_raldevex_ko_data_model_database_realm_AddressLocationRealmRealmProxy.insertOrUpdate(realm, addressObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.addressColKey, rowIndex, cacheaddress, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.addressColKey, rowIndex);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isEnabledShowInHistoryColKey, rowIndex, ((info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) object).realmGet$isEnabledShowInHistory(), false);
    }
  }

  /**
   * Builds unmanaged DraftRealm copies of a managed object, following links up to maxDepth. The
   * cache records each copy with the smallest depth it was reached at, so shared or cyclic links
   * map to one copy. A depth beyond maxDepth, or a null object, yields null.
   */
  public static DraftRealm createDetachedCopy(DraftRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    DraftRealm unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new DraftRealm();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (DraftRealm)cachedObject.object;
      }
      unmanagedObject = (DraftRealm) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface unmanagedCopy = (info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) unmanagedObject;
    info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface realmSource = (info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) realmObject;
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

    // Deep copy of id
    unmanagedCopy.realmSet$id(realmSource.realmGet$id());

    // Deep copy of proposalType
    unmanagedCopy.realmSet$proposalType(info_raldevex_ko_data_model_database_realm_ProposalTypeRealmRealmProxy.createDetachedCopy(realmSource.realmGet$proposalType(), currentDepth + 1, maxDepth, cache));

    // Deep copy of category
    unmanagedCopy.realmSet$category(info_raldevex_ko_data_model_database_realm_CategoryRealmRealmProxy.createDetachedCopy(realmSource.realmGet$category(), currentDepth + 1, maxDepth, cache));

    // Deep copy of dateAt
    unmanagedCopy.realmSet$dateAt(realmSource.realmGet$dateAt());

    // Deep copy of lastStatusUpdatedAt
    unmanagedCopy.realmSet$lastStatusUpdatedAt(realmSource.realmGet$lastStatusUpdatedAt());

    // Deep copy of message
    unmanagedCopy.realmSet$message(realmSource.realmGet$message());

    // Deep copy of images
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$images(null);
    } else {
      RealmList<AttachmentRealm> managedimagesList = realmSource.realmGet$images();
      RealmList<AttachmentRealm> unmanagedimagesList = new RealmList<AttachmentRealm>();
      unmanagedCopy.realmSet$images(unmanagedimagesList);
      int nextDepth = currentDepth + 1;
      // Items are copied at the next depth in stored order; with maxDepth 1 and currentDepth 0,
      // each attachment is copied at depth 1 with its own links cut off.
      int size = managedimagesList.size();
      for (int i = 0; i < size; i++) {
        AttachmentRealm item = info_raldevex_ko_data_model_database_realm_AttachmentRealmRealmProxy.createDetachedCopy(managedimagesList.get(i), nextDepth, maxDepth, cache);
        unmanagedimagesList.add(item);
      }
    }

    // Deep copy of address
    unmanagedCopy.realmSet$address(info_raldevex_ko_data_model_database_realm_AddressLocationRealmRealmProxy.createDetachedCopy(realmSource.realmGet$address(), currentDepth + 1, maxDepth, cache));

    // Deep copy of isEnabledShowInHistory
    unmanagedCopy.realmSet$isEnabledShowInHistory(realmSource.realmGet$isEnabledShowInHistory());

    return unmanagedObject;
  }

  /**
   * Overwrites the stored row behind realmObject with every field of newObject in one builder
   * call. Linked objects come from the cache or are stored with copyOrUpdate and update forced to
   * true, so nested objects with known ids are updated too. Returns the same proxy that was passed
   * in.
   */
  static DraftRealm update(Realm realm, DraftRealmColumnInfo columnInfo, DraftRealm realmObject, DraftRealm newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface realmObjectTarget = (info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) realmObject;
    info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface realmObjectSource = (info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxyInterface) newObject;
    Table table = realm.getTable(DraftRealm.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    // The id is written with the same value that located the row, so the key does not change.
    builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());

    ProposalTypeRealm proposalTypeObj = realmObjectSource.realmGet$proposalType();
    if (proposalTypeObj == null) {
      builder.addNull(columnInfo.proposalTypeColKey);
    } else {
      ProposalTypeRealm cacheproposalType = (ProposalTypeRealm) cache.get(proposalTypeObj);
      if (cacheproposalType != null) {
        builder.addObject(columnInfo.proposalTypeColKey, cacheproposalType);
      } else {
        builder.addObject(columnInfo.proposalTypeColKey, info_raldevex_ko_data_model_database_realm_ProposalTypeRealmRealmProxy.copyOrUpdate(realm, (info_raldevex_ko_data_model_database_realm_ProposalTypeRealmRealmProxy.ProposalTypeRealmColumnInfo) realm.getSchema().getColumnInfo(ProposalTypeRealm.class), proposalTypeObj, true, cache, flags));
      }
    }

    CategoryRealm categoryObj = realmObjectSource.realmGet$category();
    if (categoryObj == null) {
      builder.addNull(columnInfo.categoryColKey);
    } else {
      CategoryRealm cachecategory = (CategoryRealm) cache.get(categoryObj);
      if (cachecategory != null) {
        builder.addObject(columnInfo.categoryColKey, cachecategory);
      } else {
        builder.addObject(columnInfo.categoryColKey, info_raldevex_ko_data_model_database_realm_CategoryRealmRealmProxy.copyOrUpdate(realm, (info_raldevex_ko_data_model_database_realm_CategoryRealmRealmProxy.CategoryRealmColumnInfo) realm.getSchema().getColumnInfo(CategoryRealm.class), categoryObj, true, cache, flags));
      }
    }

    builder.addDate(columnInfo.dateAtColKey, realmObjectSource.realmGet$dateAt());
    builder.addDate(columnInfo.lastStatusUpdatedAtColKey, realmObjectSource.realmGet$lastStatusUpdatedAt());
    builder.addString(columnInfo.messageColKey, realmObjectSource.realmGet$message());

    RealmList<AttachmentRealm> imagesList = realmObjectSource.realmGet$images();
    // A null source list is written as an empty list, so the stored images are cleared rather than
    // kept.
    if (imagesList != null) {
      RealmList<AttachmentRealm> imagesManagedCopy = new RealmList<AttachmentRealm>();
      for (int i = 0; i < imagesList.size(); i++) {
        AttachmentRealm imagesItem = imagesList.get(i);
        AttachmentRealm cacheimages = (AttachmentRealm) cache.get(imagesItem);
        if (cacheimages != null) {
          imagesManagedCopy.add(cacheimages);
        } else {
          imagesManagedCopy.add(info_raldevex_ko_data_model_database_realm_AttachmentRealmRealmProxy.copyOrUpdate(realm, (info_raldevex_ko_data_model_database_realm_AttachmentRealmRealmProxy.AttachmentRealmColumnInfo) realm.getSchema().getColumnInfo(AttachmentRealm.class), imagesItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.imagesColKey, imagesManagedCopy);
    } else {
      builder.addObjectList(columnInfo.imagesColKey, new RealmList<AttachmentRealm>());
    }

    AddressLocationRealm addressObj = realmObjectSource.realmGet$address();
    if (addressObj == null) {
      builder.addNull(columnInfo.addressColKey);
    } else {
      AddressLocationRealm cacheaddress = (AddressLocationRealm) cache.get(addressObj);
      if (cacheaddress != null) {
        builder.addObject(columnInfo.addressColKey, cacheaddress);
      } else {
        builder.addObject(columnInfo.addressColKey, info_raldevex_ko_data_model_database_realm_AddressLocationRealmRealmProxy.copyOrUpdate(realm, (info_raldevex_ko_data_model_database_realm_AddressLocationRealmRealmProxy.AddressLocationRealmColumnInfo) realm.getSchema().getColumnInfo(AddressLocationRealm.class), addressObj, true, cache, flags));
      }
    }

    builder.addBoolean(columnInfo.isEnabledShowInHistoryColKey, realmObjectSource.realmGet$isEnabledShowInHistory());

    // All collected values are applied to the existing row with the same primary key in a single
    // write.
    builder.updateExistingTopLevelObject();
    return realmObject;
  }

  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("DraftRealm = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{proposalType:");
    stringBuilder.append(realmGet$proposalType() != null ? "ProposalTypeRealm" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{category:");
    stringBuilder.append(realmGet$category() != null ? "CategoryRealm" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{dateAt:");
    stringBuilder.append(realmGet$dateAt() != null ? realmGet$dateAt() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lastStatusUpdatedAt:");
    stringBuilder.append(realmGet$lastStatusUpdatedAt() != null ? realmGet$lastStatusUpdatedAt() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{message:");
    stringBuilder.append(realmGet$message() != null ? realmGet$message() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{images:");
    stringBuilder.append("RealmList<AttachmentRealm>[").append(realmGet$images().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{address:");
    stringBuilder.append(realmGet$address() != null ? "AddressLocationRealm" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isEnabledShowInHistory:");
    stringBuilder.append(realmGet$isEnabledShowInHistory());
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
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long objectKey = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxy aDraftRealm = (info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxy)o;

    BaseRealm otherRealm = aDraftRealm.proxyState.getRealm$realm();
    if (proxyState.getRealm$realm().getPath() != null ? !proxyState.getRealm$realm().getPath().equals(otherRealm.getPath()) : otherRealm.getPath() != null) {
      return false;
    }
    if (otherRealm.isFrozen() != proxyState.getRealm$realm().isFrozen()) {
      return false;
    }
    // Proxies over the same row but read at different realm versions count as different objects.
    if (!otherRealm.sharedRealm.getVersionID().equals(proxyState.getRealm$realm().sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aDraftRealm.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
      return false;
    }

    if (proxyState.getRow$realm().getObjectKey() != aDraftRealm.proxyState.getRow$realm().getObjectKey()) {
      return false;
    }

    return true;
  }

}
