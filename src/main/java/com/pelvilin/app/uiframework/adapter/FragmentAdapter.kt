package com.pelvilin.app.uiframework.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import java.util.IdentityHashMap

/**
 * ViewPager adapter over a list of fragments with one tab title each (same index). Only the
 * page shown is resumed. After [setDataSource] and notifyDataSetChanged the pager shows the new
 * fragments, also where a page index stays the same.
 */
class FragmentAdapter(
    fm: FragmentManager,
    fragments: List<Fragment>,
    titles: List<String>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var fragments: List<Fragment> = ArrayList(fragments)
    private var titles: List<String> = ArrayList(titles)

    /** Item ids by fragment instance, so a new fragment at an old index gets a new page. */
    private val ids = IdentityHashMap<Fragment, Long>()
    private var nextId = 0L

    /** Replaces the pages and titles; call notifyDataSetChanged afterwards. */
    fun setDataSource(fragments: List<Fragment>, titles: List<String>) {
        this.fragments = ArrayList(fragments)
        this.titles = ArrayList(titles)
        ids.keys.retainAll(this.fragments.toSet())
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence? = titles.getOrNull(position)

    override fun getItemId(position: Int): Long = ids.getOrPut(fragments[position]) { nextId++ }

    override fun getItemPosition(`object`: Any): Int {
        val index = fragments.indexOfFirst { it === `object` }
        return if (index >= 0) index else PagerAdapter.POSITION_NONE
    }
}
