/*
 * Declares conversions of one author between domain Author, Realm-stored AuthorRealm and REST
 * AuthorRest.
 */
package info.raldevex.ko.data.mappers;

import info.raldevex.ko.data.model.database.Author;
import info.raldevex.ko.data.model.database.realm.AuthorRealm;
import info.raldevex.ko.data.model.rest.AuthorRest;

public interface AuthorMapper {

    Author toBase(AuthorRealm obj);

    Author toBase(AuthorRest obj);

    AuthorRealm toRealm(Author obj);

    AuthorRest toRest(Author obj);

}
