/*
 * Fragment that shows a station list with cover art, play and pause toggling, and a music volume
 * slider, and slides itself in and out as the list gains or loses items. onViewCreated connects
 * the item view model's stations, failure and album art streams to the adapter, the cover image
 * and the show and hide animations. It also registers a content observer that keeps the slider in
 * step with the stream volume, and onDestroy unregisters that observer. Row clicks go through the
 * music player view model's service connection to start, pause or resume a station.
 */
package app.media

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvivex.angdimnetwork.ui.mitarel_radio.viewModel.MitaRelItemFragmentViewModel
import com.pelvivex.angdimnetwork.ui.mitarel_radio.viewModel.MitaRelMusicPlayerViewModel
import com.pelvivex.angdimnetwork.ui.mitarel_radio.viewModel.MitaRelPlaybackControlsViewModel
import com.pelvivex.bgvoice.android.mitarel.R
import com.bumptech.glide.Glide
import app.analytics.AnalyticsTracker
import app.log.Logger
import app.ui.Utils
import app.ui.drawer.decor.SpacingDecoration
import ui.databinding.PlaylistBindingBase
import app.radio.ui.launch.FullScreenLauncher
import app.ui.base.viewmodel.BaseViewModel
import java.util.HashMap

class PlaybackControlsFragment : FragmentComponentBase<MitaRelPlaybackControlsViewModel>() {

    companion object {
        private const val NO_POSITION = 0

        /**
         * Slides the view up from one bar height below its place and fades it in after 500 ms. It
         * returns early if the adapter already holds newItemCount items or the view already sits
         * at translationY 0. For example, with 0 items held, 5 new items and the view offset, it
         * animates in. With 0 held, showPlaybackControls(0) does nothing.
         */
        private fun PlaybackControlsFragment.showPlaybackControls(newItemCount: Int) {
            if (adapter.itemCount == newItemCount || view?.translationY == 0f) return
            view?.animate()?.cancel()
            (view?.parent as? View)?.visibility = View.VISIBLE

            Logger.logVerbose(this, "showPlaybackControls")

            val animationOffset: Float =
                contextWrapper?.resources?.getDimension(R.dimen.bg_voice_radio_height) ?: 0f

            view?.translationY = animationOffset
            view?.visibility = View.VISIBLE
            view?.alpha = 0f
            // setListener(null) clears any listener left by the hide animation, such as
            // ViewHideListener, so it does not fire when this animation ends.
            view
                ?.animate()
                ?.translationY(0f)
                ?.alpha(1f)
                ?.setStartDelay(500)
                ?.setListener(null)
        }
    }

    private lateinit var binding: PlaylistBindingBase

    private var volumeObserver: VolumeObserver? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PlaylistBindingBase.inflate(inflater, container, false)
        // With an empty adapter the root starts one bar height down, so the first
        // showPlaybackControls call has an offset to animate from.
        if (adapter.itemCount == 0) {
            // nothing to show yet, keep the controls shifted out of view
            val animationHeight: Float =
                contextWrapper?.resources?.getDimension(R.dimen.bg_voice_radio_height) ?: 0f
            binding.root.translationY = animationHeight
        }
        return binding.root
    }


    /**
     * Without this name, the property's getter would be getViewModel() and would clash on the JVM
     * with the getViewModel() override below.
     */
    @get:JvmName("getControlsViewModel")
    val viewModel: MitaRelPlaybackControlsViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = viewModel

    private val musicPlayerViewModel: MitaRelMusicPlayerViewModel by viewModels()

    private val itemViewModel: MitaRelItemFragmentViewModel by viewModels()

    /**
     * This value is replaced from the fragment arguments in onViewCreated.
     */
    private var mediaId: String? = "/"

    val adapter = RadioListAdapter(
        { clickedItem ->
            val playerViewModel = musicPlayerViewModel
            if (!clickedItem.browsable) {
                val nowPlaying = playerViewModel.musicServiceConnection.metadata.value
                val transportControls = playerViewModel.musicServiceConnection.transportControls
                // Buffering, playing and paused count as prepared; a null playback state counts as
                // not prepared.
                val isPrepared = playerViewModel.musicServiceConnection.playbackState.value?.let {
                    it.state == PlaybackStateCompat.STATE_BUFFERING ||
                            it.state == PlaybackStateCompat.STATE_PLAYING ||
                            it.state == PlaybackStateCompat.STATE_PAUSED
                } ?: false
                if (isPrepared &&
                    clickedItem.mediaId == nowPlaying?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
                ) {
                    // If playing or buffering, it pauses. If play is allowed, or play-pause is
                    // allowed while paused, it resumes and logs an analytics event. Otherwise it
                    // only logs an error.
                    playerViewModel.musicServiceConnection.playbackState.value?.let { playbackState ->
                        when {
                            // buffering or playing: pause it
                            playbackState.state == PlaybackStateCompat.STATE_BUFFERING ||
                                    playbackState.state == PlaybackStateCompat.STATE_PLAYING ->
                                transportControls.pause()
                            (playbackState.actions and PlaybackStateCompat.ACTION_PLAY) != 0L ||
                                    ((playbackState.actions and PlaybackStateCompat.ACTION_PLAY_PAUSE) != 0L &&
                                            playbackState.state == PlaybackStateCompat.STATE_PAUSED) -> {
                                // For example, a paused current station with ACTION_PLAY_PAUSE
                                // among its actions reaches this branch and is resumed, and the
                                // event is labelled "station: " plus its title.
                                transportControls.play()
                                val title = clickedItem.title
                                val label = "station: $title"
                                val params = HashMap<String, Any>()
                                params["category"] = "resume"
                                params["action"] = "BgVoice Radio"
                                params["label"] = label
                                AnalyticsTracker.logEvent("OnBgVoiceStationStart", params, Utils.getMetropolitanCity())
                            }
                            else -> Logger.logError(
                                "MitaRelMusicPlayerViewModel",
                                "Playable item clicked but neither play nor pause are enabled! (mediaId=${clickedItem.mediaId})"
                            )
                        }
                    }
                } else {
                    transportControls.playFromMediaId(clickedItem.mediaId, null)
                }
            }
        },
        {
            // The second adapter callback opens the full-screen view for the item view model, but
            // only while the fragment is attached to an activity.
            activity?.let {
                FullScreenLauncher(itemViewModel, it).run()
            }
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.stations.observe(this.viewLifecycleOwner, {
            System.out.print("")
        })

        activity?.let { hostActivity ->

            val handler = Handler()
            // Any observer from an earlier view is unregistered before a new one is made, so a
            // recreated view does not leave two observers syncing the slider.
            volumeObserver?.let {
                hostActivity.applicationContext.contentResolver.unregisterContentObserver(it)
            }
            volumeObserver = VolumeObserver(hostActivity, handler)
            // It watches Settings.System.CONTENT_URI and its descendants, with onChange delivered
            // on the handler's looper.
            hostActivity.applicationContext.contentResolver.registerContentObserver(
                Settings.System.CONTENT_URI, true,
                volumeObserver!!
            )

            // let is inline, so when the argument is missing this return leaves onViewCreated.
            // None of the observers, list setup or volume slider wiring below then run.
            mediaId = arguments?.getString("com.pelvivex.bgvoice.android.mitarel.fragments.MitaRelPlaybackControlsFragmentV2.MEDIA_ID") ?: return


            itemViewModel.stations.observe(this.viewLifecycleOwner, { items ->
                if (items.isEmpty()) {
                    // An empty list hides the controls only when the adapter is also empty and the
                    // view is fully shown: it slides down one bar height and fades out.
                    if (adapter.itemCount == 0 && this.view?.translationY == 0f) {
                        val animationOffset =
                            contextWrapper?.resources?.getDimension(R.dimen.bg_voice_radio_height)
                                ?: 0f
                        this.view?.translationY = 0f
                        this.view?.visibility = View.VISIBLE
                        this.view?.alpha = 1f
                        this.view
                            ?.animate()
                            ?.translationY(animationOffset)
                            ?.alpha(0f)
                            ?.setListener(ViewHideListener(this))
                    }
                } else {
                    // showPlaybackControls runs before submitList, so it compares the old item
                    // count with the new size.
                    showPlaybackControls(items.size)
                }
                adapter.submitList(items)
            })

            itemViewModel.networkFailure.observe(viewLifecycleOwner, {
                // On a network failure it calls showPlaybackControls(0), which slides the controls
                // in only if the adapter holds items and the view is offset.
                showPlaybackControls(0)
            })
            itemViewModel.mutableAlbumArt.observe(this.viewLifecycleOwner, {
                    // A null bitmap falls back to the bundled radio logo, loaded through Glide.
                    if (it != null) {
                        binding.coverImage.setImageBitmap(it)
                    } else {
                        Glide.with(this)
                            .load(R.drawable.bg_voice_radio_logo)
                            .into(binding.coverImage)
                    }

            }
            )

            with(binding.recyclerView) {
                layoutManager = LinearLayoutManager(context)
                // Inside with(recyclerView), adapter means the RecyclerView's own property, so the
                // fragment's adapter needs the labelled this.
                adapter = this@PlaybackControlsFragment.adapter
                addItemDecoration(SpacingDecoration(context))
            }

            binding.coverImage.setOnClickListener {
                activity?.let { hostActivity ->
                    FullScreenLauncher(itemViewModel, hostActivity).run()
                }
            }
        }

        // volume control
        binding.volumeSeekBar.setOnSeekBarChangeListener(VolumeSeekBarListener())
        // This runs after the listener is attached. The listener ignores changes that are not from
        // the user, so setting progress here does not write the volume back.
        syncVolumeSlider()
    }

    //volume

    fun syncVolumeSlider() {
        // It does nothing when there is no context wrapper or audio service.
        val am = contextWrapper?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return
        val seekBar = binding.volumeSeekBar
        // Max is set before progress because SeekBar clamps progress to max. For example, with max
        // 15 the volume 7 sits at mid track.
        seekBar.max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        seekBar.progress = am.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    /**
     * It is an inner class so that onChange can call the fragment's syncVolumeSlider whenever any
     * system setting changes.
     */
    inner class VolumeObserver(private val context: Context, handler: Handler) : ContentObserver(handler) {
        /**
         * This holds the last music volume seen, read once at construction and refreshed in
         * onChange.
         */
        private var lastVolume = 0

        init {
            val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            lastVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
        }

        override fun deliverSelfNotifications(): Boolean {
            return super.deliverSelfNotifications()
        }

        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val currentVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
            // lastVolume is only rewritten when the volume differs. The slider is resynced on
            // every change anyway, since the observer fires for any setting under the watched URI.
            val delta = lastVolume - currentVolume
            if (delta != 0) {
                lastVolume = currentVolume
            }
            syncVolumeSlider()
        }
    }

    /**
     * It unregisters through applicationContext, the same resolver used for registering, and only
     * if the fragment is still attached to an activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        activity?.let { hostActivity ->
            volumeObserver?.let {
                hostActivity.applicationContext.contentResolver.unregisterContentObserver(it)
            }
        }
    }

}
