/*
 * Fetches modal forms as raw JSON, turns each element into a ModalForm, and sends a chosen action
 * back by form id and action name.
 */
package info.raldevex.ko.domain.repository.modals.rest

import com.google.gson.JsonObject

import info.raldevex.ko.data.model.rest.modals.ModalAction
import info.raldevex.ko.data.model.rest.modals.ModalForm
import info.raldevex.ko.presentation.common.logStackTrace

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

import soft.eac.appmvptemplate.common.net.ABaseRestApi
import soft.eac.appmvptemplate.common.net.IRestClient

class ModalFormRestApi @Inject constructor(client: IRestClient) : ABaseRestApi<ModalFormApiService>(client) {

    fun getModalForms(): Single<List<ModalForm>> = api.getModalForms()
        .map { items ->
            items.mapNotNull { item ->
                if (item is JsonObject) {
                    return@mapNotNull item.toModalForm()
                }

                return@mapNotNull null
            }
        }

    fun sendModalAction(form: ModalForm, action: ModalAction): Single<JsonObject> {
        return api.sendModalAction(form.id, action.name)
    }
}

fun JsonObject.toModalForm(): ModalForm? = try {
    // Only the strings true or 1 count as required; a missing field means false.
    val isRequired = (this["required"]?.asString ?: "false")
        .let { it == "true" || it == "1" }

    ModalForm(
        id = this["id"].asInt,
        title = this["title"]?.asString ?: "",
        content = this["content"]?.asString ?: "",
        required = isRequired,
        actions = this["button_text"]?.asString
            ?.takeIf { it.isNotEmpty() }
            ?.let { point ->
                listOf(
                    ModalAction(
                        point = point,
                        name = if (isRequired) "accept" else "click",
                        url = this["url"]?.asString ?: ""
                    )
                )
            }
            ?: emptyList()
    )
} catch (e: Exception) {
    // Any exception raised while reading fields is logged and yields null.
    logStackTrace(e)
    null
}
