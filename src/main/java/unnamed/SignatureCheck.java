package unnamed;

import kotlin.reflect.jvm.internal.impl.util.Check;

/**
 * kotlin-reflect's Check (a rule on a function's signature), under the name ParameterRule implements.
 */
public interface SignatureCheck extends Check {
}
