/*
 * An empty activity extending the base activity with a generic ViewBinding type.
 */
package info.raldevex.ko.presentation.common.create.question

import androidx.viewbinding.ViewBinding

import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity

class CreateQuestionActivity : ABaseActivity<ViewBinding>() {

    companion object

}
