/*
 * Holds three path-suffix constants and the external storage state string, read once when the
 * object is first used.
 */
package com.pelvivex.data

import android.os.Environment

object Filenames {
    const val PELVIVEX1 = "/Pelvivex_1"
    const val PELVIVEX2 = "/Pelvivex_2"
    const val PELVIVEX3 = "/Pelvivex_3"
    val SD_CARD  = Environment.getExternalStorageState()
}
