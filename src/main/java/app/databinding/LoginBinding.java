/*
 * Abstract binding for the login layout. It holds a WebView, two included sub-bindings and two
 * variables, a Local and a login view model, whose setters are left to the concrete class. The
 * static inflate and bind methods create or attach the binding, using the default binding
 * component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.bgvoice.android.mitarel.ui.login.viewModel.BG_LinkLoginViewModel;
import com.pelvivex.data.Local;

public abstract class LoginBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    /**
     * The constructor does not set this field, so getLocal returns null until it is assigned.
     */
    public Local mLocal;

    public BG_LinkLoginViewModel mViewModel;

    public final ProfileContentBaseBinding contentLayout;

    public final AbstractLoadingLayoutBinding footerLayout;

    public final WebView webview;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Only the three views are stored here, and both variables start unset.
     */
    public LoginBinding(Object _bindingComponent, View _root, int _localFieldCount, ProfileContentBaseBinding contentLayout, AbstractLoadingLayoutBinding footerLayout, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.webview = webView;
    }

    public abstract void setLocal(Local local);

    public abstract void setViewModel(BG_LinkLoginViewModel viewModel);

    @Nullable
    public Local getLocal() {
        return mLocal;
    }

    @Nullable
    public BG_LinkLoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates mitarel_login_layout. The component may be null.
        return ViewDataBinding.<LoginBinding>inflateInternal(inflater, R.layout.mitarel_login_layout, root, attachToRoot, component);
    }

    public static LoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the binder mapper which binding class to create for the already
        // inflated view, and the result is cast to LoginBinding.
        return (LoginBinding) bind(component, view, R.layout.mitarel_login_layout);
    }
}
