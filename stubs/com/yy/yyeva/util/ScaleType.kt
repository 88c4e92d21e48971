// Stand-in for YYEVA's com.yy.yyeva.util.ScaleType (not served).
package com.yy.yyeva.util

enum class ScaleType { FIT_XY, FIT_CENTER, CENTER_CROP }
