/*
 * Abstract Resources base whose constructor passes null to the Resources constructor.
 */
package unnamed;

import android.content.res.Resources;

public abstract class StubResources extends Resources {
    protected StubResources() {
        super(null);
    }
}
