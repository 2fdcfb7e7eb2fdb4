package model

import h9.o_2
import h9.r_2
import h9.z_2
import i9.b_2
import la.w_2

class CatalogItemJsonAdapter(
    moshi: z_2
) : o_2<CatalogItem>() {
    val options: r_2.a_2 by lazy {
        r_2.a_2.a("", "genres", "img_path", "type",
            "title", "name", "description")
    }
    val intAdapter: o_2<Int> = moshi.c(Int::class.java, w_2.c, "")
    val nullableStringAdapter: o_2<String> =
        moshi.c(String::class.java, w_2.c, "genres")

    override fun a(reader: r_2): CatalogItem {
        reader.b()
        var id:Int=0
        var genres: String = ""
        var imgPath: String = ""
        var type: String = ""
        var title: String = ""
        var name: String = ""
        var description: String = ""
        while (reader.g()) {
            when (reader.x(options)) {
                -1 -> {
                    reader.B()
                    reader.D()
                }

                0 -> {
                    id = intAdapter.a(reader) ?: throw b_2.k("", "", reader)
                }
                1 -> {
                    genres = nullableStringAdapter.a(reader) ?: throw b_2.k("genres", "genres", reader)
                }

                2 -> {
                    imgPath = nullableStringAdapter.a(reader) ?: throw b_2.k("imgPath", "img_path", reader)
                }

                3 -> {
                    type = nullableStringAdapter.a(reader) ?: throw b_2.k("type", "type", reader)
                }

                4 -> {
                    title = nullableStringAdapter.a(reader) ?: throw b_2.k("title", "title", reader)
                }

                5 -> {
                    name = nullableStringAdapter.a(reader) ?: throw b_2.k("name", "name", reader)
                }

                6 -> {
                    description = nullableStringAdapter.a(reader) ?: throw b_2.k("description", "description", reader)
                }
            }
        }
        reader.f()
        return CatalogItem(
            id,
            genres,
            imgPath,
            type, title,
            name, description
        )
    }

    override fun f(writer: h9.w_2, value: CatalogItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.j("")
        intAdapter.f(writer, value.id)

        writer.j("genres")
        nullableStringAdapter.f(writer, value.genres)
        writer.j("img_path")
        nullableStringAdapter.f(writer, value.imgPath)
        writer.j("type")
        nullableStringAdapter.f(writer, value.type)
        writer.j("title")
        nullableStringAdapter.f(writer, value.title)
        writer.j("name")
        nullableStringAdapter.f(writer, value.name)
        writer.j("description")
        nullableStringAdapter.f(writer, value.description)

        writer.g()
    }

    override fun toString(): String = buildString(24) {
        append("GeneratedJsonAdapter(")
        append("XP")
        append(')')
    }
}
