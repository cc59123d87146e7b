/*
 * Renders one news card in the slider and routes its taps. bind fills the date, texts, counts,
 * first image and like state from a News model. It also wires the card and the comments area to
 * showDetails, which logs a stats event before opening the detail screen. The like and share
 * listeners are installed only if the adapter set the callbacks before bind runs. The result of a
 * like action repaints the counter and icon through setStatistic.
 */
package info.raldevex.ko.presentation.main.feed.widgets.sliders.news

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import info.raldevex.ko.R
import info.raldevex.ko.data.common.ActionLike
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.database.EntityLikesStatistic
import info.raldevex.ko.data.model.rest.EntityType
import info.raldevex.ko.data.model.rest.LikeStatus
import info.raldevex.ko.databinding.ItemMainSliderNewsItemBinding
import info.raldevex.ko.presentation.common.setVisibility
import info.raldevex.ko.presentation.main.feed.models.News
import info.raldevex.ko.presentation.main.feed.news.NewsAdapter
import info.raldevex.ko.presentation.main.feed.news.NewsDetailActivity
import info.raldevex.ko.presentation.main.feed.widgets.sliders.ABaseCardView
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import soft.eac.appmvptemplate.tools.setThrottlingClick

class NewsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): ABaseCardView(
    ItemMainSliderNewsItemBinding::class.java,
    context,
    attrs,
    defStyle
) {

    /**
     * Casts the base class's viewBinding to the binding class that the constructor passed up.
     */
    private val binding get() = viewBinding as ItemMainSliderNewsItemBinding

    /**
     * bind reads this callback. If it is null at that moment, ivLike keeps whatever listener an
     * earlier bind gave it.
     */
    var onLikeClicked: ((ActionLike) -> Unit)? = null
    var onShareClickListener: NewsAdapter.OnClickAction? = null


    fun bind(newsModel: News) {

        binding.cvContent.setThrottlingClick {
            showDetails(newsModel)
        }

        // Opens the details with the first comment, or with null when the list is empty or absent.
        binding.llComments.setThrottlingClick {
            showDetails(newsModel, newsModel.comments?.firstOrNull())
        }

        // When no statistic is present, the like views keep their earlier contents.
        newsModel.likesStatistic?.let { setStatistic(it) }

        binding.ivFixingLabel.setVisibility(newsModel.fixed)
        // Formats the date as a two-digit day, abbreviated month, four-digit year and 24-hour
        // time, using the device locale.
        binding.tvReleaseDate.text = DateFormat.format("dd MMM yyyy HH:mm", newsModel.datePub)
        binding.tvNewsTitle.text = newsModel.title
        binding.tvNewsBody.text = newsModel.content
        binding.tvViewsCount.text = "${newsModel.viewsCount}"
        binding.tvNewsCommentsCount.text = "${newsModel.commentsCount}"
        // Uses the preview URL and falls back to the original. With no images, setImage is not
        // called.
        newsModel.images.firstOrNull()?.let {
            setImage(it.preview ?: it.original)
        }

        onLikeClicked?.let {
            // A tap sends a Like action for this news id. Its callback gets the updated statistic,
            // or null, which shows an error toast.
            binding.ivLike.setOnClickListener { _ ->
                it.invoke(ActionLike(
                    id = newsModel.id,
                    type = EntityType.News,
                    status = LikeStatus.Like,
                    callback = {
                        if (it != null) {
                            setStatistic(it)
                        } else {
                            toast("Ошибка")
                        }
                    }
                ))
            }
        }

        onShareClickListener?.let {
            binding.llShare.setOnClickListener { _ -> it.onAction(newsModel) }
        }
    }

    private fun setStatistic(statistic: EntityLikesStatistic) {
        binding.apply {
            tvCountLikes.text = statistic.likes.toString()
            // INVISIBLE keeps the counter's space in the layout when there are zero likes.
            tvCountLikes.visibility = if (statistic.likes > 0) VISIBLE else INVISIBLE
            // The filled icon shows only when the current status is Like.
            ivLike.setImageDrawable(ResourcesCompat.getDrawable(
                resources,
                if (statistic.likeStatus == LikeStatus.Like) R.drawable.ic_comment_like_my else R.drawable.ic_comment_like,
                null
            ))
        }
    }

    /**
     * Callers in this class pass at most a comment, so the two answer flags stay false.
     */
    private fun showDetails(
        news: News,
        comment: Comment? = null,
        activateAnswerInput: Boolean = false,
        showAnswersToComment: Boolean = false
    ) {
        // The event is logged before the screen opens. The category may be null.
        StatHelper.logStat(
            "Открытие слайдера новостей с ленты (М)",
            StatAttr().put("категория новости", news.category?.name).put("ID новости", news.id)
        )
        NewsDetailActivity.open(
            context = context,
            newsId = news.id,
            comment = comment,
            activateAnswerInput = activateAnswerInput,
            showAnswersToComment = showAnswersToComment,
            newsCategory = news.category?.name,
            fromSlider = true
        )
    }
}
