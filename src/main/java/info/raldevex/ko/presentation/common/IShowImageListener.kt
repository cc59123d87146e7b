package info.raldevex.ko.presentation.common

/* Слушатель на показ изображений */
interface IShowImageListener {
    /* Показать изображения
    * links - ссылки на изображения
    */
    fun show(links: List<String>)
}
