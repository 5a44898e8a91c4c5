package unnamed;

/**
 * Writes insets of the mapped type into the inherited builder.
 */
public class EventPublisher extends BasePublisher {
    public EventPublisher(bx3 windowInsets) {
        super(windowInsets);
    }

    @Override
    public void publish(int i, Insets2 insets) {
        InsetsCompatHelper.applyInsets(this.builder, InsetTypeMapper.typeOf(i), insets.toPlatform());
    }

    public EventPublisher() {
        super();
    }
}
