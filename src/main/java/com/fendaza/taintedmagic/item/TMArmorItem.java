/*
 * One armor class covers several pieces, and the stored name decides every difference: rarity and
 * the goggles component at construction, vis discount, warp, self-repair, texture and the
 * fortress, shadow and boots queries. The name checks mix contains, startsWith and equals, so
 * which pieces share a behavior depends on the form of each check. A name that matches no branch
 * falls to that method's last default.
 */
package com.fendaza.taintedmagic.item;

import com.leclowndu93150.thaumaturge.api.items.IVisDiscountGear;
import com.leclowndu93150.thaumaturge.api.items.IWarpingGear;
import com.leclowndu93150.thaumaturge.registry.TTDataComponents;
import com.fendaza.taintedmagic.TaintedMagic;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Unit;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public final class TMArmorItem extends ArmorItem implements IVisDiscountGear, IWarpingGear {
    private final String name;

    public TMArmorItem(
            Holder<ArmorMaterial> material, ArmorItem.Type type, Properties properties, String name) {
        // The properties are adjusted in a static helper because they must be changed before the
        // super constructor receives them.
        super(material, type, goggles(properties, name));
        this.name = name;
    }

    /**
     * Mutates and returns the same builder: any name containing goggles becomes rare and carries
     * the goggles-upgrade component by default, and voidwalker_boots becomes epic.
     */
    private static Properties goggles(Properties properties, String name) {
        if (name.contains("goggles")) {
            properties
                    .rarity(Rarity.RARE)
                    .component(TTDataComponents.GOGGLES_UPGRADE.get(), Unit.INSTANCE);
        }
        if (name.equals("voidwalker_boots")) {
            properties.rarity(Rarity.EPIC);
        }
        return properties;
    }

    @Override
    public int getVisDiscount(ItemStack stack) {
        // Only voidmetal_goggles gets 12; every other piece, including the boots and the fortress
        // parts, gives 5.
        return name.equals("voidmetal_goggles") ? 12 : 5;
    }

    @Override
    public int warp(ItemStack stack, LivingEntity wearer) {
        // The order decides: warped_goggles gives 1, any void_fortress piece gives 3, and
        // everything else, shadow_fortress and voidwalker_boots included, gives 5.
        return name.equals("warped_goggles") ? 1 : name.startsWith("void_fortress") ? 3 : 5;
    }

    public boolean isFortress() {
        return name.contains("fortress");
    }

    public boolean isShadow() {
        return name.startsWith("shadow");
    }

    public boolean isBoots() {
        return name.equals("voidwalker_boots");
    }

    @Override
    public void inventoryTick(
            ItemStack stack,
            Level level,
            Entity entity,
            int slot,
            boolean selected) {
        // Names starting with void, meaning the void fortress pieces, voidwalker_boots and
        // voidmetal_goggles, mend one point on the server each time the carrier's tick count is a
        // multiple of 20; a stack at damage 10 is whole after ten such ticks.
        if (name.startsWith("void")
                && !level.isClientSide
                && entity.tickCount % 20 == 0
                && stack.isDamaged()) {
            stack.setDamageValue(stack.getDamageValue() - 1);
        }
    }

    @Override
    public ResourceLocation getArmorTexture(
            ItemStack stack,
            Entity entity,
            EquipmentSlot slot,
            ArmorMaterial.Layer layer,
            boolean innerModel) {
        // Any name that fails the first four checks, voidmetal_goggles among them, uses the
        // voidmetal goggles texture.
        String texture = name.startsWith("shadow_fortress")
                ? "model_shadow_fortress_armor"
                : name.startsWith("void_fortress")
                        ? "model_void_fortress_armor"
                        : name.equals("voidwalker_boots")
                                ? "model_voidwalker_boots"
                                : name.equals("warped_goggles")
                                        ? "model_warped_goggles"
                                        : "model_voidmetal_goggles";
        return TaintedMagic.id("textures/models/" + texture + ".png");
    }

    @Override
    public void appendHoverText(
            ItemStack stack,
            TooltipContext context,
            List<Component> lines,
            TooltipFlag flag) {
        if (stack.has(TTDataComponents.GOGGLES_UPGRADE)) {
            lines.add(Component.translatable("item.thaumaturge.goggles_revealing")
                    .withStyle(ChatFormatting.DARK_PURPLE));
        }
        if (stack.has(TTDataComponents.FORTRESS_MASK)) {
            lines.add(Component.translatable(
                            "item.thaumaturge.fortress_helm.mask." + stack.get(TTDataComponents.FORTRESS_MASK))
                    .withStyle(ChatFormatting.GOLD));
        }
    }
}
