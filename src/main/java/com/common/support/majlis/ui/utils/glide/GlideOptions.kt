package com.common.support.majlis.ui.utils.glide

import com.bumptech.glide.request.RequestOptions

/** The options type of the generated Glide API (GlideRequests wraps plain RequestOptions in it). */
class GlideOptions : RequestOptions()
