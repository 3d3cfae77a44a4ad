/*
 * Drives the splash startup sequence. executeNextTask hands out the head UIStartupTask through
 * TaskStartLogger, or, once the queue is empty, a completion task through
 * CompleteSplashTaskSource, which also waits for concurrentTasks to be empty. That completion task
 * is built from the duration list and running total that recordDuration fills. terminate shuts
 * down engine resources and ends the process.
 */
package com.pelvivex.angdimnetwork.splash;

import app.data.EngineContext;
import app.data.ResourceController;
import app.log.Logger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public final class SplashController {
    public final List<UIStartupTask> startupTasks;
    public final List<ConcurrentUIStartupTask> concurrentTasks;
    public final List<TotalDurationTask> totalDurations;
    public Observable<UIStartupTask> observable;
    public long totalDuration;

    public void terminate() {
        // Every path ends in System.exit(0). A missing EngineContext raises an exception, and the
        // catch below turns it into the same exit.
        try {
            EngineContext engineContext = EngineContext.instance;
            if (engineContext != null) {
                final ResourceController resourceController = engineContext.config;
                if (resourceController != null) {
                    resourceController.shutdown();
                }

                System.exit(0);
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("_eContext");
                throw null;
            }
        } catch (Exception ignored) {
            System.exit(0);
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        }
    }

    /**
     * The task that runs next: the head of startupTasks (it stays queued until it reports
     * completion), wrapped after its analytics event. With no task left, the stream gives a
     * CompleteSplashTask once no concurrent task is running either.
     */
    public final Observable<UIStartupTask> executeNextTask() {
        if (startupTasks.isEmpty()) {
            return Observable.create(new CompleteSplashTaskSource<UIStartupTask>(this));
        }
        // observable comes from fromIterable over the startupTasks list, so each subscription
        // reads the list again and take(1) yields whatever task is at its head at that moment.
        return observable.take(1).flatMap(new TaskStartLogger<UIStartupTask, Observable<UIStartupTask>>(this));
    }

    public SplashController(List<?> mSplashTasks)
    {
        Intrinsics.checkNotNullParameter(mSplashTasks, "mSplashTasks");

        List<?> splashTasks = mSplashTasks;
        List<UIStartupTask> tasks = TypeIntrinsics.asMutableList(splashTasks);
        startupTasks = tasks;

        observable = Observable.fromIterable(startupTasks);
        // Starts empty. CompleteSplashTaskSource builds the completion task only while this list is
        // empty.
        concurrentTasks = new ArrayList<>();
        totalDurations = new ArrayList<>();
    }

    public final void recordDuration(String taskName, long duration)
    {
        Logger.logDebug(this, "SplashController.update starts... taskName: " + taskName + ", duration: " + duration);

        totalDurations.add(new TotalDurationTask(taskName, duration));
        // totalDuration starts at 0, so recording 120 and then 80 leaves 200, with two entries in
        // totalDurations.
        totalDuration += duration;
    }
}
