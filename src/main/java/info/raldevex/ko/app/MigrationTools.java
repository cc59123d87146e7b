/*
 * Wraps a Realm schema in chainable migration steps. create selects one object schema, creating it
 * by default, and keeps it in objSchema. Every later key and field step then works on that schema
 * until the next create, or until that class is removed. Field steps first check whether the field
 * is already there or missing, so running one twice makes no change the second time. Each change
 * that is applied is logged under the MIGRATION tag.
 */
package info.raldevex.ko.app;

import android.util.Log;

import io.realm.FieldAttribute;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class MigrationTools {
    
    private RealmSchema schema;
    /**
     * Object schema the key and field steps act on. It is null when create(name, false) found no
     * such class or after the selected class was removed, and then those steps do nothing.
     */
    private RealmObjectSchema objSchema;

    MigrationTools(RealmSchema schema) {
        this.schema = schema;
        
        log("Migration duration");
    }

    MigrationTools create(String objName) {
    	return create(objName, true);
    }

    /**
     * With create false, a missing class leaves objSchema null instead of creating it, which turns
     * the following steps into no-ops.
     */
    MigrationTools create(String objName, boolean create) {
        objSchema = schema.get(objName);
        if (objSchema == null && create) {
	        objSchema = schema.create(objName);

	        log("create: " + objName);
        }
        return this;
    }

    /**
     * Any existing primary key is removed first, so this call replaces the current key with the
     * named field.
     */
    MigrationTools addPrimaryKey(String primaryKeyName) {
    	if (objSchema != null) {
		    if (objSchema.hasPrimaryKey()) {
			    objSchema.removePrimaryKey();
		    }
		    objSchema.addPrimaryKey(primaryKeyName);
		    log(objSchema.getClassName() + ".addPrimaryKey: " + primaryKeyName);
	    }
        return this;
    }

	MigrationTools removePrimaryKey() {
		if (objSchema != null && objSchema.hasPrimaryKey()) {
			objSchema.removePrimaryKey();
			log("removePrimaryKey: " + objSchema.getClassName());
		}
		return this;
	}

    MigrationTools addField(String name, Class<?> type, FieldAttribute... attributes) {
        if (objSchema != null && !objSchema.hasField(name)) {
	        objSchema.addField(name, type, attributes);
	        log(objSchema.getClassName() + ".addField: " + name + " [Type: " + type + "]");
        }
        return this;
    }

	/**
	 * Looks up the linked class by name in the same schema before adding the link field to the
	 * selected class.
	 */
	MigrationTools addField(String name, String className) {
		return addField(name, schema.get(className));
	}

    MigrationTools addField(String name, RealmObjectSchema obj) {
	    if (objSchema != null && !objSchema.hasField(name)) {
		    objSchema.addRealmObjectField(name, obj);
		    log(objSchema.getClassName() + ".addField: " + name + " [Type: " + obj.getClassName() + "]");
	    }
        return this;
    }

    MigrationTools renameField(String currentName, String newName) {
        if (objSchema != null && objSchema.hasField(currentName)) {
	        objSchema.renameField(currentName, newName);
	        log(objSchema.getClassName() + ".renameField: " + currentName + " > " + newName);
        }
        return this;
    }

	MigrationTools removeField(String name) {
		if (objSchema != null && objSchema.hasField(name)) {
			objSchema.removeField(name);
			log(objSchema.getClassName() + ".removeField: " + name);
		}
		return this;
	}

    MigrationTools addFieldList(String name, String className) {
	    return addFieldList(name, schema.get(className));
    }

    MigrationTools addFieldList(String name, RealmObjectSchema obj) {
        if (objSchema != null && !objSchema.hasField(name)) {
	        objSchema.addRealmListField(name, obj);
	        log(objSchema.getClassName() + ".addFieldList: " + name + " [Type: " + obj + "]");
        }
        return this;
    }

    MigrationTools addFieldList(String name, Class<?> type) {
	    if (objSchema != null && !objSchema.hasField(name)) {
		    objSchema.addRealmListField(name, type);
		    log(objSchema.getClassName() + ".addFieldList: " + name + " [Type: " + type.getSimpleName() + "]");
	    }
        return this;
    }

    /**
     * Removes the named class if the schema contains it. The selected class name is read before
     * removal, so that when the selected class is the one removed, objSchema is cleared and later
     * steps do not act on a deleted schema.
     */
    MigrationTools remove(String className) {
	    String currentClassName = (objSchema == null) ? null : objSchema.getClassName();
	    if (schema.contains(className)) {
		    schema.remove(className);
		    log("remove: " + className);
	    }
	    if (currentClassName != null && currentClassName.equals(className)) {
		    objSchema = null;
	    }
	    return this;
    }

	/**
	 * Removes the selected class and, through remove(String), also clears the selection.
	 */
	MigrationTools remove() {
    	if (objSchema != null) {
    		remove(objSchema.getClassName());
	    }
		return this;
	}

	private static void log(String text) {
    		Log.d("MIGRATION", text);
    }
}
