// Stand-in for the Minecraft server's API (Bukkit of the 1.7 era), not the real host: block and item types with their numeric ids.
package org.bukkit;

public enum Material {
	AIR(0), COBBLESTONE(4), WOOD(5), LOG(17), PISTON_BASE(33), IRON_BLOCK(42), GOLD_ORE(14), IRON_ORE(15), TNT(46),
	TORCH(50), WOOD_STAIRS(53), CHEST(54), WORKBENCH(58), FURNACE(61), WOODEN_DOOR(64), SMOOTH_STAIRS(109),
	BEACON(138), REDSTONE_BLOCK(152), STAINED_GLASS_PANE(160), IRON_SWORD(267), WOOD_SWORD(268), WOOD_AXE(271),
	STONE_SWORD(272), STONE_AXE(275), STONE_HOE(291), IRON_HOE(292), SEEDS(295), LEATHER_HELMET(298),
	LEATHER_CHESTPLATE(299), LEATHER_LEGGINGS(300), LEATHER_BOOTS(301), IRON_HELMET(306), IRON_CHESTPLATE(307),
	IRON_LEGGINGS(308), IRON_BOOTS(309), IRON_DOOR(330), SNOW_BALL(332), LEATHER(334), PAPER(339), SUGAR(353),
	BED(355), GLASS_BOTTLE(374), CAULDRON_ITEM(380);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
