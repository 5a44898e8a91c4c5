package unnamed;

import java.util.Map;

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.TypeEnhancementInfo;

/**
 * kotlin-reflect's TypeEnhancementInfo over a map from parameter index to its JavaTypeQualifiers.
 */
public final class AttributeMap {
    public final TypeEnhancementInfo info;

    public AttributeMap(Map map) {
        this.info = new TypeEnhancementInfo(map);
    }
}
