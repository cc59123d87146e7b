/*
 * Hands modal-form calls to ModalFormRestApi and subscribes the given observer to each resulting
 * Single through standardIO.
 */
package info.raldevex.ko.domain.repository.modals

import com.google.gson.JsonObject

import info.raldevex.ko.data.model.rest.modals.ModalAction
import info.raldevex.ko.data.model.rest.modals.ModalForm
import info.raldevex.ko.domain.repository.common.BaseRepository
import info.raldevex.ko.domain.repository.modals.rest.ModalFormRestApi

import javax.inject.Inject

import soft.eac.appmvptemplate.common.rx.SubRX
import soft.eac.appmvptemplate.common.rx.standardIO

class ModalFormRepository @Inject constructor(
    private val rest: ModalFormRestApi
) : BaseRepository() {

    /**
     * Forms that fail to parse are already dropped by the REST layer, so the observer may get a
     * shorter or empty list.
     */
    fun getModalForms(observer: SubRX<List<ModalForm>>) {
        rest.getModalForms().standardIO(observer)
    }

    /**
     * The observer receives the raw JsonObject reply, and no parsing happens here.
     */
    fun sendModalAction(observer: SubRX<JsonObject>, form: ModalForm, action: ModalAction) {
        rest.sendModalAction(form, action).standardIO(observer)
    }
}
