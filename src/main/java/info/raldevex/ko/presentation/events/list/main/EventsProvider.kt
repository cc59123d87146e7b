/*
 * Walks a fixed list of event types in order and asks the loader for pages of the current type.
 * The loader calls back through the callback passed to it once that type is exhausted; the
 * provider then moves to the next type and loads it from START_PAGE. After the last type,
 * onOutOfTypes runs and the index stays on that type until reset. isStart reports whether the
 * first type is still active.
 */
package info.raldevex.ko.presentation.events.list.main

/**
 * Класс последовательно делает загрузку переданных мероприятий
 * */
class EventsProvider(
        private val tag: String,
        private val types: List<EventsPresenter.EventsType>,
        private val loader: IDistributorLoad,
        private val onOutOfTypes: () -> Unit
) {
    companion object {
        private const val START_INDEX = 0
        const val START_PAGE = 1
    }

    private var currentIndex = START_INDEX

    /**
     * Rejected up front because the first load would otherwise index past the end of an empty
     * list.
     */
    init {
        if (types.isEmpty()) throw IllegalArgumentException("Instructions list is empty")
    }

    /**
     * Each call hands ::onNextType to the loader, so the loader decides when the current type has
     * no more pages.
     */
    fun load(page: Int) {
        val type = currentInstruction()

        when (type) {
            EventsPresenter.EventsType.ALL -> loader.loadAll(page, ::onNextType)

            EventsPresenter.EventsType.MAIN -> loader.loadMain(page, ::onNextType)

            EventsPresenter.EventsType.LOCAL -> loader.loadLocal(page, ::onNextType)

            EventsPresenter.EventsType.EXTRA -> loader.loadExtra(page, ::onNextType)
            else -> throw IllegalStateException("Wrong instruction`s type")
        }
    }

    fun isStart(): Boolean = currentIndex == START_INDEX

    /**
     * Only rewinds the index; the caller must call load again to start fetching.
     */
    fun reset() { currentIndex = START_INDEX }

    private fun countInstructions(): Int = types.size

    private fun currentInstruction(): EventsPresenter.EventsType = types[currentIndex]

    /**
     * Переключиться на следующий тип загружаемых мероприятий
     */
    private fun onNextType() {
        // Example: with types [MAIN, LOCAL], finishing MAIN gives nextIndex 1, so LOCAL loads page
        // 1; finishing LOCAL gives 2, which equals the size, so onOutOfTypes fires.
        val nextIndex = currentIndex + 1
        when {
            nextIndex == countInstructions() -> onOutOfTypes.invoke()
            else -> {
                currentIndex = nextIndex
                load(START_PAGE)
            }
        }
    }

    interface IDistributorLoad {
        fun loadAll(page: Int, onLast: () -> Unit)
        fun loadMain(page: Int, onLast: () -> Unit)
        fun loadLocal(page: Int, onLast: () -> Unit)
        fun loadExtra(page: Int, onLast: () -> Unit)
    }
}
