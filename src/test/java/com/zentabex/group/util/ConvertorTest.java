package com.zentabex.group.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Distances as the mart list shows them: metres up to a kilometre, then kilometres. */
public class ConvertorTest {

    @Test
    public void distancesKeepTheirSize() {
        assertEquals("100 m", Convertor.getStrDistance(0.1));
        assertEquals("50 m", Convertor.getStrDistance(0.05));
        assertEquals("1000 m", Convertor.getStrDistance(1.0));
        assertEquals("12.5 km", Convertor.getStrDistance(12.5));
        assertEquals("1234.5 km", Convertor.getStrDistance(1234.5));
    }
}
