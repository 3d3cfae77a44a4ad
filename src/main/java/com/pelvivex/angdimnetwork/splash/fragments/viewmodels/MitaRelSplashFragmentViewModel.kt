/*
 * Declares the splash view model by passing the controller, the EulaSource and the saved state
 * handle unchanged to SplashFragmentViewModel, adding no members of its own.
 */
package com.pelvivex.angdimnetwork.splash.fragments.viewmodels

import androidx.lifecycle.SavedStateHandle
import app.pelvivex.source.EulaSource
import com.pelvivex.angdimnetwork.fragments.viewmodels.SplashFragmentViewModel
import com.pelvivex.angdimnetwork.splash.SplashController

class MitaRelSplashFragmentViewModel(
    mSplashController: SplashController,
    mSchedulerProvider: EulaSource,
    savedStateHandle: SavedStateHandle
) : SplashFragmentViewModel(mSplashController, mSchedulerProvider, savedStateHandle)
