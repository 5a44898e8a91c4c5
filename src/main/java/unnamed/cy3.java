package unnamed;

/**
 * A work's generational id (WorkManager's WorkGenerationalId), under the name the project's
 * compiled code uses: the work spec id and its generation.
 */
public final class cy3 {
    public final String workSpecId;
    public final int generation;

    public cy3(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }
}
