/*
 * Pins PreferenceUtils' typed get: the default's type decides which stored type is read. A value
 * comes back only when put stored that same type; otherwise, or when the key is absent, the
 * default does. After put with null, get returns the default.
 */
package com.norvinex.tc5.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferenceUtilsTest {

    @Test
    public void readsTheStoredValueOfTheDefaultsTypeElseTheDefault() {
        PreferenceUtils.put("s", "4");
        PreferenceUtils.put("l", 10001L);
        PreferenceUtils.put("b", true);
        PreferenceUtils.put("i", 7);
        assertEquals("4", PreferenceUtils.get("s", ""));
        assertEquals(10001L, PreferenceUtils.get("l", -1L));
        assertEquals(true, PreferenceUtils.get("b", false));
        assertEquals(7, PreferenceUtils.get("i", -1));
        // absent, or stored as another type: the default
        assertEquals("x", PreferenceUtils.get("absent", "x"));
        // The string "4" with a Long default is not parsed, and the Integer 7 with a Long default
        // is not widened; both give -1L.
        assertEquals(-1L, PreferenceUtils.get("s", -1L));
        assertEquals(-1L, PreferenceUtils.get("i", -1L));
        assertEquals("", PreferenceUtils.get("l", ""));
        PreferenceUtils.put("s", null);
        assertEquals("gone", PreferenceUtils.get("s", "gone"));
    }
}
