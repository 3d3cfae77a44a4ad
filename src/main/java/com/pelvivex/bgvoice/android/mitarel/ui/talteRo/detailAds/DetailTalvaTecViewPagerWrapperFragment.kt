/*
 * Shows one ad's details under a collapsing app bar and hosts a pager fragment for the ad list.
 * The ad index, the item list and a title are read from the fragment arguments. onCreateView fills
 * the header from the item at that index, registers this fragment as the app bar's offset
 * listener, and adds the pager child with the same index and a copy of the list. onOffsetChanged
 * then swaps the title and the back-arrow colour as the bar collapses, using two flags so each
 * change runs once per threshold crossing. animateToolbar is set on first creation and consumed by
 * onCreateOptionsMenu, so the toolbar slides in only once.
 */
package com.pelvivex.bgvoice.android.mitarel.ui.talteRo.detailAds

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.pelvivex.bgvoice.android.mitarel.R
import com.pelvivex.bgvoice.android.mitarel.activities.MainActivity
import com.pelvivex.bgvoice.android.mitarel.databinding.TalteRoViewpagerLayoutBinding
import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.detailAds.viewModel.DetailTalvaTecViewPagerWrapperViewModel
import com.pelvivex.data.CategoryCityAd
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import app.ads.detail.viewpager.DetailTalvaTecInjectedFragment
import app.ads.detail.viewpager.DetailTalvaTecPagerFragment
import app.support.CityUtils
import app.ui.Utils
import app.ui.base.viewmodel.BaseViewModel
import kotlin.math.abs

class DetailTalvaTecViewPagerWrapperFragment : DetailTalvaTecInjectedFragment<DetailTalvaTecViewPagerWrapperViewModel>(),
    AppBarLayout.OnOffsetChangedListener {

    private val viewModel: DetailTalvaTecViewPagerWrapperViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = viewModel

    override fun getPageName(): String {
        return "details_small_ad"
    }

    private lateinit var binding: TalteRoViewpagerLayoutBinding
    /**
     * Set from adItems in onCreateView; null when the arguments lack the items key.
     */
    private var adList: List<CategoryCityAd>? = null
    /**
     * True only after a fresh creation, and reset by onCreateOptionsMenu, so the slide-in runs
     * once.
     */
    private var animateToolbar = false
    /**
     * Pixel height set in onCreateView; until then the logo margin in onOffsetChanged uses 0 here.
     */
    private var actionBarHeight = 0
    /**
     * Mirrors the current arrow colour, so setNavigationIconColor is called only when the 0.9
     * threshold is crossed.
     */
    private var toolbarColorLight = false
    /**
     * Mirrors whether the collapsing title is empty, so the title is written only when the 0.3
     * threshold is crossed.
     */
    private var titleHidden = true
    override fun onOffsetChanged(appBarLayout: AppBarLayout, vertOffset: Int) {
        val appBarHeight = appBarLayout.totalScrollRange
        // vertOffset runs from 0 (expanded) down to minus totalScrollRange, so fraction runs from
        // 0 to 1. For example, a range of 400 and an offset of -150 give 0.375, which shows the
        // title and keeps a black arrow. With a range of 0 and an offset of 0 the result is NaN,
        // and both comparisons take their else branches.
        val fraction = abs(vertOffset).toFloat() / appBarHeight
        if (fraction >= 0.3f) {
            if (titleHidden) {
                binding
                    .collapsingToolbar.title = adTitle
                titleHidden = false
            }
        } else {
            if (!titleHidden) {
                binding.collapsingToolbar.title = ""
                titleHidden = true
            }
        }
        if (fraction >= 0.9f) {
            if (!toolbarColorLight) {
                setNavigationIconColor(R.color.pelvivex_white)
                toolbarColorLight = true
            }
        } else {
            if (toolbarColorLight) {
                setNavigationIconColor(R.color.pelvivex_black)
                toolbarColorLight = false
            }
        }
        val utils = Utils.instance
        val statusBarHeight = utils.getStatusBarHeight(appBarLayout.context)
        val talvaTecLogoNew = binding.talvaTecLogo
        val lp = talvaTecLogoNew.layoutParams as CollapsingToolbarLayout.LayoutParams
        // Recomputed here because the status bar height is read from the app bar's context on each
        // offset change; set only when it changes, as setting it lays the app bar out again and
        // that layout calls this listener again.
        if (lp.topMargin != statusBarHeight + actionBarHeight) {
            lp.setMargins(0, statusBarHeight + actionBarHeight, 0, 0)
            talvaTecLogoNew.layoutParams = lp
        }
        val width = binding.toolbarView.width
        val utilsCity = CityUtils.INSTANCE
        // Shift the category text so it stays centred on screen
        val margins = (utils.screenWidth - width) / 2
        binding.toolbarCategory.translationX = -margins.toFloat()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Cleared first, so a later menu rebuild does not replay the animation.
        if (animateToolbar) {
            animateToolbar = false
            // This local hides the field and reads a different dimension resource.
            val actionBarHeight: Int = Utils.instance.getDimenOffset(R.dimen.abc_action_bar_default_height_material)
            val toolbar = view?.findViewById<View>(R.id.toolbar) as Toolbar
            // Starts the toolbar one bar-height above its place, then slides it down to 0 over 300
            // ms after a 300 ms delay.
            toolbar.translationY = -actionBarHeight.toFloat()
            toolbar.animate()
                .translationY(0f)
                .setDuration(300)
                .setStartDelay(300)
        }
    }
    override  fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.small_ads_viewpager_layout,
            container,false)
        binding.viewModel = viewModel
        setHasOptionsMenu(true)
        adList = adItems
        var index = adIndex
        // getOrNull gives null for -1 or an out-of-range index; the header then shows the default
        // icon and null texts.
        val ad = adList?.getOrNull(index)
        var toolbar = binding.toolbar
        (activity as? MainActivity)?.setSupportActionBar(toolbar)
        (activity as? MainActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as? MainActivity)?.supportActionBar?.setDisplayShowTitleEnabled(false)
        // Stays empty until onOffsetChanged sees a collapse of at least 0.3.
        binding.collapsingToolbar.title = ""
        toolbar.title = adTitle
        var talvaTecLogoNew = binding.talvaTecLogo
        actionBarHeight = binding.root.context.resources.getDimension(R.dimen.abc_action_bar_default_height_material_google_sdk).toInt()
        var statusBarHeight = Utils.instance.getStatusBarHeight(binding.root!!.context)
        var lp = talvaTecLogoNew!!.layoutParams as CollapsingToolbarLayout.LayoutParams
        // Uses the same top margin that onOffsetChanged keeps in sync later.
        lp!!.setMargins(0,statusBarHeight+ actionBarHeight,0,0)
        binding.talvaTecLogo.layoutParams = lp

        talvaTecLogoNew.setOnClickListener { }

        loadTalvaTecLogo(ad?.getMitarelPath(), adIndex)
        setAdTexts(ad?.advertTitle, ad?.price)
        binding.appBar.addOnOffsetChangedListener(this)
        // A null state means a first creation rather than a recreation.
        if (savedInstanceState == null) {
            animateToolbar = true
        }
        // Throws if the arguments lack the items key.
        val items = adItems!!
        index = adIndex
        val list: ArrayList<CategoryCityAd> = ArrayList<CategoryCityAd>(items)

        val detailTalvaTecPagerFragment = DetailTalvaTecPagerFragment()
        // Arguments are attached only for a valid index; otherwise the pager fragment starts with
        // none.
        if (index >= 0 && list.size > index) {
            val arguments = Bundle()
            arguments.putInt("small_ad_index", index)
            arguments.putParcelableArrayList("small_ad_items", list)
            detailTalvaTecPagerFragment.arguments = arguments
        }
        // After recreation the child manager already holds the pager under this tag, so the new
        // instance is dropped rather than added twice.
        if (childFragmentManager.findFragmentByTag(DetailTalvaTecPagerFragment::class.java.simpleName) == null) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(R.id.fragment_holder, detailTalvaTecPagerFragment, DetailTalvaTecPagerFragment::class.java.simpleName)
            transaction.commit()
        }

        loadBanner(binding.root,binding.banner, R.id.banner)

        return binding.root
    }

    /**
     * Tints the back arrow with the given colour resource using SRC_ATOP and installs it as the up
     * indicator. It does nothing while detached from an activity.
     */
    private fun setNavigationIconColor(lightColor: Int) {
        activity?.let {
            val upArrow: Drawable? =
                it.getDrawable(R.drawable.abc_ic_ab_back_material_copy_fron_android_sdk)

            upArrow?.setColorFilter(
                ContextCompat.getColor(it, lightColor), PorterDuff.Mode.SRC_ATOP
            )
            (activity as? MainActivity)?.supportActionBar?.setHomeAsUpIndicator(upArrow)
        }
    }

    fun loadTalvaTecLogo(mitaRelPath: String?, pos: Int) {
        val talvaTecLogoNew = binding.talvaTecLogo
        // For example, pos 3 gives "3_small_ad_picture_logo".
        talvaTecLogoNew.transitionName = pos.toString() + "_small_ad_picture_logo"
        // A null or empty path loads the default icon directly; otherwise that icon is shown as a
        // placeholder while the path loads.
        if (mitaRelPath != null && !mitaRelPath.isEmpty()) {
            Glide.with(this).load(mitaRelPath)
                .placeholder(R.mipmap.small_ads_default_icon)
                .into(talvaTecLogoNew)
        } else {
            Glide.with(this).load(R.mipmap.small_ads_default_icon)
                .into(talvaTecLogoNew)
        }
    }

    /**
     * Returns -1 when there are no arguments or the key is absent.
     */
    val adIndex: Int
        get() {
            val bundle = arguments
            return if (bundle != null && bundle.containsKey("small_ad_index")) {
                bundle.getInt("small_ad_index")
            } else -1
        }
    /**
     * Returns null when there are no arguments or the key is absent; it feeds the toolbar and
     * collapsing titles.
     */
    private val adTitle: String?
        private get() {
            val bundle = arguments
            return if (bundle != null && bundle.containsKey("small_ad_title")) {
                bundle.getString("small_ad_title")
            } else null
        }

    /**
     * Returns null when the key is absent; onCreateView copies this list into the pager's
     * arguments.
     */
    val adItems: List<CategoryCityAd>?
        get() {
            val bundle = arguments
            return if (bundle != null && bundle.containsKey("small_ad_items")) {
                bundle.getParcelableArrayList("small_ad_items")
            } else null
        }


    fun setAdTexts(title: String?, price: String?) {
        // The price is passed into the price_string format.
        val string = resources.getString(R.string.price_string, price)
        binding.talvaTecTitle.text = title
        // The category line shows the title from the arguments, while talvaTecTitle shows the ad's
        // own advertTitle.
        binding.toolbarCategory.text = adTitle
        binding.description.text = string
    }




}
