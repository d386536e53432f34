/*
 * Backs a ViewPager with a fixed array of fragments; only the current page is resumed.
 */
package com.pelvilin.android.phoneapp.base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages of fixed fragments, with the tab titles (setTitles) a tab strip reads.
 */
class CommonFragmentAdapter(fm: FragmentManager, private val fragments: Array<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var titles: Array<String>? = null

    /**
     * notifyDataSetChanged makes the pager reread the titles; passing null clears them.
     */
    fun setTitles(titles: Array<String>?) {
        this.titles = titles
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    /**
     * Missing or short titles give null for that page; for example, two titles with three
     * fragments leave page 2 untitled.
     */
    override fun getPageTitle(position: Int): CharSequence? = titles?.getOrNull(position)
}
