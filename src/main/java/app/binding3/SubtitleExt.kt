package app.binding3

/** True when this subtitle path or URL is set (not null or blank); "" means no subtitle. */
val String?.isSubtitle: Boolean
    get() = !isNullOrBlank()
