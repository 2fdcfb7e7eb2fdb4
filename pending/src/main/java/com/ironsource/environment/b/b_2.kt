/*
 * Returns the values for the key list copied from a_2().a, read through c_2.getDataByKeys, with no
 * further changes.
 */
package com.ironsource.environment.b

import com.ironsource.environment.c.c_2
import org.json.JSONException
import org.json.JSONObject

class b_2 {
    private val mEventsKeyList: ArrayList<String> = ArrayList(a_2().a)
    private val mGlobalDataReader: c_2 = c_2()

    @Throws(JSONException::class)
    fun a(): JSONObject = mGlobalDataReader.getDataByKeys(mEventsKeyList)
}
