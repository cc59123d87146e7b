/*
 * Request body pairing an integer rating with the EntityType being rated.
 */
package info.raldevex.ko.data.model.rest

data class AppRateRequest(var rating: Int, var entityType: EntityType)
