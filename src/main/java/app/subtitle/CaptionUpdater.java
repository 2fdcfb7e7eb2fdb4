/*
 * A Runnable that shows the current caption in the target view. run() casts the target to
 * CaptionTextView and sets the caption's text parsed as HTML, or an empty string when caption is
 * null.
 */
package app.subtitle;

import android.text.Html;

import net.CaptionTextView;

import subtitles.SubtitleCaption;

public final class CaptionUpdater implements Runnable {
    public SubtitleCaption caption;
    public final WindowStyleHelper.CaptionView target;

    public CaptionUpdater(WindowStyleHelper.CaptionView textView) {
        this.target = textView;
    }

    @Override
    public final void run() {
        WindowStyleHelper.CaptionView captionView = this.target;
        if (captionView != null) {
            SubtitleCaption subtitleCaption = this.caption;
            // The cast requires every CaptionView passed to the constructor to be a
            // CaptionTextView. Any other implementation throws ClassCastException here.
            CaptionTextView captionTextView = (CaptionTextView)captionView;
            if (subtitleCaption == null) {
                captionTextView.setText("");
            } else {
                captionTextView.setText(Html.fromHtml( subtitleCaption.text));
            }
        }
    }
}
