/*
 * Produces AnnouncementDetailPresenter objects that need a likes repository, a comments repository
 * and an announcement repository. The three providers are captured once by the constructor or by
 * create. Every get call then draws one value from each and passes them in that order to
 * newInstance, which invokes the presenter constructor.
 */
package info.raldevex.ko.presentation.organizations.announcements.detail;

import dagger.internal.Factory;
import dagger.internal.Provider;

import info.raldevex.ko.domain.repository.announcements.IAnnouncementRepository;
import info.raldevex.ko.domain.repository.comments.ICommentsRepository;
import info.raldevex.ko.domain.repository.likes.ILikesRepository;

public final class AnnouncementDetailPresenter_Factory implements Factory<AnnouncementDetailPresenter> {
  private final Provider<ILikesRepository> likesRepositoryProvider;

  private final Provider<ICommentsRepository> commentsRepositoryProvider;

  private final Provider<IAnnouncementRepository> announcementRepositoryProvider;

  public AnnouncementDetailPresenter_Factory(
      Provider<ILikesRepository> likesRepositoryProvider,
      Provider<ICommentsRepository> commentsRepositoryProvider,
      Provider<IAnnouncementRepository> announcementRepositoryProvider) {
    this.likesRepositoryProvider = likesRepositoryProvider;
    this.commentsRepositoryProvider = commentsRepositoryProvider;
    this.announcementRepositoryProvider = announcementRepositoryProvider;
  }

  @Override
  public AnnouncementDetailPresenter get() {
    // Provider calls run likes, comments, announcement in that order; if one throws, the later
    // ones are not asked and no presenter is made.
    return newInstance(likesRepositoryProvider.get(), commentsRepositoryProvider.get(), announcementRepositoryProvider.get());
  }

  public static AnnouncementDetailPresenter_Factory create(
      Provider<ILikesRepository> likesRepositoryProvider,
      Provider<ICommentsRepository> commentsRepositoryProvider,
      Provider<IAnnouncementRepository> announcementRepositoryProvider) {
    return new AnnouncementDetailPresenter_Factory(likesRepositoryProvider, commentsRepositoryProvider, announcementRepositoryProvider);
  }

  public static AnnouncementDetailPresenter newInstance(ILikesRepository likesRepository,
      ICommentsRepository commentsRepository,
      IAnnouncementRepository announcementRepository) {
    // The presenter receives the likes repository first and the announcement repository last,
    // matching newInstance's parameter order.
    return new AnnouncementDetailPresenter(likesRepository, commentsRepository, announcementRepository);
  }
}
