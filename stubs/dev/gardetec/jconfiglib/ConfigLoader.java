// Replacement for jconfiglib's ConfigLoader: reads and writes the @ConfigField fields of a config class as "name = value" lines.
package dev.gardetec.jconfiglib;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

public class ConfigLoader<T> {
    private static final Logger LOGGER = Logger.getLogger("jconfiglib");

    private final Class<T> type;
    private final Path file;

    public ConfigLoader(Class<T> type, Path file) {
        this.type = type;
        this.file = file;
    }

    public T loadConfig() {
        try {
            T config = type.getDeclaredConstructor().newInstance();
            if (!Files.exists(file)) {
                saveConfig(config);
                LOGGER.info("No config file: wrote the defaults to " + file.toAbsolutePath());
                return config;
            }
            List<Field> fields = configFields();
            for (String line : Files.readAllLines(file)) {
                int eq = line.indexOf('=');
                if (line.isBlank() || line.startsWith("#") || eq < 0) {
                    continue;
                }
                String name = line.substring(0, eq).trim();
                String value = line.substring(eq + 1).trim();
                for (Field field : fields) {
                    if (field.getName().equals(name)) {
                        try {
                            field.set(config, parse(field, value));
                        } catch (IllegalArgumentException e) {
                            LOGGER.warning("Bad value for " + name + ": " + value + ", keeping " + field.get(config));
                        }
                    }
                }
            }
            return config;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void saveConfig(T config) {
        List<String> lines = new ArrayList<>();
        try {
            for (Field field : configFields()) {
                lines.add("# " + field.getAnnotation(ConfigField.class).comment());
                lines.add(field.getName() + " = " + format(field.get(config)));
            }
            Files.createDirectories(file.toAbsolutePath().getParent());
            Files.write(file, lines);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private List<Field> configFields() {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if (field.isAnnotationPresent(ConfigField.class)) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static Object parse(Field field, String value) {
        Class<?> fieldType = field.getType();
        if (fieldType == boolean.class) {
            if (!value.equals("true") && !value.equals("false")) {
                throw new IllegalArgumentException(value);
            }
            return Boolean.parseBoolean(value);
        } else if (fieldType == int.class) {
            return Integer.parseInt(value);
        } else if (fieldType == double.class) {
            return Double.parseDouble(value);
        } else if (fieldType == float.class) {
            return Float.parseFloat(value);
        } else if (fieldType == String.class) {
            return value;
        }
        String[] items = Arrays.stream(value.split(",")).map(String::trim).filter(item -> !item.isEmpty()).toArray(String[]::new);
        return fieldType == String[].class ? items : new ArrayList<>(List.of(items));
    }

    private static String format(Object value) {
        if (value instanceof String[] items) {
            return String.join(", ", items);
        } else if (value instanceof List<?> items) {
            return String.join(", ", items.stream().map(String::valueOf).toList());
        }
        return String.valueOf(value);
    }
}
