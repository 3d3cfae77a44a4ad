/*
 * Observable source that SplashController.executeNextTask uses once startupTasks is empty. On each
 * subscription it reads the controller's concurrentTasks. Only when that list is empty does it
 * emit one CompleteSplashTask, built from the controller's recorded durations and total.
 */
package com.pelvivex.angdimnetwork.splash;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

public final class CompleteSplashTaskSource<T> implements ObservableOnSubscribe<UIStartupTask> {
    public final SplashController controller;
    public CompleteSplashTaskSource(SplashController controller) {
        this.controller = controller;
    }

    @Override
    public final void subscribe(ObservableEmitter<UIStartupTask> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // While any concurrent task is still listed, the subscriber gets no item from this source.
        if (controller.concurrentTasks.isEmpty()) {
            it.onNext(new CompleteSplashTask(controller.totalDurations, controller.totalDuration));
        }
    }
}
