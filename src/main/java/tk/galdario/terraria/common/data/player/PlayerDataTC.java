/*
 * Holds one player's mod-side state: fixed-size inventories, movement and world flags, and
 * sub-data objects created on demand and keyed by class. update_start stores the player, and
 * update_end does nothing until it has one. Each update_end pass then runs touch timers, queued
 * entity affectors, sub-data ticking, a biome check every 20th pass, artifact bonus totals, change
 * detection through serialized NBT, and the mirroring of the selected slot into the vanilla
 * hotbar. update60 reads the attack key and routes hits through doAttack. serializeNBT and
 * deserializeNBT save and restore all of it, giveAndReturnLeftover routes picked-up stacks into
 * the right inventory, and the static get delegates to a shared DataLoaderTC.
 */
package tk.galdario.terraria.common.data.player;

import com.google.common.base.Predicates;
import com.galdario.hammercore.api.lighting.ColoredLight;
import com.galdario.hammercore.net.HCNet;
import com.galdario.hammercore.net.IPacket;
import com.galdario.hammercore.raytracer.RayTracer;
import com.galdario.hammercore.utils.AABBUtils;
import com.galdario.hammercore.utils.base.Cast;
import com.galdario.hammercore.utils.base.EvtBus;
import com.galdario.hammercore.utils.inventory.InventoryDummy;

import it.unimi.dsi.fastutil.ints.IntArrayList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.StreamSupport;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.play.server.SPacketCooldown;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ITickable;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.Constants.NBT;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.api.blocks.IBedBlock;
import tk.galdario.terraria.api.blocks.IDartHarvestable;
import tk.galdario.terraria.api.blocks.IEntityAffector;
import tk.galdario.terraria.api.blocks.IPlayerAffectorBlock;
import tk.galdario.terraria.api.blocks.IPlayerTriggerableBlock;
import tk.galdario.terraria.api.entity.RayHelper;
import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.api.events.PlayerJumpInMidairEvent;
import tk.galdario.terraria.api.events.PlayerUseAmmoEvent;
import tk.galdario.terraria.api.events.calc.CalculateAoEAttackDataEvent;
import tk.galdario.terraria.api.events.gravity.CanPlayerToggleGravityEvent;
import tk.galdario.terraria.api.items.IAmmo;
import tk.galdario.terraria.api.items.IArmor;
import tk.galdario.terraria.api.items.IArtifact;
import tk.galdario.terraria.api.items.IAutoUseItem;
import tk.galdario.terraria.api.items.ICoin;
import tk.galdario.terraria.api.items.IDefInventoryItem;
import tk.galdario.terraria.api.items.IInvisibleUseItem;
import tk.galdario.terraria.api.items.IJumpModificationArtifact;
import tk.galdario.terraria.api.items.ILeftClickableItem;
import tk.galdario.terraria.api.items.IManaModificationArtifact;
import tk.galdario.terraria.api.items.IMeleeWeapon;
import tk.galdario.terraria.api.items.weaponry.AmmoProperty;
import tk.galdario.terraria.api.items.weaponry.AmmoType;
import tk.galdario.terraria.api.items.weaponry.IAoEMeleeWeapon;
import tk.galdario.terraria.api.world.EnumLayer;
import tk.galdario.terraria.biome.api.TerrariaBiome;
import tk.galdario.terraria.biome.api.TerrariaBiomeRegistry;
import tk.galdario.terraria.client.ClientMoneyDrop;
import tk.galdario.terraria.client.gui.api.inventory.BigDummyInventory;
import tk.galdario.terraria.common.config.TerrariaConfigs;
import tk.galdario.terraria.common.data.DataLoaderTC;
import tk.galdario.terraria.common.data.IInternalDataAPI;
import tk.galdario.terraria.common.data.player.impl.PlayerAchievementData;
import tk.galdario.terraria.common.data.player.impl.PlayerAttackData;
import tk.galdario.terraria.common.data.player.impl.PlayerBannerData;
import tk.galdario.terraria.common.data.player.impl.PlayerBuffData;
import tk.galdario.terraria.common.data.player.impl.PlayerCooldownData;
import tk.galdario.terraria.common.data.player.impl.PlayerDyeData;
import tk.galdario.terraria.common.data.player.impl.PlayerHealthData;
import tk.galdario.terraria.common.data.player.impl.PlayerKillData;
import tk.galdario.terraria.common.data.player.impl.PlayerManaData;
import tk.galdario.terraria.common.data.player.impl.PlayerMinionData;
import tk.galdario.terraria.common.data.player.impl.PlayerReachData;
import tk.galdario.terraria.common.data.player.impl.PlayerVanityData;
import tk.galdario.terraria.common.data.world.harvest.BlockHarvestManager;
import tk.galdario.terraria.common.data.world.world.WorldDataTC;
import tk.galdario.terraria.entity.projectile.EntityLargeItem;
import tk.galdario.terraria.init.BiomesTC;
import tk.galdario.terraria.init.BuffsTC;
import tk.galdario.terraria.init.ItemsTC;
import tk.galdario.terraria.init.SoundsTC;
import tk.galdario.terraria.init.ToolsTC;
import tk.galdario.terraria.items.ammo.ItemCoin;
import tk.galdario.terraria.items.armor.ItemBaseArmor;
import tk.galdario.terraria.items.armor.TerrariaArmorSet;
import tk.galdario.terraria.net.player.PacketCustomSwing;
import tk.galdario.terraria.net.player.PacketSetSelectedSlot;
import tk.galdario.terraria.net.player.PacketSyncPlayerData;
import tk.galdario.terraria.utils.server.PlayerMotionHandler;
import tk.galdario.terraria.world.api.WorldgenHelper;
import tk.galdario.terraria.world.surface.TerrariaCubeGenerator;

public class PlayerDataTC implements INBTSerializable<NBTTagCompound>
{
	/**
	 * Fifty slots, but scrolling wraps selectedSlot into 0..9 in update_end, so only the first ten
	 * can be picked as the held item.
	 */
	public BigDummyInventory playerInventory = new BigDummyInventory(50);
	public BigDummyInventory artifactInventory = new BigDummyInventory(5);
	public BigDummyInventory ammoInventory = new BigDummyInventory(4);
	/**
	 * Four slots, which matches the coin merge and conversion loops in giveAndReturnLeftover: they
	 * scan exactly indices 0 to 3.
	 */
	public BigDummyInventory coinInventory = new BigDummyInventory(4);
	public BigDummyInventory trashInventory = new BigDummyInventory(2);
	// The armor inventory
	public BigDummyInventory armorInventory = new BigDummyInventory(3);

	/**
	 * The safe and piggy bank inventories are saved and loaded with the rest, but they get no
	 * stack-limit override in the initializer and have no case in getInventory's switch.
	 */
	public final BigDummyInventory safeInventory = new BigDummyInventory(45);
	public final BigDummyInventory piggyBankInventory = new BigDummyInventory(45);
	/**
	 * Stores additional NBT data. Useful for accessories.
	 */
	public NBTTagCompound additionalNBTTags = null;
	/**
	 * Built with this object; update60 asks it whether the ATTACK key is held.
	 */
	public KeyMapTC keyboard = new KeyMapTC(this);
	/**
	 * Kept until the server-side check in update_end replaces it on every 20th pass, or until
	 * deserializeNBT finds a "Biome" key.
	 */
	public TerrariaBiome biome = BiomesTC.FOREST;

	/**
	 * Set by airJump to the artifact that powered the last air jump. update_end clears it once
	 * vertical motion drops below 0.07 and, until then, uses it to emit particles.
	 */
	IJumpModificationArtifact currentJumper;

	/**
	 * One-shot flag for the starting copper tools. Because it is saved, the kit is handed out only
	 * once per player, even across reloads.
	 */
	public boolean copperToolsGiven = false;
	/**
	 * Recomputed from the world type in each update_end pass, so the saved value only matters
	 * before the first pass after loading.
	 */
	public boolean isTerrariaWorld = false;
	public boolean isSoundFreezed = false;
	/**
	 * Reset to 1 in each update_end pass, so any other value lasts only until the next pass.
	 */
	public float slipperinessFactor = 1;
	/**
	 * Sum of getJumpsAdded over equipped jump artifacts, rebuilt in each update_end pass;
	 * jumpsInAirLeft is clamped to it.
	 */
	public int jumpsInAirLeftMax = 0;
	public boolean inversedGravity;

	// Data
	public int jumpsInAirLeft = 0;
	/**
	 * Counts update_end passes made with a player set. The biome check runs when it is a multiple
	 * of 20.
	 */
	public long ticksExisted = 0;
	public BlockPos bedPosition;
	public EntityPlayer player;
	public String lastSeenName;
	public int selectedSlot;
	public boolean inLiquid;
	public UUID playerUUID;
	/**
	 * Raised whenever the serialized state changes, the biome changes, the gravity toggles, a
	 * cooldown is set, or a pickup is not fully stored. Nothing in this class sets it back to
	 * false.
	 */
	public boolean isDirty;
	public float fieldOfView;
	public int visibleSkyColor = 0x7AA5FF;

	/**
	 * String form of the compound from the last server-side serializeNBT in update_end. A
	 * differing string marks the data dirty.
	 */
	String lastNBT;

	/**
	 * Saved as an ordinal and restored modulo the enum size.
	 */
	public EnumLayer playerWorldLayer = EnumLayer.SURFACE;

	/**
	 * Parallel to affectorPositions: update_end pairs the affector at index i with the position at
	 * index i, so both lists must be filled together, as TerrariaBiomeRegistry.getAffectors does.
	 */
	final List<IPlayerAffectorBlock> affectors = new ArrayList<>();
	/**
	 * A one-shot queue. update_end applies every queued affector once and then empties the list,
	 * and affect() skips affectors that are already queued.
	 */
	public final List<IEntityAffector> entityAffectors = new ArrayList<>();
	final List<BlockPos> affectorPositions = new ArrayList<>();

	/**
	 * The sub-data objects from datas that implement ITickable. getData adds to it and
	 * deserializeNBT rebuilds it, so it must stay in step with datas.
	 */
	final List<ITickable> tickableData = new ArrayList<>();
	/**
	 * At most one sub-data instance per class. getData keys by the requested class, deserializeNBT
	 * by the runtime class.
	 */
	final Map<Class, BasePlayerDataTC> datas = new HashMap<>();

	{
		// Slot filters: each inventory accepts only non-empty stacks of its item kind, and ammo
		// must also agree via canBePutIntoInventory.
		coinInventory.validSlots = (i, stack) -> !stack.func_190926_b() && stack.func_77973_b() instanceof ItemCoin;
		ammoInventory.validSlots = (i, stack) -> !stack.func_190926_b() && stack.func_77973_b() instanceof IAmmo && ((IAmmo) stack.func_77973_b()).canBePutIntoInventory(stack);
		// Negative indices stand for vanity slots: only they allow vanity armor, and Math.abs(i +
		// 1) maps them onto the same armor slot numbers as non-negative ones. For example, i = -2
		// gives |-1| = 1, so it needs an item whose armor slot is 1, the same as i = 1.
		armorInventory.validSlots = (i, stack) -> !stack.func_190926_b() && stack.func_77973_b() instanceof IArmor && (i < 0 || !((IArmor) stack.func_77973_b()).isVanity()) && ((IArmor) stack.func_77973_b()).getArmorSlot().getSlot() == Math.abs(i < 0 ? i + 1 : i);
		// The artifact check passes the player field, which stays null until update_start has run.
		artifactInventory.validSlots = (i, stack) -> !stack.func_190926_b() && stack.func_77973_b() instanceof IArtifact && ((IArtifact) stack.func_77973_b()).canEquipArtifact(stack, player, i, this);

		// Nearly unbounded limits for the inventories that hold stacking goods; the actual
		// per-stack caps come from the items themselves in the merge code.
		coinInventory.inventoryStackLimit = Integer.MAX_VALUE - 1;
		ammoInventory.inventoryStackLimit = Integer.MAX_VALUE - 1;
		artifactInventory.inventoryStackLimit = Integer.MAX_VALUE - 1;
		playerInventory.inventoryStackLimit = Integer.MAX_VALUE - 1;
		trashInventory.inventoryStackLimit = Integer.MAX_VALUE - 1;
		armorInventory.inventoryStackLimit = Integer.MAX_VALUE - 1;
	}

	/**
	 * The five core inventories come straight from fields; any other type, such as trash, safe or
	 * piggy bank, resolves through the type's own fromPlayerData.
	 */
	public BigDummyInventory getInventory(EnumInventoryType type)
	{
		switch(type)
		{
		case MAIN_INVENTORY:
			return playerInventory;
		case ARTIFACT_INVENTORY:
			return artifactInventory;
		case AMMO_INVENTORY:
			return ammoInventory;
		case COIN_INVENTORY:
			return coinInventory;
		case ARMOR_INVENTORY:
			return armorInventory;
		default:
			return type.fromPlayerData(this);
		}
	}

	/**
	 * Lazy factory: the first request builds the instance through BasePlayerDataTC.create, caches
	 * it, and registers it for ticking if it implements ITickable. Later requests return the
	 * cached instance.
	 */
	public <T extends BasePlayerDataTC> T getData(Class<T> type)
	{
		if(datas.containsKey(type))
			return type.cast(datas.get(type));

		BasePlayerDataTC d = BasePlayerDataTC.create(type, this);

		datas.put(type, d);

		if(d instanceof ITickable)
			tickableData.add((ITickable) d);

		return type.cast(d);
	}

	/**
	 * A player syncing to their own client gets the single-argument packet. Any other target gets
	 * a packet that also carries the owner's id as a string, so the receiver can tell whose data
	 * it is.
	 */
	public IPacket getSyncPacket(EntityPlayerMP target)
	{
		if(target == player)
			return new PacketSyncPlayerData(this);
		return new PacketSyncPlayerData(player.func_146103_bH().getId().toString(), this);
	}

	/**
	 * Becomes true after the first update_end pass has created every registered sub-data type.
	 */
	boolean firstTick = false;
	/**
	 * Gates update60: while true, holding attack does not start a new melee hit.
	 */
	boolean attacked = false;
	/**
	 * Records which vanilla hotbar index update_end currently forces: 0 while it holds index 4
	 * (visible item) and 4 while it holds index 8 (hidden item).
	 */
	int stackSelItemSlot;
	/**
	 * Vertical motion recorded at the end of update_end, for the next update_start.
	 */
	double motionY;

	public void update_start(EntityPlayer player)
	{
		// Must run before update_end, which returns immediately while no player is stored.
		this.player = player;

		if(isTerrariaWorld)
			player.field_71071_by.field_70460_b.clear();

		if(inversedGravity)
		{
			double d = player.field_70181_x - motionY;
		}
	}

	public void update_end()
	{
		if(this.player == null)
			return;

		if(TerrariaConfigs.disableSprint)
			this.player.func_70031_b(false);

		// Counts each pending touch timer down by one per pass. Once a timer is at zero or below,
		// the block at its position fires onTrigger, if it implements IPlayerTriggerableBlock. For
		// example, triggerTouch(pos, 3) fires on the third pass.
		for(BlockPos pos : touchTimers.keySet())
		{
			int time = touchTimers.get(pos);
			touchTimers.put(pos, --time);

			if(time <= 0)
			{
				World world = this.player.func_130014_f_();

				IBlockState state = world.func_180495_p(pos);
				IPlayerTriggerableBlock triggerable = Cast.cast(state.func_177230_c(), IPlayerTriggerableBlock.class);
				if(triggerable != null)
					triggerable.onTrigger(world, pos, state, player, this);

				// Removal is deferred to removeTimers, because removing keys while iterating
				// keySet would break the iteration; put on an existing key does not.
				removeTimers.add(pos);
			}
		}

		removeTimers.forEach(touchTimers::remove);
		removeTimers.clear();

		// Returning true from every callback both applies each affector once and removes it.
		entityAffectors.removeIf(affector ->
		{
			affector.affectEntity(this.player);
			return true;
		});

		this.player.field_70138_W = 1;

		if(this.player instanceof EntityPlayerMP)
		{
			// Reset all item cooldowns and notify the client
			this.player.func_184811_cZ().field_185147_a.keySet().removeIf(item ->
			{
				((EntityPlayerMP) this.player).field_71135_a.func_147359_a(new SPacketCooldown(item, 0));
				return true;
			});
			// Clear vanilla armor slots
			this.player.field_71071_by.field_70460_b.clear();
		}

		// Creating every registry entry on the first pass means that all sub-data types tick and
		// serialize from then on, even ones never asked for.
		if(!firstTick)
		{
			firstTick = true;
			BasePlayerDataTC.getRegistryEntries().forEach(b -> getData(b));
		}

		this.player.field_70171_ac = inLiquid;

		ticksExisted += 1;
		slipperinessFactor = 1;

		// While func_70086_ai is zero or below, each pass deals 2.5 damage through
		// health().damage.
		if(this.player.func_70086_ai() <= 0)
			health().damage(2.5F, DamageSource.field_76369_e, true);

		// Walking on water cancellation //
		NBTTagCompound pnbt = this.player.getEntityData();
		// Both tags are removed on every pass, so they last only until the next update_end.
		pnbt.func_82580_o("terraria.walkOnWater");
		pnbt.func_82580_o("terraria.walkOnLava");

		// Two countdowns that drop by one per pass and stop at zero. doAttack sets
		// TCBlockHarvestCD to 5, so it clears after five passes.
		if(pnbt.func_74762_e("TCEnchSwdCD") > 0)
			pnbt.func_74768_a("TCEnchSwdCD", pnbt.func_74762_e("TCEnchSwdCD") - 1);

		if(pnbt.func_74762_e("TCBlockHarvestCD") > 0)
			pnbt.func_74768_a("TCBlockHarvestCD", pnbt.func_74762_e("TCBlockHarvestCD") - 1);

		// The size is re-read on every iteration, so sub-data added during a tick is ticked in the
		// same pass.
		for(int i = 0; i < tickableData.size(); ++i)
			tickableData.get(i).func_73660_a();

		isTerrariaWorld = this.player.field_70170_p.func_175624_G() == TerrariaCraft.TERRARIA_WORLD_TYPE;

		playerUUID = this.player.func_110124_au();

		// Starting kit: three copper tools go through giveOrDrop, then max HP is recalculated and
		// the health value is set to it.
		if(!copperToolsGiven && isTerrariaWorld)
		{
			copperToolsGiven = true;
			giveOrDrop(new ItemStack(ToolsTC.COPPER_SHORTSWORD));
			giveOrDrop(new ItemStack(ToolsTC.COPPER_AXE));
			giveOrDrop(new ItemStack(ToolsTC.COPPER_PICKAXE));
			health().recalcMaxHP();
			this.player.func_70606_j(health().maxHP);
		}

		if(isTerrariaWorld)
		{
			this.player.func_71024_bL().func_75114_a(10);
			this.player.func_184611_a(EnumHand.OFF_HAND, ItemStack.field_190927_a);
		}

		if(!this.player.field_70170_p.field_72995_K)
		{
			// Server only, once every 20 passes: refresh the biome, the nearby affector lists and
			// the world layer.
			if(ticksExisted % 20 == 0)
			{
				TerrariaBiome pb = biome;
				BlockPos ppos = this.player.func_180425_c();
				// Calculate biome according to surface bottom
				BlockPos height = new BlockPos(ppos.func_177958_n(), WorldgenHelper.getSurfaceY(this.player.field_70170_p, ppos), ppos.func_177952_p());
				// If the player is 0 to 44 blocks above the surface, the biome is read at the
				// surface column instead of the player's position. For example, y 80 over surface
				// 70 gives delta 10, so the surface is used; at y 40 the delta is -30, so the
				// player position is used.
				int delta = ppos.func_177956_o() - height.func_177956_o();
				biome = TerrariaBiomeRegistry.forPosition(this.player.field_70170_p, delta >= 0 && delta < 45 ? height : ppos, ppos);
				TerrariaBiomeRegistry.getAffectors(affectors, affectorPositions);
				playerWorldLayer = WorldgenHelper.getWorldLayer(this.player.field_70170_p, this.player.func_180425_c());
				// Only a change to a different biome object marks the data dirty.
				if(pb != biome)
					isDirty = true;
			}
		}

		// Runs every pass with whatever the lists last held, so the affectors keep acting between
		// the 20-pass refreshes.
		for(int i = 0; i < affectors.size(); ++i)
			affectors.get(i).affectPlayerNearby(this.player.field_70170_p, affectorPositions.get(i), this);

		int manaAccessory = 0;
		int jumpAccessory = 0;
		float mregenBonus = 0;
		int defenseBonus = 0;

		// Artifact Tick
		for(int i = 0; i < artifactInventory.func_70302_i_(); ++i)
		{
			ItemStack stack = artifactInventory.func_70301_a(i);
			if(stack.func_190926_b() || !(stack.func_77973_b() instanceof IArtifact))
				continue;
			IArtifact artifact = (IArtifact) stack.func_77973_b();
			artifact.onArtifactWearTick(this.player, stack, i, this);
			defenseBonus += artifact.getDefense(stack);
			if(artifact instanceof IManaModificationArtifact)
			{
				IManaModificationArtifact mma = (IManaModificationArtifact) artifact;

				manaAccessory += mma.getManaAdded(stack, this.player, this);

				mregenBonus += mma.getManaRegenBonus(stack, this.player, this);
			}

			if(artifact instanceof IJumpModificationArtifact)
			{
				IJumpModificationArtifact jma = (IJumpModificationArtifact) artifact;

				jumpAccessory += jma.getJumpsAdded(stack, this.player);
			}
		}

		// The totals replace the previous values rather than adding to them, so removing an
		// artifact takes effect on the next pass.
		health().artifactDefense = defenseBonus;
		mana().manaAddedByAccessories = manaAccessory;
		mana().regenBonus = mregenBonus;

		jumpsInAirLeftMax = jumpAccessory;

		// Landing refills the air jumps; the min then trims them if the maximum shrank. For
		// example, with 2 jumps left and the only jump accessory removed, the max becomes 0 and
		// the count drops to 0.
		if(this.player.field_70122_E && jumpsInAirLeft < jumpsInAirLeftMax)
			jumpsInAirLeft = jumpsInAirLeftMax;

		jumpsInAirLeft = Math.min(jumpsInAirLeftMax, jumpsInAirLeft);

		if(!this.player.field_70170_p.field_72995_K)
		{
			// Serializes the whole state on each server pass and compares it as a string, so any
			// change to a saved field or saved sub-data marks the data dirty.
			NBTTagCompound comp = serializeNBT();
			String nbt = comp.toString();
			if(!Objects.equals(nbt, lastNBT))
			{
				lastNBT = nbt;
				isDirty = true;
			}
		}

		if(this.player.func_70613_aW())
		{
			// Once upward motion falls below 0.07, the jump effect ends. Before that, a server
			// player who is not on the ground keeps emitting the jumper's particles.
			if(this.player.field_70181_x < 0.07D)
				currentJumper = null;
			else if(currentJumper != null && this.player instanceof EntityPlayerMP && !this.player.field_70122_E)
				currentJumper.emitParticles((EntityPlayerMP) this.player);
			// Mirrors the vanilla main inventory. Index 4 is made to hold the stack from
			// selectedSlot, and on the server it is replaced whenever it is not the very same
			// object. Every other index is handed to giveOrDrop and then cleared, so anything
			// placed there moves into this data's inventories.
			for(int i = 0; i < this.player.field_71071_by.field_70462_a.size(); ++i)
			{
				ItemStack removed = this.player.field_71071_by.field_70462_a.get(i);

				if(i == 4)
				{
					ItemStack sel = playerInventory.func_70301_a(selectedSlot);

					boolean replace = false;

					if(removed.func_190926_b() || !removed.func_77969_a(sel) || !ItemStack.func_77970_a(removed, sel))
						replace = true;
					if(!this.player.field_70170_p.field_72995_K && removed != sel)
						replace = true;

					if(replace)
						this.player.field_71071_by.func_70299_a(i, sel);
				} else
				{
					giveOrDrop(removed);
					this.player.field_71071_by.field_70462_a.set(i, ItemStack.field_190927_a);
				}
			}
		}

		boolean itemVisible = true;
		ItemStack stack = playerInventory.func_70301_a(selectedSlot);
		if(!stack.func_190926_b() && stack.func_77973_b() instanceof IInvisibleUseItem && ((IInvisibleUseItem) stack.func_77973_b()).isInvisible(this, stack))
			itemVisible = false;

		// For items that report themselves invisible, the vanilla selection is parked on index 8
		// instead of 4. The first pass after switching only moves the index there, so that no
		// false scroll is counted.
		if(!itemVisible)
		{
			// Hide item in main hand (do not release item for use)
			if(this.player.field_71071_by.field_70461_c != 8)
			{
				if(stackSelItemSlot == 0)
				{
					this.player.field_71071_by.field_70461_c = 8;
					stackSelItemSlot = 4;
				}

				if(this.player.field_70170_p.field_72995_K)
				{
					// The client turns the vanilla index's offset from 8 into a change of
					// selectedSlot, ignored while a cooldown runs, and wraps it into 0..9. For
					// example, index 7 gives -1, so slot 0 becomes 9.
					if(cooldown().cooldown <= 0)
						selectedSlot += this.player.field_71071_by.field_70461_c - 8;

					while(selectedSlot < 0)
						selectedSlot += 10;
					while(selectedSlot > 9)
						selectedSlot -= 10;

					HCNet.INSTANCE.sendToServer(new PacketSetSelectedSlot().fill(selectedSlot));
				}
				this.player.field_71071_by.field_70461_c = 8;
				stackSelItemSlot = 4;
			}
		} else
		{
			// Switching back to a visible item resets the index to 4 and the marker to 0 before
			// the offset is read, which again avoids a false scroll.
			if(stackSelItemSlot == 4)
			{
				this.player.field_71071_by.field_70461_c = 4;
				stackSelItemSlot = 0;
			}

			if(this.player.field_71071_by.field_70461_c != 4 && this.player.field_70170_p.field_72995_K)
			{
				// Same wrap as above, measured from index 4: for example, index 5 gives +1, so
				// slot 9 becomes 0.
				if(cooldown().cooldown <= 0)
					selectedSlot += this.player.field_71071_by.field_70461_c - 4;

				while(selectedSlot < 0)
					selectedSlot += 10;
				while(selectedSlot > 9)
					selectedSlot -= 10;

				HCNet.INSTANCE.sendToServer(new PacketSetSelectedSlot().fill(selectedSlot));
			}

			this.player.field_71071_by.field_70461_c = 4;
		}

		// Above the SPACE layer's minimum Y in dimension 0, gravity scales from 1 at that height
		// down to 0.75 at 120 blocks above it. For example, with spaceStart 200 and y 260, the
		// factor is 0.75 + 0.5 × 0.25 = 0.875: falling speed and field_70143_R are multiplied by
		// it, and rising speed by 1.0875.
		int spaceStart = WorldDataTC.get(this.player.field_70170_p).getWorldSize().getLayerSpread(EnumLayer.SPACE).minY;
		if(this.player.field_70163_u >= spaceStart && this.player.field_70170_p.field_73011_w.getDimension() == 0)
		{
			double gravity = Math.min(1, Math.max(0.75 + (((spaceStart + 120) - this.player.field_70163_u) / 120D) * 0.25, 0.75));
			this.player.field_70143_R *= gravity;
			if(this.player.field_70181_x < 0)
				this.player.field_70181_x *= gravity;
			else
				this.player.field_70181_x *= 1 + (gravity / 10D);
		}
		motionY = this.player.field_70181_x;
	}

	/**
	 * Client only: lets the active full armor set bonus, if there is one, draw its effects.
	 */
	@SideOnly(Side.CLIENT)
	public void clientTick()
	{
		IArmor.ISetBonus fset;
		if((fset = health().fullSetBonus) != null)
			fset.applyFX(this);
	}

	/**
	 * The cooldown drops by one per call and stops at 0. A melee hit needs the attack key held,
	 * attacked false and the cooldown at 0. An auto-use item whose onReuse returns true forces a
	 * hit, and its swing lasts the new cooldown / 6 × 100 ms; for example, a cooldown of 30 gives
	 * 500 ms.
	 */
	public void update60()
	{
		PlayerCooldownData cdd = cooldown();
		cdd.cooldown = Math.max(0, cdd.cooldown - 1);
		int cd = cdd.cooldown;

		if(keyboard.isPressed(KeyMapTC.KeyButtonTC.ATTACK))
		{
			boolean performAttack = !attacked && cd <= 0;

			ItemStack held = playerInventory.func_70301_a(selectedSlot);

			IAutoUseItem aui;
			if((aui = IAutoUseItem.get(held)) != null)
				if(cd <= 0 && aui.onReuse(player, held))
				{
					startCustomSwing(Math.round(cdd.cooldown / 6f * 100));
					performAttack = true;
				}

			ILeftClickableItem ilc;

			if((ilc = ILeftClickableItem.get(held)) != null)
				ilc.onLeftClickTick60(player, held);

			if(performAttack)
			{
				attacked = true;
				IMeleeWeapon weapon;

				if((weapon = IMeleeWeapon.get(held)) != null)
				{
					doAttack(held, weapon);
				}
			}
		} else
		{
			// Releasing the key clears attacked only once the cooldown has run out, so tapping
			// during a cooldown cannot queue a hit.
			attacked = cd <= 0;
		}
	}

	public void doAttack(ItemStack stack, IMeleeWeapon weapon)
	{
		if(weapon == null)
			return;
		// With no player or no server, the attack runs immediately. Otherwise it is handed to the
		// server through func_152344_a, so the world is changed from that path.
		Consumer<Runnable> sync = (this.player == null || this.player.func_184102_h() == null) ? Runnable::run : this.player.func_184102_h()::func_152344_a;
		sync.accept(() ->
		{
			if(weapon instanceof IAoEMeleeWeapon)
			{
				IAoEMeleeWeapon aoe = (IAoEMeleeWeapon) weapon;

				// The weapon's angle and range can be changed by listeners of
				// CalculateAoEAttackDataEvent, and the attack proceeds only if the event stays
				// open.
				float angle = aoe.getWeaponDamageAngle(stack, this);
				float range = aoe.getWeaponRange(stack, this);
				CalculateAoEAttackDataEvent evt = new CalculateAoEAttackDataEvent(this, aoe, stack, angle, range);
				if(EvtBus.postSafe(MinecraftForge.EVENT_BUS, evt).isOpen())
				{
					Vec3d start = RayTracer.getCorrectedHeadVec(player);

					angle = evt.getNewAngle();
					range = evt.getNewRange();

					boolean attacked = false;

					float dmg;

					if((dmg = weapon.getMeleeDamage(stack, player)) > 0)
					{
						// The search box is a cube reaching range from the head position, and the
						// block scan pads it by one block on each side. For example, range 3 gives
						// a 6-wide box and about 9 × 9 × 9 block positions to check.
						AxisAlignedBB searchAABB = new AxisAlignedBB(start.field_72450_a - range, start.field_72448_b - range, start.field_72449_c - range, start.field_72450_a + range, start.field_72448_b + range, start.field_72449_c + range);
						for(BlockPos.MutableBlockPos pos : BlockPos.func_177975_b(new BlockPos(searchAABB.field_72340_a - 1, searchAABB.field_72338_b - 1, searchAABB.field_72339_c - 1), new BlockPos(searchAABB.field_72336_d + 1, searchAABB.field_72337_e + 1, searchAABB.field_72334_f + 1)))
						{
							IBlockState state = player.field_70170_p.func_180495_p(pos);
							if(state.func_177230_c() instanceof IDartHarvestable)
							{
								if(((IDartHarvestable) state.func_177230_c()).canHarvestWithDart(player.field_70170_p, pos))
								{
									AxisAlignedBB aabb = state.func_185900_c(player.field_70170_p, pos);
									if(aabb != null)
									{
										aabb = aabb.func_186670_a(pos);

										Vec3d center = AABBUtils.getCenter(aabb);

										Vec3d playerEye = RayTracer.getStartVec(player);

										Vec3d dir = center.func_178788_d(playerEye);
										Vec3d look = player.func_70676_i(1F);

										// The angle in degrees between the look vector and the
										// direction to the block's centre: 0 is dead ahead and 180
										// is behind. The weapon angle therefore acts as a
										// half-cone around the look direction.
										float degree = (float) Math.toDegrees(Math.acos(dir.func_72432_b().func_72430_b(look.func_72432_b())));

										if(degree <= angle)
										{
											// Check if in sight
											RayTraceResult result = player.field_70170_p.func_147447_a(start, center, false, true, false);
											// Skipped if the sight line first reaches a different
											// block.
											if(result != null && result.field_72313_a == RayTraceResult.Type.BLOCK && !result.func_178782_a().equals(pos))
												continue;

											// The block is harvested only if the point where the
											// ray enters its box is within range.
											RayTraceResult rtr = aabb.func_72327_a(start, center);
											if(rtr != null && rtr.field_72307_f != null && start.func_72438_d(rtr.field_72307_f) <= range)
											{
												// nice harvesting :D
												BlockHarvestManager.harvestBlockByPlayer(player, player.field_70170_p, pos, true);
												attacked = true;
											}
										}
									}
								}
							}
						}

						// Entities get the same cone test. The nearest block hit on the line to
						// their centre then acts as a wall: damage lands only when the entity box
						// is reached within range and no farther away than that block hit.
						for(EntityLivingBase base : player.field_70170_p.func_72872_a(EntityLivingBase.class, searchAABB))
						{
							if(base == player)
								continue;

							float degree = RayHelper.getLookDegree(player, base);

							if(degree > angle)
								continue;

							Vec3d blockHit = null;

							{
								Vec3d end = AABBUtils.getCenter(base.func_174813_aQ());
								RayTraceResult result = base.field_70170_p.func_147447_a(start, end, false, true, false);
								if(result != null && result.field_72313_a == RayTraceResult.Type.BLOCK)
									blockHit = result.field_72307_f;
							}

							AxisAlignedBB entAABB = base.func_174813_aQ();

							Vec3d entCenter = AABBUtils.getCenter(entAABB);

							RayTraceResult rtr = entAABB.func_72327_a(start, entCenter);
							if(rtr != null && rtr.field_72307_f != null)
							{
								double d;

								if((d = start.func_72438_d(rtr.field_72307_f)) <= range && (blockHit == null || d <= start.func_72438_d(blockHit)))
								{
									aoe.dealDamage(stack, this, base, dmg);
									attacked = true;
								}
							}
						}
					}

					// onAttacked is called at most once per swing, however many blocks or entities
					// were hit, and the harvest countdown restarts at 5.
					if(attacked)
					{
						aoe.onAttacked(stack, this);
						player.getEntityData().func_74768_a("TCBlockHarvestCD", 5);
					}
				}
			} else
			{
				// A plain melee weapon hits only the living entity under the crosshair, and only
				// when its damage is positive.
				RayTraceResult res = RayTracer.retraceFully(player);
				if(res != null && res.field_72313_a == RayTraceResult.Type.ENTITY)
				{
					Cast.optionally(res.field_72308_g, EntityLivingBase.class).ifPresent(elb ->
					{
						float dmg;
						if((dmg = weapon.getMeleeDamage(stack, player)) > 0)
						{
							EnumDamageType.MELEE.attackEntity(elb, player, dmg);
							player.getEntityData().func_74768_a("TCBlockHarvestCD", 5);
						}
					});
				}
			}
		});
	}

	/**
	 * When true, serializeNBT keeps only the sub-data whose doSync is true, as needed for sync
	 * payloads.
	 */
	public boolean syncSerialization = false;

	@Override
	public NBTTagCompound serializeNBT()
	{
		NBTTagCompound nbt = new NBTTagCompound();

		// A placeholder name is written when the player has never been seen, so the key is present
		// on every save.
		nbt.func_74778_a("Username", lastSeenName != null ? lastSeenName : "User Was Never Online!");

		if(additionalNBTTags != null)
			nbt.func_74782_a("AdditionalNBT", additionalNBTTags);

		if(playerUUID != null)
			nbt.func_186854_a("OwnerUUID", playerUUID);

		nbt.func_74757_a("IsCreatedInTerrariaWorld", isTerrariaWorld);

		nbt.func_74782_a("TrashBin", trashInventory.writeToNBT(new NBTTagCompound()));
		nbt.func_74757_a("CopperToolsGiven", copperToolsGiven);
		nbt.func_74768_a("JumpsInAirLeft", jumpsInAirLeft);

		nbt.func_74757_a("ReverseGravity", inversedGravity);
		nbt.func_74768_a("SkyColor", visibleSkyColor);
		nbt.func_74768_a("SelectedSlot", selectedSlot);
		nbt.func_74776_a("SlipperinessFactor", slipperinessFactor);
		nbt.func_74776_a("FOV", fieldOfView);

		nbt.func_74768_a("WorldLayer", playerWorldLayer.ordinal());
		nbt.func_74757_a("InLiquid", inLiquid);

		if(biome != null)
			nbt.func_74778_a("Biome", biome.name.toString());

		// The artifact inventory is stored under "AccessoryInventory"; deserializeNBT reads the
		// same key, so the two must be renamed together.
		nbt.func_74782_a("AccessoryInventory", artifactInventory.writeToNBT(new NBTTagCompound()));
		nbt.func_74782_a("AmmoInventory", ammoInventory.writeToNBT(new NBTTagCompound()));
		nbt.func_74782_a("CoinInventory", coinInventory.writeToNBT(new NBTTagCompound()));
		nbt.func_74782_a("Inventory", playerInventory.writeToNBT(new NBTTagCompound()));
		nbt.func_74782_a("Armor", armorInventory.writeToNBT(new NBTTagCompound()));

		nbt.func_74782_a("SafeInventory", safeInventory.writeToNBT(new NBTTagCompound()));
		nbt.func_74782_a("PiggyBankInventory", piggyBankInventory.writeToNBT(new NBTTagCompound()));

		// The bed position is packed into a single long and restored only when that tag is a long.
		if(bedPosition != null)
			nbt.func_74772_a("BedPosition", bedPosition.func_177986_g());

		NBTTagList list = new NBTTagList();

		// Each sub-data object writes its own compound. deserializeNBT finds its class again
		// through the "Id" string inside the tag.
		for(BasePlayerDataTC data : datas.values())
			if(data != null)
				if((!syncSerialization || data.doSync()))
					list.func_74742_a(data.serializeNBT());

		nbt.func_74782_a("Datas", list);

		return nbt;
	}

	@Override
	public void deserializeNBT(NBTTagCompound nbt)
	{
		// The UUID is restored only when both of its halves, written by func_186854_a, are
		// present; otherwise it becomes null.
		playerUUID = nbt.func_74764_b("OwnerUUIDMost") && nbt.func_74764_b("OwnerUUIDLeast") ? nbt.func_186857_a("OwnerUUID") : null;

		artifactInventory.readFromNBT(nbt.func_74775_l("AccessoryInventory"));
		ammoInventory.readFromNBT(nbt.func_74775_l("AmmoInventory"));
		coinInventory.readFromNBT(nbt.func_74775_l("CoinInventory"));
		playerInventory.readFromNBT(nbt.func_74775_l("Inventory"));
		trashInventory.readFromNBT(nbt.func_74775_l("TrashBin"));

		safeInventory.readFromNBT(nbt.func_74775_l("SafeInventory"));
		piggyBankInventory.readFromNBT(nbt.func_74775_l("PiggyBankInventory"));

		isTerrariaWorld = nbt.func_74767_n("IsCreatedInTerrariaWorld");
		armorInventory.readFromNBT(nbt.func_74775_l("Armor"));
		additionalNBTTags = nbt.func_74775_l("AdditionalNBT");

		copperToolsGiven = nbt.func_74767_n("CopperToolsGiven");
		jumpsInAirLeft = nbt.func_74762_e("JumpsInAirLeft");

		selectedSlot = nbt.func_74762_e("SelectedSlot");
		lastSeenName = nbt.func_74779_i("Username");

		inversedGravity = nbt.func_74767_n("ReverseGravity");
		visibleSkyColor = nbt.func_74762_e("SkyColor");
		slipperinessFactor = nbt.func_74760_g("SlipperinessFactor");
		fieldOfView = nbt.func_74760_g("FOV");

		// Wraps stored ordinals past the end of the enum back into range: for example, 7 with five
		// layers gives 2.
		playerWorldLayer = EnumLayer.values()[nbt.func_74762_e("WorldLayer") % EnumLayer.values().length];
		inLiquid = nbt.func_74767_n("InLiquid");

		if(nbt.func_74764_b("Biome"))
			biome = TerrariaBiomeRegistry.getBiome(new ResourceLocation(nbt.func_74779_i("Biome")));

		bedPosition = nbt.func_150297_b("BedPosition", NBT.TAG_LONG) ? BlockPos.func_177969_a(nbt.func_74763_f("BedPosition")) : null;

		// Existing sub-data objects are reloaded in place, and missing ones are built from the
		// tag. Only those whose doSync is true are kept, and any class absent from the new set is
		// dropped. Dropped types are rebuilt lazily by getData the next time an accessor asks for
		// them.
		tickableData.clear();

		Map<Class, BasePlayerDataTC> datas = new HashMap<>();

		NBTTagList list = nbt.func_150295_c("Datas", NBT.TAG_COMPOUND);

		for(int i = 0; i < list.func_74745_c(); ++i)
		{
			NBTTagCompound tag = list.func_150305_b(i);

			BasePlayerDataTC data = this.datas.get(BasePlayerDataTC.getType(tag.func_74779_i("Id")));

			if(data == null)
				data = BasePlayerDataTC.createAndLoadFromNBT(tag, this);
			else
				data.deserializeNBT(tag);

			if(data != null && data.doSync())
				datas.put(data.getClass(), data);
		}

		for(Class cs : new HashSet<>(this.datas.keySet()))
			if(!datas.containsKey(cs))
				this.datas.remove(cs);

		this.datas.putAll(datas);

		// Rebuilt only from the loaded set, which after the removal loop matches datas exactly.
		datas.values().stream().filter(p -> p instanceof ITickable).map(ITickable.class::cast).forEach(tickableData::add);
	}

	public void dropItems(EntityPlayer player)
	{
	}

	public void playerRespawn()
	{
	}

	public void playerDied(EntityPlayer player, LivingDeathEvent e)
	{
		// Reading an empty compound into the buff data wipes all active buffs.
		getData(PlayerBuffData.class).readFromNBT(new NBTTagCompound()); // Wipe buffs on death

		World w = player.field_70170_p;
		BlockPos p = player.func_180425_c();

		List<Item> items = new ArrayList<>();
		List<Integer> metas = new ArrayList<>();
		List<Integer> counts = new ArrayList<>();

		// Drop half of different kinds of coins / their count
		//NOTE Drop 3/4 on Expert mode
		WorldDataTC wd = WorldDataTC.get(player.field_70170_p);

		// Each coin slot drops the ceiling of its count times the rate and keeps the rest. For
		// example, 7 coins drop 4 at 0.5, or 6 at 0.75 in expert mode.
		float dropRate = wd.expert ? 0.75f : .5f;
		int dropValue = 0;

		for(int i = 0; i < coinInventory.func_70302_i_(); ++i)
		{
			ItemStack stack = coinInventory.func_70301_a(i);
			if(!stack.func_190926_b())
			{
				int stackSize = stack.func_190916_E();
				int dropAmt = (int) Math.ceil(stackSize * dropRate);

				if(items.contains(stack.func_77973_b()) && metas.contains(stack.func_77952_i()))
				{
					for(int ij = 0; ij < items.size(); ++ij)
						if(items.get(ij) == stack.func_77973_b() && metas.get(ij) == stack.func_77952_i())
							counts.set(ij, counts.get(ij) + dropAmt);
				} else
				{
					items.add(stack.func_77973_b());
					metas.add(stack.func_77952_i());
					counts.add(dropAmt);
				}

				ItemStack dropStack = stack.func_77946_l();
				dropStack.func_190920_e(dropAmt);
				stack.func_190920_e(stackSize - dropAmt);
				TerrariaCraft.proxy.spawn(new EntityLargeItem(w, p.func_177958_n() + .5D, p.func_177956_o(), p.func_177952_p() + .5D, dropStack));

				if(dropStack.func_77973_b() instanceof ItemCoin)
				{
					ItemCoin ic = (ItemCoin) dropStack.func_77973_b();
					// dropValue sums the value of the coins dropped, and it is reported with the
					// respawn delay.
					dropValue += ic.value * dropAmt;
				}
			}
		}

		if(!player.field_70170_p.field_72995_K && player instanceof EntityPlayerMP)
		{
			// The base delay is 300, doubled to 600 in expert mode while any boss is active.
			int respawnDelay = 5 * 60;
			if(wd.expert && !wd.activeBosses.isEmpty())
				respawnDelay *= 2;
			ClientMoneyDrop.set((EntityPlayerMP) player, dropValue, respawnDelay, e.getSource().func_151519_b(player));
		}
	}

	/**
	 * An air jump needs a spare jump, the player in the air or already jumping, upward motion
	 * below 0.07, and no listener cancelling PlayerJumpInMidairEvent.
	 */
	public void airJump()
	{
		if(player != null && player.func_70613_aW() && jumpsInAirLeft > 0 && (!player.field_70122_E || player.field_70160_al) && player.field_70181_x < 0.07D && !MinecraftForge.EVENT_BUS.post(new PlayerJumpInMidairEvent(player)))
		{
			int cu = jumpsInAirLeft - 1;

			IntArrayList slots = new IntArrayList();

			// Each jump artifact's slot is inserted at the front once per jump it adds, and cu
			// indexes from the end. If slot 0 adds 1 and slot 2 adds 2, the list is [2, 2, 0];
			// with 3 jumps left, cu is 2 and slot 0 powers the jump. An index past the list gives
			// velocity 0.
			for(int i = 0; i < artifactInventory.inventory.size(); ++i)
			{
				ItemStack stack = artifactInventory.inventory.get(i);

				if(!stack.func_190926_b() && stack.func_77973_b() instanceof IJumpModificationArtifact)
					for(int j = 0; j < ((IJumpModificationArtifact) stack.func_77973_b()).getJumpsAdded(stack, player); ++j)
						slots.add(0, i);
			}

			double velocity = 0;

			if(!slots.isEmpty() && slots.size() > cu)
			{
				ItemStack stack = artifactInventory.inventory.get(slots.getInt(cu));
				currentJumper = (IJumpModificationArtifact) stack.func_77973_b();

				velocity = currentJumper.getVelocity(stack, player);

				TerrariaCraft.playSound(currentJumper.getSound(stack, player), player.field_70170_p, player.func_174791_d(), 2F, 1F, SoundCategory.PLAYERS);
			}

			PlayerMotionHandler.setVelocityY(player, velocity);
			player.field_70160_al = true;
			player.field_70143_R = 0;
			--jumpsInAirLeft;
		}
	}

	/**
	 * Whatever giveAndReturnLeftover could not store is spawned as a motionless item entity at the
	 * player's position.
	 */
	public void giveOrDrop(ItemStack stack)
	{
		if(player != null && player.func_70613_aW())
		{
			stack = giveAndReturnLeftover(stack);
			if(!stack.func_190926_b())
			{
				EntityItem ei = new EntityItem(player.field_70170_p, player.field_70165_t, player.field_70163_u, player.field_70161_v, stack);
				ei.field_70159_w = ei.field_70181_x = ei.field_70179_y = 0;
				ei.func_174868_q();
				TerrariaCraft.proxy.spawn(ei);
			}
		}
	}

	public ItemStack giveAndReturnLeftover(ItemStack stack)
	{
		if(player != null && player.func_70613_aW())
		{
			stack = stack.func_77946_l();

			// A heart heals 20 and a mana star restores 100 mana; neither is kept.
			if(stack.func_77973_b() == ItemsTC.HEART)
				health().heal(20 * stack.func_190916_E());
			else if(stack.func_77973_b() == ItemsTC.MANA_STAR)
				mana().addMana(100 * stack.func_190916_E());
			if(stack.func_77973_b() == ItemsTC.HEART || stack.func_77973_b() == ItemsTC.MANA_STAR)
				return ItemStack.field_190927_a;

			// Coins merge into the first slot holding the same coin, up to its func_77976_d limit;
			// otherwise they go into the first empty slot. After each merge, any full stack of a
			// coin below platinum is emptied and one coin of the next tier is given through
			// giveOrDrop, and the loop repeats while anything changed.
			if(stack.func_77973_b() instanceof ICoin)
			{
				List<ItemCoin> coins = Arrays.asList(ItemsTC.COPPER_COIN, ItemsTC.SILVER_COIN, ItemsTC.GOLD_COIN, ItemsTC.PLATINUM_COIN);

				if(stack.func_77973_b() instanceof ItemCoin && coins.indexOf(stack.func_77973_b()) != -1)
				{
					InventoryDummy money = coinInventory;

					boolean flag = true;
					while(flag)
					{
						flag = false;
						boolean containsSame = false;

						int slot = 0;

						for(int i = 0; i < 4; ++i)
							if(!money.func_70301_a(i).func_190926_b())
								if((containsSame = money.func_70301_a(slot = i).func_77973_b() == stack.func_77973_b()))
									break;

						if(containsSame)
						{
							ItemStack co = money.func_70301_a(slot);
							int delta = Math.min(co.func_77976_d() - co.func_190916_E(), stack.func_190916_E());
							stack.func_190918_g(delta);
							co.func_190917_f(delta);
							flag = true;
							TerrariaCraft.playSound(SoundsTC.COIN_SOUND, player.field_70170_p, player.func_174791_d(), 2F, 1F, SoundCategory.PLAYERS);
						} else
						{
							for(int i = 0; i < 4; ++i)
								if(money.func_70301_a(i).func_190926_b())
								{
									money.func_70299_a(i, stack.func_77946_l());
									TerrariaCraft.playSound(SoundsTC.COIN_SOUND, player.field_70170_p, player.func_174791_d(), 2F, 1F, SoundCategory.PLAYERS);
									return ItemStack.field_190927_a;
								}
						}

						// Converting copper -> silver -> etc
						for(int i = 0; i < 4; ++i)
						{
							ItemStack s = money.func_70301_a(i);
							int j;
							if(!s.func_190926_b() && s.func_190916_E() == s.func_77976_d() && (j = coins.indexOf(s.func_77973_b())) != -1 && j < coins.size() - 1)
							{
								money.func_70299_a(i, ItemStack.field_190927_a);
								giveOrDrop(new ItemStack(coins.get(j + 1)));
								flag = true;
							}
						}
					}
				}

				if(stack.func_190926_b())
					return ItemStack.field_190927_a;
			}

			// By default ammo is tried before the main inventory; an IDefInventoryItem can supply
			// its own order.
			EnumInventoryType[] pickupInventories = new EnumInventoryType[] { EnumInventoryType.AMMO_INVENTORY, EnumInventoryType.MAIN_INVENTORY };

			if(stack.func_77973_b() instanceof IDefInventoryItem)
				pickupInventories = ((IDefInventoryItem) stack.func_77973_b()).getPreferredPickupInventoryOrder(stack, this);

			// First pass: top up matching stacks that the slot filter accepts. Second pass: place
			// the remainder whole into the first empty accepted slot and return empty.
			for(EnumInventoryType inventoryType : pickupInventories)
			{
				BigDummyInventory inv = inventoryType.fromPlayerData(this);
				for(int i = 0; i < inv.func_70302_i_() && !stack.func_190926_b(); ++i)
				{
					ItemStack c = inv.func_70301_a(i);
					if(!c.func_190926_b() && c.func_77969_a(stack))
						if(inv.func_94041_b(i, stack))
						{
							int max = Math.min(stack.func_190916_E(), c.func_77976_d() - c.func_190916_E());
							stack.func_190918_g(max);
							c.func_190917_f(max);
						}
				}
			}

			for(EnumInventoryType inventoryType : pickupInventories)
			{
				BigDummyInventory inv = inventoryType.fromPlayerData(this);
				for(int i = 0; i < inv.func_70302_i_() && !stack.func_190926_b(); ++i)
				{
					ItemStack c = inv.func_70301_a(i);
					if(c.func_190926_b() && inv.func_94041_b(i, stack))
					{
						inv.func_70299_a(i, stack);
						stack = ItemStack.field_190927_a;
						return stack;
					}
				}
			}

			// Reached only when the stack was not fully placed; the leftover, if any, is returned
			// to the caller.
			isDirty = true;
		}
		return stack;
	}

	/**
	 * The accessors below all go through getData, so each creates its sub-data on first use.
	 */
	public PlayerManaData mana()
	{
		return getData(PlayerManaData.class);
	}

	public PlayerBuffData activeBuffs()
	{
		return getData(PlayerBuffData.class);
	}

	public PlayerAchievementData achievements()
	{
		return getData(PlayerAchievementData.class);
	}

	public PlayerHealthData health()
	{
		return getData(PlayerHealthData.class);
	}

	public PlayerReachData reach()
	{
		return getData(PlayerReachData.class);
	}

	public PlayerDyeData dyes()
	{
		return getData(PlayerDyeData.class);
	}

	public PlayerVanityData vanity()
	{
		return getData(PlayerVanityData.class);
	}

	public PlayerCooldownData cooldown()
	{
		return getData(PlayerCooldownData.class);
	}

	public PlayerAttackData attack()
	{
		return getData(PlayerAttackData.class);
	}

	public PlayerKillData kills()
	{
		return getData(PlayerKillData.class);
	}

	public PlayerMinionData minions()
	{
		return getData(PlayerMinionData.class);
	}

	public PlayerBannerData banners()
	{
		return getData(PlayerBannerData.class);
	}

	/**
	 * get and getClientPlayerData both go through this single shared loader.
	 */
	private static final IInternalDataAPI intern = new DataLoaderTC();

	public static PlayerDataTC get(EntityPlayer player)
	{
		return intern.getPlayerData(player);
	}

	@SideOnly(Side.CLIENT)
	public static PlayerDataTC getClientPlayerData()
	{
		return intern.getClientPlayerDataPD();
	}

	/**
	 * Wraps get's result for callers that cannot assume a player has data.
	 */
	public static Optional<PlayerDataTC> optionally(EntityPlayer player)
	{
		return Optional.ofNullable(get(player));
	}

	public void cooldown(int i)
	{
		cooldown().cooldown = i;
		isDirty = true;
	}

	public ItemStack getSelectedItem()
	{
		return playerInventory.func_70301_a(selectedSlot);
	}

	/**
	 * Wall-clock milliseconds read by getCustomSwing for the custom swing animation.
	 */
	public long animationStart;
	public long animationDuration;

	/**
	 * On the server the client is told to play the swing, and the arm swing is broadcast. The
	 * local animation restarts only if the last one finished or is past 90%; for example, 460 ms
	 * into a 500 ms swing is 0.92, so it restarts.
	 */
	public void startCustomSwing(int durationMS)
	{
		if(!player.field_70170_p.field_72995_K && player instanceof EntityPlayerMP)
		{
			HCNet.INSTANCE.sendTo(new PacketCustomSwing(durationMS), (EntityPlayerMP) player);
			HCNet.swingArm(player, EnumHand.MAIN_HAND);
		}

		if((System.currentTimeMillis() - animationStart) > animationDuration || getCustomSwing() > 0.9F)
		{
			animationStart = System.currentTimeMillis();
			animationDuration = durationMS;
		}
	}

	/**
	 * Progress from 0 to 1 across the current swing; 0 when no swing is set or it has ended.
	 */
	public float getCustomSwing()
	{
		long now = System.currentTimeMillis();
		if(animationDuration > 0 && (now - animationStart) <= animationDuration)
			return Math.min(1, (float) (now - animationStart) / (float) animationDuration);
		return 0;
	}

	public ItemStack useAmmo(Predicate<AmmoType> typeOfAmmo)
	{
		// Without a retain predicate, ammo is kept only through buffs, the event, or the ammo's
		// own doRetain.
		return useAmmo(typeOfAmmo, Predicates.alwaysFalse());
	}

	public ItemStack useAmmo(Predicate<AmmoType> typeOfAmmo, Predicate<Random> retainAmmo)
	{
		// The creative buff, a closed PlayerUseAmmoEvent, or a 20-in-100 roll under ammo
		// reservation makes the shot free.
		boolean forceRetain = activeBuffs().isBuffActive(BuffsTC.CREATIVE);

		// Event hook
		PlayerUseAmmoEvent e = new PlayerUseAmmoEvent(this, typeOfAmmo);

		if(EvtBus.postSafe(MinecraftForge.EVENT_BUS, e).isClosed())
			forceRetain = true;
		else if(activeBuffs().isBuffActive(BuffsTC.AMMO_RESERVATION))
			if(player.func_70681_au().nextInt(100) < 20)
				forceRetain = true;

		for(ItemStack stack : ammoInventory)
			if(!stack.func_190926_b() && stack.func_77973_b() instanceof IAmmo)
			{
				IAmmo ammo = (IAmmo) stack.func_77973_b();
				AmmoType type = ammo.getAmmoType(stack);
				AmmoProperty props = ammo.getAmmoProperties();
				// Only the first matching ammo stack is used. One item is split from it, or from a
				// copy when the ammo is kept, so that a free shot leaves the inventory unchanged.
				if(typeOfAmmo.test(type))
					return (retainAmmo.test(player.func_70681_au()) || (props != null && props.doRetain != null && props.doRetain.test(player.func_70681_au())) || forceRetain ? stack.func_77946_l() : stack).func_77979_a(1);
			}
		return ItemStack.field_190927_a;
	}

	/**
	 * In creative mode this returns true without taking anything. Otherwise it takes the amount
	 * across matching stacks in order and returns true only if at least one was found and the full
	 * amount came out. Partial takes are not restored.
	 */
	public boolean useAmmo(Item ammo, int amount)
	{
		if(activeBuffs().isBuffActive(BuffsTC.CREATIVE))
			return true;

		boolean located = false;
		for(ItemStack stack : ammoInventory)
		{
			if(stack.func_190926_b() || stack.func_77973_b() != ammo)
				continue;
			located = true;
			amount -= stack.func_77979_a(amount).func_190916_E();
			if(amount <= 0)
				break;
		}
		return located && amount <= 0;
	}

	public BlockPos getSpawnLocation()
	{
		if(bedPosition != null)
		{
			IBlockState state = player.field_70170_p.func_180495_p(bedPosition);

			if(state.func_177230_c() instanceof IBedBlock)
			{
				// Searches the 3 × 5 × 3 box around the bed, in iteration order, for a spot where
				// the block and the one above both pass func_175623_d.
				BlockPos bedPos = StreamSupport.stream(BlockPos.func_177975_b(bedPosition.func_177982_a(-1, -2, -1), bedPosition.func_177982_a(1, 2, 1)).spliterator(), false).map(mbp -> player.field_70170_p.func_175623_d(mbp) && player.field_70170_p.func_175623_d(mbp.func_177984_a()) ? mbp.func_185334_h() : null).filter(Predicates.notNull()).findAny().orElse(null);

				if(bedPos != null)
					return bedPos;
			}
		}

		TerrariaCubeGenerator gen = WorldgenHelper.getCubeGenerator(player.field_70170_p);

		// Without the mod's cube generator, the world's own func_175645_m answer at the origin is
		// used.
		if(gen == null)
			return player.field_70170_p.func_175645_m(BlockPos.field_177992_a);
		BlockPos pos = new BlockPos(0, gen.getGenHeight(0, 0) + 1, 0);

		// Harvest blocks around spawn
		BlockPos.func_177980_a(pos.func_177982_a(-1, 0, -1), pos.func_177982_a(1, 2, 1)).forEach(cpos ->
		{
			if(!player.field_70170_p.func_175623_d(cpos))
				if(player.field_70170_p.func_180495_p(cpos).func_185913_b())
					BlockHarvestManager.harvestBlockByPlayer(player, player.field_70170_p, cpos, true);
		});

		return pos;
	}

	public void produceLights(Consumer<ColoredLight> lights, float partialTicks)
	{
		if(player == null || player.func_175149_v())
			return;

		if(activeBuffs().isBuffActive(BuffsTC.SHINE))
		{
			int time = activeBuffs().getTimeLeftFor(BuffsTC.SHINE);
			// The shine radius is 9 while 80 or more ticks remain, then shrinks in proportion: for
			// example, 40 ticks left gives 4.5.
			float left = Math.min((time - partialTicks) / 80F, 1F);
			lights.accept(ColoredLight.builder().pos(player).radius(9 * left).color(1, 1, .8f, 1).build());
		}

		// Each armor piece may add its own light, positioned on the player.
		for(ItemStack stack : armorInventory)
			if(!stack.func_190926_b() && stack.func_77973_b() instanceof ItemBaseArmor)
			{
				ItemBaseArmor iba = (ItemBaseArmor) stack.func_77973_b();
				ColoredLight.Builder cl = iba.provideArmorLight(iba.getArmorSlot());
				if(cl != null)
					lights.accept(cl.pos(player).build());
			}
	}

	public boolean isCreative()
	{
		return activeBuffs().isBuffActive(BuffsTC.CREATIVE) || player.field_71075_bZ.field_75098_d;
	}

	public void affect(IEntityAffector affector)
	{
		// Duplicates are detected with contains, so an affector equal to a queued one is ignored
		// until the queue is drained.
		if(!hasAffected(affector))
			entityAffectors.add(affector);
	}

	public boolean hasAffected(IEntityAffector affector)
	{
		return entityAffectors.contains(affector);
	}

	private final HashMap<BlockPos, Integer> touchTimers = new HashMap<>();
	private final Set<BlockPos> removeTimers = new HashSet<>();

	public void triggerTouch(BlockPos pos, int time)
	{
		// The key stored is pos.func_185334_h(), while the lookups below use pos as given. Calling
		// again for the same position replaces its timer.
		touchTimers.put(pos.func_185334_h(), time);
	}

	public boolean isTriggeredToTouch(BlockPos pos)
	{
		return touchTimers.containsKey(pos);
	}

	public int getTriggerTouchTimer(BlockPos pos)
	{
		Integer i = touchTimers.get(pos);
		return i != null ? i : 0;
	}

	public void toggleGravity()
	{
		// Only the server toggles gravity, and only if CanPlayerToggleGravityEvent allows it.
		// func_70143_R is reset at the same time.
		if(player != null && !player.field_70170_p.field_72995_K)
		{
			CanPlayerToggleGravityEvent e = new CanPlayerToggleGravityEvent(this);

			EvtBus.postSafe(MinecraftForge.EVENT_BUS, e);

			if(e.canToggle())
			{
				player.field_70143_R = 0;
				inversedGravity = !inversedGravity;
				isDirty = true;
			}
		}
	}

	/**
	 * Returns a set only when all three slots hold IArmor from the same set; any empty or foreign
	 * piece gives null. With visual true, the vanity armor slots are checked instead.
	 */
	public TerrariaArmorSet getFullArmorSet(boolean visual)
	{
		Function<Integer, ItemStack> getter = visual ? (slot -> vanity().getVanity(EnumInventoryType.ARMOR_INVENTORY, slot)) : (slot -> armorInventory.func_70301_a(slot));

		TerrariaArmorSet set = null;

		for(int i = 0; i < 3; ++i)
		{
			ItemStack stack = getter.apply(i);
			if(stack.func_190926_b() || !(stack.func_77973_b() instanceof IArmor))
				return null;
			IArmor armor = (IArmor) stack.func_77973_b();
			if(set != null && armor.getArmorSet() != set)
				return null;
			set = armor.getArmorSet();
		}

		return set;
	}
}
