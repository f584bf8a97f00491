/*
 * Exercises CreateDirectory.main against CSV files written into a JUnit temporary folder, with
 * user.dir pointed at that folder and System.out captured to read the messages. The first test
 * checks the folder tree and the "already exists" report on a second run. The second test checks
 * that a category without its own CSV stops the run part way. tearDown restores both globals after
 * each test.
 */
package createdirectory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CreateDirectoryTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final String userDir = System.getProperty("user.dir");
    private final PrintStream out = System.out;

    @After
    public void tearDown() {
        // Tests change this JVM-wide property and System.out, so both must be put back or later
        // tests would run in the deleted temporary folder.
        System.setProperty("user.dir", userDir);
        System.setOut(out);
    }

    private void write(String name, String text) throws IOException {
        Files.write(folder.getRoot().toPath().resolve(name), text.getBytes("UTF-8"));
    }

    private String run() {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setProperty("user.dir", folder.getRoot().getAbsolutePath());
        System.setOut(new PrintStream(buffer));
        CreateDirectory.main(new String[0]);
        // Restored here too, so output printed later in the test is not captured.
        System.setOut(out);
        return buffer.toString();
    }

    @Test
    public void buildsTheTreeAndReportsExistingFolders() throws IOException {
        // Only the text before a tab names a folder ("Tools", not "Hand tools"), and the blank
        // line yields no folder.
        write("InputCategories.csv", "Tools\tHand tools\n\nParts\n");
        write("Tools.csv", "Hammer\nSaw\n");
        write("Parts.csv", "Bolts\tM8\n\nNuts\n");
        String[] paths = {"Parts", "Parts/Bolts", "Parts/Nuts", "Tools", "Tools/Hammer", "Tools/Saw"};

        run();
        Path root = folder.getRoot().toPath();
        // skip(1) drops the root itself, which Files.walk yields first.
        assertEquals(Arrays.asList(paths), Files.walk(root).skip(1).filter(Files::isDirectory)
                .map(p -> root.relativize(p).toString()).sorted().collect(Collectors.toList()));

        // The second run finds all six folders and must create none.
        String again = run();
        for (String path : paths) {
            assertTrue(again.contains("directory: " + root.resolve(path) + " already exists."));
        }
        assertFalse(again.contains("creating directory"));
    }

    @Test
    public void missingCategoryFileEndsTheRun() throws IOException {
        // "Missing" has no CSV, so "Tools" is built but "Parts", listed after it, never is.
        write("InputCategories.csv", "Tools\nMissing\nParts\n");
        write("Tools.csv", "Hammer\n");
        write("Parts.csv", "Bolts\n");

        assertTrue(run().contains("Unable to create the directories!"));
        assertTrue(Files.isDirectory(folder.getRoot().toPath().resolve("Tools/Hammer")));
        assertFalse(Files.exists(folder.getRoot().toPath().resolve("Parts")));
    }
}
