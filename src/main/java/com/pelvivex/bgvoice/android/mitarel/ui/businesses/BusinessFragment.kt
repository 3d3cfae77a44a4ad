/*
 * Shows a category's businesses in a list, with a row of sort toggles above it. The toggles come
 * from the category's own sort types when one of them is the GPS type; otherwise they come from
 * two paired string arrays. The checked toggle's view id is written into the fragment arguments
 * under SORT_TYPE_KEY. sortTypeId reads it back, and fetchBusinesses turns it into a view-model
 * request together with the category id, the units preference and the coordinates given to
 * fetchContent. BusinessAdapter draws each row in one of two layouts, picked by premium value 1.
 * The toolbar starts hidden above the screen and slides in the first time the menu is created.
 */
package com.pelvivex.bgvoice.android.mitarel.ui.businesses

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.ToggleButton

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.pelvivex.bgvoice.android.mitarel.R
import app.databinding.BusinessListBaseBinding
import com.pelvivex.bgvoice.android.mitarel.ui.businesses.viewModel.BusinessViewModel
import app.business.ui.BusinessClickListener
import app.business.ui.GlideImageListener
import app.business.ui.OpenTalteRoClickListener
import app.business.ui.SortToggleListener
import app.support.CityUtils
import app.log.Logger
import app.ui.PermissionAnalyticsKt
import app.ui.Utils
import com.pelvivex.data.BG_LinkCategory
import com.pelvivex.data.Business
import com.pelvivex.data.Dist
import com.pelvivex.data.PremiumType

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions

import java.util.ArrayList
import java.util.HashMap

class BusinessFragment : BaseContainerFragment(), SwipeRefreshLayout.OnRefreshListener {

    companion object {
        const val PAGE_NAME = "business_list"
        const val SORT_TYPE_KEY = "sort_type_key"
        const val CATEGORY_ID_KEY = "category_id_key"
        const val CATEGORY_NAME_KEY = "category_name_key"
        const val CATEGORY_OBJECT_KEY = "category_object_key"
        private const val DEFAULT_SORT_INDEX = 0
        const val CATEGORY_ALL = "all"
    }

    /**
     * Filled by createSortButton. The key is a toggle's view id (a fixed resource id for GPS,
     * alphabet or city, a generated one otherwise) and the value is that toggle's sort type
     * string. Entries are never removed, so a recreated view adds to the map or overwrites
     * entries.
     */
    val sortingIdsById = HashMap<Int, String>()
    var adapter: BusinessAdapter? = null
    lateinit var mBinding: BusinessListBaseBinding
    /**
     * Set only on a fresh creation (no saved state) and cleared in onCreateOptionsMenu, so the
     * slide-in runs at most once per fresh view.
     */
    private var shouldAnimateToolbar: Boolean = false

    /**
     * The view model is scoped to this fragment, so it survives configuration changes but not the
     * fragment itself.
     */
    private val businessViewModel: BusinessViewModel by viewModels()

    override fun getViewModel(): BusinessViewModel = businessViewModel

    /**
     * Adds no state of its own. The sort selection lives in the arguments bundle, which the
     * framework keeps across recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun getPageName(): String = PAGE_NAME

    /**
     * Refreshes the city toggle's label each time the fragment starts, so it shows the current
     * metropolitan city.
     */
    override fun onStart() {
        super.onStart()
        updateCityToggleText()
    }

    /**
     * Locks on the fragment instance, so concurrent calls reach fetchBusinesses one at a time.
     */
    @Synchronized
    override fun fetchContent(lat: Double, lng: Double) {
        Logger.logDebug(this@BusinessFragment, "fetchContent lat: $lat lng: $lng")
        Logger.logDebug(this@BusinessFragment, "it is inside")
        fetchBusinesses(lat, lng)
    }

    /**
     * The order matters here. Toggles must exist before click listeners are attached and before
     * the stored sort id is looked up by view id. The banner, adapter and refresh listener are
     * wired last, and the binding root is returned for the framework to attach.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The last two arguments ensure LayoutParams are inflated properly.
        mBinding = BusinessListBaseBinding.inflate(inflater, container, false)
        mBinding.setViewModel(getViewModel())
        setHasOptionsMenu(true)

        // The category name is read only when a category id is also present, so a name without an
        // id is ignored.
        var categoryName: String? = null
        if (arguments?.containsKey(CATEGORY_ID_KEY) == true) {
            categoryName = if (arguments?.containsKey(CATEGORY_NAME_KEY) == true) arguments?.getString(CATEGORY_NAME_KEY) else null
        }
        val radioGroup: RadioGroup = mBinding.filterGroup
        val category = if (arguments?.containsKey(CATEGORY_OBJECT_KEY) == true) arguments?.getParcelable<BG_LinkCategory>(CATEGORY_OBJECT_KEY)
            else null

        if (category != null) {
            // The category's own sort types are used only when they include the GPS sort.
            val strGpsType = radioGroup.context.getString(R.string.gps_string_type)
            // Finds the first sort type whose id matches the GPS string, ignoring case. Null
            // entries never match, because a null id is never equal to the string.
            val hasGpsSortingType =
                category.sortingTypes?.find { it?.id.equals(strGpsType, ignoreCase = true) }
            val typesForAdd =
                if (hasGpsSortingType != null) category.sortingTypes else null
            // Example: sort types [gps, city] are used as given. Sort types [city] have no GPS
            // entry, and an empty list adds nothing, so both fall back to the string arrays.
            if (typesForAdd != null && typesForAdd.isNotEmpty()) {
                val context = radioGroup.context
                for (st in typesForAdd) {
                    if (st != null) {
                        val button = createSortButton(context, radioGroup, st.id, st.name, getSortButtonId(context, st.id))
                        if (button != null) radioGroup.addView(button)
                    }
                }
                // The first added toggle becomes the stored sort, but only when SORT_TYPE_KEY was
                // already in the arguments. Without that key the stored sort stays at its default.
                if (radioGroup.childCount > 0) {
                    val toggleView: View? = radioGroup.getChildAt(0)
                    toggleView?.let {
                        val args = arguments
                        if (args != null && args.containsKey(SORT_TYPE_KEY)) {
                            args.putInt(SORT_TYPE_KEY, it.id)
                        }
                    }
                }
            } else {
                addSortButtons(radioGroup)
            }
        } else {
            addSortButtons(radioGroup)
        }

        // The click listener goes onto every child, whichever path created it.
        for (i in 0 until radioGroup.childCount) {
            val sortButton = radioGroup.getChildAt(i)
            sortButton?.setOnClickListener(SortToggleListener(this))
        }

        // Attached after all toggles are added. Selection changes reach this listener through
        // RadioGroup.check.
        radioGroup.setOnCheckedChangeListener(sortCheckListener)

        // This value is a view id, not a position. With no stored sort it is 0, which no resource
        // id or generated id uses, so findViewById returns null and nothing is checked here.
        val selectedIndex = sortTypeId
        val selectedSortToggle = mBinding.root.findViewById<ToggleButton>(selectedIndex)
        selectedSortToggle?.isChecked = true
        updateCityToggleText()
        reloadContent()

        // Set up the Toolbar
        val toolbar = mBinding.toolbar
        (activity as AppCompatActivity?)?.setSupportActionBar(toolbar)
        (activity as AppCompatActivity?)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity?)?.supportActionBar?.setDisplayShowTitleEnabled(false)

        // Logs the map click for analytics, then opens the map at the default coordinates for the
        // current metro region. The fallback text is used only for the analytics label; the
        // navigation bundle carries the raw, possibly null, category id.
        mBinding.filterIcon.setOnClickListener {
            val metroRegion = Utils.getMetropolitanCity()
            val sortType: String = getCategoryId() ?: "Category Not Available"
            val screenName = BusinessFragment::class.java.simpleName

            PermissionAnalyticsKt.logMapButtonClick(metroRegion, sortType, screenName)
            // The click already runs on the main thread, so runOnUiThread runs this block
            // immediately.
            activity?.runOnUiThread {
                val metroRegion = Utils.getMetropolitanCity()
                val lat = CityUtils.getDefaultLat()
                val lng = CityUtils.getDefaultLon()
                val sortType = getCategoryId()
                val bundle = bundleOf(
                    "metroLocationTitle" to metroRegion,
                    "latitude" to lat,
                    "longitude" to lng,
                    CATEGORY_ID_KEY to sortType
                )
                findNavController().navigate(R.id.action_businessFragment_to_mitarelMapFragment, bundle, null, null)
            }
        }

        // Start hidden above the screen; onCreateOptionsMenu slides the toolbar in.
        mBinding.toolbar.let {
            // Example: if the action bar height resolves to 168 px, translationY becomes -168,
            // which puts the toolbar fully above its slot. After a restore this is skipped and the
            // toolbar stays in place.
            if (savedInstanceState == null) it.translationY =
                -Utils.getDimenOffset(R.dimen.abc_action_bar_default_height_material).toFloat()
        }

        mBinding.emptyText.let {
            // A non-empty category name replaces the layout's default empty-list text. A null or
            // empty name leaves that text unchanged.
            if (categoryName?.isNotEmpty() == true) {
                it.text = categoryName
            }
        }

        // The new-ad screen always receives CATEGORY_ALL, whatever category this list shows.
        mBinding.addButton.let {
            it.setOnClickListener {
                val metroRegion = Utils.getMetropolitanCity()
                val lat = CityUtils.getDefaultLat()
                val lng = CityUtils.getDefaultLon()
                val sortType = CATEGORY_ALL
                val bundle = bundleOf(
                    "metroLocationTitle" to metroRegion,
                    "latitude" to lat,
                    "longitude" to lng,
                    CATEGORY_ID_KEY to sortType
                )
                findNavController().navigate(R.id.action_businessFragment_to_talteRoNewAd, bundle, null, null)
            }
        }

        if (savedInstanceState == null) {
            shouldAnimateToolbar = true
        }

        val rootView: View = mBinding.root
        val bannerFrameView: FrameLayout = mBinding.banner
        val id: Int = mBinding.banner.id
        loadBanner(rootView, bannerFrameView, id)

        val rv: RecyclerView = mBinding.listView
        rv.layoutManager = LinearLayoutManager(rv.context)
        // The adapter starts with an empty copy of the list. Rows appear only once the adapter's
        // businesses list is filled.
        adapter = BusinessAdapter(this, ArrayList(listOf<Business>()))
        rv.adapter = adapter
        mBinding.emptyImage.setOnClickListener(OpenTalteRoClickListener(this))
        // Data-binding expressions that read LiveData update only when the binding has a lifecycle
        // owner.
        mBinding.lifecycleOwner = this
        mBinding.refreshLayout.setOnRefreshListener(this)
        return mBinding.root
    }

    /**
     * Watches the back-stack entry's saved state for a "businessId" value. Only a
     * FirstVisibleItemIndex with an index of 0 or more scrolls the list; other Parcelables and
     * negative indexes are ignored. The observer is tied to viewLifecycleOwner, so it stops when
     * the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scroll back to the list position handed back under "businessId".
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Parcelable>("businessId")
            ?.observe(viewLifecycleOwner, Observer { parcelable ->
                if (parcelable is FirstVisibleItemIndex) {
                    val index = parcelable.index
                    if (index >= 0) {
                        val manager = mBinding.listView.layoutManager as? LinearLayoutManager
                        manager?.scrollToPositionWithOffset(index, 0)
                    }
                }
            })
        val radioGroup = mBinding.filterGroup
        // Posted rather than run directly, so the GPS toggle is checked after the current message
        // finishes. This selection can replace the one made in onCreateView. If no GPS toggle
        // exists, sortCheckListener matches no child and unchecks every toggle.
        radioGroup.post(CheckFirstSortRunnable(radioGroup))
    }

    /**
     * The pull-to-refresh gesture reloads the content the same way the initial load does.
     */
    override fun onRefresh() {
        reloadContent()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        super.onCreateOptionsMenu(menu, inflater)

        // Slide the toolbar in from above the first time the menu is created.
        if (shouldAnimateToolbar) {
            shouldAnimateToolbar = false
            val toolbarHeight = Utils.getDimenOffset(R.dimen.abc_action_bar_default_height_material)
            view?.let { v ->
                val toolbar: Toolbar = v.findViewById(R.id.toolbar)
                toolbar.translationY = -toolbarHeight.toFloat()
                // A ViewPropertyAnimator starts by itself on the next frame. The toolbar moves to
                // 0 over 300 ms after a 300 ms delay.
                toolbar
                    .animate()
                    .translationY(.0f)
                    .setDuration(300)
                    .setStartDelay(300)
            }
        }
    }

    /**
     * The labels and the sort ids are paired by index. Example: labels [A, B, C] with ids [x, y,
     * z] give three toggles. If either array is empty or their sizes differ, no toggle is added at
     * all.
     */
    private fun addSortButtons(radioGroup: RadioGroup) {
        val res: Resources = resources
        val ctx = radioGroup.context
        val sortStringButtons: Array<String> = res.getStringArray(R.array.business_sorting_radio_buttons)
        val sortStringIdButtons: Array<String> = res.getStringArray(R.array.business_sorting_radio_buttons_string_ids)
        if (sortStringButtons.isNotEmpty() && sortStringButtons.size == sortStringIdButtons.size
        ) {
            for (count in sortStringButtons.indices) {
                val sortString: String = sortStringButtons[count]
                val button = createSortButton(ctx, radioGroup, sortStringIdButtons[count], sortString, getSortButtonId(ctx, sortStringIdButtons[count]))
                if (button != null) radioGroup.addView(button)
            }
        }
    }

    /**
     * Inflates with the parent, so layout params come from the RadioGroup, but with attachToRoot
     * false, so the caller decides whether to add the view. The on, off and current text are all
     * the same label, so toggling never changes the caption.
     */
    private fun createSortButton(
        ctx: Context,
        parent: RadioGroup?,
        sortingId: String,
        sortString: String,
        sortId: Int
    ): View? {

        val inflater = LayoutInflater.from(ctx)
        val sortButton = inflater?.inflate(R.layout.business_sort_type_layout, parent, false) as ToggleButton?
        sortButton?.textOff = sortString
        sortButton?.text = sortString
        sortButton?.textOn = sortString
        // A positive fixed id from getSortButtonId is used when there is one. Otherwise a fresh id
        // from View.generateViewId (always 1 or more) keeps ids unique.
        if (sortId > 0) {
            sortButton?.id = sortId
        } else {
            sortButton?.id = View.generateViewId()
        }
        if (sortButton != null) {
            sortingIdsById[sortButton.id] = sortingId
        }
        return sortButton
    }

    /**
     * Compares case-insensitively against three known sort strings and returns their fixed toggle
     * ids. Those ids let updateCityToggleText and CheckFirstSortRunnable find the toggles. Null or
     * any other string returns 0, which tells createSortButton to generate an id.
     */
    private fun getSortButtonId(
        ctx: Context,
        sortString: String?
    ): Int {
        if (sortString != null) {
            if (sortString.equals(ctx.getString(R.string.gps_string_type), ignoreCase = true)) {
                return R.id.toggle_gsp
            } else if (sortString.equals(ctx.getString(R.string.alphabet_string), ignoreCase = true)) {
                return R.id.toggle_alphabet
            } else if (sortString.equals(ctx.getString(R.string.city_string), ignoreCase = true)) {
                return R.id.toggle_city
            }
        }
        return 0
    }

    /**
     * Keeps the toggles mutually exclusive by hand: the child whose id equals checkedId is checked
     * and every other child is unchecked. The cast holds because every child comes from
     * createSortButton.
     */
    private val sortCheckListener = RadioGroup.OnCheckedChangeListener { group, checkedId ->
        val count = group.childCount
        for (i in 0 until count) {
            val b = group.getChildAt(i) as ToggleButton
            if (b.id == checkedId) {
                b.isChecked = true
                val selectedSortButtonId = b.id
                val args = arguments
                // As at creation, the chosen sort is stored only when SORT_TYPE_KEY already exists
                // in the arguments.
                if (args != null && args.containsKey(SORT_TYPE_KEY)) {
                    args.putInt(SORT_TYPE_KEY, selectedSortButtonId)
                }
            } else b.isChecked = false
        }
        updateCityToggleText()
    }

    /**
     * Does nothing when no city toggle exists, for example when a category's sort types have no
     * city entry.
     */
    fun updateCityToggleText() {
        val cityToggle = mBinding.filterGroup.findViewById<ToggleButton>(R.id.toggle_city)
        cityToggle?.text = Utils.getMetropolitanCity()
    }

    /**
     * Return the unique identifier of the category.
     * @return The id, used to call the server API.
     */
    fun getCategoryId(): String? = if (arguments?.containsKey(CATEGORY_ID_KEY) == true)
        /**
         * Returns null when the key is absent, and then fetchBusinesses sends no request.
         */
        arguments?.getString(CATEGORY_ID_KEY) else null

    /*
    * Return the view id of the selected sort toggle button.
    * */
    val sortTypeId: Int get() = if (arguments?.containsKey(SORT_TYPE_KEY) == true) {
        // getInt returns a primitive, so the fallback applies only when arguments is null.
        arguments?.getInt(SORT_TYPE_KEY) ?: DEFAULT_SORT_INDEX
    } else DEFAULT_SORT_INDEX

    /**
     * Without a category id nothing is requested. Coordinates go out as Double strings, for
     * example 42.5 becomes "42.5". The sort value is derived from the selected toggle's view id,
     * and the language is fixed to "bg".
     */
    private fun fetchBusinesses(lat: Double, lon: Double) {
        // The fallback covers both an unset preference and a null return.
        val metric = Utils.getPreference("units_pref_key", "Мили", requireContext()) ?: "Мили"
        val categoryId = getCategoryId()
        if (categoryId != null) {
            val latitude = lat.toString()
            val longitude = lon.toString()
            val location = CityUtils.getMetropolitanId()
            val sortType = CityUtils.getSortForPostsRequest(sortTypeId)
            val requestLanguageId = "bg"
            getViewModel().fetchBusinesses(location, categoryId, requestLanguageId, sortType, metric, latitude, longitude)
        }
    }

    /**
     * Looks up all row views once per holder. avatar, image_view, business_title and
     * business_subtitle are hard-cast, so both row layouts must contain them or the cast throws.
     * card_view, base_card_id and distance may be missing and stay null.
     */
    class BusinessViewHolder constructor(item: View) : RecyclerView.ViewHolder(item) {

        var rootView: View? = item
        var avatarView: ImageView? = item.findViewById<View>(R.id.avatar) as ImageView
        var placeholderImageView: ImageView? = item.findViewById<View>(R.id.image_view) as ImageView
        var titleView: TextView? = item.findViewById<View>(R.id.business_title) as TextView
        var subtitleView: TextView? = item.findViewById<View>(R.id.business_subtitle) as TextView
        var cardView: CardView? = item.findViewById<View>(R.id.card_view) as? CardView
        var baseCardView: View? = item.findViewById(R.id.base_card_id)
        var distanceView: TextView? = item.findViewById(R.id.distance)

    }

    /**
     * Keeps its own mutable copy of the given list, so later changes to the caller's list do not
     * reach the adapter.
     */
    class BusinessAdapter constructor(
        val fragment: BusinessFragment,
        businesses: List<Business>
    ) : RecyclerView.Adapter<BusinessViewHolder>() {
        var businesses: MutableList<Business> = ArrayList()

        override fun getItemCount(): Int {
            return businesses.size
        }

        /**
         * Example: PremiumType with value 1 gives type 1. Any other value, or a type that is not
         * PremiumType, gives 0.
         */
        override fun getItemViewType(position: Int): Int {
            // Premium businesses of value 1 use their own layout.
            val business = businesses[position]
            val businessType = business.businessType
            if (businessType is PremiumType) {
                if (businessType.value == 1) {
                    return 1
                }
            }
            return 0
        }

        /**
         * Type 1 inflates business_item_layout and type 0 inflates business_basic_layout_item,
         * each attached later by the RecyclerView.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BusinessViewHolder {
            val layout: View
            layout = if (viewType == 1) {
                LayoutInflater.from(parent.context).inflate(R.layout.business_item_layout, parent,
                    false)
            } else {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.business_basic_layout_item, parent, false)
            }
            return BusinessViewHolder(layout)
        }

        /**
         * Holders are recycled, so each branch sets visibility, background and text in both
         * directions. This keeps state from a previous row from showing. Premium rows take their
         * colors from the business; other rows use a white card and the tinted default background.
         */
        override fun onBindViewHolder(holder: BusinessViewHolder, position: Int) {
            val business = businesses[position]
            if (holder.titleView != null) holder.titleView!!.text = business.title
            if (holder.subtitleView != null) holder.subtitleView!!.text = business.subTitle
            var premiumBusinessType = 0
            val businessType = business.businessType
            if (businessType is PremiumType) {
                premiumBusinessType = businessType.value
            }
            // A non-empty logo URL loads into the avatar and hides the placeholder. A missing or
            // empty URL hides the avatar and shows an initials drawable instead.
            if (premiumBusinessType == 1) {
                if (holder.avatarView != null) {
                    holder.avatarView!!.visibility = View.VISIBLE
                    val mLogoImageURL = business.logoUrl
                    if (mLogoImageURL != null && mLogoImageURL.length > 0) {
                        val options: RequestOptions = RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.fb_default_avatar)
                            .error(R.drawable.fb_default_avatar)
                            .priority(Priority.HIGH)
                        Glide.with(fragment)
                            .load(business.logoUrl)
                            .apply(options)
                            .listener(GlideImageListener())
                            .into(holder.avatarView!!)
                        if (holder.placeholderImageView != null) {
                            holder.placeholderImageView!!.visibility = View.INVISIBLE
                        }
                    } else {
                        holder.avatarView!!.visibility = View.INVISIBLE
                        if (holder.placeholderImageView != null) {
                            holder.placeholderImageView!!.visibility = View.VISIBLE
                            holder.placeholderImageView!!.setImageDrawable(
                                fragment.getLogo(
                                    fragment.initials(business.initials,
                                        business.title),
                                    20))
                        }
                    }
                }

                //set the background for the card.
                val cardViewColor = business.cardViewBG
                val elementColor: String? = business.color
                // Color.parseColor throws IllegalArgumentException on an unrecognised format, so
                // cardViewBG and color must be strings such as "#RRGGBB".
                if (cardViewColor != null) {
                    if (holder.cardView != null) {
                        holder.cardView!!.setCardBackgroundColor(Color.parseColor(cardViewColor))
                    }
                }
                if (holder.baseCardView != null) {
                    if (elementColor != null) {
                        val ctx: Context? = holder.baseCardView!!.context
                        if (ctx != null) {
                            val res: Resources = ctx.resources
                            val baseDrawable: Drawable? = res.getDrawable(R.drawable.business_item_bg, null)
                            if (baseDrawable != null) {
                                // MULTIPLY tints the drawable. Example: with #FF0000, white areas
                                // turn red and black areas stay black.
                                baseDrawable.colorFilter = PorterDuffColorFilter(Color.parseColor(elementColor),
                                    PorterDuff.Mode.MULTIPLY)
                            }
                            val baseView = holder.baseCardView
                            if (baseView != null) {
                                baseView.background = baseDrawable
                            }
                        }
                    } else {
                        // With no element color, the base background is the untinted drawable.
                        holder.baseCardView!!.setBackgroundResource(R.drawable.business_item_bg)
                    }
                }
                if (holder.distanceView != null && business.dist != null) {
                    holder.distanceView?.text = formatDistance(business.dist)
                } else {
                    holder.distanceView?.text = ""
                }
            } else {
                if (holder.avatarView != null) {
                    holder.avatarView!!.visibility = View.VISIBLE
                    val mLogoImageURL = business.logoUrl
                    if (mLogoImageURL != null && mLogoImageURL.length > 0) {
                        val options: RequestOptions = RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.fb_default_avatar)
                            .error(R.drawable.fb_default_avatar)
                            .priority(Priority.HIGH)
                        Glide.with(fragment)
                            .load(business.logoUrl)
                            .apply(options)
                            .into(holder.avatarView!!)
                        if (holder.placeholderImageView != null) {
                            holder.placeholderImageView!!.visibility = View.INVISIBLE
                        }
                    } else {
                        holder.avatarView!!.visibility = View.INVISIBLE
                        if (holder.placeholderImageView != null) {
                            holder.placeholderImageView!!.visibility = View.VISIBLE
                            holder.placeholderImageView!!.setImageDrawable(
                                fragment.getLogo(
                                    fragment.initials(business.initials,
                                        business.title),
                                    20))
                        }
                    }
                }

                //set the background for the card.
                holder.cardView?.setCardBackgroundColor(Color.WHITE)
                if (holder.baseCardView != null) {
                    val ctx: Context? = holder.baseCardView!!.context
                    if (ctx != null) {
                        val res: Resources = ctx.resources
                        val baseDrawable: Drawable? = res.getDrawable(R.drawable.business_item_bg, null)
                        if (baseDrawable != null) {
                            // Context.getColor exists only from API 23 (M), so older devices use
                            // the Resources variant.
                            val color = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                res.getColor(R.color.business_layout_bg)
                            } else {
                                ctx.getColor(R.color.business_layout_bg)
                            }
                            baseDrawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY)
                        }
                        val baseView = holder.baseCardView
                        if (baseView != null) {
                            baseView.background = baseDrawable
                        }
                    }
                }
                // The distance text is set only when a distance exists. Otherwise the text is
                // cleared.
                if (holder.distanceView != null && business.dist != null) {
                    holder.distanceView?.text = formatDistance(business.dist)
                } else {
                    holder.distanceView?.text = ""
                }
            }
            // Each rebind stores the row's position in the tag and replaces the click listener
            // with one built for the current business and position.
            holder.rootView?.tag = position
            holder.rootView?.setOnClickListener(
                BusinessClickListener(this,
                    holder,
                    business,
                    position))
        }

        /**
         * Example: calculated 3.14159 with metric "km" gives "3.14 km". String.format uses the
         * default locale, so the decimal separator can be a comma, as in "3,14 km".
         */
        private fun formatDistance(dist: Dist): String {
            val distText = String.format("%.2f", dist.calculated)
            val sb = StringBuilder(distText)
            sb.append(" ")
            sb.append(dist.distMetric)
            return sb.toString()
        }

        /**
         * This block must stay below the businesses property. Kotlin runs initializers in
         * declaration order and rejects use of the property before its initializer.
         */
        init {
            for (business in businesses) {
                this.businesses.add(business)
            }
        }
    }

}
