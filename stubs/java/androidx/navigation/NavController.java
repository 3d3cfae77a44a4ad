/*
 * Stand-in for androidx.navigation (the Navigation runtime), which no registry serves here: the
 * controller of one nav host. It reads the graph from an XML resource (res/xml: Debian's aapt v1
 * has no "navigation" resource type), keeps the back stack of NavBackStackEntry, resolves actions
 * and arguments, and has its Navigator show and pop the destinations. No deep links, no nested
 * graph entries on the back stack, no launchSingleTop.
 */
package androidx.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleKt;
import androidx.lifecycle.SavedStateHandle;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;

/**
 * Keeps the back stack as a plain list that the single Navigator shows and pops. popTo asks the
 * navigator first and trims the list only if it agrees. saveState and restoreState carry only that
 * list and put it back once setGraph has read the graph; the library also saves and restores each
 * navigator's own state.
 */
public class NavController {
    private static final String TAG = "NavController";
    private static final String KEY_IDS = "android-support-nav:controller:ids";
    private static final String KEY_DESTINATIONS = "android-support-nav:controller:destinations";
    private static final String KEY_ARGS = "android-support-nav:controller:args";
    private static final String KEY_STATES = "android-support-nav:controller:states";

    /** Told of each new current destination. */
    public interface OnDestinationChangedListener {
        void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination destination,
                @Nullable Bundle arguments);
    }

    private final Context context;
    private final ArrayList<NavBackStackEntry> backStack = new ArrayList<>();
    private final List<OnDestinationChangedListener> listeners = new CopyOnWriteArrayList<>();
    private Navigator navigator;
    private NavGraph graph;
    private Bundle stateToRestore;

    public NavController(@NonNull Context context) {
        this.context = context;
    }

    /** Stand-in only: the navigator that shows this controller's destinations. */
    public void setNavigator(@NonNull Navigator navigator) {
        this.navigator = navigator;
        navigator.controller = this;
    }

    @NonNull
    public NavGraph getGraph() {
        if (graph == null) throw new IllegalStateException("You must call setGraph() before calling getGraph()");
        return graph;
    }

    /** Reads the graph and shows its start destination, or restores the back stack saved before. */
    public void setGraph(int graphResId) {
        graph = inflate(graphResId);
        if (stateToRestore != null) {
            restore(stateToRestore);
            stateToRestore = null;
            return;
        }
        if (!backStack.isEmpty()) popTo(0);
        NavDestination start = graph.findNode(graph.getStartDestination());
        if (start == null) {
            throw new IllegalArgumentException("navigation destination " + name(graph.getStartDestination())
                    + " is not a direct child of this NavGraph");
        }
        navigate(start, merge(graph.defaultArguments, start.defaultArguments), null, null);
    }

    @Nullable
    public NavDestination getCurrentDestination() {
        NavBackStackEntry entry = getCurrentBackStackEntry();
        return entry != null ? entry.getDestination() : null;
    }

    @Nullable
    public NavBackStackEntry getCurrentBackStackEntry() {
        return backStack.isEmpty() ? null : backStack.get(backStack.size() - 1);
    }

    @Nullable
    public NavBackStackEntry getPreviousBackStackEntry() {
        return backStack.size() < 2 ? null : backStack.get(backStack.size() - 2);
    }

    public void addOnDestinationChangedListener(@NonNull OnDestinationChangedListener listener) {
        // The listener is only added here, unlike the library, which at once calls a newly added
        // listener with the current destination when the back stack is not empty.
        listeners.add(listener);
    }

    public void navigate(int resId, @Nullable Bundle args) {
        navigate(resId, args, null, null);
    }

    /**
     * Goes to the destination of the action resId of the current destination (or of its graph), or
     * else to the destination with id resId. Its arguments are the destination's defaults, then the
     * action's, then args.
     */
    public void navigate(int resId, @Nullable Bundle args, @Nullable NavOptions navOptions,
            @Nullable Navigator.Extras navigatorExtras) {
        NavDestination current = backStack.isEmpty() ? getGraph() : getCurrentDestination();
        NavAction action = current.getAction(resId);
        int destId = resId;
        Bundle actionArgs = null;
        if (action != null) {
            if (navOptions == null) navOptions = action.getNavOptions();
            destId = action.getDestinationId();
            actionArgs = action.getDefaultArguments();
        }
        if (destId == 0 && navOptions != null && navOptions.getPopUpTo() != -1) {
            popBackStack(navOptions.getPopUpTo(), navOptions.isPopUpToInclusive());
            return;
        }
        if (destId == 0) {
            throw new IllegalArgumentException("Destination id == 0 can only be used in conjunction with a valid navOptions.popUpTo");
        }
        NavDestination node = destId == getGraph().getId() ? getGraph() : getGraph().findNode(destId);
        if (node instanceof NavGraph) node = ((NavGraph) node).findNode(((NavGraph) node).getStartDestination());
        if (node == null) {
            String dest = name(destId);
            throw new IllegalArgumentException(action != null
                    ? "Navigation destination " + dest + " referenced from action " + name(resId) + " is unknown to this NavController"
                    : "Navigation action/destination " + dest + " cannot be found from the current destination " + current);
        }
        navigate(node, merge(node.defaultArguments, actionArgs, args), navOptions, navigatorExtras);
    }

    private void navigate(NavDestination node, Bundle args, @Nullable NavOptions navOptions,
            @Nullable Navigator.Extras extras) {
        if (navigator == null) throw new IllegalStateException("NavController has no navigator");
        if (navOptions != null && navOptions.getPopUpTo() != -1) {
            popBackStackInternal(navOptions.getPopUpTo(), navOptions.isPopUpToInclusive());
        }
        // As in the library, a new screen (not a dialog) closes the dialogs on top of the stack.
        if ("fragment".equals(node.getNavigatorName())) {
            while (!backStack.isEmpty() && "dialog".equals(getCurrentDestination().getNavigatorName())) {
                if (!popTo(backStack.size() - 1)) break;
            }
        }
        NavBackStackEntry entry = new NavBackStackEntry(UUID.randomUUID().toString(), node, args, new SavedStateHandle());
        if (navigator.navigate(entry, backStack.isEmpty(), extras)) backStack.add(entry);
        dispatchDestinationChanged();
    }

    /** Pops the current destination unless it is the only one. */
    public boolean navigateUp() {
        return backStack.size() > 1 && popBackStack();
    }

    public boolean popBackStack() {
        return !backStack.isEmpty() && popBackStack(getCurrentDestination().getId(), true);
    }

    /**
     * Pops the entries above the topmost one with this destination id, and that one too when
     * inclusive; true if something was popped and a destination is left.
     */
    public boolean popBackStack(int destinationId, boolean inclusive) {
        boolean popped = popBackStackInternal(destinationId, inclusive);
        dispatchDestinationChanged();
        return popped && !backStack.isEmpty();
    }

    private boolean popBackStackInternal(int destinationId, boolean inclusive) {
        for (int i = backStack.size() - 1; i >= 0; i--) {
            if (backStack.get(i).getDestination().getId() == destinationId) return popTo(inclusive ? i : i + 1);
        }
        Log.i(TAG, "Ignoring popBackStack to destination " + name(destinationId)
                + " as it was not found on the current back stack");
        return false;
    }

    /** Pops the entry with this id and those above it (see Navigator.onEntryGone). */
    void popEntry(String entryId) {
        for (int i = backStack.size() - 1; i >= 0; i--) {
            if (backStack.get(i).getId().equals(entryId)) {
                popTo(i);
                dispatchDestinationChanged();
                return;
            }
        }
    }

    /** Pops the entries from index on. */
    private boolean popTo(int index) {
        if (index < 0 || index >= backStack.size()) return false;
        List<NavBackStackEntry> popped = new ArrayList<>();
        for (int i = backStack.size() - 1; i >= index; i--) popped.add(backStack.get(i));
        if (!navigator.popBackStack(popped, index == 0)) return false;
        backStack.subList(index, backStack.size()).clear();
        return true;
    }

    private void dispatchDestinationChanged() {
        NavBackStackEntry top = getCurrentBackStackEntry();
        if (top == null) return;
        for (OnDestinationChangedListener listener : listeners) {
            listener.onDestinationChanged(this, top.getDestination(), top.getArguments());
        }
    }

    /** The back stack: each entry's id, destination, arguments and saved state handle's values. */
    @Nullable
    public Bundle saveState() {
        if (backStack.isEmpty()) return null;
        int n = backStack.size();
        String[] ids = new String[n];
        int[] destinations = new int[n];
        ArrayList<Bundle> args = new ArrayList<>();
        ArrayList<Bundle> states = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            NavBackStackEntry entry = backStack.get(i);
            ids[i] = entry.getId();
            destinations[i] = entry.getDestination().getId();
            args.add(entry.getArguments());
            Bundle state = new Bundle();
            SavedStateHandle handle = entry.getSavedStateHandle();
            for (String key : handle.keys()) {
                try {
                    state.putAll(BundleKt.bundleOf(new Pair<String, Object>(key, handle.get(key))));
                } catch (IllegalArgumentException e) {
                    Log.w(TAG, "Not saving " + key + ": a bundle can't hold its value");
                }
            }
            states.add(state);
        }
        Bundle b = new Bundle();
        b.putStringArray(KEY_IDS, ids);
        b.putIntArray(KEY_DESTINATIONS, destinations);
        b.putParcelableArrayList(KEY_ARGS, args);
        b.putParcelableArrayList(KEY_STATES, states);
        return b;
    }

    /** Takes the back stack saved by saveState; it's put back when the graph is set. */
    public void restoreState(@Nullable Bundle navState) {
        if (navState == null) return;
        navState.setClassLoader(context.getClassLoader());
        if (graph != null) restore(navState);
        else stateToRestore = navState;
    }

    private void restore(Bundle b) {
        String[] ids = b.getStringArray(KEY_IDS);
        int[] destinations = b.getIntArray(KEY_DESTINATIONS);
        ArrayList<Bundle> args = b.getParcelableArrayList(KEY_ARGS);
        ArrayList<Bundle> states = b.getParcelableArrayList(KEY_STATES);
        backStack.clear();
        for (int i = 0; i < ids.length; i++) {
            NavDestination node = graph.findNode(destinations[i]);
            if (node == null) {
                throw new IllegalStateException("Restoring the navigation back stack failed: destination "
                        + name(destinations[i]) + " cannot be found from the current destination " + getCurrentDestination());
            }
            Map<String, Object> values = new HashMap<>();
            Bundle state = states.get(i);
            state.setClassLoader(context.getClassLoader());
            for (String key : state.keySet()) values.put(key, state.get(key));
            Bundle entryArgs = args.get(i);
            if (entryArgs != null) entryArgs.setClassLoader(context.getClassLoader());
            backStack.add(new NavBackStackEntry(ids[i], node, entryArgs, new SavedStateHandle(values)));
        }
        dispatchDestinationChanged();
    }

    private static Bundle merge(Bundle... bundles) {
        Bundle merged = new Bundle();
        for (Bundle b : bundles) if (b != null) merged.putAll(b);
        return merged;
    }

    private String name(int id) {
        try {
            return context.getResources().getResourceName(id);
        } catch (Resources.NotFoundException e) {
            return Integer.toString(id);
        }
    }

    // The graph: <navigation> (android:id, app:startDestination) holding <fragment>, <dialog> and
    // <activity> (android:id, android:name), <action> (android:id, app:destination, app:popUpTo,
    // app:popUpToInclusive) and <argument> (android:name, app:argType, android:defaultValue).
    private NavGraph inflate(int graphResId) {
        NavGraph root = null;
        ArrayDeque<Object> open = new ArrayDeque<>();
        try (XmlResourceParser p = context.getResources().getXml(graphResId)) {
            for (int event = p.next(); event != XmlPullParser.END_DOCUMENT; event = p.next()) {
                if (event == XmlPullParser.END_TAG) open.pop();
                if (event != XmlPullParser.START_TAG) continue;
                String tag = p.getName();
                Object top = open.peek();
                Object node = tag;
                int id = resource(p, "id", 0);
                switch (tag) {
                    case "navigation":
                        NavGraph g = new NavGraph(id);
                        g.startDestination = resource(p, "startDestination", 0);
                        if (root == null) root = g;
                        else ((NavGraph) top).addDestination(g);
                        node = g;
                        break;
                    case "fragment":
                    case "dialog":
                    case "activity":
                        String name = string(p, "name");
                        if (name != null && name.startsWith(".")) name = context.getPackageName() + name;
                        NavDestination d = new NavDestination(tag, id, name);
                        ((NavGraph) top).addDestination(d);
                        node = d;
                        break;
                    case "action":
                        int popUpTo = resource(p, "popUpTo", -1);
                        // Only popUpTo and popUpToInclusive become NavOptions here, so an action
                        // with no popUpTo has none. The library also reads an action's
                        // launchSingleTop and enter, exit, popEnter and popExit animations.
                        NavOptions options = popUpTo == -1 ? null : new NavOptions(popUpTo, bool(p, "popUpToInclusive"));
                        NavAction action = new NavAction(resource(p, "destination", 0), options);
                        ((NavDestination) top).actions.put(id, action);
                        node = action;
                        break;
                    case "argument":
                        putDefault(p, top instanceof NavAction ? ((NavAction) top).getDefaultArguments()
                                : ((NavDestination) top).defaultArguments);
                        break;
                    default:
                        break;
                }
                open.push(node);
            }
        } catch (XmlPullParserException | IOException | ClassCastException | NullPointerException e) {
            throw new IllegalArgumentException("Can't read navigation graph " + name(graphResId), e);
        }
        if (root == null) throw new IllegalArgumentException("No <navigation> in " + name(graphResId));
        return root;
    }

    private static void putDefault(AttributeSet p, Bundle into) {
        String name = string(p, "name");
        int i = index(p, "defaultValue");
        if (name == null || i < 0) return;
        String raw = p.getAttributeValue(i);
        String type = string(p, "argType");
        if ("@null".equals(raw) || "@0".equals(raw)) {
            into.putString(name, null);
            return;
        }
        // With no argType, the default is kept as a string, unlike the library, which infers
        // integer, long, float or boolean from the value. An argType not listed here, such as an
        // array or a Parcelable, Serializable or enum class name, is also stored as the raw
        // string, where the library types it.
        switch (type == null ? "string" : type) {
            case "integer": into.putInt(name, p.getAttributeIntValue(i, 0)); break;
            case "reference": into.putInt(name, p.getAttributeResourceValue(i, 0)); break;
            case "boolean": into.putBoolean(name, p.getAttributeBooleanValue(i, false)); break;
            case "float": into.putFloat(name, p.getAttributeFloatValue(i, 0f)); break;
            case "long": into.putLong(name, Long.parseLong(raw.endsWith("L") ? raw.substring(0, raw.length() - 1) : raw)); break;
            default: into.putString(name, raw); break;
        }
    }

    /** The index of an attribute by its name without namespace, or -1. */
    private static int index(AttributeSet attrs, String name) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String n = attrs.getAttributeName(i);
            if (name.equals(n.substring(n.indexOf(':') + 1))) return i;
        }
        return -1;
    }

    private static int resource(AttributeSet attrs, String name, int fallback) {
        int i = index(attrs, name);
        return i < 0 ? fallback : attrs.getAttributeResourceValue(i, fallback);
    }

    private static boolean bool(AttributeSet attrs, String name) {
        int i = index(attrs, name);
        return i >= 0 && attrs.getAttributeBooleanValue(i, false);
    }

    @Nullable
    private static String string(AttributeSet attrs, String name) {
        int i = index(attrs, name);
        return i < 0 ? null : attrs.getAttributeValue(i);
    }
}
