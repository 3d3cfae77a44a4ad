/*
 * Turns a location string into coordinates and opens the split street-view and map screen at them.
 * navigate first checks connectivity, then asks the device geocoder on a worker thread; a match
 * opens the screen back on the UI thread, while an empty result hands the query to GeocodeTask.
 * That task downloads JSON from a web geocoding service through downloadText and reads the first
 * result's location. Failures end in a toast instead of navigation.
 */
package app.ads.actions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.AsyncTask
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.data.AppEngine
import app.data.EngineContext as PelvivexContext
import app.log.Logger
import com.pelvivex.bgvoice.android.mitarel.activities.SplitStreetViewPanoramaAndMapActivity
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ZipCodeAction(zipcode: String) : LocationItem(zipcode) {

    override fun navigate(activity: Activity) {
        (activity as FragmentActivity).let { act ->
            if (!act.isFinishing) {

                // With no connection neither geocoder can reach the network, so the method stops
                // after one toast.
                if (!hasNetworkConnection()) {
                    Toast.makeText(act, "Device is not online", Toast.LENGTH_LONG).show()
                    return
                }
                val geocoder = Geocoder(act)

                // The device geocoder may go to the network, so it is asked off the main thread and
                // its answer is handled back on it.
                Thread {
                    try {
                        // At most one match is requested; the list can come back null or empty
                        // when nothing is found.
                        val addressList: List<Address?>? = geocoder.getFromLocationName(address, 1)
                        act.runOnUiThread {
                            //Use only if we found an address else try to find with Google
                            if (addressList != null &&
                                    addressList.isNotEmpty()) {
                                val address: Address = addressList[0]!!
                                Toast.makeText(act, String.format("Latitude: %f, Longitude: %f",
                                        address.latitude, address.longitude), Toast.LENGTH_LONG).show()
                                val lat = address.latitude
                                val lon = address.longitude
                                // Both lookup paths pass the coordinates as doubles under the same
                                // "lat" and "lon" extras.
                                val intent = Intent(act, SplitStreetViewPanoramaAndMapActivity::class.java)
                                intent.putExtra("lat", lat)
                                intent.putExtra("lon", lon)
                                act.startActivity(intent)
                            } else {
                                // The web geocoder's task opens the map or shows the failure toast itself.
                                GeocodeTask(act).execute(address)
                            }
                        }
                    } catch (io: IOException) {
                        // The exception is caught on the worker thread, so the toast is posted
                        // back to the UI thread.
                        act.runOnUiThread {
                            Toast.makeText(act, "Unable to geocode zipcode", Toast.LENGTH_LONG).show()
                        }
                    }
                }.start()
            }
        }
    }

    /**
     * Checks if the network is available or not
     *
     * @return boolean Available returns true
     */
    private fun hasNetworkConnection(): Boolean {
        return try {
            // If the engine or its context is missing, the !! throws and the catch below reports
            // no connection.
            val connectivityManager =  AppEngine.instance?.engineContext?.context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
            val activeNetInfo = connectivityManager.activeNetworkInfo
            // Counts as connected only when an active network exists and is both available and
            // connected; the kind of network is not checked.
            val hasWifi = activeNetInfo != null && activeNetInfo.isAvailable && activeNetInfo.isConnected
            if (hasWifi) {
                Logger.logInfo(PelvivexContext::class.java.simpleName, "NetworkEngine->dataNetworkAvail->has network connection")
                true
            } else {
                Logger.logInfo(PelvivexContext::class.java.simpleName, "NetworkEngine->dataNetworkAvail->no network connection")
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.logInfo(PelvivexContext::class.java.simpleName, "NetworkEngine->dataNetworkAvail->Exception found return false")
            return false
        }
    }

    /**
     * doInBackground fetches the text and onPostExecute parses it on the UI thread; the array
     * passed between them always holds exactly one string.
     */
    private inner class GeocodeTask(private val activity: Activity) : AsyncTask<String, Void, Array<String>>() {
        override fun doInBackground(vararg args: String): Array<String> {
            return try {
                // The query is URL-encoded as UTF-8, so "10 001" is sent as "10+001".
                val url = "http://maps.google.com/maps/api/geocode/json?address=" + URLEncoder.encode(args[0], "UTF-8") + "&sensor=false"
                arrayOf(downloadText(url))
            } catch (e: Exception) {
                // Any failure yields "error", which JSONObject cannot parse, so onPostExecute
                // shows the failure toast.
                arrayOf("error")
            }
        }

        override fun onPostExecute(result: Array<String>?) {
            // The activity may have closed while the download ran, and then nothing is shown.
            if (!activity.isFinishing) {
                if (result != null && result.isNotEmpty()) {
                    try {
                        // An empty or non-JSON body throws JSONException here, and a missing
                        // "results" key or an empty results array throws it in the lookups below,
                        // all ending in the toast.
                        val json = JSONObject(result[0])
                        val lng = (json["results"] as JSONArray).getJSONObject(0)
                                .getJSONObject("geometry").getJSONObject("location").getDouble("lng")
                        // Latitude is read from the same first result's geometry.location object
                        // as longitude.
                        val lat = (json["results"] as JSONArray).getJSONObject(0)
                                .getJSONObject("geometry").getJSONObject("location").getDouble("lat")
                        val intent = Intent(activity, SplitStreetViewPanoramaAndMapActivity::class.java)
                        intent.putExtra("lat", lat)
                        intent.putExtra("lon", lng)
                        activity.startActivity(intent)
                    } catch (e: JSONException) {
                        Toast.makeText(activity, "Unable to geocode zipcode", Toast.LENGTH_LONG).show()
                        e.printStackTrace()
                    }
                } else {
                    Toast.makeText(activity, "Unable to geocode zipcode", Toast.LENGTH_LONG).show()
                }
            }
        }

    }

    /**
     * Retrieves the Geocoded Data
     *
     *
     * @param url url
     * @return json response
     */
    fun downloadText(url: String?): String {
        // Stays empty when the request fails or the status is not 200, so callers get an empty
        // string instead of an exception.
        var text: String = ""
        try {
            val conn = URL(url).openConnection() as HttpURLConnection
            // Both timeouts are 15000 milliseconds, capping the connect and each read wait at 15
            // seconds.
            conn.readTimeout = 15000
            conn.connectTimeout = 15000
            conn.requestMethod = "GET"
            conn.doInput = true
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            conn.doOutput = false

            try {
                // Any status other than 200 leaves the text empty.
                if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader(InputStreamReader(conn.inputStream)).use { br ->


                        while (true) {
                            // read a line
                            val line = br.readLine()
                            // if line is null then exit the loop
                            if (line == null) {
                                // Lines are joined with no separator, which the JSON parsing
                                // tolerates.
                                break
                            }
                            // append a line to text
                            text += line
                        }
                    }
                }
            } finally {
                // The connection is released whether reading succeeds or throws.
                conn.disconnect()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return text
    }
}
