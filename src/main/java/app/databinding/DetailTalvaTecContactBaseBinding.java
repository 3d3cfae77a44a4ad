/*
 * Abstract binding base for a contact detail layout. It holds the contact list and title views as
 * final fields set by the constructor, and requires each subclass to accept the view model its
 * bindings read; the annotation permits that model to be null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.detailAds.viewModel.DetailTalvaTecContactViewModel;

public abstract class DetailTalvaTecContactBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final RecyclerView contactList;

  @NonNull
  public final TextView titleView;

  public DetailTalvaTecContactBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView, RecyclerView contactList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactList = contactList;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable DetailTalvaTecContactViewModel viewModel);
}
