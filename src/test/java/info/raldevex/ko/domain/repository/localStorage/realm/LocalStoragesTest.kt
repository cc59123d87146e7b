/*
 * Exercises each Realm-backed local store against one default Realm file that is emptied before
 * every test: the profile and its tokens, drafts with their images, texts, types, statistics,
 * towns, content filters, proposals and the feed cache. Each test writes through a store's methods
 * and reads back through the same store, checking what an update overwrites, what it keeps and
 * what it drops. Drafts, proposals and the feed take the current user from ProfileStorage, so
 * those tests save a profile first.
 */
package info.raldevex.ko.domain.repository.localStorage.realm

import info.raldevex.ko.data.model.database.Attachment
import info.raldevex.ko.data.model.database.Author
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.database.ContentFilter
import info.raldevex.ko.data.model.database.Draft
import info.raldevex.ko.data.model.database.Profile
import info.raldevex.ko.data.model.database.Proposal
import info.raldevex.ko.data.model.database.ProposalType
import info.raldevex.ko.data.model.database.Statistics
import info.raldevex.ko.data.model.database.Text
import info.raldevex.ko.data.model.rest.Town
import info.raldevex.ko.presentation.main.feed.domain.FeedLocalStorage
import info.raldevex.ko.presentation.main.feed.models.Answer
import info.raldevex.ko.presentation.main.feed.models.News
import info.raldevex.ko.presentation.main.feed.models.Poll
import io.realm.Realm
import io.realm.RealmConfiguration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocalStoragesTest {

    @Before
    fun openEmptyDefaultRealm() {
        // Init and a named default configuration come before every test, so each store that opens
        // the default instance uses this file; deleteAll then clears whatever an earlier test left
        // in it.
        Realm.init(RuntimeEnvironment.getApplication())
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("storages-test.realm").build())
        Realm.getDefaultInstance().use { it.executeTransaction { r -> r.deleteAll() } }
    }

    @Test
    fun profileKeepsTokensAcrossUpdatesAndLogoutWipesIt() {
        val storage = ProfileStorage()
        storage.profile(Profile(id = 5, firstName = "Иван", accessToken = "a1", refreshToken = "r1"))
        // accessToken("a2") changes only the stored token, and a2 still reads back after the
        // update below changes the name.
        storage.accessToken("a2")
        assertEquals("a2", storage.accessToken())
        storage.update(Profile(id = 5, firstName = "Пётр", accessToken = "a2"))
        assertEquals("Пётр", storage.profile()!!.firstName)
        assertEquals("a2", storage.accessToken())
        // logout removes the profile, so profile() returns null afterwards.
        storage.logout()
        assertNull(storage.profile())
    }

    @Test
    fun draftsGetIdsKeepTheirImagesAndEmptyOnesArePurged() {
        // Drafts take their author from the stored profile, id 9, as the check on author below
        // shows.
        ProfileStorage().profile(Profile(id = 9, firstName = "Анна"))
        val drafts = DraftLocalStorageRealm()
        // A draft saved without an id gets id 1, the first one.
        val first = drafts.saveDraft(Draft(message = "Яма во дворе", proposalType = ProposalType(2, "Жалоба")))!!
        assertEquals(1L, first.id)
        drafts.addImageUrl(1, "/tmp/photo.jpg")
        // Only the file name photo.jpg of the path added above is given, and the read below
        // expects the uploaded original in the local path's place.
        drafts.replaceImageUrl(1, "photo.jpg", Attachment(original = "https://img/1.jpg", preview = "https://img/1p.jpg"))
        // Saving id 1 again with only a message changes the message and keeps the images.
        drafts.saveDraft(Draft(id = 1, message = "Яма у подъезда"))
        val read = drafts.getDraft(1)!!
        assertEquals("Яма у подъезда", read.message)
        assertEquals(listOf("https://img/1.jpg"), read.images().map { it.original })
        assertEquals(9L, drafts.author!!.id)

        // A draft with an empty message is not kept: only draft 1 is listed after this save.
        drafts.saveDraft(Draft(message = "", isEnabledInHistory = true))
        assertEquals(listOf(1L), drafts.drafts.map { it.id })
        // deleteImageUrl is given the remote original that replaced the local path.
        drafts.deleteImageUrl(1, "https://img/1.jpg")
        assertTrue(drafts.getDraft(1)!!.images().isEmpty())
        drafts.deleteDraft(1)
        assertNull(drafts.getDraft(1))
    }

    @Test
    fun referenceDataIsReadBack(): Unit = runBlocking {
        TextLocalStorageRealm().apply {
            updateText(Text(1, "agreement", "Соглашение", "Текст"))
            // The same id and key are saved twice, and the second save replaces the content.
            updateText(Text(1, "agreement", "Соглашение", "Новый текст"))
            assertEquals("Новый текст", getText("agreement")!!.content)
        }
        TypesLocalStorageRealm().apply {
            updateTypes(listOf(ProposalType(1, "Жалоба"), ProposalType(2, "Предложение")))
            // updateTypes replaces the whole list, so types 1 and 2 are gone after the second
            // call.
            updateTypes(listOf(ProposalType(3, "Вопрос")))
            assertEquals(listOf("Вопрос"), types!!.map { it.name })
        }
        LaunchStorage().apply {
            statistics(Statistics(10, 20))
            // Only the latest statistics are kept: 21 users, not 20.
            statistics(Statistics(11, 21, isTrialMode = true))
            assertEquals(21, statistics()!!.countUsers)
        }
        MixStorage().apply {
            towns(listOf(Town(id = 1, name = "Кемерово")))
            // Town 1 is renamed and town 2 added, with no duplicate of town 1; the comparison uses
            // a set, so order is not checked.
            towns(listOf(Town(id = 1, name = "Кемерово-2"), Town(id = 2, name = "Новокузнецк")))
            assertEquals(setOf("Кемерово-2", "Новокузнецк"), towns().map { it.name }.toSet())
        }
    }

    @Test
    fun filtersKeepStoredStateAndCountActiveOnes() {
        val filters = ContentFilterLocalStorage()
        // First list for type 4: filter 1 at position 2 and filter 2 at position 1.
        filters.updateCategoriesFilters(listOf(ContentFilter(1, 4, "ЖКХ", position = 2), ContentFilter(2, 4, "Дороги", position = 1)), 4)
        filters.updateFilterState(ContentFilter(1, 4, "ЖКХ", state = true))
        // This list leaves out filter 2 and repeats filter 1 without its state or position; the
        // result still holds filter 2, keeps filter 1 switched on, adds filter 3, and lists them
        // 2, 1, 3.
        filters.updateCategoriesFilters(listOf(ContentFilter(1, 4, "ЖКХ"), ContentFilter(3, 4, "Парки", position = 3)), 4)
        assertEquals(listOf(2, 1, 3), filters.filters(4).map { it.id })
        assertTrue(filters.filter(4, 1)!!.state)
        // Only filter 1 is on, so the count is 1.
        assertEquals(1, filters.getActiveFiltersCount())
        filters.clearFilters()
        // After clearFilters, a read with type -1 is expected to return nothing.
        assertTrue(filters.filters(-1).isEmpty())
    }

    @Test
    fun proposalsSplitIntoMineAndOthersByAuthor() {
        // The current user, id 7, decides which proposals count as mine.
        ProfileStorage().profile(Profile(id = 7))
        val proposals = ProposalLocalStorageRealm()
        proposals.updateProposals(listOf(Proposal(id = 1, author = Author(id = 7), comments = listOf())), true)
        // Proposal 3 has the same author 8 as proposal 2 but carries a draftId, and the check
        // below expects only proposal 2 among the others.
        proposals.updateProposals(listOf(Proposal(id = 2, author = Author(id = 8)), Proposal(id = 3, draftId = 4, author = Author(id = 8))), false)
        // The comment is added to proposal 1, whose comments start as an empty list.
        proposals.addComment(1, Comment(id = 11, message = "Спасибо"))
        assertEquals(listOf(1L), proposals.myProposals.map { it.id })
        assertEquals(listOf(2L), proposals.otherProposals.map { it.id })
        assertEquals(listOf("Спасибо"), proposals.getDetailProposal(1)!!.comments!!.map { it.message })
    }

    @Test
    fun feedCacheKeepsPollsAndNewsWithTheirComments() {
        ProfileStorage().profile(Profile(id = 4, firstName = "Олег"))
        val feed = FeedLocalStorage()
        // Answer 1 sets percent, votes and my vote, while answer 2 sets only votes, so default
        // values must survive the round trip too.
        val answers = listOf(Answer(1, "Да", percent = 60f, votes = 3, isMyVote = true), Answer(2, "Нет", votes = 2))
        feed.update(Poll(id = 5, question = "Нужен парк?", answers = answers, maxAnswers = 2))
        feed.update(News(id = 6, title = "Новость", content = "Текст"))
        feed.addCommentToPoll(5, Comment(id = 1, message = "За"))
        feed.addCommentToNews(6, Comment(id = 2, message = "Хорошо"))
        val poll = feed.getPoll(5)!!
        assertEquals(answers, poll.answers)
        assertEquals(2, poll.maxAnswers)
        assertEquals(listOf("За"), poll.comments!!.map { it.message })
        assertEquals(listOf("Хорошо"), feed.getNews(6)!!.comments!!.map { it.message })
        // getAuthor returns the stored profile, id 4.
        assertEquals(4L, feed.getAuthor()!!.id)
    }
}
