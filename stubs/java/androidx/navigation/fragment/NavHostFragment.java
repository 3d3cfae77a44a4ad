/*
 * Stand-in for androidx.navigation (the Navigation runtime), which no registry serves here: the nav
 * host fragment. In a layout (<fragment> or FragmentContainerView with
 * android:name="androidx.navigation.fragment.NavHostFragment") it takes app:navGraph (an XML
 * resource, res/xml) and app:defaultNavHost; create(graphResId) makes one in code. It shows the
 * graph's destinations in its own view through its child FragmentManager, and as the default nav
 * host (primary navigation fragment) pops its back stack on the activity's back press.
 */
package androidx.navigation.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

/**
 * Hosts a NavController. Its graph id comes from the layout attributes, the saved state or
 * create's arguments, in that order. onCreate wires the controller to a FragmentNavigator on the
 * child FragmentManager, sets the graph and restores saved state. The view is a
 * FragmentContainerView whose id is the container id, registered with Navigation for view lookups.
 * The host has its own back callback, enabled only while it is the primary navigation fragment and
 * there is a previous back-stack entry.
 */
public class NavHostFragment extends Fragment {
    private static final String KEY_GRAPH_ID = "android-support-nav:fragment:graphId";
    private static final String KEY_NAV_CONTROLLER_STATE = "android-support-nav:fragment:navControllerState";
    private static final String KEY_DEFAULT_NAV_HOST = "android-support-nav:fragment:defaultHost";
    private static final String KEY_CONTAINER_ID = "android-support-nav:fragment:containerId";

    private NavController navController;
    private int graphId;
    private int containerId;
    private boolean defaultNavHost;
    private boolean primary;
    private View viewParent;
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            navController.popBackStack();
        }
    };

    /** A NavHostFragment for code: the graph resource (res/xml) it shows. */
    @NonNull
    public static NavHostFragment create(int graphResId) {
        Bundle b = new Bundle();
        b.putInt(KEY_GRAPH_ID, graphResId);
        NavHostFragment fragment = new NavHostFragment();
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * The NavController of the nearest NavHostFragment among the fragment and its parents (or the
     * primary navigation fragment of their managers), else of the fragment's view.
     */
    @NonNull
    public static NavController findNavController(@NonNull Fragment fragment) {
        for (Fragment f = fragment; f != null; f = f.getParentFragment()) {
            if (f instanceof NavHostFragment) return ((NavHostFragment) f).getNavController();
            Fragment primaryNavFragment = f.getParentFragmentManager().getPrimaryNavigationFragment();
            if (primaryNavFragment instanceof NavHostFragment) return ((NavHostFragment) primaryNavFragment).getNavController();
        }
        View view = fragment.getView();
        if (view != null) return Navigation.findNavController(view);
        Dialog dialog = fragment instanceof DialogFragment ? ((DialogFragment) fragment).getDialog() : null;
        if (dialog != null && dialog.getWindow() != null) return Navigation.findNavController(dialog.getWindow().getDecorView());
        throw new IllegalStateException("Fragment " + fragment + " does not have a NavController set");
    }

    @NonNull
    public final NavController getNavController() {
        if (navController == null) throw new IllegalStateException("NavController is not available before onCreate()");
        return navController;
    }

    @Override
    public void onInflate(@NonNull Context context, @NonNull AttributeSet attrs, @Nullable Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            name = name.substring(name.indexOf(':') + 1);
            if (name.equals("navGraph")) graphId = attrs.getAttributeResourceValue(i, 0);
            else if (name.equals("defaultNavHost")) defaultNavHost = attrs.getAttributeBooleanValue(i, false);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (defaultNavHost) getParentFragmentManager().beginTransaction().setPrimaryNavigationFragment(this).commit();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        Bundle navState = null;
        if (savedInstanceState != null) {
            navState = savedInstanceState.getBundle(KEY_NAV_CONTROLLER_STATE);
            if (graphId == 0) graphId = savedInstanceState.getInt(KEY_GRAPH_ID);
            containerId = savedInstanceState.getInt(KEY_CONTAINER_ID);
            if (savedInstanceState.getBoolean(KEY_DEFAULT_NAV_HOST, false)) {
                defaultNavHost = true;
                getParentFragmentManager().beginTransaction().setPrimaryNavigationFragment(this).commit();
            }
        }
        if (graphId == 0 && args != null) graphId = args.getInt(KEY_GRAPH_ID);
        if (containerId == 0) containerId = getId() != 0 && getId() != View.NO_ID ? getId() : View.generateViewId();
        navController = new NavController(requireContext());
        navController.setNavigator(new FragmentNavigator(requireContext(), getChildFragmentManager(), containerId));
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> updateBackCallback());
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backCallback);
        navController.restoreState(navState);
        if (graphId != 0) navController.setGraph(graphId);
        updateBackCallback();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentContainerView view = new FragmentContainerView(inflater.getContext());
        view.setId(containerId);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Navigation.setViewNavController(view, navController);
        // A layout's FragmentContainerView has the same id: findNavController(activity, id) finds it.
        ViewParent parent = view.getParent();
        if (parent instanceof View && ((View) parent).getId() == view.getId()) {
            viewParent = (View) parent;
            Navigation.setViewNavController(viewParent, navController);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewParent != null) Navigation.setViewNavController(viewParent, null);
        viewParent = null;
    }

    @Override
    public void onPrimaryNavigationFragmentChanged(boolean isPrimaryNavigationFragment) {
        primary = isPrimaryNavigationFragment;
        updateBackCallback();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle navState = navController.saveState();
        if (navState != null) outState.putBundle(KEY_NAV_CONTROLLER_STATE, navState);
        if (defaultNavHost) outState.putBoolean(KEY_DEFAULT_NAV_HOST, true);
        if (graphId != 0) outState.putInt(KEY_GRAPH_ID, graphId);
        outState.putInt(KEY_CONTAINER_ID, containerId);
    }

    private void updateBackCallback() {
        backCallback.setEnabled(primary && navController != null && navController.getPreviousBackStackEntry() != null);
    }
}
