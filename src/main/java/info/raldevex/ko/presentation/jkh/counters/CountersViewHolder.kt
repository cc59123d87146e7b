/*
 * A plain holder used for both counter rows and the send-button row.
 */
package info.raldevex.ko.presentation.jkh.counters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CountersViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view)
