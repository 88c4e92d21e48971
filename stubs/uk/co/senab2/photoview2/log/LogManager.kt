// Stand-in for ZoomPreviewPicture's bundled uk.co.senab2.photoview2.log.LogManager: the photo view's log switch.
package uk.co.senab2.photoview2.log

object LogManager {
    @Volatile
    private var loggable = false

    @JvmStatic
    fun setLoggable(loggable: Boolean) {
        this.loggable = loggable
    }
}
