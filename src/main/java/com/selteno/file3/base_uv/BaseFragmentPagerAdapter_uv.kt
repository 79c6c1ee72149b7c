/*
 * Keeps a list of fragments for a ViewPager and sets itself as that pager's adapter when
 * constructed. addFragment reuses a fragment that the FragmentManager already holds under the
 * pager tag for the next index, and raises the offscreen limit so every page stays loaded. When
 * the pager moves by exactly one page, the newly selected BaseFragment_uv gets loadIfReady.
 */
package com.selteno.file3.base_uv

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.constants.StringDecoder
import kotlin.math.abs

class BaseFragmentPagerAdapter_uv(
    private val fragmentManager: FragmentManager,
    private val viewPager: ViewPager
) : FragmentPagerAdapter(fragmentManager) {

    private var label: String = StringDecoder.decode("", "")

    private val fragments: MutableList<Fragment> = mutableListOf()

    init {
        attachToPager(viewPager)
    }

    private fun attachToPager(pager: ViewPager) {
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Starts at 0. Selecting page 1 from page 0 refreshes page 1, while jumping from 0 to
            // 3 only updates this field.
            private var lastPosition = 0

            override fun onPageSelected(position: Int) {
                if (abs(lastPosition - position) == 1) {
                    refreshFragmentAt(position)
                }
                lastPosition = position
            }
        })
        pager.adapter = this
    }

    // Reuses a fragment already restored by the FragmentManager under the pager's tag
    private fun findExistingFragment(index: Int, fragment: Fragment): Fragment {
        // The tag joins a decoded prefix with the pager id and the index. For example, pager id 5
        // and index 2 give the suffix "5:2".
        val tag = StringDecoder.decode("", "") + "${viewPager.id}:$index"
        return fragmentManager.findFragmentByTag(tag) ?: fragment
    }


    private fun refreshFragmentAt(position: Int) {
        val fragment = this.getItem(position)
        if (fragment != null && fragment.isAdded && fragment is BaseFragment_uv<*>) {
            fragment.loadIfReady()
        }
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount() = fragments.size

    /**
     * Returns this so that calls can be chained. The index used for the lookup is the list size
     * before the add.
     */
    fun addFragment(fragment: Fragment): BaseFragmentPagerAdapter_uv {
        fragments.add(findExistingFragment(fragments.size, fragment))
        viewPager.offscreenPageLimit = fragments.size
        return this
    }

}
