/*
 * Shows the splash screen: onCreateView inflates the data-bound layout and gives it the
 * fragment-scoped view model and the fragment as lifecycle owner, so bound values follow the
 * lifecycle. The base class's showDialog hook navigates to a dialog destination carrying its text
 * in a Bundle, and showLoading writes into the splash message view.
 */
package com.pelvivex.angdimnetwork.splash.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.pelvivex.bgvoice.android.mitarel.databinding.SplashScreenViewBinding
import app.splash.inject.InjectableSplashFragment
import com.pelvivex.angdimnetwork.splash.fragments.viewmodels.MitaRelSplashFragmentViewModel
import com.pelvivex.bgvoice.android.mitarel.R

class MitaRelSplashFragment : InjectableSplashFragment() {
  private val splashViewModel: MitaRelSplashFragmentViewModel by viewModels()
  override fun getViewModel(): MitaRelSplashFragmentViewModel {
    return splashViewModel
  }

  lateinit var mBinding: SplashScreenViewBinding
  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    mBinding = SplashScreenViewBinding.inflate(inflater, container, false)
    mBinding.apply {
      viewModel = this@MitaRelSplashFragment.getViewModel()
      lifecycleOwner = this@MitaRelSplashFragment
    }
    return mBinding.root
  }

  override fun showDialog(title: String, message: String, buttons: List<String>) {
    // Guarding on the splash destination means a repeat call made while another destination, such
    // as the dialog, is current does not attempt this action.
    if (findNavController().currentDestination?.id == R.id.splash_fragment_dest) {
      findNavController()
          .navigate(
              R.id.action_splash_fragmentl_to_pelvivex_dialog_fragment,
              Bundle().apply {
                putString("title", title)
                putString("message", message)
                putStringArray("buttonsList", buttons.toTypedArray())
              },
              null,
              null
          )
    }
  }

  override fun showLoading(message: String) {
    // mBinding is lateinit, so calling this before onCreateView has run throws.
    mBinding.splashMessage.text = message
  }
}
