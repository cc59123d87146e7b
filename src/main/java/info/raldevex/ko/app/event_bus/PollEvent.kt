package info.raldevex.ko.app.event_bus

import info.raldevex.ko.data.model.database.EntityLikesStatistic

/**
 * Sealed, so a when over PollEvent needs no else branch. Like names its statistic likesStatistic,
 * not newLikesStatistic as in the news and proposal events.
 */
sealed interface PollEvent : Event {
  /**
   * @param likesStatistic Обновленная статистика лайков
   * @param pollId Id опроса лайк на который был отправлен
   * @param tag Тег экрана с него был отправлен лайк
   */
  data class Like(
    override val tag: String,
    val pollId: Long,
    val likesStatistic: EntityLikesStatistic
  ) : PollEvent

  /**
   * @param isFinished Завершено ли голосование
   * @param pollId Id опроса ответ на который был отправлен
   * @param tag Тег экрана с него был отправлен ответ
   */
  data class Vote(
    override val tag: String,
    val pollId: Long,
    val isFinished: Boolean
  ) : PollEvent

  /**
   * @param pollId Id опроса отзыв для которой был отправлен
   * @param tag Тег экрана с него был отправлен отзыв
   */
  data class CommentCreated(
    override val tag: String,
    val pollId: Long
  ) : PollEvent
}
