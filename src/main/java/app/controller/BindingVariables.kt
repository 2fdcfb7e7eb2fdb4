package app.controller

// Data binding variable ids and the values set on the binding after inflation
class BindingVariables constructor() {

    /**
     * A later setVariable with the same id replaces this value.
     */
    constructor(id: Int, value: Any) : this() {
        variables[id] = value
    }

    val variables = mutableMapOf<Int, Any?>()

    fun setVariable(id: Int, value: Any?) {
        variables[id] = value
    }
}
