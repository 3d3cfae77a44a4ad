/*
 * Runs a splash screen as a queue of startup tasks supplied by SplashFragmentViewModel. Each task
 * emitted by uiStartupTasksLiveData becomes startupTask and is started. Its results arrive on
 * httpResponsesLiveData, where the payload's class decides whether to continue, prepend a task,
 * show a dialog, hand the task to the concurrent stream, or set its status. A status change
 * reaches startupStatusObserver (TaskStatusObserver kind 1), which removes the finished task from
 * the controller queue and calls executeTasks so the next task is emitted. Concurrent tasks run
 * beside it through concurrentStartupTask and concurrentStatusObserver, while
 * pendingResponsesLiveData animates business ads into view.
 */
package com.pelvivex.angdimnetwork.fragments

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.analytics.AnalyticsTracker
import app.data.DataCache
import app.log.Logger
import app.drawer.SplashActivity
import app.splash.ui.AvatarLoadListener
import app.splash.ui.FlipAdListener
import app.splash.ui.InjectableFragment
import app.splash.ui.ModelXResourceObserver
import app.splash.ui.ModelZResourceObserver
import app.splash.ui.SlideAdListener
import app.splash.ui.StartupTaskObserver
import app.ui.Utils
import app.ui.Status as ResourceState
import com.amulyakhare.textdrawable.TextDrawable
import com.pelvivex.angdimnetwork.fragments.viewmodels.SplashFragmentViewModel
import com.pelvivex.angdimnetwork.splash.AddTaskData
import com.pelvivex.angdimnetwork.splash.AllTaskCompleted
import com.pelvivex.angdimnetwork.splash.BusinessAdData
import com.pelvivex.angdimnetwork.splash.BusinessAdTask
import com.pelvivex.angdimnetwork.splash.CalculateTaskDuration
import com.pelvivex.angdimnetwork.splash.CompleteData
import com.pelvivex.angdimnetwork.splash.ConcurrentTaskStarts
import com.pelvivex.angdimnetwork.splash.ConcurrentUIStartupTask
import com.pelvivex.angdimnetwork.splash.DownloadEulaTask
import com.pelvivex.angdimnetwork.splash.ExecuteEULATask
import com.pelvivex.angdimnetwork.splash.ServerMessageRedirection
import com.pelvivex.angdimnetwork.splash.ServerMessageTask
import com.pelvivex.angdimnetwork.splash.ShowDialogData
import com.pelvivex.angdimnetwork.splash.ShutdownTask
import com.pelvivex.angdimnetwork.splash.TaskBreakData
import com.pelvivex.angdimnetwork.splash.TaskCompletedData
import com.pelvivex.angdimnetwork.splash.TaskStatus
import com.pelvivex.angdimnetwork.splash.UIStartupTask
import com.pelvivex.angdimnetwork.ui.dialog.common.AlertResult
import com.pelvivex.bgvoice.android.mitarel.R
import com.pelvivex.data.ADServerMessage
import com.pelvivex.data.PelvivexEULAResponse
import com.pelvivex.data.Business
import com.pelvivex.data.EulaData
import com.pelvivex.data.PremiumType
import com.pelvivex.data.PromoServerMessage
import com.pelvivex.data.ServerConfig
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.mopub.mobileads.R as MopubR
import io.reactivex.Observable
import jp.wasabeef.glide.transformations.CropTransformation
import java.util.HashMap

/**
 * Subclasses must implement showDialog. The button the user picks comes back through the
 * navigation back stack's saved state and is handed to the current task.
 */
abstract class SplashFragment : InjectableFragment<SplashFragmentViewModel>() {

    /**
     * The sequential task now running. It is set when uiStartupTasksLiveData emits an ordinary
     * task, and cleared on shutdown, on completion of all tasks, in onStop, and by the kind-1
     * status observer. Several handlers below cast it to a specific task class, so those payloads
     * assume the matching task is current.
     */
    var startupTask: UIStartupTask? = null
    /**
     * Replaced each time concurrentStartupTasksLiveData emits, and set to null by the kind-0
     * status observer once that task reports any status.
     */
    @JvmField var concurrentStartupTask: ConcurrentUIStartupTask? = null
    /**
     * The viewModels delegate is lazy, so the view model is created the first time getViewModel
     * reads value.
     */
    val viewModelLazy = viewModels<SplashFragmentViewModel>()

    companion object {
        const val initialIndex = 0

        // Fills ad_layout from a Business. When logoUrl is exactly the empty string, a round
        // initials drawable goes into avatar_tv, with a 30 dp font for a PremiumType business and
        // 25 dp otherwise. Any other logoUrl, null included, is loaded by Glide into avatar,
        // center-cropped to 96x96 with fb_default_avatar as the placeholder. AvatarLoadListener
        // receives the outcome of the load.
        @JvmStatic
        fun SplashFragment.bindBusiness(business: Business) {
            val business_title = business.title
            val business_subTitle = business.subTitle
            if (business_title == null || business_title.isNotEmpty()) {
                view?.findViewById<View>(R.id.ad_layout)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(MopubR.id.title)?.text = business_title
            }

            // The cast throws if the fragment has no view or the layout has no subtitle view, so
            // this must run while the view exists.
            val subtitle =
                view?.findViewById<TextView>(MopubR.id.subtitle) as TextView
            // The subtitle is hidden only for an empty string. A null or non-empty subtitle is
            // assigned as the text and made visible.
            @Suppress("SENSELESS_COMPARISON")
            if (business_subTitle != null && business_subTitle.isEmpty()) subtitle.visibility =
                View.GONE
            else {
                subtitle.text = business_subTitle
                subtitle.visibility = View.VISIBLE
            }

            val avatarImage = view?.findViewById<ImageView>(R.id.avatar)
            if (avatarImage != null) {
                val business_logoUrl = business.logoUrl
                if (business_logoUrl != null && business_logoUrl.isEmpty()) {
                    val avatarImage_tv = view?.findViewById<ImageView>(R.id.avatar_tv)
                    avatarImage_tv?.let {
                        val textDrawable = createAvatarDrawable(
                            Utils.getInitials(business.initials, business.title),
                            if (business.businessType is PremiumType) 30 else 25,
                        )
                        avatarImage_tv.setImageDrawable(textDrawable)
                    }
                } else {
                    Glide.with(avatarImage)
                        .load(business_logoUrl)
                        .placeholder(R.drawable.fb_default_avatar)
                        .apply(
                            RequestOptions()
                                .transform(
                                    CropTransformation(96, 96, CropTransformation.CropType.CENTER)
                                )
                        )
                        .listener(AvatarLoadListener(this, avatarImage, business))
                        .into(avatarImage)
                }
            }
        }

        // Registers startupStatusObserver on the current task's status with the view lifecycle.
        // The handlers below call this just before they write a status, so the kind-1 observer
        // sees that write.
        @JvmStatic
        fun SplashFragment.addStartupObserver() {
            startupTask?.status?.observe(viewLifecycleOwner, startupStatusObserver)
        }

        // Detaches the same shared observer instance. It runs before startupTask is dropped, so a
        // later status from that task is not processed.
        @JvmStatic
        fun SplashFragment.removeStartupObserver() {
            startupTask?.status?.removeObserver(startupStatusObserver)
        }

        // Reaches the host only when it is a SplashActivity; otherwise the call does nothing.
        @JvmStatic
        fun SplashFragment.notifyActivityFinished() {
            getHostActivity()?.onViewsReady()
        }
    }

    override fun getViewModel(): SplashFragmentViewModel = viewModelLazy.value

    /**
     * Returns null when the fragment is detached or hosted by another activity, which is why every
     * caller uses a safe call.
     */
    fun getHostActivity(): SplashActivity? {
        return if (activity is SplashActivity) activity as SplashActivity else null
    }

    abstract fun showDialog(title: String, message: String, buttons: List<String>)

    /**
     * The default shows nothing; subclasses override it to display the message.
     */
    open fun showLoading(message: String) {}

    /**
     * Every observer here uses viewLifecycleOwner. They are therefore dropped when the view is
     * destroyed and registered again on the next onViewCreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parent = getHostActivity()
        parent?.onDataReady()
        val navController = NavHostFragment.findNavController(this)
        // Dialog choices come back as an AlertResult stored under the "PelvivexDialogMessage" key
        // of the current back stack entry's saved state, and the current task receives them
        // through onDialogResult. When no task is current, the view model's task list is cleared
        // instead.
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<AlertResult>(
            "PelvivexDialogMessage"
        )?.observe(viewLifecycleOwner, { result ->
            if (startupTask != null) {
                startupTask?.onDialogResult(result)
            } else {
                getViewModel().clearTasks()
                throw NullPointerException()
            }
        }
        )

        // A ShutdownTask detaches the status observer and calls onViewsReady. AllTaskCompleted
        // does the same but calls onSetupListeners. Any other emission becomes the current task.
        getViewModel().uiStartupTasksLiveData.observe(viewLifecycleOwner, {
            if (it is ShutdownTask) {
                removeStartupObserver()
                startupTask = null
                getHostActivity()?.onViewsReady()
            } else if (it is AllTaskCompleted) {
                removeStartupObserver()
                startupTask = null
                getHostActivity()?.onSetupListeners()
            } else {
                startupTask = it
                // Responses are routed through ModelXResourceObserver, and that observer is
                // attached before start2, so responses the task produces once started already have
                // a listener.
                startupTask?.httpResponsesLiveData?.observe(
                    viewLifecycleOwner, ModelXResourceObserver(this)
                )

                startupTask?.start2()
            }
        })

        // Each emission replaces concurrentStartupTask. Its status, HTTP responses and commands
        // are wired to concurrentStatusObserver, ModelZResourceObserver and StartupTaskObserver,
        // and only then is it started.
        getViewModel().concurrentStartupTasksLiveData.observe(viewLifecycleOwner, {
            concurrentStartupTask = it
            concurrentStartupTask?.concurrentStatus?.observe(
                viewLifecycleOwner, concurrentStatusObserver
            )

            concurrentStartupTask?.httpResponsesLiveData?.observe(
                viewLifecycleOwner, ModelZResourceObserver(this)
            )

            concurrentStartupTask?.commands?.observe(
                viewLifecycleOwner, StartupTaskObserver(this)
            )

            concurrentStartupTask?.start()
        })

        // Central dispatcher for task results. SUCCESS branches on the class of the payload. ERROR
        // detaches the status observer and shows an error dialog. LOADING shows the message, or
        // the default loading text when the message is null.
        getViewModel().httpResponsesLiveData.observe(viewLifecycleOwner, {
            when (it.status) {
                ResourceState.SUCCESS -> {
                    // An EULA response that carries business ads prepends a BusinessAdTask and
                    // caches the ad list under the splash ad key. When the EULA is required, a
                    // DownloadEulaTask is also prepended. In every case the current task then
                    // continues.
                    if (it.data is PelvivexEULAResponse) {
                        if (it.data.businessAd != null && it.data.businessAd.size > 0) {
                            getViewModel().prependUiTask(BusinessAdTask())
                            DataCache.instance.getOrPut(
                                DataCache.instance.indexForKey("mitarel_splashscreen_ad_key"),
                                it.data.businessAd,
                                DataCache.directAccess,
                                0
                            )
                        }
                        if (it.data.required) {
                            showLoading(it.message ?: getString(R.string.loading))
                            // Requires the current task to be an ExecuteEULATask, since the cast
                            // throws otherwise. Its use case and scheduler are reused by the
                            // download task.
                            val data = startupTask as ExecuteEULATask
                            getViewModel().prependUiTask(
                                DownloadEulaTask(
                                    it.data.eulaVersion, it.data.eulaUrl, data.mGetEulaUseCase, data.mSchedulerProvider
                                )
                            )
                        }
                        startupTask?.continueStartup()
                    } else if (it.data is EulaData) {
                        if (startupTask is DownloadEulaTask) {
                            getActivity()?.let { currentActivity ->
                                val buttons =
                                    arrayOf(getString(R.string.eula_accept),
                                        getString(R.string.eula_decline))
                                val message = getString(R.string.eula_title)

                                showDialog(message, it.data.eulaData, buttons.toList())
                            }
                        }
                    } else if (it.data is ServerConfig) {
                        // A server config needs no UI; the current task just continues.
                        startupTask?.continueStartup()
                    } else if (it.data is ConcurrentTaskStarts) {
                        if (startupTask != null) {
                            addStartupObserver()
                            // Precondition: the current task is a ConcurrentUIStartupTask, or this
                            // cast throws. It is handed over before its TaskComplete, which clears
                            // startupTask.
                            getViewModel().concurrentStartupTasks.setValue(
                                startupTask as ConcurrentUIStartupTask
                            )
                            startupTask?.mutableStatus?.setValue(TaskStatus.TaskComplete)
                        }
                    } else if (it.data is ADServerMessage) {
                        // Loading is shown first. With a ServerMessageTask current, a non-promo
                        // message opens a dialog with its title (default "Bg Link Message"), its
                        // text and its server buttons. A PromoServerMessage goes straight to
                        // handleResult(null) with no dialog. With any other task current, that
                        // task is marked complete.
                        showLoading(it.message ?: getString(R.string.loading))
                        val serverMsgDownloadTask =
                            startupTask as? ServerMessageTask
                        if (serverMsgDownloadTask != null) {
                            if (it.data !is PromoServerMessage) {
                                val title = it.data.servermsgtitle ?: "Bg Link Message"
                                val message = it.data.servermsgtext
                                val buttons = it.data.servermsgbuttons.serverBtns
                                showDialog(title, message, buttons)
                            } else serverMsgDownloadTask.handleResult(null)
                        } else {
                            addStartupObserver()
                            startupTask?.mutableStatus?.setValue(TaskStatus.TaskComplete)
                        }
                    } else if (it.data is ServerMessageRedirection) {
                        // Starts the redirect intent, then marks the task TaskBreak, which the
                        // kind-1 observer turns into notifyActivityFinished and clearTasks.
                        addStartupObserver()
                        startActivity(it.data.nextIntent)
                        startupTask?.mutableStatus?.setValue(TaskStatus.TaskBreak)
                    } else if (it.data is TaskCompletedData) {
                        // Logs an analytics event naming the current task's class, or a fallback
                        // text when there is no task. The task is then marked complete, which
                        // advances the queue.
                        val params = HashMap<String, Any>()
                        params["TaskCompletedData"] = "TaskCompletedData"
                        params["startUpTask.name"] = startupTask?.javaClass?.simpleName
                            ?: "startUpTask.name not available"
                        AnalyticsTracker.logEvent(
                            "TaskCompletedData", params, Utils.getMetropolitanCity()
                        )

                        addStartupObserver()
                        startupTask?.mutableStatus?.setValue(TaskStatus.TaskComplete)
                    } else if (it.data is TaskBreakData) {
                        // runOnUiThread runs the block at once when already on the main thread,
                        // where LiveData observers are called. The block is skipped when no
                        // activity is attached.
                        getActivity()?.let { currentActivity ->
                            currentActivity.runOnUiThread {
                                addStartupObserver()
                                startupTask?.mutableStatus?.setValue(TaskStatus.TaskBreak)
                            }
                        }
                    } else if (it.data is AddTaskData) {
                        // Queues the task carried by the payload and triggers execution; nothing
                        // happens without an attached activity.
                        getActivity()?.let { currentActivity ->
                            currentActivity.runOnUiThread {
                                getViewModel().prependUiTask(it.data.newTask)
                                // The added task is at the head of the queue and runs now.
                                getViewModel().executeTasks()
                            }
                        }
                    } else if (it.data is ShowDialogData) {
                        // Shows a dialog described by the payload, falling back to the default
                        // title when it has none.
                        showDialog(it.data.dialogTitle ?: "Bg Link Message",
                            it.data.dialogMessage,
                            it.data.buttons)
                    } else if (it.data is CompleteData) {
                        // Builds one analytics parameter per task plus the total. For example,
                        // tasks A=120 and B=80 with total 200 give A: "duration: 120", B:
                        // "duration: 80" and total_duration: "duration - 200". A repeated task
                        // name keeps only its last duration. The host then sets up its listeners.
                        val tasksDurations = it.data.tasksDurations
                        val totalDuration = it.data.totalDuration
                        val message = StringBuilder().apply {
                            append("user: ")
                            append(Utils.deviceId)
                        }
                        val params = HashMap<String, Any>()
                        tasksDurations.forEach {
                            message.append(it.toString())
                            params[it.taskName] = "duration: ${it.duration}"
                        }
                        params["total_duration"] = "duration - $totalDuration"
                        AnalyticsTracker.logEvent(
                            "SplashScreen", params, Utils.getMetropolitanCity()
                        )
                        getHostActivity()?.onSetupListeners()
                    }
                }
                // Detaching first means a later status from the current task is not handled. A
                // ShowDialogData payload supplies the dialog's content. Any other payload gets the
                // default title, the internal error message and a single OK button.
                ResourceState.ERROR -> {
                    removeStartupObserver()

                    showLoading(it.message ?: getString(R.string.loading))

                    val title: String
                    val message: String
                    val buttons: List<String>
                    if (it.data is ShowDialogData) {
                        title = it.data.dialogTitle ?: "Bg Link Message"
                        message = it.data.dialogMessage
                        buttons = it.data.buttons
                    } else {
                        title = "Bg Link Message"
                        message = getString(R.string.internal_error_occurred)
                        buttons = listOf(Utils.getResourceString(R.string.ok_btn))
                    }
                    showDialog(title, message, buttons)
                }
                ResourceState.LOADING -> {
                    showLoading(it.message ?: getString(R.string.loading))
                }
            }
        })

        // Only a SUCCESS carrying BusinessAdData does anything; ERROR and LOADING are ignored.
        getViewModel().pendingResponsesLiveData.observe(viewLifecycleOwner, { resource ->
            when (resource.status) {
                ResourceState.SUCCESS -> {
                    if (resource.data is BusinessAdData) {
                        val business = resource.data.businessAd.business
                        val index = resource.data.index
                        Logger.logError(this, "BusinessAdData title: ${business?.title}")
                        business?.let {
                            val ad_layout =
                                this.view?.findViewById<View>(R.id.ad_layout)
                            ad_layout?.visibility = View.VISIBLE
                            // The cast throws if ad_layout is missing or its parent is not a View.
                            // It is the parent that gets measured and animated.
                            val parent = ad_layout?.parent as View
                            val windowManager =
                                parent.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                            val point = Point()
                            windowManager.defaultDisplay.getSize(point)
                            // The parent is measured before layout, at most screen width and with
                            // unbounded height, so its height is known for the animation.
                            parent.measure(
                                View.MeasureSpec.makeMeasureSpec(point.x, View.MeasureSpec.AT_MOST),
                                View.MeasureSpec.makeMeasureSpec(0,
                                    View.MeasureSpec.UNSPECIFIED))
                            val adLayoutHeight = parent.measuredHeight.toFloat()
                            // The slide ends 24 px above the bottom. With screenHeight 1920 and a
                            // measured height 300, targetY is 1596 and the slide runs from -300 to
                            // 1596.
                            val targetY = Utils.screenHeight - adLayoutHeight - 24
                            // Index 0 slides the ad in from above the screen. A higher index flips
                            // the parent 180 degrees about the X axis, and FlipAdListener handles
                            // the rest using the same index and business.
                            if (index > 0) {
                                ObjectAnimator.ofFloat(
                                    parent,
                                    View.ROTATION_X, 0F, 180F
                                ).apply {
                                    addListener(FlipAdListener(ad_layout,
                                        this@SplashFragment,
                                        index,
                                        business))
                                    start()
                                }
                            } else {
                                val slideAnim = ObjectAnimator.ofFloat(
                                    parent,
                                    View.Y, (-adLayoutHeight), targetY
                                ).apply {
                                    addListener(SlideAdListener(ad_layout,
                                        this@SplashFragment,
                                        index,
                                        business))
                                }
                                val animatorSet = AnimatorSet()
                                animatorSet.playSequentially(slideAnim)
                                animatorSet.start()
                            }
                        }
                        // Here view is the onViewCreated parameter captured by the lambda. The
                        // elevation state-list animator is applied whether or not the payload had
                        // a business.
                        val ad_layout =
                            view.findViewById<View>(R.id.ad_layout)
                        ad_layout?.stateListAnimator = AnimatorInflater.loadStateListAnimator(context,
                            R.animator.appbar_elevation_on)
                    }
                }
                ResourceState.ERROR -> {
                }
                ResourceState.LOADING -> {
                }
            }
        })
    }

    /**
     * Builds a round, bold initials drawable whose font size is converted from dp to px. The fill
     * is whatever Utils.colorGenerator.randomColor returns on each call.
     */
    fun createAvatarDrawable(text: String, size: Int): TextDrawable {
        return TextDrawable.builder()
            .beginConfig()
            .fontSize(Utils.dpToPx(size))
            .bold()
            .endConfig()
            .buildRound(text, Utils.colorGenerator.randomColor)
    }

    /**
     * The kind chooses the target: 0 for the concurrent task and 1 for the sequential task. This
     * class creates one instance of each, below.
     */
    class TaskStatusObserver(private val kind: Int, private val fragment: SplashFragment) :
        Observer<TaskStatus> {
        override fun onChanged(it: TaskStatus) {
            @Suppress("SENSELESS_COMPARISON")
            when (kind) {
                // Removes itself from the concurrent task, and reports the task to
                // onConcurrentTaskFinished only on TaskComplete. After any status,
                // concurrentStartupTask is cleared.
                0 -> {
                    fragment.concurrentStartupTask?.let { task ->
                        task.concurrentStatus?.removeObserver(fragment.concurrentStatusObserver)
                        if (it == TaskStatus.TaskComplete) {
                            fragment.getViewModel().onConcurrentTaskFinished(task)
                        }
                    }
                    fragment.concurrentStartupTask = null
                }
                // Removes itself from the sequential task before acting, so each registration made
                // by addStartupObserver handles at most one status.
                1 -> {
                    if (fragment.startupTask != null) {
                        fragment.startupTask?.let { task ->
                            task.status?.removeObserver(fragment.startupStatusObserver)
                            when (it) {
                                TaskStatus.TaskComplete -> {
                                    val model = fragment.getViewModel()
                                    val controller = model.mSplashController
                                    // Drop the finished task from the queue and rebuild the task stream
                                    synchronized(controller) {
                                        (controller.startupTasks as MutableCollection<UIStartupTask>).remove(task)
                                        // A finished concurrent task joins concurrentTasks. A
                                        // CalculateTaskDuration records its class name and
                                        // duration. The observable is rebuilt from the shortened
                                        // list, and executeTasks runs after the lock is released.
                                        if (task is ConcurrentUIStartupTask) {
                                            controller.concurrentTasks.add(task)
                                        }
                                        if (task is CalculateTaskDuration) {
                                            controller.recordDuration(
                                                task.javaClass.simpleName, task.getDuration()
                                            )
                                        }
                                        controller.observable = Observable.fromIterable(controller.startupTasks)
                                    }
                                    model.executeTasks()
                                }
                                // TaskBreak tells the host its views are ready and clears the view
                                // model's tasks, while TaskCanceled only clears them.
                                TaskStatus.TaskBreak -> {
                                    fragment.notifyActivityFinished()
                                    fragment.getViewModel().clearTasks()
                                    throw NullPointerException()
                                }
                                TaskStatus.TaskCanceled -> {
                                    fragment.getViewModel().clearTasks()
                                    throw NullPointerException()
                                }
                                else -> {
                                    fragment.notifyActivityFinished()
                                    fragment.getViewModel().clearTasks()
                                    throw NullPointerException()
                                }
                            }
                            // Only the TaskComplete branch reaches this line.
                            fragment.startupTask = null
                        }
                    }
                }
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * A single instance per fragment, so removeObserver in the helpers matches the exact object
     * passed to observe.
     */
    val startupStatusObserver = TaskStatusObserver(1, this)

    /**
     * Exposed as a field for Java callers, and shared in the same way by every concurrent task's
     * status registration.
     */
    @JvmField val concurrentStatusObserver = TaskStatusObserver(0, this)

    /**
     * Releases and drops the current task. The fragment does not restart it; a new task only
     * arrives through uiStartupTasksLiveData.
     */
    override fun onStop() {
        super.onStop()
        startupTask?.release()
        startupTask = null
    }
}
