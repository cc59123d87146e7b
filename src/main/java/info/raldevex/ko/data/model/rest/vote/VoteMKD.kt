/*
 * Holds a parsed voting response: the voting with its house, a numeric status, an optional action
 * button and optional messages. Gson fills the constructor fields by their SerializedName keys.
 * Nullable text fields are read through getters that substitute fixed error text, so callers of
 * those getters get a non-null string. Button URLs are resolved against the backend address, and
 * the house can open its Telegram group link.
 */
package info.raldevex.ko.data.model.rest.vote

import android.content.Context

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.app.BackendSelector

import java.util.Date

import soft.eac.appmvptemplate.common.Tools

class VoteMKD(
    val voting: Voting,
    @SerializedName("voting_status") val votingStatus: Int,
    val button: Button?,
    val messages: List<Message>?,
    @SerializedName("status_text") private val title: String?
) {
    /**
     * Mutable and outside the constructor, so it can be set after the object is built.
     */
    var userId: String? = null

    fun getTitle(): String {
        return title ?: "ОШИБКА: Нет заголовка"
    }

    class Button(
        private val title: String?,
        private val url: String?
    ) {
        fun getTitle(): String {
            return title ?: "ОШИБКА: Нет заголовка"
        }

        fun getUrl(): String? {
            var url: String? = url
            if (url != null) {
                if (!url.isBlank()) {
                    if (!url.startsWith("http", true)) {
                        url = BackendSelector.getBackendUrl().trim()
                            .plus("/")
                            .plus(url.trim())
                    }
                } else {
                    url = null
                }
            }
            return url
        }
    }

    class Message(
        private val type: Type?,
        @SerializedName("text") private val message: String?
    ) {
        enum class Type {
            attention, notice, complete,
            undefined //для самого приложения
        }

        fun getType(): Type {
            return type ?: Type.undefined
        }

        fun getMessage(): String {
            return message ?: "ОШИБКА: Нет текста сообщения"
        }
    }

    class Voting(
        val id: String,
        private val title: String?,
        @SerializedName("description") val desc: String?,
        val house: House,
        @SerializedName("started_at") val startedAt: Date?,
        @SerializedName("ended_at") val endedAt: Date?
    ) {
        class House(
            val id: String,
            val address: String?,
            @SerializedName("address_short") val shortAddress: String?,
            @SerializedName("telegram") val telegramGroupLink: String?
        ) {
            /**
             * True only for a non-null link with at least one non-whitespace character.
             */
            fun hasTelegramGroup() =
                !(telegramGroupLink == null || telegramGroupLink.isBlank())

            fun openTelegramGroup(context: Context) =
                if (telegramGroupLink != null && !telegramGroupLink.isBlank())
                    Tools.openUrl(context, telegramGroupLink)
                else
                    false
        }

        fun getTitle(): String {
            return title ?: "ОШИБКА: Нет заголовка"
        }
    }
}
