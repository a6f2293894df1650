// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();
    private <T> T get(String key, Class<T> type, T fallback) {
        Object value = values.get(key);
        return type.isInstance(value) ? type.cast(value) : fallback;
    }
    public boolean contains(String key) { return values.containsKey(key); }
    public void remove(String key) { values.remove(key); }
    public void putInt(String key, int value) { values.put(key, value); }
    /**
     * Only an Integer stored by putInt counts, where Minecraft's getInt also reads other numeric
     * tags.
     */
    public int getInt(String key) { return get(key, Integer.class, 0); }
    public void putFloat(String key, float value) { values.put(key, value); }
    public float getFloat(String key) { return get(key, Float.class, 0F); }
    public void putDouble(String key, double value) { values.put(key, value); }
    public double getDouble(String key) { return get(key, Double.class, 0D); }
    public void putBoolean(String key, boolean value) { values.put(key, value); }
    public boolean getBoolean(String key) { return get(key, Boolean.class, false); }
    public void putString(String key, String value) { values.put(key, value); }
    public String getString(String key) { return get(key, String.class, ""); }
    public void putUUID(String key, UUID value) { values.put(key, value); }
    public boolean hasUUID(String key) { return values.get(key) instanceof UUID; }
    public UUID getUUID(String key) { return get(key, UUID.class, null); }
}
