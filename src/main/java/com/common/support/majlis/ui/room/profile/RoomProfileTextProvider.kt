/*
 * Holds a file-private text value recomputed through s.d on each access.
 */
package com.common.support.majlis.ui.room.profile

import ijiami_majlis.s.s.s

private val text
    get() = s.d(byteArrayOf(), "")
