// Stand-in for the game's servers: one request's context (link, user, state) and the pushes of the stand-in server.
package standin.server

import com.common.support.majlis.core.resp.RespCode
import com.google.protobuf.MessageLite

/** The context of one request: its [link], the logged-in user [me] and the state; pushes go out through [server]. */
internal class Call(val server: StandInServer, val link: Link) {
    val world: World get() = server.world
    val me: User get() = link.user ?: fail(RespCode.REQ_ERR_USER_NOT_FOUND)

    fun room(id: Long): Room = world.rooms[id] ?: fail(RespCode.REQ_ERR_ROOM_NOT_FOUND)

    fun user(id: Long): User = world.users[id] ?: fail(RespCode.REQ_ERR_USER_NOT_FOUND)

    /** The room [me] is in, which must be [id] when that is given. */
    fun myRoom(id: Long = 0): Room {
        val room = world.rooms[me.roomId] ?: fail(RespCode.REQ_ERR_USER_NOT_IN_ROOM)
        if (id != 0L && id != room.id) fail(RespCode.REQ_ERR_USER_NOT_IN_ROOM)
        return room
    }

    /** Owner, or manager when [managers]; else refused. */
    fun Room.requireAdmin(managers: Boolean = true) {
        val role = role(me.id)
        if (role != OWNER && !(managers && role == MANAGER)) fail(RespCode.REQ_ERR_NO_PERMISSION)
    }

    fun toRoom(room: Room, code: Int, body: MessageLite, except: Long = 0) =
        room.online.filter { it != except }.forEach { server.push(it, code, body) }

    fun toUser(userId: Long, code: Int, body: MessageLite, kind: Kind = Kind.CHAT) = server.push(userId, code, body, kind)
}
