/*
 * Shares one instance that adds the task and my fragments to a container and switches between them
 * from a RadioGroup.
 */
package tab

import android.widget.FrameLayout
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.elvolio.aiquba.R
import com.elvolio.xianying.main.MyTabFragment
import com.elvolio.xianying.main.TabTaskFragment

/** The main screen's two tabs, task first; switching hides one and shows the other. */
class TabManager private constructor() {

    fun setup(activity: FragmentActivity, bottomNavigation: RadioGroup, fragmentContainer: FrameLayout) {
        val manager = activity.supportFragmentManager
        // New fragments are made on each call; tests find them by the tags task and my.
        val tabs = listOf<Fragment>(TabTaskFragment(), MyTabFragment())
        manager.beginTransaction()
            .add(fragmentContainer.id, tabs[0], "task")
            .add(fragmentContainer.id, tabs[1], "my")
            .hide(tabs[1])
            .commitNow()
        // Checked before the listener is attached, so this first check runs no transaction.
        bottomNavigation.check(R.id.tab_task)
        bottomNavigation.setOnCheckedChangeListener { _, checkedId ->
            val shown = if (checkedId == R.id.tab_my) 1 else 0
            manager.beginTransaction().hide(tabs[1 - shown]).show(tabs[shown]).commit()
        }
    }

    companion object {
        private val instance = TabManager()

        fun getInstance() = instance
    }
}
