// Stand-in for Forge's client hooks, written from the project's calls.
package net.minecraftforge.client;

import net.minecraft.client.Minecraft;

public class MinecraftForgeClient
{
	//loads a texture ahead of use
	public static void preloadTexture(String texture)
	{
		Minecraft.getMinecraft().o.b(texture);
	}
}
