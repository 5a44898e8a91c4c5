package unnamed

import android.content.Context
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.taskexecutor.TaskExecutor

/**
 * What startWorkTask needs of the work it runs: its spec, the application context and the task
 * executor.
 */
interface WorkHolder {
    val workSpec: WorkSpec
    val context: Context
    val taskExecutor: TaskExecutor
}
