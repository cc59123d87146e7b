package info.raldevex.ko.data.model.rest.directLine

/**
 * A section header placed between the items of a list (for instance "Мои вопросы").
 */
data class Title(val title: String)
