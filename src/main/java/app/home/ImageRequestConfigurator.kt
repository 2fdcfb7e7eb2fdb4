/*
 * Wires a family-member list request so that success goes to VipListLoadedHandler and cancellation
 * to ResetLoadingAction, both bound to the same FamilyViewModel.
 */
package app.home

import app.coroutine.ResultListenerBuilder
import model.FamilyMember

class ImageRequestConfigurator(private val owner: FamilyViewModel) :
    Function1<ResultListenerBuilder<List<FamilyMember>>, Unit> {
    override fun invoke(p1: ResultListenerBuilder<List<FamilyMember>>) {
        p1.onSuccess= VipListLoadedHandler(owner)
        p1.onCancel= ResetLoadingAction(owner)
    }

}
