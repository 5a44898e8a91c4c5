package unnamed;

/**
 * View model without state.
 */
public final class DefaultModel extends ScreenModel {
}
