/*
 * Hosts the home screen's category pages in a ViewPager2 sized to a square that is no taller than
 * the home content, with a page indicator bound to the pager. The view model is scoped to the
 * activity, so fragments of the same activity share it, and the binding receives it for its
 * expressions. Once the view exists, a callback links page changes to the activity's swipe-refresh
 * layout, and the pager starts with an empty adapter. Callers pass a CategoryList to
 * showCategories, which replaces the whole adapter; each page then receives its slice of the list
 * as arguments.
 */
package app.mitarel.home.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.adapter.FragmentStateAdapter

import app.ads.AdFragment
import app.databinding.HomeFragmentBindingBase
import app.support.CityUtils
import app.ui.Utils

import com.pelvivex.bgvoice.android.mitarel.R
import com.pelvivex.bgvoice.android.mitarel.ui.home.viewModel.HomeFragmentViewModel
import com.pelvivex.data.CategoryList

class HomeCategoriesFragment : AdFragment<HomeFragmentViewModel>() {

    private val homeViewModel by createViewModelLazy(HomeFragmentViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelProviderFactory })
    override fun getViewModel() = homeViewModel

    companion object {
        val INITIAL_PAGE = 0
    }

    /** Names the tag under which HomeFragment adds this fragment to its categories body. */
    class EmptyHolder

    /**
     * A null list gives zero pages. Every page is a CategoryListFragment with its share of the categories.
     */
    class CategoriesPagerAdapter(
        @JvmField val fragment: HomeCategoriesFragment,
        dataSet: CategoryList?
    ) : FragmentStateAdapter(fragment) {

        private var categories : CategoryList? = dataSet
        /**
         * The page count is read once from the list; later changes to the list do not change it.
         */
        private var pageCount = categories?.categoriesPages() ?: 0

        init {
            categories?.let {
                categories = it
                pageCount = it.categoriesPages()
            }
        }

        override fun getItemCount(): Int = pageCount

        /**
         * Each call builds a new fragment, which FragmentStateAdapter keeps and restores by
         * position.
         */
        override fun createFragment(position: Int): Fragment = CategoryListFragment().apply {
            arguments = categories?.let { pageArguments(it, position) }
        }

        companion object {
            /**
             * The arguments of page [position]: its categories, at most row x column of them in
             * list order, and the column count, which is the span of the page's vertical grid. A
             * column count of 0 leaves the fragment's default span.
             */
            @JvmStatic
            fun pageArguments(categoryList: CategoryList, position: Int): Bundle {
                val categories = categoryList.categories ?: emptyList()
                val perPage = categoryList.totalItemsPerPage()
                // Both bounds are clamped to the list size, so a position past the end gets an
                // empty slice instead of throwing; with 10 items and 6 per page, page 0 is 0..6,
                // page 1 is 6..10 and page 2 is 10..10.
                val from = minOf(position * perPage, categories.size)
                val to = minOf(from + perPage, categories.size)
                return Bundle().apply {
                    // The slice is copied into an ArrayList because the bundle method takes that
                    // type.
                    putParcelableArrayList("home_category_item_key", ArrayList(categories.subList(from, to)))
                    if (categoryList.column > 0) {
                        putInt("category_row_key", categoryList.column)
                    }
                }
            }
        }
    }

    private lateinit var mBinding: HomeFragmentBindingBase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = HomeFragmentBindingBase.inflate(inflater, container, false)
        mBinding.setViewModel(homeViewModel)
        val pager = mBinding.pager
        val params = pager.layoutParams as? RelativeLayout.LayoutParams
        // The pager is as wide as the screen and as tall as the smaller of that width and the home
        // content height; 1080 and 900 give 1080 by 900.
        val width = Utils.instance.screenWidth
        params?.width = width
        params?.height = minOf(width, CityUtils.getHomeContentHeight(activity))
        pager.layoutParams = params

        // Binding expressions follow this fragment's lifecycle.
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The swipe-refresh layout is looked up in the activity; without one, no callback is
        // registered.
        val layout = activity?.findViewById<SwipeRefreshLayout>(R.id.swiperefresh)
        layout?.let { mBinding.pager.registerOnPageChangeCallback(SwipeRefreshPageCallback(it)) }
        // Starts with zero pages until data arrives through showCategories.
        showCategories(null)
    }

    fun showCategories(categoryList: CategoryList?) {
        // A fresh adapter on each call discards the old pages, so every call rebuilds all of them
        // from the given list.
        mBinding.pager.setAdapter(CategoriesPagerAdapter(this, categoryList))
        mBinding.indicator.setViewPager2(mBinding.pager)
        // Re-applies the current index to the new adapter.
        mBinding.pager.setCurrentItem(mBinding.pager.currentItem)
        mBinding.pager.adapter?.notifyDataSetChanged()
    }
}
