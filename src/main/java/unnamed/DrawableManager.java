/*
 * Loads Android drawables for a context, caches drawable constant states and tint lists per
 * context, and applies theme-coloured tints. loadDrawable is the main path: it checks once that
 * vector drawables load, turns the resource into a cache key and tries the per-context cache. Next
 * it lets the delegate build layered action-bar and rating-bar drawables, falls back to the
 * context, then hands the result to tintDrawable. tintDrawable asks getTintList first, which
 * caches delegate results per context, and otherwise picks a colour filter from the static cache
 * behind getColorFilter. Without a delegate nothing is built or tinted.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.zenvitix.infoboard.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.WeakHashMap;
import androidx.appcompat.widget.ThemeUtils;

public final class DrawableManager {
    /**
     * Created lazily by getInstance under the class lock; every caller then shares this one
     * manager and its caches.
     */
    public static DrawableManager instance;
    /**
     * Set before the test load in loadDrawable so that the nested getDrawable call skips the check
     * instead of recursing. It is put back to false when the check fails, so the next load checks
     * again.
     */
    public boolean vectorCheckDone;
    /**
     * Reused by every loadDrawable call. That method is synchronized, so calls never overlap on
     * this value.
     */
    public TypedValue typedValue;
    /**
     * Maps each Context weakly to a LongSparseArray of weak references to constant states, keyed
     * as built in loadDrawable. A context's entries go once the context itself is collected.
     */
    public final WeakHashMap drawableCaches = new WeakHashMap<>(0);
    /**
     * Created only when the delegate first returns a tint list; it maps each Context weakly to its
     * TintInfo.
     */
    public WeakHashMap tintLists;
    /**
     * Supplies custom drawables, tint lists and id groups. While it is null, no drawable is built
     * or tinted here.
     */
    public TintDelegate delegate;
    /**
     * Mode used for every colour filter unless MULTIPLY is picked for an id group.
     */
    public static final PorterDuff.Mode defaultTintMode = PorterDuff.Mode.SRC_IN;
    /**
     * Shared by all managers and guarded by the class lock of getColorFilter.
     */
    public static final ColorFilterCache colorFilterCache = new ColorFilterCache(6);

    public static synchronized DrawableManager getInstance() {
        if (instance == null) {
            instance = new DrawableManager();
        }
        return instance;
    }

    public static synchronized PorterDuffColorFilter getColorFilter(int color, PorterDuff.Mode mode) {
        ColorFilterCache colorFilterCache2 = colorFilterCache;
        colorFilterCache2.getClass();
        // The key mixes colour and mode like a two-field hash. For colour 1 it is (31 + 1) * 31 =
        // 992 plus the mode's hash code; large colours simply wrap in int arithmetic.
        int hashCode = (31 + color) * 31;
        int key = mode.hashCode() + hashCode;
        PorterDuffColorFilter porterDuffColorFilter = (PorterDuffColorFilter) colorFilterCache2.get(key);
        // On a miss the new filter is stored, so later calls with the same key get this same
        // object back.
        if (porterDuffColorFilter == null) {
            porterDuffColorFilter = new PorterDuffColorFilter(color, mode);
            PorterDuffColorFilter previous = (PorterDuffColorFilter) colorFilterCache2.put(key, porterDuffColorFilter);
        }
        return porterDuffColorFilter;
    }

    /**
     * Only drawables that expose a constant state are cached; others are skipped without notice. A
     * repeated key replaces the earlier entry, and the weak reference lets the state be collected
     * even while cached.
     */
    public final synchronized void addCachedDrawable(Context context, long key, Drawable drawable) {
        Drawable.ConstantState constantState = drawable.getConstantState();
        if (constantState != null) {
            LongSparseArray longSparseArray = (LongSparseArray) this.drawableCaches.get(context);
            if (longSparseArray == null) {
                longSparseArray = new LongSparseArray();
                this.drawableCaches.put(context, longSparseArray);
            }
            longSparseArray.put(key, new WeakReference(constantState));
        }
    }

    /**
     * Returns a fresh drawable built from the cached constant state, so each caller gets its own
     * instance. It returns null when the context has no cache, the key is absent or the state was
     * collected.
     */
    public final synchronized Drawable getCachedDrawable(Context context, long key) {
        LongSparseArray longSparseArray = (LongSparseArray) this.drawableCaches.get(context);
        if (longSparseArray == null) {
            return null;
        }
        Reference reference = (WeakReference) longSparseArray.get(key);
        if (reference != null) {
            Drawable.ConstantState constantState = (Drawable.ConstantState) reference.get();
            if (constantState == null) {
                // The cached state was collected: mark its slot as deleted.
                int binarySearch = ArrayUtils.binarySearch(longSparseArray.keys, longSparseArray.size, key);
                // Only a found slot that is not yet DELETED gets replaced. garbage records that
                // the arrays now hold deleted slots.
                if (binarySearch >= 0) {
                    Object[] values = longSparseArray.values;
                    Object value = values[binarySearch];
                    Object deleted = Sentinel.DELETED;
                    if (value != deleted) {
                        values[binarySearch] = deleted;
                        longSparseArray.garbage = true;
                    }
                }
            } else {
                return constantState.newDrawable(context.getResources());
            }
        }
        return null;
    }

    public final synchronized Drawable getDrawable(Context context, int resId) {
        return loadDrawable(context, resId, false);
    }

    /**
     * nullIfUntinted is passed on to tintDrawable, which then returns null for a drawable it had
     * nothing to apply to.
     */
    public final synchronized Drawable loadDrawable(Context context, int resId, boolean nullIfUntinted) {
        if (!this.vectorCheckDone) {
            this.vectorCheckDone = true;
            Drawable drawable = getDrawable(context, R.drawable.abc_vector_test);
            // The check fails when the test resource does not load at all, or loads as neither
            // VectorDrawableCompat nor the platform VectorDrawable.
            if (drawable == null || !(drawable instanceof VectorDrawableCompat) && !"android.graphics.drawable.VectorDrawable".equals(drawable.getClass().getName())) {
                this.vectorCheckDone = false;
                throw new IllegalStateException("This app has been built with an incorrect configuration. Please configure your build for VectorDrawableCompat.");
            }
        }
        if (this.typedValue == null) {
            this.typedValue = new TypedValue();
        }
        TypedValue typedValue = this.typedValue;
        // Resolves resId through any references into typedValue, whose cookie and data build the
        // cache key below.
        context.getResources().getValue(resId, typedValue, true);
        // The cookie goes in the high 32 bits and data in the low 32: cookie 2 and data 5 give
        // 0x0000000200000005.
        long key = ((long) typedValue.assetCookie << 32) | typedValue.data;
        Drawable tintDrawable = getCachedDrawable(context, key);
        if (tintDrawable == null) {
            TintDelegate tintDelegate = this.delegate;
            tintDrawable = null;
            if (tintDelegate != null) {
                // Only these four ids are built by hand, and only with a delegate. The action-bar
                // background becomes a two-layer LayerDrawable, and the three rating bars are
                // built from the big, medium and small star dimensions.
                if (resId == R.drawable.abc_cab_background_top_material) {
                    tintDrawable = new LayerDrawable(new Drawable[]{getDrawable(context, R.drawable.abc_cab_background_internal_bg), getDrawable(context, R.drawable.abc_cab_background_top_mtrl_alpha)});
                } else if (resId == R.drawable.abc_ratingbar_material) {
                    tintDrawable = TintDelegate.createDrawable(this, context, R.dimen.abc_star_big);
                } else if (resId == R.drawable.abc_ratingbar_indicator_material) {
                    tintDrawable = TintDelegate.createDrawable(this, context, R.dimen.abc_star_medium);
                } else if (resId == R.drawable.abc_ratingbar_small_material) {
                    tintDrawable = TintDelegate.createDrawable(this, context, R.dimen.abc_star_small);
                }
            }
            // Only drawables built here are cached, tagged with the resource's changing
            // configurations. Ones loaded from the context below are not cached by this method.
            if (tintDrawable != null) {
                tintDrawable.setChangingConfigurations(typedValue.changingConfigurations);
                addCachedDrawable(context, key, tintDrawable);
            }
        }
        if (tintDrawable == null) {
            tintDrawable = context.getDrawable(resId);
        }
        // Every drawable found, cached or fresh, goes through tintDrawable, which may turn it into
        // null when nullIfUntinted is set.
        if (tintDrawable != null) {
            tintDrawable = tintDrawable(context, resId, nullIfUntinted, tintDrawable);
        }
        if (tintDrawable != null) {
            DrawableUtils.fixDrawable(tintDrawable);
        }
        return tintDrawable;
    }

    /**
     * Looks up a per-context tint list by binary search, where DELETED reads as null. A
     * delegate result is appended to the cache; a null result is not cached, so the delegate is
     * asked again next time.
     */
    public final synchronized ColorStateList getTintList(Context context, int resId) {
        ColorStateList colorStateList;
        TintInfo tintInfo;
        ColorStateList delegateList = null;
        WeakHashMap weakHashMap = this.tintLists;
        // A missing map, a missing context entry or an absent id each leave colorStateList null,
        // so control falls through to the delegate.
        if (weakHashMap != null && (tintInfo = (TintInfo) weakHashMap.get(context)) != null) {
            int[] keys = tintInfo.keys;
            int binarySearch = ArrayUtils.binarySearch(tintInfo.size, resId, keys);
            colorStateList = null;
            if (binarySearch >= 0) {
                Object value = tintInfo.values[binarySearch];
                if (value == TintInfo.DELETED) {
                    value = null;
                }
                colorStateList = (ColorStateList) value;
            }
        } else {
            colorStateList = null;
        }
        if (colorStateList == null) {
            TintDelegate tintDelegate = this.delegate;
            if (tintDelegate != null) {
                delegateList = tintDelegate.getTintList(context, resId);
            }
            colorStateList = delegateList;
            if (delegateList != null) {
                // The map and the context's TintInfo are created on first use, and only once the
                // delegate has something to store.
                if (this.tintLists == null) {
                    this.tintLists = new WeakHashMap();
                }
                TintInfo tintInfo2 = (TintInfo) this.tintLists.get(context);
                TintInfo tintInfo3 = tintInfo2;
                if (tintInfo2 == null) {
                    tintInfo3 = new TintInfo();
                    this.tintLists.put(context, tintInfo3);
                }
                tintInfo3.append(resId, colorStateList);
            }
        }
        return colorStateList;
    }

    /**
     * Order matters: a tint list wins; then the delegate's layered progress and rating drawables;
     * then a colour filter chosen by id group. With nullIfUntinted set, an untinted drawable yields null.
     */
    public final Drawable tintDrawable(Context context, int resId, boolean nullIfUntinted, Drawable drawable) {
        PorterDuff.Mode mode = null;
        ColorStateList tintList = getTintList(context, resId);
        if (tintList != null) {
            // mutate() gives this drawable its own state, so the tint does not spill onto other
            // drawables sharing the same constant state.
            Drawable mutate = drawable.mutate();
            mutate.setTintList(tintList);
            // Only the switch thumb, and only with a delegate, switches to MULTIPLY; other ids
            // keep the drawable's own tint mode.
            if (this.delegate != null && resId == R.drawable.abc_switch_thumb_material) {
                mode = PorterDuff.Mode.MULTIPLY;
            }
            if (mode != null) {
                mutate.setTintMode(mode);
            }
            return mutate;
        }
        TintDelegate tintDelegate = this.delegate;
        int colorAttr = R.attr.colorControlNormal;
        if (tintDelegate != null) {
            if (resId == R.drawable.abc_seekbar_track_material) {
                // The seek bar track must be a LayerDrawable or this cast throws. Background and
                // secondary progress take colorControlNormal and progress takes
                // colorControlActivated, all with SRC_IN.
                LayerDrawable layerDrawable = (LayerDrawable) drawable;
                Drawable findDrawableByLayerId = layerDrawable.findDrawableByLayerId(android.R.id.background);
                int color = ThemeUtils.getThemeAttrColor(context, R.attr.colorControlNormal);
                PorterDuff.Mode mode2 = DrawableManager.defaultTintMode;
                TintDelegate.applyTint(findDrawableByLayerId, color, mode2);
                TintDelegate.applyTint(layerDrawable.findDrawableByLayerId(android.R.id.secondaryProgress), ThemeUtils.getThemeAttrColor(context, R.attr.colorControlNormal), mode2);
                TintDelegate.applyTint(layerDrawable.findDrawableByLayerId(android.R.id.progress), ThemeUtils.getThemeAttrColor(context, R.attr.colorControlActivated), mode2);
                return drawable;
            } else if (resId == R.drawable.abc_ratingbar_material || resId == R.drawable.abc_ratingbar_indicator_material || resId == R.drawable.abc_ratingbar_small_material) {
                // Rating bars dim only the background, using the disabled variant of
                // colorControlNormal; both progress layers take colorControlActivated.
                LayerDrawable layerDrawable2 = (LayerDrawable) drawable;
                Drawable findDrawableByLayerId2 = layerDrawable2.findDrawableByLayerId(android.R.id.background);
                int disabledColor = ThemeUtils.getDisabledThemeAttrColor(context, R.attr.colorControlNormal);
                PorterDuff.Mode mode3 = DrawableManager.defaultTintMode;
                TintDelegate.applyTint(findDrawableByLayerId2, disabledColor, mode3);
                TintDelegate.applyTint(layerDrawable2.findDrawableByLayerId(android.R.id.secondaryProgress), ThemeUtils.getThemeAttrColor(context, R.attr.colorControlActivated), mode3);
                TintDelegate.applyTint(layerDrawable2.findDrawableByLayerId(android.R.id.progress), ThemeUtils.getThemeAttrColor(context, R.attr.colorControlActivated), mode3);
                return drawable;
            }
        }
        if (tintDelegate != null) {
            PorterDuff.Mode filterMode = DrawableManager.defaultTintMode;
            // Ids are matched in order against the delegate's groups. Control-normal ids take
            // colorControlNormal, control-activated ids take colorControlActivated, and
            // background-multiply ids take colorBackground with MULTIPLY. The list divider takes
            // colorForeground with alpha 41, the dialog background takes colorBackground with
            // SRC_IN, and any other id gets no filter.
            boolean isControlNormal = TintDelegate.contains((int[]) tintDelegate.controlNormalIds, resId);
            boolean shouldTint = true;
            int alpha;
            if (!isControlNormal) {
                if (TintDelegate.contains((int[]) tintDelegate.controlActivatedIds, resId)) {
                    colorAttr = R.attr.colorControlActivated;
                    alpha = -1;
                } else {
                    boolean isBackgroundMultiply = TintDelegate.contains((int[]) tintDelegate.backgroundMultiplyIds, resId);
                    colorAttr = android.R.attr.colorBackground;
                    if (isBackgroundMultiply) {
                        filterMode = PorterDuff.Mode.MULTIPLY;
                        alpha = -1;
                    } else if (resId == R.drawable.abc_list_divider_mtrl_alpha) {
                        // Math.round(40.8f) is 41, applied as the drawable's alpha on the 0 to 255
                        // scale.
                        alpha = Math.round(40.8f);
                        colorAttr = android.R.attr.colorForeground;
                    } else {
                        if (resId != R.drawable.abc_dialog_material_background) {
                            colorAttr = 0;
                            shouldTint = false;
                        }
                        alpha = -1;
                    }
                }
            } else {
                alpha = -1;
            }
            if (shouldTint) {
                Drawable mutate2 = drawable.mutate();
                // The filter comes from getColorFilter, so drawables tinted with the same colour
                // and mode share one filter object.
                mutate2.setColorFilter(DrawableManager.getColorFilter(ThemeUtils.getThemeAttrColor(context, colorAttr), filterMode));
                // An alpha of -1 means none was chosen; only the list divider sets one.
                if (alpha != -1) {
                    mutate2.setAlpha(alpha);
                    return drawable;
                }
                return drawable;
            }
        }
        // With nullIfUntinted set, null signals that nothing was applied.
        if (nullIfUntinted) {
            return null;
        }
        return drawable;
    }
}
