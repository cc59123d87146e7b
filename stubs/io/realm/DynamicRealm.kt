// Stand-in for Realm Java's dynamic API (io.realm DynamicRealm, RealmSchema, RealmObjectSchema): the schema
// of an in-memory store of the Realm stand-in (Realm.kt), changed by migrations; field changes apply to the
// stored rows.
package io.realm

import java.io.Closeable
import java.util.Date

enum class FieldAttribute { INDEXED, PRIMARY_KEY, REQUIRED }

/**
 * close does nothing here, whereas in Realm closing releases the instance and any later call on it
 * throws.
 */
class DynamicRealm internal constructor(private val store: Store) : Closeable {
    val schema: RealmSchema get() = store.schema

    /**
     * No write transaction is needed here, and a class with a primary key is accepted; Realm's
     * DynamicRealm.createObject throws outside a write transaction and refuses a class that has a
     * primary key.
     */
    fun createObject(className: String): DynamicRealmObject = synchronized(store) {
        val schema = store.schema.get(className) ?: throw IllegalArgumentException("Class not found: $className")
        DynamicRealmObject(Row(className).also { row ->
            schema.fields.forEach { (name, f) -> row.values[name] = f.default() }
            store.table(className).add(row)
        })
    }

    override fun close() {}

    companion object {
        @JvmStatic
        fun getInstance(configuration: RealmConfiguration) = DynamicRealm(Realm.open(configuration))
    }
}

class DynamicRealmObject internal constructor(private val row: Row) {
    @Suppress("UNCHECKED_CAST")
    fun <E> get(fieldName: String): E {
        require(row.values.containsKey(fieldName)) { "Illegal Argument: Field not found: $fieldName" }
        return when (val v = row.values[fieldName]) {
            is Row -> DynamicRealmObject(v)
            is List<*> -> v.map { if (it is Row) DynamicRealmObject(it) else it }
            else -> v
        } as E
    }

    fun setString(fieldName: String, value: String?) = set(fieldName, value)

    fun setInt(fieldName: String, value: Int) = set(fieldName, value)

    fun setLong(fieldName: String, value: Long) = set(fieldName, value)

    /**
     * Only the field's existence is checked here; Realm also throws when the value does not match
     * the field's type or when null is put into a required field.
     */
    private fun set(fieldName: String, value: Any?) {
        require(row.values.containsKey(fieldName)) { "Illegal Argument: Field not found: $fieldName" }
        row.values[fieldName] = value
    }
}

class RealmSchema internal constructor(private val store: Store) {
    private val classes = LinkedHashMap<String, RealmObjectSchema>()

    fun get(className: String): RealmObjectSchema? = classes[className]

    fun create(className: String): RealmObjectSchema {
        require(className !in classes) { "Class already exists: $className" }
        return RealmObjectSchema(store, className).also { classes[className] = it }
    }

    fun contains(className: String) = className in classes

    fun remove(className: String) {
        require(className in classes) { "Cannot remove class because it is not in this Realm: $className" }
        classes.remove(className)
        store.tables.remove(className)?.forEach { it.deleted = true }
    }

    /** A model class first used in a store gets the schema its fields describe. */
    internal fun ensure(c: Class<*>) {
        if (c.simpleName in classes) return
        val s = RealmObjectSchema(store, c.simpleName)
        val pk = Models.primaryKey(c)
        Models.fields(c).forEach { f ->
            val list = List::class.java.isAssignableFrom(f.type)
            val target = if (list) Models.elementType(f) else f.type
            val link = target?.takeIf { RealmModel::class.java.isAssignableFrom(it) }?.simpleName
            s.fields[f.name] = RealmObjectSchema.FieldInfo(if (list) null else f.type, link, list, !f.type.isPrimitive && f != pk, f.type.isPrimitive, f == pk)
        }
        s.primaryKeyName = pk?.name
        classes[c.simpleName] = s
    }
}

class RealmObjectSchema internal constructor(private val store: Store, val className: String) {
    internal class FieldInfo(val type: Class<*>?, val link: String?, val list: Boolean, var nullable: Boolean, var required: Boolean, var indexed: Boolean) {
        fun default(): Any? = when {
            list -> ArrayList<Any?>()
            nullable || type == null -> null
            type == String::class.java -> ""
            type == Date::class.java -> Date(0)
            type == Boolean::class.javaPrimitiveType || type == Boolean::class.javaObjectType -> false
            else -> Models.convert(0, type)
        }
    }

    fun interface Function {
        fun apply(obj: DynamicRealmObject)
    }

    internal val fields = LinkedHashMap<String, FieldInfo>()
    internal var primaryKeyName: String? = null

    private fun rows() = store.tables[className].orEmpty()

    private fun field(name: String) = fields[name] ?: throw IllegalArgumentException("Field name doesn't exist on object '$className': $name")

    private fun put(name: String, info: FieldInfo): RealmObjectSchema {
        require(name !in fields) { "Field already exists in '$className': $name" }
        fields[name] = info
        rows().forEach { it.values[name] = info.default() }
        return this
    }

    fun addField(fieldName: String, fieldType: Class<*>, vararg attributes: FieldAttribute): RealmObjectSchema {
        val pk = FieldAttribute.PRIMARY_KEY in attributes
        val required = fieldType.isPrimitive || FieldAttribute.REQUIRED in attributes
        val link = fieldType.takeIf { RealmModel::class.java.isAssignableFrom(it) }?.simpleName
        put(fieldName, FieldInfo(fieldType, link, false, !required, required, pk || FieldAttribute.INDEXED in attributes))
        if (pk) addPrimaryKey(fieldName)
        return this
    }

    fun addRealmObjectField(fieldName: String, objectSchema: RealmObjectSchema) =
        put(fieldName, FieldInfo(null, objectSchema.className, false, true, false, false))

    fun addRealmListField(fieldName: String, objectSchema: RealmObjectSchema) =
        put(fieldName, FieldInfo(null, objectSchema.className, true, false, false, false))

    fun addRealmListField(fieldName: String, primitiveType: Class<*>) =
        put(fieldName, FieldInfo(primitiveType, null, true, false, false, false))

    fun removeField(fieldName: String): RealmObjectSchema {
        field(fieldName)
        fields.remove(fieldName)
        if (primaryKeyName == fieldName) primaryKeyName = null
        rows().forEach { it.values.remove(fieldName) }
        return this
    }

    fun renameField(currentFieldName: String, newFieldName: String): RealmObjectSchema {
        val info = field(currentFieldName)
        require(newFieldName !in fields) { "Field already exists in '$className': $newFieldName" }
        fields.remove(currentFieldName)
        fields[newFieldName] = info
        if (primaryKeyName == currentFieldName) primaryKeyName = newFieldName
        rows().forEach { it.values[newFieldName] = it.values.remove(currentFieldName) }
        return this
    }

    fun hasField(fieldName: String) = fieldName in fields

    fun isNullable(fieldName: String) = field(fieldName).nullable

    fun setNullable(fieldName: String, nullable: Boolean): RealmObjectSchema = setRequired(fieldName, !nullable)

    fun isRequired(fieldName: String) = field(fieldName).required

    /** A field made required turns its null values into the type's default, as Realm does. */
    fun setRequired(fieldName: String, required: Boolean): RealmObjectSchema {
        val info = field(fieldName)
        info.required = required
        info.nullable = !required
        if (required) rows().forEach { if (it.values[fieldName] == null) it.values[fieldName] = info.default() }
        return this
    }

    fun hasIndex(fieldName: String) = field(fieldName).indexed

    /**
     * Setting an index that is already set passes silently here; Realm throws when the field
     * already has an index.
     */
    fun addIndex(fieldName: String): RealmObjectSchema {
        field(fieldName).indexed = true
        return this
    }

    /**
     * Clearing an index that is not set passes silently here; Realm throws when the field has no
     * index.
     */
    fun removeIndex(fieldName: String): RealmObjectSchema {
        field(fieldName).indexed = false
        return this
    }

    fun hasPrimaryKey() = primaryKeyName != null

    fun getPrimaryKey(): String = primaryKeyName ?: throw IllegalStateException("$className doesn't have a primary key.")

    fun addPrimaryKey(fieldName: String): RealmObjectSchema {
        field(fieldName)
        check(primaryKeyName == null || primaryKeyName == fieldName) { "Field '$primaryKeyName' has been already defined as primary key." }
        val values = rows().map { it.values[fieldName] }
        check(values.size == values.toSet().size) { "Field '$fieldName' holds duplicate values and can't become the primary key of '$className'." }
        primaryKeyName = fieldName
        fields[fieldName]?.indexed = true
        return this
    }

    fun removePrimaryKey(): RealmObjectSchema {
        getPrimaryKey()
        primaryKeyName = null
        return this
    }

    fun transform(function: Function): RealmObjectSchema {
        rows().toList().forEach { function.apply(DynamicRealmObject(it)) }
        return this
    }
}
