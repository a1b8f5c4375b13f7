// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package com.mojang.realmsclient.gui;

public enum ChatFormatting {
	GREEN('a'), RED('c'), WHITE('f');

	private final char code;

	ChatFormatting(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
