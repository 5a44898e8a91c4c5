/*
 * Hands the owner's backend a result list that is shared by every call with the same scope-derived
 * key, creating the list on first use in the owner's lists map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

public final class ScopedCacheFactory extends ScopedHandle implements ScopeCallbacks.Factory {
    public final ScopeRegistry owner;

    public ScopedCacheFactory(ScopeRegistry owner, ScopeKey scope) {
        super(owner, scope);
        this.owner = owner;
    }

    public final KotlinJvmBinaryClass.AnnotationArgumentVisitor createCachedTask(int taskCount, ClassId task, SourceElement dispatcher) {
        // The key text is the inherited scope's name, an at sign and taskCount, so scope main with
        // taskCount 2 gives main@2.
        ScopeKey key = new ScopeKey(scope.name + "@" + taskCount);
        ScopeRegistry registry = this.owner;
        HashMap map = registry.lists;
        List arrayList = (List) map.get(key);
        // The first request for a key stores a new empty list; later requests with a key the map
        // treats as equal get that same list.
        if (arrayList == null) {
            arrayList = new ArrayList();
            map.put(key, arrayList);
        }
        return registry.backend.create(task, dispatcher, arrayList);
    }
}
