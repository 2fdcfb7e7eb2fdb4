package app.subtitle

/** Types the subtitle display is shown through. */
interface WindowStyleHelper {
    /** A view that shows the caption [CaptionUpdater] hands it. */
    interface CaptionView
}
