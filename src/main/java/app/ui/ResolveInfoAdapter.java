/*
 * An ArrayAdapter for app-chooser rows. It lets the base class inflate each row, then fills the
 * icon and title from a parallel list of ResolveInfo.
 */
package app.ui;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mopub.mobileads.R;

import java.util.List;

public final class ResolveInfoAdapter extends ArrayAdapter<ResolveInfo> {
    public final List resolveInfos;
    public final Context packageContext;


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base adapter inflates or reuses the row and sets its text view from `objects`. The
        // icon and title are then overwritten below.
        View view = super.getView(position, convertView, parent);
        // resolveInfos must line up with `objects` by position and be at least as long, or this
        // lookup is wrong or throws.
        ResolveInfo resolveInfo = (ResolveInfo)this.resolveInfos.get(position);
        ImageView icon = view.findViewById(R.id.icon);
        // The icon and label are loaded through packageContext's PackageManager on every getView
        // call, with nothing cached between rows.
        icon.setImageDrawable(resolveInfo.loadIcon(this.packageContext.getPackageManager()));
        TextView title = view.findViewById(R.id.title);
        title.setText(resolveInfo.loadLabel(this.packageContext.getPackageManager()).toString());
        return view;
    }

    public ResolveInfoAdapter(Context context, int resource, int textViewResourceId, List objects, List resolveInfos, Context packageContext) {
        super(context, resource, textViewResourceId, objects);
        this.resolveInfos = resolveInfos;
        this.packageContext = packageContext;
    }

}
