/*
 * Adapts an ABaseActivity to IFragmentHolder so that fragment navigation can be requested through
 * that interface. Every add overload and most replace overloads fill in defaults (no back stack,
 * tag, animation or container id) and funnel into internalAdd or internalReplace. Those run one
 * transaction on the activity's supportFragmentManager. Three replace overloads hand off to the
 * activity's own replace instead. Fragments are tagged, and their back stack entries named, with
 * the given tag or the class name, which is what both inBackStack checks look up. Errors are
 * printed and returned as false, not thrown.
 */
package info.raldevex.ko.presentation.imageComponent

import androidx.fragment.app.Fragment
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import soft.eac.appmvptemplate.views.IFragmentHolder
import soft.eac.appmvptemplate.views.ABaseActivity as TemplateActivity

/**
 * The activity supplies the fragment manager and the default container id.
 */
class BaseActivityAdapter(private val activity: ABaseActivity<*>) : IFragmentHolder {
    override fun add(fragment: Fragment): Boolean {
        return internalAdd(fragment, false, null, null, null)
    }

    override fun add(fragment: Fragment, backStack: Boolean): Boolean {
        return internalAdd(fragment, backStack, null, null, null)
    }

    override fun add(fragment: Fragment, backStack: Boolean, tag: String?): Boolean {
        return internalAdd(fragment, backStack, tag, null, null)
    }

    override fun add(
        fragment: Fragment,
        backStack: Boolean,
        tag: String?,
        animation: TemplateActivity.Animation?
    ): Boolean {
        return internalAdd(fragment, backStack, tag, animation, null)
    }

    override fun add(
        fragment: Fragment,
        backStack: Boolean,
        animation: TemplateActivity.Animation?
    ): Boolean {
        return internalAdd(fragment, backStack, null, animation, null)
    }

    override fun add(fragment: Fragment, tag: String?): Boolean {
        return internalAdd(fragment, false, tag, null, null)
    }

    override fun add(fragment: Fragment, tag: String?, animation: TemplateActivity.Animation?): Boolean {
        return internalAdd(fragment, false, tag, animation, null)
    }

    override fun add(fragment: Fragment, animation: TemplateActivity.Animation?): Boolean {
        return internalAdd(fragment, false, null, animation, null)
    }

    override fun add(containerId: Int, fragment: Fragment, backStack: Boolean): Boolean {
        return internalAdd(fragment, backStack, null, null, containerId)
    }

    override fun add(
        containerId: Int,
        fragment: Fragment,
        backStack: Boolean,
        animation: TemplateActivity.Animation?
    ): Boolean {
        return internalAdd(fragment, backStack, null, animation, containerId)
    }

    override fun inBackStack(fragment: Fragment): Boolean {
        var isIn = false
        // Walks the back stack entries from index 0 upward, resolves each entry name as a fragment
        // tag and compares the result with == to the given fragment. An entry matches only if the
        // same string served as both its tag and its back stack name, as internalAdd and
        // internalReplace arrange.
        val backstackCount = activity.supportFragmentManager.backStackEntryCount
        for (i in 0 until backstackCount) {
            if (activity.supportFragmentManager
                    .findFragmentByTag(
                        activity.supportFragmentManager.getBackStackEntryAt(i).name
                    ) == fragment
            ) {
                isIn = true
                break
            }
        }

        return isIn
    }

    override fun <T> inBackStack(clazz: Class<T>): Boolean {
        var isIn = false
        val backstackCount = activity.supportFragmentManager.backStackEntryCount
        // Matches on the exact runtime class name, so a subclass of clazz does not count; an entry
        // whose tag finds no fragment gives null and never matches.
        for (i in 0 until backstackCount) {
            val className = activity.supportFragmentManager.findFragmentByTag(
                activity.supportFragmentManager.getBackStackEntryAt(i).name
            )?.javaClass?.name

            if (className == clazz.name) {
                isIn = true
                break
            }
        }
        return isIn
    }

    override fun replace(fragment: Fragment): Boolean {
        return activity.replace(fragment)
    }

    override fun replace(fragment: Fragment, backStack: Boolean): Boolean {
        // With a back stack, the class name becomes both tag and entry name so inBackStack can
        // find it; without one, the single-argument activity replace is used.
        return if (backStack) activity.replace(
            fragment,
            true,
            fragment.javaClass.name
        ) else replace(fragment)
    }

    override fun replace(fragment: Fragment, backStack: Boolean, tag: String?): Boolean {
        return activity.replace(fragment, backStack, tag)
    }

    override fun replace(
        fragment: Fragment,
        backStack: Boolean,
        tag: String?,
        animation: TemplateActivity.Animation?
    ): Boolean {
        return internalReplace(fragment, backStack, tag, animation, null)
    }

    override fun replace(
        fragment: Fragment,
        backStack: Boolean,
        animation: TemplateActivity.Animation?
    ): Boolean {
        return internalReplace(fragment, backStack, null, animation, null)
    }

    override fun replace(fragment: Fragment, tag: String?): Boolean {
        return internalReplace(fragment, false, tag, null, null)
    }

    override fun replace(fragment: Fragment, tag: String?, animation: TemplateActivity.Animation?): Boolean {
        return internalReplace(fragment, false, tag, animation, null)
    }

    override fun replace(fragment: Fragment, animation: TemplateActivity.Animation?): Boolean {
        return internalReplace(fragment, false, null, animation, null)
    }

    override fun replace(containerId: Int, fragment: Fragment, backStack: Boolean): Boolean {
        return internalReplace(fragment, backStack, null, null, containerId)
    }

    override fun replace(
        containerId: Int,
        fragment: Fragment,
        backStack: Boolean,
        animation: TemplateActivity.Animation?
    ): Boolean {
        return internalReplace(fragment, backStack, null, animation, containerId)
    }

    /**
     * Goes through the activity's onBackPressed rather than popping the fragment manager directly.
     */
    override fun toBack() {
        activity.onBackPressed()
    }

    @Deprecated("Вероятно, больше не нужен")
    private fun internalAdd(
        fragment: Fragment,
        backStack: Boolean,
        tag: String?,
        animation: TemplateActivity.Animation?,
        containerId: Int?
    ): Boolean {
        var isSuccess = false

        try {
            // Without a back stack, one popBackStack is queued per current entry, emptying the
            // stack; the pops are asynchronous but were enqueued first, so they run before this
            // transaction.
            if (!backStack) {
                for (i in 0 until activity.supportFragmentManager.backStackEntryCount) {
                    activity.supportFragmentManager.popBackStack()
                }
            }

            // A fragment added without a tag is tagged with its fully qualified class name, and
            // the same string names its back stack entry below.
            val fragmentTag = tag ?: fragment.javaClass.name

            val transaction = activity.supportFragmentManager.beginTransaction()
                .add(containerId ?: activity.containerId, fragment, fragmentTag)

            if (animation != null) {
                TemplateActivity.applyAnimation(transaction, animation)
            }

            if (backStack) {
                transaction.addToBackStack(fragmentTag)
            }

            // commit is asynchronous, so true means the transaction was scheduled, not applied; a
            // throw, such as committing after state is saved, gives false.
            transaction.commit()

            isSuccess = true
        } catch (t: Throwable) {
            t.printStackTrace()
        }

        return isSuccess
    }

    @Deprecated("Вероятно, больше не нужен")
    private fun internalReplace(
        fragment: Fragment,
        backStack: Boolean,
        tag: String?,
        animation: TemplateActivity.Animation?,
        containerId: Int?
    ): Boolean {
        var isSuccess = false

        try {
            if (!backStack) {
                for (i in 0 until activity.supportFragmentManager.backStackEntryCount) {
                    activity.supportFragmentManager.popBackStack()
                }
            }

            val fragmentTag = tag ?: fragment.javaClass.name

            // Same steps as internalAdd, but replace first removes the fragments already in the
            // container.
            val transaction = activity.supportFragmentManager.beginTransaction()
                .replace(containerId ?: activity.containerId, fragment, fragmentTag)

            if (animation != null) {
                TemplateActivity.applyAnimation(transaction, animation)
            }

            if (backStack) {
                transaction.addToBackStack(fragmentTag)
            }

            transaction.commit()

            isSuccess = true
        } catch (t: Throwable) {
            t.printStackTrace()
        }

        return isSuccess
    }

}
