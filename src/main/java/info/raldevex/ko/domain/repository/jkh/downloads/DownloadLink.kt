/*
 * A Gson-parsed server reply holding the PDF order URL, plus an optional code, message and block
 * interval.
 */
package info.raldevex.ko.domain.repository.jkh.downloads

import com.google.gson.annotations.SerializedName

data class DownloadLink  constructor(
    @SerializedName("url_pdf_order")
    val url: String,
    @SerializedName("code") val code : Int = 0,
    @SerializedName("message") val message : String?  = null,
    @SerializedName("block_interval") val blockInterval : Long = 0
)
