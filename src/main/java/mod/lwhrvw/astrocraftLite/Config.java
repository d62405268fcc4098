/*
 * Holds the user options, reads them from a JSON file with Gson and writes them back to the same
 * path. load returns a usable object in every case, falling back to defaults, and records the path
 * that save later writes to. getRenderSettings turns the stored values into StarRenderer.Settings.
 */
package mod.lwhrvw.astrocraftLite;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

public class Config {
    @Expose
    public boolean enableMod = true;

    @Expose
    public boolean enableColor = true;

    @Expose
    public int starBrightness = 50; // Scale from 0%-100% to be converted to 0-1 when applied

    private String savePath;

    private static final Gson gson = new GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .setPrettyPrinting()
            .create();

    public static Config load(String path) {
        Config config;
        try (Reader reader = new FileReader(path)) {
            config = gson.fromJson(reader, Config.class);
        } catch (FileNotFoundException e) {
            config = new Config();
        } catch (IOException | JsonParseException e) {
            Constants.LOG.error("Failed to load config. ", e);
            config = new Config();
        }
        // An empty config file parses to null
        if (config == null) {
            config = new Config();
        }
        config.setSavePath(path);
        return config;
    }

    /**
     * IO errors are logged and swallowed, so a failed write leaves the values in memory in use.
     */
    public void save() {
        try (Writer writer = new FileWriter(this.savePath)) {
            gson.toJson(this, writer);
        } catch (IOException e) {
            Constants.LOG.error("Failed to save config. ", e);
        }
    }

    public void setSavePath(String path) {
        this.savePath = path;
    }

    public StarRenderer.Settings getRenderSettings() {
        // Converts the 0-100 percent to a factor, e.g. 50 becomes 0.5.
        return new StarRenderer.Settings(this.enableMod, this.enableColor, this.starBrightness*0.01f);
    }
}
