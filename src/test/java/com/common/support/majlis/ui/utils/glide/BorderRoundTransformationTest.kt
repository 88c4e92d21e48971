/*
 * Checks that one BorderRoundTransformation instance, set to a 10 px radius on all corners, gives
 * identical pixels when it is applied to two fresh images, so reusing it across loads does not
 * change its output.
 */
package com.common.support.majlis.ui.utils.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The rounded-corner transformation for Glide loads; no screen applies it yet, so it is run here alone. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BorderRoundTransformationTest {

    @Test
    fun aSecondImageGetsTheSameCornersAsTheFirst() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val corners = BorderRoundTransformation(context, 10f, BorderRoundTransformation.CORNER_ALL)
        fun round(): Bitmap {
            val image = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            // Each call starts from a new 200 x 200 solid red bitmap wrapped in a Glide
            // BitmapResource, asks for a 100 x 100 result and unwraps it with get(); sameAs then
            // compares size, config and every pixel.
            return corners.transform(context, BitmapResource.obtain(image, Glide.get(context).bitmapPool)!!, 100, 100).get()
        }
        val first = round()
        assertTrue(first.sameAs(round()))
    }
}
