/*
 * Subclasses LicensesActivity unchanged, exposing that screen under this app's own package.
 */
package com.pelvivex.bgvoice.android.mitarel.activities

import app.drawer.LicensesActivity

class BG_LinkLibraryScreen : LicensesActivity()
