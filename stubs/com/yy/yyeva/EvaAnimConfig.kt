// Stand-in for YYEVA's com.yy.yyeva.EvaAnimConfig (not served): the effect video's size, frame rate, frame count and the dynamic elements (text or image, by tag) named in its embedded config.
package com.yy.yyeva

class EvaAnimConfig(val width: Int, val height: Int, val fps: Int, val totalFrames: Int, val effects: List<Effect>) {
    class Effect(val id: Int, val tag: String, val type: String)
}
