/*
 * Serves three unrelated roles, chosen by the constructor and recorded in kind: wrapping support
 * menu items and submenus (kind 0), holding a storage manager, metadata finder and module for a
 * factory named by toString (kind 1), and building work requests from a worker class (kind 2). The
 * three untyped fields hold different objects in each role, and each method casts them to what its
 * role stored. For kind 2 the constructor seeds an id, a WorkSpec and a tag set. buildRequest lets
 * the subclass build the request from that state, checks it, then installs a fresh id and WorkSpec
 * copy for the next build.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.core.internal.view.SupportMenuItem;
import androidx.core.internal.view.SupportSubMenu;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.WorkRequest;
import androidx.work.impl.model.WorkSpec;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.KotlinMetadataFinder;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import kotlin.text.StringsKt;

public abstract class MenuItemWrapperBase {
    /**
     * Holds the Context for kind 0, the StorageManager for kind 1, and the current work id (a
     * UUID) for kind 2.
     */
    public Object context;
    /**
     * The submenu wrapper map for kind 0, created on first use; the module descriptor for kind 1;
     * the tag set for kind 2.
     */
    public Object subMenuCache;
    /**
     * The item wrapper map for kind 0, created on first use; the metadata finder for kind 1; the
     * WorkSpec being built for kind 2.
     */
    public Object itemCache;
    /**
     * 0, 1 or 2 depending on the constructor used; toString branches on it.
     */
    public final int kind;

    /**
     * Returns items that are not SupportMenuItem unchanged. Otherwise it creates the cache map on
     * first use and reuses a stored wrapper, so repeated calls with the same item return the same
     * wrapper object.
     */
    public MenuItem wrapMenuItem(MenuItem menuItem) {
        if (!(menuItem instanceof SupportMenuItem)) {
            return menuItem;
        }
        SupportMenuItem supportMenuItem = (SupportMenuItem) menuItem;
        if (((ArrayMapCompat) this.itemCache) == null) {
            this.itemCache = new ArrayMapCompat(0);
        }
        ArrayMapCompat cache = (ArrayMapCompat) this.itemCache;
        MenuItem wrapper = (MenuItem) cache.get(supportMenuItem);
        if (wrapper == null) {
            wrapper = new MenuItemWrapper((Context) this.context, supportMenuItem);
            ((ArrayMapCompat) this.itemCache).put(supportMenuItem, wrapper);
        }
        return wrapper;
    }

    /**
     * The subclass builds the request first, then the current spec is checked: an expedited spec
     * fails with IllegalArgumentException if it needs content URI triggers, battery not low,
     * charging or idle, or if it has a positive initial delay.
     */
    public WorkRequest buildRequest() {
        WorkRequest request = createRequest();
        Constraints spec = ((WorkSpec) this.itemCache).constraints;
        // True when any content URI trigger or any battery, charging or idle requirement is set;
        // network and storage requirements are not examined.
        boolean hasUnsupportedConstraints = (spec.getContentUriTriggers().isEmpty() && !spec.requiresBatteryNotLow() && !spec.requiresCharging() && !spec.requiresDeviceIdle()) ? false : true;
        WorkSpec workSpec = (WorkSpec) this.itemCache;
        // Validation runs after createRequest, and a failure throws IllegalArgumentException.
        if (workSpec.expedited) {
            if (hasUnsupportedConstraints) {
                Intrinsics.throwIllegalArgument("Expedited jobs only support network and storage constraints");
                return null;
            }
            if (workSpec.initialDelay > 0L) {
                Intrinsics.throwIllegalArgument("Expedited jobs cannot be delayed");
                return null;
            }
        }
        // With no trace tag, the last dot-separated part of the worker class name is used, e.g.
        // "com.example.SyncWorker" gives "SyncWorker". An existing or derived tag is cut to 127
        // characters.
        String traceTag = workSpec.getTraceTag();
        if (traceTag == null) {
            List parts = StringsKt.split(workSpec.workerClassName, new String[]{"."}, false, 0);
            String lastPart;
            if (parts.size() == 1) {
                lastPart = (String) parts.get(0);
            } else {
                lastPart = (String) CollectionsKt.last(parts);
            }
            workSpec.setTraceTag(lastPart.length() > 127 ? StringsKt.take(lastPart, 127) : lastPart);
        } else if (traceTag.length() > 127) {
            ((WorkSpec) this.itemCache).setTraceTag(StringsKt.take(traceTag, 127));
        }
        // After the request is built, the id and WorkSpec are replaced, so a second buildRequest
        // on this builder yields a different id. The copy keeps the current spec's settings, wraps
        // input, output and constraints in new Data and Constraints objects, and fixes one
        // argument at 0.
        UUID id = UUID.randomUUID();
        id.getClass();
        this.context = id;
        String uuid = id.toString();
        uuid.getClass();
        WorkSpec current = (WorkSpec) this.itemCache;
        current.getClass();
        Object emptyData = Data.EMPTY;
        Data input = new Data(current.input);
        Data output = new Data(current.output);
        Object noConstraints = Constraints.NONE;
        Constraints constraints = new Constraints(current.constraints);
        this.itemCache = new WorkSpec(uuid, current.state, current.workerClassName, current.inputMergerClassName, input, output,
                current.initialDelay, current.intervalDuration, current.flexDuration, constraints, current.runAttemptCount,
                current.backoffPolicy, current.backoffDelayDuration, current.lastEnqueueTime, current.minimumRetentionDuration,
                current.scheduleRequestedAt, current.expedited, current.outOfQuotaPolicy, current.getPeriodCount(), 0,
                current.getNextScheduleTimeOverride(), current.getNextScheduleTimeOverrideGeneration(), current.getStopReason(),
                current.getTraceTag());
        return request;
    }

    /**
     * Subclass hook that turns the current id, WorkSpec and tags into a request; buildRequest
     * calls it before validation.
     */
    public abstract WorkRequest createRequest();

    /**
     * Kind 0: both caches stay null until the first wrap call.
     */
    public MenuItemWrapperBase(Context context) {
        this.kind = 0;
        this.context = context;
    }

    /**
     * Supplies the name that toString shows for kind 1.
     */
    public abstract FqName createFactory();

    public MenuItemWrapperBase(StorageManager storageManager, KotlinMetadataFinder finder, ModuleDescriptor moduleDescriptor) {
        this.kind = 1;
        this.context = storageManager;
        this.itemCache = finder;
        this.subMenuCache = moduleDescriptor;
    }

    /**
     * Kind 1 prints "SimpleName: " plus createFactory's result; kinds 0 and 2 fall back to
     * Object's default text.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                return getClass().getSimpleName() + ": " + createFactory();
            default:
                return super.toString();
        }
    }

    /**
     * Same lookup-or-create as wrapMenuItem, but for SupportSubMenu and with its own cache.
     */
    public SubMenu wrapSubMenu(SubMenu subMenu) {
        if (!(subMenu instanceof SupportSubMenu)) {
            return subMenu;
        }
        SupportSubMenu supportSubMenu = (SupportSubMenu) subMenu;
        if (((ArrayMapCompat) this.subMenuCache) == null) {
            this.subMenuCache = new ArrayMapCompat(0);
        }
        ArrayMapCompat cache = (ArrayMapCompat) this.subMenuCache;
        SubMenu wrapper = (SubMenu) cache.get(supportSubMenu);
        if (wrapper == null) {
            wrapper = new SubMenuWrapper((Context) this.context, supportSubMenu);
            ((ArrayMapCompat) this.subMenuCache).put(supportSubMenu, wrapper);
        }
        return wrapper;
    }

    /**
     * Kind 2: picks a random id, creates a WorkSpec keyed by that id's text and the worker class
     * name, and seeds an insertion-ordered tag set with the class name.
     */
    public MenuItemWrapperBase(Class workerClass) {
        this.kind = 2;
        UUID id = UUID.randomUUID();
        id.getClass();
        this.context = id;
        String[] initialTags = {workerClass.getName()};
        this.itemCache = new WorkSpec(Objects.requireNonNull(((UUID) this.context).toString()), workerClass.getName());
        LinkedHashSet tags = new LinkedHashSet(MapsKt.mapCapacity(1));
        ArraysKt.toCollection(initialTags, tags);
        this.subMenuCache = tags;
    }
}
