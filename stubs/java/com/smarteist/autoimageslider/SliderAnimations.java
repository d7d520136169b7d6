/*
 * Stand-in for the auto image slider library's page transforms (see SliderView).
 */
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
