/*
 * Shows a confirmation screen for a new ad. onCreateView reads NewAdData from the arguments, puts
 * its confirmation text and id in the toolbar, loads its logo and a banner, and sends back presses
 * to home. A fresh creation sets shouldAnimateToolbar, and onCreateOptionsMenu clears that flag as
 * it slides the toolbar in, so the animation runs once. onOffsetChanged shifts the toolbar labels
 * left as the app bar moves, and a child fragment reads getNewAdData.
 */
package com.pelvivex.bgvoice.android.mitarel.ui.talteRo.newAd.confirmation

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.pelvivex.bgvoice.android.mitarel.R
import com.pelvivex.data.NewAdData
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import app.ads.AdFragment
import app.databinding.TalvaTecDetailBaseBinding
import app.ui.Utils
import app.ui.base.viewmodel.BaseViewModel
import app.viewmodel.SavedStateViewModel

class TalvaTecConfirmationFragment : AdFragment<SavedStateViewModel?>(),
		AppBarLayout.OnOffsetChangedListener
{
	private lateinit var mBinding: TalvaTecDetailBaseBinding
	private var shouldAnimateToolbar = false

	private val viewModel: SavedStateViewModel by viewModels()

	override fun getViewModel(): BaseViewModel
	{
		return viewModel
	}

	override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int)
	{
		val toolbarContainerFullWidth: Int = mBinding.toolbarView.getWidth()
		// Half the gap between screen and toolbar width, in integer pixels: screen 1080 and
		// toolbar 1000 give 40, so both labels move 40 px left.
		val containerOffset = (Utils.instance.screenWidth - toolbarContainerFullWidth) / 2

		mBinding.toolbarCategory.setTranslationX(-containerOffset.toFloat())
		mBinding.toolbarSubcategory.setTranslationX(-containerOffset.toFloat())

	}
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
	{
		// Without this, onCreateOptionsMenu is not called and the toolbar slide-in never starts.
		setHasOptionsMenu(true)

		mBinding = DataBindingUtil.inflate(inflater, R.layout.small_ads_confirmation_layout, container, false)

		mBinding.setViewModel(viewModel)


		val toolbar: Toolbar = mBinding.toolbar
		val activity = getActivity() as AppCompatActivity?
		activity?.setSupportActionBar(toolbar)

		activity?.getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
		activity?.getSupportActionBar()?.setDisplayShowTitleEnabled(false)

		mBinding.appBar.addOnOffsetChangedListener(this)

		getNewAdData()?.let {
			binding@ run {
				mBinding.toolbarCategory.text = it.confirmationMsg
				mBinding.toolbarSubcategory.text = getString(R.string.id_confirmation, it.id)
			}


			// A null or empty path shows the default icon directly; otherwise that icon is only a
			// placeholder while the image loads.
			val imageUrl = it.mitarelPath?.message
			if (TextUtils.isEmpty(imageUrl))
				Glide.with(this)
						.load(R.mipmap.small_ads_default_icon)
						.into(mBinding.talvaTecLogo)
			else
				Glide.with(this)
						.load(imageUrl)
						.placeholder(R.mipmap.small_ads_default_icon)
						.into(mBinding.talvaTecLogo)
		}


		// After a restore, savedInstanceState is non-null, so the toolbar appears in place without
		// animating.
		if (savedInstanceState == null)
			shouldAnimateToolbar = true

		mBinding.root.apply {
			loadBanner(this, mBinding.bannerFrame, mBinding.bannerFrame.id)
		}

		// The callback is tied to the view lifecycle and pops back to home_fragment_dest, keeping
		// that destination rather than returning to the previous screen.
		requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true)
		{
			override fun handleOnBackPressed()
			{
				findNavController().popBackStack(R.id.home_fragment_dest, false)
			}
		})

		return mBinding.root
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater)
	{
		super.onCreateOptionsMenu(menu, inflater)
		if (shouldAnimateToolbar)
		{
			shouldAnimateToolbar = false

			// The toolbar starts one action bar height above its place and slides down to 0 over
			// 300 ms, after a 300 ms delay.
			val toolbarHeight: Int = Utils.instance.getDimenOffset(R.dimen.abc_action_bar_default_height_material)
			mBinding.toolbar.translationY = -toolbarHeight.toFloat()
			mBinding.toolbar.animate()
					.translationY(0f)
					.setDuration(toolbarAnimationDuration.toLong())
					.setStartDelay(300L)
		}
	}

	override fun getPageName(): String
	{
		return "confirmation_small_new_ad"
	}

	private val newAdDataKey = "new_ad_data_key"

	// Returns null when there are no arguments or the key is absent.
	fun getNewAdData(): NewAdData?
	{
		getArguments()?.let {
			return if (it.containsKey(newAdDataKey))
				it.getParcelable(newAdDataKey)
			else
				null
		}
		return null
	}

	private val toolbarAnimationDuration = 300
}
