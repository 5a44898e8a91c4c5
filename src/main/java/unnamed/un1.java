package unnamed;

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;

/**
 * kotlin-reflect's KotlinJvmBinaryClass visitor types, under the name and letters the fragments use.
 */
public final class un1 {
    private un1() {
    }

    /** KotlinJvmBinaryClass.AnnotationVisitor, whose visitEnd is a. */
    public interface c extends KotlinJvmBinaryClass.AnnotationVisitor {
        void a();

        @Override
        default void visitEnd() {
            a();
        }
    }
}
