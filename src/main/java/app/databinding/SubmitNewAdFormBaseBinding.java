/*
 * Stores the 29 views of the new-ad form that a generated subclass passes in. Each view is kept in
 * a final field named after its layout id, and the public viewModel field sits alongside them. The
 * constructor only assigns the views in parameter order, and setViewModel is left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvivex.angdimnetwork.ui.base.EditTextImeMultiline;
import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.newAd.viewModel.MitaRelSubmitNewAdViewModel;

/**
 * Base binding of new_small_ads_layout, the form of a new small ad. The fields keep the layout's
 * view ids; SubmitNewAdFormBinding binds them to the view model.
 */
public abstract class SubmitNewAdFormBaseBinding extends ViewDataBinding {
    public final TextView ad_header;
    public final Button cancel_btn;
    public final EditTextImeMultiline description_input;
    /**
     * An input field and its TextInputLayout are separate fields, and each pair is passed next to
     * each other in the constructor.
     */
    public final TextInputLayout description_layout;
    public final TextInputEditText email_input;
    public final TextInputLayout email_input_layout;
    public final ImageView ad_image;
    public final TextInputEditText phone_input;
    public final TextInputLayout phone_input_layout;
    public final FrameLayout photo_image_frame;
    public final TextInputEditText price_input;
    public final TextInputLayout price_input_layout;
    public final TextView valid_till;
    public final TextInputLayout valid_till_layout;
    /**
     * release_instructions, selimg and valid_till are plain TextViews, not inputs.
     */
    public final TextView release_instructions;
    public final TextView selimg;
    /**
     * Each of the three spinners is passed right before its TextInputLayout, and the pairs must
     * not be swapped.
     */
    public final Spinner spinner_ad_type;
    public final TextInputLayout spinner_ad_type_layout;
    public final Spinner spinner_category;
    public final TextInputLayout spinner_category_layout;
    public final Spinner spinner_city;
    public final TextInputLayout spinner_city_layout;
    public final Button submit_btn;
    public final LinearLayout submit_layout;
    public final TextInputEditText title_input;
    public final TextInputLayout title_input_layout;
    public final LinearLayout zip_and_price_layout;
    public final TextInputEditText zip_input;
    public final TextInputLayout zip_input_layout;

    /**
     * The form's view model, read by the bindings and the field listeners; set through
     * setViewModel.
     */
    @Nullable
    public MitaRelSubmitNewAdViewModel viewModel;

    /**
     * All 29 views are positional. Many share a type, including ten TextInputLayouts, five
     * TextInputEditTexts and three Spinners, so a swapped argument compiles and stores the wrong
     * view.
     */
    protected SubmitNewAdFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView ad_header, Button cancel_btn, EditTextImeMultiline description_input,
            TextInputLayout description_layout, TextInputEditText email_input, TextInputLayout email_input_layout,
            ImageView ad_image, TextInputEditText phone_input, TextInputLayout phone_input_layout,
            FrameLayout photo_image_frame, TextInputEditText price_input, TextInputLayout price_input_layout,
            TextView valid_till, TextInputLayout valid_till_layout, TextView release_instructions, TextView selimg,
            Spinner spinner_ad_type, TextInputLayout spinner_ad_type_layout, Spinner spinner_category,
            TextInputLayout spinner_category_layout, Spinner spinner_city, TextInputLayout spinner_city_layout,
            Button submit_btn, LinearLayout submit_layout, TextInputEditText title_input,
            TextInputLayout title_input_layout, LinearLayout zip_and_price_layout, TextInputEditText zip_input,
            TextInputLayout zip_input_layout) {
        // The local field count is passed to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.ad_header = ad_header;
        this.cancel_btn = cancel_btn;
        this.description_input = description_input;
        this.description_layout = description_layout;
        this.email_input = email_input;
        this.email_input_layout = email_input_layout;
        this.ad_image = ad_image;
        this.phone_input = phone_input;
        this.phone_input_layout = phone_input_layout;
        this.photo_image_frame = photo_image_frame;
        this.price_input = price_input;
        this.price_input_layout = price_input_layout;
        this.valid_till = valid_till;
        this.valid_till_layout = valid_till_layout;
        this.release_instructions = release_instructions;
        this.selimg = selimg;
        this.spinner_ad_type = spinner_ad_type;
        this.spinner_ad_type_layout = spinner_ad_type_layout;
        this.spinner_category = spinner_category;
        this.spinner_category_layout = spinner_category_layout;
        this.spinner_city = spinner_city;
        this.spinner_city_layout = spinner_city_layout;
        this.submit_btn = submit_btn;
        this.submit_layout = submit_layout;
        this.title_input = title_input;
        this.title_input_layout = title_input_layout;
        this.zip_and_price_layout = zip_and_price_layout;
        this.zip_input = zip_input;
        this.zip_input_layout = zip_input_layout;
    }

    /**
     * The subclass decides how the model reaches the viewModel field and the views.
     */
    public abstract void setViewModel(@Nullable MitaRelSubmitNewAdViewModel viewModel);
}
