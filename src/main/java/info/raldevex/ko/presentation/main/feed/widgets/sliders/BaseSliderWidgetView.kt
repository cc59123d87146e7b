/*
 * Forms a base for feed widgets that show a title above a horizontal list. Both constructors lead
 * to init, which gives the list a horizontal layout manager and a touch listener. That listener
 * shares the parent's touch handling: a horizontal drag stays with the list, and a vertical drag
 * goes back to the parent. sendScrollStat logs how far the list was scrolled, checking and then
 * clearing a like-click flag held in RAMStorage.
 */
package info.raldevex.ko.presentation.main.feed.widgets.sliders

import androidx.viewbinding.ViewBinding
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import info.raldevex.ko.R
import info.raldevex.ko.presentation.common.logStackTrace
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper

import kotlin.math.abs

import soft.eac.appmvptemplate.common.RAMStorage
import soft.eac.appmvptemplate.views.ABaseView

open class BaseSliderWidgetView : ABaseView<ViewBinding> {

    /**
     * Runs after the superclass constructor but before the constructor body, so init can use
     * rvList; a subclass override here runs before that subclass's own fields are set.
     */
    val tvTitle = provideTitle()
    val rvList = provideList()

    @JvmOverloads
    constructor(
        viewBinding: Class<*>,
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) :
            super(viewBinding, context, attrs, defStyleAttr) {
        init()
    }

    @JvmOverloads
    constructor(
        layoutId: Int,
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) :
            super(layoutId, context, attrs, defStyleAttr) {
        init()
    }

    open fun provideTitle(): TextView = findViewById(R.id.tvTitle)

    open fun provideList(): RecyclerView = findViewById(R.id.rvList)

    private fun init() {
        rvList.apply {
            // Horizontal and not reversed, so items are laid out from left to right.
            layoutManager = LinearLayoutManager(this@BaseSliderWidgetView.context, RecyclerView.HORIZONTAL, false)
            // Keeps the parent from intercepting touches until the vertical drag exceeds the threshold
            addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                // The y of the last ACTION_DOWN, which each later move is measured against.
                var oldY = 0f
                var newY = 0f

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                }

                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    try {
                        when (e.action) {
                            MotionEvent.ACTION_DOWN -> {
                                oldY = e.y
                                // On every new touch the list first holds the gesture, so the
                                // parent cannot take it while the drag is still short.
                                rv.parent.requestDisallowInterceptTouchEvent(true)
                            }
                            MotionEvent.ACTION_MOVE -> {
                                newY = e.y
                                // Example: down at y=100 and a move to y=260 give 160, over 150,
                                // so the parent may intercept again. A move to y=200 gives only
                                // 100, and the list keeps the gesture.
                                if (abs(oldY - newY) > 150F) {
                                    rv.parent.requestDisallowInterceptTouchEvent(false)
                                }
                            }
                        }
                    } catch (t: Exception) {
                        // Any exception, such as a null rv.parent, is logged, and the event goes
                        // on as usual.
                        t.logStackTrace()
                    }
                    // Always false, so the RecyclerView still handles every event itself; the
                    // listener only changes what the parent may intercept.
                    return false
                }

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                }
            })
        }
    }

    fun setTitle(title: String) {
        tvTitle.text = title
    }

    // Logs the furthest scrolled position once the widget is hidden, unless a like click caused it
    fun sendScrollStat(
        visibility: Int,
        eventName: String,
        maxPosition: Int,
        attrName: String
    ) {
        // A VISIBLE call returns early, so the like flag survives it.
        if (visibility == View.VISIBLE) {
            return
        }
        if (!RAMStorage.has("IS_LIKE_CLICKED")) {
            // INVISIBLE is not logged, and neither is a maxPosition of 0 or 1; 2 and above are.
            if (visibility == View.GONE && maxPosition > 1) {
                StatHelper.logStat(
                    eventName,
                    StatAttr().put(attrName, maxPosition)
                )
            }
        }
        // Cleared on every non-visible call, so one like click suppresses only the next report.
        RAMStorage.remove("IS_LIKE_CLICKED")
    }
}
