package info.raldevex.ko.presentation.common.create.question

import android.os.Bundle
import android.view.View
import info.raldevex.ko.databinding.FragmentCreateQuestionBinding
import info.raldevex.ko.presentation.common.moxymvp.fragments.ABaseFragmentMvp
import java.util.UUID

@Deprecated(message = "Была заготовка пока не пришла идея сделать отдельный компонент")
class CreateQuestionFragment
    : ABaseFragmentMvp<FragmentCreateQuestionBinding>(FragmentCreateQuestionBinding::class.java) {

    companion object {

        private const val ARG_PROCESSOR_KEY = "ARG_PROCESSOR_KEY"

        // Processors are handed over through a static registry, keyed by a random id stored in the arguments
        private val processors = mutableMapOf<String, Processor>()

        /**
         * Synchronized so registrations and removals from different threads cannot interleave on
         * the shared map.
         */
        private fun putProcessor(processor: Processor): String =
            synchronized(processors) {
                // A fresh random key per call keeps separate create() calls from overwriting each
                // other's processor.
                val key = UUID.randomUUID().toString()
                processors.put(key, processor)
                return@synchronized key
            }

        /**
         * Removes the entry, so each key resolves at most once; a second poll returns null.
         */
        private fun pollProcessor(key: String): Processor? =
            synchronized(processors) {
                return@synchronized processors.remove(key)
            }

        /**
         * The processor stays in the registry until this fragment's view is first created.
         */
        fun create(processor: Processor): CreateQuestionFragment {
            return CreateQuestionFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PROCESSOR_KEY, putProcessor(processor))
                }
            }
        }

    }

    private var processor: Processor? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Polls only on the first view creation of this instance; later view creations reuse the
        // processor already taken from the registry.
        processor = processor ?: getProcessor()
    }

    private fun getProcessor(): Processor {
        arguments?.getString(ARG_PROCESSOR_KEY)?.let { key ->
            pollProcessor(key)?.let { return it }
        }
        // Reached when the arguments lack the key or the processor was already taken.
        throw IllegalArgumentException("Processor undefined")
    }

}
