package unnamed;

import androidx.work.impl.utils.taskexecutor.SerialExecutor;

/**
 * WorkManager's serial task executor (androidx.work.impl.utils.taskexecutor.SerialExecutor), under the name the fragments use.
 */
public interface Executor2 extends SerialExecutor {
}
