/*
 * Keeps a list of scheduled tasks and runs them in order. A PeriodicTask is added only when
 * ServiceChecker reports the service available; otherwise runAll runs nothing.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public final class ScheduleTaskManager {

    private List<ScheduledTask> tasks = new ArrayList<>(3);

    private ScheduleTaskManager(Handler handler, Context context) {
        boolean enable = ServiceChecker.isServiceAvailable(context);
        if (enable) {
            tasks.add(new PeriodicTask(handler, 0, 15000));
        }
    }

    public static ScheduleTaskManager create(Handler handler, Context context) {
        return new ScheduleTaskManager(handler, context);
    }

    public void runAll() {
        Logger.log("[ScheduleTaskManager] execute, task size=" + tasks.size());
        for (ScheduledTask task : tasks) {
            try {
                // Each task's failure, including Errors, is swallowed so that one task cannot stop
                // the rest.
                task.run();
            } catch (Throwable e) {
                // ignore
            }
        }
    }
}
