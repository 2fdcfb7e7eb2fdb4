package app.payment

import app.net.BannersLambda
import app.net.Repository

class RefreshBannerJob : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Always asks for banners of type 1; the result is returned untyped.
        return Repository.request(BannersLambda(typeId = 1))
    }
}
