/*
 * Shows six feng shui images as swipeable pages under a tab strip, opening on the page chosen by
 * the type argument. When the view is created, titles from fs_titles are paired by index with six
 * drawables into imageItems. That one list feeds both PageAdapter and AnalysisTabConfigurator, so
 * tab i and page i show the same item.
 */
package com.quarevex.mfwnlrlt.ui.home

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.common.base.util.ToastUtil
import app.home.listener.AnalysisTabConfigurator
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quarevex.mfwnlrlt.R
import com.quarevex.mfwnlrlt.bean.ImageItem

/**
 * 风水详情：六个 tab，每页一张图，参数 type 决定打开的 tab
 */
class AnalysisFragment : Fragment() {

    @JvmField
    var selectedTextColor = Color.parseColor("#CF3E3B")

    @JvmField
    var normalTextColor = Color.parseColor("#333333")

    @JvmField
    var tabTextSize = 15f

    /**
     * Refilled on every onViewCreated; the adapter and the tab configurator both hold this same
     * list.
     */
    val imageItems = ArrayList<ImageItem>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_analysis, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.setPadding(0, ToastUtil.getStatusBarHeight(requireContext()).toInt(), 0, 0)
        val titles = resources.getStringArray(R.array.fs_titles)
        val images = intArrayOf(
            R.drawable.fs_tab_1, R.drawable.fs_tab_2, R.drawable.fs_tab_3,
            R.drawable.fs_tab_4, R.drawable.fs_tab_5, R.drawable.fs_tab_6
        )
        // A fragment can outlive its view, so this may run again on the same instance; without
        // clearing, a second view would get twelve items.
        imageItems.clear()
        // images[i] needs fs_titles to have at most six entries; a seventh title would throw
        // ArrayIndexOutOfBoundsException.
        titles.forEachIndexed { i, title -> imageItems.add(ImageItem(title, images[i])) }
        val viewPager = view.findViewById<ViewPager2>(R.id.viewPager)
        viewPager.adapter = PageAdapter(imageItems)
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.tabLayout), viewPager,
            AnalysisTabConfigurator(this, imageItems)).attach()
        // No arguments, or no type key, gives page 0; type 4 opens the fifth page, with no scroll
        // animation.
        viewPager.setCurrentItem(arguments?.getInt("type") ?: 0, false)
    }

    class PageAdapter(val items: List<ImageItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_analysis_page, parent, false)
            ) {}

        /**
         * The root of item_analysis_page must be an ImageView, or this cast fails.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as ImageView).setImageResource(items[position].imageResId)
        }

        override fun getItemCount(): Int = items.size
    }
}
