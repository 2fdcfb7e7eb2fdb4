/*
 * Orders objects by kind: 1 and 0 use static comparisons of their element types, and any other
 * kind calls ReportEntry.compareWith.
 */
package androidx.media3.extractor.metadata.mp4

import com.applovin.exoplayer2.j.b_2
import com.applovin.exoplayer2.v_2

import app.flags.ReportEntry

class a_2(@JvmField val kind: Int) : Comparator<Any?> {

    /**
     * Only kinds 0 and 1 let nulls through the casts.
     */
    override fun compare(o1: Any?, o2: Any?): Int {
        return when (kind) {
            1 -> {
                b_2.b(o1 as v_2?, o2 as v_2?)
            }

            0 -> {
                SlowMotionData.Segment.a(o1 as SlowMotionData.Segment?, o2 as SlowMotionData.Segment?)
            }

            else -> {
                (o1 as ReportEntry).compareWith(o2 as ReportEntry);
            }
        }
    }

}
