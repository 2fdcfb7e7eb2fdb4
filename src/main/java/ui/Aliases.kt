package ui

/*
 * The A-side screens under their other names. Java bindings name the classes on the right, so those
 * are the classes; the names on the left are kept for their Kotlin callers.
 */

/** Writes the "videoId" extra for the detail screen. */
typealias id_bundle_writer = VideoIdBundleWriter

/** Opens the actor screen for a clicked actor of the detail screen. */
typealias item_click_handler = OpenItemHandler

/** Opens the detail of a clicked related title. */
typealias recyclerview_on_scroll = ItemActionHandler
