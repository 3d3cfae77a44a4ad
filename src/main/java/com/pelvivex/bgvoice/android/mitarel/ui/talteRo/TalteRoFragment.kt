/*
 * Shows a list of ads grouped into expandable categories, with a toolbar that slides in, a banner,
 * pull-to-refresh and a button for adding a new ad. onCreateView builds the binding, toolbar and
 * list, and queues the toolbar animation that onCreateOptionsMenu later plays. onViewCreated loads
 * the data through the view model and watches an id handed back through the navigation saved
 * state. When that id matches an ad, the list scrolls to the category holding it. The adapter
 * binds category rows and ad rows, and saves and restores which groups are expanded through this
 * fragment's instance state.
 */
package com.pelvivex.bgvoice.android.mitarel.ui.talteRo

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.transition.TransitionInflater
import com.pelvivex.bgvoice.android.mitarel.R
import app.databinding.TalteRoBaseBinding as TalteRoLayoutBinding
import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.viewModel.TalteRoFragmentViewModel
import app.support.CityUtils
import app.taltero.OpenNewAdClickListener
import app.taltero.ScrollToCategoryRunnable
import app.taltero.TalteRoBaseFragment
import app.taltero.TalteRoClickListener
import app.taltero.TalteRoFragmentArgs
import app.ui.Utils
import com.pelvivex.data.CategoryCityAd
import com.bumptech.glide.Glide
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder
import java.text.ParseException
import java.util.ArrayList
import java.util.Date

class TalteRoFragment : TalteRoBaseFragment<TalteRoFragmentViewModel>(), SwipeRefreshLayout.OnRefreshListener {

    /**binding*/
    lateinit var mBinding: TalteRoLayoutBinding

    /**
     * Lazy delegate scoped to this fragment: the view model is created on first access to value
     * and kept across configuration changes.
     */
    private val viewModelHolder =
        viewModels<TalteRoFragmentViewModel>()
    override fun getViewModel(): TalteRoFragmentViewModel {
        return viewModelHolder.value
    }

    private var pendingToolbarAnimation = false
    /**
     * Read in onSaveInstanceState and onCreateView to save and restore group expansion; both calls
     * are skipped while it is null.
     */
    @JvmField var adapter: TalteRoAdapter? = null

    @SuppressLint("PrivateResource")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        componentContext?.let { appContext ->
            sharedElementEnterTransition = TransitionInflater.from(appContext)
                .inflateTransition(R.transition.change_image_transform)
            sharedElementReturnTransition = TransitionInflater.from(appContext)
                .inflateTransition(R.transition.change_image_transform)
        }

        mBinding = TalteRoLayoutBinding.inflate(inflater, container, false)
        mBinding.viewModel = viewModel

        // Without this, onCreateOptionsMenu is never called, so the toolbar would stay hidden
        // above the screen.
        setHasOptionsMenu(true)
        val toolbar: Toolbar = mBinding.toolbar

        // The toolbar becomes the support action bar with an up arrow; the title is hidden because
        // toolbarCategory shows the category name set in onViewCreated.
        val activity = activity as AppCompatActivity?
        activity?.setSupportActionBar(toolbar)
        activity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity?.supportActionBar?.setDisplayShowTitleEnabled(false)

        // Start with the toolbar hidden above the screen; it slides in from onCreateOptionsMenu()
        val dimenOffset =
            Utils.instance.getDimenOffset(R.dimen.abc_action_bar_default_height_material)

        // Negative translation moves the toolbar up by its own height; if the dimension is 168 px,
        // translationY becomes -168.
        toolbar.translationY = -dimenOffset.toFloat()

        if (savedInstanceState != null) {
            // Adapter saves + restores the expanded state of its groups.
            adapter?.onRestoreInstanceState(savedInstanceState)
        }
        // The slide-in is queued both on a fresh creation and when state is being restored.
        pendingToolbarAnimation = true

        mBinding.swipeRefresh.setOnRefreshListener(this)

        // Inside apply the receiver is the RecyclerView, so layoutManager and adapter here are the
        // RecyclerView's properties; the list starts with no groups.
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            val groups = ArrayList<TalvaTecCategory>()
            adapter = TalteRoAdapter(groups)
        }

        // The binding observes LiveData only while this fragment's view is active.
        mBinding.lifecycleOwner = viewLifecycleOwner

        val bannerFrame = mBinding.bannerFrame
        val linearLayout = mBinding.root
        // Banner loading comes from the base fragment and receives the root view, the frame and
        // the banner view id.
        loadBanner(view = linearLayout, adContainer = bannerFrame, resourceId = R.id.banner)

        val parentLayout = mBinding.root as ViewGroup

        mBinding.talvaTecFab.setOnClickListener(OpenNewAdClickListener(this))

        return mBinding.root
    }

    /**
     * Category rows come from onCreateGroupViewHolder and ad rows from onCreateChildViewHolder;
     * the library calls isGroupExpanded and the save and restore methods with the groups passed
     * here.
     */
    inner class TalteRoAdapter(groups: List<TalvaTecCategory>) :
        ExpandableRecyclerViewAdapter<TalteRoChildViewHolder, TalteRoGroupViewHolder>(
            groups
        ) {

        /** The fragment whose list this adapter fills; the binding rebuilds the list through it. */
        @JvmField
        val fragment: TalteRoFragment = this@TalteRoFragment

        override fun onCreateChildViewHolder(viewGroup: ViewGroup, viewType: Int): TalteRoGroupViewHolder {
            val itemView = LayoutInflater.from(viewGroup.context).inflate(
                R.layout.small_ads_category_layout_item,
                viewGroup,
                false
            )
            return TalteRoGroupViewHolder(itemView)
        }

        override fun onCreateGroupViewHolder(viewGroup: ViewGroup, viewType: Int): TalteRoChildViewHolder {
            val inflater = LayoutInflater.from(viewGroup.context)
            val itemView = inflater.inflate(R.layout.small_ads_layout_item, viewGroup, false)
            return TalteRoChildViewHolder(itemView)
        }

        /**
         * Binds one ad row: the group's items list is indexed by childIndex, each present view
         * gets its text, image and transition name, and the optional textStyle recolours the row.
         */
        override fun onBindChildViewHolder(
            holder: TalteRoGroupViewHolder?,
            flatPosition: Int,
            expandableGroup: ExpandableGroup<*>?,
            childIndex: Int
        ) {
            val viewHolder = holder
            // Both branches read the same items property; the result is cast to a list so it can
            // be indexed and later handed to the click listener.
            var talteRo: List<*>? = expandableGroup?.items as? List<*>
            if (expandableGroup is TalvaTecCategory) {
                talteRo = expandableGroup.items as? List<*>
            }

            val ad = talteRo?.get(childIndex) as CategoryCityAd?
            if (ad != null && viewHolder != null) {
                val title = expandableGroup?.title
                val textStyle = ad.textStyle

                viewHolder.talvaTecLogo?.let { imageView ->
                    val mitarelPath = ad.mitarelPath
                    (if (!mitarelPath.isNullOrEmpty()) {
                        Glide.with(viewHolder.itemView)
                            .load(mitarelPath)
                            .error(R.mipmap.small_ads_default_icon)
                    } else {
                        Glide.with(viewHolder.itemView)
                            .load(R.mipmap.small_ads_default_icon)
                    }).into(imageView)
                    // Transition names are built from the ad id plus a suffix, for example id 42
                    // gives "42_image", so each view has a unique name for shared-element
                    // transitions.
                    imageView.transitionName = "${ad.id}_image"
                }

                viewHolder.talvaTecTitle?.let {
                    it.transitionName = "${ad.id}_name"
                    it.text = ad.advertTitle
                    if (textStyle != null) {
                        it.setTextColor(textStyle.textColor)
                    }
                }

                viewHolder.description?.let {
                    it.transitionName = "${ad.id}_description"
                    it.text = ad.price
                    if (textStyle != null) {
                        it.setTextColor(textStyle.priceColor)
                    }
                }

                viewHolder.publishedOn?.let {
                    var publishedDate: String? = null
                    try {
                        // The ISO timestamp is reformatted into the short date format. On a
                        // ParseException publishedDate stays null, so the text is cleared instead
                        // of showing a stale date from a recycled row.
                        val date: Date = CityUtils.ISO_DATE_TIME_FORMAT.parse(ad.releasesDate)
                        publishedDate = CityUtils.SHORT_DATE_FORMAT.format(date)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    it.text = publishedDate
                    if (textStyle != null) {
                        it.setTextColor(textStyle.textColor)
                    }
                }

                viewHolder.cityName?.let {
                    it.text = ad.cityName
                    if (textStyle != null) {
                        it.setTextColor(textStyle.textColor)
                    }
                }

                // The background is cast to GradientDrawable only when a textStyle exists;
                // otherwise the row keeps whatever colour and stroke it already has.
                if (textStyle != null) {
                    (viewHolder.itemView.background as GradientDrawable).apply {
                        setColor(textStyle.bg)
                        setStroke(textStyle.bgStroke, Color.LTGRAY)
                    }
                }

                // The ad, its index and the group title are stored as tags on the row. The click
                // listener receives the holder, the full ad list of the group and the title.
                viewHolder.itemView.apply {
                    tag = ad
                    setTag(R.string.small_ad_index, childIndex)
                    setTag(R.string.small_ad_title, title)
                    setOnClickListener(TalteRoClickListener(viewHolder, talteRo as List<CategoryCityAd>?, title))
                }
            }
        }

        /**
         * Binds a category row: the icon is chosen from the category id, the title comes from the
         * group, and the status icon's selected state follows whether the group is expanded.
         */
        override fun onBindGroupViewHolder(
            holder: TalteRoChildViewHolder,
            flatPosition: Int,
            group: ExpandableGroup<*>?
        ) {
            val groupExpanded = isGroupExpanded(group)

            if (group is TalvaTecCategory) {
                // Icon chosen by category id, compared ignoring case
                val categoryId = group.categoryId
                // Matching ignores case, so "PROPERTY_SELL" gives ad_real_estate; a null or
                // unknown id falls back to ad_job.
                val groupImage = when {
                    categoryId == null -> R.mipmap.ad_job
                    "work_offering".equals(categoryId, true) || "work_looking".equals(categoryId, true) -> R.mipmap.ad_job
                    "property_rent_out".equals(categoryId, true) || "property_rent_looking".equals(categoryId, true)
                            || "property_buy".equals(categoryId, true) || "property_sell".equals(categoryId, true) -> R.mipmap.ad_real_estate
                    "services_offering".equals(categoryId, true) || "services_looking".equals(categoryId, true) -> R.mipmap.ad_services
                    "sale".equals(categoryId, true) -> R.mipmap.ad_selling
                    "buy".equals(categoryId, true) -> R.mipmap.ad_buying
                    "others".equals(categoryId, true) -> R.mipmap.ad_looking
                    else -> R.mipmap.ad_job
                }
                // Only TalvaTecCategory groups set an icon; any other group type keeps the icon
                // the recycled holder already showed.
                holder.categoryIcon.setImageResource(groupImage)
            }

            if (group != null) {
                holder.categoryTitle.text = group.title
            }

            holder.statusIcon.isSelected = groupExpanded
        }

    }

    inner class TalteRoGroupViewHolder(itemView: View) :
        ChildViewHolder(itemView) {

        /** The fragment that shows this row; its click opens the ad details from there. */
        val fragment: TalteRoFragment = this@TalteRoFragment

        /**
         * Every view lookup is nullable, so the bind code skips any view that is missing from the
         * layout.
         */
        val talvaTecLogo: ImageView? = itemView.findViewById(R.id.small_ad_logo)
        val talvaTecTitle: TextView? = itemView.findViewById(R.id.small_ad_title)
        val description: TextView? = itemView.findViewById(R.id.description)
        val publishedOn: TextView? = itemView.findViewById(R.id.published_on)
        val cityName: TextView? = itemView.findViewById(R.id.city_name)
    }

    class TalteRoChildViewHolder(itemView: View) : GroupViewHolder(itemView) {
        /**
         * The !! assertions make holder creation throw at once if the category layout lacks one of
         * these ids.
         */
        val categoryIcon: ImageView = itemView.findViewById(R.id.categoryIcon)!!
        val categoryTitle: TextView = itemView.findViewById(R.id.small_ads_category_title)!!
        val statusIcon: ImageView = itemView.findViewById(R.id.status_icon)!!
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The flag is cleared so that a later recreation of the menu does not replay the slide-in.
        if (pendingToolbarAnimation) {
            pendingToolbarAnimation = false
            // Slide the toolbar in once the options menu has been created.
            val dimenOffset =
                Utils.instance.getDimenOffset(R.dimen.abc_action_bar_default_height_material)

            view?.let { v ->
                val toolbar: Toolbar = v.findViewById(R.id.toolbar)!!
                // The toolbar is reset to fully hidden before animating, so the slide-in always
                // starts from the same place.
                toolbar.translationY = -dimenOffset.toFloat()
                val duration = 300L
                // Both calls return the same ViewPropertyAnimator, so the toolbar waits 300 ms and
                // then slides to 0 over 300 ms.
                toolbar.animate().translationY(0F).duration = duration
                toolbar.animate().startDelay = duration
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Expansion state goes into the same bundle that onCreateView passes back to
        // onRestoreInstanceState.
        adapter?.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // talvaTecId handed back through the saved state handle of the current back stack entry
        val navBackStackEntry =
            findNavController().currentBackStackEntry
        // The saved state handle of the current entry receives a value stored under "talvaTecId";
        // observing it with viewLifecycleOwner stops delivery once the view is destroyed.
        navBackStackEntry?.let {
            val savedStateHandle = navBackStackEntry.savedStateHandle

            // The value stored under "talvaTecId" is copied into viewModel.cityName, which feeds
            // cityNameLiveData below.
            savedStateHandle.getLiveData<String>("talvaTecId")
                .observe(viewLifecycleOwner, Observer {
                    val cityName = it
                    viewModel.cityName.value = cityName
                })
        }

        /**Category id and name from the navigation arguments*/
        val safeArgs: TalteRoFragmentArgs by navArgs()
        // The category id becomes the transition name of the toolbar label, so a shared element
        // with that name can move into it.
        mBinding.toolbarCategory.transitionName = safeArgs.categoryId
        mBinding.toolbarCategory.text = safeArgs.categoryName

        // Data is fetched each time the view is created; onRefresh triggers the same fetch.
        viewModel.fetchTalteRo()

        /** Scroll to the category that contains the ad with the observed id*/
        viewModel.cityNameLiveData.observe(viewLifecycleOwner, Observer<String> {
            val cityName = it

            // The categories are read once, when the id arrives. If they have not loaded yet, no
            // group matches and nothing scrolls.
            val talteRoCategoryList = viewModel.categoriesLiveData.value

            // Pairs each category with its index and takes the first one holding an ad whose id
            // equals the value. With categories A (ids "1", "2") and B (id "7"), the value "7"
            // gives position 1.
            val groupPosition: Int? = talteRoCategoryList
                ?.mapIndexed { i, talteRoCategory -> i to talteRoCategory }
                ?.firstOrNull { indexedCategory ->
                    indexedCategory.second.items?.firstOrNull { categoryCityAd ->
                        categoryCityAd?.id == cityName
                    }?.id == cityName
                }?.first

            groupPosition?.let {
                // runOnUiThread runs the scroll at once when already on the main thread, and
                // otherwise posts it there.
                activity?.runOnUiThread(
                    ScrollToCategoryRunnable(it, CategoryHolder(this@TalteRoFragment), cityName, groupPosition)
                )
            }
        })
    }

    override fun onRefresh() {
        viewModel.fetchTalteRo()
    }

    override fun getPageName(): String {
        // A fixed name returned on every call.
        return "small_ads_list"
    }

    /**
     * The list that ScrollToCategoryRunnable expands and scrolls: the fragment with its adapter,
     * binding and view model.
     */
    class CategoryHolder(@JvmField val fragment: TalteRoFragment)

    companion object {
        private val INITIAL_STATE = 0
    }
}
