/*
 * Connects the new-ad form layout to a MitaRelSubmitNewAdViewModel in both directions. Each
 * LiveData the form observes owns a numbered dirty bit. onFieldChange, setViewModel and
 * invalidateAll set bits, and executeBindings reads only the dirty fields, then writes inputs,
 * errors, spinners, the image and the submit button. Edits flow back through the AttrChanged
 * listeners, which copy view text or spinner selections into the matching LiveData. The positional
 * callbacks validate fields on each edit and start the upload or the submit on click. Every path
 * checks the view model for null first, so nothing happens until setViewModel has been called.
 */
package app.databinding

import android.text.Editable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.error.coded.ShowUploadingConsumer
import app.error.coded.UploadErrorConsumer
import app.error.coded.UploadSuccessConsumer
import app.network.NetworkUtilsKt.bindTextWatcher
import app.network.NetworkUtilsKt.getTextString
import app.ui.PhoneValidator
import app.support.CitySpinnerListener
import app.support.SpinnerChoiceListener
import app.support.SpinnerSelectListener
import app.ui.textlisteners.PositionClickListener
import app.ui.textlisteners.PositionTextWatcher
import com.pelvivex.angdimnetwork.ui.base.EditTextImeMultiline
import com.pelvivex.bgvoice.android.mitarel.R
import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.newAd.viewModel.MitaRelSubmitNewAdViewModel
import com.pelvivex.data.BgVoiceBackground
import com.pelvivex.data.BgVoiceCategory
import com.pelvivex.data.BgVoiceCity
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The slot numbers cast here index the array built by mapBindings. Slot 0 is the root ScrollView,
 * slots 17 to 29 come from sViewsWithIds, and the rest are views located through their layout
 * binding tags. The 21 passed on matches the count of observed fields, ids 0 to 20, that
 * onFieldChange and executeBindings use.
 */
class SubmitNewAdFormBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : SubmitNewAdFormBaseBinding(component, root,
        21,
        bindings[17] as TextView?,
        bindings[29] as Button?,
        bindings[2] as EditTextImeMultiline?,
        bindings[1] as TextInputLayout?,
        bindings[5] as TextInputEditText?,
        bindings[18] as TextInputLayout?,
        bindings[15] as ImageView?,
        bindings[6] as TextInputEditText?,
        bindings[19] as TextInputLayout?,
        bindings[14] as FrameLayout?,
        bindings[10] as TextInputEditText?,
        bindings[24] as TextInputLayout?,
        bindings[13] as TextView?,
        bindings[12] as TextInputLayout?,
        bindings[26] as TextView?,
        bindings[27] as TextView?,
        bindings[11] as Spinner?,
        bindings[25] as TextInputLayout?,
        bindings[7] as Spinner?,
        bindings[20] as TextInputLayout?,
        bindings[8] as Spinner?,
        bindings[21] as TextInputLayout?,
        bindings[16] as Button?,
        bindings[28] as LinearLayout?,
        bindings[4] as TextInputEditText?,
        bindings[3] as TextInputLayout?,
        bindings[22] as LinearLayout?,
        bindings[9] as TextInputEditText?,
        bindings[23] as TextInputLayout?),
    PositionTextWatcher.PositionTextCallback, PositionClickListener.PositionClickCallback {

    /**
     * Instantiate new `ViewDataBinding` instance.
     *
     * @param component A [DataBindingComponent] instance (or null).
     * @param root The root of the layout hierarchy.
     */
    constructor(component: DataBindingComponent?, root: View) :
            this(component, root, ViewDataBinding.mapBindings(component, root, 30, null, sViewsWithIds))

    /**
     * Taken from slot 0 in init instead of going through the base constructor like the other
     * views.
     */
    val scrollView: ScrollView
    /**
     * Callbacks 1 to 4 are text watchers and 5 is the submit click. The number each one is given
     * in init comes back as the position that onPositionTextChanged or onPositionClicked switches
     * on, so renumbering one means changing the matching when branch too.
     */
    val mCallback2: TextViewBindingAdapter.AfterTextChanged
    val mCallback1: TextViewBindingAdapter.AfterTextChanged
    val mCallback5: View.OnClickListener
    val mCallback4: TextViewBindingAdapter.AfterTextChanged
    val mCallback3: TextViewBindingAdapter.AfterTextChanged
    // Inverse Binding Event Handlers

    val descriptionAttrChanged = object : InverseBindingListener {
        // Attached to description_input by bindTextWatcher during a full rebind. It copies the
        // current text into descriptionLive. With no view model or a null LiveData the text is
        // dropped. Writing descriptionLive marks field 1 dirty, so the next executeBindings sets
        // that same text back into the input.
        override fun onChange() {
            val descriptionInputMvvmString = getTextString(description_input)
            val adVaModel = viewModel
            if (adVaModel != null) {
                val descriptionLiveData = adVaModel.descriptionLive
                if (descriptionLiveData != null) {
                    descriptionLiveData.value = descriptionInputMvvmString
                }
            }
        }
    }

    /**
     * Same pattern for email_input and emailLive, whose dirty bit is field 3.
     */
    val emailAttrChanged = object : InverseBindingListener {
        override fun onChange() {
            val emailInputMvvmString = getTextString(email_input)
            val adVaModel = viewModel
            if (adVaModel != null) {
                val emailLiveData = adVaModel.emailLive
                if (emailLiveData != null) {
                    emailLiveData.value = emailInputMvvmString
                }
            }
        }
    }

    /**
     * Same pattern for phone_input and phoneLive, field 8.
     */
    val phoneAttrChanged = object : InverseBindingListener {
        override fun onChange() {
            val phoneInputMvvmString = getTextString(phone_input)
            val adVaModel = viewModel
            if (adVaModel != null) {
                val phoneLiveData = adVaModel.phoneLive
                if (phoneLiveData != null) {
                    phoneLiveData.value = phoneInputMvvmString
                }
            }
        }
    }

    /**
     * Same pattern for price_input and priceLive, field 19. Price has no validation callback of
     * its own.
     */
    val priceAttrChanged = object : InverseBindingListener {
        override fun onChange() {
            val priceInputMvvmString = getTextString(price_input)
            val adVaModel = viewModel
            if (adVaModel != null) {
                val priceLiveData = adVaModel.priceLive
                if (priceLiveData != null) {
                    priceLiveData.value = priceInputMvvmString
                }
            }
        }
    }

    /**
     * Fired through SpinnerSelectListener, which executeBindings installs on spinner_ad_type. The
     * selected item is cast straight to BgVoiceBackground and stored in backgroundLive, field 16.
     */
    val backgroundAttrChanged = object : InverseBindingListener {
        override fun onChange() {
            val selectedBackground = spinner_ad_type.selectedItem as BgVoiceBackground
            val adVaModel = viewModel
            if (adVaModel != null) {
                val backgroundLiveData = adVaModel.backgroundLive
                if (backgroundLiveData != null) {
                    backgroundLiveData.value = selectedBackground
                }
            }
        }
    }

    /**
     * Fired through SpinnerChoiceListener on spinner_category. The selection goes to categoryLive,
     * field 20.
     */
    val categoryAttrChanged = object : InverseBindingListener {
        override fun onChange() {
            val selectedCategory = spinner_category.selectedItem as BgVoiceCategory
            val adVaModel = viewModel
            if (adVaModel != null) {
                val categoryLiveData = adVaModel.categoryLive
                if (categoryLiveData != null) {
                    categoryLiveData.value = selectedCategory
                }
            }
        }
    }

    /**
     * Fired through CitySpinnerListener on spinner_city. The selection goes to cityLive, field 7.
     */
    val cityAttrChanged = object : InverseBindingListener {
        override fun onChange() {
            val selectedCity = spinner_city.selectedItem as BgVoiceCity
            val adVaModel = viewModel
            if (adVaModel != null) {
                val cityLiveData = adVaModel.cityLive
                if (cityLiveData != null) {
                    cityLiveData.value = selectedCity
                }
            }
        }
    }

    /**
     * Same text pattern for title_input and titleLive, field 2. Its length check runs separately,
     * in onPositionTextChanged position 2.
     */
    val titleAttrChanged = object : InverseBindingListener {
        override fun onChange() {
            val titleInputMvvmString = getTextString(title_input)
            val adVaModel = viewModel
            if (adVaModel != null) {
                val titleLiveData = adVaModel.titleLive
                if (titleLiveData != null) {
                    titleLiveData.value = titleInputMvvmString
                }
            }
        }
    }

    /**
     * Same pattern for zip_input and zipLive, field 9. Like price, zip has no validation callback.
     */
    val zipAttrChanged = object : InverseBindingListener {
        override fun onChange() {
            val zipInputMvvmString = getTextString(zip_input)
            val adVaModel = viewModel
            if (adVaModel != null) {
                val zipLiveData = adVaModel.zipLive
                if (zipLiveData != null) {
                    zipLiveData.value = zipInputMvvmString
                }
            }
        }
    }

    // Bits 0..20 track the observed LiveData fields, bit 21 the view model, bit 22 a full rebind.
    var mDirtyFlags = -1L

    /**
     * mapBindings found these views through their layout binding tags, and each tag is cleared
     * once the view is mapped. Tagging the root with R.id.dataBinding lets the binding be looked
     * up again from the root view. invalidateAll at the end replaces the -1 start value with the
     * full-rebind bit, so the first pass binds every field and attaches every listener.
     */
    init
    {
        this.description_input.setTag(null)
        this.description_layout.setTag(null)
        this.email_input.setTag(null)
        this.ad_image.setTag(null)
        this.scrollView = bindings[0] as ScrollView
        this.scrollView.setTag(null)
        this.phone_input.setTag(null)
        this.photo_image_frame.setTag(null)
        this.price_input.setTag(null)
        this.valid_till.setTag(null)
        this.valid_till_layout.setTag(null)
        this.spinner_ad_type.setTag(null)
        this.spinner_category.setTag(null)
        this.spinner_city.setTag(null)
        this.submit_btn.setTag(null)
        this.title_input.setTag(null)
        this.title_input_layout.setTag(null)
        this.zip_input.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // listeners
        mCallback2 = PositionTextWatcher(this, 2)
        mCallback1 = PositionTextWatcher(this, 1)
        mCallback5 = PositionClickListener(this, 5)
        mCallback4 = PositionTextWatcher(this, 4)
        mCallback3 = PositionTextWatcher(this, 3)
        invalidateAll()
    }

    /**
     * Runs on each edit of a watched input. Position 1 is description, 2 title, 3 email and 4
     * phone; any other position does nothing. Errors are sent with postValue, so they reach the
     * error LiveData on the main thread after this call returns, not during it.
     */
    override fun onPositionTextChanged(position: Int, editable: Editable?) {
        when (position) {
            1 -> {
                // localize variables for thread safety

                val adVaModelDescriptionError = viewModel
                // viewModel != null
                if (adVaModelDescriptionError != null) {
                    // Any description edit clears its error outright. The text itself is not
                    // checked here.
                    adVaModelDescriptionError.mDescriptionError.postValue(null)
                }
            }
            2 -> {
                // localize variables for thread safety

                val adVaModelTitleError = viewModel

                // viewModel != null
                if (adVaModelTitleError != null) {
                    var adVaModelTitleLengthIntegSafeUnbox : Int? = adVaModelTitleError.mTalvaTecTitleLength.value
                    // An unset mTalvaTecTitleLength falls back to titleLengthDefault, so the limit
                    // is never null here.
                    adVaModelTitleLengthIntegSafeUnbox = adVaModelTitleLengthIntegSafeUnbox ?: adVaModelTitleError.titleLengthDefault
                    val adVaModelTitleLength: Int = adVaModelTitleLengthIntegSafeUnbox
                    // A null editable counts as length 0. With a limit of 50, a 51-character title
                    // posts "Max character length is 50", while exactly 50 characters posts null
                    // and clears the error.
                    val editableLength = if(editable != null) editable.length else 0
                    val isLengthOverLimit = editableLength > adVaModelTitleLength
                    adVaModelTitleError.mTitleError.postValue(if(isLengthOverLimit) "Max character length is $adVaModelTitleLength" else null)
                }
            }
            3 -> {
                // localize variables for thread safety

                val adVaModelEmailError = viewModel
                // viewModel != null
                if (adVaModelEmailError != null) {

                    var editableTrimmed = editable.toString()
                    var startEditable = 0
                    var endEditable = editableTrimmed.length - 1
                    var startFound = false
                    while (startEditable <= endEditable) {

                        val index = if (!startFound) startEditable else endEditable
                        val char = editableTrimmed[index]
                        val isWhitespace = char.toInt() <= ' '.toInt()
                        if (!startFound) {
                            if (isWhitespace.not()) startFound = true
                            else startEditable++
                        }
                        else
                            if (isWhitespace.not()) break else endEditable--
                    }
                    editableTrimmed = editableTrimmed.subSequence(startEditable, endEditable + 1).toString()
                    // The trimmed text is checked by the view model's emailValidator, and that
                    // validator's own errorMessage is posted when the check fails.
                    val isValid = adVaModelEmailError.emailValidator.isValid(editableTrimmed)

                    adVaModelEmailError.mEmailError.postValue(if(isValid) null else adVaModelEmailError.emailValidator.errorMessage)
                }
            }
            4 -> {
                // localize variables for thread safety

                val adVaModelPhoneError = viewModel
                // viewModel != null
                if (adVaModelPhoneError != null) {

                    // Same whitespace trim as the email branch.
                    var editableTrimmed = editable.toString()
                    var startEditable = 0
                    var endEditable = editableTrimmed.length - 1
                    var startFound = false
                    while (startEditable <= endEditable) {

                        val index = if (!startFound) startEditable else endEditable
                        val char = editableTrimmed[index]
                        val isWhitespace = char.toInt() <= ' '.toInt()
                        if (!startFound) {
                            if (isWhitespace.not()) startFound = true
                            else startEditable++
                        }
                        else
                            if (isWhitespace.not()) break else endEditable--
                    }
                    editableTrimmed = editableTrimmed.subSequence(startEditable, endEditable + 1).toString()
                    // The phone must match PHONE_PATTERN over the whole trimmed text, because
                    // matches() anchors both ends. Only the failure message comes from the view
                    // model's phoneValidator.
                    val isValid = PhoneValidator.PHONE_PATTERN.matcher(editableTrimmed).matches()

                    adVaModelPhoneError.mPhoneError.postValue(if(isValid) null else adVaModelPhoneError.phoneValidator.errorMessage)
                }
            }
        }
    }
    /**
     * Only submit_btn uses mCallback5, and the listener is attached during a full rebind.
     */
    override fun onPositionClicked(position: Int, view: View) {
        // localize variables for thread safety

        val adVaModel = viewModel
        // viewModel != null
        if (adVaModel != null) {

            // extra is read once, so both checks below see the same snapshot and exactly one
            // branch runs per click.
            val extra = adVaModel.extra.value
            if(extra != null)
            {
                // The upload subscribes on the io scheduler and runs ShowUploadingConsumer at
                // subscription. It then delivers on the ui scheduler to the success or the error
                // consumer. The disposable is handed to the view model so it can be disposed along
                // with the view model's other work.
                val disposable = adVaModel.mGetNewTalteRoUseCase.repository.uploadTalvaTecImage(extra)
                    .subscribeOn(adVaModel.schedulerProvider.io())
                    .doOnSubscribe(ShowUploadingConsumer<Any>(adVaModel))
                    .observeOn(adVaModel.schedulerProvider.ui())
                    .subscribe(UploadSuccessConsumer<Any>(adVaModel), UploadErrorConsumer<Any>(adVaModel))
                adVaModel.addDisposable(disposable)
            }
            // Without extra, submitNewAd is called at once with null and no upload is made.
            if(extra == null) adVaModel.submitNewAd(null)
        }
    }

    /**
     * Works in two phases. First it reads every dirty LiveData and re-registers its observer. Then
     * it writes the views. Each read mask is the field's own bit plus 0x200000 (view model) and
     * 0x400000 (full rebind). For example, 0x600001 reruns the image read when field 0, the view
     * model or a full rebind is dirty. Swapping the view model therefore re-reads and re-observes
     * everything.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        // Flags are copied and zeroed under the same lock that onFieldChange uses. A change
        // arriving mid-pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val adVaModel = viewModel
        var imageUrl: String? = null
        var descriptionText: String? = null
        var titleText: String? = null
        var emailText: String? = null
        var descriptionMaxLength = 0
        var emailError: String? = null
        var validTillError: String? = null
        var city: BgVoiceCity? = null
        var phoneText: String? = null
        var zipText: String? = null
        var titleMaxLength = 0
        var titleError: String? = null
        var imageVisibility = 0
        var hasTalteRoInit = false
        var phoneError: String? = null
        var background: BgVoiceBackground? = null
        var descriptionError: String? = null
        var validTill: String? = null
        var hasValidTill = false
        var priceText: String? = null
        var category: BgVoiceCategory? = null

        // 0x7fffff covers bits 0 to 22: every observed field, the view model and a full rebind.
        if ((dirtyFlags and 0x7fffffL) != 0L) {
            if ((dirtyFlags and 0x600001L) != 0L) {
                val imageUrlLive = adVaModel?.imageUrlLive
                // Swaps the LiveData observed for id 0. With no view model this passes null, so
                // the old LiveData is no longer observed.
                updateLiveDataRegistration(0, imageUrlLive)
                imageUrl = imageUrlLive?.value
            }
            if ((dirtyFlags and 0x600002L) != 0L) {
                val descriptionLive = adVaModel?.descriptionLive
                updateLiveDataRegistration(1, descriptionLive)
                descriptionText = descriptionLive?.value
            }
            if ((dirtyFlags and 0x600004L) != 0L) {
                val titleLive = adVaModel?.titleLive
                updateLiveDataRegistration(2, titleLive)
                titleText = titleLive?.value
            }
            if ((dirtyFlags and 0x600008L) != 0L) {
                val emailLive = adVaModel?.emailLive
                updateLiveDataRegistration(3, emailLive)
                emailText = emailLive?.value
            }
            if ((dirtyFlags and 0x600010L) != 0L) {
                val descriptionMaxLengthLive = adVaModel?.descriptionMaxLength
                updateLiveDataRegistration(4, descriptionMaxLengthLive)
                // safeUnbox turns a null limit into 0, and that 0 is then used for both the filter
                // and the counter.
                descriptionMaxLength = ViewDataBinding.safeUnbox(descriptionMaxLengthLive?.value)
            }
            if ((dirtyFlags and 0x600020L) != 0L) {
                val emailErrorLive = adVaModel?.emailError
                updateLiveDataRegistration(5, emailErrorLive)
                emailError = emailErrorLive?.value
            }
            if ((dirtyFlags and 0x600040L) != 0L) {
                val validTillErrorLive = adVaModel?.validTillError
                updateLiveDataRegistration(6, validTillErrorLive)
                validTillError = validTillErrorLive?.value
            }
            if ((dirtyFlags and 0x600080L) != 0L) {
                val cityLive = adVaModel?.cityLive
                updateLiveDataRegistration(7, cityLive)
                city = cityLive?.value
            }
            if ((dirtyFlags and 0x600100L) != 0L) {
                val phoneLive = adVaModel?.phoneLive
                updateLiveDataRegistration(8, phoneLive)
                phoneText = phoneLive?.value
            }
            if ((dirtyFlags and 0x600200L) != 0L) {
                val zipLive = adVaModel?.zipLive
                updateLiveDataRegistration(9, zipLive)
                zipText = zipLive?.value
            }
            if ((dirtyFlags and 0x600400L) != 0L) {
                val titleMaxLengthLive = adVaModel?.mTalvaTecTitleLength
                updateLiveDataRegistration(10, titleMaxLengthLive)
                titleMaxLength = ViewDataBinding.safeUnbox(titleMaxLengthLive?.value)
            }
            if ((dirtyFlags and 0x600800L) != 0L) {
                val titleErrorLive = adVaModel?.titleError
                updateLiveDataRegistration(11, titleErrorLive)
                titleError = titleErrorLive?.value
            }
            if ((dirtyFlags and 0x601000L) != 0L) {
                val imageVisibilityLive = adVaModel?.imageVisibility
                updateLiveDataRegistration(12, imageVisibilityLive)
                // A null visibility unboxes to 0, which is View.VISIBLE.
                imageVisibility = ViewDataBinding.safeUnbox(imageVisibilityLive?.value)
            }
            if ((dirtyFlags and 0x606000L) != 0L) {
                val talteRoInitLive = adVaModel?.talteRoInit
                updateLiveDataRegistration(13, talteRoInitLive)
                // Any change to talteRoInit (bit 13) or submitEnabled (bit 14) reruns this block,
                // because its mask 0x606000 holds both bits. The block then picks bit 24 (init
                // present) or bit 23 (absent). The submitEnabled read below depends on that
                // choice, so this step must run first.
                hasTalteRoInit = talteRoInitLive?.value != null
                // the submit state is only read once the init response is there
                dirtyFlags = if (hasTalteRoInit) dirtyFlags or 0x1000000L else dirtyFlags or 0x800000L
            }
            if ((dirtyFlags and 0x608000L) != 0L) {
                val phoneErrorLive = adVaModel?.phoneError
                updateLiveDataRegistration(15, phoneErrorLive)
                phoneError = phoneErrorLive?.value
            }
            if ((dirtyFlags and 0x610000L) != 0L) {
                val backgroundLive = adVaModel?.backgroundLive
                updateLiveDataRegistration(16, backgroundLive)
                background = backgroundLive?.value
            }
            if ((dirtyFlags and 0x620000L) != 0L) {
                val descriptionErrorLive = adVaModel?.descriptionError
                updateLiveDataRegistration(17, descriptionErrorLive)
                descriptionError = descriptionErrorLive?.value
            }
            if ((dirtyFlags and 0x640000L) != 0L) {
                val validTillLive = adVaModel?.validTillLive
                updateLiveDataRegistration(18, validTillLive)
                // A present value sets bit 26 and an absent one sets bit 25. Only hasValidTill is
                // used later to choose the text.
                validTill = validTillLive?.value
                hasValidTill = validTill != null
                dirtyFlags = dirtyFlags or if (hasValidTill) 0x4000000L else 0x2000000L
            }
            if ((dirtyFlags and 0x680000L) != 0L) {
                val priceLive = adVaModel?.priceLive
                updateLiveDataRegistration(19, priceLive)
                priceText = priceLive?.value
            }
            if ((dirtyFlags and 0x700000L) != 0L) {
                val categoryLive = adVaModel?.categoryLive
                updateLiveDataRegistration(20, categoryLive)
                category = categoryLive?.value
            }
        }
        var submitEnabledValue = false
        // Bit 24 is set only in the talteRoInit block when init is present. So submitEnabled is
        // observed as id 14 only after the init value arrives.
        if ((dirtyFlags and 0x1000000L) != 0L) {
            val submitEnabledLive = adVaModel?.submitEnabled
            updateLiveDataRegistration(14, submitEnabledLive)
            submitEnabledValue = ViewDataBinding.safeUnbox(submitEnabledLive?.value)
        }
        // When the valid-till block ran with a null value, the label falls back to the
        // R.string.valid_till text. When the block did not run, validTill is cleared, but the view
        // is not written either because the write below is guarded by the same flags.
        val validTillFlags = dirtyFlags and 0x640000L
        if (validTillFlags != 0L) {
            if (!hasValidTill) {
                validTill = valid_till.resources.getString(R.string.valid_till)
            }
        } else {
            validTill = null
        }
        val submitFlags = dirtyFlags and 0x606000L
        // With talteRoInit null, the result is false whatever submitEnabled holds. With init
        // present and submitEnabled null, safeUnbox gives false. With init present and
        // submitEnabled true, the result is true.
        val submitBtnEnabled = if (submitFlags != 0L) (if (hasTalteRoInit) submitEnabledValue else false) else false

        // The same limit goes to the input's length filter and the layout's counter, so the shown
        // maximum and the real one agree.
        if ((dirtyFlags and 0x600010L) != 0L) {
            TextViewBindingAdapter.setMaxLength(description_input, descriptionMaxLength)
            description_layout.counterMaxLength = descriptionMaxLength
        }
        if ((dirtyFlags and 0x620000L) != 0L) {
            description_input.error = descriptionError
        }
        if ((dirtyFlags and 0x600002L) != 0L) {
            TextViewBindingAdapter.setText(description_input, descriptionText)
        }
        // Runs only on a full rebind. invalidateAll overwrites the flags with exactly this bit, so
        // listeners are attached once per invalidateAll and not on ordinary field changes.
        if ((dirtyFlags and 0x400000L) != 0L) {
            bindTextWatcher(description_input, null, mCallback1, descriptionAttrChanged)
            bindTextWatcher(email_input, null, mCallback3, emailAttrChanged)
            bindTextWatcher(phone_input, null, mCallback4, phoneAttrChanged)
            bindTextWatcher(price_input, null, null, priceAttrChanged)
            submit_btn.setOnClickListener(mCallback5)
            bindTextWatcher(title_input, null, mCallback2, titleAttrChanged)
            bindTextWatcher(zip_input, null, null, zipAttrChanged)
        }
        if ((dirtyFlags and 0x600020L) != 0L) {
            email_input.error = emailError
        }
        if ((dirtyFlags and 0x600008L) != 0L) {
            TextViewBindingAdapter.setText(email_input, emailText)
        }
        // Glide loads imageUrl, which may be null, into ad_image whenever the URL, the view model
        // or a full rebind is dirty.
        if ((dirtyFlags and 0x600001L) != 0L) {
            val view = ad_image
            Glide.with(view.context).load(imageUrl).into(view)
        }
        if ((dirtyFlags and 0x608000L) != 0L) {
            phone_input.error = phoneError
        }
        if ((dirtyFlags and 0x600100L) != 0L) {
            TextViewBindingAdapter.setText(phone_input, phoneText)
        }
        // The view model's int is written directly as the frame's visibility.
        if ((dirtyFlags and 0x601000L) != 0L) {
            photo_image_frame.visibility = imageVisibility
        }
        if ((dirtyFlags and 0x680000L) != 0L) {
            TextViewBindingAdapter.setText(price_input, priceText)
        }
        if (validTillFlags != 0L) {
            TextViewBindingAdapter.setText(valid_till, validTill)
        }
        if ((dirtyFlags and 0x600040L) != 0L) {
            valid_till_layout.error = validTillError
        }
        // The listener is reinstalled on every pass that touches this block. The selection moves
        // only when the value is non-null and the adapter is the expected hint adapter; otherwise
        // the spinner keeps its current item. setSelection with animate true may fire the
        // listener, which writes the selection back into backgroundLive.
        if ((dirtyFlags and 0x610000L) != 0L) {
            val spinner = spinner_ad_type
            spinner.onItemSelectedListener = SpinnerSelectListener(backgroundAttrChanged)
            if (background != null && spinner.adapter is MitaRelSubmitNewAdViewModel.BgVoiceTypeHintAdapter) {
                val adapter = spinner.adapter as MitaRelSubmitNewAdViewModel.BgVoiceTypeHintAdapter
                spinner.setSelection(adapter.getPosition(background), true)
            }
        }
        // Same rule as the ad-type spinner, applied to categories and BgVoiceCategoryHintAdapter.
        if ((dirtyFlags and 0x700000L) != 0L) {
            val spinner = spinner_category
            spinner.onItemSelectedListener = SpinnerChoiceListener(categoryAttrChanged)
            if (category != null && spinner.adapter is MitaRelSubmitNewAdViewModel.BgVoiceCategoryHintAdapter) {
                val adapter = spinner.adapter as MitaRelSubmitNewAdViewModel.BgVoiceCategoryHintAdapter
                spinner.setSelection(adapter.getPosition(category), true)
            }
        }
        // Same rule again for cities and BgVoiceCityHintAdapter.
        if ((dirtyFlags and 0x600080L) != 0L) {
            val spinner = spinner_city
            spinner.onItemSelectedListener = CitySpinnerListener(cityAttrChanged)
            if (city != null && spinner.adapter is MitaRelSubmitNewAdViewModel.BgVoiceCityHintAdapter) {
                val adapter = spinner.adapter as MitaRelSubmitNewAdViewModel.BgVoiceCityHintAdapter
                spinner.setSelection(adapter.getPosition(city), true)
            }
        }
        if (submitFlags != 0L) {
            // This is written only when talteRoInit, submitEnabled, the view model or a full
            // rebind is dirty.
            submit_btn.isEnabled = submitBtnEnabled
        }
        if ((dirtyFlags and 0x600800L) != 0L) {
            title_input.error = titleError
        }
        if ((dirtyFlags and 0x600004L) != 0L) {
            TextViewBindingAdapter.setText(title_input, titleText)
        }
        // Only the counter is set here. The title input gets no length filter, so typing past the
        // limit is reported by the error from onPositionTextChanged position 2.
        if ((dirtyFlags and 0x600400L) != 0L) {
            title_input_layout.counterMaxLength = titleMaxLength
        }
        if ((dirtyFlags and 0x600200L) != 0L) {
            TextViewBindingAdapter.setText(zip_input, zipText)
        }
    }

    /**
     * Returning true tells the base class this field changed, which leads to a rebind. A fieldId
     * other than 0 is ignored, and ids outside 0 to 20 return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // every observed field 0..20 owns the dirty bit of the same index; fieldId 0 means "all properties"
        return when (localFieldId) {
            in 0..20 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or (1L shl localFieldId)
                    }
                    true
                } else {
                    false
                }
            }
            else -> false
        }
    }

    /**
     * Bit 21 reruns every read block in executeBindings, so all LiveData of the new view model are
     * observed, and those of the old one are replaced. requestRebind schedules that pass.
     */
    override fun setViewModel(viewModel: MitaRelSubmitNewAdViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200000L
        }
        notifyPropertyChanged(4)
        requestRebind()
    }

    /**
     * @return true if any pending data binding requests, false otherwise
     */
    override fun hasPendingBindings(): Boolean {
        // True while any dirty bit is set, including ones raised by a change that arrived during
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Invalidates all binding expressions and requests a new rebind to refresh UI.
     */
    override fun invalidateAll() {
        // The flags are overwritten, not ORed, because the full-rebind bit alone already reruns
        // every block.
        synchronized(this) {
            mDirtyFlags = 0x400000L
        }
        requestRebind()
    }

    companion object {
        /**
         * Maps views that have ids but no binding expression to their slots 17 to 29. mapBindings
         * uses it to fill those entries of the 30-slot array that the constructor casts.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.ad_header, 17)
            sViewsWithIds.put(R.id.email_input_layout, 18)
            sViewsWithIds.put(R.id.phone_input_layout, 19)
            sViewsWithIds.put(R.id.spinner_category_layout, 20)
            sViewsWithIds.put(R.id.spinner_city_layout, 21)
            sViewsWithIds.put(R.id.zip_and_price_layout, 22)
            sViewsWithIds.put(R.id.zip_input_layout, 23)
            sViewsWithIds.put(R.id.price_input_layout, 24)
            sViewsWithIds.put(R.id.spinner_ad_type_layout, 25)
            sViewsWithIds.put(R.id.release_instructions, 26)
            sViewsWithIds.put(R.id.selimg, 27)
            sViewsWithIds.put(R.id.submit_layout, 28)
            sViewsWithIds.put(R.id.cancel_btn, 29)
        }
    }
}
