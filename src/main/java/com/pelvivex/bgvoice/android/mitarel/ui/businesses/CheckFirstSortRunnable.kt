/*
 * Checks the GPS sort toggle of the given group when the posted runnable runs.
 */
package com.pelvivex.bgvoice.android.mitarel.ui.businesses

import android.widget.RadioGroup

import com.pelvivex.bgvoice.android.mitarel.R

class CheckFirstSortRunnable constructor(private val group: RadioGroup) : Runnable {
    override fun run() {
        group.check(R.id.toggle_gsp)
    }
}
