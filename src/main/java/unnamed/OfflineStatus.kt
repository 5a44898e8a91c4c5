package unnamed

/** Why nothing plays; the status overlay shows its message. */
enum class OfflineStatus(val message: String) {
    NO_CONTENT("No content assigned to this display"),
    SCHEDULING_GAP("No content scheduled right now"),
    OFFLINE_WEB_ONLY("Offline: web content needs an internet connection"),
    OFFLINE_NO_CONTENT("Offline: no cached content to show"),
}
