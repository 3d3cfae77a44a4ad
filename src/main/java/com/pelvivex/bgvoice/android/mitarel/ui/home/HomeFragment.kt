/*
 * Builds the home screen: toolbar, a city spinner, a progress child fragment, a categories child
 * fragment, optional radio playback controls, swipe-to-refresh and a banner. onCreateView inflates
 * the binding and sets up the spinner, observers and progress fragment. onViewCreated then
 * attaches the categories fragment hidden, and onResume and each swipe refresh ask the
 * activity-scoped view model to fetch categories. The radioFragment field is filled by
 * navigateToMediaItem and read again in onDestroyView to detach the player.
 */
package com.pelvivex.bgvoice.android.mitarel.ui.home

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.TextUtils
import android.transition.Slide
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.mitarel.home.binding.CategoryVisibilityObserver
import app.mitarel.home.binding.CitySpinnerListener
import app.mitarel.home.binding.CategoryLoadFragment
import app.mitarel.home.binding.EntranceTransitionListener
import app.mitarel.home.binding.HiltHomeFragment
import app.mitarel.home.binding.HomeCategoriesFragment
import app.mitarel.home.binding.MapClickListener
import app.mitarel.home.binding.MediaIdObserver
import app.mitarel.home.binding.MediaListObserver
import app.mitarel.home.binding.TalteRoClickListener
import app.databinding.AbstractHomeFragmentBinding
import app.log.Logger
import app.media.BaseViewModelFragment
import app.media.PlaybackControlsFragment
import app.support.CityAdapter
import app.support.CityUtils
import app.ui.Utils
import com.pelvivex.angdimnetwork.ui.mitarel_radio.viewModel.MitaRelMusicPlayerViewModel
import com.pelvivex.angdimnetwork.ui.mitarel_radio.viewModel.MitaRelPlaybackControlsViewModel
import com.pelvivex.bgvoice.android.mitarel.R
import com.pelvivex.bgvoice.android.mitarel.activities.MainActivity
import com.pelvivex.bgvoice.android.mitarel.ui.home.viewModel.HomeFragmentViewModel
import com.pelvivex.data.Available
import com.pelvivex.data.CityLocation
import com.pelvivex.data.DefaultLocation
import kotlin.jvm.internal.Ref

class HomeFragment : HiltHomeFragment<HomeFragmentViewModel>(), SwipeRefreshLayout.OnRefreshListener {

  /**
   * The JvmName keeps this property's getter from clashing with the overridden getViewModel()
   * function, since both would otherwise compile to the same JVM method.
   */
  @get:JvmName("getHomeViewModel")
  val viewModel: HomeFragmentViewModel by activityViewModels()
  val musicPlayerViewModel: MitaRelMusicPlayerViewModel by viewModels()

  /**
   * Set only by navigateToMediaItem; null until a non-empty media id has been handled.
   */
  private var radioFragment: BaseViewModelFragment<MitaRelPlaybackControlsViewModel>? = null
  private lateinit var cityAdapter: CityAdapter
  /**
   * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var mBinding: AbstractHomeFragmentBinding

  override fun getViewModel(): HomeFragmentViewModel = viewModel

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    mBinding =
        AbstractHomeFragmentBinding.inflate(inflater, container, false)
    mBinding.setViewModel(viewModel)

    //set primary toolbar.
    val toolbar = mBinding.toolbar
    (activity as? MainActivity)?.apply {
      setSupportActionBar(toolbar)
      supportActionBar?.setDisplayHomeAsUpEnabled(true)
      supportActionBar?.setHomeButtonEnabled(false)
    }
    mBinding.title = Utils.getMetropolitanCity()

    //setup city spinner.
    val availableCities = CityUtils.getAvailableCities()
    // A null city list skips all spinner setup, leaving cityAdapter uninitialized.
    availableCities?.let {
      mBinding.visible = !it.isEmpty()
      // Held in an IntRef so CitySpinnerListener shares the same mutable index as this method.
      val currentCityIndex = Ref.IntRef()
      currentCityIndex.element = findCityIndex(it)
      val cityEntries = ArrayList<Available>(it)
      // A negative index means the configured default city is not in the list, so a fallback entry
      // is built from the city data.
      if (currentCityIndex.element < 0) {
        //create default entry.
        val cityData = CityUtils.getCityData()
        val available: Available? = if (cityData?.defaultLocation != null) {
          val cityId = cityData.defaultCityId
          val cityUnderscoreId = cityData.defaultCity_Id
          val cityName = cityData.defaultCityName
          val lat = cityData.defaultLocation!!.lat
          val lon = cityData.defaultLocation!!.lon
          // The entry is built only if all three ids and names are non-empty and neither
          // coordinate is exactly 0.0; a latitude of 0.0 alone rejects it.
          if (!TextUtils.isEmpty(cityId) && !TextUtils.isEmpty(cityUnderscoreId) &&
              !TextUtils.isEmpty(cityName) && lat != 0.0 && lon != 0.0) {
            Available().apply {
              set_Id(cityUnderscoreId)
              setId(cityId)
              setName(cityName)
              val location: CityLocation = DefaultLocation()
              location.lat = lat
              location.lon = lon
              setCityLocation(location)
            }
          } else {
            null
          }
        } else {
          null
        }
        // A built entry is appended last, so its position equals the original list's size.
        available?.let { entry ->
          cityEntries.add(entry)
        }
      }

      cityAdapter = CityAdapter(cityEntries)
      mBinding.spinner.adapter = cityAdapter
      // Searches the original list, whose elements are also the first entries of cityEntries, so
      // any index found is valid for the adapter.
      currentCityIndex.element = findCityIndex(it)
      val index = currentCityIndex.element
      // With -1 the spinner keeps its default first position.
      if (index >= 0) {
        mBinding.spinner.setSelection(index, true)
      }
      mBinding.spinner.onItemSelectedListener =
          CitySpinnerListener(this, currentCityIndex, availableCities)
    }

    //step 1: observe loading progress
    mBinding.lifecycleOwner = this
    mBinding.viewModel?.loadingWrapped?.observe(viewLifecycleOwner, CategoryVisibilityObserver(this))
    //step 2: add progress fragment to canvas.
    val progressFragment = CategoryLoadFragment()
    val transition = Slide(Gravity.END )
    transition.addListener(EntranceTransitionListener(this ))
    progressFragment.enterTransition = transition
    // The child fragment manager restores fragments after recreation, so this check stops a second
    // progress fragment being added.
    if (childFragmentManager.findFragmentById(R.id.progressBarBody) == null) {
      childFragmentManager.commit {
        add(R.id.progressBarBody, progressFragment, null)
      }
    }

    //observe media to play
    if (CityUtils.hasBgvoiceRadio()) {
      // Media id changes are observed only when the city has radio.
      musicPlayerViewModel.rootId.observe(viewLifecycleOwner, MediaIdObserver(this))
    }

    mBinding.map.setOnClickListener(MapClickListener(this))
    mBinding.userAdImage.setOnClickListener(TalteRoClickListener(this))
    mBinding.swipeRefresh.setOnRefreshListener(this )

    mBinding.lifecycleOwner = this
    loadBanner(mBinding.root, mBinding.banner, mBinding.banner.id)

    return mBinding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()

    // The player is removed only while rootId holds a value; allowStateLoss avoids a crash if
    // state was already saved.
    radioFragment?.let { fragment ->
      val isPlaying = musicPlayerViewModel.rootId.value != null
      if (isPlaying) {
        childFragmentManager.commit(allowStateLoss = true) {
          remove(fragment)
        }
      }
    }
  }

  override fun onResume() {
    // Runs on every resume, so categories are fetched again each time the screen returns to the
    // foreground.
    super.onResume()

    //step 3: load categories.
    viewModel.fetchHomeCategories()
  }

  override fun onDestroy() {
    super.onDestroy()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    //step 4: add categories fragment to canvas.
    val homeCategoriesFragment = HomeCategoriesFragment()
    // Same duplicate guard as the progress fragment; take(23) keeps the tag at most 23 characters
    // and leaves shorter names unchanged.
    if (childFragmentManager.findFragmentById(R.id.categoriesBody) == null) {
      childFragmentManager.commit {
        add(R.id.categoriesBody, homeCategoriesFragment,
            HomeCategoriesFragment.EmptyHolder::class.java.simpleName.take(23)
        )
      }
    }
    // The categories container starts hidden each time the view is created.
    mBinding.categoriesBody.visibility = View.GONE
    mBinding.title = Utils.getMetropolitanCity()
  }

  /**
   * Returns the index of the first entry whose _Id equals the default city id, ignoring case, or
   * -1 when there is no default id or no match. For a default "abc" and entries with _Ids "xyz"
   * and "ABC", it returns 1.
   */
  fun findCityIndex(availableCities: List<Available>): Int {
    val defaultCountryUnderscoreId =
        CityUtils.getCityData()?.defaultCity_Id?.takeIf { it.isNotEmpty() }
    return if (!defaultCountryUnderscoreId.isNullOrEmpty()) {
      availableCities.indexOfFirst {
        it?.let {
          it.get_Id().equals(defaultCountryUnderscoreId, true)
        } ?: false
      }
    } else -1
  }

  /**
   * A swipe refresh triggers the same fetch as onResume.
   */
  override fun onRefresh() {
    viewModel.fetchHomeCategories()
  }

  override fun getPageName() = "homepage"

  companion object {
    const val DEFAULT_INDEX = 0

    /** Attaches the playback controls for [mediaId] unless a fragment tagged with it is already attached. */
    @JvmStatic
    fun navigateToMediaItem(fragment: HomeFragment,
                            mediaId: String ) {
      Logger.logError("BgLinkPlaybackControlsFragmentV2", "navigateToMediaItem mediaId: $mediaId")
      //reuse the player fragment if it is already attached, else create it and attach it to the canvas.
      fragment.radioFragment = fragment.childFragmentManager.findFragmentByTag(mediaId) as?
          BaseViewModelFragment<MitaRelPlaybackControlsViewModel>
      // Only when no fragment carries this media id as its tag is the radio list observed and a
      // new controls fragment created; every such call adds another observer.
      if(fragment.radioFragment == null) {
        fragment.viewModel.radios.observe(
            fragment.viewLifecycleOwner,
            MediaListObserver(fragment)
        )
        Logger.logError("BgLinkPlaybackControlsFragmentV2", "mediaId: $mediaId")
        // An empty media id yields no fragment, so nothing is attached.
        fragment.radioFragment = if(mediaId.isNotEmpty()) {
          PlaybackControlsFragment()
              .apply {
                arguments = Bundle().apply {
                  putString(
                      "com.pelvivex.bgvoice.android.mitarel.fragments.MitaRelPlaybackControlsFragmentV2.MEDIA_ID",
                      mediaId
                  )
                }
              }
        } else {
          null
        }
        fragment.radioFragment?.let {
          val transaction = fragment.childFragmentManager.beginTransaction()
          Logger.logError("BgLinkPlaybackControlsFragmentV2",
              "fragmentTransaction fragmentTransaction: $transaction")
          // Tagging with mediaId is what lets findFragmentByTag reuse this fragment on a later
          // call.
          transaction.add(fragment.mBinding.radioStub.id, it,
              mediaId)
          // commit() is asynchronous, so the fragment is attached on a later main-thread pass, not
          // before this method returns.
          transaction.commit()
        }
      }
    }

    /**
     * With one value, ofFloat animates translationX from its current value to the view width. A
     * width of 1080 moves the categories body 1080 px right, and a missing view gives 0.
     */
    fun HomeFragment.animateEntrance() {
      val playerViewSlideIn = ObjectAnimator.ofFloat(
          mBinding.categoriesBody,
          "translationX",
          view?.width?.toFloat() ?: 0f.toFloat()
      )
      val progressBarObjectAnimatorX: ObjectAnimator = ObjectAnimator.ofFloat(
          this.mBinding.progressBarBody,
          "scaleX", 0f, 1f
      )
      val progressBarObjectAnimatorY: ObjectAnimator = ObjectAnimator.ofFloat(
          this.mBinding.progressBarBody,
          "scaleY", 0f, 1f
      )

      val animatorSet = AnimatorSet()
      // with() chains the three animators so they start together: the progress body grows from
      // zero to full size on both axes while the categories body slides.
      animatorSet.play(progressBarObjectAnimatorX).with(progressBarObjectAnimatorY).with(playerViewSlideIn)
      animatorSet.start()
    }
  }
}
