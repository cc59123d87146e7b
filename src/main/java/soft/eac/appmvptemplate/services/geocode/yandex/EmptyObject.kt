/*
 * A type without fields, so Gson only checks that a JSON object is present.
 */
package soft.eac.appmvptemplate.services.geocode.yandex

class EmptyObject
