package unnamed;

/**
 * The value handed to StageRunner.runStage.
 */
public interface StageValue {
}
