/*
 * Checks that the constants in ResourceIds carry the same numbers as the generated R.id fields, so
 * code that reads either one finds the same views.
 */
package fr.ralvonix.qoach;

import static org.junit.Assert.assertEquals;

import app.ResourceIds;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
    @Test
    public void pinnedIdsKeepTheCodesNumbers() {
        assertEquals(ResourceIds.ALT, R.id.ALT);
        assertEquals(ResourceIds.homeToolbar, R.id.homeToolbar);
        assertEquals(ResourceIds.rowTitle, R.id.rowTitle);
        // This also checks the reverse direction: the homeToolbar number resolves back to the
        // resource entry named "homeToolbar".
        assertEquals("homeToolbar", RuntimeEnvironment.getApplication().getResources().getResourceEntryName(ResourceIds.homeToolbar));
    }
}
