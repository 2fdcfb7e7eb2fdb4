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

    fun setVariable(id: Int, value: Any?): BindingVariables {
        variables[id] = value
        return this
    }

    // The other names callers use for setVariable.
    fun add(id: Int, value: Any?) = setVariable(id, value)
    fun addBindingParam(id: Int, value: Any?) = setVariable(id, value)
    fun addBindingVariables(id: Int, viewModel: Any?) = setVariable(id, viewModel)
    fun addVariable(id: Int, value: Any?) = setVariable(id, value)
    fun addBindVariable(id: Int, value: Any?) = setVariable(id, value)
    fun variable(id: Int, value: Any?) = setVariable(id, value)
}
