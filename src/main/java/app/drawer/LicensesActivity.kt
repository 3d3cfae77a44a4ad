/*
 * Shows a list screen with an up button. In onCreate it sets the layout and the title, turns on
 * the up arrow, and fills the list with one text row per entry of the string array. Pressing up
 * finishes the activity instead of navigating to a parent.
 */
package app.drawer

import android.os.Bundle
import android.view.MenuItem
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.pelvivex.bgvoice.android.mitarel.R

/**
 * Lists the open-source libraries the app is built with and their licences, one row each, from
 * the string array `open_source_libraries`.
 */
open class LicensesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.licenses_layout)
        title = getString(R.string.licenses_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The safe call means a layout without licenses_list shows an empty screen rather than
        // crashing.
        findViewById<ListView>(R.id.licenses_list)?.adapter = ArrayAdapter(
            this,
            android.R.layout.simple_list_item_1,
            resources.getStringArray(R.array.open_source_libraries)
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the action bar's up arrow; every other item is left to the
        // superclass.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
