/*
 * Supplies the organization-question form with its texts, a per-organization draft stored as JSON
 * in App.storage, and the sending flow. getData returns the cached draft or loads it from storage,
 * and setData caches the draft and persists it. send first uploads any local image paths through
 * the draft repository and swaps each uploaded path in the draft for its remote original, then
 * submits the question. Once the server returns a question, sendData clears both the cache and the
 * stored copy. Statistics events are logged when the user types, attaches images and sends.
 */
package info.raldevex.ko.presentation.organizations

import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.database.Attachment
import info.raldevex.ko.domain.injections.modules.NetModule
import info.raldevex.ko.domain.repository.organizations.IOrganizationRepository
import info.raldevex.ko.domain.repository.proposals.draft.IDraftRepository
import info.raldevex.ko.presentation.common.ErrorProcessor
import info.raldevex.ko.presentation.common.MiscCreateQuestionFragment
import info.raldevex.ko.presentation.common.MiscCreateQuestionFragment.Data
import info.raldevex.ko.presentation.common.MiscCreateQuestionFragment.ICreator
import info.raldevex.ko.presentation.common.create.question.Question
import info.raldevex.ko.presentation.common.logStackTrace
import info.raldevex.ko.presentation.images.ProgressUploadFile.UploadCallBack
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper

import java.io.File
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

import soft.eac.appmvptemplate.common.rx.SubRX

class OrgQuestionCreator(private val repository: IOrganizationRepository, private val draftRepository: IDraftRepository) : ICreator {
    /**
     * The in-memory draft: null until getData or setData is called, and reset to null after a
     * successful send.
     */
    private var data: MiscCreateQuestionFragment.Data? = null
    private val gson = NetModule.gson()

    override val title: String get() = "Вопрос организации"

    override val description: String get() = App.getString(R.string.title_write_your_question)

    override fun actionTitle() = App.getString(R.string.title_send_query)

    override fun getData(entityId: Int): MiscCreateQuestionFragment.Data {
        val saved = data
        // An entityId of 0 accepts whatever draft is cached; any other id reuses the cache only
        // for the same organization. For example, with a cached draft for 5, getData(7) loads the
        // key ORGANIZATION_QUESTION_7 or else starts a new Data(7).
        return if (saved != null && (entityId == 0 || saved.entityId == entityId)) {
            saved
        } else {
            findData(entityId) ?: Data(entityId)
        }.also { data = it }
    }

    override fun setData(value: MiscCreateQuestionFragment.Data) {
        data = value
        App.storage.put(getSharedKey(value.entityId), gson.toJson(value)).apply()
    }

    override fun onMessageChanged(message: String) {
        // Every text change logs the whole message together with the id of the cached draft, which
        // is null when nothing is cached.
        StatHelper.logStat(
                "Организации. Ввод текста вопроса (М)",
                StatAttr()
                        .put("ID организации", data?.entityId)
                        .put("Текст вопроса", message)
        )
    }

    override fun onImageAdded() {
        StatHelper.logStat(
                "Организации. Прикрепление фотографий к вопросу (М)",
                StatAttr().put("ID организации", data?.entityId)
        )
    }

    override fun send(data: Data, success: (Any) -> Unit, error: (Throwable) -> Unit) {
        StatHelper.logStat(
                "Организации. Отправка вопроса (М)",
                StatAttr().put("ID организации", data.entityId)
        )

        // Only paths that do not start with http, in any letter case, are treated as local files
        // that need uploading.
        val list = data.images.filter { !it.startsWith("http", true) }
        if (list.isNotEmpty()) {
            // Создаем по очереди изображения
            val index = AtomicInteger()
            // Each result is matched to list by the upload counter, so results must arrive in the
            // same order as the paths.
            draftRepository.uploadImages(SubRX<Attachment>().setFinal { att, e ->
                att?.let {
                    // This local data shadows the parameter and is read through getData, so the
                    // path swap is applied to the cached, stored draft.
                    val data = getData()
                    // Получаем соответствующее изображение из списка для отправки
                    val path = list[index.getAndIncrement()]
                    data.removeImage(path)
                    att.original?.let { original -> data.addImage(original) }
                    // Persisting after every image means an interrupted send keeps the addresses
                    // already uploaded.
                    this.setData(data)
                    File(path).delete()
                }
                // Upload errors are logged and reported through error, with the organization id
                // and the backend message.
                e?.apply {
                    logStackTrace(this)
                    error(this)
                    StatHelper.logStat(
                            "Организации. Отправка вопроса. Ошибка (М)",
                            StatAttr()
                                    .put("ID организации", data.entityId)
                                    .put("BE. Сообщение", ErrorProcessor.getMessage(this))
                    )
                }

                // Отправку делаем всегда, неважно с ошибками картинок мы или нет
                sendData(data, success, error)
            }, ArrayList(list), object : UploadCallBack {
                // Upload progress is not passed on; all three callbacks are empty.
                override fun onStart(f: File) {}
                override fun onProgress(percent: Double) {}
                override fun onComplete() {}
            })
        } else {
            sendData(data, success, error)
        }
    }

    private fun sendData(data: Data, success: (Any) -> Unit, error: (Throwable) -> Unit) {
        // A non-null question means success: the callback runs first, then the draft is dropped
        // from memory and from storage so the next form starts empty.
        repository.createQuestion(SubRX<Question> { question, e ->
            question?.let {
                success(it)
                this.data = null
                App.storage.remove(getSharedKey(data.entityId)).apply()
            } ?: run {
                StatHelper.logStat(
                        "Организации. Отправка вопроса. Ошибка (М)",
                        StatAttr()
                                .put("ID организации", data.entityId)
                                .put("BE. Сообщение", ErrorProcessor.getMessage(e))
                )
                logStackTrace(e)
                // If neither a question nor an error arrived, a generic exception is passed
                // instead, so error always receives a Throwable.
                error(e ?: Exception("Неизвестная ошибка"))
            }
        }, data.entityId, data.message, data.images.map { it })
    }

    private fun findData(entityId: Int): Data? {
        var searched: Data? = null
        try {
            // A missing key gives the empty default and counts as no draft; parse failures are
            // logged and also give null.
            val json = App.storage.getString(getSharedKey(entityId), "")
            if (json.isNotEmpty()) {
                searched = loadData(json)
            }
        } catch (ex: Exception) {
            logStackTrace(ex)
        }
        return searched
    }

    private fun loadData(json: String): Data {
        val data = gson.fromJson(json, MiscCreateQuestionFragment.Data::class.java)
        // Gson builds list fields as ArrayList, which lets the iterator remove entries from images
        // in place.
        val iterator = data.images.iterator()
        while (iterator.hasNext()) {
            // Local images whose files no longer exist are dropped from the loaded draft; remote
            // addresses are kept.
            val path = iterator.next()
            if (!path.startsWith("http", true) && !File(path).exists()) {
                iterator.remove()
            }
        }
        return data
    }

    override val isAttachImages: Boolean get() = true

    companion object {
        /**
         * Gives one storage key per organization; for example, organization 42 uses
         * ORGANIZATION_QUESTION_42.
         */
        private fun getSharedKey(organizationId: Int) = "ORGANIZATION_QUESTION_$organizationId"
    }
}
