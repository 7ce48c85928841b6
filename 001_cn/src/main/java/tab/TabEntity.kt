package tab

import com.flyco.tablayout.listener.CustomTabEntity

/** A tab of a flyco CommonTabLayout with a title and no icons. */
class TabEntity(private val tabTitle: String) : CustomTabEntity {
    override fun getTabTitle(): String = tabTitle
    override fun getTabSelectedIcon(): Int = 0
    override fun getTabUnselectedIcon(): Int = 0
}
