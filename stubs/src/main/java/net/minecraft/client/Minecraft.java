// Stand-in for Minecraft 1.4.7's client, written from the project's calls: what a GUI reaches through it.
package net.minecraft.client;

import standin.FontRenderer;
import standin.RenderEngine;

public class Minecraft
{
	private static Minecraft instance = new Minecraft();

	//the render engine
	public RenderEngine o = new RenderEngine();
	public FontRenderer q = new FontRenderer();

	public static Minecraft getMinecraft()
	{
		return instance;
	}
}
