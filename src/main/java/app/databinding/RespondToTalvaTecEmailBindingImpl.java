/*
 * Binds a reply-by-email form in both directions. In the forward direction, executeBindings reads
 * the view model's LiveData fields, registers each one in its own observer slot, and writes the
 * values into the two edit texts, their errors, the message counter and the send button's enabled
 * state. In the backward direction, the inverse listeners copy edited text into subjectData and
 * bodyData. The PositionTextWatcher callbacks route each edit to onPositionTextChanged, which
 * either clears the message error or validates the trimmed email address. Bits 0x1 to 0x10 mark
 * LiveData changes, 0x20 a new view model and 0x40 a full invalidation. The text watchers are
 * attached only on a pass that carries 0x40.
 */
package app.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.textlisteners.PositionTextWatcher;
import app.ui.livedata.CombinedLiveData;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.detailAds.viewModel.RepondToTalvaTecEmailViewModel;

import kotlin.jvm.internal.Intrinsics;

public class RespondToTalvaTecEmailBindingImpl extends RespondToTalvaTecEmailBinding implements PositionTextWatcher.PositionTextCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 13 slots. The loading_layout_two_btns include sits in slot 5, under the root at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"loading_layout_two_btns"},
            new int[] {5},
            new int[] {com.pelvivex.bgvoice.android.mitarel.R.layout.loading_layout_two_btns});
        // Slots 1 to 4 are absent here; they hold the bound views whose tags the constructor
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.right_btn_groups, 7);
        sViewsWithIds.put(R.id.toolbar_category, 8);
        sViewsWithIds.put(R.id.submit_layout, 9);
        sViewsWithIds.put(R.id.cancel_btn, 10);
        sViewsWithIds.put(R.id.email_for_respond_input_layout, 11);
        sViewsWithIds.put(R.id.banner, 12);
    }
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    public final LoadingBaseBinding loadingLayout;
    /**
     * Text watchers created in the constructor. mCallback2 is attached to emailEditText and
     * mCallback1 to messageEditText during a full bind.
     */
    public final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback1;
    public final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback2;
    /**
     * Copies messageEditText's text into viewModel.subjectData, the same LiveData that
     * executeBindings writes back into this field. Nothing is written when the view model or that
     * LiveData is null.
     */
    public InverseBindingListener messageInverseListener = new InverseBindingListener(){

          @Override
          public void onChange() {
              String value = messageEditText.getText().toString();
              RepondToTalvaTecEmailViewModel viewModel = mViewModel;

              boolean viewModelJavaLangObjectNull = false;

              viewModelJavaLangObjectNull = (viewModel) != (null);
              if (viewModelJavaLangObjectNull) {


                    // read viewModel.subjectData
                    MutableLiveData<java.lang.String> viewModelSubjectData = null;
                    boolean viewModelSubjectDataJavaLangObjectNull = false;
                    // read viewModel.subjectData
                    viewModelSubjectData = viewModel.getSubjectData();

                    viewModelSubjectDataJavaLangObjectNull = (viewModelSubjectData) != (null);
                    if (viewModelSubjectDataJavaLangObjectNull) {



                        // setValue runs on the main thread, where text changes are delivered, as
                        // MutableLiveData requires. Through slot 0 it sets 0x1 and rebinds
                        // messageEditText. There setText skips text that is already equal, which
                        // ends the round trip.
                        viewModelSubjectData.setValue(((java.lang.String) (value)));
                    }
              }
          }
    };
    /**
     * Follows the same pattern for emailEditText, writing into viewModel.bodyData. executeBindings
     * shows bodyData in emailEditText under mask 0x62.
     */
    public InverseBindingListener emailInverseListener = new InverseBindingListener(){

          @Override
          public void onChange() {
              String value = emailEditText.getText().toString();
              RepondToTalvaTecEmailViewModel viewModel = mViewModel;

              boolean viewModelJavaLangObjectNull = false;

              viewModelJavaLangObjectNull = (viewModel) != (null);
              if (viewModelJavaLangObjectNull) {


                    // read viewModel.bodyData
                    MutableLiveData<java.lang.String> viewModelBodyData = null;
                    boolean viewModelBodyDataJavaLangObjectNull = false;
                    // read viewModel.bodyData
                    viewModelBodyData = viewModel.getBodyData();

                    viewModelBodyDataJavaLangObjectNull = (viewModelBodyData) != (null);
                    if (viewModelBodyDataJavaLangObjectNull) {



                        viewModelBodyData.setValue(((java.lang.String) (value)));
                    }
              }
          }
    };

    public RespondToTalvaTecEmailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RespondToTalvaTecEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observer slots, one for each LiveData read in executeBindings: subjectData, bodyData,
        // recipientData, isSubmitEnabled and messageData, in slot order 0 to 4.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.Button) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.pelvivex.angdimnetwork.ui.base.EditTextImeMultiline) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.emailEditText.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingLayout = (LoadingBaseBinding) bindings[5];
        // Routes the include's rebinds through this binding. executeBindings runs them with
        // executeBindingsOn at its end.
        setContainedBinding(this.loadingLayout);
        this.messageEditText.setTag(null);
        this.messageLayout.setTag(null);
        this.sendButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The numbers 2 and 1 match the case labels in onPositionTextChanged. Both watchers exist
        // before invalidateAll, so the first pass can attach them.
        this.mCallback2 = new PositionTextWatcher(this, 2);
        this.mCallback1 = new PositionTextWatcher(this, 1);
        invalidateAll();
    }
    @Override
    public final void onPositionTextChanged(final int index, final Editable s) {
        // Case 2 serves emailEditText and case 1 serves messageEditText, matching the watcher each
        // field is given in executeBindings.
        switch(index) {
            case 2: {
                RepondToTalvaTecEmailViewModel viewModel = mViewModel;
                boolean jAVA_LANG_OBJECT_NOT_NULL = false;

                // viewModel != null

                jAVA_LANG_OBJECT_NOT_NULL = (viewModel) != (null);
                if (jAVA_LANG_OBJECT_NOT_NULL) {
                    // trim characters up to ' ' from both ends of the input
                    String input = String.valueOf(s);
                    int endIndex = input.length() - 1;
                    int startIndex = 0;
                    boolean startFound = false;
                    while (startIndex <= endIndex) {
                        // The same expression tests the left end until a non-blank character is
                        // found, and from then on tests the right end.
                        boolean match = Intrinsics.compare(input.charAt(!startFound ? startIndex : endIndex), 32) <= 0;
                        if (!startFound) {
                            if (!match) {
                                startFound = true;
                                continue;
                            }
                            startIndex++;
                            continue;
                        }
                        if (!match) {
                            break;
                        }
                        endIndex--;
                    }
                    String trimmed = input.subSequence(startIndex, endIndex + 1).toString();
                    // A valid address posts null, which clears the error; otherwise the
                    // validator's errorMessage is posted.
                    String error = !viewModel.emailValidator.isValid(trimmed) ? viewModel.emailValidator.errorMessage : null;
                    // postValue hands the value to the main thread, so observers see it after this
                    // callback returns.
                    viewModel.emailError.postValue(error);
                }
                break;
            }
            case 1: {
                RepondToTalvaTecEmailViewModel viewModel = mViewModel;
                boolean jAVA_LANG_OBJECT_NOT_NULL = false;

                // viewModel != null

                jAVA_LANG_OBJECT_NOT_NULL = (viewModel) != (null);
                if (jAVA_LANG_OBJECT_NOT_NULL) {



                    // Any edit to the message posts null and clears messageError; this field is
                    // not validated here.
                    viewModel.messageError.postValue(null);
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask, so one assignment reruns every branch. That includes the
                // watcher setup, which no other bit triggers.
                mDirtyFlags = 0x40L;
        }
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include's pending work counts too, because it runs inside this object's
        // executeBindings.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 4, the view model, belongs to this layout; any other id returns false.
        if (4 == variableId) {
            setViewModel((RepondToTalvaTecEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(RepondToTalvaTecEmailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 reaches every LiveData branch, so a new view model re-registers all five
            // observers. It does not reattach the text watchers, which need 0x40.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include needs the same owner for its LiveData bindings to observe.
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubjectData((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBodyData((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelRecipientData((LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEmailForRespondViewModel((CombinedLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelMessageData((LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubjectData(MutableLiveData<java.lang.String> ViewModelSubjectData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBodyData(MutableLiveData<java.lang.String> ViewModelBodyData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecipientData(LiveData<java.lang.String> ViewModelRecipientData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailForRespondViewModel(CombinedLiveData ViewModelEmailForRespondViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageData(LiveData<java.lang.String> ViewModelMessageData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so updates made during this pass schedule
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubjectDataGetValue = null;
        MutableLiveData<java.lang.String> viewModelSubjectData = null;
        MutableLiveData<java.lang.String> viewModelBodyData = null;
        java.lang.String viewModelRecipientData = null;
        LiveData<java.lang.String> viewModelMessageData = null;
        java.lang.String viewModelBodyDataGetValue = null;
        int viewModelDebounceTime = 0;
        boolean viewModelIsSubmitEnabledGetValue = false;
        LiveData viewModelIsSubmitEnabled = null;
        java.lang.String viewModelMessageDataGetValue = null;
        LiveData<java.lang.String> viewModelRecipientData1 = null;
        RepondToTalvaTecEmailViewModel viewModel = mViewModel;

        // 0x7f holds every bit a setter or LiveData can set, so this block is skipped only when
        // nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    // read viewModel != null ? viewModel.subjectData : null
                    viewModelSubjectData = ((viewModel) != (null)) ? viewModel.getSubjectData() : null;
                    // Registering null when there is no view model releases whatever slot 0
                    // observed before.
                    updateLiveDataRegistration(0, viewModelSubjectData);


                if (viewModelSubjectData != null) {
                    // read viewModel.subjectData.getValue()
                    viewModelSubjectDataGetValue = viewModelSubjectData.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {


                    // read viewModel != null ? viewModel.bodyData : null
                    viewModelBodyData = ((viewModel) != (null)) ? viewModel.getBodyData() : null;
                    updateLiveDataRegistration(1, viewModelBodyData);


                if (viewModelBodyData != null) {
                    // read viewModel.bodyData.getValue()
                    viewModelBodyDataGetValue = viewModelBodyData.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    // read viewModel != null ? viewModel.recipientData : null
                    viewModelRecipientData1 = ((viewModel) != (null)) ? viewModel.getRecipientData() : null;
                    updateLiveDataRegistration(2, viewModelRecipientData1);


                if (viewModelRecipientData1 != null) {
                    // read viewModel.recipientData.getValue()
                    viewModelRecipientData = viewModelRecipientData1.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {


                    // read viewModel != null ? viewModel.isSubmitEnabled : null
                    viewModelIsSubmitEnabled = ((viewModel) != (null)) ? viewModel.isSubmitEnabled() : null;
                    // Registers isSubmitEnabled under slot 3, so its changes set 0x8 and rerun
                    // only the send button branch.
                    updateLiveDataRegistration(3, viewModelIsSubmitEnabled);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSubmitEnabled.getValue())
                    viewModelIsSubmitEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSubmitEnabled != null ? (java.lang.Boolean) viewModelIsSubmitEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    // read viewModel != null ? viewModel.messageData : null
                    viewModelMessageData = ((viewModel) != (null)) ? viewModel.getMessageData() : null;
                    updateLiveDataRegistration(4, viewModelMessageData);


                if (viewModelMessageData != null) {
                    // read viewModel.messageData.getValue()
                    viewModelMessageDataGetValue = viewModelMessageData.getValue();
                }
            }
            if ((dirtyFlags & 0x60L) != 0) {

                // With no view model, viewModelDebounceTime keeps its default of 0.
                if ((viewModel) != (null)) {



                    // read viewModel != null ? viewModel.debounceTime : 0
                    viewModelDebounceTime = viewModel.debounceTime;
                }
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // A null value clears any error shown on the field.
            this.emailEditText.setError(viewModelMessageDataGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // setText leaves the field alone when the text already matches. This keeps the cursor
            // in place while the user types and ends the two-way loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEditText, viewModelBodyDataGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Each watcher gets the after-change callback and the inverse listener; the two null
            // arguments leave before-change and on-change unset.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEditText, null, null, mCallback2, emailInverseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.messageEditText, null, null, mCallback1, messageInverseListener);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.messageEditText, viewModelDebounceTime);
            this.messageLayout.setCounterMaxLength(viewModelDebounceTime);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageEditText, viewModelSubjectDataGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.messageEditText.setError(viewModelRecipientData);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // safeUnbox turns a missing or null value into false, so the send button stays
            // disabled until isSubmitEnabled holds true.
            this.sendButton.setEnabled(viewModelIsSubmitEnabledGetValue);
        }
        // Runs the include's bindings after this binding's own view updates.
        executeBindingsOn(loadingLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
