package unnamed;

/**
 * The context that StageRunner.runStage keeps across a suspension.
 */
public interface StageContext {
}
