/*
 * Stand-in for androidx.navigation (the Navigation runtime), which no registry serves here: shows a
 * nav host's destinations in its child FragmentManager. A <fragment> replaces the shown fragment
 * (on the FragmentManager back stack, but for the first); a <dialog> is shown as a DialogFragment
 * (the library's DialogFragmentNavigator); an <activity> is started (the library's
 * ActivityNavigator). Extras carries the shared elements of a fragment transaction.
 */
package androidx.navigation.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigator;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for three library navigators at once, choosing by the destination's navigator name: an
 * activity is started with the entry's arguments as extras and navigate returns false, a dialog is
 * shown as a DialogFragment tagged with the entry id, and any other destination replaces the
 * container's fragment in a reordering-allowed transaction named by the entry id. popBackStack
 * dismisses each popped dialog and then pops the FragmentManager back stack inclusively to the
 * lowest popped fragment record, which relies on those names matching the entry ids.
 */
public class FragmentNavigator extends Navigator {
    private final Context context;
    private final FragmentManager fragmentManager;
    private final int containerId;

    public FragmentNavigator(@NonNull Context context, @NonNull FragmentManager manager, int containerId) {
        this.context = context;
        this.fragmentManager = manager;
        this.containerId = containerId;
        // A dialog the user dismissed (back, outside touch) takes its entry off the back stack.
        manager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                if (f instanceof DialogFragment && f.isRemoving() && f.getTag() != null) onEntryGone(f.getTag());
            }
        }, false);
    }

    @Override
    public boolean navigate(@NonNull NavBackStackEntry entry, boolean root, @Nullable Navigator.Extras extras) {
        NavDestination destination = entry.getDestination();
        String className = destination.getClassName();
        if (className == null) throw new IllegalStateException(destination + " has no android:name");
        Bundle args = entry.getArguments();
        if ("activity".equals(destination.getNavigatorName())) {
            Intent intent = new Intent().setClassName(context, className);
            if (args != null) intent.putExtras(args);
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return false;
        }
        Fragment fragment = fragmentManager.getFragmentFactory().instantiate(context.getClassLoader(), className);
        fragment.setArguments(args);
        if ("dialog".equals(destination.getNavigatorName())) {
            if (!(fragment instanceof DialogFragment)) {
                throw new IllegalArgumentException("Dialog destination " + className + " is not an instance of DialogFragment");
            }
            ((DialogFragment) fragment).show(fragmentManager, entry.getId());
            return true;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (extras instanceof Extras) {
            for (Map.Entry<View, String> shared : ((Extras) extras).getSharedElements().entrySet()) {
                ft.addSharedElement(shared.getKey(), shared.getValue());
            }
        }
        ft.replace(containerId, fragment, entry.getId());
        ft.setPrimaryNavigationFragment(fragment);
        if (!root) ft.addToBackStack(entry.getId());
        ft.setReorderingAllowed(true);
        ft.commit();
        return true;
    }

    @Override
    public boolean popBackStack(@NonNull List<NavBackStackEntry> popped, boolean rootPopped) {
        if (fragmentManager.isStateSaved()) {
            Log.i("FragmentNavigator", "Ignoring popBackStack() call: FragmentManager has already saved its state");
            return false;
        }
        String lowest = null;
        for (int i = 0; i < popped.size(); i++) {
            NavBackStackEntry entry = popped.get(i);
            if ("dialog".equals(entry.getDestination().getNavigatorName())) {
                Fragment dialog = fragmentManager.findFragmentByTag(entry.getId());
                if (dialog instanceof DialogFragment) ((DialogFragment) dialog).dismiss();
            } else if (!rootPopped || i < popped.size() - 1) {
                // The first fragment has no FragmentManager back-stack record: as in the library
                // it stays shown, until a new first destination replaces it.
                lowest = entry.getId();
            }
        }
        if (lowest != null) fragmentManager.popBackStack(lowest, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        return true;
    }

    /** Shared elements for the fragment transaction. */
    public static final class Extras implements Navigator.Extras {
        private final LinkedHashMap<View, String> sharedElements = new LinkedHashMap<>();

        Extras(Map<View, String> sharedElements) {
            this.sharedElements.putAll(sharedElements);
        }

        @NonNull
        public Map<View, String> getSharedElements() {
            return Collections.unmodifiableMap(sharedElements);
        }

        public static final class Builder {
            private final LinkedHashMap<View, String> sharedElements = new LinkedHashMap<>();

            @NonNull
            public Builder addSharedElement(@NonNull View sharedElement, @NonNull String name) {
                sharedElements.put(sharedElement, name);
                return this;
            }

            @NonNull
            public Extras build() {
                return new Extras(sharedElements);
            }
        }
    }
}
