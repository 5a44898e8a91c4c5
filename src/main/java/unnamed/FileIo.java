package unnamed;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/**
 * Kotlin's file functions (FilesKt), under the name the project's compiled code uses; text is UTF-8.
 */
public final class FileIo {
    private FileIo() {
    }

    public static String readText(File file) {
        return FilesKt.readText(file, Charsets.UTF_8);
    }

    public static String read(File file) {
        return FilesKt.readText(file, Charsets.UTF_8);
    }

    public static boolean deleteRecursively(File file) {
        return FilesKt.deleteRecursively(file);
    }
}
