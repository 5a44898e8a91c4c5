package unnamed;

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;

/**
 * kotlin-reflect's KotlinJvmBinaryClass visitor types, under the names the fragments use.
 */
public final class BinaryClass {
    private BinaryClass() {
    }

    /** KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor. */
    public interface ArrayArgumentVisitor extends KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor {
    }
}
