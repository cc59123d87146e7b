/*
 * Lists the geocoding backends, with YANDEX as the only entry.
 */
package soft.eac.appmvptemplate.services.geocode

enum class Type {

    YANDEX

}
