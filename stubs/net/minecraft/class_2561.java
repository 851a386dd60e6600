// Stand-in for Text: a literal, or a translation key with arguments, read from the lang files that the host loaded.
package net.minecraft;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class class_2561 {
    private static final Map<String, String> LANG = new HashMap<>();
    private final String text;
    private final boolean translatable;
    private final Object[] args;

    private class_2561(String text, boolean translatable, Object[] args) {
        this.text = text;
        this.translatable = translatable;
        this.args = args;
    }

    public static void addTranslations(Map<String, String> lang) {
        LANG.putAll(lang);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, true, new Object[0]);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(key, true, args);
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text, false, new Object[0]);
    }

    public String getString() {
        if (!translatable) return text;
        // String.format takes any format here; Minecraft's translations take only %s, %n$s and %%.
        return String.format(LANG.getOrDefault(text, text), Arrays.stream(args).map(arg -> arg instanceof class_2561 inner ? inner.getString() : arg).toArray());
    }

    @Override
    public String toString() {
        return getString();
    }
}
