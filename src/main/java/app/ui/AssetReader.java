/*
 * Reads a text file from the app's assets into a single string.
 */
package app.ui;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetReader {

    /**
     * Lines are joined without their line breaks, so a file holding "a", newline, "b" comes back
     * as "ab". A missing or unreadable file prints the stack trace and returns whatever was read
     * before the failure.
     */
    public String readAsset(Context context, String filename) {
        AssetManager assetManager;
        StringBuilder stringBuilder = new StringBuilder();
        assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(filename)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

}
