package com.pelvivex.bgvoice.android.mitarel.ui.talteRo.detailAds.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.pelvivex.source.EulaSource
import app.holders.MitaRelStore
import app.radio.widgets.SingleLiveEvent
import app.ui.EmailValidator
import app.ui.base.viewmodel.BaseViewModel
import app.ui.livedata.CombinedLiveData
import com.pelvivex.data.PelvivexError
import com.pelvivex.data.EmailTalvaTecRespond
import com.pelvivex.bgvoice.android.mitarel.R
import javax.inject.Inject

class RepondToTalvaTecEmailViewModel @Inject constructor(
		@JvmField val mGetEmailAuthorTalvaTecUseCase: MitaRelStore,
		@JvmField val schedulerProvider: EulaSource,
		savedStateHandle: SavedStateHandle)
	: BaseViewModel()
{
	@JvmField val debounceTime = 250
	@JvmField val emailValidator = EmailValidator(R.string.validator_email, null, 1)

	private val mutableLoading = MutableLiveData<Boolean?>()
	@JvmField val loading = mutableLoading

	@JvmField val mutableError = MutableLiveData<PelvivexError?>()
	fun getError(): LiveData<PelvivexError?>
	{
		return mutableError
	}

	@JvmField val emailResponseEvent = SingleLiveEvent<EmailTalvaTecRespond?>()
	/**
	 * The response is passed through a SingleLiveEvent rather than plain LiveData.
	 */
	fun getEmailResponse(): SingleLiveEvent<EmailTalvaTecRespond?>?
	{
		return emailResponseEvent
	}

	private val mutableSubject = MutableLiveData<String>()
	/**
	 * Subject and body are exposed as MutableLiveData, so callers outside this class can write
	 * them directly.
	 */
	val subjectData: MutableLiveData<String>
		get() = mutableSubject

	private val mutableBody = MutableLiveData<String>()
	val bodyData: MutableLiveData<String>
		get() = mutableBody
	private val mutableEmail = MutableLiveData<String>()
	/**
	 * Recipient and message are read-only outside; only this class can set them.
	 */
	val recipientData: LiveData<String>
		get() = mutableEmail
	private val mutableMessage = MutableLiveData<String>()
	val messageData: LiveData<String>
		get() = mutableMessage

	// true only while every combined source holds no value
	private val isSubmitEnabled = CombinedLiveData<Boolean>(arrayOf<LiveData<*>>(
			recipientData,
			messageData),
			{ submitList: List<Any?> ->
				submitList.firstOrNull { it != null } == null
			})

	/**
	 * For example, recipient and message both unset gives true, and either one set gives false.
	 */
	fun isSubmitEnabled(): LiveData<Boolean>
	{
		return isSubmitEnabled
	}

	/**
	 * The error shown under the sender's address (messageData): the validator's message while the
	 * typed address is invalid, null once it is valid.
	 */
	@JvmField val emailError = mutableMessage

	/**
	 * The error shown under the reply text (recipientData): "Min 3 characters" when the trimmed
	 * text is shorter, cleared by any edit of the text.
	 */
	@JvmField val messageError = mutableEmail
}
