/*
 * Abstract binding base that keeps the confirmation layout's list and title views as public final
 * fields, filled once by the constructor from views a subclass has already located.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ConfirmationBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final RecyclerView confirmationList;

  @NonNull
  public final TextView confirmationTitle;

  public ConfirmationBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout confirmationHeader, RecyclerView confirmationList,
      TextView confirmationTitle) {
    // The local field count passed up sizes the superclass's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmationList = confirmationList;
    this.confirmationTitle = confirmationTitle;
  }
}
