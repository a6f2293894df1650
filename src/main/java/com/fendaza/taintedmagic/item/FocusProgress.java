package com.fendaza.taintedmagic.item;

import com.leclowndu93150.thaumaturge.api.aspect.AspectList;
import com.leclowndu93150.thaumaturge.api.aspect.Aspects;
import com.leclowndu93150.thaumaturge.api.aspect.IAspect;
import com.leclowndu93150.thaumaturge.api.aspect.TTAspects;
import com.leclowndu93150.thaumaturge.api.spell.CastStyle;
import com.leclowndu93150.thaumaturge.api.spell.Spell;
import com.leclowndu93150.thaumaturge.api.spell.SpellNode;
import com.leclowndu93150.thaumaturge.api.spell.Spells;
import com.leclowndu93150.thaumaturge.api.spell.part.SpellPart;
import com.leclowndu93150.thaumaturge.content.research.ResearchManager;
import com.leclowndu93150.thaumaturge.content.wands.WandVisHelper;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.fendaza.taintedmagic.TaintedMagic;
import com.fendaza.taintedmagic.registry.TMComponents;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.ItemStack;

/**
 * The upgrade history of a {@link LegacyFocusItem}, stored as a {@link TMComponents#FOCUS_PROGRESS}
 * data component. The history is an append-only list with one upgrade per rank; the
 * {@linkplain #level(Upgrade) levels} of its upgrades become the settings of the focus's spell.
 */
public record FocusProgress(List<FocusProgress.Upgrade> steps) {

  /** The five ranks a focus can be upgraded to. */
  public static final int MAX_RANK = 5;

  public enum Upgrade implements StringRepresentable {
    FRUGAL, POTENCY, ENLARGE, ANTIBODY, CORROSIVE, SANITY, PERSISTENT, DIFFUSION;

    public static final Codec<Upgrade> CODEC = StringRepresentable.fromEnum(Upgrade::values);

    @Override
    public String getSerializedName() {
      return name().toLowerCase(Locale.ROOT);
    }

    /** Bundle key for the upgrade's name. */
    public String translation() {
      return "focus.upgrade." + getSerializedName() + ".name";
    }
  }

  public static final FocusProgress EMPTY = new FocusProgress(List.of());

  /**
   * The size check runs before the mapping, so an oversized stored list becomes a decode error
   * instead of a constructor exception.
   */
  public static final Codec<FocusProgress> CODEC = Upgrade.CODEC.listOf()
      .validate(list -> list.size() <= MAX_RANK ? DataResult.success(list)
          : DataResult.error(() -> "A focus has at most five upgrade ranks"))
      .xmap(FocusProgress::new, FocusProgress::steps);
  public static final StreamCodec<ByteBuf, FocusProgress> STREAM_CODEC = ByteBufCodecs.fromCodec(CODEC);

  public FocusProgress {
    // The copy keeps the record immutable. List.copyOf also rejects null entries.
    steps = List.copyOf(steps);
    if (steps.size() > MAX_RANK) throw new IllegalArgumentException("Too many focus ranks");
  }

  /** The current rank: the number of upgrades bought so far. */
  public int rank() {
    return steps.size();
  }

  /** How many times {@code upgrade} has been bought — doubles as its level setting in {@link #spell}. */
  public int level(Upgrade upgrade) {
    // For example, steps [POTENCY, FRUGAL, POTENCY] give level(POTENCY) = 2 and level(FRUGAL) = 1.
    return (int) steps.stream().filter(step -> step == upgrade).count();
  }

  public boolean has(Upgrade upgrade) {
    return steps.contains(upgrade);
  }

  public FocusProgress append(Upgrade upgrade) {
    List<Upgrade> next = new ArrayList<>(steps);
    next.add(upgrade);
    return new FocusProgress(next);
  }

  public static FocusProgress of(ItemStack focus) {
    return focus.getOrDefault(TMComponents.FOCUS_PROGRESS, EMPTY);
  }

  /**
   * Whether {@code upgrade} may be bought as the {@code rank}-th upgrade of a focus of {@code kind}.
   * FRUGAL fits every kind at any rank; LUMOS accepts nothing else.
   */
  public static boolean allowed(LegacyFocusItem.Kind kind, int rank, Upgrade upgrade) {
    // Ranks are 1-based, so the first upgrade is rank 1.
    if (rank < 1 || rank > MAX_RANK) return false;
    if (upgrade == Upgrade.FRUGAL) return true;
    if (kind == LegacyFocusItem.Kind.LUMOS) return false;
    // POTENCY fits every kind except LUMOS at any rank.
    if (upgrade == Upgrade.POTENCY) return true;
    // ENLARGE fits at any rank. The other kind-specific upgrades fit at exactly one rank. Kinds
    // not listed accept only FRUGAL and POTENCY.
    return switch (kind) {
      case DARK_MATTER -> upgrade == Upgrade.ENLARGE
          || (rank == 3 && (upgrade == Upgrade.CORROSIVE || upgrade == Upgrade.SANITY))
          || (rank == 5 && upgrade == Upgrade.DIFFUSION);
      case SHOCKWAVE -> upgrade == Upgrade.ENLARGE;
      case TAINT_SWARM -> rank == 3 && upgrade == Upgrade.ANTIBODY;
      case VIS_SHARD -> rank == 5 && upgrade == Upgrade.PERSISTENT;
      default -> false;
    };
  }

  /** Whether every recorded step was allowed at its rank for {@code kind}. */
  public boolean valid(LegacyFocusItem.Kind kind) {
    // Step i was bought at rank i + 1.
    for (int i = 0; i < steps.size(); i++) {
      if (!allowed(kind, i + 1, steps.get(i))) return false;
    }
    return true;
  }

  /** Experience levels a rank costs. */
  public static int xpCost(int rank) {
    // For example, rank 1 costs 8 levels and rank 5 costs 40.
    return rank * 8;
  }

  /** Only DIFFUSION needs research before it can be bought. */
  public static boolean researchAllows(ServerPlayer player, Upgrade upgrade) {
    return upgrade != Upgrade.DIFFUSION
        || ResearchManager.of(player).hasCompleted(TaintedMagic.id("diffusionupgrade"));
  }

  /**
   * The vis an upgrade to {@code rank} costs, split into primals via {@link WandVisHelper#primalSplit}.
   * Each rank doubles the amount per aspect.
   */
  public static Map<ResourceKey<IAspect>, Integer> upgradeCost(ServerPlayer player, int rank, Upgrade upgrade) {
    return upgradeCost(player.registryAccess(), rank, upgrade);
  }

  public static Map<ResourceKey<IAspect>, Integer> upgradeCost(RegistryAccess registries, int rank, Upgrade upgrade) {
    AspectList list = AspectList.EMPTY;
    for (ResourceKey<IAspect> key : switch (upgrade) {
      case FRUGAL -> List.of(TTAspects.DESIDERIUM);
      case POTENCY -> List.of(TTAspects.AVERSIO);
      case ENLARGE -> List.of(TTAspects.MOTUS);
      case ANTIBODY -> List.of(TTAspects.VITIUM, TTAspects.VICTUS);
      case CORROSIVE -> List.of(TTAspects.VITIUM, TTAspects.VITIUM);
      case SANITY -> List.of(TTAspects.COGNITIO, TTAspects.VICTUS);
      case PERSISTENT -> List.of(TTAspects.PRAEMUNIO, TTAspects.MOTUS, TTAspects.POTENTIA);
      case DIFFUSION -> List.of(TTAspects.TENEBRAE, TTAspects.ALIENIS, TTAspects.ALIENIS, TTAspects.AURAM,
          TTAspects.AURAM, TTAspects.AURAM, TTAspects.AURAM);
    }) {
      // Each list entry adds 200 doubled per rank above 1: 200 at rank 1, 800 at rank 3, 3200 at
      // rank 5. A repeated key such as VITIUM in CORROSIVE is added once per entry.
      list = list.add(Aspects.resolve(registries, key), 200 << (rank - 1));
    }
    return WandVisHelper.primalSplit(list.totalAmount(), list);
  }

  /**
   * Buys {@code upgrade} for {@code focus}: checks prerequisites, research, experience and vis (unless
   * the player is in creative), appends the step, and rebuilds the stored {@link Spell}.
   *
   * @return whether the upgrade was bought
   */
  public static boolean apply(ServerPlayer player, ItemStack focus, Upgrade upgrade) {
    if (!(focus.getItem() instanceof LegacyFocusItem item)) return false;
    FocusProgress current = of(focus);
    // The upgrade being bought is one rank past the number already bought.
    int rank = current.rank() + 1;
    // The whole stored history is rechecked, so a focus with a disallowed recorded step cannot be
    // upgraded further.
    if (!current.valid(item.kind()) || !allowed(item.kind(), rank, upgrade)) return false;
    if (!researchAllows(player, upgrade)) {
      player.displayClientMessage(Component.translatable("message.taintedmagic.upgrade_research"), true);
      return false;
    }
    if (!player.isCreative()) {
      if (player.experienceLevel < xpCost(rank)) {
        player.displayClientMessage(Component.translatable("message.taintedmagic.upgrade_xp", xpCost(rank)), true);
        return false;
      }
      // Levels are deducted only after vis consumption succeeds, so a vis shortfall leaves the
      // player's levels untouched.
      if (!VisInventory.consume(player, upgradeCost(player, rank, upgrade), true)) {
        player.displayClientMessage(Component.translatable("message.taintedmagic.not_enough_vis"), true);
        return false;
      }
      player.giveExperienceLevels(-xpCost(rank));
    }
    // Creative players skip the costs but still pass the rank, kind and research checks.
    FocusProgress next = current.append(upgrade);
    focus.set(TMComponents.FOCUS_PROGRESS, next);
    // The spell is rebuilt from the full history every time, so it always matches the stored
    // progress.
    Spells.setSpell(focus, spell(item.kind(), next));
    return true;
  }

  /**
   * The spell a focus of {@code kind} with upgrade history {@code progress} casts: the kind's root node
   * with its settings filled from the history, channeled once DIFFUSION is bought and instant otherwise.
   * LUMOS only takes the frugal setting.
   */
  public static Spell spell(LegacyFocusItem.Kind kind, FocusProgress progress) {
    ResourceKey<SpellPart> root = ResourceKey.create(SpellPart.REGISTRY_KEY, TaintedMagic.id(kind.path()));
    SpellNode node = SpellNode.of(root).withSetting("frugal", progress.level(Upgrade.FRUGAL));
    if (kind != LegacyFocusItem.Kind.LUMOS) node = node.withSetting("power", progress.level(Upgrade.POTENCY));
    if (kind == LegacyFocusItem.Kind.DARK_MATTER || kind == LegacyFocusItem.Kind.SHOCKWAVE) {
      node = node.withSetting("enlarge", progress.level(Upgrade.ENLARGE));
    }
    if (kind == LegacyFocusItem.Kind.TAINT_SWARM) {
      // These settings record only presence as 1 or 0, since each such upgrade is allowed at a
      // single rank.
      node = node.withSetting("antibody", progress.has(Upgrade.ANTIBODY) ? 1 : 0);
    }
    if (kind == LegacyFocusItem.Kind.VIS_SHARD) {
      node = node.withSetting("persistent", progress.has(Upgrade.PERSISTENT) ? 1 : 0);
    }
    if (kind == LegacyFocusItem.Kind.DARK_MATTER) {
      for (Upgrade upgrade : new Upgrade[]{Upgrade.CORROSIVE, Upgrade.SANITY, Upgrade.DIFFUSION}) {
        node = node.withSetting(upgrade.getSerializedName(), progress.has(upgrade) ? 1 : 0);
      }
    }
    // The cast style is channeled exactly when DIFFUSION has been bought.
    return new Spell(progress.has(Upgrade.DIFFUSION) ? CastStyle.CHANNELED : CastStyle.INSTANT,
        SpellNode.of(Spell.ORIGIN).then(node));
  }
}
