/*
 * A two-argument function whose behavior is chosen by kind, with one shared instance per kind.
 * Kind 0 looks up an EntryKey in a LookupTable's entryMap and kind 1 looks it up in the table's
 * bucketMap; each returns what get yields. Any other kind returns Boolean.FALSE for every pair of
 * arguments.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LookupFunction extends Lambda<Object> implements Function2<Object, Object, Object> {
    public static final LookupFunction ALWAYS_FALSE;
    public static final LookupFunction ENTRY_BUCKET_GETTER;
    public static final LookupFunction ENTRY_MAP_GETTER;
    /**
     * Chooses the branch in invoke. Only 0 and 1 have their own branches, and every other value
     * acts like 2.
     */
    public final int kind;

    static {
        LookupFunction lookupFunction = new LookupFunction(2, 0);
        ENTRY_MAP_GETTER = lookupFunction;
        LookupFunction lookupFunction2 = new LookupFunction(2, 1);
        ENTRY_BUCKET_GETTER = lookupFunction2;
        LookupFunction lookupFunction3 = new LookupFunction(2, 2);
        ALWAYS_FALSE = lookupFunction3;
    }

    /**
     * Every shared instance passes 2 as the superclass argument, matching invoke taking two arguments.
     */
    public LookupFunction(int i, int i2) {
        super(i);
        this.kind = i2;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        switch (this.kind) {
            case 0:
                final LookupTable lookupTable = (LookupTable) obj;
                final EntryKey entryKey = (EntryKey) obj2;
                // Both getClass calls throw NullPointerException for a null table or key before
                // the lookup.
                lookupTable.getClass();
                entryKey.getClass();
                return lookupTable.entryMap.get(entryKey);
            case 1:
                final LookupTable lookupTable2 = (LookupTable) obj;
                final EntryKey entryKey2 = (EntryKey) obj2;
                lookupTable2.getClass();
                entryKey2.getClass();
                return lookupTable2.bucketMap.get(entryKey2);
            default:
                // The casts still run, so a non-null argument that is not a DeclarationDescriptor
                // throws ClassCastException, although the answer never depends on the arguments.
                final DeclarationDescriptor declaration = (DeclarationDescriptor) obj;
                final DeclarationDescriptor declaration2 = (DeclarationDescriptor) obj2;
                return Boolean.FALSE;
        }
    }
}
