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
import javax.inject.Inject

class RepondToTalvaTecEmailViewModel @Inject constructor(
		private val mGetEmailAuthorTalvaTecUseCase: MitaRelStore,
		private val mSchedulerProvider: EulaSource,
		savedStateHandle: SavedStateHandle)
	: BaseViewModel()
{
	private val debounceTime = 250
	private val emailValidator = EmailValidator()

	private val mutableLoading = MutableLiveData<Boolean?>()
	val loading: LiveData<Boolean?>
		get() = mutableLoading

	private val mutableError = MutableLiveData<PelvivexError?>()
	fun getError(): LiveData<PelvivexError?>
	{
		return mutableError
	}

	private val emailResponseEvent = SingleLiveEvent<EmailTalvaTecRespond?>()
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
}
