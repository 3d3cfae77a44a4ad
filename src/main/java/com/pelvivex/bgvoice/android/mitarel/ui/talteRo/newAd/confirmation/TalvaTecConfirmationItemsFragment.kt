/*
 * Lists the items of the parent confirmation fragment's NewAdData. onCreateView reads the data
 * once from the parent and shows each PublishedNewAd as one row through PublishedAdAdapter. It
 * also sets the screen title to the NewAdData message.
 */
package com.pelvivex.bgvoice.android.mitarel.ui.talteRo.newAd.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvivex.bgvoice.android.mitarel.R
import com.pelvivex.data.NewAdData
import com.pelvivex.data.PublishedNewAd
import app.databinding.AbstractDualTextBinding
import app.databinding.ConfirmationBaseBinding

class TalvaTecConfirmationItemsFragment : Fragment()
{
	private lateinit var mBinding: ConfirmationBaseBinding
	private var newAdData: NewAdData? = null

	class AdViewHolder(val binding: AbstractDualTextBinding) : RecyclerView.ViewHolder(binding.root)

	/**
	 * The adapter uses the list it is given for its whole life; the rows follow that list's order
	 * and size.
	 */
	inner class PublishedAdAdapter(mPublishedNewAd: List<PublishedNewAd>) : RecyclerView.Adapter<AdViewHolder>()
	{
		private val publishedAds: List<PublishedNewAd>

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdViewHolder
		{
			val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
			val smallConfirmationBinding = DataBindingUtil.inflate<AbstractDualTextBinding>(layoutInflater,
					R.layout.small_ad_confirmation_item,
					parent,
					false)
			return AdViewHolder(smallConfirmationBinding)
		}

		override fun onBindViewHolder(holder: AdViewHolder, position: Int)
		{
			val publishedNewAd: PublishedNewAd = publishedAds.get(position)

			// The second line shows the ad title through the title_format string; the first line
			// shows its message.
			holder.binding.secondText.text = holder.binding.secondText.context.getString(R.string.title_format,
					publishedNewAd.title)
			holder.binding.firstText.text = publishedNewAd.message
			// Binds at once, so the row shows the new text before it is drawn or recycled.
			holder.binding.executePendingBindings()

		}

		override fun getItemCount(): Int
		{
			return publishedAds.size
		}

		init
		{
			this.publishedAds = mPublishedNewAd
		}
	}


	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		setHasOptionsMenu(true)

		mBinding = DataBindingUtil.inflate(inflater,
				R.layout.small_ads_confirmation_items_layout,
				container,
				false)

		// Data comes only from a TalvaTecConfirmationFragment parent; under any other parent, the
		// list and title stay unset.
		val parentFragment: Fragment? = getParentFragment()
		if (parentFragment is TalvaTecConfirmationFragment) {
            newAdData = parentFragment.getNewAdData()
        }

		// A local copy lets the null checks below smart-cast the mutable field.
		val newAdData: NewAdData? = newAdData
		if (newAdData != null)
		{
			val publishedNewAds = newAdData.publishedNewAd
			// With no published ads, the list gets no adapter and stays empty, but the title is
			// still set.
			if (publishedNewAds != null)
			{
				val recyclerView: RecyclerView = mBinding.confirmationList
				val context = recyclerView.context
				recyclerView.setLayoutManager(LinearLayoutManager(context))
				recyclerView.setAdapter(PublishedAdAdapter(publishedNewAds))

			}
			mBinding.confirmationTitle.text = newAdData.message


		}

		return mBinding.root
	}


}
