package unnamed;

/**
 * A media request as MediaItemRequest copies it. copy works like a Kotlin data-class copy with
 * defaults: where a bit of mask is set (bit 0 for offset up to bit 3 for key), the copy keeps the
 * source's value instead of the argument.
 */
public final class MediaRequest {
    public final int offset;
    public final Object option;
    public final Object filter;
    public final Object key;

    public MediaRequest(int offset, Object option, Object filter, Object key) {
        this.offset = offset;
        this.option = option;
        this.filter = filter;
        this.key = key;
    }

    public static MediaRequest copy(MediaRequest source, int offset, Object option, Object filter, Object key, int mask) {
        return new MediaRequest((mask & 1) != 0 ? source.offset : offset, (mask & 2) != 0 ? source.option : option,
                (mask & 4) != 0 ? source.filter : filter, (mask & 8) != 0 ? source.key : key);
    }
}
