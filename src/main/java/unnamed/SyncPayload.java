/*
 * Parcelable holder of string lists, typed lists, an Item array, a version number and a title.
 * writeToParcel writes the fields in a fixed order, and CREATOR, built by CreatorFactory(7),
 * rebuilds instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SyncPayload implements Parcelable {
    public static final Parcelable.Creator<SyncPayload> CREATOR = new CreatorFactory(7);
    public ArrayList names;
    public ArrayList playlists;
    public ArrayList sessions;
    public ArrayList tags;
    public String title;
    public ArrayList urls;
    public Item[] items;
    public int version;

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The write order is the parcel layout: names, tags, items, version, title, urls,
        // sessions, playlists. A reader must take the fields back in that same sequence.
        parcel.writeStringList(this.names);
        parcel.writeStringList(this.tags);
        parcel.writeTypedArray(this.items, i);
        parcel.writeInt(this.version);
        parcel.writeString(this.title);
        parcel.writeStringList(this.urls);
        parcel.writeTypedList(this.sessions);
        parcel.writeTypedList(this.playlists);
    }
}
