package info.raldevex.ko.app.event_bus

import info.raldevex.ko.data.model.database.EntityLikesStatistic

/**
 * Sealed, so a when over NewsEvent needs no else branch; its data classes compare equal when all
 * fields match.
 */
sealed interface NewsEvent : Event {
  /**
   * @param newsId Id новости отзыв для которой был отправлен
   * @param tag Тег экрана с него был отправлен отзыв
   */
  data class CommentCreated(
    override val tag: String,
    val newsId: Long
  ) : NewsEvent

  /**
   * @param newsId Id новости лайк на которую был отправлен
   * @param newLikesStatistic Обновленная статистика лайков
   * @param tag Тег экрана с него был отправлен лайк
   */
  data class Like(
    override val tag: String,
    val newsId: Long,
    val newLikesStatistic: EntityLikesStatistic
  ) : NewsEvent
}
