/*
 * Shows a business's description, a row of gallery thumbnails, its working hours and a list of
 * contact rows (address, phones, emails, website), using the business held by the enclosing
 * BusinessDetailsCollapsingFragment. onCreate takes that business from the parent, and
 * onCreateView then builds the views. It turns each raw field into a TalteRoNavigator item and
 * hands the list to ContactAdapter, which picks a layout for each item type and sends taps to the
 * item's navigate. Thumbnail taps go through GalleryImageClickListener. When the user comes back,
 * sharedElementCallback maps the transition onto the thumbnail whose index is in
 * BusinessImagesActivity._selectedIndex. The callback is set on the activity in onCreateView and
 * cleared in onDestroyView, unless another contact fragment still has a view.
 */
package app.business.contacts

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.transition.TransitionInflater
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.app.SharedElementCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BusinessBaseBinding
import app.log.Logger
import app.taltero.TalteRoNavigator
import app.ads.actions.EmailAction
import app.ads.actions.EmptyItem
import app.ads.actions.LocationItem
import app.ads.actions.PhoneItem
import app.ads.actions.WebsiteItem
import app.ui.Utils
import com.pelvivex.bgvoice.android.mitarel.R
import com.pelvivex.bgvoice.android.mitarel.activities.BusinessImagesActivity
import com.pelvivex.bgvoice.android.mitarel.ui.businesses.detailBusiness.BusinessDetailsCollapsingFragment
import com.pelvivex.data.Business
import com.pelvivex.data.WorkingHour
import com.bumptech.glide.Glide

open class BusinessContactFragment : Fragment() {

    private lateinit var binding: BusinessBaseBinding
    /**
     * Set in onCreate and read throughout onCreateView, so it must be assigned before the view is
     * built.
     */
    lateinit var business: Business


    /**
     * Throws unless the parent fragment is a BusinessDetailsCollapsingFragment with a non-null
     * business, so this fragment cannot be hosted anywhere else.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val parentFragment: Fragment? = parentFragment
        business = if (parentFragment is BusinessDetailsCollapsingFragment) {
            parentFragment.business
        } else {
            null
        } ?: throw IllegalStateException("business item is required")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Registers the exit callback so that returning from the image gallery animates back to
        // the selected thumbnail; onDestroyView undoes this.
        activity?.let {
            ActivityCompat.setExitSharedElementCallback(it, sharedElementCallback)
        }
        sharedElementEnterTransition = TransitionInflater.from(activity)
            .inflateTransition(R.transition.mitarel_image_gallery_transition)
        Logger.logError(this, "onCreateView f")
        binding = BusinessBaseBinding.inflate(
            inflater,
            container,
            false
        )
        binding.run {
            businessDescription.text = business.description
            val list = business.images
            // With no image list the gallery strip is hidden; an empty list instead leaves it
            // visible with no children.
            if (list == null) {
                binding.gallery.visibility = View.GONE
            } else {
                val context = gallery.context
                // Each cell is a quarter of the screen width, with the image 20 px smaller and
                // centred in it, e.g. a 1080 px screen gives 270 px cells holding 250 px images.
                val size: Int = app.ui.Utils.instance.screenWidth / 4
                list.forEachIndexed { index, url ->
                    val linearLayout = LinearLayout(context)
                    val layoutParsams = RecyclerView.LayoutParams(size, size)
                    linearLayout.layoutParams = layoutParsams
                    linearLayout.gravity = Gravity.CENTER
                    val imageView = ImageView(context)
                    val smallSize = size - 20
                    val viewParams = RecyclerView.LayoutParams(smallSize, smallSize)
                    imageView.layoutParams = viewParams
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    Glide.with(this@BusinessContactFragment).load(url).into(imageView)
                    linearLayout.addView(imageView)
                    // The tag holds the image's position in business.images;
                    // GalleryImageClickListener reads it back as the index to open.
                    imageView.tag = index
                    imageView.setOnClickListener(GalleryImageClickListener(this@BusinessContactFragment))
                    gallery.addView(linearLayout)
                }
            }
            // Builds the contact rows in a fixed order (address, phones, emails, website, then the
            // trailing EmptyItem), and the adapter shows them in that order.
            businessBody.run {
                this.layoutManager = LinearLayoutManager(context)
                val linkedList: ArrayList<TalteRoNavigator> = ArrayList()
                var location: String? = null
                val context = context
                // Adds at most one address row: the full address string when an address is
                // present, otherwise the "not available" template; addressType falls back to
                // "Address".
                business.location?.let {
                    var address = it.address
                    if (address == null || address.isEmpty()) {
                        address = null
                    }
                    location = if (address != null && address.isNotEmpty()) {
                        String.format(
                            context.getString(R.string.bg_link_address_string),
                            address,
                            "${it.cityName} ${it.state} ${it.zipCode}",
                            it.addressType ?: "Address"
                        )
                    } else {
                        String.format(
                            context.getString(R.string.bg_link_address_not_available_string),
                            "Address for this businness not avialble",
                            it.addressType ?: "Address"
                        )
                    }
                    if (location != null && location.toString().isNotEmpty()) {
                        linkedList.add(LocationItem(it, location.toString()))
                    }
                }
                // Each phone entry is a comma-separated string, e.g. "555,556" gives a row whose
                // text comes from formatPhoneNumbers over both parts and whose dial value is
                // "555". The shared location variable is simply reused here for the row text.
                business.phoneNumbers?.forEach { item ->
                    var phoneItems: Array<String> =
                        item.split(",".toRegex()).toTypedArray()
                    if (phoneItems.isNotEmpty()) {
                        location = Utils.instance.formatPhoneNumbers(phoneItems)
                        location?.let {
                            linkedList.add(PhoneItem(it, phoneItems[0]))
                        }
                    }
                }
                business.emails?.forEach { pairItem ->
                    location = if (pairItem != null && pairItem.isNotEmpty()) {
                        val items: Array<String> = pairItem.split(",".toRegex()).toTypedArray()
                        if (items.isNotEmpty()) {
                            val title: String =
                                if (items.size > 1) items[1] else "Work"
                            String.format(context.getString(R.string.bg_link_email_string), items[0], title)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    location?.let {
                        linkedList.add(EmailAction(it, pairItem))
                    }
                }
                // Only the first comma-separated website appears in the row text, but WebsiteItem
                // receives the whole original string.
                val item = business.website
                if (item != null && item.isNotEmpty()) {
                    val websites: Array<String> = item.split(",".toRegex()).toTypedArray()
                    location = if (websites.isNotEmpty()) {
                        String.format(context.getString(R.string.bg_link_website_string), websites[0])
                    } else {
                        null
                    }
                    location?.let {
                        linkedList.add(WebsiteItem(it, item))
                    }
                }

                // Working hours live in a separate view from the contact list: they are shown with
                // their own WorkingHourAdapter when the list is non-empty and hidden otherwise.
                val workingHours=business.workingHours
                if(workingHours!=null&&workingHours.size>0)
                {
                    binding.calendarWorkingHours.apply {
                        visibility=View.VISIBLE
                        val days=findViewById<RecyclerView>(R.id.days)
                        days.layoutManager=LinearLayoutManager(this.context)
                        days.adapter=WorkingHourAdapter(workingHours)
                    }
                }
                else
                {
                    binding.calendarWorkingHours.visibility=View.GONE
                }
                // EmptyItem is always the last row, rendered with mitarel_empty_layout as view type
                // 5.
                linkedList.add(EmptyItem())
                // ContactAdapter keeps this fragment so its click handlers can call
                // requireActivity when a row is tapped.
                adapter = ContactAdapter(this@BusinessContactFragment, linkedList)
            }
        }
        return binding.root
    }

    /**
     * Lets subclasses reach the private binding once onCreateView has run; calling it earlier
     * fails because the lateinit field is still unset.
     */
    fun getBinding(): BusinessBaseBinding {
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentFragment
        Logger.logError(this, "onViewCreated f")
    }

    /**
     * Clears the activity's exit callback only when no other BusinessContactFragment in the same
     * manager still has a view. Otherwise a sibling's newly registered callback would be wiped.
     */
    override fun onDestroyView() {
        // A contact fragment that replaced this one has already set its own callback.
        val replaced = parentFragmentManager.fragments.any { it !== this && it is BusinessContactFragment && it.view != null }
        if (!replaced) {
            activity?.let {
                ActivityCompat.setExitSharedElementCallback(it, null)
            }
        }
        super.onDestroyView()
    }

    companion object {
        /**
         * Not read anywhere in these files.
         */
        val defaultIndex = 0
    }

    /**
     * Maps each TalteRoNavigator to a row layout and forwards taps to that item's navigate with
     * the host activity.
     */
    class ContactAdapter(
        private val fragment: BusinessContactFragment, val contacts: List<TalteRoNavigator>,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Rows whose item has a null categoryName are left unbound: no text, no tag and no click
         * handlers. Bound views carry their adapter position as a tag, which the click listeners
         * use to look up contacts[tag].
         */
        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder, position: Int,
        ) {
            val viewHolder: ContactViewHolder = holder as ContactViewHolder
            val contact = contacts[position]
            contact.categoryName?.let { title ->
                viewHolder.contactText?.let {
                    it.tag = position
                }
                viewHolder.contactText?.let { mtextTv ->
                    mtextTv.text =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                            title,
                            Html.FROM_HTML_MODE_LEGACY
                        ) else Html.fromHtml(title)
                    (viewHolder.contactText)?.setOnClickListener { v: View ->
                        val item = v.tag
                        if (item is Int) {
                            contacts[item].navigate(fragment.requireActivity())
                        }
                    }
                }
                viewHolder.itemView.let {
                    it.tag = position
                }
                viewHolder.itemView.setOnClickListener { view ->
                    view.tag.let {
                        if (it is Int) {
                            contacts[it].navigate(fragment.requireActivity())
                        }
                    }
                }
                // For phone rows the call button gets the position tag and a navigate listener.
                // This replaces the ContactTagClickListener set in ContactViewHolder's init.
                if (contact is PhoneItem) {
                    viewHolder.itemView.findViewById<View>(R.id.naberi)?.let {
                        it.tag = position
                        it.setOnClickListener { v ->
                            v.tag.let {
                                if (it is Int) {
                                    contacts[it].navigate(fragment.requireActivity())
                                }
                            }
                        }
                    }
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int,
        ): RecyclerView.ViewHolder {
            // View types 2 to 5 pick the phone, email, website and empty layouts. Type 1 and
            // anything else use address_layout.
            val layoutId = if (viewType == 2) {
                R.layout.phone_layout
            } else if (viewType == 3) R.layout.email_layout else if (viewType == 4) R.layout.website_layout else if (viewType == 5) R.layout.mitarel_empty_layout else R.layout.address_layout
            var item = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            return ContactViewHolder(fragment, item, viewType)
        }

        override fun getItemCount(): Int {
            return contacts.size
        }

        /**
         * The ordering matters only for distinct subclasses. An item matching none of them gets
         * RecyclerView's default type 0, which onCreateViewHolder renders with address_layout.
         */
        override fun getItemViewType(position: Int): Int {
            val item = contacts[position]
            return if (item is LocationItem) {
                1
            } else if (item is PhoneItem) {
                2
            } else if (item is EmailAction) {
                3
            } else if (item is WebsiteItem) {
                4
            } else if (item is EmptyItem) {
                5
            } else super.getItemViewType(position)
        }
    }

    /**
     * contactText is null for layouts that have no contact_string view, such as the empty row, so
     * every use of it is null-guarded.
     */
    private class ContactViewHolder(
        frgm: BusinessContactFragment, itemView: View, viewType: Int,
    ) : RecyclerView.ViewHolder(itemView) {
        var contactText: TextView? = itemView.findViewById(R.id.contact_string)

        /**
         * Only phone layouts (type 2) get a listener on the naberi view at creation.
         */
        init {
            if (viewType == 2) itemView.findViewById<View>(R.id.naberi)
                ?.apply {
                    setOnClickListener(ContactTagClickListener(frgm))
                }
        }

        /**
         * Acts only when the tapped view's tag is a String. It splits the tag on commas and posts
         * a PhoneDialer with those parts to the UI thread.
         */
        class ContactTagClickListener(private val fragment: BusinessContactFragment)
            : View.OnClickListener {
            override fun onClick(view: View) {
                view.tag.let {
                    if (it is String) {
                        val items = it.split(",".toRegex()).toTypedArray()
                        val activity: Activity? = fragment.activity
                        activity?.runOnUiThread(PhoneDialer(fragment, items))
                    }
                }
            }
        }

    }

    /**
     * Binds one row per WorkingHour, showing the localized day and either its combined hours or
     * its status message.
     */
    class WorkingHourAdapter(private val workingHours: List<WorkingHour>)
        : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.working_hour_item, parent, false)
            return WorkingHourViewHolder(view)
        }

        override fun getItemCount(): Int {
            return workingHours.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewholder=holder as WorkingHourViewHolder
            val workingHour= workingHours[position]
            // Entries with a null day leave the row's texts as they were inflated or last bound.
            workingHour.day?.let { day->
                day.localized?.let {
                    viewholder.dayText?.text=day.localized
                }
                // When status() is true the row shows combinedHourString; otherwise it shows
                // statusMessage instead of times.
                if(workingHour.status())
                {
                    viewholder.timeText?.text=workingHour.combinedHourString()
                }
                else
                {
                    viewholder.timeText?.text=workingHour.statusMessage
                }
            }
        }
    }

    /**
     * Both text fields stay null if the layout lacks the view or the view is not a TextView;
     * binding then skips them.
     */
    class WorkingHourViewHolder(itemView:View):RecyclerView.ViewHolder(itemView)
    {
        var dayText:TextView?=null
        var timeText:TextView?=null
        init {
            dayText=itemView.findViewById<View>(R.id.day_tv) as? TextView
            timeText=itemView.findViewById<View>(R.id.time_tv) as? TextView
        }

    }

    // maps the returning shared element to the gallery image that was last selected
    val sharedElementCallback = object : SharedElementCallback() {
        // Swaps the first shared-element name's target for the gallery cell at _selectedIndex,
        // when that index is inside the gallery's children. E.g. index 2 with 5 cells maps child
        // 2.
        override fun onMapSharedElements(
            names: MutableList<String>,
            sharedElements: MutableMap<String, View>,
        ) {
            if (BusinessImagesActivity._selectedIndex >= 0) {
                binding.gallery?.let { gallery ->
                    if (gallery.childCount > BusinessImagesActivity._selectedIndex) {
                        sharedElements.put(names.get(0), gallery.getChildAt(BusinessImagesActivity._selectedIndex))
                    }
                }
                // Resets the index to -1 after one use, so later transitions keep the default
                // mapping until a new image is selected.
                BusinessImagesActivity._selectedIndex = -1
            }
        }
    }


}
