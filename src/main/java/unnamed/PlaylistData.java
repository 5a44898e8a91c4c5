/*
 * Raw-typed accessors over one entity: boolean status flags, several collections and lists, a
 * qualified name from getConfig and an origin kind from getState. getCandidates is the only one
 * declared to return ArrayList, so callers can rely on list mutability there.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifier;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaModifierListOwner;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameterListOwner;
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind;
import kotlin.reflect.jvm.internal.impl.name.FqName;

/**
 * Combines the classifier, modifier and type parameter contracts. The collection accessors use raw, untyped
 * types.
 */
public interface PlaylistData extends JavaClassifier, JavaModifierListOwner, JavaTypeParameterListOwner {
    boolean isReady();

    boolean isEnabled();

    Collection getItems();

    List getRows();

    Collection getSources();

    FqName getConfig();

    boolean isVisible();

    List getChildren();

    ArrayList getCandidates();

    boolean isRunning();

    LightClassOriginKind getState();

    List getTracks();

    boolean isLoaded();

    List getEntries();
}
