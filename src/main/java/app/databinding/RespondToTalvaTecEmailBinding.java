/*
 * Abstract binding for the email reply form. It keeps the views the form needs as final fields,
 * plus a view-model variable whose setter is left to the concrete class. The static inflate
 * methods create the binding from respond_small_ad_email_layout, using the default binding
 * component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvivex.angdimnetwork.ui.base.EditTextImeMultiline;
import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.detailAds.viewModel.RepondToTalvaTecEmailViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class RespondToTalvaTecEmailBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final FrameLayout container;
    public final Button sendButton;
    /**
     * Filled from the emailInput argument, the third view passed to the constructor.
     */
    public final TextInputEditText emailEditText;
    /**
     * Holds the sixth argument, textInputLayout, and not the emailInputLayout argument.
     */
    public final TextInputLayout messageLayout;
    public final EditTextImeMultiline messageEditText;
    /**
     * The constructor does not set this field, so getViewModel returns null until it is assigned.
     */
    public RepondToTalvaTecEmailViewModel mViewModel;
    public final Button cancelButton;
    public final Toolbar toolbar;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Argument order differs from field order, e.g. cancelButton comes second and sendButton
     * eighth; some view arguments are not stored.
     */
    public RespondToTalvaTecEmailBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, Button cancelButton, TextInputEditText emailInput, TextInputLayout emailInputLayout, EditTextImeMultiline messageInput, TextInputLayout textInputLayout, RelativeLayout relativeLayout, Button sendButton, LinearLayout linearLayout, Toolbar toolbar, TextView textView) {
        // The local field count is passed to ViewDataBinding unchanged, and this base class
        // registers nothing itself.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.cancelButton = cancelButton;
        this.emailEditText = emailInput;
        this.messageEditText = messageInput;
        this.messageLayout = textInputLayout;
        this.sendButton = sendButton;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(RepondToTalvaTecEmailViewModel viewModel);

    @Nullable
    public RepondToTalvaTecEmailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates respond_small_ad_email_layout and returns its binding.
     */
    @NonNull
    public static RespondToTalvaTecEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null when none has been configured.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RespondToTalvaTecEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns the binding created for it, typed by the generic
        // parameter. The component may be null.
        return ViewDataBinding.<RespondToTalvaTecEmailBinding>inflateInternal(inflater,
                com.pelvivex.bgvoice.android.mitarel.R.layout.respond_small_ad_email_layout, root, attachToRoot, component);
    }
}
