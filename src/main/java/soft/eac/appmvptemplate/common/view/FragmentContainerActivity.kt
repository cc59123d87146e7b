/*
 * Hosts a single fragment inside R.id.container, chosen by class name in the launching Intent. The
 * companion intent() packs the class name and an optional string map into extras. onCreate reads
 * them back, builds the fragment by reflection, turns the map into string arguments and calls
 * replace. Key events go first to the hosted fragment when it implements IKeyListener.
 */
package soft.eac.appmvptemplate.common.view

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import soft.eac.appmvptemplate.R
import soft.eac.appmvptemplate.databinding.ActivityFragmentContainerBinding
import soft.eac.appmvptemplate.views.ARequestActivity

class FragmentContainerActivity : ARequestActivity<ActivityFragmentContainerBinding>(
    ActivityFragmentContainerBinding::class.java,
    R.id.container
) {

    private var fragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager has already restored the fragment. Reusing it
        // avoids adding a second instance and keeps the key-listener reference pointing at the
        // visible fragment.
        if (savedInstanceState != null) {
            this.fragment = supportFragmentManager.findFragmentById(R.id.container)
            if (this.fragment != null) return
        }

        val fragmentClassName = intent.getStringExtra(KEY_FRAGMENT_CLASS) ?: return
        // This needs an accessible no-argument constructor, and an unknown class name throws
        // ClassNotFoundException.
        val fragment = Class.forName(fragmentClassName).newInstance()

        if (fragment !is Fragment) {
            throw  IllegalArgumentException("${fragment.javaClass.simpleName} is not fragment")
        }

        //fill fragment args
        val args = intent.getSerializableExtra(KEY_FRAGMENT_ARGS)
        // Only a HashMap is accepted. Each value is stored through toString, so a null value
        // becomes the string "null".
        if (args is HashMap<*, *>) {
            val bundle = Bundle()
            args.keys.forEach {
                val key = it.toString()
                bundle.putString(key, args[key].toString())
            }
            fragment.arguments = bundle
        }

        this.fragment = fragment
        replace(fragment)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // A true result from the fragment consumes the event; otherwise the activity's default
        // handling runs.
        if ((fragment as? IKeyListener)?.onKeyDown(keyCode, event!!) == true) return true
        return super.onKeyDown(keyCode, event) || false
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if ((fragment as? IKeyListener)?.onKeyUp(keyCode, event!!) == true) return true
        return super.onKeyUp(keyCode, event) || false
    }

    interface IKeyListener {
        fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean
        fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean
    }

    companion object {
        private const val KEY_FRAGMENT_CLASS = "KEY_FRAGMENT_CLASS"
        private const val KEY_FRAGMENT_ARGS = "KEY_FRAGMENT_ARGS"

        @JvmStatic
        @JvmOverloads
        fun <T : Fragment> intent(
            context: Context,
            clazz: Class<T>,
            args: HashMap<String, String>? = null
        ): Intent {
            val intent = Intent(context, FragmentContainerActivity::class.java)
            // Starting an activity from an Application context requires NEW_TASK, and CLEAR_TASK
            // also removes the task's existing activities.
            if (context is Application) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            intent.putExtra(KEY_FRAGMENT_CLASS, clazz.name)
            intent.putExtra(KEY_FRAGMENT_ARGS, args)
            return intent
        }

        @JvmStatic
        @JvmOverloads
        fun <T : Fragment> show(
            context: Context,
            clazz: Class<T>,
            args: HashMap<String, String>? = null
        ) {
            context.startActivity(intent(context, clazz, args))
        }
    }
}
