/*
 * Checks SdkParseUtils.str2Map, which splits its input on '#' into segments and each segment on
 * ',' into a key and a value, against repeated, bare, longer and empty input.
 */
package com.selterix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkParseUtilsTest {
    @Test
    public void parsesPairsBareKeysAndSkipsEmptySegments() {
        // Traced: "a,1" is stored, the empty segment is skipped, "b" maps to "", "c,3,4" keeps
        // only "3", and the later "a,2" overwrites "a", leaving three keys.
        Map<String, String> map = SdkParseUtils.str2Map("a,1##b#c,3,4#a,2");
        assertEquals(3, map.size());
        assertEquals("2", map.get("a"));
        assertEquals("", map.get("b"));
        assertEquals("3", map.get("c"));
    }

    @Test
    public void nullOrEmptyGivesEmptyMap() {
        assertTrue(SdkParseUtils.str2Map(null).isEmpty());
        assertTrue(SdkParseUtils.str2Map("").isEmpty());
    }
}
