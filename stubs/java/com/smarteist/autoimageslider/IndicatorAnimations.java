/*
 * Stand-in for the auto image slider library's indicator animations (see SliderView).
 */
package com.smarteist.autoimageslider;

public enum IndicatorAnimations {
    WORM
}
