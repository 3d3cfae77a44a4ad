/*
 * Builds the new ad form from a data-bound layout and routes its events into the view model. A
 * picked edition day goes through onDateSet, and a picked picture is copied into the cache before
 * onPictureChosen. The fragment observes the form lists to rebuild the three spinners and the
 * error values to put messages under fields or in toasts. It observes newAdData to move on to the
 * confirmation screen with the accepted ad. Each new value of talteRoInit replaces the spinner
 * adapters, so the form binding is invalidated after every one.
 */
package com.pelvivex.bgvoice.android.mitarel.ui.talteRo.newAd

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import app.databinding.SubmitNewAdBaseBinding
import app.log.Logger
import app.talvatec.newad.BaseInjectFragment
import app.talvatec.newad.DatePickerClickListener
import com.google.android.material.textfield.TextInputLayout
import com.pelvivex.bgvoice.android.mitarel.R
import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.newAd.viewModel.MitaRelSubmitNewAdViewModel
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.io.File
import java.io.IOException

/**
 * The new small ad screen: the form (category, city, title, text, contacts, zip and price, ad
 * type, the editions it appears in and a picture), sent to the server, then the confirmation.
 */
class MitaRelSubmitNewAd : BaseInjectFragment<MitaRelSubmitNewAdViewModel>(), DatePickerDialog.OnDateSetListener {

    /** The edition picker last opened from the form (DatePickerClickListener). */
    @JvmField
    var datePickerDialog: DatePickerDialog? = null

    /**
     * viewModels() ties the model to this fragment, so the form's values outlive a recreation of
     * its view.
     */
    private val viewModelHolder = viewModels<MitaRelSubmitNewAdViewModel>()

    override fun getViewModel(): MitaRelSubmitNewAdViewModel = viewModelHolder.value

    private lateinit var binding: SubmitNewAdBaseBinding

    /**
     * Registered as a property initializer because an activity result launcher must be registered
     * before the fragment starts. A null uri, as when the picker is closed without a choice, is
     * ignored.
     */
    private val pickPicture = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { pictureChosen(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.small_ads_add_new_layout, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        val activity = activity as AppCompatActivity?
        activity?.setSupportActionBar(binding.toolbar)
        activity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity?.supportActionBar?.setDisplayShowTitleEnabled(false)
        // The toolbar's own title is hidden on the line above, so the screen name goes in this
        // text view instead. A toolbar without it is skipped.
        binding.toolbar.findViewById<android.widget.TextView>(R.id.toolbar_category)?.setText(R.string.small_ad_new)

        val form = binding.talteRoBinding
        // A tap hands the view model's list of chosen editions to DatePickerClickListener. A long
        // tap clears every chosen edition and consumes the event.
        form.valid_till.setOnClickListener(DatePickerClickListener(this, viewModel.selectedReleaseDates))
        form.valid_till.setOnLongClickListener {
            viewModel.clearReleaseDates()
            true
        }
        form.selimg.setOnClickListener { pickPicture.launch("image/*") }
        form.cancel_btn.setOnClickListener { findNavController().navigateUp() }

        // A null value is skipped, so the spinners keep their current adapters until the lists
        // arrive.
        viewModel.talteRoInit.observe(viewLifecycleOwner) { init ->
            if (init != null) {
                val context = requireContext()
                form.spinner_category.adapter = MitaRelSubmitNewAdViewModel.BgVoiceCategoryHintAdapter(context, init.categories ?: emptyList())
                form.spinner_city.adapter = MitaRelSubmitNewAdViewModel.BgVoiceCityHintAdapter(context, init.cities ?: emptyList())
                form.spinner_ad_type.adapter = MitaRelSubmitNewAdViewModel.BgVoiceTypeHintAdapter(context, init.backgrounds ?: emptyList())
                // The adapters are new: the bindings select the chosen items in them again.
                binding.talteRoBinding.invalidateAll()
            }
        }
        showError(viewModel.categoryError, form.spinner_category_layout)
        showError(viewModel.cityError, form.spinner_city_layout)
        showError(viewModel.backgroundError, form.spinner_ad_type_layout)
        viewModel.pictureError.observe(viewLifecycleOwner) { error ->
            form.selimg.error = error
            if (error != null) Toast.makeText(requireContext(), error, Toast.LENGTH_LONG).show()
        }
        viewModel.submitFailure.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        }
        viewModel.newAdData.observe(viewLifecycleOwner) { data ->
            findNavController().navigate(R.id.new_ad_confirmation_dest, bundleOf(NEW_AD_DATA_KEY to data))
        }

        loadBanner(binding.root, binding.contentLayout, R.id.banner)
        return binding.root
    }

    private fun showError(error: LiveData<String?>, layout: TextInputLayout) {
        error.observe(viewLifecycleOwner) { layout.error = it }
    }

    /** The chosen picture is copied into the app's cache, the file the upload sends. */
    private fun pictureChosen(uri: Uri) {
        val context = requireContext()
        val type = context.contentResolver.getType(uri)
        // Without a known MIME type or extension, the copy is named .jpg. The timestamp gives each
        // chosen picture its own file, e.g. small_ad_picture_1700000000000.png for a PNG.
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type) ?: "jpg"
        val file = File(context.cacheDir, "small_ad_picture_${System.currentTimeMillis()}.$extension")
        try {
            // A null stream from the resolver becomes an IOException, so it takes the same path as
            // a failed copy. The error is logged, the picture error is shown, and the view model
            // is never told of the picture.
            context.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
            } ?: throw IOException("No content at $uri")
            viewModel.onPictureChosen(file.path, uri.toString())
        } catch (e: IOException) {
            Logger.logError(this, "pictureChosen: $e")
            viewModel.pictureError.value = getString(R.string.new_ad_picture_unreadable)
        }
    }

    /**
     * monthOfYear is zero-based as the picker gives it; the view model adds one when it builds the
     * day. A refused day is reported under the field by the view model, so its result is not
     * needed here.
     */
    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        viewModel.addReleaseDate(year, monthOfYear, dayOfMonth)
    }

    override fun getPageName(): String {
        return "new_small_ad"
    }

    companion object {
        /** The key under which the confirmation screen reads the accepted ad. */
        const val NEW_AD_DATA_KEY = "new_ad_data_key"

        /**
         * Returns the picker the form stored last, and throws if none has been stored yet.
         */
        @JvmStatic
        fun getDatePickerDialog(fragment: MitaRelSubmitNewAd): DatePickerDialog = fragment.datePickerDialog!!
    }
}
