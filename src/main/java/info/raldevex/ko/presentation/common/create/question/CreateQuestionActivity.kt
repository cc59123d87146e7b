package info.raldevex.ko.presentation.common.create.question

import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity

/**
 * Screen class with no members of its own; the companion object is empty.
 */
class CreateQuestionActivity : ABaseActivity<androidx.viewbinding.ViewBinding>() {

    companion object

}
