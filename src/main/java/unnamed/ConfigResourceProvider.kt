package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

interface ConfigResourceProvider : LifecycleOwner {
    /**
     * Narrows LifecycleOwner with one accessor that returns a SavedStateRegistry.
     */
    fun getConfig(): SavedStateRegistry
}
