/*
 * Zero-argument function whose index picks what it supplies for a deserialized property. Indexes 0
 * and 2 resolve a ConstantValue at once: they resolve the container from the launcher's key, then
 * pass it, the property proto and the descriptor's return type to the registry's primary or
 * secondary resolver. Index 1 and every other index return a LazyResult on the shared storage
 * holder instead, wrapping a new provider of index 0 or 2 respectively, so the resolution is
 * handed to LazyResult rather than done now.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedPropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.jvm.functions.Function0;

public final class SuppliedValueProvider extends Lambda implements Function0 {
    public final DeserializedPropertyDescriptor provider;
    public final ProtoBuf.Property scope;
    public final int index;
    public final ProviderOwner owner;

    public SuppliedValueProvider(ProviderOwner owner, ProtoBuf.Property scope, DeserializedPropertyDescriptor provider, int index) {
        super(0);
        this.index = index;
        this.owner = owner;
        this.scope = scope;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        DeserializedPropertyDescriptor request = this.provider;
        ProtoBuf.Property scopeRef = this.scope;
        ProviderOwner ownerRef = this.owner;

        switch (i) {
            case 0:
                Launcher launcher = ownerRef.launcher;
                ProtoContainer impl = ownerRef.resolve(launcher.key);
                // These getClass calls throw NullPointerException when the resolved container or
                // the return type is null, before the registry is reached.
                impl.getClass();
                Registry runner = launcher.environment.registry;
                KotlinType match = request.getReturnType();
                match.getClass();
                return (ConstantValue) runner.resolvePrimary(impl, scopeRef, match);

            case 1:
                StorageManagerHolder mainShared = ownerRef.launcher.environment.shared;
                // Index 1 defers to an index 0 provider built from the same owner, proto and
                // descriptor.
                SuppliedValueProvider newProvider = new SuppliedValueProvider(ownerRef, scopeRef, request, 0);
                mainShared.getClass();
                return new LazyResult(mainShared, newProvider);

            case 2:
                Launcher launcherRef = ownerRef.launcher;
                ProtoContainer menuWrapper = ownerRef.resolve(launcherRef.key);
                menuWrapper.getClass();
                Registry singleRegistry = launcherRef.environment.registry;
                KotlinType result = request.getReturnType();
                result.getClass();
                return (ConstantValue) singleRegistry.resolveSecondary(menuWrapper, scopeRef, result);

            default:
                StorageManagerHolder shared = ownerRef.launcher.environment.shared;
                // Every index other than 0, 1 and 2 lands here and defers to an index 2 provider.
                SuppliedValueProvider lazyProvider = new SuppliedValueProvider(ownerRef, scopeRef, request, 2);
                shared.getClass();
                return new LazyResult(shared, lazyProvider);
        }

    }
}
