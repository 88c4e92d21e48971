package com.common.support.majlis.ui.utils

import com.dallenix.glide.SVGAResource

/** What an SVGA load (GlideRequests.asSVGAResource) delivers. */
typealias SVGADrawableResource = SVGAResource
