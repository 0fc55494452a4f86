/*
 * Reads and writes whole text files by path. An instance opens its file with a(), returns one line
 * per b() call and closes with c(). readFile drives that sequence and joins the lines with "\n".
 * writeFile replaces a file's content in a single write.
 */
package com.selrador.tltv.util.system;

import com.ali.fixHelper;
import com.selrador.tltv.util.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

public class TextFile{
    private String path;
    private FileReader reader;
    private BufferedReader bufferedReader;

    static {
        fixHelper.fixfunc(new int[]{2047, 2048, 2049});
    }

    public TextFile(String path){
        this.path = path;
    }

    /**
     * Returns false when the file cannot be opened, leaving the reader null, so b() and c() must
     * not follow.
     */
    public boolean a() {
        try {
            reader = new FileReader(path);
            bufferedReader = new BufferedReader(reader);
            return true;
        } catch (FileNotFoundException e) {
            return false;
        }
    }

    public String b() {
        try {
            // Returns null at end of file and also on a read error, so callers cannot tell the two
            // apart.
            return bufferedReader.readLine();
        } catch (IOException e) {
            return null;
        }
    }

    public void c() {
        try {
            bufferedReader.close();
        } catch (IOException e) {
            Logger.error(e.getMessage());
        }
    }

    public static String readFile(String path){
        // Stays empty when the file is missing or empty. A trailing newline adds no extra line:
        // for "a\n", readLine gives "a" and then null, so the result is "a".
        String content = "";
        int lines = 0;
        try {
            TextFile tf = new TextFile(path);
            if (tf.a()) {
                while (true) {
                    String line = tf.b();
                    if (line == null) {
                        break;
                    }
                    // Every line after the first, even after empty ones, is preceded by "\n".
                    if (lines++ > 0) {
                        content += "\n";
                    }
                    content += line;
                }
                tf.c();
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        return content;
    }
    
    public static boolean writeFile(String path, String content){
    	boolean res = false;
    	File file = new File(path);
		try (FileOutputStream out = new FileOutputStream(file)) {
			// getBytes uses the platform's default charset, and FileOutputStream has already
			// truncated the file before this write.
			out.write(content.getBytes());
			out.close();
			res = true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}    	
    	return res;    
    }
}
