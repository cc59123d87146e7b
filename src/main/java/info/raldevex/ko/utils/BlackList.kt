/*
 * Keeps a list of blocked author ids in memory. The list is loaded once from App.storage as a
 * comma-separated string and rewritten in full after every change, and add, remove and has all
 * lock on it.
 */
package info.raldevex.ko.utils

import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.database.Author

object BlackList {

    private const val BLACK_LIST_AUTHORS = "BLACK_LIST_AUTHORS"

    /**
     * Loaded lazily on first access; any entry that does not parse as a Long is stored as 0.
     */
    private val authors: MutableList<Long> by lazy {
        App
            .storage
            .getString(BLACK_LIST_AUTHORS, "")
            .split(",")
            .map { it.trim().toLongOrNull() ?: 0 }
            .toMutableList()
    }

    /**
     * Returns true only when the id was newly added; a duplicate returns false and skips the
     * storage write.
     */
    fun add(author: Author) = synchronized(authors) {
        if (!authors.contains(author.id)) {
            authors.add(author.id)
            save(BLACK_LIST_AUTHORS, authors)
            true
        } else false
    }

    fun remove(author: Author) = synchronized(authors) {
        if (authors.contains(author.id)) {
            authors.remove(author.id)
            save(BLACK_LIST_AUTHORS, authors)
            true
        } else false
    }

    fun has(author: Author?) = author?.run {
        synchronized(authors) {
            authors.contains(id)
        }
    } ?: false

    private fun save(key: String, data: List<Long>) {
        App.storage.put(key, data.joinToString(",")).apply()
    }
}
