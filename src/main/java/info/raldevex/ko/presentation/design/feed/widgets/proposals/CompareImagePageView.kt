/*
 * Overlay page for one side of an image comparison, showing either the left or the right title
 * label. Each method shows one label, hides the other and returns the same view, so it can be
 * chained right after construction.
 */
package info.raldevex.ko.presentation.design.feed.widgets.proposals

import android.content.Context
import android.util.AttributeSet
import info.raldevex.ko.databinding.ViewCompareImagePageBinding
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseView

class CompareImagePageView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ABaseView<ViewCompareImagePageBinding>(ViewCompareImagePageBinding::class.java, context, attrs, defStyleAttr) {

   private val binding: ViewCompareImagePageBinding
       get() = viewBinding

   // Used on the first (before) page; onSecond is the mirror case for the second page.
   fun onFirst(): CompareImagePageView {
       binding.tvTitleLeft.visible(true)
       binding.tvTitleRight.visible(false)
       return this
   }

   fun onSecond(): CompareImagePageView {
       binding.tvTitleLeft.visible(false)
       binding.tvTitleRight.visible(true)
       return this
   }

}
