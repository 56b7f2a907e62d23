package io.paperdb;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for io.paperdb's Book (not served by any registry): each key is a file in the book's
 * dir holding the value's class name and, on the next line, the value as Gson JSON, so read gives
 * back an object of the class that was written.
 */
public class Book {

    private final File dir;

    Book(File dir) {
        this.dir = dir;
    }

    public <T> Book write(String key, T value) {
        dir.mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file(key)), StandardCharsets.UTF_8)) {
            writer.write(value.getClass().getName() + "\n" + new Gson().toJson(value));
        } catch (IOException e) {
            throw new RuntimeException("Can't write " + key, e);
        }
        return this;
    }

    /**
     * @return the value last written under key, or null when there is none
     */
    @SuppressWarnings("unchecked")
    public <T> T read(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            Class<?> type = Class.forName(reader.readLine());
            return (T) new Gson().fromJson(reader.readLine(), type);
        } catch (IOException | ClassNotFoundException e) {
            throw new RuntimeException("Can't read " + key, e);
        }
    }

    public void delete(String key) {
        file(key).delete();
    }

    private File file(String key) {
        return new File(dir, key + ".pt");
    }
}
