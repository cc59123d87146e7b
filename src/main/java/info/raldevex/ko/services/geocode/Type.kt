/*
 * Lists the geocoding providers; YANDEX is the only entry.
 */
package info.raldevex.ko.services.geocode

enum class Type {
    YANDEX
}
