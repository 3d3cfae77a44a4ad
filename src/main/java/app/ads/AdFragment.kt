/*
 * Base fragment that logs a Firebase screen view on every resume and can put a MoPub banner into a
 * container. loadBanner reads the ad provider and ad entry from Utils. It then picks the banner's
 * ad unit id and keywords for the page named by getPageName. It starts the MoPub SDK with Google
 * and AdColony mediation settings and subscribes to consent changes. The banner view and consent
 * listener are kept in fields so that onDestroyView can destroy and unsubscribe them. loadBanner
 * does nothing when no host activity is present.
 */
package app.ads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.analytics.AnalyticsTracker
import app.splash.ui.BaseFragment
import app.ui.Utils
import app.ui.MopubBannerListener
import app.ui.base.viewmodel.BaseViewModel
import com.pelvivex.bgvoice.android.mitarel.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.mopub.common.logging.MoPubLog
import com.mopub.common.privacy.ConsentStatusChangeListener
import com.mopub.common.privacy.PersonalInfoManager
import com.mopub.mobileads.AdColonyAdapterConfiguration
import com.mopub.mobileads.GooglePlayServicesAdapterConfiguration
import com.mopub.mobileads.GooglePlayServicesBanner
import com.mopub.mobileads.MoPubView

/**
 * Subclasses supply the page name through getPageName, which selects per-page ad settings and
 * keywords.
 */
abstract class AdFragment<VM> : BaseFragment<BaseViewModel>() {
    @JvmField var personalInfoManager: PersonalInfoManager? = null
    private var consentListener: ConsentStatusChangeListener? = null
    @JvmField var adView: MoPubView?=null
    /**
     * Each resume counts as a screen view. The fragment's class simple name is the screen name and
     * the host activity's class is the screen class. Nothing is logged when the activity is null
     * or finishing.
     */
    override fun onResume() {
        super.onResume()
        val analyticsTracker = AnalyticsTracker.instance
        val activity= activity
        val name=javaClass.simpleName
        if (activity!=null && !activity.isFinishing){
            AnalyticsTracker.firebaseAnalytics?.setCurrentScreen(activity,name,null)
            val params = Bundle()
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME,name)
            params.putString(FirebaseAnalytics.Param.SCREEN_CLASS,activity::class.simpleName)
            AnalyticsTracker.firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,params)
        }

    }
    /**
     * Releases the banner and drops the consent subscription together with the view, so no
     * listener keeps pointing at this fragment after its view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        adView?.destroy()
        adView=null
        consentListener?.let { personalInfoManager?.unsubscribeConsentStatusChangeListener(it) }
        consentListener=null
    }
    /**
     * resourceId must name a FrameLayout inside view that holds a MoPubView with id adview. A null
     * provider or a provider other than mopub adds nothing.
     */
    fun loadBanner(view: View,adContainer: ViewGroup  ,resourceId:Int){
        Utils.getAdsProvider("mitarel_adbanner")?.run {
            // A banner is built only when the provider for "mitarel_adbanner" equals "mopub",
            // ignoring case.
            if (this.isNotEmpty()&&this.equals("mopub",true)){
                activity?.run {
                    val adLayout = LayoutInflater.from(this).inflate(R.layout.pelvivex_mopub_ad_layout,adContainer,false)
                    adContainer.addView(adLayout)
                    // If the frame is missing, return@run leaves the activity block and no banner
                    // is set up, although the inflated layout stays in adContainer.
                    val adFrame=view.findViewById<FrameLayout>(resourceId) ?: return@run
                    adView = adFrame.findViewById<MoPubView>(R.id.adview)
                    adView?.run {
                        val pageName = getPageName()
                        var tempKeywords:List<String>?=null
                        var adUnitId:String="YOUR_MOPUB_AD_UNIT_ID"
                        Utils.getAdEntry()?.run {
                            val ad= this.findAd("mitarel_adbanner")
                            // Settings count only when the found ad's adType matches
                            // mitarel_adbanner, ignoring case. Otherwise the default ad unit id is
                            // kept.
                            val settings= if (ad?.adType?.equals("mitarel_adbanner",true)==true)
                                ad.adssettings else null
                            if (settings!=null && settings.isNotEmpty()&&
                                settings.containsKey(pageName))
                                // The settings map is keyed by page name. For example, with a page
                                // name of homepage and settings of {homepage=X}, the ad unit id
                                // becomes X.
                                adUnitId=settings[pageName]?:adUnitId
                        }
                        this.adUnitId= adUnitId
                        this.bannerAdListener = MopubBannerListener(adUnitId,this)
                        val googleNetworkConfiguration: MutableMap<String, String> = HashMap()
                        googleNetworkConfiguration["adUnitID"] = "YOUR_ADMOB_AD_UNIT_ID"
                        val adColonyNetworkConfiguration: MutableMap<String, String> = HashMap()
                        adColonyNetworkConfiguration["appId"] = "YOUR_ADCOLONY_APP_ID"
                        adColonyNetworkConfiguration["zoneId"]="YOUR_ADCOLONY_ZONE_ID"
                        adColonyNetworkConfiguration["clientOptions"]=""
                        // contentToString gives a bracketed, comma-separated text such as "[a,
                        // b]", which is stored as one string value.
                        val allZoneIds= arrayOf("YOUR_ADCOLONY_ZONE_ID","YOUR_ADCOLONY_ZONE_ID").contentToString()
                        adColonyNetworkConfiguration["allZoneIds"] =allZoneIds
                        val sdkConfiguration = SdkConfiguration.Builder(adUnitId)
                            .withAdditionalNetwork(GooglePlayServicesBanner::class.java.name)
                            .withLogLevel(MoPubLog.LogLevel.DEBUG)
                            .withMediatedNetworkConfiguration(GooglePlayServicesAdapterConfiguration::class.java.name,googleNetworkConfiguration)
                            .withMediatedNetworkConfiguration(AdColonyAdapterConfiguration::class.java.name,adColonyNetworkConfiguration)
                            .withLegitimateInterestAllowed(false).build()
                        MoPub.initializeSdk(this.context,sdkConfiguration,SdkInitCallback(this@AdFragment))
                        // Removes any listener from an earlier loadBanner call before adding a new
                        // one, so repeated calls don't stack subscriptions.
                        consentListener?.let { personalInfoManager?.unsubscribeConsentStatusChangeListener(it) }
                        consentListener = ConsentChangeListener(this@AdFragment)
                        personalInfoManager=MoPub.getPersonalInformationManager()
                        personalInfoManager?.subscribeConsentStatusChangeListener(consentListener)
                        // Targeting keywords: demographics, then the page's keywords as keyword:keyword pairs
                        val pKeywords= StringBuilder()
                        val keywordPageName = getPageName()
                        Utils.getAdEntry()?.run {
                            val tempConfig=this.config
                            val demographics= tempConfig?.demographics
                            if (demographics?.isValid==true){
                                // Each demographic field is added only when set: age only when
                                // positive, gender and marital only when non-empty.
                                if (demographics.age>0){
                                    pKeywords.append("m_age:").append(demographics.age)
                                }
                                if (demographics.gender!=null && !demographics.gender.isNullOrEmpty()){
                                    // A comma is added only once text is already present, so the
                                    // result never starts with a comma.
                                    if(pKeywords.toString().isNotEmpty())
                                        pKeywords.append(",")
                                    pKeywords.append("m_gender:").append(demographics.gender)
                                }
                                if (demographics.marital!=null && !demographics.marital.isNullOrEmpty()){
                                    if(pKeywords.toString().isNotEmpty())
                                        pKeywords.append(",")
                                    pKeywords.append("m_marital:").append(demographics.marital)
                                }
                            }
                            val ad= this.findAd("mitarel_adbanner")
                            val keywords= if (ad?.adType!=null&&ad.adType.equals("mitarel_adbanner",true))
                                ad.keywordsList else null
                            if (keywords!=null){
                                for (key in keywords){
                                    if (keywords.isNotEmpty()){
                                        val page=key.page
                                        // The first entry whose page equals the page name,
                                        // ignoring case, wins, and break stops the search.
                                        if (page.equals(keywordPageName,true)){
                                            tempKeywords =key.keywords
                                            break
                                        }
                                    }
                                }
                            }
                            if (!tempKeywords.isNullOrEmpty()){
                                if(pKeywords.toString().isNotEmpty())
                                    pKeywords.append(",")
                                // Each page keyword is written as keyword:keyword. For example,
                                // age 30, gender f and the keywords [news, sport] give
                                // m_age:30,m_gender:f,news:news,sport:sport.
                                val keyword = tempKeywords!![0]
                                pKeywords.append(keyword)
                                pKeywords.append(":")
                                pKeywords.append(keyword)
                                val l=tempKeywords?.size?:0
                                // The loop starts at 1 because index 0 was written above without a
                                // guaranteed leading comma.
                                for (i in 1 until l) {
                                    val k=tempKeywords!![i]
                                    pKeywords.append(",")
                                    pKeywords.append(k)
                                    pKeywords.append(":")
                                    pKeywords.append(k)
                                }
                            }
                        }


                        val keywordsText=pKeywords.toString()
                        // When neither demographics nor page keywords produce anything,
                        // setKeywords is not called and the view's keywords stay as they were.
                        if(keywordsText.isNotEmpty()){
                            setKeywords(keywordsText)
                        }
                    }
                }
            }
        }
    }

    /**
     * The default page name is homepage. Overrides change which settings entry and keyword list
     * the banner uses.
     */
    open fun getPageName():String{
        return "homepage"
    }
}
