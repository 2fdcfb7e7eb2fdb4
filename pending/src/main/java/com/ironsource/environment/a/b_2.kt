/*
 * Builds a JSONObject from a fixed key list copied from a_2().a. When an a_3 is given, the
 * reader's result for it and the application context is combined with the keys through c_2.a;
 * otherwise the reader fetches the keys directly. The "md" entry is then rewritten through d_2.a.
 */
package com.ironsource.environment.a

import com.ironsource.environment.ContextProvider
import com.ironsource.environment.c.a_2.a_3
import com.ironsource.environment.c.c_2
import com.ironsource.environment.c.d_2
import org.json.JSONException
import org.json.JSONObject

class b_2(private val a: a_3?) {
    /**
     * ArrayList(...) copies a_2().a, so this instance holds its own list.
     */
    private val mAuctionKeyList: ArrayList<String> = ArrayList(a_2().a)
    private val mGlobalDataReader: c_2 = c_2()

    @Throws(JSONException::class)
    fun a(): JSONObject = (a?.let {
        c_2.a(
            mGlobalDataReader.a(
                ContextProvider.getInstance().applicationContext,
                it
            ),
            mAuctionKeyList.toTypedArray()
        )
    } ?: run {
        mGlobalDataReader.getDataByKeys(mAuctionKeyList)
    })
        .also {
            val fixedMd = d_2.a(it.optJSONObject("md"))
            // When d_2.a returns null, the original "md" value is kept.
            if (fixedMd != null) {
                it.put("md", fixedMd)
            }
        }
}
