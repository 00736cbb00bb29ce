/*
 * Keeps a registry of moon appearances, each with an id and a texture, and picks random natural
 * ones. Every constructor call adds the instance to both TYPES and TYPE_MAP, so byId and
 * randomNatural see all types created, including the five constants.
 */
package tk.galdario.terraria.api.world;

import com.galdario.hammercore.utils.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import net.minecraft.util.ResourceLocation;

public class MoonType
{
	/**
	 * These two fields must stay declared above the constants, because static fields initialize in
	 * order and the constants' constructors write into them.
	 */
	private static final Map<ResourceLocation, MoonType> TYPE_MAP = new HashMap<>();
	private static final List<MoonType> TYPES = new ArrayList<>();

	protected final ResourceLocation id;
	protected final ResourceLocation texture;
	protected boolean natural;

	public MoonType(ResourceLocation id, ResourceLocation texture)
	{
		this.id = id;
		this.texture = texture;
		// The duplicate check runs before either registry is touched, so a rejected id leaves both
		// unchanged.
		if(TYPE_MAP.containsKey(id))
			throw new IllegalArgumentException("Duplicate MoonType id for " + id);
		TYPES.add(this);
		TYPE_MAP.put(id, this);
	}

	public ResourceLocation getTexture()
	{
		return texture;
	}

	/**
	 * Returns this so that each constant can be built and flagged in one expression.
	 */
	public MoonType setNatural(boolean natural)
	{
		this.natural = natural;
		return this;
	}

	public boolean isNatural()
	{
		return natural;
	}

	public static final MoonType MOON_0 = new MoonType(new ResourceLocation("terraria", "0"), new ResourceLocation("terraria", "textures/celestial/moon_0.png")).setNatural(true);
	public static final MoonType MOON_1 = new MoonType(new ResourceLocation("terraria", "1"), new ResourceLocation("terraria", "textures/celestial/moon_1.png")).setNatural(true);
	public static final MoonType MOON_2 = new MoonType(new ResourceLocation("terraria", "2"), new ResourceLocation("terraria", "textures/celestial/moon_2.png")).setNatural(true);
	public static final MoonType MOON_PUMPKIN = new MoonType(new ResourceLocation("terraria", "pumpkin"), new ResourceLocation("terraria", "textures/celestial/moon_pumpkin.png"));
	public static final MoonType MOON_SNOW = new MoonType(new ResourceLocation("terraria", "snow"), new ResourceLocation("terraria", "textures/celestial/moon_snow.png"));

	/**
	 * Returns null for an id that was never registered.
	 */
	public static MoonType byId(ResourceLocation id)
	{
		return TYPE_MAP.get(id);
	}

	/**
	 * Of the constants, only MOON_0, MOON_1 and MOON_2 are natural, so pumpkin and snow are never
	 * picked here.
	 */
	public static MoonType randomNatural(Random rand)
	{
		return ListUtils.random(TYPES.stream().filter(MoonType::isNatural).collect(Collectors.toList()), rand);
	}

	public ResourceLocation getId()
	{
		return id;
	}
}
