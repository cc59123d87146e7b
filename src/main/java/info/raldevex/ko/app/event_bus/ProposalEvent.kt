package info.raldevex.ko.app.event_bus

import info.raldevex.ko.data.model.database.EntityLikesStatistic

/**
 * Sealed like the other events. Like takes newLikesStatistic before proposalId, unlike
 * NewsEvent.Like, so positional calls must follow this order.
 */
sealed interface ProposalEvent : Event {
  /**
   * @param proposalId Id предложения отзыв для которого был отправлен
   * @param tag Тег экрана с него был отправлен отзыв
   */
  data class CommentCreated(
    override val tag: String,
    val proposalId: Long
  ) : ProposalEvent

  /**
   * @param newLikesStatistic Обновленная статистика лайков
   * @param proposalId Id предложения лайк на которое был отправлен
   * @param tag Тег экрана с него был отправлен лайк
   */
  data class Like(
    override val tag: String,
    val newLikesStatistic: EntityLikesStatistic,
    val proposalId: Long
  ) : ProposalEvent
}
