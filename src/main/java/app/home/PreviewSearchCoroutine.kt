package app.home

import app.net.GetPreviewSuspend
import app.net.Repository

// 协程请求：搜索预览
class PreviewSearchCoroutine(private val keywords: String) {
    suspend fun run(): Any? {
        return Repository.execute(GetPreviewSuspend(keywords))
    }
}
