package unnamed

import androidx.lifecycle.LifecycleOwner as ResourceProvider
import androidx.savedstate.SavedStateRegistry as ConfigValue

interface ConfigResourceProvider : ResourceProvider {
    /**
     * Narrows ResourceProvider with one accessor that returns a ConfigValue.
     */
    fun getConfig(): ConfigValue
}
