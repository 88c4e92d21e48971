// Stand-in for YYEVA's com.yy.yyeva.mix.EvaSrc (not served): how an inserted image fits its area.
package com.yy.yyeva.mix

class EvaSrc {
    enum class FitType { FIT_XY, CENTER_FIT, CENTER_FULL }
}
