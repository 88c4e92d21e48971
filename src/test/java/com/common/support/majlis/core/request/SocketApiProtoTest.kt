/*
 * Two tests parse protos straight into models (ReqRoomUsersResultModel, LeaveMemberModel). Two
 * others send SocketApi calls through LBProtoConverterFactory as Retrofit would. Call reads a
 * method's body type and response type by reflection. toBytes turns a request into the body's
 * bytes through the request converter, and fromBytes decodes packed answer bytes into an
 * LBProtoResponse through the response converter.
 */
package com.common.support.majlis.core.request

import com.common.support.longlinkbasedhttppbconverter.LBProtoConverterFactory
import com.common.support.longlinkbasedhttppbconverter.LBProtoResponse
import com.common.support.majlis.core.data.notification.LeaveMemberModel
import com.common.support.majlis.core.data.request.ReqRoomUsersResultModel
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkUserProto
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import okhttp3.RequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit

/** SocketApi's messages as the generated protos carry them, and through the converters every call passes. */
class SocketApiProtoTest {

    /**
     * Only the converters are taken from this Retrofit; the base URL is never called.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl("http://longlink/")
        .addConverterFactory(LBProtoConverterFactory.create())
        .build()

    /** The request body and the response types of a SocketApi call, as Retrofit reads them from the method. */
    private class Call(name: String) {
        // The method is matched by name only.
        val method = SocketApi::class.java.methods.first { it.name == name }
        // The first parameter of a SocketApi method is the request body.
        val bodyType: Type = method.genericParameterTypes[0]
        // a suspend fun's answer is the lower bound of its Continuation's argument
        val responseType: Type =
            ((method.genericParameterTypes.last() as ParameterizedType).actualTypeArguments[0] as WildcardType).lowerBounds[0]
    }

    private fun toBytes(call: Call, body: Any): ByteArray {
        // The converter is looked up with the first parameter's annotations and the method's own,
        // as Retrofit does for a @Body.
        val converter = retrofit.requestBodyConverter<Any>(call.bodyType, call.method.parameterAnnotations[0], call.method.annotations)
        val requestBody: RequestBody = converter.convert(body)!!
        // Writing the RequestBody into an okio Buffer gives exactly the bytes that would be sent.
        return Buffer().also { requestBody.writeTo(it) }.readByteArray()
    }

    /**
     * The converter is chosen by the method's own response type; the body has no content type.
     */
    private fun <T> fromBytes(call: Call, bytes: ByteArray): LBProtoResponse<T> =
        retrofit.responseBodyConverter<LBProtoResponse<T>>(call.responseType, call.method.annotations)
            .convert(bytes.toResponseBody(null))!!

    @Test
    fun onlineUsersPageRoundTripsThroughBytes() {
        // Ids, level and medal rank above the Int range (9_000_000_001, 5_000_000_000, and so on)
        // check that 64-bit fields survive intact.
        val request = LongLinkClientProto.LoadUserListReq.newBuilder().setRoomId(9_000_000_001L).setPage(2).setPageSize(20).build()
        val answer = LongLinkClientProto.LoadUserListRes.newBuilder()
            .addUsers(
                LongLinkUserProto.UserModel.newBuilder().setUserId(5_000_000_000L).setName("Ali").setHasMic(-1)
                    .setLevel(3_000_000_000L).setSilenced(true)
                    .setAvatarFrameInfo(LongLinkUserProto.AvatarFrameInfo.newBuilder().setId(8).setNormalUrl("f.png"))
                    .addUserWearMedal(LongLinkUserProto.UserWearMedal.newBuilder().setSeat(1).setIcon("m.png").setRank(4_000_000_000L))
            )
            .addUsers(LongLinkUserProto.UserModel.newBuilder().setUserId(6L).setName("Sara").setHasMic(3))
            .setOnline(42).setPageSize(20)
            .build()

        assertEquals(request, LongLinkClientProto.LoadUserListReq.parseFrom(request.toByteArray()))
        // The model is built from the parsed bytes, not from the builder's object.
        val page = ReqRoomUsersResultModel(LongLinkClientProto.LoadUserListRes.parseFrom(answer.toByteArray()))

        val (ali, sara) = page.memberList
        assertEquals(5_000_000_000L, ali.id)
        assertEquals(3_000_000_000L, ali.level)
        // A hasMic of -1 reads as off the seats, while Sara's 3 reads as on mic with micNum 3.
        assertFalse(ali.isOnMic)
        assertTrue(ali.isForbidden)
        // The frame's normalUrl becomes avatarFrameInfo.url.
        assertEquals("f.png", ali.avatarFrameInfo?.url)
        assertEquals(4_000_000_000L, ali.userMedal.single().rank)
        assertTrue(sara.isOnMic)
        assertEquals(3, sara.micNum)
        assertEquals(42, page.onlineCount)
        // With 2 users against a page size of 20, the page is marked as the last.
        assertTrue(page.noMoreData)
    }

    @Test
    fun usersWithoutAHeadWearCardWearNoMagicCard() {
        // Neither message sets a magic card, so both models must give null rather than an empty
        // card.
        val left = LongLinkClientProto.NotifyRoomMemberUnJoin.newBuilder()
            .setUser(LongLinkUserProto.UserTinyModel.newBuilder().setUserId(5L).setName("Ali")).build()
        val page = LongLinkClientProto.LoadUserListRes.newBuilder()
            .addUsers(LongLinkUserProto.UserModel.newBuilder().setUserId(6L).setName("Sara")).build()

        assertNull(LeaveMemberModel(LongLinkClientProto.NotifyRoomMemberUnJoin.parseFrom(left.toByteArray())).user.magicCardInfo)
        assertNull(ReqRoomUsersResultModel(LongLinkClientProto.LoadUserListRes.parseFrom(page.toByteArray())).memberList.single().getMagicCard())
    }

    @Test
    fun giftCallRoundTripsThroughTheConverterFactory() {
        val call = Call("sendGift")
        val request = LongLinkClientProto.SendDiamondGiftReq.newBuilder()
            .setRoomId(9_000_000_001L).setToId(5_000_000_000L).setGiftId(12L).setNumber(3).build()

        // the server's side: the request from the body bytes, the answer packed as the long link delivers it
        val received = LongLinkClientProto.SendDiamondGiftReq.parseFrom(toBytes(call, request))
        // The server's answer echoes toId, giftId and number, with a balance above the Int range.
        val answer = LongLinkClientProto.SendDiamondGiftRes.newBuilder()
            .setToId(received.toId).setGiftId(received.giftId).setNumber(received.number).setBalance(6_000_000_000L).build()
        // packResponseToBytes lays out code, message and body the way the long link delivers an
        // answer.
        val response = fromBytes<LongLinkClientProto.SendDiamondGiftRes>(
            call, LBProtoResponse.packResponseToBytes(NetRequestConstants.WEB_SOCKET_REQUEST_SUCCESS, "ok", answer.toByteArray())
        )

        assertEquals(request, received)
        assertEquals(NetRequestConstants.WEB_SOCKET_REQUEST_SUCCESS, response.code)
        assertEquals("ok", response.message)
        assertEquals(answer, response.data)
    }

    @Test
    fun refusedAndBrokenAnswersCarryTheirCodes() {
        val call = Call("lockMic")

        // A refused answer with an empty body keeps its code and message and still gives non-null
        // data.
        val refused = fromBytes<LongLinkClientProto.MicLockRes>(call, LBProtoResponse.packResponseToBytes(-5, "no right", ByteArray(0)))
        // Three bytes that are not a packed answer decode to CODE_PARSE_ERROR with a default
        // MicLockRes, and do not throw.
        val broken = fromBytes<LongLinkClientProto.MicLockRes>(call, byteArrayOf(0, 0, 3))

        assertEquals(-5, refused.code)
        assertEquals("no right", refused.message)
        assertNotNull(refused.data)
        assertEquals(LBProtoResponse.CODE_PARSE_ERROR, broken.code)
        assertEquals(LongLinkClientProto.MicLockRes.getDefaultInstance(), broken.data)
    }
}
