package unnamed

import com.common.support.majlis.core.data.request.BackpackMagicCardItemModel
import com.common.support.majlis.core.data.request.MagicCardModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.MagicSendType

/**
 * Magic cards (head-wear cards) given to users in the room, bought or from the backpack.
 */
interface MagicCardEngine : BaseEngine {

    /** The cards that can be bought and given (empty until [requestAllMagicCards] answered). */
    val magicCards: List<MagicCardModel>

    suspend fun requestAllMagicCards(): Response<List<MagicCardModel>>

    suspend fun requestBackpackMagicCardList(): Response<List<BackpackMagicCardItemModel>>

    suspend fun requestBackpackRedPoint(): Response<Boolean>

    fun getLastSelectedMagicCardId(): Int

    fun setLastSelectedMagicCardId(id: Int)

    suspend fun sendMagicCard(id: Int, userId: Long, sendType: MagicSendType): Response<Unit>

    suspend fun sendMagicCardToAllOnMic(id: Int, sendType: MagicSendType): Response<Unit>
}
