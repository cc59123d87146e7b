/*
 * Shows a bottom sheet with a PDF button and an email button, each of which runs a caller-supplied
 * callback and then dismisses the sheet. show() creates the fragment, and buildArgs stores both
 * lambdas in the companion's shared map under fresh UUID keys, putting only those keys into the
 * arguments bundle. The click handlers read a key back from the arguments and look up its lambda.
 * The view binding is usable only between onCreateView and onDestroyView.
 */
package info.raldevex.ko.presentation.jkh.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import info.raldevex.ko.databinding.BottomSheetSaveCheckFragmentBinding
import java.util.UUID

class BottomSheetSaveCheckFragment : BottomSheetDialogFragment() {

    private var _binding: BottomSheetSaveCheckFragmentBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding: BottomSheetSaveCheckFragmentBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetSaveCheckFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragment = this
        binding.btnPdf.setOnClickListener {
            fragment.apply {
                arguments?.let {
                    val key = it.getString(ARG_PDF)
                    // If the key is absent from the map, nothing runs but the sheet still
                    // dismisses; dismiss is skipped only when arguments is null.
                    if (key != null) actions[key]?.invoke()
                    dismiss()
                }
            }
        }


        binding.btnEmail.setOnClickListener {
            fragment.apply {
                arguments?.let {
                    val key = it.getString(ARG_EMAIL)
                    if (key != null) actions[key]?.invoke()
                    dismiss()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold on to the destroyed view hierarchy.
        _binding = null
    }

    // Actions are kept in a static map; only their random keys go into the arguments bundle
    internal fun buildArgs(email: () -> Unit, pdf: () -> Unit): Bundle {
        val bundle = Bundle()
        // Each call makes two new random keys, so sheets shown at the same time never overwrite
        // each other's entries in the shared map.
        val emailKey = UUID.randomUUID().toString()
        bundle.putString(ARG_EMAIL, emailKey)
        actions[emailKey] = email
        val pdfKey = UUID.randomUUID().toString()
        bundle.putString(ARG_PDF, pdfKey)
        actions[pdfKey] = pdf
        return bundle
    }

    companion object {

        private const val ARG_EMAIL = "ARG_EMAIL"
        private const val ARG_PDF = "ARG_PDF"

        /**
         * Shared by every instance and lives as long as the class, not any single fragment.
         */
        private val actions: MutableMap<String, () -> Unit> = mutableMapOf()

        @JvmStatic
        fun show(
            manager: FragmentManager, email: () -> Unit, pdf: () -> Unit
        ) {
            BottomSheetSaveCheckFragment().also {
                // Arguments are set before show, so the keys stay with the fragment if the system
                // recreates it.
                it.arguments = it.buildArgs(email, pdf)
            }.show(manager, "BottomSheetSaveCheck")
        }
    }
}
