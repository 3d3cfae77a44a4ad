package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.pelvivex.bgvoice.android.mitarel.ui.login.viewModel.BG_LinkLoginViewModel;
import com.pelvivex.data.Local;

/**
 * Base binding for the login layout, holding included content and footer bindings plus a WebView.
 */
public abstract class LoginBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    /**
     * mLocal and mViewModel are set through the abstract setters that subclasses implement.
     */
    public Local mLocal;

    public BG_LinkLoginViewModel mViewModel;

    public final ProfileContentBaseBinding contentLayout;

    public final AbstractLoadingLayoutBinding footerLayout;

    public final WebView webView;

    static {
        // Assigned in a static block, so it is not a compile-time constant.
        DEFAULT_VALUE = 0;
    }

    public LoginBinding(Object _bindingComponent, View _root, int _localFieldCount, ProfileContentBaseBinding contentLayout, AbstractLoadingLayoutBinding footerLayout, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.webView = webView;
    }

    public abstract void setLocal(Local local);

    public abstract void setViewModel(BG_LinkLoginViewModel viewModel);
}
