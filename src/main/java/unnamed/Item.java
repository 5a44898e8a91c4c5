package unnamed;

import android.os.Parcelable;

/**
 * A saved back-stack entry of a SyncPayload.
 */
public abstract class Item implements Parcelable {
}
