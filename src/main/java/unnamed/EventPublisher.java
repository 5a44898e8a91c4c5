/*
 * Publishes insets for an inset type index: it maps the index through InsetTypeMapper.typeOf and
 * passes platform Insets to InsetsCompatHelper.applyInsets on the inherited builder.
 */
package unnamed;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public class EventPublisher extends BasePublisher {
    public EventPublisher(WindowInsetsCompat windowInsets) {
        super(windowInsets);
    }

    @Override
    public void publish(int i, Insets insets) {
        InsetsCompatHelper.applyInsets(this.builder, InsetTypeMapper.typeOf(i), insets.toPlatformInsets());
    }

    public EventPublisher() {
        super();
    }
}
