// Stand-in for the app's backend: the real server at https://api.server.example/ can't be reached
// here, so this in-memory version runs in-process on 127.0.0.1 for the app's start command and tests.
// This file is the HTTP side (JDK HttpServer, Gson, okhttp's MultipartReader); Backend.kt has the logic.
package server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.ResponseBody.Companion.toResponseBody
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The app's API on 127.0.0.1; point the app's Retrofit at [baseUrl]. */
class ApiServer private constructor(private val http: HttpServer, private val pool: ExecutorService) {
    val baseUrl: String = "http://127.0.0.1:${http.address.port}/"
    private val backend = Backend(baseUrl)
    private val gson: Gson = GsonBuilder().serializeNulls().create()

    fun stop() {
        http.stop(0)
        pool.shutdownNow()
    }

    private fun handle(ex: HttpExchange) = ex.use {
        try {
            val path = ex.requestURI.rawPath
            val query = parseQuery(ex.requestURI.rawQuery)
            val bytes = ex.requestBody.readBytes()
            val contentType = ex.requestHeaders.getFirst("Content-Type").orEmpty()
            if (ex.requestMethod == "GET" && path.startsWith("/pics/")) {
                val picture = synchronized(backend) { backend.picture(path.removePrefix("/pics/")) }
                if (picture == null) send(ex, 404, "text/plain; charset=utf-8", "Not found".toByteArray())
                else send(ex, 200, picture.contentType, picture.bytes)
                return@use
            }
            val upload = if (contentType.startsWith("multipart/", ignoreCase = true)) readImgs(bytes, contentType) else null
            val json = synchronized(backend) {
                route(ex.requestMethod, path, query, String(bytes, Charsets.UTF_8), upload)?.let { gson.toJson(it) }
            }
            if (json == null) send(ex, 404, "text/plain; charset=utf-8", "Not found".toByteArray())
            else send(ex, 200, "application/json; charset=utf-8", json.toByteArray(Charsets.UTF_8))
        } catch (e: Exception) {
            send(ex, 500, "text/plain; charset=utf-8", e.toString().toByteArray())
        }
    }

    /** Null when no endpoint has this method and path. */
    private fun route(method: String, path: String, q: Map<String, String>, body: String, upload: Upload?): Reply? =
        with(backend) {
            when ("$method $path") {
                "POST /userInfo/login" -> login(parse(body, LoginBody::class.java))
                "GET /userInfo/changeName" -> changeName(q.int("id"), q["newNickName"])
                "GET /friendInfo/friendSearch" -> friendSearch(q["uniqueCode"])
                "POST /friendInfo/applyFriend" -> applyFriend(parse(body, FriendBody::class.java))
                "POST /friendInfo/handleFriend" -> handleFriend(parse(body, FriendBody::class.java))
                "POST /friendInfo/deleteFriend" -> deleteFriend(parse(body, FriendBody::class.java))
                "GET /friendInfo/getFriend" -> getFriend(q.int("id"))
                "POST /picApi/pushPic" -> pushPic(q.int("uid"), q["nickName"], q["friendIds"], upload)
                "POST /picApi/uploadImage" -> uploadImage(q.int("uid"), upload)
                "GET /picApi/getPic" -> getPic(q.int("id"))
                "GET /picApi/deletePic" -> deletePic(q.int("id"))
                else -> null
            }
        }

    private fun <T> parse(body: String, type: Class<T>): T? = try {
        gson.fromJson(body, type)
    } catch (e: Exception) {
        null
    }

    private fun Map<String, String>.int(key: String) = this[key]?.trim()?.toIntOrNull()

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, Charsets.UTF_8) to URLDecoder.decode(v, Charsets.UTF_8)
        }

    /** The part named "imgs" of a multipart body, or null when there is none (or it is empty). */
    private fun readImgs(bytes: ByteArray, contentType: String): Upload? = try {
        MultipartReader(bytes.toResponseBody(contentType.toMediaTypeOrNull())).use { reader ->
            generateSequence { reader.nextPart() }.firstNotNullOfOrNull { part ->
                val disposition = part.headers["Content-Disposition"].orEmpty()
                if (dispositionParam(disposition, "name") != "imgs") null
                else Upload(part.body.readByteArray(), part.headers["Content-Type"], dispositionParam(disposition, "filename"))
            }
        }?.takeIf { it.bytes.isNotEmpty() }
    } catch (e: Exception) {
        null
    }

    private fun dispositionParam(disposition: String, name: String): String? =
        Regex("""(?:^|;)\s*$name\s*=\s*"?([^";]*)"?""", RegexOption.IGNORE_CASE).find(disposition)?.groupValues?.get(1)

    private fun send(ex: HttpExchange, status: Int, contentType: String, body: ByteArray) {
        ex.responseHeaders.set("Content-Type", contentType)
        ex.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        ex.responseBody.write(body)
    }

    companion object {
        fun start(): ApiServer {
            val pool = Executors.newFixedThreadPool(4) { r -> Thread(r, "api-stub-server").apply { isDaemon = true } }
            val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
            http.executor = pool
            return ApiServer(http, pool).also { server ->
                http.createContext("/") { server.handle(it) }
                http.start()
            }
        }
    }
}
