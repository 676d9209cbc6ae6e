/*
 * Round-trips a list through SerializableUtils and DeserializeUtils under a session name and
 * checks how an unknown name fails.
 */
package com.velrelia.base.utils.serializable;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class SerializableUtilsTest {

    @Test
    void givesTheObjectBack() throws Exception {
        // on Linux "D:/" is the folder D: under the working directory (target/test-run)
        Files.createDirectories(Paths.get("D:"));
        ArrayList<String> list = new ArrayList<String>(Arrays.asList("a", "b"));
        SerializableUtils.serializeObejct(list, "session1");
        // The list written under session1 must come back equal, element for element.
        assertEquals(list, DeserializeUtils.deserializePerson(ArrayList.class, "session1"));
        // Nothing was written under this name, so reading throws FileNotFoundException instead of
        // returning null.
        assertThrows(FileNotFoundException.class, () -> DeserializeUtils.deserializePerson(ArrayList.class, "unknown"));
    }
}
