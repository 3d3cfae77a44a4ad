/*
 * Plays the cached business ads on the splash screen, one after another. start() loads the ad list
 * from DataCache. scheduleNextAd() then posts each ad as a resource and uses a daemon Timer to
 * move currentAdIndex on after that ad's timeToPlayAd. When the list runs out, or no ads are
 * cached, the task posts ConcurrentTaskComplete on commandData.
 */
package com.pelvivex.angdimnetwork.splash

import com.pelvivex.data.PelvivexHTTPResponse
import app.data.DataCache
import app.ui.Resource
import app.ui.Status
import com.pelvivex.data.BusinessAd
import java.util.Timer
import java.util.TimerTask

class BusinessAdTask : ConcurrentUIStartupTask(object : Precondition {
    override fun isSatisfied(): Boolean = true // this task is always executed
}) {
    // Replaced only with a non-empty list from the cache; scheduleNextAd reads it by
    // currentAdIndex.
    var ads: List<BusinessAd> = emptyList()

    // A cancelled java.util.Timer cannot take new tasks, so scheduleNextAd swaps in a fresh one
    // after cancelling.
    var adTimer = Timer("BusinessAd", true)

    override fun release() {}

    var currentAdIndex = 0

    override fun start2() {
        // Signals through the resource stream that this concurrent task has begun; ads start only
        // when start() is called.
        super.start2()
        postResource(
            Resource(
                Status.SUCCESS,
                ConcurrentTaskStarts(),
                null
            )
        )
    }

    private fun updateData() {
        if (checkCondition()) {
            val cache = DataCache.instance
            val entry = cache.getEntry(cache.indexForKey("mitarel_splashscreen_ad_key")) as? DataCache.BusinessAdsEntry
            // takeIf turns an empty list into null, so one null check covers a missing entry, a
            // wrong entry type and an empty list.
            val ads = entry?.ads?.takeIf { it.isNotEmpty() }
            if (!ads.isNullOrEmpty()) {
                this.ads = ads
                scheduleNextAd()
                return
            }
        }
        // Reached when the precondition fails or no ads are cached, so the task completes at once.
        commandData.postValue(ConcurrentCommand.ConcurrentTaskComplete)
    }

    fun scheduleNextAd() {
        // With 3 ads, index 3 passes the last index 2: the timer is reset and completion is
        // posted. An empty list ends here immediately.
        if (currentAdIndex < 0 || currentAdIndex > ads.size - 1) {
            adTimer.cancel()
            adTimer = Timer("BusinessAd", true)
            commandData.postValue(ConcurrentCommand.ConcurrentTaskComplete)
            return
        }

        val ad = ads[currentAdIndex]
        // Ads without a business are skipped without waiting. Example: if index 1 has none, index
        // 2 is posted straight away.
        if (ad.business == null) {
            currentAdIndex++
            scheduleNextAd()
            return
        }
        val data = BusinessAdData(ad, currentAdIndex)
        val resource = Resource<PelvivexHTTPResponse>(Status.SUCCESS, data, "BusinessAd update...")
        postResource(resource)
        val timerTask = object : TimerTask() {
            override fun run() {
                currentAdIndex++
                scheduleNextAd()
            }
        }
        // The task runs on the timer thread after timeToPlayAd milliseconds and recurses into the
        // next index.
        adTimer.schedule(timerTask, ad.timeToPlayAd)

    }

    override fun start(){
        updateData()
    }


}
