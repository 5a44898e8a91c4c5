/*
 * Holds a byte array, a count and a completeness flag; the constructor stores the array reference
 * without copying it.
 */
package unnamed;

public final class ByteBlock {
    public final byte[] data;
    public final int count;
    public final boolean complete;

    public ByteBlock(byte[] data, int count, boolean complete) {
        this.data = data;
        this.count = count;
        this.complete = complete;
    }
}
