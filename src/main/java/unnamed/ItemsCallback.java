package unnamed;

import java.util.ArrayList;

public final class ItemsCallback implements un1.c {
    public final r owner;
    public final ArrayList items;

    public ItemsCallback(r type, ArrayList data) {
        owner = type;
        items = data;
    }

    @Override
    public final void a() {}

    /**
     * Passes the same items list on every call. The list is never copied here.
     */
    @Override
    public final un1.a b(bt classId, yr2 classDescriptor) {
        return owner.n(classId, classDescriptor, items);
    }
}
