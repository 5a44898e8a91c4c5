package unnamed;

/**
 * A descriptor node that can report a class symbol as its storage.
 */
public interface TrackStorage extends DescriptorNode {
    ClassSymbol getStorage();
}
