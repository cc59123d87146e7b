/*
 * Provides a search screen where the user types query text and picks a town from a filterable
 * dialog, collecting both into one SearchData handed back to the hosting activity. Arguments built
 * by create carry the town list and any earlier search, which onViewCreated loads into the
 * adapter, the fields and searchData. The action button passes searchData to a DirectLineRouter
 * and then navigates back. The activity toolbar is hidden while this view exists and shown again
 * when it is destroyed.
 */
package info.raldevex.ko.presentation.direct_line

import android.os.Bundle
import android.view.View

import info.raldevex.ko.R
import info.raldevex.ko.data.model.rest.Town
import info.raldevex.ko.data.model.rest.directLine.SearchData
import info.raldevex.ko.databinding.FragmentDirectLineSearchBinding
import info.raldevex.ko.presentation.auth.registration.FilteredListDialogFragment
import info.raldevex.ko.presentation.auth.registration.RegistrationPageFragment
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.presentation.common.moxymvp.fragments.ABaseFragmentMvp
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper

import soft.eac.appmvptemplate.common.ATextWatcher
import soft.eac.appmvptemplate.common.visible

class SearchFragment :
    ABaseFragmentMvp<FragmentDirectLineSearchBinding>(FragmentDirectLineSearchBinding::class.java) {

    companion object {
        private const val ARG_TOWNS = "ARG_TOWNS"
        private const val ARG_SEARCH_DATA = "ARG_SEARCH_DATA"

        /**
         * Copies towns into an ArrayList because the bundle needs one; search is stored only when
         * non-null, so argSearchData returns null for a fresh search.
         */
        fun create(towns: List<Town>, search: SearchData? = null): SearchFragment {
            return SearchFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(ARG_TOWNS, ArrayList<Town>(towns))
                    search?.let { putParcelable(ARG_SEARCH_DATA, search) }
                }
            }
        }
    }

    private val binding
        get() =
            viewBinding

    private var townsDialog: FilteredListDialogFragment? = null

    /**
     * Single mutable instance edited by the search text watcher and by town selection; this same
     * object is what gets passed to the router on submit.
     */
    private val searchData: SearchData = SearchData()

    private val townAdapter: RegistrationPageFragment.TownAdapter =
        RegistrationPageFragment.TownAdapter { town ->
            setSearchTown(town)
            // Nulls the reference before dismissing so the field no longer points at a closed
            // dialog.
            townsDialog?.let {
                townsDialog = null
                it.dismiss()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? ABaseActivity<*>)?.showToolbar(false)

        binding.ivBackArrow.setOnClickListener { activity?.onBackPressed() }

        binding.etSearch.addTextChangedListener(ATextWatcher {
            searchData.search = it
        })

        binding.flTown.setOnClickListener { onSelectTown() }
        binding.etTown.addTextChangedListener(ATextWatcher { text ->
            binding.ivClearTown.visible(text.isNotEmpty())
        })
        binding.ivClearTown.setOnClickListener { setSearchTown(null) }

        // Data is delivered only when the activity implements DirectLineRouter, but the stat is
        // logged and back navigation happens in either case while an activity is attached.
        binding.flAction.setOnClickListener {
            activity?.let { activity ->
                (activity as? DirectLineRouter)?.setSearchData(searchData)

                StatHelper.logStat("Поиск вопроса к прямой линии (М)", StatAttr().put("Населенный пункт", searchData.town?.name))
                activity.onBackPressed()
            }
        }

        townAdapter.setData(argTowns().toMutableList())
        // Restored values go both into the views and into searchData, so submitting without any
        // edit returns the previous search.
        argSearchData()?.let { search ->
            binding.etSearch.setText(search.search)
            search.town?.let { town ->
                binding.etTown.setText(town.name)
            }
            searchData.search = search.search
            searchData.town = search.town
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? ABaseActivity<*>)?.showToolbar(true)
    }

    private fun argTowns(): List<Town> {
        return arguments?.getParcelableArrayList<Town>(ARG_TOWNS) ?: ArrayList()
    }

    private fun argSearchData(): SearchData?{
        return arguments?.getParcelable(ARG_SEARCH_DATA)
    }

    private fun onSelectTown() {
        // Without a FragmentManager the tap is ignored; each tap builds a new dialog around the
        // shared adapter.
        val fm = fragmentManager ?: return
        townsDialog = FilteredListDialogFragment.create(
            getString(R.string.title_select_town),
            townAdapter
        )
        townsDialog?.show(fm, "TOWN_SELECTOR")
    }

    /**
     * Passing null clears the town, and the emptied text then hides the clear icon through the
     * etTown watcher.
     */
    private fun setSearchTown(town: Town?) {
        searchData.town = town
        binding.etTown.setText(town?.name)
    }
}
