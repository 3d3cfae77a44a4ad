/*
 * Shows a swipeable pager of ads, with one contact page per ad, and keeps the parent wrapper's
 * title, price and logo in step with whichever page is mostly on screen while swiping.
 * onCreateView reads the ad list from the wrapper, attaches the page-change listener, builds the
 * adapter, links the indicator and jumps to the starting page. The adapter keeps each page
 * fragment it instantiates, so onDestroyView can detach them. The listener reads ads and
 * wrapperFragment straight from the owning fragment, so both must be set before any scroll
 * happens.
 */
package app.ads.detail.viewpager

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import app.databinding.AdPagerBindingBase
import app.log.Logger
import app.ui.base.viewmodel.BaseViewModel
import com.pelvivex.angdimnetwork.ui.base.LockableViewPager
import com.pelvivex.bgvoice.android.mitarel.R
import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.detailAds.DetailTalvaTecViewPagerWrapperFragment
import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.detailAds.viewModel.DetailsTalvaTecViewPagerViewModel
import com.pelvivex.data.CategoryCityAd

class DetailTalvaTecPagerFragment : TalvaTecEmailInjectedFragment<DetailsTalvaTecViewPagerViewModel>() {

    companion object {
        const val BASE_INDEX = 0
    }

    private lateinit var binding: AdPagerBindingBase

    private var ads: List<CategoryCityAd>? = null //talvaTecList

    private var wrapperFragment: DetailTalvaTecViewPagerWrapperFragment? = null

    /**
     * Scoped to this fragment; the same instance is returned by getViewModel and bound into the
     * layout.
     */
    private val viewModel: DetailsTalvaTecViewPagerViewModel by viewModels()

    private var pagerAdapter: AdPagerAdapter<*>? = null

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)

        // Ads are only read when the parent is the wrapper; otherwise ads stays null, and no
        // adapter or listener is set up.
        if (parentFragment is DetailTalvaTecViewPagerWrapperFragment) {
            wrapperFragment = parentFragment as DetailTalvaTecViewPagerWrapperFragment
            wrapperFragment?.let {
                ads = it.adItems //ads obtained from wrapping fragment
            }
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.details_viewpager_layout, container, false)
        binding.setViewModel(viewModel)

        ads?.let { ads ->
            with(binding.pager) {

                addOnPageChangeListener(
                    AdPageChangeListener(this, this@DetailTalvaTecPagerFragment)
                )

                pagerAdapter = AdPagerAdapter<DetailTalvaTecContactFragment>(this@DetailTalvaTecPagerFragment, ads, childFragmentManager)

                adapter = pagerAdapter

                binding.indicator.setViewPager(binding.pager)

                // The "small_ad_index" argument wins over the wrapper's adIndex. Because ads is
                // only set when the parent is the wrapper, the else branch always applies when the
                // argument is missing, and a null adIndex falls back to 0.
                var selectedIndex: Int = -1
                val args = arguments
                if (args != null && args.containsKey("small_ad_index")) {
                    selectedIndex = args.getInt("small_ad_index")
                } else if (parentFragment is DetailTalvaTecViewPagerWrapperFragment) {
                    wrapperFragment = parentFragment as DetailTalvaTecViewPagerWrapperFragment
                    selectedIndex = wrapperFragment?.adIndex ?: 0
                }

                // Jumps without animation; ViewPager clamps an out-of-range index to the valid
                // page range.
                setCurrentItem(selectedIndex, false)
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        activity?.let {
            pagerAdapter?.let {
                // Positions never instantiated have no entry in the sparse array and are skipped.
                // The loop stops early once the activity is gone or finishing, but
                // super.onDestroyView still runs on both paths.
                for (i in 0 until it.count) {
                    val fragment = it.fragments[i]
                    fragment?.let {
                        it.onDetach()

                        // stop once the activity is gone or going away
                        if (activity == null || activity?.isFinishing == true
                            || activity?.isDestroyed == true
                        ) {
                            super.onDestroyView()
                            return
                        }
                    }
                }
            }
        }

        super.onDestroyView()
    }

    override fun onDestroy() {
        pagerAdapter?.let {
            pagerAdapter = null
        }
        super.onDestroy()
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed; the other
     * pages are held at STARTED.
     */
    class AdPagerAdapter<T : Fragment>(mFrgm: DetailTalvaTecPagerFragment, private val ads: List<CategoryCityAd>?, fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        var host: DetailTalvaTecPagerFragment
        /**
         * Keyed by page position; a later instantiation at the same position overwrites the entry,
         * and a failed cast stores null.
         */
        val fragments = SparseArray<T>()

        init {
            host = mFrgm
        }

        /**
         * An empty pager when ads is null.
         */
        override fun getCount(): Int = ads?.size ?: 0

        override fun getItem(position: Int): Fragment {
            val args = Bundle()
            // Each page receives the ad at its own position under the "category_city_ad" key.
            args.putParcelable("category_city_ad", ads?.get(position))
            return Fragment.instantiate(
                host.requireContext(),
                DetailTalvaTecContactFragment::class.java.name, args
            )
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Super returns the fragment already in the FragmentManager for this position and
            // calls getItem only when none exists.
            val fragment = super.instantiateItem(container, position)

            fragments.put(position, fragment as? T)

            return fragment
        }
    }

    class AdPageChangeListener(private val pager: LockableViewPager, private val owner: DetailTalvaTecPagerFragment) : ViewPager.OnPageChangeListener {
        /**
         * Position is the left page of the pair being shown, and positionOffset is how far the
         * next page has come in. Example: currentItem 2, position 2, offset 0.3 picks ad 2; offset
         * 0.6 picks ad 3. When currentItem is 3 and position is 2, any non-zero offset picks ad 3.
         */
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            Logger.logDebug(this, "onPageScrolled position: $position")

            owner.wrapperFragment?.apply {
                val displayedAdName = //title
                    when {
                        positionOffset == 0f -> owner.ads?.get(position)?.advertTitle
                        pager.currentItem == position && positionOffset < 0.5f -> owner.ads?.get(position)?.advertTitle
                        else -> {
                            owner.ads?.get(position + 1)?.advertTitle
                        }
                    }

                val priceDisplayed = //price
                    when {
                        positionOffset == 0f -> owner.ads?.get(position)?.price
                        pager.currentItem == position && positionOffset < 0.5f -> owner.ads?.get(position)?.price
                        else -> {
                            owner.ads?.get(position + 1)?.price
                        }
                    }

                setAdTexts(displayedAdName, priceDisplayed)

                val displayedAdLogo = //logo
                    when {
                        // The logo for a settled page comes from mitarelPath, but from file while
                        // scrolling.
                        positionOffset == 0f -> owner.ads?.get(position)?.mitarelPath
                        pager.currentItem == position && positionOffset < 0.5f -> owner.ads?.get(position)?.file
                        else -> {
                            owner.ads?.get(position + 1)?.file
                        }
                    }

                // The position passed is the scroll position reported here, which can differ by
                // one from the index of the ad whose logo was chosen.
                loadTalvaTecLogo(displayedAdLogo, position)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            Logger.logDebug(this, "onPageScrollStateChanged state: $state")
        }

        /**
         * Selection only logs; the wrapper's texts and logo change solely through onPageScrolled.
         */
        override fun onPageSelected(position: Int) {
            Logger.logDebug(this, "onPageSelected position: $position")
        }
    }
}
