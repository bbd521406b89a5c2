// Stand-in for the app's backend: the real server at https://api.server.example/ can't be reached
// here, so this in-memory version runs in-process on 127.0.0.1 for the app's start command and tests.
// This file holds the state and the logic of each endpoint; ApiServer.kt does the HTTP side.
package server

/** The envelope every endpoint answers with: returnCode SUCCESS, ERROR or AUTH_INVALID. */
internal class Reply(val returnCode: String, val msg: String?, val data: Any?)

private fun ok(data: Any? = null) = Reply("SUCCESS", "ok", data)
private fun fail(msg: String) = Reply("ERROR", msg, null)
private val authInvalid = Reply("AUTH_INVALID", "Unknown user, please sign in again", null)

/** Serialized as the app's User. */
internal class UserRec(val id: Int, val openId: String, var userName: String?, var headPic: String?, val uniqueCode: String) {
    val systemType: Int? = null
    val loginType: Int? = null
}

/** Serialized as the app's FriendBean. */
private class FriendRow(
    val uid: Int, val openId: String?, val name: String, val appIcon: String?,
    val uniqueCode: String?, val systemType: Int?, val loginType: Int?, val addStatus: Int,
)

/** Serialized as the app's PhotoBean; the receiver is not part of the JSON. */
private class Photo(val id: Int, @Transient val receiver: Int, val nickName: String?, val picUrl: String, val createTime: Long)

internal class LoginBody(val openId: String?, val userName: String?, val headPic: String?)
internal class FriendBody(val userId: Int?, val friendId: Int?, val status: Int?)
internal class Upload(val bytes: ByteArray, val contentType: String?, val fileName: String?)
internal class Picture(val contentType: String, val bytes: ByteArray)

private val imageTypes = mapOf("jpg" to "image/jpeg", "png" to "image/png", "gif" to "image/gif", "webp" to "image/webp")

/** All state; not thread-safe by itself, callers synchronize on the instance. */
internal class Backend(private val baseUrl: String) {
    private val users = LinkedHashMap<Int, UserRec>()
    private val pending = LinkedHashSet<Pair<Int, Int>>() // sender to receiver
    private val friends = LinkedHashSet<Pair<Int, Int>>() // smaller id to larger id
    private val photos = LinkedHashMap<Int, Photo>()
    private val pictures = HashMap<String, Picture>()
    private var nextUserId = 1
    private var nextPhotoId = 1
    private var nextPicture = 1

    private fun user(id: Int?) = id?.let { users[it] }
    private fun friendship(a: Int, b: Int) = if (a < b) a to b else b to a

    fun login(body: LoginBody?): Reply {
        val openId = body?.openId?.takeIf { it.isNotBlank() } ?: return fail("openId is required")
        val user = users.values.firstOrNull { it.openId == openId }
            ?: UserRec(nextUserId++, openId, body.userName, body.headPic, newUniqueCode()).also { users[it.id] = it }
        return ok(user)
    }

    private fun newUniqueCode(): String {
        val chars = ('A'..'Z') + ('0'..'9')
        return generateSequence { String(CharArray(8) { chars.random() }) }
            .first { code -> users.values.none { it.uniqueCode == code } }
    }

    fun changeName(id: Int?, newName: String?): Reply {
        val user = user(id) ?: return authInvalid
        if (newName.isNullOrBlank()) return fail("The name can't be empty")
        user.userName = newName.trim()
        return ok(user.userName)
    }

    fun friendSearch(code: String?): Reply =
        ok(code?.trim()?.let { c -> users.values.firstOrNull { it.uniqueCode.equals(c, ignoreCase = true) } })

    fun applyFriend(body: FriendBody?): Reply {
        body ?: return fail("Bad request body")
        val me = user(body.userId) ?: return authInvalid
        val other = body.friendId
        return when {
            other == me.id -> fail("You can't add yourself")
            user(other) == null -> fail("No such user")
            friendship(me.id, other!!) in friends -> fail("You are already friends")
            (me.id to other) in pending || (other to me.id) in pending -> fail("A friend request is already pending")
            else -> { pending += me.id to other; ok("Request sent") }
        }
    }

    /** userId received the request, friendId sent it; status 0 accepts, 1 refuses. */
    fun handleFriend(body: FriendBody?): Reply {
        body ?: return fail("Bad request body")
        val me = user(body.userId) ?: return authInvalid
        val request = (body.friendId ?: -1) to me.id
        if (request !in pending) return fail("No such friend request")
        return when (body.status) {
            0 -> { pending -= request; friends += friendship(request.first, me.id); ok("Accepted") }
            1 -> { pending -= request; ok("Refused") }
            else -> fail("Unknown status ${body.status}")
        }
    }

    fun deleteFriend(body: FriendBody?): Reply {
        body ?: return fail("Bad request body")
        val me = user(body.userId) ?: return authInvalid
        val other = body.friendId ?: -1
        val removed = listOf(friends.remove(friendship(me.id, other)),
            pending.remove(me.id to other), pending.remove(other to me.id)).any { it }
        return if (removed) ok("Deleted") else fail("No friendship or request with this user")
    }

    /** Keys "0" friends, "1" requests sent (pending), "2" requests received. */
    fun getFriend(id: Int?): Reply {
        val me = user(id) ?: return authInvalid
        fun rows(ids: List<Int>, status: Int) = ids.mapNotNull { users[it] }.map {
            FriendRow(it.id, it.openId, it.userName ?: "", it.headPic, it.uniqueCode, it.systemType, it.loginType, status)
        }
        return ok(linkedMapOf(
            "0" to rows(friends.filter { me.id in it.toList() }.map { if (it.first == me.id) it.second else it.first }, 0),
            "1" to rows(pending.filter { it.first == me.id }.map { it.second }, 1),
            "2" to rows(pending.filter { it.second == me.id }.map { it.first }, 2),
        ))
    }

    fun pushPic(uid: Int?, nickName: String?, friendIds: String?, upload: Upload?): Reply {
        val sender = user(uid) ?: return authInvalid
        val raw = friendIds.orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        if (raw.isEmpty()) return fail("No friends chosen")
        val unknown = raw.filter { user(it.toIntOrNull()) == null }
        if (unknown.isNotEmpty()) return fail("Unknown user ids: ${unknown.joinToString(",")}")
        upload ?: return fail("No picture in part imgs")
        val url = store(upload)
        val name = nickName?.takeIf { it.isNotBlank() } ?: sender.userName
        val now = System.currentTimeMillis()
        raw.map { it.toInt() }.distinct().forEach { to ->
            photos[nextPhotoId] = Photo(nextPhotoId++, to, name, url, now)
        }
        return ok(url)
    }

    fun uploadImage(uid: Int?, upload: Upload?): Reply {
        val user = user(uid) ?: return authInvalid
        upload ?: return fail("No picture in part imgs")
        return ok(store(upload).also { user.headPic = it })
    }

    fun getPic(id: Int?): Reply {
        val me = user(id) ?: return authInvalid
        return ok(photos.values.filter { it.receiver == me.id }
            .sortedWith(compareByDescending<Photo> { it.createTime }.thenByDescending { it.id }))
    }

    fun deletePic(id: Int?): Reply =
        if (id != null && photos.remove(id) != null) ok("Deleted") else fail("No such picture")

    fun picture(name: String): Picture? = pictures[name]

    /** Keeps the bytes once. Type and extension come from the part's type, or, for a wildcard type, the file name. */
    private fun store(upload: Upload): String {
        val partType = upload.contentType?.substringBefore(';')?.trim()?.lowercase()?.takeIf { it.isNotEmpty() && '*' !in it }
        val fileExt = upload.fileName?.substringAfterLast('.', "")?.lowercase()?.replace("jpeg", "jpg")
            ?.takeIf { it.matches(Regex("[a-z0-9]{1,5}")) }
        val ext = imageTypes.entries.firstOrNull { it.value == partType }?.key ?: fileExt ?: "jpg"
        val name = "${nextPicture++}.$ext"
        pictures[name] = Picture(upload.contentType?.takeIf { partType != null } ?: imageTypes[ext] ?: "image/jpeg", upload.bytes)
        return "${baseUrl}pics/$name"
    }
}
