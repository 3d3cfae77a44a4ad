package com.pelvivex.bgvoice.android.mitarel.ui.talteRo.newAd.viewModel

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import app.analytics.AnalyticsTracker
import app.pelvivex.source.EulaSource
import app.radio.widgets.SingleLiveEvent
import app.repository.RepositoryProvider as GetNewTalteRoUseCase
import app.support.CityUtils
import app.ui.EmailValidator
import app.ui.PhoneValidator
import app.ui.Utils
import app.ui.base.viewmodel.BaseViewModel
import com.pelvivex.bgvoice.android.mitarel.R
import com.pelvivex.data.BgVoiceBackground
import com.pelvivex.data.BgVoiceCategory
import com.pelvivex.data.BgVoiceCity
import com.pelvivex.data.NewAdData
import com.pelvivex.data.SmallNewAdRespond
import com.pelvivex.data.TalteRoInitRespond
import com.pelvivex.data.UploadTalvaTecImageRespond
import com.pelvivex.data.errors.SmallError
import com.pelvivex.data.requests.NewTalvaTecRequest
import com.pelvivex.data.PelvivexHTTPResponse
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * The new small ad form: the lists it offers (categories, cities, ad types, next editions), the
 * fields, the checks made here and the per-field errors the server answers, the picture upload
 * and the submit.
 */
class MitaRelSubmitNewAdViewModel @Inject constructor(
    @JvmField val mGetNewTalteRoUseCase: GetNewTalteRoUseCase,
    @JvmField val schedulerProvider: EulaSource,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /** True while the form lists load, the picture uploads or the ad is sent. */
    @JvmField
    val loading = MutableLiveData(false)

    /** The form lists; the binding enables the submit button only once they are there. */
    val talteRoInit = MutableLiveData<TalteRoInitRespond?>()

    val titleLive = MutableLiveData<String?>()
    val descriptionLive = MutableLiveData<String?>()
    val emailLive = MutableLiveData<String?>()
    val phoneLive = MutableLiveData<String?>()
    val zipLive = MutableLiveData<String?>()
    val priceLive = MutableLiveData<String?>()
    val categoryLive = MutableLiveData<BgVoiceCategory?>()
    val cityLive = MutableLiveData<BgVoiceCity?>()
    val backgroundLive = MutableLiveData<BgVoiceBackground?>()

    /** The local file of the chosen picture, uploaded before the ad is sent; null without one. */
    val extra = MutableLiveData<String?>()

    /** What the picture frame shows (the chosen picture), and whether the frame shows at all. */
    val imageUrlLive = MutableLiveData<String?>()
    val imageVisibility = MutableLiveData(View.GONE)

    val titleLengthDefault = TITLE_MAX_LENGTH
    val mTalvaTecTitleLength = MutableLiveData(titleLengthDefault)

    /** The text limit of the chosen ad type, the default one before a type is chosen. */
    val descriptionMaxLength: LiveData<Int> = Transformations.map(backgroundLive) { descriptionLimit(it) }

    val mTitleError = MutableLiveData<String?>()
    val titleError: LiveData<String?> = mTitleError
    val mDescriptionError = MutableLiveData<String?>()
    val descriptionError: LiveData<String?> = mDescriptionError
    val mEmailError = MutableLiveData<String?>()
    val emailError: LiveData<String?> = mEmailError
    val mPhoneError = MutableLiveData<String?>()
    val phoneError: LiveData<String?> = mPhoneError
    val mValidTillError = MutableLiveData<String?>()
    val validTillError: LiveData<String?> = mValidTillError
    val categoryError = MutableLiveData<String?>()
    val cityError = MutableLiveData<String?>()
    val backgroundError = MutableLiveData<String?>()
    val pictureError = MutableLiveData<String?>()

    /** The chosen editions as the server lists them (yyyy-MM-ddT00:00:00), in date order. */
    val selectedReleaseDates: MutableList<String> = ArrayList()

    /** The chosen editions as the form shows them (dd-MM-yyyy, comma separated); null for none. */
    val validTillLive = MutableLiveData<String?>()

    /** False while something is loading, so a second tap sends nothing twice. */
    val submitEnabled: LiveData<Boolean> = Transformations.map(loading) { it != true }

    /** The accepted ad, for the confirmation screen. */
    val newAdData = SingleLiveEvent<NewAdData>()

    /** A failure that belongs to no field (network, server), to show once. */
    val submitFailure = SingleLiveEvent<String>()

    val emailValidator = EmailValidator(R.string.validator_email, null, 1)
    val phoneValidator = PhoneValidator()

    override fun startViewModel() {
        // The lists are asked again after a stop cut an earlier request short.
        if (talteRoInit.value == null && loading.value != true) {
            fetchTalteRoInit()
        }
    }

    fun fetchTalteRoInit() {
        addDisposable(
            mGetNewTalteRoUseCase.repository.getTalteRoInit()
                .subscribeOn(schedulerProvider.io())
                .doOnSubscribe { loading.postValue(true) }
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    loading.value = false
                    onTalteRoInit(it)
                }, { e ->
                    loading.value = false
                    submitFailure.value = resourceString(R.string.new_ad_lists_failed)
                    logError("fetchTalteRoInit", e)
                })
        )
    }

    /**
     * Takes the form lists and chooses what the screen was opened with: the category of the
     * arguments (unless "all"), the user's metropolitan city and the first ad type.
     */
    fun onTalteRoInit(init: TalteRoInitRespond) {
        talteRoInit.value = init
        val categoryId = savedStateHandle.get<String>(CATEGORY_ID_KEY)
        if (categoryLive.value == null && categoryId != null && categoryId != "all") {
            categoryLive.value = init.categories?.firstOrNull { it.catId == categoryId }
        }
        if (cityLive.value == null) {
            val cityId = Utils.getMetropolitanId()
            cityLive.value = init.cities?.firstOrNull { it.cityId.equals(cityId, true) }
        }
        if (backgroundLive.value == null) {
            backgroundLive.value = init.backgrounds?.firstOrNull()
        }
        // Editions that are no longer offered drop out of the choice.
        val editions = init.nextBgVoiceEditions ?: emptyList()
        if (selectedReleaseDates.retainAll { it in editions }) {
            showReleaseDates()
        }
    }

    /**
     * Adds the edition of the picked day: it must be one of the next editions, not chosen yet, and
     * at most MAX_RELEASE_DATES editions are chosen. False (with the reason under the field) when
     * the day is refused.
     */
    fun addReleaseDate(year: Int, monthOfYear: Int, dayOfMonth: Int): Boolean {
        val day = String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, monthOfYear + 1, dayOfMonth)
        val edition = talteRoInit.value?.nextBgVoiceEditions?.firstOrNull { it.startsWith(day) }
        when {
            edition == null -> mValidTillError.value = resourceString(R.string.new_ad_not_an_edition)
            edition in selectedReleaseDates -> mValidTillError.value = resourceString(R.string.new_ad_edition_chosen)
            selectedReleaseDates.size >= MAX_RELEASE_DATES ->
                mValidTillError.value = resourceString(R.string.new_ad_too_many_editions, MAX_RELEASE_DATES)
            else -> {
                selectedReleaseDates.add(edition)
                selectedReleaseDates.sort()
                mValidTillError.value = null
                showReleaseDates()
                return true
            }
        }
        return false
    }

    fun clearReleaseDates() {
        selectedReleaseDates.clear()
        showReleaseDates()
    }

    private fun showReleaseDates() {
        val shown = selectedReleaseDates.mapNotNull { edition ->
            try {
                CityUtils.SHORT_DATE_FORMAT.format(EDITION_FORMAT.parse(edition)!!)
            } catch (e: ParseException) {
                null
            }
        }
        validTillLive.value = if (shown.isEmpty()) null else shown.joinToString(", ")
    }

    /** A picture was chosen: its local file is uploaded with the ad, and the frame shows it. */
    fun onPictureChosen(filePath: String, shownUri: String) {
        extra.value = filePath
        imageUrlLive.value = shownUri
        imageVisibility.value = View.VISIBLE
        pictureError.value = null
    }

    /**
     * Checks the form before anything is sent: title (given, at most the title limit), text
     * (given, at most the ad type's limit), e-mail, phone (only if given), category, city, ad type
     * (a real choice, not the hint) and at least one edition. Each failing field gets its message;
     * true when all pass.
     */
    fun validateForm(): Boolean {
        val required = resourceString(R.string.new_ad_required)
        val title = titleLive.value?.trim().orEmpty()
        val titleLimit = mTalvaTecTitleLength.value ?: titleLengthDefault
        mTitleError.value = when {
            title.isEmpty() -> required
            title.length > titleLimit -> "Max character length is $titleLimit"
            else -> null
        }
        val description = descriptionLive.value?.trim().orEmpty()
        val descriptionLimit = descriptionLimit(backgroundLive.value)
        mDescriptionError.value = when {
            description.isEmpty() -> required
            description.length > descriptionLimit -> resourceString(R.string.new_ad_text_too_long, descriptionLimit)
            else -> null
        }
        val email = emailLive.value?.trim().orEmpty()
        mEmailError.value = if (emailValidator.isValid(email)) null else emailValidator.errorMessage
        val phone = phoneLive.value?.trim().orEmpty()
        mPhoneError.value = if (phone.isEmpty() || PhoneValidator.PHONE_PATTERN.matcher(phone).matches()) null
            else phoneValidator.errorMessage
        categoryError.value = if (categoryLive.value?.catId.isNullOrEmpty()) required else null
        cityError.value = if (cityLive.value?.cityId.isNullOrEmpty()) required else null
        backgroundError.value = if (backgroundLive.value?.backgroundId.isNullOrEmpty()) required else null
        mValidTillError.value = if (selectedReleaseDates.isEmpty()) resourceString(R.string.new_ad_no_edition) else null
        return listOf(mTitleError, mDescriptionError, mEmailError, mPhoneError, categoryError, cityError,
            backgroundError, mValidTillError).all { it.value == null }
    }

    /** The ad as the server takes it, with the uploaded picture's address when there is one. */
    fun buildRequest(picturePath: String?): NewTalvaTecRequest = NewTalvaTecRequest(
        content = descriptionLive.value?.trim().orEmpty(),
        title = titleLive.value?.trim().orEmpty(),
        email = emailLive.value?.trim().orEmpty(),
        phone = phoneLive.value?.trim().orEmpty(),
        category = categoryLive.value?.catId.orEmpty(),
        city = cityLive.value?.cityId.orEmpty(),
        ad_type = backgroundLive.value?.backgroundId.orEmpty(),
        release_date = selectedReleaseDates.joinToString(","),
        creator_id = CityUtils.getProfileData()?.profile?.id.orEmpty(),
        zip = zipLive.value?.trim()?.ifEmpty { null },
        price = priceLive.value?.trim()?.ifEmpty { null },
        mitarel_path = picturePath?.ifEmpty { null }
    )

    /** Sends the ad (after the picture upload, if any) once the form passes its checks. */
    fun submitNewAd(picturePath: String?) {
        if (!validateForm()) {
            loading.value = false
            return
        }
        addDisposable(
            mGetNewTalteRoUseCase.repository.postNewTalvaTec(buildRequest(picturePath))
                .subscribeOn(schedulerProvider.io())
                .doOnSubscribe { loading.postValue(true) }
                .observeOn(schedulerProvider.ui())
                .subscribe({ handleNewAdResponse(it) }, { e ->
                    loading.value = false
                    submitFailure.value = resourceString(R.string.error_submitting_small_ad)
                    logError("submitNewAd", e)
                })
        )
    }

    /**
     * Code 0 with data is the accepted ad. Otherwise each field error of the answer goes under its
     * field; an answer with no field error is a failure of its own, shown with its message.
     */
    fun handleNewAdResponse(respond: SmallNewAdRespond) {
        loading.value = false
        val data = respond.newAdData
        if (respond.code == PelvivexHTTPResponse.SUCCESS_CODE && data != null) {
            newAdData.value = data
            return
        }
        if (!showFieldErrors(respond.error)) {
            submitFailure.value = respond.message ?: resourceString(R.string.error_submitting_small_ad)
        }
    }

    /** Puts each error of the answer under its field; false when the answer names no field. */
    fun showFieldErrors(error: SmallError?): Boolean {
        if (error == null) {
            return false
        }
        val fields = listOf(
            mTitleError to error.advertTitle, mDescriptionError to error.advertContent,
            mEmailError to error.email, mPhoneError to error.phone, categoryError to error.newSection,
            cityError to error.city, pictureError to error.pictureError,
            mValidTillError to (error.releasesDate ?: error.releasesCount)
        )
        var any = false
        for ((field, fieldError) in fields) {
            if (fieldError != null) {
                field.value = fieldError.message ?: fieldError.error ?: resourceString(R.string.new_ad_required)
                any = true
            }
        }
        return any
    }

    private fun descriptionLimit(background: BgVoiceBackground?): Int =
        background?.symbolsLimit?.takeIf { it > 0 } ?: DESCRIPTION_MAX_LENGTH

    private fun resourceString(id: Int, vararg args: Any): String = Utils.getResourceString(id).let {
        if (args.isEmpty()) it else String.format(it, *args)
    }

    private fun logError(title: String, e: Throwable?) {
        val params = HashMap<String, Any>()
        params[title] = title
        params["localizedMessage"] = e?.localizedMessage ?: "localizedMessage not available"
        params["message"] = e?.message ?: "message not available"
        AnalyticsTracker.logEvent("${title}_Error", params, Utils.getMetropolitanCity())
    }

    /**
     * A spinner list whose first row is a hint ("choose ...") rather than a choice: it shows grey
     * in the closed spinner and cannot be picked from the list.
     */
    open class HintAdapter<T>(context: Context, hint: T, items: List<T>) :
        ArrayAdapter<T>(context, android.R.layout.simple_spinner_item, listOf(hint) + items) {
        init {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }

        override fun isEnabled(position: Int): Boolean = position != 0

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
            super.getView(position, convertView, parent).also { hintColour(it, position) }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
            super.getDropDownView(position, convertView, parent).also { hintColour(it, position) }

        private fun hintColour(view: View, position: Int) {
            (view as? TextView)?.setTextColor(if (position == 0) Color.GRAY else Color.BLACK)
        }
    }

    class BgVoiceTypeHintAdapter(context: Context, items: List<BgVoiceBackground>) :
        HintAdapter<BgVoiceBackground>(context, BgVoiceBackground("", context.getString(R.string.new_ad_type_hint)), items)

    class BgVoiceCategoryHintAdapter(context: Context, items: List<BgVoiceCategory>) :
        HintAdapter<BgVoiceCategory>(context, BgVoiceCategory("", context.getString(R.string.new_ad_category_hint)), items)

    class BgVoiceCityHintAdapter(context: Context, items: List<BgVoiceCity>) :
        HintAdapter<BgVoiceCity>(context, BgVoiceCity("", context.getString(R.string.new_ad_city_hint)), items)

    companion object {
        const val CATEGORY_ID_KEY = "category_id_key"

        /** The server's limits when the form lists give none. */
        const val TITLE_MAX_LENGTH = 50
        const val DESCRIPTION_MAX_LENGTH = 200
        const val MAX_RELEASE_DATES = 4

        private val EDITION_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)

        /** The picture upload has started. */
        @JvmStatic
        fun showLoading(viewModel: MitaRelSubmitNewAdViewModel, subscription: org.reactivestreams.Subscription?) {
            viewModel.loading.postValue(true)
            viewModel.pictureError.postValue(null)
        }

        /**
         * The picture upload answered: the ad is sent with the stored picture's address, or the
         * upload's error goes under the picture and nothing is sent.
         */
        @JvmStatic
        fun handleSubmitResponse(viewModel: MitaRelSubmitNewAdViewModel, respond: UploadTalvaTecImageRespond) {
            val path = respond.mitarelPath?.ifEmpty { null } ?: respond.fullUrl?.ifEmpty { null }
            if (respond.code == PelvivexHTTPResponse.SUCCESS_CODE && path != null) {
                viewModel.submitNewAd(path)
            } else {
                viewModel.loading.value = false
                viewModel.pictureError.value = respond.error?.pictureError?.message ?: respond.message
            }
        }
    }
}
