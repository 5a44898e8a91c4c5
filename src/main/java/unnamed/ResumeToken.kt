package unnamed

/**
 * What tryResume hands back to completeResume; null when the continuation was already resumed.
 */
typealias ResumeToken = Any?
