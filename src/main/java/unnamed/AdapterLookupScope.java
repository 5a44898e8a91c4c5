/*
 * Records, for one chain of nested adapter lookups, a stack of TypeFrame entries for the lookups
 * still open and a list of every frame made during the chain. Callers pop one frame per finished
 * lookup through popFrame. When the stack drains, the owner's thread-local entry is removed and,
 * if the chain succeeded, each frame's adapter is written into the owner's shared adapterCache.
 * annotateException adds the open types to the first failure's message only once.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;

import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Tracks the chain of adapter lookups in progress so that errors can name the types being
 * resolved, and publishes the resolved adapters to the shared cache once the chain ends.
 */
public final class AdapterLookupScope {
    public final MoshiLookupState moshi;
    /**
     * Holds every frame of the chain, including ones already popped from stack, so all of them can
     * be cached when the chain ends.
     */
    public final ArrayList frames;
    public final ArrayDeque stack;
    /**
     * Set by the first annotateException call, so outer frames rethrowing the same failure do not
     * append the type list again.
     */
    public boolean errorAttached;

    public AdapterLookupScope(MoshiLookupState moshi) {
        this.moshi = moshi;
        this.frames = new ArrayList();
        this.stack = new ArrayDeque();
    }

    /**
     * Walks the stack from its last element to its first; e.g. message "No adapter" with stack [A,
     * B field] yields "No adapter\nfor B field\nfor A", with the original kept as cause.
     */
    public final IllegalArgumentException annotateException(IllegalArgumentException illegalArgumentException) {
        if (this.errorAttached) {
            return illegalArgumentException;
        }
        this.errorAttached = true;
        ArrayDeque arrayDeque = this.stack;
        // A lone frame without a name would add nothing useful, so the original exception is
        // returned.
        if (arrayDeque.size() == 1 && ((TypeFrame) arrayDeque.getFirst()).name == null) {
            return illegalArgumentException;
        }
        StringBuilder sb = new StringBuilder(illegalArgumentException.getMessage());
        Iterator descendingIterator = arrayDeque.descendingIterator();
        while (descendingIterator.hasNext()) {
            TypeFrame typeFrame = (TypeFrame) descendingIterator.next();
            sb.append("\nfor ");
            Type type = typeFrame.type;
            String name = typeFrame.name;
            sb.append(type);
            if (name != null) {
                sb.append(' ');
                sb.append(name);
            }
        }
        return new IllegalArgumentException(sb.toString(), illegalArgumentException);
    }

    public final void popFrame(boolean success) {
        this.stack.removeLast();
        if (this.stack.isEmpty()) {
            MoshiLookupState owner = this.moshi;
            owner.lookupChainThreadLocal.remove();
            if (success) {
                synchronized (owner.adapterCache) {
                    int size = this.frames.size();
                    for (int i = 0; i < size; i++) {
                        TypeFrame typeFrame = (TypeFrame) this.frames.get(i);
                        JsonAdapter jsonAdapter = typeFrame.adapter;
                        MoshiLookupState cacheOwner = this.moshi;
                        JsonAdapter previousAdapter = (JsonAdapter) cacheOwner.adapterCache.put(typeFrame.key, jsonAdapter);
                        // keep an adapter that another lookup already cached
                        if (previousAdapter != null) {
                            // The frame takes the earlier adapter too, so the frame and the cache
                            // hold one instance.
                            typeFrame.adapter = previousAdapter;
                            cacheOwner.adapterCache.put(typeFrame.key, previousAdapter);
                        }
                    }
                }
            }
        }
    }
}
