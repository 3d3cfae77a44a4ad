package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.pelvivex.angdimnetwork.ui.base.EditTextImeMultiline;
import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.detailAds.viewModel.RepondToTalvaTecEmailViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base binding for the email reply screen; subclasses implement setViewModel.
 */
public abstract class RespondToTalvaTecEmailBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final FrameLayout container;
    public final Button cancelButton;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final EditTextImeMultiline messageInput;
    public RepondToTalvaTecEmailViewModel mViewModel;
    public final Button sendButton;
    public final Toolbar toolbar;

    static {
        // Assigned in a static block, so it is not a compile-time constant.
        DEFAULT_VALUE = 0;
    }

    /**
     * Argument order differs from field order, e.g. sendButton comes second and cancelButton
     * eighth; some view arguments are not stored.
     */
    public RespondToTalvaTecEmailBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, Button sendButton, TextInputEditText emailInput, TextInputLayout emailInputLayout, EditTextImeMultiline messageInput, TextInputLayout textInputLayout, RelativeLayout relativeLayout, Button cancelButton, LinearLayout linearLayout, Toolbar toolbar, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.sendButton = sendButton;
        this.emailInput = emailInput;
        this.messageInput = messageInput;
        this.emailLayout = textInputLayout;
        this.cancelButton = cancelButton;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(RepondToTalvaTecEmailViewModel viewModel);
}
