package com.common.support.effect.feature

/** Direction a text gradient runs: top to bottom, or start to end. */
enum class EffectGradientOrientationMode {
    VERTICAL,
    HORIZONTAL
}
