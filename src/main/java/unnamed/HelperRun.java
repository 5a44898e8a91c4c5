package unnamed;

/**
 * A run that only references others; CriticalPathCalculator does not walk through it.
 */
public abstract class HelperRun extends TaskRun {
}
