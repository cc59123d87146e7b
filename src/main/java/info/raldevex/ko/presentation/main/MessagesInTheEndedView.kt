/*
 * A custom view with no logic of its own: it passes the generated
 * MessagesInTheTapeEndedViewBinding class and the standard view constructor arguments to
 * ABaseView, and @JvmOverloads makes the one-, two- and three-argument constructors.
 */
package info.raldevex.ko.presentation.main

import android.content.Context
import android.util.AttributeSet

import info.raldevex.ko.databinding.MessagesInTheTapeEndedViewBinding

import soft.eac.appmvptemplate.views.ABaseView

class MessagesInTheEndedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ABaseView<MessagesInTheTapeEndedViewBinding>(MessagesInTheTapeEndedViewBinding::class.java, context, attrs, defStyleAttr)
