package soft.eac.appmvptemplate.tools.realm

import io.realm.DynamicRealm
import io.realm.DynamicRealmObject
import io.realm.FieldAttribute
import io.realm.RealmObjectSchema
import io.realm.RealmSchema

/**
 *
 * #### Usage
 * ```
 *  tools.log("self-check...") //optional log method
 *  tools.select(className) //creates if not found (true)
 *      .addField("name", String::class.java) //(1)
 *      .addPrimaryKey("name", String::class.java, false) //(2)
 *      .addPrimaryKey("id", Long::class.java, true) //(3)
 *      .rename("oldName", "newName")
 *      .removeField("test")
 *      .addIndex("name") //(5)
 *      .removeIndex("test")
 *      .transform { obj -> //selected scheme...
 *          //........
 *      }
 *          ...
 *      .select("Config")
 *          .remove() //POSSIBLE DANGER
 *     .remove("Config") //POSSIBLE DANGER
 *
 *     DOUBTS??? Let's go...
 *
 *     (1)
 *               +create the new field
 *     (2),(3) IF NOT FOUND
 *               +by fact, remove old primary key
 *               +if pk type changed, do transform from old pk value to new pk value mantaining that integrity
 *     (5) indexed columns to optimize searches (greatly)
 * ```
 */
@Suppress("unused")
class MigrationTools(val realm: DynamicRealm, private val logger: ((txt: String) -> Unit)? = null) {
    /**
     * Every schema method acts on this. It stays null until select is called, and again after the
     * selected class is removed.
     */
    private var objSchema: RealmObjectSchema? = null //Last selected
    private val schema: RealmSchema = realm.schema //DB Schema

    fun log(message: String): MigrationTools {
        val text = "MIGRATION => $message"
        // Uses the logger when one is given, otherwise standard output.
        logger?.invoke(text) ?: println(text)
        return this
    }

    /**From here, we can use any object method in any object (the last selected)*/
    fun select(className: String, createIfNotFound: Boolean = true): MigrationTools {
        // If the class is missing and createIfNotFound is false, this throws instead of creating
        // it.
        objSchema = schema.get(className) ?: if (createIfNotFound) {
            log("create $className")
            schema.create(className)
        } else throw IllegalStateException("Class \"$className\" not found")
        return this
    }

    /******************************************************************************************************
     *                           REALM OBJECT SCHEMA - METHODS
     ******************************************************************************************************/
    fun addIndex(fieldName: String) = objSchema()
        .run {
            // Skipped when the index already exists, so the step can be repeated.
            if (!hasIndex(fieldName)) {
                addIndex(fieldName)
                log("$className.addIndex: $fieldName")
            }
            this@MigrationTools
        }


    /**REQUIRED, AND MOVE ALL VALUES TO NEW PK FROM OLD PK */
    fun addPrimaryKey(fieldName: String, fieldType: Class<*>, removeOldPK: Boolean = false) = objSchema()
        .run {
            // With no key yet, this adds the field as a non-nullable, required primary key.
            if (!hasPrimaryKey()) this@MigrationTools.addField(fieldName, fieldType, false, true, FieldAttribute.PRIMARY_KEY)
            else {
                val hasField = hasField(fieldName) //field already exists?
                getPrimaryKey()?.let { oldPK ->
                    this@MigrationTools.removePrimaryKey()
                    // An existing field keeps its values. Only a newly added field is filled from
                    // the old key.
                    if (!hasField) {
                        //Add field with transformation of old pk value
                        addField(fieldName, fieldType).transform { obj ->
                            val value = obj.get<Any?>(oldPK)
                            // The match is on the class's simple name. Types other than the listed
                            // ones get no value copied.
                            when (fieldType.simpleName) {
                                "String" -> obj.setString(fieldName, (value ?: "").toString())
                                "Int", "int", "Integer" -> obj.setInt(fieldName, when (value) {
                                    is Int -> value
                                    is Long -> value.toInt()
                                    is String -> value.toInt()
                                    else -> (1..9999999).random()
                                })
                                "Long", "long" -> obj.setLong(fieldName, when (value) {
                                    is Long -> value
                                    is Int -> value.toLong()
                                    is String -> value.toLong()
                                    else -> (1..9999999).random().toLong()
                                })
                                //TODO another types...
                            }
                        }
                    }
                    //New primary key
                    addPrimaryKey(fieldName)
                    // Makes sure the new key field is required.
                    if (!isRequired(fieldName)) setRequired(fieldName, true)
                    //Remove old primary key?
                    if (removeOldPK) this@MigrationTools.removeField(oldPK)
                }
            }
            this@MigrationTools
        }

    fun removePrimaryKey() = objSchema().run {
        removePrimaryKey()
        log("$className.removePrimaryKey")
        this@MigrationTools
    }

    fun addField(
        fieldName: String,
        fieldType: Class<*>,
        isNullable: Boolean = !fieldType.isPrimitive,
        isRequired: Boolean = !isNullable,
        vararg attributes: FieldAttribute
    ) = objSchema()
        .run {
            // Extra attributes go straight to Realm. Nullable and required are changed only where
            // they differ from what Realm set.
            addField(fieldName, fieldType, *attributes) //primary key, required or index
                .also {
                    if (isNullable != it.isNullable(fieldName)) it.setNullable(fieldName, isNullable)
                    if (isRequired != it.isRequired(fieldName)) it.setRequired(fieldName, isRequired)
                }
            log("$className.addField: $fieldName [Type: $fieldType]")
            this@MigrationTools
        }

    fun addRealmField(fieldName: String, fieldType: String) = objSchema()
        .run {
            // The target class must already be in the schema, otherwise IllegalArgumentException.
            addRealmObjectField(
                fieldName,
                schema.get(fieldType)
                    ?: throw IllegalArgumentException("Class \"$fieldType\" not found")
            )
            log("$className.addRealmField: $fieldName [Type: $fieldType]")
            this@MigrationTools
        }

    fun addRealmList(fieldName: String, itemType: String) = objSchema()
        .run {
            addRealmListField(
                fieldName,
                schema.get(itemType)
                    ?: throw IllegalArgumentException("Class \"$itemType\" not found")
            )
            log("$className.addRealmList: $fieldName [Item: $itemType]")
            this@MigrationTools
        }

    fun addRealmList(fieldName: String, objSchema: Class<*>) = objSchema()
        .run {
            addRealmListField(fieldName, objSchema)
            log("$className.addRealmList: $fieldName [Item: ${objSchema.simpleName}]")
            this@MigrationTools
        }

    /**Transform all values from a given field to a new value, or to alter relationships*/
    fun transform(action: (DynamicRealmObject) -> Unit) = objSchema()
        .run {
            // Runs the action on every object of the selected class.
            transform { obj -> action.invoke(obj) }
            log("$className.transform")
            this@MigrationTools
        }

    fun rename(curName: String, newName: String) = objSchema()
        .run {
            renameField(curName, newName)
            log("$className.rename: $curName => $newName")
            this@MigrationTools
        }

    fun removeField(fieldName: String) = objSchema()
        .run {
            // Removing a missing field is a no-op.
            if (hasField(fieldName)) {
                removeField(fieldName)
                log("$className.removeField: $fieldName")
            }
            this@MigrationTools
        }

    fun removeIndex(fieldName: String) = objSchema()
        .run {
            // Removing a missing index is a no-op.
            if (hasIndex(fieldName)) {
                removeIndex(fieldName)
                log("$className.removeIndex: $fieldName")
            }
            this@MigrationTools
        }

    /******************************************************************************************************
     *                              DYNAMIC REALM SCHEMA - METHODS
     ******************************************************************************************************/
    /**Available from any object selection...*/
    fun remove(className: String) = objSchema()
        .run {
            // The selected name is captured first so the selection can be cleared if that class is
            // dropped.
            val selected = this.className
            if (schema.contains(className)) {
                schema.remove(className)
                log("remove $className")
            }
            //Selected class removed from database
            if (selected != null && selected == className) objSchema = null
            this@MigrationTools
        }

    /**Used to perform removals? Is very dangerous*/
    fun remove() = objSchema()
        .run {
            // Drops the selected class itself; select must be called again afterwards.
            val className = this.className
            remove(className)
            this@MigrationTools
        }

    /*******************************************************************************************************
     *                                    AUXLIAR
     ******************************************************************************************************/
    private fun objSchema(): RealmObjectSchema {
        // Throws IllegalStateException until select has set a class.
        return objSchema ?: throw IllegalStateException("Class not selected")
    }
}
