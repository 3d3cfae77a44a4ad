/*
 * RxJava mapping step that SplashController.executeNextTask applies to the head task. It logs an
 * analytics event named after the task's class, then passes the same task on in a one-item
 * Observable.
 */
package com.pelvivex.angdimnetwork.splash;

import app.analytics.AnalyticsTracker;
import app.ui.Utils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;
import java.util.List;

import io.reactivex.functions.Function;

public final class TaskStartLogger<T, R> implements Function {
    public final SplashController controller;
    public TaskStartLogger(SplashController controller) {
        this.controller = controller;
    }

    @Override
    public Object apply(Object o) {
        UIStartupTask it = (UIStartupTask) o;
        Intrinsics.checkNotNullParameter(it, "it");
        HashMap<String, Object> params = new HashMap<>();
        // Uses the Kotlin simple class name and falls back to a fixed text when there is none, as
        // with anonymous classes.
        String str = Reflection.getOrCreateKotlinClass(it.getClass()).getSimpleName();
        str = (str != null) ? str : "task_name not available";

        params.put(str, str);
        List<UIStartupTask> tasks = controller.startupTasks;
        // The head task is still in the list at this point. With three queued tasks, counting the
        // one being started, tasks_left is 3.
        int intValue = tasks.size();
        params.put("tasks_left", intValue);

        params.put("taskName", str);
        AnalyticsTracker.logEvent(str, params, Utils.getMetropolitanCity());

        // Wrapping the task in a single-item Observable lets flatMap emit it unchanged.
        return new io.reactivex.internal.operators.observable.ObservableJust<>(it);
    }
}
