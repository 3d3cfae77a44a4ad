/*
 * Shows the contact details of one CategoryCityAd in a scrolling list. onCreateView takes the ad
 * from the fragment arguments, or from the first ad of a parent
 * DetailTalvaTecViewPagerWrapperFragment. It turns the ad's zip code, phone numbers and email into
 * TalteRoNavigator items and hands them to ContactAdapter. ContactAdapter picks a row layout from
 * each item's class, renders the item's text as HTML and attaches ItemClickListener instances;
 * ListViewHolder also wires a dial button on phone rows. Pressing back stores the ad id on the
 * previous back stack entry under "talvaTecId" before popping.
 */
package app.ads.detail.viewpager

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvivex.bgvoice.android.mitarel.R
import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.detailAds.DetailTalvaTecViewPagerWrapperFragment
import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.detailAds.viewModel.DetailTalvaTecContactViewModel
import com.pelvivex.data.CategoryCityAd
import app.ads.actions.EmailItem
import app.ads.actions.EmptyItem
import app.ads.actions.EmailAction
import app.ads.actions.LocationItem
import app.ads.actions.PhoneItem
import app.ads.actions.WebsiteItem
import app.ads.actions.ZipCodeAction
import app.databinding.DetailTalvaTecContactBaseBinding
import app.taltero.TalteRoNavigator
import app.ui.Utils
import app.ui.base.viewmodel.BaseViewModel

class DetailTalvaTecContactFragment : ActivityInjectedFragment<DetailTalvaTecContactViewModel>() {
    private val contactViewModel: DetailTalvaTecContactViewModel by viewModels()
    private lateinit var binding: DetailTalvaTecContactBaseBinding
    /**
     * Set in onCreateView; stays null when neither the arguments nor the wrapper provide an ad,
     * and then the contact list gets no adapter.
     */
    private var ad: CategoryCityAd? = null

    override fun getViewModel(): BaseViewModel =
        contactViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<DetailTalvaTecContactBaseBinding>(inflater, R.layout.mitarel_small_ad_details_contact_layout, container, false)
        binding.setViewModel(contactViewModel)
        this.binding = binding
        setHasOptionsMenu(true)

        val bundle = arguments
        // A missing bundle or a missing "category_city_ad" key both leave the ad null rather than
        // failing.
        ad = if (bundle != null && bundle.containsKey("category_city_ad")) {
            bundle.getParcelable("category_city_ad")
        } else {
            null
        }

        // When hosted in the view pager, the wrapper's first ad takes precedence over the arguments
        val parentFragment = parentFragment
        // The override runs even when adItems is null, so a null list clears an ad that came from
        // the arguments.
        if (parentFragment is DetailTalvaTecViewPagerWrapperFragment) {
            val data = parentFragment.adItems
            ad = data?.get(0)
        }
        // The local copy of the mutable property lets Kotlin smart-cast it to non-null for the
        // rest of the method; the back-press callback also captures this copy.
        val ad = ad
        if (ad != null) {
            binding.titleView.text = ad.advertContent
            with(binding.contactList) {
                layoutManager = LinearLayoutManager(context)
                val items = mutableListOf<TalteRoNavigator?>()
                val zip = ad?.zip
                // Only a non-empty zip code produces a ZipCodeAction row, so an empty string adds
                // nothing.
                zip?.run {
                    if (length > 0) {
                        val locationItem = ZipCodeAction(toString())
                        items.add(locationItem)
                    }
                }
                val phones = ad?.phone?.split(",")?.toTypedArray()
                // split always returns at least one element, so this holds whenever phone is
                // non-null; an empty phone string yields one empty entry.
                if (phones?.isNotEmpty() == true) {
                    // The formatted result is the row's first argument and the raw first number
                    // its second; for "123,456" the second argument is "123".
                    Utils.formatPhoneNumbers(phones)?.let { unformattedPhone ->
                        items.add(
                            PhoneItem(unformattedPhone, phones[0])
                        )
                    }
                }

                val email = ad?.email
                val packageName = ad?.id
                // An email row needs both the email and the ad id; if either is null, no email row
                // is added.
                if (email != null && packageName != null) {
                    val emailItem = EmailItem(email, packageName)
                    items.add(emailItem)
                }

                val adapter = ContactAdapter(this@DetailTalvaTecContactFragment, items)
                this.adapter = adapter
            }

        }
        // The callback is bound to the view lifecycle, so it is removed when the view is
        // destroyed. If there is no previous back stack entry, nothing is saved but the pop still
        // happens.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().previousBackStackEntry?.savedStateHandle?.set("talvaTecId", ad?.id)
                    findNavController().popBackStack()
                }
            })
        return binding.root

    }

    class ContactAdapter (val fragment: DetailTalvaTecContactFragment, val items: List<TalteRoNavigator?>?) : RecyclerView.Adapter<ListViewHolder>() {

        // Gets the number of contact items in the list
        override fun getItemCount(): Int {
            return items?.size ?: 0
        }

        // Inflates the item views
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
            // Type 5 shares the empty layout with EMPTY_STATE, and unknown types fall back to the
            // zipcode layout.
            val layout = when(viewType) {
                PHONE -> R.layout.phone_layout
                EMAIL -> R.layout.small_ads_and_email_layout
                WEBSITE -> R.layout.website_layout
                5, EMPTY_STATE -> R.layout.mitarel_empty_layout
                ZIPCODE -> R.layout.zipcode_layout
                else -> R.layout.zipcode_layout
            }
            val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
            return ListViewHolder(fragment, view, viewType)
        }

        // Binds each contact item to a view
        override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
            items?.get(position)?.let {
                val text = it.getCategoryName()
                // When an item has no category name, the holder is returned unchanged, so a
                // recycled view keeps the text and listeners from its last bind.
                if (text == null) {
                    return
                }
                holder.contactText?.let { textView ->
                    textView.tag = position
                    textView.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.pelvivex_black))
                    val cachedWidth = Utils.cachedWidth
                    // Html.fromHtml with flags exists from API 24 (N) onward; older devices use
                    // the deprecated single-argument form.
                    if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        textView.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        @Suppress("DEPRECATION")
                        textView.text = Html.fromHtml(text)
                    }
                    textView.setOnClickListener(ItemClickListener(0, this))
                }
                // The adapter position is stored as a tag on the text view, the row and the call
                // button, so ItemClickListener can look up the clicked item from the view.
                holder.itemView.tag = position
                holder.itemView.setOnClickListener(ItemClickListener(1, this))
                // For phone rows, this replaces the dial listener set in ListViewHolder, and the
                // call button's tag becomes an Int position instead of a String.
                if (it is PhoneItem) {
                    val callButton = holder.itemView.findViewById<View?>(R.id.naberi)
                    callButton?.run {
                        tag = position
                        setOnClickListener(ItemClickListener(2, this@ContactAdapter))
                    }
                }
            }
        }

        override fun getItemViewType(position: Int): Int {
            val item = items?.get(position)
            return when {
                item is LocationItem -> {
                    ZIPCODE
                }
                item is PhoneItem -> {
                    PHONE
                }
                item is EmailItem -> {
                    EMAIL
                }
                item is WebsiteItem -> {
                    WEBSITE
                }
                item is EmptyItem -> {
                    EMPTY_STATE
                }
                else -> {
                    // An item of any other class, including null, gets the default type 0, which
                    // onCreateViewHolder maps to the zipcode layout.
                    super.getItemViewType(position)
                }
            }
        }
    }

    /**
     * The holder keeps a reference to the fragment so its dial button can reach the hosting
     * activity.
     */
    class ListViewHolder(frgm: DetailTalvaTecContactFragment, itemView: View, viewType: Int) : RecyclerView.ViewHolder(itemView) {
        var contactText : TextView? = null
        init {
            // Every row layout needs a view with id contact_string, because the non-null cast to
            // TextView throws if the view is missing.
            contactText = itemView.findViewById<View>(R.id.contact_string) as TextView

            if (viewType == PHONE) {
                itemView.findViewById<View?>(R.id.naberi)?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val tag = v.tag
                        // Only a String tag is dialled; it is split on commas, and the
                        // DialRunnable is posted only while the activity is not finishing.
                        if (tag is String) {
                            val tel = tag.split(",").toTypedArray()
                            val activity = frgm.activity
                            activity?.run {
                                if (!isFinishing) {
                                    runOnUiThread(DialRunnable(frgm, tel))
                                    return
                                }
                            }
                        }
                    }
                })
            }
        }

    }

    /**
     * These are the RecyclerView view types returned by getItemViewType and mapped to layouts in
     * onCreateViewHolder.
     */
    companion object {
        const val ZIPCODE = 1
        const val PHONE = 2
        const val EMAIL = 3
        const val WEBSITE = 4
        const val EMPTY_STATE = 6
    }

}
