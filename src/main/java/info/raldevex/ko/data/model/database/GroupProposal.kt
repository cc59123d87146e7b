package info.raldevex.ko.data.model.database

/**
 * @property childrenCount -- количество вложенных в эту сущность предложений
 */
data class GroupProposal (
    var id: Long = 0,
    var childrenCount: Int = 0,
)
