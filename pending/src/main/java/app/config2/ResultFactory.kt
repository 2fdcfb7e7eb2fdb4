/*
 * Answers each factory call with a new r_2 built from result.a and the options.
 */
package app.config2

import app.loader.f
import i.g_2
import i.r_2
import app.keys.l_2
import v.j_2

class ResultFactory() : g_2.a_2 {
    override fun a(
        result: l_2,
        options: j_2,
        loader: f,
    ): g_2? {
        return r_2(result.a, options)
    }
}
