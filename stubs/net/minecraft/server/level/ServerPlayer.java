// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.*;
import java.util.function.*;
import net.minecraft.client.*;
import net.minecraft.network.*;
import net.minecraft.server.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.*;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public final GameMode gameMode = new GameMode();
    private int containerCounter;
    public ServerPlayer(ServerLevel level, String name) { super(level, name); server = level.getServer(); }
    public ServerLevel serverLevel() { return (ServerLevel) level; }
    /**
     * Always returns true, even when the mode is unchanged, where Minecraft returns false.
     */
    public boolean setGameMode(GameType type) {
        gameType = type;
        type.updatePlayerAbilities(getAbilities());
        return true;
    }
    public OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraData) {
        // The id grows without wrapping, where Minecraft cycles container ids from 1 to 100 and
        // closes any open menu first.
        int id = ++containerCounter;
        containerMenu = provider.createMenu(id, getInventory(), this);
        var buf = new RegistryFriendlyByteBuf(registryAccess());
        extraData.accept(buf);
        Minecraft.getInstance().openScreen(containerMenu.getType(), id, provider.getDisplayName(), buf);
        return OptionalInt.of(id);
    }
    public void teleportTo(ServerLevel target, double x, double y, double z, float yRot, float xRot) {
        if (target != level) { serverLevel().removeEntity(this); level = target; target.addFreshEntity(this); }
        setPos(x, y, z);
        setYRot(yRot);
        setXRot(xRot);
    }
    public void disconnect() {
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(this));
        serverLevel().removeEntity(this);
    }

    public class GameMode {
        public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
            if (player.isSpectator() || player.getCooldowns().isOnCooldown(stack.getItem())) return InteractionResult.PASS;
            var result = stack.use(level, player, hand);
            if (result.getObject() != stack) player.setItemInHand(hand, result.getObject());
            return result.getResult();
        }
        public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
            if (player.isSpectator()) return InteractionResult.PASS;
            var context = new UseOnContext(player, hand, hit);
            InteractionResult first = stack.onItemUseFirst(context);
            if (first != InteractionResult.PASS || stack.isEmpty() || player.getCooldowns().isOnCooldown(stack.getItem())) return first;
            return stack.useOn(context);
        }
        /**
         * Skips game mode checks, events and drops, where Minecraft's block breaking fires a break
         * event and drops loot.
         */
        public boolean destroyBlock(BlockPos pos) {
            var state = level.getBlockState(pos);
            if (state.isAir() || !getAbilities().mayBuild) return false;
            getMainHandItem().mineBlock(level, state, pos, ServerPlayer.this);
            return level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
        }
    }
}
