/*
 * Puts a full-screen Eva player over the room layout and passes gift animations to it. init
 * creates the view on the application context, prepares the player and attaches it to the binding
 * root. play then queues a URL with its text replacements, and reset detaches the view again.
 */
package com.common.support.majlis.ui.room.gift

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.support.majlis.ui.databinding.MajlisActivityRoomBinding
import com.common.support.utils.widget.removeSelfFromParent

/**
 * Eva view播放实现
 */
internal class EvaViewHandler(
    private val activity: AppCompatActivity,
    private val binding: MajlisActivityRoomBinding
) {

    private val logTag = ""

    private lateinit var evaView: MajlisEvaView

    fun init() {
        evaView = MajlisEvaView(activity.applicationContext)
        // Here the player is prepared before the view joins the layout.
        evaView.initVideoPlayer()
        binding.root.addView(evaView, ConstraintLayout.LayoutParams(0, 0).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        })
        openSound()
    }

    /**
     * videoUrl: eva 内容url, params: eva资源包内多条文本替换
     */
    fun play(videoUrl: String, params: List<Pair<String,String>>, loopCount: Int = 0) {
        // The arguments go straight to the view's queue; loopCount is 0 when the caller leaves it
        // out.
        evaView.addItem(videoUrl, params, loopCount)
    }

    fun reset(){
        // Calling reset before init is a no-op; after a reset, init must build and attach a new
        // view before play is used.
        if (::evaView.isInitialized) {
            evaView.reset()
            evaView.removeSelfFromParent()
        }
    }

    fun closeSound() {
    }

    fun openSound() {
    }
}
