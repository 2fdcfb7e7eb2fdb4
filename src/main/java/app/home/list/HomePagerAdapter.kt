/*
 * Gives the home ViewPager one HomeListFragment per category, creating it on first request and
 * storing it in the host's fragmentCache so later requests for that position reuse it. Only the
 * current page is resumed.
 */
package app.home.list

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class HomePagerAdapter(private val homeFragment: HomeFragment, fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = homeFragment.viewModel.categories.value?.size ?: 0

    override fun getItem(position: Int): Fragment {
        val cache = homeFragment.fragmentCache[position]
       return if (cache != null) cache.second else {
           val categories = homeFragment.viewModel.categories.value
           val tab = categories?.get(position)
           // Throws when categories are not loaded.
           HomeListFragment(position, tab!!).let {
               homeFragment.fragmentCache[position] = Pair(tab, it)
               it
           }
        }
    }

    override fun getPageTitle(position: Int): CharSequence? = homeFragment.viewModel.categories.value?.get(position)?.title
}
