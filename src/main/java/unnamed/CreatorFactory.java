package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator of SyncPayload. kind is the merged creator's selector; this one has a single
 * body. A SyncPayload is only written: its entries' own creators are not reachable here, so
 * reading one back is not supported.
 */
public final class CreatorFactory implements Parcelable.Creator<SyncPayload> {
    public final int kind;

    public CreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public SyncPayload createFromParcel(Parcel parcel) {
        throw new UnsupportedOperationException("SyncPayload cannot be read from a Parcel");
    }

    @Override
    public SyncPayload[] newArray(int size) {
        return new SyncPayload[size];
    }
}
