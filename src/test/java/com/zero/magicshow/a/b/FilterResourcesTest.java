/*
 * Checks the resource lookups FilterResources gives each FilterType. Eight types map to the colour
 * resources listed, every type's name string equals its enum name, and icons are distinct and
 * never R.drawable.G.
 */
package com.zero.magicshow.a.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import com.zero.magicshow.R;
import com.zero.magicshow.b.b.c.FilterType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class FilterResourcesTest {

    @Test
    public void eachFilterGetsItsGroupColourAndItsOwnNameAndIcon() {
        assertEquals(R.color.g, FilterResources.getColorRes(FilterType.SUNSET));
        assertEquals(R.color.f, FilterResources.getColorRes(FilterType.NOSTALGIA));
        assertEquals(R.color.k, FilterResources.getColorRes(FilterType.HEALTHY));
        assertEquals(R.color.c, FilterResources.getColorRes(FilterType.CRAYON));
        assertEquals(R.color.i, FilterResources.getColorRes(FilterType.SAKURA));
        assertEquals(R.color.j, FilterResources.getColorRes(FilterType.WHITECAT));
        assertEquals(R.color.h, FilterResources.getColorRes(FilterType.XPROII));
        assertEquals(R.color.e, FilterResources.getColorRes(FilterType.EVERGREEN));

        // Name strings are resolved through the Robolectric application, so this compares text,
        // not resource ids.
        Context context = RuntimeEnvironment.getApplication();
        Set<Integer> icons = new HashSet<>();
        for (FilterType type : FilterType.values()) {
            assertEquals(type.name(), context.getString(FilterResources.getNameRes(type)));
            // The enum name doubles as the failure message, naming the type whose icon is
            // R.drawable.G.
            assertNotEquals(type.name(), R.drawable.G, FilterResources.getIconRes(type));
            icons.add(FilterResources.getIconRes(type));
        }
        // A shared icon would collapse in the set, leaving it smaller than the number of types.
        assertEquals(FilterType.values().length, icons.size());
    }
}
