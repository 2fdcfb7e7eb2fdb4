package app.home

import app.net.GetFamilyParamsSuspend
import app.net.Repository

class FamilyParamsLoadJob : suspend () -> Displayable? {
    override suspend operator fun invoke(): Displayable? {
        // The repository result is returned as is, including null.
        return Repository.request(request = GetFamilyParamsSuspend())
    }
}
