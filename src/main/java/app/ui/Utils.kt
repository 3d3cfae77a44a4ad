/*
 * Static helpers the UI layer calls without an instance: device and display queries, resource
 * lookups with fallback values, readers over DataCache entries, cookie and MediaStore image
 * handling, and small string builders. Most members get their Context from EngineContext.instance
 * or AppEngine.instance at call time, so the engine must be set up before they run. Values from
 * DataCache come from entries found with indexForKey and then downcast, so a missing entry or one
 * of another type gives null or a default rather than an error. The mutable state is the color
 * generator, the enabled switch and two pixel caches, one for screen width and one for status bar
 * height.
 */
package app.ui

import android.Manifest
import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.preference.PreferenceManager
import android.provider.BaseColumns
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.AppEngine
import app.data.DataCache
import app.data.EngineContext
import app.log.CodedException
import app.log.Logger
import com.amulyakhare.textdrawable.TextDrawable
import com.amulyakhare.textdrawable.util.ColorGenerator
import com.pelvivex.bgvoice.android.mitarel.R
import com.pelvivex.data.ADServerMessage
import com.pelvivex.data.PelvivexProfile
import com.pelvivex.data.MitarelBgvoiceRadio
import com.pelvivex.data.Config
import com.pelvivex.data.ServerButton
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.ObjectMapper
import java.io.File
import java.io.IOException
import java.io.StringReader
import java.net.HttpCookie
import java.net.URI
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/**
 * Being a Kotlin object, there is a single instance; instance and getInstance also let Java
 * callers reach it as a field or through a method.
 */
object Utils {
    @JvmField
    val instance: Utils = this

    @JvmStatic
    fun getInstance(): Utils = this

    /**
     * Shared by every call to createLetterIcon, which takes a random color from it, so reassigning
     * it changes the palette for all later icons.
     */
    @JvmStatic
    var colorGenerator = ColorGenerator.MATERIAL
    /**
     * Starts at 1; because it is an AtomicInteger, concurrent increments from several threads
     * never hand out the same value twice.
     */
    @JvmStatic
    val idSequence = AtomicInteger(1)
    @JvmStatic
    fun getLocale(): Locale? {
        val configuration = EngineContext.instance.context.resources.configuration
        // On API 24 and above the first entry of the locale list is the primary locale; older
        // releases, or an empty list, fall back to the single deprecated locale field.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && configuration.locales.size() > 0) {
            configuration.locales[0]
        } else configuration.locale
    }

    /**
     * Measured again on every read; the metrics start zeroed, so a missing window service yields 0
     * rather than an exception.
     */
    @JvmStatic
    val screenHeight: Int
        get() {
            val displayMetrics = DisplayMetrics()
            (EngineContext.instance.context
                .getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay?.getMetrics(displayMetrics)
            return displayMetrics.heightPixels
        }

    @JvmStatic
    fun getResourceString(id: Int): String = EngineContext.instance.context.resources.getString(id)

    /**
     * Convert Dp to Pixel
     */
    @JvmStatic
    fun dpToPx(dp: Int): Int {
        var px: Int = 0
        try {
            // Both lookups are guarded, so a missing engine or context leaves resources null
            // instead of throwing here.
            val engine = AppEngine.instance
            val resources = try {
                engine?.engineContext?.context?.resources
            } catch (e: CodedException) {
                e.printStackTrace()
                null
            }
            // Scales by display density and truncates: at density 2.0, 16 dp gives 32 px, and at
            // 1.5, 15 dp gives 22.5, which becomes 22; px stays 0 if a CodedException escapes.
            px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources?.displayMetrics).toInt()
        } catch (e: CodedException) {
            e.printStackTrace()
        }

        return px
    }

    // Copies the WebView cookie for the given url into the app's cookie store, replacing what was stored there.
    @JvmStatic
    fun syncCookies(token: String?) {
        var cookie: String? = null
        // The parameter is treated as a URL, and WebView's CookieManager returns the cookie header
        // it holds for that URL, if any.
        if (null != token) {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            cookie = cookieManager.getCookie(token)
        }
        if (null != cookie) {
            val cookieManager = AppEngine.instance?.cookieManager
            // The whole app cookie store is cleared first, so only this one cookie remains; if the
            // header parses into several cookies, only the first is kept.
            cookieManager?.cookieStore?.removeAll()
            AppEngine.instance?.cookieManager?.cookieStore?.add(URI.create(token), HttpCookie.parse(cookie)[0])
        }
    }

    @JvmStatic
    fun hasLocationPermission(): Boolean {

        val fineLocationResult = ContextCompat.checkSelfPermission(EngineContext.instance.context, Manifest.permission.ACCESS_FINE_LOCATION)
        val coarseLocationResult = ContextCompat.checkSelfPermission(EngineContext.instance.context, Manifest.permission.ACCESS_COARSE_LOCATION)

        // Both fine and coarse location must be granted; holding only coarse location returns
        // false.
        return fineLocationResult == PackageManager.PERMISSION_GRANTED && coarseLocationResult == PackageManager.PERMISSION_GRANTED

    }

    @JvmStatic
    fun fixImageRotation(imageUri: Uri): Uri {
        // Index 3 is ORIENTATION, the column read below.
        val projection = arrayOf(MediaStore.Images.ImageColumns.DATA, BaseColumns._ID, BaseColumns._ID, MediaStore.Images.ImageColumns.ORIENTATION)
        var cursor: Cursor? = null
        val origOrientation: Int
        try {
            cursor = EngineContext.instance.context.contentResolver.query(imageUri, projection, null, null, null)
            // -1 stands for an empty or missing result, which the branch below handles the same
            // way as 0.
            origOrientation = if (cursor?.count != 0 && cursor != null && cursor.moveToFirst()) cursor.getInt(cursor.getColumnIndex(projection[3])) else -1
        } finally {
            // The cursor is closed before the bitmap is decoded, so only the orientation value
            // outlives the query.
            cursor?.close()
        }


        // Each successful path inserts a new image into MediaStore and returns its URI; for
        // example, orientation 90 rotates the bitmap 90 degrees before storing it. Any exception,
        // decoding included, returns the input URI unchanged.
        return try {
            val matrix = Matrix()
            val storedImageUri: Uri
            val bitmap = MediaStore.Images.Media.getBitmap(EngineContext.instance.context.contentResolver, imageUri)
            if (origOrientation == 0 || origOrientation <= 0) {
                storedImageUri = Uri.parse(MediaStore.Images.Media.insertImage(EngineContext.instance.context.contentResolver, bitmap, "Title", null))
            } else {
                matrix.postRotate(origOrientation.toFloat())
                // Filtering is on for a smooth resample; for 90 and 270 degrees the width and
                // height of the result are swapped.
                val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                storedImageUri = Uri.parse(MediaStore.Images.Media.insertImage(EngineContext.instance.context.contentResolver, rotatedBitmap, "Title", null))
            }
            storedImageUri
        } catch (ex: Exception) {
            imageUri
        }


    }

    /**
     * Takes a snapshot of the LiveData value rather than observing it; when the home feed entry is
     * missing, an empty list stands in, so the result is null instead of an exception.
     */
    @JvmStatic
    val homefeedRadio: MitarelBgvoiceRadio?
        get() {
            val radios = (DataCache.instance
                .getEntry(DataCache.instance.indexForKey("homefeed_json")) as? DataCache.HomeFeedEntry)?.radios
                ?: MutableLiveData<List<MitarelBgvoiceRadio>>(ArrayList())
            return if (!radios.value.isNullOrEmpty()) radios.value?.get(0) else null
        }

    /**
     * Returns the integer versionCode as text, not the version name; logged lookup failures end in
     * the same sentinel string as a null package info.
     */
    @JvmStatic
    val appVersion: String
        get() {
            try {
                val context = EngineContext.instance.context
                val pInfo: PackageInfo? = context.packageManager.getPackageInfo(context.packageName, 0)
                if (pInfo != null) {
                    return pInfo.versionCode.toString() + ""
                }
                return "APP_VERSION_NOT_DEFINED"
            } catch (e: PackageManager.NameNotFoundException) {
                Logger.logError(Utils::class.java.simpleName, e.toString())
            } catch (e: CodedException) {
                Logger.logError(Utils::class.java.simpleName, e.toString())
            }

            return "APP_VERSION_NOT_DEFINED"

        }

    /**
     * 0 on CodedException, which as an ARGB int is fully transparent black.
     */
    @JvmStatic
    fun getCategoryBackgroundColor(): Int
        {
            try {
                return ContextCompat.getColor(EngineContext.instance.context, R.color.default_category_background_color)
            } catch (e: CodedException) {
                e.printStackTrace()
            }

            return 0
        }

    @JvmStatic
    fun getCategoryFontColor(): Int
        {
            try {
                // Uses the Resources.getColor overload without a theme, unlike the ContextCompat
                // calls around it; a null resources object gives 0.
                return EngineContext.instance.context.resources?.getColor(R.color.default_category_font_color) ?: 0
            } catch (e: CodedException) {
                e.printStackTrace()
            }

            return 0
        }

    /**
     * Lookup order: the cached ad config's defaultCityId, then the metropolitan_id string
     * resource, and the hard-coded literal only when that resource read throws CodedException.
     */
    @JvmStatic
    fun getMetropolitanId(): String
        {
            val adEntry = getAdEntry()
            var metropolitanId = adEntry?.defaultCityId ?: ""
            if (metropolitanId.isEmpty()) {
                metropolitanId = "chicago"
                try {
                    metropolitanId = EngineContext.instance.context.getString(R.string.metropolitan_id)
                } catch (e: CodedException) {
                    // Do nothing
                }

            }

            return metropolitanId
        }

    @JvmStatic
    fun getMetropolitanCity(): String
        {
            val adEntry = getAdEntry()
            val defaultMetro = adEntry?.defaultCityName
            // A null or empty defaultCityName both fall through to the string resource and then to
            // the hard-coded literal.
            if (defaultMetro != null) {
                if (!defaultMetro.isEmpty()) {
                    return defaultMetro
                }
            }
            var metropolitanCity = "Чикаго"
            try {
                metropolitanCity = EngineContext.instance.context.getString(R.string.metropolitan_city)
            } catch (e: CodedException) {
                // Do nothing
            }

            return metropolitanCity
        }

    /**
     * This getter and the next two share one shape: resolve a color resource, or return 0 on
     * CodedException.
     */
    @JvmStatic
    val talvaTecBackgroundColor: Int
        get() {
            try {
                return ContextCompat.getColor(EngineContext.instance.context, R.color.default_small_ad_background_color)
            } catch (e: CodedException) {
                e.printStackTrace()
            }

            return 0
        }

    @JvmStatic
    val talvaTecFontColor: Int
        get() {
            try {
                return ContextCompat.getColor(EngineContext.instance.context, R.color.default_small_ad_font_color)
            } catch (e: CodedException) {
                e.printStackTrace()
            }

            return 0
        }

    @JvmStatic
    val talvaTecPremiumFontColor: Int
        get() {
            try {
                return ContextCompat.getColor(EngineContext.instance.context, R.color.default_small_ad_premium_font_color)
            } catch (e: CodedException) {
                e.printStackTrace()
            }

            return 0
        }

    /** getAdEntry() read as a property. */
    val adEntry: DataCache.ConfigEntry?
        @JvmName("currentAdEntry") get() = getAdEntry()

    /**
     * The safe cast makes an entry of any other type under DataCache.configCacheKey read as null.
     */
    @JvmStatic
    fun getAdEntry(): DataCache.ConfigEntry? {
        val entry = DataCache.instance.getEntry(DataCache.instance.indexForKey(DataCache.configCacheKey))
        return entry as? DataCache.ConfigEntry
    }

    /**
     * Three outcomes: null when no config entry is cached; the matching ad's adsprovider when
     * findAd finds tag; otherwise a hard-coded provider name, which covers no config, no match and
     * a null provider.
     */
    @JvmStatic
    fun getAdsProvider(tag: String?): String? {
        val adEntry = getAdEntry()
        if (adEntry != null) {
            if (adEntry.config != null) {
                val ad = adEntry.findAd(tag)
                return ad?.adsprovider ?: "flurry"
            } else {
                return "flurry"
            }
        } else {
            return null
        }
    }

    /**
     * The result is the MD5 digest of ANDROID_ID written as 32 lowercase hex characters; only a
     * missing context returns the first sentinel.
     */
    @JvmStatic
    val deviceId: String
        @SuppressLint("HardwareIds")
        get() {
            val context: Context
            try {
                context = EngineContext.instance.context
            } catch (e: CodedException) {
                Logger.logDebug(this.javaClass.simpleName, "Exception when getting context: " + e.message)
                return "ANDROID_ID_NOT_DEFINED"
            }

            val androidId: String? = Settings.Secure.getString(context.contentResolver,
                Settings.Secure.ANDROID_ID)
            try {
                val md = MessageDigest.getInstance("MD5")
                md.update(androidId!!.toByteArray())
                val byteData = md.digest()
                val hexString = StringBuffer()
                for (mByteDatum in byteData) {
                    // Adding 0x100 forces three hex digits so that substring(1) keeps a
                    // zero-padded pair: byte 5 gives 105 and is kept as 05, and byte -1 masks to
                    // 0xff, gives 1ff and is kept as ff.
                    hexString.append(Integer.toString((mByteDatum.toInt() and 0xff) + 0x100, 16).substring(1))
                }
                Logger.logInfo(this.javaClass.simpleName, "Hex format is: $hexString")
                return hexString.toString()
            } catch (e: NoSuchAlgorithmException) {
                Logger.logDebug(this.javaClass.simpleName, "Exception when trying to generate hash: " + e.message)
            }

            return "Exception_when_trying_to_generate_hash"
        }

    @JvmStatic
    fun getPathFromUri(activity: Activity?, uri: Uri): String? {

        val proj = arrayOf(MediaStore.Images.Media.DATA)

        val cursor: Cursor?
        if (DocumentsContract.isDocumentUri(activity, uri)) {

            // The code splits the document id on the colon and uses the part after it as the _ID
            // to query in external images.
            val wholeID = DocumentsContract.getDocumentId(uri)
            val ss = wholeID.split(":")

            val id = ss[1]
            cursor = activity?.contentResolver?.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, proj, MediaStore.Images.Media._ID + "=?", arrayOf(id), null)
        } else {
            // managedQuery ties the cursor to the activity lifecycle, which is why the finally
            // block closes only the cursor from the document branch.
            cursor = activity?.managedQuery(uri, proj, null, null, null)
        }

        try {
            cursor?.moveToFirst()
            // Reads the first row's DATA column; getColumnIndexOrThrow throws if that column is
            // absent.
            return if (cursor != null) cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) else null
        } finally {
            if (DocumentsContract.isDocumentUri(activity, uri)) cursor?.close()
        }
    }

    @JvmStatic
    fun saveBitmapToUri(iconBitmap: Bitmap): Uri {
        // Inserts a new MediaStore image under a fixed title on every call, as fixImageRotation
        // also does.
        return Uri.parse(MediaStore.Images.Media.insertImage(EngineContext.instance.context.contentResolver,
            iconBitmap,
            "Title",
            null))
    }

    @JvmStatic
    fun getServerMessage(index: Int): ADServerMessage? {
        val entry = DataCache.instance.getEntry(DataCache.instance.indexForKey(DataCache.configCacheKey))
        // The Config comes from the entry's getLock() rather than from a typed entry field.
        val config = entry?.getLock() as? Config
        if (config != null) {
            // The index must be below both the array length and the servermsg count; with 5 array
            // slots and servermsg 3, index 3 returns null.
            if (index >= config.servermsgArray!!.size || index >= config.servermsg) {
                return null
            }
            return config.servermsgArray[index] as ADServerMessage
        }
        return null
    }

    /**
     * Returns null when the engine has no context or the lookup throws; any exception is logged,
     * not rethrown.
     */
    @JvmStatic
    fun getAppPackageInfo(): PackageInfo? {
        try {
            val context = AppEngine.instance?.engineContext?.context
            if (context != null) {
                return context.packageManager?.getPackageInfo(context.packageName, 0)
            } else {
                return null
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.logError(Utils::class.java, "" + e)
        } catch (e: Exception) {
            Logger.logError(Utils::class.java, "" + e)
        }

        return null
    }

    /**
     * Defaults to "80", which buildApiUrl leaves out of the URL.
     */
    @JvmStatic
    val serverPort: String
        get() = AppEngine.instance?.engineContext?.config?.port ?: "80"

    /**
     * Measured once and kept in cachedWidth; a zero result is not kept, so the next read measures
     * again, and setting the public field to 0 forces a remeasure.
     */
    @JvmStatic
    val screenWidth: Int
        get() {

            if (cachedWidth == 0) {
                val size = Point()
                (EngineContext.instance.context
                    .getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay?.getSize(size)
                cachedWidth = size.x
            }

            return cachedWidth
        }

    /**
     * @return base url of the server from the engine config, or the default one when there is none
     */
    @JvmStatic
    val baseUrl: String
        get() {
            // The engine config wins; otherwise the mitarel.baseUrl system property, and then the
            // built-in default.
            return AppEngine.instance?.engineContext?.config?.baseUrl ?: System.getProperty("mitarel.baseUrl", "https://api.example")
        }

    /** getUserEmail() read as a property. */
    val userEmail: String
        @JvmName("currentUserEmail") get() = getUserEmail()

    @JvmStatic
    fun getUserEmail(): String {
        // the first account whose name is an e-mail address is taken
        var emailAddress: String? = null
        val emailPattern = Patterns.EMAIL_ADDRESS
        val accounts = AccountManager.get(EngineContext.instance.context).accounts
        for (account in accounts) {
            if (emailPattern.matcher(account.name).matches()) {
                emailAddress = account.name
                break
            }
        }
        // With no account matching the e-mail pattern, the USEREMAIL_NOT_DEFINED string resource
        // is returned.
        return emailAddress ?: EngineContext.instance.context.getString(R.string.USEREMAIL_NOT_DEFINED)
    }

    @JvmStatic
    val apiVersion: String
        get() {
            // Falls back to "v1" when the engine or its config is absent.
            return AppEngine.instance?.engineContext?.config?.apiVersion ?: "v1"
        }

    /**
     * A new ObjectMapper and JsonFactory are built for every call.
     */
    @JvmStatic
    fun parseJson(json: String?, cls: Class<*>): Any? {
        val objectMapper = ObjectMapper()
        var obj: Any? = null
        try {
            if (json != null) {
                val f = JsonFactory()
                // Accepts raw control characters, such as newlines, inside quoted strings, which
                // strict JSON rejects.
                f.configure(JsonParser.Feature.ALLOW_UNQUOTED_CONTROL_CHARS, true)
                val parser = f.createParser(StringReader(json))
                obj = objectMapper.readValue(parser, cls)
            }
        } catch (e: IOException) {
            Logger.logError(Utils::class.java.simpleName, "readGCMMessage objectMapper.readValue threw an exception: " + e)
        }

        return obj
    }

    @JvmStatic
    fun getDistanceUnit(unitsPrefKey: String, defaultValue: String): String {
        // Stays "m" unless the stored preference equals the fixed literal, ignoring case, in which
        // case it becomes "k"; a null preference also gives "m".
        var unit = "m"
        val measureUnits = getPreference(unitsPrefKey, defaultValue, EngineContext.instance.context)
        if ("Километри".equals(measureUnits, ignoreCase = true)) unit = "k"
        return unit
    }

    @JvmStatic
    fun formatPhoneNumbers(phone: Array<String>): String? =
        EngineContext.instance.context.resources?.getString(R.string.bg_link_phone_string)?.takeIf { phone.isNotEmpty() }?.let {
            String.format(it, phone[0], if (phone.size > 1) phone[1] else "Mobile")
        }

    /**
     * When the entry is missing, a fresh empty MutableLiveData is returned on each read, and it
     * never receives updates.
     */
    @JvmStatic
    val homefeedLiveData: LiveData<List<MitarelBgvoiceRadio>>
        get() = (DataCache.instance.getEntry(DataCache.instance.indexForKey("homefeed_json")) as? DataCache.HomeFeedEntry)
                ?.radios ?: MutableLiveData<List<MitarelBgvoiceRadio>>(ArrayList())

    @JvmStatic
    fun getCountryCode(): String {
        val context = EngineContext.instance.context
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Prefers the network's country ISO code and falls back to the configured locale's
        // country; either way the result is lowercased with that locale.
        var countryCode = manager.networkCountryIso
        if (countryCode.isNullOrEmpty()) {
            countryCode = EngineContext.instance.context.resources.configuration.locale.country
        }
        return countryCode.toLowerCase(EngineContext.instance.context.resources.configuration.locale)
    }

    @JvmStatic
    fun getDimenOffset(id: Int): Int {
        try {
            // getDimensionPixelOffset truncates the scaled value, so 10.5 px becomes 10.
            return EngineContext.instance.context.resources?.getDimensionPixelOffset(id) ?: 0
        } catch (e: CodedException) {
            Logger.logError(Utils::class.java.simpleName, e.toString())
        }
        return 0
    }

    @JvmStatic
    var enabled: Boolean = true

    @JvmField
    val flag: Int = 0


    @JvmStatic
    fun getMinutesSince(pubTime: String): Long? {
        // Expects an English day name, day, month name, year, time and zone offset; the difference
        // is in minutes with integer division, so 90.9 minutes gives 90, a future time gives a
        // negative value, and a parse failure gives null.
        val formatter = SimpleDateFormat("E, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH)
        try {
            val gmtDate = formatter.parse(pubTime)
            val nowDate = Date(System.currentTimeMillis())
            val gmtDiff = (nowDate.time - gmtDate.time)/60000
            return gmtDiff
        } catch(e: Exception) { }
        return null
    }

    @JvmStatic
    @Throws(IOException::class)
    fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        // createTempFile adds a random part between the timestamp prefix and .jpg, and it creates
        // the empty file at once; it throws IOException if DCIM/Camera is missing or not writable.
        val storageDir = File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM), "Camera")
        val imageFile = File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",         /* suffix */
            storageDir      /* directory */
        )
        return imageFile
    }

    @JvmStatic
    fun getButtonCaptions(buttons: List<ServerButton>)= buttons.map { it.caption }

    @JvmStatic
    fun formatTimeAgo(minutes : Long): String {
        // Bands are half-open. 150 minutes gives 150/60 = 2 hours, and 3000 minutes gives
        // 3000/1440 = 2 days, both truncated; 60 to 119 minutes and 24 to 47 hours use the string
        // resources.
        return when {
            minutes < 60 -> "преди $minutes минути"
            (minutes >= 60 && minutes < 120) -> getResourceString(R.string.one_hour_ago)
            (minutes >= 120 && minutes < (24 * 60)) -> "преди "+minutes/60+" часа"
            (minutes >= (24 * 60) && minutes < (48 * 60)) -> getResourceString(R.string.one_day_ago)
            else -> "преди "+(minutes/(24 * 60))+" дни"
        }
    }

    @JvmStatic
    fun getInitials(firstName: String?, emailOrPhone: String?) : String {
        // A non-empty first name is returned whole, not cut to a letter; otherwise the first
        // character of each of the first two space-separated words is used, so "ab cd ef" gives
        // "ac" and "ab  cd" gives only "a", because the empty middle word is skipped.
        return when {
            (firstName != null && firstName.isNotEmpty()) -> firstName
            (emailOrPhone != null && emailOrPhone.isNotEmpty()) -> {
                val splittedString = emailOrPhone.split(" ")
                StringBuilder().apply {
                    for (word in splittedString.take(2)) {
                        if (word.isNotEmpty()) {
                            append(word.get(0))
                        }
                    }
                }.toString()
            }
            else -> "N/A"
        }
    }

    /**
     * diameter is in dp and goes through dpToPx; the color is random on every call, so the same
     * initials can get different colors.
     */
    @JvmStatic
    fun createLetterIcon(initials: String, diameter: Int) =
            /* define a builder */
            TextDrawable.builder()
                .beginConfig()
                .width(dpToPx(diameter)) // width in px
                .bold()
                .endConfig()
                /* end builder */
                /* set a new color */
                .buildRound(initials, colorGenerator.randomColor)

    @JvmStatic
    fun getDisplayCountry(): String = getLocale()?.displayCountry ?: "DISPLAY_COUNTRY_NOT_DEFINED"

    /**
     * Keys are prefixed with the country code, so "bg" gives "bg.Eula_Version" here and
     * "bg.eula.accepted" below.
     */
    @JvmStatic
    fun getEulaVersionKey(countryCode: String) = countryCode + ".Eula_Version"

    @JvmStatic
    fun getEulaAcceptedKey(countryCode: String) = countryCode + ".eula.accepted"

    /**
     * Cache for getStatusBarHeight; 0 means not yet read.
     */
    private var statusBarHeight = 0

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        // Reads the platform's status_bar_height dimension on the first call; if the platform
        // lacks it the result is 0, which is not cached, so the next call looks again.
        if (0 == statusBarHeight) {
            val resourceId = context.resources.getIdentifier("status_bar_height",
                "dimen", "android")

            statusBarHeight = if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
        }
        return statusBarHeight
    }

    /**
     * Reads the default SharedPreferences for the context; defaultValue is returned when the key
     * is absent.
     */
    @JvmStatic
    fun getPreference(key: String, defaultValue: String, context: Context): String?
               = PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue)

    /**
     * Cache for screenWidth in pixels; 0 means not yet measured.
     */
    @JvmField
    var cachedWidth: Int = 0

    @JvmStatic
    fun hideKeyboard(context: Context, view: View) {
        // The view's window token tells the input method which window's keyboard to close.
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager // hide the keyboard
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * The first account on the device, or "" when there is none.
     */
    @JvmStatic
    fun getAccountName(): String = AccountManager.get(EngineContext.instance.context).accounts.firstOrNull()?.name ?: ""

    /**
     * True for the server's guest name: a profile under it is a guest session, not a registered user.
     */
    @JvmStatic
    fun isValidUserName(userName: String?): Boolean = isAnonymous(userName)

    /**
     * Case-insensitive match on the literal, so "anonymous" also matches; null returns false.
     */
    @JvmStatic
    fun isAnonymous(userName: String?): Boolean = "Anonymous".equals(userName, ignoreCase =  true)

    /**
     * Treats null as empty; being declared inside Utils, it is in scope only where Utils members
     * are.
     */
    fun CharSequence?.isEmpty() = (this == null || this.length == 0)

    /**
     * A profile counts as complete only with a non-null avatar and a non-empty userName.
     */
    @JvmStatic
    fun isProfileComplete(profile: PelvivexProfile) = (null != profile.avatar && profile.userName.isNotEmpty())

    @JvmStatic
    fun buildApiUrl(host: String, port: String, version: String, path: String): String {
        val builder = StringBuilder(host)
        // Port "80" is left out: host "h", port "8080", version "v1" and path "x" give
        // "h:8080/api/v1/x", while port "80" gives "h/api/v1/x".
        if (!"80".equals(port, ignoreCase = true)) {
            builder.append(":")
                    .append(port)
        }
        builder.append("/")
                .append("api")
                .append("/")
                .append(version)
                .append("/")
                .append(path)

        return builder.toString()
    }

    /**
     * Cast by type, so an entry of another type under "profile_key" reads as null.
     */
    @JvmStatic
    fun getProfile(): DataCache.ProfileEntry?
        = (DataCache.instance.getEntry(DataCache.instance.indexForKey("profile_key")) as? DataCache.ProfileEntry)
}
