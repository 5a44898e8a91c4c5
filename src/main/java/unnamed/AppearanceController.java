package unnamed;

/**
 * Sets whether a window's status and navigation bars are drawn for a light background.
 */
public abstract class AppearanceController {
    public abstract void setLightStatusBar(boolean isLight);

    public abstract void setLightNavigationBar(boolean isLight);
}
