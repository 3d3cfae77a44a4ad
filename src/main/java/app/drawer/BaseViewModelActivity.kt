package app.drawer

import androidx.appcompat.app.AppCompatActivity
import app.ui.base.viewmodel.BaseViewModel

/**
 * Base of the screens that work through one view model, which the screen itself provides (for
 * example `by viewModels()`).
 */
abstract class BaseViewModelActivity<T : BaseViewModel> : AppCompatActivity() {

    abstract val viewModel: T
}
