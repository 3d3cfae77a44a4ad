/*
 * Shows one page of categories as a vertical staggered grid of image tiles with titles. The
 * fragment's arguments supply the category list and, optionally, a column count. getSpanCount
 * reads that count, falls back to an integer resource, and feeds both the grid layout manager and
 * the adapter's tile-size math. The adapter is built in onCreateView, and its init copies the
 * argument list into the fragment's categories field before reading it, so arguments must be set
 * before the view is created. Each bound tile loads its image through Glide, either from a remote
 * URL or from a bundled icon chosen by name, while the card holding the grid rises in elevation
 * after a delay set by a resource.
 */
package app.mitarel.home.binding

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import app.databinding.CardRecyclerBinding
import app.support.CityUtils
import app.ui.Utils

import com.pelvivex.bgvoice.android.mitarel.R
import com.pelvivex.data.BG_LinkCategory

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions

class CategoryListFragment : Fragment() {

    /**
     * Holds the tile's image frame, title and root view, looked up once per inflated item.
     */
    class CategoryViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var categoryImage: ImageView = v.findViewById(R.id.category_frame)
        var categoryTitle: TextView = v.findViewById(R.id.category_title)
        var rootView: View = v
    }

    /**
     * Binds the fragment's categories to fixed-size tiles; the sizes are computed once in init
     * from screen width, home content height and the span count, so a change of span or screen
     * needs a new adapter.
     */
    class CategoryAdapter(@JvmField val fragment: CategoryListFragment) :  RecyclerView.Adapter<CategoryViewHolder>() {
        /**
         * Null when the fragment has no list; getItemCount then reports 0 and binding returns
         * early.
         */
        private val categories : List<BG_LinkCategory>?
        private val itemWidth: Int
        private val itemHeight: Int
        /**
         * Highest position bound so far; -1 before any bind.
         */
        private var lastAnimatedPosition = -1
        /**
         * Becomes true the first time animateHolder runs for the holder at lastAnimatedPosition,
         * and stays true.
         */
        private var animated = false

        init {
            val utils = Utils.instance
            // Usable width is the screen width less the pager padding on both sides.
            val contextWidth = utils.screenWidth - utils.getDimenOffset(R.dimen.viewpager_padding_width)*2
            // Usable height is the home content height less the doubled card elevation on both
            // sides.
            val viewHeight = CityUtils.getHomeContentHeight(fragment.context) - utils.getDimenOffset(R.dimen.category_car_elevation_double)*2
            // The smaller side bounds the square the grid must fit in; for example, width 1000 and
            // height 800 give 800.
            val viewWidth = minOf(contextWidth, viewHeight)

            fragment.arguments?.let {
                // Only a bundle carrying the item key overwrites the fragment's list; otherwise
                // whatever list the fragment already holds is kept.
                if(it.containsKey("home_category_item_key"))
                    fragment.categories = it.getParcelableArrayList("home_category_item_key")
            }
            categories = fragment.categories
            // Tile width is the screen width minus the padding twice on each side and the
            // elevation on each side, split across the spans; for example, screen 1080, padding
            // 20, elevation 10 and span 3 give (1080-40-20-40)/3 = 326.
            itemWidth = (utils.screenWidth - utils.getDimenOffset(R.dimen.viewpager_padding_width)*2 - utils.getDimenOffset(R.dimen.category_car_elevation_double)*2 - utils.getDimenOffset(R.dimen.viewpager_padding_width)*2)/fragment.getSpanCount()
            // Tile height is the width, capped by the square side less padding and split across
            // the spans; continuing the example with viewWidth 800, (800-40)/3 = 253, so tiles are
            // 326 wide and 253 tall.
            itemHeight = minOf(itemWidth, (viewWidth - utils.getDimenOffset(R.dimen.viewpager_padding_width)*2)/fragment.getSpanCount())
        }

        /**
         * Pops the tile image in from zero scale, with a delay that grows by 30 ms per adapter
         * position after a 600 ms base, so tiles appear in order; position 4 starts at 720 ms and
         * runs for 400 ms.
         */
        fun animateHolder(holder: CategoryViewHolder){

            if(!animated && lastAnimatedPosition == holder.adapterPosition)
                animated = true

            val animInterval = 30
            val startDelay = 600 + holder.adapterPosition*animInterval

            holder.categoryImage.visibility = View.VISIBLE
            holder.categoryImage.scaleY = 0.0f
            holder.categoryImage.scaleX = 0.0f
            holder.categoryImage.animate().scaleY(1.0f).scaleX(1.0f).setDuration(400L)
                    .setInterpolator(DECELERATE_INTERPOLATOR)
                    .setStartDelay(startDelay.toLong()).start()
        }

        /**
         * Chooses an image source and load listener, then sets the title text, colours, transition
         * name and visibility and the background from the category, and records the highest bound
         * position.
         */
        override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
            // A null list or a null element leaves the holder as it was.
            val category = categories?.get(position) ?: return

            // Only strings starting with http count as remote; everything else, including icon
            // names, goes to the bundled-icon branch.
            val request  = if(category.imageUrl?.startsWith("http") == true) category.imageUrl else null
            val productFormat =
                    CityUtils.ISO_DATE_FORMAT

            val reqBuilder: RequestBuilder<Drawable>
            val loadListener: RequestListener<Drawable>
            // In the remote branch, placeholder and error both fall back to the default category
            // icon, and the image is decoded at itemWidth square and center-cropped.
            if(request != null && request.isNotEmpty()) {
                reqBuilder = Glide.with(fragment).load(request)
                        .apply(RequestOptions().placeholder(R.mipmap.bg_link_default_category)
                                .centerCrop()
                                .error(R.mipmap.bg_link_default_category)
                                .override(itemWidth, itemWidth))
                // The listener receives this adapter and the holder, and is cast to the Drawable
                // listener type that listener() takes.
                loadListener = CategoryImageLoadListener(this, holder) as RequestListener<Drawable>

            } else {

                // Matches the image string case-insensitively against known names, so "Doctors"
                // picks doctors_icons; an unknown name or a null imageUrl gives the default
                // category icon.
                val drawableId = if(category.imageUrl != null) when {
                    "doctors".equals(category.imageUrl, ignoreCase = true) -> R.mipmap.doctors_icons
                    "dentists".equals(category.imageUrl, ignoreCase = true) -> R.mipmap.dentists_icons
                    "pharmacy".equals(category.imageUrl, ignoreCase = true) -> R.mipmap.pharmacy_icons
                    "attorneys".equals(category.imageUrl, ignoreCase = true) -> R.mipmap.attorneys_icons
                    "real_estate".equals(category.imageUrl, ignoreCase = true) -> R.mipmap.real_estate_icons
                    "beauty_salons".equals(category.imageUrl, ignoreCase = true) -> R.mipmap.beauty_salons_icons
                    "transport".equals(category.imageUrl, ignoreCase = true) -> R.mipmap.transport_icons
                    "insurances".equals(category.imageUrl, ignoreCase = true) -> R.mipmap.insurances_icons
                    "restaurants".equals(category.imageUrl, ignoreCase = true) -> R.mipmap.restaurants_icons
                    "services".equals(category.imageUrl, ignoreCase = true) -> R.mipmap.services_icons
                    "shops".equals(category.imageUrl, ignoreCase = true) -> R.mipmap.shops_icons
                    "culture_education".equals(category.imageUrl, ignoreCase = true) -> R.mipmap.culture_education_icons
                    "local_and_regional".equals(category.imageUrl, ignoreCase = true) -> R.mipmap.local_and_regional_icon
                    "ort".equals(category.imageUrl, ignoreCase = true) -> R.mipmap.ort_icons
                    "teams".equals(category.imageUrl, ignoreCase = true) -> R.mipmap.teams_icon
                    "leasing".equals(category.imageUrl, ignoreCase = true) -> R.mipmap.leasing_icon
                    "auto_transport".equals(category.imageUrl, ignoreCase = true) -> R.mipmap.auto_transport

                    "flat_bed_and_step_deck".equals(category.imageUrl, ignoreCase = true) -> R.mipmap.flat_bed_step_deck
                    "institutions".equals(category.imageUrl, ignoreCase = true) -> R.mipmap.institutions_icon
                    "schools".equals(category.imageUrl, ignoreCase = true) -> R.mipmap.schools_icons
                    "kindergarten".equals(category.imageUrl, ignoreCase = true) -> R.mipmap.daycare_icons
                    "sport".equals(category.imageUrl, ignoreCase = true) -> R.mipmap.sport_icon
                    "art".equals(category.imageUrl, ignoreCase = true) -> R.mipmap.art_icons
                    "mechanic_shop".equals(category.imageUrl, ignoreCase = true) -> R.mipmap.auto_shops_icon
                    "taxi_and_limo_services".equals(category.imageUrl, ignoreCase = true) -> R.mipmap.taxi_and_limo_services_icon
                    "truck_dealers".equals(category.imageUrl, ignoreCase = true) -> R.mipmap.truck_dealers_icons
                    "travel_agencies".equals(category.imageUrl, ignoreCase = true) -> R.mipmap.travel_agencies_icons
                    "translators".equals(category.imageUrl, ignoreCase = true) -> R.mipmap.translators_icon
                    "finances".equals(category.imageUrl, ignoreCase = true) -> R.mipmap.finances_icon
                    "clinics".equals(category.imageUrl, ignoreCase = true) -> R.mipmap.clinics_icons
                    "advertisement".equals(category.imageUrl, ignoreCase = true) -> R.mipmap.advertisement_icon
                    "products".equals(category.imageUrl, ignoreCase = true) -> R.mipmap.products_icon


                    "events".equals(category.imageUrl, ignoreCase = true) -> R.mipmap.events_icons
                    else -> R.mipmap.bg_link_default_category
                } else R.mipmap.bg_link_default_category
                // The local branch loads a resource id with the same placeholder, error and size
                // as the remote branch.
                reqBuilder = Glide.with(fragment).load(drawableId)
                        .apply(RequestOptions().placeholder(R.mipmap.bg_link_default_category)
                                .error(R.mipmap.bg_link_default_category)
                                .override(itemWidth, itemWidth))
                        .centerCrop()
                loadListener = CategoryThumbLoadListener(this, holder) as RequestListener<Drawable>

            }

            // Both branches meet here, so the listener and target are attached in one place.
            reqBuilder
                    .listener(loadListener)
                    .into(holder.categoryImage)
            // The tag is replaced on every rebind, so it always holds the category now shown at
            // this position.
            holder.categoryImage.tag = category
            holder.categoryImage.setOnClickListener(CategoryClickListener(this, holder))
            holder.categoryTitle.text = category.name
            holder.categoryTitle.setTextColor(category.colorInteger)
            holder.categoryTitle.setTextColor(category.categoryFonBG)
            // The category id as transition name gives each title its own shared-element name as
            // long as ids differ.
            holder.categoryTitle.transitionName = category.idS
            holder.categoryTitle.visibility = if (category.showCategoryTitle()) View.VISIBLE else View.INVISIBLE
            holder.rootView.setBackgroundColor(category.categoryBG)
            // lastAnimatedPosition only grows, so scrolling back up leaves it at the furthest
            // position reached.
            if(lastAnimatedPosition < position) {
                lastAnimatedPosition = position
            }
        }

        /**
         * Gives every item the precomputed size within a single span; the cast requires the parent
         * to use a StaggeredGridLayoutManager, which onCreateView installs.
         */
        override fun onCreateViewHolder(parent: ViewGroup, i: Int): CategoryViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.category_item, parent, false)
            val params = view.layoutParams as StaggeredGridLayoutManager.LayoutParams

            params.height = itemHeight
            params.width = itemWidth
            params.isFullSpan = false
            view.layoutParams = params

            //Frame params for glide receiver
            view.findViewById<View>(R.id.category_frame)?.let {
                // The image frame is a square on the shorter tile side, so a 326 by 253 tile gets
                // a 253 frame that fits inside it.
                val size = minOf(itemWidth, itemHeight)

                it.layoutParams.width = size
                it.layoutParams.height = size
            }
            return CategoryViewHolder(view)
        }

        override fun getItemCount() = categories?.size ?: 0

    }

    companion object {
        /**
         * One interpolator is shared by every tile animation.
         */
        private val DECELERATE_INTERPOLATOR: Interpolator = DecelerateInterpolator()
        private val EMPTY_INSTANCE: CategoryListFragment? = null

    }

    /**
     * Set in onCreateView; reading it earlier throws.
     */
    lateinit var mBinding: CardRecyclerBinding
    private lateinit var adapter: CategoryAdapter
    /**
     * Filled by the adapter's init from the arguments; null until then.
     */
    private var categories: List<BG_LinkCategory>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = CardRecyclerBinding.inflate(
                LayoutInflater.from(context),
                container,
                false)
        mBinding.apply {
            // The span comes from getSpanCount, the same value the adapter divides tile width by,
            // so columns and tile sizes agree.
            recyclerView.layoutManager = StaggeredGridLayoutManager(getSpanCount(), StaggeredGridLayoutManager.VERTICAL)
            // The adapter's init reads arguments and resources, so it is created only here, with
            // the fragment attached.
            adapter = CategoryAdapter(this@CategoryListFragment)
            recyclerView.adapter = adapter
        }
        // Raises the card's translationZ from 0 to the card elevation with an overshoot, after a
        // delay read from resources.
        mBinding.categoryCard.apply {
            val duration = this@CategoryListFragment.resources.getInteger(R.integer.category_viewpager_animation_elevation_duration).toLong()
            val startDelay = this@CategoryListFragment.resources.getInteger(R.integer.category_viewpager_animation_delay).toLong()
            val elev = this@CategoryListFragment.resources.getDimensionPixelOffset(R.dimen.category_card_elevation).toFloat()
            val set = AnimatorSet()
            val elevation = ObjectAnimator.ofFloat(this, View.TRANSLATION_Z, 0.0f, elev)
            elevation.interpolator = OvershootInterpolator()

            elevation.setDuration(duration)
            elevation.startDelay = startDelay

            // The set holds only this animator, so playing it sequentially just starts it.
            set.playSequentially(elevation)
            set.start()
        }

        return mBinding.root
    }

    /**
     * Returns the column count from the arguments when the row key is present, and the row-count
     * resource otherwise; arguments holding 4 give 4 whatever the resource says. Reading resources
     * needs the fragment attached.
     */
    fun getSpanCount(): Int = resources.getInteger(R.integer.category_recycler_view_row_count).let {
            arguments?.let { b ->
                if(b.containsKey("category_row_key"))
                    b.getInt("category_row_key")
                else it
            } ?: it
        }

}
