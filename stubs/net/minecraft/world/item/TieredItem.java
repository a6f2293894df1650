// Stand-in for Minecraft's TieredItem.
package net.minecraft.world.item;

public class TieredItem extends Item {
    private final Tier tier;
    public TieredItem(Tier tier, Properties properties) {
        super(properties.durability(tier.getUses()));
        this.tier = tier;
    }
    public Tier getTier() { return tier; }
    public boolean isValidRepairItem(ItemStack stack, ItemStack repair) { return tier.getRepairIngredient().test(repair); }
}
