package unnamed;

/**
 * View model that keeps one flag, set when it is made.
 */
public final class FlagModel extends ScreenModel {
    public final boolean flag;

    public FlagModel(boolean flag) {
        this.flag = flag;
    }
}
