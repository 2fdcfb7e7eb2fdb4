package app.payment

import app.net.ConfirmCodeRequest
import app.net.Repository

private suspend fun confirmClickCoroutine(code:String) : DataResult<SuccessResult> {
    // The code is sent unchanged, with no empty or format check.
    return Repository.request(ConfirmCodeRequest(code))
}
