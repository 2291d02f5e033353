package com.allero.catin.data.net

import android.content.Context
import com.allero.catin.data._R
import com.allero.catin.data.entity.GeneralResponse
import com.allero.catin.data.entity.Province
import com.allero.catin.data.pref.PrefKey
import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Calls to the ekohort server. The system property ekohort.url, where set, stands in for the
 * server's own address, for example to reach the replacement server of stubs/ on this machine.
 */
object RRepo {
    const val EKOHORT_URL = "https://ekohort.kemkes.go.id"
    const val LOGIN = "login"
    const val SEND_DATA = "send_data"
    private val gson = Gson()

    /**
     * Sends body as JSON (unless isGet) with query and kab as URL parameters and token as a bearer
     * token, and returns the answer parsed by its type: the token for LOGIN, a GeneralResponse for
     * SEND_DATA, else a list of regions. A refused token is forgotten, so the next visit signs in
     * again. Network failures are thrown to the caller's exception handler.
     */
    suspend fun rawCall(
        context: Context,
        url: String,
        type: String,
        token: String?,
        query: Map<String, String?>?,
        body: MutableMap<String?, Any?>?,
        headers: Map<String, String>?,
        isGet: Boolean,
        kab: String?
    ): Any? = withContext(Dispatchers.IO) {
        val params = (query.orEmpty() + mapOf("kab" to kab))
            .mapNotNull { (key, value) -> value?.let { "$key=${URLEncoder.encode(it, "UTF-8")}" } }.joinToString("&")
        val address = url.replace(EKOHORT_URL, System.getProperty("ekohort.url") ?: EKOHORT_URL)
        val connection = URL(if (params.isEmpty()) address else "$address?$params").openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 15000
            connection.readTimeout = 30000
            token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
            headers?.forEach { connection.setRequestProperty(it.key, it.value) }
            if (!isGet) {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(gson.toJson(body).toByteArray()) }
            }
            val code = connection.responseCode
            if (code == HttpURLConnection.HTTP_UNAUTHORIZED) _R.setPref(_R.STRING, PrefKey.USER_ACCESS_TOKEN, "", context)
            val answer = (if (code < 400) connection.inputStream else connection.errorStream).bufferedReader().use { it.readText() }
            when (type) {
                LOGIN -> JsonParser.parseString(answer).asJsonObject.get("token").asString
                SEND_DATA -> gson.fromJson(answer, GeneralResponse::class.java)
                else -> gson.fromJson(answer, Array<Province>::class.java).toList()
            }
        } finally {
            connection.disconnect()
        }
    }
}
