package unnamed;

import kotlinx.coroutines.Job;

/**
 * The coroutine-context key of a Job (kotlinx.coroutines.Job.Key), under the name the project's compiled code uses.
 */
public final class JobKey {
    private JobKey() {
    }

    public static final Job.Key INSTANCE = Job.Key;
}
