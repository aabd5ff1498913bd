/*
 * Checks the generated constants: a non-debug release build of this package, and resource ids that
 * are unique with one type byte per resource class.
 */
package alrerio.shop;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class ConstantsTest {
    @Test
    public void buildConfigNamesThisReleaseBuild() {
        assertEquals(BuildConfig.class.getPackage().getName(), BuildConfig.APPLICATION_ID);
        assertEquals(R.class.getPackage().getName(), BuildConfig.APPLICATION_ID);
        assertEquals("release", BuildConfig.BUILD_TYPE);
        assertFalse(BuildConfig.DEBUG);
    }

    @Test
    public void resourceIdsAreUniqueAndTypedByClass() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> typeBytes = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Field[] fields = type.getDeclaredFields();
            // The first field's bits 16 to 23 fix the type byte every field of the class must
            // share; an empty class throws here.
            int typeByte = (fields[0].getInt(null) >> 16) & 0xff;
            assertTrue("type byte shared by " + type, typeBytes.add(typeByte));
            for (Field field : fields) {
                int id = field.getInt(null);
                assertTrue("duplicate id " + field, ids.add(id));
                assertEquals(field.toString(), 0x7f, id >>> 24);
                assertEquals(field.toString(), typeByte, (id >> 16) & 0xff);
            }
        }
        // Fixes the total resource count, so adding or removing a resource fails this test until
        // the number is changed.
        assertEquals(15, ids.size());
    }
}
