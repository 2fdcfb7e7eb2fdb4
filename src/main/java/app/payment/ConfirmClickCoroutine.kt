package app.payment

import app.net.ConfirmCodeRequest
import app.net.Repository

private suspend fun confirmClickCoroutine(code:String?) : DataResult<SuccessResult> {
    // The code is sent unchanged, with no empty or format check.
    return Repository.request(ConfirmCodeRequest(code))
}

/**
 * The language screen's confirm: the startup config for the chosen language [code] (null: the
 * server's default), through [confirmClickCoroutine].
 */
class ConfirmClickCoroutine(private val code: String?) : suspend () -> DataResult<SuccessResult> {
    override suspend fun invoke(): DataResult<SuccessResult> = confirmClickCoroutine(code)
}
