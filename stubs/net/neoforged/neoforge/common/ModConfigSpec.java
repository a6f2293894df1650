// Stand-in for NeoForge's ModConfigSpec.
package net.neoforged.neoforge.common;

public class ModConfigSpec {
    public static class Builder {
        public Builder comment(String comment) { return this; }
        public IntValue defineInRange(String path, int value, int min, int max) { return new IntValue(value, min, max); }
        public BooleanValue define(String path, boolean value) { return new BooleanValue(value); }
        public ModConfigSpec build() { return new ModConfigSpec(); }
    }
    public static class ConfigValue<T> {
        private final T defaultValue;
        private T value;
        ConfigValue(T defaultValue) { this.defaultValue = value = defaultValue; }
        /**
         * Works before any config loads, unlike the real value, which throws until its config file
         * is loaded.
         */
        public T get() { return value; }
        public T getDefault() { return defaultValue; }
        public void set(T value) { this.value = value; }
    }
    public static class IntValue extends ConfigValue<Integer> {
        private final int min, max;
        IntValue(int value, int min, int max) { super(value); this.min = min; this.max = max; }
        public void set(Integer value) { super.set(value < min || value > max ? getDefault() : value); }
    }
    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean value) { super(value); }
    }
}
