/*
 * Tests of the shared list pieces: APriorityAdapter flattens groups by priority, and
 * EmptyRecyclerView swaps itself with an empty view according to the item count. On real screens,
 * the news comments and the works list show their empty message only for an empty list. The small
 * classes at the top are minimal adapters whose view holders and bindings do nothing, so only the
 * data handling is checked. The last test runs SignedInApp's server and seeds its news and city
 * data before opening screens.
 */
package info.raldevex.ko.presentation.common

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter
import info.raldevex.ko.presentation.common.moxymvp.lists.EmptyRecyclerView
import info.raldevex.ko.presentation.common.moxymvp.lists.IEmptyView
import info.raldevex.ko.SignedInApp
import info.raldevex.ko.presentation.main.feed.news.NewsDetailActivity
import info.raldevex.ko.presentation.works.list.WorkListActivity
import info.raldevex.ko.server.NewsBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CommonListsTest {

    /**
     * A group for APriorityAdapter: a priority number and the items it contributes.
     */
    private class Group(private val p: Int, private val d: List<String>) : APriorityAdapter.IPriorityData<String> {
        override fun getPriority() = p
        override fun getData() = d
    }

    private class Priority : APriorityAdapter<RecyclerView.ViewHolder, Group>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    }

    /**
     * showEmpty is returned from isNeedShowEmptyView, so a test can make the adapter decline the
     * empty view.
     */
    private class Items(private val showEmpty: Boolean) : AListAdapter<String, RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DefaultViewHolder(View(parent.context))
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        override fun isNeedShowEmptyView() = showEmpty
    }

    @Test
    fun priorityAdapterKeepsGroupsInPriorityOrder() {
        val adapter = Priority()
        // Lower numbers come first: priorities 5, 1 and 3 give c, then a and b, and the empty
        // group at 3 adds nothing.
        adapter.setByPriority(listOf(Group(5, listOf("a", "b")), Group(1, listOf("c")), Group(3, emptyList())))
        assertEquals(listOf("c", "a", "b"), adapter.getData())
        // An added group goes after existing groups of equal priority: d follows c at 1, f lands
        // at 3 before the 5-group, and e at 9 goes last.
        adapter.addByPriority(Group(1, listOf("d")))
        adapter.addByPriority(Group(9, listOf("e")))
        adapter.addByPriority(Group(3, listOf("f")))
        assertEquals(listOf("c", "d", "f", "a", "b", "e"), adapter.getData())
    }

    @Test
    fun emptyListShowsTheEmptyViewUnlessTheAdapterDeclines() {
        // -1 marks that the empty view has not been given any visibility yet.
        var emptyVisibility = -1
        val empty = object : IEmptyView {
            override fun setVisibility(visibility: Int) { emptyVisibility = visibility }
            override fun setText(text: Int) {}
        }
        val list = EmptyRecyclerView(RuntimeEnvironment.getApplication())
        val items = Items(showEmpty = true)
        list.adapter = items
        // With no items the empty view is shown and the list hidden; adding one item flips both.
        list.setEmptyView(empty, 0)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(emptyVisibility, list.visibility))
        items.addItem("x")
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(emptyVisibility, list.visibility))

        // A new adapter that declines the empty view keeps the list visible even though it has no
        // items.
        list.adapter = Items(showEmpty = false)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(emptyVisibility, list.visibility))
    }

    @Test
    fun theEmptyMessageShowsOnlyForAnEmptyListAndTheRepliesToggleOnlyWithReplies() = SignedInApp.start().use { server ->
        server.news.handle("POST", "v4/news/101/comments", null, """{"message":"Без ответов"}""".toByteArray(), NewsBackend.User(50, "Мария", "Соколова"), server.url)
        val news = SignedInApp.open(NewsDetailActivity::class.java) { NewsDetailActivity.open(it, 101) }
        val list = news.findViewById<RecyclerView>(info.raldevex.ko.R.id.rvList)
        // Scrolls to the last item on each poll, so the comments at the end of the list get bound
        // and their texts can be read.
        assertTrue(SignedInApp.waitFor { list.scrollToPosition(list.adapter!!.itemCount - 1); "Без ответов" in SignedInApp.texts(news) }) // the comments close the list
        val texts = SignedInApp.texts(news)
        // The seeded comment has one reply, the new one none; the news has its comments, so no empty message
        assertEquals(listOf("Показать 1 ответ"), texts.filter { it.startsWith("Показать") || it.startsWith("Скрыть") })
        assertTrue("Ничего не найдено" !in texts)
        // With no current works, WorkListActivity should show its own empty text instead of a
        // list.
        server.city.works.forEach { it.add("status", com.google.gson.JsonObject().apply { addProperty("id", 2) }) } // all finished: no current works
        val works = SignedInApp.launch(Intent(RuntimeEnvironment.getApplication(), WorkListActivity::class.java), WorkListActivity::class.java)
        assertTrue(SignedInApp.waitFor { "На ваших адресах работ нет" in SignedInApp.texts(works) })
    }
}
