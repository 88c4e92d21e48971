// Stand-in for androidx.core.text.toSpannedString (in no core-ktx version): an immutable copy of the text with its spans.
@file:JvmName("ToSpannedStringStandIn")

package androidx.core.text

import android.text.SpannedString

fun CharSequence.toSpannedString(): SpannedString = SpannedString(this)
