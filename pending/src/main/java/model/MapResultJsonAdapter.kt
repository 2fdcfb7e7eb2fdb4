package model

import h9.c0_2
import h9.o_2
import h9.r_2
import h9.z_2
import i9.b_2
import la.w_2

class MapResultJsonAdapter(
    moshi: z_2
) : o_2<MapResult>() {
    val options: r_2.a_2 by lazy {
        r_2.a_2.a("mapObj", "state", "err")
    }

    val nullableListOfTvmovieTvAdapter: o_2<List<AppItem>> = moshi.c(
        c0_2.d(AppItem::class.java),
        w_2.c,
        "mapObj"
    )


    val booleanAdapter: o_2<Boolean> = moshi.c(Boolean::class.java,w_2.c,"state")
    
    val nullableStringAdapter: o_2<String> = moshi.c(String::class.java,w_2.c,"error")

    override fun a(reader: r_2): MapResult {
        reader.b()
        var mapObj: List<AppItem> = emptyList()
        var state:Boolean = false
        var error: String = ""
        while (reader.g()){
            when(reader.x(options)){
                -1->{
                    reader.B()
                    reader.D()
                }
                0-> {
                    mapObj = nullableListOfTvmovieTvAdapter.a(reader) ?: throw b_2.k("mapObj","mapObj",reader)
                }

                1->{
                    state = booleanAdapter.a(reader)?: throw b_2.k("state","state",reader)
                }

                2-> {
                   error = nullableStringAdapter.a(reader) ?: throw b_2.k("error","err",reader)
                }
            }

        }
        reader.f()
        return MapResult(
            mapObj,
            state,
            error
        )
    }

    override fun f(writer: h9.w_2, value: MapResult?) {
        if (value == null){
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.j("mapObj")
        nullableListOfTvmovieTvAdapter.f(writer,value.mapObj)
        writer.j("state")
        booleanAdapter.f(writer,value.state)
        writer.j("err")
        nullableStringAdapter.f(writer,value.error)
        writer.g()
    }


    override fun toString(): String =buildString(24){
        append("GeneratedJsonAdapter(")
        append("WQ")
        append(')')
    }

}
