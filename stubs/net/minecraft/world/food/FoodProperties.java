// Stand-in for Minecraft's FoodProperties.
package net.minecraft.world.food;

public record FoodProperties(int nutrition, float saturation, boolean canAlwaysEat) {
    public static class Builder {
        private int nutrition;
        private float saturation;
        private boolean canAlwaysEat;
        public Builder nutrition(int nutrition) { this.nutrition = nutrition; return this; }
        public Builder saturationModifier(float modifier) { saturation = nutrition * modifier * 2; return this; }
        public Builder alwaysEdible() { canAlwaysEat = true; return this; }
        public FoodProperties build() { return new FoodProperties(nutrition, saturation, canAlwaysEat); }
    }
}
