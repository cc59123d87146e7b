/*
 * Holds a proposal draft in memory and keeps its deeplink arguments separately in App.storage,
 * under a key built from a prefix and the draft id. The instance args methods pass id to the
 * static saveArgs and loadArgs, so id must be set before they are called.
 */
package info.raldevex.ko.data.model.database

import info.raldevex.ko.app.App
import soft.eac.appmvptemplate.services.location.AddressLocation
import java.util.Date

class Draft(
    var id: Long = 0L,
    val proposalType: ProposalType? = null,
    val category: Category? = null,
    val dateAt: Date? = null,
    val lastStatusUpdatedAt: Date? = null,
    val message: String? = null,
    private var images: List<Attachment>? = null,
    var address: AddressLocation? = null,
    val groupProposal: GroupProposal? = null,
    val isEnabledInHistory: Boolean = false,
) {

    companion object {
        private const val PREFIX_STORAGE = "DRAFT_DEEPLINK_ARGS"

        /**
         * @param args -- аргументы диплинка черновика
         * null -- значит что удалить из хранилища
         */
        fun saveArgs(draftId: Long, args: String?) {
            // Id 0 is the default for a new Draft, so nothing is written for it, although loadArgs
            // has no such check.
            if ( draftId == 0L ) return
            (App.storage ?: return).run {
                // For example, draftId 42 gives the key DRAFT_DEEPLINK_ARGS_42.
                val key = "${PREFIX_STORAGE}_$draftId"
                if (args == null) remove(key)
                else put(key, args)

            }.apply()
        }

        /**
         * @return -- аргументы диплинка черновика
         */
        @JvmStatic
        fun loadArgs(draftId: Long): String {
            // Returns an empty string both when storage is null and when nothing is stored, so the
            // result can't tell missing args from empty ones.
            return (App.storage ?: return "").getString("${PREFIX_STORAGE}_$draftId", "") ?: ""
        }
    }

    /**
     * @return -- аргументы диплинка черновика
     */
    fun args() = loadArgs(id)

    /**
     * @param args -- аргументы диплинка черновика
     */
    fun args(args: String?) = saveArgs(id, args)

    fun images(): List<Attachment> {
        // A null list is replaced by an empty list that is kept, so later calls return that same
        // list.
        return this.images ?: listOf<Attachment>().also { images = it }
    }
}
