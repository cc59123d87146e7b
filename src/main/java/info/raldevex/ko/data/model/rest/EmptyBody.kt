package info.raldevex.ko.data.model.rest

/**
 * An empty JSON object sent as the body of a POST that takes no fields.
 */
class EmptyBody
