/*
 * Declares conversions of one category between domain Category, Realm-stored CategoryRealm and
 * REST CategoryRest, in both directions for each form.
 */
package info.raldevex.ko.data.mappers;

import info.raldevex.ko.data.model.database.Category;
import info.raldevex.ko.data.model.database.realm.CategoryRealm;
import info.raldevex.ko.data.model.rest.CategoryRest;

public interface CategoryMapper {

    Category toBase(CategoryRealm obj);
    Category toBase(CategoryRest obj);
    CategoryRealm toRealm(Category obj);
    CategoryRest toRest(Category obj);

}
