package info.raldevex.ko.domain.common;

public interface IInteracting {
    /**
     * Вызывать при уничтожении вью, использующего интерактор
     * для отписки от всех подписок
     */
    void unsubscribe();

    /**
     * Ends the current subscriptions; in ABaseInteractor the interactor keeps accepting new ones
     * afterwards.
     */
    void clear();

}
