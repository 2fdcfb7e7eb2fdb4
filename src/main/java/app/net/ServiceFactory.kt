package app.net

import app.net.base.HttpServiceBase

/** Builds the ApiService for a base url; all services share one OkHttp client (headers, cookies). */
object ServiceFactory : HttpServiceBase()
