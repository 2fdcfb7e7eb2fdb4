package app.functions

/** A one-argument function; success and completion callbacks are written against it. */
typealias Consumer2<P, R> = (P) -> R
