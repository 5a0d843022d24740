/*
 * Stand-in for the office framework's settings file (com.tf.common.util.IniFile), which can't be
 * had. It reads and writes a plain .ini file: "[Section]" lines, "key=value" lines, and comment
 * lines starting with ';' or '#'. Sections and keys keep the order they were read or added in.
 */
package com.tf.common.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class IniFile
{
    private final String fileName;
    private final String title;
    /** section name -> (key -> value), in file order */
    private final Map sections = new LinkedHashMap();

    /**
     * @param fileName the path of the .ini file
     * @param title a name written as a comment on the file's first line
     */
    public IniFile(String fileName, String title)
    {
        this.fileName = fileName;
        this.title = title;
    }

    /**
     * Reads the file, replacing what this object holds. A file that does not exist yet gives an
     * empty set of sections.
     */
    public synchronized void load() throws IOException
    {
        sections.clear();
        File file = new File(fileName);
        if (!file.exists()) {
            return;
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
        try {
            Map current = null;
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.length() == 0 || line.startsWith(";") || line.startsWith("#")) {
                    continue;
                }
                if (line.startsWith("[") && line.endsWith("]")) {
                    current = section(line.substring(1, line.length() - 1).trim(), true);
                    continue;
                }
                int eq = line.indexOf('=');
                if (eq < 0 || current == null) {
                    continue;
                }
                current.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        } finally {
            in.close();
        }
    }

    /**
     * Writes what this object holds to the file, creating its folder if needed. A failure to
     * write is reported on standard error and otherwise ignored.
     */
    public synchronized void flush()
    {
        try {
            File file = new File(fileName);
            File dir = file.getAbsoluteFile().getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
            try {
                if (title != null) {
                    out.println("; " + title);
                }
                for (Iterator it = sections.entrySet().iterator(); it.hasNext();) {
                    Map.Entry s = (Map.Entry) it.next();
                    out.println("[" + s.getKey() + "]");
                    for (Iterator kv = ((Map) s.getValue()).entrySet().iterator(); kv.hasNext();) {
                        Map.Entry e = (Map.Entry) kv.next();
                        out.println(e.getKey() + "=" + e.getValue());
                    }
                    out.println();
                }
            } finally {
                out.close();
            }
        } catch (IOException e) {
            System.err.println("IniFile: cannot write " + fileName + ": " + e);
        }
    }

    private Map section(String name, boolean create)
    {
        Map s = (Map) sections.get(name);
        if (s == null && create) {
            s = new LinkedHashMap();
            sections.put(name, s);
        }
        return s;
    }

    private synchronized String value(String section, String key)
    {
        Map s = section(section, false);
        return s == null ? null : (String) s.get(key);
    }

    /** @return the value, or def if the key is not there */
    public String getString(String section, String key, String def)
    {
        String v = value(section, key);
        return v == null ? def : v;
    }

    /** @return the value, or an empty string if the key is not there */
    public String readString(String section, String key)
    {
        return getString(section, key, "");
    }

    /** @return the value as a number, or def if the key is not there or not a number */
    public int getInt(String section, String key, int def)
    {
        String v = value(section, key);
        if (v == null) {
            return def;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** @return the value as a number, or -1 if the key is not there or not a number */
    public int readInt(String section, String key)
    {
        return getInt(section, key, -1);
    }

    /** @return the value as a boolean ("true"/"1" or "false"/"0"), or def if not there */
    public Boolean getBoolean(String section, String key, boolean def)
    {
        String v = value(section, key);
        if (v == null) {
            return Boolean.valueOf(def);
        }
        v = v.trim();
        if (v.equalsIgnoreCase("true") || v.equals("1")) {
            return Boolean.TRUE;
        }
        if (v.equalsIgnoreCase("false") || v.equals("0")) {
            return Boolean.FALSE;
        }
        return Boolean.valueOf(def);
    }

    public synchronized void setString(String section, String key, String value)
    {
        if (value == null) {
            remove(section, key);
            return;
        }
        section(section, true).put(key, value);
    }

    public void setInt(String section, String key, int value)
    {
        setString(section, key, String.valueOf(value));
    }

    public void setBoolean(String section, String key, boolean value)
    {
        setString(section, key, String.valueOf(value));
    }

    /** Removes the key from the section. */
    public synchronized void remove(String section, String key)
    {
        Map s = section(section, false);
        if (s != null) {
            s.remove(key);
        }
    }
}
