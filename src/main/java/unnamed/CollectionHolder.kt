package unnamed

import androidx.work.impl.constraints.controllers.ConstraintController

/**
 * The constraint controllers whose states collectMatching combines.
 */
interface CollectionHolder {
    val controllers: List<ConstraintController>
}
