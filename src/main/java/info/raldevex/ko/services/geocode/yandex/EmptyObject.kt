/*
 * A type with no fields, so Gson can tell whether a JSON object member is present.
 */
package info.raldevex.ko.services.geocode.yandex

class EmptyObject()
