/*
 * Holds one parcelable page of works, a last-page flag, and an optional page number and total
 * count.
 */
package info.raldevex.ko.data.model.rest.work.archive

import android.os.Parcelable
import info.raldevex.ko.data.model.rest.work.Work
import kotlinx.parcelize.Parcelize

@Parcelize
data class WorkArchiveList(
        val isLast: Boolean,
        val currentPage: Int? = null,
        val count: Int? = null,
        val data: List<Work>
): Parcelable
