// Stand-in for Realm Java 10.19 (io.realm): the served library's native core loads only on Android devices.
// Objects live in memory, one store per configuration name. Queries, primary-key upserts, transactions (rolled
// back when the block throws), deletes and schema migrations (DynamicRealm) do their work for real. Only the
// members the app calls, plus Builder.name and DynamicRealm.getInstance/createObject, which let a test lay
// down a store of an older schema version.
package io.realm

import android.content.Context
import java.io.Closeable
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import java.util.Date
import java.util.IdentityHashMap

/** One stored object: field name to value. A link holds another Row, a list an ArrayList. */
internal class Row(val className: String) {
    val values = LinkedHashMap<String, Any?>()
    var deleted = false
}

/** The contents of one Realm "file". */
internal class Store(val name: String) {
    var version = -1L
    var tables = HashMap<String, MutableList<Row>>()
    val classes = HashMap<String, Class<*>>()
    val schema = RealmSchema(this)

    fun table(name: String) = tables.getOrPut(name) { ArrayList() }

    /** A deep copy of every row (links remapped), restored when a transaction fails. */
    fun snapshot(): HashMap<String, MutableList<Row>> {
        val copies = IdentityHashMap<Row, Row>()
        tables.values.forEach { t -> t.forEach { copies[it] = Row(it.className) } }
        fun copy(v: Any?): Any? = when (v) {
            is Row -> copies[v]
            is List<*> -> v.mapNotNullTo(ArrayList()) { copy(it) }
            else -> v
        }
        copies.forEach { (o, c) -> o.values.forEach { (k, v) -> c.values[k] = copy(v) } }
        return HashMap(tables.mapValues { (_, t) -> t.mapTo(ArrayList<Row>()) { copies[it]!! } })
    }

    fun register(c: Class<*>) {
        classes[c.simpleName] = c
        schema.ensure(c)
    }
}

internal object Models {
    private val fields = HashMap<Class<*>, List<Field>>()

    fun fields(c: Class<*>): List<Field> = synchronized(fields) {
        fields.getOrPut(c) {
            val out = ArrayList<Field>()
            var k: Class<*>? = c
            while (k != null && k != RealmObject::class.java && k != Any::class.java) {
                k.declaredFields.filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic }
                    .forEach { it.isAccessible = true; out.add(it) }
                k = k.superclass
            }
            out
        }
    }

    fun primaryKey(c: Class<*>) = fields(c).firstOrNull { it.isAnnotationPresent(io.realm.annotations.PrimaryKey::class.java) }

    fun elementType(f: Field): Class<*>? = (f.genericType as? ParameterizedType)?.actualTypeArguments?.firstOrNull()?.let {
        it as? Class<*> ?: (it as? WildcardType)?.upperBounds?.firstOrNull() as? Class<*>
    }

    fun <E> newInstance(c: Class<E>): E = c.getDeclaredConstructor().apply { isAccessible = true }.newInstance()

    fun convert(v: Any?, t: Class<*>): Any? = if (v !is Number) v else when (t) {
        Int::class.javaPrimitiveType, Int::class.javaObjectType -> v.toInt()
        Long::class.javaPrimitiveType, Long::class.javaObjectType -> v.toLong()
        Double::class.javaPrimitiveType, Double::class.javaObjectType -> v.toDouble()
        Float::class.javaPrimitiveType, Float::class.javaObjectType -> v.toFloat()
        Short::class.javaPrimitiveType, Short::class.javaObjectType -> v.toShort()
        Byte::class.javaPrimitiveType, Byte::class.javaObjectType -> v.toByte()
        else -> v
    }

    fun same(a: Any?, b: Any?): Boolean = when {
        a is Number && b is Number ->
            if (a is Double || a is Float || b is Double || b is Float) a.toDouble() == b.toDouble() else a.toLong() == b.toLong()
        else -> a == b
    }

    fun compare(a: Any?, b: Any?): Int = when {
        a == null && b == null -> 0
        a == null -> -1
        b == null -> 1
        a is Number && b is Number -> a.toDouble().compareTo(b.toDouble())
        else -> @Suppress("UNCHECKED_CAST") (a as Comparable<Any>).compareTo(b)
    }
}

/**
 * Any thread may use an instance here, since every access locks the shared store; a Realm instance
 * throws when it is used from a thread other than the one that opened it.
 */
class Realm private constructor(internal val store: Store) : Closeable {
    private var inTransaction = false
    private val byRow = IdentityHashMap<Row, Any>()
    private val byObj = IdentityHashMap<Any, Row>()

    fun interface Transaction {
        fun execute(realm: Realm)
    }

    fun executeTransaction(transaction: Transaction) = synchronized(store) {
        check(!inTransaction) { "The Realm is already in a write transaction" }
        val snapshot = store.snapshot()
        byRow.clear(); byObj.clear()
        inTransaction = true
        try {
            transaction.execute(this)
            flush()
        } catch (e: Throwable) {
            store.tables = snapshot
            byRow.clear(); byObj.clear()
            throw e
        } finally {
            inTransaction = false
        }
    }

    fun <E> where(clazz: Class<E>): RealmQuery<E> = RealmQuery(this, clazz)

    fun <E : RealmModel> copyToRealm(obj: E): E = write { materialize(upsert(obj, false, IdentityHashMap()), obj.javaClass) }

    fun <E : RealmModel> copyToRealmOrUpdate(obj: E): E = write { materialize(upsert(obj, true, IdentityHashMap()), obj.javaClass) }

    fun <E : RealmModel?> copyToRealmOrUpdate(objects: Iterable<E>): List<E> = write {
        objects.map { o -> materialize(upsert(o!!, true, IdentityHashMap()), o.javaClass) }
    }

    fun <E : RealmModel> copyFromRealm(obj: E): E = synchronized(store) {
        flush()
        val row = byObj[obj]?.takeIf { !it.deleted } ?: throw IllegalArgumentException("Only valid managed objects can be copied from Realm.")
        build(row, obj.javaClass, null, IdentityHashMap())
    }

    fun <E : RealmModel?> copyFromRealm(objects: Iterable<E>): List<E> = objects.map { copyFromRealm(it!!) }

    fun <E : RealmModel> createObject(clazz: Class<E>): E = write {
        store.register(clazz)
        val row = Row(clazz.simpleName).also { store.table(it.className).add(it) }
        val obj = Models.newInstance(clazz)
        manage(obj, row)
        Models.fields(clazz).forEach { row.values[it.name] = toStored(it.get(obj), it.type, IdentityHashMap()) }
        obj
    }

    fun <E : RealmModel?> delete(clazz: Class<E>) = write { store.tables[clazz.simpleName]?.toList()?.forEach { deleteRow(it) } }

    fun deleteAll() = write { store.tables.values.flatten().forEach { deleteRow(it) } }

    /**
     * close does nothing here; in Realm closing releases the instance and later calls on it throw.
     */
    override fun close() {}

    // ---- internals ----

    private fun <T> write(block: () -> T): T = synchronized(store) {
        check(inTransaction) { "Cannot modify managed objects outside of a write transaction." }
        flush()
        block()
    }

    internal fun deleteObject(obj: Any) = write {
        deleteRow(byObj[obj]?.takeIf { !it.deleted } ?: throw IllegalStateException("Object malformed: missing object in Realm."))
    }

    internal fun isValid(obj: Any) = byObj[obj]?.deleted == false

    private fun deleteRow(row: Row) {
        row.deleted = true
        store.tables[row.className]?.remove(row)
    }

    private fun manage(obj: Any, row: Row) {
        byRow[row] = obj
        byObj[obj] = row
        (obj as? RealmObject)?.realm = this
    }

    /** Stores an unmanaged object (and the objects it links) as rows; a row with its primary key is updated. */
    private fun upsert(obj: Any, update: Boolean, seen: IdentityHashMap<Any, Row>): Row {
        byObj[obj]?.let { return it }
        seen[obj]?.let { return it }
        val c = obj.javaClass
        store.register(c)
        val table = store.table(c.simpleName)
        val pk = Models.primaryKey(c)
        val existing = pk?.get(obj).let { key -> pk?.let { f -> table.firstOrNull { Models.same(it.values[f.name], key) } } }
        if (existing != null && !update) throw IllegalArgumentException("Primary key value already exists: ${pk?.get(obj)}")
        val row = existing ?: Row(c.simpleName).also { table.add(it) }
        seen[obj] = row
        Models.fields(c).forEach { row.values[it.name] = toStored(it.get(obj), it.type, seen) }
        byRow[row]?.let { if (it !== obj) fill(it, row) }
        return row
    }

    private fun toStored(v: Any?, type: Class<*>, seen: IdentityHashMap<Any, Row>): Any? = when (v) {
        null -> if (List::class.java.isAssignableFrom(type)) ArrayList<Any?>() else null
        is RealmModel -> byObj[v]?.let { if (it.deleted) null else it } ?: upsert(v, true, seen)
        is List<*> -> v.mapNotNullTo(ArrayList<Any?>()) { e ->
            if (e is RealmModel) (byObj[e]?.let { if (it.deleted) null else it } ?: upsert(e, true, seen)) else e
        }
        is Date -> Date(v.time)
        else -> v
    }

    /** Writes the managed objects' fields back to their rows; unmanaged objects put into them become managed. */
    private fun flush() {
        // Because fields of managed objects are plain fields, an assignment made outside a
        // transaction is kept in the object and written at the next flush inside one; Realm throws
        // as soon as a managed object's field is set outside a write transaction.
        if (!inTransaction) return
        for ((obj, row) in byObj.entries.map { it.key to it.value }) {
            if (row.deleted) continue
            val seen = IdentityHashMap<Any, Row>()
            for (f in Models.fields(obj.javaClass)) {
                val v = f.get(obj)
                val stored = toStored(v, f.type, seen)
                row.values[f.name] = stored
                if (v is RealmModel && byObj[v] == null && stored is Row) f.set(obj, materialize(stored, v.javaClass))
                if (v is RealmList<*>) {
                    v.realm = this
                    @Suppress("UNCHECKED_CAST") val list = v as MutableList<Any?>
                    val rows = (stored as List<*>).iterator()
                    for (i in list.indices) {
                        val e = list[i]
                        val r = if (e is RealmModel && byObj[e]?.deleted == true) null else rows.next()
                        if (e is RealmModel && byObj[e] == null && r is Row) list[i] = materialize(r, e.javaClass)
                    }
                }
            }
        }
    }

    internal fun <E> materialize(row: Row, c: Class<E>): E {
        @Suppress("UNCHECKED_CAST")
        byRow[row]?.let { return it as E }
        val obj = Models.newInstance(store.classes[row.className] ?: c)
        manage(obj as Any, row)
        fill(obj, row)
        @Suppress("UNCHECKED_CAST")
        return obj as E
    }

    private fun fill(obj: Any, row: Row) {
        build(row, obj.javaClass, obj, null)
    }

    /** Fills [target] (a managed object) from the row, or builds a detached copy when [detached] is given. */
    private fun <E> build(row: Row, c: Class<E>, target: Any?, detached: IdentityHashMap<Row, Any>?): E {
        val obj: Any = target ?: Models.newInstance(store.classes[row.className] ?: c) as Any
        detached?.put(row, obj)
        fun load(v: Any?, type: Class<*>): Any? = when {
            v !is Row -> v
            v.deleted -> null
            detached != null -> detached[v] ?: build(v, store.classes[v.className] ?: type, null, detached)
            else -> materialize(v, type)
        }
        for (f in Models.fields(obj.javaClass)) {
            if (!row.values.containsKey(f.name)) continue
            val v = when (val raw = row.values[f.name]) {
                is List<*> -> RealmList<Any?>().also { l ->
                    if (detached == null) l.realm = this
                    raw.forEach { e -> if (e !is Row || !e.deleted) l.add(load(e, Models.elementType(f) ?: Any::class.java)) }
                }
                is Date -> Date(raw.time)
                else -> load(raw, f.type)
            }
            if (v == null && f.type.isPrimitive) continue
            f.set(obj, Models.convert(v, f.type))
        }
        @Suppress("UNCHECKED_CAST")
        return obj as E
    }

    internal fun <E> find(clazz: Class<E>, test: (Row) -> Boolean, sort: List<Pair<String, Sort>>): List<E> = synchronized(store) {
        flush()
        store.register(clazz)
        var rows = store.table(clazz.simpleName).filter(test)
        sort.reversed().forEach { (field, order) ->
            rows = rows.sortedWith { a, b -> Models.compare(RealmQuery.path(a, field), RealmQuery.path(b, field)).let { if (order == Sort.DESCENDING) -it else it } }
        }
        rows.map { materialize(it, clazz) }
    }

    internal fun rows(clazz: Class<*>, test: (Row) -> Boolean): List<Row> = synchronized(store) {
        flush()
        store.table(clazz.simpleName).filter(test)
    }

    companion object {
        private val stores = HashMap<String, Store>()
        private var defaultConfiguration: RealmConfiguration? = null

        @JvmStatic
        fun init(context: Context) {
            // The context is not used here; Realm.init needs it to load its native library and to
            // place its files.
            if (defaultConfiguration == null) defaultConfiguration = RealmConfiguration.Builder().build()
        }

        @JvmStatic
        fun setDefaultConfiguration(configuration: RealmConfiguration) {
            defaultConfiguration = configuration
        }

        @JvmStatic
        fun getDefaultInstance(): Realm =
            getInstance(defaultConfiguration ?: throw IllegalStateException("Call `Realm.init(Context)` before calling this method."))

        @JvmStatic
        fun getInstance(configuration: RealmConfiguration): Realm = Realm(open(configuration))

        /** Opens the store of the configuration, running its migration when the stored schema version is older. */
        internal fun open(c: RealmConfiguration): Store {
            val store = synchronized(stores) { stores.getOrPut(c.name) { Store(c.name) } }
            synchronized(store) {
                when {
                    store.version < 0 -> store.version = c.schemaVersion
                    store.version < c.schemaVersion -> {
                        val migration = c.migration ?: throw IllegalStateException("Migration is required due to schema version change: ${store.version} -> ${c.schemaVersion}")
                        val snapshot = store.snapshot()
                        try {
                            migration.migrate(DynamicRealm(store), store.version, c.schemaVersion)
                        } catch (e: Throwable) {
                            store.tables = snapshot
                            throw e
                        }
                        store.version = c.schemaVersion
                    }
                    store.version > c.schemaVersion ->
                        throw IllegalArgumentException("Provided schema version ${c.schemaVersion} is less than last set version ${store.version}.")
                }
            }
            return store
        }
    }
}

class RealmConfiguration private constructor(val name: String, val schemaVersion: Long, val migration: RealmMigration?) {
    class Builder {
        private var name = "default.realm"
        private var version = 0L
        private var migration: RealmMigration? = null

        fun name(filename: String) = apply { name = filename }
        fun schemaVersion(schemaVersion: Long) = apply { version = schemaVersion }
        fun migration(migration: RealmMigration) = apply { this.migration = migration }
        /**
         * The argument is ignored here; in Realm this setting decides whether write transactions
         * may run on the UI thread.
         */
        fun allowWritesOnUiThread(allow: Boolean) = this
        /**
         * The argument is ignored here; in Realm this setting decides whether queries may run on
         * the UI thread.
         */
        fun allowQueriesOnUiThread(allow: Boolean) = this
        fun build() = RealmConfiguration(name, version, migration)
    }
}

interface RealmModel

abstract class RealmObject : RealmModel {
    @Transient
    internal var realm: Realm? = null

    fun deleteFromRealm() {
        (realm ?: throw IllegalStateException("Object malformed: missing object in Realm.")).deleteObject(this)
    }

    fun isValid(): Boolean = realm?.isValid(this) ?: true

    fun isManaged(): Boolean = realm != null
}

enum class Sort { ASCENDING, DESCENDING }

class RealmQuery<E> internal constructor(private val realm: Realm, private val clazz: Class<E>) {
    private val tests = ArrayList<(Row) -> Boolean>()
    private val sorts = ArrayList<Pair<String, Sort>>()

    private fun add(test: (Row) -> Boolean) = apply { tests += test }

    /**
     * An unknown field name reads as null in these queries, so it matches null values; Realm's
     * query throws for a field the class does not have.
     */
    fun equalTo(fieldName: String, value: Any?) = add { Models.same(path(it, fieldName), value) }
    fun notEqualTo(fieldName: String, value: Any?) = add { !Models.same(path(it, fieldName), value) }
    fun `in`(fieldName: String, values: Array<out Any?>) = add { row -> path(row, fieldName).let { v -> values.any { Models.same(v, it) } } }
    fun isNull(fieldName: String) = add { path(it, fieldName) == null }
    fun isNotNull(fieldName: String) = add { path(it, fieldName) != null }
    fun isEmpty(fieldName: String) = add { path(it, fieldName).let { v -> v is Collection<*> && v.none { e -> e !is Row || !e.deleted } || v == "" } }
    fun sort(fieldName: String, sortOrder: Sort = Sort.ASCENDING) = apply { sorts += fieldName to sortOrder }

    private fun matches(row: Row) = tests.all { it(row) }

    /**
     * The list is fixed when the query runs, while Realm's results are live and follow later
     * inserts and deletes.
     */
    fun findAll(): RealmResults<E> = RealmResults(realm, realm.find(clazz, ::matches, sorts))
    fun findFirst(): E? = realm.find(clazz, ::matches, sorts).firstOrNull()
    fun count(): Long = realm.rows(clazz, ::matches).size.toLong()

    fun max(fieldName: String): Number? = aggregate(fieldName) { a, b -> if (Models.compare(a, b) >= 0) a else b }
    fun min(fieldName: String): Number? = aggregate(fieldName) { a, b -> if (Models.compare(a, b) <= 0) a else b }

    private fun aggregate(fieldName: String, pick: (Number, Number) -> Number): Number? {
        val values = realm.rows(clazz, ::matches).mapNotNull { path(it, fieldName) as? Number }
        if (values.isEmpty()) return null
        val v = values.reduce(pick)
        return if (v is Double || v is Float) v.toDouble() else v.toLong()
    }

    internal companion object {
        /** The value at a field path such as "author.id"; a broken link gives null. */
        fun path(row: Row, fieldName: String): Any? {
            var v: Any? = row
            for (part in fieldName.split('.')) {
                val r = v as? Row ?: return null
                if (r.deleted) return null
                v = r.values[part]
            }
            return if (v is Row && v.deleted) null else v
        }
    }
}

/**
 * Only objects deleted through this result leave it; an object deleted in another way stays in the
 * list here, whereas Realm drops it from its live results.
 */
class RealmResults<E> internal constructor(private val realm: Realm, private val items: List<E>) : AbstractList<E>() {
    private val deleted = ArrayList<E>()
    override val size: Int get() = items.size - deleted.size
    override fun get(index: Int): E = items.filter { d -> deleted.none { it === d } }[index]

    fun deleteAllFromRealm(): Boolean {
        val live = toList()
        if (live.isEmpty()) return false
        live.forEach { realm.deleteObject(it as Any) }
        deleted.addAll(live)
        return true
    }
}

open class RealmList<E>() : ArrayList<E>() {
    constructor(vararg objects: E) : this() {
        addAll(objects)
    }

    @Transient
    internal var realm: Realm? = null

    fun deleteAllFromRealm() {
        val r = realm ?: throw IllegalStateException("This method is only available in managed mode.")
        toList().forEach { r.deleteObject(it as Any) }
        clear()
    }
}

fun interface RealmMigration {
    fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long)
}
