package app.home

import app.coroutine.ResultListenerBuilder

class ImageRequestConfigurator(private val owner: FamilyViewModel) :
    Function1<ResultListenerBuilder, Unit> {
    override fun invoke(p1: ResultListenerBuilder) {
        // Success and cancel are handled; error and loading are not assigned here.
        p1.onSuccess= VipListLoadedHandler(owner)
        p1.onCancel= ResetLoadingAction(owner)
    }

}
