package info.raldevex.ko.presentation.main;

/**
 * Базовый интерфейс для роутера.
 */
@Deprecated
public interface BaseRouter {

    /**
     * Обработчик нажатия на кнопку "Назад".
     */
    void onBackPressed();
}
