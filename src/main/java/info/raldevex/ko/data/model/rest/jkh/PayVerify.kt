/*
 * Models a payment verification reply. An integer status is read through three flags, and optional
 * verification data yields an auto-submitting HTML form when the server sends no page.
 */
package info.raldevex.ko.data.model.rest.jkh

import com.google.gson.annotations.SerializedName

data class PayVerify (
    val status: Int,
    val message: String,
    val verify: Verify?
) {
    /**
     * These are the status codes the flags compare against; any other value leaves all three flags
     * false.
     */
    companion object {
        const val STATUS_ERROR = 0
        const val STATUS_SUCCESS = 1
        const val STATUS_NEED_VERIFY = 2
    }
    val isSuccess: Boolean
        get() {
            return status == STATUS_SUCCESS
        }

    val isError: Boolean
        get() {
            return status == STATUS_ERROR
        }

    val isNeedVerify: Boolean
        get() {
            return status == STATUS_NEED_VERIFY
        }

    data class Verify(
        @SerializedName("pay_code") val token : String?,
        @SerializedName("acsurl") val acsUrl : String?,
        @SerializedName("pareq")val acceptCode: String?,
        @SerializedName("termurl")val termurl: String?,
        @SerializedName("html_page") val htmlPage : String?
    ) {
        /**
         * Returns html_page when present. Otherwise it builds a hidden form that posts MD, PaReq
         * and TermUrl to acsUrl and is submitted by script on load. trimMargin strips everything
         * up to each leading '|', and null fields appear as the text null.
         */
        val pageHTML : String get() = htmlPage ?:
            """<!DOCTYPE html><html><head><meta charset="utf-8"><title>Данные формы</title></head><body>
                        |<form style="display:none" action="$acsUrl" method="post">
                        | <input name="MD" value="${token}">
                        | <input name="PaReq" value="${acceptCode}">
                        | <input name="TermUrl" value="${termurl}">
                        | <input type="submit">
                        |</form>
                        |</body><script>document.getElementsByTagName('form')[0].submit();</script></html>""".trimMargin()
    }
}
