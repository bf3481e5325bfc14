// Stand-in for the youth banner 1.x Transformer: only the page animation this app names.
package com.youth.banner;

public enum Transformer {
    /** Pages slide with no extra animation. */
    Default
}
