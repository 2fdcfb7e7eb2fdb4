package app.config2

import app.net.Repository
import app.net.UserInfoRequest

suspend fun userInfoCoroutine(): Any? {
    // Returns the untyped repository result; callers cast it themselves.
    return Repository.request(UserInfoRequest())
}
