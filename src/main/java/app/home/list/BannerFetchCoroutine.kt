/*
 * Requests the banners for the fragment's tab through Repository; tabBean must be non-null.
 */
package app.home.list

import app.net.BannersLambda
import app.net.Repository

suspend fun fetchBanners(viewModel: HomeListFragment) = Repository.execute(BannersLambda(viewModel.tabBean!!.id))
