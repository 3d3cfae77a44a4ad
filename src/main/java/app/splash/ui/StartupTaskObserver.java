/*
 * Reacts to concurrent startup commands. When a task-complete command arrives, it tells the splash
 * view model that the fragment's concurrent task finished, then stops watching that task's status.
 */
package app.splash.ui;

import androidx.lifecycle.LiveData;

import com.pelvivex.angdimnetwork.fragments.SplashFragment;
import com.pelvivex.angdimnetwork.splash.ConcurrentCommand;
import com.pelvivex.angdimnetwork.splash.ConcurrentUIStartupTask;
import com.pelvivex.angdimnetwork.splash.TaskStatus;

import androidx.lifecycle.Observer;

public final class StartupTaskObserver implements Observer<Object> {
    public final SplashFragment owner;

    public StartupTaskObserver(SplashFragment $receiver) {
        owner = $receiver;
    }

    /**
     * Called when the data is changed.
     *
     * @param command The new data
     */
    @Override
    public void onChanged(Object command) {
        // A value that is not a ConcurrentCommand fails this cast; any command other than
        // task-complete is ignored.
        boolean isConcurrentTaskComplete = (ConcurrentCommand) command instanceof ConcurrentCommand.ConcurrentTaskComplete;

        if (isConcurrentTaskComplete) {
            SplashFragment fragment = owner;
            ConcurrentUIStartupTask concurrentStartupTask = fragment.concurrentStartupTask;
            if (concurrentStartupTask != null) {
                fragment.getViewModel().onConcurrentTaskFinished(concurrentStartupTask);
                // The field is read again after the view model call, so the status observer is
                // removed from whichever task is current then, and nothing happens if the field
                // became null.
                ConcurrentUIStartupTask currentTask = fragment.concurrentStartupTask;
                if (currentTask != null) {
                    LiveData<TaskStatus> status = currentTask.concurrentStatus;
                    if (status != null) {
                        status.removeObserver(fragment.concurrentStatusObserver);
                    }
                }
            }
        }
    }
}
