package appeng.gui;

import standin.GuiContainer;

import unnamed.rq;

/**
 * The base of the mod's GUIs; gci is the container it shows.
 */
public class AppEngGui extends GuiContainer
{
	public rq gci;

	public AppEngGui(rq container)
	{
		super( container );
		gci = container;
	}
}
