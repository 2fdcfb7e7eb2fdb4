package app.home

class ListValueSetter(private val viewModel: SearchViewModel) : (List<*>?) -> Unit {
    override fun invoke(t: List<*>?) {
        if (t != null) {
            viewModel.videoList.value = t
        }
    }
}
