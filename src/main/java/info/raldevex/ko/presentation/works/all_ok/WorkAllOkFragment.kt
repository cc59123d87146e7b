/*
 * Fragment for the first tab with no logic of its own; its layout comes from the
 * FragmentWorksAllOkBinding class it passes to the base class.
 */
package info.raldevex.ko.presentation.works.all_ok

import info.raldevex.ko.databinding.FragmentWorksAllOkBinding
import info.raldevex.ko.presentation.common.moxymvp.fragments.ABaseFragmentMvp

class WorkAllOkFragment :
    ABaseFragmentMvp<FragmentWorksAllOkBinding>(FragmentWorksAllOkBinding::class.java)
