/*
 * Declares three operations on Kotlin reflection names: one taking a qualified name, one returning
 * a package for it, one answering a class-finder request.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.load.java.JavaClassFinder;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaPackage;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public interface DataProvider {
  void dispatch(FqName candidate);

  JavaPackage createHandler(FqName candidate);

  JavaClass createSession(JavaClassFinder.Request request);
}
